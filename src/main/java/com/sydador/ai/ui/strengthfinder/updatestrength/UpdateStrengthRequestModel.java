package com.sydador.ai.ui.strengthfinder.updatestrength;

import org.json.JSONObject;

import java.util.List;

/**
 * Request body for saving the strength finder: the user, the topic and display ids the server
 * sent, and each display parameter's value.
 */
public class UpdateStrengthRequestModel {
    private String userId;
    private List<Integer> topicIdArray;
    private List<Integer> displayIdArray;
    private JSONObject displayArrayObj;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTopicIdArray(List<Integer> topicIdArray) {
        this.topicIdArray = topicIdArray;
    }

    public void setDisplayIdArray(List<Integer> displayIdArray) {
        this.displayIdArray = displayIdArray;
    }

    public void setDisplayArrayObj(JSONObject displayArrayObj) {
        this.displayArrayObj = displayArrayObj;
    }
}
