/*
 * Owns the render channels keyed by id and lets a VideoUri and a VideoStream for the same
 * sub-channel end up on one channel, whichever arrives first. A URI whose uid is 0 is a
 * placeholder. If the most recently inserted channel already holds a stream of that sub-channel,
 * the URI takes the stream's uid. When a stream arrives and the newest channel holds a placeholder
 * URI of its sub-channel, that URI gets the stream's uid instead. Every public method locks the
 * pool, and removal is refused while a channel is connected.
 */
package com.dallevex.sdk.live.video.deprecate.media.proxy;

import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.deprecate.api.VideoUri;
import com.dallevex.sdk.live.video.deprecate.media.model.VideoStream;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RenderChannelPool {
    private static String TAG = "[KWMediaModule]Render";

    /**
     * Insertion-ordered, so the last entry is the channel inserted most recently; a put on an
     * existing key keeps that key's old position.
     */
    private LinkedHashMap<Long, RenderChannel> mVideoChannelHolder = new LinkedHashMap<Long, RenderChannel>();

    public RenderChannel createRenderChannelByUri(VideoUri uri) {
        RenderChannel out = null;

        synchronized (this) {
            if (uri != null) {
                RenderChannel channel;
                if (uri.getUid() == 0) {
                    //无效url
                    channel = getTailRenderChannel();
                    // Only the newest channel is checked, so a matching stream on an older channel
                    // is not found here.
                    if (channel != null && channel.hasSameSubidInStream(uri.getSubId())) {
                        //channel已经订阅了对应流，更新URL的uid，作为有效URL
                        YCLog.info(TAG, "Invalid url find match Stream");
                        uri.resetUid(channel.getUidFromStream());
                    } else {
                        channel = createRenderChannelIfNeed(uri.getId());
                    }
                } else {
                    //有效url
                    channel = createRenderChannelIfNeed(uri.getId());
                }
                // Both paths mark the channel connected, which makes removeRenderChannel refuse it
                // until the flag is cleared, and attach the URI.
                channel.setConnected(true);
                channel.setVideoUri(uri);
                out = channel;
            } else {
                YCLog.error(TAG, "Failed create channel by NULL url!!");
            }
        }

        return out;
    }

    public RenderChannel createRenderChannelByVideoStream(VideoStream videoStream) {
        RenderChannel out = null;

        synchronized (this) {
            if (videoStream != null) {
                RenderChannel channel = getRenderChannel(videoStream.getId());
                if (channel == null) {
                    channel = getTailRenderChannel();
                    if (channel != null && channel.hasSameSubidInInvalidUri(videoStream.getSubId())) {
                        YCLog.info(TAG, "Find invalid url channel");
                        long oldId = channel.getIdByVideoUri();
                        channel.validedUri(videoStream.getUid());
                        long id = videoStream.getId();

                        // For a VideoUri and a YYVideoStream with the same sub-channel id both ids
                        // equal subsid << 32, so the map is left alone; the channel is rekeyed
                        // only when the ids differ.
                        if (oldId != id) {
                            mVideoChannelHolder.remove(oldId);
                            mVideoChannelHolder.put(id, channel);
                        }
                        out = channel;
                    } else {
                        // Neither branch attaches the stream to the channel; that is left to the
                        // caller.
                        out = createRenderChannelIfNeed(videoStream.getId());
                    }
                } else {
                    out = channel;
                }

            } else {
                YCLog.error(TAG, "Failed create channel by NULL stream!!");
            }
        }
        return out;
    }

    /**
     * Returns the existing channel for id or inserts a new one at the tail of the map; the monitor
     * is reentrant, so the nested lock taken from the create methods does not block.
     */
    public RenderChannel createRenderChannelIfNeed(long id) {
        RenderChannel renderChannel;
        synchronized (this) {
            YCLog.info(TAG, "createRenderChannelIfNeed:%d  size:%d", id, mVideoChannelHolder.size());

            renderChannel = getRenderChannel(id);
            if (renderChannel == null) {
                renderChannel = new RenderChannel();
                mVideoChannelHolder.put(id, renderChannel);
                YCLog.info(TAG, "createRenderChannel:%d  size:%d", id, mVideoChannelHolder.size());
            }
        }
        return renderChannel;
    }

    public RenderChannel getRenderChannel(long id) {
        synchronized (this) {
            return mVideoChannelHolder.get(id);
        }
    }

    /**
     * Matches on the attached stream's sub-channel id; channels without a stream are skipped, and
     * an empty list comes back when none match.
     */
    public List<RenderChannel> getRenderChannelsBySubId(long subId) {
        List<RenderChannel> channels = new ArrayList<>();
        synchronized (this) {
            Iterator<Map.Entry<Long, RenderChannel>> iterator =
                    mVideoChannelHolder.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Long, RenderChannel> uidEntry = iterator.next();
                RenderChannel renderChannel = uidEntry.getValue();
                VideoStream videoStream = renderChannel.getVideoStream();
                if (videoStream != null && videoStream.getSubId() == subId) {
                    channels.add(renderChannel);
                }
            }
        }
        return channels;
    }

    /**
     * Walks every entry and keeps the last one seen, so the cost grows with the pool size; an
     * empty pool gives null.
     */
    public RenderChannel getTailRenderChannel() {
        RenderChannel out = null;
        synchronized (this) {
            // last entry in insertion order
            Iterator<Map.Entry<Long, RenderChannel>> iterator =
                    mVideoChannelHolder.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Long, RenderChannel> uidEntry = iterator.next();
                out = uidEntry.getValue();
            }
        }
        return out;
    }

    /**
     * Returns false for an unknown id or a still-connected channel; otherwise removes the channel
     * from the map and only then notifies its unused listener.
     */
    public boolean removeRenderChannel(long id) {
        synchronized (this) {
            RenderChannel renderChannel = getRenderChannel(id);
            if (renderChannel != null) {
                if (renderChannel.isConnected()) {
                    YCLog.info(TAG, "remove fail:channel isConnected");
                    return false;
                }
                mVideoChannelHolder.remove(id);
                renderChannel.setRenderChannelUnused();
                YCLog.info(TAG, "removeVideoChannel:%d size:%d", id, mVideoChannelHolder.size());
                return true;
            } else {
                YCLog.info(TAG, "remove fail:channel is null");
            }


        }
        return false;
    }

}
