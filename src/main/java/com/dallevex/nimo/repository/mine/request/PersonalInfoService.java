/*
 * Declares the Retrofit endpoints for profile edits, image upload and presigned-URL requests. Each
 * POST names a full URL, so it does not depend on the Retrofit base URL, and sends its request
 * object as the body through the registered converter.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.account.bean.S3AlbumBean;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.mine.bean.CommonResponseBean;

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

    @POST("https://user.streaming.example/oversea/app/api/v1/user/updateFaceUrl")
    Observable<CommonResponseBean> updateAvatar(@Body UpdateAvatarRequest request);

    @POST("https://user.streaming.example/oversea/app/api/v1/user/updateSex")
    Observable<CommonResponseBean> updateSex(@Body UpdateSexRequest request);

    @POST("https://user.streaming.example/oversea/app/api/v1/user/updateBirthday")
    Observable<CommonResponseBean> updateBirthday(@Body UpdateBirthdayRequest request);

    @POST("https://user.streaming.example/oversea/app/api/v1/user/updateNickName")
    Observable<CommonResponseBean> updateNickname(@Body UpdateNicknameRequest request);

    @Headers("Content-Type: application/octet-stream")
    @PUT
    Observable<Response<ResponseBody>> uploadImage(@Url String url, @Body RequestBody image);


    /**
     * The two presign endpoints take the same request type but return different beans, one for the
     * avatar and one for the album.
     */
    @POST("https://user.streaming.example/oversea/app/api/v2/amazon/gentS3PreSignedUrlForAvatar")
    Observable<S3PresignedBean> getS3PreSignedUrlForAvatar(@Body S3PreSignedRequest req);

    @POST("https://user.streaming.example/oversea/app/api/v2/amazon/gentS3PreSignedUrlForBackGroundWallAlbum")
    Observable<S3AlbumBean> getS3PreSignedUrlForAlbum(@Body S3PreSignedRequest req);
}
