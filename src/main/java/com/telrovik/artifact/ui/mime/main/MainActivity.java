/*
 * Hosts the main screen as four swipeable pages in a ViewPager2, each paired with a bottom radio
 * button, and keeps page and button selection in step both ways. Checking a button moves the
 * pager, and selecting a page checks its button with the listener detached so the two callbacks do
 * not feed each other. Both paths also call onResume on the first two fragments. When bindEvent
 * runs, checkVipStatus refreshes the stored user once a pending VIP-payment flag is set.
 */
package com.telrovik.artifact.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.telrovik.artifact.R;
import com.telrovik.artifact.databinding.ActivityMainBinding;
import com.telrovik.artifact.ui.adapter.MainPager2Adapter;
import com.telrovik.artifact.ui.mime.main.fra.MyMainFragment;
import com.telrovik.artifact.ui.mime.main.fra.OneMainFragment;
import com.telrovik.artifact.ui.mime.main.fra.ThreeMainFragment;
import com.telrovik.artifact.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.modulenet.listener.TokenErrorBackListener;
import com.viterbi.modulepay.util.VTBUserVipUtil;
import com.viterbibi.module_user.entity.UserInfoEntity;
import com.viterbibi.module_user.model.RequestInfoModel;
import com.viterbibi.module_user.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainContract.Presenter> implements MainContract.View {

    /**
     * Radio buttons in page order, so index i here matches page i of mFragmentList; onPageSelected
     * relies on that alignment.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment>    mFragmentList   = new ArrayList<>();
    private OneMainFragment   oneFra;
    private TwoMainFragment   twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment    myFra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        // Fragments are kept in fields as well as the list so the page callbacks can call onResume
        // on specific pages directly.
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);

        // List order fixes page indices: 0 one, 1 two, 2 three, 3 my.
        MainPager2Adapter adapter =
                new MainPager2Adapter(mContext, mFragmentList);
        // A limit of 4 with four pages lets the pager keep every fragment alive instead of
        // recreating it when swiped away.
        binding.mainPage.setOffscreenPageLimit(4);
        binding.mainPage.setAdapter(adapter);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Refreshes the first two pages unless they are the one just selected; for
                // example, selecting position 2 refreshes both, and selecting 0 refreshes only
                // twoFra.
                if (position != 0) oneFra.onResume();
                if (position != 1) twoFra.onResume();

                RadioButton radioButton = radiobuttons.get(position);
                // Detached while checking so onCheckedChangeListener does not fire, call
                // setCurrentItem again and refresh the fragments a second time.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);

            }
        });

        // All four buttons share one listener that switches on the view id.
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        // The first-launch statistics event is sent only for users who are not VIP.
        if (!VTBUserVipUtil.isVip()) {
            VTBEventMgr.getInstance().statEventFirst(this);
        }

    }

    @Override
    public void bindEvent() {
        checkVipStatus();
    }

    /**
     * 跳转Fragment
     */
    public void gotoFra(int id) {
        // id is a page index from 0 to 3, matching the mFragmentList order.
        binding.mainPage.setCurrentItem(id);
    }

    public int getItemId(){
        return binding.mainPage.getCurrentItem();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void networkstateChange(boolean isNetWork) {

    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the newly checked button acts; the unchecked event from the previous
                    // button is ignored.
                    if (isChecked) {
                        switch (buttonView.getId()) {
                            case R.id.rb_one:
                                binding.mainPage.setCurrentItem(0);
                                break;
                            case R.id.rb_two:
                                binding.mainPage.setCurrentItem(1);
                                break;
                            case R.id.rb_three:
                                binding.mainPage.setCurrentItem(2);
                                break;
                            case R.id.rb_my:
                                binding.mainPage.setCurrentItem(3);
                                break;
                            default:
                                break;
                        }
                        // Runs after any checked button, including the default branch, so the
                        // first two pages are refreshed on every tab change made through the
                        // buttons.
                        oneFra.onResume();
                        twoFra.onResume();
                    }
                }
            };

    private void checkVipStatus() {
        // A stored VIP_PAY value of 1 marks a payment whose user data has not been refreshed yet;
        // the default is 0 when nothing is stored.
        int sp_vip_to_xiadan_sucessful = SharedPreferencesUtil.getInt(this, "VIP_PAY", 0);
        UserInfoEntity userInfoEntity = UserInfoUtils.getInstance().getUserInfoEntity();
        // Both a pending flag and a stored user with a token are needed before the user info is
        // fetched.
        if (sp_vip_to_xiadan_sucessful == 1 && userInfoEntity != null) {
            RequestInfoModel.getUserInfo(this, userInfoEntity.getToken(),
                    new TokenErrorBackListener<UserInfoEntity>() {
                        @Override
                        public void onSuccess(UserInfoEntity userInfoEntity) {
                            // Clears the flag only on success; on token error or failure it stays
                            // 1, so the fetch is retried on the next bindEvent.
                            SharedPreferencesUtil.putInt(MainActivity.this, "VIP_PAY", 0);
                        }

                        @Override
                        public void tokenError(int code, String msg) {
                        }

                        @Override
                        public void onFailed(String msg) {
                        }

                        @Override
                        public void onHandlerStart() {
                        }
                    });
        }
    }
}
