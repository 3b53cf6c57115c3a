package com.dallevex.nimo.repository.account.bean;

/**
 * Answer to an anchor's invite code check: code 200 is success, and data carries the page of the
 * prize draw it unlocks.
 */
public class AnchorInviteCodeRsp {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String superDrawPage;

        public String getSuperDrawPage() {
            return superDrawPage;
        }
    }
}
