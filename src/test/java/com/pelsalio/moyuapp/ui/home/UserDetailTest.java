/*
 * Opens the me tab of the real entry screen and taps its header. It then builds the profile screen
 * from the recorded intent and checks its header fields against the profile stored at login. It
 * also checks that the real-name entry there starts the ID card screen. The backend and the login
 * must come before the splash activity is built, because the screens read the stored profile.
 */
package com.pelsalio.moyuapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.TestSupport;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.ui.entrance.SplashActivity;
import com.pelsalio.moyuapp.ui.identity.IdentityCardActivity;
import com.pelsalio.moyuapp.utils.Shareds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserDetailTest {

    /** Job 15: the me tab's header opens the own profile; the real-name entry opens the ID card screen. */
    @Test
    public void meHeaderOpensOwnProfile() {
        TestSupport.startBackend();
        TestSupport.loginAsSeedUser();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.tab_me).performClick();
        // Idling the main looper runs the tab switch's posted work, so the me tab's header exists
        // before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        splash.findViewById(R.id.layout_head).performClick();
        // Robolectric only records started intents, so the profile screen is built from this
        // recorded intent rather than appearing by itself.
        Intent open = shadowOf(splash).getNextStartedActivity();
        UserDetailNewActivity detail = Robolectric.buildActivity(UserDetailNewActivity.class, open).setup().get();

        LoginBean.UserInfoBean me = Shareds.getInstance().getMyInfo();
        assertEquals("摸鱼用户", text(detail, R.id.tv_username));
        assertEquals("ID: " + me.getUser_profile_id(), text(detail, R.id.tv_id));
        // tv_sex is expected to show the age as plain text; for example, age 25 gives "25".
        assertEquals("" + me.getAge(), text(detail, R.id.tv_sex));
        assertEquals("" + me.getCharm_value(), text(detail, R.id.tv_meili_value));
        assertEquals("" + me.getRich_value(), text(detail, R.id.tv_hq_value));

        detail.findViewById(R.id.stvgoshiming).performClick();
        assertEquals(IdentityCardActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Casts the view to TextView, so a missing id fails with NullPointerException and a non-text
     * view fails with ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
