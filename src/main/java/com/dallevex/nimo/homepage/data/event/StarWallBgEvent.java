package com.dallevex.nimo.homepage.data.event;

/**
 * this event will send when need set star wall bg
 */
public class StarWallBgEvent {
    /**
     * image url
     */
    public String imageUrl;
    /**
     * click jump url
     */
    public String jumpUrl;

    /**
     * Both URLs are stored as given; null or empty values are not rejected.
     */
    public StarWallBgEvent(String imageUrl, String jumpUrl) {
        this.imageUrl = imageUrl;
        this.jumpUrl = jumpUrl;
    }
}
