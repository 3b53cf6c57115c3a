/*
 * Callback that receives pushed bytes tagged with an integer type.
 */
package com.dallevex.live.link.common.session.hysignal;

public interface ServicePushObserver {
    public void onPushData(int type, byte[] data);
}
