package com.dallevex.nimogameassist.bean.transparent;

import java.io.Serializable;

/**
 * Server request to upload the app's logs: the log-collect task, the identity pool and region of
 * the S3 client, and the bucket and folder to upload into.
 */
public class LogCollectTransDownPacketRsp extends BaseTransDownPacketRsp implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long taskId;
    private String userIdentityId;
    private String region;
    private String s3DirPath;
    private String bucketName;

    public Long getTaskId() {
        return taskId;
    }

    public String getUserIdentityId() {
        return userIdentityId;
    }

    public String getRegion() {
        return region;
    }

    public String getS3DirPath() {
        return s3DirPath;
    }

    public String getBucketName() {
        return bucketName;
    }
}
