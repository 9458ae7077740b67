/*
 * Holds one shared set of string settings in public fields. loadPreferences overwrites every field
 * from a private SharedPreferences file, and savePreferences writes all of them back in one edit.
 * Callers read and assign the fields directly and must call savePreferences for a change to
 * outlive the process.
 */
package com.sydador.ai.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's working state shared between screens (the current test's JSON, the selected question,
 * the list or grid view, the GK test flags, ...), kept in public fields. loadPreferences reads the
 * stored values into the fields and savePreferences stores the fields. A field never saved keeps
 * its default, which is never null.
 */
public class Preferences {

    /**
     * A file of its own, apart from PreferenceManager's store.
     */
    private static final String PREFERENCES_NAME = "com.sydador.ai.app_state";
    /**
     * Created on first getInstance and shared by every caller afterwards.
     */
    private static Preferences instance;

    /**
     * Each default here matches the default in loadPreferences, so a fresh instance and a load
     * from an empty file give the same values.
     */
    public String selectedQuestionId = "0";
    public String jsonData = "";
    public String isTopicTestConducted = "0";
    public String viewType = "LISTVIEW";
    public String webViewData = "";
    public String webViewDataHindi = "";
    public String isYesterdayGKTestConducted = "0";
    public String isTodayGKestConducted = "0";
    public String videoTitle = "";
    public String oldVersionNumber = "";
    public String notificationActivity = "";
    public String yesterdayGkQsetId = "";
    public String todayGkQsetId = "";
    public String updateDialogStats = "0";
    public String language = "English";
    public String isWebLoginDone = "0";
    public String dashboardData = "";

    private Preferences() {
    }

    /**
     * Only the lazy creation is synchronized; reads and writes of the fields are not.
     */
    public static synchronized Preferences getInstance() {
        if (instance == null)
            instance = new Preferences();
        return instance;
    }

    /**
     * Every field is replaced, so changes not yet saved are lost when this runs after they are
     * made.
     */
    public void loadPreferences(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        selectedQuestionId = preferences.getString("selectedQuestionId", "0");
        jsonData = preferences.getString("jsonData", "");
        isTopicTestConducted = preferences.getString("isTopicTestConducted", "0");
        viewType = preferences.getString("viewType", "LISTVIEW");
        webViewData = preferences.getString("webViewData", "");
        webViewDataHindi = preferences.getString("webViewDataHindi", "");
        isYesterdayGKTestConducted = preferences.getString("isYesterdayGKTestConducted", "0");
        isTodayGKestConducted = preferences.getString("isTodayGKestConducted", "0");
        videoTitle = preferences.getString("videoTitle", "");
        oldVersionNumber = preferences.getString("oldVersionNumber", "");
        notificationActivity = preferences.getString("notificationActivity", "");
        yesterdayGkQsetId = preferences.getString("yesterdayGkQsetId", "");
        todayGkQsetId = preferences.getString("todayGkQsetId", "");
        updateDialogStats = preferences.getString("updateDialogStats", "0");
        language = preferences.getString("language", "English");
        isWebLoginDone = preferences.getString("isWebLoginDone", "0");
        dashboardData = preferences.getString("dashboardData", "");
    }

    /**
     * All seventeen fields go in one edit. apply updates the in-memory values at once and writes
     * to disk in the background without reporting failure. A field set to null is stored as
     * removed and comes back as its default on the next load.
     */
    public void savePreferences(Context context) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString("selectedQuestionId", selectedQuestionId)
                .putString("jsonData", jsonData)
                .putString("isTopicTestConducted", isTopicTestConducted)
                .putString("viewType", viewType)
                .putString("webViewData", webViewData)
                .putString("webViewDataHindi", webViewDataHindi)
                .putString("isYesterdayGKTestConducted", isYesterdayGKTestConducted)
                .putString("isTodayGKestConducted", isTodayGKestConducted)
                .putString("videoTitle", videoTitle)
                .putString("oldVersionNumber", oldVersionNumber)
                .putString("notificationActivity", notificationActivity)
                .putString("yesterdayGkQsetId", yesterdayGkQsetId)
                .putString("todayGkQsetId", todayGkQsetId)
                .putString("updateDialogStats", updateDialogStats)
                .putString("language", language)
                .putString("isWebLoginDone", isWebLoginDone)
                .putString("dashboardData", dashboardData)
                .apply();
    }
}
