/*
 * Groups a list of VideoListModel items under one category string. With only the default
 * constructor, both fields stay null until set, and getVideoList returns the stored list itself.
 */
package com.sydador.ai.pojo;

import java.util.List;

public class ExamVideosCategoryModel {

    private String videoCategory;

    private List<VideoListModel> videoList;

    public String getVideoCategory() {
        return videoCategory;
    }

    public void setVideoCategory(String videoCategory) {
        this.videoCategory = videoCategory;
    }

    public List<VideoListModel> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListModel> videoList) {
        this.videoList = videoList;
    }
}
