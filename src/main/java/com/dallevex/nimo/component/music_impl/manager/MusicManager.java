/*
 * Keeps one process-wide background-music player that loads local and downloaded tracks, manages
 * an ordered play list, and drives playback through a live-streaming proxy. Disk and database work
 * run on RxJava io threads, and results are delivered on the Android main thread, where the shared
 * lists and the current track are changed. init must run before playback so the proxy and its
 * end-of-track handler exist, and destroy undoes it so init can run again. When a track ends, the
 * play mode picks the next one and hands a one-item list to the bound MusicTouchLayout. Play-list
 * changes are written back as JSON in the background.
 */
package com.dallevex.nimo.component.music_impl.manager;

import android.content.Context;
import android.media.AudioManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.componemt.music_api.MusicFeatureSdk;
import com.dallevex.nimo.component.music_impl.EBMessage;
import com.dallevex.nimo.component.music_impl.MusicTouchLayout;
import com.dallevex.nimo.component.music_impl.bean.LocalMusicInfo;
import com.dallevex.nimo.component.music_impl.db.MusicInfoDB;
import com.dallevex.nimo.component.music_impl.dialog.MusicPagerDialog;
import com.dallevex.nimo.component.music_impl.util.MusicFileUtils;
import com.dallevex.nimo.component.music_impl.util.MusicUtils;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.Md5Util;
import com.dallevex.nimo.utils.SharedPreferenceManager;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MusicManager {
    public static final String TAG = "MusicManager ->";
    private static final String MUSIC_VOLUME = "music_volume";

    /**
     * Preference file name shared by the volume and the play-mode entries.
     */
    private static final String SK_MUSIC_VOLUME = "music";

    private static volatile MusicManager instance;
    /**
     * Guards init against running twice; destroy resets it, while the singleton instance itself is
     * kept.
     */
    private static volatile boolean initialized = false;
    private LocalMusicInfo currentMusic;
    private List<LocalMusicInfo> localMusicList = new ArrayList<>();
    /**
     * Fixed seed, so a new manager yields the same sequence of random picks.
     */
    Random random = new Random(20);
    /**
     * Ordered queue used by next, random and single-repeat playback; index 0 is the front, where
     * new and non-default-status tracks are placed.
     */
    private List<LocalMusicInfo> playList = new ArrayList<>();
    /**
     * Counts successful playBGM starts; destroy reports it and then resets it to zero.
     */
    private int playCount;
    /**
     * Last volume passed to setVolume, which saveMusicVolume writes to preferences.
     */
    private int volume;
    private boolean muted = false;
    private PlayMode playMode = PlayMode.SEQUENCE;
    /**
     * Weak, so the manager does not keep the view alive; every use checks both the reference and
     * its target for null.
     */
    private WeakReference<MusicTouchLayout> touchLayout;
    private HYInteractiveLiveProxy liveProxy;
    private HYInteractiveLiveProxy.EventHandler eventHandler;
    /**
     * Path of the most recent playMusic request; onMusicEnd ignores end events for any other path.
     */
    private String currentPath;
    private CompositeDisposable disposables;
    private boolean touching;

    public enum PlayResult {
        RESULT_OK,
        RESULT_ERROR
    }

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
     * Reads the saved mode first; a saved value with no matching PlayMode makes getMode return
     * null. The handler is registered only when the SDK supplies a proxy.
     */
    public void init() {
        if (initialized) {
            LogUtil.error(TAG, "have been init, return.");
            return;
        }
        initialized = true;
        playMode = PlayMode.getMode(getSavedPlayMode());
        liveProxy = MusicFeatureSdk.getLiveProxy();
        eventHandler = new HYInteractiveLiveProxy.EventHandler() {
            @Override
            public void onBGMPlayEnd(String path) {
                LogUtil.info(TAG, "onBGMPlayEnd->" + path + " currentThread->" + Thread.currentThread().getName());
                // The proxy may call back on any thread, so the end handling is wrapped and moved
                // to the main thread, where the lists and current track are changed.
                addDisposable(Observable.just(new Runnable() {
                    @Override
                    public void run() {
                        onMusicEnd(path, PlayResult.RESULT_OK);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Runnable>() {
                    @Override
                    public void accept(Runnable runnable) throws Exception {
                        runnable.run();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.error(TAG, throwable.getMessage());
                    }
                }));
            }
        };
        if (liveProxy != null) {
            liveProxy.addHandler(eventHandler);
        }
    }

    /**
     * A saved value of -1 means no volume was ever saved, so the system music-stream level is used
     * instead; either way the value is applied to the proxy.
     */
    public int restoreVolume() {
        int volume = getInstance().getSavedVolume();
        if (volume == -1) {
            volume = getInstance().getCurrentVolume();
        }
        getInstance().setVolume(volume);
        return volume;
    }

    // 当前播放的音乐
    public LocalMusicInfo getCurrentMusic() {
        return currentMusic;
    }

    public boolean isLayoutShowing() {
        if (touchLayout == null || touchLayout.get() == null) {
            return false;
        }
        return touchLayout.get().isMusicPlaying();
    }

    /**
     * Converts the music stream level to a 0-100 scale with integer division, e.g. level 7 of max
     * 15 gives 700 / 15 = 46.
     */
    public int getCurrentVolume() {
        Context context = NiMoAppApi.getApplication();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                * 100 / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        KLog.info(TAG, "currentVolume=" + current);
        return current;
    }

    public int getSavedVolume() {
        // Returns -1 when nothing is stored, which restoreVolume treats as unset.
        int volume = SharedPreferenceManager.getInt(SK_MUSIC_VOLUME, MUSIC_VOLUME, -1);
        LogUtil.info(TAG, "getMusicVolume volume=" + volume);
        return volume;
    }

    public int getSavedPlayMode() {
        // Defaults to 0, the SEQUENCE value of PlayMode.
        return SharedPreferenceManager.getInt(SK_MUSIC_VOLUME, "music_play_mode", 0);
    }

    // 加载本地音乐
    public void loadLocalMusic(final boolean reScan, final Consumer<List<LocalMusicInfo>> consumer) {
        // Reads the saved map from the database on an io thread, then either rescans disk or
        // rebuilds from the map. The consumer always receives the shared localMusicList, both on
        // success and on error, so on error it gets whatever the list held.
        addDisposable(Observable.create(new ObservableOnSubscribe<Map<String, LocalMusicInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, LocalMusicInfo>> emitter) throws Exception {
                emitter.onNext(MusicFileUtils.loadMusicMapFromDb());
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Function<Map<String, LocalMusicInfo>, ObservableSource<List<LocalMusicInfo>>>() {
            @Override
            public ObservableSource<List<LocalMusicInfo>> apply(Map<String, LocalMusicInfo> musicMap) throws Exception {
                // A rescan is forced when asked for, or when the database gave nothing back.
                if (reScan || musicMap == null || musicMap.size() <= 0) {
                    return scanLocalMusicFiles();
                } else {
                    return loadMusicFromMap(musicMap);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<LocalMusicInfo>>() {
            @Override
            public void accept(List<LocalMusicInfo> localMusicInfos) throws Exception {
                if (null != consumer) {
                    consumer.accept(localMusicList);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.error(TAG, throwable.getMessage());
                if (null != consumer) {
                    consumer.accept(localMusicList);
                }
            }
        }));
    }

    /**
     * The list is cleared when the flatMap picks this branch, and it is filled only when the
     * returned source is subscribed; the scan is limited to .mp3 files.
     */
    private ObservableSource<List<LocalMusicInfo>> scanLocalMusicFiles() {
        if (localMusicList == null) {
            localMusicList = new ArrayList<>();
        } else {
            localMusicList.clear();
        }
        return new ObservableSource<List<LocalMusicInfo>>() {
            @Override
            public void subscribe(Observer<? super List<LocalMusicInfo>> observer) {
                List<LocalMusicInfo> musicInfoList = MusicFileUtils.scanLocalMusic(".mp3");
                localMusicList.addAll(musicInfoList);
                observer.onNext(localMusicList);
            }
        };
    }

    /**
     * Builds the list from database entries, marking each one's play-list membership and status,
     * then orders it with the play list.
     */
    private ObservableSource<List<LocalMusicInfo>> loadMusicFromMap(final Map<String, LocalMusicInfo> musicMap) {
        return new ObservableSource<List<LocalMusicInfo>>() {
            @Override
            public void subscribe(Observer<? super List<LocalMusicInfo>> observer) {
                if (localMusicList == null) {
                    localMusicList = new ArrayList<>();
                } else {
                    localMusicList.clear();
                }
                // The shared play list is loaded first because isInPlayList below depends on it.
                if (MusicFileUtils.playList == null) {
                    MusicFileUtils.playList = MusicUtils.loadMusicList();
                }
                for (LocalMusicInfo musicInfo : musicMap.values()) {
                    musicInfo.isInPlayList = MusicFileUtils.isInPlayList(musicInfo);
                    MusicFileUtils.updateStatus(musicInfo);
                    // Skips entries that are equal to one already added, so duplicates collapse
                    // into one item.
                    if (!localMusicList.contains(musicInfo)) {
                        localMusicList.add(musicInfo);
                    }
                }
                MusicFileUtils.sortByPlayList(localMusicList);
                observer.onNext(localMusicList);

                LogUtil.debugWithTag(TAG, "localMusicInfoList=" + localMusicList.size());
            }
        };
    }

    /**
     * Loads the saved list on an io thread and rebuilds playList on the main thread. Tracks whose
     * status is not Default are inserted at the front, so their order reverses: [A Default, B
     * Playing, C Default] becomes [B, A, C].
     */
    public void loadPlayList() {
        addDisposable(Observable.create(new ObservableOnSubscribe<List<LocalMusicInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<LocalMusicInfo>> emitter) throws Exception {
                emitter.onNext(MusicUtils.loadMusicList());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<LocalMusicInfo>>() {
            @Override
            public void accept(List<LocalMusicInfo> localMusicInfos) throws Exception {
                if (playList == null) {
                    return;
                }

                playList.clear();
                for (LocalMusicInfo musicInfo : localMusicInfos) {
                    if (musicInfo.status != LocalMusicInfo.Status.Default) {
                        playList.add(0, musicInfo);
                    } else {
                        playList.add(musicInfo);
                    }
                }
                // With no current track, the head of the new list becomes current and is reset to
                // Default status before the layout refreshes.
                if (currentMusic == null && playList.size() > 0) {
                    currentMusic = playList.get(0);
                    currentMusic.status = LocalMusicInfo.Status.Default;
                    if (touchLayout != null && touchLayout.get() != null) {
                        touchLayout.get().refreshMusicInfo();
                    }
                }
                EventBusManager.postIfHasSubscriber(new EBMessage.PlayMusicList(playList));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.error(TAG, throwable.getMessage());
            }
        }));
    }

    public void bindTouchLayout(MusicTouchLayout musicTouchLayout) {
        touchLayout = new WeakReference<>(musicTouchLayout);
    }

    /**
     * Stores the flag used by hideTouchLayout and passes it to the SDK.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
        MusicFeatureSdk.INSTANCE.notifyMoving(muted);
    }

    public void setVolume(int volume) {
        this.volume = volume;
        if (liveProxy != null) {
            liveProxy.setBGMVolume(volume);
        }
    }

    public void setPlayMode(PlayMode playMode) {
        this.playMode = playMode;
    }

    public void showMusicInfo(LocalMusicInfo musicInfo) {
        if (touchLayout != null && touchLayout.get() != null && musicInfo != null) {
            touchLayout.get().onMusicPaused(musicInfo);
        }
    }

    /**
     * Does nothing without a bound layout or with a null list; otherwise the layout gets the list
     * and the play list is saved.
     */
    public void showPlayList(List<LocalMusicInfo> playList) {
        if (touchLayout != null && touchLayout.get() != null && playList != null) {
            touchLayout.get().setMusicList(playList);
            persistPlayList();
        }
    }

    // 播放音乐
    public void playMusic(final LocalMusicInfo music) {
        if (music == null) {
            LogUtil.error(TAG, "localMusicInfo == null");
            return;
        }
        final String path = music.path;
        currentPath = path;

        if (liveProxy != null) {
            // playBGM runs on an io thread; the success or failure branch runs on the main thread.
            addDisposable(Observable.<Boolean>create(emitter -> doPlay(path, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean result) throws Exception {
                    // On success the saved volume is reapplied. The previous track goes back to
                    // Default unless it equals the new one, the new track becomes current, a
                    // change event is posted and the play count rises.
                    if (result) {
                        MusicManager.getInstance().restoreVolume();
                        LocalMusicInfo preMusic = currentMusic;
                        if (preMusic != null && !preMusic.equals(music)) {
                            preMusic.status = LocalMusicInfo.Status.Default;
                        } else if (preMusic != null) {
                            preMusic.status = LocalMusicInfo.Status.Playing;
                        }

                        music.status = LocalMusicInfo.Status.Playing;

                        updateCurrentMusic(music);

                        EventBusManager.postIfHasSubscriber(new EBMessage.PlayingMusicChanged(preMusic, music));
                        playCount++;
                    } else {
                        // A failed start is handled like an end of track, so the play mode moves
                        // on to another track.
                        onMusicEnd(path, PlayResult.RESULT_ERROR);
                    }
                }
            }));
        } else {
            LogUtil.info(TAG, "playMusic " + path + " getHyLink null");
            onMusicEnd(path, PlayResult.RESULT_ERROR);
        }
    }

    /**
     * Called only when liveProxy was non-null at the time of the playMusic check.
     */
    private void doPlay(String path, ObservableEmitter<Boolean> emitter) {
        boolean result = liveProxy.playBGM(path);
        LogUtil.info(TAG, "playMusic " + path + " result " + result);
        emitter.onNext(result);
    }

    /**
     * Stops the layout first, then deletes the tracks from a copy, because playList is cleared
     * right after. The emptied list is saved and broadcast.
     */
    public void removeAllPlayListMusic() {
        if (playList == null || playList.size() == 0) {
            return;
        }
        if (touchLayout != null && touchLayout.get() != null) {
            touchLayout.get().stopMusic();
        }
        List<LocalMusicInfo> musics = new ArrayList<>(playList);
        removeMusicAsync(musics);
        playList.clear();
        persistPlayList();
        EventBusManager.postIfHasSubscriber(new EBMessage.UpdatePlayMusicList(playList));
        MusicFileUtils.clearPlayList();
        LogUtil.info(TAG, "removeAllPlayListMusic ");
    }

    // 播放完成
    private void onMusicEnd(String path, PlayResult playResult) {
        if (currentPath == null || path == null || !currentPath.equals(path)) {
            return;
        }
        LogUtil.info(TAG, "onMusicEnd " + playMode.name());
        // 自动播放下一首
        if (playMode == PlayMode.SEQUENCE) {
            playNext(true);
        } else if (playMode == PlayMode.RANDOM) {
            playRandom();
        } else if (playMode == PlayMode.ONE) {
            playOne();
        }
    }

    /**
     * A manual next in RANDOM mode picks at random; an automatic next always follows list order.
     * It stops when there is no current track or the current track is not in playList.
     */
    public void playNext(boolean fromAuto) {

        // 随机播放模式，并且不是播放完自动播放下一首
        if (!fromAuto && playMode == PlayMode.RANDOM) {
            playRandom();
            return;
        }

        if (currentMusic == null) {
            return;
        }
        int index = playList.indexOf(currentMusic);
        LogUtil.info(TAG, "playNext index == " + index);
        if (index == -1) {
            return;
        }

        // 如果是最后一首，从第一首开始
        if (index >= playList.size() - 1) {
            index = 0;
        } else {
            index++;
        }

        // Playback is requested by handing the layout a one-item list through showPlayList, which
        // also saves the play list.
        List<LocalMusicInfo> musicList = new ArrayList<>();
        musicList.add(playList.get(index));
        showPlayList(musicList);
        LogUtil.info(TAG, "playNext " + index);
    }

    /**
     * Repeats the current track by giving it to the layout again.
     */
    public void playOne() {
        if (currentMusic == null) {
            return;
        }
        List<LocalMusicInfo> musicList = new ArrayList<>();
        musicList.add(currentMusic);
        showPlayList(musicList);
        LogUtil.info(TAG, "playOne");
    }

    // 随机播放
    public void playRandom() {
        if (playList.size() == 0) {
            if (currentMusic != null && currentMusic.path != null) {
                addDisposable(stopMusic(currentMusic.path).subscribeOn(AndroidSchedulers.mainThread()).subscribe());
            }
            return;
        }
        final int index = random.nextInt(playList.size());
        List<LocalMusicInfo> musicList = new ArrayList<>();
        musicList.add(playList.get(index));
        showPlayList(musicList);
        LogUtil.info(TAG, "playRandom " + index);
    }

    /**
     * Cold observable: the proxy stop runs on an io thread only when it is subscribed, then emits
     * true.
     */
    public Observable<Boolean> stopMusic(final String path) {
        LogUtil.debugWithTag(TAG, "stopMusic currentThread->" + Thread.currentThread().getName());
        return Observable.<Boolean>create(emitter -> emitStopBgm(path, emitter)).subscribeOn(Schedulers.io());
    }

    private void emitStopBgm(String path, ObservableEmitter emitter) {
        stopBgm(path);
        emitter.onNext(true);
    }

    /**
     * Both pause and resume pass the path straight to the proxy and do nothing without one.
     */
    public void pauseMusic(String path) {
        if (liveProxy != null) {
            liveProxy.pauseBGM(path);
        }
        LogUtil.debugWithTag(TAG, "pauseMusic currentThread->" + Thread.currentThread().getName());
    }

    public void resumeMusic(String path) {
        if (liveProxy != null) {
            liveProxy.resumeBGM(path);
        }
        LogUtil.debugWithTag(TAG, "resumeMusic currentThread->" + Thread.currentThread().getName());
    }

    public void resumeCurrentMusic() {
        if (currentMusic != null) {
            resumeMusic(currentMusic.path);
        }
    }

    /**
     * Loads the saved list when playList is null, adds a new track at the front and ignores an
     * equal one. The new track becomes current when there is none or the current one has Default
     * status. The list is then saved and broadcast.
     */
    public void addToPlayList(LocalMusicInfo musicInfo) {
        if (musicInfo == null) {
            return;
        }
        if (playList == null) {
            playList = MusicUtils.loadMusicList();
        }
        if (playList == null) {
            playList = new ArrayList<>();
        }
        if (containsMusic(playList, musicInfo)) {
            return;
        }
        playList.add(0, musicInfo);

        if (currentMusic == null || currentMusic.status == LocalMusicInfo.Status.Default) {
            currentMusic = musicInfo;
            if (touchLayout != null && touchLayout.get() != null) {
                touchLayout.get().refreshMusicInfo();
            }
        }
        persistPlayList();
        EventBusManager.postIfHasSubscriber(new EBMessage.UpdatePlayMusicList(playList));
    }


    /**
     * Synchronized; needs a bound layout and a non-empty play list, and refuses to remove the
     * track the layout is playing. Only the first equal entry is removed, with its duration
     * zeroed, and its files are deleted in the background.
     */
    public synchronized void removeFromPlayList(LocalMusicInfo musicInfo) {
        if (touchLayout == null || touchLayout.get() == null || musicInfo == null) {
            return;
        }
        if (playList == null || playList.size() == 0) {
            return;
        }
        if (musicInfo.equals(touchLayout.get().getPlayingMusic())) {
            LogUtil.error(TAG, "did not del playing music");
            return;
        }
        LocalMusicInfo removedInfo = null;
        for (Iterator<LocalMusicInfo> i = playList.iterator(); i.hasNext(); ) {
            LocalMusicInfo m = i.next();
            if (m != null && m.equals(musicInfo)) {
                m.duration = 0;
                i.remove();
                removedInfo = m;
                break;
            }
        }
        if (removedInfo != null) {
            removeMusicAsync(Collections.singletonList(removedInfo));
        }
        // Runs even when no entry matched, so the layout and subscribers are always told about the
        // removal.
        persistPlayList();
        touchLayout.get().removeMusic(musicInfo);

        EventBusManager.postIfHasSubscriber(new EBMessage.UpdatePlayMusicList(playList));

    }

    public void stopBgm(String path) {
        if (liveProxy != null) {
            liveProxy.stopBGM(path);
            LogUtil.info(TAG, "stopBGM");
        }

    }

    /**
     * Cold observable: nothing is written until it is subscribed. The result is delivered on the
     * main thread.
     */
    public Observable markMusicDownloaded(LocalMusicInfo info) {
        return Observable.fromCallable(() -> markDownloaded(info))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The hash comes from the MD5 of the uri, while the size and modified time come from the file
     * at path, which needs to exist for real values. The info is then saved in the database.
     */
    private static Boolean markDownloaded(LocalMusicInfo info) {
        File file = new File(info.path);
        info.hash = Md5Util.md5OfString(info.uri);
        info.size = file.length();
        info.lastModified = file.lastModified();
        info.isDownload = true;
        MusicInfoDB.getInstance().saveMusicInfo(info);
        return true;
    }

    /**
     * Returns true when the dialog was added or is already present under its tag. Returns false
     * for a context that is not a FragmentActivity, or when adding the dialog throws.
     */
    public boolean showPagerDialog(Context context) {
        if (context instanceof FragmentActivity) {
            try {
                FragmentManager fragmentManager = ((FragmentActivity) context)
                        .getSupportFragmentManager();
                if (fragmentManager != null
                        && fragmentManager.findFragmentByTag("MusicPagerDialog") == null) {
                    fragmentManager
                            .beginTransaction()
                            .add(new MusicPagerDialog(), "MusicPagerDialog")
                            .commitAllowingStateLoss();
                }
                return true;
            } catch (Exception e) {
                LogUtil.error(TAG, "add fragment failure -> MusicPagerDialog");
                return false;
            }
        }
        return false;
    }

    public void setTouching(boolean touching) {
        this.touching = touching;
    }

    /**
     * Leaves the layout expanded while muted is set.
     */
    public void hideTouchLayout() {
        if (muted) {
            return;
        }
        if (touchLayout != null && touchLayout.get() != null) {
            touchLayout.get().collapseIfExpanded();
        }
    }

    public void saveMusicVolume() {
        LogUtil.info(TAG, "saveMusicVolume volume=" + volume);
        SharedPreferenceManager.putInt(SK_MUSIC_VOLUME, MUSIC_VOLUME, volume);

    }


    public void savePlayMode() {
        LogUtil.info(TAG, "savePlayMode playMode=" + PlayMode.getModeValue(playMode));
        SharedPreferenceManager.putInt(SK_MUSIC_VOLUME, "music_play_mode", PlayMode.getModeValue(playMode));
    }

    /**
     * Only swaps the reference; statuses and the layout are not touched.
     */
    public void updateCurrentMusic(LocalMusicInfo music){
        currentMusic = music;
    }

    /**
     * Uses equals, skips null entries, and treats a null list as not containing the track.
     */
    private boolean containsMusic(List<LocalMusicInfo> musicInfos, LocalMusicInfo musicInfo) {
        if (musicInfos == null) {
            return false;
        }

        for (LocalMusicInfo r : musicInfos) {
            if (r != null && r.equals(musicInfo)) {
                return true;
            }
        }

        return false;
    }

    public void updateLayoutMusic(LocalMusicInfo musicInfo) {
        if (touchLayout != null && touchLayout.get() != null && musicInfo != null) {
            touchLayout.get().onMusicResumed(musicInfo);
        }
    }

    /**
     * Gives the current track to the layout as a one-item list and posts a change with no previous
     * track. Nothing happens without a bound layout.
     */
    public void playCurrentMusic() {
        if (currentMusic == null) {
            return;
        }
        if (touchLayout != null && touchLayout.get() != null) {
            List<LocalMusicInfo> musicList = new ArrayList<>();
            musicList.add(currentMusic);
            touchLayout.get().setMusicList(musicList);
            EventBusManager.postIfHasSubscriber(new EBMessage.PlayingMusicChanged(null, currentMusic));
        }
    }

    /**
     * Splits the snapshot into local and downloaded tracks and saves each as its own JSON list;
     * null entries are skipped. Runs on an io thread.
     */
    private static Boolean savePlayListFiles(List<LocalMusicInfo> playList) {
        List<LocalMusicInfo> musicInfos = new ArrayList<>();
        List<LocalMusicInfo> downloadedInfos = new ArrayList<>();
        for (LocalMusicInfo r : playList) {
            if (r == null) {
                continue;
            }

            boolean success;
            if (r.isDownload) {
                success = downloadedInfos.add(r);
            } else {
                success = musicInfos.add(r);
            }
            if (!success) {
                LogUtil.error(TAG, "add failed!");
            }
        }

        MusicUtils.saveMusicList(JsonUtils.toJson(musicInfos));
        MusicUtils.saveDownloadedList(JsonUtils.toJson(downloadedInfos));
        return true;
    }

    /**
     * The container is created lazily because destroy sets it to null, and later calls start a new
     * one.
     */
    private void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);

    }

    /**
     * Reports the play count, stops the current track and saves the play list before the lists are
     * cleared; the save copies the list, so clearing afterwards does not affect it. Then it
     * disposes pending work, drops the layout and unregisters the end handler.
     */
    public void destroy() {
        Map<String, String> extra = new HashMap<>();
        extra.put("state_", String.valueOf(playCount));
        DataReportManager.getInstance().reportEvent("sys/show/streamer-bgm", extra);
        if (MusicManager.getInstance().getCurrentMusic() != null) {
            stopBgm(MusicManager.getInstance().getCurrentMusic().path);
        }
        persistPlayList();
        localMusicList.clear();
        playList.clear();
        currentPath = null;
        currentMusic = null;
        playCount = 0;
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        if (touchLayout != null) {
            touchLayout.clear();
            touchLayout = null;
        }
        if (liveProxy != null) {
            liveProxy.removeHandler(eventHandler);
            liveProxy = null;
        }
        initialized = false;
        LogUtil.info(TAG, "destroy");
    }

    /**
     * Fire and forget: the disposable is not kept, so destroy does not cancel this work.
     */
    private void removeMusicAsync(final List<LocalMusicInfo> removed) {
        if (removed == null || removed.size() <= 0) {
            return;
        }
        Observable.fromCallable(() -> removeDownloadedMusic(removed))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Deletes every removed track through MusicUtils. The database delete and the removal event
     * happen only when at least one track was downloaded, and the event lists only those tracks.
     */
    private static Boolean removeDownloadedMusic(List<LocalMusicInfo> removed) {
        List<LocalMusicInfo> downloaded = new ArrayList<>();
        for (LocalMusicInfo r : removed) {
            if (r.isDownload) {
                downloaded.add(r);
            }
            MusicUtils.deleteMusic(r);
        }

        if (downloaded.size() > 0) {
            MusicInfoDB.getInstance().deleteMusicInfos(removed);

            EventBusManager.postIfHasSubscriber(new EBMessage.DownloadMusicRemoved(downloaded));
        }
        return true;
    }


    /**
     * Copies the list first so the background save is not affected by later changes on the main
     * thread.
     */
    private void persistPlayList() {
        if (playList != null) {
            List<LocalMusicInfo> temp = new ArrayList<>(playList);
            Observable.fromCallable(() -> savePlayListFiles(temp)).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    /**
     * Stored numbers persisted by savePlayMode and read back through getMode.
     */
    public enum PlayMode {
        SEQUENCE(0),  // 列表循环
        RANDOM(1),    // 随机
        ONE(2);       // 单曲循环

        private int value;

        private PlayMode(int value){
            this.value = value;
        }

        static int getModeValue(PlayMode mode) {
            return mode.value;
        }

        /**
         * Linear search over the modes; returns null for a value with no matching mode, e.g. 3.
         */
        public static PlayMode getMode(int value){
            PlayMode[] modes = PlayMode.values();
            for (PlayMode p : modes){
                if (p.value == value){
                    return p;
                }
            }
            return null;
        }


        public int getValue() {
            return value;
        }
    }
}
