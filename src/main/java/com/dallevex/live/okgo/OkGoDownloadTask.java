/*
 * Download task that carries nothing but the URL fixed when it is constructed.
 */
package com.dallevex.live.okgo;

import com.dallevex.live.common.api.download.IDownloadTask;

public class OkGoDownloadTask implements IDownloadTask {
    private String url;

    public OkGoDownloadTask(String url){
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
