package com.dallevex.nimogameassist.udb.udbsystem.api;

import com.dallevex.nimo.config.HostConstant;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.service.UdbService;
import com.dallevex.nimogameassist.udb.udbsystem.response.CountryByIpRsp;

import io.reactivex.Observable;

/**
 * The streamer part's calls to the account (UDB) service.
 */
public class UdbApi {

    /** The business token of the stored login, "" when no one is signed in. */
    public static String getToken() {
        AppLoginData loginData = UserMgr.getInstance().getLoginData();
        if (loginData == null || loginData.cookie == null || loginData.cookie.biztoken == null) {
            return "";
        }
        return loginData.cookie.biztoken;
    }

    /** The country of the device's IP address, from the geo service (the path is the whole URL). */
    public static Observable<CountryByIpRsp> getCountryByIp() {
        return HttpManager.getInstance().create2(UdbService.class)
                .getCountryByIp(HostConstant.IPLocateUrl)
                .compose(RxSchedulers.applySchedulers());
    }
}
