package com.sydador.ai.ui.academicprofile.workshopsessions;

import com.sydador.ai.ui.academicprofile.scheduledclasses.SceduledClassesListAdapter;

import org.json.JSONArray;

/**
 * The workshop sessions of the user's classes: rows of the same shape as the scheduled classes
 * (sessionDescription, faculty, date, optional sessionTopics).
 */
public class WorkShopSessionsAdapter extends SceduledClassesListAdapter {

    public WorkShopSessionsAdapter(JSONArray list) {
        super(list);
    }
}
