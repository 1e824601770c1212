// Stand-in for the androidx data-binding runtime (not served in this package by any registry): the base of
// every generated binding (this app's layouts bind no variables, so it holds nothing more).
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    }
}
