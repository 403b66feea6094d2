package app.select;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Clause for <code>select</code> expression that passes a value of type <code>Q</code> to its block.
 *
 */
public interface SelectClause<Q> {
    /**
     * Registers this clause with the specified {@link SelectInstance <code>select</code>} and <code>block</code>
     * that should be called when this clause is selected.
     */
    <R> void registerSelect(SelectInstance<? super R> select, Function2<? super Q, ? super Continuation<? super R>, ?> block);
}
