/*
 * Fetches the signed-in user's wallet transfer history from the server and shows it in a list with
 * ad rows mixed in. callAPIHistory sends an authenticated GET through the shared Volley queue. Its
 * response listener parses each entry of the "data" array into a ModelBalanceTransfer, inserts
 * null markers for ad rows and hands the result to ReedemHistoryAdapter, which draws either an ad
 * or a transfer cell for each row. The request runs when the view is created, each time the
 * fragment becomes visible to the user, and after a swipe-to-refresh. Each run switches between
 * the empty-state layout and the list depending on the outcome.
 */
package com.oblara.research.bestmarketing.marketingresearch.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.oblara.research.bestmarketing.marketingresearch.AppSingleton;
import com.oblara.research.bestmarketing.marketingresearch.InitAPI;
import com.oblara.research.bestmarketing.marketingresearch.Model.ModelBalanceTransfer;
import com.oblara.research.bestmarketing.marketingresearch.Preferences;
import com.oblara.research.bestmarketing.marketingresearch.R;
import com.oblara.research.bestmarketing.marketingresearch.Utils;
import com.oblara.research.bestmarketing.marketingresearch.databinding.FragmentPaytmHistoryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields are filled in onCreateView and onViewCreated and then read by callAPIHistory and its
 * callbacks, so a request depends on those lifecycle steps having run first.
 */
