/*
 * Owns the MonitorSDK setup and the registry of all collectors. The singleton's constructor fills
 * a key-to-collector map and initialises the SDK with a user-info provider that returns one shared
 * UserId. It then registers each collector as a status listener under its own collector name.
 * Other classes fetch collectors by key and store common values here. processHandlerMessage also
 * bridges media-player messages: a single static handler receives them, rewrites their what codes
 * into monitor codes and sends a copy to every registered handler.
 */
package huya.com.libmonitor;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.UserId;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.AVMediaProxyManager;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libmonitor.cover.NiMoHomeCoverLoadCollector;
import huya.com.libmonitor.cover.NiMoHomeCoverMemoryCollector;
import huya.com.libmonitor.cover.NiMoHomeCoverTimeoutCollector;
import huya.com.libmonitor.matrix.MatrixCollector;
import huya.com.libmonitor.res.NiMoResDownloadCollector;
import huya.com.libmonitor.res.NiMoResDownloadTimeCollector;
import huya.com.libmonitor.show.AgoraVideoCollector;
import huya.com.libmonitor.slide.NiMoShowSlideCollector;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class NiMoMonitorManager {
    private static final String TAG = "NiMoMonitorManager";

    public static final String REPORTURL = "https://stats.example";

    public static final String APPID = "YOUR_APP_ID";

    public static final String CONFIG_URL = "";

    public static final int APP_PLAYER_DEBUG_ID = 80;

    public static final int APP_PLAYER_RELEASE_ID = 81;

    /**
     * One instance for the manager's lifetime; the SDK's provider returns this same object, so
     * updateUserInfo changes what the SDK reads without reinitialising.
     */
    private final UserId userId = new UserId();

    /**
     * Keys here are the strings used by LivingMonitorManager and other callers of
     * getMonitorCollector; a key absent from initMonitor makes lookups return null.
     */
    private Map<String, NiMoVideoCollector> collectorMap;

    private static volatile NiMoMonitorManager mInstance;

    /**
     * Copy-on-write, so broadcasting iterates a snapshot and handlers added or removed meanwhile
     * cause no ConcurrentModificationException.
     */
    private List<Handler> mHandlerList;

    /**
     * Static and created once, on the thread of the first processHandlerMessage call; later calls
     * reuse it.
     */
    private static Handler mMediaHandler;

    private Map<String, String> commonParamMap;

    public static NiMoMonitorManager getInstance() {
        if (mInstance == null) {
            synchronized (NiMoMonitorManager.class) {
                if (mInstance == null) {
                    mInstance = new NiMoMonitorManager();
                }
            }
        }
        return mInstance;
    }

    private NiMoMonitorManager() {
        userId.setSHuYaUA(AppProvider.getAppInfo().getUserAgent());
        mHandlerList = new CopyOnWriteArrayList<>();
        initMonitor();
    }

    private void initMonitor() {
        collectorMap = new ConcurrentHashMap<>();
        //房间进入-首个视频帧到达时间耗时监控
        collectorMap.put("VideoStatusCollector", new NiMoVideoLoadStatusCollector());
        //播放回放的时候耗时清晰
        collectorMap.put("PlaybackLoadStatus", new NiMoPlaybackVideoLoadStatusCollector());
        //视频流质量监控分析
        collectorMap.put("NiMoVideoQualityCollector", new NiMoVideoQualityCollector());
        //websocketstatus
        collectorMap.put("WebSocketStatusCollector", new NiMoWebSocketStatusCollector());
        collectorMap.put("AgoraVideoCollector", new AgoraVideoCollector());
        //api调用静态统计
        collectorMap.put(NiMoApiStaticsCollector.TAG, new NiMoApiStaticsCollector());
        //yaa nimoWebView
        collectorMap.put("NimoWebViewCollector", new NimoWebViewCollector());
        //YAA 主播跟踪（rtmp推流, resetconf通知）
        collectorMap.put("NimoAnchorBroadCastPushCollector", new NimoAnchorBroadCastPushCollector());
        //YAA ReactNative
        collectorMap.put(NimoReactNativeCollector.TAG, new NimoReactNativeCollector());

        collectorMap.put("NiMoPushRegisterCollector", new NiMoPushRegisterCollector());
        collectorMap.put("NiMoResDownloadCollector", new NiMoResDownloadCollector());
        collectorMap.put("NimoFlutterCollector", new NimoFlutterCollector());
        collectorMap.put("MatrixCollector", new MatrixCollector());
        collectorMap.put("NimoOakWebViewCollector", new NimoOakWebViewCollector());

        collectorMap.put("NimoOakWebViewBlankCollector", new NimoOakWebViewBlankCollector());

        collectorMap.put("NimoOakWebViewErrorCollector", new NimoOakWebViewErrorCollector());
        collectorMap.put("NiMoResDownloadTimeCollector", new NiMoResDownloadTimeCollector());

        collectorMap.put("NimoStartHomeTimeCollector", new NimoStartHomeTimeCollector());
        collectorMap.put("NimoBindPhoneCollector", new NimoBindPhoneCollector());
        collectorMap.put("NiMoHomeCoverLoadCollector", new NiMoHomeCoverLoadCollector());
        collectorMap.put("NiMoHomeCoverTimeoutCollector", new NiMoHomeCoverTimeoutCollector());
        collectorMap.put("NiMoHomeCoverMemoryCollector", new NiMoHomeCoverMemoryCollector());

        collectorMap.put("NiMoShowSlideCollector", new NiMoShowSlideCollector());

        commonParamMap = new ConcurrentHashMap<>();

        // The anonymous provider returns the userId field itself, so each getUserId call sees the
        // fields last set by updateUserInfo.
        MonitorSDK.MonitorConfig config = new MonitorSDK.MonitorConfig(AppProvider.getContext(), APPID, CONFIG_URL, REPORTURL, new UserInfoProvider() {
            @Override
            public UserId getUserId() {
                return userId;
            }
        }, true);

        if (userId != null) {
            LogUtil.h(TAG, userId.toString());
        }
        MonitorSDK.init(config);

        // Registration runs after MonitorSDK.init and after every collector has been put in the
        // map. Each collector's onCollectorName is its observer key, for example "apiStatic" for
        // NiMoApiStaticsCollector.
        for (NiMoVideoCollector videoCollector : collectorMap.values()) {
            addListener(videoCollector.onCollectorName(), videoCollector);
        }

    }

    /**
     * 添加上报回调
     */
    public void addListener(String observer, OnStatusChangeListener listener) {
        // initMonitor calls this once per collector; the observer name is the key under which the
        // SDK holds the listener.
        MonitorSDK.addStatusListener(observer, listener);
    }

    public Map<String, String> getCommonMap() {
        return commonParamMap;
    }

    public <T extends NiMoVideoCollector> T getMonitorCollector(String TAG) {
        try {
            // The cast is unchecked, so callers must ask for the class registered under the key.
            return (T) collectorMap.get(TAG);
        } catch (Exception e) {
            LogUtil.info(NiMoMonitorManager.TAG, "getMonitorCollector fail:%s", e.getMessage());
        }
        return null;
    }

    public void updateUserInfo(long uid, String token, String guid) {
        userId.setLUid(uid);
        userId.setSToken(token);
        userId.setSGuid(guid);
    }

    public void putCommonValue(String key, String value) {
        if (commonParamMap != null) {
            commonParamMap.put(key, value);
        }
    }

    @SuppressLint("HandlerLeak")
    public void processHandlerMessage(Handler handler) {
        if (handler == null) {
            return;
        }

        // The contains check keeps a handler from being added twice and receiving duplicate
        // broadcasts.
        if (!mHandlerList.contains(handler)) {
            mHandlerList.add(handler);
        }

        if (mMediaHandler == null) {
            // new Handler() with no arguments binds to the current thread's Looper, so a thread
            // without one gets a Looper prepared first.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            mMediaHandler = new Handler() {

                private void broadCastMessage(Message msg) {
                    try {
                        for (Handler h : mHandlerList) {
                            // Each target gets its own copy because a Message already queued
                            // cannot be sent again.
                            h.sendMessage(Message.obtain(msg));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.info(TAG, "broadCastMessage fail:%s", e.getMessage());
                    }
                }

                @Override
                public void handleMessage(Message msg) {
                    // Every message is logged, but only what codes 200, 300, 400 and 600 lead to a
                    // broadcast; the rest are dropped.
                    LogUtil.info(TAG, "MediaHandler handleMessage:%s", msg.what);
                    // Works on a copy because the Looper recycles the incoming message once
                    // handleMessage returns.
                    Message msgObtain = Message.obtain(msg);
                    // Translate media player messages into monitor message codes
                    switch (msgObtain.what) {
                        // Only arg1 values 3 and 1000 are forwarded. With arg1 3, arg2 10002
                        // becomes 1001 and 10001 becomes 1012, while any other arg2 is broadcast
                        // with what still 200. For example, what 200, arg1 1000, arg2 7 is sent as
                        // what 1004 with arg1 7.
                        case 200:
                            if (msg.arg1 == 3) {
                                if (msg.arg2 == 10002) {
                                    msgObtain.what = 1001;
                                } else if (msg.arg2 == 10001) {
                                    msgObtain.what = 1012;
                                }

                                broadCastMessage(msgObtain);
                            } else if (msg.arg1 == 1000) {
                                msgObtain.what = 1004;
                                msgObtain.arg1 = msg.arg2;
                                broadCastMessage(msgObtain);
                            }
                            break;
                        case 300:
                            msgObtain.what = 1003;
                            broadCastMessage(msgObtain);
                            break;
                        case 400:
                            msgObtain.what = 1000;
                            broadCastMessage(msgObtain);
                            break;
                        case 600:
                            msgObtain.what = 1005;
                            broadCastMessage(msgObtain);
                    }
                }
            };
        }

        // Registers the media handler with the proxy on every call, not only when it is first
        // created.
        AVMediaProxyManager.getInstance().addMessageHandler(mMediaHandler);
    }

    public void removeProcessHandler(Handler handler) {
        if (handler == null) {
            return;
        }

        try {
            if (mHandlerList != null) {
                // Only stops broadcasts to this handler; the shared media handler stays registered
                // with the proxy.
                mHandlerList.remove(handler);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.info(TAG, "fail to remove handler:%s", e.getMessage());
        }
    }

}
