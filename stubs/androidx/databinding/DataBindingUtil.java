// Stand-in for the androidx data-binding runtime (not served in this package by any registry): inflates a
// layout and asks the app's merged mapper for its binding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) parent.addView(view);
        return (T) MAPPER.getDataBinder(null, view, layoutId);
    }
}
