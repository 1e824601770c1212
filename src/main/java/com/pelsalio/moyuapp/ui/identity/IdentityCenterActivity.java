/*
 * Identity center screen, opened from the identity dialogs and the user detail page; it shows a
 * title and a back arrow.
 */
package com.pelsalio.moyuapp.ui.identity;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.ui.me.activity.PlainScreenActivity;

public class IdentityCenterActivity extends PlainScreenActivity {

    @Override
    protected int getTitleRes() {
        return R.string.me_title_identity_center;
    }
}
