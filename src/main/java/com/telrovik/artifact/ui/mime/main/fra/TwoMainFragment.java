/*
 * Hosts a three-page ViewPager2 holding the TwoBody1, TwoBody2 and TwoBody3 fragments under three
 * tab titles, each title with an underline view. Tapping a title and swiping both go through
 * setShowTitles, which shows the chosen underline and moves the pager. On resume it reports the
 * tab event and, depending on the host activity's selected item, either pauses the first and third
 * children or refreshes their lists.
 */
package com.telrovik.artifact.ui.mime.main.fra;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telrovik.artifact.R;
import com.telrovik.artifact.databinding.FraMainTwoBinding;
import com.telrovik.artifact.ui.adapter.MainPager2Adapter;
import com.telrovik.artifact.ui.adapter.MyAdapter;
import com.telrovik.artifact.ui.mime.main.MainActivity;
import com.smp.soundtouchandroid.SoundStreamAudioPlayer;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {


    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }


    private RecyclerView.LayoutManager manager;
    private ItemTouchHelper itemTouchHelper;
    private RecyclerView mRecyclerView;
    private MyAdapter adapter;
    private List<String> mDatas = new ArrayList<>();
    private TwoBody1Fragment body1;
    private TwoBody2Fragment body2;
    private TwoBody3Fragment body3;
    /**
     * These three lists run in parallel: index i is page i, title i and underline i, so they are
     * filled in the same order.
     */
    List<Fragment> mFragmentBodyList = new ArrayList<>();
    List<TextView> mTexts = new ArrayList<>();
    List<View> textBottom = new ArrayList<>();



    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    private SoundStreamAudioPlayer player = null;

    @Override
    public void initView() {
        body1 = TwoBody1Fragment.newInstance();
        body2 = TwoBody2Fragment.newInstance();
        body3 = TwoBody3Fragment.newInstance();

        mFragmentBodyList.add(body1);
        mFragmentBodyList.add(body2);
        mFragmentBodyList.add(body3);

        mTexts.add(binding.tvBodyTitle1);
        mTexts.add(binding.tvBodyTitle2);
        mTexts.add(binding.tvBodyTitle3);

        textBottom.add(binding.viewTitleBottom1);
        textBottom.add(binding.viewTitleBottom2);
        textBottom.add(binding.viewTitleBottom3);

        MainPager2Adapter mainPager2Adapter = new MainPager2Adapter(mContext, mFragmentBodyList);
        // A limit of 3 asks the pager to keep all three child fragments created while off screen.
        binding.vp2TwoBody.setOffscreenPageLimit(3);
        binding.vp2TwoBody.setAdapter(mainPager2Adapter);
        binding.vp2TwoBody.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Swipes go through the same method as title taps, keeping the underline in step
                // with the page.
                setShowTitles(position);
                binding.vp2TwoBody.setCurrentItem(position);
            }
        });
    }

    private void setShowTitles(int id) {
        // Bounded by 3 and by textBottom's size; an id outside 0–2 hides every underline, and
        // setCurrentItem runs in the else branch, so it is called once for each tab that is not
        // selected.
        for (int i = 0; i < 3; i++) {
            if (i < textBottom.size()) {
                if (i == id) {
                    textBottom.get(i).setVisibility(View.VISIBLE);
                } else {
                    textBottom.get(i).setVisibility(View.INVISIBLE);
                    binding.vp2TwoBody.setCurrentItem(id);
                }
            }
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_top3) {
            ((MainActivity) mContext).gotoFra(3);
        } else if (id == R.id.tv_body_title1) {
            setShowTitles(0);
        } else if (id == R.id.tv_body_title2) {
            setShowTitles(1);
        } else if (id == R.id.tv_body_title3) {
            setShowTitles(2);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        playerInit();
        VTBEventMgr.getInstance().statEventTab(getActivity(),EventStatConstant.PAGE_TAB2);
    }

    private void playerInit() {
        // When the host's selected item is not 1, the children's onPause is called directly,
        // stopping a player that is playing; on item 1 both lists are refreshed, which may bring
        // up the permission request.
        if (((MainActivity) mContext).getItemId() != 1) {
            body1.onPause();
            body3.onPause();
        }else{
            body1.upDataList();
            body3.upDataList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }



}
