package com.dallevex.nimo.repository.account.bean;

/**
 * A presigned upload address for a picture (avatar, report, IM image): code 200 on success with
 * the url to upload to and the object key; result tells whether the user is barred from uploading
 * until blacklistInterceptFinishTime.
 */
public class S3PresignedBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String objectKet;
        public boolean result;
        public long blacklistInterceptFinishTime;

        public String getUrl() {
            return url;
        }

        public String getObjectKet() {
            return objectKet;
        }
    }
}
