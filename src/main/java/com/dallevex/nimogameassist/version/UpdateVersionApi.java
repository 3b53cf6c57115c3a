/*
 * Builds the update-info request: a request with terminal type 2 and the given language is
 * serialized with toString and AES-encrypted with the key selected by the request's key type. It
 * is then posted as the form field "body" under BaseConstant.UPGRADE_URL, with
 * RxSchedulers.applySchedulers composed onto the resulting Observable.
 */
package com.dallevex.nimogameassist.version;

import com.dallevex.nimogameassist.bean.request.UpdateVersionReq;
import com.dallevex.nimogameassist.bean.response.UpdateVersionInfoRsp;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.RxSchedulers;

import io.reactivex.Observable;

public class UpdateVersionApi {

    /**
     * Obtains the service from HttpManager on every call.
     */
    private static UpdateVersionService getService() {
        return HttpManager.getInstance().create2(UpdateVersionService.class);
    }

    public static Observable<UpdateVersionInfoRsp> fetchUpdateInfo(String language) {
        UpdateVersionReq updateVersionReq = new UpdateVersionReq();
        updateVersionReq.terminalType = 2;
        updateVersionReq.language = language;
        String keyForType = CommonUtil.getKeyForType(updateVersionReq.getKeyType());
        String body = AESUtil.encrypt(keyForType, updateVersionReq.toString());
        return getService().updateVersionInfo(BaseConstant.UPGRADE_URL, body)
                .compose(RxSchedulers.applySchedulers());
    }

}
