package com.dallevex.live.common.api.download;

/**
 * A started download, handed back so it can be stopped.
 */
public interface IDownloadTask {
}
