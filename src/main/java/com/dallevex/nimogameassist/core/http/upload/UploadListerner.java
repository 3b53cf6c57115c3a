/*
 * Callback contract for an upload's success, whole-percent progress and failure code.
 */
package com.dallevex.nimogameassist.core.http.upload;

public interface UploadListerner {
    void onSuccess();
    void onProgress(int progress);
    void onError(int rcode);
}
