/** Stand-in for the user module's RequestInfoModel: there is no sign-in service, so requests fail. */
package com.viterbibi.module_user.model;

import android.app.Activity;

import com.viterbi.modulenet.listener.TokenErrorBackListener;
import com.viterbibi.module_user.entity.UserInfoEntity;

public class RequestInfoModel {

    public static void getUserInfo(Activity activity, String token, TokenErrorBackListener<UserInfoEntity> listener) {
        if (listener != null) {
            listener.onFailed("登录服务暂不可用");
        }
    }
}
