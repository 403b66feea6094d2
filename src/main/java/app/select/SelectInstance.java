package app.select;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.internal.AtomicDesc;
import kotlinx.coroutines.internal.LockFreeLinkedListNode.PrepareOp;

/**
 * Instance of a <code>select</code> expression that {@link SelectClause} objects register with.
 * <p>
 * The type parameter of this interface is the result type of the <code>select</code> expression.
 *
 */
public interface SelectInstance<R> {

    /**
     * Reports whether a clause has already been chosen for this select instance.
     */
    public boolean isSelected();

    public boolean isCancelled();


    public Continuation<R> getContinuation();

    /**
     * Registers a handle tied to selection of this instance.
     */
    public void disposeOnSelect(DisposableHandle handle);


    public Object performAtomicTrySelect(AtomicDesc desc);


    public Object tryResumeSelect(PrepareOp desc);

    public void resumeWithException(Throwable exception);
}
