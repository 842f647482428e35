/** Stand-in for the user module's UserInfoActivity (profile screen): there is no sign-in service here. */
package com.viterbibi.module_user.activity.userinfo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.baseUi.PlainPage;

public class UserInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainPage.create(this, "个人信息", "登录服务暂不可用");
    }
}
