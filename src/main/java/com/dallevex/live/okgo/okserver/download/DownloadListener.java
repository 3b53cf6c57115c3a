/*
 * Progress listener whose data is a File, identified by a tag fixed at construction.
 */
package com.dallevex.live.okgo.okserver.download;

import com.dallevex.live.okgo.okserver.ProgressListener;

import java.io.File;

public abstract class DownloadListener implements ProgressListener<File> {
    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }
}
