/*
 * Holds an open flag, a URL and one string field that serves as both title and view type.
 */
package com.dallevex.nimogameassist.revenue;

public class H5OpenDialogBean {

    private boolean open;
    private String url;
    /** The H5 page's view_type: "1" shows the page full screen (the rooms read it so). */
    private String title;


    public boolean getOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * setTitle and setViewType write the same field, so the last call wins, and getTitle and
     * getJustShow return that same value.
     */
    public String getJustShow() {
        return title;
    }

    public void setViewType(String viewType) {
        this.title = viewType;
    }
}
