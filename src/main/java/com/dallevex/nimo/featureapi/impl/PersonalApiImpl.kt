/*
 * Adapts the IPersonal interface to the app's living-room, login, share, player, web-view, config
 * and tracking services, mostly by forwarding each call to one helper or singleton. The class
 * holds no fields. State lives in the objects it calls: LivingRoomManager, UserMgr, SwitchManager,
 * ShareContentBuilder and SharedPreferenceManager. Many targets are named by class-name strings
 * and started through PageFly, Intent.setClassName, FragmentFactory or reflection, so a renamed
 * class fails only at run time. The share methods fill a ShareDialogFragment and the shared
 * ShareContentBuilder before the dialog is shown. Several navigation methods launch a page first
 * and then send an analytics report.
 */
package com.dallevex.nimo.featureapi.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.PersonalSdk
import com.dallevex.nimo.ShowLivingFansClubDialogEvent
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.baseapi.api.BaseFeatureApi
import com.dallevex.nimo.block.BlockReporter
import com.dallevex.nimo.common.service.player.IPlayerView
import com.dallevex.nimo.common.utils.AppMainPageHelper
import com.dallevex.nimo.common.utils.Constant
import com.dallevex.nimo.common.utils.DialogEjectManager
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.webview.utils.SpecialUrlUtils
import com.dallevex.nimo.common.widget.CardWebViewFragment
import com.dallevex.nimo.common.widget.UnionDetailDialog
import com.dallevex.nimo.common.widget.WebViewFragment
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.config.BuildChannel
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.gift.constant.GiftConstant
import com.dallevex.nimo.homepage.PageDispatcher
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean
import com.dallevex.nimo.homepage.util.NotificationsUtils
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.activity.fragment.LivingRoomSubscriptionFragment
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.floating.utils.LivingRoomJumper
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogFactory
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr
import com.dallevex.nimo.livingroom.utils.GuardianUtl
import com.dallevex.nimo.livingroom.utils.LivingConstant
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.livingroom.viewmodel.CheckRoomUtil
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel
import com.dallevex.nimo.livingroom.widget.dialog.UnionBadgeDetailDialog
import com.dallevex.nimo.login.LoginSdk
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.login.server.bean.UserInfo
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil
import com.dallevex.nimo.mine.ui.personal.bean.StartPersonalPlayer
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter
import com.dallevex.nimo.player.page.CardVideoFragment
import com.dallevex.nimo.player.ui.PersonalVideoView
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.api.PersonalHostUrl
import com.dallevex.nimo.repository.home.bean.LiveVideoViewBean
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.dallevex.nimo.router.FragmentFactory
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.share.ShareDialogFragment
import com.dallevex.nimo.share.utils.ShareContentBuilder
import com.dallevex.nimo.share.utils.ShareDataFactory
import com.dallevex.nimo.switch_config.SwitchManager
import com.dallevex.nimo.switch_config.bean.PostHashTagTipsDialogConfig
import com.dallevex.nimo.switch_config.bean.PostVideoConfig
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.usercard.ui.IMP4View
import com.dallevex.nimo.usersign.NewUserSignDialog
import com.dallevex.nimo.usertask.NewUserSignResultDialog
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.view.IPersonal
import com.calnorel.wup.guild.GuildInfo
import com.calnorel.wup.newusercheckinbase.DoNewUserCheckInRsp
import com.calnorel.wup.nimo_buss.InformationFeedVo
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.nimo_buss.LiveVideoView
import com.calnorel.wup.nimo_buss.PhotoInfo
import com.calnorel.wup.userinfocard.ClickedUserInfo
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp
import huya.com.libcommon.log.utils.NiMoLogUtils
import huya.com.network.NimoNetworkSdk
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Every member reads from or writes to the helpers it calls, so separate instances differ only in
 * having each run the init block.
 */
class PersonalApiImpl : BaseFeatureApi(), IPersonal {

    /**
     * Runs on each construction, so PersonalHostUrl is handed to NimoNetworkSdk again for every
     * new instance.
     */
    init {
        NimoNetworkSdk.addAnalysisHostUrl(PersonalHostUrl::class.java)
    }

    /**
     * Only the exact tag "KEY_HIDDEN_WEALTH" maps to a value; any other tag, including an empty
     * one, gives an empty string.
     */
    override fun getStringValue(tag: String): String {
        return if (tag == "KEY_HIDDEN_WEALTH") "UserHiddenWealthValue" else ""
    }

    /**
     * Fixed to false here, whatever user or room is current.
     */
    override val isStreamer: Boolean get() {
        return false
    }

    /**
     * Returns a model only for viewModerType 1 and only while the fragment is added.
     * ViewModelProviders.of(fragment) scopes it to that fragment, so repeated calls from the same
     * fragment get the same NiMoLivingRoomInfoViewModel. Other types, or a detached fragment, give
     * null.
     */
    override fun getViewModel(fragment: Fragment, viewModerType: Int): ViewModel? {
        if (fragment != null && fragment.isAdded && viewModerType == 1) {
            return ViewModelProviders.of(fragment).get(NiMoLivingRoomInfoViewModel::class.java)
        }
        return null
    }

