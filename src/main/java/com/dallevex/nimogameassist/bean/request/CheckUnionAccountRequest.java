package com.dallevex.nimogameassist.bean.request;

import com.dallevex.nimogameassist.udb.udbsystem.request.BaseAccountRequest;

import java.util.Map;

/**
 * Asks for the signed-in user's guild contract; the user goes in the path, the body carries the
 * account parameters only.
 */
public class CheckUnionAccountRequest extends BaseAccountRequest {

    @Override
    protected void setParams(Map<String, Object> params) {
    }
}
