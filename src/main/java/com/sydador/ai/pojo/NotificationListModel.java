/*
 * Holds one notification entry: heading, sub-heading, data id, link URL, update date and image
 * URL, all as strings. The class is Parcelable so a list entry can be passed between Android
 * components. writeToParcel and the Parcel constructor walk the six fields in the same order.
 */
package com.sydador.ai.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationListModel implements Parcelable {
    private String subHeading;
    private String dataId;
    private String linkURL;
    private String updateDate;
    private String heading;
    private String imageURL;

    /**
     * The sub-heading comes first and the heading fifth. All six parameters are Strings, so a
     * swapped argument compiles without error.
     */
    public NotificationListModel(String subHeading, String dataId, String linkURL, String updateDate, String heading, String imageURL) {
        this.subHeading = subHeading;
        this.dataId = dataId;
        this.linkURL = linkURL;
        this.updateDate = updateDate;
        this.heading = heading;
        this.imageURL = imageURL;
    }

    /**
     * Reads the six strings in the order writeToParcel writes them: subHeading, dataId, linkURL,
     * updateDate, heading, imageURL. A new field must go in at the same position on both sides.
     */
    protected NotificationListModel(Parcel in) {
        subHeading = in.readString();
        dataId = in.readString();
        linkURL = in.readString();
        updateDate = in.readString();
        heading = in.readString();
        imageURL = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<NotificationListModel> CREATOR = new Creator<NotificationListModel>() {
        @Override
        public NotificationListModel createFromParcel(Parcel in) {
            return new NotificationListModel(in);
        }

        @Override
        public NotificationListModel[] newArray(int size) {
            return new NotificationListModel[size];
        }
    };

    public String getSubHeading() {
        return subHeading;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getLinkURL() {
        return linkURL;
    }

    public void setLinkURL(String linkURL) {
        this.linkURL = linkURL;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subHeading);
        dest.writeString(dataId);
        dest.writeString(linkURL);
        dest.writeString(updateDate);
        dest.writeString(heading);
        dest.writeString(imageURL);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }
}
