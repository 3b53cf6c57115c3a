/*
 * Holds a single url string, which is null until setUrl is called.
 */
package com.dallevex.nimo.livingroom.event;

public class H5OpenDialogBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
