/*
 * A startup initializer that connects the push system in the main process. Its single task starts
 * NSPushNotificationManager and initializes PushServiceManager for both the main and the push
 * process, with PushNotificationManager as the callback. init registers with EventBus, creates the
 * notification channels and registers two click listeners keyed by payload type. Login and
 * language changes are forwarded to PushServiceManager as global state codes.
 */
package com.dallevex.nimo.features.push

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.notification.NotificationListener
import com.dallevex.nimo.common.notification.NotificationManager
import com.dallevex.nimo.common.websocket.PushNoticeUtil
import com.dallevex.nimo.component.libstartup.InitExecutorService
import com.dallevex.nimo.component.libstartup.Initializer
import com.dallevex.nimo.component.libstartup.InitializerTask
import com.dallevex.nimo.event.OnLanguageChangedEvent
import com.dallevex.nimo.homepage.PageDispatcher
import com.dallevex.nimo.login.LoginStateObserver
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.provider.MultiProcessDataSource
import com.dallevex.nimo.push.PushMessage
import com.dallevex.nimo.push.PushServiceManager
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.LogUtil
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PushMainInitializer(parent: Initializer) : Initializer(parent),LoginStateObserver {
	private fun createInitTask(): InitializerTask {
		return object : InitializerTask(context, "pushInitTask") {
			override fun performInit(context: Context?) {
				NSPushNotificationManager.start4()
				// The context must be non-null, because the force unwrap throws on null.
				PushServiceManager.initInMainProcess(context!!, PushNotificationManager,PushNotificationManager)
				PushServiceManager.initInPushProcess(PushNotificationManager)
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onLanguageChanged(event: OnLanguageChangedEvent) {
		// Receives events only because init registers this instance with EventBus. Each language
		// change sends global state 4.
		PushServiceManager.dispatchGlobalState(4)
	}

	override fun onLoginStateChanged(loginState: Int) {
		// The work runs on the IO scheduler, so the login callback returns at once.
		Completable.fromAction {
			// A state of 0 is treated as logout: it dispatches state 3, then stops the channel.
			// States 1 and 2 both count as logged in: the channel is reset, then resumed, then
			// state 2 is dispatched. Any other value does nothing.
			when (loginState) {
				0 -> {
					LogUtil.info("PushMainInitializer", "PushMainInitializer : onLoginStateChanged LOGOUT userId: ${UserMgr.getInstance().udbUserId}")
					PushServiceManager.dispatchGlobalState(3)
					PushNoticeUtil.getInstance().stopChannel()
				}
				1, 2 -> {
					LogUtil.info("PushMainInitializer", "PushMainInitializer : onLoginStateChanged LOGGED userId: ${UserMgr.getInstance().udbUserId}")
					PushNoticeUtil.getInstance().reset()
					PushNoticeUtil.getInstance().resumeChannel()
					PushServiceManager.dispatchGlobalState(2)
				}
			}
		}.subscribeOn(Schedulers.io()).subscribe()
	}

	override fun init(context: Context?, initService: InitExecutorService?) {
		super.init(context, initService)
		EventBusManager.registerSafely(this)
		NotificationManager.initChannels()
		// Clicks whose payload is a PushMessage, such as the clickData set by
		// NSPushNotificationManager, go back to the push framework keyed by pushType.
		NotificationManager.registerListener(PushMessage::class, object : NotificationListener<PushMessage> {
			override fun onNotification(notification: Notification?) {
			}

			override fun onData(data: PushMessage) {
				PushServiceManager.sendMessage(data.pushType, data)
			}
		})
		NotificationManager.registerListener(String::class, object : NotificationListener<String> {
			override fun onNotification(notification: Notification?) {

			}

			override fun onData(data: String) {
				// In the background, the splash activity is started in a new or cleared task, with
				// messagetype "6" and the string as the action. In the foreground, the string is
				// parsed as a Uri and dispatched directly.
				if (MultiProcessDataSource.isBackground()) {
					PageFly.startPageWithExtrasAndFlags(AppProvider.getContext(), "com.dallevex.nimo.homepage.ui.activity.SplashActivity", Bundle().apply {
						putString("messagetype", "6")
						putString("action", data)
					}, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
				} else {
					PageDispatcher.Builder()
							.setContext(AppProvider.getContext())
							.build()
							.launchUri(Uri.parse(data))
				}
			}
		})
	}

	override fun initialTasks(): MutableList<InitializerTask> {
		// The initializer contributes exactly one task.
		return Collections.singletonList(createInitTask())
	}
}
