/*
 * Mutable bean for one quiz question: its text, numeric and string identifiers, its options list,
 * the correct and attempted answers, and status flags for reading, answering, marking and
 * skipping. Every member is a plain field with a getter and setter, and the setters do no
 * validation or cross-field updates. Callers therefore keep related fields in step themselves,
 * such as correctOptionId against the options list, or isAnswered against attemptedAnswer.
 */
package com.sydador.ai.pojo.quiz;

import java.util.ArrayList;

public class QuizModel_GK {
    private String question;
    private int questionId;
    /**
     * Null until setOptions is called; the getter returns this same list reference, so changes
     * made through it alter the model's state.
     */
    private ArrayList<OptionsModel_GK> options;
    /**
     * Defaults to 0 when never set; nothing here checks it against the ids in options.
     */
    private int correctOptionId;

    public String getTimeQuestionId() {
        return timeQuestionId;
    }

    public void setTimeQuestionId(String timeQuestionId) {
        this.timeQuestionId = timeQuestionId;
    }

    /**
     * Declared between accessors, like several other fields below; the position has no effect on
     * behavior.
     */
    private String timeQuestionId;
    /**
     * A string answer identifier, stored separately from correctOptionId and from the option
     * objects.
     */
    private String answerId;
    public String getMarkedAnswer() {
        return markedAnswer;
    }

    public void setMarkedAnswer(String markedAnswer) {
        this.markedAnswer = markedAnswer;
    }

    /**
     * Separate from attemptedAnswer; neither setter updates the other field.
     */
    private String markedAnswer;

    public String getAnswerRemark() {
        return answerRemark;
    }

    public void setAnswerRemark(String answerRemark) {
        this.answerRemark = answerRemark;
    }

    public String getAnswerStatus() {
        return answerStatus;
    }

    public void setAnswerStatus(String answerStatus) {
        this.answerStatus = answerStatus;
    }

    private String answerRemark;
    private String answerStatus;

    public String getSubmitQuestionId() {
        return submitQuestionId;
    }

    public void setSubmitQuestionId(String submitQuestionId) {
        this.submitQuestionId = submitQuestionId;
    }

    /**
     * String identifiers for the submit and bookmark records, each null until set.
     */
    private String submitQuestionId;
    private String bookMarkQuestionId;

    public String getBookMarkQuestionId() {
        return bookMarkQuestionId;
    }

    public void setBookMarkQuestionId(String bookMarkQuestionId) {
        this.bookMarkQuestionId = bookMarkQuestionId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }
    /**
     * attemptedAnswer starts as the literal "x", so it is never null before a setter runs, while
     * correctAnswer and solution start as null.
     */
    private String attemptedAnswer="x",correctAnswer,solution;
    /**
     * All five flags default to false, and any combination can be set, for example answered and
     * skipped at once.
     */
    private boolean isRead,isAnswered,isQuestionTrue,isMarked,isSkipped;
    /**
     * Instruction and type are free-form strings with no default, so both are null until set.
     */
    private String instruction;
    private String type;
    public String getAttemptedAnswer() {
        return attemptedAnswer;
    }

    public void setAttemptedAnswer(String attemptedAnswer) {
        this.attemptedAnswer = attemptedAnswer;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public boolean isAnswered() {
        return isAnswered;
    }

    public void setAnswered(boolean answered) {
        isAnswered = answered;
    }

    public boolean isQuestionTrue() {
        return isQuestionTrue;
    }

    public void setQuestionTrue(boolean questionTrue) {
        isQuestionTrue = questionTrue;
    }

    public boolean isMarked() {
        return isMarked;
    }

    public void setMarked(boolean marked) {
        isMarked = marked;
    }


    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSkipped() {
        return isSkipped;
    }

    public void setSkipped(boolean skipped) {
        isSkipped = skipped;
    }
    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getCorrectOptionId() {
        return correctOptionId;
    }

    public void setCorrectOptionId(int correctOptionId) {
        this.correctOptionId = correctOptionId;
    }

    public ArrayList<OptionsModel_GK> getOptions() {
        return options;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getOptions.
     */
    public void setOptions(ArrayList<OptionsModel_GK> options) {
        this.options = options;
    }
}
