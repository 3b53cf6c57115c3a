package com.dallevex.nimo.usersystem.bean;

public class RecruitMaxIdResponse {
    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int maxId;

        public int getMaxId() {
            return maxId;
        }
    }
}
