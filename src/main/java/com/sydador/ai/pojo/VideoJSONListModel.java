/*
 * Wraps a single org.json JSONObject for a video list entry, exposing it through a getter and
 * setter and declaring Parcelable with a CREATOR. The object is held by reference, so changes made
 * through the result of getJsonObject() are seen by every holder of this model.
 */
package com.sydador.ai.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class VideoJSONListModel implements Parcelable {
    /**
     * Stored exactly as passed to the constructor or setter, null included, with no copying or
     * validation.
     */
    private JSONObject jsonObject;

    public VideoJSONListModel(JSONObject jsonObject)
    {
        this.jsonObject=jsonObject;
    }

    protected VideoJSONListModel(Parcel in) {
    }

    public static final Creator<VideoJSONListModel> CREATOR = new Creator<VideoJSONListModel>() {
        @Override
        public VideoJSONListModel createFromParcel(Parcel in) {
            return new VideoJSONListModel(in);
        }

        @Override
        public VideoJSONListModel[] newArray(int size) {
            return new VideoJSONListModel[size];
        }
    };

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
