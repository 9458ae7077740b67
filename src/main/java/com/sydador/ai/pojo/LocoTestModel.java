package com.sydador.ai.pojo;

import com.sydador.ai.pojo.quiz.OptionsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One question of a PDP test or profile form: its number (the field name sent back), its text,
 * its options, and the answer the user marked or typed.
 */
public class LocoTestModel {
    private String qNo;
    private String text;
    private String editTextValue;
    private List<OptionsModel> options = new ArrayList<>();
    private String markedAnswer = "";

    public String getqNo() {
        return qNo;
    }

    public void setqNo(String qNo) {
        this.qNo = qNo;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getEditTextValue() {
        return editTextValue;
    }

    public void setEditTextValue(String editTextValue) {
        this.editTextValue = editTextValue;
    }

    public List<OptionsModel> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<OptionsModel> options) {
        this.options = options;
    }

    public String getMarkedAnswer() {
        return markedAnswer;
    }

    public void setMarkedAnswer(String markedAnswer) {
        this.markedAnswer = markedAnswer;
    }
}
