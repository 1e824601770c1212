package com.pelsalio.moyuapp.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of its layout: the layout binds no variables, so the binding keeps nothing, not even the root view.
 */
public class ItemVipDownLayoutBindingImpl extends ViewDataBinding {
    public ItemVipDownLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
