/*
 * Listener notified when an overlay, identified by its model id, is closed or clicked.
 */
package com.dallevex.nimogameassist.view.textStream;

public interface IOnTextStreamClickEventListener {

    public void onStreamClose(long modelId , IOnTextStream stream);

    public void onStreamClick(long modelId , IOnTextStream stream);
}
