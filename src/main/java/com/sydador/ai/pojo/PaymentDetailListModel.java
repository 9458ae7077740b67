/*
 * Wraps one JSONObject so it can be handled as an Android Parcelable; the object arrives through
 * the public constructor or setJsonObject.
 */
package com.sydador.ai.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class PaymentDetailListModel implements Parcelable {
    private JSONObject jsonObject;

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
    /**
     * Stores the reference passed in without copying it, so changes made to that JSONObject
     * elsewhere show up here.
     */
    public PaymentDetailListModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }


    protected PaymentDetailListModel(Parcel in) {
    }

    public static final Creator<PaymentDetailListModel> CREATOR = new Creator<PaymentDetailListModel>() {
        @Override
        public PaymentDetailListModel createFromParcel(Parcel in) {
            return new PaymentDetailListModel(in);
        }

        @Override
        public PaymentDetailListModel[] newArray(int size) {
            return new PaymentDetailListModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
