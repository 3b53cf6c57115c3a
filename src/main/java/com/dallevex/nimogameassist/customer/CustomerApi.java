/*
 * Wraps a group of question, issue and feedback endpoints as static methods that each return an
 * RxJava Observable. Every method gets a CustomerService from HttpManager, calls the matching
 * form-encoded POST with the URL the caller passes in, and composes the result with the shared
 * RxSchedulers transformer. The public constants are the endpoint strings that callers pass as
 * that URL. The class holds no state between calls, so the methods may be called in any order and
 * any number of times.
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
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.util.RxSchedulers;

import io.reactivex.Observable;

import java.util.Map;

public class CustomerApi {

    public static final String CUSTOMER_BIZ_ID = "23503";
    public static final String CUSTOMER_APP_ID = "23503";
    public static final String HOT_QUESTION_LIST_URL_EXTRA = "https://robot-kf.service.example/gmCenter/webService/listHotQuestion.do";
    public static final String HOT_QUESTION_LIST_URL = "https://robot-kf.service.example/gmCenter/webService/listHotQuestion.do";
    public static final String HOT_QUESTION_LIST_URL_ALT = "https://robot-kf.service.example/gmCenter/webService/listHotQuestion.do";

    public static final String SELF_HELP_TYPES_URL_EXTRA = "https://robot-kf.service.example/gmCenter/selfHelp/listTypes.do";
    public static final String SELF_HELP_TYPES_URL = "https://robot-kf.service.example/gmCenter/selfHelp/listTypes.do";
    public static final String SELF_HELP_TYPES_URL_ALT = "https://robot-kf.service.example/gmCenter/selfHelp/listTypes.do";

    public static final String SUB_TYPES_URL_EXTRA = "https://customer-kf.service.example/portal/user/issue/getSubTypes.do";
    public static final String SUB_TYPES_URL = "https://customer-kf.service.example/portal/user/issue/getSubTypes.do";
    public static final String SUB_TYPES_URL_ALT = "https://customer-kf.service.example/portal/user/issue/getSubTypes.do";

    public static final String SELF_HELP_QUESTIONS_URL_EXTRA = "https://robot-kf.service.example/gmCenter/selfHelp/listQuestions.do";
    public static final String SELF_HELP_QUESTIONS_URL = "https://robot-kf.service.example/gmCenter/selfHelp/listQuestions.do";
    public static final String SELF_HELP_QUESTIONS_URL_ALT = "https://robot-kf.service.example/gmCenter/selfHelp/listQuestions.do";

    public static final String ISSUE_ADD_URL_EXTRA = "https://customer-kf.service.example/portal/user/issue/add.do";
    public static final String ISSUE_ADD_URL = "https://customer-kf.service.example/portal/user/issue/add.do";
    public static final String ISSUE_ADD_URL_ALT = "https://customer-kf.service.example/portal/user/issue/add.do";

    public static final String ISSUE_LIST_URL_EXTRA = "https://customer-kf.service.example/portal/user/issue/list.do";
    public static final String ISSUE_LIST_URL = "https://customer-kf.service.example/portal/user/issue/list.do";
    public static final String ISSUE_LIST_URL_ALT = "https://customer-kf.service.example/portal/user/issue/list.do";

    public static final String ISSUE_DETAIL_URL_EXTRA = "https://customer-kf.service.example/portal/user/issue/detail.do";
    public static final String ISSUE_DETAIL_URL = "https://customer-kf.service.example/portal/user/issue/detail.do";
    public static final String ISSUE_DETAIL_URL_ALT = "https://customer-kf.service.example/portal/user/issue/detail.do";

    public static final String ISSUE_SUPPLY_URL_EXTRA = "https://customer-kf.service.example/portal/user/issue/supply.do";
    public static final String ISSUE_SUPPLY_URL = "https://customer-kf.service.example/portal/user/issue/supply.do";
    public static final String ISSUE_SUPPLY_URL_ALT = "https://customer-kf.service.example/portal/user/issue/supply.do";


    /**
     * Every API method calls this again on each request instead of keeping a service instance.
     * Whatever create2 returns is used for that one request only.
     */
    private static CustomerService createService() {
        return HttpManager.getInstance().create2(CustomerService.class);
    }

    /**
     * The second argument is posted as the typeId form field and the third as pageSize. With
     * Retrofit's RxJava adapter nothing is sent until the returned Observable is subscribed.
     */
    public static Observable<QAHotQuestionResponse> fetchHotQuestions(String url, String disPlayLang, String number) {
        return createService().getHotQuestion(url, disPlayLang, number)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * The display-language argument is posted as the gameTypeId form field.
     */
    public static Observable<QAQuestionTypeResponse> fetchQuestionTypes(String url, String disPlayLang) {
        return createService().getQAQuestionType(url, disPlayLang)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * The display-language argument is posted as the parentType form field.
     */
    public static Observable<QAQuestionSubTypeResponse> fetchQuestionSubTypes(String url, String disPlayLang) {
        return createService().getQASubQuestionType(url, disPlayLang)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * subTypeId is posted unchanged under the form field of the same name.
     */
    public static Observable<QAQuestionTypeDetailResponse> fetchQuestionTypeDetail(String url, String subTypeId) {
        return createService().getQAQuestionTypeDetail(url, subTypeId)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Each map entry becomes its own form field, with values converted to text. Retrofit rejects a
     * null map, null key or null value when the call is built.
     */
    public static Observable<CustomerSubmitResponse> submitQuestion(String url, Map<String, Object> postParams) {
        return createService().postQuestionSubmitRespone(url, postParams)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * The page size is fixed at 1000 and there is no page-index parameter, so one call returns as
     * many entries as the server sends for that size. The string arguments are handed to the
     * service in the order given.
     */
    public static Observable<FeedBackListResponse> fetchFeedBackList(String url, String appId, String token, String userId) {
        return createService().getFeedBackList(url, appId, token, userId, 1000)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * issueId travels as an int form field. The other arguments are passed positionally in the
     * order shown.
     */
    public static Observable<QAFeedBackDetailResponse> fetchFeedBackDetail(String url, int issueId, String token, String issueNum) {
        return createService().getFeedBackDetail(url, issueId, token, issueNum)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Posts a free-form field map the same way submitQuestion does, but parses the reply as a
     * QAFeedBackMyReplyResponse.
     */
    public static Observable<QAFeedBackMyReplyResponse> postReply2(String url, Map<String, Object> fields) {
        return createService().postReply(url, fields)
                .compose(RxSchedulers.applySchedulers());
    }
}
