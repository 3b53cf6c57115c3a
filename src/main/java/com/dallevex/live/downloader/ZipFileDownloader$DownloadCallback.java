/*
 * Empty callback interface with no methods to implement.
 */
package com.dallevex.live.downloader;

public interface ZipFileDownloader$DownloadCallback {
}
