/*
 * Serializable record of a share callback holding share and origin ids, the platform's callback
 * text and a status code, with constants for success (1) and cancel (2).
 */
package com.dallevex.nimo.share.event;

import java.io.Serializable;

public class ShareH5CallBackEvent implements Serializable {
    public static final int PLATFORM_CALLBACK_SUCCESS = 1;
    public static final int PLATFORM_CALLBACK_CANCEL = 2;

    public int shareId;
    public int originId;
    public int status;
    public String platformCallback;


    /**
     * Takes platformCallback before status, unlike the field order.
     */
    public ShareH5CallBackEvent(int shareId, int originId, String platformCallback, int status) {
        this.shareId = shareId;
        this.originId = originId;
        this.platformCallback = platformCallback;
        this.status = status;
    }
}
