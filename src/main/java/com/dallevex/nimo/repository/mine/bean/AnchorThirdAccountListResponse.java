package com.dallevex.nimo.repository.mine.bean;

/**
 * Reply to the third-account list request: code 200 with the accounts in data.
 */
public class AnchorThirdAccountListResponse {

    public int code;
    public String message;
    public AnchorThirdAccountListDataBean data;
}
