/*
 * Serializable holder for a single url string, set only at construction.
 */
package com.dallevex.nimo.share.bean;

import java.io.Serializable;

public class JumpUrlBean implements Serializable {

    String url;

    public JumpUrlBean(String url) {
        this.url = url;
    }
}
