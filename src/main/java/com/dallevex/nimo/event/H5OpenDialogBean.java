/*
 * Mutable bean for a dialog opened from an H5 page, with a title, content, URL and button text.
 */
package com.dallevex.nimo.event;

public class H5OpenDialogBean {

    /**
     * All four fields stay null until their setters are called. A receiver that reads them should
     * expect null.
     */
    private String title;
    private String content;
    private String url;
    private String buttonText;

    public String getUrl() {
        return url;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
