package com.dallevex.nimo.repository.account.bean;

import java.io.Serializable;

/**
 * Serializable holder for one url string, set in the constructor.
 */
public class JumpUrlBean implements Serializable {

    String url;

    public JumpUrlBean(String url) {
        this.url = url;
    }
}