    override fun getOtherRoomInfo(viewModel: ViewModel, roomId: Long, anchorId: Long) {
        if (viewModel == null) {
            return
        }
        // Models of any other class are ignored without error, so callers should pass the object
        // returned by getViewModel with type 1.
        if (viewModel is NiMoLivingRoomInfoViewModel) {
            viewModel.fetchRoomDetail(roomId, anchorId)
        }
    }

    /**
     * The callback receives the LiveData object itself, not its current value; the caller must
     * observe it. Nothing is called unless viewModelType is 1 and the model is a
     * NiMoLivingRoomInfoViewModel.
     */
    override fun getViewModelObserver(
        viewModelType: Int,
        observableType: Int,
        baseViewModel: ViewModel,
        callback: (Any?) -> Unit?
    ) {
        if (baseViewModel == null || viewModelType != 1 || baseViewModel !is NiMoLivingRoomInfoViewModel) {
            return
        }
        when (observableType) {
            // Type 1 hands over nextRoomLiveData.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                callback(baseViewModel.nextRoomLiveData)
            }
            // Type 2 hands over bookLiveData. Any other observableType leaves the callback
            // uncalled.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                callback(baseViewModel.bookLiveData)
            }
        }
    }

    override fun getGuardianRankUrl(anchorId: Long): String {
        return GuardianUtl.buildGuardRankUrl(anchorId, "personal", false, true)
    }

    /**
     * The target activity is named by a string, so the compiler does not check it.
     */
    override fun flyToCategoriesList(context: Context, bundle: Bundle) {
        PageFly.startPageWithExtras(context, "com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle)
    }

    fun follow(follow: Boolean, personalUserInfoData: PersonalUserInfoBean?) {
    }

    fun showNotificationGuideDialog(activity: Activity) {
    }

    override fun share(activity: BaseActivity<*, *>,
                       personalUserInfoData: PersonalUserInfoBean,
                       photoList: List<*>?,
                       clickedUserInfo: ClickedUserInfo?,
                       shareActionType: Int,
                       shareContent: String) {
        // Profile share. The link points at the anchor page for the room, the image falls back to
        // the first photo, and a user-card payload is added when clickedUserInfo is present.
        var fragment: ShareDialogFragment? = ShareDialogFragment.newInstance(true)
        if (fragment == null) {
            return
        }
        try {
            // Example: roomId 123 and udbUserId 456 give USER_PAGER_ANCHOR_URL followed by "123",
            // with _udbUserId=456 and _roomId=123 added by JsUrlBuilder. A missing id becomes 0.
            val url = JsUrlBuilder()
                .startUrl(huya.com.libcommon.utils.Constant.USER_PAGER_ANCHOR_URL + (personalUserInfoData?.roomId ?: 0L))
                .append("_udbUserId", (personalUserInfoData?.udbUserId ?: 0L).toString())
                .append("_roomId", (personalUserInfoData?.roomId ?: 0L).toString())
                .build()

            fragment.isLandscape = false
            fragment.setShareLink(url) //分享url
            fragment.setShareContent(shareContent ?: "") //描述内容
            // The avatar is preferred. The photo list is consulted only when avatarUrl is null,
            // not when it is an empty string.
            var imgUrl: String? = personalUserInfoData?.avatarUrl
            if (imgUrl == null) {
                // An empty or null list leaves imgUrl null. A first element that is not a
                // PhotoInfo throws on the cast, and the catch below then ends the call without a
                // dialog.
                imgUrl = (photoList?.takeIf { it.isNotEmpty() }?.firstOrNull() as PhotoInfo?)?.photoUrl
            }
            fragment.setShareImageUrl(imgUrl) //图片

            // Only with a clicked user is a user-share payload built. Its message is
            // share_message_10 formatted with that user's nickname, and its ids and avatar come
            // from clickedUserInfo rather than from the profile.
            if (null != clickedUserInfo) {
                val customer = ShareDataFactory()
                val message = String.format(
                    ResourceUtils.getString2(
                        R.string.share_message_10
                    ), clickedUserInfo.sNickName
                )
                val shareData = customer.buildUserShare(
                    message,
                    imgUrl,
                    clickedUserInfo.lNimoId,
                    clickedUserInfo.lUDBId,
                    clickedUserInfo.sAvatarUrl,
                    clickedUserInfo.sNickName
                )
                fragment.setShareData(shareData)
            }
            fragment.setShareType(shareActionType)
            // ShareContentBuilder is a shared object, so these anchor values are set right before
            // the dialog is shown. They stay in place for whatever reads them next.
            ShareContentBuilder.setAnchorName(personalUserInfoData?.nickName ?: "")
            ShareContentBuilder.setAnchorId(personalUserInfoData?.udbUserId ?: 0)
            fragment.setPageId(personalUserInfoData?.udbUserId ?: 0)
            // Any Throwable raised while building or showing the dialog ends the call silently,
            // and the caller gets no signal.
            activity?.showDialogFragment(fragment, ShareDialogFragment.TAG)
        } catch (e: Throwable) {
        }
    }

    override fun share(
        activity: BaseActivity<*, *>,
        personalUserInfoData: PersonalUserInfoBean,
        scheduleDate: String,
        scheduleDesc: String
    ) {
        // Schedule share. The text depends on whether the profile belongs to the logged-in user,
        // and the link is the room URL.
        var fragment: ShareDialogFragment? = ShareDialogFragment.newInstance(true)
        if (fragment == null) {
            return
        }
        try {
            // Compares the profile's udbUserId with the logged-in user's id from UserMgr.
            val isSelfPage = (personalUserInfoData?.udbUserId == UserMgr.getInstance().udbUserId)
            // On someone else's page the message names the owner, then gives the date and
            // description. On your own page it gives only the date and description.
            val shareContent: String = if (!isSelfPage) {
                val message = String.format(ResourceUtils.getString2(R.string.personal_page_schedule_share_by_other), personalUserInfoData?.nickName?:"", scheduleDate, scheduleDesc)
                message
            }else{
                val message = String.format(ResourceUtils.getString2(R.string.personal_page_schedule_share_by_self), scheduleDate, scheduleDesc)
                message
            }

            // This variant always uses share type 32 and never calls setPageId or setShareData.
            fragment.setShareType(32)
            // The room link is roomBaseUrl with the roomId appended directly, with no query
            // parameters.
            fragment.setShareLink(LivingConstant.roomBaseUrl + personalUserInfoData?.roomId) //分享url
            fragment.setShareContent(shareContent) //描述内容
            // Schedule date and description go into the shared ShareContentBuilder as well as into
            // the message text.
            ShareContentBuilder.setScheduleDate(scheduleDate)
            ShareContentBuilder.setScheduleDesc(scheduleDesc)
            ShareContentBuilder.setAnchorId(personalUserInfoData?.udbUserId?:0)
            ShareContentBuilder.setAnchorName(personalUserInfoData?.nickName ?:"")
            activity?.showDialogFragment(fragment, ShareDialogFragment.TAG)
        } catch (e: Throwable) {
        }
    }

    /**
     * Post share. The given url is used as the link unless actionType is 29, in which case a
     * parameterised link is built from it.
     */
    override fun shareForPost(
        activity: BaseActivity<*, *>,
        personalUserInfoData: PersonalUserInfoBean,
        data: InformationFeedVo,
        url: String,
        type: Int,
        actionType: Int,
        dynamicType: Int
    ) {
        // A copy of url, so the feed payload below can still receive the unmodified url.
        var shareUrl = url
        var fragment: ShareDialogFragment? = ShareDialogFragment.newInstance(true)
        if (fragment == null) {
            return
        }
        try {
            val udbUserId = personalUserInfoData?.udbUserId ?: 0L
            val roomId = personalUserInfoData?.roomId ?: 0L
            // Example for actionType 29: url "U", roomId 7, udbUserId 9 gives "U7" with
            // _udbUserId=9, _roomId=7, _contentId and _resourceid of the post added. Any other
            // actionType shares url unchanged.
            if (actionType == 29) {
                shareUrl = (JsUrlBuilder().startUrl(url +
                    (personalUserInfoData?.roomId ?: 0L))
                    .append("_udbUserId", udbUserId.toString())
                    .append("_roomId", roomId.toString())
                    .append("_contentId", data?.contentId)
                    .append("_resourceid", data?.videoContentVo?.resourceId)
                    .build())
            }

            fragment.isLandscape = false
            fragment.setShareLink(shareUrl) //分享url
            // The visible text uses the profile owner's nickname. The ShareContentBuilder anchor
            // name below uses the post's author nickname instead.
            val content = (personalUserInfoData?.nickName ?: "") + " on NimoTV"
            fragment.setShareContent(content) //描述内容
            // The feed payload gets the original url, not shareUrl, so for actionType 29 the link
            // and the payload URL differ.
            val shareData = ShareDataFactory().buildFeedShare(type, data, url)
            fragment.setShareData(shareData)
            // The same value, type, serves both as the payload type and as the dialog's share
            // type.
            fragment.setShareType(type)

            fragment.setPageId(udbUserId)
            ShareContentBuilder.setAnchorId(udbUserId)
            ShareContentBuilder.setAnchorName(data?.authorNickName ?: "")
            ShareContentBuilder.setDynamicType(dynamicType)
            activity?.showDialogFragment(fragment, ShareDialogFragment.TAG)
        } catch (e: Throwable) {
        }
    }

    /**
     * Reads the host room property from LivingRoomManager and casts it to RoomBean. The result is
     * null when the property holds null.
     */
    override val roomBean: RoomBean? get() {
        val roomBean = LivingRoomManager.getInstance().hostRoomProperty.propertiesValue as RoomBean?
        return roomBean
    }

    override val anchorId: Long get() {
        return LivingRoomManager.getInstance().currentAnchorId
    }

    /**
     * Returns LivingRoomManager's slideDirection as the status value.
     */
    override val roomStatus: Int get() {
        return LivingRoomManager.getInstance().slideDirection
    }

    override fun jumpLiveRoom(
        activity: FragmentActivity,
        personalUserInfoData: PersonalUserInfoBean,
        roomType: Long,
        templateType: Int,
        businessType: Int
    ) {
        // The null check matters only for Java callers, since the Kotlin parameter type is
        // non-null.
        if (personalUserInfoData == null) return
        try {
            // An explicit intent built from a class-name string, so the living-room activity needs
            // no compile-time reference here.
            val intent = Intent()
            intent.setClassName(
                activity,
                "com.dallevex.nimo.living_room.ui.LivingRoomActivity"
            )
            // Extras carry the source "personal", the profile's roomId, and udbUserId under
            // "anchorId", together with the room type, template and business type passed in.
            val extras = Bundle()
            extras.putString("from", "personal")
            extras.putLong("roomId", personalUserInfoData.roomId)
            extras.putLong("anchorId", personalUserInfoData.udbUserId)
            extras.putLong("room_type_list", roomType)
            extras.putInt("templateType", templateType)
            extras.putInt("businessType", businessType)
            intent.putExtras(extras)
            // Navigation goes through LivingFloatingVideoUtil rather than startActivity, leaving
            // the floating-video handling to that helper.
            LivingFloatingVideoUtil.gotoLivingRoom(activity, intent)

            // The click is reported only after gotoLivingRoom returns without throwing. A failure
            // in either step is swallowed by the catch.
            PersonalDataReport.reportPageUser(
                "usr/click/porfile/liveroom",
                personalUserInfoData.udbUserId,
                UserMgr.getInstance().udbUserId
            )
        } catch (throwable: Throwable) {
        }
    }

    override fun getLivingWebViewDialogFactory(
        tag: String?,
        url: String?,
        shouldClose: Boolean,
        isPersonal: Boolean,
        setCornerDialogType: Boolean,
        bundle: Bundle?
    ): Fragment? {
        // Chooses a fragment by tag. Unknown or null tags give null.
        when (tag) {
            "LivingRoomSubscriptionFragment" -> {
                // The subscription dialog comes from LivingWebViewDialogFactory.
                // setCornerDialogType is applied as the full-screen flag only if the result really
                // is a LivingRoomSubscriptionFragment.
                val pairs =
                    LivingWebViewDialogFactory.createPersonalDialog(
                        LivingRoomSubscriptionFragment::class.java,
                        url,
                        shouldClose,
                        isPersonal
                    )
                (pairs as? LivingRoomSubscriptionFragment)?.setFullScreen(setCornerDialogType)
                return pairs
            }
            "UserInfoDetailDialog" -> {
                // The fans dialog is created by class name with the supplied bundle. It is
                // returned only when it is a BaseDialogFragment, and otherwise null.
                val pairs = FragmentFactory.createFragmentWithArgs("com.dallevex.nimo.living_room.ui.widget.usercard.extend.UserFansDialog", bundle)
                return if (pairs is BaseDialogFragment) {
                    pairs
                } else null
            }
            else -> return null
        }
    }

    override fun gotoWebActivity(context: Context, url: String, title: String) {
        WebBrowserActivity.startWebPage(context, url, title)
    }

    override val niMoLogPath: String get() {
        return NiMoLogUtils.getNiMoLogPath()
    }

    /**
     * Returns the global Constant.giftEffectPlaying flag as the answer.
     */
    override fun getIsInAudioRoom(): Boolean {
        return Constant.giftEffectPlaying
    }

    /**
     * Gives 0 when the PostVideoConfig switch config is absent.
     */
    override fun configMaxFileSize(): Long {
        val config =
            SwitchManager.getInstance().getConfig(PostVideoConfig::class.java) as PostVideoConfig?
        return config?.maxFileSize ?: 0
    }

    /**
     * Posting video is enabled only when a PostVideoConfig exists, its isEnable flag is on and the
     * user's level reaches its minLevel. The time limit is passed to the callback only when
     * enabled.
     */
    override fun isPostVideoEnable(
        isPostVideoEnableABTest: Boolean,
        maxDurationCallback: (Any?) -> Unit?
    ): Boolean {
        // Default limit in milliseconds (300 seconds). It applies when the config's maxDuration is
        // zero or negative.
        var enableMaxSecond = 300000L
        var postVideoEnable = false
        var postVideoLevel = 3
        val config =
            SwitchManager.getInstance().getConfig(PostVideoConfig::class.java) as PostVideoConfig?
        if (config != null) {
            postVideoLevel = config.minLevel
            if (config.maxDuration > 0) {
                // maxDuration is in seconds. For example, 60 becomes 60000 ms here.
                enableMaxSecond = config.maxDuration * 1000
            }

            val enable = config.isEnable
            if (enable) {
                // With no user info the level counts as 0, so any positive minLevel rejects the
                // user.
                val enableLevel = UserMgr.getInstance().userInfo?.userLevel ?: 0
                if (enableLevel >= postVideoLevel) {
                    postVideoEnable = true
                }
            }
        }

        // The callback is skipped entirely when posting is disabled, so callers must not wait on
        // it in that case.
        if (postVideoEnable) maxDurationCallback(enableMaxSecond)

        return postVideoEnable
    }

    /**
     * Each emission of the auto-play state is passed to doAction. The Disposable is handed back
     * through callback, and the caller must dispose it to stop forwarding.
     */
    override fun getFollowDisposable(doAction: (Any?) -> Unit?, callback: (Any?) -> Unit?) {
        val disposable = LivingRoomManager.getInstance().getAutoPlayState().subscribe {
            doAction(it)
        }
        callback(disposable)
    }

    override val isTest: Boolean get() {
        val versionName = AppProvider.getAppInfo().getVersionName()
        // True only when the version name is non-empty, contains "SNAPSHOT" and BuildChannel
        // reports a test environment. The result is logged on every read.
        val isTest = if(TextUtils.isEmpty(versionName)) false else versionName.contains("SNAPSHOT") && BuildChannel.isTestEnv()
        LogUtil.info("PersonalApiImpl", "PersonalApiImpl isTest : $isTest")
        return isTest
    }

    override fun gotoVoiceLivingRoom(activity: FragmentActivity, liveRoomView: LiveRoomView, from: String) {
        AppMainPageHelper.enterLivingRoom(activity, liveRoomView, from?:"")
    }

    /**
     * Expects the PostHashTagTipsDialogConfig to be present, because the cast is to a non-null
     * type and a null config would throw here.
     */
    override val isHashTagTipDialogOpen: Boolean get() {
        return (SwitchManager.getInstance().getConfig(
            PostHashTagTipsDialogConfig::class.java
        ) as PostHashTagTipsDialogConfig).isEnable
    }

    /**
     * Returns "" for an empty tag. Two tags map to fixed class names, and every other tag is
     * resolved by PersonalSdk.
     */
    override fun getPages(pagesTag: String): String {
        if (pagesTag.isNullOrEmpty()) {
            return ""
        }
        val pages = when (pagesTag) {
            "LIVING_ROOM" -> "com.dallevex.nimo.living_room.ui.LivingRoomActivity"
            "ANCHOR_FAN_DETAIL" -> "com.dallevex.nimo.living_room.ui.widget.usercard.extend.UserFansDialog"
            else -> ""
        }
        // An empty result from the table means no match, so the lookup falls through to
        // PersonalSdk.
        if (pages.isNotEmpty()) {
            return pages
        }
        return PersonalSdk.getActivityClassForTag(pagesTag)
    }

    override val userInfo: UserInfo? get() {
        return UserMgr.getInstance().getUserInfo()
    }

    override fun clickBlock(udbUserId: Long, iBlockStatus: Int) {
        BlockReporter.reportBlock(udbUserId, iBlockStatus)
    }

    override fun clickBlockConfirm(
        udbUserId: Long,
        isPositiveButtonClick: Boolean,
        type: Int,
        time: Long,
        from: String
    ) {
        BlockReporter.reportUnblockPopup(udbUserId, isPositiveButtonClick, type, time, from)
    }

    /**
     * contentType 1, 2 and 3 map to LIVE, POST and VIDEO; any other value maps to OTHER.
     */
    override fun unFollowAnchor(
        anchorId: Long,
        contentType: Int,
        from: String,
        callback: Consumer<*>
    ): Disposable {
        val type: LivingRoomUtil.ContentType = when (contentType) {
            1 -> LivingRoomUtil.ContentType.LIVE
            2 -> LivingRoomUtil.ContentType.POST
            3 -> LivingRoomUtil.ContentType.VIDEO
            else -> LivingRoomUtil.ContentType.OTHER
        }
        // The callback is cast to Consumer<FollowResult> without a check. A consumer of another
        // type fails only when LivingRoomUtil invokes it.
        return LivingRoomUtil.unFollowAnchor(anchorId, type, from, callback as Consumer<FollowResult>)
    }

    /**
     * Uses the same contentType mapping as unFollowAnchor, and also passes roomId.
     */
    override fun followAnchor(
        anchorId: Long,
        roomId: Long,
        contentType: Int,
        from: String,
        callback: Consumer<*>
    ): Disposable {
        val type: LivingRoomUtil.ContentType = when (contentType) {
            1 -> LivingRoomUtil.ContentType.LIVE
            2 -> LivingRoomUtil.ContentType.POST
            3 -> LivingRoomUtil.ContentType.VIDEO
            else -> LivingRoomUtil.ContentType.OTHER
        }
        // Same unchecked callback cast as unFollowAnchor. The returned Disposable lets the caller
        // cancel the request.
        return LivingRoomUtil.followAnchor(anchorId, roomId, type, from, callback as Consumer<FollowResult>)
    }

    fun getLivingRoomFrom():String?{
        val from = LivingRoomManager.getInstance().getNormalizedPageTag()
        return from
    }

    override fun gotoLivingRoom(context: Context, intent: Intent?) {
        LivingFloatingVideoUtil.gotoLivingRoom(context, intent)
    }

    override fun gotoLivingRoomWithMustParam(
        context: Context?,
        anchorId: Long,
        roomId: Long,
        templateType: Int,
        from: String
    ) {
        LivingFloatingVideoUtil.startLivingRoom(context, anchorId, roomId, templateType, from)
    }

    /**
     * Delegates to CheckRoomUtil.isNotCurrentAnchor, so true means the id is not the current
     * room's anchor.
     */
    fun invalidAnchorId(anchorId: Long): Boolean {
        return CheckRoomUtil.isNotCurrentAnchor(anchorId)
    }

    /**
     * A logged-in user goes to the message session with the profile owner. Anyone else is sent to
     * login first.
     */
    override fun jump2MessageSessionActivity(activity: BaseActivity<*, *>, personalUserInfoData: PersonalUserInfoBean) {
        if (UserMgr.getInstance().hasUserInfo()) {
            val bundle = Bundle()
            // The session is keyed by the profile's udbUserId (0 if missing), with msgId 0 and
            // source "usercard".
            bundle.putLong("msgSessionLId", personalUserInfoData?.udbUserId?:0)
            bundle.putLong("msgId", 0)
            bundle.putString("from", "usercard")
            activity?.let {
                PageFly.startPageWithExtras(activity, "com.dallevex.nimo.im.ui.MessageSessionActivity", bundle)
            }
        } else {
            val bundle = Bundle()
            bundle.putString("from", "me_info")
            // Login is opened with request code 2029 and source "me_info". The result arrives in
            // the activity's onActivityResult.
            activity?.let { LoginUtil.openLogin(activity, 2029, bundle) }
        }
    }

    /**
     * The Activity overload passes a request code so a result can come back. The Context overload
     * below starts login with extras only.
     */
    override fun launchLogin(context: Activity, requestCode: Int, bundle: Bundle?) {
        LoginUtil.openLogin(context, requestCode, bundle)
    }

    override fun launchLogin(context: Context, bundle: Bundle?) {
        LoginUtil.openLoginWithExtras(context, bundle)
    }

    /**
     * Requires a non-null context, because mContext!! throws on null. The room id, anchor, type,
     * template and jump extra all come from roomBean, and jump() runs last, after every setter.
     */
    override fun livingRoomJumper(mContext: Context?, from: String, roomBean: RoomBean) {
        if (roomBean == null) {
            return
        }
        LivingRoomJumper(mContext!!, roomBean.id, roomBean.anchorId)
            .setFrom(from)
            .setRoomType(roomBean.roomType)
            .setTemplateType(roomBean.templateType)
            .setJumpExtra(LivingRoomUtil.getJumpExtra(roomBean))
            .jump()
    }

    /**
     * The login result is handled first. The saved language is then applied again to the
     * application context.
     */
    override fun onActivityResultForThirdLogin(requestCode: Int, resultCode: Int, data: Intent) {
        ThirdLoginUtil.getInstance().handleActivityResult(requestCode, resultCode, data)
        LanguageUtil.applyLanguage(AppProvider.getContext(), LanguageUtil.getSavedLcid());
    }

    override fun logout(from: String) {
        LoginSdk.logoutWithSource(from ?: "other")
    }

    fun hasLogin():Boolean {
        return UserMgr.getInstance().hasUserInfo()
    }

    override fun jumpPushSetting(context: Context) {
        PageFly.startPage(context, "com.dallevex.nimo.features.push.ui.PushSettingActivity")
    }

    /**
     * Dispatches the URI through a PageDispatcher built for this context, which decides the target
     * page.
     */
    override fun jumpToOtherPage(context: Context, uri: Uri) {
        uri?.let {
            PageDispatcher.Builder().setContext(context).build().launchUri(it)
        }
    }

    /**
     * Opens the post's video in DemandPlayerActivity and then reports the click. A post without
     * videoContentVo does nothing, and any Throwable is swallowed.
     */
    override fun jumpToVideoDetails(context: Context?, data: InformationFeedVo, nowPosition: Int, toDemandPlayerActivityPosition: Int) {
        try {
            data ?: return
            val videoContentVo = data.videoContentVo ?: return
            // The source is fixed to "personal_post". Other values are passed as 0L, "" or 0 where
            // this call has no data.
            val bundle = DemandPlayerActivity.buildVideoBundle(videoContentVo.videoUrl,
                videoContentVo.resourceId,
                videoContentVo.title,
                videoContentVo.businessType,
                videoContentVo.cdnFlag,
                videoContentVo.videoResolution,
                videoContentVo.roomId,
                videoContentVo.anchorId,
                0L,
                "personal_post",
                toDemandPlayerActivityPosition,
                "",
                "",
                0,
                0,
                videoContentVo.loopTime)
            // Position and contentId are added after the bundle is built, so they sit beside the
            // player arguments.
            bundle.putInt("positionId", nowPosition )
            bundle.putString("contentId", data.contentId)
            DemandPlayerActivity.launch(context, bundle)

            // Strips a leading "v-" or "V-" when the id is longer than 2 characters. For example,
            // "v-123" becomes "123", while "v-" alone and "x12" stay unchanged.
            var videoId = videoContentVo.resourceId ?: ""
            if (videoId.length > 2) {
                if (videoId.startsWith("v-") || videoId.startsWith("V-")) {
                    videoId = videoId.substring(2)
                }
            }
            // Reported only after launch returns. The authorId falls back to 0, and
            // is_live_preview is "1" only when the next live notice timestamp is above 0.
            PersonalDataReport.reportPostLive("usr/click/post_card", data.authorId?.toLong()?:0L,
                data.contentId ?:"",
                "3",
                AppProvider.getAppInfo().getChannel(),
                videoId,
                BasePersonalDynamicAdapter.getFromName(1),
                data.postSource, data.hashTagVo?.hashTagId,
                data.tagIdList, "", nowPosition, data.postLiveNoticeTimestamp,mapOf<String,String>(
                    Pair("traceid", data.traceId ?: ""),
                    Pair("from", "personal_page"),
                    Pair("is_live_preview",if((data.postLiveNoticeTimestamp?.nextLiveNoticeTimestamp?:0)>0) "1" else "0")
                ))
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Launches from the application context rather than an activity, with source "personal_" plus
     * type. For example, type "video" gives "personal_video".
     */
    override fun jumpToVideoDetails(startPersonalPlayer: StartPersonalPlayer?, type: String) {
        if (startPersonalPlayer == null) {
            return
        }
        try {
            DemandPlayerActivity.launchSimple(
                NiMoAppApi.getApplication(),
                startPersonalPlayer.videoUrl,
                startPersonalPlayer.resourceId,
                startPersonalPlayer.title,
                startPersonalPlayer.businessType.toInt(),
                startPersonalPlayer.cdnFlag.toInt(),
                startPersonalPlayer.videoResolution,
                startPersonalPlayer.roomId,
                startPersonalPlayer.anchorId,
                "personal_$type",
                startPersonalPlayer.loopTime
            )
        } catch (ignored: Throwable) {
        }
    }

    override fun showMp4(
        activity: FragmentActivity,
        mp4ContainerLayout: ViewGroup,
        getUserInfoCardRsp: GetUserInfoCardRsp,
    ) {
        try {
            // Picks the entrance MP4 for the user card. The room entrance effect's MP4 replaces
            // the default one when the level type is 2 and an effect is present.
            var hasEffectInRoom = false
            var resource = getUserInfoCardRsp.sUserEnterMP4Url
            if (getUserInfoCardRsp.iUserEnterMP4LevelType == 2 && getUserInfoCardRsp.tEnterScreenEffect != null) {
                hasEffectInRoom = true
                resource = getUserInfoCardRsp.tEnterScreenEffect.sMP4Resource
            }
            // The resolved path is used only as a check; the player below is given the resource
            // URL, not this path.
            val path = GiftEffectResourceMgr.getInstance().getGiftPath(resource)
            // Nothing is shown unless both the resource and its resolved path are non-empty.
            if (!TextUtils.isEmpty(resource) && !TextUtils.isEmpty(path)) {
                // The view is created by class name with a Context constructor. A missing class or
                // constructor throws, and the catch below prints it.
                val c = Class.forName("com.dallevex.nimo.living_room.ui.widget.UserInfoMp4View")
                val ctr = c.getConstructor(Context::class.java)
                val ins = ctr.newInstance(activity) as IMP4View
                if (ins is View && mp4ContainerLayout != null) {
                    // With an entrance effect of known size the height follows the MP4's aspect ratio
                    val height = if (hasEffectInRoom && getUserInfoCardRsp.tEnterScreenEffect.iMP4Width > 0) {
                        // Integer math. Example: screen width 1080 with a 750×1334 MP4 gives 1080
                        // × 2 × 1334 / 750 = 3841 px, with the fraction dropped.
                        DensityUtil.getScreenWidth(activity) * 2 *
                            getUserInfoCardRsp.tEnterScreenEffect.iMP4Height / getUserInfoCardRsp.tEnterScreenEffect.iMP4Width
                    } else {
                        ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    val videoLp = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        height
                    )
                    // The view joins the container before playback starts, so it is attached when
                    // the posted block runs.
                    mp4ContainerLayout.addView(ins, videoLp)
                    val url = resource
                    // Playback is deferred to the container's message queue and skipped if the
                    // activity has become invalid in the meantime.
                    mp4ContainerLayout.post {
                        if (!CommonViewUtil.isActivityInvalid(activity)) {
                            ins.setUrl(url)
                            ins.play()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The guide dialog appears only when notifications are disabled for the app, checked against
     * the application context.
     */
    override fun checkNotificationPermission(activity: Activity, scene: Int) {
        if (!NotificationsUtils.isNotificationEnabled(NiMoAppApi.getApplication())) {
            DialogEjectManager.showNotificationGuideDialog(activity, scene)
        }
    }

    /**
     * A null url becomes an empty string, so a fragment is always returned.
     */
    override fun webPageFragment(url:String?): Fragment {
        return CardWebViewFragment.newInstance(url ?: "")
    }

    /**
     * LiveVideoView items are reported with the click area, where a null clickAuthorInfo counts as
     * false. LiveVideoViewBean items use the plain page click. Any other item is not reported.
     */
    override fun videoReporter(
        position: Int,
        from: String,
        item: Any?,
        clickAuthorInfo: Boolean?
    ) {
        if (item is LiveVideoView) {
            VideoReporter.reportPageClickWithArea(position, from, item, clickAuthorInfo?:false)
        } else if (item is LiveVideoViewBean) {
            VideoReporter.reportPageClick(position, from, item)
        }
    }

    /**
     * Returns 0 when no time has been saved. Reads the same "living_preference" key that
     * saveFollowPushTipsShowTime writes.
     */
    override val followPushTipsShowTime: Long get() {
        return SharedPreferenceManager.getLong("living_preference", "notice_permission_tips_time", 0)
    }

    override fun saveFollowPushTipsShowTime(time: Long) {
        SharedPreferenceManager.putLong("living_preference",
            "notice_permission_tips_time", time)
    }

    /**
     * Shows the clan badge detail only when the dialog reports it can be shown for this activity.
     * The class name is used as the fragment tag.
     */
    override fun showUnionBadgeDetailDialog(activity: FragmentActivity, userInfo : ClickedUserInfo){
        if (null == userInfo) return
        val dialog = UnionBadgeDetailDialog.newInstance(
            userInfo.sClanDecorationIconUrl,
            userInfo.sClanDecorationLevelName,
            userInfo.sClanDecorationName,
        )
        if (dialog.canShowDialog(activity) && activity != null) {
            val fragmentManager = activity.getSupportFragmentManager()
            if (fragmentManager != null) {
                dialog.show(fragmentManager, UnionBadgeDetailDialog::class.java.name)
            }
        }
    }

    /**
     * Uses the fragment manager passed in rather than the activity's own.
     */
    override fun jumpUnionInfo(activity: FragmentActivity, supportFragmentManager: FragmentManager, data:GuildInfo) {
        val dialog = UnionDetailDialog.newInstance(data)
        if(dialog.canShowDialog(activity)) {
            dialog.show(supportFragmentManager, UnionDetailDialog::class.java.name)
        }
    }

    /**
     * The dialog is always built with argument 3. The callback runs each time confirm is clicked.
     */
    override fun showSignDialog(manager: FragmentManager, sourceType: Int, callback: () -> Unit?) {
        NewUserSignDialog.newInstance(3).apply {
            setOnConfirmClickListener(object : NewUserSignDialog.OnConfirmClickListener {
                override fun onConfirm() {
                    callback()
                }
            })
        }.show(manager, "NewUserSignDialog")
    }

    /**
     * The result dialog is built from the check-in response with argument 4.
     */
    override fun showSignResultDialog(manager: FragmentManager, rsp: DoNewUserCheckInRsp) {
        NewUserSignResultDialog.newInstance(rsp, 4).show(manager, "NewUserSignSuccessDialog")
    }

    override fun showWebViewFragment(
        context: Context,
        url:String,
        viewLayout:Int,
        tab:String,
        childFragmentManager: FragmentManager?,
        closeCb: () -> Unit?
    ) {
        // If the factory returns null, nothing happens and closeCb is never called.
        WebViewFragment.newInstanceHideBackground(url, true,2)?.run {
            try {
                // The close callback clears itself before calling closeCb, so closeCb runs at most
                // once per registration.
                setCloseCallback{
                    this.setCloseCallback(null)
                    closeCb()
                }
                // Add the page only once per tag
                if (null == childFragmentManager?.findFragmentByTag(tab)) {
                    // commitAllowingStateLoss lets the add go through even after state is saved,
                    // at the risk of it not being restored. A null manager adds nothing.
                    childFragmentManager?.beginTransaction()
                        ?.add(
                            viewLayout,
                            this,
                            tab
                        )
                        ?.commitAllowingStateLoss()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun showFansClubHalfDialog(manager: FragmentManager) {
        // The manager is not used. The request is posted as a ShowLivingFansClubDialogEvent with
        // source "click", and showing the dialog is left to the event's subscriber.
        EventBusManager.postIfHasSubscriber(ShowLivingFansClubDialogEvent("click"))
    }

    override fun streamerCardReport(params: HashMap<String, String>, key: String) {
        DataTrackerManager.getInstance().track(key, params)
    }

    /**
     * The gift-wall URL gets the anchor id as _anchorId and opens as a bottom web view under a
     * fixed tag.
     */
    override fun showGiftWallHalfDialog(manager: FragmentManager, anchorId: String) {
        var url = JsUrlBuilder()
            .startUrl(GiftConstant.giftWallUrl)
            .append("_anchorId", anchorId)
            .build()
        LivingWebViewDialogManager.getInstance().showBottomWebView(manager, url, "bottom_of_gift_wall_tag")
    }

    /**
     * Types 1, 2 and 3 are passed straight through to ThirdLoginUtil; any other type starts no
     * login.
     */
    override fun thirdLoginUtilInit(activity: FragmentActivity, loginType: Int) {
        when (loginType) {
            1 -> {
                ThirdLoginUtil.getInstance().loginWith(activity, 1)
            }
            2 -> {
                ThirdLoginUtil.getInstance().loginWith(activity, 2)
            }
            3 -> {
                ThirdLoginUtil.getInstance().loginWith(activity, 3)
            }
        }
    }

    override fun gotoWebActivity(
        context: Context,
        url: String,
        title: String,
        isForceListenJsTitle: Boolean
    ) {
        WebBrowserActivity.startWebPageListenTitle(context, url, title, isForceListenJsTitle)
    }

    override fun cardVideoFragment(url:String?): Fragment {
        return CardVideoFragment.newInstance(url ?: "")
    }

    override fun gotoWebActivity(context: Context, url: String?, title: String, bundle: Bundle?) {
        WebBrowserActivity.startWebPageWithExtras(context, url, title, bundle)
    }

    /**
     * Only "POST_DETAIL" builds a bundle. Any other type returns an empty Bundle, never null.
     */
    override fun getSpecialUrl(type: String, traceId: String, contentId: String):Bundle {
        var bundle = Bundle()
        when (type) {
            "POST_DETAIL" -> {
                bundle = SpecialUrlUtils.buildPostDetailBundle("postDetail", traceId, contentId)
            }
        }
        return bundle
    }

    /**
     * Creates a new PersonalVideoView on each call; nothing is cached.
     */
    override fun getIPlayerView(context: Context): IPlayerView {
        return PersonalVideoView(context)
    }
}
