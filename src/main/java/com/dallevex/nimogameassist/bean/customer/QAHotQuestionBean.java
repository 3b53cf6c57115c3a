package com.dallevex.nimogameassist.bean.customer;

/**
 * A hot question as the help page lists it: its text, and the answer that opens on a tap.
 */
public class QAHotQuestionBean {

    private String questionId;
    private int typeId;
    private String content;
    private String answer;
    private String clicks;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setClicks(String clicks) {
        this.clicks = clicks;
    }
}
