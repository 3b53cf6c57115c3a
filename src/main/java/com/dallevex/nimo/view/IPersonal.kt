/*
 * Declares, as one interface, the operations that personal and user-card screens call out to.
 * These cover navigation to rooms, web pages, login and settings, plus sharing, dialogs, follow
 * and block actions, reporting and view-model access. It also exposes read-only state such as the
 * current user, anchor and room. Callers see only these signatures, so each method's behaviour
 * comes from whichever class implements it.
 */
package com.dallevex.nimo.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel

import com.dallevex.nimo.common.service.player.IPlayerView
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean
import com.dallevex.nimo.login.server.bean.UserInfo
import com.dallevex.nimo.mine.ui.personal.bean.StartPersonalPlayer
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.calnorel.wup.guild.GuildInfo
import com.calnorel.wup.newusercheckinbase.DoNewUserCheckInRsp
import com.calnorel.wup.nimo_buss.InformationFeedVo
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.userinfocard.ClickedUserInfo
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.HashMap

interface IPersonal {
    fun jump2MessageSessionActivity(activity: BaseActivity<*, *>, personalUserInfoData: PersonalUserInfoBean)
    fun share(activity: BaseActivity<*, *>, personalUserInfoData: PersonalUserInfoBean, scheduleDate: String, scheduleDesc: String)
    fun jumpLiveRoom(activity: FragmentActivity, personalUserInfoData: PersonalUserInfoBean, roomType: Long, templateType: Int, businessType: Int)
    fun jumpToVideoDetails(startPersonalPlayer: StartPersonalPlayer?, type: String)
    /**
     * This overload takes an Activity and a requestCode so a login result can come back to that
     * Activity's onActivityResult; the Context overload below carries no request code, so no
     * result is returned to the caller.
     */
    fun launchLogin(context: Activity, requestCode: Int, bundle: Bundle?)
    fun launchLogin(context: Context, bundle: Bundle?)
    fun jumpUnionInfo(activity: FragmentActivity, supportFragmentManager: FragmentManager, data: GuildInfo)
    fun gotoLivingRoom(context: Context, intent: Intent?)
    fun getIPlayerView(context: Context): IPlayerView
    fun jumpPushSetting(context: Context)
    fun flyToCategoriesList(context: Context, bundle: Bundle)
    fun jumpToOtherPage(context: Context, uri: Uri)
    fun gotoWebActivity(context: Context, url:String, title:String, isForceListenJsTitle: Boolean)
    fun gotoWebActivity(context: Context, url:String, title:String)
    /**
     * Unlike the two overloads above, this one accepts a null url and an extra Bundle.
     */
    fun gotoWebActivity(context: Context, url: String?, title: String, bundle: Bundle?)
    fun getGuardianRankUrl(anchorId: Long): String
    fun configMaxFileSize(): Long
    /**
     * Both fragment factories return a nullable Fragment, so callers must handle null before
     * adding it to a FragmentManager.
     */
    fun cardVideoFragment(url: String?): Fragment?
    fun webPageFragment(url: String?): Fragment?
    fun getLivingWebViewDialogFactory(tag: String?, url: String?, shouldClose: Boolean, isPersonal: Boolean, setCornerDialogType: Boolean, bundle: Bundle? = null): Fragment?
    fun showWebViewFragment(context: Context, url: String, viewLayout: Int, tab: String, childFragmentManager: FragmentManager?, closeCb: () -> Unit?)
    fun getStringValue(tag: String): String
    fun streamerCardReport(params:HashMap<String, String>,key: String)
    fun getSpecialUrl(type: String, traceId: String, contentId: String): Bundle
    fun showUnionBadgeDetailDialog(activity: FragmentActivity, userInfo: ClickedUserInfo)
    fun videoReporter(position: Int, from: String, item: Any?, clickAuthorInfo: Boolean?)
    fun showGiftWallHalfDialog(manager: FragmentManager, anchorId: String)
    fun showFansClubHalfDialog(manager: FragmentManager)
    fun showMp4(activity: FragmentActivity, mp4ContainerLayout: ViewGroup, getUserInfoCardRsp: GetUserInfoCardRsp)
    /**
     * Callbacks typed () -> Unit? or (Any?) -> Unit? here and below accept lambdas whose result
     * may be null, and payloads of type Any? must be cast by whoever receives them.
     */
    fun showSignDialog(manager: FragmentManager, sourceType: Int, callback: () -> Unit?)
    fun checkNotificationPermission(activity: Activity, scene: Int)
    fun showSignResultDialog(manager: FragmentManager, rsp: DoNewUserCheckInRsp)
    /**
     * These vals have no backing field in the interface, so an implementation may compute them on
     * each read and the values can differ between reads.
     */
    val anchorId: Long
    val isStreamer:Boolean
    val userInfo: UserInfo?
    val followPushTipsShowTime: Long
    fun getIsInAudioRoom(): Boolean
    val isHashTagTipDialogOpen: Boolean
    val isTest: Boolean
    val niMoLogPath: String
    val roomStatus:Int
    /**
     * Writes the value that the read-only followPushTipsShowTime property exposes.
     */
    fun saveFollowPushTipsShowTime(time: Long)
    fun isPostVideoEnable(isPostVideoEnableABTest: Boolean, maxDurationCallback: (Any?) -> Unit?):Boolean
    fun thirdLoginUtilInit(activity: FragmentActivity, loginType: Int)
    /**
     * The view model is selected by an integer type code, and the result may be null.
     */
    fun getViewModel(fragment: Fragment, viewModerType: Int): ViewModel?
    fun getViewModelObserver(viewModelType: Int, observableType: Int, baseViewModel: ViewModel, callback: (Any?) -> Unit?)
    fun share(activity: BaseActivity<*, *>, personalUserInfoData: PersonalUserInfoBean, photoList: List<*>?, clickedUserInfo: ClickedUserInfo?, shareActionType: Int, shareContent: String)
    fun shareForPost(activity: BaseActivity<*, *>, personalUserInfoData: PersonalUserInfoBean, data: InformationFeedVo, resultUrl: String, type: Int, actionType: Int, dynamicType: Int)
    fun clickBlock(udbUserId: Long, iBlockStatus: Int)
    fun clickBlockConfirm(udbUserId: Long, isPositiveButtonClick: Boolean, type: Int, time: Long, from: String)
    fun getFollowDisposable(doAction: (Any?) -> Unit?, callback: (Any?) -> Unit?)
    /**
     * Both follow calls return the Disposable of their subscription; the caller owns it and
     * disposes it to cancel a pending request or to avoid delivering to a destroyed screen.
     */
    fun followAnchor(anchorId: Long, roomId: Long, contentType: Int, from: String, callback: Consumer<*>): Disposable
    fun unFollowAnchor(anchorId: Long, contentType: Int, from: String, callback: Consumer<*>): Disposable
    fun livingRoomJumper(mContext: Context?, from:String, roomBean:RoomBean)
    fun logout(from: String)
    /**
     * data is non-null here, while Android passes a nullable Intent to onActivityResult, so a
     * caller must check for null before forwarding.
     */
    fun onActivityResultForThirdLogin(requestCode: Int,  resultCode: Int,  data: Intent)
    fun getPages(pagesTag: String): String?
    fun getOtherRoomInfo(viewModel: ViewModel, roomId: Long, anchorId: Long)
    fun jumpToVideoDetails(context: Context?, data: InformationFeedVo, nowPosition:Int, toDemandPlayerActivityPosition:Int)
    val roomBean:RoomBean?
    fun gotoVoiceLivingRoom(activity: FragmentActivity, liveRoomView: LiveRoomView, from:String)
    /**
     * Unlike gotoLivingRoom, which takes an optional Intent, this takes anchorId, roomId and
     * templateType directly; only the Context may be null.
     */
    fun gotoLivingRoomWithMustParam(context: Context?, anchorId: Long, roomId: Long, templateType: Int, from:String)

}
