package com.dallevex.nimo.login.server.bean;

import com.dallevex.nimo.login.server.BaseAccountRequest;

import java.util.Map;

/**
 * Asks whether the phone's region lets the user register; only the shared account fields are sent.
 */
public class CheckForPersonLegalRequest extends BaseAccountRequest {

    @Override
    protected void setParams(Map<String, Object> params) {
    }
}
