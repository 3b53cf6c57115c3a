/*
 * Fetches a binary patch through NormalDownloader and applies it to a base file. NormalDownloader
 * downloads the patch to tempFile and checks it against dstFileMd5; the onSuccess here then runs
 * BSDiff.patch into a second temp file, copies that result to emptyTargetFile and checks the
 * output against patchFileMd5. Each outcome goes to the optional PatchFileDownloadCallback and
 * then to the controller created in download(), which NormalDownloader does not notify itself
 * because its name differs. The downloaded patch and the patch result are both deleted at the end
 * of onSuccess.
 */
package com.velvator.android.comet.downloader.extension;

import com.velvator.android.bsdiff.BSDiff;
import com.velvator.android.comet.RepoLog;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.DownloadAsyncTask;
import com.velvator.android.comet.downloader.DownloadException;
import com.velvator.android.comet.downloader.DownloadListenerController;
import com.velvator.android.comet.downloader.extension.trace.ScopedTimeCostEvent;
import com.velvator.android.comet.downloader.extension.utils.FileUtils;

import java.io.File;

public class PatchFileDownloader {
  private static final String TAG = "PatchFileDownloader";
  public static class PatchFileRequest {
    final String downloadUrl;
    final File baseFile;
    final File emptyTargetFile;
    final String dstFileMd5;
    final String patchFileMd5;
    final PatchFileDownloadCallback callback;
    final RequestCacheKey cacheKey;

    /**
     * The first five values are required; callback and cache key are optional and null unless set.
     */
    public static class Builder {
      final String downloadUrl;
      final File baseFile;
      final File emptyTargetFile;
      final String dstFileMd5;
      final String patchFileMd5;
      PatchFileDownloadCallback callback;
      RequestCacheKey cacheKey;
      public Builder(String downloadUrl, File baseFile, File emptyTargetFile, String dstFileMd5, String patchFileMd5) {
        this.downloadUrl = downloadUrl;
        this.baseFile = baseFile;
        this.emptyTargetFile = emptyTargetFile;
        this.dstFileMd5 = dstFileMd5;
        this.patchFileMd5 = patchFileMd5;
      }

      public Builder setCallback(PatchFileDownloadCallback callback) {
        this.callback = callback;
        return this;
      }

      public Builder setCacheKey(RequestCacheKey cacheKey) {
        this.cacheKey = cacheKey;
        return this;
      }

      public PatchFileRequest build() {
        return new PatchFileRequest(downloadUrl, baseFile, emptyTargetFile, dstFileMd5, patchFileMd5, callback, cacheKey);
      }
    }

