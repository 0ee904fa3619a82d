/*
 * Runs the start-up sequence. onCreate calls InitAPI.getAllAPI(), resets the day's click count
 * when the date has changed, then tries to read the device ids. It asks for READ_PHONE_STATE only
 * when the read fails and that permission is not yet granted. Every handled outcome of that
 * attempt reaches NextScreen, which after half a second calls the balance API when a login token
 * is stored and the ads API otherwise. Both replies update shared state in Preferences and static
 * Utils fields, compare the server's version code with the installed one, and then show an update
 * dialog or finish into the next screen.
 */
package com.oblara.research.bestmarketing.marketingresearch.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.oblara.research.bestmarketing.marketingresearch.AppSingleton;
import com.oblara.research.bestmarketing.marketingresearch.Fragment.NotificationFragment;
import com.oblara.research.bestmarketing.marketingresearch.HomeWatcher;
import com.oblara.research.bestmarketing.marketingresearch.InitAPI;
import com.oblara.research.bestmarketing.marketingresearch.Model.ModelCategory;
import com.oblara.research.bestmarketing.marketingresearch.Preferences;
import com.oblara.research.bestmarketing.marketingresearch.R;
import com.oblara.research.bestmarketing.marketingresearch.Utils;
import com.oblara.research.bestmarketing.marketingresearch.databinding.ActivitySplashBinding;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Splash screen that picks the next screen from the stored token and the server's replies. It
 * calls finish() after every navigation it starts, so Back does not return here.
 */
public class SplashActivity extends AppCompatActivity {
    ActivitySplashBinding binding;
    Activity activity;
    Preferences preferences;
    /**
     * Set by imeiNumberGetMethod and onRequestPermissionsResult. It is true only after a device id
     * read succeeded or the permission was granted.
     */
    private Boolean isPermission = false;
    /**
     * Static so it survives the dialog dismissal and the trip to the update link. It is set when
     * the user accepts an optional update, and read and cleared in onResume.
     */
    public static boolean flagUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        activity = SplashActivity.this;

        // Runs first, before getDate and the id read lead through NextScreen to the requests built
        // from InitAPI.GetBalance and InitAPI.getAds.
        InitAPI.getAllAPI();
        // Only logs the signing certificate hash and does not affect the start-up flow.
        printHashKey(SplashActivity.this);
        // Must exist before getDate and imeiNumberGetMethod, which both read and write it.
        preferences = new Preferences(activity);
        // Cleared at each creation so a value left by an earlier instance in the same process
        // cannot send this splash straight to Login.
        flagUpdate = false;
        Utils.isClick = false;
        getDate();

