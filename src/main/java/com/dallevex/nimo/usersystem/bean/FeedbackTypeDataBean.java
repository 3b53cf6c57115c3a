package com.dallevex.nimo.usersystem.bean;

/**
 * One feedback sub type; its typeId is sent as subType with the feedback.
 */
public class FeedbackTypeDataBean {
    private int typeId;
    private String name;

    public int getTypeId() {
        return typeId;
    }

    public String getName() {
        return name;
    }
}
