/*
 * Runs a cloud-side mix for a multi-user link session. updateMixUsers lays out each user's put and
 * crop rectangles and computes the output size, then sends mix parameters to the media client as
 * config, optionally with a second mix for a forwarded CDN stream. When onCloudStreamTaskRes
 * reports success, the resulting stream is pulled through a decode player and its frames are
 * forwarded to the media client. A TimePullStream watchdog restarts playback through onPullStream.
 * SEI content in that stream is compared with the layout SEI that was requested, and on a match
 * the local draw list is rebuilt and the listener is told; stateLock and mixRunning gate this
 * matching.
 */
package com.dallevex.link.mix;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.common.player.HYMediaDecodePlayerManager;
import com.dallevex.link.common.player.SeiBean;
import com.dallevex.link.common.player.TimePullStream;
import com.dallevex.link.common.session.report.LinkSdkStatisticsCore;
import com.dallevex.link.linklayout.LinkLayoutHelper;
import com.dallevex.link.linklayout.LinkLayoutParams;
import com.dallevex.link.linklayout.LinkLayoutParamsConst;
import com.dallevex.link.media.IMediaClient;
import com.dallevex.mint.common.cloudmix.StreamNameMgr;
import com.dallevex.mint.common.cloudmix.TaskStatus;
import com.dallevex.mint.common.cloudmix.bean.BaseMixParam;
import com.dallevex.mint.common.draw.DrawData;
import com.dallevex.mint.common.draw.IDraw;
import com.dallevex.mint.common.draw.SelfTextureDraw;
import com.dallevex.mint.common.draw.link.LinkHardDraw;
import com.dallevex.mint.common.draw.link.LinkSoftDraw;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.sdk.api.HYConstant;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 云转码混流策略
 */
public class CloudMixPolicy extends BaseMixPolicy implements TimePullStream.Listener {

    private static final String TAG = "CloudMixPolicy";

    /**
     * 云混流参数
     */
    private volatile String lastCloudMixParam;
    /**
     * 是否已下发云混流任务配置
     */
    private boolean cloudTaskActive;
    /**
     * 已请求的云混流对应的SEI数据
     */
    private volatile String pendingSeiData;
    /**
     * Latest SEI content seen in the pulled stream with the expected tag; stopPlay resets it to
     * null, so the next SEI with that tag counts as a change.
     */
    private volatile String curSeiData;
    /**
     * 当前正在拉流渲染的流名
     */
    private String playStreamName;
    /**
     * At most one player exists at a time, because startPlay releases any previous one before
     * createDecodePlayer stores the new one here.
     */
    private HYMediaDecodePlayerManager decodePlayer;
    /**
     * Watchdog for the pulled stream. Its listener is set in clearStreamNames and removed in
     * startMix. Every frame from either data callback resets it, and when it fires, onPullStream
     * restarts playback.
     */
    private TimePullStream timePullStream = new TimePullStream();
    /**
     * 混流是否在运行
     */
    private volatile boolean mixRunning;
    /**
     * Guards mixRunning together with the SEI match and draw update in onSeiDataChange, so
     * startMix cannot disable the mix halfway through a draw update.
     */
    private final Object stateLock = new Object();

    /**
     * Only passes arguments to the base class; no mix work starts until clearStreamNames and
     * updateMixUsers are called.
     */
    public CloudMixPolicy(IMediaClient mediaClient, String sessionId, boolean mixEnabled,
                          LinkUser user, String streamName, boolean audioOnly, String roomName, boolean hardDecode) {
        super(mediaClient, sessionId, mixEnabled, user, streamName, audioOnly, roomName, hardDecode);
    }


