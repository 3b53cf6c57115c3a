package com.dallevex.mint.common.apm.data;

/**
 * The audio figures of a live session that a render monitor may be handed; the streamer's
 * RenderMonitor reads none of them.
 */
public interface IAudioStatisticsProvider {
}
