/*
 * Binds MyFragment's views to its fields with Butter Knife and routes clicks on many of them to
 * the fragment's single onClick method. The constructor finds each view by id under the source
 * view and type-checks it. Clickable views also get a debouncing listener and are stored in a
 * field of this binding. unbind nulls the fragment's view fields, then detaches every stored
 * listener. It must follow the constructor exactly once, because a second call throws.
 */
package com.pelsalio.moyuapp.ui.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.CirImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Target fragment; non-null between construction and unbind, and its null value is how unbind
   * detects a repeated call.
   */
  private MyFragment fragment;

  /**
   * Clickable views are kept here, separate from the fragment's fields, so unbind can remove their
   * listeners; there are 22 such fields, one per listener set in the constructor.
   */
  private View attentionView;

  private View visitorView;

  private View fansView;

  private View toVipView;

  private View toPayView;

  private View identityView;

  private View accountView;

  private View taskView;

  private View invitateView;

  private View manNotifyOnView;

  private View womanDischargeOnView;

  private View womanToPayView;

  private View womanToOpenVipView;

  private View shoufeiView;

  private View faceView;

  private View toHelpView;

  private View settingView;

  /**
   * This field and the four after it hold views that the fragment has no field for; this binding's
   * reference is the only way unbind reaches their listeners.
   */
  private View nextView;

  private View headLayoutView;

  private View smallPayView;

  private View womanGuideBigGiftView;

  private View helpCenterView;

  /**
   * The fragment parameter is final because every anonymous listener below captures it; those
   * listeners keep the fragment reachable from the views until unbind clears them.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment fragment, View source) {
    this.fragment = fragment;

    // The head view must be a CirImageView in the layout; any other type makes the cast check
    // throw IllegalStateException.
    fragment.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
    fragment.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    // One local is reused for every clickable view: it is found, cast into the fragment field,
    // stored in this binding's field, then given a listener, in that order.
    View view;
    // Unlike findRequiredViewAsType, findRequiredView only checks that the id exists; the type
    // check is done separately by castView so the untyped view can also be kept for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'mTvAttentionNum' and method 'onClick'");
    // castView throws IllegalStateException if the tv_attention view is not a TextView; the
    // message names the field.
    fragment.mTvAttentionNum = Utils.castView(view, R.id.tv_attention, "field 'mTvAttentionNum'", TextView.class);
    attentionView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor forwards to the same fragment.onClick, so that method
        // has to tell the sources apart from the clicked view it receives.
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visitor, "field 'mTvVisitorNum' and method 'onClick'");
    fragment.mTvVisitorNum = Utils.castView(view, R.id.tv_visitor, "field 'mTvVisitorNum'", TextView.class);
    visitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'mTvFansNum' and method 'onClick'");
    fragment.mTvFansNum = Utils.castView(view, R.id.tv_fans, "field 'mTvFansNum'", TextView.class);
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    fragment.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    fragment.mTvIsReal = Utils.findRequiredViewAsType(source, R.id.tv_is_real, "field 'mTvIsReal'", TextView.class);
    fragment.mTvIsIdentity = Utils.findRequiredViewAsType(source, R.id.tv_is_identity, "field 'mTvIsIdentity'", TextView.class);
    fragment.mTvHaoqi = Utils.findRequiredViewAsType(source, R.id.tv_haoqi, "field 'mTvHaoqi'", TextView.class);
    fragment.mTvMeili = Utils.findRequiredViewAsType(source, R.id.tv_meili, "field 'mTvMeili'", TextView.class);
    fragment.mTvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'mTvVipTitle'", TextView.class);
    fragment.mTvVipNote = Utils.findRequiredViewAsType(source, R.id.tv_vip_note, "field 'mTvVipNote'", TextView.class);
    // The ll_to_vip view is cast to LinearLayout; the layout, the fragment field and this class
    // must stay in agreement.
    view = Utils.findRequiredView(source, R.id.ll_to_vip, "field 'mLlToVip' and method 'onClick'");
    fragment.mLlToVip = Utils.castView(view, R.id.ll_to_vip, "field 'mLlToVip'", LinearLayout.class);
    toVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    fragment.mTvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'mTvPayTitle'", TextView.class);
    fragment.mTvPayNote = Utils.findRequiredViewAsType(source, R.id.tv_pay_note, "field 'mTvPayNote'", TextView.class);
    // The rl_to_pay view must be a RelativeLayout, matching the fragment's mRlToPay field.
    view = Utils.findRequiredView(source, R.id.rl_to_pay, "field 'mRlToPay' and method 'onClick'");
    fragment.mRlToPay = Utils.castView(view, R.id.rl_to_pay, "field 'mRlToPay'", RelativeLayout.class);
    toPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    // Plain lookups like this one bind a field with no click handling; these views get no entry in
    // this binding's listener fields.
    fragment.mRvWomanGuide = Utils.findRequiredViewAsType(source, R.id.rv_woman_guide, "field 'mRvWomanGuide'", RecyclerView.class);
    fragment.mRlWomanTop = Utils.findRequiredViewAsType(source, R.id.ll_woman_guide, "field 'mRlWomanTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_identity, "field 'mTvIdentity' and method 'onClick'");
    fragment.mTvIdentity = Utils.castView(view, R.id.tv_identity, "field 'mTvIdentity'", TextView.class);
    identityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'mTvAccount' and method 'onClick'");
    fragment.mTvAccount = Utils.castView(view, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task, "field 'mTvTask' and method 'onClick'");
    fragment.mTvTask = Utils.castView(view, R.id.tv_task, "field 'mTvTask'", TextView.class);
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitate, "field 'mTvInvitate' and method 'onClick'");
    fragment.mTvInvitate = Utils.castView(view, R.id.tv_invitate, "field 'mTvInvitate'", TextView.class);
    invitateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    fragment.mLlCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'mLlCenter'", LinearLayout.class);
    // Both the image and its surrounding layout are bound: the image takes clicks, while the
    // RelativeLayout on the next binding is only a field.
    view = Utils.findRequiredView(source, R.id.iv_man_notify_on, "field 'mIvManNotifyOn' and method 'onClick'");
    fragment.mIvManNotifyOn = Utils.castView(view, R.id.iv_man_notify_on, "field 'mIvManNotifyOn'", ImageView.class);
    manNotifyOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    fragment.mRlManNotify = Utils.findRequiredViewAsType(source, R.id.rl_man_notify, "field 'mRlManNotify'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_woman_discharge_on, "field 'mIvWomanDischargeOn' and method 'onClick'");
    fragment.mIvWomanDischargeOn = Utils.castView(view, R.id.iv_woman_discharge_on, "field 'mIvWomanDischargeOn'", ImageView.class);
    womanDischargeOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    fragment.mRlWomanDischarge = Utils.findRequiredViewAsType(source, R.id.rl_woman_discharge, "field 'mRlWomanDischarge'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_woman_to_pay, "field 'mTvWomanToPay' and method 'onClick'");
    fragment.mTvWomanToPay = Utils.castView(view, R.id.tv_woman_to_pay, "field 'mTvWomanToPay'", TextView.class);
    womanToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman_to_open_vip, "field 'mTvWomanToOpenVip' and method 'onClick'");
    fragment.mTvWomanToOpenVip = Utils.castView(view, R.id.tv_woman_to_open_vip, "field 'mTvWomanToOpenVip'", TextView.class);
    womanToOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoufei, "field 'mTvShoufei' and method 'onClick'");
    fragment.mTvShoufei = Utils.castView(view, R.id.tv_shoufei, "field 'mTvShoufei'", TextView.class);
    shoufeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face, "field 'mTvFace' and method 'onClick'");
    fragment.mTvFace = Utils.castView(view, R.id.tv_face, "field 'mTvFace'", TextView.class);
    faceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_help, "field 'mTvToHelp' and method 'onClick'");
    fragment.mTvToHelp = Utils.castView(view, R.id.tv_to_help, "field 'mTvToHelp'", TextView.class);
    toHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting' and method 'onClick'");
    fragment.mTvSetting = Utils.castView(view, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    fragment.llManTop = Utils.findRequiredViewAsType(source, R.id.ll_man_top, "field 'llManTop'", LinearLayout.class);
    // The lookups from here on bind only a listener, no fragment field, so the message mentions
    // just the method; a missing view still throws.
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_head, "method 'onClick'");
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_small_pay, "method 'onClick'");
    smallPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_woman_guide_big_gift, "method 'onClick'");
    womanGuideBigGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_center, "method 'onClick'");
    helpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.fragment;
    // A repeated call throws here, before any listener field is used. That matters because those
    // fields are null after the first unbind and would otherwise throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as unbound from this point on.
    this.fragment = null;

    // These are the fragment fields assigned in the constructor, including those also given
    // listeners; fields set by the fragment elsewhere are not touched.
    target.mIvHead = null;
    target.mTvNickname = null;
    target.mTvAttentionNum = null;
    target.mTvVisitorNum = null;
    target.mTvFansNum = null;
    target.mTvId = null;
    target.mTvIsReal = null;
    target.mTvIsIdentity = null;
    target.mTvHaoqi = null;
    target.mTvMeili = null;
    target.mTvVipTitle = null;
    target.mTvVipNote = null;
    target.mLlToVip = null;
    target.mTvPayTitle = null;
    target.mTvPayNote = null;
    target.mRlToPay = null;
    target.mRvWomanGuide = null;
    target.mRlWomanTop = null;
    target.mTvIdentity = null;
    target.mTvAccount = null;
    target.mTvTask = null;
    target.mTvInvitate = null;
    target.mLlCenter = null;
    target.mIvManNotifyOn = null;
    target.mRlManNotify = null;
    target.mIvWomanDischargeOn = null;
    target.mRlWomanDischarge = null;
    target.mTvWomanToPay = null;
    target.mTvWomanToOpenVip = null;
    target.mTvShoufei = null;
    target.mTvFace = null;
    target.mTvToHelp = null;
    target.mTvSetting = null;
    target.llManTop = null;

    // No null checks are needed: each of these fields was set from findRequiredView, which never
    // returns null. Passing null removes the listener, which drops the captured fragment reference
    // held by the view, and the field is then cleared.
    attentionView.setOnClickListener(null);
    attentionView = null;
    visitorView.setOnClickListener(null);
    visitorView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    toVipView.setOnClickListener(null);
    toVipView = null;
    toPayView.setOnClickListener(null);
    toPayView = null;
    identityView.setOnClickListener(null);
    identityView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    invitateView.setOnClickListener(null);
    invitateView = null;
    manNotifyOnView.setOnClickListener(null);
    manNotifyOnView = null;
    womanDischargeOnView.setOnClickListener(null);
    womanDischargeOnView = null;
    womanToPayView.setOnClickListener(null);
    womanToPayView = null;
    womanToOpenVipView.setOnClickListener(null);
    womanToOpenVipView = null;
    shoufeiView.setOnClickListener(null);
    shoufeiView = null;
    faceView.setOnClickListener(null);
    faceView = null;
    toHelpView.setOnClickListener(null);
    toHelpView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    // These five views were never fragment fields, so detaching them is the only cleanup they get;
    // omitting one leaves its listener holding the fragment.
    nextView.setOnClickListener(null);
    nextView = null;
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    smallPayView.setOnClickListener(null);
    smallPayView = null;
    womanGuideBigGiftView.setOnClickListener(null);
    womanGuideBigGiftView = null;
    helpCenterView.setOnClickListener(null);
    helpCenterView = null;
  }
}
