/*
 * Downloads one gift resource over HTTPS on the calling thread and writes it to savePath. The file
 * is unpacked when GiftResourceUtil marks it as an archive, and the result goes to the listener,
 * which must not be null. Every failure, whether an empty URL, a bad HTTP status, a failed write
 * or an exception, is reported as onError(-1).
 */
package com.dallevex.nimogameassist.view.gift.giftResource;

import android.text.TextUtils;

import com.dallevex.mtp.utils.IOUtils;
import com.dallevex.nimogameassist.beauty.utils.LogUtils;
import com.dallevex.nimogameassist.core.util.FileUtil;
import com.dallevex.nimogameassist.core.util.TLS12SocketFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class GiftEffectResourceDownloadTask implements Runnable {

    private GiftEffectResourceDownloader.DownloadInfo downloadInfo;
    private GiftEffectResourceDownloader.OnDownloadListener listener;
    private String savePath = null;

    public GiftEffectResourceDownloadTask(GiftEffectResourceDownloader.DownloadInfo info, GiftEffectResourceDownloader.OnDownloadListener listener) {
        this.downloadInfo = info;
        this.listener = listener;
    }

    @Override
    public void run() {
        String urlPath = downloadInfo.data.filename;
        if (TextUtils.isEmpty(urlPath)) {
            listener.onError(-1);
            return;
        }

        HttpsURLConnection conn = null;
        InputStream inputStream = null;
        try {
            // This sets the default socket factory for every HttpsURLConnection opened afterwards
            // in the process, not just this one.
            HttpsURLConnection.setDefaultSSLSocketFactory(new TLS12SocketFactory());
            URL url = new URL(urlPath);
            // Because of the cast, a non-HTTPS URL throws here and ends in onError(-1).
            conn = (HttpsURLConnection) url.openConnection();
            conn.setUseCaches(false);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new RuntimeException();
            }

            inputStream = conn.getInputStream();
            // savePath is set only after a 200 response, so the catch deletes a file only when the
            // failure came after this point.
            savePath = downloadInfo.savePath;
            GiftResourceUtil.deleteLocalFile(downloadInfo.data.filename);
            boolean saveResult = FileUtil.writeToFile(inputStream, savePath);
            if (!saveResult) {
                throw new RuntimeException();
            } else {
                boolean unZipResult = true;

                // 判断是否需要解压
                if (GiftResourceUtil.needUnzip(downloadInfo.data.filename)) {
                    LogUtils.log("---xyz--------------------------------------------------------------------------savePath" + savePath);
                    // After the unpack attempt the archive is deleted whatever the result, which
                    // leaves only the extracted content.
                    unZipResult = FileUtil.unZipFile(savePath);
                    if (unZipResult) {
                        listener.onSuccess();
                    } else {
                        listener.onError(-1);
                    }
                    //删除原始zip文件
                    FileUtil.deleteFile(savePath);
                } else {
                    listener.onSuccess();
                }
            }
        } catch (Exception e) {
            if (!TextUtils.isEmpty(savePath)) {
                FileUtil.deleteFile(savePath);
            }
            e.getMessage();
            listener.onError(-1);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            IOUtils.closeQuietly(inputStream);
        }
    }
}
