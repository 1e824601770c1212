package com.pelsalio.moyuapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.utils.Shareds;

import java.util.function.BooleanSupplier;

import server.BackendServer;
import server.ServerState;

/** Runs the in-process backend and waits for the app's background requests. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the backend once per JVM and puts its state back to the seed. */
    public static void startBackend() {
        BackendServer.start();
        BackendServer.reset();
    }

    /** Idles the main looper until cond holds; fails after about 10 s. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met within 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Stores the seed user's id and profile as a login does. */
    public static void loginAsSeedUser() {
        ServerState s = BackendServer.state();
        Shareds.getInstance().setUserId(s.currentUserId());
        Shareds.getInstance().setMyInfo(new Gson().fromJson(s.currentUser(), LoginBean.UserInfoBean.class));
    }
}
