/*
 * An account screen with a fixed title. toActivity starts it from the application context, so
 * start adds the new-task flag.
 */
package com.pelsalio.moyuapp.ui.account.activity;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.me.activity.PlainScreenActivity;

public class MyNewAccountActivity extends PlainScreenActivity {
    public static void toActivity() {
        start(MyApplication.getInstance(), MyNewAccountActivity.class);
    }

    @Override
    protected int getTitleRes() {
        return R.string.me_title_account;
    }
}
