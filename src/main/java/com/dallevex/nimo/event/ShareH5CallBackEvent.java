/*
 * Serializable record of a share callback holding share and origin ids, a platform callback string
 * and an int status, all set by its single constructor.
 */
package com.dallevex.nimo.event;

import java.io.Serializable;

public class ShareH5CallBackEvent implements Serializable {
    public int shareId;
    public int originId;
    public String platformCallback;
    public int status;
    //分享成功
    public static final int PLATFORM_CALLBACK_SUCCESS = 1;
    //取消
    public static final int PLATFORM_CALLBACK_CANCEL = 2;
    /**
     * The parameter order is shareId, originId, platformCallback, status, so swapping the two int
     * ids still compiles.
     */
    public ShareH5CallBackEvent(int shareId, int originId,String platformCallback,int status) {
        this.shareId = shareId;
        this.originId = originId;
        this.platformCallback = platformCallback;
        this.status = status;
    }
}