    /**
     * SEI数据变化时，若与请求的云混流一致则更新合图；需要确保在该方法里面同步
     */
    private void onSeiDataChange() {
        MintLog.info(TAG, "onSeiDataChange pendingSeiData=" + pendingSeiData + ",curSeiData=" + curSeiData);
        synchronized (stateLock) {
            // Once startMix has cleared mixRunning, late SEI callbacks from a player that is still
            // decoding are ignored.
            if (!mixRunning) {
                MintLog.info(TAG, "onSeiDataChange mix not Running");
                return;
            }

            if (isSeiDataMatched()) {
                // Clearing the pending value means later SEI changes cannot match again until
                // modifyCloudStreamTask sends a new request. The draw is therefore rebuilt at most
                // once per request.
                pendingSeiData = null;

                //SEI实际数据与云混流请求一致，只执行一次
                updateDraw();
                MixPolicyListener mixListener = listener;
                String mixStreamName = curSeiData;
                if (mixListener != null) {
                    //通知上层正在合图的SEI数据
                    String cdnUrl = mixListener.getMixStreamUrl(curSeiData);
                    if (cdnUrl != null && cdnUrl.length() > 0) {
                        mixStreamName = cdnUrl;
                    }
                }
                LinkSdkStatisticsCore.getInstance().onStreamSuccess(mixStreamName, playStreamName);
            }
        }
    }

    private void startPlay() {
        // size must be set (by updateMixUsers) before playback can start; otherwise
        // nothing is played.
        Point outputSize = this.size;
        if (outputSize == null) {
            MintLog.error(TAG, "startPlay size is null");
            return;
        }
        MintLog.info(TAG, "startPlay=" + this.playStreamName + ",hardDecode=" + hardDecode);

        // Releasing first keeps a single decoder feeding the media client when the watchdog or a
        // new stream name restarts playback.
        if (decodePlayer != null) {
            releaseDecodePlayer();
        }

        // Decoded frames come back to this policy through onVideoData and onFrameLoss, because
        // createDecodePlayer registers it with setDecodeData.
        HYMediaDecodePlayerManager player = createDecodePlayer(this.user.getUid(), hardDecode);
        // The decode size is the mix output size computed in updateMixUsers, and the stream name
        // is the one chosen in onCloudStreamTaskRes.
        player.start(outputSize.x, outputSize.y,
                this.playStreamName,
                true, HYConstant.LINK_MIC_TYPE.LINK_MIC_RESERVED, "nf_mix");
        player.setAudioMute(false);
        player.setVoiceVolume(100);
        //监听超时时长
        timePullStream.start();
    }

    /**
     * Teardown order: playback first, which also clears SEI state and the last sent parameters;
     * then the cloud config is withdrawn; then the drawing is cleared.
     */
    private void stopMix() {
        MintLog.info(TAG, "stopMix ");
        this.stopPlay();

        // The flag ensures the null config is sent only once per task that was actually
        // configured.
        if (cloudTaskActive) {
            cloudTaskActive = false;
            mediaClient.setConfig(user.getStreamName(), null);
        }

        // Nulling size makes a second stopMix skip clearing the drawing and notifying the
        // listener.
        if (this.size != null) {
            this.size = null;
            mediaClient.updateDrawData(null, null);
            mediaClient.clearData();
            if (listener != null) {
                listener.onMixRectChanged(null);
            }
        }
    }

    /**
     * Even with no player, SEI state and lastCloudMixParam are cleared. The next
     * modifyCloudStreamTask then resends parameters even if they are unchanged, and
     * onCloudStreamTaskRes ignores results until it does.
     */
    private void stopPlay() {
        if (decodePlayer != null) {
            MintLog.info(TAG, "stopPlay");
            timePullStream.stop();
            releaseDecodePlayer();
            // Clearing the name makes the next successful task result start a new player even if
            // the stream name is the same.
            this.playStreamName = null;
        }

        this.curSeiData = null;
        this.pendingSeiData = null;

        lastCloudMixParam = null;
    }

