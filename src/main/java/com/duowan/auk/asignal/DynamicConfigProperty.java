/*
 * Process-wide holder of the latest dynamic config map and game id, which fans each update out to
 * registered callbacks. onGetDynamicConfig stores a copy and notifies each callback. addCallback
 * first replays the stored config, if there is one, to the new callback. Both methods, and clear,
 * run under the callback set's monitor, so a replay cannot interleave with an update.
 */
package com.duowan.auk.asignal;

import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class DynamicConfigProperty {

    public interface IDynamicConfigCallback {
        void onConfigGet(Map<String, String> configMap, long gameId, boolean backUpConfig);
    }

    /**
     * The holder class defers creating the instance until getInstance first runs.
     */
    private static final class DynamicConfigPropertyHolder {
        static DynamicConfigProperty sInstance = new DynamicConfigProperty();
    }

    public static DynamicConfigProperty getInstance() {
        return DynamicConfigPropertyHolder.sInstance;
    }

    private Set<IDynamicConfigCallback> mConfigCallbacks = new CopyOnWriteArraySet<>();

    private Map<String, String> mConfig;
    private long mGameId;

    public DynamicConfigProperty() {

    }

    public void addCallback(IDynamicConfigCallback callback){
        if(callback == null){
            return;
        }
        synchronized (mConfigCallbacks) {
            try {
                // The replay passes backUpConfig as false whatever the stored update said; a
                // callback that throws is logged and still registered.
                if (mConfig != null) {
                    callback.onConfigGet(mConfig,mGameId,false);
                }
            } catch (Exception e) {
                L.error(e.toString());
                BaseApi.crashIfDebug(e, "onConfigGet fail");
            }
            mConfigCallbacks.add(callback);
        }
    }

    public void clear() {
        synchronized (mConfigCallbacks) {
            if(mConfig != null) {
                // The map is emptied rather than nulled, so later callbacks get an empty map
                // replayed.
                mConfig.clear();
            }
        }
    }

    public void onGetDynamicConfig(Map<String, String> configMap, long gameId, boolean backUpConfig) {
        synchronized (mConfigCallbacks) {
            // Callbacks receive the caller's map, while later addCallback calls replay the stored
            // copy. An exception from one callback ends the loop for that update.
            mConfig = new HashMap<>(configMap);
            mGameId = gameId;
            try {
                Iterator<IDynamicConfigCallback> iterator = mConfigCallbacks.iterator();
                while (iterator.hasNext()) {
                    IDynamicConfigCallback callback = iterator.next();
                    callback.onConfigGet(configMap,gameId,backUpConfig);
                }
            } catch (Exception e) {
                BaseApi.crashIfDebug(e, "onConfigGet fail");
            }
        }
    }
}
