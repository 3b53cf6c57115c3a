/*
 * Static entry points for user-related server calls. Most methods follow one pattern: they encrypt
 * the request's toString() with AESUtil, using a key chosen by the request's key type, then pass
 * the ciphertext, the key type and a base URL from BaseConstant to a UserService method, and apply
 * RxSchedulers.applySchedulers to the result. The promotion and recruit calls also send the
 * language code, the country and an lcid string. The two image uploads send a local file to a
 * presigned URL and emit that URL without its query. logout unbinds push in the non-Nimo app,
 * clears login state, sends the top activity to a login screen, and tears down cached user data
 * and every open activity.
 */
package com.dallevex.nimogameassist.user;

import android.app.Activity;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.nimogameassist.api.login.ILoginApi;
import com.dallevex.nimogameassist.bean.request.PromotionRequest;
import com.dallevex.nimogameassist.bean.request.recruit.RecruitCenterListRequest;
import com.dallevex.nimogameassist.bean.request.recruit.RecruitSwitchRequest;
import com.dallevex.nimogameassist.bean.request.user.GetShowCoverRequest;
import com.dallevex.nimogameassist.bean.request.user.GetSomeOneUserInfoRequest;
import com.dallevex.nimogameassist.bean.request.user.S3PreSignedRequest;
import com.dallevex.nimogameassist.bean.request.user.ShowCoverUpLoadRequest;
import com.dallevex.nimogameassist.bean.request.user.StreamerLanguageRequest;
import com.dallevex.nimogameassist.bean.request.user.UpdateAvatarRequest;
import com.dallevex.nimogameassist.bean.request.user.UpdateNickNameRequest;
import com.dallevex.nimogameassist.bean.request.user.UpdateSexRequest;
import com.dallevex.nimogameassist.bean.response.PromotionResponse;
import com.dallevex.nimo.push.server.PushUnBindResponse;
import com.dallevex.nimogameassist.bean.response.recruit.RecruitCenterListResponse;
import com.dallevex.nimogameassist.bean.response.recruit.RecruitMaxIdResponse;
import com.dallevex.nimogameassist.bean.response.recruit.RecruitSwitchResponse;
import com.dallevex.nimogameassist.bean.response.user.GetShowCoverResponse;
import com.dallevex.nimogameassist.bean.response.user.GetSomeOneUserInfoRsp;
import com.dallevex.nimogameassist.bean.response.user.S3PresignedResponse;
import com.dallevex.nimogameassist.bean.response.user.ShowCoverUpLoadResponse;
import com.dallevex.nimogameassist.bean.response.user.StreamerLanguageResponse;
import com.dallevex.nimogameassist.bean.response.user.UpdateUserInfoResponse;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.BaseAppManager;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.live.livesetting.ConfigGetManager;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.push.PushApi;
import com.dallevex.nimogameassist.services.BanProhibition;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.model.UdbModelImpl;
import com.dallevex.nimogameassist.ui.customer.CheckNewFeedBack;
import com.dallevex.nimogameassist.ui.liveroom.bizpush.BizPushProxy;
import com.dallevex.nimogameassist.ui.login.LoginAndThirdActivity;
import com.dallevex.nimogameassist.utils.BaiduLocationUtil;
import com.dallevex.nimogameassist.utils.SystemUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class UserApi {

    /**
     * Every method gets its service through here, so all calls share the configuration HttpManager
     * applies in create2.
     */
    private static UserService getUserService() {
        return HttpManager.getInstance().create2(UserService.class);
    }

    /**
     * Asks for a presigned upload URL at AMAZON_API_URL; the request body is encrypted like every
     * other request in this class.
     */
    public static Observable<S3PresignedResponse> getS3PresignedUrl(S3PreSignedRequest request) {
        String data = AESUtil.encrypt(CommonUtil.getKeyForType(request.getKeyType()), request.toString());
        return getUserService().getS3Url(BaseConstant.AMAZON_API_URL, data, request.getKeyType())
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Sends the file at path as an application/octet-stream body to url. The response body is
     * ignored, and the stream emits url without its query string.
     */
    public static Observable<String> uploadImageToS3(final String url, String path) {

        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), new File(path));

        return getUserService().putImageToS3(url, body)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        // Strips the query: "a/b.jpg?sig=1" gives "a/b.jpg". A url with no '?'
                        // makes indexOf return -1, and one starting with '?' gives 0; both yield
                        // "".
                        int index = url.indexOf('?');
                        return index > 0 ? url.substring(0, index) : "";
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Sends the encrypted avatar update to USER_API_URL; the sex and nickname updates below use
     * the same URL and response type.
     */
    public static Observable<UpdateUserInfoResponse> updateAvatar2(UpdateAvatarRequest request) {
        String data = AESUtil.encrypt(CommonUtil.getKeyForType(request.getKeyType()), request.toString());
        return getUserService().updateAvatar(BaseConstant.USER_API_URL, data, request.getKeyType())
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Same flow as getS3PresignedUrl, but it uses the getShowS3Url endpoint.
     */
    public static Observable<S3PresignedResponse> getShowS3PresignedUrl(S3PreSignedRequest request) {
        String data = AESUtil.encrypt(CommonUtil.getKeyForType(request.getKeyType()), request.toString());
        return getUserService().getShowS3Url(BaseConstant.AMAZON_API_URL, data, request.getKeyType())
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Same as uploadImageToS3: the file is sent to url, and the stream emits url up to its first
     * '?', or "" when there is no '?' after the first character.
     */
    public static Observable<String> uploadShowImageToS3(final String url, String path) {

        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), new File(path));

        return getUserService().putImageToS3(url, body)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        int index = url.indexOf('?');
                        return index > 0 ? url.substring(0, index) : "";
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Show-cover upload and fetch both go to MAIN_API_URL rather than the user URL.
     */
    public static Observable<ShowCoverUpLoadResponse> uploadShowCover(ShowCoverUpLoadRequest request) {
        String data = AESUtil.encrypt(CommonUtil.getKeyForType(request.getKeyType()), request.toString());
        return getUserService().upLoadShowScreenShots(BaseConstant.MAIN_API_URL, data, request.getKeyType())
                .compose(RxSchedulers.applySchedulers());
    }

    public static Observable<GetShowCoverResponse> getShowCover(GetShowCoverRequest request) {
        String data = AESUtil.encrypt(CommonUtil.getKeyForType(request.getKeyType()), request.toString());
        return getUserService().getShowScreenShots(BaseConstant.MAIN_API_URL, data, request.getKeyType())
                .compose(RxSchedulers.applySchedulers());
    }


    public static Observable<UpdateUserInfoResponse> updateSex2(UpdateSexRequest request) {
        String data = AESUtil.encrypt(CommonUtil.getKeyForType(request.getKeyType()), request.toString());
        return getUserService().updateSex(BaseConstant.USER_API_URL, data, request.getKeyType())
                .compose(RxSchedulers.applySchedulers());
    }

    public static Observable<UpdateUserInfoResponse> updateNickName2(final UpdateNickNameRequest request) {
        String data = AESUtil.encrypt(CommonUtil.getKeyForType(request.getKeyType()), request.toString());
        return getUserService().updateNickName(BaseConstant.USER_API_URL, data, request.getKeyType())
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Builds its own empty StreamerLanguageRequest, so callers pass nothing.
     */
    public static Observable<StreamerLanguageResponse> getStreamerLanguage2() {
        StreamerLanguageRequest request = new StreamerLanguageRequest();
        String data = AESUtil.encrypt(CommonUtil.getKeyForType(request.getKeyType()), request.toString());
        return getUserService().getStreamerLanguage(BaseConstant.API_BASE_URL, data, request.getKeyType())
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * The lcid parameter is the room's lcid when it is zero or more, and otherwise the current
     * lcid from the location utility, sent as a decimal string; a room lcid of -1 therefore sends
     * the location value. The log line works out the same values separately from the request.
     */
    public static Observable<PromotionResponse> getPromotionList() {

        PromotionRequest request = new PromotionRequest();
        String data = AESUtil.encrypt(CommonUtil.getKeyForType(request.getKeyType()), request.toString());

        LogUtils.b("huehn getPromotionList language : " + SystemUtil.getLanguageCode() + "   country : " + LanguageProperties.language.getCountry() + "    lcid : " + (LiveConfigProperties.getRoomLcidData().lcid < 0 ? ("" + BaiduLocationUtil.getInstance().getCurrentLcid()) : ("" + LiveConfigProperties.getRoomLcidData().lcid)));
        return getUserService().getPromotionList(BaseConstant.API_BASE_URL, data, request.getKeyType(),
                SystemUtil.getLanguageCode(),
                LanguageProperties.language.getCountry(),
                LiveConfigProperties.getRoomLcidData().lcid < 0 ? ("" + BaiduLocationUtil.getInstance().getCurrentLcid()) : ("" + LiveConfigProperties.getRoomLcidData().lcid))
                .compose(RxSchedulers.applySchedulers());
    }

    public static Observable<RecruitMaxIdResponse> fetchRecruitMaxId() {
        // Anonymous request with an empty parameter map and key type 1, which also selects the
        // encryption key through CommonUtil.getKeyForType.
        BaseRequest request = new BaseRequest() {
            @Override
            public Map<String, Object> toMap() {
                return new HashMap<>();
            }

            @Override
            public int getKeyType() {
                return 1;
            }
        };

        String data = AESUtil.encrypt(CommonUtil.getKeyForType(request.getKeyType()), request.toString());

        // Sends the same language, country and lcid rule as getPromotionList.
        return getUserService().getRecruitMaxId(BaseConstant.API_BASE_URL, data, request.getKeyType(),
                SystemUtil.getLanguageCode(),
                LanguageProperties.language.getCountry(),
                LiveConfigProperties.getRoomLcidData().lcid < 0 ? ("" + BaiduLocationUtil.getInstance().getCurrentLcid()) : ("" + LiveConfigProperties.getRoomLcidData().lcid))
                .compose(RxSchedulers.applySchedulers());
    }

    public static Observable<RecruitSwitchResponse> getRecruitSwitchState() {
        RecruitSwitchRequest request = new RecruitSwitchRequest();
        String data = AESUtil.encrypt(CommonUtil.getKeyForType(request.getKeyType()), request.toString());
        return getUserService().getRecruitSwitchState(BaseConstant.API_BASE_URL, data, request.getKeyType(),
                SystemUtil.getLanguageCode(),
                LanguageProperties.language.getCountry(),
                LiveConfigProperties.getRoomLcidData().lcid < 0 ? ("" + BaiduLocationUtil.getInstance().getCurrentLcid()) : ("" + LiveConfigProperties.getRoomLcidData().lcid))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * lastId and pageSize travel inside the encrypted request, not as separate parameters.
     */
    public static Observable<RecruitCenterListResponse> getRecruitCenterList(int lastId, int pageSize) {
        RecruitCenterListRequest request = new RecruitCenterListRequest(lastId, pageSize);
        String data = AESUtil.encrypt(CommonUtil.getKeyForType(request.getKeyType()), request.toString());

        LogUtils.b("huehn getRecruitCenterList language : " + SystemUtil.getLanguageCode() + "   country : " + LanguageProperties.language.getCountry() + "    lcid : " + (LiveConfigProperties.getRoomLcidData().lcid < 0 ? ("" + BaiduLocationUtil.getInstance().getCurrentLcid()) : ("" + LiveConfigProperties.getRoomLcidData().lcid)));
        return getUserService().getRecruitCenterList(BaseConstant.API_BASE_URL, data, request.getKeyType(),
                SystemUtil.getLanguageCode(),
                LanguageProperties.language.getCountry(),
                LiveConfigProperties.getRoomLcidData().lcid < 0 ? ("" + BaiduLocationUtil.getInstance().getCurrentLcid()) : ("" + LiveConfigProperties.getRoomLcidData().lcid))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * employerId is carried in the encrypted request, and the call goes to USER_INFO_URL.
     */
    public static Observable<GetSomeOneUserInfoRsp> getSomeOneUserInfo2(long employerId) {
        GetSomeOneUserInfoRequest request = new GetSomeOneUserInfoRequest(employerId);
        String data = AESUtil.encrypt(CommonUtil.getKeyForType(request.getKeyType()), request.toString());
        return getUserService().getSomeOneUserInfo(BaseConstant.USER_INFO_URL, data, request.getKeyType())
                .compose(RxSchedulers.applySchedulers());
    }


    /**
     * Reads the push type saved under "push_sdk", defaulting to 0. Type 1 and type 2 each take the
     * token from a different source, and any other type leaves the token as "".
     */
    public static void logout() {
        int pushType = SharedConfig.getInstance(App.getInstance()).getInt("push_sdk", 0);
        String pushToken = "";
        if (pushType == 1) {
            pushToken = com.dallevex.nimogameassist.core.util.SystemUtil.getFirebaseToken();
        } else if (pushType == 2) {
            pushToken = com.dallevex.nimogameassist.core.util.SystemUtil.getXiaomiToken(App.getInstance());
        }

        // Only in the non-Nimo app: the push unbind is subscribed fire-and-forget. Its result is
        // only logged and errors are printed, so logout carries on without waiting for it. Cached
        // activity infos are cleared afterwards.
        if(!NimoAppUtil.getInstance().isNimoApp()){
            PushApi.unbindPush(pushToken, SystemUtil.getLanguageCode(), UserMgr.getInstance().getUserInfo(), pushType)
                    .subscribe(new Consumer<PushUnBindResponse>() {
                        @Override
                        public void accept(PushUnBindResponse pushUnBindResponse) throws Exception {
                            LogUtils.b("huehn logout pushUnBindResponse");
                            LogUtils.b(pushUnBindResponse);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });

            ConfigGetManager.getInstance().clearActivityInfos();
        }

        // 清除udb用户数据
        new UdbModelImpl().clearLoginState();
        //关闭所有页面进入登录页面
        BaseAppManager appManager = BaseAppManager.getInstance();
        // The top activity is taken before finishAllActivities, so the login screen is started
        // from a live activity. With no top activity, no login screen is opened.
        Activity topActivity = appManager.getTopActivity();
        if (topActivity != null) {
            // The non-Nimo app opens LoginAndThirdActivity with clear-top. The Nimo app goes
            // through the ILoginApi found by BaseApi, and ban data is cleared only when that API
            // exists.
            if(!NimoAppUtil.getInstance().isNimoApp()){
                LoginAndThirdActivity.startClearTop(topActivity);
            }else {
                ILoginApi loginApi = BaseApi.getApi(ILoginApi.class);
                if(loginApi != null){
                    loginApi.startLoginActivity(topActivity);
                    BanProhibition.getInstance().clearBandData();
                }
            }

        }
        // Cached feedback issues are dropped so the next user does not see them.
        CheckNewFeedBack.getInstance().clearIssues();
        //关闭所有activity
        BaseAppManager.getInstance().finishAllActivities();
        // BizPushProxy is destroyed last, after all activities are finished.
        BizPushProxy.getInstance().destroy();

    }
}
