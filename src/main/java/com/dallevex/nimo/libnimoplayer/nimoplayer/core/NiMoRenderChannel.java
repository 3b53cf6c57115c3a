/*
 * Pairs at most one stream with at most one render agent, attaching the stream whenever both are
 * present after either side is linked. Replacing either side first detaches the current pair, and
 * the link and unlink methods synchronize on the channel. mConnected records the last setConnected
 * value, which is also pushed to the agent held at that time.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoVideoUri;

public class NiMoRenderChannel {

    protected NiMoBaseRenderAgent mRenderAgent;
    protected NiMoStream mStream;
    protected NiMoVideoUri mVideoUri;

    private boolean mConnected = false;
    private boolean mLinked = false;

    /**
     * Marks the channel as linked only when both ends exist; otherwise attaching waits for the
     * missing side.
     */
    private void attachStreamToAgent() {
        NiMoLogManager.logInfo("NiMoRenderChannel", "renderAgent is " + this.mRenderAgent + ",videoStream is " + this.mStream);
        if (this.mRenderAgent != null && this.mStream != null) {
            this.mRenderAgent.attachStream(this.mStream);
            this.mLinked = true;
        }
    }

    private void detachStreamFromAgent() {
        if (this.mRenderAgent != null && this.mStream != null) {
            this.mRenderAgent.detachStream(this.mStream);
            this.mLinked = false;
        }
    }

    /**
     * url must not be null. Returns false when no stream is held.
     */
    public boolean matchesUrl(String url) {
        if (this.mStream == null) {
            return false;
        }
        NiMoLogManager.logDebugFormat("NiMoRenderChannel", "Current url:%s VideoStream url:%s", url, this.mStream.getUrl());
        return url.equals(this.mStream.getUrl());
    }

    public boolean isConnected() {
        return this.mConnected;
    }

    /**
     * Ignored for a null agent or one without a render target. Linking the agent already held
     * skips the unlink but still calls attachStream again.
     */
    public synchronized void linkRenderAgent(NiMoBaseRenderAgent niMoBaseRenderAgent) {
        NiMoLogManager.logDebug("NiMoRenderChannel", "linkRenderAgent");
        if (niMoBaseRenderAgent != null && niMoBaseRenderAgent.getRenderTarget() != null) {
            if (!(this.mRenderAgent == null || this.mRenderAgent == niMoBaseRenderAgent)) {
                unlinkRenderAgent();
            }
            this.mRenderAgent = niMoBaseRenderAgent;
            attachStreamToAgent();
        }
    }

    /**
     * niMoStream must not be null. Any held stream is detached before the new one is attached.
     */
    public synchronized void linkVideoStream(NiMoStream niMoStream) {
        NiMoLogManager.logDebug("NiMoRenderChannel", "linkVideoStream");
        // The old stream is detached from the agent before the field is replaced, so this channel
        // never leaves it attached.
        if (this.mStream != null) {
            unlinkVideoStream();
        }
        this.mStream = niMoStream;
        attachStreamToAgent();
    }

    /**
     * Passes the value to the current agent, if there is one, then records it for isConnected and
     * for the pool's removal check.
     */
    public void setConnected(boolean connected) {
        NiMoLogManager.logInfo("NiMoRenderChannel", "setConnected " + connected);
        if (this.mRenderAgent != null) {
            this.mRenderAgent.setConnected(connected);
        }
        this.mConnected = connected;
    }

    public void setVideoUri(NiMoVideoUri niMoVideoUri) {
        this.mVideoUri = niMoVideoUri;
    }

    /**
     * Detaches the stream first so the dropped agent no longer holds it; the channel keeps the
     * stream.
     */
    public synchronized void unlinkRenderAgent() {
        NiMoLogManager.logDebug("NiMoRenderChannel", "unlinkRenderAgent");
        if (this.mRenderAgent != null) {
            detachStreamFromAgent();
            this.mRenderAgent = null;
        }
    }

    public synchronized void unlinkVideoStream() {
        NiMoLogManager.logDebug("NiMoRenderChannel", "unlinkVideoStream");
        if (this.mStream != null) {
            detachStreamFromAgent();
            this.mStream = null;
        }
    }
}
