/*
 * Pairs one strength section's name with the row list shown for it. The activity keeps one per
 * section and reads the lists back when submitting.
 */
package com.sydador.ai.ui.strengthfinder.updatestrength;

import com.sydador.ai.pojo.UpdateSterngthListModel;

import java.util.List;

public class UpdateStrengthFinderMainListModel {
    private String strengthType;
    /**
     * Holds the same list instance the section's adapter edits, so it reflects the user's radio
     * choices.
     */
    private List<UpdateSterngthListModel> strengthList;

    public String getStrengthType() {
        return strengthType;
    }

    public void setStrengthType(String strengthType) {
        this.strengthType = strengthType;
    }

    public List<UpdateSterngthListModel> getStrengthList() {
        return strengthList;
    }

    public void setStrengthList(List<UpdateSterngthListModel> strengthList) {
        this.strengthList = strengthList;
    }
}
