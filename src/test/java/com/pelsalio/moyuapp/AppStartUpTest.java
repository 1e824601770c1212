/*
 * Robolectric checks of application start-up: the common request parameters, the one-shot SDK
 * initialisation guarded by ApiEndpoints.isSdkInit, restarting at the splash screen, the generated
 * data-binding mapper, and the path from a server error envelope to a JsonCallback. Tests share
 * one JVM and its static state, including the OkGo common parameters, isSdkInit, the registered
 * message types and the install data. Each test therefore clears what it will read before acting
 * and puts back what it changed.
 */
package com.pelsalio.moyuapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.model.AppData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.base.api.ApiEndpoints;
import com.pelsalio.moyuapp.bean.base.CommonBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.callback.MyServerException;
import com.pelsalio.moyuapp.databinding.*;
import com.pelsalio.moyuapp.ui.entrance.SplashActivity;
import com.umeng.commonsdk.UMConfigure;

import io.rong.imlib.RongIMClient;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiError;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartUpTest {
    /**
     * Robolectric builds this application and runs its onCreate before each test, so the values
     * checked first come from that start.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    private static Map<String, String> commonParams() {
        // Reads the field itself, so removing a key here changes what later requests carry.
        return OkGo.getInstance().getCommonParams().urlParamsMap;
    }

    @Test
    public void mainProcessStartSetsCommonParamsAndStopsWhenLoggedOut() {
        assertEquals("102", commonParams().get("appid"));
        assertEquals("2", commonParams().get("platform"));
        assertEquals("2.0.0", commonParams().get("version"));
        assertSame(app, OkGo.getInstance().getContext()); // set up by this test's start
        ApiEndpoints.isSdkInit = false; // a test before this one may have run it in this JVM
        // While logged out, a second onCreate must stop before SDK initialisation and leave the
        // flag false.
        app.onCreate();
        assertFalse(ApiEndpoints.isSdkInit);
    }

    @Test
    public void loggedInStartRunsInitSdkOnce() {
        TestSupport.startBackend();
        // The login is stored first, so onCreate takes the logged-in path.
        TestSupport.loginAsSeedUser();
        ApiEndpoints.isSdkInit = false;
        // Both are cleared so that the type count and the channel checked below come only from
        // this onCreate.
        RongIMClient.registeredMessageTypes.clear();
        commonParams().remove("channel");
        app.onCreate();
        // Runs the work that onCreate posted to the main looper, where the initialisation
        // finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UMConfigure.isInit);
        // Exactly 15 after clearing shows that this start registered the message types.
        assertEquals(15, RongIMClient.registeredMessageTypes.size());
        assertNotNull(app.videoManager());
        assertEquals(ApiEndpoints.channel, commonParams().get("channel"));
        assertEquals(android.os.Build.MODEL, commonParams().get("device"));
        try {
            // Install data naming a channel. While isSdkInit is true, initSDK must not pick it up.
            OpenInstall.setInstallData(new AppData("store_x", null));
            app.initSDK(); // already ran: nothing happens
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(ApiEndpoints.channel, commonParams().get("channel"));
            // With the flag cleared, initSDK runs again and takes "store_x" from the install data
            // in place of ApiEndpoints.channel.
            ApiEndpoints.isSdkInit = false;
            app.initSDK();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("store_x", commonParams().get("channel"));
        } finally {
            // Restored in finally so that later tests in this JVM see no install channel, even
            // after a failed assertion.
            OpenInstall.setInstallData(new AppData(null, null));
            commonParams().remove("channel");
        }
    }

    @Test
    public void reInitAppRestartsAtSplashWithClearedTask() {
        // Starting an activity from the application context needs NEW_TASK, and CLEAR_TASK drops
        // the old back stack.
        MyApplication.reInitApp();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // The mask checks that both bits are set and ignores any other flags.
        assertEquals(flags, intent.getFlags() & flags);
    }

    @Test
    public void mapperGivesEachLayoutsBinding() {
        // Layouts and expected bindings are paired by index, so both arrays must keep the same
        // order and length.
        int[] layouts = {R.layout.activity_vip_buy_layout, R.layout.dialog_protocol, R.layout.item_home_photo_list,
                R.layout.item_video_hot_layout, R.layout.item_vip_down_layout, R.layout.item_vip_up_layout,
                R.layout.vip_qyi_pop_layout};
        Class<?>[] bindings = {ActivityVipBuyLayoutBindingImpl.class, DialogProtocolBindingImpl.class,
                ItemHomePhotoListBindingImpl.class, ItemVideoHotLayoutBindingImpl.class, ItemVipDownLayoutBindingImpl.class,
                ItemVipUpLayoutBindingImpl.class, VipQyiPopLayoutBindingImpl.class};
        LayoutInflater inflater = LayoutInflater.from(app);
        for (int i = 0; i < layouts.length; i++) {
            // A null parent and attachToParent false return the binding of a detached root, whose
            // class is the generated Impl.
            assertEquals(bindings[i], DataBindingUtil.inflate(inflater, layouts[i], null, false).getClass());
        }
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View wrong = new View(app);
        // The tag names item_vip_up_layout while dialog_protocol is asked for below, so the mapper
        // rejects the mismatch with an exception.
        wrong.setTag("layout/item_vip_up_layout_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, wrong, R.layout.dialog_protocol));
        // activity_splash has no binding, so the mapper returns null instead of throwing.
        assertNull(mapper.getDataBinder(null, wrong, R.layout.activity_splash));
        assertEquals(R.layout.item_vip_up_layout, mapper.getLayoutId("layout/item_vip_up_layout_0"));
        // A tag for a layout without a binding maps to 0.
        assertEquals(0, mapper.getLayoutId("layout/activity_splash_0"));
        assertEquals("_all", mapper.convertBrIdToString(0));
        // Exactly two dependency mappers are collected.
        assertEquals(2, mapper.collectDependencies().size());
    }

    @Test
    public void errorEnvelopeReachesOnErrorAsServerException() {
        TestSupport.startBackend();
        // Adds a route to the running backend that always fails with code 400006 and a message.
        BackendServer.start().route("api/test/refused", (form, state) -> {
            throw new ApiError(400006, "refused here");
        });
        AtomicReference<Response<LzyResponse<CommonBean>>> failed = new AtomicReference<>();
        OkGo.<LzyResponse<CommonBean>>post(ApiEndpoints.HOST + "api/test/refused")
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        // super.onError runs before the response is recorded, so the callback's
                        // own error handling has finished when waitFor sees it.
                        super.onError(response);
                        failed.set(response);
                    }
                });
        // The request is answered asynchronously; waitFor idles the main looper until onError has
        // stored the response.
        TestSupport.waitFor(() -> failed.get() != null);
        // The error envelope arrives as a MyServerException carrying the server's code.
        MyServerException e = (MyServerException) failed.get().getException();
        assertEquals(400006, e.getCode());
        // The server's message is shown as a toast exactly once.
        assertEquals("refused here", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
