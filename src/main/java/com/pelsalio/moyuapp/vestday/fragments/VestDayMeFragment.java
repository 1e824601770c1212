/*
 * Shows the signed-in user's own profile page: onResume fills in the name, ID, counts, gender
 * badge and identity entry from the profile stored in Shareds, then fetches the coin balance from
 * the server. Taps arrive through onClick, which mostly opens other screens; the cost-setting tap
 * first asks the server whether identity is verified, then either opens charge settings or shows a
 * verification dialog. Coin and profile refreshes are also pushed in from outside, through the
 * EventBus subscriber undateUserInfo and the java.util.Observer callback update, both registered
 * in init and removed in onDestroy. Each network callback re-checks that the fragment and its
 * activity are still live before touching views or showing dialogs.
 */
package com.pelsalio.moyuapp.vestday.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseFragment;
import com.pelsalio.moyuapp.base.api.ApiEndpoints;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.bean.me.CoinBean;
import com.pelsalio.moyuapp.bean.me.DayTaskBean;
import com.pelsalio.moyuapp.bean.message.NoticeBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.dialog.DayTaskDialog;
import com.pelsalio.moyuapp.dialog.IdentityDialog;
import com.pelsalio.moyuapp.event.UndateUserInfoEvent;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.ui.account.activity.MyNewAccountActivity;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.identity.IdentityCardActivity;
import com.pelsalio.moyuapp.ui.identity.IdentityCenterActivity;
import com.pelsalio.moyuapp.ui.me.activity.ChargeSettingActivity;
import com.pelsalio.moyuapp.ui.me.activity.MyAttentionActivity;
import com.pelsalio.moyuapp.ui.me.activity.MyFansActivity;
import com.pelsalio.moyuapp.ui.me.activity.MyVisitorActivity;
import com.pelsalio.moyuapp.ui.me.activity.SettingActivity;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.SerSessionUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.view.CirImageView;

import f.m.b.a;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我的
public class VestDayMeFragment extends BaseFragment implements Observer {