    /**
     * The bottom layer is a full-frame placeholder bitmap built from the user list, and the local
     * camera texture is placed at the local user's put rect. The result replaces the media
     * client's draw data.
     */
    private void updateDraw() {
        Point outputSize = this.size;
        if (outputSize == null) {
            MintLog.error(TAG, "updateDraw size is null");
            return;
        }

        int outputWidth = outputSize.x;
        int outputHeight = outputSize.y;

        List<IDraw> drawList = new CopyOnWriteArrayList<>();
        Rect putRect = new Rect(0, 0, outputWidth, outputHeight);
        // A normalized crop of 0,0 to 1,1 uses the whole bitmap.
        RectF cropRect = new RectF(0, 0, 1, 1);
        Bitmap bitmap = CloudMixConfigHelper.createNoDataBitmap(user.getUid(), users, outputSize, paused, this.roomName);
        IDraw bmpSoftDraw = createDraw(user.getUid(), outputWidth, outputHeight, putRect, cropRect, bitmap);
        drawList.add(bmpSoftDraw);

        // The local texture is drawn only after updateMixUsers has set both its put and crop
        // rects.
        if (user.getPutRect() != null && user.getCropRect() != null) {
            SelfTextureDraw tvDraw = new SelfTextureDraw(outputWidth, outputHeight,
                    user.getPutRect(), CloudMixConfigHelper.normalizeRect(user.getCropRect(),
                    user.getVideoWidth(), user.getVideoHeight()));
            //本地画面接近全屏时作为底层，其他用户画面绘制在上层
            if (user.getPutRect().width() > outputWidth * 0.9f) {
                // Example: with an output 720 wide the threshold is 648. A 700-wide local rect
                // goes to index 0 under the bitmap, and the bitmap draw is given the other users'
                // put rects.
                drawList.add(0, tvDraw);

                if (bmpSoftDraw instanceof LinkSoftDraw) {
                    ((LinkSoftDraw) bmpSoftDraw).setDrawList(CloudMixConfigHelper.getPutRects(users, user.getUid()));
                }
                if (bmpSoftDraw instanceof LinkHardDraw) {
                    ((LinkHardDraw) bmpSoftDraw).setDrawList(CloudMixConfigHelper.getPutRects(users, user.getUid()));
                }
            } else {
                // Otherwise the local texture is drawn on top of the placeholder bitmap.
                drawList.add(tvDraw);
            }
        }

        DrawData drawData = new DrawData(outputWidth, outputHeight, drawList);
        mediaClient.updateDrawData(drawData, null);
        MintLog.info(TAG, "updateDraw:"
                + " outputWidth=" + outputWidth
                + ",outputHeight" + outputHeight
                + ",selfRectPutRect=" + (user.getPutRect() == null ? "null" : user.getPutRect().toShortString())
                + ",selfRectCropRect=" + (user.getCropRect() == null ? "null" : user.getCropRect().toShortString())
                + ",drawSize=" + drawList.size()
        );

        // The listener receives the layout rect from getLayoutRect after each rebuild.
        if (listener != null) {
            listener.onMixRectChanged(getLayoutRect());
        }
    }

    /**
     * Detaches this policy as data and delay receiver before stopping, then drops the reference so
     * createDecodePlayer starts fresh.
     */
    private void releaseDecodePlayer() {
        if (this.decodePlayer != null) {
            decodePlayer.setDecodeData(null);
            decodePlayer.setStreamDelayListener(null);
            decodePlayer.stop(handler);
            decodePlayer = null;
        }
    }

    private HYMediaDecodePlayerManager createDecodePlayer(long uInfo, boolean hardEnable) {
        // For hard decode, the handler is fetched from the media client once and kept. Soft decode
        // passes whatever handler is already stored, which may be null.
        if (hardEnable && this.handler == null) {
            this.handler = mediaClient.getHandler();
        }
        HYMediaDecodePlayerManager player = new HYMediaDecodePlayerManager();
        player.setLowDelayMode(true);
        player.prepare(uInfo, 0, hardEnable,
                HYConstant.ClientTypeKey.HY_ANDROID_YY, false, handler);
        player.setDecodeData(this);

        this.decodePlayer = player;
        return decodePlayer;
    }

    private boolean isSeiDataMatched() {
        // A null pending value never matches, so SEI arriving with no outstanding request does
        // nothing.
        return (pendingSeiData != null && pendingSeiData.equals(curSeiData));
    }

