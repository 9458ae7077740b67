package com.sydador.ai.ui.academicprofile;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

/**
 * Receives what AcdemicModel loads: the academic details, the enrolment details, or the message
 * of a body that could not be read.
 */
public interface AcademicModelListener extends BaseModelListener {

    void handleAcademicDetailResponse(JSONObject jsonObject);

    void handlePersonalEnrollDetailResponse(JSONObject jsonObject);

    void handleError(String message);
}
