/*
 * Lists the user's notifications in a RecyclerView, with a no-data panel as fallback. onCreate
 * sets the content view, stores the binding, the activity and a Preferences instance in static
 * fields, and fills two banner slots. It then calls the static callAPINotification, which sends an
 * authorized GET through Volley, parses the "data" array into ModelNotification objects and hands
 * them to the nested NotificationAdapter. Every failure path (offline, network error, a "false"
 * flag or a parse error) shows the no-data panel instead of the list, and back must be pressed
 * twice within two seconds to leave.
 */
package com.oblara.research.bestmarketing.marketingresearch.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.oblara.research.bestmarketing.marketingresearch.Activity.MainActivity;
import com.oblara.research.bestmarketing.marketingresearch.AppSingleton;
import com.oblara.research.bestmarketing.marketingresearch.InitAPI;
import com.oblara.research.bestmarketing.marketingresearch.Model.ModelNotification;
import com.oblara.research.bestmarketing.marketingresearch.Preferences;
import com.oblara.research.bestmarketing.marketingresearch.R;
import com.oblara.research.bestmarketing.marketingresearch.Utils;
import com.oblara.research.bestmarketing.marketingresearch.databinding.NotificationFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationFragment extends AppCompatActivity {

     private boolean doubleBackToExitPressedOnce = false;

     /**
      * Static so the static callAPINotification can reach them; each onCreate overwrites them, so
      * they refer to the most recently created instance, and the method must not run before any
      * onCreate.
      */
     static NotificationFragmentBinding binding;
     static Activity activity;
     static  Preferences preferences;

     @Override
     protected void onCreate( @Nullable Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);


          binding  = DataBindingUtil.setContentView(this,R.layout.notification_fragment);
          activity=this;
          preferences= new Preferences(activity);

          Utils.bannerAdLoadFacebook(activity,binding.llBanner,0);
          Utils.bannerAdLoadFacebook1(activity,binding.llBanner1,0);

          Utils.loadInterstitialGoogle(activity,0);

          // Loads on every creation, after the static fields are set, because the request and its
          // callbacks read them.
          callAPINotification();

     }

     /**
      * Being public and static, it can be invoked without an instance and uses whatever the static
      * fields hold; each call builds a new list, so a reload replaces the rows instead of
      * appending to them.
      */
     public static void callAPINotification() {

               if (Utils.isOnline(activity)){
                    // runOnUiThread runs the block at once when the caller is already on the main
                    // thread and posts it to that thread otherwise.
                    activity.runOnUiThread(new Runnable() {
                         @Override
                         public void run() {
                              Utils.showProgressDialog(activity);
                         }
                    });
                    // This local copy shadows the static field, and getHeaders below reads it.
                    final Preferences preferences= new Preferences(activity);

               final ArrayList<ModelNotification>arrayList= new ArrayList<>();
               // Volley delivers the response and error callbacks on the main thread, so they can
               // update the views directly.
               StringRequest stringRequest = new StringRequest(Request.Method.GET, InitAPI.Notification,
                       new Response.Listener<String>() {
                            @Override
                           public void onResponse(String response) {
                                 Utils.hideProgressDialog();
                                 if(response!=null&&response!=""){
                                      try {
                                           JSONObject jObj= new JSONObject(response);
                                           String flag=jObj.getString("flag");
                                           String msg=jObj.getString("message");
                                           // A flag of "false" in any letter case shows the
                                           // no-data panel plus the server message; the else-if
                                           // always holds when reached, so any other flag value
                                           // shows the list.
                                           if(flag=="false"||flag.equalsIgnoreCase("false")){
                                                binding.linearNoData.setVisibility(View.VISIBLE);
                                                binding.recyclerview.setVisibility(View.GONE);
                                                Utils.dialog(activity,msg);
                                           }else if(flag=="false"||!flag.equalsIgnoreCase("false")) {
                                                binding.linearNoData.setVisibility(View.GONE);
                                                binding.recyclerview.setVisibility(View.VISIBLE);
                                                // If "data" is absent, the list becomes visible but
                                                // keeps whatever adapter it had, possibly none.
                                                if (jObj.has("data")){


                                                     JSONArray array= jObj.getJSONArray("data");
                                                     // Every field of every item is required. One missing
                                                     // key throws a JSONException, which shows the empty
                                                     // state, and no adapter is set, so even the items
                                                     // already parsed are not shown.
                                                     for(int i=0;i<array.length();i++){
                                                          ModelNotification modelNotification= new ModelNotification();
                                                          modelNotification.id=array.getJSONObject(i).getString("id");
                                                          modelNotification.type=array.getJSONObject(i).getString("type");
                                                          modelNotification.title=array.getJSONObject(i).getString("title");
                                                          modelNotification.message=array.getJSONObject(i).getString("message");
                                                          modelNotification.status=array.getJSONObject(i).getString("status");
                                                          modelNotification.date=array.getJSONObject(i).getString("date");
                                                          modelNotification.day=array.getJSONObject(i).getString("day");
                                                          modelNotification.month=array.getJSONObject(i).getString("month");

                                                          arrayList.add(modelNotification);
                                                     }
                                                     // Each successful load sets a new layout manager and
                                                     // adapter, which replace the previous rows entirely.
                                                     binding.recyclerview.setLayoutManager(new LinearLayoutManager(activity));
                                                     binding.recyclerview.setAdapter( new NotificationAdapter(activity,arrayList));
                                                }
                                           }
                                      } catch (JSONException e) {
                                           e.printStackTrace();
                                           binding.linearNoData.setVisibility(View.VISIBLE);
                                           binding.recyclerview.setVisibility(View.GONE);
                                      }
                                 }
                            }
                       }, new Response.ErrorListener() {
                  @Override
                  public void onErrorResponse(VolleyError error) {
                       Utils.hideProgressDialog();
                       binding.linearNoData.setVisibility(View.VISIBLE);
                       binding.recyclerview.setVisibility(View.GONE);
                       Utils.showMessage(activity,"Please check your internet connection",false);
                  }
             }){
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                         Map<String, String> params = new HashMap<>();
                         // The bearer token comes from the local Preferences made when the request
                         // was built.
                         params.put("Authorization","Bearer "+preferences.getPRE_Token());
                         return params;
                    }

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                         Map<String,String>params=new HashMap<>();


                         return params;
                    }
               };
               // Shares the tag string used by the earnings and task requests.
               AppSingleton.getInstance(activity).addToRequestQueue(stringRequest, "AsyncCallShowAppList");
          }else{
               binding.linearNoData.setVisibility(View.VISIBLE);
               binding.recyclerview.setVisibility(View.GONE);
               Utils.showMessage(activity,"Please check your internet connection",false);
          }
     }

     /**
      * Opens MainActivity with the static activity as context; v is not read.
      */
     public  void onClick(View v) {
          startActivity(new Intent(activity, MainActivity.class));
     }

     /**
      * Leaving needs two presses within 2000 ms. A press at 0 ms arms the flag and shows a toast,
      * and a second press at 1500 ms exits, but a press at 2500 ms finds the flag already cleared
      * and only arms it again.
      */
     @Override
     public void onBackPressed() {
          if (doubleBackToExitPressedOnce) {
               super.onBackPressed();
               this.finish();
               return;
          }
          this.doubleBackToExitPressedOnce = true;
          Toast.makeText(this,"Please click BACK again to exit", Toast.LENGTH_SHORT).show();
          // new Handler() binds to the looper of the calling thread, which is the main thread
          // here, so the reset runs there after 2000 ms.
          new Handler().postDelayed(new Runnable() {

               @Override
               public void run() {
                    doubleBackToExitPressedOnce = false;

               }
          }, 2000);
     }
     /**
      * Static nested, so it keeps its own context and list instead of reaching the activity's
      * fields; it stores the list object it is given, so getItemCount follows that list.
      */
     public static class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

          private Context mContext;
          private ArrayList<ModelNotification> arrayList;
          private Preferences preferences;
          /**
           * Shared across binds: each onBindViewHolder overwrites it with the item for the row
           * being bound, so its value only has meaning during that call.
           */
          ModelNotification modelNotification = null;

          public NotificationAdapter(Context mContext, ArrayList<ModelNotification> arrayList) {
               this.mContext = mContext;
               this.arrayList = arrayList;
               preferences = new Preferences(mContext);
          }

          /**
           * Looks up every child view once, when the row is inflated, so binding does not search
           * the row again.
           */
          public class MyViewHolder extends RecyclerView.ViewHolder {
               public TextView txtMsg, txtTitle;
               public ImageView img,imgType;
               public ProgressBar progressBar1,progressBarV;
               public ImageView imgVideo,imgPlay;
               LinearLayout linearNative;

               public MyViewHolder(View view) {
                    super(view);

                   txtMsg = view.findViewById(R.id.txtMsg);
                   txtTitle = view.findViewById(R.id.txtTitle);
                   img = view.findViewById(R.id.img);
                   imgType = view.findViewById(R.id.imgType);
                   progressBar1 = view.findViewById(R.id.progressBar1);
                   imgVideo = view.findViewById(R.id.imgVideo);
                   imgPlay = view.findViewById(R.id.imgPlay);
                   progressBarV =view.findViewById(R.id.progressBarV);


                   linearNative =view.findViewById(R.id.linearNative);
               }
          }

          @Override
          public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
               // Inflating with the parent but with attachToRoot false gives the row layout params
               // from the RecyclerView, which then attaches the row itself.
               View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_notification, parent, false);
               return new MyViewHolder(itemView);
          }


          @Override
          public void onBindViewHolder(final MyViewHolder holder, final int position) {

                    // Every optional view is hidden first because a recycled holder keeps the
                    // visibility set for an earlier row; afterwards only text-type items show
                    // their message.
                    holder.linearNative.setVisibility(View.GONE);

                  modelNotification = arrayList.get(position);
                  holder.txtMsg.setVisibility(View.GONE);
                  holder.img.setVisibility(View.GONE);
                  holder.progressBar1.setVisibility(View.GONE);

                  holder.imgVideo.setVisibility(View.GONE);
                  holder.imgPlay.setVisibility(View.GONE);
                  holder.progressBarV.setVisibility(View.GONE);


                  // msg type
                  if (modelNotification.type.equals("text")) {
                       // Html.fromHtml renders tags in the message, so "<b>Hi</b>" appears as a
                       // bold Hi.
                       holder.txtMsg.setText(Html.fromHtml(modelNotification.message));
                       holder.txtMsg.setVisibility(View.VISIBLE);
                  }


                      holder.imgVideo.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {

                                // Read when tapped, not when bound, so the value held by the
                                // adapter at click time is used.
                                String videoURL=NotificationAdapter.this.videoURL;

                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoURL));
                                mContext.startActivity(intent);

                           }
                      });

               }

          int TYPE_AD = 0;
          int TYPE_DATA = 1;

          public String videoURL="";

          @Override
          public int getItemViewType(int position) {

                    return position;

          }


          @Override
          public int getItemCount() {
                return arrayList.size();
          }

          public static int flagPos = 6;
     }
}
