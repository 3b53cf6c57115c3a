/*
 * Connects the IM module to the rest of the app. One singleton object serves as the IM SDK's event
 * handler, config provider and lifecycle callback, and also watches login state. initImSdk wires
 * it in: it registers the IM feature class, passes this object to ImSdk.init in all three roles
 * and adds it as a login observer. Most show callbacks that take an info object do nothing when it
 * is null; otherwise they start an activity, show the share dialog, post a notification or
 * dispatch a URI. The unread count arrives through changeUnReadState, and a login state of 0
 * resets it along with the launcher badge.
 */
package com.dallevex.nimo.featureapi.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity

import com.dallevex.nimo.common.notification.NotificationData
import com.dallevex.nimo.common.notification.NotificationManager
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.flutter.FlutterHelper
import com.dallevex.nimo.homepage.PageDispatcher
import com.dallevex.nimo.im.api.IImApi
import com.dallevex.nimo.im.api.IImConfig
import com.dallevex.nimo.im.api.IImEvent
import com.dallevex.nimo.im.api.IImLifecycleCallback
import com.dallevex.nimo.im.api.ImSdk
import com.dallevex.nimo.im.api.info.ImFollowInfo
import com.dallevex.nimo.im.api.info.ImJumpLiveroomInfo
import com.dallevex.nimo.im.api.info.ImJumpPlayVideoInfo
import com.dallevex.nimo.im.api.info.ImJumpVideoListInfo
import com.dallevex.nimo.im.api.info.ImNotificationInfo
import com.dallevex.nimo.im.api.info.ImShareInfo
import com.dallevex.nimo.im.api.info.ImUserCardInfo
import com.dallevex.nimo.im.bean.ImUnreadNotification
import com.dallevex.nimo.im.manager.MsgCenterNotifyManager
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.impl.ImFeatureImpl
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.login.LoginSdk
import com.dallevex.nimo.login.LoginStateObserver
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.PushIconBadgerHelper
import com.dallevex.nimo.push.utils.PushMessageHelper
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.share.ShareDialogFragment
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil
import com.dallevex.nimo.usersystem.util.PersonalUtil

import huya.com.libcommon.CommonApplication

object ImApiService : IImEvent, IImConfig, IImLifecycleCallback, LoginStateObserver {

    /**
     * Has to run before the IM SDK can call back into this object; the feature class is registered
     * first, then this same object is handed to the SDK builder in three roles.
     */
    fun initImSdk() {
        FeatureManager.addFeatureImplClass(ImFeatureImpl::class.java)
        ImSdk.init(
            ImSdk.Builder.from()
                .setImEvent(this)
                .setImConfig(this)
                .setIImLifecycleCallback(this)
        )
        // The result is discarded; the call is made only for the side effect of creating or
        // fetching the notify manager singleton.
        MsgCenterNotifyManager.getInstance()
        LoginSdk.addLoginStateObserver(this)
    }

    /**
     * A null notification leaves the stored unread count unchanged.
     */
    override fun changeUnReadState(unreadNotification: ImUnreadNotification?) {
        unreadNotification?.let {
            PushMessageHelper.saveImUnreadNum(it.unreadNum)
        }
    }

    override fun showLiving(info: ImJumpLiveroomInfo?) {
        info?.let {
            val intent = Intent()
            intent.setClassName(
                AppProvider.getApplication(),
                "com.dallevex.nimo.living_room.ui.LivingRoomActivity"
            )
            // The target activity is named by a class-name string rather than referenced by class,
            // and it receives its ids as extras under the keys from, roomId, anchorId and
            // templateType.
            val bundle = Bundle().apply {
                putString("from", it.from)
                putLong("roomId", it.roomId)
                putLong("anchorId", info.anchorId)
                putInt("templateType", info.template_type)
            }
            intent.putExtras(bundle)
            LivingFloatingVideoUtil.gotoLivingRoom(
                AppProvider.getApplication(),
                intent
            )
        }
    }

    override fun showPersonalPage(context: Context?, userUid: Long, userId: Long) {
        PersonalUtil.launchByUserId(context, userUid, PersonalUtil.FromEnum.FROM_MESSAGE_CENTER.ordinal)
    }

    override fun showFollow(info: ImFollowInfo?) {
        TODO("Not yet implemented")
    }

