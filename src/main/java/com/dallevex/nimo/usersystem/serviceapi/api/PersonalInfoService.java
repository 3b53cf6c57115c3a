/*
 * Retrofit calls for editing a user's own profile. Five POSTs go to fixed user-service URLs, for a
 * presigned avatar upload address, the avatar, the birthday, the nickname and the sex, and each
 * answers with a converted bean. A PUT sends raw bytes to a URL given at call time.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

import com.dallevex.nimo.repository.mine.bean.CommonResponseBean;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.usersystem.serviceapi.request.S3PreSignedRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateAvatarRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateBirthdayRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateNicknameRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateSexRequest;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface PersonalInfoService {

    /**
     * 获取头像上传的预签名地址
     */
    @POST("https://user.streaming.example/oversea/nimo/api/v2/amazon/gentS3PreSignedUrlForAvatar")
    Observable<S3PresignedBean> getS3PreSignedUrlForAvatar(@Body S3PreSignedRequest request);


    /**
     * 更新头像
     */
    @POST("https://user.streaming.example/oversea/nimo/api/v1/user/updateFaceUrl")
    Observable<CommonResponseBean> updateAvatar(@Body UpdateAvatarRequest request);

    /**
     * 更新生日
     */
    @POST("https://user.streaming.example/oversea/nimo/api/v1/user/updateBirthday")
    Observable<CommonResponseBean> updateBirthday(@Body UpdateBirthdayRequest request);

    /**
     * 更新昵称
     */
    @POST("https://user.streaming.example/oversea/nimo/api/v1/user/updateNickName")
    Observable<CommonResponseBean> updateNickname(@Body UpdateNicknameRequest request);

    /**
     * 更新性别
     */
    @POST("https://user.streaming.example/oversea/nimo/api/v1/user/updateSex")
    Observable<CommonResponseBean> updateSex(@Body UpdateSexRequest request);

    /**
     * 通过PUT请求地址上传图片
     */
    @Headers("Content-Type: application/octet-stream")
    @PUT
    Observable<Response<ResponseBody>> uploadImage(@Url String url, @Body RequestBody file);

}
