package com.dallevex.nimo.usersystem.bean;

import java.io.Serializable;

/**
 * A sign-in platform offered on the login screens: its type ("facebook", "google", ...) and its
 * place in the list. Built by the screens or read from the platform list's JSON.
 */
public class PlatformInfo implements Serializable {

    private String type;
    private int sort;

    public PlatformInfo() {
    }

    public PlatformInfo(String type, int sort) {
        this.type = type;
        this.sort = sort;
    }

    public String getType() {
        return type;
    }

    public int getSort() {
        return sort;
    }
}
