/*
 * Shows a tabbed pager whose pages come from ViewPagerHelpAndSupportAdapter. onCreateView inflates
 * the layout and keeps the host activity, then onViewCreated builds the adapter, picks the
 * starting page from a one-shot static flag in Utils, and links the tab strip to the pager.
 */
package com.oblara.research.bestmarketing.marketingresearch.Fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblara.research.bestmarketing.marketingresearch.Adapter.ViewPagerHelpAndSupportAdapter;
import com.oblara.research.bestmarketing.marketingresearch.R;
import com.oblara.research.bestmarketing.marketingresearch.Utils;
import com.oblara.research.bestmarketing.marketingresearch.databinding.FragmentHelpandsupportBinding;

public class HelpAndSupportFragment extends Fragment {

    FragmentHelpandsupportBinding binding;
    ViewPagerHelpAndSupportAdapter viewPagerAdapter;
     Toolbar toolbar;
    Activity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_helpandsupport, container, false);

        View view = binding.getRoot();
        activity=getActivity();
        if (toolbar != null)
            ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);

        Utils.loadInterstitialGoogle(activity,0);

        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager ties the page fragments to this fragment's own lifecycle
        // rather than to the activity's.
        viewPagerAdapter = new ViewPagerHelpAndSupportAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(viewPagerAdapter);

        // The flag is cleared as soon as it is read, so only the next opening lands on page 1 and
        // later openings start on page 0 again.
        if (Utils.isHelpAndSupportFragmentOpen){
            Utils.isHelpAndSupportFragmentOpen=false;
            binding.viewPager.setCurrentItem(1);
        }else
            binding.viewPager.setCurrentItem(0);

        // Linking after the adapter and current item are set lets the tabs be built from the
        // adapter's pages and select the matching tab.
        binding.tabs.setupWithViewPager(binding.viewPager);

    }

}
