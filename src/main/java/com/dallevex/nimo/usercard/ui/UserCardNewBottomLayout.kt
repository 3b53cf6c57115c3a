/*
 * Builds the three action buttons at the bottom of a user info card and routes their clicks.
 * bindData stores the card data, lets UserCardHelper.selectBottomUi choose a numeric type for each
 * slot, then updateFirstButton, updateSecondButton and updateThirdButton set each slot's icon,
 * text, background and click listener by that type. In the streamer process, a non-null
 * Callback2UserCard takes most clicks with the clicked user's UDB id and Nimo id; otherwise clicks
 * go to userCardDialog, the event bus or page navigation. Follow display is shared state in
 * isFollowing, followCount and isStreamerOpen, and the relation, count and permission callbacks
 * all redraw it through updateFollowButton. bindData relies on initViews having looked up the
 * views and set isStreamerProcess.
 */
package com.dallevex.nimo.usercard.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.BaseAppManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.callback.Callback2UserCard
import com.dallevex.nimo.common.utils.Constant
import com.dallevex.nimo.common.utils.requireLogin
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.event.ImAtEvent
import com.dallevex.nimo.gift.manager.GiftSelected
import com.dallevex.nimo.impl.event.LivingPublicAtEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.usercard.mvvm.UserInfoViewModel
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ProcessUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.UidNickName
import com.calnorel.wup.userinfocard.ClickedUserInfo
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp
import huya.com.libcommon.CommonApplication

class UserCardNewBottomLayout : AbsUserCardBottomLayout {

    /**
     * Last value passed to updateFollowButton; in the streamer process it decides the follow
     * display and which callback clickFollow calls.
     */
    private var isFollowing = false

    private var firstButtonLayout /*关注或邀请按钮*/: ViewGroup? = null
    private var secondButtonLayout /*私聊或者管理按钮*/: ViewGroup? = null
    private var thirdButtonLayout /*送礼，拉黑，或者@按钮*/: ViewGroup? = null
    /**
     * When firstType is 1, updateFollowButton writes this label, with the follow count, and its
     * compound drawables.
     */
    private var firstButtonText /*按钮文字*/: TextView? = null
    private var firstButtonSubText /*按钮副文本*/: TextView? = null

    private var secondButtonIcon /*按钮图标*/: ImageView? = null
    private var thirdButtonIcon /*按钮图标*/: ImageView? = null

    private var cardHelper: UserCardHelper? = null
    private var cardType: UserCardHelper.UserCardType? = null
    private var cardSubType: UserCardHelper.UserCardSubType? = null
    /**
     * Supplies the clicked user's ids through tClickedInfo and the relation through iRelationShip,
     * where 1 or 2 counts as following everywhere in this class.
     */
    private var userInfoRsp: GetUserInfoCardRsp? = null
    /**
     * When set and isStreamerProcess is true, each click handler passes the action to it and
     * returns early.
     */
    private var callback: Callback2UserCard? = null // 主播C端callback
    /**
     * Set in bindData from tClickedInfo.iIsAnchor == 1, so it describes the clicked user.
     */
    private var isAnchor = false // 是否为主播
    /**
     * Read once in initViews and never changed afterwards.
     */
    private var isStreamerProcess = false // 当前进程是否为主播进程