    /**
     * 下发云混流任务配置
     *
     * @param sendStart true：更新交互流的云混流参数，false：停止拉流
     */
    private void modifyCloudStreamTask(boolean sendStart) {
        // config stays null unless at least one parameter set is produced, and a null config sends
        // nothing to the media client.
        Map<String, String> config = null;
        if (sendStart) {
            BaseMixParam originMixParam = CloudMixConfigHelper.createMixParam(
                    user.getUid(), false, paused, size, users,
                    streamName, debugMode, roomName, listener);
            // Returning here also skips the smooth CDN mix and setConfig, so neither task is
            // updated.
            if (originMixParam == null) {
                MintLog.error(TAG, "cloud mixParam is null");
                return;
            }

            if (originMixParam.width <= 0 || originMixParam.height <= 0) {
                MintLog.error(TAG, "outputWidth or outputHeight is 0");
                return;
            }

            // The low-latency stream name is rebuilt from sessionId with the false flag;
            // onCloudStreamTaskRes builds the same name for playback.
            originMixParam.streamName = StreamNameMgr.getInstance().buildStreamName(false, this.sessionId);
            String cloudMixParam = originMixParam.toJsonString();
            // Identical JSON is not resent, and pendingSeiData keeps its earlier value.
            if (lastCloudMixParam != null && lastCloudMixParam.equals(cloudMixParam)) {
                MintLog.warn(TAG, "cloud mixParam is not change");
                return;
            }
            lastCloudMixParam = cloudMixParam;

            // The expected layout SEI is recorded before the config is sent, so SEI that arrives
            // once the cloud applies the layout can be matched.
            this.pendingSeiData = originMixParam.layoutSei;
            if (cloudMixParam != null) {
                config = new HashMap<>();
                config.put("low_latency_cloud_mix_key", cloudMixParam);
            }
            MintLog.info(TAG, "modifyCloudStreamTask 交互流: " + cloudMixParam);
        } else {
            //转单流前释放拉流
            stopPlay();
        }

        // The forward name defaults to sessionId and is replaced only when the smooth mix
        // parameters are built.
        String streamName = this.sessionId;
        // The smooth mix is built with its flag set to true and this policy's own stream name. It
        // is added even when sendStart is false, so only the low-latency task is dropped.
        if (mixEnabled) {
            //准备第二条cdn
            BaseMixParam mixParam = CloudMixConfigHelper.createMixParam(
                    user.getUid(), true, paused, size, users,
                    this.streamName, debugMode, roomName, listener);
            if (mixParam != null) {
                streamName = StreamNameMgr.getInstance().buildStreamName(true, this.sessionId);
                mixParam.streamName = streamName;
                String smoothParam = mixParam.toJsonString();
                if (smoothParam != null) {
                    if (config == null) {
                        config = new HashMap<>();
                    }
                    config.put("smooth_cloud_mix_key", smoothParam);
                }
                MintLog.info(TAG, "modifyCloudStreamTask 推观众的混画: " + smoothParam);
            }
        }

        if (config != null) {
            // Marking the task active lets stopMix withdraw it later; prepare runs after the new
            // config is set.
            cloudTaskActive = true;
            mediaClient.setConfig(user.getStreamName(), config);
            if (mixEnabled) {
                // If the smooth parameters were null, the forward target announced here is the
                // plain sessionId.
                mediaClient.onStreamInfo(user.getStreamName(), "forward_cdn_key", streamName, this.sessionId);
            }
            mediaClient.prepare();
        }
    }

    /*** 时间监听回调 ***/
    @Override
    public void onPullStream() {
        // Fired by the watchdog when frames stop; startPlay rebuilds the player with the current
        // stream name and size.
        startPlay();
    }

    /*** 云转主流数据回调 ***/
    @Override
    public void onVideoData(long uid, int format, int width, int height, int[] stride,
                            int[] offset, byte[] buffer, long timestamp) {
        //处于连麦中，无法保证一直有音视频数据，因此内部需要做好定时检查
        timePullStream.onVideoDataReceived();

        // Soft-decoded frames are passed straight to the media client with an empty final
        // argument.
        mediaClient.onSoftData(uid, format, width, height, stride, offset, buffer, "");
    }

