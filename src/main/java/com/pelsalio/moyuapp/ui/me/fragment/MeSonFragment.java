/*
 * Drives the personal-profile tab: it shows the stored profile, the coin balance and a daily-task
 * badge, and sends each tap to the screen behind that entry. The profile is read from Shareds on
 * every onResume and passed through dataToView, while the coin balance and notice counts are
 * fetched over OkGo and written into the bound views from the callbacks. Two channels feed the
 * fragment, the MessageEvent observable and the EventBus. Both are registered in initView and init
 * and released in onDestroy. Their events lead to a coin or notice refetch, or to a re-check of
 * the fee and identity entries.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseFragment;
import com.pelsalio.moyuapp.base.api.ApiEndpoints;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.bean.me.CoinBean;
import com.pelsalio.moyuapp.bean.message.EventBean;
import com.pelsalio.moyuapp.bean.message.NoticeBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.dialog.IdentityDialog;
import com.pelsalio.moyuapp.event.UndateUserInfoEvent;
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
import com.pelsalio.moyuapp.ui.me.activity.SkillActivity;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.ui.redPack.EveryRedPackActivity;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.LoadingDialogUtil;
import com.pelsalio.moyuapp.utils.SerSessionUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.UmEvent;

import f.m.b.a;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements java.util.Observer so that MessageEvent can push EventBean objects into update,
 * alongside the EventBus subscriber methods further down.
 */