    /**
     * Shown in parentheses after the follow or following label.
     */
    private var followCount = 0

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Streamer path calls onReport with ids from userInfoRsp, each falling back to 0L. Otherwise
     * it needs a clicked user with a non-empty nickname, posts ImAtEvent when fromPage is
     * "im_group" or else LivingPublicAtEvent plus an at-click report, and dismisses the card.
     */
    private fun clickAt() {
        if (userCardDialog == null) {
            return
        }
        if (isStreamerProcess) {
            // The empty null branch falls through to the dialog path below, so a missing callback
            // behaves like the non-streamer process.
            when (callback) {
                null -> {}
                else -> callback!!.apply {
                    val udbUserId = userInfoRsp?.tClickedInfo?.lUDBId ?: 0L
                    val roomId = userInfoRsp?.tClickedInfo?.lNimoId ?: 0L
                    onReport(udbUserId, roomId)
                    return
                }
            }
        }
        // A missing user or empty nickname ends the click silently and leaves the card open.
        if (userCardDialog.clickedUserInfo == null || TextUtils.isEmpty(userCardDialog.clickedUserInfo.sNickName)) {
            return
        }
        if (userCardDialog.fromPage == "im_group") {
            EventBusManager.postIfHasSubscriber(ImAtEvent(UidNickName(userCardDialog.clickedUserInfo.lUDBId, userCardDialog.clickedUserInfo.sNickName)))
        } else {
            EventBusManager.postIfHasSubscriber(LivingPublicAtEvent(UidNickName(userCardDialog.clickedUserInfo.lUDBId, userCardDialog.clickedUserInfo.sNickName)))
            userCardDialog.dataReport.reportAtClick()
        }
        // dismissAllowingStateLoss lets the dismissal go through even after the fragment state has
        // been saved.
        userCardDialog.dismissAllowingStateLoss()
    }

    /**
     * clickUserInfo is the tClickedInfo captured when the listener was set. The streamer path
     * calls onGiftUser while isFollowing is true and onBlock otherwise. Else handleFollowAction
     * gets true only for a first-slot click on an anchor; a second-slot follow on an anchor passes
     * false.
     */
    private fun clickFollow(clickUserInfo: ClickedUserInfo?, firstBtn: Boolean) {
        if (clickUserInfo == null) {
            return
        }
        val isFollowingNow = userInfoRsp?.iRelationShip == 1
                || userInfoRsp?.iRelationShip == 2
        var clickUdbUserId = clickUserInfo.lUDBId
        var clickRoomId = clickUserInfo.lNimoId

        if (isStreamerProcess) {
            when (callback) {
                null -> {}
                else -> callback!!.run {
                    if (isFollowing) {
                        onGiftUser(clickUdbUserId, clickRoomId)
                    } else {
                        onBlock(clickUdbUserId, clickRoomId)
                    }
                    LogUtil.info("UserCardNewBottomLayout", "UserCardNewBottomLayout : clickFollow isStreamerProcess true")
                    return
                }
            }
        }
        LogUtil.info("UserCardNewBottomLayout", "UserCardNewBottomLayout : clickFollow clickUdbUserId: $clickUdbUserId, clickRoomId: $clickRoomId, isFollowingNow: $isFollowingNow")

        userCardDialog.handleFollowAction(firstBtn && isAnchor)
    }

    /**
     * Inside the requireLogin block the card is dismissed, currentUdbId is stored as
     * GiftSelected.selectedId and the "open_gift_dialog" observable is set to 0. The id is stored
     * before the bus value changes, so an observer reacting to the value can already read it.
     */
    private fun clickGift() {
        if (userCardDialog == null) {
            return
        }

        requireLogin(userCardDialog.requireActivity(), "user_card", -1) {
            if (userCardDialog != null) {
                userCardDialog.dismissSafely()
                GiftSelected.getInstance().selectedId = userCardDialog.currentUdbId
                NiMoMessageBus.getInstance().getObservable("open_gift_dialog").value = 0
                userCardDialog.dataReport.reportSendIconClick()
            }
        }
    }

