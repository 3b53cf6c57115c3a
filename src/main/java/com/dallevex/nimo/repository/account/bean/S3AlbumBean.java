package com.dallevex.nimo.repository.account.bean;

/**
 * A presigned upload address for an album picture: the url to upload to and the object key.
 */
public class S3AlbumBean {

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

    @Override
    public String toString() {
        return "S3AlbumBean{code=" + code + ", message='" + message + "'}";
    }

    public static class DataBean {
        private String url;
        private String objectKet;

        public String getUrl() {
            return url;
        }

        public String getObjectKet() {
            return objectKet;
        }
    }
}
