/*
 * Base for fragments: onAttach keeps the host activity, onCreateView takes the subclass's view
 * from initView and binds it, and onViewCreated then runs init and initData on the bound fields.
 */
package com.pelsalio.moyuapp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lzy.okgo.OkGo;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Builds the view with initView(), binds it with ButterKnife, then runs init() and initData().
 * When the view goes, this fragment's requests are cancelled and the binding is undone.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Null before onAttach; the cast requires the host context to be an Activity.
     */
    protected Activity mActivity;
    private Unbinder unbinder;

    public abstract View initView();

    public abstract void init();

    public void initData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflater and container are not used, so initView must build the view by itself.
        View view = initView();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests tagged with this fragment are cancelled with its view, not when the fragment
        // itself goes.
        OkGo.getInstance().cancelTag(this);
        // Null when onCreateView never ran; resetting it makes a second call skip unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
