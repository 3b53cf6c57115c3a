/*
 * Drives the PickMe card and its result dialogs in a live room from two inputs: room broadcasts
 * passed into onEventBus, and the status published by the activity-scoped PickMeViewModel. A start
 * broadcast shows the card with a countdown and pushes state 1 into the view model. An end
 * broadcast writes award and rest info into the current status, pushes state 2, and opens a
 * winner, task-failed or end-result dialog. Task broadcasts only move the progress bar, while
 * updateUiByStatus is the observer path that shows or hides the card and may click it
 * automatically. bindViewModel must run first, because currentUiStatus, clicks and sendPickMeClick
 * read the bound view model.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.entity.common.FullScreenBean
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.FullScreenEvent
import com.dallevex.nimo.event.PickMeEndEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment
import com.dallevex.nimo.living_room.ui.viewmodel.PickMeViewModel
import com.dallevex.nimo.living_room.ui.widget.PickMeTaskFailedDialog
import com.dallevex.nimo.living_room.ui.widget.dialog.PickMeEndResultDialog
import com.dallevex.nimo.living_room.ui.widget.dialog.WinnerDialog
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActionCardContainer
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActionCardPickme
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.utils.LivingConstant
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.entity.common.AwardInfo
import com.dallevex.nimo.share.event.LivingShareEvent
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.duowan.NimoStreamer.PMAwardInfo
import com.duowan.Nimo.PMTaskInfo
import com.calnorel.wup.pickmestruct.PickMeAwardInfo
import com.calnorel.wup.pickmestruct.PickMeEndBroadcast
import com.duowan.Nimo.PickMeRestInfo
import com.duowan.Nimo.PickMeStartBroadcast
import com.calnorel.wup.pickmestruct.PickMeTaskBroadcast
import huya.com.libcommon.utils.Constant

/**
 * PickMe 卡片/弹窗管理
 */
