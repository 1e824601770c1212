/*
 * The constructor must run once the fragment's view exists, because each required lookup throws if
 * its id is missing from source or the view has another type. unbind is then called once when that
 * view goes away; a second call throws, because the fragment reference is already cleared.
 */
package com.pelsalio.moyuapp.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the views of HomeHostSonFragment's layout to its fields and clears them again in unbind.
 * The fragment sets its own listeners, so only fields are handled here.
 */
public class HomeHostSonFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private HomeHostSonFragment fragment;

    @UiThread
    public HomeHostSonFragment_ViewBinding(HomeHostSonFragment fragment, View source) {
        this.fragment = fragment;

        // The description strings name the field in the exception that a failed lookup raises.
        fragment.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        fragment.mater_header = Utils.findRequiredViewAsType(source, R.id.mater_header, "field 'mater_header'", MaterialHeader.class);
        fragment.iv_welfare = Utils.findRequiredViewAsType(source, R.id.iv_welfare, "field 'iv_welfare'", ImageView.class);
        fragment.iv_welfare_close = Utils.findRequiredViewAsType(source, R.id.iv_welfare_close, "field 'iv_welfare_close'", ImageView.class);
        fragment.layout_upload_photo = Utils.findRequiredViewAsType(source, R.id.layout_upload_photo, "field 'layout_upload_photo'", RelativeLayout.class);
        fragment.layout_upload_sound = Utils.findRequiredViewAsType(source, R.id.layout_upload_sound, "field 'layout_upload_sound'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeHostSonFragment target = this.fragment;
        // A second unbind fails loudly here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        // Clearing the fields lets the old view hierarchy be collected while the fragment itself
        // lives on.
        target.rv_list = null;
        target.refreshLayout = null;
        target.mater_header = null;
        target.iv_welfare = null;
        target.iv_welfare_close = null;
        target.layout_upload_photo = null;
        target.layout_upload_sound = null;
    }
}
