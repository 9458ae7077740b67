package com.sydador.ai.utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks up the saved details of an offline video download.
 */
public class AppUtil {

    private AppUtil() {
    }

    /** The details saved through AppUtils whose videoUrl is the download's id, or null. */
    public static JSONObject getVideoDetail(String id, Context context) throws JSONException {
        JSONArray array = AppUtils.getArrayList(context);
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = new JSONObject(array.getString(i));
            if (object.optString("videoUrl").equals(id))
                return object;
        }
        return null;
    }
}
