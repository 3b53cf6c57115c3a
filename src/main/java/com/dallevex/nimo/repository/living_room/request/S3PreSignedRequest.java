/*
 * Request for an S3 presigned upload target. Callers set objectKey and imageType, and these are
 * the only two keys putParams writes, since it does not call the parent's putParams. getKeyType is
 * inherited.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class S3PreSignedRequest extends AccountBaseRequest {
    private String objectKey;

    private String imageType;

    public String getImageType() {
        return imageType;
    }

    public String getObjectKey() {
        return objectKey;
    }

    @Override
    protected void putParams(Map<String, Object> objectMap) {
        objectMap.put("objectKey", objectKey);
        objectMap.put("imageType", imageType);
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

}
