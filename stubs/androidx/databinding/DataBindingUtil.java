// Stand-in for the androidx data-binding runtime (not served in this package by any registry): inflates or
// takes a layout and asks the app's merged mapper for its binding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    /** When attached to the parent, binds the views the inflation added to it. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        boolean added = parent != null && attachToParent;
        int start = added ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!added) return (T) MAPPER.getDataBinder(null, view, layoutId);
        int count = parent.getChildCount() - start;
        if (count == 1) return (T) MAPPER.getDataBinder(null, parent.getChildAt(start), layoutId);
        View[] views = new View[count];
        for (int i = 0; i < count; i++) views[i] = parent.getChildAt(start + i);
        return (T) MAPPER.getDataBinder(null, views, layoutId);
    }

    /** Binds a layout's root by its tag; a view without a known layout tag is refused. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        int layoutId = tag instanceof String ? MAPPER.getLayoutId((String) tag) : 0;
        if (layoutId == 0) throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        return (T) MAPPER.getDataBinder(null, root, layoutId);
    }
}
