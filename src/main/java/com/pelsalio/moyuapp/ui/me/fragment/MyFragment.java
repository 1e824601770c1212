/*
 * Fills the tab from the profile object Shareds keeps in memory and asks the server for the coin
 * balance on every resume. onClick turns each tap into a screen start or into one of two requests:
 * the call_permit toggle, or the identity check that leads to charge settings. The userInfoBean
 * field is that same shared object, so a successful toggle also updates the profile the rest of
 * the app reads. Each request is tagged with this fragment and updates views from its callback,
 * and the loading dialog is the app-wide one from LoadingDialogUtil.
 */
package com.pelsalio.moyuapp.ui.me.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseFragment;
import com.pelsalio.moyuapp.base.api.ApiEndpoints;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.me.CoinBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.dialog.IdentityDialog;
import com.pelsalio.moyuapp.ui.account.activity.MyNewAccountActivity;
import com.pelsalio.moyuapp.ui.face.FaceSettingActivity;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.identity.IdentityCardActivity;
import com.pelsalio.moyuapp.ui.identity.IdentityCenterActivity;
import com.pelsalio.moyuapp.ui.me.activity.ChargeSettingActivity;
import com.pelsalio.moyuapp.ui.me.activity.MyAttentionActivity;
import com.pelsalio.moyuapp.ui.me.activity.MyFansActivity;
import com.pelsalio.moyuapp.ui.me.activity.MyVisitorActivity;
import com.pelsalio.moyuapp.ui.me.activity.SettingActivity;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.ui.redPack.EveryRedPackActivity;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.SerSessionUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.view.CirImageView;

/**
 * The third "me" tab. Its view fields are filled by MyFragment_ViewBinding (found by ButterKnife),
 * which routes its 22 clickable views to onClick. It shows the stored profile, with the blocks of the user's gender,
 * and the server's balance on resume and routes each entry the way MeSonFragment routes the same one.
 */
public class MyFragment extends BaseFragment {
    CirImageView mIvHead;
    TextView mTvNickname;
    TextView mTvAttentionNum;
    TextView mTvVisitorNum;
    TextView mTvFansNum;
    TextView mTvId;
    TextView mTvIsReal;
    TextView mTvIsIdentity;
    TextView mTvHaoqi;
    TextView mTvMeili;
    TextView mTvVipTitle;
    TextView mTvVipNote;
    LinearLayout mLlToVip;
    TextView mTvPayTitle;
    TextView mTvPayNote;
    RelativeLayout mRlToPay;
    RecyclerView mRvWomanGuide;
    LinearLayout mRlWomanTop;
    TextView mTvIdentity;
    TextView mTvAccount;
    TextView mTvTask;
    TextView mTvInvitate;
    LinearLayout mLlCenter;
    ImageView mIvManNotifyOn;
    RelativeLayout mRlManNotify;
    ImageView mIvWomanDischargeOn;
    RelativeLayout mRlWomanDischarge;
    TextView mTvWomanToPay;
    TextView mTvWomanToOpenVip;
    TextView mTvShoufei;
    TextView mTvFace;
    TextView mTvToHelp;
    TextView mTvSetting;
    LinearLayout llManTop;

    /**
     * Set by dataToView on each resume; null when no profile is stored.
     */
    private LoginBean.UserInfoBean userInfoBean;

    /**
     * Created on first need and then reused, so repeated identity failures never stack several
     * dialogs.
     */
    private Dialog identityDialog;

    @Override
    public View initView() {
        // Inflated with no parent, so the root layout params of fragment_my are not applied.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_my, null);
    }

