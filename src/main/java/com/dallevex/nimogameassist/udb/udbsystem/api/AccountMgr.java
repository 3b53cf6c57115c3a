/*
 * Builds encrypted requests to the account service and returns their observables with
 * RxSchedulers.applySchedulers composed on. Each method fills a request bean and looks up the key
 * for that bean's key type through CommonUtil. It then AES-encrypts the bean's toString form with
 * that key. The ciphertext is sent to USER_API_URL along with the key type.
 */
package com.dallevex.nimogameassist.udb.udbsystem.api;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.udb.udbsystem.api.service.AccountService;
import com.dallevex.nimogameassist.udb.udbsystem.bean.OpenType;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimogameassist.udb.udbsystem.request.GetUserInfoRequest;
import com.dallevex.nimogameassist.udb.udbsystem.request.TokenLoginRequest;
import com.dallevex.nimogameassist.udb.udbsystem.request.UpdateUserInfoRequest;
import com.dallevex.nimogameassist.udb.udbsystem.response.TokenLoginResponse;
import com.dallevex.nimogameassist.udb.udbsystem.response.UpdateUserInfoResponse;
import com.dallevex.nimogameassist.udb.udbsystem.response.UserInfoResp;
import com.dallevex.nimogameassist.udb.udbsystem.thirdlogin.bean.ThirdLoginResult;

import io.reactivex.Observable;

public class AccountMgr {

    /**
     * 转换第三方账号到本平台账号
     */
    public static Observable<TokenLoginResponse> login2Server(AppLoginData result, OpenType type, ThirdLoginResult thirdResult, long birthday) {
        TokenLoginRequest request = new TokenLoginRequest();
        // The key depends only on the request's key type, so it can be fetched before any fields
        // are set.
        String decryptKey = CommonUtil.getKeyForType(request.getKeyType());
        // result is dereferenced without a check, so login data is required; its uid becomes the
        // request's udbUserId.
        request.udbUserId = result.uid;
        request.birthday = birthday;

        // 第三方登录类型映射为服务端账号类型
        if (type != null) {
            // OpenType values map to account types: 13 gives 6, 14 gives 7, 15 gives 8, 2 gives 1,
            // 1 gives 2 and 0 gives 3. Any other value, or a null type, leaves accountType at its
            // default.
            switch (type.value()) {
                case 13:
                    request.accountType = 6;
                    break;
                case 14:
                    request.accountType = 7;
                    break;
                case 15:
                    request.accountType = 8;
                    break;
                case 2:
                    request.accountType = 1;
                    break;
                case 1:
                    request.accountType = 2;
                    break;
                case 0:
                    request.accountType = 3;
                    break;
            }
        }
        // With no third-party result, the avatar and nickname stay unset and are logged as null.
        if (thirdResult != null) {
            request.avatarUrl = thirdResult.avatorUrl;
            request.nickName = thirdResult.username;
        }
        LogUtils.b("jdoe login2Server avatarUrl : "+request.avatarUrl+"      nickName : "+request.nickName);
        // The string form of the request is the payload, so each field set above must come before
        // this encryption.
        String json = AESUtil.encrypt(decryptKey, request.toString());
        return HttpManager.getInstance().create2(AccountService.class)
                .loginToken(BaseConstant.USER_API_URL, json, request.getKeyType())
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * 更新用户信息
     */
    public static Observable<UpdateUserInfoResponse> updateUserInfo(long userId, String nickName, int sex, String avatar) {
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        request.userId = userId;
        request.nickName = nickName;
        request.sex = sex;
        request.avatar = avatar;
        // Here the key is fetched after the fields are filled, which gives the same result because
        // it depends only on the key type.
        String decryptKey = CommonUtil.getKeyForType(request.getKeyType());
        String json = AESUtil.encrypt(decryptKey, request.toString());
        return HttpManager.getInstance().create2(AccountService.class)
                .updateUserInfo(BaseConstant.USER_API_URL, json, request.getKeyType())
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * 获取用户信息
     */
    public static Observable<UserInfoResp> getUserInfo(long userId) {
        GetUserInfoRequest request = new GetUserInfoRequest();
        request.userId = userId;
        String decryptKey = CommonUtil.getKeyForType(request.getKeyType());
        String json = AESUtil.encrypt(decryptKey, request.toString());
        // userId is sent both as a separate argument and inside the encrypted body.
        return HttpManager.getInstance().create2(AccountService.class)
                .getUserInfo(BaseConstant.USER_API_URL, userId, json, request.getKeyType())
                .compose(RxSchedulers.applySchedulers());
    }
}
