/*
 * Carries six strings describing one video: title, plain URL, encrypted URL, subtopic, product
 * category and id. It implements Parcelable, so it can be written to a Parcel and rebuilt from
 * one. writeToParcel writes the six strings in declaration order, the protected constructor reads
 * them back in that order, and CREATOR calls that constructor. Every field is a String handled by
 * position, so reordering one side without the other would put values into the wrong fields
 * without any error.
 */
package com.sydador.ai.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class FundaVideoListModel implements Parcelable {

    private String videoFileTitle;
    private String videoUrl;
    private String videoEncryptedUrl;
    private String videoSubTopicName;
    private String videoProdCategory;
    private String videoId;


    /**
     * The six String parameters follow the field and parcel order, so a caller that swaps two
     * arguments still compiles.
     */
    public FundaVideoListModel(String videoFileTitle, String videoUrl, String videoEncryptedUrl, String videoSubTopicName, String videoProdCategory, String videoId) {
        this.videoFileTitle = videoFileTitle;
        this.videoUrl = videoUrl;
        this.videoEncryptedUrl = videoEncryptedUrl;
        this.videoSubTopicName = videoSubTopicName;
        this.videoProdCategory = videoProdCategory;
        this.videoId = videoId;
    }

    /**
     * Must read in exactly the order writeToParcel writes. If one read moves, every later value
     * shifts; for example, the title would land in videoUrl.
     */
    protected FundaVideoListModel(Parcel in) {

        videoFileTitle = in.readString();
        videoUrl = in.readString();
        videoEncryptedUrl = in.readString();
        videoSubTopicName = in.readString();
        videoProdCategory = in.readString();
        videoId = in.readString();
    }

    /**
     * Android locates this static field by name to recreate instances. newArray only allocates an
     * array of nulls.
     */
    public static final Creator<FundaVideoListModel> CREATOR = new Creator<FundaVideoListModel>() {
        @Override
        public FundaVideoListModel createFromParcel(Parcel in) {
            return new FundaVideoListModel(in);
        }

        @Override
        public FundaVideoListModel[] newArray(int size) {
            return new FundaVideoListModel[size];
        }
    };

    public String getVideoFileTitle() {
        return videoFileTitle;
    }

    public void setVideoFileTitle(String videoFileTitle) {
        this.videoFileTitle = videoFileTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoEncryptedUrl() {
        return videoEncryptedUrl;
    }

    public void setVideoEncryptedUrl(String videoEncryptedUrl) {
        this.videoEncryptedUrl = videoEncryptedUrl;
    }

    public String getVideoSubTopicName() {
        return videoSubTopicName;
    }

    public void setVideoSubTopicName(String videoSubTopicName) {
        this.videoSubTopicName = videoSubTopicName;
    }

    public String getVideoProdCategory() {
        return videoProdCategory;
    }

    public void setVideoProdCategory(String videoProdCategory) {
        this.videoProdCategory = videoProdCategory;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoFileTitle);
        dest.writeString(videoUrl);
        dest.writeString(videoEncryptedUrl);
        dest.writeString(videoSubTopicName);
        dest.writeString(videoProdCategory);
        dest.writeString(videoId);
    }
}
