/*
 * Builds the white-list request from the user's info and sends it through GdprService.
 */
package com.dallevex.nimogameassist.gdpr.http;

import com.dallevex.nimogameassist.bean.response.user.WhiteListRequest;
import com.dallevex.nimogameassist.bean.response.user.WhiteListResponse;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.util.RxSchedulers;

import io.reactivex.Observable;

public class IGdprApi {

    private static GdprService getService() {
       return HttpManager.getInstance().create2(GdprService.class);
    }

    /**
     * The request object's toString becomes the body form field and its getKeyType the keyType
     * field; the returned Observable passes through RxSchedulers.applySchedulers and sends nothing
     * until subscribed.
     */
    public static Observable<WhiteListResponse> requestWhiteList(UserInfo userInfo) {
        WhiteListRequest whiteListRequest = new WhiteListRequest(userInfo);
        return getService().getWhiteList(BaseConstant.userHostUrl, whiteListRequest.toString(), whiteListRequest.getKeyType()).compose(RxSchedulers.applySchedulers());
    }

}
