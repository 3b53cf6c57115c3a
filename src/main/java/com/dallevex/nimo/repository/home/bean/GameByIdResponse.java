package com.dallevex.nimo.repository.home.bean;

/**
 * A game looked up by its id: code 200 on success with the game's id and name.
 */
public class GameByIdResponse {

    public int code;
    public String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
