/*
 * Wraps one Agora RtcEngine behind the Instance interface, with a single process-wide AgoraSdk and
 * one current Impl. init first destroys any current Impl, blocks until a pending background
 * release of the previous engine has signalled the lock, then creates and configures a fresh
 * engine and returns a new Impl around it. Each Impl registers one engine event handler that fans
 * callbacks out to the AgoraEngineEventHandler objects added through addHandler, iterating a
 * snapshot so handlers may add or remove handlers mid-dispatch. In most callbacks a destroy()
 * requested during dispatch is deferred until the loop ends; otherwise destroy detaches any video
 * source, drops the engine and hands the release to a background thread that the next init waits
 * on.
 */
package com.dallevex.wrapper;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.sdk.live.utils.YCLog;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.internal.LastmileProbeConfig;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AgoraSdk {
    private static final String TAG = "AgoraSdk";
    /**
     * Used for key 1 of both tables below, so id 1 resolves to the same value whichever table is
     * chosen.
     */
    private static final String DEFAULT_APP_ID = "YOUR_AGORA_APP_ID_1";
    /**
     * App IDs keyed by the devId passed to init; an id that is not present makes getAppId return
     * null, and that null is what init then hands to RtcEngine.create.
     */
    private static final HashMap<Integer, String> APP_IDS = new HashMap<Integer, String>() {
        {
            put(1, DEFAULT_APP_ID);
            put(2, "YOUR_AGORA_APP_ID_2");
            put(3, "YOUR_AGORA_APP_ID_3");
        }
    };
    /**
     * Table chosen when altAppId is true; it differs from APP_IDS only at key 2, so getAppId(2,
     * true) and getAppId(2, false) give different values while keys 1 and 3 give the same one.
     */
    private static final HashMap<Integer, String> ALT_APP_IDS = new HashMap<Integer, String>() {
        {
            put(1, DEFAULT_APP_ID);
            put(2, "YOUR_AGORA_APP_ID_2_ALT");
            put(3, "YOUR_AGORA_APP_ID_3");
        }
    };
    /**
     * volatile so that the unsynchronised first null check in getInstance sees a fully constructed
     * object published by another thread.
     */
    private static volatile AgoraSdk instance;

    /**
     * Monitor shared by init, which waits on it while an old engine is being released, and the
     * release thread in destroyEngine, which notifies it once RtcEngine.destroy() returns.
     */
    private final Object lock = new Object();
    /**
     * True from the moment destroyEngine is called until its background thread finishes; init
     * reads it once without the lock, then again under the lock before waiting, so a release that
     * finished in between is not waited for.
     */
    private boolean destroying = false;
    /**
     * The most recent Impl returned by init. It is not reset when that Impl is destroyed, so
     * Impl.destroy compares against it to learn whether it still owns the engine.
     */
    private Impl impl;

    /**
     * Picks the table by useAlt and looks id up in it, giving null for an unknown id.
     */
    public static String getAppId(int id, boolean useAlt) {
        return (useAlt ? ALT_APP_IDS : APP_IDS).get(id);
    }

    /**
     * Double-checked lazy singleton: the outer check skips locking once the instance exists, and
     * the inner one stops two threads that both saw null from each creating one.
     */
    public static AgoraSdk getInstance() {
        if (instance == null) {
            synchronized (AgoraSdk.class) {
                if (instance == null) {
                    instance = new AgoraSdk();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a new Instance around a freshly created engine, or null if creation or setup throws.
     * Because the previous Impl is destroyed first, any older Instance the caller still holds
     * turns its engine calls into no-ops, false or -1 once that destroy has taken effect.
     */
    public Instance init(Context context, int devId, boolean altAppId) {
        YCLog.info(TAG, "init");
        //既然新的Instance要创建，旧的Instance就不再需要，先释放
        if (impl != null) {
            YCLog.info(TAG, "init wait destroy");
            // If this Impl still owns the engine and is not mid-dispatch, this sets destroying and
            // starts the release thread before returning; an Impl destroyed earlier only has its
            // handler list cleared, since its engine is already null.
            impl.destroy();
        }
        // Blocks until the background RtcEngine.destroy() has finished, so the new engine is not
        // created while the old one is still being released. An interrupt is only printed, and
        // init then goes on to create the engine.
        if (destroying) {
            synchronized (lock) {
                if (destroying) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        YCLog.info(TAG, "init start");
        try {
            // Only the application context reaches the SDK, never the caller's own context. The
            // empty IRtcEngineEventHandler just satisfies create(); the real callbacks come
            // through the handler each Impl adds in its constructor.
            RtcEngine engine = RtcEngine.create(context.getApplicationContext()
                    , getAppId(devId, altAppId)
                    , new IRtcEngineEventHandler() {
                    });
            engine.setChannelProfile(1);
            engine.enableVideo();
            // setLogFile and setLogFilter are called only when the application reports a non-empty
            // log directory; otherwise both calls are skipped.
            String logDir = HYSdkApplication.getInstance().getLogDir();
            if (!TextUtils.isEmpty(logDir)) {
                engine.setLogFile(new File(logDir, "agora-rtc.log").getAbsolutePath());
                engine.setLogFilter(15);
            }
            engine.setAudioProfile(2, 1);
            engine.enableDualStreamMode(true);
            engine.enableAudioVolumeIndication(400, 3);
            // Records the new Impl as current before returning it, which is what lets a later
            // destroy() on any older Impl see that it no longer owns the engine.
            return impl = new Impl(engine);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception; impl still refers to the previous, already destroyed
        // Impl.
        return null;
    }

    // The engine is released on a background thread; init() waits on the lock until it is done.
    private void destroyEngine(RtcEngine engine) {
        YCLog.info(TAG, "destroy");
        // Set synchronously, before the thread starts, so an init that follows on the same thread
        // always sees true and waits for the release.
        destroying = true;
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        synchronized (lock) {
                            YCLog.info(TAG, "destroyImpl start");
                            // The static RtcEngine.destroy() is called, not a method on the passed
                            // engine. It runs under the lock, so init cannot get past its recheck
                            // until the release has completed and destroying is false again.
                            RtcEngine.destroy();
                            destroying = false;
                            // notify wakes a single waiter; init is the only code here that waits
                            // on this lock.
                            lock.notify();
                            YCLog.info(TAG, "destroyImpl done");
                        }
                    }
                },
                "AgoraSdk.destroy"
        ).start();
    }

    /**
     * Base type for handlers added through Instance.addHandler; it declares no abstract methods,
     * so subclasses override only the callbacks they need.
     */
    public abstract static class AgoraEngineEventHandler extends IRtcEngineEventHandler {
        /**
         * Unpublish events reach handlers through this method, not through onStreamUnpublished, so
         * a subclass that wants them must override this one.
         */
        public void notifyStreamUnpublished(String url, int error) {
        }
    }

    /**
     * The handle init returns; each method forwards to the engine of the Impl behind it, and the
     * engine-backed ones do nothing, or return false or -1, once that Impl has been destroyed.
     */
    public interface Instance {
        Object getEngine();

        void enableVideo(boolean enabled);

        void switchVideo(boolean isOpen);

        void switchAudio(boolean mute);

        void addHandler(AgoraEngineEventHandler handler);

        void destroy();

        void muteLocalAudio(boolean mute);

        void leaveChannel();

        void removeHandler(AgoraEngineEventHandler handler);

        void joinChannel(String token, String channelName, String optionalInfo, int optionalUid);

        void setVideoEncoderConfiguration(VideoEncoderConfiguration configuration);

        void setClientRole(int role);

        void setVideoSource(IVideoSource videoSource);

        void muteRemoteAudio(int uid, boolean mute);

        void setupRemoteVideo(VideoCanvas canvas);

        boolean isTextureEncodeSupported();

        void addPublishStreamUrl(String url);

        void removePublishStreamUrl(String url);

        void setLiveTranscoding(LiveTranscoding transcoding);

        int startLastmileProbeTest(LastmileProbeConfig config);

        int stopLastmileProbeTest();
    }

    /**
     * Owns one RtcEngine from init until destroy and fans the engine's callbacks out to the
     * registered handlers. Being a non-static inner class, it reads AgoraSdk.this.impl to decide
     * whether it may release the shared engine.
     */
    class Impl implements Instance {
        /**
         * Becomes null on destroy; every engine-backed method checks it first.
         */
        RtcEngine engine;

        private List<AgoraEngineEventHandler> handlers = new ArrayList<>();//所有已添加的HANDLER
        private List<AgoraEngineEventHandler> pendingHandlers = new ArrayList<>();//临时容器
        /**
         * True while a callback loops over its handlers; destroy() checks it to postpone itself.
         */
        private boolean dispatching = false;
        /**
         * Set by a destroy() postponed during dispatch; the dispatching callback clears it and
         * then calls destroy() once its loop is over, so the deferred destroy runs once.
         */
        private boolean destroyPending = false;
        /**
         * Kept only so that destroy can detach it from the engine before the release.
         */
        private IVideoSource videoSource;

        /**
         * Most callbacks follow one pattern: set dispatching, copy handlers into pendingHandlers,
         * call each copy, clear the copy, reset the flag, then run a postponed destroy. Iterating
         * the copy lets a handler add or remove handlers, or call destroy, without changing the
         * list being walked. pendingHandlers is one list shared by every callback, so a callback
         * entered while another is still looping would add to that same copy.
         */
        private IRtcEngineEventHandler engineHandler = new IRtcEngineEventHandler() {

            @Override
            public void onWarning(int code) {
                YCLog.info(TAG, "onWarning %d", code);
                super.onWarning(code);
                dispatching = true;
                pendingHandlers.addAll(handlers);
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    handler.onWarning(code);
                }
                pendingHandlers.clear();
                dispatching = false;
                // dispatching is already false here, so this destroy() call proceeds instead of
                // deferring itself again.
                if (destroyPending) {
                    destroyPending = false;
                    destroy();
                }
            }

            @Override
            public void onError(int error) {
                super.onError(error);
                dispatching = true;
                pendingHandlers.addAll(handlers);
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    handler.onError(error);
                }
                pendingHandlers.clear();
                dispatching = false;
                if (destroyPending) {
                    destroyPending = false;
                    destroy();
                }
            }

            @Override
            public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
                super.onNetworkQuality(uid, txQuality, rxQuality);
                YCLog.info(TAG, "onNetworkQuality %d %d %d", uid, txQuality, rxQuality);
                dispatching = true;
                pendingHandlers.addAll(handlers);
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    handler.onNetworkQuality(uid, txQuality, rxQuality);
                }
                pendingHandlers.clear();
                dispatching = false;
                if (destroyPending) {
                    destroyPending = false;
                    destroy();
                }
            }

            @Override
            public void onConnectionInterrupted() {
                super.onConnectionInterrupted();
                dispatching = true;
                pendingHandlers.addAll(handlers);
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    handler.onConnectionInterrupted();
                }
                pendingHandlers.clear();
                dispatching = false;
                if (destroyPending) {
                    destroyPending = false;
                    destroy();
                }
            }

            @Override
            public void onConnectionLost() {
                super.onConnectionLost();
                dispatching = true;
                pendingHandlers.addAll(handlers);
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    handler.onConnectionLost();
                }
                pendingHandlers.clear();
                dispatching = false;
                if (destroyPending) {
                    destroyPending = false;
                    destroy();
                }
            }

            @Override
            public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
                super.onRejoinChannelSuccess(channel, uid, elapsed);
                dispatching = true;
                pendingHandlers.addAll(handlers);
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    handler.onRejoinChannelSuccess(channel, uid, elapsed);
                }
                pendingHandlers.clear();
                dispatching = false;
                if (destroyPending) {
                    destroyPending = false;
                    destroy();
                }
            }

            @Override
            public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                super.onJoinChannelSuccess(channel, uid, elapsed);
                dispatching = true;
                pendingHandlers.addAll(handlers);
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    handler.onJoinChannelSuccess(channel, uid, elapsed);
                }
                pendingHandlers.clear();
                dispatching = false;
                if (destroyPending) {
                    destroyPending = false;
                    destroy();
                }
            }

            @Override
            public void onLeaveChannel(RtcStats stats) {
                super.onLeaveChannel(stats);
                dispatching = true;
                pendingHandlers.addAll(handlers);
                // The same RtcStats object goes to every handler in turn, so a handler that
                // changes its fields changes what later handlers see.
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    handler.onLeaveChannel(stats);
                }
                pendingHandlers.clear();
                dispatching = false;
                if (destroyPending) {
                    destroyPending = false;
                    destroy();
                }
            }

            @Override
            public void onClientRoleChanged(int oldRole, int newRole) {
                YCLog.info(TAG, "onRoleChanged %d %d", oldRole, newRole);
                super.onClientRoleChanged(oldRole, newRole);
                dispatching = true;
                pendingHandlers.addAll(handlers);
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    handler.onClientRoleChanged(oldRole, newRole);
                }
                pendingHandlers.clear();
                dispatching = false;
                if (destroyPending) {
                    destroyPending = false;
                    destroy();
                }
            }

            @Override
            public void onUserJoined(int uid, int elapsed) {
                super.onUserJoined(uid, elapsed);
                dispatching = true;
                pendingHandlers.addAll(handlers);
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    handler.onUserJoined(uid, elapsed);
                }
                pendingHandlers.clear();
                dispatching = false;
                if (destroyPending) {
                    destroyPending = false;
                    destroy();
                }
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                super.onUserOffline(uid, reason);
                dispatching = true;
                pendingHandlers.addAll(handlers);
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    handler.onUserOffline(uid, reason);
                }
                pendingHandlers.clear();
                dispatching = false;
                if (destroyPending) {
                    destroyPending = false;
                    destroy();
                }
            }

            @Override
            public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
                super.onAudioVolumeIndication(speakers, totalVolume);
                dispatching = true;
                pendingHandlers.addAll(handlers);
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    // The speakers array is likewise one object shared by all handlers, not a copy
                    // per handler.
                    handler.onAudioVolumeIndication(speakers, totalVolume);
                }
                pendingHandlers.clear();
                dispatching = false;
                if (destroyPending) {
                    destroyPending = false;
                    destroy();
                }
            }

            @Override
            public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
                super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
                dispatching = true;
                pendingHandlers.addAll(handlers);
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
                }
                pendingHandlers.clear();
                dispatching = false;
                if (destroyPending) {
                    destroyPending = false;
                    destroy();
                }
            }

            @Override
            public void onUserMuteVideo(int uid, boolean muted) {
                super.onUserMuteVideo(uid, muted);
                YCLog.info(TAG, "onUserMuteVideo %d %d", uid, muted ? 1 : 0);
                dispatching = true;
                pendingHandlers.addAll(handlers);
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    handler.onUserMuteVideo(uid, muted);
                }
                pendingHandlers.clear();
                dispatching = false;
                if (destroyPending) {
                    destroyPending = false;
                    destroy();
                }
            }

            // No dispatching flag is set here, so a destroy() called from one of these handlers
            // runs at once, clearing handlers and starting the engine release, while this loop
            // still calls the rest of the copy.
            @Override
            public void onRemoteVideoStateChanged(int uid, int state) {
                super.onRemoteVideoStateChanged(uid, state);
                pendingHandlers.addAll(handlers);
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    handler.onRemoteVideoStateChanged(uid, state);
                }
                pendingHandlers.clear();
            }

            @Override
            public void onStreamPublished(String url, int error) {
                super.onStreamPublished(url, error);
                YCLog.info(TAG, "onStreamPublished error:" + error + " url:" + url);
                dispatching = true;
                pendingHandlers.addAll(handlers);
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    handler.onStreamPublished(url, error);
                }
                pendingHandlers.clear();
                dispatching = false;
                if (destroyPending) {
                    destroyPending = false;
                    destroy();
                }
            }

            @Override
            public void onStreamUnpublished(String url, int error) {
                super.onStreamUnpublished(url, error);
                YCLog.info(TAG, "onStreamUnpublished %s", url);
                dispatching = true;
                pendingHandlers.addAll(handlers);
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    // Forwarded to notifyStreamUnpublished rather than onStreamUnpublished, so a
                    // handler that only overrides the latter receives nothing for this event.
                    handler.notifyStreamUnpublished(url, error);
                }
                pendingHandlers.clear();
                dispatching = false;
                if (destroyPending) {
                    destroyPending = false;
                    destroy();
                }
            }

            @Override
            public void onTranscodingUpdated() {
                super.onTranscodingUpdated();
                YCLog.info(TAG, "onTranscodingUpdated");
                dispatching = true;
                pendingHandlers.addAll(handlers);
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    handler.onTranscodingUpdated();
                }
                pendingHandlers.clear();
                dispatching = false;
                if (destroyPending) {
                    destroyPending = false;
                    destroy();
                }
            }

            @Override
            public void onRtcStats(RtcStats stats) {
                super.onRtcStats(stats);
                // Logs CPU usage to two decimals and the byte counts. Like
                // onConnectionStateChanged and the transport and last-mile callbacks below, this
                // one skips the dispatching flag, so a destroy() from one of its handlers is not
                // deferred.
                YCLog.info(TAG, "onRtcStats %.2f %.2f %d %d", stats.cpuAppUsage, stats.cpuTotalUsage, stats.txBytes, stats.rxBytes);
                pendingHandlers.addAll(handlers);
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    handler.onRtcStats(stats);
                }
                pendingHandlers.clear();
            }

            @Override
            public void onLocalVideoStats(LocalVideoStats stats) {
                super.onLocalVideoStats(stats);
                YCLog.info(TAG, "onLocalVideoStats %d %d", stats.sentFrameRate, stats.sentBitrate);
                dispatching = true;
                pendingHandlers.addAll(handlers);
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    handler.onLocalVideoStats(stats);
                }
                pendingHandlers.clear();
                dispatching = false;
                if (destroyPending) {
                    destroyPending = false;
                    destroy();
                }
            }

            @Override
            public void onConnectionStateChanged(int state, int reason) {
                super.onConnectionStateChanged(state, reason);
                YCLog.info(TAG, "onConnectionStateChanged, state:%d reason:%d", state, reason);
                pendingHandlers.addAll(handlers);
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    handler.onConnectionStateChanged(state, reason);
                }
                pendingHandlers.clear();
            }

            @Override
            public void onRemoteAudioTransportStats(int uid, int delay, int lost, int rxKBitRate) {
                super.onRemoteAudioTransportStats(uid, delay, lost, rxKBitRate);
                YCLog.info(TAG, "onRemoteAudioTransportStats, uid:%d delay:%d lost:%d rxKBitRate:%d", uid, delay, lost, rxKBitRate);
                pendingHandlers.addAll(handlers);
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    handler.onRemoteAudioTransportStats(uid, delay, lost, rxKBitRate);
                }
                pendingHandlers.clear();
            }

            @Override
            public void onRemoteVideoTransportStats(int uid, int delay, int lost, int rxKBitRate) {
                super.onRemoteVideoTransportStats(uid, delay, lost, rxKBitRate);
                YCLog.info(TAG, "onRemoteVideoTransportStats, uid:%d delay:%d lost:%d rxKBitRate:%d", uid, delay, lost, rxKBitRate);
                pendingHandlers.addAll(handlers);
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    handler.onRemoteVideoTransportStats(uid, delay, lost, rxKBitRate);
                }
                pendingHandlers.clear();
            }

            @Override
            public void onLastmileQuality(int quality) {
                super.onLastmileQuality(quality);
                YCLog.info(TAG, "onLastmileQuality, quality:" + quality);
                pendingHandlers.addAll(handlers);
                for (AgoraEngineEventHandler handler : pendingHandlers) {
                    handler.onLastmileQuality(quality);
                }
                pendingHandlers.clear();
            }

        };

        /**
         * Registers engineHandler as soon as the Impl exists, so events from the new engine reach
         * any handler added later through addHandler.
         */
        Impl(RtcEngine engine) {
            this.engine = engine;
            this.engine.addHandler(engineHandler);
        }

        @Override
        public Object getEngine() {
            // Exposed as Object, so callers cast it to RtcEngine themselves; null after destroy.
            return engine;
        }

        @Override
        public void destroy() {
            YCLog.info(TAG, "agora api####destroy");
            // Called from a callback: defer until dispatching has finished.
            if (dispatching) {
                destroyPending = true;
                return;
            }
            handlers.clear(); //不再回调之前已添加的的HANDLER
            if (null != engine) {
                if (AgoraSdk.this.impl != this) {
                    // A newer Impl already owns the shared engine, so only the reference is dropped.
                    engine = null;
                    return;
                }
                // The video source is detached while the engine is still referenced, then
                // forgotten so that a repeated destroy has nothing left to reset.
                if (null != videoSource) {
                    engine.setVideoSource(null);
                    videoSource = null;
                }
                // engine is nulled before the release starts, so every other method on this Impl
                // becomes a no-op at once, even while the background release is still running.
                RtcEngine temp = engine;
                engine = null;
                destroyEngine(temp);
            }
        }

        @Override
        public void addHandler(AgoraEngineEventHandler handler) {
            YCLog.info(TAG, "agora api####addHandler");
            // Handlers offered after destroy are dropped and logged. Duplicates are kept: a
            // handler added twice is called twice per event, and each removeHandler call takes out
            // one occurrence.
            if (null == engine) {
                YCLog.info(TAG, "mEngine == null");
                return;
            }
            handlers.add(handler);
        }

        @Override
        public void removeHandler(AgoraEngineEventHandler handler) {
            YCLog.info(TAG, "agora api####removeHandler");
            // No engine check, so removal still works after destroy; a handler that is not in the
            // list is ignored by List.remove.
            handlers.remove(handler);
        }

        @Override
        public void switchAudio(boolean isMute) {
            YCLog.info(TAG, "agora api####switchAudio");
            if (null != engine) {
                // The flag is passed unchanged to enableLocalAudio, so passing true enables local
                // audio.
                engine.enableLocalAudio(isMute);
            }
        }

        @Override
        public void switchVideo(boolean isOpen) {
            YCLog.info(TAG, "agora api####switchVideo isOpen:%b", isOpen);
            if (null != engine) {
                engine.enableLocalVideo(isOpen);
            }
        }

        /**
         * Toggles video on the whole engine through disableVideo and enableVideo, while
         * switchVideo toggles only the local side through enableLocalVideo.
         */
        @Override
        public void enableVideo(boolean enabled) {
            YCLog.info(TAG, "agora api####enableVideo enable:%b", enabled);
            if (null != engine) {
                if (!enabled) {
                    engine.disableVideo();
                } else {
                    engine.enableVideo();
                }
            }
        }

        @Override
        public void muteLocalAudio(boolean mute) {
            YCLog.info(TAG, "agora api####muteLocalAudio:" + mute);
            if (null != engine) {
                engine.muteLocalAudioStream(mute);
            }
        }

        @Override
        public void muteRemoteAudio(int uid, boolean mute) {
            YCLog.info(TAG, "agora api####muteRemoteAudio:" + mute);
            if (null != engine) {
                engine.muteRemoteAudioStream(uid, mute);
            }
        }

        @Override
        public void joinChannel(String token, String channelName, final String optionalInfo, int optionalUid) {
            YCLog.info(TAG, "agora api####joinChannel token:%s,channelName:%s,optionalInfo:%s,optionalUid:%d", token, channelName, optionalInfo, optionalUid);
            if (null == engine) {
                YCLog.info(TAG, "mEngine == null");
                return;
            }
            // The engine's return value is not passed back; the caller gets no result from this
            // call.
            engine.joinChannel(token, channelName, optionalInfo, optionalUid);
        }

        @Override
        public void leaveChannel() {
            YCLog.info(TAG, "agora api####leaveChannel");
            if (null == engine) {
                YCLog.info(TAG, "mEngine == null");
                return;
            }
            engine.leaveChannel();
        }

        @Override
        public void setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
            YCLog.info(TAG, "agora api####setVideoEncoderConfiguration");
            if (null == engine) {
                YCLog.info(TAG, "mEngine == null");
                return;
            }
            engine.setVideoEncoderConfiguration(configuration);
        }

        @Override
        public void setClientRole(int role) {
            YCLog.info(TAG, "agora api####setClientRole:%d", role);
            YCLog.info(TAG, "setClientRole:" + role);
            if (null == engine) {
                YCLog.info(TAG, "mEngine == null");
                return;
            }
            engine.setClientRole(role);
        }

        @Override
        public void setVideoSource(IVideoSource videoSource) {
            YCLog.info(TAG, "agora api####setVideoSource");
            if (null == engine) {
                YCLog.info(TAG, "mEngine == null");
                return;
            }
            // Stored before it reaches the engine so that destroy knows to reset it; passing null
            // here also clears the stored value, and destroy then skips the reset.
            this.videoSource = videoSource;
            engine.setVideoSource(videoSource);
        }

        @Override
        public void setupRemoteVideo(VideoCanvas canvas) {
            YCLog.info(TAG, "agora api####setupRemoteVideo");
            if (null == engine) {
                YCLog.info(TAG, "mEngine == null");
                return;
            }
            engine.setupRemoteVideo(canvas);
        }

        @Override
        public boolean isTextureEncodeSupported() {
            if (null == engine) {
                YCLog.info(TAG, "mEngine == null");
                return false;
            }
            // Once this Impl has been destroyed the engine is not asked and false is returned.
            return engine.isTextureEncodeSupported();
        }

        @Override
        public void addPublishStreamUrl(String url) {
            YCLog.info(TAG, "agora api####addPublishStreamUrl:%s", url);
            if (null == engine) {
                YCLog.info(TAG, "mEngine == null");
                return;
            }
            // Both publish-URL methods pass true as the engine's second argument; the engine's
            // return value is not passed back.
            engine.addPublishStreamUrl(url, true);
        }

        @Override
        public void removePublishStreamUrl(String url) {
            YCLog.info(TAG, "agora api####removePublishStreamUrl:%s", url);
            if (null == engine) {
                YCLog.info(TAG, "mEngine == null");
                return;
            }
            engine.removePublishStreamUrl(url, true);
        }

        @Override
        public void setLiveTranscoding(LiveTranscoding transcoding) {
            YCLog.info(TAG, "agora api####setLiveTranscoding");
            if (null == engine) {
                YCLog.info(TAG, "mEngine == null");
                return;
            }
            // transcoding must be non-null with a non-null user list, because describeTranscoding
            // reads its fields before the engine receives it.
            YCLog.info(TAG, "setLiveTranscoding:" + describeTranscoding(transcoding));
            engine.setLiveTranscoding(transcoding);
        }

        @Override
        public int startLastmileProbeTest(LastmileProbeConfig config) {
            YCLog.info(TAG, "agora api####startLastmileProbeTest");
            if (null == engine) {
                YCLog.info(TAG, "mEngine == null");
                return -1;
            }
            // -1 marks a destroyed Impl; otherwise the engine's own result is returned unchanged,
            // and stopLastmileProbeTest below works the same way.
            return engine.startLastmileProbeTest(config);
        }

        @Override
        public int stopLastmileProbeTest() {
            YCLog.info(TAG, "agora api####stopLastmileProbeTest");
            if (null == engine) {
                YCLog.info(TAG, "mEngine == null");
                return -1;
            }
            return engine.stopLastmileProbeTest();
        }

        /**
         * Builds a one-line log summary: for a 640x360 layout at bitrate 800 and 15 fps with one
         * user, uid 7 at 0,0 sized 640x360 with zOrder 0, it yields w:640 h:360 bitrate:800 fps:15
         * userSize:1 user{uid:7 x:0 y:0 w:640 h:360 z:0}.
         */
        private StringBuffer describeTranscoding(LiveTranscoding transcoding) {
            StringBuffer sb = new StringBuffer();
            sb.append("w:");
            sb.append(transcoding.width);
            sb.append(" h:");
            sb.append(transcoding.height);
            sb.append(" bitrate:");
            sb.append(transcoding.videoBitrate);
            sb.append(" fps:");
            sb.append(transcoding.videoFramerate);
            sb.append(" userSize:");
            sb.append(transcoding.getUsers().size());
            for (LiveTranscoding.TranscodingUser user : transcoding.getUsers()) {
                sb.append(" user{");
                sb.append("uid:");
                sb.append(user.uid);
                sb.append(" x:");
                sb.append(user.x);
                sb.append(" y:");
                sb.append(user.y);
                sb.append(" w:");
                sb.append(user.width);
                sb.append(" h:");
                sb.append(user.height);
                sb.append(" z:");
                sb.append(user.zOrder);
                sb.append("}");
            }
            return sb;
        }
    }
}
