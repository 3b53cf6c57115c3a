/*
 * Builds and sends the room-manager requests for the current live room. The user search is
 * serialized, encrypted with AESUtil and posted as a form to the SAIL address. The list, check,
 * set and fire calls post request objects to the WUP base address. Each call reads the caller id
 * from TAFUserInfoApi and the room from LiveConfigProperties at call time, obtains a
 * ManagementService through HttpManager, and returns the Observable with
 * RxSchedulers.applySchedulers() applied.
 */
package com.dallevex.nimogameassist.live.management;

import com.calnorel.wup.nimobase.CheckRoomManagerReq;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.calnorel.wup.nimobase.FireRoomManagerReq;
import com.duowan.NimoStreamer.GetRoomManagerListReq;
import com.duowan.NimoStreamer.GetRoomManagerListRsp;
import com.duowan.NimoStreamer.SetRoomManagerReq;
import com.dallevex.nimogameassist.bean.request.management.ManagementSearchRequest;
import com.dallevex.nimogameassist.bean.response.TafNoReturnRsp;
import com.dallevex.nimogameassist.bean.response.management.ManagementSearchResponse;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.utils.BaiduLocationUtil;
import com.dallevex.nimogameassist.utils.SystemUtil;
import com.dallevex.nimogameassist.websocket.config.api.TAFUserInfoApi;

import io.reactivex.Observable;

public class ManagementApi {

    /**
     * Called once per request method; this class holds no service instance between calls.
     */
    private static ManagementService createService() {
        return HttpManager.getInstance().create2(ManagementService.class);
    }

    public static Observable<ManagementSearchResponse> searchUsers(UserInfo userInfo, String input) {
        String language = SystemUtil.getLanguageCode();
        String roomId = "";
        // A negative saved lcid falls back to the device's current lcid from BaiduLocationUtil.
        // Concatenating onto the empty string turns the number into text, so lcid 5 gives "5".
        if (LiveConfigProperties.getRoomLcidData().lcid < 0) {
            roomId = roomId + BaiduLocationUtil.getInstance().getCurrentLcid();
        } else {
            roomId = roomId + LiveConfigProperties.getRoomLcidData().lcid;
        }
        ManagementSearchRequest request = new ManagementSearchRequest(userInfo, 0, input, language, roomId);
        // The request text is encrypted with the key CommonUtil picks for the request's key type,
        // and that same key type is sent as its own form field next to the ciphertext.
        String body = AESUtil.encrypt(CommonUtil.getKeyForType(request.getKeyType()), request.toString());
        return createService().search(BaseConstant.SAIL_API_URL, body, request.getKeyType()).compose(RxSchedulers.applySchedulers());
    }


    public static Observable<GetRoomManagerListRsp> getRoomManagerList2() {
        GetRoomManagerListReq request = new GetRoomManagerListReq();
        request.setUser(TAFUserInfoApi.getUserId());
        request.setIPageSize(0);
        try {
            // A room id that cannot be parsed as a long is ignored without any logging, and the
            // list request is still sent with whatever room id the request already holds.
            request.setLRoomId(Long.valueOf(LiveConfigProperties.getRoomId()));
        } catch (Exception e) {

        }
        return createService().getRoomManagerList(BaseConstant.WUP_BASE_URL, request).compose(RxSchedulers.applySchedulers());

    }

    /**
     * Posts a CheckRoomManagerReq for uid in the current room. Unlike the list call, a room-id
     * parse failure is printed, but the request is still sent.
     */
    public static Observable<CheckRoomManagerRsp> checkRoomManager2(long uid) {
        CheckRoomManagerReq request = new CheckRoomManagerReq();
        request.setUser(TAFUserInfoApi.getUserId());
        try {
            request.setLRoomId(Long.valueOf(LiveConfigProperties.getRoomId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        request.setLUid(uid);
        return createService().checkRoomManager(BaseConstant.WUP_BASE_URL, request).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Same layout as the check request (caller id, parsed room id, then target uid), sent to the
     * setRoomManager endpoint.
     */
    public static Observable<TafNoReturnRsp> setRoomManager2(long uid) {
        SetRoomManagerReq request = new SetRoomManagerReq();
        request.setUser(TAFUserInfoApi.getUserId());
        try {
            request.setLRoomId(Long.valueOf(LiveConfigProperties.getRoomId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        request.setLUid(uid);
        return createService().setRoomManager(BaseConstant.WUP_BASE_URL, request).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Same layout and room-id handling as setRoomManager2, sent as a FireRoomManagerReq to the
     * fireRoomManager endpoint.
     */
    public static Observable<TafNoReturnRsp> fireRoomManager2(long uid) {
        FireRoomManagerReq request = new FireRoomManagerReq();
        request.setUser(TAFUserInfoApi.getUserId());
        try {
            request.setLRoomId(Long.valueOf(LiveConfigProperties.getRoomId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        request.setLUid(uid);
        return createService().fireRoomManager(BaseConstant.WUP_BASE_URL, request).compose(RxSchedulers.applySchedulers());
    }


}