        // Starts the chain that ends in NextScreen, either directly or through the permission
        // request's result.
        imeiNumberGetMethod();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // True only when the user chose Update on an optional update dialog and then came back.
        // The app then goes on to Login, as the Cancel button would.
        if(flagUpdate){
            flagUpdate = false;
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
            Utils.nextScreenAnimation(activity);
            finish();
        }
    }

    /**
     * Returns true only when Play services reports result 0, which is success. Otherwise it shows
     * the platform's error dialog with request code 9000 when the error is user-recoverable, and
     * returns false.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != 0) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this, 9000).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Start-up call for a user with a stored token. It loads the balance, limits, ad settings,
     * keywords and categories, then checks the version and moves on to NotificationFragment.
     */
    private void callGetBalanceAPI() {
        if (Utils.isOnline(activity)) {
            preferences = new Preferences(activity);

            // GET to InitAPI.GetBalance with the stored token. Volley delivers the listener
            // callbacks below on the main thread, so they may start activities directly.
            StringRequest jsonObjReq = new StringRequest(Request.Method.GET, InitAPI.GetBalance,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (response != null && response != "") {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String flag = jsonObject.getString("flag");
                                    String msg = jsonObject.getString("message");

                                    // The flag is compared ignoring case, so "False" or "FALSE"
                                    // also count as a refusal. A refusal moves on to
                                    // NotificationFragment without storing anything.
                                    if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                        Intent intent = new Intent(activity, NotificationFragment.class);
                                        startActivity(intent);
                                        Utils.nextScreenAnimation(activity);
                                        finish();
                                    } else {
                                        // Every getString below throws JSONException when its key
                                        // is missing. That exception lands in the catch, which
                                        // still navigates on, but values already stored stay
                                        // stored.
                                        if (jsonObject.has("data")) {
                                            JSONObject data = jsonObject.getJSONObject("data");
                                            // These stored limits are read by other screens; for
                                            // example, TaskDetailActivity compares
                                            // getPRE_G_MaxClick with the day's click count.
                                            preferences.setPRE_Balance(data.getString("balance"));
                                            preferences.setPRE_G_MaxClick(data.getString("g_max_click"));
                                            preferences.setPRE_F_MaxClick(data.getString("f_max_click"));
                                            preferences.setPRE_ImapressionSecound(data.getString("impression_sec"));
                                            preferences.setPRE_ad_Type(data.getString("ad_type"));

                                            // Runs before the version fields are read, so a later
                                            // parse failure leaves what putInArray applied in
                                            // place.
                                            Utils.putInArray(data);

                                            String versionCode = data.getString("version_code");
                                            String isHardUpdate = data.getString("isHardUpdate");
                                            String url = data.getString("url");

                                            preferences.setPRE_TelegramUrl(data.getString("telegram_url"));
                                            preferences.setPRE_GoogleAppId(data.getString("google_app_id"));
                                            preferences.setPRE_YoutubeUrl(data.getString("youtube_url"));

                                            // Keywords are appended to the static list in Utils,
                                            // which is not cleared here. An absent or empty array
                                            // adds nothing.
                                            if (data.has("search_keyword")) {
                                                JSONArray jsonArray = data.getJSONArray("search_keyword");
                                                if (jsonArray.length() > 0) {
                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                        JSONObject item = jsonArray.getJSONObject(i);
                                                        Utils.arrayListKeywords.add(item.getString("text"));
                                                    }
                                                }
                                            }

                                            // Each category needs id, name, image and keyword. One
                                            // missing key ends the loop through the JSONException
                                            // catch, with the earlier entries already added.
                                            if (data.has("category")) {
                                                JSONArray jsonArray = data.getJSONArray("category");
                                                if (jsonArray.length() > 0) {
                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                        JSONObject item = jsonArray.getJSONObject(i);
                                                        Utils.arrayListCategory.add(
                                                                new ModelCategory(
                                                                        item.getString("id"),
                                                                        item.getString("name"),
                                                                        item.getString("image"),
                                                                        item.getString("keyword")
                                                                )
                                                        );
                                                    }
                                                }
                                            }

                                            // Stays 0 when the package lookup fails, so any
                                            // positive server version code then counts as newer.
                                            int installedVersionCode = 0;
                                            try {
                                                PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                                                installedVersionCode = pInfo.versionCode;
                                            } catch (PackageManager.NameNotFoundException e) {
                                                e.printStackTrace();
                                            }

                                            // The server value is parsed as a double. For example,
                                            // installed 12 against "13" gives 12 < 13.0, so the
                                            // dialog shows and its buttons take over navigation.
                                            // Against "12" or "11" the app goes straight on.
                                            if (installedVersionCode < Double.valueOf(versionCode)) {
                                                DisplayAlertMessage(activity, isHardUpdate, url);
                                            } else {
                                                Intent intent = new Intent(activity, NotificationFragment.class);
                                                startActivity(intent);
                                                Utils.nextScreenAnimation(activity);
                                                finish();
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A parse failure navigates just like a refusal, so the user
                                    // is not left on the splash.
                                    Intent intent = new Intent(activity, NotificationFragment.class);
                                    startActivity(intent);
                                    Utils.nextScreenAnimation(activity);
                                    finish();
                                }

                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("TAG", "AppList Error: " + error.getMessage());
                    // Without an answer the start goes on home, as on a refusal.
                    Intent intent = new Intent(activity, NotificationFragment.class);
                    startActivity(intent);
                    Utils.nextScreenAnimation(activity);
                    finish();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    // The token is read when Volley builds the headers, at send time.
                    headers.put("Authorization", "Bearer " + preferences.getPRE_Token());
                    return headers;
                }
            };
            // Queued on the shared AppSingleton queue under its own tag.
            AppSingleton.getInstance(activity).addToRequestQueue(jsonObjReq, "AsyncCallShowAppList");
        } else {
            // Offline: only a message is shown and no screen is started from here.
            Utils.showMessage(activity, "Please check your internet connection", false);
        }

    }

    /**
     * Start-up call used when no token is stored. Unlike the balance call, it sends no
     * Authorization header and writes nothing to Preferences. It leads to LoginActivity on every
     * outcome except a newer server version.
     */
    private void callGetAds() {
        if (Utils.isOnline(activity)) {
            preferences = new Preferences(activity);

            StringRequest jsonObjReq = new StringRequest(Request.Method.GET, InitAPI.getAds,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            if (response != null && response != "") {
                                try {

                                    JSONObject jsonObject = new JSONObject(response);
                                    String flag = jsonObject.getString("flag");
                                    String msg = jsonObject.getString("message");

                                    // A refusal goes on to Login, the same target as success.
                                    if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                        Intent intent = new Intent(activity, LoginActivity.class);
                                        startActivity(intent);
                                        Utils.nextScreenAnimation(activity);
                                        finish();
                                    } else {

                                        // Here data is required. A reply without it throws
                                        // JSONException and takes the catch path to Login.
                                        JSONObject data = jsonObject.getJSONObject("data");

                                        Utils.putInArray(data);

                                        String versionCode = data.getString("version_code");
                                        String isHardUpdate = data.getString("isHardUpdate");
                                        String url = data.getString("url");
                                        int installedVersionCode = 0;
                                        try {
                                            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                                            installedVersionCode = pInfo.versionCode;
                                        } catch (PackageManager.NameNotFoundException e) {
                                            e.printStackTrace();
                                        }

                                        // Same comparison as in the balance call. For example,
                                        // installed 5 against "5.0" is not smaller, so the app
                                        // goes to Login.
                                        if (installedVersionCode < Double.valueOf(versionCode)) {
                                            DisplayAlertMessage(activity, isHardUpdate, url);
                                        } else {
                                            Intent intent = new Intent(activity, LoginActivity.class);
                                            startActivity(intent);
                                            Utils.nextScreenAnimation(activity);
                                            finish();
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Intent intent = new Intent(activity, LoginActivity.class);
                                    startActivity(intent);
                                    Utils.nextScreenAnimation(activity);
                                    finish();
                                }

                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("TAG", "AppList Error: " + error.getMessage());
                    // Without an answer the start goes on to Login, as on a refusal.
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                    Utils.nextScreenAnimation(activity);
                    finish();
                }
            }) {
                // An empty header map, so this request carries no token.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    return headers;
                }
            };
            AppSingleton.getInstance(activity).addToRequestQueue(jsonObjReq, "AsyncCallGetAds");
        } else {
            Utils.showMessage(activity, "Please check your internet connection", false);
        }

    }

    /**
     * Tries to read the device ids, store them in Utils and Preferences, and move on. The first
     * plain getDeviceId call also serves as a permission probe: any exception, such as the one
     * thrown without phone-state permission, sets isPermission to false. The lint warning is
     * suppressed because that probe and the catches cover the denied case.
     */
    @SuppressLint("MissingPermission")
    @TargetApi(Build.VERSION_CODES.M)
    public void imeiNumberGetMethod() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            Utils.IMEI1 = telephonyManager.getDeviceId();
            preferences.setPRE_Imei(Utils.IMEI1);
            isPermission = true;
        } catch (Exception e) {
            e.printStackTrace();
            isPermission = false;
        }

        // The second pass reads per SIM slot. getPhoneCount and getDeviceId(int) need API 23, so
        // on older platforms the resulting NoClassDefFoundError or NoSuchMethodError is caught and
        // still leads to NextScreen.
        if (isPermission) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                try {
                    // With two slots both ids are saved. Otherwise only slot 0 is read, and
                    // Utils.IMEI2 keeps whatever value it already held.
                    if (telephonyManager.getPhoneCount() == 2) {
                        Utils.IMEI1 = telephonyManager.getDeviceId(0);
                        Utils.IMEI2 = telephonyManager.getDeviceId(1);
                        preferences.setPRE_Imei(Utils.IMEI1);
                        preferences.setPRE_Imei2(Utils.IMEI2);
                    } else {
                        Utils.IMEI1 = telephonyManager.getDeviceId(0);
                        preferences.setPRE_Imei(Utils.IMEI1);
                    }
                    Log.e("Mobile imei", "Single 1 " + Utils.IMEI1);
                    Log.e("Mobile imei", "Single 2 " + Utils.IMEI2);
                    NextScreen();
                } catch (Exception e) {
                    e.printStackTrace();
                    NextScreen();
                }
            } catch (NoClassDefFoundError e) {
                e.printStackTrace();
                NextScreen();
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
                NextScreen();
            }

        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // Granted, yet the id can't be read: go on without it rather than ask again.
            NextScreen();
        } else {
            // Not granted: ask for it. The answer arrives in onRequestPermissionsResult with code
            // 100, which either repeats this method or calls NextScreen.
            marshmallowPermission();
        }
    }

    // Resets the daily click counter when the stored date differs from today.
    private void getDate() {
        String strPre = preferences.getPRE_currDate();
        Date dt = new Date();
        // Day-month-year text, so any change of calendar day makes the two strings differ.
        SimpleDateFormat sd = new SimpleDateFormat("dd-MM-yyyy");
        String strDate = sd.format(dt);
        if (!strPre.equalsIgnoreCase(strDate)) {
            preferences.setPRE_currDate(strDate);
            // The date is saved before the count resets, so a second start on the same day leaves
            // the count alone.
            preferences.setPRE_ClickCount(0);
        }
        Log.d("PRE_Date", strPre);
        Log.d("TODAY_Date", strDate);
    }

    /**
     * Posts to a Handler on the main thread so the splash stays visible for 500 ms before the API
     * call starts.
     */
    private void NextScreen() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A non-empty stored token counts as logged in and leads through the balance call
                // toward NotificationFragment. An empty token leads through the ads call toward
                // Login.
                if (!preferences.getPRE_Token().equals("") && preferences.getPRE_Token() != "") {
                    callGetBalanceAPI();
                } else {
                    callGetAds();
                }
            }
        }, 500);
    }

    /**
     * Registers a HomeWatcher and starts it with startWatch. A home press closes the app through
     * ExitActivity.exitApplication and then System.exit(0); a long press does nothing.
     */
    private void homeButtonClick() {
        HomeWatcher mHomeWatcher = new HomeWatcher(getApplicationContext());
        mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                ExitActivity.exitApplication(getApplicationContext());
                System.exit(0);
            }

            @Override
            public void onHomeLongPressed() {

            }
        });
        mHomeWatcher.startWatch();
    }

    public void marshmallowPermission() {
        // Request code 100 must match the case handled in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100: {
                // An empty grantResults array counts as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isPermission = true;
                    // Repeats the read now that the permission is granted; that run reaches
                    // NextScreen itself.
                    imeiNumberGetMethod();
                } else {
                    isPermission = false;
                    // Refused: go on without the device id.
                    NextScreen();
                }
            }
        }
    }

    /**
     * Shows the update dialog that takes over navigation from the API callbacks. isHardUpdate must
     * equal "true" exactly to force the update; any other text, including "True", makes it
     * optional. The dialog is not cancelable, so Back and taps outside cannot skip it.
     */
    private void DisplayAlertMessage(final Context context, final String isHardUpdate, final String link) {
        final Dialog dialog = new Dialog(SplashActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_update);
        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        TextView btnUpdate = dialog.findViewById(R.id.btnUpdate);
        // A forced update dims and disables Cancel, and the click listener checks the same value
        // again.
        if (isHardUpdate.equals("true")) {
            btnCancel.setAlpha(.5f);
            btnCancel.setEnabled(false);
        } else {
            btnCancel.setAlpha(1f);
            btnCancel.setEnabled(true);
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A forced update ends the process. An optional one dismisses the dialog and
                // continues to Login.
                if (isHardUpdate.equals("true")) {
                    System.exit(0);
                } else {
                    dialog.dismiss();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                    Utils.nextScreenAnimation(activity);
                    finish();
                }
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the link with any app that handles ACTION_VIEW. If no such app exists,
                    // a message names the link and the dialog still closes below.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException anfe) {
                    Utils.showMessage(context, "No app can open " + link, false);
                }
                // Forced: the dialog closes and the splash finishes without starting another
                // screen. Optional: flagUpdate makes onResume continue to Login when the user
                // returns.
                if (isHardUpdate.equals("true")) {
                    dialog.dismiss();
                    finish();
                } else {
                    flagUpdate = true;
                    dialog.dismiss();
                }
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Navigation is handled by the button listeners.
            }
        });

        dialog.show();
    }

    /**
     * For each signing certificate, digests its bytes with the "SHA" MessageDigest and logs the
     * Base64 text under the AppLog tag. Any failure is only logged.
     */
    public static void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A fresh digest for each signature keeps the hashes of several certificates from
                // mixing.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.d("AppLog", "key:" + hashKey + "=");
            }
        } catch (Exception e) {
            Log.d("AppLog", "error:", e);
        }

    }

}
