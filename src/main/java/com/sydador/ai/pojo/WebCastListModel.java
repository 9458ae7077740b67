/*
 * Describes one webcast entry (start date, title, output type, banner, video URL, video URL
 * parameter and document URL, all kept as strings) and moves it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the seven strings in the same order
 * as the public constructor's arguments. That order differs from the field declaration order, so
 * the three lists must be kept aligned by hand. Nothing parses startDate; it stays whatever text
 * the caller supplied.
 */
package com.sydador.ai.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class WebCastListModel implements Parcelable {
    private String startDate,webCastTitle,outputType,videoURL;

    /**
     * Overwritten by both constructors, so the empty default never outlives construction; a null
     * argument leaves bannerURL null.
     */
    private String bannerURL="";

    private String videoURLParam,docURL;

    /**
     * The seven arguments are all strings, so swapping videoURL and videoURLParam, for example,
     * compiles and runs but stores each value in the other's field.
     */
    public WebCastListModel(String startDate, String webCastTitle, String outputType, String bannerURL, String videoURL, String videoURLParam, String docURL)
    {
        this.startDate=startDate;
        this.webCastTitle=webCastTitle;
        this.outputType=outputType;
        this.bannerURL=bannerURL;
        this.videoURL=videoURL;
        this.videoURLParam=videoURLParam;
        this.docURL=docURL;
    }

    /**
     * Must read in the exact sequence writeToParcel writes. Adding a field means adding it at the
     * same position in both methods.
     */
    public WebCastListModel(Parcel in) {
        startDate=in.readString();
        webCastTitle=in.readString();
        outputType=in.readString();
        bannerURL=in.readString();
        videoURL=in.readString();
        videoURLParam=in.readString();
        docURL=in.readString();
    }

    /**
     * Android locates this static CREATOR by name to rebuild instances; newArray gives an array of
     * null slots.
     */
    public static final Creator<WebCastListModel> CREATOR = new Creator<WebCastListModel>() {
        @Override
        public WebCastListModel createFromParcel(Parcel in) {
            return new WebCastListModel(in);
        }

        @Override
        public WebCastListModel[] newArray(int size) {
            return new WebCastListModel[size];
        }
    };

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getWebCastTitle() {
        return webCastTitle;
    }

    public void setWebCastTitle(String webCastTitle) {
        this.webCastTitle = webCastTitle;
    }

    public String getOutputType() {
        return outputType;
    }

    public void setOutputType(String outputType) {
        this.outputType = outputType;
    }

    public String getBannerURL() {
        return bannerURL;
    }

    public void setBannerURL(String bannerURL) {
        this.bannerURL = bannerURL;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public String getVideoURLParam() {
        return videoURLParam;
    }

    public void setVideoURLParam(String videoURLParam) {
        this.videoURLParam = videoURLParam;
    }

    public String getDocURL() {
        return docURL;
    }

    public void setDocURL(String docURL) {
        this.docURL = docURL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startDate);
        dest.writeString(webCastTitle);
        dest.writeString(outputType);
        dest.writeString(bannerURL);
        dest.writeString(videoURL);
        dest.writeString(videoURLParam);
        dest.writeString(docURL);
    }
}
