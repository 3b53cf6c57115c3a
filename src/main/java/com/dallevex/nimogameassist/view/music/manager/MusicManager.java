/*
 * Runs background music for a stream. It builds the list of local mp3 files from a cache or a disk
 * scan, keeps an editable playlist, and starts and stops tracks through the interactive-live proxy
 * taken from SDKHelper in init. When the proxy reports a track end, the callback moves to the main
 * thread and onMusicEnd picks the next track by play mode; that pick goes to the touch layout as a
 * one-element list rather than being played here. Changes go out on EventBus, play mode and volume
 * persist in SharedConfig, and destroy undoes init and resets all state.
 */
package com.dallevex.nimogameassist.view.music.manager;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.nimogameassist.agora.SDKHelper;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.music.MusicTouchLayout;
import com.dallevex.nimogameassist.view.music.bean.LocalMusicInfo;
import com.dallevex.nimogameassist.view.music.util.MusicFileUtils;
import com.dallevex.nimogameassist.view.music.util.MusicUtils;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 负责音乐配置、播放时的数据维护
 */
public class MusicManager {
    public static final String TAG = "MusicManager ->";
    public static final String UNKNOWN_PLAYER="unknown_player";
    private static MusicManager instance;

    /**
     * Each preset directory is the storage root path with a fixed sub-path appended;
     * scanConfiguredDirs walks them in the order listed in musicDirs.
     */
    private static final String DEFAULT_MUSIC_DIR = MusicFileUtils.getStorageRootPath() + "Music";
    private static final String QQ_MUSIC_DIR = MusicFileUtils.getStorageRootPath() + "qqmusic";
    private static final String KUGOU_MUSIC_DIR = MusicFileUtils.getStorageRootPath() + "kgmusic/download";
    private static final String NETEASE_MUSIC_DIR = MusicFileUtils.getStorageRootPath() + "netease/cloudmusic/Music";
    private static final String XIAMI_MUSIC_DIR = MusicFileUtils.getStorageRootPath() + "xiami/audios";
    private static final String MIUI_MUSIC_DIR = MusicFileUtils.getStorageRootPath() + "miui/music/mp3";

    private static final String MP3_SUFFIX = ".mp3";

    private SDKHelper sdkHelper;
    private CompositeDisposable compositeDisposable;
    private WeakReference<MusicTouchLayout> touchLayoutRef;
    /**
     * Last value passed to setVolume; saveVolume persists it only when called.
     */
    private int volume;
    /**
     * Counts successful playBGM starts since the last destroy, which reports it and then resets it
     * to zero.
     */
    private int playCount;

    //预设的音乐扫描目录
    private List<String> musicDirs = Arrays.asList(DEFAULT_MUSIC_DIR, QQ_MUSIC_DIR, KUGOU_MUSIC_DIR, NETEASE_MUSIC_DIR, XIAMI_MUSIC_DIR, MIUI_MUSIC_DIR);

    //所有本地音乐
    private List<LocalMusicInfo> localMusicList = new ArrayList<>();
    //我的歌单
    private List<LocalMusicInfo> playList = new ArrayList<>();
    /**
     * init replaces this default with the mode read from SharedConfig.
     */
    private PlayMode playMode = PlayMode.SEQUENCE;
    private HYInteractiveLiveProxy liveProxy;
    /**
     * Reference point for playNext and playOne, and the path that stop, pause and resume act on.
     */
    private LocalMusicInfo playingMusic;//正在播放的音乐
    private HYInteractiveLiveProxy.EventHandler eventHandler;

