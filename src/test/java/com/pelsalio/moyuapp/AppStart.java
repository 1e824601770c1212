/*
 * Boots the app from SplashActivity under Robolectric with native graphics. StartApp brings up the
 * backend, plus the seed login on request, before MyApplication.onCreate runs. start then clicks
 * the bottom tabs in turn. After each click, settle waits for the backend to fall quiet. The decor
 * view is then walked for on-screen texts, including the latest dialog if it is showing, and drawn
 * into a bitmap that is saved.
 */
package com.pelsalio.moyuapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsalio.moyuapp.ui.entrance.SplashActivity;
import com.pelsalio.moyuapp.utils.Shareds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.BackendServer;

/**
 * The start: runs the app under Robolectric against the in-process backend, then for each tab
 * prints the visible texts and writes target/start/<tab>.png. Run with
 * mvn -o -q test -Dtest=AppStart [-Dstart.login=true].
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AppStart.StartApp.class, qualifiers = "w360dp-h760dp-hdpi")
public class AppStart {
    /** The app as installed, started with the backend up and, on request, a stored login. */
    public static class StartApp extends MyApplication {
        @Override
        public void onCreate() {
            // The backend is started before super.onCreate, so any request the app sends during
            // start-up has a server to answer it.
            TestSupport.startBackend();
            // Boolean.getBoolean reads the system property; if it is absent or not "true", the run
            // stays logged out.
            if (Boolean.getBoolean("start.login")) {
                // Shareds must be bound to a context before loginAsSeedUser writes to it, and
                // super.onCreate has not run yet at this point.
                Shareds.getInstance().initContext(this);
                TestSupport.loginAsSeedUser();
            }
            super.onCreate();
        }
    }

    @Test
    public void start() throws Exception {
        // setup drives the activity through create, start and resume and makes it visible, so the
        // tab views exist and are laid out.
        Activity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        File dir = new File("target/start");
        dir.mkdirs();
        for (String tab : new String[]{"tab_home", "tab_me", "tab_my", "tab_vest"}) {
            // getIdentifier returns 0 for an unknown name, so each of these four names must exist
            // as an id in the activity's layout.
            a.findViewById(a.getResources().getIdentifier(tab, "id", a.getPackageName())).performClick();
            settle();
            System.out.println("== " + tab);
            print(a.getWindow().getDecorView());
            // Only the most recent dialog is checked; an older dialog that is still open is not
            // printed.
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) {
                System.out.println("-- dialog");
                print(d.getWindow().getDecorView());
            }
            View v = a.getWindow().getDecorView();
            // The decor view must already be laid out, because createBitmap throws when the width
            // or height is 0.
            Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(b));
            try (FileOutputStream out = new FileOutputStream(new File(dir, tab + ".png"))) {
                // PNG is lossless, so the quality argument has no effect.
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** Lets the main looper run until the backend has been quiet for half a second. */
    private static void settle() {
        // First moves the fake clock on by one second so posted and delayed work runs and can send
        // its requests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long from = System.currentTimeMillis();
        // Quiet means nothing in flight and more than 500 ms since the later of settle's start and
        // the last answer. Example: with no answers, the wait ends about 500 ms after from.
        TestSupport.waitFor(() -> BackendServer.inFlight() == 0
                && System.currentTimeMillis() - Math.max(from, BackendServer.lastAnswer()) > 500);
    }

    private static void print(View v) {
        // A hidden view ends the walk for its whole subtree, whether it is INVISIBLE or GONE.
        if (v.getVisibility() != View.VISIBLE) return;
        // getGlobalVisibleRect drops texts that are clipped or scrolled fully off screen.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getGlobalVisibleRect(new Rect())) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
