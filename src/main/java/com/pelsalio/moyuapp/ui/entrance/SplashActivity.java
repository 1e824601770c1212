/*
 * Keeps one fragment per tab, tagged "tab" plus the tab index, so selectTab can find a fragment
 * that already exists, including one the fragment manager has restored. current holds the shown
 * index. It starts at -1, so the first selectTab(0) from init is not taken as a repeat tap and no
 * FastClickEvent is posted at launch.
 */
package com.pelsalio.moyuapp.ui.entrance;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.event.FastClickEvent;
import com.pelsalio.moyuapp.ui.home.HomeHostSonFragment;
import com.pelsalio.moyuapp.ui.me.fragment.MeSonFragment;
import com.pelsalio.moyuapp.ui.me.fragment.MyFragment;
import com.pelsalio.moyuapp.vestday.fragments.VestDayMeFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * The launcher: a fragment area over a row of four tabs. A tab's fragment is made on its first
 * tap and then shown or hidden; tapping the shown home tab again posts FastClickEvent "main".
 */
public class SplashActivity extends BaseActivity {
    /**
     * The order of these ids fixes each tab's index, and both createFragment and the fragment tags
     * depend on that index.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_me, R.id.tab_my, R.id.tab_vest};
    private static final int COLOR_ON = Color.parseColor("#F55363");
    private static final int COLOR_OFF = Color.parseColor("#999999");
    /**
     * -1 matches no tab, so the first selectTab always builds a transaction.
     */
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> selectTab(index));
        }
        selectTab(0);
    }

    private void selectTab(int index) {
        if (index == current) {
            if (index == 0) {
                EventBus.getDefault().post(new FastClickEvent("main"));
            }
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every tab is visited, so only the chosen fragment is shown or added, every other
        // existing one is hidden, and each label gets its on or off color.
        for (int i = 0; i < TAB_IDS.length; i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.fl_main, createFragment(i), "tab" + i);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(i == index ? COLOR_ON : COLOR_OFF);
        }
        // commitNow applies the change before current is updated, so a quick second tap already
        // finds the new fragment by its tag.
        transaction.commitNow();
        current = index;
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                HomeHostSonFragment home = new HomeHostSonFragment();
                Bundle args = new Bundle();
                // The home tab's fragment gets type "hot" in its arguments.
                args.putString("type", "hot");
                home.setArguments(args);
                return home;
            case 1:
                return new MeSonFragment();
            case 2:
                return new MyFragment();
            default:
                // Any index past 2 gets this fragment; from TAB_IDS only index 3 reaches it.
                return new VestDayMeFragment();
        }
    }
}
