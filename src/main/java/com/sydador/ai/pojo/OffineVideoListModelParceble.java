/*
 * Holds one offline video entry as Strings: name, course name, file address, size, expiry and
 * creation times, completion flag, percentage, user id, an id, and the key, ivKey and randomKey
 * values. The class is Parcelable. The thirteen-argument constructor, writeToParcel and the Parcel
 * constructor all list the fields in one order, so an entry can be written to a Parcel and read
 * back field for field.
 */
package com.sydador.ai.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class OffineVideoListModelParceble  implements Parcelable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
    public String getIvKey() {
        return ivKey;
    }

    public void setIvKey(String ivKey) {
        this.ivKey = ivKey;
    }


    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Fields are declared between accessors in an order unrelated to the parcel layout. Only the
     * order in writeToParcel and the Parcel constructor matters.
     */
    private String size;
    private String expiryTime;

    public String getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }
    private String key;
    private String ivKey;
    private String name;

    private String  courseName;
    private String  randomKey;
    private String  fileAddress;
    private String createdOn;

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    /**
     * Parameter order matches the parcel order, not the field declaration order: name, courseName,
     * randomKey, fileAddress, expiryTime, size, key, ivKey, createdOn, id, isComplete, percentage,
     * userId. All thirteen are Strings, so a swapped argument compiles silently and lands in the
     * wrong field.
     */
    public OffineVideoListModelParceble(String name, String courseName, String randomKey, String fileAddress, String expiryTime, String size, String key, String ivKey, String createdOn, String id, String isComplete, String percentage, String userId) {
        this.name = name;
        this.courseName = courseName;
        this.randomKey = randomKey;
        this.fileAddress = fileAddress;
        this.expiryTime = expiryTime;
        this.size = size;
        this.key = key;
        this.ivKey = ivKey;
        this.createdOn = createdOn;
        this.id = id;
        this.isComplete = isComplete;
        this.percentage = percentage;
        this.userId = userId;
    }

    /**
     * The completion flag and percentage are kept as strings exactly as passed; nothing here
     * parses them.
     */
    private String isComplete;
    private String percentage;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String userId;

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getRandomKey() {
        return randomKey;
    }

    public void setRandomKey(String randomKey) {
        this.randomKey = randomKey;
    }

    public String getFileAddress() {
        return fileAddress;
    }

    public void setFileAddress(String fileAddress) {
        this.fileAddress = fileAddress;
    }

    /**
     * Reads the thirteen strings back in the order writeToParcel writes them. A field added,
     * removed or moved on one side shifts every later value on the other.
     */
    public OffineVideoListModelParceble(Parcel parcel) {
        name = parcel.readString();
        courseName = parcel.readString();
        randomKey = parcel.readString();
        fileAddress = parcel.readString();
        expiryTime = parcel.readString();
        size = parcel.readString();
        key = parcel.readString();
        ivKey = parcel.readString();
        createdOn = parcel.readString();
        id = parcel.readString();
        isComplete = parcel.readString();
        percentage = parcel.readString();
        userId = parcel.readString();

    }

    /**
     * Android uses this when rebuilding instances or arrays from a Parcel, going through the
     * Parcel constructor.
     */
    public static final Creator<OffineVideoListModelParceble> CREATOR = new Creator<OffineVideoListModelParceble>() {
        @Override
        public OffineVideoListModelParceble createFromParcel(Parcel in) {
            return new OffineVideoListModelParceble(in);
        }

        @Override
        public OffineVideoListModelParceble[] newArray(int size) {
            return new OffineVideoListModelParceble[size];
        }
    };

    /**
     * Writes all thirteen fields; Parcel's string methods carry null values as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(courseName);
        dest.writeString(randomKey);
        dest.writeString(fileAddress);
        dest.writeString(expiryTime);
        dest.writeString(size);
        dest.writeString(key);
        dest.writeString(ivKey);
        dest.writeString(createdOn);
        dest.writeString(id);
        dest.writeString(isComplete);
        dest.writeString(percentage);
        dest.writeString(userId);

    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }
}
