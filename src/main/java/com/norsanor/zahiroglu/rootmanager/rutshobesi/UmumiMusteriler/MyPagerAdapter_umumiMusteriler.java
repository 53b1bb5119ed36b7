/*
 * Holds the fragments given to addPage in a list and serves them to the pager by position, with
 * each tab title taken from the fragment's toString.
 */
package com.norsanor.zahiroglu.rootmanager.rutshobesi.UmumiMusteriler;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter over the pages added with addPage. A page's tab title is its fragment's
 * toString().
 */
public class MyPagerAdapter_umumiMusteriler extends FragmentPagerAdapter {
    ArrayList<Fragment> pages = new ArrayList<>();

    public MyPagerAdapter_umumiMusteriler(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    public void addPage(Fragment f) {
        // No notifyDataSetChanged is called, so pages must be added before the adapter is set on a
        // ViewPager.
        pages.add(f);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).toString();
    }
}
