/*
 * Wraps a single JSONObject so it can be passed around as an Android Parcelable; the object
 * arrives through the public constructor or setJsonObject.
 */
package com.sydador.ai.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MockTestModel_2 implements Parcelable {
    private JSONObject jsonObject;

    protected MockTestModel_2(Parcel in) {
    }



    /**
     * Android uses this to rebuild instances and arrays when reading the type from a Parcel.
     */
    public static final Creator<MockTestModel_2> CREATOR = new Creator<MockTestModel_2>() {
        @Override
        public MockTestModel_2 createFromParcel(Parcel in) {
            return new MockTestModel_2(in);
        }

        @Override
        public MockTestModel_2[] newArray(int size) {
            return new MockTestModel_2[size];
        }
    };

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }


    public MockTestModel_2(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
