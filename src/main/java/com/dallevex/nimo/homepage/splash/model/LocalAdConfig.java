package com.dallevex.nimo.homepage.splash.model;

import java.io.Serializable;

/**
 * A splash ad image kept on the device: the ad, the image URL it was downloaded from and the file
 * it was saved to. Stored in LocalAdConfigList.
 */
public class LocalAdConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    public String adId;
    public String imageUrl;
    public String filePath;

    public LocalAdConfig(String adId, String imageUrl, String filePath) {
        this.adId = adId;
        this.imageUrl = imageUrl;
        this.filePath = filePath;
    }
}
