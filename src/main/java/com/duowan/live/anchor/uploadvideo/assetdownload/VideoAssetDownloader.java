/*
 * Downloads a VideoModel's resource archive and then its icon, one after the other, and reports
 * progress and outcome to the loader framework and DownloadVideoReporter. doJob clears the asset,
 * icon and icon-download folders and fetches the zip into the type's download folder. The zip's
 * success callback unzips into the asset folder, deletes the zip and starts downloadIcon; that
 * callback copies the icon into its cache folder and calls doActionAfterSuccess. The zip fills
 * 0–50 of the progress and the icon 50–100. A failure in either stage goes through handleError,
 * and the icon stage starts only after the zip has been unpacked.
 */
package com.duowan.live.anchor.uploadvideo.assetdownload;

import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.monitor.DownloadVideoReporter;
import com.duowan.live.anchor.uploadvideo.repository.model.VideoModel;
import com.duowan.live.anchor.uploadvideo.sdk.utils.PathUtils;
import com.duowan.live.anchor.uploadvideo.util.VeFileUtils;
import com.duowan.live.anchor.uploadvideo.util.ZipUtils;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.downloader.TaskEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

public class VideoAssetDownloader extends AbstractLoader {
    private DownloadVideoReporter reporter = new DownloadVideoReporter();
    private VideoModel model;

    public VideoAssetDownloader(VideoModel model) {
        super(null);
        this.model = model;
        String assetZipPath = VideoAssetUtil.getAssetPath(model);

        mTaskEntity = new TaskEntity.Builder()
                .path(assetZipPath)
                .build();
    }

    /**
     * destDir is the unpack target (the asset path); the zip itself is saved in the separate
     * download folder under the getAssetZipName name, <MD5 of fileUrl>_asset.zip.
     */
    private void downloadAssetZip(String url, final String destDir) {
        String destName = VideoAssetUtil.getAssetZipName(model.fileUrl);
        // getAssetZipName is empty only when MD5 is unavailable, and the fallback becomes <current
        // millis>_asset.zip.
        if (TextUtils.isEmpty(destName)) {
            destName = System.currentTimeMillis() + "_asset.zip"; //without md5
        }
        final String downloadDir = VideoAssetUtil.getDownloadDir(model);

        // A leftover file with the same name is deleted first, so no earlier copy remains at that
        // path.
        File file = new File(downloadDir + File.separator + destName);
        if (file.exists()) {
            file.delete();
        }

        OkGo.a(url)
                .tag(this)
                .execute(new FileCallback(downloadDir, destName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        try {
                            File file = response.a();
                            ZipUtils.unzip(file, new File(destDir));
                            file.delete();

                            //继续下载Icon
                            String destName = VideoAssetUtil.getIconDownloadPath(model);
                            downloadIcon(model.iconUrl, destName, "icon.png");
                        } catch (Exception e) {
                            handleError();
                            L.error("VideoAssetDownloader", "start download zip error " + e);
                            reporter.reportResult(0, 100, e.getMessage(), 0, "", "download/zip");
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // The zip owns the first half of the bar, so a fraction of 0.6 gives 30.
                        mProgress = progress.fraction * 50;
                        handleProgress();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        handleError();
                        L.error("VideoAssetDownloader", "download zip fail " + model.fileUrl);
                        if (response != null) {
                            reporter.reportResult(0, 0, "", response.b(), response.f() + "", "download/zip");
                        }
                    }
                });
    }

    private void handleProgress() {
        mHandler.post(mProgressRunnable);
    }

    @Override
    public void doActionAfterFailure() {
        super.doActionAfterFailure();
        DownloaderManager.getInstance().removeLoader(this);
    }

    /**
     * Success is reported once, after the icon stage, with the download/config tag; the zip stage
     * reports only failures.
     */
    @Override
    public void doActionAfterSuccess() {
        super.doActionAfterSuccess();
        updateItemStatus();
        reporter.reportResult(1, 0, "", 0, "", "download/config");
    }

    @Override
    protected void doJob() {
        super.doJob();
        isRunning = true;
        DownloaderManager.getInstance().addLoader(this);

        // These are the folders the later callbacks write into: the asset path gets the unzip, the
        // icon path the copied icon, and the icon-download path the raw download.
        String downloadDir = VideoAssetUtil.getAssetPath(model);
        String assetContentDir = VideoAssetUtil.getIconPath(model);
        String iconDownloadPath = VideoAssetUtil.getIconDownloadPath(model);

        //首先删除原有的内容重新下载
        PathUtils.deletePath(downloadDir);
        PathUtils.deletePath(assetContentDir);
        PathUtils.deletePath(iconDownloadPath);

        L.info("VideoAssetDownloader", "start download zip " + model.fileUrl);

        //上报用的资源类型：音乐为4，花字为2，其余为3
        int sourceType = 0;
        // Example: videoSourceType 6 is reported as 2, and 1 falls through to 3.
        if (model.videoSourceType == 3) {
            sourceType = 4;
        } else if (model.videoSourceType == 5
                || model.videoSourceType == 6) {
            sourceType = 2;
        } else {
            sourceType = 3;
        }
        reporter.start(model.fileUrl, model.iconUrl, sourceType);

        //先下载资源包
        downloadAssetZip(model.fileUrl, downloadDir);
    }

    /**
     * downloadDir receives getIconDownloadPath from the zip callback. The file lands there as
     * destName, and on success copyFile is given that path and getIconPath, after which the
     * download path is deleted; getIconFilePath expects the same name icon.png.
     */
    protected void downloadIcon(String url, final String downloadDir, String destName) {
        OkGo.a(url)
                .tag(this)
                .execute(new FileCallback(downloadDir, destName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        try {
                            String iconPath = VideoAssetUtil.getIconPath(model);
                            VeFileUtils.copyFile(downloadDir, iconPath);
                            PathUtils.deletePath(downloadDir);
                            doActionAfterSuccess();
                        } catch (Exception e) {
                            handleError();
                            // As in the zip stage, missing response values default to 0 and an
                            // empty string; results here carry the download/config tag.
                            int respCode = 0;
                            String body = "";
                            if (response != null) {
                                respCode = response.b();
                                body = response.f() + "";
                            }

                            reporter.reportResult(0, 100, e.getMessage(), respCode, body + "", "download/config");
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // The icon fills the second half, so a fraction of 0.4 gives 50 + 20 = 70.
                        mProgress = 50 + progress.fraction * 50;
                        handleProgress();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        handleError();
                        if (response != null) {
                            reporter.reportResult(0, 0, "", response.b(), response.f() + "", "download/config");
                        }
                        L.error("VideoAssetDownloader", "download icon fail " + model.iconUrl);
                    }
                });
    }

    /**
     * Clears the running flag and posts the inherited error runnable; unregistering is left to
     * doActionAfterFailure.
     */
    protected void handleError() {
        isRunning = false;
        mHandler.post(mErrorRunnable);
    }

    protected void updateItemStatus() {
        doActionAfterUpdateStatus();
    }

    private void doActionAfterUpdateStatus() {
        //任务完成，移除队列
        DownloaderManager.getInstance().removeLoader(this);
    }

}
