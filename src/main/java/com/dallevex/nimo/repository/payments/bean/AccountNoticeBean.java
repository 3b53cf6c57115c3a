package com.dallevex.nimo.repository.payments.bean;

import java.io.Serializable;

/**
 * 账户通知：弹窗的标题、文案、图片与跳转页
 */
public class AccountNoticeBean implements Serializable {

    private String title;
    private String langValue;
    private String jumpPage;
    private String icon;
    private boolean hasIcon;

    public String getTitle() {
        return title;
    }

    public String getLangValue() {
        return langValue;
    }

    public String getJumpPage() {
        return jumpPage;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isHasIcon() {
        return hasIcon;
    }
}
