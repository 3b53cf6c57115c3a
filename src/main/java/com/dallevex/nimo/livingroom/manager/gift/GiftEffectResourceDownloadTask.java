/*
 * Downloads one gift-effect resource over HTTPS into a local file and reports the result to an
 * OnDownloadListener, unpacking the file when it is a .zip or .rar. The caller fills a
 * DownloadInfo, where data.filename is the URL and path is the target file, and then runs the
 * task. run clears any cached copy through GiftResourceUtil, writes the stream to path, and for
 * archives unzips it and then deletes the archive. Any exception deletes the partly written file
 * and calls onError.
 */
package com.dallevex.nimo.livingroom.manager.gift;

import android.text.TextUtils;

import com.dallevex.nimo.repository.living_room.bean.GiftEffectResourceMd5List;
import com.dallevex.nimo.utils.FileUtil;

import huya.com.image.util.https.TLS12SocketFactory;

import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

@Deprecated
public class GiftEffectResourceDownloadTask implements Runnable {

    private DownloadInfo downloadInfo;
    private OnDownloadListener downloadListener;

    public interface OnDownloadListener {

        void onSuccess();

        void onError();

    }

    public GiftEffectResourceDownloadTask(DownloadInfo downloadInfo, OnDownloadListener downloadListener) {
        this.downloadInfo = downloadInfo;
        this.downloadListener = downloadListener;
    }

    @Override
    public void run() {
        // An empty URL returns at once, and neither listener method is called.
        String url = downloadInfo.data.filename;
        if (TextUtils.isEmpty(url)) {
            return;
        }

        HttpsURLConnection connection;
        String path = null;
        InputStream in = null;
        try {
            // This default factory is static, so it applies to every HttpsURLConnection the
            // process opens after this point, not only this one.
            HttpsURLConnection.setDefaultSSLSocketFactory(new TLS12SocketFactory());
            URL downloadUrl = new URL(url);
            connection = (HttpsURLConnection) downloadUrl.openConnection();
            connection.setUseCaches(false);

            // Only a 200 response is accepted. Any other code throws into the catch while path is
            // still null, so onError is called and no file is deleted.
            if (connection.getResponseCode() == 200) {
                in = connection.getInputStream();
            } else {
                throw new RuntimeException();
            }

            path = downloadInfo.path;

            // 下载文件之前先删除已有的文件
            GiftResourceUtil.deleteCachedResource(downloadInfo.data.filename);

            // 保存文件
            if (!FileUtil.writeFile(in, path)) {
                throw new RuntimeException();
            }

            // For archives, onSuccess depends on the unzip result, and the archive file is deleted
            // in both cases.
            if (GiftResourceUtil.isArchive(downloadInfo.data.filename)) {
                if (FileUtil.unzip(path)) {
                    downloadListener.onSuccess();
                } else {
                    downloadListener.onError();
                }
                FileUtil.deleteFile(path);
            } else {
                downloadListener.onSuccess();
            }
        } catch (Exception e) {
            if (!TextUtils.isEmpty(path)) {
                FileUtil.deleteFile(path);
            }
            e.getMessage();
            downloadListener.onError();
        }
    }

    /**
     * The caller fills both fields before run. run reads data.filename without a null check.
     */
    public static class DownloadInfo {

        public GiftEffectResourceMd5List.Data data;
        public String path;

    }

}
