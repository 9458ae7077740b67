/*
 * Holds one question's text in two languages, its answer options and the answer state that a test
 * screen tracks. The fields have getters and setters but no logic of their own. Most fields start
 * at Java defaults (null, 0 or false). The exceptions are markedAnswer, type and timeTaken, which
 * start as "", and attemptedAnswer, which starts as "x", so an untouched question shows those
 * values. No setter updates any other field.
 */
package com.sydador.ai.pojo.quiz;

import java.util.ArrayList;

/**
 * Question data and answer state for one quiz question of the topic, sectional and mock tests;
 * options hold the answer choices. A new question has no type, marked answer or time taken (all "").
 */
public class QuizModel {
    private String question;
    private String questionHindi;
    /**
     * An int, unlike the text ids below, so a question whose id was never set reports 0 rather
     * than null.
     */
    private int questionId;
    /**
     * This is display text. Nothing ties it to questionId or to the question's position in a list.
     */
    private String questioNumber;
    /**
     * The list passed to setOptions is stored as it is, not copied. Later changes to that list, or
     * to the one getOptions returns, therefore show in this question too. It is null until set.
     */
    private ArrayList<OptionsModel> options;
    private int correctOptionId;
    private String timeQuestionId;
    private String answerId;
    /**
     * Starts as the empty string rather than null, so equals or isEmpty can be called on it before
     * any answer is marked.
     */
    private String markedAnswer = "";
    private String answerRemark;
    private String answerStatus;
    private String submitQuestionId;
    private String bookMarkQuestionId;
    /**
     * Starts as "x", not empty, so a question that was never attempted holds "x" until
     * setAttemptedAnswer replaces it. Any code that compares against this field must treat "x" as
     * the starting value.
     */
    private String attemptedAnswer = "x";
    private String correctAnswer;
    private String solution;
    private String instruction;
    private String instructionHindi;
    private String type = "";
    /**
     * Empty text by default. A numeric parse, for example Integer.parseInt(""), throws until a
     * real value is set, so check for "" first.
     */
    private String timeTaken = "";
    /**
     * Raw JSON text kept beside the parsed fields. Nothing here keeps the two in step, so changing
     * one leaves the other as it was.
     */
    private String jsonData;
    private String sectionName;
    /**
     * Each flag is false for a new question, and each has its own setter that changes only that
     * flag. For example, setAnswered(true) leaves isSkipped and isMarked as they were.
     */
    private boolean isRead, isAnswered, isQuestionTrue, isMarked, isSkipped, isBookmarked;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionHindi() {
        return questionHindi;
    }

    public void setQuestionHindi(String questionHindi) {
        this.questionHindi = questionHindi;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getQuestioNumber() {
        return questioNumber;
    }

    public void setQuestioNumber(String questioNumber) {
        this.questioNumber = questioNumber;
    }

    public ArrayList<OptionsModel> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<OptionsModel> options) {
        this.options = options;
    }

    public void setCorrectOptionId(int correctOptionId) {
        this.correctOptionId = correctOptionId;
    }

    public String getTimeQuestionId() {
        return timeQuestionId;
    }

    public void setTimeQuestionId(String timeQuestionId) {
        this.timeQuestionId = timeQuestionId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getMarkedAnswer() {
        return markedAnswer;
    }

    public void setMarkedAnswer(String markedAnswer) {
        this.markedAnswer = markedAnswer;
    }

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

    public String getSubmitQuestionId() {
        return submitQuestionId;
    }

    public void setSubmitQuestionId(String submitQuestionId) {
        this.submitQuestionId = submitQuestionId;
    }

    public String getBookMarkQuestionId() {
        return bookMarkQuestionId;
    }

    public void setBookMarkQuestionId(String bookMarkQuestionId) {
        this.bookMarkQuestionId = bookMarkQuestionId;
    }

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

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getInstructionHindi() {
        return instructionHindi;
    }

    public void setInstructionHindi(String instructionHindi) {
        this.instructionHindi = instructionHindi;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public void setTimeTaken(String timeTaken) {
        this.timeTaken = timeTaken;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public boolean isRead() {
        return isRead;
    }

    /**
     * The boolean setters write the is-prefixed fields directly, and the getters are named isRead,
     * isAnswered and so on. This is the naming that JavaBean tools expect for boolean properties.
     */
    public void setRead(boolean read) {
        this.isRead = read;
    }

    public boolean isAnswered() {
        return isAnswered;
    }

    public void setAnswered(boolean answered) {
        this.isAnswered = answered;
    }

    public boolean isQuestionTrue() {
        return isQuestionTrue;
    }

    public void setQuestionTrue(boolean questionTrue) {
        this.isQuestionTrue = questionTrue;
    }

    public boolean isMarked() {
        return isMarked;
    }

    public void setMarked(boolean marked) {
        this.isMarked = marked;
    }

    public boolean isSkipped() {
        return isSkipped;
    }

    public void setSkipped(boolean skipped) {
        this.isSkipped = skipped;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.isBookmarked = bookmarked;
    }
}
