// Stands in for the Gloxey network manager (io.gloxey.gnm), which no registry here serves:
// only the members the app calls.
package io.gloxey.gnm.managers;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import io.gloxey.gnm.interfaces.VolleyResponse;

/**
 * Sends a GET request with Volley and hands its answer to a VolleyResponse, after telling it
 * whether the device has a network (without one, nothing is sent).
 */
public class ConnectionManager {

    private static RequestQueue queue;

    private ConnectionManager() {
    }

    public static void volleyJSONRequest(Context context, boolean showLoader, Dialog loader, String url,
                                         VolleyResponse response) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        boolean connected = network != null && network.isConnected();
        response.isNetwork(connected);
        if (!connected) {
            return;
        }
        if (showLoader && loader != null) {
            loader.show();
        }
        StringRequest request = new StringRequest(Request.Method.GET, url, answer -> {
            if (loader != null) {
                loader.dismiss();
            }
            response.onResponse(answer);
        }, error -> {
            if (loader != null) {
                loader.dismiss();
            }
            response.onErrorResponse(error);
        });
        synchronized (ConnectionManager.class) {
            if (queue == null) {
                queue = Volley.newRequestQueue(context.getApplicationContext());
            }
        }
        queue.add(request);
    }
}
