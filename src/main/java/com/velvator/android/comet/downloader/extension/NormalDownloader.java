/*
 * Downloads a URL into a fresh temp file, then copies it to the target file and checks the copy's
 * MD5 against the expected value. Results go first to the optional NormalDownloadCallback and
 * then, only when the listener controller is one this class created itself, to that controller. On
 * any failure after the download the target file is deleted, and the temp file is deleted once the
 * success-path checks have reported. NormalRequest and its Builder carry the inputs; download()
 * wires them into a Request and returns the task from Downloader.createTask.
 */
package com.velvator.android.comet.downloader.extension;

import com.velvator.android.comet.RepoLog;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.DownloadAsyncTask;
import com.velvator.android.comet.downloader.DownloadCallback;
import com.velvator.android.comet.downloader.DownloadException;
import com.velvator.android.comet.downloader.DownloadListenerController;
import com.velvator.android.comet.downloader.Downloader;
import com.velvator.android.comet.downloader.Request;
import com.velvator.android.comet.downloader.extension.utils.FileUtils;

import java.io.File;

public final class NormalDownloader {
  private static final String TAG = "NormalDownloader";
  public static class NormalRequest {
    final String downloadUrl;
    final File targetFile;
    final String dstFileMd5;
    final NormalDownloadCallback callback;
    final RequestCacheKey cacheKey;
    final DownloadListenerController listenerController;

    /**
     * URL, target file and MD5 are required in the constructor; callback, cache key and controller
     * stay null unless set.
     */
    public static class Builder {
      final String downloadUrl;
      final File targetFile;
      final String dstFileMd5;
      NormalDownloadCallback callback;
      RequestCacheKey cacheKey;
      DownloadListenerController listenerController;
      public Builder(String downloadUrl, File targetFile, String dstFileMd5) {
        this.downloadUrl = downloadUrl;
        this.targetFile = targetFile;
        this.dstFileMd5 = dstFileMd5;
      }

      public Builder setCallback(NormalDownloadCallback callback) {
        this.callback = callback;
        return this;
      }

      public Builder setCacheKey(RequestCacheKey cacheKey) {
        this.cacheKey = cacheKey;
        return this;
      }

      public Builder setListener(DownloadListenerController listenerController) {
        this.listenerController = listenerController;
        return this;
      }

      public NormalRequest build() {
        return new NormalRequest(downloadUrl, targetFile, dstFileMd5, callback, cacheKey, listenerController);
      }
    }

    private NormalRequest(String downloadUrl, File targetFile, String dstFileMd5, NormalDownloadCallback callback, RequestCacheKey cacheKey, DownloadListenerController listenerController) {
      this.downloadUrl = downloadUrl;
      this.targetFile = targetFile;
      this.dstFileMd5 = dstFileMd5;
      this.callback = callback;
      this.cacheKey = cacheKey;
      this.listenerController = listenerController;
    }
  }
  public static DownloadAsyncTask download(final NormalRequest request) {
    String sourceUrl = request.downloadUrl;
    final File dstFile = request.targetFile;
    String dstFileMd5 = request.dstFileMd5;
    final NormalDownloadCallback downloadCallback = request.callback;
    final RequestCacheKey requestCacheKey = request.cacheKey;
    DownloadListenerController listener = request.listenerController;

    final File tempFile = FileUtils.createTempFile();
    // A controller made here is named TAG, and the notify methods forward to the controller only
    // when its name equals TAG. A caller's controller with another name, such as
    // PatchFileDownloader's, gets nothing from this class, and that caller forwards results
    // itself.
    if (listener == null) { listener = DownloadListenerController.create(TAG); }
    // Effectively-final copy, needed because the anonymous callback captures it.
    final DownloadListenerController finalListener = listener;
    Request cometRequest = (new Request.Builder(sourceUrl, tempFile)).setListenerController(finalListener).setKey(requestCacheKey).setCallback(new DownloadCallback() {
      @Override
      public void onSuccess(File file) {
        // The MD5 is checked on the copied target, not on the temp file, so a bad copy also fails
        // the check.
        boolean copyFileResult = FileUtils.copyFile(file, dstFile);
        if (copyFileResult) {
          boolean md5CheckResult = FileUtils.checkMd5(dstFile, dstFileMd5);
          if (md5CheckResult) {
            notifySuccess(dstFile);
          } else {
            // Callbacks run before the target is deleted here and before the temp file is deleted
            // below, so the file they receive is gone once they return.
            notifyFailed(file, new DownloadException("md5 check failed"));
            if (dstFile.exists()) {
              boolean dstFileDeleteResult = dstFile.delete();
              if (!dstFileDeleteResult) {
                RepoLog.error(TAG, "[MD5CheckFailed]delete dstFile failed=" + dstFile.getAbsolutePath());
              }
            }
          }
        } else {
          notifyFailed(file, new DownloadException("copy failed"));
          if (dstFile.exists()) {
            boolean dstFileDeleteResult = dstFile.delete();
            if (!dstFileDeleteResult) {
              RepoLog.error(TAG, "[CopyFailed]delete dstFile failed=" + dstFile.getAbsolutePath());
            }
          }
        }

        // Runs for every onSuccess outcome, after the callbacks, so the temp file does not outlive
        // this method unless deletion fails.
        if (file.exists()) {
          boolean tempFileDeleteResult = file.delete();
          if (!tempFileDeleteResult) {
            RepoLog.error(TAG, "delete tempFile failed=" + file.getAbsolutePath());
          }
        }
      }

      @Override
      public void onError(File file, DownloadException exception) {
        // Download errors are forwarded unchanged; this path does no file cleanup.
        notifyFailed(file, exception);
      }

      @Override
      public void onProgress(int curProgress, int maxProgress) {
        notifyProgress(curProgress, maxProgress);
      }

      // Callback first, then the controller; the same order holds in notifyProgress and
      // notifyFailed.
      private void notifySuccess(File file) {
        if(downloadCallback != null) {
          downloadCallback.onSuccess(file);
        }
        if(finalListener.getName().equals(TAG)){
          finalListener.onSuccess(requestCacheKey, file);
        }
      }

      private void notifyProgress(int curProgress, int maxProgress){
        if(downloadCallback != null) {
          downloadCallback.onProgress(curProgress, maxProgress);
        }
        if(finalListener.getName().equals(TAG)){
          finalListener.onProgress(requestCacheKey, curProgress, maxProgress);
        }
      }

      private void notifyFailed(File file, DownloadException exception){
        if(downloadCallback != null) {
          downloadCallback.onFailed(file, exception);
        }
        if(finalListener.getName().equals(TAG)){
          finalListener.onError(requestCacheKey, file, exception);
        }
      }
    }).build();
    return Downloader.createTask(cometRequest);
  }

  public interface NormalDownloadCallback {
    void onSuccess(File resultFile);

    void onFailed(File tempFile, DownloadException exception);

    void onProgress(int curProgress, int maxProgress);
  }
}
