/*
 * Mutable state for one button in a list: its label plus separate selected and submitted flags.
 * Nothing links the two flags, so a button can be submitted without being selected, or the
 * reverse.
 */
package com.sydador.ai.pojo;

public class UpdateDetailButtonListModel {
    private String btnName;
    private boolean isSelected,isSubmitted;

    public UpdateDetailButtonListModel(String btnName, boolean isSelected, boolean isSubmitted) {
        this.btnName = btnName;
        this.isSelected = isSelected;
        this.isSubmitted = isSubmitted;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    public boolean isSubmitted() {
        return isSubmitted;
    }

    public void setSubmitted(boolean submitted) {
        isSubmitted = submitted;
    }
}
