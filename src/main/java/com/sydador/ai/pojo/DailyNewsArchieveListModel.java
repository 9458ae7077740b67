package com.sydador.ai.pojo;

import java.sql.Date;

/**
 * One month of the daily news archive: its key (e.g. "Jan-21"), how many news letters it holds and
 * the month's date it is ordered by.
 */
public class DailyNewsArchieveListModel extends ArchieveListModel {

    public DailyNewsArchieveListModel(String name, String setNumbers, Date date) {
        super(name, setNumbers, date);
    }
}
