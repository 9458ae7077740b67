/*
 * Mutable bean for one answer option in a quiz, holding its text, optional Hindi text, identifiers
 * and display flags through plain getters and setters.
 */
package com.sydador.ai.pojo.quiz;

public class OptionsModel {
    /**
     * Starts as an empty string rather than null, so getOption returns non-null text until a
     * caller sets null.
     */
    private String option = "";
    /**
     * Has no default, so getOptionHindi returns null until it is set.
     */
    private String optionHindi;
    private boolean isCorrectAnswer = false;
    private boolean isAttemptedAnswer = false;
    /**
     * Defaults to true while both answer flags default to false; no code here keeps these three
     * flags consistent with each other.
     */
    private boolean isNeutral = true;
    private int optionId;
    /**
     * Kept separate from isAttemptedAnswer, and neither setter changes the other flag.
     */
    private boolean isSelected;
    /**
     * A string identifier held alongside the numeric optionId; the two are set independently.
     */
    private String optionStringId;

    public String getOptionHindi() {
        return optionHindi;
    }

    public void setOptionHindi(String optionHindi) {
        this.optionHindi = optionHindi;
    }

    public boolean isAttemptedAnswer() {
        return isAttemptedAnswer;
    }

    public void setAttemptedAnswer(boolean isAttemptedAnswer) {
        this.isAttemptedAnswer = isAttemptedAnswer;
    }

    public boolean isCorrectAnswer() {
        return isCorrectAnswer;
    }

    public void setCorrectAnswer(boolean isCorrectAnswer) {
        this.isCorrectAnswer = isCorrectAnswer;
    }

    public boolean isNeutral() {
        return isNeutral;
    }

    public void setNeutral(boolean isNeutral) {
        this.isNeutral = isNeutral;
    }

    public String getOptionStringId() {
        return optionStringId;
    }

    public void setOptionStringId(String optionStringId) {
        this.optionStringId = optionStringId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }
}