    @Override
    public void onFrameLoss(long uid, int format, int width, int height, int lineSize, int sliceHeight, long timestamp) {
        // The hard-decode path resets the watchdog in the same way as the soft path.
        timePullStream.onVideoDataReceived();

        mediaClient.onHardData(uid, format, width, height, lineSize, sliceHeight, "");
    }

    /**
     * 云转码之后的SEI也支持
     */
    @Override
    public void onSeiData(List<SeiBean> seiDatas) {
        // Only entries with type 5, this exact tag and content that differs from curSeiData count.
        // Repeated content is ignored, so onSeiDataChange runs once per new value.
        if (seiDatas != null && seiDatas.size() > 0) {
            for (SeiBean seiBean : seiDatas) {
                if (seiBean.type == 5 && "HUYA:00000301".equals(seiBean.tag)
                        && (curSeiData == null || !curSeiData.equals(seiBean.content))) {
                    curSeiData = seiBean.content;
                    onSeiDataChange();
                }
            }
        }
    }

    @Override
    public int getUserIndex(long uid) {
        if (users != null && users.size() > 0) {
            for (int i = 0; i < users.size(); i++) {
                if (users.get(i).getUid() == uid) {
                    return users.get(i).getVolume();
                }
            }
        }
        return 0;
    }

