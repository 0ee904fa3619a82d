/*
 * Sends one credit report to the back end as a form-encoded POST through the shared Volley queue,
 * and only logs the reply or the error. The Authorization header carries the saved token as a
 * bearer value, read from Preferences when Volley builds the request. InitAPI.getAllAPI() must run
 * before Credit is called, because InitAPI.Credit stays null until then.
 */
package com.oblara.research.bestmarketing.marketingresearch;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class API {

    /**
     * Credits the task: type "1" for an ad click, "2" for a finished impression. The keyword is the
     * search keyword shown with the task, or "".
     */
    public static void Credit(Context ctx, final String type, final String keyword, final String task) {
        // Final so the anonymous request can reach it; the token is read when Volley asks for
        // headers at send time, not when Credit is called.
        final Preferences preferences = new Preferences(ctx);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, InitAPI.Credit,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Credit", response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Credit", "Error: " + error.getMessage());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + preferences.getPRE_Token());
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The three values go in exactly as passed, so callers send "" for an absent
                // keyword.
                Map<String, String> params = new HashMap<>();
                params.put("type", type);
                params.put("keyword", keyword);
                params.put("task", task);
                return params;
            }
        };
        // The tag groups these requests in the queue, so RequestQueue.cancelAll with the same tag
        // would drop any not yet sent.
        AppSingleton.getInstance(ctx).addToRequestQueue(stringRequest, "AsyncCallCredit");
    }
}
