package com.dallevex.nimo.usersystem.bean;

import java.util.List;

public class FeedbackDetailBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<FeedbackDetailDataBean> communicationVOs;

        public List<FeedbackDetailDataBean> getCommunicationVOs() {
            return communicationVOs;
        }
    }
}
