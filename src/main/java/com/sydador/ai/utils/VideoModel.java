/*
 * A plain mutable holder with no logic: each private field has one getter and one setter that read
 * or replace it. Nothing is checked or converted, and every field keeps Java's default (null, 0 or
 * 0f) until its setter runs.
 */
package com.sydador.ai.utils;

/**
 * One offline video download as the downloads list shows it: its details and the download's
 * progress (percent, bytes so far) and ExoPlayer state.
 */
public class VideoModel {

    private String videoName;
    private String videoUrl;
    private long videoDuration;
    /**
     * Kept as text; nothing here parses it as a date.
     */
    private String createdOn;
    private String bannerUrl;
    /**
     * Stored as given; nothing here holds it within 0 to 100.
     */
    private float percent;
    private long size;
    /**
     * The raw state number, with no mapping to names in this class.
     */
    private int state;

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
