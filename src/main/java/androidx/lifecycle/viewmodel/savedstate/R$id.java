/*
 * Holds two generated integer resource id constants in a class whose private constructor prevents
 * instances.
 */
package androidx.lifecycle.viewmodel.savedstate;

public final class R$id {
    public static final int view_tree_saved_state_registry_owner = 2131297549;
    public static final int view_tree_view_model_store_owner = 2131297550;

    private R$id() {
    }
}
