package com.pelsalio.moyuapp.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.OkGo;

import butterknife.ButterKnife;

/**
 * Sets the screen's layout, binds its views with ButterKnife, then runs init(). Its requests are
 * cancelled when it is destroyed.
 */
public abstract class BaseActivity extends FragmentActivity {
    private static final long CLICK_INTERVAL = 1000;

    protected Activity mContext;
    private long lastTriggerTime = -CLICK_INTERVAL;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * True when at least CLICK_INTERVAL ms passed since the last tap that was let through.
     */
    protected boolean canClickTrigger() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastTriggerTime < CLICK_INTERVAL) {
            return false;
        }
        lastTriggerTime = now;
        return true;
    }
}
