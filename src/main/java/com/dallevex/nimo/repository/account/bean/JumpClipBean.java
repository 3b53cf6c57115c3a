package com.dallevex.nimo.repository.account.bean;

import java.io.Serializable;

/**
 * Serializable holder for a single vid string, set once in the constructor.
 */
public class JumpClipBean implements Serializable {

    String vid;

    public JumpClipBean(String vid) {
        this.vid = vid;
    }
}