    /**
     * Streamer path calls onSendMessage with ids from userInfoRsp or 0L. Otherwise, once
     * ensureLoggedIn(false) passes and the fragment is added, it opens the message session for the
     * clicked user and dismisses the card.
     */
    private fun clickIm() {
        val context = userCardDialog
        if (context == null) {
            LogUtil.info("UserCardNewBottomLayout", "UserCardNewBottomLayout : clickIm context null")
            return
        }

        if (isStreamerProcess) {
            when (callback) {
                null -> {}
                else -> callback!!.run {
                    var clickUdbUserId = userInfoRsp?.tClickedInfo?.lUDBId ?: 0L
                    var clickRoomId = userInfoRsp?.tClickedInfo?.lNimoId ?: 0L
                    onSendMessage(clickUdbUserId, clickRoomId)
                    LogUtil.info("UserCardNewBottomLayout", "UserCardNewBottomLayout : clickIm isStreamerProcess true")
                    return
                }
            }
        }

        if (userCardDialog.ensureLoggedIn(false)) {
            if (!userCardDialog.isAdded) {
                return
            }
            // The chat click is reported before the activity and user checks, so it is counted
            // even when navigation is then skipped.
            userCardDialog.dataReport.reportChatClick()
            val activity = userCardDialog.activity
            if (userCardDialog.clickedUserInfo == null || CommonViewUtil.isActivityInvalid(activity)) {
                return
            }

            // Session id is the clicked user's UDB id, msgId is 0 and "from" marks the user card
            // as the entry point.
            val bundle = Bundle()
            bundle.putLong("msgSessionLId", userCardDialog.clickedUserInfo.lUDBId)
            bundle.putLong("msgId", 0L)
            bundle.putString("from", "usercard")
            // Started with the application context rather than the dialog's activity.
            PageFly.startPageWithExtras(CommonApplication.getContext(), "com.dallevex.nimo.im.ui.MessageSessionActivity", bundle)
            // Only inside a living room is Constant.giftEffectStatus set to 1 before the card
            // closes.
            if (isInLivingRoom) {
                Constant.giftEffectStatus = 1
            }
            userCardDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Streamer path calls onMuteUser with ids from userInfoRsp or 0L; otherwise the dialog's
     * onInviteClicked handles it.
     */
    private fun clickInvite() {
        val context = userCardDialog
        if (context == null) {
            LogUtil.info("UserCardNewBottomLayout", "UserCardNewBottomLayout : clickInvite context null")
            return
        }
        var clickUdbUserId = 0L
        var clickRoomId = 0L
        if (isStreamerProcess) {
            when (callback) {
                null -> {}
                else -> callback!!.run {
                    clickUdbUserId = userInfoRsp?.tClickedInfo?.lUDBId ?: 0L
                    clickRoomId = userInfoRsp?.tClickedInfo?.lNimoId ?: 0L
                    onMuteUser(clickUdbUserId, clickRoomId)
                    LogUtil.info("UserCardNewBottomLayout", "UserCardNewBottomLayout : clickInvite context isStreamerProcess true, clickUdbUserId: $clickUdbUserId, clickRoomId:$clickRoomId")
                    return
                }
            }
        }
        context.onInviteClicked()
    }

    /**
     * Bound to firstType 112; streamer path calls onKickUser, otherwise the dialog's
     * onKickClicked.
     */
    private fun clickManage() {
        if (userCardDialog == null) {
            return
        }
        if (isStreamerProcess) {
            when (callback) {
                null -> {}
                else -> callback!!.run {
                    val clickUdbUserId = userInfoRsp?.tClickedInfo?.lUDBId ?: 0L
                    val clickRoomId = userInfoRsp?.tClickedInfo?.lNimoId ?: 0L
                    onKickUser(clickUdbUserId, clickRoomId)
                    return
                }
            }
        }
        userCardDialog.onKickClicked()
    }

    /**
     * Bound to secondType 123; streamer path calls onAddFriend, otherwise the dialog's
     * onChatForbidClicked.
     */
    private fun clickSetAdmin() {
        if (userCardDialog == null) {
            return
        }
        if (isStreamerProcess) {
            when (callback) {
                null -> {}
                else -> callback!!.run {
                    val clickUdbUserId = userInfoRsp?.tClickedInfo?.lUDBId ?: 0L
                    val clickRoomId = userInfoRsp?.tClickedInfo?.lNimoId ?: 0L
                    onAddFriend(clickUdbUserId, clickRoomId)
                    return
                }
            }
        }
        userCardDialog.onChatForbidClicked()
    }

    /**
     * Bound to thirdType 124; streamer path calls onRemoveFriend. Otherwise a chat-banned user
     * gets a confirmation dialog first, and an unbanned user goes straight to onBlockClicked.
     */
    private fun clickLiftBan() {
        if (userCardDialog == null) {
            return
        }
        if (isStreamerProcess) {
            when (callback) {
                null -> {}
                else -> callback!!.run {
                    val clickUdbUserId = userInfoRsp?.tClickedInfo?.lUDBId ?: 0L
                    val clickRoomId = userInfoRsp?.tClickedInfo?.lNimoId ?: 0L
                    onRemoveFriend(clickUdbUserId, clickRoomId)
                    return
                }
            }
        }
        if (userCardDialog.isChatBanned) {
            val text = ResourceUtils.getString2(R.string.main_forbid_makesurelifttheban_1)
            // Type 0 makes the confirm button call lifBanUser; this is the only caller and always
            // passes 0.
            showUnDoDialog(text, 0)
        } else {
            userCardDialog.onBlockClicked()
        }
    }

    override fun release() {
    }

    /**
     * Child lookups run on the slot containers, so a missing container leaves its children null
     * and every later ?. call on them does nothing.
     */
    override fun initViews() {
        super.initViews()
        this.firstButtonLayout = findViewById(2131296944)
        this.secondButtonLayout = findViewById(2131299163)
        this.thirdButtonLayout = findViewById(2131299419)
        this.firstButtonText = this.firstButtonLayout?.findViewById(2131299735)
        this.firstButtonSubText = this.firstButtonLayout?.findViewById(2131299738)
        this.secondButtonIcon = this.secondButtonLayout?.findViewById(2131299161)
        this.thirdButtonIcon = this.thirdButtonLayout?.findViewById(2131299417)
        this.isStreamerProcess = ProcessUtil.isStreamerProcess(context)
    }

    /**
     * 被禁言或者取消禁言的时候更新相关的聊天禁言的信息
     * @param udbUserId 被禁言的udbUserId
     */
    fun updateBanState(udbUserId: Long, isBaned: Boolean) {
        // Ignores results for other users or when the third slot shows another action, so a ban on
        // someone else never changes this card. Mapping: isBaned false shows bg_user_card_no_talk,
        // true shows bg_user_card_is_not_talk_now, as in updateThirdButton.
        if (userInfoRsp != null
                && userInfoRsp!!.tClickedInfo != null
                && udbUserId == userInfoRsp!!.tClickedInfo!!.lUDBId
                && thirdType == 124) {
            var drawable: Drawable? = null
            if (!isBaned) {//当前被禁言的人是否能发言
                drawable = if (context != null && context.resources != null) {
                    context.resources.getDrawable(R.drawable.bg_user_card_no_talk)
                } else {
                    null
                }
            } else {
                drawable = if (context != null && context.resources != null) {
                    context.resources.getDrawable(R.drawable.bg_user_card_is_not_talk_now)
                } else {
                    null
                }
            }
            thirdButtonIcon?.setImageDrawable(drawable)
        }
    }

    /**
     * Both onFollowed and onFollowing redraw as following without touching followCount.
     */
    override fun onFollowed() {
        updateFollowButton(true)
    }

    fun setCallback(mCallback2UserCard: Callback2UserCard?) {
        this.callback = mCallback2UserCard
    }

    override fun onFollowing() {
        updateFollowButton(true)
    }

    /**
     * True only when permissionOpen and curSteamerOpen are both true; updateFollowButton reads it
     * to choose the ring layout for a followed anchor.
     */
    private var isStreamerOpen = false
    /**
     * Redraws with the current isFollowing, so only the ring state changes; the notification-show
     * report fires only while following an anchor, the case where updateFollowButton's output
     * depends on isStreamerOpen.
     */
    override fun onPermissionChanged(permissionOpen: Boolean, curSteamerOpen: Boolean) {
        isStreamerOpen = permissionOpen && curSteamerOpen
        updateFollowButton(isFollowing)

        if (isFollowing && isAnchor) {
            userCardDialog.dataReport.reportLiveNotificationShow(
                userInfoRsp?.tClickedInfo?.lUDBId ?: 0L, permissionOpen, curSteamerOpen
            )
        }
    }

    override fun onUnfollowed() {
        updateFollowButton(false)
    }

    /**
     * 操作成功之后管理相关的图标
     * @param udbUserId 被操作的udbUserId
     */
    fun updateManagerState(udbUserId: Long, isManager: Boolean) {
        // Acts only for the clicked user while the second slot is the admin button (123).
        // isManager false shows set_admin and true shows cancel_admin, each with a white variant
        // in night mode, the same mapping updateSecondButton uses.
        if (userInfoRsp != null
                && userInfoRsp!!.tClickedInfo != null
                && udbUserId == userInfoRsp!!.tClickedInfo!!.lUDBId
                && secondType == 123) {
            val currentIsNightMode = NightShiftManager.getInstance().isNightMode
            var drawable: Drawable? = null
            if (!isManager) { //当前人是否是管理员
                drawable = if (context != null && context.resources != null) context.resources.getDrawable(if (!currentIsNightMode) R.drawable.bg_user_card_set_admin else R.drawable.bg_user_card_set_admin_white) else null
            } else {
                drawable = if (context != null && context.resources != null) context.resources.getDrawable(if (!currentIsNightMode) R.drawable.bg_user_card_cancel_admin else R.drawable.bg_user_card_cancel_admin_white) else null
            }
            secondButtonIcon?.setImageDrawable(drawable)
        }
    }

    /**
     * Data fields and isAnchor are stored before the null check, so they stay current even when
     * the slots are not rebuilt.
     */
    override fun bindData(userCardHelper: UserCardHelper?, userCardType: UserCardHelper.UserCardType?, userCardSubType: UserCardHelper.UserCardSubType?, getUserInfoCardRsp: GetUserInfoCardRsp?) {
        cardHelper = userCardHelper
        cardType = userCardType
        cardSubType = userCardSubType
        userInfoRsp = getUserInfoCardRsp

        isAnchor = userInfoRsp?.tClickedInfo?.iIsAnchor == 1

        // With no type or subtype the previous slot types, views and listeners stay as they were.
        if (cardType == null || cardSubType == null) {
            return
        }

        // 更新下面的那三个按钮
        cardHelper?.selectBottomUi(cardType!!, cardSubType!!, this, userInfoRsp,
                { firstType = it }, { secondType = it }, { thirdType = it })
        LogUtil.info("UserCardNewBottomLayout", "UserCardNewBottomLayout : updateData firstType: $firstType, secondType: $secondType, thirdType: $thirdType")
        // onlyShowFollow forces firstType to 1 before updateFirstButton, because
        // updateFollowButton only draws the first slot when firstType == 1; the other two slots
        // are hidden.
        if (onlyShowFollow) {
            firstType = 1
            updateFirstButton()
            secondButtonLayout?.visibility = View.GONE
            thirdButtonLayout?.visibility = View.GONE
        } else {
            updateFirstButton()
            updateSecondButton()
            updateThirdButton()
        }
    }

    /**
     * Uses the same 1-or-2 rule as iRelationShip: relation 2 shows following, 0 shows follow.
     */
    override fun onRelationChanged(relationShip: Int) {
        updateFollowButton(relationShip == 1 || relationShip == 2)
    }

    /**
     * 用户粉丝数量
     */
    override fun setFollowCount(followCount: Int) {
        // Redraws with the unchanged isFollowing, so only the number in the label changes.
        this.followCount = followCount

        updateFollowButton(isFollowing)
    }

    /**
     * Never goes below zero: count 5 with autoAdd true becomes 6, while count 0 with autoAdd false
     * stays 0 and nothing is redrawn.
     */
    fun setFollowCountFromClick(autoAdd: Boolean) {
        if (autoAdd) {
            setFollowCount(followCount.inc())
        } else if (followCount > 0) {
            setFollowCount(followCount.dec())
        }
    }

    override fun getLayoutId(): Int {
        return 2131493367
    }

    /**
     * A type of 0 matches no branch in the update methods, so that slot keeps its layout defaults
     * and gets no listener.
     */
    private var firstType //第一个按钮的是邀请还是关注
            = 0
    private var secondType //第二个按钮的是聊天还是管理
            = 0
    private var thirdType //第三个按钮的是聊天还是禁言
            = 0

    /**
     * 更新第一个邀请按钮的界面
     */
    private fun updateFirstButton() {
        // Type 1 is follow, 2 invite, 112 leave seat via clickManage, 122 send via clickGift.
        // Listeners capture clickedUserInfo as it was at bind time.
        val clickedUserInfo = userInfoRsp?.tClickedInfo
        when (firstType) {
            1 -> {
                // In the streamer process the stored isFollowing wins over iRelationShip, so
                // follow state set by earlier callbacks survives a rebind.
                val isFollowingNow = userInfoRsp?.iRelationShip == 1 || userInfoRsp?.iRelationShip == 2
                if (isStreamerProcess) {
                    updateFollowButton(isFollowing)
                } else {
                    updateFollowButton(isFollowingNow)
                }
                firstButtonLayout?.setOnClickListener {
                    clickFollow(clickedUserInfo, true)
                }
            }
            2 -> {
                if (isStreamerProcess) {
                    // With getCardType() 1 the invite button's click does nothing; with 3 it
                    // becomes leave seat; with any other value it calls onMuteUser.
                    val showInviteBtn = callback?.getCardType() == 1
                    if (callback != null && callback!!.getCardType() == 3) {
                        // The colour falls back to 0 when context or resources are null.
                        firstButtonText?.setTextColor(if (context != null && context?.resources != null) (context?.resources?.getColor(huya.com.libcommon.R.color.color_f72d5c)
                                ?: 0) else 0)
                        firstButtonText?.setText(if (context != null && context?.resources != null) context?.resources?.getString(R.string.voice_admin_leave_seat) else "")
                        firstButtonLayout?.setBackgroundResource(2131232051)
                        firstButtonLayout?.setOnClickListener {
                            // These ids come from the dialog's clickedUserInfo and roomId rather
                            // than from userInfoRsp as in the click handlers.
                            callback?.onKickUser(userCardDialog.clickedUserInfo.lUDBId, userCardDialog.roomId)
                        }
                    } else {
                        firstButtonText?.setText(if (context == null || context?.resources == null) "" else context?.resources?.getString(R.string.usercard_invite))
                        firstButtonLayout?.setBackgroundResource(if (showInviteBtn) 2131232053 else 2131236042)
                        firstButtonLayout?.setOnClickListener {
                            if (!showInviteBtn) {
                                callback?.onMuteUser(userCardDialog.clickedUserInfo.lUDBId, userCardDialog.roomId)
                            }
                        }
                    }
                } else {
                    firstButtonText?.setText(if (context == null || context?.resources == null) "" else context?.resources?.getString(R.string.usercard_invite))
                    firstButtonLayout?.setBackgroundResource(2131236042)
                    firstButtonLayout?.setOnClickListener {
                        clickInvite()
                    }
                }
            }
            112 -> {
                firstButtonText?.setTextColor(if (context != null && context?.resources != null) (context?.resources?.getColor(huya.com.libcommon.R.color.color_f72d5c)
                        ?: 0) else 0)
                firstButtonText?.setText(if (context != null && context?.resources != null) context?.resources?.getString(R.string.voice_admin_leave_seat) else "")
                firstButtonLayout?.setBackgroundResource(2131232051)
                firstButtonLayout?.setOnClickListener {
                    clickManage()
                }
            }
            122 -> {
                firstButtonText?.setText(if (context == null || context?.resources == null) "" else context?.resources?.getString(R.string.common_personalcard_send))
                firstButtonLayout?.setBackgroundResource(2131236042)
                firstButtonLayout?.setOnClickListener {
                    clickGift()
                }
            }
        }
    }

    /**
     * 更新第二个聊天、关注、管理按钮的界面
     */
    private fun updateSecondButton() {
        // Type 3 is chat via clickIm, 123 admin via clickSetAdmin, 103 follow via clickFollow with
        // firstBtn false; night mode picks the white icon variants.
        val clickedUserInfo = userInfoRsp?.tClickedInfo
        val currentIsNightMode = NightShiftManager.getInstance().isNightMode
        var drawable: Drawable? = null

        when (secondType) {
            3 -> {
                drawable = if (context == null || context.resources == null) null else context.resources.getDrawable(if (!currentIsNightMode) R.drawable.bg_user_card_chat else R.drawable.bg_user_card_chat_white)
                secondButtonIcon?.setImageDrawable(drawable)
                secondButtonLayout?.setBackgroundResource(2131232049)
                secondButtonLayout?.setOnClickListener {
                    clickIm()
                }
            }
            123 -> {
                var isManager = false
                // Admin state comes from callback.canShowManage in the streamer process, else from
                // the dialog's isRoomManager, and is false when either source is null.
                if (isStreamerProcess) {
                    isManager = callback?.canShowManage() ?: false
                } else {
                    isManager = userCardDialog?.isRoomManager ?: false
                }
                if (!isManager) { //当前人是否是管理员
                    drawable = if (context != null && context.resources != null) context.resources.getDrawable(if (!currentIsNightMode) R.drawable.bg_user_card_set_admin else R.drawable.bg_user_card_set_admin_white) else null
                } else {
                    drawable = if (context != null && context.resources != null) context.resources.getDrawable(if (!currentIsNightMode) R.drawable.bg_user_card_cancel_admin else R.drawable.bg_user_card_cancel_admin_white) else null
                }
                secondButtonIcon?.setImageDrawable(drawable)
                secondButtonLayout?.setBackgroundResource(2131232049)
                secondButtonLayout?.setOnClickListener {
                    clickSetAdmin()
                }
            }
            103 -> {
                // Same rule as the first slot: the streamer process keeps isFollowing, others use
                // iRelationShip.
                val isFollowingNow1 = userInfoRsp?.iRelationShip == 1 || userInfoRsp?.iRelationShip == 2
                if (isStreamerProcess) {
                    updateFollowButton(isFollowing)
                } else {
                    updateFollowButton(isFollowingNow1)
                }
                secondButtonLayout?.setOnClickListener {
                    clickFollow(clickedUserInfo, false)
                }
            }
        }
    }

    /**
     * 更新第三个送礼，拉黑，艾特的界面
     */
    private fun updateThirdButton() {
        // Type 114 is at via clickAt, 104 chat via clickIm, 4 gift via clickGift with no night
        // variant, 124 ban via clickLiftBan.
        val currentIsNightMode = NightShiftManager.getInstance().isNightMode
        var drawable: Drawable? = null

        when (thirdType) {
            114 -> {
                drawable = if (context == null || context.resources == null) null else context.resources.getDrawable(if (!currentIsNightMode) R.drawable.bg_user_card_at else R.drawable.bg_user_card_at_white)
                thirdButtonIcon?.setImageDrawable(drawable)
                thirdButtonLayout?.setBackgroundResource(2131232049)
                thirdButtonLayout?.setOnClickListener {
                    clickAt()
                }
            }
            104 -> {
                drawable = if (context == null || context.resources == null) null else context.resources.getDrawable(if (!currentIsNightMode) R.drawable.bg_user_card_chat else R.drawable.bg_user_card_chat_white)
                thirdButtonIcon?.setImageDrawable(drawable)
                thirdButtonLayout?.setBackgroundResource(2131232049)
                thirdButtonLayout?.setOnClickListener {
                    clickIm()
                }
            }
            4 -> {
                drawable = if (context == null || context.resources == null) null else context.resources.getDrawable(R.drawable.bg_user_card_gift)
                thirdButtonIcon?.setImageDrawable(drawable)
                thirdButtonLayout?.setBackgroundResource(2131232049)
                thirdButtonLayout?.setOnClickListener {
                    clickGift()
                }
            }
            124 -> {
                // true selects bg_user_card_is_not_talk_now, the icon updateBanState shows for
                // isBaned true; it comes from callback.isCurrentUser in the streamer process, else
                // from isChatBanned.
                var isCurrentUser = false
                if (isStreamerProcess) {
                    isCurrentUser = callback?.isCurrentUser() ?: false
                } else {
                    isCurrentUser = userCardDialog.isChatBanned
                }
                drawable = if (context == null || context.resources == null) null else context.resources.getDrawable(if (!isCurrentUser) R.drawable.bg_user_card_no_talk else R.drawable.bg_user_card_is_not_talk_now)
                thirdButtonIcon?.setImageDrawable(drawable)
                thirdButtonLayout?.setBackgroundResource(2131232049)
                thirdButtonLayout?.setOnClickListener {
                    clickLiftBan()
                }
            }
        }
    }

    /**
     * 弹出dialog框是否是取要禁言或者取消禁言
     */
    private fun showUnDoDialog(msg: String, type: Int) {
        // Any exception, including a resumed activity that is not a FragmentActivity, is caught
        // and printed, so the card stays as it was and no dialog appears.
        try {
            val context = userCardDialog ?: return
            val activity = BaseAppManager.getInstance().resumedActivity
            // The activity-scoped UserInfoViewModel is assigned to the dialog before the confirm
            // button needs it.
            this.userCardDialog.userInfoViewModel =
                    ViewModelProviders.of(activity as FragmentActivity).get(UserInfoViewModel::class.java)
            CommonTextDialog(BaseAppManager.getInstance().resumedActivity)
                    .setMessage(msg)
                    .setPositiveText(ResourceUtils.getString2(R.string.confirm))
                    .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                        override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                            if (type == 0) {
                                // The dialog's ids are read when confirm is pressed, not when the
                                // dialog was built.
                                userCardDialog.userInfoViewModel.lifBanUser(userCardDialog.anchorId, userCardDialog.currentUdbId, userCardDialog.liveRoomId)
                            } else {
                                userCardDialog.userInfoViewModel.voiceRoomLiftBan(userCardDialog.currentUdbId, userCardDialog.liveRoomId)
                            }
                            dialog.dismiss()
                        }

                        override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                            dialog.dismiss()
                        }
                    })
                    .show()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 更新关注按钮的界面，可能是在第一个或者第二个
     */
    fun updateFollowButton(isFollowingNow: Boolean) {
        // Stored first so later count and permission redraws reuse this state; firstType 1 takes
        // priority, so the second slot is redrawn only when the first is not the follow button.
        isFollowing = isFollowingNow
        if (firstType == 1) {
            // Example with followCount 12 not following: the follow string followed by "(12)", no
            // icons.
            if (!isFollowingNow) {
                firstButtonText?.text = context?.resources?.getString(R.string.follow) + "(" +
                        followCount + ")"
                firstButtonLayout?.setBackgroundResource(2131236042)
                firstButtonText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                // A followed anchor without isStreamerOpen shows a blank label between the ring
                // icon on the left and the open-ring icon on the right.
                if (!isStreamerOpen && isAnchor) {
                    firstButtonText?.text = " "
                    firstButtonText?.setCompoundDrawablesWithIntrinsicBounds(
                        context.resources.getDrawable(huya.com.libcommon.R.drawable.ic_follow_ring),
                        null,
                        context.resources.getDrawable(huya.com.libcommon.R.drawable.ic_follow_open_ring),
                        null
                    )
                    firstButtonLayout?.setBackgroundResource(R.drawable.btn_f5f5f5_radius9)
                } else {
                    // Otherwise the label is the following string with the count, and only an
                    // anchor gets the open-ring icon, tinted white, on the right.
                    firstButtonText?.text = context?.resources?.getString(R.string.following) + "(" + followCount + ")"

                    if (isAnchor) {
                        val drawable =
                            context.resources.getDrawable(huya.com.libcommon.R.drawable.ic_follow_open_ring)
                        drawable.setTint(Color.WHITE)

                        firstButtonText?.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            drawable,
                            null
                        )
                    } else {
                        firstButtonText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                    firstButtonLayout?.setBackgroundResource(2131232053)
                }
            }
        } else if (secondType == 103) {
            val currentIsNightMode = NightShiftManager.getInstance().isNightMode

            var drawable: Drawable? = null
            // The second slot shows only an icon: when not following it is the follow icon or its
            // white variant in night mode, and when following it is always the white icon, with
            // the background switching with it.
            if (!isFollowingNow) {
                drawable = if (context == null || context.resources == null) null else context.resources.getDrawable(if (!currentIsNightMode) R.drawable.bg_user_card_follow_icon else R.drawable.bg_user_card_follow_icon_white)
            } else {
                drawable = if (context == null || context.resources == null) null else context.resources.getDrawable(R.drawable.bg_user_card_follow_icon_white)
            }

            secondButtonIcon?.setImageDrawable(drawable)
            secondButtonLayout?.setBackgroundResource(if (!isFollowingNow) 2131232049 else 2131232053)
        }
    }

    companion object

}
