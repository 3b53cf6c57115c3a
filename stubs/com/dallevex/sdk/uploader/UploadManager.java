/*
 * Stand-in for com.dallevex.sdk.uploader.UploadManager of the maker's file-upload SDK, which is neither in the tree nor
 * served. There is no upload server behind it: init, upload and query report an error through the UploadResponse,
 * and stop and cancel report back at once, as no upload is ever under way.
 */
package com.dallevex.sdk.uploader;

import android.content.Context;

public class UploadManager {
    private static final int ERROR_NO_SERVER = -1;
    private static final String NO_SERVER = "no upload server";

    private final UploadResponse response;

    public UploadManager(Context context, UploadResponse response, UploadConfig config, boolean isTest, boolean enabled) {
        this.response = response;
    }

    public void init(UploadParam param) {
        response.onError(param.getFid(), null, ERROR_NO_SERVER, 0, NO_SERVER);
    }

    public void upload(UploadParam param) {
        response.onError(param.getFid(), null, ERROR_NO_SERVER, 0, NO_SERVER);
    }

    public void queryUpload(UploadParam param) {
        response.onError(param.getFid(), null, ERROR_NO_SERVER, 0, NO_SERVER);
    }

    public void stopUpload(String fid) {
        response.onStop(fid);
    }

    public void cancelUpload(UploadParam param) {
        response.onCancel(param.getVid());
    }
}
