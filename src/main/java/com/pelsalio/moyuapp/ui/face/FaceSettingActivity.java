/*
 * A face-setting screen titled from resources. toActivity starts it from the given activity, so no
 * new-task flag is added.
 */
package com.pelsalio.moyuapp.ui.face;

import android.app.Activity;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.me.activity.PlainScreenActivity;

public class FaceSettingActivity extends PlainScreenActivity {
    public static void toActivity(Activity activity) {
        start(activity, FaceSettingActivity.class);
    }

    @Override
    protected int getTitleRes() {
        return R.string.me_title_face;
    }
}
