/*
 * Shows the user's task counters for impressions, clicks and downloads in a support Fragment.
 * onCreateView loads two banner ads, removes the first one when the day's click count has reached
 * the stored maximum, fetches the counters with getTask and wires the Go button to
 * FullScreenActivity. The reply also refreshes the stored impression seconds. onResume fetches
 * again only when the static flagBack is set.
 */
package com.oblara.research.bestmarketing.marketingresearch.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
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
import com.oblara.research.bestmarketing.marketingresearch.databinding.FragmentTaskDetailBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskDetailActivity extends Fragment {

    FragmentTaskDetailBinding binding;
    Activity activity;
    Preferences preferences;
    /**
     * Static so code outside this fragment can set it before the fragment resumes. It is cleared
     * on use, so only one refetch follows.
     */
    public static boolean flagBack = false;
    /**
     * Task id sent as text to FullScreenActivity and parsed to 0 for both banner loaders.
     */
    String task = "0";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_detail, container, false);
        View view = binding.getRoot();
        activity = getActivity();
        preferences = new Preferences(activity);

        Utils.bannerAdLoadFacebook(activity, binding.linearBanner, Integer.parseInt(task));
        Utils.bannerAdLoadFacebook1(activity, binding.linearBanner1, Integer.parseInt(task));

        // Compared as integers. For example, a count of 10 with a stored maximum of "10" removes
        // the first banner while the second one stays. SplashActivity resets the count each day
        // and stores the maximum from the balance reply.
        if (preferences.getPRE_ClickCount() >= Integer.parseInt(preferences.getPRE_G_MaxClick())) {
            binding.linearBanner.removeAllViews();
        }

        getTask(activity);

        binding.imgGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.animationPopUp(view);
                // While this Utils flag is true, Go only shows Utils.msgClickOrDownload. OK clears
                // the flag, so the next tap opens the full-screen task.
                if (Utils.showPopupClickDownload) {
                    new AlertDialog.Builder(activity)
                            .setMessage(Utils.msgClickOrDownload)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Utils.showPopupClickDownload = false;
                                }
                            })
                            .show();
                } else {
                    Intent intent = new Intent(activity, FullScreenActivity.class);
                    // FullScreenActivity receives the task id under the "task" key.
                    intent.putExtra("task", task);
                    startActivity(intent);
                    Utils.nextScreenAnimation(activity);
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (flagBack) {
            flagBack = false;
            getTask(activity);
        }
    }

    /**
     * Fetches the counters with a GET authenticated by the stored token and fills the six text
     * views. A progress dialog shows until the reply or error arrives. A refusal shows the server
     * message in a dialog, and a JSON failure is only logged, leaving the previous texts on
     * screen.
     */
    public void getTask(final Context ctx) {
        if (Utils.isOnline(ctx)) {
            Utils.showProgressDialog(ctx);

            StringRequest jsonObjReq = new StringRequest(Request.Method.GET, InitAPI.RealClickReport,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Hidden first, so every path, including the early return on refusal,
                            // closes the dialog.
                            Utils.hideProgressDialog();

                            if (response != null && response != "") {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String flag = jsonObject.getString("flag");
                                    String msg = jsonObject.getString("message");

                                    if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                        Utils.dialog(ctx, msg);
                                        return;
                                    } else {
                                        if (jsonObject.has("data")) {
                                            JSONObject data = jsonObject.getJSONObject("data");

                                            // Writes the same preference that SplashActivity fills
                                            // from impression_sec, here under the key imp_sec.
                                            preferences.setPRE_ImapressionSecound(data.getString("imp_sec"));

                                            String imp = data.getString("imp");
                                            String remain_imp = data.getString("remaining_imp");

                                            String click = data.getString("click");
                                            String remain_click = data.getString("remaining_click");

                                            String download = data.getString("download");
                                            String remain_download = data.getString("remaining_download");

                                            // Each remaining count is capped at its total and
                                            // shown as 0 when negative. For example, imp "50" with
                                            // remaining_imp "70" shows "Remain: 50", and remaining
                                            // "-3" shows "Remain: 0".
                                            if (Integer.parseInt(remain_imp) > Integer.parseInt(imp)) {
                                                remain_imp = imp;
                                            }
                                            if (Integer.parseInt(remain_click) > Integer.parseInt(click)) {
                                                remain_click = click;
                                            }
                                            if (Integer.parseInt(remain_download) > Integer.parseInt(download)) {
                                                remain_download = download;
                                            }

                                            binding.tvImp.setText("Total: " + imp);
                                            binding.tvImpRemain.setText("Remain: " + (Integer.parseInt(remain_imp) < 0 ? "0" : remain_imp));

                                            binding.tvClick.setText("Total: " + click);
                                            binding.tvClickRemain.setText("Remain: " + (Integer.parseInt(remain_click) < 0 ? "0" : remain_click));

                                            binding.tvDownload.setText("Total: " + download);
                                            binding.tvDownloadRemain.setText("Remain: " + (Integer.parseInt(remain_download) < 0 ? "0" : remain_download));
                                        }
                                    }
                                    Utils.hideProgressDialog();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.hideProgressDialog();
                    Utils.showMessage(ctx, "Please check your internet connection", false);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    // The token is read at send time, as in SplashActivity.
                    headers.put("Authorization", "Bearer " + preferences.getPRE_Token());
                    return headers;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    return params;
                }
            };
            // Queued on the shared queue under the same tag as SplashActivity's balance request.
            AppSingleton.getInstance(ctx).addToRequestQueue(jsonObjReq, "AsyncCallShowAppList");
        } else {
            Utils.showMessage(ctx, "Please check your internet connection", false);
        }
    }

}
