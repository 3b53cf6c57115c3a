/*
 * Carries a single URL with a plain getter and setter.
 */
package com.dallevex.nimogameassist.revenue;

public class H5OpenFullDialogBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
