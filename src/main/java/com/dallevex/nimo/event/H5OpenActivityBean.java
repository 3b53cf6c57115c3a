/*
 * Mutable holder for a single URL string, null until setUrl is called.
 */
package com.dallevex.nimo.event;

public class H5OpenActivityBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
