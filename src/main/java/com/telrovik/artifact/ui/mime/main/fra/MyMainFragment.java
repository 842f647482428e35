/*
 * Builds the "my" tab. It shows the stored user's nickname or a login prompt, saves the
 * personalized-ad switch under one preference key and reports each value to the event manager, and
 * hides the VIP and login rows when VIP is not to be shown. Clicks go through onClickCallback to
 * the login, user info, VIP, about, feedback, agreement and privacy screens. onResume refreshes
 * the nickname only when VIP is shown, matching the rows initView leaves visible.
 */
package com.telrovik.artifact.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.telrovik.artifact.R;
import com.telrovik.artifact.common.App;
import com.telrovik.artifact.databinding.FraMainMyBinding;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.modulepay.activity.VipActivity;
import com.viterbi.modulepay.util.VTBUserVipUtil;
import com.viterbibi.module_user.activity.login.LoginActivity;
import com.viterbibi.module_user.activity.userinfo.UserInfoActivity;
import com.viterbibi.module_user.entity.UserInfoEntity;
import com.viterbibi.module_user.utils.UserInfoUtils;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance(){
        return new MyMainFragment();
    }

    /**
     * Preference key under which the personalized-ad switch state is saved and read back.
     */
    private String personalAdKey="gxhAd";

    @Override
    public void initView() {
        // For this one channel value the personalized-ad row is hidden, though the switch is still
        // restored and reported below.
        if (App.viterbi_app_channel.equals("huawei")) {
            binding.llGxh.setVisibility(View.GONE);
        }

        // The saved state is applied before the listener is attached, so this setChecked does not
        // write the preference back or report it twice.
        boolean personalAdChecked = SharedPreferencesUtil.getBoolean(getActivity(),personalAdKey);
        binding.stGxh.setChecked(personalAdChecked);
        VTBEventMgr.getInstance().statEventPersonalType(getActivity(), personalAdChecked);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.putBoolean(getActivity(),personalAdKey,isChecked);
                VTBEventMgr.getInstance().statEventPersonalType(getActivity(),isChecked);
            }
        });

        // When VIP is not to be shown, the login row goes too, and onResume then skips the
        // nickname refresh, so the two checks must stay consistent.
        if (!VTBUserVipUtil.needShowVip()) {
            binding.llVip.setVisibility(View.GONE);
            binding.clLogin.setVisibility(View.GONE);
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the nickname updates after returning from the login or user
        // info screens.
        if (VTBUserVipUtil.needShowVip()) {
            showUserInfo(null);
        }
    }

    private void showUserInfo(UserInfoEntity userInfo) {
        // A null argument means the stored user is loaded here; the only caller in this class
        // passes null.
        if (userInfo == null) {
            userInfo = UserInfoUtils.getInstance().getUserInfoEntity();
        }
        if (userInfo != null) {
            String nickname = userInfo.getUserInfo().getNickname();
            binding.tvNickName.setText(nickname);
        } else {
            // With no stored user the label shows the login/register prompt, and clicking it opens
            // login.
            binding.tvNickName.setText("登陆/注册");
        }
    }
    @Override
    public void bindEvent() {
        // The layout binding receives onClickCallback and forwards the view clicks that the switch
        // below handles.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(android.view.View view) {
        switch (view.getId()) {
            case R.id.clLogin:
                // The same row opens login when no user is stored, and the user info screen
                // otherwise.
                if (UserInfoUtils.getInstance().getUserInfoEntity() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                }
                break;
            case R.id.ll_vip:
                startActivity(new Intent(getActivity(), VipActivity.class));
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_tiaokuan:
                // Agreement and privacy open the same activity; the "type" extra carries the enum
                // name that chooses the document.
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "Example Corp");
                intent.putExtra("replayAppName", "录音全能精灵");
                startActivity(intent);
                break;
            case R.id.ll_mine_yinsi:
                Intent privacyIntent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                privacyIntent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                privacyIntent.putExtra("replayCompanyName", "Example Corp");
                privacyIntent.putExtra("replayAppName", "录音全能精灵");
                // Only the privacy page also gets the distribution channel.
                privacyIntent.putExtra("channelType", App.viterbi_app_channel);
                startActivity(privacyIntent);
                break;
            default:
                break;
        }
    }
}
