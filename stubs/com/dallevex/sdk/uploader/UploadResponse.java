/*
 * Stand-in for com.dallevex.sdk.uploader.UploadResponse of the maker's file-upload SDK, which is neither in the tree nor
 * served: the callbacks through which UploadManager reports on an upload.
 */
package com.dallevex.sdk.uploader;

public interface UploadResponse {
    void onProgress(String fid, int progress);

    void onFinish(String fid, int value, String domain);

    void onError(String fid, String domainId, int code, int errorCode, String error);

    void onUploadInit(String fid, String vid);

    void onQueryProgress(String vid, int progress);

    void onCancel(String vid);

    void onStop(String fid);
}
