/*
 * Drives client-side mixing of a multi-user link session. updateMixUsers picks a layout and output
 * size for the user list, gives each user pixel placement and crop rects, and keeps one decode
 * player per remote stream. It then pushes a cloud mix config and a local DrawData to the media
 * client. Decoded video and audio from those players come back through the decode callbacks here
 * and are forwarded to the media client, and the first frame of each player clears its uid from a
 * pending list and reports success. Player collections are guarded by playerLock, and stopMix
 * tears everything down.
 */
package com.dallevex.link.mix;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextUtils;

import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.common.player.HYMediaDecodePlayerManager;
import com.dallevex.link.common.session.report.LinkSdkStatisticsCore;
import com.dallevex.link.linklayout.LinkLayoutHelper;
import com.dallevex.link.linklayout.LinkLayoutParams;
import com.dallevex.link.linklayout.LinkLayoutParamsConst;
import com.dallevex.link.media.IMediaClient;
import com.dallevex.mint.common.cloudmix.StreamNameMgr;
import com.dallevex.mint.common.cloudmix.bean.BaseMixParam;
import com.dallevex.mint.common.draw.DrawData;
import com.dallevex.mint.common.draw.SelfTextureDraw;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.sdk.api.HYConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shared state is inherited from BaseMixPolicy: users, size, layoutParams, listener, handler and
 * the paused, mixEnabled and audioOnly flags are read and written across the methods below.
 */
public class LocalMixPolicy extends BaseMixPolicy {

    private final String TAG = "LocalMixPolicy";

    /**
     * 增加锁。防止添加播放器和释放播放器同时执行
     */
    private final Object playerLock = new Object();
    /**
     * 已创建播放器的连麦者流名
     */
    private List<String> multiStreamNames;
    /**
     * 流名对应的播放器，每个上麦用户对应一个
     */
    private Map<String, HYMediaDecodePlayerManager> playerManagers;
    /**
     * 待获取到onVideoData的主播uid
     */
    private volatile String mPendingPlayerUids = "";


    public LocalMixPolicy(IMediaClient mediaClient, String sessionId, boolean hardDecode, LinkUser user, String tag, boolean linkMixVideo, String streamName, boolean debugMode) {
        super(mediaClient, sessionId, hardDecode, user, tag, linkMixVideo, streamName, debugMode);
    }

    /**
     * 停止本地混屏，连麦拉流播放
     */
    private void stopMix() {
        // Players are always cleared, but config, draw data and listener are reset only while an
        // output size is set, so repeated calls after the first do only the player cleanup.
        MintLog.info(TAG, "stopMix ");
        clearPlayers();//移除连麦者播放器
        if (size != null) {
            size = null;
            // Counterpart of updateCloudMix, which sets the config for the same own stream name.
            mediaClient.setConfig(user.getStreamName(), null);
            mediaClient.updateDrawData(null, null);//清空画面
            if (listener != null) {
                // A null rect tells the listener there is no mix window any more, unlike
                // updateDraw which sends the current rect.
                listener.onMixRectChanged(null);
            }
        }
    }

    private void releasePlayerManager(HYMediaDecodePlayerManager playerManager) {
        // Accepts null because it is given the result of a map removal that may find nothing;
        // callbacks are unhooked before stop, which gets the same handler the player was prepared
        // with.
        if (playerManager != null) {
            playerManager.setDecodeData(null);
            playerManager.setStreamDelayListener(null);
            playerManager.stop(handler);
        }
    }

    /**
     * 设置连麦者混屏播放状态。目前根据回调onVideoData判断播放解码是否失败
     */
    private void removePendingUid(long linkUid) {
        // mPendingPlayerUids stores each waiting uid wrapped in commas, so ",12,,34," holds 12 and
        // 34, and matching ",12," cannot hit 112 or 123. Removing ",12," leaves ",34,"; later
        // frames from 12 find nothing, so success is reported once per player start.
        if (mPendingPlayerUids.contains("," + linkUid + ",")) {
            mPendingPlayerUids = mPendingPlayerUids.replace("," + linkUid + ",", "");
            MintLog.info(TAG, "mPendingPlayerUids=" + mPendingPlayerUids);
            // The reported key joins the own uid and the remote uid with a comma.
            LinkSdkStatisticsCore.getInstance().onStreamSuccess(user.getUid() + "," + linkUid, "");
        }

    }

