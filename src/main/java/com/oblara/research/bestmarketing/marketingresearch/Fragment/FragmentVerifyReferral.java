/*
 * Lets the user submit a referral code and records a successful verification in Preferences. The
 * verify button rejects blank input; otherwise verifyReferral POSTs the field text under the key
 * Constants.refrell_code with the bearer token. The response's flag then decides between showing
 * an error and setting the referral status to true. A banner, a native ad and an interstitial are
 * loaded when the view is created.
 */
package com.oblara.research.bestmarketing.marketingresearch.Fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.oblara.research.bestmarketing.marketingresearch.AppSingleton;
import com.oblara.research.bestmarketing.marketingresearch.Constants;
import com.oblara.research.bestmarketing.marketingresearch.InitAPI;
import com.oblara.research.bestmarketing.marketingresearch.Preferences;
import com.oblara.research.bestmarketing.marketingresearch.R;
import com.oblara.research.bestmarketing.marketingresearch.Utils;
import com.oblara.research.bestmarketing.marketingresearch.databinding.FragmentVerifyReferralBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentVerifyReferral extends Fragment {
    Activity activity;
    FragmentVerifyReferralBinding binding;
    Preferences preferences;

    public FragmentVerifyReferral() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_referral, container, false);
        View view = binding.getRoot();
        activity = getActivity();
        preferences = new Preferences(activity);

        // The custom font from Utils is applied to the referral input only.
        binding.editReferal.setTypeface(Utils.customFont(activity));

        Utils.bannerAdLoadFacebook(activity, binding.llBanner1, 0);
        Utils.showNativeFB(activity, binding.llBanner);
        // The interstitial is requested as the view is created, before the user does anything.
        Utils.loadInterstitialGoogle(activity,0);

        binding.btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
             public void onClick(View v) {
                // The blank check trims the text, but getParams sends it untrimmed, so " AB12 "
                // passes and is sent with its spaces.
                if (binding.editReferal.getText().toString().trim().isEmpty()) {
                    binding.editReferal.setError("Required Referral Code");


                } else {
                    verifyReferral();
                }
            }
        });


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Shows a progress dialog and POSTs the code. Every outcome dismisses the dialog, whether the
     * callback is a response or a network error.
     */
    private void verifyReferral() {
        if (Utils.isOnline(activity)) {
            Utils.showProgressDialog(activity);
            StringRequest sr = new StringRequest(Request.Method.POST, InitAPI.verifyReferral, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Utils.hideProgressDialog();
                    if (response != null && response != "") {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String flag = jsonObject.getString("flag");
                            String message = jsonObject.getString("message");
                            // getString throws when "code" is missing, so such a response goes to
                            // the catch and neither message is shown, even on success.
                            String code = jsonObject.getString("code");


                            if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                Utils.showMessage(activity, message, false);
                            } else {
                                // The verified status is stored before the message appears, so it
                                // persists even if the user leaves at once.
                                preferences.setPRE_ReferralStatus(true);
                                Utils.showMessage(activity, message, true);

                            }
                        } catch (JSONException j) {
                            // A parse failure only logs the error. The dialog is already hidden,
                            // and the user gets no message.
                            j.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or HTTP error dismisses the dialog and shows the offline message.
                    Utils.hideProgressDialog();
                    Utils.showMessage(activity, "Please Connect to Internet", false);
                }
            }) {


                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("Authorization", "Bearer " + preferences.getPRE_Token());
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    final Map<String, String> params = new HashMap<>();

                    // The raw, untrimmed field text is read when Volley builds the body, not when
                    // the button was tapped.
                    params.put(Constants.refrell_code, binding.editReferal.getText().toString());

                    return params;
                }
            };
            // The request is queued on the app-wide queue under its own tag, which differs from
            // the tag used by the wallet requests.
            AppSingleton.getInstance(activity).addToRequestQueue(sr, "AsyncCallProfile");
        } else {
            Utils.showMessage(activity, "Please Connect to Internet", false);
        }
    }


}
