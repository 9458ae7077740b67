// Stands in for the Gloxey network manager (io.gloxey.gnm), which no registry here serves:
// only the members the app calls.
package io.gloxey.gnm.interfaces;

import com.android.volley.VolleyError;

/**
 * The answer of a request made through ConnectionManager: whether there was a network, then the
 * response text or the error.
 */
public interface VolleyResponse {
    void onResponse(String response);

    void onErrorResponse(VolleyError error);

    void isNetwork(boolean connected);
}
