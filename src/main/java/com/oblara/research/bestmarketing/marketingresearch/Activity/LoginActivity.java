/*
 * Signs a user in. onClick checks the mobile and password fields; when both pass, callLoginAPI
 * posts them to InitAPI.Login through the shared Volley queue. The POST field names are read from
 * the JSON returned by the native LoginJNI, which needs the native-lib library loaded by the
 * static block. A success response is saved into Preferences, the device subscribes to the
 * Utils.topic messaging topic, and NotificationFragment is started in place of this screen. A
 * "flag" of "false" shows the server message in a dialog instead.
 */
package com.oblara.research.bestmarketing.marketingresearch.Activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.oblara.research.bestmarketing.marketingresearch.AppSingleton;
import com.oblara.research.bestmarketing.marketingresearch.Fragment.NotificationFragment;
import com.oblara.research.bestmarketing.marketingresearch.InitAPI;
import com.oblara.research.bestmarketing.marketingresearch.Model.ModelAllData;
import com.oblara.research.bestmarketing.marketingresearch.Preferences;
import com.oblara.research.bestmarketing.marketingresearch.R;
import com.oblara.research.bestmarketing.marketingresearch.Utils;
import com.oblara.research.bestmarketing.marketingresearch.databinding.ActivityLoginBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    ActivityLoginBinding binding;
    Activity activity;
    private Preferences preferences;
    private ArrayList<ModelAllData> preArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        activity = this;
        binding.edMobile.setTypeface(Utils.customFont(activity));
        binding.edPassword.setTypeface(Utils.customFont(activity));
    }

    // Returns a JSON object whose "Login" array holds the request parameter names.
    public native String LoginJNI();

    public void onClick(View view) {
        Utils.animationPopUp(view);
        if (view == binding.imgEnter) {
            checkField();
        } else if (view == binding.tvGotoRegistration) {
            startActivity(new Intent(activity, RegistrationActivity.class));
            Utils.nextScreenAnimation(activity);

        }

    }

    /**
     * The keyboard is forced visible only when the field actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one field error shows at a time.
     * A trimmed mobile of "98765" (5 characters) fails the length check. The check sets only a
     * minimum length, so an 11-digit number passes.
     */
    private void checkField() {
        if (binding.edMobile.getText().toString().trim().isEmpty()) {
            binding.edMobile.setError("Required Mobile Number");
            requestFocus(binding.edMobile);
        } else if (binding.edMobile.getText().toString().trim().length() < 10) {
            binding.edMobile.setError("Invaild Mobile Number");
            requestFocus(binding.edMobile);
        } else if (binding.edPassword.getText().toString().trim().isEmpty()) {
            binding.edPassword.setError("Required Password");
            requestFocus(binding.edPassword);
        } else {
            callLoginAPI();
        }

    }

    private void callLoginAPI() {
        if (Utils.isOnline(activity)) {
            Utils.showProgressDialog(activity);
            preferences = new Preferences(activity);
            preArray = new ArrayList<>();
            StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, InitAPI.Login, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Utils.hideProgressDialog();
                    // A null or empty response only dismisses the progress dialog.
                    if (response != null && response != "") {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String flag = jsonObject.getString("flag");
                            String message = jsonObject.getString("message");
                            // The flag is compared case-insensitively, so "FALSE" counts as
                            // failure; any other value, including "0", is treated as success.
                            if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                Utils.dialog(activity, message);
                            } else {
                                // The mobile number is saved even when the response has no "data"
                                // object.
                                preferences.setPRE_Mobile(binding.edMobile.getText().toString().trim());
                                if (jsonObject.has("data")) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    JSONObject detail = data.getJSONObject("detail");
                                    preferences.setPRE_Token(data.getString("token"));
                                    preferences.setPRE_Id(detail.getString("id"));
                                    preferences.setPRE_Balance(detail.getString("balance"));
                                    preferences.setPRE_Referral(detail.getString("referral_code"));
                                    preferences.setPRE_Name(detail.getString("user"));
                                    Utils.putInArray(detail);

                                }
                                FirebaseMessaging.getInstance().subscribeToTopic(Utils.topic);
                                startActivity(new Intent(activity, NotificationFragment.class));
                                Utils.nextScreenAnimation(activity);
                                // Finishing here keeps back from returning to the login form.
                                finish();
                            }

                        } catch (JSONException e) {
                            // A missing key such as "flag" or "detail" lands here; the dialog is
                            // already dismissed, so the user sees no message.
                            e.printStackTrace();
                        }
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network error the progress dialog is dismissed and the offline toast
                    // is shown.
                    Utils.hideProgressDialog();
                    Utils.ShowToast(activity, "Please check your internet connection");
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    // No extra headers are added.
                    return headers;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    // LoginJNI is called twice, once for the log and once for parsing.
                    Log.e("JSON",LoginJNI());
                    try {
                        // The "Login" array must hold at least five names in the order mobile,
                        // password, first device id, second device id, messaging token. Every name
                        // is read before any put, so a short or malformed array leaves params
                        // empty. Both device-id names receive Utils.IMEI1.
                        JSONArray jsonArray = new JSONObject(LoginJNI()).getJSONArray("Login");
                        String mobile = jsonArray.get(0).toString();
                        String password = jsonArray.get(1).toString();
                        String imei = jsonArray.get(2).toString();
                        String imei2 = jsonArray.get(3).toString();
                        String token = jsonArray.get(4).toString();
                        params.put(mobile, binding.edMobile.getText().toString().trim());
                        params.put(password, binding.edPassword.getText().toString().trim());
                        params.put(imei, Utils.IMEI1);
                        params.put(imei2, Utils.IMEI1);
                        params.put(token, preferences.getPRE_TokenFCM());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    return params;

                }
            };
            // The request is tagged "AsyncCallShowAppList" in the shared queue.
            AppSingleton.getInstance(activity).addToRequestQueue(jsonObjectRequest, "AsyncCallShowAppList");
        } else {
            // Offline, no request is made and only the toast is shown.
            Utils.ShowToast(activity, "Please check your internet connection");
        }
    }

    static {
        // Runs when the class loads, so the native LoginJNI is linked before any request reads its
        // field names.
        System.loadLibrary("native-lib");
    }
}
