/*
 * Holds one news archive entry (date, link URL and link name) as strings, and makes it Parcelable
 * so it can be passed between Android components. Writing and reading use the same fixed field
 * order.
 */
package com.sydador.ai.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsArchieveListModel implements Parcelable {
    public NewsArchieveListModel(String newsDate, String linkURl, String linkName) {
        this.newsDate = newsDate;
        this.linkURl = linkURl;
        this.linkName = linkName;
    }

    /**
     * Reads back in the exact order writeToParcel writes: newsDate, linkURl, linkName. Changing
     * one side without the other puts values into the wrong fields.
     */
    protected NewsArchieveListModel(Parcel in) {
        newsDate = in.readString();
        linkURl = in.readString();
        linkName = in.readString();
    }

    public static final Creator<NewsArchieveListModel> CREATOR = new Creator<NewsArchieveListModel>() {
        @Override
        public NewsArchieveListModel createFromParcel(Parcel in) {
            return new NewsArchieveListModel(in);
        }

        @Override
        public NewsArchieveListModel[] newArray(int size) {
            return new NewsArchieveListModel[size];
        }
    };

    public String getNewsDate() {
        return newsDate;
    }

    public void setNewsDate(String newsDate) {
        this.newsDate = newsDate;
    }

    /**
     * These fields are declared between their accessors; declaration order has no effect on the
     * parcel layout.
     */
    private String newsDate;

    public String getLinkURl() {
        return linkURl;
    }

    public void setLinkURl(String linkURl) {
        this.linkURl = linkURl;
    }

    private String linkURl;

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    private String linkName;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(newsDate);
        dest.writeString(linkURl);
        dest.writeString(linkName);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }
}
