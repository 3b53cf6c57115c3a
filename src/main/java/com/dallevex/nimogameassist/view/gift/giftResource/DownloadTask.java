/*
 * Runs one gift resource download through DownloadManager and then processes the saved file. A
 * file that looks like an archive is unpacked and the archive removed, and the caller's
 * OnDownloadListener gets onSuccess or onError. Error codes from DownloadManager are passed on
 * unchanged, while the two constants here mark failures raised by this class itself.
 */
package com.dallevex.nimogameassist.view.gift.giftResource;

import android.text.TextUtils;

import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.http.download.DownloadListener;
import com.dallevex.nimogameassist.core.http.download.DownloadManager;
import com.dallevex.nimogameassist.core.util.FileUtil;
import com.dallevex.nimogameassist.core.util.ZipUtils;

import java.io.File;

public class DownloadTask {

    public static final int ERROR_UNZIP_FAILED = -100;
    public static final int ERROR_EMPTY_FILENAME = -101;

    public void startDownload(final GiftEffectResourceDownloader.DownloadInfo info, final GiftEffectResourceDownloader.OnDownloadListener onDownloadListener) {
        final String filename = info.data.filename;
        // An empty or null filename fails at once with ERROR_EMPTY_FILENAME and no download
        // starts; the listener may be null anywhere in this method.
        if (TextUtils.isEmpty(filename)) {
            if (onDownloadListener != null) {
                onDownloadListener.onError(ERROR_EMPTY_FILENAME);
            }
            return;
        }

        final String savePath = info.savePath;
        DownloadManager.INSTANCE.startDownload(filename, savePath, new DownloadListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onComplete() {
                boolean isNeedUnzip = false;
                boolean unzipResult = true;
                try {
                    //判断是否为zip文件
                    if (savePath != null && savePath.endsWith(".zip")) {
                        isNeedUnzip = true;
                        unzipResult = FileUtil.unZipFile(savePath);
                    } else if (ZipUtils.isZipFile(new File(savePath))) {
                        isNeedUnzip = true;
                        unzipResult = FileUtil.unZipFile(savePath);
                    }

                    if (!unzipResult) {
                        LogManager.error(10, "GiftDownloader", "GiftEffectResourceDownloader unZipFile failed url=" + filename + ", savePath=" + savePath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogManager.error(10, "GiftDownloader", "GiftEffectResourceDownloaderunZipFile failed url=" + filename + ", savePath=" + savePath + ", e=" + e.getMessage());
                    unzipResult = false;
                }

                if (unzipResult) {
                    if (onDownloadListener != null) {
                        onDownloadListener.onSuccess();
                    }
                } else {
                    if (onDownloadListener != null) {
                        onDownloadListener.onError(ERROR_UNZIP_FAILED);
                    }
                }

                //删除原始zip文件
                if (isNeedUnzip) {
                    FileUtil.deleteFile(savePath);
                }
            }

            @Override
            public void onError(int errorCode) {
                LogManager.error(10, "GiftDownloader", "DownloadTask GiftEffectResourceDownloader onError name=" + info.savePath + ",errorcode=" + errorCode);
                if (onDownloadListener != null) {
                    onDownloadListener.onError(errorCode);
                }
            }
        });
    }
}
