/*
 * A screen that takes all of its behaviour from PlainScreenActivity and supplies only its title.
 */
package com.pelsalio.moyuapp.ui.redPack;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.me.activity.PlainScreenActivity;

public class EveryRedPackActivity extends PlainScreenActivity {
    /**
     * Uses the application context, so callers need no activity.
     */
    public static void toActivity() {
        start(MyApplication.getInstance(), EveryRedPackActivity.class);
    }

    @Override
    protected int getTitleRes() {
        return R.string.me_title_red_pack;
    }
}
