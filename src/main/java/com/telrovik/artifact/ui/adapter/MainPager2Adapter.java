package com.telrovik.artifact.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 pages over a fixed list of fragments, attached to the host activity's fragment
 * manager. The context must be that FragmentActivity.
 */
public class MainPager2Adapter extends FragmentStateAdapter {

    private final List<Fragment> fragmentList;

    public MainPager2Adapter(Context context, List<Fragment> fragmentList) {
        // Throws ClassCastException when given a context that is not a FragmentActivity, for
        // example the application context.
        super((FragmentActivity) context);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The list is read live, not copied; change it only together with notifying the adapter.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
