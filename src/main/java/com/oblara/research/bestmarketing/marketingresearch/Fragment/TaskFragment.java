/*
 * Fetches the task list whenever the view is created and shows it in a ListView, with a no-data
 * panel as fallback. onCreateView inflates the layout, keeps the host activity and a Preferences
 * instance, fills a banner slot and loads a color array. onViewCreated wires the Go card and row
 * click handlers and then calls callTaskList. That method sends an authorized GET through Volley,
 * builds ModelTask objects from the "data" array, stores them in arrayList and shows them through
 * the inner TaskAdapter. Every failure path swaps the list for the no-data panel.
 */
package com.oblara.research.bestmarketing.marketingresearch.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.oblara.research.bestmarketing.marketingresearch.Activity.MainActivity;
import com.oblara.research.bestmarketing.marketingresearch.AppSingleton;
import com.oblara.research.bestmarketing.marketingresearch.InitAPI;
import com.oblara.research.bestmarketing.marketingresearch.Model.ModelTask;
import com.oblara.research.bestmarketing.marketingresearch.Preferences;
import com.oblara.research.bestmarketing.marketingresearch.R;
import com.oblara.research.bestmarketing.marketingresearch.Utils;
import com.oblara.research.bestmarketing.marketingresearch.databinding.FragmentTaskBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists tasks from the server. Tapping a row, or the Go card, opens the task detail (the
 * TaskDetailActivity fragment in MainActivity) with a task id in the "task" extra.
 */
public class TaskFragment extends Fragment {

    Activity activity;
    FragmentTaskBinding binding;
    int[] colorArray = null;
    /**
     * Null until the first reply with "data"; the list view has no rows before that, so the row
     * click handler cannot index it early.
     */
    ArrayList<ModelTask> arrayList;
    /**
     * Must exist before callTaskList runs, because getHeaders reads the token from it.
     */
    Preferences preferences;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task, container, false);


        View view = binding.getRoot();
        activity=getActivity();
        preferences=new Preferences(activity);


        Utils.bannerAdLoadFacebook(activity,binding.linearBanner,0);

        colorArray = activity.getResources().getIntArray(R.array.colorArray);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.cardGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the fixed id "0" rather than the id of a row.
                Intent i= new Intent(activity, MainActivity.class);
                i.putExtra("task","0");
                startActivity(i);

            }
        });

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                Intent i= new Intent(activity,MainActivity.class);
                // arrayList must be the list the current adapter shows. callTaskList assigns it
                // only when it sets the adapter built from it, so position indexes the same items.
                i.putExtra("task",arrayList.get(position).getId());
                startActivity(i);

            }
        });
        // Called after the listeners are set and on each view creation, so coming back to the
        // screen fetches the list again.
        callTaskList();
    }

    public void callTaskList(){

        if (Utils.isOnline(activity)){

            // The progress dialog is hidden in both the response and error listeners.
            Utils.showProgressDialog(activity);
            // A fresh list is made on every call, so a repeated load does not duplicate tasks.
            final ArrayList<ModelTask> list=new ArrayList<>();

            StringRequest stringRequest = new StringRequest(Request.Method.GET, InitAPI.gettask,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Volley delivers this callback on the main thread, so the views can
                            // be updated directly.
                            Utils.hideProgressDialog();
                            if(response!=null&&response!=""){
                                try {
                                    JSONObject jObj= new JSONObject(response);
                                    String flag=jObj.getString("flag");
                                    String msg=jObj.getString("message");
                                    // A flag of "false" in any letter case shows the no-data panel
                                    // and the server message; the else-if always holds when
                                    // reached, so every other flag shows the list.
                                    if(flag=="false"||flag.equalsIgnoreCase("false")){
                                        binding.linearNoData.setVisibility(View.VISIBLE);
                                        binding.listView.setVisibility(View.GONE);
                                        Utils.dialog(activity,msg);
                                    }else if(flag=="false"||!flag.equalsIgnoreCase("false")) {
                                        binding.linearNoData.setVisibility(View.GONE);
                                        binding.listView.setVisibility(View.VISIBLE);
                                        // Without "data", the list view becomes visible but keeps
                                        // its previous adapter and arrayList.
                                        if (jObj.has("data")){


                                            JSONArray array= jObj.getJSONArray("data");
                                            for(int i=0;i<array.length();i++){
                                                // Both "id" and "name" are required. A missing key
                                                // throws a JSONException, which shows the empty
                                                // state, and no adapter is set, so none of the parsed
                                                // tasks appear.
                                                ModelTask modelTask= new ModelTask(
                                                        array.getJSONObject(i).getString("id"),
                                                        array.getJSONObject(i).getString("name")
                                                );

                                                list.add(modelTask);
                                            }
                                            arrayList=list;
                                            // A new adapter is made on each load, so the rows
                                            // always follow the latest reply.
                                            binding.listView.setAdapter( new TaskAdapter(activity,arrayList));
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    binding.linearNoData.setVisibility(View.VISIBLE);
                                    binding.listView.setVisibility(View.GONE);
                                }


                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.hideProgressDialog();
                    binding.linearNoData.setVisibility(View.VISIBLE);
                    binding.listView.setVisibility(View.GONE);
                    Utils.showMessage(activity,"Please check your internet connection",false);
                }
            }){

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    // The token is read when Volley asks for headers, using the preferences made
                    // in onCreateView.
                    params.put("Authorization","Bearer "+preferences.getPRE_Token());
                    return params;
                }
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Volley sends getParams as a body only for POST or PUT, so this empty map
                    // does not change the GET.
                    Map<String,String> params=new HashMap<>();
                    return params;
                }
            };
            // Queued with the same tag string as the earnings and notification requests.
            AppSingleton.getInstance(activity).addToRequestQueue(stringRequest, "AsyncCallShowAppList");
        }else{
            binding.linearNoData.setVisibility(View.VISIBLE);
            binding.listView.setVisibility(View.GONE);
            Utils.showMessage(activity,"Please check your internet connection",false);
        }

    }

    /**
     * Inner class that keeps its own reference to the list it was given; the fragment's click
     * handler reads the fragment's arrayList, which callTaskList sets to that same list.
     */
    public class TaskAdapter extends BaseAdapter implements ListAdapter {

        private ArrayList<ModelTask> arrayList;
        private Context context;

        public TaskAdapter(Context context, ArrayList<ModelTask> tasks) {
            this.arrayList = tasks;
            this.context = context;
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int pos) {
            return arrayList.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            // Every row reports id 0, so the id argument of onItemClick is always 0 and the click
            // handler relies on position instead.
            return 0;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when the ListView offers one and inflates item_task only
            // when it does not.
            View view = convertView;
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.item_task, null);
            }


            // Looked up on every call, because no view holder is kept.
            TextView txtTask = view.findViewById(R.id.txtTask);

            // replaceAll treats "Task " as a case-sensitive pattern and removes every occurrence:
            // "Task 5" shows as "5" and "Daily Task 3" as "Daily 3", while "task 5" stays
            // unchanged.
            txtTask.setText(arrayList.get(position).getName().replaceAll("Task ",""));


            return view;
        }
    }

}
