/*
 * Turns pushes that arrive as OnlinePushReq events into pass-through messages and decides whether
 * a pass-through message becomes a system notification. start4 creates a background HandlerThread
 * and registers with EventBus. Each event is then parsed from JSON on that thread one second later
 * and handed to PushServiceManager. In onPassThroughMessage, a chain of early returns drops the
 * message and reports one reason for dropping it. Otherwise the method builds NotificationData,
 * posts it and may show an in-app banner.
 */
package com.dallevex.nimo.features.push

import android.os.Handler
import android.os.HandlerThread
import androidx.core.app.NotificationManagerCompat
import androidx.core.text.HtmlCompat
import com.google.gson.GsonBuilder
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.notification.NotificationData
import com.dallevex.nimo.common.notification.NotificationManager
import com.dallevex.nimo.features.push.ui.notification.NotificationChecker
import com.dallevex.nimo.livingroom.floating.push.message.LivingPushMessageManager
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.provider.MultiProcessDataSource
import com.dallevex.nimo.push.PushContent
import com.dallevex.nimo.push.PushMessage
import com.dallevex.nimo.push.PushReceiveListener
import com.dallevex.nimo.push.PushServiceManager
import com.dallevex.nimo.push.model.PushNotificationInfo
import com.dallevex.nimo.push.utils.PushConstance
import com.dallevex.nimo.push.utils.getPushSdk
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.OnlinePushReq
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object NSPushNotificationManager : PushReceiveListener {
	/**
	 * Set only at the end of start4, after the handler exists, so a second call to start4 returns
	 * early.
	 */
	@Volatile
	private var initialized = false
	private var handlerThread: HandlerThread? = null
	private var handler: Handler? = null
	private val gson = GsonBuilder().create()

	fun start4() {
		if (initialized) {
			return
		}
		handlerThread = HandlerThread(NSPushNotificationManager::class.java.simpleName)
		handlerThread?.start()
		// The handler is bound to the started thread's looper. Until start4 runs, handler is null
		// and onNSPush drops events through the safe call.
		handler = Handler(handlerThread!!.looper)

		EventBusManager.registerSafely(this)
		initialized = true
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onNSPush(push: OnlinePushReq) {
		// EventBus delivers on the main thread. Parsing and dispatch are moved to the handler
		// thread and delayed by 1000 ms, so they never run on the main thread.
		handler?.postDelayed({
									 dispatchPush(push)
								 }, 1000)
	}

	private fun dispatchPush(push: OnlinePushReq) {
		try {
			// A null result is skipped without logging. Malformed JSON throws and is only logged
			// by the catch below.
			val pushContent = gson.fromJson(push.pushData, PushContent::class.java)
			if (pushContent != null) {
				LogUtil.debugWithTag("push_log", "onNSPush data: $pushContent")
				PushServiceManager.sendPassThrough(5, true, pushContent)
			}
		} catch (e: Exception) {
			LogUtil.debugWithTag("push_log", "onNSPush error " + e.message)
			e.printStackTrace()
		}
	}

	override fun onMessageReceived(pushMessage: PushMessage) {
		reportPushMetric(pushMessage)
		reportReceive(pushMessage)
		LogUtil.info("push_log", "onNSPushReceived: $pushMessage")
	}


	override fun onPassThroughMessage(pushMessage: PushMessage) {
		LogUtil.info("push_log", "sendNSNotification: $pushMessage")
		// Each failed check reports its own abandon reason and returns. Because the checks run in
		// this order, only the first matching reason is reported.
		if (NotificationChecker.shouldShowPush(pushMessage)) {
			if (PushServiceManager.getService(4) != null) {
				//OPPO 走推送
				reportAbandon(pushMessage, "oppo")
				return
			}

			if (PushServiceManager.getService(2) != null) {
				//HUAWEI 走推送
				reportAbandon(pushMessage, "huawei")
				return
			}

			if (!MultiProcessDataSource.isBackground()) {
				//非后台状态
				reportAbandon(pushMessage, "foreground")
				return
			}

			// The system-wide notification switch decides between posting a notification and only
			// showing the banner.
			val areNotificationsEnabled = NotificationManagerCompat.from(AppProvider.getContext()).areNotificationsEnabled()
			if (areNotificationsEnabled) {
				// Requires a non-null pushId, because the force unwrap throws NullPointerException
				// on null.
				if (NotificationChecker.isRepeatPush(pushMessage.pushId!!, pushMessage.originalPushId)) {
					//重复推送
					reportAbandon(pushMessage, "repeat_push")
					LogUtil.info("push_log", "sendNSNotification repeat")
					return
				}

				// The notification id comes from serviceType and the channel comes from
				// channelType, both mapped by PushConstance.
				val notifyId = PushConstance.getNotifyId(pushMessage.serviceType)
				val channelId = PushConstance.getChannelId(pushMessage.channelType)
				val title = pushMessage.title
				// The title is wrapped in bold HTML and parsed back into styled text. For example,
				// "Live" becomes "<b>Live</b>" and shows in bold, while a null title gives an
				// empty bold string.
				val titleFormat = "<b>${title ?: ""}</b>"
				// The whole message is the click payload. PushMainInitializer registers a
				// PushMessage listener that sends it back to PushServiceManager.sendMessage by
				// pushType.
				val clickData = pushMessage
				val data = NotificationData(
						pushMessage.picType,
						pushMessage.theme,
						HtmlCompat.fromHtml(titleFormat, HtmlCompat.FROM_HTML_MODE_COMPACT),
						pushMessage.content,
						pushMessage.iconUrl,
						pushMessage.picUrl,
						pushMessage.picUrl2,
						pushMessage.pushId,
						pushMessage.priority,
						clickData
				)
				NotificationManager.loadImagesAndNotify(notifyId, channelId, data)


				// A banner is shown only when pushBanner equals 1, and in both the enabled and the
				// disabled branch.
				if (pushMessage.pushBanner == 1) {
					showBanner(pushMessage)
				}

				// Reported as shown once the request has been passed to loadImagesAndNotify, which
				// loads the images before notifying.
				reportShow(pushMessage, "0")
			} else {
				//应用通知关闭时，仍展示横幅
				if (pushMessage.pushBanner == 1) {
					showBanner(pushMessage)
				}
				// The banner may still have appeared, but the message is reported as abandoned.
				reportAbandon(pushMessage, "no_permission")
			}

		} else {
			reportAbandon(pushMessage, "data_not_support")
		}
	}

	private fun showBanner(pushMessage: PushMessage) {
		// A roomType of 1 becomes the boolean constructor argument; any other value gives false.
		val pushNotificationInfo = PushNotificationInfo(
				pushMessage.pushId,
				pushMessage.action,
				pushMessage.serviceType.toString(),
				pushMessage.contentId,
				pushMessage.roomType == 1
		)
		pushNotificationInfo.actionJson = pushMessage.content
		pushNotificationInfo.title = pushMessage.title
		pushNotificationInfo.content = pushMessage.iconUrl
		pushNotificationInfo.pushBanner = pushMessage.pushBanner
		pushNotificationInfo.picType = pushMessage.messageType
		pushNotificationInfo.extend = pushMessage.actionJson
		pushNotificationInfo.panelWeb = pushMessage.h5Url
		pushNotificationInfo.theme = pushMessage.picType
		pushNotificationInfo.pushStatus = pushMessage.theme
		pushNotificationInfo.picUrl = pushMessage.picUrl
		pushNotificationInfo.channelType = pushMessage.extend
		pushNotificationInfo.originalPushId = pushMessage.kind
		pushNotificationInfo.delay = getPushSdk(pushMessage.pushType)

		// The banner is handed to the LivingPushMessageManager singleton, which decides how to
		// show it.
		LivingPushMessageManager.getInstance().handlePushInfo(pushNotificationInfo)
	}
}
