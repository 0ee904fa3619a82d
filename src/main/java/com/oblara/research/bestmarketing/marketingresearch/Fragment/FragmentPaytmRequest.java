/*
 * Lets the user request a wallet transfer of an entered amount and, each time the page becomes
 * visible, fetches an earnings report. Tapping imgSubmit runs checkField, which stops on an empty
 * amount and otherwise calls callAPITransfer. That POST takes its three body parameter names from
 * a JSON string returned by the native method WalletCreateJNI, and fills them with a fixed value,
 * the stored mobile number and the entered amount. getProfitDetail sends an authenticated GET for
 * the earnings report and shows the server's message when its flag is false. Both requests go
 * through the shared Volley queue with the bearer token from Preferences.
 */
package com.oblara.research.bestmarketing.marketingresearch.Fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.oblara.research.bestmarketing.marketingresearch.databinding.FragmentPaytmRequestBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentPaytmRequest extends Fragment {
    Activity activity;
    FragmentPaytmRequestBinding binding;
    RecyclerView recyclerView;
    Preferences preferences;

    public FragmentPaytmRequest() {
    }

    static {
        // Runs once when the class is initialized. WalletCreateJNI can only be called after
        // native-lib is loaded, and if the library is missing, loadLibrary throws
        // UnsatisfiedLinkError here.
        System.loadLibrary("native-lib");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_paytm_request, container, false);
        View view = binding.getRoot();
        activity = getActivity();
        preferences = new Preferences(activity);

        // The layout has two banner slots, and each gets its own banner load.
        Utils.bannerAdLoadFacebook(getActivity(), binding.linearBanner, 0);
        Utils.bannerAdLoadFacebook(getActivity(), binding.linearBanner1, 0);

        binding.imgSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pop-up animation runs on every tap, whether or not validation then passes.
                Utils.animationPopUp(v);
                checkField();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
    }

    /**
     * Sends a GET for the earnings report with no progress dialog. When flag is false the message
     * goes to a dialog; otherwise balance, expense and income are read from the "data" object.
     */
    public void getProfitDetail() {
        if (Utils.isOnline(activity)) {
            StringRequest sr = new StringRequest(Request.Method.GET, InitAPI.EarningReport, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response != null && response != "") {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String flag = jsonObject.getString("flag");
                            String message = jsonObject.getString("message");

                            // The flag is compared ignoring case, so "False" and "FALSE" also
                            // count as a refusal.
                            if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                Utils.dialog(activity, message);
                            } else {
                                if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                } else {
                                    if (jsonObject.has("data")) {
                                        JSONObject Jdata = jsonObject.getJSONObject("data");
                                        String balance = Jdata.getString("balance");
                                        String expense = Jdata.getString("expense");
                                        String income = Jdata.getString("income");
                                    }
                                }
                            }
                        } catch (JSONException j) {
                            // A parse error is only printed to the log, and the user sees nothing.
                            j.printStackTrace();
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
                    params.put("Authorization", "Bearer " + preferences.getPRE_Token());
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    final Map<String, String> params = new HashMap<>();
                    return params;
                }
            };
            AppSingleton.getInstance(activity).addToRequestQueue(sr, "AsyncCallShowAppList");

        } else {
            Utils.showMessage(activity, "Please check your internet connection", false);
        }
    }

    private void checkField() {

        // Only emptiness after trimming is checked. Blank input sets an error on the field and
        // sends nothing, while any other text, numeric or not, goes on to callAPITransfer.
        if (binding.edAmount.getText().toString().trim().isEmpty()) {
            binding.edAmount.setError("Required Amount");

        } else {
            callAPITransfer();
        }
    }

    /**
     * Implemented in native-lib. getParams parses its result as a JSON object holding a
     * "WalletCreate" array of parameter names.
     */
    public native String WalletCreateJNI();


    /**
     * Shows a progress dialog and POSTs the transfer request. The body is built later, in
     * getParams, when Volley sends the request, so it reads the amount field at that moment.
     */
    private void callAPITransfer() {
        if (Utils.isOnline(activity)) {
            Utils.showProgressDialog(activity);

            StringRequest sr = new StringRequest(Request.Method.POST, InitAPI.WalletCreate, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Utils.hideProgressDialog();
                    if (response != null && response != "") {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String flag = jsonObject.getString("flag");
                            String message = jsonObject.getString("message");


                            // Both branches show the server's message. Only success clears the
                            // fields, so after a refusal the input stays for another try.
                            if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                Utils.dialog(activity, message);
                            } else {
                                Utils.dialog(activity, message);
                                // edMobile is cleared even though its text is not sent; the mobile
                                // parameter comes from Preferences.
                                binding.edMobile.setText("");
                                binding.edAmount.setText("");
                            }

                        } catch (JSONException j) {
                            j.printStackTrace();
                            // By this point the server has answered, so the dialog sends the user
                            // to the History tab instead of suggesting a retry that could repeat
                            // the transfer.
                            Utils.dialog(activity, "Could not read the server's answer. Please check the History tab.");
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.hideProgressDialog();
                    // Network failures show a toast here, while the other requests in these
                    // fragments use showMessage.
                    Utils.ShowToast(activity, "Please check your internet connection");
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

                    try {
                        // the request parameter names are supplied by the native library
                        Log.e("JSON", WalletCreateJNI());
                        JSONObject jsonObject = new JSONObject(WalletCreateJNI());
                        JSONArray jsonArray = jsonObject.getJSONArray("WalletCreate");
                        String wallet = jsonArray.get(0).toString();
                        String mobile = jsonArray.get(1).toString();
                        String amount = jsonArray.get(2).toString();


                        // The first named parameter always gets the fixed value "2", whatever the
                        // user entered.
                        params.put(wallet, "2");
                        params.put(mobile, preferences.getPRE_Mobile());
                        // The amount is trimmed before sending, so " 100 " is sent as "100".
                        params.put(amount, binding.edAmount.getText().toString().trim());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    return params;
                }
            };
            AppSingleton.getInstance(activity).addToRequestQueue(sr, "AsyncCallShowAppList");

        } else {
            Utils.ShowToast(activity, "Please check your internet connection");
        }
    }

    /**
     * The earnings report is requested each time this page becomes visible, and never before the
     * fragment is attached to an activity.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            getProfitDetail();
        }
    }

}
