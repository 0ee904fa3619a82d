/*
 * Collects app-wide helpers and shared static state: a network check, toasts and dialogs, one
 * tracked progress dialog, screen transitions, a lazily loaded font and ad loading. Ad ids arrive
 * from a server reply through putInArray. Every ad call maps an index into that list through
 * newAd, which also bumps the saved click count and sets isClick on a tap. The static fields live
 * as long as the process, so a value set on one screen is seen by every other.
 */
package com.oblara.research.bestmarketing.marketingresearch;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.oblara.research.bestmarketing.marketingresearch.Model.ModelCategory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import ads.AdView;

public class Utils {
    /** Set by a tap on an ad; FullScreenActivity turns it into one click credit. */
    public static boolean isClick = false;
    public static String IMEI1 = "";
    public static String IMEI2 = "";
    public static String topic = "global";
    /**
     * Static lists: whatever one screen puts in them is what every other screen reads.
     */
    public static ArrayList<String> arrayListKeywords = new ArrayList<>();
    public static ArrayList<ModelCategory> arrayListCategory = new ArrayList<>();
    public static boolean showPopupClickDownload = false;
    public static String msgClickOrDownload = "Please click on an ad or download an app to complete this task.";
    public static boolean isHelpAndSupportFragmentOpen = false;

    /** Ad ids from the server, indexed by the number the ad calls pass. */
    private static ArrayList<String> arrayListAdIds = new ArrayList<>();
    /**
     * Static, so it keeps a reference to the activity that showed it until hideProgressDialog sets
     * it to null.
     */
    private static Dialog progressDialog;
    /**
     * Loaded once from the assets and then shared by every caller.
     */
    private static Typeface typeface;

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null with no network, hence the null check before
        // isConnected.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /** A failure message stays on screen longer than a success. */
    public static void showMessage(Context context, String message, boolean isSuccess) {
        Toast.makeText(context, message, isSuccess ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    public static void ShowToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows the server's message in a dialog with OK. */
    public static void dialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** One progress dialog at a time: a new one replaces the one showing. */
    public static void showProgressDialog(Context context) {
        // Dismissing first means the old dialog is not left on screen with nothing holding it to
        // close it.
        hideProgressDialog();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        // Not cancelable, so only hideProgressDialog closes it, and every show needs a matching
        // hide, failure paths included.
        dialog.setCancelable(false);
        dialog.show();
        progressDialog = dialog;
    }

    public static void hideProgressDialog() {
        // isShowing skips a second dismiss, and the field is cleared either way so the next show
        // starts fresh.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static void nextScreenAnimation(Context context) {
        // overridePendingTransition exists only on Activity; any other context keeps the default
        // transition.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    public static void backScreenAnimation(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    public static void animationPopUp(View view) {
        // Scales from 90% up to full size over 150 ms.
        view.startAnimation(popUp(0.9f, 150));
    }

    public static void animationPopUpTimer(View view) {
        // Starts at 130% and shrinks to full size over 300 ms.
        view.startAnimation(popUp(1.3f, 300));
    }

    private static Animation popUp(float from, long duration) {
        // Pivots at 0.5 of the view's own width and height, so it scales about its centre.
        ScaleAnimation animation = new ScaleAnimation(from, 1f, from, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        return animation;
    }

    public static Typeface customFont(Context context) {
        if (typeface == null) {
            // createFromAsset throws if the font file is absent from assets; once loaded, later
            // calls skip this branch.
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/custom_font.ttf");
        }
        return typeface;
    }

    /** Keeps the ad ids the server sends in "ad_ids", when it sends them. */
    public static void putInArray(JSONObject jsonObject) throws JSONException {
        // Without "ad_ids" the old list stays as it is. With it, a fresh list replaces the old
        // one, so ids never pile up across replies: ["a","b"] followed by ["c"] leaves only "c",
        // at index 0.
        if (jsonObject.has("ad_ids")) {
            JSONArray jsonArray = jsonObject.getJSONArray("ad_ids");
            // A new list instead of clear(), so the list is swapped in one assignment.
            arrayListAdIds = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                arrayListAdIds.add(jsonArray.getString(i));
            }
        }
    }

    public static void bannerAdLoadFacebook(Context context, LinearLayout linearLayout, int index) {
        showAd(context, linearLayout, index);
    }

    /**
     * Same path as bannerAdLoadFacebook; both go through showAd.
     */
    public static void bannerAdLoadFacebook1(Context context, LinearLayout linearLayout, int index) {
        showAd(context, linearLayout, index);
    }

    public static void showNativeFB(Context context, LinearLayout linearLayout) {
        // Always uses the first ad id, index 0.
        showAd(context, linearLayout, 0);
    }

    public static void loadNativeAdGoogle(Activity activity, LinearLayout linearLayout, int index) {
        showAd(activity, linearLayout, index);
    }

    /** Shows the ad in a dialog over the current screen; Back closes it. */
    public static void loadInterstitialGoogle(Context context, int index) {
        Dialog dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a null container, onAdLoaded has no view to reveal; the ad fills the dialog
        // instead.
        dialog.setContentView(newAd(context, index, null));
        dialog.show();
    }

    private static void showAd(Context context, LinearLayout linearLayout, int index) {
        // Clearing first keeps one ad in the layout however often this runs.
        linearLayout.removeAllViews();
        linearLayout.addView(newAd(context, index, linearLayout));
    }

    private static AdView newAd(final Context context, int index, final View container) {
        // An index at or past the end of the list, including any index before putInArray has
        // stored ids, gets the id "". With two ids, index 1 gets the second and index 2 gets "". A
        // negative index passes this check and makes get throw, so callers pass 0 or more.
        AdView adView = new AdView(context, index < arrayListAdIds.size() ? arrayListAdIds.get(index) : "");
        adView.setAdListener(new AdView.AdListener() {
            @Override
            public void onAdLoaded() {
                // A layout hidden beforehand becomes visible only once its ad has loaded.
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdClicked() {
                // A tap on an ad counts as the day's click.
                isClick = true;
                // Each tap reads and rewrites the stored count, so a count of 4 becomes 5.
                Preferences preferences = new Preferences(context);
                preferences.setPRE_ClickCount(preferences.getPRE_ClickCount() + 1);
            }
        });
        // Loading starts only after the listener is attached, so even a fast load reaches
        // onAdLoaded.
        adView.loadAd();
        return adView;
    }
}
