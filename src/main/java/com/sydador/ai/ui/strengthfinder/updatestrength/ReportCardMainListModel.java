/*
 * Holds one report card section: its title in strengthType and the rows shown for it.
 */
package com.sydador.ai.ui.strengthfinder.updatestrength;

import java.util.List;

public class ReportCardMainListModel {

    /**
     * title
     * tableData
     */


    private String strengthType;
    private List<ReportCardListModel> strengthList;

    public String getStrengthType() {
        return strengthType;
    }

    public void setStrengthType(String strengthType) {
        this.strengthType = strengthType;
    }

    public List<ReportCardListModel> getStrengthList() {
        return strengthList;
    }

    /**
     * Keeps the passed list itself, so in ReportCardToolsActivity it is the same list that the
     * section's adapter displays.
     */
    public void setStrengthList(List<ReportCardListModel> strengthList) {
        this.strengthList = strengthList;
    }
}
