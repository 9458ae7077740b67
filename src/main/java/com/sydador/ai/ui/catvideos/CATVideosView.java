/*
 * Screen operations the presenter drives: list toggling, starting the download, and one set-up
 * method per fetched list, each taking the reply as a JSONObject.
 */
package com.sydador.ai.ui.catvideos;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface CATVideosView extends BaseView {
    void setData();
    void toggleListViews();
    void startDownload();

    void setUpNightClassesVideoAdapter(JSONObject mJsonObject);

    void setUpWebCastSessionVideoAdapter(JSONObject mJObject);

    void setUpModView(JSONObject mJsonObject);

    void setUpWebinarView(JSONObject mJsonObject);

    void setUpFundaView(JSONObject mJsonObject);
}
