package com.dallevex.nimogameassist.bean.response;

import java.util.List;

/**
 * The feedback sub-types of a type: a user picks one when submitting a question.
 */
public class QAQuestionSubTypeResponse {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int typeId;
        private int parentId;
        private String name;

        public int getTypeId() {
            return typeId;
        }

        public int getParentId() {
            return parentId;
        }

        public String getName() {
            return name;
        }
    }
}
