/*
 * Fills a title-less dialog from a WelfareBean. The title goes in as given, the coin count goes
 * through a formatted string resource, and the OK button only dismisses.
 */
package com.pelsalio.moyuapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.home.WelfareBean;

/**
 * Shows what the claimed new-user gift holds.
 */
public class WelfareDialog extends Dialog {

    public WelfareDialog(Activity activity, WelfareBean bean) {
        super(activity);
        // requestWindowFeature has to run before setContentView, because the window refuses
        // feature requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.home_dialog_welfare);
        ((TextView) findViewById(R.id.tv_welfare_title)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.tv_welfare_coin)).setText(activity.getString(R.string.home_welfare_coin, bean.getCoin()));
        findViewById(R.id.tv_welfare_ok).setOnClickListener(v -> dismiss());
    }
}
