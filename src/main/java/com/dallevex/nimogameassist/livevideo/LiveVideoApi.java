/*
 * Static wrappers that turn clip operations into encrypted form posts. Each builds a request bean
 * and serializes it with toString. It AES-encrypts that text with the key CommonUtil returns for
 * the bean's key type, then calls the matching LiveVideoService method with
 * BaseConstant.VIDEO_API_URL as the path prefix. The key type is also sent in plain text beside
 * the ciphertext. Every result is composed with RxSchedulers.applySchedulers before it is
 * returned, so callers only subscribe.
 */
package com.dallevex.nimogameassist.livevideo;

import com.dallevex.nimogameassist.bean.request.CutPointCountReq;
import com.dallevex.nimogameassist.bean.request.CutPointListReq;
import com.dallevex.nimogameassist.bean.request.CutPointLiveVideoReq;
import com.dallevex.nimogameassist.bean.request.DelLiveVideoReq;
import com.dallevex.nimogameassist.bean.request.UpdateStatusActivelyReq;
import com.dallevex.nimogameassist.bean.response.CutPointCountRsp;
import com.dallevex.nimogameassist.bean.response.CutPointListRsp;
import com.dallevex.nimogameassist.bean.response.CutPointLiveVideoRsp;
import com.dallevex.nimogameassist.bean.response.DelLiveVideoRsp;
import com.dallevex.nimogameassist.bean.response.UpdateStatusActivelyRsp;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.SystemUtil;

import io.reactivex.Observable;

public class LiveVideoApi {

    /**
     * Besides naming a success value, this string is sent as the clientType path segment of the
     * clip-creation URL.
     */
    public static final String SUCCESS_CODE = "200";

    /**
     * Each template has a single %s, filled with a path segment placed after /clip/ or /video/
     * under BaseConstant.WWW_URL.
     */
    public static final String CLIP_URL_FORMAT = BaseConstant.WWW_URL + "/clip/%s";
    public static final String VIDEO_URL_FORMAT = BaseConstant.WWW_URL + "/video/%s";

    /**
     * A service is requested from HttpManager on every call rather than held in a field here.
     */
    private static LiveVideoService getService() {
        return HttpManager.getInstance().create2(LiveVideoService.class);
    }

    /**
     * All setters must run before the encryption below, because only what req.toString() produces
     * at that moment ends up in the body. The anchor id always comes from the logged-in UDB user,
     * not from a parameter.
     */
    public static Observable<CutPointLiveVideoRsp> createCutPointLiveVideo(long roomId, String title,
                                                                           String subtitle, int businessType) {

        CutPointLiveVideoReq req = new CutPointLiveVideoReq();
        req.setAnchorId(UserMgr.getInstance().getUdbUserId());
        req.setRoomId(roomId);
        req.setTitle(title);
        req.setSubTitle(subtitle);
        req.setBusinessType(businessType);

        // The key is chosen by req.getKeyType(), and the same key type goes out as the keyType
        // field, so the body and the field must come from the same bean.
        String encryptStr = AESUtil.encrypt(CommonUtil.getKeyForType(req.getKeyType()),req.toString());

        // Path segments in order: prefix, country code from LanguageProperties, language code from
        // SystemUtil, then SUCCESS_CODE as the client type.
        return getService().cutPointLiveVideo(BaseConstant.VIDEO_API_URL, LanguageProperties.language.getCountryCode(), SystemUtil.getLanguageCode(),
                SUCCESS_CODE, String.valueOf(req.getKeyType()), encryptStr).compose(RxSchedulers.<CutPointLiveVideoRsp>applySchedulers());

    }

    /**
     * 获取片段数量
     */
    public static Observable<CutPointCountRsp> queryCutPointCount(String videoStreamStatus) {
        // The bean is left at its defaults; the status argument travels only in the URL. Because
        // it is a String, this resolves to the cutPointCount overload with a videoStreamStatus
        // segment.
        CutPointCountReq req = new CutPointCountReq();

        String encryptStr = AESUtil.encrypt(CommonUtil.getKeyForType(req.getKeyType()),req.toString());

        return getService().cutPointCount(BaseConstant.VIDEO_API_URL, String.valueOf(UserMgr.getInstance().getUdbUserId()), videoStreamStatus,
                String.valueOf(req.getKeyType()), encryptStr).compose(RxSchedulers.<CutPointCountRsp>applySchedulers());
    }

