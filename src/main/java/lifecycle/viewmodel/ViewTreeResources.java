/*
 * Holds one generated resource id as a static int, set in the static initializer.
 */
package lifecycle.viewmodel;

public abstract class ViewTreeResources {
    public static final int view_tree_view_model_store_owner;

    static {
        view_tree_view_model_store_owner = 2131363166;
    }
}
