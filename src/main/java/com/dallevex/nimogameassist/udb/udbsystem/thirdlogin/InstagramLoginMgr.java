/*
 * Drives Instagram login by posting an InstagramLogin request on the event bus and turning its
 * token response into a ThirdLoginResult. doLogin creates the request with a listener that copies
 * the user id, name, access token and picture into the result. onActivityResult feeds results with
 * request code 3000 back into that listener: 3001 carries the parcelable response under the
 * instagram key, and 3002 carries an error message under the same key. onActivityResult reads the
 * listener through instagramLogin, so doLogin must have run first. onAttached and cancel do
 * nothing.
 */
package com.dallevex.nimogameassist.udb.udbsystem.thirdlogin;

import android.content.Intent;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.core.udb.event.InstagramLogin;
import com.dallevex.nimogameassist.core.udb.event.InstagramTokenResponse;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.udb.udbsystem.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimogameassist.udb.udbsystem.thirdlogin.bean.ThirdLoginResult;

public class InstagramLoginMgr extends BaseThirdLogin {
    public final static int loginRequestCode = 3000;                   //请求码
    public final static int loginSuccessCode = 3001;                   //登陆成功回调
    public final static int loginErrorCode = 3002;                     //登陆失败回调
    public final static String EXTRA_INSTAGRAM = "instagram";         //回调数据key
    /**
     * Replaced by each doLogin call; onActivityResult reaches the listener through it.
     */
    private InstagramLogin instagramLogin;

    @Override
    protected void onAttached() {
    }

    @Override
    public void cancel() {
    }

    @Override
    protected void doLogin() {
        instagramLogin = new InstagramLogin(new InstagramLogin.InstagramLoginListener() {
            @Override
            public void success(InstagramTokenResponse result) {
                // A response without a user is dropped, with neither success nor failure reported.
                if (result != null && result.getUser() != null) {
                    ThirdLoginResult loginResult = new ThirdLoginResult();
                    loginResult.id = result.getUser().getId();
                    loginResult.username = result.getUser().getUsername();
                    loginResult.token = result.getAccess_token();
                    loginResult.avatorUrl = result.getUser().getProfile_picture();
                    notifySuccess(loginResult);
                }
            }

            @Override
            public void error(String msg) {
                notifyFailure(new RuntimeException(msg));
                LogUtils.b("jdoe InstagramLoginMgr error : " + msg);
            }
        });
        // Starting the login is left to whatever receives the posted event; this class hears back
        // only through the listener.
        EventBusUtil.post(instagramLogin);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == loginRequestCode) {
            if (resultCode == loginSuccessCode) {
                // A success code without the extra becomes an error with the message "data null".
                if (instagramLogin.instagramLoginListener != null && data != null && data.hasExtra(EXTRA_INSTAGRAM)) {
                    instagramLogin.instagramLoginListener.success((InstagramTokenResponse) data.getParcelableExtra(EXTRA_INSTAGRAM));
                } else if (instagramLogin.instagramLoginListener != null) {
                    instagramLogin.instagramLoginListener.error("data null");
                }
                LogUtils.b("jdoe" + " login instagram success");
            } else if (resultCode == loginErrorCode && instagramLogin.instagramLoginListener != null) {
                instagramLogin.instagramLoginListener.error(data.getStringExtra(EXTRA_INSTAGRAM));
                LogUtils.b("jdoe" + " login instagram error");
            }
        }
    }
}