    private HYMediaDecodePlayerManager createPlayerManager(long anchorUid) {
        // The handler is fetched lazily and only for hard decoding; in soft mode whatever handler
        // is already held, possibly null, is passed on.
        if (hardDecode && handler == null){
            handler = mediaClient.getHandler();
        }
        HYMediaDecodePlayerManager playerManager = new HYMediaDecodePlayerManager();
        playerManager.setLowDelayMode(true);
        playerManager.prepare(anchorUid, 0, hardDecode, HYConstant.ClientTypeKey.HY_ANDROID_YY, false, handler);
        // Registers this policy as the player's decode data receiver; the overridden callbacks
        // below handle what it delivers.
        playerManager.setDecodeData(this);
        return playerManager;
    }


    private void updateCloudMix() {
        // Nothing happens unless cloud mixing is enabled; a null param from the helper also ends
        // here.
        if (!mixEnabled){
            return;
        }
        BaseMixParam param = CloudMixConfigHelper.createMixParam(user.getUid(), true,
                paused, size, users,
                streamName, debugMode,
                roomName, listener);
        if (param == null) {
            MintLog.info(TAG, "smoothMixParam is null");
            return;
        }
        // The stream name set by the helper is replaced by one built from the session id.
        param.streamName = StreamNameMgr.getInstance().buildStreamName(true, sessionId);
        String smoothMixJson = param.toJsonString();
        MintLog.info(TAG, "modifyCloudStreamTask 推观众的混画: " + smoothMixJson);
        // The JSON goes under one config key on the own stream, the forward key then ties the own
        // stream to the mix stream name, and prepare is called once both are in place.
        HashMap<String, String> configs = new HashMap<String, String>();
        configs.put("smooth_cloud_mix_key", smoothMixJson);
        mediaClient.setConfig(user.getStreamName(), configs);
        mediaClient.onStreamInfo(user.getStreamName(), "forward_cdn_key", param.streamName, sessionId);
        mediaClient.prepare();
    }

    private void addPlayerForUser(LinkUser user) {
        long linkUid = user.getUid();
        // The uid is queued before the player starts, so a first frame arriving quickly still
        // finds it to remove.
        mPendingPlayerUids = mPendingPlayerUids + "," + linkUid + ",";
        HYMediaDecodePlayerManager playerManager = createPlayerManager(user.getUid());
        // Keyed by stream name, matching the lookups and removals in updateMixUsers.
        playerManagers.put(user.getStreamName(), playerManager);
        playerManager.start(user.getVideoWidth(), user.getVideoHeight(), user.getStreamName(), true, HYConstant.LINK_MIC_TYPE.LINK_MIC_RESERVED, "nf_live");
    }

    /**
     * 加锁。防止添加和清理播放器同时执行
     */
    private void clearPlayers() {
        synchronized (playerLock) {
            // Every player is released, then both collections and the pending uid list are emptied
            // so no stale uid waits for a frame.
            Iterator it = playerManagers.values().iterator();
            while (it.hasNext()) {
                releasePlayerManager((HYMediaDecodePlayerManager) it.next());
            }
            playerManagers.clear();
            multiStreamNames.clear();
            mPendingPlayerUids = "";
        }

    }

