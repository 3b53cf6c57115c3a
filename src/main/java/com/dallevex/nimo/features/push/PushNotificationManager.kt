/*
 * Receives push SDK callbacks and turns them into visible results and analytics. Pass-through
 * messages become system notifications and optional in-app banners. Clicks are routed to a page,
 * and token register and bind results are reported. Messages flagged nsPush are handed to
 * NSPushNotificationManager on the receive and pass-through paths and go no further here. Each
 * non-nsPush display path ends in either reportShow or reportAbandon with a reason string, and the
 * object keeps no state of its own.
 */
package com.dallevex.nimo.features.push

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.app.NotificationManagerCompat
import androidx.core.text.HtmlCompat

import com.dallevex.nimo.BaseAppManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.notification.NotificationData
import com.dallevex.nimo.common.notification.NotificationManager
import com.dallevex.nimo.event.HomeTabForwardEvent
import com.dallevex.nimo.event.UpdateAppEvent
import com.dallevex.nimo.features.push.ui.notification.NotificationChecker
import com.dallevex.nimo.homepage.PageDispatcher
import com.dallevex.nimo.livingroom.floating.push.message.LivingPushMessageManager
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.provider.MultiProcessDataSource
import com.dallevex.nimo.push.PushClickListener
import com.dallevex.nimo.push.PushMessage
import com.dallevex.nimo.push.PushReceiveListener
import com.dallevex.nimo.push.PushTokenListener
import com.dallevex.nimo.push.model.PushNotificationInfo
import com.dallevex.nimo.push.utils.PushConstance
import com.dallevex.nimo.push.utils.getPushSdk
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.MarketUtil
import com.dallevex.nimo.utils.SharedPreferenceManager

object PushNotificationManager : PushTokenListener, PushReceiveListener, PushClickListener{

    /**
     * Display path: the NotificationChecker filter, then the system permission check, then repeat
     * detection, then notify. The filter runs first, so an unsupported message is abandoned as
     * data_not_support even when notifications are off.
     */
    override fun onPassThroughMessage(pushMessage: PushMessage) {
        if (pushMessage.nsPush) {
            NSPushNotificationManager.onPassThroughMessage(pushMessage)
            return
        }

        LogUtil.info("push_log", "sendNotification: $pushMessage")
        if (!NotificationChecker.shouldShowPush(pushMessage)) {
            reportAbandon(pushMessage,"data_not_support")
            return
        }
        //检测系统通知权限是否打开
        val manager = NotificationManagerCompat.from(AppProvider.getContext())
        // Only the system notification depends on this check. The banner is shown in both
        // branches, so with notifications disabled a banner push still appears in-app but is
        // reported as abandoned with no_permission.
        if (manager.areNotificationsEnabled()) {
            //重复kind覆盖
            if(NotificationChecker.isRepeatPush(pushMessage.pushId!!, pushMessage.originalPushId)){
                reportAbandon(pushMessage, "repeat_push")
                LogUtil.info("push_log","sendNotification repeat")
                return
            }


            // The notification id comes from serviceType and the channel from channelType via
            // PushConstance. The title is wrapped in <b> and parsed by HtmlCompat so it renders
            // bold; a null title becomes an empty bold string.
            NotificationManager.loadImagesAndNotify(PushConstance.getNotifyId(pushMessage.serviceType),
                PushConstance.getChannelId(pushMessage.channelType),
                NotificationData(pushMessage.picType, pushMessage.theme, HtmlCompat.fromHtml("<b>${pushMessage.title ?: ""}</b>", HtmlCompat.FROM_HTML_MODE_COMPACT), pushMessage.content, pushMessage.iconUrl, pushMessage.picUrl, pushMessage.picUrl2, pushMessage.pushId, pushMessage.priority, pushMessage))
            if (pushMessage.pushBanner == 1) {
                showBannerNotification(pushMessage)
            }

            //统计
            reportShow(pushMessage, "0")
        } else {
            if (pushMessage.pushBanner == 1) {
                showBannerNotification(pushMessage)
            }
            reportAbandon(pushMessage, "no_permission")
        }
    }

