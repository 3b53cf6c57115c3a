package com.dallevex.nimo.usersystem.bean;

/**
 * One feedback issue of the user's list; status 6 is the state the list marks apart.
 */
public class FeedbackDataBean {
    private int issueId;
    private int status;
    private String parentTypeName;
    private String subTypeName;

    public int getIssueId() {
        return issueId;
    }

    public int getStatus() {
        return status;
    }

    public String getParentTypeName() {
        return parentTypeName;
    }

    public String getSubTypeName() {
        return subTypeName;
    }
}
