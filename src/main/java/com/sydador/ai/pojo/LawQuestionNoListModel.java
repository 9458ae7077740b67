/*
 * Pairs a name with a question-numbers string. The numbers stay one unparsed string, so splitting
 * them into individual values is left to the caller.
 */
package com.sydador.ai.pojo;

public class LawQuestionNoListModel {

    private String name;
    private String quesNumbers;

    public LawQuestionNoListModel(String name, String quesNumbers) {
        this.name = name;
        this.quesNumbers = quesNumbers;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuesNumbers() {
        return quesNumbers;
    }

    public void setQuesNumbers(String quesNumbers) {
        this.quesNumbers = quesNumbers;
    }
}
