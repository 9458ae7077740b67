package com.sydador.ai.pojo;

import java.sql.Date;

/**
 * One dated entry of an archive list (e.g. a month of prelim tests): its name, a value and the
 * date it is ordered by.
 */
public class ArchieveListModel {
    private String name;
    private String value;
    private Date date;

    public ArchieveListModel(String name, String value, Date date) {
        this.name = name;
        this.value = value;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    /** The value, e.g. how many papers or news the entry holds. */
    public String getSetNumners() {
        return value;
    }

    public Date getDate() {
        return date;
    }
}
