// Stand-in for the androidx data-binding runtime (not served in this package by any registry): the base of
// every generated binding, holding its root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
