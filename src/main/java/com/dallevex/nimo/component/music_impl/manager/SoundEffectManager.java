/*
 * Plays short sound effects through the live proxy's BGM calls on a private background thread and
 * reports each finished effect to a listener on the Android main thread. start() fetches the
 * proxy, starts the "sound" HandlerThread once and registers the end-of-play handler. After that,
 * playAsync and stopAsync post work to that thread; before start() they do nothing. Effect names
 * are resolved to asset file paths through MusicUtils and cached in resolvedPaths, which
 * preloadSoundEffects can fill ahead of time and which survives release(). detach() drops only the
 * proxy link, while release() also stops the thread and forgets the listener and layout.
 */
package com.dallevex.nimo.component.music_impl.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.dallevex.nimo.componemt.music_api.MusicFeatureSdk;
import com.dallevex.nimo.component.music_impl.bean.SoundEffectInfo;
import com.dallevex.nimo.component.music_impl.soundeffect.ISoundEffectListener;
import com.dallevex.nimo.component.music_impl.soundeffect.SoundEffectLayout;
import com.dallevex.nimo.component.music_impl.util.MusicUtils;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 音效管理器
 */

public class SoundEffectManager {


    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile SoundEffectManager instance;

    public static SoundEffectManager getInstance() {
        if (instance == null) {
            synchronized (SoundEffectManager.class) {
                if (instance == null) {
                    instance = new SoundEffectManager();
                }
            }
        }
        return instance;
    }

    /**
     * Public, so callers can still build instances apart from the shared one.
     */
    public SoundEffectManager() {
        resolvedPaths = new HashMap<>();
    }

    private boolean visible = false;

    /**
     * 音效是否打开
     */
    private boolean enabled;

    /**
     * 线程是否启动
     */
    private boolean threadStarted = false;

    /**
     * Called only while threadStarted is false; release() resets the flag so the next start()
     * builds a new thread.
     */
    private void startThread() {
        handlerThread = new HandlerThread("sound");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        threadStarted = true;
    }

    private HandlerThread handlerThread;
    private Handler handler;

    /**
     * 音效过了一次路径后就可以保存下来，避免每次时都要去判断音效文件是否存在
     */
    private Map<String, String> resolvedPaths;

    /**
     * 音效监听器
     */
    private ISoundEffectListener listener;
    /**
     * 监听音效播放情况，当音效播放完成后，需要ui将播放图标更改为未播放状态
     */
    private HYInteractiveLiveProxy.EventHandler eventHandler;

    public void setListener(ISoundEffectListener listener) {
        this.listener = listener;
    }

