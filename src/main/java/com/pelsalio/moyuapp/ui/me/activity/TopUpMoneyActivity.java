/*
 * Implements the coin recharge screen. It loads recharge packages and payment channels (cached
 * copy first, then the network) and the current coin balance, then lets the user pick a package
 * and a channel. The pay button posts an order, and the server's reply picks the route: the Alipay
 * SDK on a worker thread whose result comes back through mHandler, a WeChat PayReq, or the cashier
 * library, which then opens a WeChat mini program or Alipay. payMode is shared state: the server's
 * default channel and user taps set it, and order creation and routing read it. The activity
 * observes the MessageEvent singleton between init and onDestroy so a payment-success event can
 * close it or refresh the balance.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiEndpoints;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.bean.me.CoinBean;
import com.pelsalio.moyuapp.bean.me.PayParameterBean;
import com.pelsalio.moyuapp.bean.me.PayResultBean;
import com.pelsalio.moyuapp.bean.me.SubjectsBean;
import com.pelsalio.moyuapp.bean.me.ZhiFuBaoPayResult;
import com.pelsalio.moyuapp.bean.me.ZhiFuBaoPayResultInfo;
import com.pelsalio.moyuapp.bean.pay.PayTypeBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.ui.me.adapter.TopUpMoneyAdapter;
import com.pelsalio.moyuapp.ui.pay.adapter.PayTypeAdapter;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.pelsalio.moyuapp.utils.OpenInstallUtils;
import com.pelsalio.moyuapp.utils.StatusBarUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pay.paytypelibrary.base.OnPayResultListener;
import com.pay.paytypelibrary.base.OrderInfo;
import com.pay.paytypelibrary.base.PayUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import f.m.b.a;

import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer so the MessageEvent singleton can deliver payment events to update().
 */
