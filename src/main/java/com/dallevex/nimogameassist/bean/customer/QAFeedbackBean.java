package com.dallevex.nimogameassist.bean.customer;

/**
 * One feedback type the user can pick: the text shown, the type and its parent type, the role name
 * sent with the question, and whether it is the picked one.
 */
public class QAFeedbackBean {
    private String content;
    private int typeId;
    private int parentId;
    private String name;
    private boolean isClick;

    public QAFeedbackBean(String content, int typeId, int parentId, String name, boolean isClick) {
        this.content = content;
        this.typeId = typeId;
        this.parentId = parentId;
        this.name = name;
        this.isClick = isClick;
    }

    public String getContent() {
        return content;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
