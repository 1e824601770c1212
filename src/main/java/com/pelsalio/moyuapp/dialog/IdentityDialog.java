/*
 * A dialog with two buttons: cancel only dismisses it, while go dismisses it and then starts the
 * identity center from the passed activity.
 */
package com.pelsalio.moyuapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.identity.IdentityCenterActivity;

/** Tells that charge settings need identity verification and leads to the identity center. */
public class IdentityDialog extends Dialog {

    public IdentityDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_identity);
        findViewById(R.id.tv_identity_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_identity_go).setOnClickListener(v -> {
            // Dismissing first keeps the dialog from still showing over the activity when the user
            // comes back.
            dismiss();
            activity.startActivity(new Intent(activity, IdentityCenterActivity.class));
        });
    }
}