    @BindView(R.id.iv_head)
    CirImageView mIvHead;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_id)
    TextView mTvId;

    @BindView(R.id.tv_attention_num)
    TextView mTvAttentionNum;

    @BindView(R.id.tv_fans_num)
    TextView mTvFansNum;

    @BindView(R.id.tv_visitor_num)
    TextView mTvVisitorNum;

    @BindView(R.id.tv_account_value)
    TextView tvAccountValue;

    /**
     * Bound with the shared onClick listener, but getIdentityData replaces that listener with its
     * own on each resume where a profile is stored.
     */
    @BindView(R.id.tv_identity)
    TextView mTvIdentity;

    /**
     * Visible only when the stored profile's gender is 0; see initUI.
     */
    @BindView(R.id.tv_cost_setting)
    TextView mTvCostSetting;

    @BindView(R.id.tv_inivite)
    TextView mTvInivite;

    @BindView(R.id.tv_sex)
    TextView tvSex;

    @Override
    public View initView() {
        // Inflating with a null parent means the layout_ attributes on the XML root are not
        // applied against a container.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_yi_me, null);
    }

    @Override
    public void init() {

        // Pairs with the unregister in onDestroy; undateUserInfo only receives events between the
        // two calls.
        EventBus.getDefault().register(this);

        // Adds this fragment as an observer of the shared MessageEvent, whose notifications reach
        // update; onDestroy removes it so a destroyed fragment is no longer called.
        MessageEvent.getInstance().addObserver(this);
    }

    @OnClick({R.id.iv_head, R.id.iv_right, R.id.ll_account,
            R.id.ll_setting, R.id.ll_to_pay, R.id.tv_attention_num, R.id.tv_fans_num,
            R.id.tv_visitor_num, R.id.tv_identity, R.id.tv_cost_setting,
            R.id.tv_inivite, R.id.tv_id, R.id.tv_name,R.id.tv_day_task,R.id.ll_help})
    public void onClick(View view) {
        // Every branch except ll_help goes on only when ClickUtils.isFastClick returns true, and
        // otherwise drops the tap; ll_help opens the service session with no such check.
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.iv_right:
            case R.id.tv_id:
            case R.id.tv_name:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The head image, arrow, ID and name all open the user's own detail page, keyed by
                // the stored user ID.
                UserDetailNewActivity.toActivity(mActivity, Shareds.getInstance().getUserId());
                break;
            case R.id.ll_account:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toAccountActivity();
                break;
            case R.id.ll_setting:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toSetting();
                break;
            case R.id.ll_to_pay:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toPayActivity();
                break;
            case R.id.tv_attention_num:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(mActivity, MyAttentionActivity.class));
                break;
            case R.id.tv_day_task:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toDayTask();
                break;
            case R.id.tv_fans_num:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toFansActivity();
                break;
            case R.id.tv_visitor_num:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toVistorActivity();
                break;
            case R.id.tv_identity:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Nothing happens here beyond the click check; once getIdentityData has run, taps
                // on this view go to the listener it set instead.
                break;
            case R.id.tv_cost_setting:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Cost settings open only after the identity check in IsIdentity.
                toCostSetting();
                break;
            case R.id.tv_inivite:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toInvitation();
                break;
            case R.id.ll_help:
                SerSessionUtils.startServiceSeeeion();
                break;
        }
    }

    private void toSetting() {
        startActivity(new Intent(mActivity, SettingActivity.class));
    }

    private void toPayActivity() {
        startActivity(new Intent(mActivity, TopUpMoneyActivity.class));
    }

    private void toAccountActivity() {
        MyNewAccountActivity.toActivity();
    }

    private void toVistorActivity() {
        startActivity(new Intent(mActivity, MyVisitorActivity.class));
    }

    private void toFansActivity() {
        startActivity(new Intent(mActivity, MyFansActivity.class));
    }

    private void toCostSetting() {
        IsIdentity();
    }

    private void toDayTask() {
        // The day-task dialog is built from a fresh server list on every tap.
        getData();
    }

    private void toIdentiyCenterActivity() {
        startActivity(new Intent(getActivity(), IdentityCenterActivity.class));
    }

    private void toInvitation() {
        // Without a stored profile there is no link, and the tap does nothing.
        if (Shareds.getInstance().getMyInfo() == null) {
            return;
        }
        Intent intent = new Intent(mActivity, CommonWebViewActivity.class);

        // Reads the profile a second time; the null check above is what keeps this call from
        // running on null.
        intent.putExtra("url", Shareds.getInstance().getMyInfo().getInvite_link());
        intent.putExtra("title", "邀请有奖");
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        MessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen shows the latest stored profile
        // and a fresh coin balance.
        initUI();
        getIdentityData();
        coin_my_info();
    }

    private void initUI() {
        // Stops once detached; a null stored profile also leaves the views as they were.
        if (isDetached()) {
            return;
        }
        LoginBean.UserInfoBean data = Shareds.getInstance().getMyInfo();
        if (data == null) {
            return;
        }
        // Gender 0 shows cost setting and any other value hides it. Example: gender 1 hides it and
        // picks the sex_nan icon below, while gender 2 hides it but gets the sex_w_g icon.
        if (data.getGender() == 0) {
            mTvCostSetting.setVisibility(View.VISIBLE);
        } else {
            mTvCostSetting.setVisibility(View.GONE);
        }

        ImageLoadeUtils.loadImage(data.getAvatar(), mIvHead);
        mTvName.setText(data.getNick_name());
        // Numbers are joined to strings before setText, because TextView.setText(int) would treat
        // an int as a string resource ID.
        mTvId.setText("ID: " + data.getUser_profile_id());
        mTvAttentionNum.setText("" + data.getFollow_num());
        mTvFansNum.setText("" + data.getFans_num());
        mTvVisitorNum.setText("" + data.getVisit_num());

        Drawable sexIcon;
        if (data.getGender() == 1) {
            tvSex.setBackgroundResource(R.mipmap.sex_bog_bg);
            sexIcon = getResources().getDrawable(R.mipmap.sex_nan);

        } else {
            tvSex.setBackgroundResource(R.mipmap.sex_bg);
            sexIcon = getResources().getDrawable(R.mipmap.sex_w_g);
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to the drawable's minimum size first.
        sexIcon.setBounds(0, 0, sexIcon.getMinimumWidth(),
                sexIcon.getMinimumHeight());
        tvSex.setCompoundDrawables(sexIcon, null, null, null);
        // Joined with "" so that setText receives a string rather than a number.
        tvSex.setText(data.getAge() + "");
    }

    public void getNotice_new() {
        OkGo.<LzyResponse<NoticeBean>>post(ApiEndpoints.NOTICE_NEW)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<NoticeBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<NoticeBean>> response) {
                        super.onError(response);
                    }
                    @Override
                    public void onSuccess(Response<LzyResponse<NoticeBean>> response) {
                        // Stores the notice on the application object only while the fragment
                        // still has its activity and the server sent data.
                        if (isDetached() || mActivity == null) {
                            return;
                        }
                        if (response.body().data == null) {
                            return;
                        }
                        MyApplication.getInstance().setNoticeBean(response.body().data);
                    }
                });
    }

    private void getData() {
        OkGo.<LzyResponse<DayTaskBean>>post(ApiEndpoints.DAY_TASK)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DayTaskBean>>() {
            @Override
            public void onCacheSuccess(Response<LzyResponse<DayTaskBean>> response) {
            }

            @Override
            public void onError(Response<LzyResponse<DayTaskBean>> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<LzyResponse<DayTaskBean>> response) {
                // A dialog needs a live activity window, so the result is dropped if the activity
                // is gone, finishing or destroyed, or if the fragment is detached.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                if (isDetached()) {
                    return;
                }
                // A missing or empty list shows nothing.
                if (response.body().data != null && response.body().data.getList() != null
                        && response.body().data.getList().size() > 0) {
                    List<DayTaskBean.UserList> userLists = response.body().data.getList();
                    new DayTaskDialog(getActivity(), userLists).show();
                }
            }
        });
    }

    private void getIdentityData() {
        a.d(" getIdentityData  ");
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        if (myInfo == null) {
            return;
        }
        if (isDetached()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        a.d(" getIdentityData  = " + myInfo.getGender());
        // Once a profile is stored, the identity entry is made visible with the same label; only
        // its tap target differs.
        mTvIdentity.setVisibility(View.VISIBLE);
        mTvIdentity.setText("认证中心");
        // Gender 0 with role 2 goes to the identity center; gender 0 with any other role goes to
        // the ID-card screen; every other gender goes to the identity center.
        if (myInfo.getGender() == 0) {
            if (myInfo.getRole() == 2) {
                mTvIdentity.setOnClickListener(view -> toIdentiyCenterActivity());
            } else {
                mTvIdentity.setOnClickListener(v -> startActivity(new Intent(getActivity(), IdentityCardActivity.class)));
            }
        } else {
            mTvIdentity.setOnClickListener(view -> toIdentiyCenterActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void undateUserInfo(UndateUserInfoEvent event) {
        a.d(" undateUserInfo ");
        if (getActivity() == null) {
            return;
        }
        if (isDetached()) {
            return;
        }
        // Without its view there is nothing to fill; onResume redraws when the view is back.
        if (getView() == null) {
            return;
        }
        // Refills from the stored profile and refetches coins; the identity entry waits for the
        // next onResume.
        initUI();
        coin_my_info();
    }

    /**
     * Created on the first verification error and reused after that, so repeated errors never
     * stack dialogs.
     */
    private Dialog identityDialog;

    private void IsIdentity() {

        // The loading dialog closes at the start of both callbacks, so it does not outlive the
        // request.
        LoadingDialogUtil.getInstance().showLoadingDialog(getActivity());
        OkGo.<LzyResponse<CommonBean>>post(ApiEndpoints.CHECK_IDENTITY).tag(this).execute(new JsonCallback<LzyResponse<CommonBean>>() {
            @Override
            public void onError(Response<LzyResponse<CommonBean>> response) {
                LoadingDialogUtil.getInstance().closeCallMsgDialog();
                // Stops if the fragment is no longer added, because startActivity and the dialog
                // need a host activity.
                if (!isAdded()) {
                    return;
                }
                // Only server errors with code 400005 or 400006 end in the identity dialog; any
                // other failure, including one with no exception at all, still opens charge
                // settings, just as success does.
                if (response == null || response.getException() == null) {
                    toChargeActivity();
                    return;
                }
                if (response.getException() instanceof MyServerException) {
                    MyServerException exception = (MyServerException) response.getException();
                    if (exception != null) {
                        a.d("  onError  code =" + response.code());
                        switch (exception.getCode()) {
                            case 400005:
                            case 400006:
                                showIdentityDialog();
                                break;
                            default:
                                toChargeActivity();
                                break;
                        }
                    } else {
                        toChargeActivity();
                    }
                } else {
                    toChargeActivity();
                }
            }

            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                LoadingDialogUtil.getInstance().closeCallMsgDialog();
                if (isDetached()) {
                    return;
                }
                toChargeActivity();
            }
        });
    }

    private void showIdentityDialog() {
        // The first call creates and shows the dialog; later calls show the same instance again
        // only if it is not already visible.
        if (identityDialog == null) {
            identityDialog = new IdentityDialog(getActivity());
            identityDialog.show();
        } else {
            if (!identityDialog.isShowing()) {
                identityDialog.show();
            }
        }
    }

    private void toChargeActivity() {
        startActivity(new Intent(mActivity, ChargeSettingActivity.class));
    }

    @Override
    public void update(Observable observable, Object data) {
        // Ignores notifications once the activity is gone, finishing or destroyed.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (data == null) {
            return;
        }
        if (data instanceof EventBean) {
            EventBean eventBean = (EventBean) data;
            // Payment success, a coin change and the end of a call all lead to the same balance
            // refresh; any other EventBean, and any data that is not an EventBean, is ignored.
            if (eventBean.isPay_success() || eventBean.isMsg_user_coin_change()) {
                coin_my_info();
            } else if (eventBean.isMsg_call_over()) {
                coin_my_info();
            }
        }

    }

    private void coin_my_info() {

        OkGo.<LzyResponse<CoinBean>>post(ApiEndpoints.COIN_MY_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this).execute(new JsonCallback<LzyResponse<CoinBean>>() {

            @Override
            public void onError(Response<LzyResponse<CoinBean>> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                // Both the activity and the view are checked because the reply can arrive after
                // the user has left the page.
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                if (isDetached() || getView() == null) {
                    return;
                }
                // Example: a total_coin of 120 shows as "120金币"; a null data body leaves the old
                // text in place.
                CoinBean body = response.body().data;
                if (body == null) {
                    return;
                }
                tvAccountValue.setText(body.getTotal_coin() + "金币");
            }

        });
    }
}
