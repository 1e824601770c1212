/*
 * A profile-editing screen titled from resources. toActivity starts it from the given activity and
 * passes no extra data.
 */
package com.pelsalio.moyuapp.ui.home;

import android.app.Activity;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.me.activity.PlainScreenActivity;

public class UserEditInfoActivity extends PlainScreenActivity {
    public static void toActivity(Activity activity) {
        start(activity, UserEditInfoActivity.class);
    }

    @Override
    protected int getTitleRes() {
        return R.string.me_title_edit_info;
    }
}
