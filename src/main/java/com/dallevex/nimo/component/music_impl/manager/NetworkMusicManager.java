/*
 * Keeps a shuffled playlist of network audio tracks, downloads each missing file and hands
 * downloaded files to the live proxy's background-music player. setPlaylist fills allTracks.
 * play() marks the manager active, rebuilds readyTracks (starting downloads for tracks not yet
 * fetched) and plays a random ready track. Each finished download joins readyTracks and starts
 * playback if the manager is active and idle, and each end-of-track event from the proxy picks
 * another random track. registerEventHandler must run before playback so that proxy is set.
 */
package com.dallevex.nimo.component.music_impl.manager;

import com.dallevex.nimo.componemt.music_api.MusicFeatureSdk;
import com.dallevex.nimo.component.music_impl.bean.NetworkMusicInfo;
import com.dallevex.nimo.utils.FileUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ThreadUtils;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import huya.com.network.download.DownloadListener;
import huya.com.network.download.DownloadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 网络音频管理器，负责网络音频下载，播放，暂停等操作
 */
public class NetworkMusicManager {

    private HYInteractiveLiveProxy proxy;
    private HYInteractiveLiveProxy.EventHandler eventHandler;
    /**
     * Downloaded tracks eligible for random play, a subset of allTracks rebuilt by
     * filterReadyTracks and extended by download callbacks.
     */
    private List<NetworkMusicInfo> readyTracks = new ArrayList<>();
    private List<NetworkMusicInfo> allTracks = new ArrayList<>();
    /**
     * Set by play() and cleared by stop(), so a finished download starts playback only while the
     * manager is in use.
     */
    private boolean active;
    private boolean playing;
    private NetworkMusicInfo currentTrack;
    Random random = new Random();

    /**
     * Tracks still downloading are left out and picked up by their own success callback. An
     * UNDOWNLOAD track (new, or reset after a failed download) gets a download started here, so
     * each play() retries failed ones.
     */
    private void filterReadyTracks() {
        readyTracks.clear();
        for (NetworkMusicInfo track : allTracks) {
            if (track.status == NetworkMusicInfo.Status.UNDOWNLOAD ||
                    track.status == NetworkMusicInfo.Status.DOWNLOADING) {
                if (track.status == NetworkMusicInfo.Status.UNDOWNLOAD) {
                    startDownload(track);
                }
                continue;
            }

            readyTracks.add(track);
        }
    }

    private void startDownload(final NetworkMusicInfo track) {
        LogUtil.debugWithTag(TAG, "JINO#start download :" + track);
        // Marked before the request so another filterReadyTracks pass skips it instead of starting
        // a second download.
        track.status = NetworkMusicInfo.Status.DOWNLOADING;
        DownloadManager.INSTANCE.startDownload(track.uri, track.path, true, new DownloadListener() {
            @Override
            public void onSuccess() {
                LogUtil.debugWithTag(TAG, "JINO#download onSuccess:" + track);
                track.status = NetworkMusicInfo.Status.Default;
                readyTracks.add(track);
                // When playback is already running, the track just waits in the pool for the next
                // random pick.
                if (active && !playing) {
                    playRandomTrack();
                }
            }

            @Override
            public void onError(int errCode) {
                LogUtil.debugWithTag(TAG, "JINO#download onError:" + track + "errorCode:" + errCode);
                // Removing the partial file and resetting to UNDOWNLOAD lets the next play() start
                // the download again.
                FileUtil.deleteFile(track.path);
                track.status = NetworkMusicInfo.Status.UNDOWNLOAD;
            }

            @Override
            public void onProgress(int progress) {

            }
        });

    }

    private static final String TAG = "NetworkMusicManager";

    private NetworkMusicManager() {
    }

    public static NetworkMusicManager getInstance() {
        return Inner.instance;
    }

    /**
     * The JVM initialises the holder class on the first getInstance call, so the single instance
     * is created lazily without explicit locking.
     */
    private abstract static class Inner {
        public static NetworkMusicManager instance = new NetworkMusicManager();
    }

    private NetworkMusicInfo pickRandomTrack() {
        if (readyTracks.size() > 0) {
            // nextInt(n) returns 0..n-1. With 3 ready tracks, index 0, 1 or 2 may come up,
            // including the track that just ended.
            int index = random.nextInt(readyTracks.size());
            NetworkMusicInfo track = readyTracks.get(index);
            return track;
        }
        return null;
    }

    private void playRandomTrack() {
        NetworkMusicInfo track = pickRandomTrack();
        // currentTrack is overwritten even with null, so when no track is ready, later pause,
        // resume and stop calls skip the proxy.
        currentTrack = track;
        if (track != null) {
            playing = true;
            LogUtil.debugWithTag(TAG, "start playBGM :" + track);
            // proxy comes from registerEventHandler; it is null before that call and after
            // release().
            proxy.playBGM(track.path);
        }
    }

    public void release() {
        stop();
        readyTracks.clear();
        allTracks.clear();
        currentTrack = null;
        if (proxy != null) {
            proxy.removeHandler(eventHandler);
            proxy = null;
        }

        LogUtil.info(TAG, "destroy");
    }

    public void registerEventHandler() {
        if (proxy == null) {
            proxy = MusicFeatureSdk.getLiveProxy();
        }

        eventHandler = new HYInteractiveLiveProxy.EventHandler() {
            @Override
            public void onBGMPlayEnd(String bgmPath) {
                LogUtil.info(TAG, "onBGMPlayEnd->" + bgmPath + " currentThread->" + Thread.currentThread().getName());
                // The next pick is reposted through ThreadUtils rather than run on the thread that
                // delivered the callback.
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        playRandomTrack();
                    }
                });
            }
        };

        proxy.addHandler(eventHandler);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        LogUtil.debugWithTag(TAG, "JINO#pause curThread:" + Thread.currentThread().getName());
        playing = false;
        if (proxy != null && currentTrack != null) {
            proxy.pauseBGM(currentTrack.path);
        }
    }

    public void play() {
        LogUtil.debugWithTag(TAG, "JINO#play curThread:" + Thread.currentThread().getName());
        active = true;
        // With an empty playlist, play() only marks the manager active; nothing downloads until
        // setPlaylist and another play().
        if (allTracks.isEmpty()) {
            return;
        }
        filterReadyTracks();
        if (!readyTracks.isEmpty()) {
            playRandomTrack();
        }
    }

    public void resume() {
        LogUtil.debugWithTag(TAG, "JINO#resume curThread:" + Thread.currentThread().getName());
        playing = true;
        if (proxy != null && currentTrack != null) {
            proxy.resumeBGM(currentTrack.path);
        }
    }

    public void setPlaylist(List<NetworkMusicInfo> tracks) {
        allTracks.clear();
        // Only allTracks is replaced; readyTracks keeps the old tracks until the next play()
        // rebuilds it.
        allTracks.addAll(tracks);
    }

    public void stop() {
        LogUtil.debugWithTag(TAG, "JINO#stop curThread:" + Thread.currentThread().getName());
        // Clearing active keeps downloads that finish later from starting playback.
        active = false;
        playing = false;
        if (proxy != null && currentTrack != null) {
            proxy.stopBGM(currentTrack.path);
        }
    }
}
