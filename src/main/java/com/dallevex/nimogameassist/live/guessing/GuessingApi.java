/*
 * Builds the requests for the streamer guessing feature and sends them through GuessingService.
 * Every call follows the same path: a request object is made from the arguments and the given
 * UserInfo. Its toString() text goes into the body form field and its getKeyType() value into
 * keyType, under the BaseConstant.GUESS_API_URL prefix. The result stream is passed through
 * RxSchedulers.applySchedulers(). Ids and texts are forwarded as given, with no checks here.
 */
package com.dallevex.nimogameassist.live.guessing;

import android.text.TextUtils;

import com.dallevex.nimogameassist.bean.guessing.GuessingAddData;
import com.dallevex.nimogameassist.bean.request.guessing.GuessingAddTopicRequest;
import com.dallevex.nimogameassist.bean.request.guessing.GuessingDeleteTopicRequest;
import com.dallevex.nimogameassist.bean.request.guessing.GuessingHasPermissionRequest;
import com.dallevex.nimogameassist.bean.request.guessing.GuessingManagerRequest;
import com.dallevex.nimogameassist.bean.request.guessing.GuessingSealTopicRequest;
import com.dallevex.nimogameassist.bean.request.guessing.GuessingStartTopicRequest;
import com.dallevex.nimogameassist.bean.request.guessing.GuessingSubmitResultRequest;
import com.dallevex.nimogameassist.bean.request.guessing.GuessingTopicListRequest;
import com.dallevex.nimogameassist.bean.request.guessing.GuessingUpdateTopicRequest;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingAddTopicResponse;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingDeleteTopicResponse;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingHasPermissionResponse;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingManagerResponse;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingSealTopicResponse;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingStartTopicResponse;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingSubmitResultResponse;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingTopicListResponse;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingUpdateTopicResponse;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.SystemUtil;

import io.reactivex.Observable;

public class GuessingApi {

    /**
     * A service proxy is requested from HttpManager on every call.
     */
    private static GuessingService getService() {
        return HttpManager.getInstance().create2(GuessingService.class);
    }

    public static Observable<GuessingTopicListResponse> getTopicList(long roomId, UserInfo userInfo) {
        GuessingTopicListRequest guessingTopicListRequest = new GuessingTopicListRequest(roomId, userInfo);
        // The request object's own toString() produces the text the server receives in the body
        // field.
        return getService().getGuessingTopicList(BaseConstant.GUESS_API_URL, guessingTopicListRequest.toString(), guessingTopicListRequest.getKeyType()).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<GuessingAddTopicResponse> addTopic(GuessingAddData guessingAddData, long roomId, long live_id, UserInfo userInfo) {
        // Topic text, the two options and the time type come from GuessingAddData; room id, live
        // id and user are added alongside.
        GuessingAddTopicRequest addRequest = new GuessingAddTopicRequest(guessingAddData.getTopic(),
                guessingAddData.getGuessingA(),
                guessingAddData.getGuessingB(),
                guessingAddData.getTimeType(),
                roomId, live_id, userInfo);
        return getService().addGuessingTopic(BaseConstant.GUESS_API_URL, addRequest.toString(), addRequest.getKeyType()).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<GuessingDeleteTopicResponse> deleteTopic(long topicId, UserInfo userInfo) {
        GuessingDeleteTopicRequest deleteRequest = new GuessingDeleteTopicRequest(topicId, userInfo);
        return getService().deleteGuessTopic(BaseConstant.GUESS_API_URL, deleteRequest.toString(), deleteRequest.getKeyType()).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<GuessingManagerResponse> getManagerList(long roomId, UserInfo userInfo) {
        String countryCode;
        // Country code comes from the app language settings; UserMgr is consulted only when that
        // value is null or empty.
        if (TextUtils.isEmpty(LanguageProperties.language.getCountryCode())) {
            countryCode = UserMgr.getInstance().getCountryCode();
        } else {
            countryCode = LanguageProperties.language.getCountryCode();
        }

        GuessingManagerRequest guessingManagerRequest = new GuessingManagerRequest(roomId, userInfo);
        // SystemUtil.getLanguage() fills both the language and the lcid path segments.
        return getService().getGuessingManagerList(BaseConstant.GUESS_API_URL, countryCode,
                SystemUtil.getLanguage(), SystemUtil.getLanguage(), guessingManagerRequest.toString(), guessingManagerRequest.getKeyType()).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Sealing needs both the topic id and the room id, unlike delete, which sends only the topic
     * id.
     */
    public static Observable<GuessingSealTopicResponse> sealTopic(long topicId, long roomId, UserInfo userInfo) {
        GuessingSealTopicRequest sealTopicRequest = new GuessingSealTopicRequest(topicId, roomId, userInfo);
        return getService().guessingSealRequest(BaseConstant.GUESS_API_URL, sealTopicRequest.toString(), sealTopicRequest.getKeyType()).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Several topics can be started in one call; their ids are passed as a string array.
     */
    public static Observable<GuessingStartTopicResponse> startTopics(long roomId, String[] anchorTopicIds, UserInfo userInfo) {
        GuessingStartTopicRequest startTopicRequest = new GuessingStartTopicRequest(roomId, anchorTopicIds, userInfo);
        return getService().guessingStartTopics(BaseConstant.GUESS_API_URL, startTopicRequest.toString(), startTopicRequest.getKeyType()).compose(RxSchedulers.applySchedulers());
    }

    /**
     * guessId is a string while topicId, roomId and resultId are numbers; all four go into the
     * request unchanged.
     */
    public static Observable<GuessingSubmitResultResponse> submitResult(String guessId, long topicId, long roomId, long resultId, UserInfo userInfo) {
        GuessingSubmitResultRequest resultRequest = new GuessingSubmitResultRequest(guessId, topicId, roomId, resultId, userInfo);
        return getService().guessingSubmitResult(BaseConstant.GUESS_API_URL, resultRequest.toString(), resultRequest.getKeyType()).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Only the topic id and the user go into the permission request; no room id is sent.
     */
    public static Observable<GuessingHasPermissionResponse> hasPermission(long topicId, UserInfo userInfo) {
        GuessingHasPermissionRequest permissionRequest = new GuessingHasPermissionRequest(topicId, userInfo);
        return getService().guessingHasPermission(BaseConstant.GUESS_API_URL, permissionRequest.toString(), permissionRequest.getKeyType()).compose(RxSchedulers.applySchedulers());
    }

    /**
     * 编辑后续题目接口
     */
    public static Observable<GuessingUpdateTopicResponse> updateTopic(GuessingAddData data, long roomId, long live_id, UserInfo userInfo) {
        // Carries the same fields as addTopic, plus data.getTopicId() placed first in the request.
        GuessingUpdateTopicRequest updateTopicRequest = new GuessingUpdateTopicRequest(data.getTopicId(),
                data.getTopic(),
                data.getGuessingA(),
                data.getGuessingB(),
                data.getTimeType(),
                roomId, live_id, userInfo);
        return getService().guessingUpdateTopic(BaseConstant.GUESS_API_URL, updateTopicRequest.toString(), updateTopicRequest.getKeyType()).compose(RxSchedulers.applySchedulers());
    }
}
