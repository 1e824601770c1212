/*
 * A title-less dialog built in its constructor, whose one button just dismisses it; it takes any
 * Context, not only an activity.
 */
package com.pelsalio.moyuapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.pelsalio.moyuapp.R;

/**
 * A hint to women to complete their profile.
 */
public class WomenGuideDialog extends Dialog {

    public WomenGuideDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.home_dialog_women_guide);
        findViewById(R.id.tv_women_guide_ok).setOnClickListener(v -> dismiss());
    }
}
