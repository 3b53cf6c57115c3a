package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;

/**
 * An entry of a banner: a plain banner (BannerBean) or an ad. code tells the source; the banner
 * requests set 1.
 */
public class BaseBannerBean implements Serializable {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