    @Override
    public void init() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume, so changes made elsewhere to the stored profile show when the
        // tab comes back.
        dataToView(Shareds.getInstance().getMyInfo());
        // NO_CACHE makes each resume hit the server, so a balance changed by a top-up is not
        // served from cache.
        coin_my_info();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_head:
            case R.id.iv_next:
                // Opens the user's own detail page with the stored id, which is 0 when no user is
                // logged in.
                UserDetailNewActivity.toActivity(mActivity, Shareds.getInstance().getUserId());
                break;
            case R.id.tv_attention:
                startActivity(new Intent(mActivity, MyAttentionActivity.class));
                break;
            case R.id.tv_fans:
                startActivity(new Intent(mActivity, MyFansActivity.class));
                break;
            case R.id.tv_visitor:
                startActivity(new Intent(mActivity, MyVisitorActivity.class));
                break;
            case R.id.rl_to_pay:
            case R.id.tv_woman_to_pay:
            case R.id.tv_small_pay:
                // Three different entry points lead to the same top-up screen.
                startActivity(new Intent(mActivity, TopUpMoneyActivity.class));
                break;
            case R.id.tv_account:
                MyNewAccountActivity.toActivity();
                break;
            case R.id.tv_task:
                EveryRedPackActivity.toActivity();
                break;
            case R.id.tv_invitate:
                Intent intent = new Intent(mActivity, CommonWebViewActivity.class);
                // CommonWebViewActivity reads both extras: the invite link from the stored profile
                // as url, and a fixed title.
                intent.putExtra("url", Shareds.getInstance().getMyInfo().getInvite_link());
                intent.putExtra("title", "邀请有奖");
                startActivity(intent);
                break;
            case R.id.tv_shoufei:
                IsIdentity();
                break;
            case R.id.tv_identity:
                toIdentity();
                break;
            case R.id.tv_face:
                // isFastClick returns true when the tap may pass, so this early return drops a
                // second tap that comes within 500 ms of the last one that passed.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                FaceSettingActivity.toActivity(mActivity);
                break;
            case R.id.tv_setting:
                startActivity(new Intent(mActivity, SettingActivity.class));
                break;
            case R.id.tv_to_help:
            case R.id.tv_help_center:
                // Both help entries open the same customer-service conversation.
                SerSessionUtils.startServiceSeeeion();
                break;
            case R.id.iv_woman_discharge_on:
                // Only a call_permit of 1 counts as on; the tap asks for the other state.
                user_call_permit(userInfoBean.getCall_permit() == 1 ? 0 : 1);
                break;
            default:
                // iv_man_notify_on, ll_to_vip, tv_woman_to_open_vip, ll_woman_guide_big_gift: no action.
                break;
        }
    }

    private void dataToView(LoginBean.UserInfoBean userInfoBean) {
        // The field is assigned before the null check, so a missing profile also clears it.
        this.userInfoBean = userInfoBean;
        if (userInfoBean == null) {
            return;
        }
        ImageLoadeUtils.loadImage(userInfoBean.getAvatar(), mIvHead);
        mTvNickname.setText(userInfoBean.getNick_name());
        mTvId.setText("ID: " + userInfoBean.getUser_profile_id());
        mTvHaoqi.setText("豪气值 " + userInfoBean.getRich_value());
        mTvMeili.setText("魅力值 " + userInfoBean.getCharm_value());
        // Appending "" turns the number into text; setText given an int would read it as a string
        // resource id.
        mTvAttentionNum.setText(userInfoBean.getFollow_num() + "");
        mTvFansNum.setText(userInfoBean.getFans_num() + "");
        mTvVisitorNum.setText(userInfoBean.getVisit_num() + "");
        // The icon shows on only when call_permit is 1, the same rule onClick uses to pick the
        // opposite state.
        mIvWomanDischargeOn.setImageResource(userInfoBean.getCall_permit() == 1 ? R.mipmap.yuying_on : R.mipmap.yuying_off);
        // Gender 0: the woman's block and charge settings; any other gender: the man's block.
        boolean woman = userInfoBean.getGender() == 0;
        mRlWomanTop.setVisibility(woman ? View.VISIBLE : View.GONE);
        mTvShoufei.setVisibility(woman ? View.VISIBLE : View.GONE);
        llManTop.setVisibility(woman ? View.GONE : View.VISIBLE);
    }

    private void coin_my_info() {
        OkGo.<LzyResponse<CoinBean>>post(ApiEndpoints.COIN_MY_INFO).cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        // An empty data field leaves the previous balance text in place.
                        if (response.body().data == null) return;
                        mTvPayNote.setText(response.body().data.getTotal_coin() + "金币");
                    }
                });
    }

    /** The icon and the stored call_permit change only after the server accepts. */
    private void user_call_permit(int permit) {
        HttpParams params = new HttpParams();
        // op carries the requested state, 0 or 1, as chosen in onClick.
        params.put("op", permit);
        OkGo.<LzyResponse<CommonBean>>post(ApiEndpoints.USER_CALL_PERMIT)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        mIvWomanDischargeOn.setImageResource(permit == 1 ? R.mipmap.yuying_on : R.mipmap.yuying_off);
                        // Because this is the shared profile object, the next tap computes its
                        // opposite from this new value.
                        userInfoBean.setCall_permit(permit);
                    }
                });
    }

    /** Gender 0 with role 2 and any other gender: identity center; gender 0 otherwise: ID card. */
    private void toIdentity() {
        // Read from Shareds rather than from the field, so a missing profile simply ignores the
        // tap.
        LoginBean.UserInfoBean userInfo = Shareds.getInstance().getMyInfo();
        if (userInfo == null) {
            return;
        }
        if (userInfo.getGender() == 0 && userInfo.getRole() != 2) {
            startActivity(new Intent(mActivity, IdentityCardActivity.class));
        } else {
            startActivity(new Intent(mActivity, IdentityCenterActivity.class));
        }
    }

    /** 400005 and 400006 show the one identity dialog; every other outcome opens charge settings. */
    private void IsIdentity() {
        // The loading dialog is closed at the start of both callbacks, before any screen is
        // opened.
        LoadingDialogUtil.getInstance().showLoadingDialog(mActivity);
        OkGo.<LzyResponse<CommonBean>>post(ApiEndpoints.IS_IDENTITY)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                        // startActivity on a detached fragment would throw, so success stops here.
                        if (isDetached()) return;
                        toChargeActivity();
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                        // A null response or a missing exception yields code 0 and falls to the
                        // charge-settings branch.
                        Throwable e = response == null ? null : response.getException();
                        // Only MyServerException carries a server code; any other failure counts
                        // as 0.
                        int code = e instanceof MyServerException ? ((MyServerException) e).getCode() : 0;
                        if (code == 400005 || code == 400006) {
                            if (identityDialog == null) {
                                identityDialog = new IdentityDialog(mActivity);
                            }
                            // The isShowing check keeps a second failure from calling show on a
                            // dialog that is already visible.
                            if (!identityDialog.isShowing()) {
                                identityDialog.show();
                            }
                        } else {
                            // Every other error code still opens charge settings, the same as
                            // success.
                            toChargeActivity();
                        }
                    }
                });
    }

    /**
     * Shared by both callbacks, so the success path and the non-identity error path land on the
     * same screen.
     */
    private void toChargeActivity() {
        startActivity(new Intent(mActivity, ChargeSettingActivity.class));
    }
}
