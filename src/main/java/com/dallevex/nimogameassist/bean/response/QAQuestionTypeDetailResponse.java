package com.dallevex.nimogameassist.bean.response;

import java.util.List;

/**
 * The questions of one help type.
 */
public class QAQuestionTypeDetailResponse {

    private int status;
    private List<Data> data;

    public int getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String questionId;
        private String content;
        private String answer;

        public String getQuestionId() {
            return questionId;
        }

        public String getContent() {
            return content;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
