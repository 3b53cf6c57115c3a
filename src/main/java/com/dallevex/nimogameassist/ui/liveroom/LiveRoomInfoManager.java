/*
 * Process-wide singleton holding two link flags, linked and subLinked, and passing each change to
 * registered IRoomInfoUpdate listeners. Each setter also writes Properties.flagOne, then notifies
 * listeners with a type code that selects the callback. The listener list is changed and walked
 * only inside synchronized methods. reset clears both flags and all listeners without notifying
 * anyone.
 */
package com.dallevex.nimogameassist.ui.liveroom;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.live.level.LevelManager;
import com.dallevex.nimogameassist.live.livesetting.Properties;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomInfoManager {
    private static final int TYPE_LINK = 1;
    private static final int TYPE_SUB = 2;
    private boolean linked = false ;
    private boolean subLinked = false;

    private List<IRoomInfoUpdate> listeners = new ArrayList<>();

    private static volatile LiveRoomInfoManager instance;

    private LiveRoomInfoManager() {}

    /**
     * Double-checked lazy creation; the volatile field ensures other threads see a fully built
     * instance.
     */
    public static LiveRoomInfoManager getInstance() {
        if (instance == null) {
            synchronized (LevelManager.class) {
                if (instance == null) {
                    instance = new LiveRoomInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Null listeners and listeners already in the list are ignored, so each listener receives one
     * callback per change.
     */
    public synchronized void addListener (IRoomInfoUpdate listener, boolean showDefault) {
        try {
            if (listener != null &&listeners != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    public synchronized void removeListener (IRoomInfoUpdate listener) {
        try {
            if (listener != null && listeners != null && listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void clearListeners () {
        try {
            if (listeners != null && listeners.size() > 0) {
                listeners.clear();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Both setters write the same Properties.flagOne value, so it holds whichever setter ran last.
     */
    public void setLinked (boolean linkOrNot) {
        try {
            Properties.flagOne.set(Boolean.valueOf(linkOrNot));
        } catch (Exception e) {
            e.printStackTrace();
        }
        linked = linkOrNot;
        notifyListeners(TYPE_LINK, linked);
    }

    public void setSubLinked(boolean linkOrNot) {
        try {
            Properties.flagOne.set(Boolean.valueOf(linkOrNot));
        } catch (Exception e) {
            e.printStackTrace();
        }
        subLinked = linkOrNot;
        notifyListeners(TYPE_SUB, subLinked);
    }

    public boolean isLinked () {
        LogUtils.b("huehn LiveRoomInfoManager isLinkOrNot : " + linked);
        return linked;
    }
    public boolean isSubLinked () {
        return subLinked;
    }

    /**
     * Walks backwards so a listener that removes itself during its callback does not shift the
     * ones still to be called, since the lock is reentrant. Each callback's exception is caught,
     * so later listeners are still notified.
     */
    public synchronized void notifyListeners (int type, boolean value) {
        try {
            if (listeners == null || listeners.size() == 0) {
                return;
            }
            for (int i = listeners.size() -1; i >= 0; i--) {
                IRoomInfoUpdate listener = listeners.get(i);
                if (listener != null) {
                    try {
                        switch (type) {
                            case TYPE_LINK:
                                listener.onLinkChanged(value);
                                break;
                            case TYPE_SUB:
                                listener.onSubLinkChanged(value);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
            LogUtils.b("huehn LiveRoomInfoManager update size : " + listeners.size());
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listeners are cleared without being told that the flags went back to false.
     */
    public void reset () {
        try {
            Properties.flagOne.set(Boolean.valueOf(false));
            subLinked = false;
            linked = false;
            clearListeners();
        }catch (Exception e) {
            e.printStackTrace();
        }

    }


    public interface IRoomInfoUpdate {
        void onLinkChanged(boolean isLinked);
        void onSubLinkChanged(boolean isSubLinked);

    }


}
