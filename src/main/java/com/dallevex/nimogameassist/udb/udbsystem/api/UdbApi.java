package com.dallevex.nimogameassist.udb.udbsystem.api;

import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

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
}
