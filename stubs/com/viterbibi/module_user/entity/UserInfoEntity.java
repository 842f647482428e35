/** Stand-in for the user module's UserInfoEntity: a signed-in user's token and profile. */
package com.viterbibi.module_user.entity;

public class UserInfoEntity {

    private String token;
    private UserInfo userInfo;

    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo {

        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
