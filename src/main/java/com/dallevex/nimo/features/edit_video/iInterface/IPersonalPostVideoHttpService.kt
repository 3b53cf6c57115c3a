/*
 * Declares a form-encoded POST that fetches the game category list for video upload. Country code,
 * language and lcid go into the URL path; body and keyType go into form fields.
 */
package com.dallevex.nimo.features.edit_video.iInterface

import com.dallevex.nimo.entity.common.PersonalVideoCategoryListRsp

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface IPersonalPostVideoHttpService {

    /**
     * The absolute URL overrides any Retrofit base URL.
     */
    @FormUrlEncoded
    @POST("https://api.video-platform.example/oversea/app/api/v3/game/gameListForUploadVideo/{countryCode}/{language}/{lcid}")
    fun gameListForUploadVideo(
        @Field("body") body: String,
        @Field("keyType") keyType: Int,
        @Path("countryCode") countryCode: String,
        @Path("language") language: String,
        @Path("lcid") lcid: String
    ): Observable<PersonalVideoCategoryListRsp>
}
