package com.pelsalio.moyuapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.home.RecListBean;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.StringUtils;

import java.util.List;

/**
 * Shows the hosts recommended to the user. Ticking "not again today" stores today's date under
 * "today_no_tips", which keeps this dialog away for the rest of the day; unticking clears it.
 */
public class LuckPiPeiDialog extends Dialog {

    public LuckPiPeiDialog(Activity activity, List<RecListBean.ListBean> list) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.home_dialog_luck_pipei);
        LinearLayout ll_hosts = findViewById(R.id.ll_luck_hosts);
        for (RecListBean.ListBean bean : list) {
            TextView tv = new TextView(activity);
            tv.setText(bean.getNickname());
            ll_hosts.addView(tv);
        }
        CheckBox cb_today = findViewById(R.id.cb_luck_today_no_tips);
        cb_today.setOnCheckedChangeListener((buttonView, isChecked) ->
                Shareds.getInstance().putString("today_no_tips", isChecked ? StringUtils.formatTime() : ""));
        findViewById(R.id.tv_luck_ok).setOnClickListener(v -> dismiss());
    }
}
