/*
 * Sends one fire-and-forget POST naming a screen, the stored user and product ids, and the device
 * type, through the application's request queue.
 */
package com.sydador.ai.utils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.data.preferences.PreferenceManager;
import com.sydador.ai.network.NetworkConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports each screen the user opens to the usage tracker at NetworkConstants.TRACK_APP_USAGE.
 * The report is sent once in the background and its answer or failure is ignored; without a
 * running application nothing is sent.
 */
public class AppUsageTrackAPI {

    /**
     * Only the static method is used; no instances exist.
     */
    private AppUsageTrackAPI() {
    }

    public static void trackAppScreenUsage(final String screenName) {
        BaseApplication application = BaseApplication.getInstance();
        // When no application instance exists, it returns before reading preferences or building a
        // request.
        if (application == null)
            return;
        PreferenceManager preferences = PreferenceManager.init(application);
        // Both ids are read at call time, so a later login or product change does not alter a
        // report already queued.
        final String userId = preferences.getString("user_id");
        final String prodId = preferences.getString("prod_id");
        StringRequest request = new StringRequest(Request.Method.POST, NetworkConstants.TRACK_APP_USAGE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", userId);
                params.put("prodId", prodId);
                // String.valueOf turns a null screenName into the text "null" rather than putting
                // a null value in the map.
                params.put("screenName", String.valueOf(screenName));
                params.put("deviceType", "Android");
                return params;
            }
        };
        // A report is never answered from Volley's cache.
        request.setShouldCache(false);
        // Five-second timeout and zero retries, so the backoff multiplier never takes effect; a
        // timed-out report is simply lost.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        application.addToRequestQueue(request);
    }
}
