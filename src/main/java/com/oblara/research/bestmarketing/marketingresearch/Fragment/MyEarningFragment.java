/*
 * Shows the user's earnings summary (total, used and remaining), fetched from the server each time
 * the view is created. onCreateView inflates the layout, keeps the host activity and a Preferences
 * instance, and fills the banner containers. onViewCreated then calls getProfitDetail, which sends
 * an authorized GET through Volley and writes the three amounts into text views when the reply
 * succeeds. Failures end in a dialog or a message, and the progress dialog shown before the
 * request is hidden in both the success and error callbacks.
 */
package com.oblara.research.bestmarketing.marketingresearch.Fragment;

import android.app.Activity;
import android.content.Context;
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
import com.oblara.research.bestmarketing.marketingresearch.InitAPI;
import com.oblara.research.bestmarketing.marketingresearch.Preferences;
import com.oblara.research.bestmarketing.marketingresearch.R;
import com.oblara.research.bestmarketing.marketingresearch.Utils;
import com.oblara.research.bestmarketing.marketingresearch.databinding.FragmentMyearningBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyEarningFragment extends Fragment {


    Activity activity;
    FragmentMyearningBinding binding;
    Preferences preferences;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_myearning, container, false);

        View view = binding.getRoot();

        activity = getActivity();
        // Must be set before getProfitDetail runs, because the request's getHeaders reads the
        // token from it.
        preferences = new Preferences(activity);

        Utils.bannerAdLoadFacebook(activity,binding.linearBanner1,0);
        Utils.bannerAdLoadFacebook(activity,binding.linearBanner,0);

        Utils.showNativeFB(activity,binding.linearBanner);




        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Runs on every view creation, so coming back to this screen fetches the figures again.
        getProfitDetail(activity);
    }

    /**
     * ctx supplies the connectivity check, progress dialog, error dialog and request queue, while
     * the error and offline messages go to the activity field; the only caller here passes that
     * same activity.
     */
    public void getProfitDetail(final Context ctx) {
        if (Utils.isOnline(ctx)) {

            Utils.showProgressDialog(ctx);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, InitAPI.EarningReport,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Utils.hideProgressDialog();
                            if (response != null && response != "") {
                                try {
                                    JSONObject jObj = new JSONObject(response);
                                    // Both "flag" and "message" are required; if either is
                                    // missing, the JSONException is caught and only logged, and
                                    // the texts stay as they were.
                                    String flag = jObj.getString("flag");
                                    String msg = jObj.getString("message");
                                    // A flag of "false" in any letter case, such as "FALSE", shows
                                    // the server's message; the else-if below always holds when
                                    // reached, so any other flag, such as "true" or "1", counts as
                                    // success.
                                    if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                        Utils.dialog(ctx, msg);
                                    } else if (flag == "false" || !flag.equalsIgnoreCase("false")) {
                                        // A successful reply without a "data" object changes
                                        // nothing on screen.
                                        if (jObj.has("data")) {
                                            JSONObject object = jObj.getJSONObject("data");
                                            String balance = object.getString("balance");
                                            String expense = object.getString("expense");
                                            String income = object.getString("income");

                                            // getString also turns numbers into text, so an income
                                            // of 250 is shown as "Total : ", then the rs string,
                                            // then " 250".
                                            binding.tvEarning.setText("Total : " + ctx.getString(R.string.rs) + " " + income);
                                            binding.tvTransfer.setText("Used : " + ctx.getString(R.string.rs) + " " + expense);
                                            binding.tvBalance.setText("Remain : " + ctx.getString(R.string.rs) + " " + balance);

                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.hideProgressDialog();
                    Utils.showMessage(activity, "Please check your internet connection", false);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    // The token is read when Volley asks for headers, not when the request is
                    // built.
                    params.put("Authorization", "Bearer " + preferences.getPRE_Token());
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Volley sends getParams as a body only for POST or PUT, so this empty map
                    // adds nothing to the GET.
                    Map<String, String> params = new HashMap<>();

                    return params;
                }
            };
            // The same tag string is used by the requests in TaskFragment and
            // NotificationFragment.
            AppSingleton.getInstance(ctx).addToRequestQueue(stringRequest, "AsyncCallShowAppList");
        } else {
            Utils.showMessage(activity, "Please check your internet connection", false);
        }
    }

}
