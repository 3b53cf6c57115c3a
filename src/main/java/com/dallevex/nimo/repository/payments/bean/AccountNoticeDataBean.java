/*
 * Holds the single notice object from an account notice response; getNotice returns null when none
 * was set or parsed.
 */
package com.dallevex.nimo.repository.payments.bean;

import java.io.Serializable;

/**
 * Desc: 账户通知数据层类
 */
public class AccountNoticeDataBean implements Serializable {

    private AccountNoticeBean notice;

    public AccountNoticeBean getNotice() {
        return notice;
    }

    public void setNotice(AccountNoticeBean notice) {
        this.notice = notice;
    }

}