public class FragmentPaytmHistory extends Fragment {
    Activity activity;
    FragmentPaytmHistoryBinding binding;
    RecyclerView recyclerView;
    Preferences preferences;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so it stays
     * even though it does nothing.
     */
    public FragmentPaytmHistory() {
    }


    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_paytm_history, container, false);
        View view = binding.getRoot();
        activity = getActivity();
        // Preferences built from the activity supplies the token that getHeaders puts in every
        // request from this fragment.
        preferences = new Preferences(activity);


        // Loads a banner ad into the linearBanner slot of the layout before the list is filled.
        Utils.bannerAdLoadFacebook(activity, binding.linearBanner,0);

        binding.swiperefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_blue_light), getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_red_light));
        binding.swiperefreshLayout.setProgressBackgroundColor(android.R.color.white);
        binding.swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // onRefresh runs on the UI thread, so this Handler posts to the main looper, and
                // the body runs there after 1500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The pull spinner is stopped before the request starts, so from then on
                        // the progress dialog from callAPIHistory is the only loading indicator.
                        binding.swiperefreshLayout.setRefreshing(false);
                        callAPIHistory();
                    }
                }, 1500);
            }
        });
        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();

        // The first load happens here because the binding is guaranteed to exist once onCreateView
        // has returned.
        callAPIHistory();
    }

    /**
     * Shows a progress dialog and queues a GET for the history. All view changes happen in the
     * Volley callbacks on the main thread. When offline, no request is made and the empty state
     * and a message appear at once. Each call builds a fresh list and a new adapter, so repeated
     * calls replace the shown rows rather than add to them.
     */
    private void callAPIHistory() {
        if (Utils.isOnline(activity)) {
            Utils.showProgressDialog(activity);
            // The list is final so the anonymous listener can capture it, and it is new for each
            // call, so data from an earlier response never carries over.
            final List<ModelBalanceTransfer> arrayListHistory = new ArrayList<ModelBalanceTransfer>();
            StringRequest sr = new StringRequest(Request.Method.GET, InitAPI.GetAllWallet, new Response.Listener<String>()
            {
                @Override
                public void onResponse(String response)
                {
                    Utils.hideProgressDialog();
                    // A null or empty body is ignored. The dialog is already hidden, so the list
                    // keeps whatever it showed before.
                    if (response != null && response != "")
                    {
                        try
                        {
                            final JSONObject jsonObject = new JSONObject(response);
                            String flag = jsonObject.getString("flag");
                            String message = jsonObject.getString("message");

                            // A flag of "false" in any letter case means the server declined. Its
                            // message goes to a dialog, and the adapter is cleared so no stale
                            // rows remain.
                            if (flag == "false" || flag.equalsIgnoreCase("false"))
                            {
                                binding.linearNoData.setVisibility(View.VISIBLE);
                                binding.lvData.setVisibility(View.GONE);
                                Utils.dialog(activity, message);
                                binding.lvData.setAdapter(null);
                            }
                            else
                            {
                                binding.linearNoData.setVisibility(View.GONE);
                                binding.lvData.setVisibility(View.VISIBLE);

                                // On success without a "data" key the list is made visible but
                                // keeps its previous adapter.
                                if (jsonObject.has("data"))
                                {
                                    final JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++)
                                    {
                                        ModelBalanceTransfer transfer = new ModelBalanceTransfer();
                                        // getString throws JSONException if any field is missing.
                                        // The catch then drops the whole response and shows the
                                        // empty state.
                                        transfer.wallet_name = jsonArray.getJSONObject(i).getString("wallet_name");
                                        transfer.mobile_no = jsonArray.getJSONObject(i).getString("mobile_no");
                                        transfer.amount = jsonArray.getJSONObject(i).getString("amount");
                                        transfer.status = jsonArray.getJSONObject(i).getString("status");
                                        transfer.date = jsonArray.getJSONObject(i).getString("date");
                                        arrayListHistory.add(transfer);
                                    }


                                    // a null entry marks an ad row, inserted before every third item
                                    List<ModelBalanceTransfer> rows = new ArrayList<>();
                                    // Worked example: 5 entries e0..e4 give s=0..2 adding e0..e2,
                                    // then s=3 adds null and e3, then s=4 adds e4, so the result
                                    // is [e0,e1,e2,null,e3,e4] with 6 rows. 7 entries get nulls
                                    // before e3 and e6, so they give 9 rows.
                                    for (int s = 0; s < arrayListHistory.size(); s++) {
                                        if (s % 3 == 0 && s != 0) {
                                            rows.add(null);
                                        }
                                        rows.add(arrayListHistory.get(s));
                                    }

                                    // The adapter holds rows, so its positions count the ad rows
                                    // as well as the entries.
                                    ReedemHistoryAdapter adapter = new ReedemHistoryAdapter(activity, rows);
                                    binding.lvData.setAdapter(adapter);

                                }
                                // The dialog was already hidden when the response arrived, so this
                                // second call only repeats that.
                                Utils.hideProgressDialog();
                            }

                        } catch (JSONException j) {
                            j.printStackTrace();
                            binding.linearNoData.setVisibility(View.VISIBLE);
                            binding.lvData.setVisibility(View.GONE);
                        }
                    }
                }
            }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or HTTP error is shown as when offline.
                    Utils.hideProgressDialog();
                    binding.linearNoData.setVisibility(View.VISIBLE);
                    binding.lvData.setVisibility(View.GONE);
                    Utils.showMessage(activity, "Please check your internet connection", false);
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    // Every request sends the stored token as a bearer Authorization header, and
                    // this is read when Volley builds the request, not when the request is
                    // created.
                    params.put("Authorization", "Bearer " + preferences.getPRE_Token());
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    final Map<String, String> params = new HashMap<>();
                    return params;
                }
            };
            // The request is queued through AppSingleton with the same tag string that the
            // requests in FragmentPaytmRequest use.
            AppSingleton.getInstance(activity).addToRequestQueue(sr, "AsyncCallShowAppList");
        } else {
            binding.linearNoData.setVisibility(View.VISIBLE);
            binding.lvData.setVisibility(View.GONE);
            Utils.showMessage(activity, "Please check your internet connection", false);
        }
    }

    /**
     * A pager calls this when the page changes visibility, so the history is reloaded each time
     * the page is shown. The getActivity check skips calls made before the fragment is attached.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            callAPIHistory();
        }
    }


    /**
     * ListView adapter over rows, where a null entry is an ad row and any other entry is a
     * transfer. Both kinds share one cell layout, and getView shows one of its two sections and
     * hides the other.
     */
    public class ReedemHistoryAdapter extends BaseAdapter implements ListAdapter {
        /**
         * getItemViewType returns these values: 0 for a null row and 1 for a data row.
         */
        int TYPE_AD = 0, TYPE_DATA = 1;

        private List<ModelBalanceTransfer> rows;
        private Context context;

        public ReedemHistoryAdapter(Context context, List<ModelBalanceTransfer> rows) {
            this.rows = rows;
            this.context = context;
        }

        @Override
        public int getItemViewType(int position) {
            // A null entry, inserted by callAPIHistory before every third transfer, is what makes
            // a position an ad row.
            return rows.get(position) == null ? TYPE_AD : TYPE_DATA;
        }
        @Override
        public int getCount() {
            return rows.size();
        }
        @Override
        public Object getItem(int pos) {
            return rows.get(pos);
        }
        @Override
        public long getItemId(int pos) {
            // Every row reports id 0, so the list has no stable ids to track rows by.
            return 0;
        }
        public int flagPos =6;
        @SuppressLint("ResourceType")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is, and only a new cell is inflated, without a parent. A
        // reused cell may therefore come from either row type.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.cell_history, null);
        }
            // The lookups run on every call, because a recycled cell may have last shown the other
            // row type.
            TextView tvStatus = convertView.findViewById(R.id.tvStatus);
            TextView tvMobile = convertView.findViewById(R.id.tvMobile);
            TextView tvAmount = convertView.findViewById(R.id.tvAmount);
            TextView tvDate = convertView.findViewById(R.id.tvDate);
            LinearLayout llMain = convertView.findViewById(R.id.llMain);
            LinearLayout linearNative = convertView.findViewById(R.id.linearNative);

            if (getItemViewType(position) == TYPE_AD) {
                linearNative.setVisibility(View.VISIBLE);
                llMain.setVisibility(View.GONE);
                // A native ad is loaded into linearNative each time an ad row is drawn. The cast
                // works because the context is the activity passed in by callAPIHistory.
                Utils.loadNativeAdGoogle((Activity) context, linearNative, 0);
            } else {
                linearNative.setVisibility(View.GONE);
                llMain.setVisibility(View.VISIBLE);

                String mobile_no = rows.get(position).mobile_no;
                String amount = rows.get(position).amount;
                String date = rows.get(position).date;
                String status = rows.get(position).status;


                tvDate.setText(date);
                tvMobile.setText(mobile_no);
                // The amount is shown after the R.string.rs text and a space, so an amount "50"
                // shows as that string followed by " 50".
                tvAmount.setText(context.getResources().getString(R.string.rs) + " " + amount);

                // Only "1" (Completed, green, success background) and "0" (Still Pending, yellow,
                // pending background) are matched. For any other status this call sets none of the
                // three.
                if (status.equalsIgnoreCase("1")) {
                    tvStatus.setText("Completed");
                    tvStatus.setTextColor(context.getResources().getColor(R.color.colorGreen));
                    llMain.setBackground(context.getResources().getDrawable(R.drawable.gradient_success));

                } else if(status.equalsIgnoreCase("0")){
                    tvStatus.setText("Still Pending");
                    tvStatus.setTextColor(context.getResources().getColor(R.color.colorYellow));
                    llMain.setBackground(context.getResources().getDrawable(R.drawable.gradient_pending));
                }
            }
            return convertView;

        }
    }

}
