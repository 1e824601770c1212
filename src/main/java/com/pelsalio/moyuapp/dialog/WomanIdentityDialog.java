package com.pelsalio.moyuapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Window;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.identity.IdentityCenterActivity;

/**
 * Invites a woman who is not yet a host to apply; applying opens the identity center.
 */
public class WomanIdentityDialog extends Dialog {

    public WomanIdentityDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.home_dialog_woman_identity);
        findViewById(R.id.tv_woman_identity_apply).setOnClickListener(v -> {
            activity.startActivity(new Intent(activity, IdentityCenterActivity.class));
            dismiss();
        });
        findViewById(R.id.tv_woman_identity_close).setOnClickListener(v -> dismiss());
    }
}
