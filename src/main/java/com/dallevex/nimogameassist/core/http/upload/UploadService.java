/*
 * Retrofit declaration of a multipart POST to a full URL given on each call, with a caller-built
 * map sent as HTTP headers; the Observable emits the raw response body.
 */
package com.dallevex.nimogameassist.core.http.upload;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UploadService {

    @POST
    Observable<ResponseBody> uploadFile(@Url String url, @HeaderMap Map<String, String> header, @Body MultipartBody filePart);
}
