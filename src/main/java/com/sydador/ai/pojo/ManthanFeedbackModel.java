package com.sydador.ai.pojo;

/**
 * One question of the Manthan feedback form with up to four options (empty when absent) and the
 * answer the user gave, which starts as what the constructor is given.
 */
public class ManthanFeedbackModel {
    private String question;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String checkedValue;

    public ManthanFeedbackModel(String question, String option1, String option2, String option3, String option4, String checkedValue) {
        this.question = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.checkedValue = checkedValue;
    }

    public String getQuestion() {
        return question;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getCheckedValue() {
        return checkedValue;
    }

    public void setCheckedValue(String checkedValue) {
        this.checkedValue = checkedValue;
    }
}