    public static Observable<CutPointCountRsp> queryCurrentCutPointCount() {

        CutPointCountReq req = new CutPointCountReq();

        String encryptStr = AESUtil.encrypt(CommonUtil.getKeyForType(req.getKeyType()),req.toString());

        // Same request as queryCutPointCount, but the third path segment is Properties.timestamp's
        // current value instead of a caller-supplied status.
        return getService().cutPointCount(BaseConstant.VIDEO_API_URL, String.valueOf(UserMgr.getInstance().getUdbUserId()), Properties.timestamp.getValue(),
                String.valueOf(req.getKeyType()), encryptStr).compose(RxSchedulers.<CutPointCountRsp>applySchedulers());

    }

    /**
     * 获取片段列表
     */
    public static Observable<CutPointListRsp> queryCutPointListByStatus(String pathFilter, String videoStreamStatus) {

        CutPointListReq req = new CutPointListReq();

        String encryptStr = AESUtil.encrypt(CommonUtil.getKeyForType(req.getKeyType()),req.toString());

        // Uses the four-segment cutPointList overload. pathFilter lands right after
        // "cutPointList-", and the status is appended after the author id.
        return getService().cutPointList(BaseConstant.VIDEO_API_URL, pathFilter,  String.valueOf(UserMgr.getInstance().getUdbUserId()),
                videoStreamStatus, String.valueOf(req.getKeyType()), encryptStr).compose(RxSchedulers.<CutPointListRsp>applySchedulers());

    }

    /**
     * 获取片段列表
     */
    public static Observable<CutPointListRsp> queryCutPointList(String pathFilter) {

        CutPointListReq req = new CutPointListReq();

        String encryptStr = AESUtil.encrypt(CommonUtil.getKeyForType(req.getKeyType()), req.toString());

        // The three-segment overload: the same list route without a trailing status segment.
        return getService().cutPointList(BaseConstant.VIDEO_API_URL, pathFilter, String.valueOf(UserMgr.getInstance().getUdbUserId()),
                String.valueOf(req.getKeyType()), encryptStr).compose(RxSchedulers.<CutPointListRsp>applySchedulers());

    }

    /**
     * 删除片段
     */
    public static Observable<DelLiveVideoRsp> deleteLiveVideo(String id) {

        // Only the id identifies what to delete; the encrypted body carries the bean's default
        // state.
        DelLiveVideoReq req = new DelLiveVideoReq();

        String encryptStr = AESUtil.encrypt(CommonUtil.getKeyForType(req.getKeyType()),req.toString());

        return getService().delLiveVideo(BaseConstant.VIDEO_API_URL, id, String.valueOf(req.getKeyType()),
                encryptStr).compose(RxSchedulers.<DelLiveVideoRsp>applySchedulers());


    }

    public static Observable<UpdateStatusActivelyRsp> updateStatus(String videoId, String tilte) {

        // The title is the only field set, so it is the only caller data inside the encrypted
        // body. videoId goes into the URL as resourceId.
        UpdateStatusActivelyReq req = new UpdateStatusActivelyReq();
        req.setTitle(tilte);

        String encryptStr = AESUtil.encrypt(CommonUtil.getKeyForType(req.getKeyType()),req.toString());

        return getService().updateStatusActively(BaseConstant.VIDEO_API_URL, videoId, String.valueOf(req.getKeyType()),
                                                encryptStr).compose(RxSchedulers.<UpdateStatusActivelyRsp>applySchedulers());

    }

    public static Observable<CutPointListRsp> queryPersonalList(String pathFilter) {
        CutPointListReq req = new CutPointListReq();
        // Dot types 3, 4 and 6 are set before encryption, so they are part of the body. This route
        // has no author id segment.
        req.setDotType(new int[]{3,4,6});
        String encryptStr = AESUtil.encrypt(CommonUtil.getKeyForType(req.getKeyType()),req.toString());
        return getService().personalList(BaseConstant.VIDEO_API_URL, pathFilter, String.valueOf(req.getKeyType()),
                                        encryptStr).compose(RxSchedulers.<CutPointListRsp>applySchedulers());
    }
}
