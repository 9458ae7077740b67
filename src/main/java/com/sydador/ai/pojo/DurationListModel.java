/*
 * Holds one record of how far a user got in a video: its ids, name and URL, and the total and
 * resume durations. It is filled and read through plain setters and getters, with no checks, and
 * shares no state.
 */
package com.sydador.ai.pojo;

/**
 * How far a video was watched: a row of the video_duration table.
 */
public class DurationListModel {
    /**
     * id has no accessor here; only the other fields can be read or set.
     */
    private String id;
    private String userId;
    private String vidId;
    private String name;
    private String url;
    private String totalDur;
    /**
     * Both durations are kept as text, so any progress sum or resume seek must parse them first.
     */
    private String resumeDur;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVidId() {
        return vidId;
    }

    public void setVidId(String vidId) {
        this.vidId = vidId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTotalDur() {
        return totalDur;
    }

    public void setTotalDur(String totalDur) {
        this.totalDur = totalDur;
    }

    public String getResumeDur() {
        return resumeDur;
    }

    public void setResumeDur(String resumeDur) {
        this.resumeDur = resumeDur;
    }
}
