package com.dallevex.nimo.repository.account.bean;

import java.util.List;

/**
 * A white list of country codes (account cancelling, GDPR): code 200 on success.
 */
public class AccountCancelWhileListResponse {

    public int code;
    public String message;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<String> whiteList;

        public List<String> getWhiteList() {
            return whiteList;
        }
    }
}
