package com.dallevex.nimogameassist.bean.request.user;

import com.dallevex.nimogameassist.udb.udbsystem.request.BaseAccountRequest;

import java.util.Map;

/**
 * Asks for a presigned S3 upload url for objectKey; imageType names the kind of image.
 */
public class S3PreSignedRequest extends BaseAccountRequest {
    private String objectKey;
    private String imageType;

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("objectKey", objectKey);
        params.put("imageType", imageType);
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }
}