public class TopUpMoneyActivity extends BaseActivity implements Observer {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rv_pay_type)
    RecyclerView mRvPayType;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_money_value)
    TextView tv_money_value;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    private GridLayoutManager gridLayoutManager;
    private TopUpMoneyAdapter mAdapter;
    private IWXAPI msgApi;
    @BindView(R.id.v_pay)
    SuperTextView v_pay;
    @BindView(R.id.stvprice)
    SuperTextView stvprice;
    @BindView(R.id.tv_pay_value)
    TextView tv_pay_value;
    @BindView(R.id.tv_pay_agreement)
    TextView tvAgreeMent;
    private PayTypeAdapter mPayTypeAdapter;
    /**
     * Tag on the message that carries the Alipay result from the worker thread to mHandler;
     * handleMessage ignores any other value.
     */
    private final int SDK_PAY_FLAG = 1;
    /**
     * Value of the "from" intent extra; update() only checks whether it is empty, finishing on
     * payment success when empty and reloading the balance otherwise.
     */
    private String from;
    /**
     * Sent as pay_channel; starts as "wechat" and is overwritten by the server's selected channel
     * and by taps. Only "alipay" and "wechat" are compared: when payFrom is 0, any non-"alipay"
     * value takes the WeChat branch, and in the cashier path any non-"wechat" value takes the
     * Alipay branch.
     */
    private String payMode = "wechat";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_up_money;
    }

    @Override
    protected void init() {
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        from = getIntent().getStringExtra("from");
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(gridLayoutManager);
        mAdapter = new TopUpMoneyAdapter(mContext);
        // Must run before payChannelList, because that callback fills mPayTypeAdapter only when it
        // is non-null.
        initPayType();
        mAdapter.setTopUpMoneyClickLis(new TopUpMoneyAdapter.TopUpMoneyClickListener() {
            @Override
            public void onItemClick(SubjectsBean.ListBean listBean) {
                // Shows the tapped package's rmb price in the pay total; concatenation with ""
                // turns the number into text.
                tv_pay_value.setText(listBean.getRmb() + "");
            }
        });

        rv_list.setAdapter(mAdapter);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        msgApi = WXAPIFactory.createWXAPI(mContext, null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts the button in its ready look: full alpha and the "确认充值" label.
        setRechargeState(true);
        v_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When canClickTrigger() returns false, the tap is dropped: no order request and
                // no tracking events.
                if (!canClickTrigger()) return;
                // Dims the button until createOrder restores it, either on its early return or in
                // the request callbacks.
                setRechargeState(false);
                createOrder();
                OpenInstallUtils.reportPoint("me_pay_c");
                UmEvent.onEventObject(UmEvent.PAY_BUTTION, UmEvent.RECHARGE_ACTIVITY_NAME, UmEvent.PAY_BUTTION_NAME);
            }
        });
        // Empty handler; payChannelList replaces it when the server returns a non-empty protocol
        // URL, otherwise tapping the agreement does nothing.
        tvAgreeMent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Paired with deleteObserver in onDestroy; an Observable keeps references to its
        // observers, so skipping removal would keep delivering events to a destroyed activity.
        MessageEvent.getInstance().addObserver(this);
        // Both requests start at once and their callbacks may arrive in either order; they touch
        // separate views.
        payChannelList();
        myAccountInfo();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageEvent.getInstance().deleteObserver(this);
    }

    private void initPayType() {
        mPayTypeAdapter = new PayTypeAdapter(mContext);
        mRvPayType.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRvPayType.setAdapter(mPayTypeAdapter);
        // A tap only changes payMode, and the next createOrder sends the new channel.
        mPayTypeAdapter.setOnItemClickListener(payTypeBean -> {
            payMode = payTypeBean.getChannel();
        });
    }

    /**
     * Posts the selected package's coin, price and subject id with the current payMode. With no
     * adapter or no selected package it only re-enables the button.
     */
    private void createOrder() {
        if (mAdapter == null || mAdapter.getSelectData() == null) {
            setRechargeState(true);
            return;
        }
        OkGo.<LzyResponse<PayParameterBean>>post(ApiEndpoints.CREATE_ORDER)
                .params("recharge_coin", mAdapter.getSelectData().getCoin())
                .params("pay_money", mAdapter.getSelectData().getRmb())
                .params("pay_channel", payMode)
                .params("subject_id", mAdapter.getSelectData().getSubject_id())
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PayParameterBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<PayParameterBean>> response) {
                        super.onError(response);
                        setRechargeState(true);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<PayParameterBean>> response) {
                        // A reply that arrives after the screen is closing is dropped, so no
                        // payment UI opens over a finished activity.
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        // Re-enables the button before the body checks, so an empty reply still
                        // leaves it usable.
                        setRechargeState(true);
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        a.d(" onSuccess ");
                        // payFrom 0 means the reply holds direct SDK parameters. Any other value
                        // sends pay_info through the cashier library instead.
                        if (response.body().data.getPayFrom() == 0) {
                            // The branch follows the local payMode, not any field in the reply.
                            if(payMode.equals("alipay")){
                                if(TextUtils.isEmpty(response.body().data.getAlipayInfo())){
                                    ToastUtil.showToast("获取订单信息失败,请重试~");
                                    return;
                                }
                                toAliPay(response.body().data.getAlipayInfo());
                            }else {
                                toWeChatPay(response.body().data.getWechatInfo());
                            }
                        } else {
                            if(response.body().data.getPay_info() == null){
                                ToastUtil.showToast("支付信息为空");
                                return;
                            }
                            // pay_info is serialized back to a JSON string because
                            // CashierPaySingle takes it as a string.
                            String strInfo = new Gson().toJson(response.body().data.getPay_info());
                            PayUtil.CashierPaySingle(TopUpMoneyActivity.this, strInfo, new OnPayResultListener() {
                                @Override
                                public void onError(String retMsg) {
                                    a.d(" retMsg = " + retMsg);
                                    ToastUtil.showToast(retMsg);
                                }

                                @Override
                                public void onSuccess(OrderInfo payResult) {
                                    // The cashier result again follows payMode: "wechat" opens the
                                    // mini program, and anything else hands the result's
                                    // toString() text to toAliPay.
                                    if (payMode.equals("wechat")) {
                                        startWeChatPay(payResult);
                                    } else {
                                        toAliPay(payResult.toString());
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Only changes look and text. For example, true gives alpha 1.0 and "确认充值", and false gives
     * 0.5 and "支付中". The button stays clickable while dimmed. Does nothing while v_pay is null.
     */
    public void setRechargeState(boolean state) {
        if (v_pay == null)
            return;
        if (state) {
            v_pay.setAlpha(1.0f);
            v_pay.setText("确认充值");
        } else {
            v_pay.setAlpha(0.5f);
            v_pay.setText("支付中");
        }
    }

    /**
     * Fetches the balance uncached and shows total_coin. Runs from init and again from update()
     * after a payment succeeds when "from" is set.
     */
    private void myAccountInfo() {
        OkGo.<LzyResponse<CoinBean>>post(ApiEndpoints.MY_ACCOUNT_INFO)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        tv_money_value.setText(response.body().data.getTotal_coin() + "");
                    }
                });
    }

    /**
     * 获取充值档位和支付方式
     */
    private void payChannelList() {
        // FIRST_CACHE_THEN_REQUEST under the key "coin_subjects" can deliver twice: onCacheSuccess
        // forwards to onSuccess, so the cached data renders first and the network reply then
        // re-renders through the same code.
        OkGo.<LzyResponse<SubjectsBean>>post(ApiEndpoints.COIN_SUBJECTS)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).cacheKey("coin_subjects")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SubjectsBean>>() {
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<SubjectsBean>> response) {
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<SubjectsBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<SubjectsBean>> response) {
                        // The guard covers both the cached and the network delivery.
                        if (isFinishing() || isDestroyed() || mContext == null) {
                            return;
                        }
                        a.d(" coin_subjects onSuccess ");
                        List<SubjectsBean.ListBean> list = response.body().data.getList();
                        if (!TextUtils.isEmpty(response.body().data.getTip())) {
                            tv_hint.setText(response.body().data.getTip());
                            tv_hint.setVisibility(View.VISIBLE);
                        } else {
                            tv_hint.setVisibility(View.GONE);
                        }
                        // The first package is marked selected and its price shown. An empty or
                        // missing list leaves the previous items and price in place.
                        if (list != null && list.size() > 0) {
                            tv_pay_value.setText(list.get(0).getRmb() + "");
                            list.get(0).setIsSelect(1);
                            mAdapter.updateItems(list);
                        }
                        if (response.body().data.getPay_channel() != null) {
                            List<PayTypeBean> pay_channel = response.body().data.getPay_channel();
                            // The loop has no break, so when several channels have selected == 1
                            // the last one wins. When none does, payMode keeps its current value.
                            for (PayTypeBean payTypeBean : pay_channel) {
                                if (payTypeBean.getSelected() == 1) {
                                    payMode = payTypeBean.getChannel();
                                    a.d(" payMode =  " + payMode);
                                }
                            }
                            if (mPayTypeAdapter != null) {
                                mPayTypeAdapter.updateItems(pay_channel);
                            }
                        }
                        if (!TextUtils.isEmpty(response.body().data.getProtocol())) {
                            // The lambda captures this response, so the listener set by the latest
                            // reply with a protocol URL opens that URL in CommonWebViewActivity.
                            tvAgreeMent.setOnClickListener(v -> {
                                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                                intent.putExtra("url", response.body().data.getProtocol());
                                startActivity(intent);
                            });
                        }
                    }
                });
    }


    /**
     * Receives the Map that payV2 returns on the worker thread. Statuses "6001" and "6002" only
     * show a toast; every other status, including an empty one, takes the success path.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                ZhiFuBaoPayResult payResult = new ZhiFuBaoPayResult((Map<String, String>) msg.obj);

                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();

                // The equals call only runs on a non-empty status; for example "6001" shows the
                // cancel toast, logs the cancel event and stops.
                if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6001")) {
                    ToastUtil.showToast("您已取消支付");
                    //取消交易
                    UmEvent.onEventObject("me_pay_f", "取消支付", "取消支付");
                    return;
                }

                if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6002")) {
                    ToastUtil.showToast("网络连接出错");
                    return;
                }

                // 其余状态按支付成功处理，并向服务端确认订单
                Gson gson = new Gson();
                // The server is asked to confirm only when the parsed result holds the trade
                // response object with its out_trade_no. The success event at the end is logged
                // either way.
                ZhiFuBaoPayResultInfo zhiFuBaoPayResultInfo = gson.fromJson(resultInfo, ZhiFuBaoPayResultInfo.class);
                if (zhiFuBaoPayResultInfo != null) {
                    if (zhiFuBaoPayResultInfo.getAlipay_trade_app_pay_response() != null) {
                        aliPayCallBack(zhiFuBaoPayResultInfo.getAlipay_trade_app_pay_response().getOut_trade_no());
                    }
                }
                UmEvent.onEventObject("me_pay_s", "支付成功", "支付成功");
            }

        }
    };


    /**
     * Asks the server to confirm the order. Status 1 opens ZhiFuBaoPayResultActivity with
     * pay_money. Otherwise it shows status_desc, or "支付失败" when data is null. Both branches finish
     * this activity.
     */
    private void aliPayCallBack(String out_trade_no) {
        OkGo.<LzyResponse<PayResultBean>>post(ApiEndpoints.ALIPAY_CALLBACK)
                .params("out_trade_no", out_trade_no)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PayResultBean>>() {


                    @Override
                    public void onError(Response<LzyResponse<PayResultBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<PayResultBean>> response) {
                        if (response.body().data != null && response.body().data.getStatus() == 1) {
                            Intent intent = new Intent(mContext, ZhiFuBaoPayResultActivity.class);
                            intent.putExtra("money", response.body().data.getPay_money());
                            startActivity(intent);
                            TopUpMoneyActivity.this.finish();
                        } else {
                            if(response.body().data == null){
                                ToastUtil.showToast("支付失败");
                            }else {
                                ToastUtil.showToast(response.body().data.getStatus_desc());
                            }
                            TopUpMoneyActivity.this.finish();
                        }
                    }
                });
    }

    /**
     * An empty order string only shows a toast.
     */
    public void toAliPay(String data) {
        if (TextUtils.isEmpty(data)) {
            ToastUtil.showToast("获取订单号失败，请重试");
            return;
        }

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 runs on the worker thread and its result map is posted to mHandler, so the
                // toasts and the follow-up request start from the handler.
                Map<String, String> result = new PayTask(TopUpMoneyActivity.this).payV2(data, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the server's WeChat fields into a PayReq and sends it through msgApi, registered in
     * init. A null bean only shows a toast.
     */
    public void toWeChatPay(PayParameterBean.WeChatBean weChatBean) {
        if (weChatBean == null) {
            ToastUtil.showToast("获取订单信息失败，请重试");
            return;
        }
        PayReq request = new PayReq();
        request.appId = weChatBean.getAppid();
        request.partnerId = weChatBean.getPartnerid();
        request.prepayId = weChatBean.getPrepayid();
        request.packageValue = weChatBean.getPackageX();
        request.nonceStr = weChatBean.getNoncestr();
        // PayReq.timeStamp is a String, so the numeric timestamp is concatenated into text.
        request.timeStamp = weChatBean.getTimestamp() + "";
        request.sign = weChatBean.getSign();
        msgApi.sendReq(request);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Ignores every argument that is not an EventBean, null included.
        if (arg == null || !(arg instanceof EventBean)) {
            return;
        }
        //支付成功，更新数据
        if (((EventBean) arg).isPay_success()) {
            // Opened without "from": the screen closes on payment success. Opened with it: the
            // screen stays and reloads the balance.
            if (TextUtils.isEmpty(from)) {
                finish();
            } else {
                myAccountInfo();
            }
        }
    }

    /**
     * Creates and registers its own IWXAPI with the app id from the cashier result, not msgApi.
     * The path is pathUrl with "token_id=" and the token appended directly, so pathUrl must
     * already end in "?" or "&"; for example "pages/pay?" and token "abc" give
     * "pages/pay?token_id=abc".
     */
    public void startWeChatPay(OrderInfo payResult) {
        String appId = payResult.getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
        api.registerApp(appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = payResult.getGhOriId();  // 填小程序原始id
        req.path = payResult.getPathUrl() + "token_id=" + payResult.getTokenId();  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // 可选打开 开发版，体验版和正式版
        req.miniprogramType = Integer.parseInt(payResult.getMiniProgramType());
        api.sendReq(req);
    }
}
