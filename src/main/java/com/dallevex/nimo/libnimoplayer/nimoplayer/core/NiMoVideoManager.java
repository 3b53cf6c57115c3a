/*
 * Routes incoming video streams to render channels. A background HandlerThread's handler is
 * registered with NiMoMediaProxyManager. A message with what 200 and arg1 3 that carries a String
 * URL becomes a NiMoStream with fixed id "1000", which is linked into the channel the pool matches
 * for it. connect and disconnect mark pooled channels, and disconnect also detaches the render
 * agent and drops the channel from the pool.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoVideoUri;

/**
 * 缓存池&消息分发管理类
 */
class NiMoVideoManager {
    private HandlerThread handlerThread;
    private Handler mediaHandler;
    private NiMoRenderChannelPool channelPool;

    public NiMoVideoManager() {
        channelPool = new NiMoRenderChannelPool();
        handlerThread = new HandlerThread("NiMoVideoManager");
        // The thread must be started before initMediaHandler, because HandlerThread.getLooper
        // returns null for a thread that is not running.
        handlerThread.start();
        initMediaHandler();
    }

    static void dispatchVideoStream(NiMoVideoManager mVideoManager, NiMoStream mediaStream) {
        mVideoManager.onVideoStreamArrived(mediaStream);
    }

    /**
     * Runs on the handler thread. A stream for which the pool finds no channel is dropped.
     */
    private void onVideoStreamArrived(NiMoStream stream) {
        NiMoLogManager.logInfoFormat("NiMoVideoManager", "onVideoStreamArrived %s", stream.getUrl());
        NiMoRenderChannel renderChannel = channelPool.getChannelByStream(stream);
        if (renderChannel != null) {
            renderChannel.linkVideoStream(stream);
        }
    }

    private void initMediaHandler() {
        mediaHandler = new MediaMsgHandler(handlerThread.getLooper());
        NiMoMediaProxyManager.getInstance().addHandler(mediaHandler);
    }

    public NiMoRenderChannel connect(NiMoVideoUri uri) {
        NiMoLogManager.logDebugFormat("NiMoVideoManager", "connect url=%s", uri.getUrl());
        NiMoRenderChannel channel = channelPool.getChannelByUri(uri);
        channel.setConnected(true);
        return channel;
    }

    public void disconnect(NiMoVideoUri uri) {
        NiMoLogManager.logDebugFormat("NiMoVideoManager", "disconnect url=%s", uri.getUrl());
        // Unlike connect, this looks the channel up by URL string. An unknown URL does nothing.
        NiMoRenderChannel channel = channelPool.getChannel(uri.getUrl());
        if (channel != null) {
            // The order is: mark disconnected, detach the render agent, then remove the channel
            // from the pool.
            channel.setConnected(false);
            channel.unlinkRenderAgent();
            channelPool.removeChannel(uri.getUrl());
        }
    }

    private class MediaMsgHandler extends Handler {
        public MediaMsgHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only what 200 with arg1 3 is acted on. Every other message is logged or ignored.
            switch (msg.what) {
                case 200:
                    NiMoLogManager.logDebugFormat("NiMoVideoManager", "Current Play Status:%d", msg.arg1);
                    switch (msg.arg1) {
                        case 3:
                            // A non-String payload is logged as false and produces no stream.
                            boolean evaluate = msg.obj instanceof String;
                            NiMoLogManager.logDebugFormat("NiMoVideoManager", "MEDIA_INFO %b", evaluate);
                            if (evaluate) {
                                NiMoStream streamInfo = new NiMoStream();
                                String url = (String) msg.obj;
                                streamInfo.setId("1000");
                                streamInfo.setUrl(url);
                                dispatchVideoStream(NiMoVideoManager.this, streamInfo);
                            }
                            break;
                    }

                    break;
            }
        }
    }
}
