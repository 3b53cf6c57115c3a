/*
 * Object handed to JsBridge: each @JsApi method binds one bridge action and forwards the raw map
 * to the same-purpose JsCallBack method, doing nothing when the callback is null. The constructor
 * builds the user agent string and a JsBridge initialized with this instance; callers read both
 * through the getters. jsApiVersion is also sent to pages by
 * DefaultJsCallBack.getWebViewUserInfo().
 */
package com.dallevex.nimogameassist.live.web;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.jsinterface.JsApi;
import com.dallevex.nimogameassist.jsinterface.JsBridge;

import java.util.Map;

public class JsImpl {
	/**
	 * Sent to pages as jsApiVersion in the user info JSON.
	 */
	public final static int jsApiVersion = 17;
	private JsCallBack callBack;
	private String userAgent;
	private JsBridge jsBridge;

	/**
	 * A null callback is accepted; every handler then ignores calls.
	 */
	public JsImpl(JsCallBack swmmJsCallBackImpl) {
		this.callBack = swmmJsCallBackImpl;
		init();
	}

	private void init() {
		initUserAgentAndBridge();
	}

	//初始化useragetn
	private void initUserAgentAndBridge() {
		String versionName = SystemUtil.getVersionName();
		// The prefix depends on NimoAppUtil.isNimoApp(); e.g. version 1.2.3 in the second case
		// gives "nimobroadcast-1.2.3;nimostreamer-1.2.3".
		userAgent = (NimoAppUtil.getInstance().isNimoApp() ? "nimotv-" : "nimobroadcast-")
				   + versionName + ";nimostreamer-" + versionName;
		KLog.info("userAgent:" + userAgent);
		jsBridge = new JsBridge();
		// The bridge is given this instance, whose @JsApi methods carry the action addresses.
		jsBridge.init(this);
	}

	public String getUserAgent() {
		return userAgent;
	}

	public JsBridge getJsBridge() {
		return jsBridge;
	}

	/**
	 * Like each handler below, passes the map unchanged and adds no checks of its own.
	 */
	@JsApi("nimo://huya.calnorel.com/get_user_info")
	public void getUserInfo(Map<String, String> params) {
		if (callBack != null) {
			callBack.getUserInfo(params);
		}
	}

	@JsApi("nimo://huya.calnorel.com/message_center")
	public void jumpToMsgCenter() {
		if (callBack != null) {
			callBack.jumpToMsgCenter();
		}
	}

	@JsApi("nimo://huya.calnorel.com/discord_auth_success")
	public void discordAuthSuccess(Map<String, String> params)
	{
		if (callBack != null) {
			callBack.discordAuthSuccess(params);
		}
	}

	@JsApi("nimo://huya.calnorel.com/login")
	public void login(Map<String, String> params) {
		if (callBack != null) {
			callBack.login(params);
		}
	}

	@JsApi("nimo://huya.calnorel.com/toast")
	public void toast(Map<String, String> params) {
		if (callBack != null) {
			callBack.toast(params);
		}
	}

	@JsApi("nimo://huya.calnorel.com/web_browser")
	public void skipBrowserUrl(Map<String, String> params) {
		if (callBack != null) {
			callBack.skipBrowserUrl(params);
		}
	}

	@JsApi("nimo://huya.calnorel.com/show_userInfo_dialog")
	public void showUserInfoDialog(Map<String, String> params) {
		KLog.debug("jdoe JsImpl showUserInfoDialog");
		if (callBack != null) {
			callBack.showUserInfoDialog(params);
		}
	}

	@JsApi("nimo://huya.calnorel.com/inner_browser")
	public void skipLoadUrl(Map<String, String> params) {
		if (callBack != null) {
			callBack.skipLoadUrl(params);
		}
	}

	@JsApi("nimo://huya.calnorel.com/register_socket_msg")
	public void registerSocketMsg(Map<String, String> params) {//注册Socket信息接收器
		if (callBack != null) {
			callBack.registerSocketMsg(params);

		}
	}

	@JsApi("nimo://huya.calnorel.com/unregister_socket_msg")
	public void unregisterSocketMsg(Map<String, String> params) {//注销Socket信息接收器

		if (callBack != null) {
			callBack.unregisterSocketMsg(params);
		}
	}

	@JsApi("nimo://huya.calnorel.com/send_bussiness_msg")
	public void sendBussinessMsg(Map<String, String> params) {//发送web业务信息

		if (callBack != null) {
			callBack.sendBussinessMsg(params);
		}
	}

	@JsApi("nimo://huya.calnorel.com/set_socket_msg_callback")
	public void setSocketMsgCallback(Map<String, String> params) {//设置callback接收socket消息
		if (callBack != null) {
			callBack.setSocketMsgCallback(params);
		}
	}

	


	/**
	 * Named differently from the JsCallBack method it forwards to, getLivingRoomInfo.
	 */
	@JsApi("nimo://huya.calnorel.com/get_liveroom_info")
	public void appGetLivingRoomInfo(Map<String, String> params) {
		if (callBack != null) {
			callBack.getLivingRoomInfo(params);
		}
	}

	/**
	 * closeWindow and jumpToMsgCenter take no params map.
	 */
	@JsApi("nimo://huya.calnorel.com/close_window")
	public void closeWindow() {
		if (callBack != null) {
			callBack.closeWindow();
		}
	}

	@JsApi("nimo://huya.calnorel.com/show_share_btn")
	public void showShareBtn(Map<String, String> params) {
		KLog.debug("jdoe JsImpl showShareBtn");
		if (callBack != null) {
			callBack.showShareBtn(params);
		}
	}

	@JsApi("nimo://huya.calnorel.com/share")
	public void share(Map<String, String> params) {
		KLog.debug("jdoe JsImpl share");
		if (callBack != null) {
			callBack.share(params);
		}
	}

	@JsApi("nimo://huya.calnorel.com/chat_room")
	public void showChatRoom(Map<String, String> params) {
		KLog.debug("jdoe JsImpl showChatRoom");
		if (callBack != null) {
			callBack.showChatRoom(params);
		}
	}


	@JsApi("nimo://huya.calnorel.com/gdpr_account_cancel")
	public void gdprAccountCancel(Map<String, String> params) {
		KLog.debug("jdoe JsImpl gdprAccountCancel");
		if (callBack != null) {
			callBack.gdprAccountCancel(params);
		}
	}

}
