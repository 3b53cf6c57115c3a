package com.dallevex.nimogameassist.bean.request;

import com.dallevex.nimogameassist.udb.udbsystem.request.BaseAccountRequest;

import java.util.Map;

/**
 * Asks for the recruit-center title; language and country go in the path.
 */
public class RecruiteTitleRequest extends BaseAccountRequest {

    @Override
    protected void setParams(Map<String, Object> params) {
    }
}
