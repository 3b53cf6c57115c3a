/*
 * Drives a cloud mix for the local broadcaster while linked with other users. updateLinkUsers lays
 * out each user in an output frame. updateCloudMixTask then sends two mix configs to the camera
 * client: a low-latency one without self, whose SEI lists the mixed uids, and a smooth one with
 * self that is pushed for viewers. On task success, the low-latency mix stream is pulled and its
 * decoded frames are fed into the camera video stream. Once SEI from that stream matches the
 * expected uid list, updateDraw puts the background and the self texture on top. onStart registers
 * the pull timeout listener, and onStop removes it and resets everything.
 */
package com.dallevex.live.link.mix;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;

import com.dallevex.link.common.huyawrapper.player.HYMediaDecodePlayerManager;
import com.dallevex.link.common.huyawrapper.player.SeiBean;
import com.dallevex.link.common.huyawrapper.player.TimePullStream;
import com.dallevex.live.link.bean.LinkUser;
import com.dallevex.live.link.linklayout.LinkLayoutHelper;
import com.dallevex.live.link.linklayout.LinkLayoutParams;
import com.dallevex.live.link.linklayout.LinkLayoutParamsConst;
import com.dallevex.mint.client.camera.CameraMediaClient;
import com.dallevex.mint.common.cloudmix.StreamNameMgr;
import com.dallevex.mint.common.cloudmix.TaskStatus;
import com.dallevex.mint.common.cloudmix.bean.BaseMixParam;
import com.dallevex.mint.common.draw.DrawData;
import com.dallevex.mint.common.draw.IDraw;
import com.dallevex.mint.common.draw.SelfTextureDraw;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.sdk.api.HYConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudMixPolicy extends BaseMixPolicy implements TimePullStream.Listener
{
    private static final String TAG = "CloudMixPolicy";

    private String streamName = "";

    /**
     * JSON of the last low-latency mix param sent. A non-null value means a cloud mix task is
     * active; it lets identical updates be skipped and tells reset whether the cloud stream must
     * be cleared.
     */
    private String currentMixKey;

    /**
     * The uid list that incoming SEI must carry before the local draw is switched; it is set for
     * each new mix and cleared once matched.
     */
    private volatile String pendingSeiData;

    /**
     * Latest SEI payload seen in the pulled stream; null before the first one arrives and after
     * reset.
     */
    private volatile String curSeiData;

    private TimePullStream timePullStream = new TimePullStream();

    private List<LinkUser> linkUsers;

    private Point          mixOutputSize;

    private HYMediaDecodePlayerManager player;

    private String playStreamName;

    private MixPolicyListener listener;

    /**
     * Bound to the constructing thread's looper. SEI handling is posted here so that comparison
     * and redraw run on that thread, and stopPlay drops any queued posts.
     */
    private Handler handler2 = new Handler();

    public interface MixPolicyListener
    {
        void onMixChanged();
    }

    public CloudMixPolicy(CameraMediaClient cameraClient, String streamName, LinkUser linkUser)
    {
        this.cameraClient = cameraClient;
        this.linkUser = linkUser;
        this.streamName = streamName;
    }

    public void setMixPolicyListener(MixPolicyListener l)
    {
        listener = l;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        StreamNameMgr.getInstance().reset();
        timePullStream.setListener(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        timePullStream.setListener(null);
        listener = null;
        reset();
    }

    /**
     * Always stops playback and clears the SEI and size state. It touches the camera client and
     * listener only if a mix was active, so repeated resets do no extra work.
     */
    private void reset()
    {
        stopPlay();
        pendingSeiData = null;
        curSeiData = null;
        mixOutputSize = null;
        if (currentMixKey != null) {
            currentMixKey = null;
            cameraClient.modifyCloudStream(linkUser.getStreamName(), null);
            cameraClient.getVideoStream().setDrawData((DrawData) null, (DrawData) null);
            if (listener != null) {
                listener.onMixChanged();
            }
        }
    }

    @Override
    public void updateLinkUsers(List<LinkUser> linkUsers)
    {
        this.linkUsers = linkUsers;
        // Fewer than two users means there is no link, so the mix is torn down.
        if (linkUsers == null || linkUsers.size() <= 1) {
            reset();
        }
        else {
            LinkLayoutParams layoutParams     = LinkLayoutParamsConst.getLayoutParams(linkUser.isLandscape(), linkUsers.size());
            if (layoutParams == null) {
                MintLog.e(TAG, "updateLinkUsers: layoutParams is null");
                return;
            }
            // The output size is computed from the local video's pixel count and the layout's
            // aspect ratio. A null layout or size aborts without touching the current mix.
            Point            outputSize = LinkLayoutHelper.calcOutputSize(linkUser.getVideoWidth() * linkUser.getVideoHeight(), layoutParams.getRatioWidth(), layoutParams.getRatioHeight());
            if (outputSize == null) {
                MintLog.e(TAG, "updateLinkUsers: outputSize is null");
                return;
            }
            this.mixOutputSize = outputSize;
            // List index i is used as the slot index in the layout, so list order decides where
            // each user appears. The rects set here are read by CloudMixConfigHelper and
            // updateDraw.
            for (int i = 0; i < linkUsers.size(); ++i) {
                LinkUser li = linkUsers.get(i);
                li.setLayoutWidth(layoutParams.getLayoutWidth());
                li.setRenderRect(LinkLayoutHelper.toOutputRect(outputSize, layoutParams.getSlotRect(i)));
                li.setCropRect(LinkLayoutHelper.calcCropRect(li.getVideoWidth(), li.getVideoHeight(), layoutParams.getCropRatioWidth(), layoutParams.getCropRatioHeight()));
            }
            updateCloudMixTask();
        }
    }

    /**
     * Null until a mix is active with a known size. The result depends on outputSize from
     * setOutputSize as well as on the mix size.
     */
    public Rect getSelfRect()
    {
        if (mixOutputSize != null && currentMixKey != null) {
            if (linkUser.isLandscape()) {
                return LinkLayoutHelper.getLandscapeSelfRect(mixOutputSize, outputSize);
            }
            else {
                return LinkLayoutHelper.getPortraitSelfRect(mixOutputSize, outputSize);
            }
        }
        else {
            return null;
        }
    }

    /**
     * Returns false only when the config is unchanged or its JSON is null, and true otherwise,
     * including the error cases.
     */
    private boolean updateCloudMixTask()
    {
        BaseMixParam mixParam = CloudMixConfigHelper.createMixParam(linkUser.getUid(), false, mixOutputSize, linkUsers);
        if (mixParam == null) {
            MintLog.e(TAG, "cloud mixParam is null");
            reset();
            return true;
        }
        // A zero size keeps the old mix untouched instead of resetting it.
        if (mixParam.outputWidth <= 0 || mixParam.outputHeight <= 0) {
            MintLog.e(TAG, "outputWidth or outputHeight is 0");
            return true;
        }
        mixParam.outputStreamName = StreamNameMgr.getInstance().getMixStreamName(false, streamName);

        // The serialized param doubles as the change key; an identical string skips the resend.
        String newMixKey = mixParam.toJson();
        if (currentMixKey != null && currentMixKey.equals(newMixKey)) {
            MintLog.d(TAG, "cloud mixParam is not change");
            return false;
        }
        MintLog.i(TAG, "modifyCloudStreamTask 交互流: " + newMixKey);
        this.currentMixKey = newMixKey;
        // Remembers the uid list the low-latency stream will carry, so the local draw switches
        // only when frames with that SEI arrive.
        this.pendingSeiData = mixParam.seiData;
        if (newMixKey != null) {
            Map<String, String> customParams = new HashMap<>();
            customParams.put("low_latency_cloud_mix_key", newMixKey);

            String stream = streamName;
            // If the smooth param cannot be built, the plain stream name is used for forwarding.
            BaseMixParam paramSmooth = CloudMixConfigHelper.createMixParam(linkUser.getUid(), true, mixOutputSize, linkUsers);
            if (paramSmooth != null) {
                stream = StreamNameMgr.getInstance().getMixStreamName(true, streamName);
                paramSmooth.outputStreamName = stream;
                String newMixKeySmooth = paramSmooth.toJson();
                customParams.put("smooth_cloud_mix_key", newMixKeySmooth);
                MintLog.i(TAG, "modifyCloudStreamTask 推观众的混画: " + newMixKeySmooth);
            }

            cameraClient.modifyCloudStream(linkUser.getStreamName(), customParams);
            cameraClient.setParams(linkUser.getStreamName(), "forward_cdn_key", stream,
                    streamName);
            cameraClient.resetParams();
            // Before any SEI has arrived, the draw is applied at once; after that, onSeiDataChange
            // waits for the matching SEI.
            if (curSeiData == null) {
                updateDraw();
            }
            return true;
        }
        else {
            reset();
            return false;
        }
    }

    /**
     * A missing low-latency key stops playback, and a failed status leaves any current playback
     * alone. Success starts playback only when the mix stream name differs from the one playing,
     * so repeated success results do not restart it.
     */
    public void onCloudStreamTaskResult(Map<String, String> mrObj)
    {
        String resData = mrObj.get("low_latency_cloud_mix_key");
        if (TextUtils.isEmpty(resData)) {
            MintLog.e(TAG, "onCloudStreamTaskRes, low_latency_cloud_mix_key is not exist");
            stopPlay();
            return;
        }
        boolean yes = TaskStatus.isSuccess(resData);
        MintLog.i(TAG, "onCloudStreamTaskRes " + " success = " + yes + ",value=" + resData);
        if (yes) {
            String newStream = StreamNameMgr.getInstance().getMixStreamName(false, this.streamName);
            if (playStreamName == null || !playStreamName.equals(newStream)) {
                this.playStreamName = newStream;
                startPlay();
            }
        }
    }

    private void updateDraw()
    {
        if (mixOutputSize == null) {
            MintLog.e(TAG, "updateDraw mixOutputSize is null");
            return;
        }
        int          outputWidth  = mixOutputSize.x;
        int          outputHeight = mixOutputSize.y;
        List<IDraw>  drawList     = new ArrayList<IDraw>();
        Rect         putRect      = new Rect(0, 0, outputWidth, outputHeight);
        Rect         canvasRect   = new Rect(0, 0, outputWidth, outputHeight);
        // The background bitmap holds no-data tiles for all other users. The self texture is drawn
        // over the self render rect using its crop rect, and is skipped when either rect is unset.
        Bitmap       bitmap       = CloudMixConfigHelper.createBackgroundBitmap(linkUser.getUid(), linkUsers, mixOutputSize);
        IDraw        draw         = createDraw(linkUser.getUid(), outputWidth, outputHeight, canvasRect, putRect, bitmap);
        drawList.add(draw);
        if (linkUser.getRenderRect() != null && linkUser.getCropRect() != null) {
            SelfTextureDraw selfDraw = new SelfTextureDraw(outputWidth, outputHeight, linkUser.getRenderRect(), linkUser.getCropRect());
            drawList.add(selfDraw);
        }
        DrawData drawData = new DrawData(outputWidth, outputHeight, drawList);
        cameraClient.getVideoStream().setDrawData(drawData, null);
        MintLog.i(TAG, "updateDraw: selfRectPutRect=" + (linkUser.getRenderRect() == null ? "null" : linkUser.getRenderRect().toShortString()) + ",selfRectCropRect=" + (linkUser.getCropRect() == null ? "null" : linkUser.getCropRect().toShortString())
                + ",mixPutRect" + (linkUser.getRenderRect() == null ? "null" : linkUser.getRenderRect().toShortString()));
        if (listener != null) {
            listener.onMixChanged();
        }
    }


    /**
     * Any existing player is released first, so this also restarts the pull after a timeout; it
     * does nothing until a mix size exists.
     */
    private void startPlay()
    {
        if (mixOutputSize == null) {
            return;
        }
        MintLog.i(TAG, "startPlay=" + playStreamName + ",hardDecode=" + hardDecode);
        if (player != null) {
            releasePlayer();
        }

        HYMediaDecodePlayerManager playerManager = createDecodePlayer(linkUser.getUid(), hardDecode);
        playerManager.startPlayer(mixOutputSize.x, mixOutputSize.y, playStreamName, true, HYConstant.LINK_MIC_TYPE.LINK_MIC_RESERVED, "nf_mix");
        playerManager.setAudioMute(false);
        playerManager.setVoiceVolume(100);

        timePullStream.start();
    }

    private void stopPlay()
    {
        if (player != null) {
            MintLog.i(TAG, "stopPlay");
            // All teardown runs only while a player exists. Clearing playStreamName lets the next
            // successful task result start playback again.
            timePullStream.stop();
            releasePlayer();
            playStreamName = null;
            handler2.removeCallbacksAndMessages(null);
        }
    }

    private HYMediaDecodePlayerManager createDecodePlayer(long uid, boolean hardDecode)
    {
        // Hard decoding takes the video stream's handler once and keeps it in the shared field,
        // and releasePlayer passes that same handler on.
        if (hardDecode && handler == null) {
            handler = cameraClient.getVideoStream().getHandler();
        }
        HYMediaDecodePlayerManager playerManager = new HYMediaDecodePlayerManager();
        playerManager.setEchoEnabled(true);
        playerManager.startDecodePlayer(uid, 0, hardDecode, HYConstant.ClientTypeKey.HY_ANDROID_YY, false, handler);
        playerManager.setDecodeData(this);
        player = playerManager;
        return playerManager;
    }

    private void releasePlayer()
    {
        if (player != null) {
            player.setDecodeData(null);
            player.setStreamDelayListener(null);
            player.releasePlayer(handler);
            player = null;
        }
    }

    /**
     * Restarts the pull when TimePullStream reports a timeout; each decoded frame calls
     * onFrameArrived to keep it fed.
     */
    @Override
    public void onPullTimeout()
    {
        startPlay();
    }

    @Override
    public void onYuvFrame(long uid, int width, int height, int frameSize, int[] syuvarray, int[] eyuvarray, byte[] syuvnum, long date)
    {
        // Each frame first marks the stream as alive for the timeout watcher, then is handed to
        // the camera video stream.
        timePullStream.onFrameArrived();
        cameraClient.getVideoStream().putYuvFrame(uid, width, height, frameSize, syuvarray, eyuvarray, syuvnum, "");
    }

    @Override
    public void onTextureFrame(long uid, int width, int height, int frameSize, int format, int rotation, long date)
    {
        timePullStream.onFrameArrived();
        cameraClient.getVideoStream().putTextureFrame(uid, width, height, frameSize, format, rotation, "");
    }

    @Override
    public void onSeiData(List<SeiBean> localSceneBeans)
    {
        if (localSceneBeans != null && localSceneBeans.size() > 0) {
            for (final SeiBean sei : localSceneBeans) {
                // Only SEI with this type and uuid is treated as the mix uid list; the comparison
                // and redraw are posted to handler2.
                if (sei.type == 5 && "HUYA:00000301".equals(sei.uuid)) {
                    handler2.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only a changed payload triggers a match check, so SEI that repeats
                            // in every frame is ignored.
                            if (curSeiData == null || !curSeiData.equals(sei.data)) {
                                curSeiData = sei.data;
                                onSeiDataChange();
                            }
                        }
                    });

                }
            }
        }
    }

    private void onSeiDataChange()
    {
        MintLog.i(TAG, "onSeiDataChange pendingSeiData=" + pendingSeiData + ",curSeiData=" + curSeiData);
        // When the SEI equals the uid list sent with the latest config, the local draw is
        // switched. Pending is then cleared so later SEI does not redraw again.
        if (hasPendingSeiMatch()) {
            pendingSeiData = null;
            updateDraw();
        }
    }

    /**
     * False when nothing is pending; otherwise an exact string match, so a pending "11#22#"
     * matches only SEI data "11#22#".
     */
    private boolean hasPendingSeiMatch()
    {
        if (pendingSeiData != null) {
            return pendingSeiData.equals(curSeiData);
        }
        return false;
    }
}
