/*
 * Holds five strings for one entry: title, mathanId, url, linkURL and status. It implements
 * Parcelable so it can be written to and rebuilt from a Parcel. The public constructor,
 * writeToParcel and the protected constructor all use the same field order, and CREATOR routes
 * unparcelling through the protected constructor. Status is plain text whose values are never
 * checked here.
 */
package com.sydador.ai.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ManthanModel  implements Parcelable {

    private String title;
    private String mathanId;
    private String url;
    private String linkURL;
    private String status;

    /**
     * url and linkURL are adjacent String parameters, so if a caller swaps them the code still
     * compiles and each field gets the other's value.
     */
    public ManthanModel(String title, String mathanId, String url, String linkURL, String status) {
        this.title = title;
        this.mathanId = mathanId;
        this.url = url;
        this.linkURL = linkURL;
        this.status = status;
    }

    /**
     * Reads in the same order writeToParcel writes. Any new field must be added at the same
     * position in both methods.
     */
    protected ManthanModel(Parcel in) {
        title = in.readString();
        mathanId = in.readString();
        url = in.readString();
        linkURL = in.readString();
        status = in.readString();
    }

    public static final Creator<ManthanModel> CREATOR = new Creator<ManthanModel>() {
        @Override
        public ManthanModel createFromParcel(Parcel in) {
            return new ManthanModel(in);
        }

        @Override
        public ManthanModel[] newArray(int size) {
            return new ManthanModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMathanId() {
        return mathanId;
    }

    public void setMathanId(String mathanId) {
        this.mathanId = mathanId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLinkURL() {
        return linkURL;
    }

    public void setLinkURL(String linkURL) {
        this.linkURL = linkURL;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes title, mathanId, url, linkURL and status in that order; this is the layout the
     * protected constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(mathanId);
        dest.writeString(url);
        dest.writeString(linkURL);
        dest.writeString(status);
    }
}
