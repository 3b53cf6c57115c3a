/*
 * Keeps one process-wide set of video players for the live room. A main live player is shown and
 * heard, previous and next live players preload neighbouring rooms muted, and an optional replay
 * player exists only while a recorded video list plays. Pause, voice, scale mode, status and ratio
 * calls go to the replay player when it exists and otherwise to the main player, so its presence
 * is also the demand flag. On a slide, replaceMainPlayer swaps the main player with the preloaded
 * neighbour and hands over callbacks. Pulling a live stream through pullStream or startMainStream
 * releases the replay player first.
 */
package com.dallevex.nimo.livingroom.manager;

import android.view.ViewGroup;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.commons.views.widget.slideLayout.SlideDirection;
import com.dallevex.nimo.commons.views.widget.slideLayout.SlideLayout;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.MultiCode;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.Resolution;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.VideoSizeMode;
import com.dallevex.nimo.livingroom.manager.status.PlayerStatusDispatcher;
import com.dallevex.nimo.livingroom.manager.status.VideoPlayerStatusListener;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;
import com.calnorel.wup.nimobase.VideoData;

import huya.com.libcommon.CommonApplication;
import huya.com.libmonitor.slide.ShowSlideUtil;
import huya.com.network.download.SpeedLimitManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 媒体流管理器,处理流拉取,暂停等媒体相关的操作
 */
public final class LivingMediaSessionManager {

    /**
     * Volatile so that the double-checked lock in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile LivingMediaSessionManager instance = null;
    /**
     * The objects in these three fields trade places in replaceMainPlayer, so a given
     * RoomLivePlayer can move between the main, next and previous roles.
     */
    private RoomLivePlayer mainPlayer;
    private RoomLivePlayer nextPlayer;
    private RoomLivePlayer prevPlayer;
    private RoomReplayPlayer replayPlayer;
    private boolean autoPlay = true;
    /** The last mode given to setVideoScaleMode (the players start in AspectFit). */
    private HYConstant.ScaleMode scaleMode = HYConstant.ScaleMode.AspectFit;
    /**
     * Read and written only through synchronized methods, unlike most other fields here.
     */
    private boolean pulling = false;
    private boolean slidable = true;
    /**
     * True only when the config value is exactly 1; the default of 1 leaves it on.
     */
    private boolean multiPlayerEnabled = true;

    private VideoPlayerStatusListener statusListener;

    /**
     * Only stored and returned; getVideoRatio reads the players instead of this field.
     */
    private float ratio;

    /**
     * This 0.3f is always replaced in the constructor by the config value, whose default is 0.01f.
     */
    private float slideThreshold = 0.3f;

    private LivingMediaSessionManager() {
        // The slide scroll duration is a static on SlideLayout, so it is set once, when the
        // singleton is first built.
        SlideLayout.Companion.setScrollDuration(DynamicConfigManager.getInstance().getInt("show_room_slide_duration", 500));
        multiPlayerEnabled = DynamicConfigManager.getInstance().getInt("show_room_multi_player", 1) == 1;
        slideThreshold = DynamicConfigManager.getInstance().getFloat("multi_player_slide_threshold", 0.01f);
        mainPlayer = new RoomLivePlayer();
        mainPlayer.setMainPlayer(true);
        initPrevPlayer();
        initNextPlayer();
    }

    /**
     * Builds one Resolution per VideoData, with videoType and multiCode both set to vtype and the
     * URL and name copied. An empty input list gives an empty result with nothing selected.
     */
    private List convertResolutions(List<VideoData> vVedioList, int curResolution) {
        List<Resolution> resolutions = new ArrayList<>();
        boolean defaultResolutionSet = false;
        for (VideoData vData : vVedioList) {
            Resolution resolution = new Resolution();
            // Requested values 0 and 1 are mapped to the 480P and 720P codes before matching; for
            // example a request of 1 selects the entry whose vtype equals the 720P value.
            if (curResolution == 0) {
                curResolution = MultiCode.CODE_480P.getValue();
            } else if (curResolution == 1) {
                curResolution = MultiCode.CODE_720P.getValue();
            }
            int type = vData.vtype;
            resolution.videoType = type;
            resolution.multiCode = type;
            // Each entry whose vtype matches is marked, so duplicate vtypes can all end up
            // selected.
            if (vData.vtype == curResolution) {
                resolution.selected = true;
                defaultResolutionSet = true;
            } else {
                resolution.selected = false;
            }
            resolution.videoTypeName = vData.sVideoTypeName;
            resolution.url = vData.videourl;
            resolutions.add(resolution);
        }

        // no entry matched the requested resolution: select the last one
        if (!defaultResolutionSet && !resolutions.isEmpty()) {
            Resolution r = resolutions.get(resolutions.size() - 1);
            r.selected = true;
        }

        return resolutions;
    }

