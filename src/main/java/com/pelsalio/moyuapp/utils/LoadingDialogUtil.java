/*
 * Singleton that holds at most one Dialog. showLoadingDialog first dismisses any earlier dialog,
 * then builds a new one whose content is a bare ProgressBar; closeCallMsgDialog dismisses it and
 * drops the reference.
 */
package com.pelsalio.moyuapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * One loading dialog at a time, shown over the given activity.
 */
public class LoadingDialogUtil {
    private static final LoadingDialogUtil INSTANCE = new LoadingDialogUtil();
    private Dialog dialog;

    public static LoadingDialogUtil getInstance() {
        return INSTANCE;
    }

    public void showLoadingDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        closeCallMsgDialog();
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        // Back presses cannot dismiss it, so every caller must call closeCallMsgDialog on each
        // outcome.
        dialog.setCancelable(false);
        dialog.show();
    }

    public void closeCallMsgDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
