/*
 * Serializable holder for four strings: image_2nd_url, body, resourceId and author, each with a
 * getter and setter. It has only the default constructor, so every field stays null until it is
 * set.
 */
package com.dallevex.nimo.share.bean;

import java.io.Serializable;

public class PostJsBean implements Serializable {

    /**
     * The fields are package-private, so code in the same package can read them without the
     * getters.
     */
    String image_2nd_url;
    String body;
    String resourceId;
    String author;

    public String getImage_2nd_url() {
        return image_2nd_url;
    }

    public void setImage_2nd_url(String image_2nd_url) {
        this.image_2nd_url = image_2nd_url;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
