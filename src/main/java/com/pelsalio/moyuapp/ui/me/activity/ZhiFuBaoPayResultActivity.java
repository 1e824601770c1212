package com.pelsalio.moyuapp.ui.me.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.pelsalio.moyuapp.R;

/**
 * Tells that the Alipay payment went through and shows the paid amount given as "money".
 */
public class ZhiFuBaoPayResultActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_fu_bao_pay_result);
        findViewById(R.id.iv_pay_result_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_pay_result_done).setOnClickListener(v -> finish());
        TextView tvMoney = findViewById(R.id.tv_pay_result_money);
        tvMoney.setText(getString(R.string.top_up_rmb, getIntent().getStringExtra("money")));
    }
}
