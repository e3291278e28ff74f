/*
 * Supplies a ViewPager with a fixed list of fragments: getItem returns the fragment at the
 * requested position and getCount returns the list size.
 */
package com.ll.zshm.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的Fragment适配器
 */
public class PageAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list is kept by reference, so adding or removing fragments later changes what
     * the pager sees.
     */
    private List<Fragment> fragmentList;

    public PageAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions 0 to getCount() - 1, so the index stays inside the
        // list.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
