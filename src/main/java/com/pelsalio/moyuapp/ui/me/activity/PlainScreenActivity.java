package com.pelsalio.moyuapp.ui.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;

/**
 * A plain screen: its title and a back arrow. The screens reached from the me tabs show only this.
 */
public abstract class PlainScreenActivity extends BaseActivity {

    protected abstract int getTitleRes();

    /** Starts the screen; from a context that is no activity (the application) in a new task. */
    public static void start(Context context, Class<? extends Activity> screen) {
        Intent intent = new Intent(context, screen);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_plain_title)).setText(getTitleRes());
        findViewById(R.id.iv_plain_back).setOnClickListener(v -> finish());
    }
}
