/*
 * Skill screen showing its title and a back arrow.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import com.pelsalio.moyuapp.R;

public class SkillActivity extends PlainScreenActivity {
    @Override
    protected int getTitleRes() {
        return R.string.me_title_skill;
    }
}
