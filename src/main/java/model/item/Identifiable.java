/*
 * List entity contract that joins a multi-item view type with an integer id, plus an empty
 * Defaults holder.
 */
package model.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface Identifiable extends MultiItemEntity {

    int getId();

    final class Defaults {
        public static final Defaults instance = new Defaults();
    }
}
