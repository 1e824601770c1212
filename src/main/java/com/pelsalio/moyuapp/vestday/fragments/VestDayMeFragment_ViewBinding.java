/*
 * Connects VestDayMeFragment to its inflated layout: the constructor looks up each view by ID in
 * source, stores the typed views in the fragment's fields and attaches a DebouncingOnClickListener
 * that forwards every tap to the fragment's single onClick. Views that only take clicks and have
 * no fragment field, such as iv_right or ll_help, are still kept in private fields here. unbind
 * reverses all of it, clearing the fragment's fields and every listener, and can run only once per
 * binding.
 */
package com.pelsalio.moyuapp.vestday.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;

public class VestDayMeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private VestDayMeFragment target;

  /**
   * Each saved view is kept so that unbind can remove its click listener; the fragment has no
   * field for six of them.
   */
  private View viewIvHead;

  private View viewTvName;

  private View viewTvId;

  private View viewTvAttentionNum;

  private View viewTvFansNum;

  private View viewTvVisitorNum;

  private View viewTvIdentity;

  private View viewTvCostSetting;

  private View viewTvInivite;

  private View viewIvRight;

  private View viewLlAccount;

  private View viewLlToPay;

  private View viewTvDayTask;

  private View viewLlSetting;

  private View viewLlHelp;

  @UiThread
  public VestDayMeFragment_ViewBinding(final VestDayMeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this ID; the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    // castView throws if the found view is not a CirImageView, so a type change in the layout
    // fails here rather than later.
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
    viewIvHead = view;
    // The debouncing listener ignores a tap that arrives before it has re-enabled itself after the
    // previous one, on top of the fast-click check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onClick'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'mTvId' and method 'onClick'");
    target.mTvId = Utils.castView(view, R.id.tv_id, "field 'mTvId'", TextView.class);
    viewTvId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attention_num, "field 'mTvAttentionNum' and method 'onClick'");
    target.mTvAttentionNum = Utils.castView(view, R.id.tv_attention_num, "field 'mTvAttentionNum'", TextView.class);
    viewTvAttentionNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_num, "field 'mTvFansNum' and method 'onClick'");
    target.mTvFansNum = Utils.castView(view, R.id.tv_fans_num, "field 'mTvFansNum'", TextView.class);
    viewTvFansNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visitor_num, "field 'mTvVisitorNum' and method 'onClick'");
    target.mTvVisitorNum = Utils.castView(view, R.id.tv_visitor_num, "field 'mTvVisitorNum'", TextView.class);
    viewTvVisitorNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The account value and sex badge are bound without a click listener; the fragment only writes
    // text and icons into them.
    target.tvAccountValue = Utils.findRequiredViewAsType(source, R.id.tv_account_value, "field 'tvAccountValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_identity, "field 'mTvIdentity' and method 'onClick'");
    target.mTvIdentity = Utils.castView(view, R.id.tv_identity, "field 'mTvIdentity'", TextView.class);
    // The fragment swaps this view's listener in getIdentityData, so the listener cleared at
    // unbind may be that one rather than the one set here.
    viewTvIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cost_setting, "field 'mTvCostSetting' and method 'onClick'");
    target.mTvCostSetting = Utils.castView(view, R.id.tv_cost_setting, "field 'mTvCostSetting'", TextView.class);
    viewTvCostSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inivite, "field 'mTvInivite' and method 'onClick'");
    target.mTvInivite = Utils.castView(view, R.id.tv_inivite, "field 'mTvInivite'", TextView.class);
    viewTvInivite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // Bound for clicks only: the fragment has no field for this view, and the same holds for the
    // five views after it.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'onClick'");
    viewLlAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_pay, "method 'onClick'");
    viewLlToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_task, "method 'onClick'");
    viewTvDayTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onClick'");
    viewLlHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VestDayMeFragment target = this.target;
    // A second unbind throws instead of running the clears twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first, so this binding no longer holds the fragment even if a later
    // step throws.
    this.target = null;

    // Once the fragment's fields are cleared, any code that reads them after unbind, such as a
    // late network callback, sees null.
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvId = null;
    target.mTvAttentionNum = null;
    target.mTvFansNum = null;
    target.mTvVisitorNum = null;
    target.tvAccountValue = null;
    target.mTvIdentity = null;
    target.mTvCostSetting = null;
    target.mTvInivite = null;
    target.tvSex = null;

    // Listeners are removed so the views stop holding the anonymous listeners, each of which
    // references the fragment.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewTvId.setOnClickListener(null);
    viewTvId = null;
    viewTvAttentionNum.setOnClickListener(null);
    viewTvAttentionNum = null;
    viewTvFansNum.setOnClickListener(null);
    viewTvFansNum = null;
    viewTvVisitorNum.setOnClickListener(null);
    viewTvVisitorNum = null;
    viewTvIdentity.setOnClickListener(null);
    viewTvIdentity = null;
    viewTvCostSetting.setOnClickListener(null);
    viewTvCostSetting = null;
    viewTvInivite.setOnClickListener(null);
    viewTvInivite = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewLlAccount.setOnClickListener(null);
    viewLlAccount = null;
    viewLlToPay.setOnClickListener(null);
    viewLlToPay = null;
    viewTvDayTask.setOnClickListener(null);
    viewTvDayTask = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
    viewLlHelp.setOnClickListener(null);
    viewLlHelp = null;
  }
}
