package com.dallevex.nimo.repository.account.bean;

import java.io.Serializable;

/**
 * Serializable holder for one scheme_url string, set only through the constructor and visible
 * within the package.
 */
public class JumpSchemeUrlBean implements Serializable {
     String scheme_url;

     public JumpSchemeUrlBean(String scheme_url) {
          this.scheme_url = scheme_url;
     }
}
