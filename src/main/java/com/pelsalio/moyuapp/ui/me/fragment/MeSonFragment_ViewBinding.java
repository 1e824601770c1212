/*
 * Binds the views of a MeSonFragment's layout into that fragment's fields with Butter Knife, and
 * clears them again through unbind. The constructor looks up each view by resource id in the given
 * source view, checks its type, and assigns it to the matching fragment field. The binding keeps
 * the fragment reference so that unbind can later null those same fields. A binding can be unbound
 * once, and no click listeners are attached here.
 */
package com.pelsalio.moyuapp.ui.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsalio.moyuapp.R;

public class MeSonFragment_ViewBinding implements Unbinder {
  /**
   * Target whose fields this binding fills; it is set in the constructor and set to null by
   * unbind, so null means the bindings are already cleared.
   */
  private MeSonFragment fragment;

  /**
   * Must run on the UI thread. The source should be the root of the inflated layout, because every
   * id below is searched for beneath it.
   */
  @UiThread
  public MeSonFragment_ViewBinding(MeSonFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not of the given class, so a layout edit that drops or retypes one of these views
    // fails here, not later. The quoted text only names the field in that error message.
    fragment.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    fragment.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    fragment.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    fragment.tv_haoqi = Utils.findRequiredViewAsType(source, R.id.tv_haoqi, "field 'tv_haoqi'", TextView.class);
    fragment.tv_meili = Utils.findRequiredViewAsType(source, R.id.tv_meili, "field 'tv_meili'", TextView.class);
    fragment.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'iv_next'", ImageView.class);
    fragment.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    fragment.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    fragment.tv_visitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'tv_visitor'", TextView.class);
    fragment.tv_zhanghu_value = Utils.findRequiredViewAsType(source, R.id.tv_zhanghu_value, "field 'tv_zhanghu_value'", TextView.class);
    fragment.tv_chongzhi_value = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi_value, "field 'tv_chongzhi_value'", TextView.class);
    fragment.tv_yuying = Utils.findRequiredViewAsType(source, R.id.tv_yuying, "field 'tv_yuying'", TextView.class);
    fragment.iv_off_or_on = Utils.findRequiredViewAsType(source, R.id.iv_off_or_on, "field 'iv_off_or_on'", ImageView.class);
    fragment.iv_zhanghu = Utils.findRequiredViewAsType(source, R.id.iv_zhanghu, "field 'iv_zhanghu'", ImageView.class);
    fragment.iv_chongzhi = Utils.findRequiredViewAsType(source, R.id.iv_chongzhi, "field 'iv_chongzhi'", ImageView.class);
    fragment.tv_setting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tv_setting'", TextView.class);
    fragment.tv_jineng = Utils.findRequiredViewAsType(source, R.id.tv_jineng, "field 'tv_jineng'", TextView.class);
    fragment.tv_shoufei = Utils.findRequiredViewAsType(source, R.id.tv_shoufei, "field 'tv_shoufei'", TextView.class);
    fragment.tv_yaoqing = Utils.findRequiredViewAsType(source, R.id.tv_yaoqing, "field 'tv_yaoqing'", TextView.class);
    fragment.tv_get_help = Utils.findRequiredViewAsType(source, R.id.tv_get_help, "field 'tv_get_help'", TextView.class);
    // The class passed must match the field's declared type and the layout's actual view, here a
    // ConstraintLayout; changing one without the others breaks the cast check.
    fragment.layout_head = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layout_head'", ConstraintLayout.class);
    fragment.layout_task = Utils.findRequiredViewAsType(source, R.id.layout_task, "field 'layout_task'", RelativeLayout.class);
    fragment.tv_task_count = Utils.findRequiredViewAsType(source, R.id.tv_task_count, "field 'tv_task_count'", TextView.class);
    // Field names and ids need not match: ll_identity_open is assigned to llIdentityOpen, and the
    // message uses the field name.
    fragment.llIdentityOpen = Utils.findRequiredViewAsType(source, R.id.ll_identity_open, "field 'llIdentityOpen'", LinearLayout.class);
    fragment.tvIdentityOpen = Utils.findRequiredViewAsType(source, R.id.tv_identity_open, "field 'tvIdentityOpen'", TextView.class);
    fragment.tvIdentityNote = Utils.findRequiredViewAsType(source, R.id.tv_identity_note, "field 'tvIdentityNote'", TextView.class);
    fragment.tvFace = Utils.findRequiredViewAsType(source, R.id.tv_face, "field 'tvFace'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeSonFragment target = this.fragment;
    // A second call finds null here and throws, so unbinding twice is an error rather than a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step failed, this binding would
    // still count as unbound.
    this.fragment = null;

    // Each field bound in the constructor is set back to null so the fragment no longer holds
    // views from a layout that is being destroyed.
    target.iv_head = null;
    target.tv_nickname = null;
    target.tv_id = null;
    target.tv_haoqi = null;
    target.tv_meili = null;
    target.iv_next = null;
    target.tv_attention = null;
    target.tv_fans = null;
    target.tv_visitor = null;
    target.tv_zhanghu_value = null;
    target.tv_chongzhi_value = null;
    target.tv_yuying = null;
    target.iv_off_or_on = null;
    target.iv_zhanghu = null;
    target.iv_chongzhi = null;
    target.tv_setting = null;
    target.tv_jineng = null;
    target.tv_shoufei = null;
    target.tv_yaoqing = null;
    target.tv_get_help = null;
    target.layout_head = null;
    target.layout_task = null;
    target.tv_task_count = null;
    target.llIdentityOpen = null;
    target.tvIdentityOpen = null;
    target.tvIdentityNote = null;
    target.tvFace = null;
  }
}
