package com.sydador.ai.ui.academicprofile;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface AcademicProfileView extends BaseView {

    /** The academic details as the server sent them: {"data":{"educationDetails",...}}. */
    void showAcademicDetail(JSONObject jsonObject);
}
