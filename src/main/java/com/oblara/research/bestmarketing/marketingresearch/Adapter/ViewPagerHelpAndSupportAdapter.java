/*
 * Supplies a two-page pager. Position 0 builds FragmentVerifyReferral, titled "Verify Referral".
 * Any other position builds FragmentUpdateReferal, titled "My Referral Code".
 */
package com.oblara.research.bestmarketing.marketingresearch.Adapter;

import android.app.FragmentManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.oblara.research.bestmarketing.marketingresearch.Fragment.FragmentUpdateReferal;
import com.oblara.research.bestmarketing.marketingresearch.Fragment.FragmentVerifyReferral;

/**
 * Pages of the help and support screen: verify a referral code, then the user's own code.
 */
public class ViewPagerHelpAndSupportAdapter extends FragmentPagerAdapter {

    public ViewPagerHelpAndSupportAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 falls through to the second page, so getItem and
        // getPageTitle must stay in step with getCount.
        if (position == 0) {
            return new FragmentVerifyReferral();
        }
        return new FragmentUpdateReferal();
    }

    @Override
    public int getCount() {
        // Raising this needs new branches in getItem and getPageTitle, or every extra page repeats
        // the second one.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Verify Referral" : "My Referral Code";
    }
}
