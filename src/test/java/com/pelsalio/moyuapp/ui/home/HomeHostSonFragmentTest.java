/*
 * Drives HomeHostSonFragment inside a real SplashActivity against the in-process backend, logged
 * in as the seed user. Tests edit the backend's JSON state between steps to shape what the next
 * request returns. start builds a fresh activity after dismissing earlier dialogs and destroying
 * the previous activity, so only one fragment reacts. until advances the fake clock 100 ms per
 * round so delayed posts and animations run, and settle waits for the backend to answer after a
 * mark and then fall quiet. The other helpers read the adapter's nicknames, the header's texts,
 * the showing dialog and the resource behind an image.
 */
package com.pelsalio.moyuapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.TestSupport;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.dialog.LuckPiPeiDialog;
import com.pelsalio.moyuapp.dialog.WelfareDialog;
import com.pelsalio.moyuapp.dialog.WomanIdentityDialog;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.ui.entrance.SplashActivity;
import com.pelsalio.moyuapp.ui.home.adapter.HomeAdapter;
import com.pelsalio.moyuapp.ui.identity.IdentityCenterActivity;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.StringUtils;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/** The home tab as SplashActivity shows it (type "hot"), against the backend stand-in's seed. */
@RunWith(RobolectricTestRunner.class)
public class HomeHostSonFragmentTest {
    /**
     * The current activity. start replaces it, tearDown destroys it, and a test that destroys it
     * itself sets it to null.
     */
    private ActivityController<SplashActivity> controller;
    /**
     * The fragment tagged tab0 in the current activity; each start replaces it.
     */
    private HomeHostSonFragment home;

