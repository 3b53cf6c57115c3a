/*
 * Pairs one RenderAgent with one VideoStream and a VideoUri, and asks the agent to link the stream
 * only once both are present. Replacing either side with a different one first unlinks the current
 * pair, so the agent is not left linked to the old stream. The connected flag is also passed to
 * the agent's decoder-used setting. Two listeners let the owner hear about video state changes and
 * about the channel leaving the pool.
 */
package com.dallevex.sdk.live.video.deprecate.media.proxy;

import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.deprecate.api.MediaState;
import com.dallevex.sdk.live.video.deprecate.api.VideoUri;
import com.dallevex.sdk.live.video.deprecate.media.model.VideoStream;

public class RenderChannel {
    private static String TAG = "[KWMediaModule]Render";
    protected RenderAgent mRenderAgent;
    public VideoStream mVideoStream;
    protected VideoUri mVideoUri;
    private boolean mConnected = false;

    private IRenderChannelUnusedListener mUnusedListener;
    private IRenderChannelListener mListener;

    public long getIdByVideoUri() {
        if (mVideoUri == null) {
            return 0;
        }
        return mVideoUri.getId();
    }

    public RenderAgent getRenderAgent() {
        return mRenderAgent;
    }

    public long getStreamIdFromStream() {
        if (mVideoStream == null) {
            return 0;
        }
        return mVideoStream.getStreamId();
    }

    public long getUidFromStream() {
        if (mVideoStream == null) {
            return 0;
        }
        return mVideoStream.getUid();
    }

    public VideoStream getVideoStream() {
        return mVideoStream;
    }

    /**
     * True only when the URI's uid is 0 (a placeholder URI) and its sub-channel id equals subid;
     * with no URI, or a URI that has a real uid, the result is false.
     */
    public boolean hasSameSubidInInvalidUri(long subid) {
        if (mVideoUri != null && mVideoUri.getUid() == 0) {
            YCLog.info(TAG, "stream subid = %d, uri suid = %d", subid, mVideoUri.getSubId());
            if (subid != mVideoUri.getSubId()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public boolean hasSameSubidInStream(long subid) {
        if (mVideoStream == null) {
            return false;
        }
        if (subid == mVideoStream.getSubId()) {
            return true;
        }
        return false;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public boolean isLinked() {
        if (mRenderAgent != null) {
            return mRenderAgent.isLinked();
        }
        return false;
    }

    /**
     * Agents without a render are ignored. Linking the same agent again skips the unlink and calls
     * link once more.
     */
    public synchronized void linkRenderAgent(RenderAgent renderAgent) {
        YCLog.info(TAG, "linkRenderAgent:" + renderAgent + " this:" + this);
        if (renderAgent == null || renderAgent.getRender() == null) {
            return;
        }
        if (mRenderAgent != null && mRenderAgent != renderAgent) {
            unlinkRenderAgent();
        }
        mRenderAgent = renderAgent;
        link();
    }

    public synchronized void linkVideoStream(VideoStream videoStream) {
        YCLog.info(TAG, "linkVideoStream:" + videoStream + " this:" + this);
        // Replacement is judged by getId, so a stream with the same id takes the old one's place
        // without an unlink.
        if (mVideoStream != null && mVideoStream.getId() != videoStream.getId()) {
            unlinkVideoStream();
        }
        mVideoStream = videoStream;
        link();
    }

    /**
     * The flag is passed on to the agent's setDecoderUsed as well; the channel's own copy is what
     * RenderChannelPool.removeRenderChannel checks before removing.
     */
    public void setConnected(boolean connected) {
        YCLog.info(TAG, "setConnected " + connected);
        if (mRenderAgent != null) {
            mRenderAgent.setDecoderUsed(connected);
        }
        mConnected = connected;
    }

    public void setRenderChannelListener(IRenderChannelListener listener) {
        mListener = listener;
    }

    /**
     * The pool calls this after the channel has left its map; with no listener set nothing
     * happens.
     */
    public void setRenderChannelUnused() {
        if (mUnusedListener != null) {
            mUnusedListener.onRenderChannelUnused();
        }
    }

    public void setRenderChannelUnusedListener(IRenderChannelUnusedListener listener) {
        mUnusedListener = listener;
    }

    public void setVideoState(MediaState.VideoState state) {
        if (mListener != null) {
            mListener.onVideoStateChange(state);
        }
    }

    public void setVideoUri(VideoUri uri) {
        mVideoUri = uri;
    }

    /**
     * unlink runs before the field is cleared because it needs both the agent and the stream.
     */
    public synchronized void unlinkRenderAgent() {
        YCLog.info(TAG, "unlinkRenderAgent");
        if (mRenderAgent != null) {
            unlink();
            mRenderAgent = null;
        }
    }

    public synchronized void unlinkVideoStream() {
        YCLog.info(TAG, "unlinkVideoStream");
        if (mVideoStream != null) {
            unlink();
            mVideoStream = null;
        }
    }

    /**
     * Does nothing until both sides are set, so linkRenderAgent and linkVideoStream can be called
     * in either order.
     */
    private void link() {
        YCLog.info(TAG, "link renderAgent is " + mRenderAgent + ",videoStream is " + mVideoStream);
        if (mRenderAgent != null && mVideoStream != null) {
            mRenderAgent.link(mVideoStream);
        }
    }

    private void unlink() {
        YCLog.info(TAG, "unlink renderAgent is " + mRenderAgent + ",videoStream is " + mVideoStream);
        if (mRenderAgent != null && mVideoStream != null) {
            mRenderAgent.unlink(mVideoStream);
        }
    }

    /**
     * resetUid recomputes the URI id from the unchanged sub-channel id, so the id stays the same
     * while the uid stops being 0.
     */
    public void validedUri(long uid) {
        if (mVideoUri != null) {
            mVideoUri.resetUid(uid);
        }
    }

    public interface IRenderChannelListener {
        public void onVideoStateChange(MediaState.VideoState videoState);
    }

    public interface IRenderChannelUnusedListener {
        public void onRenderChannelUnused();
    }
}
