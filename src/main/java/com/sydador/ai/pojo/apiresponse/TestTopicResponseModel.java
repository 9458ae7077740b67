package com.sydador.ai.pojo.apiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * data and productIds keep org.json types, so callers read them with org.json accessors. Either is
 * null when its key is missing.
 */
public class TestTopicResponseModel {

    @SerializedName("data")
    @Expose
    private JSONObject data;
    @SerializedName("productIds")
    @Expose
    private JSONArray productIds;


    public JSONArray getProductIds() {
        return productIds;
    }

    public void setProductIds(JSONArray productIds) {
        this.productIds = productIds;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

}