    @Before
    public void setUp() {
        // Resetting first keeps one test's edits to the backend state from reaching the next.
        TestSupport.startBackend();
        TestSupport.loginAsSeedUser();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // settle(0) waits until the backend has answered and gone quiet, so no answer arrives
            // while the activity is being torn down.
            settle(0);
            controller.pause().stop().destroy();
        }
    }

    /** Job 5 and the paging end: an empty page does not advance the page, so the next load-more asks it again. */
    @Test
    public void firstLoadRefreshAndPaging() {
        start();
        // The first page gives 10 rows, and the header must already show both texts before the
        // test goes on.
        until(() -> names().size() == 10 && header().contains("新人福利") && header().contains("1. 七七 1200"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the first load's finishRefresh(500)
        // Renaming the backend's first host lets the refreshed rows be told apart from the first
        // load.
        host(0).addProperty("nickname", "小鱼2");
        home.refreshLayout.autoRefresh();
        // A refresh replaces page 1 rather than appending to it: still 10 rows, but the first one
        // is renamed.
        until(() -> names().get(0).equals("小鱼2") && names().size() == 10 && idle());
        home.refreshLayout.autoLoadMore();
        // Page 2 appends the remaining 2 seed hosts, giving 12 rows.
        until(() -> names().size() == 12 && idle());
        // The mark is taken before the call, so settle waits for the page 3 answer itself rather
        // than an earlier one.
        long mark = System.currentTimeMillis();
        home.refreshLayout.autoLoadMore(); // page 3: empty
        settle(mark);
        until(this::idle);
        assertEquals(12, names().size());
        // The empty page left no-more-data set, so autoLoadMore starts nothing and returns false.
        assertFalse(home.refreshLayout.autoLoadMore());

        // The 12 seed hosts plus these 9 make 21. With pages of 10, page 3 now holds only the 21st
        // host, 新人20021.
        for (int id = 20013; id <= 20021; id++) { // page 3 now holds the last of these
            JsonObject extra = host(0).deepCopy();
            extra.addProperty("user_id", id);
            extra.addProperty("nickname", "新人" + id);
            BackendServer.state().list("hosts").add(extra);
        }
        // no-more-data must be cleared, or the next autoLoadMore would be refused.
        home.refreshLayout.setNoMoreData(false);
        home.refreshLayout.autoLoadMore();
        // Exactly one new row (13 in all, ending with 新人20021) shows the request asked page 3
        // again; page 4 would have returned nothing.
        until(() -> names().size() == 13 && names().get(12).equals("新人20021"));
    }

    /** A new fragment shows cached rows before the backend answers; later cache reads are not applied. */
    @Test
    public void cacheShownFirstAndAppliedOnce() {
        start();
        until(() -> names().size() == 10);
        // Waiting for the first start's dialog lets its page 1 answer arrive, so the cache holds
        // 小鱼.
        dialog(LuckPiPeiDialog.class);
        host(0).addProperty("nickname", "小鱼2");
        synchronized (BackendServer.state()) { // the backend cannot answer while this is held
            start();
            // Inside the block, 小鱼 can only come from the cache written by the first start,
            // because the backend already holds 小鱼2.
            until(() -> names().size() == 10 && names().get(0).equals("小鱼"));
        }
        // Once the lock is released, the backend answers and 小鱼2 replaces the cached row.
        until(() -> names().get(0).equals("小鱼2") && idle());
        home.refreshLayout.autoLoadMore(); // page 2 goes under its own key; page 1's still holds 小鱼2
        until(() -> names().size() == 12 && idle());
        host(0).addProperty("nickname", "小鱼3");
        List<String> firsts = new ArrayList<>();
        // Registered after the load-more, so only full data changes from the refresh below are
        // recorded.
        home.rv_list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() {
                firsts.add(names().get(0));
            }
        });
        home.refreshLayout.autoRefresh();
        // The cache for page 1 still holds 小鱼2, so if it were applied again, 小鱼2 would show up in
        // firsts before 小鱼3.
        until(() -> firsts.contains("小鱼3") && idle());
        assertFalse(firsts.contains("小鱼2"));
    }

    /** A failing host list ends the refresh and the load-more it answers, and keeps the rows. */
    @Test
    public void failedHostListStopsTheSpinner() {
        start();
        dialog(LuckPiPeiDialog.class).dismiss();
        until(() -> names().size() == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the first load's finishRefresh(500)
        BackendServer.state().root().addProperty("hosts", ""); // not a list: the host list call fails
        // Each load gets its own mark, so settle waits for that call's failed answer. until(idle)
        // then needs the spinner to stop, or it times out.
        for (Runnable load : new Runnable[]{home.refreshLayout::autoRefresh, home.refreshLayout::autoLoadMore}) {
            long mark = System.currentTimeMillis();
            load.run();
            settle(mark);
            until(this::idle);
        }
        // Neither failure cleared or changed the 10 rows of the first page.
        assertEquals(10, names().size());
    }

    /** Job 6 and the image choice: a man with the gift, a woman not yet a host, neither, a failing call. */
    @Test
    public void popConfigByUser() {
        start();
        dialog(LuckPiPeiDialog.class);
        // For the seed profile, the config shows both the welfare image and the upload-sound
        // entry.
        until(() -> home.iv_welfare.getVisibility() == View.VISIBLE && home.layout_upload_sound.getVisibility() == View.VISIBLE);
        assertEquals(R.mipmap.icon_day_welfare_man, image(home.iv_welfare));

        // The backend profile is changed and then stored again through the login, so the stored
        // profile matches the backend's.
        me().addProperty("gender", 0);
        TestSupport.loginAsSeedUser();
        start();
        // With gender 0, the invitation dialog appears instead of the recommendations, and its
        // apply button opens IdentityCenterActivity.
        Dialog invite = dialog(WomanIdentityDialog.class);
        assertEquals(R.mipmap.icon_day_welfare_woman, image(home.iv_welfare));
        invite.findViewById(R.id.tv_woman_identity_apply).performClick();
        assertEquals(IdentityCenterActivity.class.getName(), started());
        Shareds.getInstance().setMyInfo(null); // the image choice: no stored profile gives the man's
        start();
        dialog(WomanIdentityDialog.class);
        assertEquals(R.mipmap.icon_day_welfare_man, image(home.iv_welfare));

        // With 10001 in the claimed list, gender 1, and both photo and voice set, the image
        // switches to one_key_call but stays hidden, and the photo entry is hidden too.
        BackendServer.state().obj("welfare").getAsJsonArray("claimed").add(10001);
        me().addProperty("gender", 1);
        TestSupport.loginAsSeedUser();
        me().addProperty("has_photo", true);
        me().addProperty("has_voice", true);
        start();
        dialog(LuckPiPeiDialog.class);
        assertEquals(R.mipmap.one_key_call, image(home.iv_welfare));
        assertEquals(View.GONE, home.iv_welfare.getVisibility());
        assertEquals(View.GONE, home.layout_upload_photo.getVisibility());

        // A failing config call keeps the welfare image hidden, while the recommendation dialog
        // still appears.
        BackendServer.state().root().addProperty("currentUserId", 1); // no such user: the config call fails
        start();
        dialog(LuckPiPeiDialog.class);
        assertEquals(View.GONE, home.iv_welfare.getVisibility());
    }

    /** "today_no_tips" holding today keeps the recommendations away; another day does not. */
    @Test
    public void notAgainTodayHidesRecommendations() {
        start();
        ((CheckBox) dialog(LuckPiPeiDialog.class).findViewById(R.id.cb_luck_today_no_tips)).performClick();
        assertEquals(StringUtils.formatTime(), Shareds.getInstance().getString("today_no_tips", ""));
        long mark = System.currentTimeMillis();
        start();
        // settle waits for the new start's requests to finish, so a missing dialog means the
        // dialog was suppressed, not merely slow.
        settle(mark);
        assertNull(ownDialog());
        // Any other date, here a past one, lets the dialog show again.
        Shareds.getInstance().putString("today_no_tips", "2000-01-01");
        start();
        dialog(LuckPiPeiDialog.class);
    }

    /** Job 7: the gift dialog, the second claim's error as a toast, the close button. */
    @Test
    public void welfareButton() {
        start();
        dialog(LuckPiPeiDialog.class).dismiss();
        home.iv_welfare.performClick();
        Dialog gift = dialog(WelfareDialog.class);
        // The claim is already applied on the backend when the dialog shows, so the balance can be
        // read straight from the backend state.
        assertEquals("50 金币", ((TextView) gift.findViewById(R.id.tv_welfare_coin)).getText().toString());
        assertEquals(170, me().get("coins").getAsInt());
        // A second claim is refused by the backend, and its message reaches the user as a toast.
        home.iv_welfare.performClick();
        until(() -> "新人礼包已领取".equals(ShadowToast.getTextOfLatestToast()));
        // The close button hides both the image and itself.
        home.iv_welfare_close.performClick();
        assertEquals(View.GONE, home.iv_welfare.getVisibility());
        assertEquals(View.GONE, home.iv_welfare_close.getVisibility());
    }

    /** Job 8: upload photo opens the editor; upload sound too once permitted, not when refused. */
    @Test
    public void uploadEntries() {
        start();
        dialog(LuckPiPeiDialog.class);
        SplashActivity splash = controller.get();
        // The photo entry opens the editor without asking for any permission.
        home.layout_upload_photo.performClick();
        assertEquals(UserEditInfoActivity.class.getName(), started());
        String[] needed = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(needed);
        // With both permissions granted, the sound entry opens the editor directly.
        home.layout_upload_sound.performClick();
        assertEquals(UserEditInfoActivity.class.getName(), started());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(needed);
        // Once the permissions are denied, the tap asks for them instead, which shows up as a
        // started request-permissions intent.
        home.layout_upload_sound.performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Answering with both permissions denied must start nothing.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** Job 9: pay success reloads the pop config; re-tapping the home tab scrolls to the top. */
    @Test
    public void eventsReloadAndScroll() {
        start();
        dialog(LuckPiPeiDialog.class).dismiss();
        assertEquals(R.mipmap.icon_day_welfare_man, image(home.iv_welfare));
        // The claim is recorded on the backend first. The pay-success event then makes the
        // fragment fetch the config again, which reopens the dialog and switches the image.
        BackendServer.state().obj("welfare").getAsJsonArray("claimed").add(10001);
        EventBean paid = new EventBean();
        paid.setPay_success(true);
        MessageEvent.getInstance().notifyDataChange(paid);
        dialog(LuckPiPeiDialog.class).dismiss();
        assertEquals(R.mipmap.one_key_call, image(home.iv_welfare));

        GridLayoutManager grid = (GridLayoutManager) home.rv_list.getLayoutManager();
        // Scrolling to row 10 moves the first visible row off 0.
        home.rv_list.scrollToPosition(10);
        until(() -> grid.findFirstVisibleItemPosition() > 0);
        // Tapping the home tab again, while it is already selected, must scroll back to row 0.
        controller.get().findViewById(R.id.tab_home).performClick();
        until(() -> grid.findFirstVisibleItemPosition() == 0);
    }

    /** Leaving the tab while its requests are out: their answers reach no view and nothing is thrown. */
    @Test
    public void leavingMidLoadDeliversNothing() {
        // The mark comes before start, so settle waits for the answers that arrive after the
        // activity is gone.
        long mark = System.currentTimeMillis();
        synchronized (BackendServer.state()) { // the backend cannot answer while this is held
            start();
            // The activity is destroyed once a request is known to be out while none can be
            // answered. Setting controller to null keeps tearDown away from it.
            until(() -> BackendServer.inFlight() > 0);
            controller.pause().stop().destroy();
            controller = null;
        }
        settle(mark);
        // After every answer has arrived, the absence of a dialog or toast shows that the late
        // callbacks did nothing visible.
        assertNull(ownDialog());
        assertNull(ShadowToast.getLatestToast());
    }

    private void start() {
        // Dismissing earlier dialogs means ownDialog can only find one that this start opened.
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
        // The old activity is destroyed so that its fragment no longer reacts to answers or
        // events.
        if (controller != null) controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        home = (HomeHostSonFragment) controller.get().getSupportFragmentManager().findFragmentByTag("tab0");
    }

    /** Waits with the clock running, so delayed posts and animations run too. */
    private static void until(BooleanSupplier cond) {
        // Each round moves the fake clock 100 ms before checking. TestSupport.waitFor adds the
        // real sleep between rounds and the time limit.
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return cond.getAsBoolean();
        });
    }

    /** Until the backend answered something after mark and has been quiet since. */
    private static void settle(long mark) {
        // Needs at least one answer after mark. Example: mark at t with an answer at t+40 holds
        // once the time passes t+340 with nothing in flight.
        until(() -> BackendServer.inFlight() == 0 && BackendServer.lastAnswer() > mark
                && System.currentTimeMillis() - BackendServer.lastAnswer() > 300);
    }

    private boolean idle() {
        // None means no refresh or load-more is running or finishing.
        return home.refreshLayout.getState() == RefreshState.None;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        ((HomeAdapter) home.rv_list.getAdapter()).getDatas().forEach(b -> names.add(b.getNickname()));
        return names;
    }

    /** The header's texts. */
    private String header() {
        RecyclerView.ViewHolder holder = home.rv_list.findViewHolderForAdapterPosition(0);
        // A null holder, when row 0 is not bound, gives empty text, so contains checks fail and
        // until tries again.
        return holder == null ? "" : texts(holder.itemView);
    }

    private static String texts(View v) {
        // Collects texts depth first, one line per TextView, including hidden ones.
        String s = v instanceof TextView ? ((TextView) v).getText() + "\n" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    private String started() {
        // Consumes the next started intent; if nothing was started, the null intent throws here.
        return shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName();
    }

    private static Dialog ownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the most recent dialog counts, and only while it is showing.
        return d != null && d.isShowing() ? d : null;
    }

    private static Dialog dialog(Class<? extends Dialog> type) {
        until(() -> type.isInstance(ownDialog()));
        return ownDialog();
    }

    private static int image(ImageView view) {
        // Compares images by the resource id their drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static JsonObject me() {
        // The live object in the backend state, so edits here change the answers that follow.
        return BackendServer.state().currentUser();
    }

    private static JsonObject host(int index) {
        // The live host entry at that index, so edits here change the next host list.
        return BackendServer.state().list("hosts").get(index).getAsJsonObject();
    }
}
