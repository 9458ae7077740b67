/*
 * Holds one entry of a toppers list as four strings (city, serial number, percentile and enrolment
 * id) and passes it between Android components as a Parcelable. writeToParcel flattens the four
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the two methods must always change together.
 */
package com.sydador.ai.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ToppersListModel implements Parcelable {
    private String cityName;
    private String serialNumber;
    private String clPercentile;
    private String enrollId;

    public ToppersListModel(String cityName,String serialNumber,String clPercentile,String enrollId)
    {
        this.cityName=cityName;
        this.serialNumber=serialNumber;
        this.clPercentile=clPercentile;
        this.enrollId=enrollId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. All four are strings, so a
     * mismatch would not fail; it would silently put each value into the wrong field. A null
     * string comes back as null.
     */
    protected ToppersListModel(Parcel in) {
        cityName = in.readString();
        serialNumber = in.readString();
        clPercentile = in.readString();
        enrollId = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray only
     * allocates, leaving each slot null.
     */
    public static final Creator<ToppersListModel> CREATOR = new Creator<ToppersListModel>() {
        @Override
        public ToppersListModel createFromParcel(Parcel in) {
            return new ToppersListModel(in);
        }

        @Override
        public ToppersListModel[] newArray(int size) {
            return new ToppersListModel[size];
        }
    };

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getClPercentile() {
        return clPercentile;
    }

    public void setClPercentile(String clPercentile) {
        this.clPercentile = clPercentile;
    }

    public String getEnrollId() {
        return enrollId;
    }

    public void setEnrollId(String enrollId) {
        this.enrollId = enrollId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityName);
        dest.writeString(serialNumber);
        dest.writeString(clPercentile);
        dest.writeString(enrollId);
    }
}
