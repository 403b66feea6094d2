/*
 * Holds one generated integer resource id constant in a class that cannot be instantiated.
 */
package androidx.lifecycle.runtime;

public final class R$id {
    public static final int view_tree_lifecycle_owner = 2131297548;

    private R$id() {
    }
}