    private PatchFileRequest(String downloadUrl, File baseFile, File emptyTargetFile, String dstFileMd5, String patchFileMd5, PatchFileDownloadCallback callback, RequestCacheKey cacheKey) {
      this.downloadUrl = downloadUrl;
      this.baseFile = baseFile;
      this.emptyTargetFile = emptyTargetFile;
      this.dstFileMd5 = dstFileMd5;
      this.patchFileMd5 = patchFileMd5;
      this.callback = callback;
      this.cacheKey = cacheKey;
    }
  }
  public static DownloadAsyncTask download(final PatchFileRequest request) {
    String sourceUrl = request.downloadUrl;
    final File baseFile = request.baseFile;
    final File outputFile = request.emptyTargetFile;
    String dstFileMd5 = request.dstFileMd5;
    String patchFileMd5 = request.patchFileMd5;
    final PatchFileDownloadCallback downloadCallback = request.callback;
    RequestCacheKey requestCacheKey = request.cacheKey;

    // Target of the patch download; NormalDownloader writes its own temp file first and copies
    // into this one, so this is the file onSuccess receives.
    final File tempFile = FileUtils.createTempFile();
    // Named with this class's TAG, so NormalDownloader's name check does not match and it skips
    // this controller; the notify methods below forward to it with the patched output instead of
    // the raw patch.
    DownloadListenerController noResultListener = DownloadListenerController.create(TAG);

    DownloadAsyncTask downloadTask = NormalDownloader.download((new NormalDownloader.NormalRequest.Builder(sourceUrl, tempFile, dstFileMd5))
      .setListener(noResultListener).setCacheKey(requestCacheKey).setCallback(new NormalDownloader.NormalDownloadCallback() {
        @Override
        public void onSuccess(File file) {
          // 0 means success. -2 marks a missing base or patch file, with BSDiff never called; -1
          // stays when the try block throws before a code is set; any other value is BSDiff's own.
          // For example, a deleted base file gives "bs_patch failed with code -2".
          int bsDiffResultCode = -1;

          //将patch结果写入临时文件
          File patchResultFile = FileUtils.createTempFile();
          //尝试合并patch文件
          Throwable ex = null;
          // Times the patch step; catching Throwable turns Errors as well as exceptions into a
          // failure report instead of letting them leave the callback.
          try (ScopedTimeCostEvent trace = ScopedTimeCostEvent.start("BSDiff#patch")) {
            if(filesReady(baseFile, file)) {
              bsDiffResultCode = BSDiff.patch(baseFile.getAbsolutePath(), patchResultFile.getAbsolutePath(), file.getAbsolutePath());
            } else {
              bsDiffResultCode = -2;
            }
          } catch (Throwable e) {
            ex = e;
          }

          // The caught throwable, if any, is attached as the exception's cause.
          if(bsDiffResultCode != 0) {
            if(ex == null) {
              notifyFailed(file, new DownloadException("bs_patch failed with code " + bsDiffResultCode));
            } else {
              notifyFailed(file, new DownloadException("bs_patch failed with code " + bsDiffResultCode, ex));
            }
          } else {
            //把patchResultFile复制到dstFile
            boolean copyFileResult = FileUtils.copyFile(patchResultFile, outputFile);
            if (copyFileResult) {
              boolean md5CheckResult = FileUtils.checkMd5(outputFile, patchFileMd5);
              if (md5CheckResult) {
                notifySuccess(outputFile);
              } else {
                // Reports the patch result temp file, which the cleanup below deletes right after
                // the callbacks return.
                notifyFailed(patchResultFile, new DownloadException("check patch result file md5 failed"));
                if (outputFile.exists()) {
                  boolean dstFileDeleteResult = outputFile.delete();
                  if (!dstFileDeleteResult) {
                    RepoLog.error(TAG, "[MD5CheckFailed]delete dstFile failed=" + outputFile.getAbsolutePath());
                  }
                }
              }
            } else {
              notifyFailed(patchResultFile, new DownloadException("copy patch result file failed"));
              if (outputFile.exists()) {
                boolean dstFileDeleteResult = outputFile.delete();
                if (!dstFileDeleteResult) {
                  RepoLog.error(TAG, "[MD5CheckFailed]delete dstFile failed=" + outputFile.getAbsolutePath());
                }
              }
            }
          }

          // Cleanup runs for every outcome of the patch step: the downloaded patch and the patch
          // result are both removed.
          if (file.exists()) {
            boolean tempFileDeleteResult = file.delete();
            if (!tempFileDeleteResult) {
              RepoLog.error(TAG, "delete tempFile failed=" + file.getAbsolutePath());
            }
          }

          if (patchResultFile.exists()) {
            boolean patchResultFileDeleteResult = patchResultFile.delete();
            if (!patchResultFileDeleteResult) {
              RepoLog.error(TAG, "delete patchResultFile failed=" + patchResultFile.getAbsolutePath());
            }
          }
        }

        @Override
        public void onFailed(File file, DownloadException exception) {
          // Failures from NormalDownloader, including its copy and MD5 checks on the patch, pass
          // straight through.
          notifyFailed(file, exception);
        }

        @Override
        public void onProgress(int curProgress, int maxProgress) {
          notifyProgress(curProgress, maxProgress);
        }

        // Callback first, then the controller, in the same order as the other notify methods.
        private void notifySuccess(File file) {
          if(downloadCallback != null) {
            downloadCallback.onSuccess(file);
          }
          if(noResultListener.getName().equals(TAG)){
            noResultListener.onSuccess(requestCacheKey, file);
          }
        }

        private void notifyFailed(File file, DownloadException exception){
          if(downloadCallback != null) {
            downloadCallback.onFailed(file, exception);
          }
          if(noResultListener.getName().equals(TAG)){
            noResultListener.onError(requestCacheKey, file, exception);
          }
        }

        private void notifyProgress(int curProgress, int maxProgress){
          if(downloadCallback != null) {
            downloadCallback.onProgress(curProgress, maxProgress);
          }
          if(noResultListener.getName().equals(TAG)){
            noResultListener.onProgress(requestCacheKey, curProgress, maxProgress);
          }
        }
      }).build());
    return downloadTask;
  }

  /**
   * Both the base file and the downloaded patch must exist before BSDiff.patch is called.
   */
  private static boolean filesReady(File baseFile, File file) {
    return baseFile.exists() && file.exists();
  }

  public interface PatchFileDownloadCallback{
    void onSuccess(File resultFile);

    void onFailed(File tempFile, DownloadException exception);

    void onProgress(int curProgress, int maxProgress);
  }

}
