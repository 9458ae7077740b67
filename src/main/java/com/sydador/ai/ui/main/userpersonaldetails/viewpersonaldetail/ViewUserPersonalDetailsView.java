/*
 * Callbacks the personal-details presenter drives: opening edit mode and filling the screen with
 * profile, service and enrollment data.
 */
package com.sydador.ai.ui.main.userpersonaldetails.viewpersonaldetail;

import com.sydador.ai.base.BaseView;
import com.sydador.ai.pojo.apiresponse.userprofiledata.Data;

import org.json.JSONObject;

public interface ViewUserPersonalDetailsView extends BaseView{

    void onEditClickedClick();

    void setUserData(Data data);

    void setServiceData(JSONObject jsonObject);

    void setEnrollData(JSONObject jsonObject);
}
