/*
 * Retrofit interface for the guessing endpoints. Every method is a form-encoded POST to a path
 * under the caller-supplied prefix and carries the same ModuleParam COMMON marker. Each posts two
 * fields: body, with the serialized request text, and keyType. The prefix segment is marked
 * encoded, so it is inserted without escaping. Each method returns an Observable of its matching
 * response type.
 */
package com.dallevex.nimogameassist.live.guessing;

import com.dallevex.nimogameassist.bean.response.guessing.GuessingAddTopicResponse;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingDeleteTopicResponse;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingHasPermissionResponse;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingManagerResponse;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingSealTopicResponse;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingStartTopicResponse;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingSubmitResultResponse;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingTopicListResponse;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingUpdateTopicResponse;
import com.dallevex.nimogameassist.core.http.annotation.ModuleParam;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GuessingService {

    /**
     * The topic list is read from the template-list path rather than a topic path.
     */
    @ModuleParam(value = "COMMON")
    @POST("{prefix}/oversea/nimo/api/v1/anchorGuess/getAnchorGuessTemplateList")
    @FormUrlEncoded
    Observable<GuessingTopicListResponse> getGuessingTopicList(@Path(value = "prefix", encoded = true) String prefix, @Field("body") String wupRequest, @Field("keyType") int keyType);

    /**
     * Insert and update use separate paths; of the two, GuessingApi sends a topic id only in the
     * update request.
     */
    @ModuleParam(value = "COMMON")
    @POST("{prefix}/oversea/nimo/api/v1/anchorGuess/insertAnchorGuessTitle")
    @FormUrlEncoded
    Observable<GuessingAddTopicResponse> addGuessingTopic(@Path(value = "prefix", encoded = true) String prefix, @Field("body") String wupRequest, @Field("keyType") int keyType);

    /**
     * Per GuessingApi, the delete body holds only the topic id and the user.
     */
    @ModuleParam(value = "COMMON")
    @POST("{prefix}/oversea/nimo/api/v1/anchorGuess/deleteAnchorGuessTitle")
    @FormUrlEncoded
    Observable<GuessingDeleteTopicResponse> deleteGuessTopic(@Path(value = "prefix", encoded = true) String prefix, @Field("body") String wupRequest, @Field("keyType") int keyType);

    /**
     * This is the only endpoint with extra path segments: country code, language and lcid follow
     * the fixed path in that order. Unlike prefix they are not marked encoded, so Retrofit escapes
     * them before inserting them.
     */
    @ModuleParam(value = "COMMON")
    @POST("{prefix}/oversea/nimo/api/v1/guessUser/anchorGuessPanel/{countryCode}/{language}/{lcid}")
    @FormUrlEncoded
    Observable<GuessingManagerResponse> getGuessingManagerList(@Path(value = "prefix", encoded = true) String prefix, @Path(value = "countryCode") String countryCode, @Path(value = "language") String language, @Path(value = "lcid") String lcid, @Field("body") String wupRequest, @Field("keyType") int keyType);

    /**
     * Per GuessingApi, the seal body holds the topic id and the room id.
     */
    @ModuleParam(value = "COMMON")
    @POST("{prefix}/oversea/nimo/api/v1/anchorGuess/sealAnchorGuess")
    @FormUrlEncoded
    Observable<GuessingSealTopicResponse> guessingSealRequest(@Path(value = "prefix", encoded = true) String prefix, @Field("body") String wupRequest, @Field("keyType") int keyType);

    /**
     * Per GuessingApi, the start body holds a room id and an array of ids.
     */
    @ModuleParam(value = "COMMON")
    @POST("{prefix}/oversea/nimo/api/v1/anchorGuess/startAnchorGuess")
    @FormUrlEncoded
    Observable<GuessingStartTopicResponse> guessingStartTopics(@Path(value = "prefix", encoded = true) String prefix, @Field("body") String wupRequest, @Field("keyType") int keyType);

    /**
     * Per GuessingApi, the result body holds the guess id, topic id, room id and result id.
     */
    @ModuleParam(value = "COMMON")
    @POST("{prefix}/oversea/nimo/api/v1/anchorGuess/submitGuessResult")
    @FormUrlEncoded
    Observable<GuessingSubmitResultResponse> guessingSubmitResult(@Path(value = "prefix", encoded = true) String prefix, @Field("body") String wupRequest, @Field("keyType") int keyType);

    /**
     * Per GuessingApi, the permission check is made for a single topic id.
     */
    @ModuleParam(value = "COMMON")
    @POST("{prefix}/oversea/nimo/api/v1/anchorGuess/hasGuessPermission")
    @FormUrlEncoded
    Observable<GuessingHasPermissionResponse> guessingHasPermission(@Path(value = "prefix", encoded = true) String prefix, @Field("body") String wupRequest, @Field("keyType") int keyType);

    /**
     * Per GuessingApi, the update body holds the same fields as insert plus the topic id.
     */
    @ModuleParam(value = "COMMON")
    @POST("{prefix}/oversea/nimo/api/v1/anchorGuess/updateAnchorGuessTitle")
    @FormUrlEncoded
    Observable<GuessingUpdateTopicResponse> guessingUpdateTopic(@Path(value = "prefix", encoded = true) String prefix, @Field("body") String wupRequest, @Field("keyType") int keyType);
}