    protected void updateDraw() {
        // The field is read once into a local, so a concurrent stopMix setting it to null cannot
        // break the rest of this method.
        Point size = this.size;
        if (size == null) {
            MintLog.c(TAG, "updateDraw mixOutputSize is null");
            return;
        }
        int outputWidth = size.x;
        int outputHeight = size.y;
        List draws = new CopyOnWriteArrayList<>();
        if (users != null) {
            if (users.size() > 0) {
                // Each remote user gets a blank bitmap of its video size and a crop rect
                // normalized to that size; the own user is skipped and drawn from its texture
                // below.
                for (LinkUser linkSdkRoomUserInfo : users) {
                    if (this.user != null && (linkSdkRoomUserInfo.getUid() == this.user.getUid())) {
                        continue;//单独处理
                    }
                    int userVideoWidth = linkSdkRoomUserInfo.getVideoWidth();
                    int userVideoHeight = linkSdkRoomUserInfo.getVideoHeight();
                    // A user without a reported video size falls back to its put rect size, e.g. a
                    // 360x640 placement gives a 360x640 blank bitmap.
                    if (userVideoWidth == 0 || userVideoHeight == 0) {
                        userVideoWidth = linkSdkRoomUserInfo.getPutRect().width();
                        userVideoHeight = linkSdkRoomUserInfo.getPutRect().height();
                    }
                    Bitmap anchorBitmap = CloudMixConfigHelper.createBlankBitmap(userVideoWidth, userVideoHeight);
                    RectF normalAnchorRect = CloudMixConfigHelper.normalizeRect(linkSdkRoomUserInfo.getCropRect(), userVideoWidth, userVideoHeight);
                    draws.add(createDraw(linkSdkRoomUserInfo.getUid(), outputWidth, outputHeight, linkSdkRoomUserInfo.getPutRect(), normalAnchorRect, anchorBitmap));
                }
            }
        }
        // The own draw is added only when updateMixUsers has set both of its rects.
        if (this.user.getPutRect() != null && this.user.getCropRect() != null) {
            SelfTextureDraw selfDraw = new SelfTextureDraw(outputWidth, outputHeight, this.user.getPutRect(), CloudMixConfigHelper.normalizeRect(this.user.getCropRect(), this.user.getVideoWidth(), this.user.getVideoHeight()));
            // With a 720-pixel output the threshold is 648, so a 720-wide own window goes first in
            // the list and lies beneath the others, while a 360-wide one is appended on top.
            if (this.user.getPutRect().width() > outputWidth * 0.9f) { //全屏放在底部
                draws.add(0, selfDraw);
            } else {
                draws.add(selfDraw);
            }
        }
        DrawData drawData = new DrawData(outputWidth, outputHeight, draws);
        mediaClient.updateDrawData(drawData, null);
        MintLog.info(TAG, "updateDraw: outputWidth=" + outputWidth + ",outputHeight" + outputHeight + ",selfRectPutRect=" +
                (this.user.getPutRect() != null ? this.user.getPutRect().toShortString() : "null")
                + ",selfRectCropRect=" + (this.user.getCropRect() != null ? this.user.getCropRect().toShortString() : "null") + ",drawSize=" + draws.size());

        if (listener != null) {
            // The window area is reported after every redraw that reaches this point.
            listener.onMixRectChanged(getLayoutRect());
        }
    }

    @Override
    public void onVideoData(long streamId, int width, int height, final int videoType, int[] offsets, int[] strides, byte[] data, long posttime) {
        // Soft-decoded planes go to the media client first; only then is the stream cleared from
        // the pending list.
        mediaClient.onSoftData(streamId, width, height, videoType, offsets, strides, data, null);
        removePendingUid(streamId);
    }

    @Override
    public void onVideoSizeChanged(long streamUid, int volume) {
        if (listener != null) {
            listener.onAudioRenderVolume(streamUid, volume);
        }
    }

    @Override
    public void onAudioData(long streamId, int sampleRate, int numberOfChannels, int bitrate, byte[] data) {
        // Null audio buffers are dropped rather than forwarded.
        if (data != null) {
            mediaClient.onFrameData(streamId, sampleRate, numberOfChannels, bitrate, data);
        }
    }

    /**
     * 硬解码模式下返回数据
     */
    @Override
    public void onFrameLoss(long streamId, int yPtr, int length, int width, int height, int stride, long posttime) {
        // Hard-decoded frames arrive as a pointer with length and stride instead of a byte array,
        // and mark the stream as delivering the same way onVideoData does.
        mediaClient.onHardData(streamId, yPtr, length, width, height, stride, null);
        removePendingUid(streamId);
    }

