package com.dallevex.live.downloader;

/**
 * A download job that a loader manager queues and starts.
 */
public interface ILoader {
}
