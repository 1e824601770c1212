package com.pelsalio.moyuapp.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;

/**
 * Binds the views of TopUpMoneyActivity's layout to its fields and clears them again in unbind.
 * The activity sets its own click listeners, so unbind has only fields to reset.
 */
public class TopUpMoneyActivity_ViewBinding implements Unbinder {
    private TopUpMoneyActivity target;

    @UiThread
    public TopUpMoneyActivity_ViewBinding(TopUpMoneyActivity target) {
        // Searches the window's decor view, so the activity must already have set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopUpMoneyActivity_ViewBinding(TopUpMoneyActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing from source or the view has
        // another type. The quoted string names the field in that message.
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.mRvPayType = Utils.findRequiredViewAsType(source, R.id.rv_pay_type, "field 'mRvPayType'", RecyclerView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_money_value = Utils.findRequiredViewAsType(source, R.id.tv_money_value, "field 'tv_money_value'", TextView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        target.v_pay = Utils.findRequiredViewAsType(source, R.id.v_pay, "field 'v_pay'", SuperTextView.class);
        target.stvprice = Utils.findRequiredViewAsType(source, R.id.stvprice, "field 'stvprice'", SuperTextView.class);
        target.tv_pay_value = Utils.findRequiredViewAsType(source, R.id.tv_pay_value, "field 'tv_pay_value'", TextView.class);
        target.tvAgreeMent = Utils.findRequiredViewAsType(source, R.id.tv_pay_agreement, "field 'tvAgreeMent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopUpMoneyActivity target = this.target;
        // A second unbind call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_list = null;
        target.mRvPayType = null;
        target.iv_back = null;
        target.tv_money_value = null;
        target.tv_hint = null;
        target.v_pay = null;
        target.stvprice = null;
        target.tv_pay_value = null;
        target.tvAgreeMent = null;
    }
}
