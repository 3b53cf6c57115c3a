/*
 * Wraps the two Discord endpoints of DiscordService, and both methods follow the same steps. Each
 * fills a request bean with the UDB user id, business token and version. It AES-encrypts the
 * bean's toString() with the key CommonUtil returns for the bean's key type. It then posts that
 * ciphertext, with the key type as a decimal string, to the API base URL, and the result passes
 * through RxSchedulers.applySchedulers.
 */
package com.dallevex.nimogameassist.httpapi;

import com.dallevex.nimogameassist.bean.request.GetAuthorizationLinkReq;
import com.dallevex.nimogameassist.bean.request.GetDiscordSwitchReq;
import com.dallevex.nimogameassist.bean.response.GetAuthorizationLinkRsp;
import com.dallevex.nimogameassist.bean.response.GetDiscordSwitchRsp;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.RxSchedulers;

import io.reactivex.Observable;

/**
 * 请求接口
 *
 */
public class DiscordApi {
    /**
     * Not checked against any response; its only use is as the clientType path segment of the
     * authorization-link URL.
     */
    private static final String successCode = "200";

    private static DiscordService getDiscordService() {
        return HttpManager.getInstance().create2(DiscordService.class);
    }

    /**
     * 开关开放接口
     */
    public static Observable<GetDiscordSwitchRsp> getDiscordSwitch2(long udbUserId, String bizToken, String version) {
        GetDiscordSwitchReq getDiscordSwitchReq = new GetDiscordSwitchReq();
        getDiscordSwitchReq.setBizToken(bizToken);
        getDiscordSwitchReq.setUdbUserId(udbUserId);
        getDiscordSwitchReq.setVersion(version);
        // The key type is read once for the key lookup and again for the keyType field; both reads
        // come from the same bean, so the type sent matches the key used.
        String body = AESUtil.encrypt(CommonUtil.getKeyForType(getDiscordSwitchReq.getKeyType()), getDiscordSwitchReq.toString());
        return getDiscordService().
                getDiscordSwitch(BaseConstant.API_BASE_URL, String.valueOf((getDiscordSwitchReq.getKeyType())), body)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * 获取discord授权链接
     */
    public static Observable<GetAuthorizationLinkRsp> getAuthorizationLink2(long udbUserId, String bizToken, String version) {
        GetAuthorizationLinkReq getAuthorizationLinkReq = new GetAuthorizationLinkReq();
        getAuthorizationLinkReq.setBizToken(bizToken);
        getAuthorizationLinkReq.setUdbUserId(udbUserId);
        getAuthorizationLinkReq.setVersion(version);
        String body = AESUtil.encrypt(CommonUtil.getKeyForType(getAuthorizationLinkReq.getKeyType()), getAuthorizationLinkReq.toString());
        // With successCode the path ends in getAuthorizationLink/200, and the key type is sent as
        // its decimal string, so a key type of 3 goes as "3".
        return getDiscordService().
                getAuthorizationLink(BaseConstant.API_BASE_URL, successCode, String.valueOf((getAuthorizationLinkReq.getKeyType())), body)
                .compose(RxSchedulers.applySchedulers());
    }

}
