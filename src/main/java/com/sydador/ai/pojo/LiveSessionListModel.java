/*
 * Holds a title, a banner URL and a web URL for one live session. It implements Parcelable:
 * writeToParcel writes title, bannerURL and webUrl in that order, and CREATOR rebuilds an instance
 * through the protected constructor, which reads them back in the same order.
 */
package com.sydador.ai.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveSessionListModel implements Parcelable {

    private String title;
    private String bannerURL;
    private String webUrl;

    public LiveSessionListModel(String title, String bannerURL, String webUrl) {
        this.title = title;
        this.bannerURL = bannerURL;
        this.webUrl = webUrl;
    }

    /**
     * The read order must stay title, bannerURL, webUrl to match writeToParcel. All three are
     * strings, so a mismatch would swap values without raising an error.
     */
    protected LiveSessionListModel(Parcel in) {
        title = in.readString();
        bannerURL = in.readString();
        webUrl = in.readString();
    }

    public static final Creator<LiveSessionListModel> CREATOR = new Creator<LiveSessionListModel>() {
        @Override
        public LiveSessionListModel createFromParcel(Parcel in) {
            return new LiveSessionListModel(in);
        }

        @Override
        public LiveSessionListModel[] newArray(int size) {
            return new LiveSessionListModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBannerURL() {
        return bannerURL;
    }

    public void setBannerURL(String bannerURL) {
        this.bannerURL = bannerURL;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(bannerURL);
        dest.writeString(webUrl);
    }
}
