package app.select;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * <code>select</code> expression builder interface.
 *
 */
public interface SelectBuilder<R> {
    /**
     * Registers {@link SelectClause} in this {@link SelectBuilder <code>select</code>} builder.
     */
    <Q> void addClause(SelectClause<? extends Q> clause, Function2<? super Q, ? super Continuation<? super R>, ?> block);
}
