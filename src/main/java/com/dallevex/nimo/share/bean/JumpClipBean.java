/*
 * Serializable holder for a single vid string, set only at construction.
 */
package com.dallevex.nimo.share.bean;

import java.io.Serializable;

public class JumpClipBean implements Serializable {

    String vid;

    public JumpClipBean(String vid) {
        this.vid = vid;
    }
}
