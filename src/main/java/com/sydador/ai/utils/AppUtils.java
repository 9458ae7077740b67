package com.sydador.ai.utils;

import android.content.Context;

import com.sydador.ai.data.preferences.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps the details of the offline video downloads (one JSON object each, with videoName,
 * videoUrl, duration, createdOn and videoBannerUrl) as one JSON array in the app's preferences.
 */
public class AppUtils {

    private static final String KEY = "offline_video_details";

    private AppUtils() {
    }

    public static void saveArrayList(JSONArray array, Context context) {
        PreferenceManager.init(context).setString(KEY, array.toString());
    }

    /** The saved array, or an empty one when none is saved. */
    public static JSONArray getArrayList(Context context) {
        String json = PreferenceManager.init(context).getString(KEY);
        if (json.isEmpty())
            return new JSONArray();
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
