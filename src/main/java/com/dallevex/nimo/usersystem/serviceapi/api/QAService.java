/*
 * Retrofit form-encoded POSTs for help and feedback: question types, hot and per-subtype question
 * lists, feedback types, a user's feedback list and detail, replies, and new feedback. Every
 * method takes its target as @Url, so callers supply the address each time; a relative address is
 * resolved against the Retrofit base URL. Each method carries the QA module name.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

import com.dallevex.nimo.usersystem.bean.FeedbackBean;
import com.dallevex.nimo.usersystem.bean.FeedbackDetailBean;
import com.dallevex.nimo.usersystem.bean.FeedbackResponseBean;
import com.dallevex.nimo.usersystem.bean.FeedbackTypeBean;
import com.dallevex.nimo.usersystem.bean.QuestionBean;
import com.dallevex.nimo.usersystem.bean.QuestionTypeBean;

import huya.com.network.base.annotation.ModuleParam;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface QAService {
    /**
     * int fields go out as decimal text; for example, issueId 42 becomes issueId=42. A null userId
     * is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST
    @ModuleParam(moduleName = "QA")
    Observable<FeedbackDetailBean> getFeedbackDetail(@Url String url, @Field("userId") String userId, @Field("issueId") int issueId);

    @FormUrlEncoded
    @POST
    @ModuleParam(moduleName = "QA")
    Observable<FeedbackBean> getFeedbackList(@Url String url, @Field("userId") String userId, @Field("pageSize") int pageSize);

    /**
     * The Java parameter type is sent under the form name parentType.
     */
    @FormUrlEncoded
    @POST
    @ModuleParam(moduleName = "QA")
    Observable<FeedbackTypeBean> getFeedbackType(@Url String url, @Field("parentType") int type);

    /**
     * gameId is sent as typeId, not under its own name.
     */
    @FormUrlEncoded
    @POST
    @ModuleParam(moduleName = "QA")
    Observable<QuestionBean> getHotQuestionList(@Url String url, @Field("typeId") int gameId, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST
    @ModuleParam(moduleName = "QA")
    Observable<QuestionBean> getQuestionList(@Url String url, @Field("subTypeId") int subTypeId);

    @FormUrlEncoded
    @POST
    @ModuleParam(moduleName = "QA")
    Observable<QuestionTypeBean> getQuestionTypeList(@Url String url, @Field("gameTypeId") int gameId);

    /**
     * content travels in the form field named detail.
     */
    @FormUrlEncoded
    @POST
    @ModuleParam(moduleName = "QA")
    Observable<FeedbackResponseBean> replyFeedback(@Url String url,
                                                   @Field("userId") String userId,
                                                   @Field("issueId") int issueId,
                                                   @Field("detail") String content
    );

    /**
     * Each map entry becomes one form field through toString(). A null map, key or value makes
     * Retrofit fail the call with IllegalArgumentException before anything is sent.
     */
    @FormUrlEncoded
    @POST
    @ModuleParam(moduleName = "QA")
    Observable<FeedbackResponseBean> upLoadFeedback(@Url String url,
                                                    @FieldMap Map<String, Object> map
    );
}
