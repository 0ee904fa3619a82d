/*
 * Shows the user's stored referral code with two banner ad slots, and copies the code to the
 * clipboard when its field is tapped.
 */
package com.oblara.research.bestmarketing.marketingresearch.Fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.oblara.research.bestmarketing.marketingresearch.Preferences;
import com.oblara.research.bestmarketing.marketingresearch.R;
import com.oblara.research.bestmarketing.marketingresearch.Utils;
import com.oblara.research.bestmarketing.marketingresearch.databinding.UpdateReferalFragmentBinding;

public class FragmentUpdateReferal extends Fragment implements View.OnClickListener {
    Activity activity;
    UpdateReferalFragmentBinding binding;
    RecyclerView recyclerView;
    Preferences preferences;

    public FragmentUpdateReferal() {
    }

    static {
        // Loads native-lib when the class is first initialized, which any call to the native
        // UpdateReferralJNI requires.
        System.loadLibrary("native-lib");
    }

    public native String UpdateReferralJNI();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.update_referal_fragment, container, false);
        View view = binding.getRoot();
        activity = getActivity();
        preferences = new Preferences(activity);

        Utils.bannerAdLoadFacebook(getActivity(), binding.linearBanner, 0);
        Utils.bannerAdLoadFacebook(getActivity(), binding.linearBanner1, 0);

        // The code is read from Preferences only when the view is created, so a later change to
        // the stored value shows only after the view is rebuilt.
        binding.edReferral.setText(preferences.getPRE_Referral());
        // The fragment is its own click listener, and onClick picks the action by view id.
        binding.edReferral.setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
    }

    @Override
    public void onClick(View v) {
        Utils.animationPopUp(v);
        int id = v.getId();
        switch (id) {

            case R.id.edReferral:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
                // The clip holds the field's current text under the label "label".
                ClipData clip = ClipData.newPlainText("label", binding.edReferral.getText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity, "Referral Code Copied", Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