    private void registerEventHandler() {
        eventHandler = new HYInteractiveLiveProxy.EventHandler() {
            @Override
            public void onBGMPlayEnd(final String url) {

                // Wrapping the work in a Runnable and observing on AndroidSchedulers.mainThread()
                // makes the listener run on the main thread, whichever thread delivered the
                // callback. Errors are only logged.
                Observable.just(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("SoundEffectManager", "onBGMPlayEnd url=" + url);
                        if (listener != null) {
                            // The path reported by the proxy is passed through unchanged.
                            listener.onSoundEffectSelected(url);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Runnable>() {
                            @Override
                            public void accept(Runnable runnable) {
                                runnable.run();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                LogUtil.error("SoundEffectManager", throwable.getMessage());
                            }
                        });


            }
        };
        if (proxy != null) {
            proxy.addHandler(eventHandler);
        }
    }

    /**
     * Runs on the handler thread. A cache hit plays directly. On a miss, the name is resolved with
     * MusicUtils.getAssetFilePath and cached only if non-empty, so an unresolved name is looked up
     * again on every call and plays nothing.
     */
    private void playSoundEffect(String url) {
        String resolvedPath = resolvedPaths.get(url);
        if (!TextUtils.isEmpty(resolvedPath)) {
            if (proxy != null) {
                boolean result = proxy.playBgmDirect(resolvedPath);
                LogUtil.info("SoundEffectManager", "playSoundEffect " + resolvedPath + " result " + result);
            }
        } else {
            String assetFilePath = MusicUtils.getAssetFilePath(url);
            if (!TextUtils.isEmpty(assetFilePath)) {
                resolvedPaths.put(url, assetFilePath);
                if (proxy != null) {
                    boolean result = proxy.playBgmDirect(assetFilePath);
                    LogUtil.info("SoundEffectManager", "playMusic " + assetFilePath + " result " + result);
                }
            }
        }
    }

    /**
     * Only effects whose path is already in resolvedPaths can be stopped; a name never played or
     * preloaded is ignored.
     */
    private void stopSoundEffect(String url) {
        String resolvedPath = resolvedPaths.get(url);
        if (!TextUtils.isEmpty(resolvedPath)) {
            if (proxy != null) {
                proxy.stopBGM(resolvedPath);
                LogUtil.info("SoundEffectManager", "stopSoundEffect " + resolvedPath);
            }
        }
    }

    /**
     * Fills the cache ahead of time, keyed by SoundEffectInfo name, so later playSoundEffect calls
     * for those names skip the asset lookup. A null list is ignored.
     */
    public void preloadSoundEffects(List<SoundEffectInfo> allSoundEffectList) {
        if (null == allSoundEffectList) {
            return;
        }
        for (SoundEffectInfo info : allSoundEffectList) {
            String assetFilePath = MusicUtils.getAssetFilePath(info.getName());
            if (!TextUtils.isEmpty(assetFilePath)) {
                resolvedPaths.put(info.getName(), assetFilePath);
            }
        }

    }

    /**
     * Held weakly so the shared manager does not keep the view alive; every use checks get() for
     * null.
     */
    private WeakReference<SoundEffectLayout> layoutRef;
    private HYInteractiveLiveProxy proxy;


    /**
     * resolvedPaths is kept, so cached asset paths still apply after a later start().
     */
    public void release() {
        listener = null;
        if (layoutRef != null) {
            layoutRef.clear();
            layoutRef = null;
        }
        if (eventHandler != null && proxy != null) {
            proxy.removeHandler(eventHandler);
        }
        eventHandler = null;
        proxy = null;
        enabled = false;
        threadStarted = false;

        if (handler != null) {
            handler.removeCallbacks(null);
            handler = null;
        }
        if (handlerThread != null) {
            // quit() ends the looper; with handler also nulled, playAsync and stopAsync become
            // no-ops until start() runs again.
            handlerThread.quit();
            handlerThread = null;
        }
    }


    public String getResolvedPath(String url) {
        return resolvedPaths.get(url);
    }


    /**
     * Unlike release(), this keeps the worker thread, listener and layout reference. The next
     * start() fetches the proxy again and re-registers the handler because eventHandler is null.
     */
    public void detach() {

        setVisible(false);
        if (eventHandler != null && proxy != null) {
            proxy.removeHandler(eventHandler);
        }
        eventHandler = null;
        proxy = null;
    }


    /**
     * Stores the inverse of the argument in enabled, which isVisible returns. The attached layout
     * is hidden for either value. detach() passes false, which leaves enabled true.
     */
    public void setVisible(boolean visible) {
        enabled = !visible;
        if (layoutRef != null && layoutRef.get() != null) {
            layoutRef.get().hide();
        }
    }


    public boolean isVisible() {
        return enabled;
    }


    public void playAsync(final String url) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    playSoundEffect(url);
                }
            });
        }
    }

    /**
     * Stores the flag in the visible field and forwards it to
     * MusicFeatureSdk.INSTANCE.notifyMoving.
     */
    public void setEnabled(boolean show) {
        this.visible = show;

        MusicFeatureSdk.INSTANCE.notifyMoving(show);
    }

    public void attachLayout(SoundEffectLayout soundLayout) {
        layoutRef = new WeakReference<>(soundLayout);
    }

    /**
     * The proxy is fetched again on each call. A handler is registered only when none exists and a
     * proxy was obtained, so repeated start() calls do not add duplicate handlers.
     */
    public void start() {
        enabled = true;
        proxy = MusicFeatureSdk.getLiveProxy();
        if (!threadStarted) {
            startThread();
        }
        if (eventHandler == null && proxy != null) {
            registerEventHandler();
        }
        if (layoutRef != null && layoutRef.get() != null) {
            layoutRef.get().show();
        }


    }

    /**
     * Posted to the same single thread as playAsync, so a stop queued after a play for the same
     * name runs after it.
     */
    public void stopAsync(final String url) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    stopSoundEffect(url);
                }
            });
        }
    }


}
