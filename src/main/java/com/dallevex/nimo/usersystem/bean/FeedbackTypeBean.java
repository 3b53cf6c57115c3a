package com.dallevex.nimo.usersystem.bean;

import java.util.List;

public class FeedbackTypeBean {
    private List<FeedbackTypeDataBean> data;

    public List<FeedbackTypeDataBean> getData() {
        return data;
    }
}