    @Override
    public int getUserIndex(long linkUid) {
        // Returns the matching user's volume, or 0 when the list is null, empty or lacks the uid;
        // on duplicate uids the first match wins.
        if (users != null && users.size() > 0) {
            for (LinkUser user : users) {
                if (user.getUid() == linkUid) {
                    return user.getVolume();
                }
            }
        }
        return 0;
    }


    @Override
    public boolean setUserVisible(long linkUid, int visible) {
        boolean modifySuccess = false;
        // Needs at least two users, the own one and a remote one; with fewer nothing changes and
        // false is returned.
        if (users != null && users.size() >= 2) {
            for (LinkUser user : users) {
                if (user.getUid() == linkUid) {
                    user.setVolume(visible);
                    // Only the first player with that anchor uid gets the new voice volume, and
                    // the change counts as success even when no player matched.
                    Iterator it = playerManagers.values().iterator();
                    while (it.hasNext()) {
                        HYMediaDecodePlayerManager playerManager = (HYMediaDecodePlayerManager) it.next();
                        if (playerManager.getAnchorUid() == linkUid) {
                            playerManager.setVoiceVolume(visible);
                            break;
                        }
                    }
                    modifySuccess = true;
                    break;
                }
            }

        }
        MintLog.info(TAG, "setUserVolume: uid=" + linkUid + ",volume=" + visible + ",success=" + modifySuccess);
        if (modifySuccess) {
            // A successful change is pushed to the cloud mix for the audience.
            updateCloudMix();
        }
        return modifySuccess;
    }

    @Override
    public void clearStreamNames() {
        // Both collections are assigned only here and are used without null checks by
        // clearPlayers, setUserVisible and updateMixUsers, so this must run before them.
        super.clearStreamNames();
        synchronized (playerLock) {
            multiStreamNames = new ArrayList<>();
            playerManagers = new HashMap<>();
        }
    }

    @Override
    public void startMix() {
        // Resets any earlier mix, then drops the listener; updateMixUsers calls the listener
        // without a null check, so one has to be in place again before it runs.
        stopMix();
        listener = null;
    }

