/*
 * Serializable holder for a single scheme_url string, set only through the constructor.
 */
package com.dallevex.nimo.share.bean;

import java.io.Serializable;

public class JumpSchemeUrlBean implements Serializable {

    String scheme_url;

    public JumpSchemeUrlBean(String scheme_url) {
        this.scheme_url = scheme_url;
    }

    
}
