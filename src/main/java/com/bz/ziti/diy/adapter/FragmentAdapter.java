/*
 * Serves a fixed list of BaseFragment pages to a pager by position. The list is stored by
 * reference, so changes to it show up in getItem and getCount.
 */
package com.bz.ziti.diy.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bz.ziti.diy.base.BaseFragment;

import java.util.List;

/**
 * The main screen's pages. Hidden pages get setUserVisibleHint(false), which HomeFrament uses to
 * stop its audio.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragments;

    /**
     * The one-argument FragmentPagerAdapter constructor is deprecated, which is why the warning is
     * suppressed.
     */
    @SuppressWarnings("deprecation")
    public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
