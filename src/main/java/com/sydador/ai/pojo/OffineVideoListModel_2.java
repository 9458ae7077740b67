package com.sydador.ai.pojo;

import java.util.List;

/**
 * The offline videos of one course: the course name, its videos and how many there are.
 */
public class OffineVideoListModel_2 {
    private String name;
    private List<OffineVideoListModel> list;
    private String size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setList(List<OffineVideoListModel> list) {
        this.list = list;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
