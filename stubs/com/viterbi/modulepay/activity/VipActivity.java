/** Stand-in for the pay module's VipActivity: there is no billing here, so membership stays unpaid. */
package com.viterbi.modulepay.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.baseUi.PlainPage;

public class VipActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainPage.create(this, "未开通会员", "会员服务暂不可用");
    }
}
