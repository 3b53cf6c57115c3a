package com.dallevex.nimo.usersystem.bean;

import java.util.List;

/**
 * The third-party login list the server answers: a code (200 on success) and the platforms to
 * offer, in data.content.
 */
public class ThirdPlatformListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PlatformInfo> content;

        public List<PlatformInfo> getContent() {
            return content;
        }
    }
}
