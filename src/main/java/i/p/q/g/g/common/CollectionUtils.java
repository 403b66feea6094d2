/*
 * Treats a null list and an empty list alike as empty.
 */
package i.p.q.g.g.common;

import java.util.List;

public class CollectionUtils {

    public static <T> boolean isEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }
}
