/*
 * Declares the Retrofit interface that CustomerApi calls. Every method is a form-encoded POST to
 * an address supplied at call time, marked with @ModuleParam("CUSTOMER"), and returns an RxJava
 * Observable of the parsed response.
 */
package com.dallevex.nimogameassist.customer;

import com.dallevex.nimogameassist.bean.response.CustomerSubmitResponse;
import com.dallevex.nimogameassist.bean.response.FeedBackListResponse;
import com.dallevex.nimogameassist.bean.response.QAFeedBackDetailResponse;
import com.dallevex.nimogameassist.bean.response.QAFeedBackMyReplyResponse;
import com.dallevex.nimogameassist.bean.response.QAHotQuestionResponse;
import com.dallevex.nimogameassist.bean.response.QAQuestionSubTypeResponse;
import com.dallevex.nimogameassist.bean.response.QAQuestionTypeDetailResponse;
import com.dallevex.nimogameassist.bean.response.QAQuestionTypeResponse;
import com.dallevex.nimogameassist.core.http.annotation.ModuleParam;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CustomerService {

    @ModuleParam(value = "CUSTOMER")
    @FormUrlEncoded
    @POST
    Observable<QAHotQuestionResponse> getHotQuestion(@Url String url, @Field("typeId") String type, @Field("pageSize") String pageSize);

    @ModuleParam(value = "CUSTOMER")
    @FormUrlEncoded
    @POST
    Observable<QAQuestionTypeResponse> getQAQuestionType(@Url String url, @Field("gameTypeId") String gameId);

    @ModuleParam(value = "CUSTOMER")
    @FormUrlEncoded
    @POST
    Observable<QAQuestionSubTypeResponse> getQASubQuestionType(@Url String url, @Field("parentType") String gameId);

    @ModuleParam("CUSTOMER")
    @FormUrlEncoded
    @POST
    Observable<QAQuestionTypeDetailResponse> getQAQuestionTypeDetail(@Url String url, @Field("subTypeId") String typeId);


    @ModuleParam("CUSTOMER")
    @FormUrlEncoded
    @POST
    Observable<CustomerSubmitResponse> postQuestionSubmitRespone(@Url String url, @FieldMap Map<String, Object> fields);


    /**
     * The field names are bound to parameter positions, and CustomerApi passes its arguments
     * positionally. Reordering these parameters changes which value is sent under which name.
     */
    @ModuleParam("CUSTOMER")
    @FormUrlEncoded
    @POST
    Observable<FeedBackListResponse> getFeedBackList(@Url String url, @Field("status") String status, @Field("userId") String userId, @Field("token") String token, @Field("pageSize") int pageSize);

    /**
     * The int issueId is encoded as its decimal text, the same as any other form field.
     */
    @ModuleParam("CUSTOMER")
    @FormUrlEncoded
    @POST
    Observable<QAFeedBackDetailResponse> getFeedBackDetail(@Url String url, @Field("issueId") int issueId, @Field("userId") String userId, @Field("token") String token);

    @ModuleParam("CUSTOMER")
    @FormUrlEncoded
    @POST
    Observable<QAFeedBackMyReplyResponse> postReply(@Url String url, @FieldMap Map<String, Object> fields);
}
