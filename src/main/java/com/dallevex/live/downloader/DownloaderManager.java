/*
 * Eager singleton loader manager; the private constructor leaves getInstance as the only way in.
 */
package com.dallevex.live.downloader;

public class DownloaderManager extends AbstractLoaderManager {


    private static final DownloaderManager instance = new DownloaderManager();

    private DownloaderManager() {
    }

    public static DownloaderManager getInstance() {
        return instance;
    }


}
