/*
 * Puts the anchor id into the account request's parameters and can also produce an AES-encoded
 * form of the request.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import com.dallevex.nimo.usersystem.serviceapi.request.BaseAccountRequest;

import huya.com.libcommon.utils.AESUtil;
import huya.com.libcommon.utils.CommonUtil;

import java.util.Map;

public class SubscribeRequest extends BaseAccountRequest {
    public long anchorId;

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    protected void setParams(Map<String, Object> params) {
        // Concatenating with "" sends the id as a string, so 42 becomes "42".
        params.put("anchorId", anchorId + "");
    }

    /**
     * Gets the key for key type 2 from CommonUtil.getKey and AES-encodes the request's toString()
     * text with it, so the output follows however toString renders the request.
     */
    public String encode() {
        String key = CommonUtil.getKey(getKeyType());
        return AESUtil.encode(key, toString());
    }

    @Override
    public int getKeyType() {
        return 2;
    }
}
