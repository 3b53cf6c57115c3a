/*
 * Serializable bean carrying a resource id, body, author and an image_2nd_url string, each with a
 * plain getter and setter and no checks.
 */
package com.dallevex.nimo.repository.account.bean;

import java.io.Serializable;

public class PostJsBean implements Serializable {

    /**
     * Null until set; nothing here enforces that it is present or non-empty, so readers must
     * handle null.
     */
    private String resourceId;
    private String body;
    private String author;
    private String image_2nd_url;

    public String getAuthor() {
        return author;
    }

    public String getBody() {
        return body;
    }

    public String getImage_2nd_url() {
        return image_2nd_url;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setImage_2nd_url(String image_2nd_url) {
        this.image_2nd_url = image_2nd_url;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
