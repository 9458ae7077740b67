package com.sydador.ai.pojo;

/**
 * One progress bar of the dashboard: how many of the tests (or videos) of a type there are, and
 * how many the user has done.
 */
public class DashboardProgressModel {
    private String totalCount;
    private String count;
    private String type;

    public DashboardProgressModel(String totalCount, String count, String type) {
        this.totalCount = totalCount;
        this.count = count;
        this.type = type;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getCount() {
        return count;
    }

    public String getType() {
        return type;
    }
}
