package com.dallevex.nimogameassist.bean.response;

import java.util.List;

/**
 * The hot questions of the help centre.
 */
public class QAHotQuestionResponse {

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
        private int typeId;
        private String content;
        private String answer;
        private String clicks;

        public String getQuestionId() {
            return questionId;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getContent() {
            return content;
        }

        public String getAnswer() {
            return answer;
        }

        public String getClicks() {
            return clicks;
        }
    }
}
