/*
 * Builds TopUpMoneyActivity against the backend, usually through open(null), and presses the pay
 * button through pay(). Outcomes are checked in the orders list of the backend state, in toasts,
 * in the balance and in recorded intents. Each test edits the backend state (tiers, channels,
 * coins) before opening, because the screen loads them on start. The result handed back for Alipay
 * is queued per test with PayTask.answerNext, and setUp clears it.
 */
package com.pelsalio.moyuapp.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.TestSupport;
import com.pelsalio.moyuapp.base.api.ApiEndpoints;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.ui.entrance.SplashActivity;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.ui.me.activity.ZhiFuBaoPayResultActivity;
import com.pelsalio.moyuapp.ui.web.CommonWebViewActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.PayRoutes;

/** Jobs 10-11: the top-up screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TopUpMoneyTest {
    private ActivityController<TopUpMoneyActivity> controller;
    private TopUpMoneyActivity screen;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.loginAsSeedUser();
        // Clears any result queued by an earlier test.
        PayTask.answerNext(null);
    }

    @After
    public void tearDown() {
        // The guard skips teardown when no screen was built. In the pay-success test it tears down
        // the second screen, since the first is destroyed inside the test.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void job10_tiersChannelsAndBalanceFromMeTab() {
        ActivityController<SplashActivity> host = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = host.get();
        splash.findViewById(R.id.tab_me).performClick();
        // Six hundred ms of clock time lets the me tab show before the top-up entry is tapped.
        idle(600);
        splash.findViewById(R.id.iv_chongzhi).performClick();
        open(shadowOf(splash).getNextStartedActivity());
        // The host is destroyed after its intent is captured, so only the top-up screen stays
        // alive.
        host.pause().stop().destroy();
        assertEquals("120", text(R.id.tv_money_value));
        // The first tier and the first channel start selected, with price 6; selecting the second
        // tier changes the price to 30 and moves the selection.
        assertEquals("6", text(R.id.tv_pay_value));
        assertEquals(BackendServer.state().root().get("subject_tip").getAsString(), text(R.id.tv_hint));
        assertTrue(cell(R.id.rv_list, 0).isSelected());
        assertTrue(cell(R.id.rv_pay_type, 0).isSelected());

        cell(R.id.rv_list, 1).performClick();
        idle(100);
        assertEquals("30", text(R.id.tv_pay_value));
        assertFalse(cell(R.id.rv_list, 0).isSelected());
        assertTrue(cell(R.id.rv_list, 1).isSelected());

        screen.findViewById(R.id.tv_pay_agreement).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The agreement opens the web screen with HOST plus h5/pay_protocol, and that page must
        // load the same url.
        assertEquals(ApiEndpoints.HOST + "h5/pay_protocol", web.getStringExtra("url"));
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, web).setup().get();
        assertEquals(web.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        cell(R.id.rv_pay_type, 1).performClick();
        pay();
        TestSupport.waitFor(() -> lastOrder() != null);
        assertEquals("wechat", lastOrder().get("channel").getAsString());
        // The second channel and the second tier must reach the backend as channel wechat and
        // subject_id 2.
        assertEquals(2, lastOrder().get("subject_id").getAsInt());
    }

    @Test
    public void job11_alipayCancelledKeepsScreenUsable() {
        open(null);
        pay();
        TestSupport.waitFor(() -> "您已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        // The server selects alipay, over the screen's default of wechat.
        assertEquals("alipay", lastOrder().get("channel").getAsString());
        // After the cancelled payment the order stays at status 0. The pay button must show its
        // label again, be fully opaque and leave the screen open.
        assertEquals(0, lastOrder().get("status").getAsInt());
        assertEquals("确认充值", text(R.id.v_pay));
        assertEquals(1f, screen.findViewById(R.id.v_pay).getAlpha(), 0f);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void serverSelectedWechatSendsPayReqToWeChat() throws Exception {
        select("wechat");
        open(null);
        // No WeChat app here: the screen's IWXAPI is swapped for one that keeps what it is sent.
        List<Object> sent = new ArrayList<>();
        Field api = TopUpMoneyActivity.class.getDeclaredField("msgApi");
        api.setAccessible(true);
        // Every call returns a Boolean: true for sendReq after its argument is recorded, and false
        // for any other method.
        api.set(screen, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> method.getName().equals("sendReq") && sent.add(args[0])));
        pay();
        TestSupport.waitFor(() -> !sent.isEmpty());
        PayReq req = (PayReq) sent.get(0);
        JsonObject merchant = BackendServer.state().root().getAsJsonObject("pay_merchant");
        assertEquals(merchant.get("wx_appid").getAsString(), req.appId);
        assertEquals(merchant.get("wx_partnerid").getAsString(), req.partnerId);
        assertEquals("Sign=WXPay", req.packageValue);
        // checkArgs applies the WeChat SDK's own field checks to the request built from the
        // backend merchant data.
        assertTrue(req.checkArgs());
        assertEquals("wechat", lastOrder().get("channel").getAsString());
    }

    @Test
    public void noTierSelectedSendsNothing() {
        // With no tiers nothing is selected, so pressing pay must leave the label unchanged and
        // create no order, even after pending work runs.
        BackendServer.state().root().add("subjects", new JsonArray());
        open(null);
        pay();
        assertEquals("确认充值", text(R.id.v_pay));
        idle(0);
        assertNull(lastOrder());
    }

    @Test
    public void alipayNetworkError() {
        // The queued result 6002 must end in the toast checked below, with the screen still open.
        PayTask.answerNext(no -> "6002");
        open(null);
        pay();
        TestSupport.waitFor(() -> "网络连接出错".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void paidOrderOpensResultAndCloses() {
        PayTask.answerNext(no -> {
            // Marking the order paid before returning 9000 gives a result screen with money 6. The
            // balance rises from 120 to 180, so the 6 tier adds 60 coins.
            PayRoutes.markPaid(no);
            return "9000";
        });
        open(null);
        pay();
        TestSupport.waitFor(() -> screen.isFinishing());
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZhiFuBaoPayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("6", result.getStringExtra("money"));
        assertEquals(180, BackendServer.state().currentUser().get("coins").getAsInt());
    }

    @Test
    public void unpaidOrderWithSuccessAnswerToastsReasonAndCloses() {
        // The same 9000 result without marking the order paid must toast the reason, start no
        // screen and leave 120 coins. The backend's order status decides the outcome, not the
        // result alone.
        PayTask.answerNext(no -> "9000");
        open(null);
        pay();
        TestSupport.waitFor(() -> screen.isFinishing());
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(120, BackendServer.state().currentUser().get("coins").getAsInt());
    }

    @Test
    public void cashierChannelGoesThroughCashierToAlipay() {
        // pay_from 1 sends Alipay through the cashier. The order number handed to PayTask must
        // equal the last order's out_trade_no.
        channel("alipay").addProperty("pay_from", 1);
        String[] seen = new String[1];
        PayTask.answerNext(no -> {
            seen[0] = no;
            return "6001";
        });
        open(null);
        pay();
        TestSupport.waitFor(() -> "您已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(lastOrder().get("out_trade_no").getAsString(), seen[0]);
    }

    @Test
    public void paySuccessEventClosesOrReloadsBalance() {
        open(null);
        // Without a from extra, the pay-success event closes the screen. With from set to me, it
        // reloads the balance (300) and stays open.
        EventBean paid = new EventBean();
        paid.setPay_success(true);
        MessageEvent.getInstance().notifyDataChange(paid);
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();

        open(new Intent().putExtra("from", "me"));
        BackendServer.state().currentUser().addProperty("coins", 300);
        MessageEvent.getInstance().notifyDataChange(paid);
        TestSupport.waitFor(() -> text(R.id.tv_money_value).equals("300"));
        assertFalse(screen.isFinishing());
    }

    private void open(Intent intent) {
        // A null intent is replaced, and the class is set on either one, so callers may pass
        // extras only.
        if (intent == null) intent = new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), TopUpMoneyActivity.class);
        controller = Robolectric.buildActivity(TopUpMoneyActivity.class, intent).setup();
        screen = controller.get();
        // Waits until the balance text and the channel list have both loaded, then idles 100 ms so
        // the list cells are laid out.
        TestSupport.waitFor(() -> text(R.id.tv_money_value).length() > 0
                && ((RecyclerView) screen.findViewById(R.id.rv_pay_type)).getAdapter().getItemCount() > 0);
        idle(100);
    }

    private void pay() {
        // Gives pending work a second of clock time before the pay button is clicked.
        idle(1000);
        screen.findViewById(R.id.v_pay).performClick();
    }

    private void select(String key) {
        // Sets selected to 1 on the named channel and 0 on the other; any other key leaves every
        // channel at 0.
        for (String c : new String[]{"alipay", "wechat"}) channel(c).addProperty("selected", c.equals(key) ? 1 : 0);
    }

    private static JsonObject channel(String key) {
        for (com.google.gson.JsonElement e : BackendServer.state().list("pay_channels")) {
            if (e.getAsJsonObject().get("channel").getAsString().equals(key)) return e.getAsJsonObject();
        }
        // Fails with the missing channel key as its message.
        throw new AssertionError(key);
    }

    private static JsonObject lastOrder() {
        JsonArray orders = BackendServer.state().list("orders");
        // Returns the newest order, or null when none exists, so waits can poll it.
        return orders.size() == 0 ? null : orders.get(orders.size() - 1).getAsJsonObject();
    }

    private View cell(int list, int i) {
        // getChildAt only sees attached cells and returns null past the end.
        return ((ViewGroup) screen.findViewById(list)).getChildAt(i);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
