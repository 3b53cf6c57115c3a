package com.dallevex.nimo.usersystem.bean;

import java.util.List;

public class FeedbackBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<FeedbackDataBean> issueList;

        public List<FeedbackDataBean> getIssueList() {
            return issueList;
        }
    }
}
