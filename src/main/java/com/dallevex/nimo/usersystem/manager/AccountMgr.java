/*
 * Builds account requests and sends them through the Retrofit AccountService: token login, either
 * plain or with third-party profile data, a user info update and a user info lookup. Each method
 * fills a request object from its arguments and from shared app state. It then returns the service
 * Observable composed with RxThreadComposeUtil.applySchedulers.
 */
package com.dallevex.nimo.usersystem.manager;

import com.dallevex.nimo.usersystem.serviceapi.api.AccountService;
import com.dallevex.nimo.usersystem.serviceapi.request.GetUserInfoRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.TokenLoginRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateUserInfoRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.TokenLoginResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.UpdateUserInfoResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.UserInfoResp;
import com.dallevex.nimo.usersystem.thirdlogin.bean.ThirdLoginResult;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.udb.bean.OpenType;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observable;

public class AccountMgr {

    /**
     * Plain token login delegates with no open type and no third-party result, so accountType,
     * avatarUrl and nickName keep the request defaults. The long ta is boxed to Long.
     */
    public static Observable<TokenLoginResponse> tokenLogin(final AppLoginData appLoginData, final long ta) {
        return tokenLoginWithThirdParty(appLoginData,null,null, ta);
    }

    public static Observable<TokenLoginResponse> tokenLoginWithThirdParty(final AppLoginData appLoginData, OpenType openType,
                                                                          ThirdLoginResult thirdLoginResult, final Long ta){
        TokenLoginRequest request = new TokenLoginRequest();
        request.packageName = CommonApplication.getContext().getPackageName();
        // accountType is set only for open type values 2, 1, 0, 13, 14 and 15, giving 1, 2, 3, 6,
        // 7 and 8. A null open type or any other value keeps the request default. For example,
        // value 13 yields accountType 6.
        if (null != openType) {
            // maps the open type value to the server's account type
            switch (openType.value()){
                case 2:
                    request.accountType = 1;
                    break;
                case 1:
                    request.accountType = 2;
                    break;
                case 0:
                    request.accountType = 3;
                    break;
                case 13:
                    request.accountType = 6;
                    break;
                case 14:
                    request.accountType = 7;
                    break;
                case 15:
                    request.accountType = 8;
                    break;
                default:
                    break;
            }
        }

        // Third-party profile fields are copied only when a result is given.
        if(null != thirdLoginResult){
            request.avatarUrl = thirdLoginResult.avatorUrl;
            request.nickName = thirdLoginResult.username;
        }
        // The ta argument is sent as the birthday field.
        request.birthday = ta ;

        // Reads the stored ad id from the home_preference store, falling back to an empty string
        // when none is saved.
        request.aaid= SharedPreferenceManager.ReadStringPreferences("home_preference",
                "google_ad_id_key", "");

        return RetrofitManager.getInstance().get(AccountService.class).loginToken(request).compose(RxThreadComposeUtil.<TokenLoginResponse>applySchedulers());
    }

    /**
     * Copies the id, nickname, sex and avatar URL into an update request.
     */
    public static Observable<UpdateUserInfoResponse> updateUserInfo2(AppLoginData loginData, long uId, String userName, int sex, String photoUrl) {
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        request.userId = uId;
        request.nickName = userName;
        request.sex = sex;
        request.avatar = photoUrl;
        return RetrofitManager.getInstance().get(AccountService.class).updateUserInfo(request).compose(RxThreadComposeUtil.<UpdateUserInfoResponse>applySchedulers());
    }

    public static Observable<UserInfoResp> getUserInfo4(long uid) {
        GetUserInfoRequest request = new GetUserInfoRequest();
        request.userId = uid;
        // The uid is sent both as a separate call argument and inside the request object.
        return RetrofitManager.getInstance().get(AccountService.class)
                .getUserInfo(uid,request).compose(RxThreadComposeUtil.<UserInfoResp>applySchedulers());
    }
}
