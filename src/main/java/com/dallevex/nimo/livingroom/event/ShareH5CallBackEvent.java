/*
 * A Serializable holder of a share id, a callback string and an organ id. Its fields are int or
 * String, both of which Java serialization supports.
 */
package com.dallevex.nimo.livingroom.event;

import java.io.Serializable;

public class ShareH5CallBackEvent implements Serializable{
    /**
     * The constructor always replaces this 0 with pOrganId.
     */
    public int mOrganId = 0;
    public int shareId;
    public String platformCallback;

    public ShareH5CallBackEvent(int shareId, String platformCallback, int pOrganId){
        this.shareId = shareId;
        this.platformCallback = platformCallback;
        mOrganId = pOrganId;
    }
}
