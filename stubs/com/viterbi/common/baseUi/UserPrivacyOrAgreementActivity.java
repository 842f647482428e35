/**
 * Stand-in for the base library's UserPrivacyOrAgreementActivity: shows the privacy policy or the
 * user agreement (extra "type") for the company and app named in the extras.
 */
package com.viterbi.common.baseUi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum PRIVACY {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("type");
        String company = getIntent().getStringExtra("replayCompanyName");
        String appName = getIntent().getStringExtra("replayAppName");
        String channel = getIntent().getStringExtra("channelType");
        boolean isPrivacy = PRIVACY.privacy.name().equals(type);
        String title = isPrivacy ? "隐私政策" : "用户协议";
        String body;
        if (isPrivacy) {
            body = "《" + appName + "》隐私政策\n\n"
                    + company + "（以下简称“我们”）重视您的个人信息保护。" + appName
                    + "的录音、剪辑和格式转换在您的设备上完成，处理的音频文件保存在本机存储中。\n\n"
                    + "应用只在您使用相应功能时申请存储、录音等权限，您可以随时在系统设置中关闭。\n\n"
                    + "如对本政策有疑问，请通过应用内的“意见反馈”联系我们。";
            if (channel != null && !channel.isEmpty()) {
                body += "\n\n发布渠道：" + channel;
            }
        } else {
            body = "《" + appName + "》用户协议\n\n"
                    + "欢迎使用" + appName + "。本协议是您与" + company + "之间关于使用本应用的约定。\n\n"
                    + "您应合法使用本应用处理音频，不得侵犯他人的合法权益。\n\n"
                    + "开始使用本应用即表示您已阅读并同意本协议。";
        }

        PlainPage.create(this, title, body);
    }
}
