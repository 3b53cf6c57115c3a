package com.dallevex.nimogameassist.bean.response.user;

/**
 * Response that hands out a presigned S3 URL (data.url) to upload an image to.
 */
public class S3PresignedResponse {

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

        public String getUrl() {
            return url;
        }
    }
}