    @Override
    public void updateMixUsers(List<LinkUser> newUserList, boolean screenOn) {
        List<LinkUser> oldUserList = users;
        boolean hasOldUserList = oldUserList != null && oldUserList.size() > 0;
        boolean newHasMorePeople = newUserList != null && newUserList.size() > 1;//除自己外还有连麦者
        boolean newHasSpecialUser = false;
        users = newUserList;
        // A null list, or a list with only the own user, stops mixing; with audioOnly set, a list
        // of one or even zero users still goes on.
        if (users == null) {
            stopMix();
            return;
        } else if (!newHasMorePeople && !audioOnly) {
            stopMix();
            return;
        } else {
            // The special flag is set only for a portrait own user with exactly one remote user
            // who is also portrait; a landscape remote user leaves it false.
            if (!user.isLangScape() && users.size() == 2) {
                for (LinkUser clientRoomUserInfo : users) {
                    if (clientRoomUserInfo.getUid() != user.getUid() && !clientRoomUserInfo.isLangScape()) {
                        newHasSpecialUser = true;
                        break;
                    }
                }
            }

            // A layout from the listener overrides the preset and sets paused to true; otherwise
            // paused becomes false and a preset is chosen by orientation, the special flag and
            // user count.
            LinkLayoutParams layoutUserInfo = listener.getLayoutParams(newUserList, user.isLangScape());
            paused = layoutUserInfo != null;
            LinkLayoutParams newLayoutParams;
            if (layoutUserInfo != null) {
                newLayoutParams = layoutUserInfo;
            } else {
                newLayoutParams = LinkLayoutParamsConst.getPreset(user.isLangScape(), newHasSpecialUser, newUserList.size());
            }
            // Returning here leaves everything but users and paused as before, and neither the
            // cloud mix nor the draw is refreshed.
            if (newLayoutParams == null) {
                MintLog.c(TAG, "updateLinkUsers: layoutParams is null");
                return;
            }
            layoutParams = newLayoutParams;
            // The output area is the own video's pixel count, e.g. 720x1280 gives 921600, which
            // the helper shapes to the layout's aspect ratio.
            Point outputSize = LinkLayoutHelper.getAlignedSize((user.getVideoWidth() * user.getVideoHeight()), newLayoutParams.getAspectWidth(), newLayoutParams.getAspectHeight());
            // At this point layoutParams has already changed, but size, players and draws stay as
            // they were.
            if (outputSize == null) {
                MintLog.c(TAG, "updateLinkUsers: outputSize is null");
                return;
            }
            size = outputSize;
            // Player changes run under playerLock so clearPlayers cannot interleave with them.
            synchronized (playerLock) {
                boolean existed;//是否存在
                // First pass: a stream that had a player but is missing from the new list loses
                // and releases it; streams still present keep theirs.
                for (String streamName : multiStreamNames) {
                    existed = false;
                    for (LinkUser userInfo : newUserList) {
                        if (streamName != null && streamName.equals(userInfo.getStreamName())) {
                            existed = true;
                            break;
                        }
                    }
                    if (!existed) {
                        HYMediaDecodePlayerManager streamNameObj = (HYMediaDecodePlayerManager) playerManagers.remove(streamName);
                        releasePlayerManager(streamNameObj);
                        MintLog.info(TAG, "updateMultiLinkUsers remove: " + streamName);
                    }
                }
                // multiStreamNames is rebuilt in the second pass from players that remain or are
                // created.
                multiStreamNames.clear();
                RectF putRect;
                int userVideoWidth;
                int userVideoHeight;
                boolean hasUserVideo;
                for (int i = 0; i < newUserList.size(); i++) {
                    LinkUser userInfo = newUserList.get(i);
                    //有宽高才有视频
                    hasUserVideo = userInfo.getVideoWidth() > 0 && userInfo.getVideoHeight() > 0;
                    userInfo.setAspectRatioType(newLayoutParams.getMode());
                    // Sparse layouts place a user by its render position, others by list order, so
                    // in a dense layout the third user takes window 2.
                    int wndIndex = newLayoutParams.isSparse() ? userInfo.getRenderPos() : i;
                    putRect = newLayoutParams.getRect(wndIndex);
                    if (putRect == null) {
                        MintLog.c(TAG, "layoutParams.getPutRect is null uid=" + userInfo.getUid());
                        // A missing window falls back to the whole output in normalized 0..1
                        // units.
                        putRect = new RectF(0, 0, 1, 1);
                    }
                    userInfo.setPutRect(LinkLayoutHelper.toPixelRect(outputSize, putRect));
                    if (hasUserVideo) {
                        // A positive layout offset replaces the window width or height as the fit
                        // target, and the crop rect is computed from the video size and that
                        // target.
                        userVideoWidth = newLayoutParams.getOffsetX() > 0 ? newLayoutParams.getOffsetX() : userInfo.getPutRect().width();
                        userVideoHeight = newLayoutParams.getOffsetY() > 0 ? newLayoutParams.getOffsetY() : userInfo.getPutRect().height();
                        userInfo.setCropRect(LinkLayoutHelper.getAspectFitRect(userInfo.getVideoWidth(), userInfo.getVideoHeight(), userVideoWidth, userVideoHeight));
                    }
                    if (TextUtils.isEmpty(userInfo.getStreamName())) {
                        MintLog.c(TAG, "streamName is null");
                    } else {
                        // Remote users get or keep a player when they have video or already own
                        // one; the own user never gets one, and a stream name that repeats reuses
                        // its existing player.
                        if (userInfo.getUid() != user.getUid() && (hasUserVideo || playerManagers.get(userInfo.getStreamName()) != null)) {
                            if (playerManagers.get(userInfo.getStreamName()) == null) {
                                addPlayerForUser(userInfo);
                                MintLog.info(TAG, "updateMultiLinkUsers add: " + userInfo.getStreamName());
                            }
                            multiStreamNames.add(userInfo.getStreamName());
                        }
                    }
                }
            }
        }
        // The cloud mix and the local draw are both refreshed from the new users, size and rects.
        updateCloudMix();
        updateDraw();
    }
}
