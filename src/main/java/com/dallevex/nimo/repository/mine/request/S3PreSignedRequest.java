/*
 * Holds one object key and writes it into the request map under objectKey, after the base
 * parameters. A key that was never set is put as null.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class S3PreSignedRequest extends AccountBaseRequest {

    private String objectKey;

    public String getObjectKey() {
        return objectKey;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("objectKey", this.objectKey);
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }
}
