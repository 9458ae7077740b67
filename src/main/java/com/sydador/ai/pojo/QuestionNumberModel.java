/*
 * Tracks one question number's label and four state flags: currently selected, read, marked and
 * answered.
 */
package com.sydador.ai.pojo;

public class QuestionNumberModel {
    private String optionName;
    /**
     * All four flags default to false, since the constructor sets only the label. Each one changes
     * only through its own setter.
     */
    private boolean isCurrentlySelected;
    private boolean isRead;
    private boolean isMarked;
    private boolean isAnswered;

    public QuestionNumberModel(String optionName) {
        this.optionName = optionName;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public boolean isCurrentlySelected() {
        return isCurrentlySelected;
    }

    /**
     * Bean naming drops the "is" prefix here, so setCurrentlySelected writes isCurrentlySelected.
     */
    public void setCurrentlySelected(boolean currentlySelected) {
        isCurrentlySelected = currentlySelected;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public boolean isMarked() {
        return isMarked;
    }

    public void setMarked(boolean marked) {
        isMarked = marked;
    }

    public boolean isAnswered() {
        return isAnswered;
    }

    public void setAnswered(boolean answered) {
        isAnswered = answered;
    }
}
