/*
 * Mutable pair of a live type and a LivePublicMessageManager.ICallBack. Because the callback is a
 * non-transient field, serializing this object succeeds only if the callback object is
 * serializable too.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.manager;

import java.io.Serializable;

public class LiveMessageCallBack implements Serializable {

    /**
     * The constructor always overwrites the 0 default. Nothing here checks that the value is one
     * of the LiveType constants 1 to 3.
     */
    private int liveType = 0;
    private LivePublicMessageManager.ICallBack iCallBack;

    public LiveMessageCallBack(int liveType, LivePublicMessageManager.ICallBack iCallBack){
        this.liveType = liveType;
        this.iCallBack = iCallBack;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public LivePublicMessageManager.ICallBack getiCallBack() {
        return iCallBack;
    }

    public void setiCallBack(LivePublicMessageManager.ICallBack iCallBack) {
        this.iCallBack = iCallBack;
    }
}
