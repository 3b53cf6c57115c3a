/*
 * Serves as the base for this package's listener fan-out classes. It keeps listeners in a
 * copy-on-write list for dispatch and, separately, in a concurrent map keyed by string. The
 * mutators lock the entity itself, the same lock most subclass dispatch loops take, so adding or
 * removing a listener waits until a dispatch in progress has finished.
 */
package com.dallevex.nimogameassist.agora.listenerEntity;

import com.dallevex.nimogameassist.agora.listener.IListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Description : 监听/回调entity
 */

public abstract class ListenerEntity<T extends IListener> {

    protected List<T> listeners = new CopyOnWriteArrayList<>();
    protected Map<String, T> listenerMap = new ConcurrentHashMap<>();

    /**
     * 添加集合(集合支持线程安全)
     */
    public synchronized void  putListener(String key,T t) {
        listenerMap.put(key,t);
    }

    /**
     * 删除集合(集合支持线程安全)
     */
    public synchronized void removeListenerByKey(String key) {
        if (listenerMap.containsKey(key)){
            listenerMap.remove(key);
        }
    }


    /**
     * 添加监听
     */
    public synchronized void addListener(T listener) {
        // Duplicates by equals are ignored, so a listener is called once per dispatch however
        // often it is added.
        if (!listeners.contains(listener)){
            listeners.add(listener);
        }
    }

    /**
     * 删除监听
     */
    public synchronized void removeListener(T listener) {
        if (listeners.contains(listener)){
            listeners.remove(listener);
        }
    }

    /**
     * 删除所有监听
     */
    public synchronized void clearListeners() {
        listeners.clear();
    }


    /**
     * Takes no lock, so it does not wait for a dispatch loop holding this object; a running loop
     * keeps iterating its snapshot of the list.
     */
    public void clearListenersQuietly() {
        listeners.clear();
    }

}
