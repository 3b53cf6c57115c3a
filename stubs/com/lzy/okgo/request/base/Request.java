/*
 * Stand-in for com.lzy.okgo.request.base.Request (OkGo, an HTTP library over OkHttp that no registry here serves;
 * the code calls some members by short names). Working replacement: requests run on OkHttp.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

/** A GET request of one url. */
public class Request {

    private final String url;
    private Object tag;
    private OkHttpClient client;

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public Request tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Request client(OkHttpClient client) {
        this.client = client;
        return this;
    }

    /** Downloads the url into the callback's file, telling progress, success or error on the main thread. */
    public void execute(final FileCallback callback) {
        OkHttpClient http = client != null ? client : OkGo.getInstance().getOkHttpClient();
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).tag(tag).get().build();
        http.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, -1, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(callback, response.code(), new IOException("HTTP " + response.code()));
                        return;
                    }
                    final File file = save(response.body(), callback);
                    final int code = response.code();
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(new Response<>(file, code, null));
                        }
                    });
                } catch (IOException e) {
                    fail(callback, response.code(), e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private File save(ResponseBody body, final FileCallback callback) throws IOException {
        File dir = new File(callback.getDestFileDir());
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = callback.getDestFileName();
        if (name == null || name.isEmpty()) {
            name = url.substring(url.lastIndexOf('/') + 1);
        }
        File file = new File(dir, name);
        final Progress progress = new Progress();
        progress.url = url;
        progress.folder = dir.getAbsolutePath();
        progress.fileName = name;
        progress.filePath = file.getAbsolutePath();
        progress.totalSize = body.contentLength();
        progress.status = Progress.LOADING;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                progress.currentSize += read;
                progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0f;
                tell(callback, progress);
            }
        }
        progress.fraction = 1f;
        progress.status = Progress.FINISH;
        tell(callback, progress);
        return file;
    }

    private static void tell(final FileCallback callback, Progress progress) {
        final Progress snapshot = new Progress();
        snapshot.url = progress.url;
        snapshot.folder = progress.folder;
        snapshot.fileName = progress.fileName;
        snapshot.filePath = progress.filePath;
        snapshot.totalSize = progress.totalSize;
        snapshot.currentSize = progress.currentSize;
        snapshot.fraction = progress.fraction;
        snapshot.status = progress.status;
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.downloadProgress(snapshot);
            }
        });
    }

    private static void fail(final FileCallback callback, final int code, final Throwable error) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(new Response<File>(null, code, error));
            }
        });
    }
}
