/*
 * Static entry points that build level, privilege, task, level-up message, cover and upload
 * requests and return them as Observables from LevelService, each composed with
 * RxSchedulers.ioToMain(). WUP requests go to the WUP base URL and carry either the current user
 * id or a numeric language id. Cover and presigned-URL requests are serialised with toString,
 * encrypted with a key chosen by their key type, and sent together with that key type. Every
 * request object is built when the method is called, not when the Observable is subscribed.
 */
package com.dallevex.nimogameassist.live.level;

import com.duowan.NimoStreamer.AnchorLevelConfigReq;
import com.duowan.NimoStreamer.AnchorLevelConfigRsp;
import com.calnorel.wup.nimobase.AnchorLevelDetailReq;
import com.duowan.NimoStreamer.AnchorLevelDetailRsp;
import com.duowan.NimoStreamer.AnchorLevelUpMsgReadReq;
import com.duowan.NimoStreamer.AnchorLevelUpMsgReadRsp;
import com.duowan.NimoStreamer.AnchorLevelUpMsgReq;
import com.duowan.NimoStreamer.AnchorLevelUpMsgRsp;
import com.duowan.NimoStreamer.AnchorPrivilegeConfigReq;
import com.duowan.NimoStreamer.AnchorPrivilegeConfigRsp;
import com.duowan.NimoStreamer.AnchorTaskConfigReq;
import com.duowan.NimoStreamer.AnchorTaskConfigRsp;
import com.duowan.NimoStreamer.AnchorTaskDetailReq;
import com.duowan.NimoStreamer.AnchorTaskDetailRsp;
import com.dallevex.nimogameassist.bean.request.user.GetLevelCoverRequest;
import com.dallevex.nimogameassist.bean.request.user.RoomCoverUpLoadRequest;
import com.dallevex.nimogameassist.bean.request.user.S3PreSignedRequest;
import com.dallevex.nimogameassist.bean.response.user.GetLevelCoverResponse;
import com.dallevex.nimo.repository.living_room.bean.RoomCoverUpLoadResponse;
import com.dallevex.nimogameassist.bean.response.user.S3PresignedResponse;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.utils.SystemUtil;
import com.dallevex.nimogameassist.websocket.config.api.TAFUserInfoApi;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class LevelApi {
   
    /**
     * A service instance is requested from HttpManager on every call; nothing is cached in this
     * class.
     */
    private static LevelService getService() {
        return HttpManager.getInstance().create2(LevelService.class);
    }

    /**
     * 获取用户等级配置
     */
    public static Observable<AnchorLevelConfigRsp> fetchLevelConfig() {
        // The language code must parse as a decimal integer. Otherwise the exception is printed
        // and 1033 is kept, so "1234" gives 1234 while "en" falls back to 1033.
        String langCode = SystemUtil.getLanguageCode();
        int langId = 1033;
        try {
            langId = Integer.valueOf(langCode);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        AnchorLevelConfigReq req = new AnchorLevelConfigReq();
        // The level is fixed at -1 here, whereas fetchPrivilegeConfigByLevel passes the caller's
        // level.
        req.setILevel(-1);
        req.setILangID(langId);
        return getService().getLevelConfig(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.ioToMain());
    }

    /**
     * 获取用户等级详情
     */
    public static Observable<AnchorLevelDetailRsp> fetchLevelDetail() {
        AnchorLevelDetailReq req = new AnchorLevelDetailReq();
        // The user id is read now, while the Observable is being built, not later at subscription
        // time.
        req.setUser(TAFUserInfoApi.getUserId());
        return getService().getLevelDetail(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.ioToMain());
    }

    /**
     * 获取用户特权配置
     */
    public static Observable<AnchorPrivilegeConfigRsp> fetchPrivilegeConfig() {
        // Same language-id parsing and 1033 fallback as fetchLevelConfig.
        String langCode = SystemUtil.getLanguageCode();
        int langId = 1033;
        try {
            langId = Integer.valueOf(langCode);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        AnchorPrivilegeConfigReq req = new AnchorPrivilegeConfigReq();
        req.setILevel(-1);
        req.setILangID(langId);
        return getService().getPrivilegeConfig(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.ioToMain());
    }

    /**
     * 获取用户特权配置 通过等级获取
     */
    public static Observable<AnchorPrivilegeConfigRsp> fetchPrivilegeConfigByLevel(int level) {
        // Same as fetchPrivilegeConfig except that the level comes from the caller.
        String langCode = SystemUtil.getLanguageCode();
        int langId = 1033;
        try {
            langId = Integer.valueOf(langCode);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        AnchorPrivilegeConfigReq req = new AnchorPrivilegeConfigReq();
        req.setILevel(level);
        req.setILangID(langId);
        return getService().getPrivilegeConfig(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.ioToMain());
    }

    /**
     * 获取任务配置
     */
    public static Observable<AnchorTaskConfigRsp> fetchTaskConfig() {
        // Same language-id parsing and fallback as the other config requests, again with level -1.
        String langCode = SystemUtil.getLanguageCode();
        int langId = 1033;
        try {
            langId = Integer.valueOf(langCode);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        AnchorTaskConfigReq req = new AnchorTaskConfigReq();
        req.setILevel(-1);
        req.setILangID(langId);
        return getService().getTaskConfig(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.ioToMain());
    }

    /**
     * 获取任务详情
     */
    public static Observable<AnchorTaskDetailRsp> fetchTaskDetail() {
        AnchorTaskDetailReq req = new AnchorTaskDetailReq();
        req.setUser(TAFUserInfoApi.getUserId());
        return getService().getTaskDetail(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.ioToMain());
    }

    /**
     * 获取等级封面
     */
    public static Observable<GetLevelCoverResponse> fetchLevelCover() {
        GetLevelCoverRequest request = new GetLevelCoverRequest();
        // The key is looked up from the request's key type, the request's toString form is
        // encrypted with it, and the key type travels with the body.
        String key = CommonUtil.getKeyForType(request.getKeyType());
        String body = AESUtil.encrypt(key, request.toString());
        return getService().getRoomScreenShots(BaseConstant.MAIN_API_URL, body, request.getKeyType())
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * 获取S3上传地址
     */
    public static Observable<S3PresignedResponse> fetchS3PresignedUrl(S3PreSignedRequest request) {
        String key = CommonUtil.getKeyForType(request.getKeyType());
        String body = AESUtil.encrypt(key, request.toString());
        // Same encryption scheme as the cover requests, but sent to the AMAZON_API_URL base
        // instead of the main API.
        return getService().getShowS3Url(BaseConstant.AMAZON_API_URL, body, request.getKeyType())
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * 上传图片到S3
     */
    public static Observable<String> uploadImageToS3(final String url, String path) {
        // The whole file at path becomes an octet-stream body sent to the given URL.
        RequestBody imageBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(path));
        return getService().putImageToS3(url, imageBody).map(new Function<ResponseBody, String>() {
            @Override
            public String apply(ResponseBody responseBody) throws Exception {
                // On success the emitted value is the URL without its query string, so
                // "base?query" gives "base". If there is no '?', or it is the first character, an
                // empty string is emitted instead.
                int index = url.indexOf('?');
                return index > 0 ? url.substring(0, index) : "";
            }
        })
        .compose(RxSchedulers.ioToMain());
    }

    /**
     * 上传房间封面数据
     */
    public static Observable<RoomCoverUpLoadResponse> uploadRoomCover(RoomCoverUpLoadRequest request) {
        String key = CommonUtil.getKeyForType(request.getKeyType());
        String body = AESUtil.encrypt(key, request.toString());
        // Encrypted the same way as fetchLevelCover and sent to the main API URL.
        return getService().upLoadRoomScreenShots(BaseConstant.MAIN_API_URL, body, request.getKeyType())
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * 获取升级信息
     */
    public static Observable<AnchorLevelUpMsgRsp> fetchLevelUpMsg() {
        AnchorLevelUpMsgReq req = new AnchorLevelUpMsgReq();
        // Level-up messages are requested for the current user only.
        req.setTUser(TAFUserInfoApi.getUserId());
        return getService().getAnchorLevelUpMsg(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.ioToMain());
    }

    /**
     * 升级信息已读
     */
    public static Observable<AnchorLevelUpMsgReadRsp> markLevelUpMsgRead(ArrayList<Long> ids) {
        AnchorLevelUpMsgReadReq req = new AnchorLevelUpMsgReadReq();
        req.setTUser(TAFUserInfoApi.getUserId());
        // The message ids to mark as read go on the request together with the current user id.
        req.setVMsgIDs(ids);
        return getService().setAnchorLevelUpMsgRead(BaseConstant.WUP_BASE_URL, req).compose(RxSchedulers.ioToMain());
    }
}
