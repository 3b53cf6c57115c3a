/*
 * Abstract base for the mix policies, holding the session, local user, stream name, media client
 * and layout state that subclasses share, while subclasses supply the mixing itself through
 * startMix, updateMixUsers, getUserIndex and setUserVisible. It also serves as the decoder
 * callback sink: onPlayEvent is the only callback with a body, and it forwards to the listener,
 * while the others do nothing unless overridden. getLayoutRect derives a rectangle from size and
 * canvasSize, and createDraw builds a hardware or software draw object depending on hardDecode.
 */
package com.dallevex.link.mix;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;

import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.common.player.IHYDecodeData;
import com.dallevex.link.common.player.SeiBean;
import com.dallevex.link.linklayout.LinkLayoutHelper;
import com.dallevex.link.linklayout.LinkLayoutParams;
import com.dallevex.link.media.IMediaClient;
import com.dallevex.mint.common.cloudmix.StreamNameMgr;
import com.dallevex.mint.common.draw.IDraw;
import com.dallevex.mint.common.draw.link.LinkHardDraw;
import com.dallevex.mint.common.draw.link.LinkSoftDraw;
import com.dallevex.sdk.api.HYConstant;

import java.util.List;
import java.util.Map;

public abstract class BaseMixPolicy implements IHYDecodeData {
    protected String sessionId;
    protected LinkUser user;
    protected List<LinkUser> users;
    protected String streamName;
    protected IMediaClient mediaClient;
    protected boolean mixEnabled;
    protected MixPolicyListener listener;
    protected LinkLayoutParams layoutParams;
    protected boolean debugMode;
    /**
     * When this stays null, getLayoutRect returns null instead of a rectangle.
     */
    protected Point size;
    /**
     * Created once and changed in place by setCanvasSize, so anyone holding this Point sees later
     * sizes; it starts at (0, 0).
     */
    protected Point canvasSize = new Point();
    protected boolean hardDecode;
    protected Handler handler;
    protected String roomName;
    protected boolean paused;
    protected boolean audioOnly;

    /**
     * Only the arguments are stored here; size, layoutParams, hardDecode, handler, users and
     * listener keep their defaults until something assigns them.
     */
    public BaseMixPolicy(IMediaClient mediaClient,
                         String sessionId,
                         boolean mixEnabled,
                         LinkUser user,
                         String streamName,
                         boolean debugMode,
                         String roomName,
                         boolean audioOnly) {
        this.mediaClient = mediaClient;
        this.user = user;
        this.streamName = streamName;
        this.sessionId = sessionId;
        this.mixEnabled = mixEnabled;
        this.roomName = roomName;
        this.audioOnly = audioOnly;
        this.debugMode = debugMode;
    }

    public abstract void startMix();

    public abstract void updateMixUsers(List<LinkUser> list, boolean paused);

    public abstract int getUserIndex(long uid);

    public abstract boolean setUserVisible(long uid, int visible);

    public LinkLayoutParams getLayoutParams() {
        return layoutParams;
    }

    /**
     * Landscape users get the layout rectangle and all others the preview rectangle, both computed
     * by LinkLayoutHelper from the same size and canvasSize.
     */
    public Rect getLayoutRect() {
        if (size == null) {
            return null;
        }
        if (user.isLangScape()) {
            return LinkLayoutHelper.getLayoutRect(size, canvasSize);
        } else {
            return LinkLayoutHelper.getPreviewRect(size, canvasSize);
        }
    }

    /**
     * The bitmap is handed to whichever concrete draw is built, so both branches produce an IDraw
     * that already carries it.
     */
    protected IDraw createDraw(long uid, int index, int count, Rect initRect, RectF rectF, Bitmap bitmap) {
        IDraw draw;
        if (hardDecode) {
            draw = new LinkHardDraw(uid, index, count, initRect, rectF);
            ((LinkHardDraw) draw).setBitmap(bitmap);
        } else {
            draw = new LinkSoftDraw(uid, index, count, initRect, rectF);
            ((LinkSoftDraw) draw).setBitmap(bitmap);
        }
        return draw;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setListener(MixPolicyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSeiData(List<SeiBean> list) {

    }

    @Override
    public void onPlayEvent(long uid, HYConstant.LivePlayerPlayEventType event) {
        if (listener != null) {
            listener.onPlayEvent(uid, event);
        }
    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onAudioData(long uid, int length, int channels, int format, byte[] buffer) {

    }

    public void setCanvasSize(int w, int h) {
        canvasSize.set(w, h);
    }

    @Override
    public void onVideoSizeChanged(long uid, int status) {

    }

    @Override
    public void onMixAudioVolume(Map<Long, Integer> map) {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onStopped() {

    }

    /**
     * Only resets the base time kept by the shared StreamNameMgr singleton; it touches no field of
     * this policy.
     */
    public void clearStreamNames() {
        StreamNameMgr.getInstance().resetBaseTime();
    }
}
