/*
 * Process-wide counter fed by the Application's activity lifecycle callbacks: onActivityStarted
 * adds one, onActivityStopped takes one away, and isForeground reads the count. init must run with
 * the Application before get returns anything but null; later init calls return the same instance
 * without registering again.
 */
package com.pelsalio.moyuapp.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started activities: the app is in the foreground while at least one is started.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {
    private static Foreground instance;
    private int started;

    public static Foreground init(Application application) {
        if (instance == null) {
            instance = new Foreground();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static Foreground get() {
        return instance;
    }

    public boolean isForeground() {
        // Example: A starts (1), B starts (2), A stops (1), still foreground; B stops (0),
        // background.
        return started > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