    override fun showShare(info: ImShareInfo?) {
        info?.let {
            // Only a FragmentActivity can host the dialog; any other activity makes this call a
            // no-op.
            if (it.activity is FragmentActivity) {
                val fragmentManager = (it.activity as FragmentActivity).getSupportFragmentManager()
                val fragmentTransaction = fragmentManager.beginTransaction()
                val fragment = fragmentManager.findFragmentByTag(ShareDialogFragment.TAG)
                // A dialog already attached under the share tag is shown again instead of adding a
                // second copy, and its content is not updated with the new share data.
                if (fragment != null) {
                    fragmentTransaction.show(fragment)
                } else {
                    val sf = ShareDialogFragment.newInstance(true)
                    sf.isLandscape = false
                    sf.setShareContent(it.shareContent)
                    sf.setShareLink(it.shareLink)
                    sf.setShareType(13)
                    fragmentTransaction.add(
                        sf,
                        ShareDialogFragment.TAG
                    )
                }
                // commitAllowingStateLoss lets the transaction go through even after the activity
                // has saved its state, at the cost that the change may be lost on restore.
                fragmentTransaction.commitAllowingStateLoss()
            }
        }
    }

    override fun showNotifiy(info: ImNotificationInfo?) {
        info?.let {
            // The notification id comes from the current time in milliseconds converted to Int,
            // and the title is wrapped in a bold tag and parsed as HTML before it is shown.
            NotificationManager.loadImagesAndNotify(
                System.currentTimeMillis().toInt(),
                "im_channel",
                NotificationData(
                    0,
                    0,
                    HtmlCompat.fromHtml("<b>" + it.title + "</b>", HtmlCompat.FROM_HTML_MODE_COMPACT),
                    it.body,
                    it.iconUrl,
                    null,
                    null,
                    null,
                    0,
                    it.actionUrl
                )
            )

        }
    }

    override fun showPlayVideo(info: ImJumpPlayVideoInfo?) {
        info?.let {
            DemandPlayerActivity.launchWithComment(
                it.context,
                it.videoAddress,
                it.resourceId,
                it.title,
                it.businessType,
                0L,
                0L,
                it.from,
                it.infoTabIndex,
                it.commentId,
                it.replyCommentId,
                0
            )
        }
    }

    override fun showUserCardDialog(cardInfo: ImUserCardInfo?) {
        cardInfo?.let {
            // When from is null, the label AboutPage is passed instead.
            PersonalUtil.launchWithTab(it.context, it.udbUserId, it.from ?: "AboutPage")
        }
    }

    override fun showVideoList(info: ImJumpVideoListInfo?) {
        info?.let {
            // Navigation happens only when both the info and its context are non-null.
            it.context?.let { context ->
                AnchorAppJumpUtil.navToMyVideo(context)
            }
        }
    }

    override fun showSchemeUrl(uri: Uri?) {
        uri?.let {
            // The URI is rebuilt from its own string and dispatched with the application context,
            // not with an activity.
            PageDispatcher.Builder()
                .setContext(AppProvider.getApplication())
                .build()
                .launchUri(Uri.parse(it.toString()))
        }
    }

    override fun getImGroupChatJoinLinkRegex(): String {
        return "(https?://)?(www|m)(-[0-9A-Za-z]+)?.liveapp.example/msg[0-9a-zA-Z-_#+%@/\\\\&=~?.:|]*"
    }

    override fun gotoSelfStartManagerGuide() {
    }

    override fun isShowGif(): Boolean {
        return true
    }

    override fun showMyBag() {
        // With no user info loaded, the call does nothing and gives the caller no feedback.
        if (UserMgr.getInstance().hasUserInfo()) {
            FlutterHelper.openMyBackpackActivity(AppProvider.getApplication())
        }
    }

    override fun showPushSetting(displayType: Int) {
        val bundle = Bundle()
        bundle.putInt("display_type", displayType)
        // The push settings screen is started by class-name string, and the caller's displayType
        // is passed under the display_type key.
        PageFly.startPageWithExtras(AppProvider.getApplication(), "com.dallevex.nimo.features.push.ui.PushSettingActivity", bundle)
    }

    override fun onCreate(activity: Activity?) {
    }

    override fun onDestroy() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onFirstUserVisible() {
    }

    /**
     * State 0 clears the saved unread count and, when push is enabled, the launcher badge. State 1
     * asks the IM feature, if one is registered, to fetch message data from the network. Any other
     * state is ignored.
     */
    override fun onLoginStateChanged(state: Int) {
        if (state == 0) {
            PushMessageHelper.saveImUnreadNum(0)
            if (NotificationManager.isPushEnable()) {
                //将BadgeCount设置为0后，桌面badge数字会消失
                PushIconBadgerHelper.applyBadgeCount(CommonApplication.getContext(), 0, true)
            }
        } else if (state == 1) {
            FeatureManager.getFeature(IImApi::class.java)?.getNetworkMsgData()
        }
    }
}
