/*
 * DemandPlayer is the concrete player behind the demand screens, built on AbsBasePlayer. It
 * supplies a player manager whose assist-play events are dropped unless the attached activity is
 * valid. It turns on play recording keyed by the data source's sid and points logging at the app's
 * log path. Raw player events are passed to an OnPlayStateListener, and consumer events are
 * translated into calls on OnPlayHandlerCallBackListener. The activity and both listeners are held
 * only through weak references, so callers must keep their own strong references for callbacks to
 * arrive. The base constructor calls initRecordConfig and createPlayerManager before these fields
 * are set, so activityRef starts out null.
 */
package com.dallevex.nimo.demand.manager;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.manager.base.AbsBasePlayer;
import com.dallevex.nimo.demand.manager.base.OnPlayHandlerCallBackListener;
import com.dallevex.nimo.demand.utils.DemandUtils;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimoplayer.core.PlayerConfigManager;
import com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist.LiteAssistPlay;
import com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist.OnAssistPlayEventHandler;
import com.dallevex.nimo.libnimoplayer.nimoplayer.liteplayer.LiteNiMoPlayerManager;
import com.dallevex.nimo.libnimoplayer.nimoplayer.playcallback.PlayCallBackKeyProvider;
import com.dallevex.nimo.libnimoplayer.nimoplayer.playcallback.PlayCallBackManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.log.utils.NiMoLogUtils;
import huya.com.libmonitor.LivingMonitorManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class DemandPlayer extends AbsBasePlayer {

    /**
     * The reference is untyped, so readers must cast what get returns to Activity, as the assist
     * handler does.
     */
    private WeakReference activityRef;
    private WeakReference<OnPlayStateListener> playStateListenerRef;
    private WeakReference<OnPlayHandlerCallBackListener> playHandlerListenerRef;

    private void clearActivityRef() {
        if (activityRef != null) {
            activityRef.clear();
        }
    }

    /**
     * Any earlier reference is cleared before being replaced, so an old activity is no longer
     * reachable through this player.
     */
    public void attachActivity(Activity activity) {
        clearActivityRef();
        activityRef = new WeakReference<Activity>(activity);
    }

    /**
     * The show event is tracked only when a bundle is given. The "vid_" value falls back to an
     * empty string when the key is absent.
     */
    public void attachContainer(ViewGroup viewGroup, Bundle consumerValue) {
        super.attachContainer(viewGroup);
        if (consumerValue != null) {
            Map<String, String> map = new HashMap<>();
            map.put("vid_", consumerValue.getString("vid_", ""));
            DataTrackerManager.getInstance().track("videoplayer_show", map);
        }
    }

    /**
     * This replaces the earlier reference without clearing it. A listener that nobody else holds
     * can be collected, after which events are dropped without notice.
     */
    public void setOnPlayStateListener(OnPlayStateListener listener) {
        playStateListenerRef = new WeakReference<OnPlayStateListener>(listener);
    }

    public void setOnPlayHandlerCallBackListener(OnPlayHandlerCallBackListener listener) {
        playHandlerListenerRef = new WeakReference<OnPlayHandlerCallBackListener>(listener);
    }


    /**
     * Extra teardown runs only when the base release succeeds. Otherwise the activity and handler
     * references stay in place and false is returned.
     */
    @Override
    public boolean release() {
        boolean canRelease = super.release();
        if (canRelease) {
            LivingMonitorManager.getInstance().leaveChannelForPlayback();
            clearActivityRef();
            if (playHandlerListenerRef != null) {
                playHandlerListenerRef.clear();
                playHandlerListenerRef = null;
            }
            return true;
        }
        return false;
    }

    /**
     * The base still hands the source to the player manager; this subclass does nothing more with
     * it.
     */
    @Override
    protected void onDataSourceChanged(DataSource dataSource) {

    }

    /**
     * Every player event code is passed through unchanged. Nothing happens when no listener is set
     * or it has been collected.
     */
    @Override
    protected void onPlayerEvent(int event, Bundle bundle) {
        if (playStateListenerRef != null && playStateListenerRef.get() != null) {
            playStateListenerRef.get().onPlayStateChanged(event);
        }
    }

    @Override
    protected void onErrorEvent(int event, Bundle bundle) {

    }

    /**
     * Consumer codes are mapped to callback calls; for example -1009 becomes onPlayEvent(6,
     * bundle) and -1001 becomes onPlayEvent(4, bundle). Codes not listed are ignored. The early
     * return also covers -1003, so the player reset only happens while a handler listener is
     * alive.
     */
    @Override
    protected void onConsumerEvent(int event, Bundle bundle) {
        if (playHandlerListenerRef == null || playHandlerListenerRef.get() == null) {
            return;
        }
        switch (event) {
            case -1009:
                playHandlerListenerRef.get().onPlayEvent(6, bundle);
                break;
            case -1007:
                playHandlerListenerRef.get().onPlayEvent(5, bundle);
                break;
            case -1005:
                // Reads false when the "play_status" key is absent.
                boolean status = bundle.getBoolean("play_status", false);
                playHandlerListenerRef.get().onPlayStatusChanged(status);
                break;
            case -1006:
                playHandlerListenerRef.get().onPlayEvent(3, bundle);
                break;
            case -1001:
                playHandlerListenerRef.get().onPlayEvent(4, bundle);
                break;
            case -1000:
                playHandlerListenerRef.get().onBack();
                break;
            case -1002:
                // When the keys are missing, the land way defaults to 2 and live mode to true.
                int lockScreen = bundle.getInt("landWay", 2);
                boolean isLiving = bundle.getBoolean("live_mode", true);
                playHandlerListenerRef.get().onLandWayChanged(lockScreen, isLiving);
                break;
            case 1004:
                // The single-argument Bundle.getBoolean yields false when "bool_data" is absent.
                boolean boolData = bundle.getBoolean("bool_data");
                playHandlerListenerRef.get().onBoolDataChanged(boolData);
                break;
            case -1010:
                playHandlerListenerRef.get().onPlayEvent(7, bundle);
                break;
            case -1003:
                // This resets the player itself and does not notify the listener.
                reset();
                break;
        }
    }

    @Override
    protected LiteNiMoPlayerManager createPlayerManager() {
        // The application context is used, not the attached activity, so the manager does not
        // depend on the activity's lifetime.
        LiteNiMoPlayerManager playerManager = new LiteNiMoPlayerManager(CommonApplication.getContext());
        playerManager.setOnAssistPlayEventHandler(new OnAssistPlayEventHandler() {
            @Override
            public void handle(LiteAssistPlay assistPlay, Bundle bundle) {
                // This can fire before attachActivity, when activityRef is still null. Events are
                // handled only while DemandUtils reports the activity as valid; otherwise they are
                // dropped.
                Activity activity = activityRef != null ? (Activity) activityRef.get() : null;
                if (DemandUtils.isActivityValid(activity)) {
                    super.handle(assistPlay, bundle);
                }
            }
        });
        return playerManager;
    }

    /**
     * Called from the base constructor for every new player. PlayerConfigManager and
     * PlayCallBackManager are set through static calls, so each construction reapplies the same
     * global settings. Recording is capped at 200 entries. A source with an empty sid gets the
     * empty-string key.
     */
    @Override
    protected void initRecordConfig() {
        PlayerConfigManager.setPlayRecordEnabled(true);
        PlayCallBackManager.RecordConfig config = new PlayCallBackManager.RecordConfig.Builder()
                .setMaxRecordCount(200)
                .setKeyProvider(new PlayCallBackKeyProvider() {
                    @Override
                    public String getKey(DataSource dataSource) {
                        if (!CommonUtil.isEmptyString(dataSource.getSid())) {
                            return dataSource.getSid();
                        } else {
                            return "";
                        }
                    }
                })
                .build();
        PlayCallBackManager.setRecordConfig(config);
    }

    /**
     * Debug mode is always on, while log output follows LogUtil.isEnabled(). The log path is
     * resolved from the application context.
     */
    @Override
    protected void initLogConfig() {
        PlayerConfigManager.setDebug(true);
        PlayerConfigManager.setLogEnabled(LogUtil.isEnabled());
        String logPath = NiMoLogUtils.getNiMoLogPath(CommonApplication.getContext());
        PlayerConfigManager.setLogPath(logPath);
    }
}
