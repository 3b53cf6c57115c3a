/*
 * Callbacks for a download's outcome: success, an error code, or a progress value.
 */
package huya.com.network.download;

public interface DownloadListener {
    void onSuccess();

    void onError(int errorCode);

    void onProgress(int progress);
}
