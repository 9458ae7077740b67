/*
 * Wraps a single string so it can travel between Android components as a Parcelable.
 */
package com.sydador.ai.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class MyClassesDataListModel implements Parcelable {
    private String data;

    public MyClassesDataListModel(String data) {
        this.data = data;
    }

    /**
     * Reads the one string that writeToParcel wrote. A null string comes back as null, because
     * Parcel's string methods carry nulls.
     */
    public MyClassesDataListModel(Parcel in) {
        data = in.readString();
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to rebuild instances from a Parcel, going through the Parcel constructor.
     */
    public static final Creator<MyClassesDataListModel> CREATOR = new Creator<MyClassesDataListModel>() {
        @Override
        public MyClassesDataListModel createFromParcel(Parcel in) {
            return new MyClassesDataListModel(in);
        }

        @Override
        public MyClassesDataListModel[] newArray(int size) {
            return new MyClassesDataListModel[size];
        }
    };
}