    @Override
    public void onMixAudioVolume(Map<Long, Integer> audioVolumeMap) {
        if (listener != null) {
            Iterator<Map.Entry<Long, Integer>> iterator = audioVolumeMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Long, Integer> entry = iterator.next();
                listener.onAudioRenderVolume(entry.getKey(), entry.getValue());
            }
        }
    }


    @Override
    public boolean setUserVisible(long uid, int visibility) {
        boolean success = false;
        if (users != null && users.size() >= 2) {
            for (LinkUser linkUser : users) {
                if (linkUser.getUid() == uid) {
                    //用volume标识是否可见
                    linkUser.setVolume(visibility);
                    success = true;
                    break;
                }
            }
        }

        MintLog.info(TAG, "setUserVolume: uid=" + uid + ",volume=" + visibility + ",success=" + success);
        if (success) {
            modifyCloudStreamTask(true);
        }

        return success;
    }

    @Override
    public void clearStreamNames() {
        super.clearStreamNames();
        timePullStream.setListener(this);

        synchronized (stateLock) {
            mixRunning = true;
        }
    }

    @Override
    public void startMix() {
        // SEI handling is disabled under the lock before teardown. The listener is nulled last so
        // stopMix can still send onMixRectChanged(null).
        synchronized (stateLock) {
            mixRunning = false;
        }
        timePullStream.setListener(null);
        stopMix();

        listener = null;
    }

    @Override
    public void updateMixUsers(List<LinkUser> linkUsers, boolean sizeChanged) {
        // Computed before users is replaced; true only on the first non-null user list.
        boolean first = (this.users == null && linkUsers != null);
        // True for two or more users.
        boolean all = (linkUsers != null && linkUsers.size() > 1);
        int oldSize = 0;
        if (this.users != null) {
            oldSize = this.users.size();
        }
        this.users = linkUsers;

        // A null list stops the mix.
        if (linkUsers == null) {
            stopMix();
            return;
        }

        // A single user stops the mix unless audioOnly is set. In that case the code continues and
        // modifyCloudStreamTask(false) stops playback but may still send the smooth mix.
        if (!all && !audioOnly) {
            stopMix();
            return;
        }

        boolean phoneToPc = false;
        //如果不是横屏且在两路的情况下，才可能是变形处理
        if (!user.isLangScape() && users.size() == 2) {
            for (LinkUser linkUser : users) {
                if (linkUser.getUid() == user.getUid()) {
                    continue;
                }

                if (!linkUser.isLangScape()) {
                    phoneToPc = true;
                    break;
                }
            }
        }
        //先尝试拿到自定义的布局，没有再加载默认布局
        LinkLayoutParams layoutParam = listener.getLayoutParams(linkUsers, user.isLangScape());
        paused = layoutParam != null;
        if (layoutParam == null) {
            // The preset is chosen by local orientation, phoneToPc and the user count.
            layoutParam = LinkLayoutParamsConst.getPreset(
                    user.isLangScape(), phoneToPc, linkUsers.size());
        }

        if (layoutParam == null) {
            MintLog.error(TAG, "updateLinkUsers: layoutParams is null");
            return;
        }
        this.layoutParams = layoutParam;

        // The output size is derived from the local video's pixel count and the layout's aspect
        // ratio.
        Point mixSize = LinkLayoutHelper.getAlignedSize(
                user.getVideoWidth() * user.getVideoHeight(),
                layoutParam.getAspectWidth(), layoutParam.getAspectHeight()
        );
        if (mixSize == null) {
            MintLog.error(TAG, "updateLinkUsers: outputSize is null");
            return;
        }

        // startPlay, updateDraw and modifyCloudStreamTask all depend on this size being set.
        this.size = mixSize;

        //更新布局信息
        for (int i = 0; i < linkUsers.size(); i++) {
            LinkUser user = linkUsers.get(i);

            user.setAspectRatioType(layoutParam.getMode());
            // Sparse layouts index slots by each user's render position, and other layouts by list
            // order. A missing slot falls back to the full frame.
            RectF rectF = layoutParam.getRect(layoutParam.isSparse() ? user.getRenderPos() : i);
            if (rectF == null) {
                MintLog.error(TAG, "layoutParams.getPutRect is null uid=" + user.getUid());
                rectF = new RectF(0, 0, 1, 1);
            }
            Rect putRect = LinkLayoutHelper.toPixelRect(mixSize, rectF);
            user.setPutRect(putRect);

            // A positive layout offset overrides the crop box size, otherwise the put rect size is
            // used; the crop is then an aspect fit of the user's video into that box.
            int cropWidth = layoutParam.getOffsetX();
            if (cropWidth <= 0) {
                cropWidth = user.getPutRect().width();
            }
            int cropHeight = layoutParam.getOffsetY();
            if (cropHeight <= 0) {
                cropHeight = user.getPutRect().height();
            }
            user.setCropRect(LinkLayoutHelper.getAspectFitRect(user.getVideoWidth(), user.getVideoHeight(),
                    cropWidth, cropHeight));
        }

        // With fewer than two users this takes the stop path, which releases playback.
        modifyCloudStreamTask(all);

        //人数第一次变化或者大小变化，需要告知上层合图大小
        if (first || sizeChanged) {
            updateDraw();
        }
    }

    public void onCloudStreamTaskRes(Map<String, String> mixResult) {
        // A result without the low-latency key stops playback.
        String downStream = mixResult.get("low_latency_cloud_mix_key");
        if (TextUtils.isEmpty(downStream)) {
            MintLog.error(TAG, "onCloudStreamTaskRes, low_latency_cloud_mix_key is not exist");
            stopPlay();
            return;
        }

        // Results that arrive after stopPlay, or before any parameters were sent, are ignored.
        if (lastCloudMixParam == null) {
            return;
        }

        boolean success = TaskStatus.isTaskSuccess(downStream);
        MintLog.info(TAG, "onCloudStreamTaskRes  success = " + success + ",value=" + downStream);

        if (success) {
            String streamName = StreamNameMgr.getInstance().buildStreamName(false, sessionId);
            // A player is started only when the stream name changes, so a repeated success for the
            // same stream does not restart it.
            if (playStreamName == null || !playStreamName.equals(streamName)) {
                playStreamName = streamName;

                //播放流名变化，需要重新拉流
                startPlay();
            }
        } else {
            // A failure is only reported, and any current playback continues.
            LinkSdkStatisticsCore.getInstance().reportCloudTaskFailure();
        }
    }
}
