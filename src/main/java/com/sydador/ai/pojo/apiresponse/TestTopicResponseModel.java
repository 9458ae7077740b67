package com.sydador.ai.pojo.apiresponse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * data and productIds keep Gson's tree types, which Gson fills from the reply as it is. Either is
 * null when its key is missing.
 */
public class TestTopicResponseModel {

    @SerializedName("data")
    @Expose
    private JsonObject data;
    @SerializedName("productIds")
    @Expose
    private JsonArray productIds;


    public JsonArray getProductIds() {
        return productIds;
    }

    public void setProductIds(JsonArray productIds) {
        this.productIds = productIds;
    }

    public JsonObject getData() {
        return data;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

}
