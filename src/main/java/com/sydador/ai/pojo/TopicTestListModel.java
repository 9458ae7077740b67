/*
 * Holds one topic test entry as Strings: level, type, qset id, status and link. It is Parcelable.
 * The constructor, writeToParcel and the Parcel constructor list the five fields in the same
 * order, so an entry survives a round trip through a Parcel.
 */
package com.sydador.ai.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicTestListModel implements Parcelable {
    private String testLevel;
    private String testType;
    private String qsetId;
    private String testStatus;
    private String testLink;


    public String getTestLevel() {
        return testLevel;
    }

    public void setTestLevel(String testLevel) {
        this.testLevel = testLevel;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public String getQsetId() {
        return qsetId;
    }

    public void setQsetId(String qsetId) {
        this.qsetId = qsetId;
    }

    public String getTestStatus() {
        return testStatus;
    }

    public void setTestStatus(String testStatus) {
        this.testStatus = testStatus;
    }

    public String getTestLink() {
        return testLink;
    }

    public void setTestLink(String testLink) {
        this.testLink = testLink;
    }

    /**
     * The five String parameters come in parcel order. Arguments in the wrong order still compile
     * and land in the wrong fields.
     */
    public TopicTestListModel(String testLevel, String testType, String qsetId, String testStatus, String testLink) {

        this.testLevel = testLevel;
        this.testType = testType;
        this.qsetId = qsetId;
        this.testStatus = testStatus;
        this.testLink = testLink;
    }

    /**
     * Reads testLevel, testType, qsetId, testStatus and testLink in the order writeToParcel writes
     * them, so both sides must change together.
     */
    protected TopicTestListModel(Parcel in) {
        testLevel = in.readString();
        testType = in.readString();
        qsetId = in.readString();
        testStatus = in.readString();
        testLink = in.readString();
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<TopicTestListModel> CREATOR = new Creator<TopicTestListModel>() {
        @Override
        public TopicTestListModel createFromParcel(Parcel in) {
            return new TopicTestListModel(in);
        }

        @Override
        public TopicTestListModel[] newArray(int size) {
            return new TopicTestListModel[size];
        }
    };

    /**
     * Parcel's string methods write and read back null values as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(testLevel);
        dest.writeString(testType);
        dest.writeString(qsetId);
        dest.writeString(testStatus);
        dest.writeString(testLink);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }
}
