/*
 * Validates a registration form, posts it with Volley to the registration endpoint and, on
 * success, moves to the login screen. onClick routes the register button to
 * checkRegistrationField, which calls callRegistrationAPI only when every check passes. The
 * request body's keys are read at send time from a JSON string returned by the native RegisterJNI
 * method. The static activity and preferences fields are shared with the request callbacks:
 * onCreate sets activity, and callRegistrationAPI sets preferences before queuing the request that
 * reads it.
 */
package com.oblara.research.bestmarketing.marketingresearch.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.oblara.research.bestmarketing.marketingresearch.AppSingleton;
import com.oblara.research.bestmarketing.marketingresearch.InitAPI;
import com.oblara.research.bestmarketing.marketingresearch.Preferences;
import com.oblara.research.bestmarketing.marketingresearch.R;
import com.oblara.research.bestmarketing.marketingresearch.Utils;
import com.oblara.research.bestmarketing.marketingresearch.databinding.ActivityRegistrationBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationActivity extends AppCompatActivity {


    ActivityRegistrationBinding binding;
    /**
     * Static reference assigned in onCreate; the success callback calls finish on it, so it must
     * point at the current instance before a request is sent.
     */
    static Activity activity;
    /**
     * Created anew in each online call to callRegistrationAPI; getParams and the success listener
     * both read it.
     */
    private static Preferences preferences;
    /**
     * Rebuilt on every getParams call and left public, so it holds the most recently sent form
     * values.
     */
    public static Map<String, String> paramsRegister;
    /**
     * Request code passed to requestPermissions for the SMS permission batch.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and keeps the binding, which every later method uses to reach the
        // form fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration);
        activity = this;

        // Each of the six input fields gets the same font from Utils.customFont.
        binding.edUserName.setTypeface(Utils.customFont(activity));
        binding.edMobile.setTypeface(Utils.customFont(activity));
        binding.edEmail.setTypeface(Utils.customFont(activity));
        binding.edRefer.setTypeface(Utils.customFont(activity));
        binding.edPass.setTypeface(Utils.customFont(activity));
        binding.edCoPass.setTypeface(Utils.customFont(activity));
    }

    /**
     * Chooses the action by comparing the clicked view with the bound views by identity. Both the
     * back icon and the go-to-login link just close this screen with the back animation.
     */
    public void onClick(View view) {

        Utils.animationPopUp(view);

        if (view == binding.tvRegistration) {
            checkRegistrationField();
        } else if (view == binding.imgBack) {
            finish();
            Utils.backScreenAnimation(activity);
        } else if (view == binding.tvGotoLogin) {
            finish();
            Utils.backScreenAnimation(activity);
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass call already ends the activity; the explicit finish and the new
        // LoginActivity intent make sure the login screen is shown even if it is not below this
        // one on the back stack.
        super.onBackPressed();
        finish();
        startActivity(new Intent(activity, LoginActivity.class));
        Utils.backScreenAnimation(activity);
    }

    /**
     * Implemented in the native library loaded by the static block below; getParams parses its
     * result as JSON.
     */
    public native String RegisterJNI();
    static {
        // Runs when the class is first loaded, so the library exists before any RegisterJNI call.
        System.loadLibrary("native-lib");
    }

    /**
     * Returns true only when SEND_SMS, RECEIVE_SMS and READ_SMS are all granted. Otherwise it
     * requests just the missing ones in one batch and returns false, since the user's answer comes
     * back later through the permission-result callback.
     */
    private boolean checkAndRequestPermissions() {
        int sendSMS = ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS);
        int receiveSMS = ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS);
        int readSMS = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (receiveSMS != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECEIVE_SMS);
        }
        if (readSMS != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_SMS);
        }
        if (sendSMS != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.SEND_SMS);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray
                    (new String[0]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, putting the error on that
     * field. For example, a mobile value of "98765" trims to length 5, fails the length check and
     * never reaches the referral check. Email is never checked, so it may be sent empty. The
     * passwords are compared after trimming.
     */
    private void checkRegistrationField() {

        if (binding.edUserName.getText().toString().trim().isEmpty()) {
            binding.edUserName.setError("Required UserName");
        } else if (binding.edMobile.getText().toString().trim().isEmpty()) {
            binding.edMobile.setError("Required Mobile Number");
        } else if (binding.edMobile.getText().toString().trim().length()<10) {
            binding.edMobile.setError("Invaild Mobile Number");
        }  else if (binding.edRefer.getText().toString().trim().isEmpty()) {
            binding.edRefer.setError("Required Reffer Code");
        } else if (binding.edPass.getText().toString().trim().isEmpty()) {
            binding.edPass.setError("Required Password");
        } else if (binding.edCoPass.getText().toString().trim().isEmpty()) {
            binding.edCoPass.setError("Required Comfirm Password");
        } else if (!binding.edPass.getText().toString().trim().equals(binding.edCoPass.getText().toString().trim())) {
            binding.edPass.setError("Password not Match");
        } else {
            callRegistrationAPI(activity);
        }
    }

    public void callRegistrationAPI(final Context ctx) {
        // When offline, only a toast is shown and no request is built.
        if (Utils.isOnline(ctx)) {
            // Must be assigned before the request is queued, because getParams reads the FCM token
            // from it and the success listener writes to it.
            preferences = new Preferences(ctx);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, InitAPI.Registration,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Utils.hideProgressDialog();
                            if (response != null && response != "") {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // A missing flag or message key throws JSONException, which is
                                    // caught below, so the user sees nothing.
                                    String flag = jsonObject.getString("flag");
                                    String message = jsonObject.getString("message");
                                    // Any casing of "false" counts as rejection, and the server's
                                    // message is shown in a dialog.
                                    if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                        Utils.dialog(ctx, message);
                                    } else {
                                        // On success, subscribes the device to the shared FCM
                                        // topic, opens LoginActivity, closes this screen, and
                                        // stores the trimmed name and mobile for later screens.
                                        FirebaseMessaging.getInstance().subscribeToTopic(Utils.topic);
                                        Intent intent = new Intent(ctx, LoginActivity.class);
                                        ctx.startActivity(intent);
                                        activity.finish();
                                        Utils.nextScreenAnimation(ctx);
                                        preferences.setPRE_Name(binding.edUserName.getText().toString().trim());
                                        preferences.setPRE_Mobile(binding.edMobile.getText().toString().trim());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Any Volley error, including server error responses, gets the same connection
                    // toast.
                    Utils.hideProgressDialog();
                    Utils.ShowToast(ctx, "Please check your internet connection");
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Returns an empty map, so no extra headers are added to the request.
                    Map<String, String> params = new HashMap<>();
                    return params;
                }

                // The request parameter names are supplied by the native library as a JSON array.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Volley calls this when it builds the body, so the field values are read at
                    // send time, not when the request is created.
                    paramsRegister = new HashMap<>();
                    Log.e("JSON",RegisterJNI());
                    try {
                        // Expects an object whose "Register" array has at least nine entries. If
                        // it has only eight, get(8) throws before any put, and an empty map is
                        // sent.
                        JSONObject jsonObject = new JSONObject(RegisterJNI());
                        JSONArray jsonArray = jsonObject.getJSONArray("Register");
                        // Each array position is the parameter name for one form value: positions
                        // 0 to 8 map to user name, password, confirm password, the two device
                        // identifiers, mobile, referral, email and token.
                        String userName = jsonArray.get(0).toString();
                        String password = jsonArray.get(1).toString();
                        String cPassword = jsonArray.get(2).toString();
                        String imei = jsonArray.get(3).toString();
                        String imei2 = jsonArray.get(4).toString();
                        String mobile = jsonArray.get(5).toString();
                        String referral = jsonArray.get(6).toString();
                        String email = jsonArray.get(7).toString();
                        String token = jsonArray.get(8).toString();
                        paramsRegister.put(userName, binding.edUserName.getText().toString().trim());
                        paramsRegister.put(password, binding.edPass.getText().toString().trim());
                        paramsRegister.put(cPassword, binding.edCoPass.getText().toString().trim());
                        paramsRegister.put(imei, Utils.IMEI1);
                        paramsRegister.put(imei2, Utils.IMEI1);
                        paramsRegister.put(mobile, binding.edMobile.getText().toString().trim());
                        paramsRegister.put(referral, binding.edRefer.getText().toString().trim());
                        paramsRegister.put(email, binding.edEmail.getText().toString().trim());
                        // Sends the FCM token saved in preferences under the name from position 8.
                        paramsRegister.put(token,preferences.getPRE_TokenFCM());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    return paramsRegister;
                }
            };
            // Adds the request to the app-wide queue under a tag, which allows requests with that
            // tag to be cancelled as a group.
            AppSingleton.getInstance(ctx).addToRequestQueue(stringRequest, "AsyncCallShowAppList");
        } else {
            Utils.ShowToast(ctx, "Please check your internet connection");
        }
    }

}
