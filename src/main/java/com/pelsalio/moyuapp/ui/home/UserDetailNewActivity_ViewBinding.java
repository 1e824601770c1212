/*
 * Connects UserDetailNewActivity's view fields and click handling to an inflated layout, and later
 * breaks those links. The constructor looks up each required view by resource id under a root
 * view, casts it to the field's declared type and stores it on the activity. Twenty-four of these
 * views also get a debouncing click listener that forwards to the activity's single onClick(View)
 * method. The private viewX fields keep those 24 clickable views so unbind() can remove their
 * listeners, including the five whose views are never stored on the activity. Construct once after
 * the layout is in place, then call unbind() exactly once; a second unbind() throws.
 */
package com.pelsalio.moyuapp.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.gavin.view.flexible.FlexibleLayout;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.to.aboomy.pager2banner.Banner;

/**
 * Holds the bound activity plus every view that received a click listener, so that the owner can
 * release all bindings through the single Unbinder.unbind() call.
 */
public class UserDetailNewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() treats a null value here as proof that
     * it has already run and fails.
     */
    private UserDetailNewActivity target;

    /**
     * Each viewX field mirrors one view given a listener in the constructor, so unbind() can
     * detach it. These stay separate from the activity's fields for two reasons: five clickable
     * views (iv_back, iv_more, fl_msg, tv_phone, stvdashan) have no activity field at all, and
     * unbind() clears the activity's fields before it clears the listeners.
     */
    private View viewTvGiftMore;
    private View viewStvseewechat;
    private View viewStvsetwechat;
    private View viewStvgozhenren;
    private View viewStvgoshiming;
    private View viewTvAttention;
    private View viewTvId;
    private View viewTvGift;
    private View viewTvSign;
    private View viewTvMomentMore;
    private View viewFlEdit;
    private View viewLlMl;
    private View viewLlHq;
    private View viewFlVideo;
    private View viewLlAddDt;
    private View viewLlVoice;
    private View viewLlvoiceme;
    private View viewTveditbaseinfo;
    private View viewLlAddLoveTags;
    private View viewIvBack;
    private View viewIvMore;
    private View viewFlMsg;
    private View viewTvPhone;
    private View viewStvdashan;

    @UiThread
    public UserDetailNewActivity_ViewBinding(UserDetailNewActivity target) {
        // Uses the window's decor view as the search root, so lookups cover the whole window
        // hierarchy. The activity's content view must already be set, or the first required lookup
        // fails with an IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserDetailNewActivity_ViewBinding(final UserDetailNewActivity target, View source) {
        // Stored before any lookup. If a lookup below throws, construction stops partway and no
        // binding object is returned, while the activity fields assigned before the failure stay
        // set.
        this.target = target;

        // A reused scratch variable: each clickable view is found once, then both cast into its
        // activity field and kept in its viewX field.
        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing under source or the view has a different class. The quoted text only shapes
        // that error message; it plays no part in the lookup.
        target.mFlexibleLayout = Utils.findRequiredViewAsType(source, R.id.flexblelayout, "field 'mFlexibleLayout'", FlexibleLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", NestedScrollView.class);
        target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", LinearLayout.class);
        target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
        // The untyped findRequiredView is used here because the plain View is needed for
        // setOnClickListener and for the viewX field. The message names both the field and the
        // onClick method, so a missing id points at both bindings.
        view = Utils.findRequiredView(source, R.id.tv_gift_more, "field 'tvGiftMore' and method 'onClick'");
        // castView checks the type as a separate step, so a layout whose tv_gift_more is not a
        // TextView fails here, after the lookup itself has succeeded.
        target.tvGiftMore = Utils.castView(view, R.id.tv_gift_more, "field 'tvGiftMore'", TextView.class);
        viewTvGiftMore = view;
        // ButterKnife's DebouncingOnClickListener calls doClick only while its enable flag is set,
        // and the main thread re-enables it after each click. That flag is shared by all such
        // listeners, so a rapid tap on a second bound view is dropped as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to the same onClick(View). The activity has to tell the
                // views apart from v, for example by its id, so giving two of these views the same
                // id would make their clicks indistinguishable.
                target.onClick(v);
            }
        });
        // Plain lookups such as this one bind display-only views that get no listener here. If the
        // activity sets its own listeners on them, unbind() does not remove those.
        target.ll_add_data_title = Utils.findRequiredViewAsType(source, R.id.ll_add_data_title, "field 'll_add_data_title'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.stvseewechat, "field 'stvseewechat' and method 'onClick'");
        target.stvseewechat = Utils.castView(view, R.id.stvseewechat, "field 'stvseewechat'", SuperTextView.class);
        viewStvseewechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stvsetwechat, "field 'stvsetwechat' and method 'onClick'");
        target.stvsetwechat = Utils.castView(view, R.id.stvsetwechat, "field 'stvsetwechat'", SuperTextView.class);
        viewStvsetwechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Lookup order only decides which missing id is reported first. Otherwise each lookup is
        // independent of the others.
        target.stvhaswechat = Utils.findRequiredViewAsType(source, R.id.stvhaswechat, "field 'stvhaswechat'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.stvgozhenren, "field 'stvgozhenren' and method 'onClick'");
        target.stvgozhenren = Utils.castView(view, R.id.stvgozhenren, "field 'stvgozhenren'", SuperTextView.class);
        viewStvgozhenren = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stvgoshiming, "field 'stvgoshiming' and method 'onClick'");
        target.stvgoshiming = Utils.castView(view, R.id.stvgoshiming, "field 'stvgoshiming'", SuperTextView.class);
        viewStvgoshiming = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.stvzhenren = Utils.findRequiredViewAsType(source, R.id.stvzhenren, "field 'stvzhenren'", SuperTextView.class);
        target.stvshiming = Utils.findRequiredViewAsType(source, R.id.stvshiming, "field 'stvshiming'", SuperTextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'mTvAttention' and method 'onClick'");
        // The layout must declare a SuperTextView, or a subclass of it, for tv_attention; a plain
        // TextView would make castView throw.
        target.mTvAttention = Utils.castView(view, R.id.tv_attention, "field 'mTvAttention'", SuperTextView.class);
        viewTvAttention = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mIvOnline = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'mIvOnline'", ImageView.class);
        target.mTvXing = Utils.findRequiredViewAsType(source, R.id.tv_xing, "field 'mTvXing'", TextView.class);
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        // tvID goes through the same four steps: find, cast, remember, listen. Dropping any one of
        // them breaks either the activity field, the click routing, or the cleanup in unbind().
        view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvID' and method 'onClick'");
        target.tvID = Utils.castView(view, R.id.tv_id, "field 'tvID'", TextView.class);
        viewTvId = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvMeiliValue = Utils.findRequiredViewAsType(source, R.id.tv_meili_value, "field 'mTvMeiliValue'", TextView.class);
        target.mTvMeiliLevel = Utils.findRequiredViewAsType(source, R.id.tv_meili_level, "field 'mTvMeiliLevel'", TextView.class);
        target.tvHqValue = Utils.findRequiredViewAsType(source, R.id.tv_hq_value, "field 'tvHqValue'", TextView.class);
        target.tvHqLevel = Utils.findRequiredViewAsType(source, R.id.tv_hq_level, "field 'tvHqLevel'", TextView.class);
        target.mRvMoment = Utils.findRequiredViewAsType(source, R.id.rv_moment, "field 'mRvMoment'", RecyclerView.class);
        target.mTvIsReal = Utils.findRequiredViewAsType(source, R.id.tv_is_real, "field 'mTvIsReal'", TextView.class);
        target.mTvIsHead = Utils.findRequiredViewAsType(source, R.id.tv_is_head, "field 'mTvIsHead'", TextView.class);
        target.mTvIsPhone = Utils.findRequiredViewAsType(source, R.id.tv_is_phone, "field 'mTvIsPhone'", TextView.class);
        target.mTvIsWx = Utils.findRequiredViewAsType(source, R.id.tv_is_wx, "field 'mTvIsWx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_gift, "field 'mTvGift' and method 'onClick'");
        target.mTvGift = Utils.castView(view, R.id.tv_gift, "field 'mTvGift'", TextView.class);
        viewTvGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onClick'");
        target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", SuperTextView.class);
        viewTvSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlwechatrview = Utils.findRequiredViewAsType(source, R.id.rlwechatrview, "field 'rlwechatrview'", RelativeLayout.class);
        target.tvTitleGift = Utils.findRequiredViewAsType(source, R.id.tv_title_gift, "field 'tvTitleGift'", TextView.class);
        target.tvTitleMoment = Utils.findRequiredViewAsType(source, R.id.tv_title_moment, "field 'tvTitleMoment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_moment_more, "field 'tvMomentMore' and method 'onClick'");
        target.tvMomentMore = Utils.castView(view, R.id.tv_moment_more, "field 'tvMomentMore'", TextView.class);
        viewTvMomentMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llMoment = Utils.findRequiredViewAsType(source, R.id.ll_moment, "field 'llMoment'", LinearLayout.class);
        target.tvTitleVerfy = Utils.findRequiredViewAsType(source, R.id.tv_title_verfy, "field 'tvTitleVerfy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_edit, "field 'flEdit' and method 'onClick'");
        // flEdit is bound as a FrameLayout, so the container itself is the click target. Taps on
        // its children reach it only when those children do not consume the click.
        target.flEdit = Utils.castView(view, R.id.fl_edit, "field 'flEdit'", FrameLayout.class);
        viewFlEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ml, "field 'llMl' and method 'onClick'");
        target.llMl = Utils.castView(view, R.id.ll_ml, "field 'llMl'", LinearLayout.class);
        viewLlMl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvLevelTitle = Utils.findRequiredViewAsType(source, R.id.tv_level_title, "field 'tvLevelTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_hq, "field 'llHq' and method 'onClick'");
        target.llHq = Utils.castView(view, R.id.ll_hq, "field 'llHq'", LinearLayout.class);
        viewLlHq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_video, "field 'flVideo' and method 'onClick'");
        // fl_video must be a TextView or a subclass in the layout, matching the declared type of
        // the activity field. A change to the widget type has to be made here and in the activity
        // together.
        target.flVideo = Utils.castView(view, R.id.fl_video, "field 'flVideo'", TextView.class);
        viewFlVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The id ll_add_dt and the field llAddMoment differ. The id is what gets looked up; the
        // field name only appears in the error text.
        view = Utils.findRequiredView(source, R.id.ll_add_dt, "field 'llAddMoment' and method 'onClick'");
        target.llAddMoment = Utils.castView(view, R.id.ll_add_dt, "field 'llAddMoment'", LinearLayout.class);
        viewLlAddDt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_voice, "field 'llVoice' and method 'onClick'");
        target.llVoice = Utils.castView(view, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
        viewLlVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llvoiceme, "field 'llvoiceme' and method 'onClick'");
        target.llvoiceme = Utils.castView(view, R.id.llvoiceme, "field 'llvoiceme'", LinearLayout.class);
        viewLlvoiceme = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // LineWaveVoiceView is a view class from this app's own package, so the layout must use
        // that class or a subclass for the cast to pass.
        target.lvv = Utils.findRequiredViewAsType(source, R.id.lvv, "field 'lvv'", LineWaveVoiceView.class);
        target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
        target.ivNoteEdit = Utils.findRequiredViewAsType(source, R.id.iv_note_edit, "field 'ivNoteEdit'", ImageView.class);
        target.ivGIft = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGIft'", ImageView.class);
        target.tvCouponNote = Utils.findRequiredViewAsType(source, R.id.tv_coupon_note, "field 'tvCouponNote'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.ivRealName = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
        target.ivRealPhoto = Utils.findRequiredViewAsType(source, R.id.iv_real_photo, "field 'ivRealPhoto'", ImageView.class);
        target.tvTitleSocial = Utils.findRequiredViewAsType(source, R.id.tv_title_social, "field 'tvTitleSocial'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tveditbaseinfo, "field 'tveditbaseinfo' and method 'onClick'");
        target.tveditbaseinfo = Utils.castView(view, R.id.tveditbaseinfo, "field 'tveditbaseinfo'", TextView.class);
        viewTveditbaseinfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvSocial = Utils.findRequiredViewAsType(source, R.id.rv_social, "field 'rvSocial'", RecyclerView.class);
        target.llAddSocial = Utils.findRequiredViewAsType(source, R.id.ll_add_social, "field 'llAddSocial'", LinearLayout.class);
        target.tvTitleLove = Utils.findRequiredViewAsType(source, R.id.tv_title_love, "field 'tvTitleLove'", TextView.class);
        target.rvLoveTags = Utils.findRequiredViewAsType(source, R.id.rv_love_tags, "field 'rvLoveTags'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_add_love_tags, "field 'llLoveTags' and method 'onClick'");
        target.llLoveTags = Utils.castView(view, R.id.ll_add_love_tags, "field 'llLoveTags'", LinearLayout.class);
        viewLlAddLoveTags = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvUserHq = Utils.findRequiredViewAsType(source, R.id.tv_user_hq, "field 'tvUserHq'", TextView.class);
        target.tvUserTL = Utils.findRequiredViewAsType(source, R.id.tv_user_tl, "field 'tvUserTL'", TextView.class);
        target.rlplaypricerview = Utils.findRequiredViewAsType(source, R.id.rlplaypricerview, "field 'rlplaypricerview'", RelativeLayout.class);
        target.tvplprice = Utils.findRequiredViewAsType(source, R.id.tvplprice, "field 'tvplprice'", TextView.class);

        // From here on, the five lookups bind only a click handler. No activity field receives
        // these views, so the viewX fields are the only references kept, and the error message
        // names just the onClick method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
        viewIvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_msg, "method 'onClick'");
        viewFlMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
        viewTvPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stvdashan, "method 'onClick'");
        viewStvdashan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first, so the field can be nulled before the activity's fields are
        // cleared through the local.
        UserDetailNewActivity target = this.target;
        // A second call finds null and throws, so callers must call unbind() only once per binding
        // object.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields stops the activity from holding the old hierarchy.
        // Any later use of them in the activity throws NullPointerException, so the activity must
        // not touch them after unbinding.
        target.mFlexibleLayout = null;
        target.mScrollView = null;
        target.clBottom = null;
        target.rvGift = null;
        target.tvGiftMore = null;
        target.ll_add_data_title = null;
        target.stvseewechat = null;
        target.stvsetwechat = null;
        target.stvhaswechat = null;
        target.stvgozhenren = null;
        target.stvgoshiming = null;
        target.stvzhenren = null;
        target.stvshiming = null;
        target.mBanner = null;
        target.mTvUsername = null;
        target.mTvAttention = null;
        target.mTvSex = null;
        target.mIvOnline = null;
        target.mTvXing = null;
        target.mTvCity = null;
        target.tvID = null;
        target.mTvMeiliValue = null;
        target.mTvMeiliLevel = null;
        target.tvHqValue = null;
        target.tvHqLevel = null;
        target.mRvMoment = null;
        target.mTvIsReal = null;
        target.mTvIsHead = null;
        target.mTvIsPhone = null;
        target.mTvIsWx = null;
        target.mTvGift = null;
        target.tv_sign = null;
        target.rlwechatrview = null;
        target.tvTitleGift = null;
        target.tvTitleMoment = null;
        target.tvMomentMore = null;
        target.llMoment = null;
        target.tvTitleVerfy = null;
        target.flEdit = null;
        target.llMl = null;
        target.tvLevelTitle = null;
        target.llHq = null;
        target.flVideo = null;
        target.llAddMoment = null;
        target.llVoice = null;
        target.llvoiceme = null;
        target.lvv = null;
        target.tvVoiceTime = null;
        target.ivNoteEdit = null;
        target.ivGIft = null;
        target.tvCouponNote = null;
        target.ivVip = null;
        target.ivRealName = null;
        target.ivRealPhoto = null;
        target.tvTitleSocial = null;
        target.tveditbaseinfo = null;
        target.rvSocial = null;
        target.llAddSocial = null;
        target.tvTitleLove = null;
        target.rvLoveTags = null;
        target.llLoveTags = null;
        target.tvUserHq = null;
        target.tvUserTL = null;
        target.rlplaypricerview = null;
        target.tvplprice = null;

        // The listener is removed because each anonymous listener captures target, so a view still
        // holding one would keep the activity reachable through that view. The viewX reference is
        // dropped afterwards.
        viewTvGiftMore.setOnClickListener(null);
        viewTvGiftMore = null;
        viewStvseewechat.setOnClickListener(null);
        viewStvseewechat = null;
        viewStvsetwechat.setOnClickListener(null);
        viewStvsetwechat = null;
        viewStvgozhenren.setOnClickListener(null);
        viewStvgozhenren = null;
        viewStvgoshiming.setOnClickListener(null);
        viewStvgoshiming = null;
        viewTvAttention.setOnClickListener(null);
        viewTvAttention = null;
        viewTvId.setOnClickListener(null);
        viewTvId = null;
        viewTvGift.setOnClickListener(null);
        viewTvGift = null;
        viewTvSign.setOnClickListener(null);
        viewTvSign = null;
        viewTvMomentMore.setOnClickListener(null);
        viewTvMomentMore = null;
        viewFlEdit.setOnClickListener(null);
        viewFlEdit = null;
        viewLlMl.setOnClickListener(null);
        viewLlMl = null;
        viewLlHq.setOnClickListener(null);
        viewLlHq = null;
        viewFlVideo.setOnClickListener(null);
        viewFlVideo = null;
        viewLlAddDt.setOnClickListener(null);
        viewLlAddDt = null;
        viewLlVoice.setOnClickListener(null);
        viewLlVoice = null;
        viewLlvoiceme.setOnClickListener(null);
        viewLlvoiceme = null;
        viewTveditbaseinfo.setOnClickListener(null);
        viewTveditbaseinfo = null;
        viewLlAddLoveTags.setOnClickListener(null);
        viewLlAddLoveTags = null;
        // These five are cleared the same way even though the activity never had fields for them.
        // Without viewIvBack and its four siblings, there would be no reference left to reach
        // these views.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewFlMsg.setOnClickListener(null);
        viewFlMsg = null;
        viewTvPhone.setOnClickListener(null);
        viewTvPhone = null;
        // stvdashan is the last of the 24 listeners attached in the constructor. Adding a new
        // clickable binding needs matching entries in the fields, in the constructor and in this
        // method.
        viewStvdashan.setOnClickListener(null);
        viewStvdashan = null;
    }
}