class PickMeCardHelper(
    private val mFragment: LivingShowFloatViewFragment,
    private val cardContainer: ActionCardContainer?,
    private val mIsShowRoom: Boolean,
    private val isLand: Boolean
) {

    /**
     * Created lazily in showCard and dropped in hideCard, so a null card means nothing is in the
     * container and the safe calls on it are skipped.
     */
    private var card: ActionCardPickme? = null

    /**
     * Read once when the helper is constructed, not on each use.
     */
    private val activity: FragmentActivity? = mFragment.activity

    private var viewModel: PickMeViewModel? = null
    private var endResultDialog: PickMeEndResultDialog? = null
    private var taskFailedDialog: PickMeTaskFailedDialog? = null
    private var winnerDialog: WinnerDialog? = null

    /**
     * Set when state 1 is first handled, so the entry setup and automatic click run once per
     * round; cleared on the hidden status, state 2 and any other state.
     */
    private var pickMeActive = false
    /**
     * Remembers a click to replay: set by clickCardWhenReady without a status and by each start
     * broadcast, consumed by the next state-1 update, and cleared by end broadcasts, state 2 and
     * handleCardClick.
     */
    private var needsRefresh = false
    /**
     * Last title from a broadcast or status; shareWinner sends it in the share's imageUrl field.
     */
    private var title: String? = null
    /**
     * Message of the current user's winner entry from the end broadcast, sent as the share link;
     * nothing here clears it between rounds.
     */
    private var winnerMessage: String? = null

    interface ClickListener {

    }

    /**
     * 接口绑定页面监听
     */
    fun bindViewModel() {
        // Runs only once, so a repeated call cannot register a second observer. The view model is
        // scoped to the activity, while the observer follows the fragment's lifecycle.
        if (viewModel == null && canShowCard()) {
            viewModel = ViewModelProviders.of(activity!!).get(PickMeViewModel::class.java)
            viewModel?.let { vm ->
                vm.uiStatusLiveData?.observe(mFragment, Observer {
                    updateUiByStatus(it)
                })
            }
        }
    }

    /**
     * 刷新当前 PickMe 状态
     */
    fun refreshUiStatus() {
        try {
            // Fetches the view model straight from the activity, so this works before
            // bindViewModel; a null activity throws on !! and is caught, leaving the UI unchanged.
            val status = ViewModelProviders.of(activity!!)
                .get(PickMeViewModel::class.java).uiStatusLiveData.value
            updateUiByStatus(status)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 状态未就绪时记下点击，之后再处理
     */
    fun clickCardWhenReady() {
        // A null status means no view model is bound or nothing is published yet, so the click
        // waits for the next state-1 update.
        if (currentUiStatus() == null) {
            needsRefresh = true
            return
        }
        handleCardClick()
    }

    /**
     * 当前显示状态
     */
    private fun currentUiStatus(): PickMeViewModel.PickMeUIStatus? {
        return viewModel?.uiStatusLiveData?.value
    }

    /**
     * 根据 PickMe 状态更新界面
     */
    private fun updateUiByStatus(status: PickMeViewModel.PickMeUIStatus?) {
        if (status == null) {
            return
        }
        // A status with visible set hides the card and closes all dialogs, skipping every
        // state-specific branch.
        if (status.visible) {
            pickMeActive = false
            updatePickMeEntry(false)
            return
        }
        // Example: the first eventState 1 update of a round shows the card; later updates in that
        // round only refresh the countdown text from restShowTimeSec.
        when (status.eventState) {
            1 -> {
                if (!pickMeActive) {
                    pickMeActive = true
                    updatePickMeEntry(true)
                    status.gameInfo?.let { updateProgress(it.tTaskInfo) }
                    // The card opens without a tap in two cases: isServiceType41 holds, after
                    // onRoomChanged(0); or retryCount is exactly 1, which is reset to 0 so this
                    // fires once.
                    val manager = LivingAutoPushManager
                    val isTypePush = manager.isServiceType41()
                    val retry5001Count = LivingRoomManager.getInstance().retryCount
                    LogUtil.debugWithTag("PickMeHelper", "jdoe PickMeHelper : updateUIByPickMeStatus type : $retry5001Count")
                    if (isTypePush) {
                        manager.onRoomChanged(0)
                        handleCardClick()
                    }
                    else if (retry5001Count == 1) {
                        LivingRoomManager.getInstance().retryCount = 0
                        handleCardClick()
                    }
                }
                // Replays a click stored by clickCardWhenReady or a start broadcast.
                if (needsRefresh) {
                    handleCardClick()
                    needsRefresh = false
                }
                card?.setCountdownText(status.restShowTimeSec)
            }
            2 -> {
                // The card stays shown with a zero countdown. The result dialog opens by itself
                // only if the user clicked this round or isServiceType41 holds.
                needsRefresh = false
                pickMeActive = false
                updatePickMeEntry(true)
                card?.setCountdownText(0)
                if (status.clicked || LivingAutoPushManager.isServiceType41()) {
                    showAwardFromStatus(status)
                    LivingAutoPushManager.onRoomChanged(0)
                }
                status.awardInfo?.let {
                    updateProgress(it.tTaskInfo)
                }
            }
            else -> {
                // Any state other than 1 or 2 hides the card and closes dialogs.
                pickMeActive = false
                updatePickMeEntry(false)
            }
        }
    }

    /**
     * 发送点击事件
     */
    fun sendPickMeClick(isClicked: Boolean) {
        // Uses the room id read at call time; does nothing before bindViewModel.
        viewModel?.requestPickMePanel(isClicked, LivingRoomManager.getInstance().currentRoomId)
    }


    /**
     * 服务端消息处理
     */
    fun onEventBus(event: EventCenter<*>) {
        val eventCode = event.code
        val eventData = event.data
        val currentRoomId = LivingRoomManager.getInstance().currentRoomId
        // Code 3003 carries a PickMeStartBroadcast, 3004 a PickMeEndBroadcast and 3005 a
        // PickMeTaskBroadcast; each is acted on only when its lRoomId matches the current room,
        // though 3004 clears needsRefresh before that check.
        when (eventCode) {
            3003 -> {
                val broadcast = eventData as PickMeStartBroadcast?
                LogUtil.debugFormat("dq-pick-me", "pickMeStartBroadcast=%s", broadcast)
                if (broadcast != null && broadcast.lRoomId == currentRoomId) {
                    // Closes the previous round's dialogs; the end-result dismiss also posts a
                    // PickMeEndEvent.
                    dismissWinnerDialog()
                    dismissEndResultDialog()
                    val duration = broadcast.iDuration
                    setPickMeTitle(broadcast.sTitle)
                    // State 1 reaches the view model, whose observer calls updateUiByStatus; the
                    // card is also shown directly as a push with the current time, so it appears
                    // even before a view model is bound.
                    viewModel?.let { vm ->
                        vm.startCountdown(broadcast.iDuration.toLong())
                        vm.applyEvent(
                            1,
                            broadcast.iEventType
                        )
                    }
                    updatePickMeEntry(true, true, System.currentTimeMillis())
                    card?.setCountdownText(duration.toLong())
                    card?.setProgress(0)
                    trackIconEntry()
                    // Makes the next state-1 status update open the card as if clicked.
                    needsRefresh = true
                }
            }
            3004 -> {
                needsRefresh = false
                handleEndBroadcast(eventData as PickMeEndBroadcast, currentRoomId)
            }
            3005 -> handleTaskBroadcast(eventData as PickMeTaskBroadcast, currentRoomId)
        }
    }

    /**
     * 处理PickMe结束
     */
    private fun handleEndBroadcast(broadcast: PickMeEndBroadcast?, currentRoomId: Long) {
        // Dialogs are closed before the room check, so an end broadcast for another room still
        // closes them.
        dismissDialogs()
        if (broadcast == null || broadcast.lRoomId != currentRoomId) {
            return
        }

        setPickMeTitle(broadcast.sTitle)
        val currentUid = UserMgr.getInstance().udbUserId
        var isWinnerHandled = false
        broadcast.vPMWinners?.takeIf { it.isNotEmpty() }?.let { winners ->
            val currentWinner = winners.firstOrNull { currentUid > 0 && currentUid == it.lUid }
            if (currentWinner != null) {
                winnerMessage = currentWinner.tPickMePartic.sMessage
                isWinnerHandled = true
            }
        }

        val awardInfo = broadcast.tAwardInfo
        // When tAwardInfo is null only iEventType is set; winners, agent, encourage award and task
        // info are copied only together with the award fields.
        val pickMeAwardInfo = PickMeAwardInfo().apply {
            iEventType = broadcast.iEventType
            awardInfo?.let {
                sAwardName = it.sAwardName
                iAwardType = it.iAwardType
                iAwardNum = it.iAwardNum
                vWinners = broadcast.vPMWinners
                lAgentUid = broadcast.lAgentUid
                sAgentNickName = broadcast.sAgentNickName
                tEncourageAward = broadcast.tEncourageAward
                tTaskInfo = broadcast.tTaskInfo
            }
        }

        val restInfo = PickMeRestInfo().apply {
            iParticNum = broadcast.iParticNum
            iComments = broadcast.iComments
            iFollowNumInc = broadcast.iFollowNumInc
            iFanNumInc = broadcast.iFanNumInc
        }

        // Writes award and rest info into the status object held by the live data before state 2
        // is applied, so that update and later clicks can read them.
        if (viewModel != null) {
            currentUiStatus()?.let {
                it.awardInfo = pickMeAwardInfo
                it.restInfo = restInfo
            }
            viewModel?.scheduleHide()
            viewModel?.applyEvent(
                2,
                broadcast.iEventType
            )
        }

        // Example: aim 10, current 7 and the user among the winners gives the task-failed dialog,
        // since a winner gets the winner dialog only when the task is not both task mode and
        // incomplete.
        val isTaskMode = isTaskMode(broadcast.tTaskInfo) && isTaskIncomplete(broadcast.tTaskInfo)
        if (isWinnerHandled && !isTaskMode) {
            showWinnerDialog(awardInfo)
        } else {
            showEndDialog(pickMeAwardInfo, restInfo, isTaskMode)
        }
        // Reported on both paths, with the winner flag as the only difference.
        trackWinnerDialog(isWinnerHandled)
    }

    /**
     * 处理任务进度广播
     */
    private fun handleTaskBroadcast(broadcast: PickMeTaskBroadcast?, currentRoomId: Long) {
        if (broadcast != null && broadcast.lRoomId == currentRoomId) {
            val taskInfo = broadcast.tTaskInfo
            LogUtil.debugFormat("dq-pick-me", "taskInfo=%s", taskInfo)
            updateProgress(taskInfo)
        }
    }

    /**
     * 根据状态显示结果弹窗
     */
    private fun showAwardFromStatus(status: PickMeViewModel.PickMeUIStatus) {
        var isTaskModeFailed = false
        status.awardInfo?.let {
            isTaskModeFailed = it.tTaskInfo != null && isTaskMode(it.tTaskInfo) && isTaskIncomplete(it.tTaskInfo)
            updateProgress(it.tTaskInfo)
        }
        // Runs even when awardInfo is null; showEndDialog then returns without showing anything.
        showEndDialog(status.awardInfo, status.restInfo, isTaskModeFailed)
    }

    /**
     * 更新进度条
     */
    private fun updateProgress(taskInfo: PMTaskInfo?) {
        // Progress is the percentage truncated toward zero: current 3 of aim 8 gives 37.5, shown
        // as 37. An aim of zero or below is skipped so it never reaches the division; current
        // above aim gives over 100.
        if (taskInfo != null && taskInfo.iAimNum > 0) {
            val progress =
                (taskInfo.iCurrentNum * 1.0 / taskInfo.iAimNum * 100).toInt()
            LogUtil.debugFormat("dq-pick-me", "progress=%s", progress)
            card?.setProgress(progress)
        }
    }

    /**
     * 弹框结果页
     */
    private fun showEndDialog(awardInfo: PickMeAwardInfo?, restInfo: PickMeRestInfo?, isTaskModeFailed: Boolean) {
        if (awardInfo == null) {
            return
        }
        // Each branch replaces only its own kind of dialog; both dismiss calls post a
        // PickMeEndEvent.
        if (isTaskModeFailed) {
            LogUtil.debugFormat("dq-pick_me", "isTaskModeFailed %s", isTaskModeFailed)
            dismissTaskFailedDialog()
            taskFailedDialog = PickMeTaskFailedDialog(activity, awardInfo)
            taskFailedDialog?.show()
        } else {
            dismissEndResultDialog()
            endResultDialog = PickMeEndResultDialog(activity, awardInfo, restInfo, LivingAutoPushManager.isServiceType41())
            endResultDialog?.show()
        }
    }


    /**
     * 弹框中奖用户显示携带数据
     */
    private fun showWinnerDialog(awardInfo: PMAwardInfo?) {
        // Needs award info and a live activity; any open winner dialog is closed first.
        if (awardInfo != null && canShowCard()) {
            dismissWinnerDialog()
            winnerDialog = WinnerDialog(activity, awardInfo).show4().setOnShareClickListener {
                shareWinner(awardInfo)
            }
            winnerDialog?.show()
        }
    }

    /**
     * 分享中奖信息
     */
    private fun shareWinner(info: PMAwardInfo) {
        // The share receiver gets the award name in description, the winner message in link, the
        // title in imageUrl, the award count in timestamp and the redeem way in text.
        val shareInfo = AwardInfo()
        shareInfo.title = ResourceUtils.getString2(R.string.pickme_winner_share)
        shareInfo.description = info.sAwardName
        shareInfo.link = winnerMessage
        shareInfo.imageUrl = title
        shareInfo.timestamp = info.iAwardNum.toLong()
        shareInfo.type = info.iAwardType
        shareInfo.text = info.sRedeemWay
        var text = ResourceUtils.getString2(R.string.pickme_share_text1)
        val moreText = ResourceUtils.getString2(R.string.pickme_share_text2)
        val roomBean = LivingRoomManager.getInstance().hostRoomProperty.propertiesValue as RoomBean?
        if (roomBean == null) {
            return
        }
        // Fills the first template with room type name, anchor name and award name, then appends
        // the second string after a period, as in "first.second".
        text = String.format(text, roomBean.roomTypeName, roomBean.anchorName, shareInfo.description)
        text = "$text.$moreText"
        val shareEventData = LivingShareEvent.ShareEventData()
        shareEventData.shareSuccess = false
        shareEventData.shareType = 11
        // The composed message goes in platform, source is the room base URL followed by the
        // current room id, and position is 2 for a show room, otherwise 1.
        shareEventData.platform = text
        shareEventData.source = LivingConstant.roomBaseUrl + LivingRoomManager.getInstance().currentRoomId
        shareEventData.awardInfo = shareInfo
        shareEventData.position = if (mIsShowRoom) 2 else 1

        EventBusManager.postIfHasSubscriber(LivingShareEvent(1013, shareEventData))
        trackShareClick()
    }

    /**
     * 能否展示卡片
     */
    private fun canShowCard(): Boolean {
        // Gates card, dialog and view model work on the activity being alive.
        return mFragment != null && CommonViewUtil.isActivityAlive(activity)
    }

    /**
     * 打开web界面
     */
    private fun openPickMeWeb() {
        // The URL template's [lang] placeholder gets the current language and [theme] gets 2 in
        // night mode, otherwise 1; the result is posted as event 46.
        var url = Constant.ROOM_PICK_ME_URL
        var theme = "1"
        val isNightMode = NightShiftManager.getInstance().isNightMode
        val currentLanguage = LanguageUtil.getCurrentLanguage()
        if (isNightMode) {
            theme = "2"
        }
        url = url.replace("[lang]", currentLanguage, false)
            .replace("[theme]", theme, false)
        LogUtil.infoFormat("PickMeChain", "showPickMeDialog post open web roomId=%s anchorId=%s url=%s", LivingRoomManager.getInstance().currentRoomId, LivingRoomManager.getInstance().currentAnchorId, url)
        EventBusManager.postIfHasSubscriber(EventCenter<Any>(46, url))
    }

    /**
     * 设置PickMe Title
     */
    private fun setPickMeTitle(title: String?) {
        this.title = title
        LogUtil.debugFormat("dq-pick-me", "pickMeTitle11=%s", title)
    }

    /** 是否为任务模式 */
    private fun isTaskMode(taskInfo: PMTaskInfo?): Boolean {
        // Task mode holds when the current status marks a primary event, even with null task info,
        // or when the task has a positive aim.
        val isTaskMode1 = currentUiStatus()?.isPrimaryEvent ?: false
        val isTaskMode2 = taskInfo != null && taskInfo.iAimNum > 0
        LogUtil.debugFormat("dq-pick-me", "isTaskMode=%s,isTaskMode2=%s", isTaskMode1, isTaskMode2)
        return isTaskMode1 || isTaskMode2
    }

    /** 是否未完成 */
    private fun isTaskIncomplete(taskInfo: PMTaskInfo?): Boolean {
        // Null task info counts as complete. Example: current 5 of aim 5 is complete; current 4 of
        // aim 5 is not.
        return taskInfo != null && taskInfo.iCurrentNum < taskInfo.iAimNum
    }

    /**
     * 点击卡片统计
     */
    private fun trackCardClick() {
        // Anchor and category ids are added only when the host room bean exists.
        val params = LinkedHashMap<String, String>()
        params["game_type"] = "pick_me"
        val roomBean =
            LivingRoomManager.getInstance().hostRoomProperty.propertiesValue as RoomBean?
        if (roomBean != null) {
            params["udbid"] = roomBean.anchorId.toString()
            params["category_id"] = roomBean.roomType.toString()
        }
        DataTrackerManager.getInstance().track("click/Interactive_card", params)
    }

    /**
     * 卡片展示统计，仅在横竖屏与房间一致时上报
     */
    private fun trackCardShow() {
        // Reported only when isLand equals the room manager's isPlayerReady value.
        if (isLand != LivingRoomManager.getInstance().isPlayerReady) {
            return
        }
        val params = LinkedHashMap<String, String>()
        params["game_type"] = "pick_me"
        val roomBean =
            LivingRoomManager.getInstance().hostRoomProperty.propertiesValue as RoomBean?
        if (roomBean != null) {
            params["udbid"] = roomBean.anchorId.toString()
            params["category_id"] = roomBean.roomType.toString()
        }
        DataTrackerManager.getInstance().track("show/Interactive_card", params)
    }

    /**
     * 展示卡片
     */
    private fun showCard(isPush: Boolean, displayTime: Long) {

        LogUtil.infoFormat("PickMeChain", "showPickMeCard fromDownPack=%s downPackTime=%s hasCard=%s cardContainer=%s", isPush, displayTime, card != null, cardContainer != null)
        // Show is tracked when a new card is created or a broadcast pushes it, not on repeat
        // status updates with an existing card.
        if (card == null || isPush) {
            trackCardShow()
        }
        if (card == null) {
            // Built once and reused until hideCard; a tap tracks the click and entry, then runs
            // handleCardClick.
            card = ActionCardPickme(mFragment.context!!)
            card!!.setOnClickListener {
                LogUtil.info("PickMeChain", "pickMeCard click")
                trackCardClick()
                trackPickMeEntry()
                handleCardClick()
            }
        }
        // Added to the container on every call, with the push flag and display time.
        cardContainer?.addPickMe(card!!, isPush, displayTime)
    }

    /**
     * 更新 PickMe入口显示
     */
    private fun updatePickMeEntry(isShow : Boolean, isPush: Boolean = false, displayTime: Long = 0) {
        // Hiding also closes all three dialogs; nothing happens while the activity is not alive.
        if (canShowCard()) {
            LogUtil.infoFormat("PickMeChain", "showPickMeEntry isShow=%s fromDownPack=%s downPackTime=%s hasCard=%s isLand=%s roomIsLand=%s", isShow, isPush, displayTime, card != null, isLand, LivingRoomManager.getInstance().isPlayerReady)
            if (isShow) {
                showCard(isPush, displayTime)
            } else {
                hideCard()
                dismissDialogs()
            }
        }
    }

    /**
     * 点击卡片
     */
    fun handleCardClick() {
        val status = currentUiStatus()
        if (status == null) {
            return
        }
        LogUtil.infoFormat("PickMeChain", "handleClickedPickMe eventState=%s shouldHide=%s isClicked=%s isLand=%s roomIsLand=%s isLandscape=%s title=%s", status.eventState, status.visible, status.clicked, isLand, LivingRoomManager.getInstance().isPlayerReady, mFragment.isLandscape, status.title)
        // pendingFullScreen lives in the companion, so it is shared by all helpers and reset on
        // each click.
        pendingFullScreen = false
        setPickMeTitle(status.title)
        needsRefresh = false
        if (status.eventState == 1) {
            // In landscape a state-1 click posts full-screen event 1001 and sets pendingFullScreen
            // instead of opening the web page.
            val needFullscreen = mFragment != null && mFragment.isLandscape
            if (needFullscreen) {
                pendingFullScreen = true
                val fullScreenBean = FullScreenBean(false, true, false)
                EventBusManager.postIfHasSubscriber(FullScreenEvent(1001, fullScreenBean))
                return
            }
            openPickMeWeb()
        } else {
            // Once the end broadcast has filled in winners, a click reopens the result dialog;
            // otherwise the view model is asked for the panel.
            if (status.awardInfo?.vWinners != null) {
                showAwardFromStatus(status)
            } else {
                sendPickMeClick(true)
            }
        }
    }

    /**
     * 隐藏卡片
     */
    private fun hideCard() {
        LogUtil.info("PickMeCardHelper", "hidePickMeCard")
        if (card != null) {
            // The listener is removed before removal, and the next show builds a fresh card.
            card?.setOnClickListener(null)
            cardContainer?.removePickMe()
            card = null
        }
    }

    /**
     * Each of the end-result and task-failed dismiss calls posts a PickMeEndEvent, even when no
     * dialog was open.
     */
    private fun dismissDialogs() {
        dismissEndResultDialog()
        dismissTaskFailedDialog()
        dismissWinnerDialog()
    }

    private fun dismissEndResultDialog() {
        if (endResultDialog != null) {
            endResultDialog?.dismiss()
        }
        endResultDialog = null
        sendPickMeEndEvent()
    }

    private fun dismissTaskFailedDialog() {
        if (taskFailedDialog != null) {
            taskFailedDialog?.dismiss()
        }
        taskFailedDialog = null
        sendPickMeEndEvent()
    }
    private fun dismissWinnerDialog() {
        if (winnerDialog != null) {
            winnerDialog?.dismiss()
        }
    }



    private fun sendPickMeEndEvent() {
        // Posted only if the event bus has a subscriber.
        EventBusManager.postIfHasSubscriber(PickMeEndEvent(true))
    }



    /**
     * All analytics helpers here build their params with buildTrackParams and send through track.
     */
    companion object {
        /**
         * 点击事件埋点
         */
        private fun trackPickMeEntry() {
            track("usr/click/entry/pickme", buildTrackParams())
        }

        /**
         * 点击分享事件埋点
         */
        private fun trackShareClick() {
            track("usr/click/share/pickme_winner", buildTrackParams())
        }

        /**
         * 中奖结果展示埋点
         */
        private fun trackWinnerDialog(isWinner: Boolean) {
            val params = buildTrackParams()
            // Marks whether the shown result belonged to the current user.
            params["wintype_"] = if (isWinner) "winner" else "other"
            track("sys/show/winner/pickme", params)
        }

        /**
         * 入口展示埋点
         */
        fun trackIconEntry() {
            track("sys/show/pickme_iconentry", buildTrackParams())
        }

        @JvmField
        var pendingFullScreen = false

        private fun track(eventId: String, params: HashMap<String, String>?) {
            // An empty event id or null or empty params drops the event; buildTrackParams always
            // adds streamtype_, so calls from this companion pass.
            if (TextUtils.isEmpty(eventId) || params == null || params.size == 0) {
                return
            }
            DataTrackerManager.getInstance().track(eventId, params)
        }

        private fun buildTrackParams(): HashMap<String, String> {
            val roomType = LivingRoomManager.getInstance().roomTypeIndex
            // A room type index of 2 or 3 gives liveshow, any other value gives game.
            val streamType = if (roomType == 2 || roomType == 3) "liveshow" else "game"
            val params = HashMap<String, String>()
            params["streamtype_"] = streamType
            return params
        }
    }
}
