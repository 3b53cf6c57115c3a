/*
 * Starts the media SDK and keeps its user token current. init() starts the SDK with a user-agent
 * string and the shared login listener, then requests a token. The same refreshToken path runs
 * again whenever the SDK reports a nonzero login-verify reason. Each token received is handed to
 * HYSdkApplication together with the logged-in user's UDB id.
 */
package com.dallevex.nimogameassist.hysdk;

import com.duowan.NimoStreamer.GetHuyaSdkTokenRsp;
import com.dallevex.nimogameassist.agora.manager.MediaSDKManager;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.SystemUtil;
import com.dallevex.sdk.api.HYLiveGlobalListenerAdapter;
import com.dallevex.wrapper.HYSdkApplication;

import io.reactivex.functions.Consumer;

/**
 * SDK初始化等相关操作
 */

public class HYSDKHelper {

	/**
	 * Single static listener handed to the SDK; a reason of 0 triggers nothing, any other value
	 * starts a new token request.
	 */
	private static HYLiveGlobalListenerAdapter loginListener = new HYLiveGlobalListenerAdapter() {
		@Override
		public void onLoginVerify(int reason) {
			//sdk请求的回调
			if (reason != 0) {
				refreshToken();
			}
		}

	};

	public static void init() {
		// For a language value A and a language code B this gives nimostreamer&A&B.
		final String userAgent = "nimostreamer&" + LanguageProperties.language.getValue() +"&"
				+ SystemUtil.getLanguageCode();
		MediaSDKManager.initSdk(App.getInstance().getApplicationContext(), userAgent, loginListener);
		refreshToken();
	}

	private static void refreshToken() {
		OpenLiveApi.getHuyaSdkToken2().subscribe(new Consumer<GetHuyaSdkTokenRsp>() {
			@Override
			public void accept(GetHuyaSdkTokenRsp rsp) throws Exception {
				UserInfo userInfo = UserMgr.getInstance().getUserInfo();
				if(userInfo != null) {
					// With no user info the token is not applied, and a failed request is only
					// printed, with no retry.
					HYSdkApplication.getInstance().setUserToken(userInfo.udbUserId, rsp.sHuyaToken);
				}
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				throwable.printStackTrace();
			}
		});
	}
}
