/*
 * Handles Firebase token refreshes. It stores the new token locally and binds it to the signed-in
 * user's account through PushApi, sending the token, language code and user info. It does nothing
 * below Android 5.0 or when isNimoApp is true. The bind is skipped when there is no user info.
 */
package com.dallevex.nimogameassist.services.messageservices.firebasemessage;

import android.os.Build;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.dallevex.nimo.push.server.PushBindResponse;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.push.PushApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.SystemUtil;

import io.reactivex.functions.Consumer;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    // called by the Firebase library when the instance token is refreshed
    @Override
    public void onTokenRefresh() {

        // On API levels below 21 the token is not even stored.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) return;

        if(NimoAppUtil.getInstance().isNimoApp()) {
            return;
        }

        String newToken = FirebaseInstanceId.getInstance().getToken();
        if (!TextUtils.isEmpty(newToken)) {
            // The token is saved under "firebase_token" before the upload, so it is kept even when
            // no user is signed in or the bind fails.
            SharedConfig.getInstance(App.getContext()).commitString("firebase_token", newToken);
            uploadToken(newToken);
            LogUtils.b("quill onTokenRefreshed");
        }else {
            LogUtils.b("quill onTokenRefresh is null");
        }
    }

    private void uploadToken(String token) {
        if(NimoAppUtil.getInstance().isNimoApp()) {
            return;
        }

        // With no user info the token is only stored locally.
        if(UserMgr.getInstance().getUserInfo() == null)
            return;

        int pushType = 1;

        PushApi.bindPush(token,SystemUtil.getLanguageCode(),pushType,UserMgr.getInstance().getUserInfo())
                .subscribe(new Consumer<PushBindResponse>() {
                    @Override
                    public void accept(PushBindResponse pushBindResponse) throws Exception {
                        LogUtils.b(pushBindResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });


    }
}
