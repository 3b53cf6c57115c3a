/*
 * Narrows ListenerEntity so its type argument must be an IMicListener.
 */
package com.dallevex.nimogameassist.agora.listenerEntity;

import com.dallevex.nimogameassist.agora.listener.IMicListener;

public abstract class MicListenerEntity<T extends IMicListener> extends ListenerEntity<T>{
}