    /**
     * Double-checked creation under the class lock, so callers share one manager.
     */
    public static MusicManager getInstance() {
        if (instance == null) {
            synchronized (MusicManager.class) {
                if (instance == null) {
                    instance = new MusicManager();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before playback: without it liveProxy stays null, so playMusic always fails and
     * falls straight into onMusicEnd. The proxy is fetched only when none is held, and destroy
     * nulls it, so a later init fetches a fresh one.
     */
    public void init(SDKHelper sdkHelper) {
        int mode = getSavedPlayMode();
        playMode = PlayMode.getMode(mode);

        this.sdkHelper = sdkHelper;

        if (liveProxy == null) {
            liveProxy = sdkHelper.getInteractiveProxy();
        }
        // The proxy's end callback is forwarded through RxJavaUtil.runOnMainThread. The returned
        // Disposable is tracked so destroy can cancel a forward that is still pending.
        eventHandler = new HYInteractiveLiveProxy.EventHandler() {
            @Override
            public void onBGMPlayEnd(final String musicPath) {
                KLog.info(TAG, "onBGMPlayEnd->" + musicPath + " currentThread->" + Thread.currentThread().getName());

                addDisposable(RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        onMusicEnd(musicPath, PlayResult.RESULT_OK);
                    }
                }));
            }
        };
        liveProxy.addHandler(eventHandler);
    }

    /**
     * The container is created on demand; destroy disposes it and sets it to null, so work added
     * after destroy goes into a new container.
     */
    private void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * Only a weak reference is held, so the manager does not keep the view alive; every access
     * checks get() for null.
     */
    public void updateTouchLayout(MusicTouchLayout layout) {
        touchLayoutRef = new WeakReference<>(layout);
    }

    /**
     * Returns the live field, not a copy. scanAllMusic and refreshFromCache replace the reference,
     * so a caller holding an earlier list will not see later scans.
     */
    public List<LocalMusicInfo> getLocalMusicList() {
        return localMusicList;
    }

    public LocalMusicInfo getPlayingMusic2() {
        return playingMusic;
    }

    public void setPlayingMusic(LocalMusicInfo musicInfo) {
        playingMusic = musicInfo;
    }

    public void setPlayMode(PlayMode playMode) {
        this.playMode = playMode;
    }

    /**
     * Stored under "music_play_mode" as the PlayMode int value; getSavedPlayMode defaults to 0,
     * which getMode maps to SEQUENCE.
     */
    public void savePlayMode() {
        KLog.info(TAG, "savePlayMode playMode=" + playMode.getValue());
        SharedConfig.getInstance(App.getContext()).commitInt("music_play_mode", playMode.getValue());
    }

    public int getSavedPlayMode() {
        return SharedConfig.getInstance(App.getContext()).getInt("music_play_mode", 0);
    }

    /**
     * 加载我的歌单
     */
    public void loadPlayList() {
        // MusicUtils.loadPlayList runs on the io scheduler. The list is rebuilt and posted on the
        // main thread, replacing the contents of the existing playList in place.
        addDisposable(Observable.create(new ObservableOnSubscribe<List<LocalMusicInfo>>() {

            @Override
            public void subscribe(ObservableEmitter<List<LocalMusicInfo>> emitter) throws Exception {
                emitter.onNext(MusicUtils.loadPlayList());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<LocalMusicInfo>>() {
            @Override
            public void accept(List<LocalMusicInfo> musicInfoList) throws Exception {
                if (playList != null) {
                    playList.clear();
                }
                for (LocalMusicInfo musicInfo : musicInfoList) {
                    if (musicInfo.status != LocalMusicInfo.Status.Default) {
                        // Each non-Default entry is inserted at the front, which reverses their
                        // relative order. For example, loaded [A Default, B Paused, C Playing]
                        // becomes [C, B, A].
                        playList.add(0, musicInfo);//将播放过或暂停的音乐置顶
                    } else {
                        playList.add(musicInfo);
                    }
                }
                EventBusUtil.post(new EBMessage.PlayMusicList(playList));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                KLog.error(TAG, throwable);
            }
        }));
    }

    /**
     * 获取music列表,如果forceScan=false则优先从缓存中获取
     *
     * @param forceScan 是否强制重新扫描
     */
    public void loadLocalMusic(final boolean forceScan, final Consumer<List<LocalMusicInfo>> consumer) {
        addDisposable(Observable.create(new ObservableOnSubscribe<Map<String, LocalMusicInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, LocalMusicInfo>> emitter) throws Exception {
                Map<String, LocalMusicInfo> musicInfoMap = MusicFileUtils.loadMusicCache();
                emitter.onNext(musicInfoMap);
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Function<Map<String, LocalMusicInfo>, ObservableSource<List<LocalMusicInfo>>>() {
            @Override
            public ObservableSource<List<LocalMusicInfo>> apply(Map<String, LocalMusicInfo> musicInfoMap) throws Exception {
                if (!forceScan && musicInfoMap != null && musicInfoMap.size() > 0) {
                    return refreshFromCache(musicInfoMap);
                } else {
                    return scanAllMusic();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<LocalMusicInfo>>() {
            @Override
            public void accept(List<LocalMusicInfo> musicInfoList) throws Exception {
                if (consumer != null) {
                    // Hands over the field rather than the emitted list; the chosen source has
                    // just assigned its result to that field, so the two are the same list.
                    consumer.accept(localMusicList);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                KLog.error(TAG, throwable);
                if (consumer != null) {
                    // On error the consumer still gets whatever localMusicList held before,
                    // possibly a list from an earlier load.
                    consumer.accept(localMusicList);
                }
            }
        }));
    }

    /**
     * Resets every entry except the current one to Default, then writes the whole playlist as JSON
     * through MusicUtils.savePlayList. The match uses equals, so a playing entry without a hash is
     * reset as well.
     */
    public void resetPlayingStatus() {
        if (playList != null) {
            for (LocalMusicInfo musicInfo : playList) {
                if (musicInfo == null || (playingMusic != null && musicInfo.equals(playingMusic))) {
                    continue;
                }
                musicInfo.status = LocalMusicInfo.Status.Default;
            }
            String jsonStr = JsonUtils.toJson(playList);
            MusicUtils.savePlayList(jsonStr);
        }
    }

    public void removeMusic(LocalMusicInfo musicInfo) {
        synchronized (this) {
            // Nothing is removed while no touch layout has been registered, even if the playlist
            // contains the entry.
            if ((touchLayoutRef == null || musicInfo == null) || (playList == null || playList.size() == 0)) {
                return;
            }

            // The track the touch layout reports as playing is never removed.
            if (touchLayoutRef.get() != null && musicInfo.equals(touchLayoutRef.get().getPlayingMusic())) {
                KLog.error(TAG, "did not del playing music");
                return;
            }

            for (LocalMusicInfo disMusicInfo : playList) {
                if (disMusicInfo == null) {
                    continue;
                }

                if (disMusicInfo.equals(musicInfo)) {
                    MusicUtils.removeFromPlayList(disMusicInfo);
                    disMusicInfo.duration = 0;
                    playList.remove(disMusicInfo);
                    // Leaving the loop right after remove is needed, because continuing a for-each
                    // over a list that was just changed throws ConcurrentModificationException;
                    // only the first match is removed.
                    break;
                }
            }

            if (touchLayoutRef.get() != null) {
                touchLayoutRef.get().removeMusic(musicInfo);
            }

            // Posted even when no entry matched, so listeners always receive the current list.
            EventBusUtil.post(new EBMessage.UpdatePlayMusicList(playList));
        }
    }

    /**
     * Clears memory, the saved playlist file and the MusicFileUtils cache, in that order.
     * playingMusic and any running track are left untouched.
     */
    public void removeAllMusic() {
        if (playList == null || playList.size() == 0) {
            return;
        }

        if (touchLayoutRef != null && touchLayoutRef.get() != null) {
            touchLayoutRef.get().initGestureDetector();
        }

        playList.clear();
        EventBusUtil.post(new EBMessage.UpdatePlayMusicList(playList));

        String filePath = MusicUtils.getPlayListPath();
        MusicFileUtils.deleteFile(new File(filePath));

        MusicFileUtils.clearCache();
        KLog.info(TAG, "removeAllPlayListMusic " + filePath);
    }

    /**
     * Changes only the in-memory list and posts it. Nothing is written to storage here;
     * resetPlayingStatus is the method that saves the playlist.
     */
    public void addMusic(LocalMusicInfo newMusic) {
        if (newMusic == null) {
            return;
        }

        if (playList == null) {
            playList = MusicUtils.loadPlayList();
        }

        if (playList == null) {
            playList = new ArrayList<>();
        }

        // The duplicate test uses equals, so an entry with an empty hash is never found and can be
        // added more than once.
        if (containsMusic(playList, newMusic)) {
            return;
        }

        playList.add(newMusic);
        EventBusUtil.post(new EBMessage.UpdatePlayMusicList(playList));
    }

    private boolean containsMusic(List<LocalMusicInfo> localMusicList, LocalMusicInfo music) {
        if (localMusicList == null) {
            return false;
        }
        for (LocalMusicInfo musicInfo : localMusicList) {
            if (musicInfo == null) {
                continue;
            }
            if (musicInfo.equals(music)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The shared list is cleared as soon as this method is called, not at subscription. On
     * subscribe each preset directory's mp3 files are appended in directory order and the same
     * list object is emitted.
     */
    private ObservableSource<List<LocalMusicInfo>> scanConfiguredDirs() {
        if (localMusicList == null) {
            localMusicList = new ArrayList<>();
        } else {
            localMusicList.clear();
        }

        ObservableSource<List<LocalMusicInfo>> observableSource = new ObservableSource<List<LocalMusicInfo>>() {
            @Override
            public void subscribe(Observer<? super List<LocalMusicInfo>> observer) {
                for (String path : musicDirs) {
                    List<LocalMusicInfo> musicList = MusicFileUtils.scanDir(path, MP3_SUFFIX);
                    if (!FP.empty(musicList)) {
                        localMusicList.addAll(musicList);
                    }
                }

                observer.onNext(localMusicList);
            }
        };
        return observableSource;
    }

    /**
     * A new list is filled on subscribe, on the background scheduler, then becomes the shared list
     * and is emitted once.
     */
    private ObservableSource<List<LocalMusicInfo>> scanAllMusic() {
        ObservableSource<List<LocalMusicInfo>> observableSource = new ObservableSource<List<LocalMusicInfo>>() {
            @Override
            public void subscribe(Observer<? super List<LocalMusicInfo>> observer) {
                List<LocalMusicInfo> musicList = MusicFileUtils.scanMusicFiles(MP3_SUFFIX);
                localMusicList = musicList;
                observer.onNext(musicList);
            }
        };
        return observableSource;
    }

    /**
     * The playlist cache is filled before the loop, so every isInPlayList call in it runs after
     * the cache is loaded. Entries are then deduplicated with contains, which uses equals: of two
     * entries with the same non-empty hash, only the first in the map's iteration order is kept,
     * while entries without a hash are all kept.
     */
    private ObservableSource<List<LocalMusicInfo>> refreshFromCache(final Map<String, LocalMusicInfo> musicInfoMap) {
        ObservableSource<List<LocalMusicInfo>> observableSource = new ObservableSource<List<LocalMusicInfo>>() {
            @Override
            public void subscribe(Observer<? super List<LocalMusicInfo>> observer) {
                final List<LocalMusicInfo> musicList = new ArrayList<>();

                if (MusicFileUtils.playListCache == null) {
                    MusicFileUtils.playListCache = MusicUtils.loadPlayList();//加载歌单
                }
                for (LocalMusicInfo musicInfo : musicInfoMap.values()) {
                    musicInfo.isInPlayList = MusicFileUtils.isInPlayList(musicInfo);//是否在歌单
                    MusicFileUtils.updateMusicInfo(musicInfo);
                    if (!musicList.contains(musicInfo)) {
                        musicList.add(musicInfo);
                    }
                }
                // Runs once over the deduplicated list before it becomes the shared list and is
                // emitted.
                MusicFileUtils.refreshMusicList(musicList);

                localMusicList = musicList;
                observer.onNext(musicList);

                KLog.debug(TAG, "localMusicInfoList=" + musicList.size());
            }
        };
        return observableSource;
    }

    /**
     * Pushes the list into the touch layout via setMusicList; playNext, playRandom and playOne use
     * it with a single entry.
     */
    public void updateTouchLayout(List<LocalMusicInfo> musicInfoList) {
        if (touchLayoutRef == null || touchLayoutRef.get() == null || musicInfoList == null) {
            return;
        }

        touchLayoutRef.get().setMusicList(musicInfoList);
    }

    /**
     * showMusic and hideMusic forward to the layout's onMusicResumed and onMusicPaused, and do
     * nothing when the view is gone or the entry is null.
     */
    public void showMusic(LocalMusicInfo musicInfo) {
        if (touchLayoutRef == null || touchLayoutRef.get() == null || musicInfo == null) {
            return;
        }

        touchLayoutRef.get().onMusicResumed(musicInfo);
    }

    public void hideMusic(LocalMusicInfo musicInfo) {
        if (touchLayoutRef == null || touchLayoutRef.get() == null || musicInfo == null) {
            return;
        }

        touchLayoutRef.get().onMusicPaused(musicInfo);
    }

    public void playMusic(final LocalMusicInfo newMusic) {
        if (newMusic == null) {
            KLog.error(TAG, "localMusicInfo == null");
            return;
        }

        String filePath = newMusic.path;

        boolean result = false;
        // result stays false when init has not run, which sends the call down the failure path.
        if (liveProxy != null) {
            result = liveProxy.playBGM(filePath);
        }
        KLog.info(TAG, "playMusic " + filePath + " result " + result);
        if (!result) {
            // The failed song becomes the reference point so the next pick moves past it.
            if (playMode != PlayMode.ONE && playingMusic != null) {
                setPlayingMusic(newMusic);
            }
            // Runs synchronously on the caller's thread, unlike the proxy's end callback.
            onMusicEnd(filePath, PlayResult.RESULT_ERROR);
            return;
        }

        // Captured before the switch so the event carries both the old and the new track.
        LocalMusicInfo lastMusic = playingMusic;
        // A different previous track goes back to Default; replaying the same track (same hash)
        // keeps it Playing.
        if (playingMusic != null && !playingMusic.equals(newMusic)) {
            playingMusic.status = LocalMusicInfo.Status.Default;
        } else if (playingMusic != null) {
            playingMusic.status = LocalMusicInfo.Status.Playing;
        }
        newMusic.status = LocalMusicInfo.Status.Playing;

        setPlayingMusic(newMusic);

        EventBusUtil.post(new EBMessage.PlayingMusicChanged(lastMusic, newMusic));
        playCount++;
    }

    /**
     * stopMusic, resumeMusic and pauseMusic pass the current track's path, or null when none is
     * set, and do nothing but log before init or after destroy.
     */
    public void stopMusic() {
        if (liveProxy != null) {
            liveProxy.stopBGM(playingMusic != null ? playingMusic.path : null);
        }
        KLog.debug(TAG, "stopMusic currentThread->" + Thread.currentThread().getName());
    }

    public void resumeMusic() {
        if (liveProxy != null) {
            liveProxy.resumeBGM(playingMusic != null ? playingMusic.path : null);
        }
        KLog.debug(TAG, "resumeMusic currentThread->" + Thread.currentThread().getName());
    }

    public void pauseMusic() {
        if (liveProxy != null) {
            liveProxy.pauseBGM(playingMusic != null ? playingMusic.path : null);
        }
        KLog.debug(TAG, "pauseMusic currentThread->" + Thread.currentThread().getName());
    }

    /**
     * Pushes the current track into the layout as a one-element list and posts a change event
     * whose previous track is null.
     */
    public void refreshPlayingMusic() {
        if (playingMusic == null || touchLayoutRef == null || touchLayoutRef.get() == null) {
            return;
        }

        List<LocalMusicInfo> musicInfoList = new ArrayList<LocalMusicInfo>();
        musicInfoList.add(playingMusic);
        touchLayoutRef.get().setMusicList(musicInfoList);
        EventBusUtil.post(new EBMessage.PlayingMusicChanged(null, playingMusic));
    }

    /**
     * Applied at once to the proxy when one is held; saveVolume must be called separately for the
     * value to persist.
     */
    public void setVolume(int volume) {
        this.volume = volume;

        if (liveProxy != null) {
            liveProxy.setBGMVolume(this.volume);
        }
    }

    public void saveVolume() {
        KLog.info(TAG, "saveMusicVolume volume=" + volume);
        SharedConfig.getInstance(App.getContext()).commitInt("music_volume", volume);
    }

    /**
     * Returns -1 when no volume has been saved.
     */
    public int getSavedVolume() {
        int volume_ = SharedConfig.getInstance(App.getContext()).getInt("music_volume", -1);
        KLog.info(TAG, "getMusicVolume volume=" + volume_);
        return volume_;
    }

    /**
     * 播放下一首
     */
    public void playNext(boolean fromEBEnd) {
        int index;

        // A user-driven next in RANDOM mode picks at random. A call from onMusicEnd passes true,
        // because onMusicEnd has already chosen by mode.
        if(!fromEBEnd && playMode == PlayMode.RANDOM) {
            playRandom();
            return;
        }

        if (playingMusic == null) {
            return;
        }

        // The position is found with equals, so a current track that is no longer in the playlist
        // stops the advance.
        index = playList.indexOf(playingMusic);
        KLog.info(TAG, "playNext index == " + index);
        if (index == -1) {
            return;
        }

        // Wraps to the start. With 3 entries, index 2 moves to 0 and index 1 moves to 2.
        if (index >= playList.size() - 1) {
            index = 0;
        } else {
            index++;
        }

        List<LocalMusicInfo> musicInfos = new ArrayList<>();
        musicInfos.add(playList.get(index));
        updateTouchLayout(musicInfos);
        KLog.info(TAG, "playNext " + index);
    }

    /**
     * Draws a uniform index in [0, size), so the same track can be chosen again. An empty playlist
     * is a no-op.
     */
    public void playRandom() {
        if (playList == null || playList.isEmpty()) {
            return;
        }
        int maxBound = playList.size();
        Random random = new Random();
        int index = random.nextInt(maxBound);
        List<LocalMusicInfo> musicInfos = new ArrayList<>();
        musicInfos.add(playList.get(index));
        updateTouchLayout(musicInfos);
        KLog.info(TAG, "playRandom " + index);
    }

    /**
     * Offers the current track again as the single item.
     */
    public void playOne() {
        if(playingMusic == null) {
            return;
        }
        List<LocalMusicInfo> musicInfos = new ArrayList<>();
        musicInfos.add(playingMusic);
        updateTouchLayout(musicInfos);
        KLog.info(TAG, "playOne");
    }

    /**
     * The next track depends only on playMode; SEQUENCE, RANDOM and ONE each map to one method.
     */
    private void onMusicEnd(String filePath, PlayResult result) {
        KLog.info(TAG, "onMusicEnd " + playMode.name());
        if (playMode == PlayMode.SEQUENCE) {
            playNext(true);
        } else if (playMode == PlayMode.RANDOM) {
            playRandom();
        } else if(playMode == PlayMode.ONE) {
            playOne();
        }
    }

    public enum PlayResult {
        RESULT_OK,
        RESULT_ERROR,
    }

    /**
     * The int values are what SharedConfig stores, so changing them changes how saved modes are
     * read back.
     */
    public enum PlayMode {
        SEQUENCE(0),
        RANDOM(1),
        ONE(2);

        private int value;

        private PlayMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Returns null for any value other than 0, 1 or 2.
         */
        public static PlayMode getMode(int value) {
            for (PlayMode m : PlayMode.values()) {
                if (m.getValue() == value) {
                    return m;
                }
            }
            return null;
        }
    }

    /**
     * stopMusic must run before playingMusic and liveProxy are nulled, since it needs both. The
     * lists are cleared in place, pending Rx work is disposed, the layout reference is dropped and
     * the end handler is unregistered. init must run again before the next playback.
     */
    public void destroy() {
        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "sys/show/streamer-bgm", "", "state_", String.valueOf(playCount));
        stopMusic();
        localMusicList.clear();
        playList.clear();
        playingMusic = null;
        playCount = 0;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        if (touchLayoutRef != null) {
            touchLayoutRef.clear();
            touchLayoutRef = null;
        }
        sdkHelper = null;
        if (liveProxy != null) {
            liveProxy.removeHandler(eventHandler);
            liveProxy = null;
        }


        KLog.info(TAG, "destroy");
    }
}
