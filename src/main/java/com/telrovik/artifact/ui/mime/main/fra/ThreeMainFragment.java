/*
 * Shows the third main tab, which places a banner for non-VIP users, records a tab-view event on
 * each resume, and sends its top button to MainActivity's page 3.
 */
package com.telrovik.artifact.ui.mime.main.fra;

import android.view.View;

import com.telrovik.artifact.R;
import com.telrovik.artifact.databinding.FraMainThreeBinding;
import com.telrovik.artifact.ui.mime.main.MainActivity;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.modulepay.util.VTBUserVipUtil;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> {
    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }
    
    @Override
    public void initView() {
        // The banner goes into container only when the user is not VIP.
        if (!VTBUserVipUtil.isVip())
            VTBEventMgr.getInstance().statEventBanner(getActivity(), binding.container);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tab event is recorded on every resume, not just on first display.
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB3);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Same button id and action as on the first tab: both call gotoFra(3).
            case R.id.iv_top3:
                ((MainActivity) mContext).gotoFra(3);
                break;
        }
    }
    
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

}
