/*
 * Maps URLs to render channels in a LinkedHashMap, which keeps insertion order, so getLastChannel
 * returns the most recently added channel. Each method locks the pool, and calls from one method
 * to another re-enter the same monitor. createChannel makes channels on demand; they are looked up
 * by URL or stream and removed only when present and not connected.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.text.TextUtils;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoVideoUri;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NiMoRenderChannelPool {

    /**
     * A raw Map from URL String to NiMoRenderChannel; values are cast when read.
     */
    private Map mChannels = new LinkedHashMap();

    /**
     * Returns null for a null uri. Every non-null uri ends in createChannel with its url, which
     * reuses the existing channel for that url or makes a new one, and the uri is then stored on
     * that channel.
     */
    public NiMoRenderChannel getChannelByUri(final NiMoVideoUri niMoVideoUri) {
        final NiMoRenderChannel channelByStream;
        synchronized (this) {
            if (niMoVideoUri == null) {
                NiMoLogManager.logError("NiMoRenderChannelPool", "Failed create channel by NULL url!!");
                channelByStream = null;
            } else {
                if (TextUtils.isEmpty(niMoVideoUri.getUrl())) {
                    NiMoRenderChannel channel = getLastChannel();
                    if (channel != null && channel.matchesUrl(niMoVideoUri.getUrl())) {
                        NiMoLogManager.logDebug("NiMoRenderChannelPool", "Invalid url find match Stream recreate channel");
                        channelByStream = createChannel(niMoVideoUri.getUrl());
                    } else {
                        channelByStream = createChannel(niMoVideoUri.getUrl());
                        NiMoLogManager.logDebug("NiMoRenderChannelPool", "createRenderChannelByUri recreate channel");
                    }
                } else {
                    NiMoLogManager.logDebug("NiMoRenderChannelPool", "createRenderChannelByUri recreate channel");
                    channelByStream = createChannel(niMoVideoUri.getUrl());
                }
                channelByStream.setVideoUri(niMoVideoUri);
            }
        }
        return channelByStream;
    }

    /**
     * Looks first for the channel keyed by the stream's URL, then for the last added channel if
     * the stream it holds has that URL, and otherwise creates one with createChannel. Returns null
     * only for a null stream.
     */
    public NiMoRenderChannel getChannelByStream(final NiMoStream niMoStream) {
        NiMoRenderChannel niMoRenderChannel = null;
        synchronized (this) {
            if (niMoStream == null) {
                NiMoLogManager.logError("NiMoRenderChannelPool", "Failed create channel by NULL stream!!");
            } else {
                final NiMoRenderChannel channel = getChannel(niMoStream.getUrl());
                if (channel == null) {
                    final NiMoRenderChannel lastChannel = getLastChannel();
                    if (lastChannel != null && lastChannel.matchesUrl(niMoStream.getUrl())) {
                        NiMoLogManager.logDebug("NiMoRenderChannelPool", "channel is null and reuse exist channel");
                        niMoRenderChannel = lastChannel;
                    } else {
                        NiMoLogManager.logDebug("NiMoRenderChannelPool", "recreate  channel");
                        niMoRenderChannel = this.createChannel(niMoStream.getUrl());
                    }
                } else {
                    NiMoLogManager.logDebug("NiMoRenderChannelPool", "reuse exist channel");
                    niMoRenderChannel = channel;
                }
            }
            return niMoRenderChannel;
        }
    }

    /**
     * Get-or-create: an existing channel for url is returned unchanged and never replaced.
     * LinkedHashMap accepts a null key, so a null url also gets a channel.
     */
    public NiMoRenderChannel createChannel(String url) {
        NiMoRenderChannel niMoRenderChannel;
        synchronized (this) {
            NiMoLogManager.logInfoFormat("NiMoRenderChannelPool", "createRenderChannelIfNeed:%s  size:%d", url, this.mChannels.size());
            niMoRenderChannel = getChannel(url);
            if (niMoRenderChannel == null) {
                niMoRenderChannel = new NiMoRenderChannel();
                this.mChannels.put(url, niMoRenderChannel);
                NiMoLogManager.logDebugFormat("NiMoRenderChannelPool", "createRenderChannel:%s  size:%d", url, this.mChannels.size());
            } else {
                NiMoLogManager.logDebug("NiMoRenderChannelPool", "createRenderChannelIfNeed reuse channel");
            }
        }
        return niMoRenderChannel;
    }

    public NiMoRenderChannel getChannel(String url) {
        NiMoRenderChannel niMoRenderChannel;
        synchronized (this) {
            niMoRenderChannel = (NiMoRenderChannel) this.mChannels.get(url);
        }
        return niMoRenderChannel;
    }

    /**
     * Walks every entry and keeps the last value, so the cost grows with pool size. For example,
     * after adding a, b and c it returns c's channel; once c is removed it returns b's; an empty
     * pool gives null.
     */
    public NiMoRenderChannel getLastChannel() {
        NiMoRenderChannel niMoRenderChannel = null;
        synchronized (this) {
            for (Map.Entry value : (Set<Map.Entry>) this.mChannels.entrySet()) {
                niMoRenderChannel = (NiMoRenderChannel) value.getValue();
            }
        }
        return niMoRenderChannel;
    }

    /**
     * Returns false and keeps the channel when no channel exists for url or it is still connected.
     * A removed channel keeps any stream and agent it holds.
     */
    public boolean removeChannel(String url) {
        boolean removed;
        synchronized (this) {
            NiMoRenderChannel channel = getChannel(url);
            if (channel == null) {
                NiMoLogManager.logInfo("NiMoRenderChannelPool", "remove fail:channel is null");
                removed = false;
            } else if (channel.isConnected()) {
                NiMoLogManager.logInfo("NiMoRenderChannelPool", "remove fail:channel isConnected");
                removed = false;
            } else {
                this.mChannels.remove(url);
                NiMoLogManager.logInfoFormat("NiMoRenderChannelPool", "removeVideoChannel:%s size:%d", url, this.mChannels.size());
                removed = true;
            }
        }
        return removed;
    }
}
