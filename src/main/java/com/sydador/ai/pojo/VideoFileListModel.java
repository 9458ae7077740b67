package com.sydador.ai.pojo;

/**
 * A video file's name and download status: a row of the videoFilesTable table.
 */
public class VideoFileListModel {
    private String name;
    private String status;

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
