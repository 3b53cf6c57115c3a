/*
 * Keeps one listener entity for each of three listener interfaces and routes registrations to them
 * by type. addListener and removeListener test the object against every interface key, so an
 * object implementing several is added to or removed from each matching entity. An object
 * implementing none of them is ignored. getListener returns the entity itself as an IMicListener,
 * which controllers cast to the interface they call. releaseAll empties the entities and drops
 * them, and only the constructor ever fills the map.
 */
package com.dallevex.nimogameassist.agora.interaction.control;

import com.dallevex.nimogameassist.agora.listener.IMicListener;
import com.dallevex.nimogameassist.agora.listener.IUserConnectTimeOutListener;
import com.dallevex.nimogameassist.agora.listener.MicBindStateListener;
import com.dallevex.nimogameassist.agora.listener.OnMicPosistionChange;
import com.dallevex.nimogameassist.agora.listenerEntity.ListenerEntity;
import com.dallevex.nimogameassist.agora.listenerEntity.MicBindStateEntity;
import com.dallevex.nimogameassist.agora.listenerEntity.OnMicPosistionChangeEntity;
import com.dallevex.nimogameassist.agora.listenerEntity.UserConnectTimeOutListenerEntity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class MicListenerManager {
    /**
     * getListener looks keys up exactly, so only these three interface classes find an entity.
     */
    private Map<Class<? extends IMicListener>, ListenerEntity> listenerEntities = new HashMap<>();

    MicListenerManager() {
        listenerEntities.put(OnMicPosistionChange.class, new OnMicPosistionChangeEntity());
        listenerEntities.put(MicBindStateListener.class, new MicBindStateEntity());
        listenerEntities.put(IUserConnectTimeOutListener.class,new UserConnectTimeOutListenerEntity());
    }

    public void addListener(IMicListener listener) {
        Set<Class<? extends IMicListener>> entities = listenerEntities.keySet();
        for (Class<? extends IMicListener> entity : entities) {
            // isInstance also matches subclasses and implementing classes, so one listener can
            // land in several entities.
            if (entity.isInstance(listener)) {
                ListenerEntity listenerEntity = listenerEntities.get(entity);
                if (null != listenerEntity) {
                    listenerEntity.addListener(listener);
                }
            }
        }
    }

    public void removeListener(IMicListener listener) {
        Set<Class<? extends IMicListener>> entities = listenerEntities.keySet();
        for (Class<? extends IMicListener> entity : entities) {
            if (entity.isInstance(listener)) {
                ListenerEntity listenerEntity = listenerEntities.get(entity);
                if (null != listenerEntity) {
                    listenerEntity.removeListener(listener);
                }
            }
        }
    }

    public void attachAll() {
        Iterator<Class<? extends IMicListener>> iterator = listenerEntities.keySet().iterator();
        while (iterator.hasNext()) {
            ListenerEntity listenerEntity = listenerEntities.get(iterator.next());
            if (null != listenerEntity) {
                listenerEntity.clearListeners();
            }
        }
    }

    public void releaseAll() {
        Collection<ListenerEntity> entities = listenerEntities.values();
        for (ListenerEntity listenerEntity : entities) {
            listenerEntity.clearListenersQuietly();
        }
        // After this the map stays empty for the rest of the manager's life, and every lookup
        // returns null.
        listenerEntities.clear();
    }

    public <T extends IMicListener> IMicListener getListener(Class<? extends IMicListener> clazz) {
        ListenerEntity listenerEntity = listenerEntities.get(clazz);
        if(listenerEntity != null){
            // The entity object is returned, not any single registered listener.
            return (IMicListener) listenerEntity;
        }
        return null;
    }
}
