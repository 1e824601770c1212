/*
 * Drives the three me tabs inside a real SplashActivity, logged in as the seed user, against a
 * backend whose state the tests edit. setUp starts the backend, logs in, moves the shadow clock
 * forward and builds the host. Each test then picks a tab with open, which sets the shared field
 * tab to that tab's view. Every tap goes through tap, which first idles 600 ms so the fast-click
 * gate lets it through. Recorded intents are read and consumed through opens, next and
 * waitStarted. Profile changes go through setProfile, and the backend answers are read back from
 * BackendServer.state().
 */
package com.pelsalio.moyuapp.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.TestSupport;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.bean.message.EventBean;
import com.pelsalio.moyuapp.dialog.DayTaskDialog;
import com.pelsalio.moyuapp.dialog.IdentityDialog;
import com.pelsalio.moyuapp.event.UndateUserInfoEvent;
import com.pelsalio.moyuapp.ui.account.activity.MyNewAccountActivity;
import com.pelsalio.moyuapp.ui.entrance.SplashActivity;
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
import com.pelsalio.moyuapp.utils.Shareds;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Jobs 12-14: the three "me" tabs as SplashActivity hosts them, logged in as the seed user. */
@RunWith(RobolectricTestRunner.class)
public class MeTabsTest {
    /**
     * Static, so it keeps counting across tests: the first test advances the clock 1 hour, the
     * second 2 hours and so on, so each test starts later than the one before.
     */
    private static int runs;
    private ActivityController<SplashActivity> controller;
    private SplashActivity splash;
    /**
     * View of the fragment last shown by open; every lookup in tap, icon and text depends on it,
     * so open must run first.
     */
    private View tab;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.loginAsSeedUser();
        // ClickUtils keeps its last tap across tests while the clock restarts: start past it.
        ShadowSystemClock.advanceBy(Duration.ofHours(++runs));
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        splash = controller.get();
    }

    @After
    public void tearDown() {
        // Gives delayed main-thread work one second of clock time to run before the activity is
        // torn down in lifecycle order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.pause().stop().destroy();
    }

    @Test
    public void job12_meSonTab() {
        open(R.id.tab_me);
        // The balance and the task badge arrive asynchronously from the backend, so the test waits
        // for both before asserting.
        TestSupport.waitFor(() -> text(R.id.tv_zhanghu_value).equals("120金币") && text(R.id.tv_task_count).equals("2"));
        assertEquals("摸鱼用户", text(R.id.tv_nickname));
        assertEquals("ID: 10001", text(R.id.tv_id));
        assertEquals(View.GONE, tab.findViewById(R.id.tv_shoufei).getVisibility());
        // The seed user starts with the permit on; the helper turns it off and then on again,
        // checking the icon and the backend each time.
        switchesCallPermit(R.id.iv_off_or_on);

        opens(R.id.layout_head, UserDetailNewActivity.class);
        opens(R.id.iv_zhanghu, MyNewAccountActivity.class);
        opens(R.id.iv_chongzhi, TopUpMoneyActivity.class);
        opens(R.id.tv_fans, MyFansActivity.class);
        opens(R.id.tv_attention, MyAttentionActivity.class);
        opens(R.id.tv_visitor, MyVisitorActivity.class);
        opens(R.id.tv_setting, SettingActivity.class);
        opens(R.id.tv_jineng, SkillActivity.class);
        opens(R.id.tv_face, FaceSettingActivity.class);
        opens(R.id.ll_identity_open, IdentityCenterActivity.class);
        // The invite entry is expected to pass the stored profile's invite link as the url extra.
        assertEquals(Shareds.getInstance().getMyInfo().getInvite_link(),
                opens(R.id.tv_yaoqing, CommonWebViewActivity.class).getStringExtra("url"));
        opens(R.id.layout_task, EveryRedPackActivity.class);
        // After the task screen is opened, the task count badge is expected to be hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.tv_task_count).getVisibility());
        tap(R.id.tv_get_help);
        // The help tap is checked through RongIM.lastConversation, which must hold "service" at
        // index 1.
        assertEquals("service", io.rong.imkit.RongIM.lastConversation[1]);

        // Each refresh path is preceded by a change to the backend balance, so new text proves a
        // reload: 200 through the pay-success event, then 300 through the EventBus refresh_coin
        // message.
        BackendServer.state().currentUser().addProperty("coins", 200);
        // This EventBean is fully qualified because the imported EventBean is the message type
        // that is posted on EventBus.
        com.pelsalio.moyuapp.eventbean.EventBean paid = new com.pelsalio.moyuapp.eventbean.EventBean();
        paid.setPay_success(true);
        MessageEvent.getInstance().notifyDataChange(paid);
        TestSupport.waitFor(() -> text(R.id.tv_zhanghu_value).equals("200金币"));
        BackendServer.state().currentUser().addProperty("coins", 300);
        EventBus.getDefault().post(new EventBean("refresh_coin"));
        TestSupport.waitFor(() -> text(R.id.tv_zhanghu_value).equals("300金币"));
        // The keep-waiting event is expected to hide the skill entry and show the charge entry at
        // once, without waiting.
        com.pelsalio.moyuapp.eventbean.EventBean waiting = new com.pelsalio.moyuapp.eventbean.EventBean();
        waiting.setMsg_keep_waiting(true);
        MessageEvent.getInstance().notifyDataChange(waiting);
        assertEquals(View.GONE, tab.findViewById(R.id.tv_jineng).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_shoufei).getVisibility());
    }

    @Test
    public void job13_vestTab() {
        open(R.id.tab_vest);
        TestSupport.waitFor(() -> text(R.id.tv_account_value).equals("120金币"));
        assertEquals("摸鱼用户", text(R.id.tv_name));
        // The vest tab shows the age in tv_sex, which is 25 for the seed user.
        assertEquals("25", text(R.id.tv_sex));
        opens(R.id.iv_head, UserDetailNewActivity.class);
        opens(R.id.ll_account, MyNewAccountActivity.class);
        opens(R.id.ll_to_pay, TopUpMoneyActivity.class);
        opens(R.id.tv_attention_num, MyAttentionActivity.class);
        opens(R.id.tv_fans_num, MyFansActivity.class);
        opens(R.id.tv_visitor_num, MyVisitorActivity.class);
        opens(R.id.ll_setting, SettingActivity.class);
        opens(R.id.tv_identity, IdentityCenterActivity.class);
        opens(R.id.tv_inivite, CommonWebViewActivity.class);

        tap(R.id.tv_day_task);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DayTaskDialog);
        // The seeded day tasks are expected to fill the dialog with 3 rows.
        assertEquals(3, ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_day_task_list)).getChildCount());
        Dialog shown = ShadowDialog.getLatestDialog();
        shown.dismiss();
        // With the day-task list emptied, a second tap must open no new dialog. The test waits for
        // an answer newer than the tap, plus 300 ms, and then expects the first dialog to still be
        // the latest.
        BackendServer.state().root().add("day_tasks", new JsonArray());
        long asked = System.currentTimeMillis();
        tap(R.id.tv_day_task);
        TestSupport.waitFor(() -> BackendServer.lastAnswer() >= asked);
        TestSupport.waitFor(() -> System.currentTimeMillis() > asked + 300);
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void job14_myTab() {
        open(R.id.tab_my);
        TestSupport.waitFor(() -> text(R.id.tv_pay_note).equals("120金币"));
        assertEquals("摸鱼用户", text(R.id.tv_nickname));
        // Expects the seed user's value 60 after its label.
        assertEquals("豪气值 60", text(R.id.tv_haoqi));
        switchesCallPermit(R.id.iv_woman_discharge_on);
        for (int id : new int[]{R.id.layout_head, R.id.iv_next}) {
            // Both entries must pass the seed user's id 10001 as userId; the default of 0 makes a
            // missing extra fail.
            assertEquals(10001, opens(id, UserDetailNewActivity.class).getIntExtra("userId", 0));
        }
        for (int id : new int[]{R.id.rl_to_pay, R.id.tv_woman_to_pay, R.id.tv_small_pay}) {
            opens(id, TopUpMoneyActivity.class);
        }
        opens(R.id.tv_attention, MyAttentionActivity.class);
        opens(R.id.tv_fans, MyFansActivity.class);
        opens(R.id.tv_visitor, MyVisitorActivity.class);
        opens(R.id.tv_account, MyNewAccountActivity.class);
        opens(R.id.tv_task, EveryRedPackActivity.class);
        opens(R.id.tv_invitate, CommonWebViewActivity.class);
        opens(R.id.tv_identity, IdentityCenterActivity.class);
        opens(R.id.tv_face, FaceSettingActivity.class);
        opens(R.id.tv_setting, SettingActivity.class);
        // These four entries must start nothing, so next() returns null for each one.
        for (int id : new int[]{R.id.iv_man_notify_on, R.id.ll_to_vip, R.id.tv_woman_to_open_vip, R.id.ll_woman_guide_big_gift}) {
            tap(id);
            assertNull(next());
        }
    }

    /** tab_my shows the woman's block and charge settings for gender 0, the man's block for any other. */
    @Test
    public void myTabShowsTheBlocksOfTheUsersGender() {
        open(R.id.tab_my);
        // Gender 0 shows the woman's blocks; gender 1 stands for any other value.
        for (int gender : new int[]{0, 1}) {
            setProfile("gender", gender);
            // Pausing and resuming makes the tab read the changed stored profile again.
            controller.pause().resume();
            int woman = gender == 0 ? View.VISIBLE : View.GONE;
            assertEquals(woman, tab.findViewById(R.id.ll_woman_guide).getVisibility());
            assertEquals(woman, tab.findViewById(R.id.tv_shoufei).getVisibility());
            assertEquals(gender == 0 ? View.GONE : View.VISIBLE, tab.findViewById(R.id.ll_man_top).getVisibility());
        }
    }

    /** An accepted call-permit change holds on the other me tabs and across a resume. */
    @Test
    public void acceptedCallPermitHoldsAcrossTabsAndResume() {
        open(R.id.tab_me);
        // The first tap turns the permit off. The my tab must then show the same icon without a
        // tap, and so must the me tab after a resume. A second tap turns it back on, and the
        // backend holds 1.
        tap(R.id.iv_off_or_on);
        TestSupport.waitFor(() -> icon(R.id.iv_off_or_on) == R.mipmap.yuying_off);
        open(R.id.tab_my);
        assertEquals(R.mipmap.yuying_off, icon(R.id.iv_woman_discharge_on));
        open(R.id.tab_me);
        controller.pause().resume();
        assertEquals(R.mipmap.yuying_off, icon(R.id.iv_off_or_on));
        tap(R.id.iv_off_or_on);
        TestSupport.waitFor(() -> icon(R.id.iv_off_or_on) == R.mipmap.yuying_on);
        assertEquals(1, BackendServer.state().currentUser().get("call_permit").getAsInt());
    }

    /** 400005/400006 show the one IdentityDialog however often tapped; success and other failures open charge settings. */
    @Test
    public void chargeSettingsFollowTheIdentityCheck() {
        // Gender 0 is set before the tab is opened, so the charge entry is shown from the start.
        setProfile("gender", 0);
        open(R.id.tab_me);
        tap(R.id.tv_shoufei);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof IdentityDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A second tap is expected to create a new dialog that is never shown while the first
        // stays up. The wait ends once the latest dialog is that unshown one.
        tap(R.id.tv_shoufei);
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialog.isShowing());
        dialog.dismiss();

        // After identity_applied is set, a tap must show the same dialog object again and start
        // nothing.
        BackendServer.state().currentUser().addProperty("identity_applied", true);
        tap(R.id.tv_shoufei);
        TestSupport.waitFor(dialog::isShowing);
        assertNull(next());
        dialog.dismiss();

        // Once the identity is confirmed, charge settings open. Switching the backend's current
        // user to 99999 covers the remaining case, which must also open them.
        BackendServer.state().currentUser().addProperty("is_identity", true);
        tap(R.id.tv_shoufei);
        waitStarted(ChargeSettingActivity.class);
        BackendServer.state().root().addProperty("currentUserId", 99999);
        tap(R.id.tv_shoufei);
        waitStarted(ChargeSettingActivity.class);
        // Counts distinct IdentityDialog objects among all dialogs shown in this test; exactly one
        // proves the first dialog was reused.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof IdentityDialog).distinct().count());
    }

    /** The vest tab asks the other identity route and shows its own dialog for 400006. */
    @Test
    public void vestChargeSettingsUseTheCheckRoute() {
        setProfile("gender", 0);
        // identity_applied is set before the vest tab opens, so its charge entry meets the dialog
        // case. The dialog's go button must start the identity center.
        BackendServer.state().currentUser().addProperty("identity_applied", true);
        open(R.id.tab_vest);
        tap(R.id.tv_cost_setting);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof IdentityDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_identity_go).performClick();
        assertEquals(IdentityCenterActivity.class.getName(), next());
    }

    /** Without a stored profile the call switch and both invite entries do nothing. */
    @Test
    public void tapsWithoutAStoredProfileDoNothing() {
        // Clearing the stored profile before the tabs are opened means every handler below finds
        // no profile.
        Shareds.getInstance().setMyInfo(null);
        open(R.id.tab_me);
        tap(R.id.iv_off_or_on);
        tap(R.id.tv_yaoqing);
        assertNull(next());
        open(R.id.tab_vest);
        tap(R.id.tv_inivite);
        assertNull(next());
    }

    /** Balance and day-task answers without data leave every me tab as it was and open no dialog. */
    @Test
    public void answersWithoutDataChangeNothing() {
        // All three tabs are opened so each fragment exists and listens; the vest tab is the one
        // left showing.
        open(R.id.tab_me);
        open(R.id.tab_my);
        open(R.id.tab_vest);
        TestSupport.waitFor(() -> text(R.id.tv_account_value).equals("120金币"));
        // Replaces the routes so the balance answer is null and the day-task answer is an empty
        // object.
        BackendServer.start().route("api/coin/my_info", (form, st) -> null);
        BackendServer.start().route("api/task/day", (form, st) -> new JsonObject());
        long asked = System.currentTimeMillis();
        com.pelsalio.moyuapp.eventbean.EventBean paid = new com.pelsalio.moyuapp.eventbean.EventBean();
        paid.setPay_success(true);
        MessageEvent.getInstance().notifyDataChange(paid);
        controller.pause().resume();
        tap(R.id.tv_day_task);
        // Waits until no request is in flight, the last answer is newer than the tap, and 300 ms
        // of clock time have passed since that answer. Only then are the unchanged balance and the
        // absent dialog meaningful.
        TestSupport.waitFor(() -> BackendServer.inFlight() == 0 && System.currentTimeMillis() > BackendServer.lastAnswer() + 300
                && BackendServer.lastAnswer() > asked);
        assertEquals("120金币", text(R.id.tv_account_value));
        assertFalse(ShadowDialog.getLatestDialog() instanceof DayTaskDialog);
    }

    @Test
    public void refusedCallPermitKeepsTheIcon() {
        // With the permit locked, the tap must produce the toast checked below, and the icon and
        // the backend value 1 must stay as they were.
        BackendServer.state().currentUser().addProperty("call_permit_locked", true);
        open(R.id.tab_me);
        tap(R.id.iv_off_or_on);
        TestSupport.waitFor(() -> "接听设置已锁定".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.yuying_on, icon(R.id.iv_off_or_on));
        assertEquals(1, BackendServer.state().currentUser().get("call_permit").getAsInt());
    }

    @Test
    public void identityEntryByGenderAndRole() {
        open(R.id.tab_me);
        // Each row is gender, role and the expected screen: 0 and 2 open the center, 0 and 1 open
        // the ID card, and 1 and 1 open the center.
        Object[][] cases = {{0, 2, IdentityCenterActivity.class}, {0, 1, IdentityCardActivity.class}, {1, 1, IdentityCenterActivity.class}};
        for (Object[] c : cases) {
            setProfile("gender", (Integer) c[0]);
            setProfile("role", (Integer) c[1]);
            // Posting this event makes the tab read the changed profile before the entry is
            // tapped.
            EventBus.getDefault().post(new UndateUserInfoEvent());
            opens(R.id.ll_identity_open, (Class<?>) c[2]);
        }
    }

    @Test
    public void fastClickGateLetsOneTapThroughPerInterval() {
        open(R.id.tab_me);
        // Timeline from the accepted tap at t: a click at t and one at t+400 ms are both blocked.
        // A click at t+500 passes. So the gate measures from the last accepted tap, and its
        // interval is more than 400 ms and at most 500 ms.
        tap(R.id.tv_face);
        View face = tab.findViewById(R.id.tv_face);
        face.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        face.performClick();
        assertEquals(FaceSettingActivity.class.getName(), next());
        // getNextStartedActivity consumes each recorded intent, so null here proves the two
        // blocked clicks started nothing.
        assertNull(next());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        face.performClick();
        assertEquals(FaceSettingActivity.class.getName(), next());
    }

    /**
     * Expects the permit on at first, then taps twice: permit 0 with the off icon, then permit 1
     * with the on icon, each checked in the backend.
     */
    private void switchesCallPermit(int id) {
        assertEquals(R.mipmap.yuying_on, icon(id));
        for (int permit : new int[]{0, 1}) {
            tap(id);
            TestSupport.waitFor(() -> icon(id) == (permit == 1 ? R.mipmap.yuying_on : R.mipmap.yuying_off));
            assertEquals(permit, BackendServer.state().currentUser().get("call_permit").getAsInt());
        }
    }

    private void open(int tabId) {
        splash.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The last fragment that is not hidden wins. If none is visible, tab keeps its previous
        // view.
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) tab = f.getView();
        }
    }

    /** Taps after the fast-click interval, so every gate lets it through. */
    private void tap(int id) {
        // 600 ms is past the interval measured in the fast-click test, which is at most 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        tab.findViewById(id).performClick();
    }

    /**
     * Consumes the recorded intent and returns it for extra checks; fails with
     * NullPointerException if nothing was started.
     */
    private Intent opens(int id, Class<?> screen) {
        tap(id);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private void waitStarted(Class<?> screen) {
        // Peeking leaves the intent in place, so next() can still consume it and check its class.
        TestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(screen.getName(), next());
    }

    /**
     * Returns the class name of the next recorded start and consumes it, or null when none is
     * left.
     */
    private String next() {
        Intent started = shadowOf(splash).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    /**
     * Round-trips the stored profile through Gson to change one field that may have no setter. A
     * null profile makes toJsonTree return JsonNull, and getAsJsonObject then throws.
     */
    private void setProfile(String key, int value) {
        JsonObject me = new Gson().toJsonTree(Shareds.getInstance().getMyInfo()).getAsJsonObject();
        me.addProperty(key, value);
        Shareds.getInstance().setMyInfo(new Gson().fromJson(me, LoginBean.UserInfoBean.class));
    }

    /**
     * Returns the resource id the drawable was created from, so it can be compared with mipmap
     * ids.
     */
    private int icon(int id) {
        return shadowOf(((ImageView) tab.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }
}
