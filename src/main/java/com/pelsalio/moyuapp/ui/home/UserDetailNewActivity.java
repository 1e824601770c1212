/*
 * Opens a user's detail screen for the id in the "userId" extra. init compares that id with the
 * stored login id. Only when they match and a profile is stored does it write the nick name,
 * profile id, charm and riches values, age and gender badge into the bound views; otherwise it
 * returns and the layout stays as inflated. onClick turns taps on back, the two edit entries and
 * the two verification buttons into finishing this screen or starting another.
 */
package com.pelsalio.moyuapp.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.gavin.view.flexible.FlexibleLayout;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.ui.identity.IdentityCardActivity;
import com.pelsalio.moyuapp.ui.identity.IdentityCenterActivity;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;
import com.to.aboomy.pager2banner.Banner;

//用户详情
public class UserDetailNewActivity extends BaseActivity {
    /**
     * Each field below is bound to the view with its id. init writes only mTvUsername, tvID,
     * mTvMeiliValue, tvHqValue and mTvSex, so the rest keep what the layout gives them.
     */
    @BindView(R.id.flexblelayout)
    FlexibleLayout mFlexibleLayout;
    @BindView(R.id.scroll)
    NestedScrollView mScrollView;
    @BindView(R.id.cl_bottom)
    LinearLayout clBottom;
    @BindView(R.id.rv_gift)
    RecyclerView rvGift;
    @BindView(R.id.tv_gift_more)
    TextView tvGiftMore;
    @BindView(R.id.ll_add_data_title)
    LinearLayout ll_add_data_title;
    @BindView(R.id.stvseewechat)
    SuperTextView stvseewechat;
    @BindView(R.id.stvsetwechat)
    SuperTextView stvsetwechat;
    @BindView(R.id.stvhaswechat)
    SuperTextView stvhaswechat;
    /**
     * stvgozhenren and stvgoshiming are the two buttons that onClick sends to the identity center
     * and the identity card screen.
     */
    @BindView(R.id.stvgozhenren)
    SuperTextView stvgozhenren;
    @BindView(R.id.stvgoshiming)
    SuperTextView stvgoshiming;
    @BindView(R.id.stvzhenren)
    SuperTextView stvzhenren;
    @BindView(R.id.stvshiming)
    SuperTextView stvshiming;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_attention)
    SuperTextView mTvAttention;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.iv_online)
    ImageView mIvOnline;
    @BindView(R.id.tv_xing)
    TextView mTvXing;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_id)
    TextView tvID;
    @BindView(R.id.tv_meili_value)
    TextView mTvMeiliValue;
    @BindView(R.id.tv_meili_level)
    TextView mTvMeiliLevel;
    @BindView(R.id.tv_hq_value)
    TextView tvHqValue;
    @BindView(R.id.tv_hq_level)
    TextView tvHqLevel;
    @BindView(R.id.rv_moment)
    RecyclerView mRvMoment;
    @BindView(R.id.tv_is_real)
    TextView mTvIsReal;
    @BindView(R.id.tv_is_head)
    TextView mTvIsHead;
    @BindView(R.id.tv_is_phone)
    TextView mTvIsPhone;
    @BindView(R.id.tv_is_wx)
    TextView mTvIsWx;
    @BindView(R.id.tv_gift)
    TextView mTvGift;
    @BindView(R.id.tv_sign)
    SuperTextView tv_sign;
    @BindView(R.id.rlwechatrview)
    RelativeLayout rlwechatrview;
    @BindView(R.id.tv_title_gift)
    TextView tvTitleGift;
    @BindView(R.id.tv_title_moment)
    TextView tvTitleMoment;
    @BindView(R.id.tv_moment_more)
    TextView tvMomentMore;
    @BindView(R.id.ll_moment)
    LinearLayout llMoment;
    @BindView(R.id.tv_title_verfy)
    TextView tvTitleVerfy;
    /**
     * flEdit shares its action with tveditbaseinfo: both open the profile editor.
     */
    @BindView(R.id.fl_edit)
    FrameLayout flEdit;
    @BindView(R.id.ll_ml)
    LinearLayout llMl;
    @BindView(R.id.tv_level_title)
    TextView tvLevelTitle;
    @BindView(R.id.ll_hq)
    LinearLayout llHq;
    @BindView(R.id.fl_video)
    TextView flVideo;
    @BindView(R.id.ll_add_dt)
    LinearLayout llAddMoment;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.llvoiceme)
    LinearLayout llvoiceme;
    @BindView(R.id.lvv)
    LineWaveVoiceView lvv;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.iv_note_edit)
    ImageView ivNoteEdit;
    @BindView(R.id.iv_gift)
    ImageView ivGIft;
    @BindView(R.id.tv_coupon_note)
    TextView tvCouponNote;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_real_name)
    ImageView ivRealName;
    @BindView(R.id.iv_real_photo)
    ImageView ivRealPhoto;
    @BindView(R.id.tv_title_social)
    TextView tvTitleSocial;
    @BindView(R.id.tveditbaseinfo)
    TextView tveditbaseinfo;
    @BindView(R.id.rv_social)
    RecyclerView rvSocial;
    @BindView(R.id.ll_add_social)
    LinearLayout llAddSocial;
    @BindView(R.id.tv_title_love)
    TextView tvTitleLove;
    @BindView(R.id.rv_love_tags)
    RecyclerView rvLoveTags;
    @BindView(R.id.ll_add_love_tags)
    LinearLayout llLoveTags;
    @BindView(R.id.tv_user_hq)
    TextView tvUserHq;
    @BindView(R.id.tv_user_tl)
    TextView tvUserTL;
    @BindView(R.id.rlplaypricerview)
    RelativeLayout rlplaypricerview;
    @BindView(R.id.tvplprice)
    TextView tvplprice;

    /**
     * Callers pass the user whose profile to show, but only the logged-in user's own id leads to a
     * filled screen.
     */
    public static void toActivity(Activity activity, int userId) {
        Intent intent = new Intent(activity, UserDetailNewActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail_new;
    }

    @Override
    protected void init() {
        // A missing extra yields 0; the screen then fills only if the stored user id is also 0.
        int userId = getIntent().getIntExtra("userId", 0);
        // The stored profile is the only one the app holds, so it is shown only for the own id.
        LoginBean.UserInfoBean info = Shareds.getInstance().getMyInfo();
        // With no stored profile the method returns as well, so none of the getters below runs on
        // null.
        if (info == null || userId != Shareds.getInstance().getUserId()) {
            return;
        }
        mTvUsername.setText(info.getNick_name());
        // For example, profile id 1234 shows as "ID: 1234".
        tvID.setText("ID: " + info.getUser_profile_id());
        // Concatenating with "" turns these values into text; an int passed straight to setText
        // would be read as a string resource id.
        mTvMeiliValue.setText("" + info.getCharm_value());
        tvHqValue.setText("" + info.getRich_value());
        // Gender 1 gets the man's badge, every other value the woman's, as on the me tabs.
        Drawable sex = getResources().getDrawable(info.getGender() == 1 ? R.mipmap.sex_nan : R.mipmap.sex_w_g);
        // Bounds have to be set by hand, because setCompoundDrawables, unlike its
        // WithIntrinsicBounds variant, draws with the drawable's bounds as given.
        sex.setBounds(0, 0, sex.getMinimumWidth(), sex.getMinimumHeight());
        // The background follows the same gender test, so badge and background always match.
        mTvSex.setBackgroundResource(info.getGender() == 1 ? R.mipmap.sex_bog_bg : R.mipmap.sex_bg);
        mTvSex.setCompoundDrawables(sex, null, null, null);
        // The age becomes the label's text next to the badge.
        mTvSex.setText(info.getAge() + "");
    }

    /**
     * Every bound view's tap arrives here through the binding's debouncing listener. Taps on views
     * not named below get no action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_edit:
            case R.id.tveditbaseinfo:
                UserEditInfoActivity.toActivity(this);
                break;
            case R.id.stvgoshiming:
                // stvgoshiming opens the identity card screen and stvgozhenren the identity
                // center; neither checks the shown profile first.
                startActivity(new Intent(this, IdentityCardActivity.class));
                break;
            case R.id.stvgozhenren:
                startActivity(new Intent(this, IdentityCenterActivity.class));
                break;
        }
    }
}
