/*
 * Holds one section test entry as Strings: level, type, qset id, reset link, test id, status, test
 * link and qset name. It is Parcelable. The constructor, writeToParcel and the Parcel constructor
 * list the eight fields in the same order, so an entry can be written to a Parcel and read back
 * unchanged.
 */
package com.sydador.ai.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SectionTestListModel implements Parcelable {
    private String testLevel;
    private String testType;
    private String qsetId;
    private String resetLinkURL;


    /**
     * All eight parameters are Strings in parcel order, so a swapped argument compiles without
     * error and ends up in the wrong field.
     */
    public SectionTestListModel(String testLevel, String testType, String qsetId, String resetLinkURL, String testId, String testStatus, String testLink, String testQsetName) {
        this.testLevel = testLevel;
        this.testType = testType;
        this.qsetId = qsetId;
        this.resetLinkURL = resetLinkURL;
        this.testId = testId;
        this.testStatus = testStatus;
        this.testLink = testLink;
        this.testQsetName = testQsetName;
    }

    /**
     * Reads the eight strings in the order writeToParcel writes them. Changing the order or count
     * on one side alone shifts every later value.
     */
    protected SectionTestListModel(Parcel in) {
        testLevel = in.readString();
        testType = in.readString();
        qsetId = in.readString();
        resetLinkURL = in.readString();
        testId = in.readString();
        testStatus = in.readString();
        testLink = in.readString();
        testQsetName = in.readString();
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<SectionTestListModel> CREATOR = new Creator<SectionTestListModel>() {
        @Override
        public SectionTestListModel createFromParcel(Parcel in) {
            return new SectionTestListModel(in);
        }

        @Override
        public SectionTestListModel[] newArray(int size) {
            return new SectionTestListModel[size];
        }
    };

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

    public String getResetLinkURL() {
        return resetLinkURL;
    }

    public void setResetLinkURL(String resetLinkURL) {
        this.resetLinkURL = resetLinkURL;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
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

    public String getTestQsetName() {
        return testQsetName;
    }

    public void setTestQsetName(String testQsetName) {
        this.testQsetName = testQsetName;
    }

    /**
     * These are declared after the accessors; the parcel layout follows writeToParcel only, not
     * declaration order.
     */
    private String testId;
    private String testStatus;
    private String testLink;
    private String testQsetName;

    /**
     * Parcel's string methods write and read back null fields as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(testLevel);
        dest.writeString(testType);
        dest.writeString(qsetId);
        dest.writeString(resetLinkURL);
        dest.writeString(testId);
        dest.writeString(testStatus);
        dest.writeString(testLink);
        dest.writeString(testQsetName);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }
}
