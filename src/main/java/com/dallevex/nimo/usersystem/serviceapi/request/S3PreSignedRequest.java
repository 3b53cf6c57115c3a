/*
 * Sends one object key string. setParams puts it under "objectKey", and it is null if setObjectKey
 * was never called.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class S3PreSignedRequest extends BaseAccountRequest {

    private String objectKey;

    @Override
    protected void setParams(Map<String, Object> params) {
         params.put("objectKey",objectKey);
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }
}
