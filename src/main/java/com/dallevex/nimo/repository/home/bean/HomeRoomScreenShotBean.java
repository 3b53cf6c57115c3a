package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;

/**
 * One screenshot of a room: key tells its kind (2 is the loading picture), url where it is.
 */
public class HomeRoomScreenShotBean implements Serializable {

    public int key;
    public String url;

    public HomeRoomScreenShotBean() {
    }

    public HomeRoomScreenShotBean(int key, String url) {
        this.key = key;
        this.url = url;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
