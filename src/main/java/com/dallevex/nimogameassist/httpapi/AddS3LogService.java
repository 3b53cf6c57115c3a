/*
 * Declares a Retrofit form-encoded POST to the addS3Log log-collection endpoint. The caller's
 * base-URL prefix goes into the path unescaped. The task id, full path name, MD5, bucket name and
 * secret key go as form fields, and the parsed AddS3LogRsp comes back as an Observable.
 */
package com.dallevex.nimogameassist.httpapi;

import com.dallevex.nimogameassist.bean.response.AddS3LogRsp;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AddS3LogService {
    @FormUrlEncoded
    @POST("{prefix}/logCollect/dir/manager/v1/addS3Log")
    Observable<AddS3LogRsp> addS3Log(@Path(value = "prefix", encoded = true) String url,
                                 @Field("taskId") String taskId,
                                 @Field("fullPathName") String fullPathName,
                                 @Field("md5") String md5,
                                 @Field("bucketName") String bucketName,
                                 @Field("secretKey") String secretKey);
}
