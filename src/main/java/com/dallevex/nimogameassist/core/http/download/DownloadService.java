/*
 * Retrofit call for a download; @Streaming hands over the body as a stream instead of buffering
 * it, the Range header sets the start offset, and @Url replaces the base URL.
 */
package com.dallevex.nimogameassist.core.http.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {
    /**
     * 下载
     * @param range 断点下载范围
     * @param url 下载文件路径
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("Range") String range, @Url String url);
}
