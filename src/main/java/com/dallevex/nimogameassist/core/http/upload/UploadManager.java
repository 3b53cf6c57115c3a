/*
 * Uploads one file as a multipart POST and reports progress, success and failure to an
 * UploadListerner. startUpload builds a header map from the user's info and wraps the file in an
 * UploadFileRequestBody whose observer forwards percentages to the listener. It then subscribes to
 * the UploadService call on RxJava's io scheduler. The enum singleton creates the service once.
 */
package com.dallevex.nimogameassist.core.http.upload;

import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.udb.UserInfo;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public enum UploadManager {
    INSTANCE;

    private UploadService uploadService;
    /**
     * Runs once, on first access to INSTANCE, so HttpManager must be usable by then.
     */
    UploadManager() {
        uploadService = HttpManager.getInstance().create2(UploadService.class);
    }
    public void startUpload(String url, String filePath, UserInfo userInfo, UploadListerner uploadListener) {
        //upload file
        Map<String, String> params = new HashMap<>();
        // These values travel as HTTP headers, not form fields, because UploadService takes the
        // map with @HeaderMap; userInfo is dereferenced, so it must not be null.
        params.put("platform", "adr");
        params.put("uid", userInfo.udbUserId + "");
        params.put("version", userInfo.version);
        params.put("biz", "nimo");
        params.put("token", userInfo.bizToken);
        params.put("appid", "YOUR_APP_ID");
        params.put("appkey", "YOUR_APP_KEY");

        MultipartBody filePart = fileToMultipartBody(new File(filePath),
                new UploadFileRequestBody(new File(filePath),
                        new FileUploadObserver<ResponseBody>() {
                            @Override
                            public void onProgress(int progress) {
                                // Progress arrives on the thread that writes the request body, not
                                // on the main thread.
                                if (uploadListener != null) {
                                    uploadListener.onProgress(progress);
                                }
                            }

                            @Override
                            public void onResult(ResponseBody responseBody) {
                                if (uploadListener != null) {
                                    uploadListener.onSuccess();
                                }
                            }

                            @Override
                            public void onUploadError(Throwable throwable) {
                                if (uploadListener != null) {
                                    uploadListener.onError(-1);
                                }
                            }

                        }));

        // A failed request calls onError(-2) from doOnError, before the subscriber's error
        // consumer runs.
        uploadService.uploadFile(url, params, filePart)
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (uploadListener != null) {
                            uploadListener.onError(-2);
                        }
                        throwable.printStackTrace();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<ResponseBody>() {
                    // Success and the -2 error are delivered on an io thread because of
                    // observeOn(Schedulers.io()), so a listener that updates views must switch
                    // threads itself.
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        if (uploadListener != null) {
                            uploadListener.onSuccess();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // An error consumer is needed, because RxJava 2 sends an error that reaches a
                    // subscriber without one to RxJavaPlugins.onError.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // already reported to the listener in doOnError
                    }
                });

    }

    /**
     * FORM makes the body multipart/form-data, with one part named "files" carrying the file's
     * name.
     */
    public MultipartBody fileToMultipartBody(File file, RequestBody body) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("files", file.getName(), body);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }
}
