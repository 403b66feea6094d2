package app.log.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies of the printer and interceptor lists, so callers iterate a snapshot while others add.
 */
public final class InterceptorUtils {
    private InterceptorUtils() {
    }

    public static <T> List<T> intercept(List<T> list) {
        return copyOf(list);
    }

    public static <T> List<T> copyOf(List<T> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
