/*
 * Creates a value once from a creator function on the first getValue, then returns that same value
 * to every caller. The argument is used only on that first call and is ignored afterwards.
 */
package app.lessondetail.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class LazyValue<T, A> {
    public Function1<? super A, ? extends T> creator;
    /**
     * volatile lets the unlocked fast-path read see a value fully published by the thread that
     * created it.
     */
    public volatile T value;

    public LazyValue(Function1<? super A, ? extends T> function1) {
        Intrinsics.checkNotNullParameter(function1, "creator");
        this.creator = function1;
    }

    // Double-checked lazy creation; the creator is dropped once the value exists.
    public final T getValue(A a2) {
        T t = this.value;
        if (t != null) {
            return t;
        }
        T t2;
        synchronized (this) {
            t2 = this.value;
            if (t2 == null) {
                Function1<? super A, ? extends T> function1 = this.creator;
                Intrinsics.checkNotNull(function1);
                t2 = function1.invoke(a2);
                this.value = t2;
                this.creator = null;
            }
        }
        return t2;
    }
}
