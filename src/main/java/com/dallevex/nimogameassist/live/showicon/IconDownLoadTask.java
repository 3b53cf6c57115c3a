/*
 * Downloads one icon archive over HTTPS, stores it as a temporary zip beside the IconFile's save
 * path, unpacks it there, and reports the first .png found to an OnDownloadListener. run does
 * blocking network and file work. It calls onStart before connecting, then onSuccess with the save
 * folder and image path, or onError when the connection, status, write, unzip or file type fails.
 */
package com.dallevex.nimogameassist.live.showicon;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.mtp.utils.IOUtils;
import com.dallevex.nimogameassist.core.util.FileUtil;
import com.dallevex.nimogameassist.core.util.TLS12SocketFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public class IconDownLoadTask implements Runnable {
    private IconFile iconFile;
    private OnDownloadListener listener;
    private String savePath = null;

    public IconDownLoadTask(IconFile iconFile, OnDownloadListener listener) {
        this.iconFile = iconFile;
        this.listener = listener;
    }

    /**
     * Callbacks are invoked directly from run, so they arrive on whichever thread runs this task;
     * a null listener is allowed, since every call is guarded.
     */
    public interface OnDownloadListener {
        //下载启动
        void onStart();

        //下载完成
        void onSuccess(String savePath, String fileAddress);

        //下载错误
        void onError();
    }

    @Override
    public void run() {
        // A missing IconFile or an empty URL returns before onStart, so the listener hears nothing
        // at all.
        if (iconFile == null)
            return;
        InputStream is = null;
        String address = iconFile.getUrl();
        if (TextUtils.isEmpty(address))
            return;
        if (listener != null) {
            listener.onStart();
        }
        HttpsURLConnection httpsURLConnection = null;
        try {
            // This replaces the process-wide default factory for all later HttpsURLConnections,
            // not just this one. The cast below also means a non-HTTPS address fails and ends in
            // the catch with onError.
            HttpsURLConnection.setDefaultSSLSocketFactory(new TLS12SocketFactory());
            URL url = new URL(address);
            httpsURLConnection = (HttpsURLConnection) url.openConnection();
            httpsURLConnection.setUseCaches(false);
            int responseCode = httpsURLConnection.getResponseCode();
            // Any status other than 200 is turned into an exception, so the catch block reports
            // onError.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                //连接
                is = httpsURLConnection.getInputStream();
                address = iconFile.getUrl();
                savePath = iconFile.getSavePath();
                // An empty address or save path returns without a callback after onStart; the
                // finally block still disconnects and closes the stream.
                if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(savePath)) {
                    LogUtils.b("huehn IconDownLoadTask savePath : " + savePath + "      url : " + iconFile.getUrl());
                    if (IconResourceUtils.isArchiveFile(address)) {
                        // A save path ending in /icons/12 gives /icons/12.zip, and savePath itself
                        // is later listed as the folder of unpacked files.
                        String zipTempPath = savePath + ".zip";
                        // If writing fails, the zip file is deleted and onError is called.
                        if (FileUtil.writeStreamToFile(is, zipTempPath)) {
                            //解压
                            boolean flag;
                            // Only NORMAL_UNZIP uses the plain unzip; every other value, including
                            // the IconFile default CUSTOM_UNZIP, uses the custom one.
                            if (iconFile.getUnZipType() == IconFile.NORMAL_UNZIP) {
                                flag = FileUtil.unzipNormal(zipTempPath);
                            } else {
                                flag = FileUtil.unzipCustom(zipTempPath);
                            }
                            if (flag) {
                                LogUtils.b("huehn IconDownLoadTask unZipFile : " + savePath);
                                List<String> fileList = FileUtil.listFiles(savePath);
                                String path = "";
                                if (fileList != null && fileList.size() > 0) {
                                    // The first listed entry ending in .png becomes the reported
                                    // image; if none matches, no callback follows.
                                    for (String imgPath : fileList) {
                                        if (!TextUtils.isEmpty(imgPath) && imgPath.endsWith(".png")){
                                            path = imgPath;
                                            break;
                                        }
                                    }
                                }
                                if (listener != null && !TextUtils.isEmpty(path)) {
                                    listener.onSuccess(savePath, path);
                                }
                            } else {
                                // A failed unzip removes the partly filled save folder before
                                // onError.
                                FileUtil.deleteDir(savePath);
                                LogUtils.b("huehn IconDownLoadTask unZipFile : error : " + savePath);
                                if (listener != null) {
                                    listener.onError();
                                }
                            }
                            FileUtil.deleteFile(zipTempPath);
                        } else {
                            FileUtil.deleteFile(zipTempPath);
                            if (listener != null) {
                                listener.onError();
                            }
                        }
                    } else {
                        // A non-archive address is rejected through the catch block, which deletes
                        // savePath and calls onError.
                        throw new RuntimeException();
                    }
                } else {
                    return;
                }
            } else {
                throw new RuntimeException();
            }
        } catch (Exception e) {
            // savePath is set only after a 200 response, so failures before that point delete
            // nothing.
            if (!TextUtils.isEmpty(savePath)) {
                FileUtil.deleteFile(savePath);
            }
            e.getMessage();
            if (listener != null) {
                listener.onError();
            }
        } finally {
            // Runs on every exit, including the early returns, so the connection and input stream
            // are always released.
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            IOUtils.closeQuietly(is);
        }
    }
}
