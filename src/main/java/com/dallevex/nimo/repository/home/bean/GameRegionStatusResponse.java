package com.dallevex.nimo.repository.home.bean;

/**
 * Whether a game has a region page: status 1 shows it.
 */
public class GameRegionStatusResponse {

    public int code;
    public String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
