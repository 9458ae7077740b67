package com.sydador.ai.pojo.quiz;

/**
 * One answer choice of a GK quiz question and whether it is picked.
 */
public class OptionsModel_GK {
    private String option;
    private String optionId;
    private boolean selected;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
