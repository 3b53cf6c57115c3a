/*
 * Holds the streamer's level state (level, uid, medal name) and its level and privilege config
 * lists in one shared instance, fills them from LevelApi, and pushes the state to registered
 * ILevelUpdateApi listeners. loadAllLevelData runs the detail fetch, then the config fetch, then
 * notifies everyone; the privilege fetch runs on its own beside them. Level-up pushes arrive
 * through HandlerMessage into distribute, which either applies the new level directly or falls
 * back to a full load when no level is known yet. Every fetch returns null and does nothing when
 * the user is logged out.
 */
package com.dallevex.nimogameassist.live.level;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.AnchorLevelConfig;
import com.duowan.NimoStreamer.AnchorLevelConfigRsp;
import com.duowan.NimoStreamer.AnchorLevelDetailRsp;
import com.duowan.NimoStreamer.AnchorLevelUp;
import com.duowan.NimoStreamer.AnchorPrivilegeConfig;
import com.duowan.NimoStreamer.AnchorPrivilegeConfigRsp;
import com.dallevex.nimogameassist.bean.response.user.GetLevelCoverResponse;
import com.dallevex.nimogameassist.core.util.NimoAppDataAdapter;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LevelManager implements IDistribute {

    /**
     * Created on the first getInstance call; its constructor also registers the object as the
     * receiver of AnchorLevelUp messages.
     */
    private static LevelManager instance;
    /**
     * Level-to-medal table appended by fetchLevelConfig; refreshLevelData treats an empty list as
     * the sign that a full load is still needed.
     */
    private ArrayList<AnchorLevelConfig> levelConfigs = new ArrayList<>();
    /**
     * Replaced as a whole on each privilege response that has vPrivileges, and read by
     * getPrivilegeLevel.
     */
    private ArrayList<AnchorPrivilegeConfig> privilegeConfigs = new ArrayList<>();
    private List<ILevelUpdateApi> listeners = new ArrayList<>();
    /**
     * Set through setShowing; while true, cmd 9702 level-up messages are dropped in distribute.
     */
    private boolean showing = false;

    /**
     * The one object handed to listeners; onDestroy sets it to null, and loadAllLevelData or a
     * detail response creates a new one.
     */
    private LevelData levelData = new LevelData();

    private LevelManager(){
        HandlerMessage.register(AnchorLevelUp.class, this);
    }

    public static LevelManager getInstance(){
        if (instance == null){
            synchronized (LevelManager.class) {
                if (instance == null) {
                    instance = new LevelManager();
                }
            }
        }
        return instance;
    }

    /**
     * A listener is added only once (by contains), and it gets the current levelData at once so a
     * new view need not wait for a fetch; nothing is pushed while levelData is null.
     */
    public void addListener(ILevelUpdateApi iLevelUpdateApi){
        if (iLevelUpdateApi == null){
            return;
        }
        if (listeners == null){
            return;
        }
        if (!listeners.contains(iLevelUpdateApi)){
            listeners.add(iLevelUpdateApi);
            notifyListener(levelData, iLevelUpdateApi);
        }
    }

    public void removeListener(ILevelUpdateApi iLevelUpdateApi){
        try {
            if (iLevelUpdateApi == null){
                return;
            }
            if (listeners == null){
                return;
            }
            if (listeners.contains(iLevelUpdateApi)){
                listeners.remove(iLevelUpdateApi);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Empties listeners and levelConfigs and nulls levelData, but keeps privilegeConfigs, showing
     * and the instance itself. Until levelData is rebuilt, handleLevelUp ignores level-up
     * messages.
     */
    public void onDestroy(){
        LogUtils.b("jdoe levelManager life onDestroy");
        LogUtils.b(listeners);
        if (instance == null){
            return;
        }
        try {
            if (getInstance().listeners != null && getInstance().listeners.size() > 0){
                // removes listeners from the end until the list is empty
                for (int i = listeners.size() - 1; i >= 0; i = getInstance().listeners.size() - 1) {
                    ILevelUpdateApi iLevelUpdateApi = listeners.get(i);
                    getInstance().listeners.remove(iLevelUpdateApi);
                }
            }
            levelData = null;
            levelConfigs.clear();
            listeners.clear();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Detail is fetched before config because fetchLevelConfig calls updateMedal, which matches
     * levelData.level against the configs and so needs the level already set. Listeners are
     * notified only after the config step; if either request fails, or the user is logged out, no
     * notification is sent.
     */
    public void loadAllLevelData(){
        if (levelData == null){
            levelData = new LevelData();
        }
        fetchLevelDetail(new Consumer<AnchorLevelDetailRsp>() {
            @Override
            public void accept(AnchorLevelDetailRsp anchorLevelDetailRsp) throws Exception {
                fetchLevelConfig(new Consumer<AnchorLevelConfigRsp>() {
                    @Override
                    public void accept(AnchorLevelConfigRsp anchorLevelConfigRsp) throws Exception {
                        notifyAllListeners(levelData);
                    }
                }, null);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
        // Independent of the detail/config chain; its result is only stored, and listeners are not
        // notified.
        fetchPrivilegeConfig(new Consumer<AnchorPrivilegeConfigRsp>() {
            @Override
            public void accept(AnchorPrivilegeConfigRsp anchorPrivilegeConfigRsp) throws Exception {
                if (anchorPrivilegeConfigRsp != null && anchorPrivilegeConfigRsp.vPrivileges != null){
                    getInstance().privilegeConfigs.clear();
                    getInstance().privilegeConfigs.addAll(anchorPrivilegeConfigRsp.vPrivileges);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * When configs are already loaded, only the detail is fetched again before notifying;
     * updateMedal is not called on this path.
     */
    public void refreshLevelData(){
        if (levelConfigs== null || levelConfigs.size() == 0){
            loadAllLevelData();
            return;
        }
        fetchLevelDetail(new Consumer<AnchorLevelDetailRsp>() {
            @Override
            public void accept(AnchorLevelDetailRsp anchorLevelDetailRsp) throws Exception {
                notifyAllListeners(levelData);
            }
        }, null);
    }

    /**
     * On success it copies iLevel and lUid into levelData when the detail is present, then calls
     * onSuccess even if the response or its detail is null. Callbacks run through dispatch, so a
     * null callback is skipped. The returned Disposable lets the caller cancel the request.
     */
    public Disposable fetchLevelDetail(final Consumer<AnchorLevelDetailRsp> onSuccess,
                             final Consumer<Throwable> onError) {
        if (!UserMgr.getInstance().isLoggedIn()) {
            return null;
        }
        Disposable disposable = null;
        disposable = LevelApi.fetchLevelDetail().subscribe(new Consumer<AnchorLevelDetailRsp>() {
            @Override
            public void accept(AnchorLevelDetailRsp response) throws Exception {
                if (response!=null && response.getDetail()!=null){
                    // Rebuilds the state if onDestroy cleared it while the request was in flight.
                    if (levelData == null){
                        levelData = new LevelData();
                    }
                    levelData.level = response.getDetail().iLevel;
                    levelData.levelId = response.getDetail().lUid;
                }
                dispatch(onSuccess, response);
                LogUtils.b("jdoe levelManager getAnchorLevelOnline accept");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                dispatch(onError, throwable);
                LogUtils.b("jdoe levelManager getAnchorLevelOnline throwable : " + throwable);
            }
        });
        return disposable;
    }

    /**
     * New configs are appended and the medal is derived again; the response is stored only while
     * levelData exists, but onSuccess is called either way.
     */
    public Disposable fetchLevelConfig(final Consumer<AnchorLevelConfigRsp> onSuccess,
                           final Consumer<Throwable> onError) {
        if (!UserMgr.getInstance().isLoggedIn()) {
            return null;
        }
        Disposable disposable = null;
        disposable = LevelApi.fetchLevelConfig().subscribe(new Consumer<AnchorLevelConfigRsp>() {
            @Override
            public void accept(AnchorLevelConfigRsp response) throws Exception {
                LogUtils.b("jdoe levelManager getAnchorLevelConfigOnline accept");
                if (levelData!=null && response!=null && response.vConfig!=null){
                    levelConfigs.addAll(response.vConfig);
                    updateMedal();
                }
                dispatch(onSuccess, response);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                dispatch(onError, throwable);
                LogUtils.b("jdoe levelManager getAnchorLevelConfigOnline throwable : " + throwable);
            }
        });
        return disposable;
    }

    /**
     * Unlike the other fetches, onSuccess runs only when vPrivileges is non-null, and both
     * callbacks are called directly rather than through dispatch, so an exception they throw is
     * not caught here.
     */
    public Disposable fetchPrivilegeConfig(final Consumer<AnchorPrivilegeConfigRsp> onSuccess,
                                           final Consumer<Throwable> onError) {
        if (!UserMgr.getInstance().isLoggedIn()) {
            return null;
        }
        Disposable disposable = null;
        disposable = LevelApi.fetchPrivilegeConfig().subscribe(new Consumer<AnchorPrivilegeConfigRsp>() {
            @Override
            public void accept(AnchorPrivilegeConfigRsp response) throws Exception {
                if (response!=null && response.vPrivileges!=null && onSuccess!=null){
                    onSuccess.accept(response);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                if (onError!=null){
                    onError.accept(throwable);
                }
            }
        });
        return disposable;
    }

    /**
     * Linear search for the first entry whose iType equals type; returns its iEnableLevel. For
     * example, with configs [{iType 3, iEnableLevel 5}], type 3 gives 5 and type 4 gives 0. It
     * also gives 0 before any privilege config has loaded.
     */
    public int getPrivilegeLevel(int type){
        if (privilegeConfigs == null || privilegeConfigs.size() == 0){
            return 0;
        }
        for (int i = 0; i < privilegeConfigs.size(); i++) {
            AnchorPrivilegeConfig privilegeConfig = privilegeConfigs.get(i);
            if (privilegeConfig == null){
                continue;
            }
            if (privilegeConfig.iType == type){
                return privilegeConfig.iEnableLevel;
            }
        }
        return 0;
    }

    /**
     * Sets levelName from the first config whose iLevel equals the current level. For example,
     * level 4 takes the sMedal of the iLevel 4 entry. With no match, levelName keeps its old
     * value.
     */
    private void updateMedal(){
        if (levelData == null){
            return;
        }
        int level = levelData.level;
        if (levelConfigs == null || levelConfigs.size() == 0){
            return;
        }
        for (AnchorLevelConfig config :levelConfigs
             ) {
            if (level == config.iLevel){
                levelData.levelName = config.sMedal;
                LogUtils.b("jdoe levelManager getAnchorLevelConfigOnline medal : " + levelData.levelName);
                return;
            }
        }

    }

    /**
     * The try surrounds the whole loop, so an exception from one listener ends the loop, and later
     * listeners miss that update.
     */
    public void notifyAllListeners(LevelData levelData){
        LogUtils.b("jdoe levelManager getAnchorLevelOnline postToAllViews");
        try {
            if (levelData == null){
                return;
            }
            if (listeners == null){
                return;
            }
            for (ILevelUpdateApi listener:listeners) {
                if (listener == null){
                    continue;
                }
                listener.onLevelUpdate(levelData);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Pushes the data to a single listener; used by addListener so that only the newcomer is
     * called.
     */
    public void notifyListener(LevelData levelData, ILevelUpdateApi iLevelUpdateApi){
        LogUtils.b("jdoe levelManager getAnchorLevelOnline postToCurrentView");
        try {
            if (levelData == null){
                return;
            }
            if (iLevelUpdateApi == null){
                return;
            }
            iLevelUpdateApi.onLevelUpdate(levelData);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The response is passed through unchanged; no manager state is updated.
     */
    public Disposable fetchLevelCover(final Consumer<GetLevelCoverResponse> onSuccess,
                                  final Consumer<Throwable> onError){
        if (!UserMgr.getInstance().isLoggedIn()) {
            return null;
        }
        Disposable disposable = null;
        disposable = LevelApi.fetchLevelCover().subscribe(new Consumer<GetLevelCoverResponse>() {
            @Override
            public void accept(GetLevelCoverResponse getLevelCoverResponse) throws Exception {
                LevelManager.this.dispatch(onSuccess, getLevelCoverResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                LevelManager.this.dispatch(onError, throwable);
            }
        });
        return disposable;
    }

    /**
     * A null consumer is ignored. An exception thrown by the consumer is printed and not rethrown,
     * so it never reaches the subscription's error handler.
     */
    private <T> void dispatch(Consumer<T> consumer, T t) {
        if (consumer == null) {
            return;
        }
        try {
            consumer.accept(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the flag to NimoAppDataAdapter.openLiving as well as to the field that distribute
     * checks.
     */
    public void setShowing(boolean showing) {
        NimoAppDataAdapter.openLiving.set(showing);
        this.showing = showing;
    }

    public void onMessage(String s) {
        
    }

    /**
     * Only cmd 9701 and 9702 carrying an AnchorLevelUp are acted on; any other cmd or payload is
     * ignored.
     */
    @Override
    public void distribute(long cmd, Object object, Result result) {
        // 9701 is always handled; 9702 is ignored while the level-up view is showing
        if (cmd == 9701L){
            if (object != null && object instanceof AnchorLevelUp){
                AnchorLevelUp levelUp = (AnchorLevelUp) object;
                LogUtils.b("jdoe levelManager notice1 : iToLevel : " + levelUp.iToLevel + "   iFromLevel : " + levelUp.iFromLevel);
                handleLevelUp(levelUp);
            }
        }else if (cmd == 9702L){
            if (showing) {
                LogUtils.b("jdoe levelManager notice2 : but is showing : ");
                return;
            }
            if (object != null && object instanceof AnchorLevelUp){
                AnchorLevelUp levelUp = (AnchorLevelUp) object;
                LogUtils.b("jdoe levelManager notice2 : iToLevel : " + levelUp.iToLevel + "   iFromLevel : " + levelUp.iFromLevel);
                handleLevelUp(levelUp);
            }
        }
    }

    /**
     * A level of 0 means the detail was never loaded, so the push triggers a full load instead of
     * being trusted. Otherwise, with level 5 and iToLevel 6, the level becomes 6, levelName takes
     * the medal of the iLevel 6 config, and all listeners are told.
     */
    private void handleLevelUp(AnchorLevelUp levelUp){
        if (getInstance().levelData == null){
            return;
        }
        if (getInstance().levelData.level == 0) {
            loadAllLevelData();
        } else {
            getInstance().levelData.level = levelUp.iToLevel;
            updateMedal();
            notifyAllListeners(levelData);
        }
    }

    /**
     * Returns the same priority for every cmd.
     */
    @Override
    public int getPriority(String cmd) {
        return 0;
    }

    /**
     * Callers never get null; the fallback object is fresh and not stored, so changes made to it
     * are lost.
     */
    public LevelData getLevelData() {
        return levelData == null?new LevelData():levelData;
    }
}