    /**
     * The null check makes this a no-op on repeat calls.
     */
    private void initNextPlayer() {
        if (nextPlayer == null) {
            nextPlayer = new RoomLivePlayer();
            nextPlayer.setMainPlayer(false);
        }
    }

    private void initPrevPlayer() {
        if (prevPlayer == null) {
            prevPlayer = new RoomLivePlayer();
            prevPlayer.setMainPlayer(false);
        }
    }

    public static LivingMediaSessionManager getInstance() {
        if (instance == null) {
            synchronized (LivingMediaSessionManager.class) {
                if (instance == null) {
                    instance = new LivingMediaSessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Pauses the replay player in demand mode; otherwise it pauses the main live player.
     */
    public void pauseStream() {
        LogUtil.log("LivingMediaSessionManager", "pauseStream, mIsDemand:" + (replayPlayer != null));
        if (replayPlayer != null) {
            replayPlayer.pause();
        } else {
            mainPlayer.pauseStream();
        }
    }

    public void stopPrevPlayer() {
        prevPlayer.leaveChannel2();
    }

    /**
     * Preloads the previous room and then mutes it, so only the main player is heard until a slide
     * promotes it.
     */
    public synchronized void startPrevStream(int resolution, long anchorUid, long targetUid, int liveRoomType, boolean isSubcribe, boolean isLock, String sFrom, String firstRecharge) {
        prevPlayer.preloadStream(resolution, anchorUid, targetUid, liveRoomType, isSubcribe, isLock, sFrom, firstRecharge);
        prevPlayer.switchVoice(false);
    }

    /**
     * Wraps the single URL in a one-entry list whose videoType is the velocity. The anchor and
     * room ids come from LivingRoomManager, and progress is forwarded where pullStream passes -1.
     */
    public synchronized void playReplay(String videoUrl, int velocity, long progress) {
        Vector<Resolution> resolutions = new Vector<>();
        Resolution resolution = new Resolution();
        resolution.url = videoUrl;
        resolution.videoType = velocity;
        resolutions.add(resolution);
        // Creating the replay player here switches isDemand and the routed calls over to it before
        // the pull starts.
        ensureReplayPlayer();
        SpeedLimitManager.INSTANCE.setInLiveRoom(true);
        replayPlayer.pullStream(false, LivingRoomManager.getInstance().getAnchorId(), LivingRoomManager.getInstance().getRoomId(), velocity, resolutions, progress);
    }

    /**
     * Takes the replay path when the room info carries a non-empty video list; otherwise it drops
     * any replay player and plays the live stream on the main player.
     */
    public synchronized void pullStream(GetLiveRoomInfoRsp roomInfo, int resolution, long anchorUid, long targetUid, int liveRoomType, boolean isSubcribe, String sFrom, String firstRecharge) {
        LogUtil.log("LivingMediaSessionManager", "pullStream start, roomId:" + targetUid + ",anchorId" + anchorUid + " " + resolution);
        SpeedLimitManager.INSTANCE.setInLiveRoom(true);
        if (hasVideoList(roomInfo)) {
            List<Resolution> resolutions = convertResolutions(roomInfo.tVideoListRsp.vVedioList, resolution);
            ensureReplayPlayer();
            // The raw requested resolution is passed alongside the converted list, whose selection
            // already maps 0 and 1.
            replayPlayer.pullStream(isSubcribe, anchorUid, targetUid, resolution, resolutions, -1);
        } else {
            releaseReplayPlayer();
            mainPlayer.playStream(resolution, anchorUid, targetUid, liveRoomType, isSubcribe, sFrom, firstRecharge);
        }
    }

    /**
     * Leaves the current main channel, moves its callbacks to the neighbour, then exchanges the
     * references so the old main takes the neighbour's slot; after a NEXT slide the old main is
     * the next player. The new main is unmuted, having been muted when preloaded. Any other
     * direction, or a null neighbour, changes nothing.
     */
    public void replaceMainPlayer(SlideDirection direction) {
        LogUtil.log("多实例拉流", "replaceMainPlayer");
        if (direction == SlideDirection.NEXT) {
            if (nextPlayer != null) {
                releaseReplayPlayer();
                mainPlayer.leaveChannel2();
                mainPlayer.swapCallBacks(nextPlayer);
                RoomLivePlayer tempPlayer = mainPlayer;
                mainPlayer = nextPlayer;
                nextPlayer = tempPlayer;
                tempPlayer.setMainPlayer(false);
                mainPlayer.setMainPlayer(true);
                mainPlayer.switchVoice(true);
            }
        } else if (direction == SlideDirection.PREV) {
            if (prevPlayer != null) {
                releaseReplayPlayer();
                mainPlayer.leaveChannel2();
                mainPlayer.swapCallBacks(prevPlayer);
                RoomLivePlayer tempPlayer = mainPlayer;
                mainPlayer = prevPlayer;
                prevPlayer = tempPlayer;
                tempPlayer.setMainPlayer(false);
                mainPlayer.setMainPlayer(true);
                mainPlayer.switchVoice(true);
            }
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public synchronized void setPulling(boolean pulling) {
        this.pulling = pulling;
    }

    /**
     * Kept in a field so that a replay player created later by ensureReplayPlayer gets the same
     * listener.
     */
    public void setStatusListener(VideoPlayerStatusListener statusListener) {
        this.statusListener = statusListener;
        mainPlayer.setStatusListener(statusListener);
        if (replayPlayer != null) {
            replayPlayer.setStatusListener(statusListener);
        }
    }

    /**
     * Stored even in demand mode, so a replay player created later starts with the same mode.
     */
    public void setVideoScaleMode(HYConstant.ScaleMode scaleMode) {
        LogUtil.log("LivingMediaSessionManager", "setVideoScaleMode mode:" + scaleMode + ",isDemand:" + (replayPlayer != null));
        this.scaleMode = scaleMode;
        if (replayPlayer != null) {
            replayPlayer.setScaleMode(scaleMode);
        } else {
            mainPlayer.setScaleMode(scaleMode);
        }
    }

    public void switchVoice(boolean isOn) {
        LogUtil.log("LivingMediaSessionManager", "switchVoice, isDemand:" + (replayPlayer != null));
        if (replayPlayer != null) {
            replayPlayer.switchVoice(isOn);
        } else {
            mainPlayer.switchVoice(isOn);
        }
    }

    public HYMVideoLayout createVideoLayout() {
        return new HYMVideoLayout(CommonApplication.getContext().getApplicationContext());
    }

    /**
     * No-op when a replay player exists. Otherwise it gets its own video layout and the current
     * scale mode, joins the container holding the main player's video view if there is one, and
     * reuses the status listener and cover view.
     */
    public void ensureReplayPlayer() {
        if (replayPlayer == null) {
            replayPlayer = new RoomReplayPlayer();
            replayPlayer.setVideoView(createVideoLayout());
            replayPlayer.setScaleMode(scaleMode);

            if (mainPlayer.getVideoView().getParent() != null) {
                replayPlayer.attachContainer((ViewGroup) mainPlayer.getVideoView().getParent());
            }

            if (statusListener != null) {
                replayPlayer.setStatusListener(statusListener);
            }

            if (mainPlayer.getCoverView() != null) {
                replayPlayer.setCoverView(mainPlayer.getCoverView());
            }
        }
    }

    /**
     * Clears the listener first so teardown does not report to it; nulling the field returns
     * demand mode and the routed calls to the main player.
     */
    public void releaseReplayPlayer() {
        if (replayPlayer != null) {
            replayPlayer.setStatusListener(null);
            replayPlayer.detachContainer();
            replayPlayer.pauseStream();
            replayPlayer.release();
            replayPlayer = null;
        }
    }

    public HYConstant.ScaleMode getScaleMode() {
        return scaleMode;
    }

    public RoomLivePlayer getMainPlayer() {
        return mainPlayer;
    }

    public RoomLivePlayer getNextPlayer() {
        return nextPlayer;
    }

    /**
     * Follows the same replay-first routing as the playback calls, so the dispatcher returned
     * changes when a replay player is created or released.
     */
    public PlayerStatusDispatcher getStatusDispatcher() {
        if (replayPlayer != null) {
            return replayPlayer.getStatusDispatcher();
        } else {
            return mainPlayer.getStatusDispatcher();
        }
    }

    public RoomLivePlayer getPrevPlayer() {
        return prevPlayer;
    }

    public float getRatio() {
        return ratio;
    }

    public RoomReplayPlayer getReplayPlayer() {
        return replayPlayer;
    }

    public float getSlideThreshold() {
        return slideThreshold;
    }

    public float getVideoRatio() {
        if (replayPlayer != null) {
            return replayPlayer.getVideoAspectRatio();
        } else {
            return mainPlayer.getAspectRatio();
        }
    }

    /**
     * 根据视频的宽高比获取视频大小的类型
     *
     * @return 视频大小类型
     */
    public VideoSizeMode getVideoSizeMode() {
        // For example 0.5 gives HORIZONTAL; 1.0 gives OTHER since |1/1 - 1| = 0; 1.2 gives OTHER
        // since |0.833 - 1| is about 0.167; 1.25 gives VERTICAL since |0.8 - 1| = 0.2. So ratios
        // from just over 0.95 to about 1.22 are OTHER, and a ratio of 0 or below falls through to
        // VERTICAL.
        float videoRatio = getVideoRatio();
        if (videoRatio > 0) {
            if (videoRatio <= 0.95f) {
                return VideoSizeMode.HORIZONTAL;
            } else {
                if (Math.abs((1 / videoRatio) - 1) < 0.18) {
                    return VideoSizeMode.OTHER;
                } else {
                    return VideoSizeMode.VERTICAL;
                }
            }
        }
        return VideoSizeMode.VERTICAL;
    }

    public boolean isDemand() {
        return replayPlayer != null;
    }

    /**
     * The players are made in the constructor, so once the instance exists they are ready.
     */
    public boolean isInitDone() {
        return mainPlayer != null;
    }

    public boolean isMultiPlayerEnabled() {
        return multiPlayerEnabled;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isPlaying() {
        if (replayPlayer != null) {
            return replayPlayer.isPlaying();
        } else {
            return mainPlayer.isPlaying();
        }
    }

    /**
     * Null-safe at each level, so a missing response or list just means the live path is used.
     */
    public synchronized boolean hasVideoList(GetLiveRoomInfoRsp roomInfo) {
        return roomInfo != null
                && roomInfo.tVideoListRsp != null
                && roomInfo.tVideoListRsp.vVedioList != null
                && !roomInfo.tVideoListRsp.vVedioList.isEmpty();
    }

    /**
     * No method here changes slidable, so it returns the true set at construction.
     */
    public synchronized boolean isSlidable() {
        return slidable;
    }

    public synchronized boolean isPulling() {
        return pulling;
    }

    /**
     * Reports a failed pull to the slide monitor, leaves all three live channels, then leaves and
     * releases any replay player and clears the in-live-room speed-limit flag. The singleton and
     * its live players stay for reuse.
     */
    public void leaveAllChannel() {
        LogUtil.log("LivingMediaSessionManager", "leaveAllChannel, mIsDemand:" + (replayPlayer != null));
        ShowSlideUtil.INSTANCE.failPull();
        mainPlayer.leaveChannel2();
        prevPlayer.leaveChannel2();
        nextPlayer.leaveChannel2();
        if (replayPlayer != null) {
            replayPlayer.leaveChannel();
        }
        releaseReplayPlayer();
        SpeedLimitManager.INSTANCE.setInLiveRoom(false);
    }

    /**
     * Always plays live on the main player, even when room info would have a video list; isLock is
     * accepted but not passed on.
     */
    public synchronized void startMainStream(int resolution, long anchorUid, long targetUid, int liveRoomType, boolean isSubcribe, boolean isLock, String sFrom, String firstRecharge) {
        SpeedLimitManager.INSTANCE.setInLiveRoom(true);
        releaseReplayPlayer();
        mainPlayer.playStream(resolution, anchorUid, targetUid, liveRoomType, isSubcribe, sFrom, firstRecharge);
    }

    public void stopNextPlayer() {
        nextPlayer.leaveChannel2();
    }

    /**
     * Same as startPrevStream but for the next room; the preloaded stream stays muted until
     * replaceMainPlayer promotes it.
     */
    public synchronized void startNextStream(int resolution, long anchorUid, long targetUid, int liveRoomType, boolean isSubcribe, boolean isLock, String sFrom, String firstRecharge) {
        nextPlayer.preloadStream(resolution, anchorUid, targetUid, liveRoomType, isSubcribe, isLock, sFrom, firstRecharge);
        nextPlayer.switchVoice(false);
    }

}
