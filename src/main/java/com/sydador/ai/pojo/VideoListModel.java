/*
 * Describes one video entry (faculty, session, banner, video and document URLs and an extra video
 * URL parameter) and carries it between Android components as a Parcelable. writeToParcel writes
 * the six strings, and the Parcel constructor reads them back, in one fixed order: faculty,
 * session, banner, video, document, parameter. The public constructor takes its arguments in that
 * same order, which is not the order in which the fields are declared.
 */
package com.sydador.ai.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoListModel implements Parcelable {
    private String facultyName,sessionName,videoURL,docURL;

    /**
     * Both constructors assign bannerURL, so this empty default is always replaced by the passed
     * or parcelled value, which can be null.
     */
    private String bannerURL="";

    private String videoURLParam;

    /**
     * All six arguments are positional strings, so swapping two of them, say videoURL and docURL,
     * still compiles but stores each value in the other's field.
     */
    public VideoListModel(String facultyName,String sessionName,String bannerURL,String videoURL,String docURL,String videoURLParam)
    {
        this.facultyName=facultyName;
        this.sessionName=sessionName;
        this.bannerURL=bannerURL;
        this.videoURL=videoURL;
        this.docURL=docURL;
        this.videoURLParam=videoURLParam;
    }

    /**
     * Public, unlike the protected Parcel constructor in ToppersListModel, so other code can
     * rebuild a model from a Parcel directly. It must read in writeToParcel's order or the values
     * shift fields.
     */
    public VideoListModel(Parcel in) {
        facultyName=in.readString();
        sessionName=in.readString();
        bannerURL=in.readString();
        videoURL=in.readString();
        docURL=in.readString();
        videoURLParam=in.readString();
    }

    /**
     * Android finds this static field by name when unparcelling; newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<VideoListModel> CREATOR = new Creator<VideoListModel>() {
        @Override
        public VideoListModel createFromParcel(Parcel in) {
            return new VideoListModel(in);
        }

        @Override
        public VideoListModel[] newArray(int size) {
            return new VideoListModel[size];
        }
    };

    public String getFacultyName() {
        return facultyName;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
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

    public String getDocURL() {
        return docURL;
    }

    public void setDocURL(String docURL) {
        this.docURL = docURL;
    }

    public String getVideoURLParam() {
        return videoURLParam;
    }

    public void setVideoURLParam(String videoURLParam) {
        this.videoURLParam = videoURLParam;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(facultyName);
        dest.writeString(sessionName);
        dest.writeString(bannerURL);
        dest.writeString(videoURL);
        dest.writeString(docURL);
        dest.writeString(videoURLParam);
    }
}
