/*
 * Downloads one caption font archive over HTTP, unpacks it, and reports the outcome to the loader
 * framework and to DownloadVideoReporter. doJob registers the loader with DownloaderManager, wipes
 * the font's folder from VideoAssetUtil.getCaptionFontDir and starts the OkGo request. The file
 * callback then unzips into that same folder, deletes the archive and calls doActionAfterSuccess,
 * or sends failures through handleError. The success and failure hooks both remove the loader from
 * DownloaderManager. Progress, errors and the running flag use the handler, runnables and fields
 * inherited from AbstractLoader.
 */
package com.duowan.live.anchor.uploadvideo.assetdownload;

import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.monitor.DownloadVideoReporter;
import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionFontBean;
import com.duowan.live.anchor.uploadvideo.sdk.utils.PathUtils;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.downloader.TaskEntity;
import com.dallevex.mtp.utils.IOUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class CaptionFontDownloader extends AbstractLoader {
    /**
     * Per-instance reporter, so the start call in doJob and the later reportResult calls go to the
     * same object.
     */
    private DownloadVideoReporter reporter = new DownloadVideoReporter();
    private CaptionFontBean fontBean;

    /**
     * Passes null to AbstractLoader, then sets the inherited task entity to the font folder
     * captionfont/<fontId>/<MD5 of font URL>, which doJob later clears and unzips into;
     * getCaptionFontDir also creates the fontId folder as a side effect.
     */
    public CaptionFontDownloader(CaptionFontBean fontBean) {
        super(null);
        this.fontBean = fontBean;
        String assetZipPath = VideoAssetUtil.getCaptionFontDir(fontBean);

        mTaskEntity = new TaskEntity.Builder()
                .path(assetZipPath)
                .build();
    }

    /**
     * Saves url as destDir/destName, tagged with this loader; the callbacks drive the unzip,
     * progress and error paths.
     */
    private void downloadZipFile(String url, final String destDir, String destName) {
        OkGo.a(url)
                .tag(this)
                .execute(new FileCallback(destDir, destName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        try {
                            File file = response.a();
                            // The unzip result is only logged; success handling below runs whether
                            // it is true or false, and only an exception reaches the catch block.
                            boolean unZipSuccess = unzipFile(file.getAbsolutePath(), destDir);
                            L.info("VideoAssetDownloader", "字体下载成功：" + unZipSuccess);
                            // The archive was saved inside destDir, the same folder it is
                            // extracted into, so it is removed once its contents sit beside it.
                            file.delete();
                            doActionAfterSuccess();
                        } catch (Exception e) {
                            handleError();
                            L.error("VideoAssetDownloader", "start download zip error " + e);
                            // A post-download exception is reported with second argument 100 and
                            // the exception message, while onError reports 0 and an empty message;
                            // response values default to 0 and an empty string when there is no
                            // response.
                            int respCode = 0;
                            String body = "";
                            if (response != null) {
                                respCode = response.b();
                                body = response.f() + "";
                            }
                            reporter.reportResult(0, 100, e.getMessage(), respCode, body, "download/zip");
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // Fraction runs from 0 to 1 and this single download owns the whole 0–100
                        // range; for example, 0.25 becomes 25.
                        mProgress = progress.fraction * 100;
                        handleProgress();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // Reporting is skipped when the response is null, but the failure is
                        // always logged with the font URL.
                        handleError();
                        if (response != null) {
                            reporter.reportResult(0, 0, "", response.b(), response.f() + "", "download/zip");
                        }
                        L.error("VideoAssetDownloader", "download zip fail " + fontBean.getFontPath());
                    }
                });
    }

    /**
     * Extracts each entry of zipPath into directory and returns false on null arguments, or when a
     * folder or output file cannot be created; that first failure stops the loop and leaves later
     * entries unextracted. IOExceptions from opening or reading the archive propagate to the
     * caller, and the outer finally closes the archive in every case.
     */
    private static boolean unzipFile(String zipPath, String directory) throws IOException {
        boolean result = true;
        if (zipPath == null || directory == null) {
            return false;
        }
        List<File> flist = new ArrayList<File>();
        ZipFile zipFile = new ZipFile(zipPath);
        try {
        Enumeration<? extends ZipEntry> emu = zipFile.entries();
        while (emu.hasMoreElements()) {
            ZipEntry entry = emu.nextElement();
            String fileName = entry.getName();
            // The containment check runs on the entry's original name, before any .ttf renaming.
            if (!isWithinDirectory(directory, fileName)) {
                L.error("VideoAssetDownloader", "skip zip entry outside target dir: " + fileName);
                continue;
            }
            String outPath = (directory + File.separator + fileName);
            outPath.trim();
            // Directory entries only create the folder and move on; a failed create ends
            // extraction with false.
            if (entry.isDirectory()) {
                File entryFile = new File(outPath);
                flist.add(entryFile);
                boolean isOk = IOUtils.createOrExistsDir(entryFile);
                if (!isOk) {
                    result = false;
                    break;
                }
                continue;
            } else if (fileName.endsWith(".ttf")) {
                fileName = "captionfont.ttf";
            }
            File outputFile = PathUtils.createFileWithDirs(directory, fileName);
            boolean isOk = IOUtils.createOrExistsFile(outputFile);
            if (!isOk) {
                result = false;
                break;
            }
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            //压缩文件打开输入流
            try {
                bis = new BufferedInputStream(zipFile.getInputStream(entry));
                //缓冲输出流
                bos = new BufferedOutputStream(new FileOutputStream(outputFile));
                // Copies in 1024-byte chunks. The inner finally closes each entry's streams even
                // when a read or write throws, and the exception then leaves through the outer
                // finally.
                byte[] bs = new byte[1024];
                int length;
                while ((length = bis.read(bs)) != -1) {
                    bos.write(bs, 0, length);
                }
            } finally {
                IOUtils.closeQuietly(bis);
                IOUtils.closeQuietly(bos);
            }
        }
        } finally {
            zipFile.close();
        }
        return result;
    }

    /**
     * Canonical resolution applies '..' segments and symlinks before comparing. For example,
     * directory /d with entry ../x resolves to /x, which is neither /d nor under /d/, so the
     * result is false. Appending the separator keeps a sibling such as /dx from matching /d.
     */
    private static boolean isWithinDirectory(String directory, String entryName) throws IOException {
        String basePath = new File(directory).getCanonicalPath();
        String targetPath = new File(directory, entryName).getCanonicalPath();
        return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    }

    private void handleProgress() {
        mHandler.post(mProgressRunnable);
    }

    /**
     * Failure hook: after the base handling, drops this loader from DownloaderManager.
     */
    @Override
    public void doActionAfterFailure() {
        super.doActionAfterFailure();
        DownloaderManager.getInstance().removeLoader(this);
    }

    /**
     * Success hook: runs the base handling, unregisters through updateItemStatus, and reports
     * success (first argument 1) under the same download/zip tag the failures use.
     */
    @Override
    public void doActionAfterSuccess() {
        super.doActionAfterSuccess();
        updateItemStatus();
        reporter.reportResult(1, 0, "", 0, "", "download/zip");
    }

    /**
     * The loader is marked running and registered before any file work. Deleting the folder before
     * the request, not after, keeps the new archive from being removed and keeps old files from
     * surviving beside the new ones.
     */
    @Override
    protected void doJob() {
        super.doJob();
        isRunning = true;
        DownloaderManager.getInstance().addLoader(this);

        String downloadDir = VideoAssetUtil.getCaptionFontDir(fontBean);
        //首先删除原有的停重新下载
        PathUtils.deletePath(downloadDir);

        L.info("VideoAssetDownloader", "start download zip " + fontBean.getFontPath());
        // Resource type 2 here is the same value VideoAssetDownloader sends for models with
        // videoSourceType 5 or 6.
        reporter.start(fontBean.getFontPath(), "", 2);

        //先下载资源包
        downloadZipFile(fontBean.getFontPath(), downloadDir, "videoasset.zip");
    }

    /**
     * Clears the running flag before posting the inherited error runnable; unregistering is left
     * to doActionAfterFailure.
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
