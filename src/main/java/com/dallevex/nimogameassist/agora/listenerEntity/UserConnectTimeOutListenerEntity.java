/*
 * Passes a connection timeout for a mic sequence, with its position parameters, to each registered
 * listener under this entity's lock. A listener that throws stops the loop, so the listeners after
 * it miss that timeout.
 */
package com.dallevex.nimogameassist.agora.listenerEntity;

import com.dallevex.nimogameassist.agora.listener.IUserConnectTimeOutListener;
import com.dallevex.nimogameassist.agora.model.MicConts;
import com.dallevex.nimogameassist.agora.model.MicPositionParam;

public class UserConnectTimeOutListenerEntity extends ListenerEntity<IUserConnectTimeOutListener> implements IUserConnectTimeOutListener{
    @Override
    public void onUserConnectTimeOut(MicConts.MIC_SEQUENCE sequence, MicPositionParam param) {
        synchronized (this) {
            for (IUserConnectTimeOutListener listener : this.listeners) {
                listener.onUserConnectTimeOut(sequence, param);
            }
        }
    }
}
