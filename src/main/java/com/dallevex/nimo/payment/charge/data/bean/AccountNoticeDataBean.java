/*
 * Serializable holder for a single AccountNoticeBean, read and written through getNotice and
 * setNotice.
 */
package com.dallevex.nimo.payment.charge.data.bean;

import java.io.Serializable;

public class AccountNoticeDataBean implements Serializable {
    private AccountNoticeBean notice;

    public AccountNoticeBean getNotice() {
        return notice;
    }

    public void setNotice(AccountNoticeBean notice) {
        this.notice = notice;
    }
}