public class MeSonFragment extends BaseFragment implements Observer {
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_haoqi)
    TextView tv_haoqi;
    @BindView(R.id.tv_meili)
    TextView tv_meili;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_visitor)
    TextView tv_visitor;
    @BindView(R.id.tv_zhanghu_value)
    TextView tv_zhanghu_value;
    @BindView(R.id.tv_chongzhi_value)
    TextView tv_chongzhi_value;
    @BindView(R.id.tv_yuying)
    TextView tv_yuying;
    @BindView(R.id.iv_off_or_on)
    ImageView iv_off_or_on;
    @BindView(R.id.tv_setting)
    TextView tv_setting;
    @BindView(R.id.tv_get_help)
    TextView tv_get_help;
    @BindView(R.id.iv_zhanghu)
    ImageView iv_zhanghu;
    @BindView(R.id.iv_chongzhi)
    ImageView iv_chongzhi;
    @BindView(R.id.layout_task)
    RelativeLayout layout_task;
    @BindView(R.id.tv_jineng)
    TextView tv_jineng;
    @BindView(R.id.tv_face)
    TextView tvFace;
    @BindView(R.id.tv_shoufei)
    TextView tv_shoufei;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    @BindView(R.id.tv_yaoqing)
    TextView tv_yaoqing;
    @BindView(R.id.tv_task_count)
    TextView tv_task_count;
    @BindView(R.id.layout_head)
    ConstraintLayout layout_head;



    /**
     * Last profile handed to dataToView, possibly null. The call switch reads its call_permit, and
     * user_call_permit writes the accepted value back so the next tap toggles the other way.
     */
    LoginBean.UserInfoBean userInfoBean;


    @BindView(R.id.tv_identity_note)
    TextView tvIdentityNote;

    @BindView(R.id.tv_identity_open)
    TextView tvIdentityOpen;

    @BindView(R.id.ll_identity_open)
    LinearLayout llIdentityOpen;

    /**
     * Created on first use by showIdentityDialog and reused afterwards, so repeated rejections
     * re-show one dialog instead of stacking new ones.
     */
    private Dialog identityDialog;

    @Override
    public View initView() {
        // Registered before the view exists and unregistered in onDestroy. EventBus refuses to
        // register a class without @Subscribe methods, which onEvent and undateUserInfo supply.
        EventBus.getDefault().register(this);
        // Inflated without a parent, so the root's layout_ attributes in fragment_me_son are not
        // applied against any container here.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_me_son, null);
    }

    @Override
    public void init() {
        // Paired with deleteObserver in onDestroy; from here on, update receives the pay, coin,
        // call and notice events.
        MessageEvent.getInstance().addObserver(this);
        // Balance is fetched once here, then again from update and onEvent whenever an event may
        // have changed it.
        coin_my_info();

        iv_off_or_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a call_permit of 1 counts as on. Any other value makes the tap request 1.
                // Without a stored profile the tap does nothing.
                if (userInfoBean == null) return;
                if (userInfoBean.getCall_permit() == 1) {
                    user_call_permit(0);
                } else {
                    user_call_permit(1);
                }
            }
        });

        tv_get_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SerSessionUtils.startServiceSeeeion();
            }
        });

        layout_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen for the logged-in user's own id, read from Shareds at
                // tap time rather than from userInfoBean.
                UserDetailNewActivity.toActivity(mActivity, Shareds.getInstance().getUserId());
                UmEvent.onEventObject("me_edit", "我的-编辑资料", "编辑资料");
            }
        });

        iv_zhanghu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyNewAccountActivity.toActivity();
                UmEvent.onEventObject("me_account", "我的-账户", "账户");
            }
        });

        iv_chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, TopUpMoneyActivity.class);
                startActivity(intent);
                UmEvent.onEventObject("me_pay", "我的-充值", "充值");
            }
        });

        tv_fans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, MyFansActivity.class);
                startActivity(intent);
                UmEvent.onEventObject("me_fans", "我的-粉丝", "粉丝");
            }
        });
        tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, MyAttentionActivity.class);
                startActivity(intent);
                UmEvent.onEventObject("me_followers", "我的-关注", "关注");
            }
        });
        tv_visitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, MyVisitorActivity.class);
                startActivity(intent);
                UmEvent.onEventObject("me_visitors", "我的-访客", "访客");
            }
        });

        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, SettingActivity.class);
                startActivity(intent);
            }
        });
        tv_jineng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, SkillActivity.class);
                startActivity(intent);
                UmEvent.onEventObject("me_talentskills", "我的-达人技能", "达人技能");
            }
        });

        tvFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtils.isFastClick() returns false the tap is dropped; only a true
                // result opens the face settings.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                FaceSettingActivity.toActivity(mActivity);
            }
        });

        tv_shoufei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Charge settings are not opened directly. IsIdentity asks the server first and
                // opens either them or the identity dialog, depending on the reply.
                IsIdentity();
                UmEvent.onEventObject("me_feessettings", "我的-收费设置", "收费设置");
            }
        });

        tv_yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a stored profile the tap does nothing.
                if (Shareds.getInstance().getMyInfo() == null) return;
                Intent intent = new Intent(mActivity, CommonWebViewActivity.class);
                // Link comes from the stored profile at tap time, so a profile refreshed elsewhere
                // is picked up without reloading this screen.
                intent.putExtra("url", Shareds.getInstance().getMyInfo().getInvite_link());
                intent.putExtra("title", "邀请有奖");
                startActivity(intent);
                UmEvent.onEventObject("me_Invitation", "我的-邀请有奖", "邀请有奖");
            }
        });


        layout_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EveryRedPackActivity.toActivity();
                // Badge is hidden at once, without waiting for the server; the next getNotice_new
                // result shows it again if daily_task is still above zero.
                tv_task_count.setVisibility(View.GONE);
                UmEvent.onEventObject("me_daily_reward", "每日有奖", "每日有奖");
            }
        });


        // Runs here and again in onResume, so the fee entry matches the stored gender from the
        // first display.
        initUI();

        // Fills the task badge now; update calls it again when a new-notice event arrives.
        getNotice_new();
    }

    /**
     * Posts to COIN_MY_INFO with caching off, so a stale balance is never shown. Example: a
     * total_coin of 120 displays as "120金币". The request is tagged with this fragment, which OkGo
     * uses as its cancel key.
     */
    private void coin_my_info() {
        OkGo.<LzyResponse<CoinBean>>post(ApiEndpoints.COIN_MY_INFO).cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        CoinBean coinBean = response.body().data;
                        // getView() is checked because the reply can arrive after the view is
                        // gone. A null data body leaves the previous balance on screen.
                        if (coinBean == null || getView() == null) return;
                        tv_zhanghu_value.setText(coinBean.getTotal_coin() + "金币");
                    }
                });
    }

    /**
     * Stores the profile even when it is null, which also makes the call-switch tap a no-op; the
     * views are filled only for a non-null profile. The counts are concatenated with an empty
     * string so that setText receives text and not a number.
     */
    private void dataToView(LoginBean.UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
        if (userInfoBean == null) {
            return;
        }
        ImageLoadeUtils.loadImage(userInfoBean.getAvatar(), iv_head);
        tv_nickname.setText(userInfoBean.getNick_name());
        tv_id.setText("ID: " + userInfoBean.getUser_profile_id());
        tv_haoqi.setText("豪气值 " + userInfoBean.getRich_value());
        tv_meili.setText("魅力值 " + userInfoBean.getCharm_value());
        tv_attention.setText(userInfoBean.getFollow_num() + "");
        tv_fans.setText(userInfoBean.getFans_num() + "");
        tv_visitor.setText(userInfoBean.getVisit_num() + "");
        // Only 1 shows the on icon. 0 and any other value show off, which matches the toggle rule
        // in init.
        if (userInfoBean.getCall_permit() == 1) {
            //说明有权限
            iv_off_or_on.setImageResource(R.mipmap.yuying_on);
        } else {
            iv_off_or_on.setImageResource(R.mipmap.yuying_off);
        }
    }

    /**
     * Sends op=permit to USER_CALL_PERMIT. The icon and the stored flag change only in onSuccess,
     * so a failed request leaves the switch as it was. Example: with call_permit 1, a tap sends
     * op=0 and, on success, shows yuying_off and stores 0.
     */
    private void user_call_permit(int permit) {
        HttpParams params = new HttpParams();
        params.put("op", permit);
        OkGo.<LzyResponse<CommonBean>>post(ApiEndpoints.USER_CALL_PERMIT)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        if (permit == 1) {
                            iv_off_or_on.setImageResource(R.mipmap.yuying_on);
                        } else {
                            iv_off_or_on.setImageResource(R.mipmap.yuying_off);
                        }
                        userInfoBean.setCall_permit(permit);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Ends both registrations made in initView and init. Otherwise the MessageEvent singleton and
     * the default EventBus would keep referencing the destroyed fragment and keep calling into it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageEvent.getInstance().deleteObserver(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only eventbean.EventBean objects from MessageEvent are handled here; the
        // message.EventBean used by the EventBus is a separate class. The flags are tested in
        // order and the first true one wins. For example, an event marked both as a coin change
        // and as a new notice only refetches coins.
        if (arg != null && arg instanceof com.pelsalio.moyuapp.eventbean.EventBean) {
            com.pelsalio.moyuapp.eventbean.EventBean eventBean = (com.pelsalio.moyuapp.eventbean.EventBean) arg;
            if(eventBean.isPay_success() || eventBean.isMsg_user_coin_change()){
                coin_my_info();
            }else if(eventBean.isMsg_call_over()){
                coin_my_info();
            }else if(eventBean.isMsg_keep_waiting()){
                // Swaps the skill entry for the fee entry. A later initUI call, from onResume or
                // undateUserInfo, hides the fee entry again if the stored gender is not 0.
                tv_jineng.setVisibility(View.GONE);
                tv_shoufei.setVisibility(View.VISIBLE);
            }else if(eventBean.isMsg_new_notice()){
                getNotice_new();
            }

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-reads Shareds each time the screen returns, so edits made in other activities show
        // up. initUI and getIdentityData then read the same stored profile.
        dataToView(Shareds.getInstance().getMyInfo());
        initUI();
        getIdentityData();
    }

    /**
     * Shows the identity entry with the center label and picks its click target. Gender 0 with
     * role 2 opens the identity center and logs an event. Gender 0 with any other role opens the
     * ID-card screen. Any other gender opens the identity center. The listener is replaced on each
     * call, so the latest stored profile decides.
     */
    private void getIdentityData() {
        LoginBean.UserInfoBean userInfo = Shareds.getInstance().getMyInfo();
        a.d(" getIdentityData  ");
        // With no profile or no host activity it returns before touching the views, and the entry
        // keeps whatever visibility and listener it had before.
        if (userInfo == null || isDetached() || getActivity() == null) return;
        a.d(" getIdentityData  = " + userInfo.getGender() + "");
        llIdentityOpen.setVisibility(View.VISIBLE);
        tvIdentityOpen.setText("认证中心");
        if (userInfo.getGender() == 0) {
            if (userInfo.getRole() == 2) {
                llIdentityOpen.setOnClickListener(view -> {
                    toIdentiyCenterActivity();
                    UmEvent.onEventObject("me_iden_center", "我的-认证中心", "认证中心");
                });
            } else {
                llIdentityOpen.setOnClickListener(view ->
                        startActivity(new Intent(getActivity(), IdentityCardActivity.class)));
            }
        } else {
            llIdentityOpen.setOnClickListener(view -> toIdentiyCenterActivity());
        }
    }

    /**
     * Fee entry is visible only for a stored profile with gender 0; a missing profile or any other
     * gender hides it.
     */
    private void initUI() {
        if (isDetached()) return;
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0){
            tv_shoufei.setVisibility(View.VISIBLE);
        }else {
            tv_shoufei.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the dialog once with the current activity, and later only re-shows it when it is not
     * already visible.
     */
    private void showIdentityDialog() {
        if (identityDialog == null) {
            identityDialog = new IdentityDialog(getActivity());
            identityDialog.show();
        } else if (!identityDialog.isShowing()) {
            identityDialog.show();
        }
    }

    private void toIdentiyCenterActivity() {
        startActivity(new Intent(getActivity(), IdentityCenterActivity.class));
    }

    private void toChargeActivity() {
        startActivity(new Intent(mActivity, ChargeSettingActivity.class));
    }

    /**
     * Shows a loading dialog, posts to IS_IDENTITY and closes the loading dialog in both
     * callbacks. Success opens charge settings. On error, only a MyServerException with code
     * 400005 or 400006 shows the identity dialog. Any other code, an exception of another type, or
     * no exception at all opens charge settings too.
     */
    private void IsIdentity() {
        LoadingDialogUtil.getInstance().showLoadingDialog(getActivity());
        OkGo.<LzyResponse<CommonBean>>post(ApiEndpoints.IS_IDENTITY)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                        if (isDetached()) return;
                        toChargeActivity();
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        LoadingDialogUtil.getInstance().closeCallMsgDialog();
                        // isAdded is false once the fragment has left its activity, and both
                        // outcomes below need an attached activity to show a dialog or start a
                        // screen.
                        if (!isAdded()) return;
                        MyServerException exception;
                        if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                            exception = (MyServerException) response.getException();
                        } else {
                            toChargeActivity();
                            return;
                        }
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
                    }
                });
    }

    /**
     * Both codes lead to the same coin refetch, and any other code is ignored. The String switch
     * compares codes with equals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean msgBean) {
        String code = msgBean.getCode();
        switch (code) {
            case "refresh_message":
                coin_my_info();
                break;
            case "refresh_coin":
                coin_my_info();
                break;
        }
    }

    /**
     * Runs when another part of the app posts UndateUserInfoEvent. It re-checks the fee entry and
     * the identity click target from Shareds but leaves the header fields alone; those are
     * refreshed in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void undateUserInfo(UndateUserInfoEvent eventData) {
        a.d(" undateUserInfo ");
        if (getActivity() == null || isDetached() || getView() == null) return;
        initUI();
        getIdentityData();
    }

    /**
     * Posts to APPLY_CHECK and ignores the reply; neither callback changes any state in this
     * fragment.
     */
    private void apply_check() {
        OkGo.<LzyResponse<CommonBean>>post(ApiEndpoints.APPLY_CHECK)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {

                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Fetches the notice summary with caching off and stores it on the MyApplication singleton. It
     * then sets the task badge: a daily_task of 3 shows "3", while 0 or a negative value hides it.
     * A null data body leaves both the stored notice and the badge unchanged.
     */
    public void getNotice_new() {
        OkGo.<LzyResponse<NoticeBean>>post(ApiEndpoints.NOTICE_NEW).cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<NoticeBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<NoticeBean>> response) {
                        if (response.body().data != null) {
                            MyApplication.getInstance().setNoticeBean(response.body().data);
                            int daily_task = response.body().data.getDaily_task();
                            if(daily_task > 0){
                                tv_task_count.setVisibility(View.VISIBLE);
                                // Concatenating with an empty string turns the count into text, so
                                // setText does not take the int as a resource id.
                                tv_task_count.setText("" + daily_task);
                            }else{
                                tv_task_count.setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<NoticeBean>> response) {
                        super.onError(response);
                    }
                });
    }

}
