/** Stand-in for the user module's LoginActivity (sign-in screen): there is no sign-in service here. */
package com.viterbibi.module_user.activity.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.baseUi.PlainPage;

public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainPage.create(this, "登录", "登录服务暂不可用");
    }
}
