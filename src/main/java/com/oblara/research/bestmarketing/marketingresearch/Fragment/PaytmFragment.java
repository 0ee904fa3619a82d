/*
 * Hosts a tab strip over a pager whose pages come from ViewPagerPaytmAdapter and are built as
 * nested fragments once the view exists; unlike the help screen, it always opens on the pager's
 * default first page.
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

import com.oblara.research.bestmarketing.marketingresearch.Adapter.ViewPagerPaytmAdapter;
import com.oblara.research.bestmarketing.marketingresearch.R;
import com.oblara.research.bestmarketing.marketingresearch.Utils;
import com.oblara.research.bestmarketing.marketingresearch.databinding.FragmentPaytmBinding;

public class PaytmFragment extends Fragment {

    Activity activity;
    FragmentPaytmBinding binding;
    ViewPagerPaytmAdapter viewPagerAdapter;
     Toolbar toolbar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_paytm, container, false);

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
        // The page fragments go through the child fragment manager, so they live and die with this
        // fragment.
        viewPagerAdapter = new ViewPagerPaytmAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(viewPagerAdapter);
        // Tabs are linked after the adapter is set, so they are built from its pages.
        binding.tabs.setupWithViewPager(binding.viewPager);

    }
}
