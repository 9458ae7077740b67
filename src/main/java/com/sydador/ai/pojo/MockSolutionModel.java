/*
 * Holds one question with its five options, answer data, correct option, solution, instruction and
 * type, and implements Parcelable so it can pass through a Parcel. In the full constructor, the
 * Parcel constructor and writeToParcel, option five comes right after option one, unlike the field
 * declarations, and all three must keep that same order. The no-argument constructor leaves every
 * field null except optionText5, which starts as an empty string.
 */
package com.sydador.ai.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class MockSolutionModel implements Parcelable{

    /**
     * The initial empty string survives only with the no-argument constructor. Both other
     * constructors overwrite it, and the full constructor can set it to null.
     */
    private String optionText5 = "";
    private String questionId;
    private String ansData;
    private String optionText1;
    private String optionText2;
    private String optionText3;
    private String optionText4;
    private String qsetId;
    private String solution;
    private String correctOption;
    private String instruction;
    private String questionTxt;
    private String questionType;

    /**
     * Leaves every field except optionText5 null; callers fill the rest through setters.
     */
    public MockSolutionModel() {
    }

    /**
     * Reads in the exact order writeToParcel writes, with optionText5 fourth, between optionText1
     * and optionText2. Moving it in only one method would shift every later string, so optionText2
     * would receive option five's text.
     */
    protected MockSolutionModel(Parcel in) {
        questionId = in.readString();
        ansData = in.readString();
        optionText1 = in.readString();
        optionText5 = in.readString();
        optionText2 = in.readString();
        optionText3 = in.readString();
        optionText4 = in.readString();
        qsetId = in.readString();
        solution = in.readString();
        correctOption = in.readString();
        instruction = in.readString();
        questionTxt = in.readString();
        questionType = in.readString();
    }

    /**
     * Android locates this static field by name when unparcelling, and createFromParcel hands the
     * Parcel to the protected constructor.
     */
    public static final Creator<MockSolutionModel> CREATOR = new Creator<MockSolutionModel>() {
        @Override
        public MockSolutionModel createFromParcel(Parcel in) {
            return new MockSolutionModel(in);
        }

        @Override
        public MockSolutionModel[] newArray(int size) {
            return new MockSolutionModel[size];
        }
    };

    /**
     * Thirteen String parameters, and the fourth is optionText5, not optionText2. A caller passing
     * options in numeric order compiles but stores them in the wrong fields: passing A, B, C, D, E
     * as the five options puts A in optionText1, B in optionText5, C in optionText2, D in
     * optionText3 and E in optionText4.
     */
    public MockSolutionModel(String questionId, String ansData, String optionText1, String optionText5, String optionText2, String optionText3, String optionText4, String qsetId, String solution, String correctOption, String instruction, String questionTxt, String questionType) {
        this.questionId = questionId;
        this.ansData = ansData;
        this.optionText1 = optionText1;
        this.optionText5 = optionText5;
        this.optionText2 = optionText2;
        this.optionText3 = optionText3;
        this.optionText4 = optionText4;
        this.qsetId = qsetId;
        this.solution = solution;
        this.correctOption = correctOption;
        this.instruction = instruction;
        this.questionTxt = questionTxt;
        this.questionType = questionType;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAnsData() {
        return ansData;
    }

    public void setAnsData(String ansData) {
        this.ansData = ansData;
    }

    public String getOptionText1() {
        return optionText1;
    }

    public void setOptionText1(String optionText1) {
        this.optionText1 = optionText1;
    }

    public String getOptionText5() {
        return optionText5;
    }

    public void setOptionText5(String optionText5) {
        this.optionText5 = optionText5;
    }


    public String getOptionText2() {
        return optionText2;
    }

    public void setOptionText2(String optionText2) {
        this.optionText2 = optionText2;
    }

    public String getOptionText3() {
        return optionText3;
    }

    public void setOptionText3(String optionText3) {
        this.optionText3 = optionText3;
    }

    public String getOptionText4() {
        return optionText4;
    }

    public void setOptionText4(String optionText4) {
        this.optionText4 = optionText4;
    }

    public String getQsetId() {
        return qsetId;
    }

    public void setQsetId(String qsetId) {
        this.qsetId = qsetId;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public String getCorrectOption() {
        return correctOption;
    }

    public void setCorrectOption(String correctOption) {
        this.correctOption = correctOption;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getQuestionTxt() {
        return questionTxt;
    }

    public void setQuestionTxt(String questionTxt) {
        this.questionTxt = questionTxt;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(questionId);
        dest.writeString(ansData);
        dest.writeString(optionText1);
        dest.writeString(optionText5);
        dest.writeString(optionText2);
        dest.writeString(optionText3);
        dest.writeString(optionText4);
        dest.writeString(qsetId);
        dest.writeString(solution);
        dest.writeString(correctOption);
        dest.writeString(instruction);
        dest.writeString(questionTxt);
        dest.writeString(questionType);
    }
}
