/*
 * Supplies a two-page pager. Position 0 builds FragmentPaytmRequest, titled "Request". Any other
 * position builds FragmentPaytmHistory, titled "History".
 */
package com.oblara.research.bestmarketing.marketingresearch.Adapter;

import android.app.FragmentManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.oblara.research.bestmarketing.marketingresearch.Fragment.FragmentPaytmHistory;
import com.oblara.research.bestmarketing.marketingresearch.Fragment.FragmentPaytmRequest;

/**
 * Pages of the transfer screen: the request form, then the history.
 */
public class ViewPagerPaytmAdapter extends FragmentPagerAdapter {

    public ViewPagerPaytmAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 yields the history page, so this branch and getPageTitle
        // must match getCount.
        if (position == 0) {
            return new FragmentPaytmRequest();
        }
        return new FragmentPaytmHistory();
    }

    @Override
    public int getCount() {
        // Adding a page needs matching branches in getItem and getPageTitle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Request" : "History";
    }
}