    /**
     * Zeroes the icon push counter first and reports the click last, so every click is reported
     * once whichever route is taken.
     */
    override fun onPushClick(pushMessage: PushMessage) {
        SharedPreferenceManager.putInt("icon_push_record", "Icon_push_num", 0)
        // The splash route is taken when the app is in the background, or when a non pass-through
        // message would fail the display filter. Otherwise the messageType switch below opens the
        // target directly.
        if (MultiProcessDataSource.isBackground() || (!pushMessage.isPassThrough && !NotificationChecker.shouldShowPush(pushMessage))) {
            //进入推送页面
            PageFly.startPageWithExtrasAndFlags(AppProvider.getContext(), "com.dallevex.nimo.homepage.ui.activity.SplashActivity", Bundle().apply {
                // Numeric fields are passed as strings and sdk is derived from pushType, so the
                // splash screen can forward to the same target. NEW_TASK lets the start work from
                // a non-Activity context.
                putString("messagetype", pushMessage.messageType.toString())
                putString("servicetype", pushMessage.serviceType.toString())
                putString("sdk", getPushSdk(pushMessage.pushType).toString())
                putString("contentid", pushMessage.contentId)
                putString("content", pushMessage.content)
                putString("pushId", pushMessage.pushId)
                putString("url", pushMessage.h5Url)
                putString("title", pushMessage.title)
                putString("action", pushMessage.action)
            }, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            LogUtil.info("push_log", "fly to splash")
        } else {
            // 1 opens h5Url in the web browser page, 5 is an app upgrade, 2 and 3 open a live
            // room, and any other value is dispatched from the action URI.
            when (pushMessage.messageType) {
                //h5 or 升级
                1, 5 -> {
                    if (pushMessage.messageType == 1) {
                        //h5
                        PageFly.startPageWithExtras(AppProvider.getContext(), "com.dallevex.nimo.common.webview.WebBrowserActivity", Bundle().apply {
                            putString("url", pushMessage.h5Url)
                            putString("title", pushMessage.title)
                        })
                        LogUtil.info("push_log", "fly to h5: ${pushMessage.h5Url}")
                    } else {
                        //升级
                        val topActivity = BaseAppManager.getInstance().topActivity
                        //是否为HomeActivity
                        val isHomeActivity = "com.dallevex.nimo.home.ui.HomeActivity" == topActivity?.javaClass?.canonicalName ?: false
                        if (isHomeActivity) {
                            //从前台进入升级
                            EventBusManager.postIfHasSubscriber(UpdateAppEvent(7, true))
                        } else {
                            MarketUtil.openMarketOrUrl("market://details?id=${AppProvider.getPackageName2()}", "com.android.vending", "https://play.google.com/store/apps/details?id=${AppProvider.getPackageName2()}")
                        }
                        LogUtil.info("push_log", "upgrade push: isHomeActivity: $isHomeActivity")
                    }
                }

                //直播间
                2, 3 -> {
                    val topActivity = BaseAppManager.getInstance().topActivity
                    val isHomeActivity = "com.dallevex.nimo.home.ui.HomeActivity" == topActivity?.javaClass?.canonicalName ?: false
                    // When home is on top, a HomeTabForwardEvent is posted before the launch. The
                    // live room opens in either case, with serviceType passed as the type string.
                    if (isHomeActivity) {
                        EventBusManager.postIfHasSubscriber(HomeTabForwardEvent(11002, 185))
                    }
                    PageDispatcher.Builder().setContext(AppProvider.getContext()).build().launchUriWithType(Uri.parse(pushMessage.action), "${pushMessage.serviceType}")
                    LogUtil.info("push_log", "fly to living room page by action: ${pushMessage.action}")
                }
                else -> {
                    PageDispatcher.Builder().setContext(AppProvider.getContext()).build()
                        .launchUriWithType(Uri.parse(pushMessage.action), "${pushMessage.serviceType}")
                    LogUtil.info("push_log", "fly to dist page by action: ${pushMessage.action}")
                }
            }
        }
        reportClick(pushMessage)
        LogUtil.info("push_log", "onPushClicked: $pushMessage")
    }



    /**
     * Copies message fields into a PushNotificationInfo and hands it to LivingPushMessageManager.
     * A roomType of 1 becomes the boolean constructor argument.
     */
    private fun showBannerNotification(pushMessage: PushMessage) {
        val messageManager = LivingPushMessageManager.getInstance()
        val pushNotificationInfo =
            PushNotificationInfo(
                pushMessage.pushId,
                pushMessage.action,
                "${pushMessage.serviceType}",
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
        messageManager.handlePushInfo(pushNotificationInfo)
    }

    /**
     * Bind results go both to the register monitor, tagged bindServer, and to the
     * TokenBindToServer event. success is only logged; the event derives its result from code.
     */
    override fun onBindResult(
        pushType: Int,
        success: Boolean,
        code: Int,
        token: String?,
        message: String?,
        bindTypeList: ArrayList<Int>
    ) {
        //token绑定统计
        reportRegisterResult(getPushSdk(pushType), code, token, message, "bindServer")
        reportTokenBind(getPushSdk(pushType), code, token, message)
        LogUtil.info("push_log", "onBindResult: pushType: $pushType >> success: $success >> code: $code >> bindTypeList: $bindTypeList >> token: $token >> message: $message")
    }

    /**
     * Same reporting as onBindResult for the SDK token fetch, tagged registerSDK and tracked as
     * PushGetToken.
     */
    override fun onRegisterResult(
        pushType: Int,
        code: Int,
        token: String,
        message: String
    ) {
        //token获取统计
        reportRegisterResult(getPushSdk(pushType), code, token, message, "registerSDK")
        reportTokenGet(getPushSdk(pushType), code, token, message)
        LogUtil.info("push_log", "onRegisterResult: pushType: $pushType >> code: $code >> token: $token >> message: $message")
    }

    /**
     * Receiving only records metrics; showing is left to onPassThroughMessage.
     */
    override fun onMessageReceived(pushMessage: PushMessage) {
        if (pushMessage.nsPush) {
            NSPushNotificationManager.onMessageReceived(pushMessage)
            return
        }

        reportPushMetric(pushMessage)
        reportReceive(pushMessage)
        LogUtil.info("push_log", "onPushReceived: $pushMessage")
    }
}
