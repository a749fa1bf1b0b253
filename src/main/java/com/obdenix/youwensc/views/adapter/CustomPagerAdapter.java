/*
 * Feeds a ViewPager from a list of fragments, with optional tab titles. setFragments swaps the
 * whole list. It removes the old fragments in one transaction that runs at once, installs the new
 * list, and calls notifyDataSetChanged. getItemPosition then drops pages whose fragment left the
 * list. destroyItem passes only those dropped fragments on to the base class, so fragments still
 * in the list stay attached when they scroll off.
 */
package com.obdenix.youwensc.views.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * viewPageAdapter
 **/
public class CustomPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> tabFragment;
    /**
     * Null when the two-argument constructor is used; getPageTitle then returns "" for every page.
     */
    private String[] mTitles;

    private FragmentManager fm;

    public CustomPagerAdapter(FragmentManager fm, List<Fragment> tabFragment, String[] titles) {
        super(fm);
        this.fm = fm;
        this.tabFragment = tabFragment;
        this.mTitles = titles;
    }

    public CustomPagerAdapter(FragmentManager fm, List<Fragment> tabFragment) {
        super(fm);
        this.fm = fm;
        this.tabFragment = tabFragment;
    }

    @Override
    public int getCount() {
        return tabFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Titles may be shorter than the page list: with two titles, position 3 returns "".
        if (mTitles != null && mTitles.length > position) {
            return mTitles[position];
        }
        return "";
    }

    @Override
    public Fragment getItem(int position) {
        return tabFragment.get(position);
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        if (this.tabFragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.tabFragment) {
                ft.remove(f);
            }
            ft.commit();
            // Forces the removals to finish before the new list is installed and the pager
            // refreshes, so old and new fragments are not pending in the manager at the same time.
            fm.executePendingTransactions();
        }
        this.tabFragment = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment that setFragments replaced is no longer in the list: its page goes.
        return tabFragment.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Fragments that are still listed skip the base destroyItem and stay attached to the
        // manager; only replaced ones are handed on for removal.
        if (!tabFragment.contains(object)) {
            super.destroyItem(container, position, object);
        }
    }

}
