/*
 * Drives a PickMe floating entrance and its dialogs in a live room from two inputs: broadcasts
 * passed to onEventBus and status objects from an activity-scoped PickMeViewModel observed through
 * LiveData. Start broadcasts start the view model countdown and show the layout, task broadcasts
 * move the progress bar, and end broadcasts store award and stats in the current status before a
 * winner or result dialog opens. applyStatus turns each status into entrance visibility, countdown
 * text and, when due, a call to showCurrentState. bindClick must run first, because it alone
 * creates the view model; until then view-model steps are skipped. The companion sends analytics
 * events tagged with a stream type.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.duowan.Nimo.PMAwardInfo
import com.duowan.Nimo.PMEncourageAward
import com.duowan.Nimo.PMTaskInfo
import com.calnorel.wup.pickmestruct.PickMeAwardInfo
import com.calnorel.wup.pickmestruct.PickMeEndBroadcast
import com.duowan.Nimo.PickMePartic
import com.duowan.Nimo.PickMeRestInfo
import com.duowan.Nimo.PickMeStartBroadcast
import com.calnorel.wup.pickmestruct.PickMeTaskBroadcast
import com.duowan.NimoStreamer.PickMeWinner
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.entity.common.AwardInfo
import com.dallevex.nimo.entity.common.FullScreenBean
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.FullScreenEvent
import com.dallevex.nimo.event.LivingShareEvent
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment
import com.dallevex.nimo.living_room.ui.viewmodel.PickMeViewModel
import com.dallevex.nimo.living_room.ui.widget.PickMeTaskFailedDialog
import com.dallevex.nimo.living_room.ui.widget.dialog.PickMeEndResultDialog
import com.dallevex.nimo.living_room.ui.widget.dialog.WinnerDialog
import com.dallevex.nimo.living_room.ui.widget.floating.CombineEntrance
import com.dallevex.nimo.livingroom.widget.floating.layout.PickMeLayout
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.utils.LivingConstant
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.libcommon.utils.Constant

import kotlin.jvm.JvmStatic

/**
 * Every constructor argument may be null; with a null fragment, canShow is false, so bindClick,
 * entrance updates and the winner dialog all do nothing. isLandscape only changes the share reward
 * count.
 */
class PickMeHelper(
 private val fragment: LivingRoomBaseFragment<Any, AbsBasePresenter<Any>>?,
 private val combineEntrance: CombineEntrance?,
 private val layout: PickMeLayout?,
 private val isLandscape: Boolean
) {
    /**
     * Null until initViewModel runs from bindClick; every view-model call below checks for null
     * first.
     */
    private var viewModel: PickMeViewModel? = null

    /**
     * Each dialog is kept so it can be closed before a new one of the same kind opens, or when the
     * entrance hides.
     */
    private var endResultDialog: PickMeEndResultDialog? = null
    private var taskFailedDialog: PickMeTaskFailedDialog? = null
    private var winnerDialog: WinnerDialog? = null

    /**
     * Makes the first-start work in applyStatus run once per round; it is reset by hidden, end and
     * any other status.
     */
    private var isCountdownStarted = false
    /**
     * Set by a start broadcast or by refresh before any status exists, and consumed by applyStatus
     * under STATUS_START or by showCurrentState; end clears it.
     */
    private var pendingShow = false // 是否有待显示的请求

    /**
     * Both strings are only read when the winner's share data is built.
     */
    private var pickMeTitle: String? = null
    private var winnerMsg: String? = null
    var clickListener: ClickListener? = null
    private var activity: FragmentActivity? = null

    /**
     * Captured once; if the fragment has no activity yet, it stays null and canShow stays false.
     */
    init {
        activity = this.fragment?.activity
    }

    fun onEventBus(event: EventCenter<*>) {
        val eventType = event.eventCode
        val obj = event.data
        val roomId: Long = LivingRoomManager.getInstance().roomId
        // Each branch ignores broadcasts whose room id differs from the current room, so events
        // for other rooms leave the UI alone.
        if (eventType == 3003) {
            val pickMe = obj as PickMeStartBroadcast?
            LogUtil.debug("jdoe-pick-me", "pickMeStartBroadcast=%s", pickMe)
            if (pickMe != null && pickMe.lRoomId == roomId) {
                // Leftover winner and result dialogs from a previous round are closed before the
                // new round starts.
                dismissWinnerDialog()
                dismissResultDialog()

                val countdown = pickMe.iDuration
                updatePickMeTitle(pickMe.sTitle)
                if (viewModel != null) {
                    viewModel!!.startCountdown(pickMe.iDuration)
                    viewModel!!.updateStatus(PickMeHelper.STATUS_START, pickMe.iEventType)
                }

                // Layout changes are posted to the view's message queue, so they run on the UI
                // thread after this handler returns.
                layout?.post {
                    updateEntrance(true)
                    layout?.visibility = View.VISIBLE
                    layout?.setCountdownText(countdown)
                    layout?.setProgress(0)
                }

                PickMeHelper.reportIconEntryShow()
                // The next STATUS_START delivered to applyStatus will then open the current state
                // automatically.
                pendingShow = true
            }
        } else if (eventType == 3004) {
            // Cleared before the end is handled, so a start request that was never shown cannot
            // open after the round ends.
            pendingShow = false
            handleEndBroadcast(obj as PickMeEndBroadcast,roomId)
        }else if(eventType == 3005){  //任务型的
            handleTaskBroadcast(obj as PickMeTaskBroadcast,roomId)
        }
    }

    private fun handleTaskBroadcast(pickMe: PickMeTaskBroadcast?,roomId: Long){
        if(pickMe != null && pickMe.lRoomId == roomId){
            val taskInfo = pickMe.tTaskInfo
            LogUtil.debug("jdoe-pick-me", "taskInfo=%s", taskInfo)
            updateProgress(taskInfo)
        }
    }

    private fun updateProgress(taskInfo: PMTaskInfo?){
        if(taskInfo != null && taskInfo.iAimNum >0){
            // Multiplying by 1.0 makes the division floating point: current 3 and aim 8 give 37.5,
            // shown as 37, where integer division would give 0. The aim > 0 check avoids dividing
            // by zero, and values past the aim are not capped, so 12 of 8 gives 150.
            val progress = (taskInfo.iCurrentNum*1.0/taskInfo.iAimNum*100).toInt()
            LogUtil.debug("jdoe-pick-me", "progress=%s", progress)
            layout?.setProgress(progress)
        }
    }

    //pm end
    private fun handleEndBroadcast(pickMe: PickMeEndBroadcast?, roomId: Long) {
        // Dialogs close even when the broadcast is null or for another room.
        dismissAllDialogs()

        if (pickMe != null && pickMe.lRoomId == roomId) {
            updatePickMeTitle(pickMe.sTitle)

            //check is winner
            val uid: Long = UserMgr.getInstance().udbId
            // Only a logged-in user (uid > 0) can match; the first matching winner's message is
            // kept for sharing.
            var isWinner = false
            if (pickMe.vPMWinners != null && pickMe.vPMWinners.size > 0) {
                for (winner in pickMe.vPMWinners) {
                    if (uid > 0 && uid == winner.lUid) {
                        winnerMsg = winner.tPickMePartic.sMessage
                        isWinner = true
                        break
                    }
                }
            }

            //build data
            val pmAwardInfo = pickMe.tAwardInfo
            // The award object is always built, but its fields are filled only when tAwardInfo is
            // present; otherwise an empty award still reaches showResultDialog.
            val awardInfo = PickMeAwardInfo()
            if (pmAwardInfo != null) {
                awardInfo.setSAwardName(pmAwardInfo.sAwardName)
                awardInfo.setIAwardType(pmAwardInfo.iAwardType)
                awardInfo.setIAwardNum(pmAwardInfo.iAwardNum)

                awardInfo.setVWinners(pickMe.vPMWinners)
                awardInfo.setLAgentUid(pickMe.lAgentUid)
                awardInfo.setSAgentNickName(pickMe.sAgentNickName)
                awardInfo.tEncourageAward = pickMe.tEncourageAward
                awardInfo.tTaskInfo = pickMe.tTaskInfo
            }

            val restInfo = PickMeRestInfo()
            restInfo.iParticNum = pickMe.iParticNum
            restInfo.iComments = pickMe.iComments
            restInfo.iFollowNumInc = pickMe.iFollowNumInc
            restInfo.iFanNumInc = pickMe.iFanNumInc
            // Award and stats are written into the LiveData's current status object in place,
            // before the countdown stops and STATUS_END is set.
            if (viewModel != null) {
                val uiStatus = getUIStatus()
                if (uiStatus != null) {
                    uiStatus.awardInfo = awardInfo
                    uiStatus.restInfo = restInfo
                }

                viewModel!!.stopCountdown()
                viewModel!!.updateStatus(PickMeHelper.STATUS_END, pickMe.iEventType)
            }

            //show dialogs
            if (isWinner) {
                showWinnerDialog(pmAwardInfo)
            } else {
                showResultDialog(awardInfo, restInfo, isTaskMode(pickMe.tTaskInfo))
            }

            sendWinnerShow(isWinner)
        }
    }



    /**
     * 是否是任务型PickMe
     */
    private fun isTaskMode(taskInfo: PMTaskInfo?): Boolean {
        // Task mode holds if either the stored status says so or the task has a positive aim, so
        // one source is enough.
        val uiStatus = getUIStatus()
        val isTaskMode = uiStatus != null && uiStatus.isTaskMode
        val isTaskMode2 = taskInfo != null && taskInfo.iAimNum > 0
        LogUtil.debug(PickMeHelper.LOG_TAG, "isTaskMode=%s,isTaskMode2=%s", isTaskMode, isTaskMode2)
        return isTaskMode || isTaskMode2;
    }

    /**
     * Returns null before initViewModel has run or before the LiveData holds a value.
     */
    private fun getUIStatus(): PickMeViewModel.PickMeUIStatus? {
        if (viewModel != null) {
            val liveData = viewModel?.statusLiveData
            if (liveData != null) {
                return liveData.value
            }
        }
        return null
    }

    private  fun showWinnerDialog( award: PMAwardInfo?) {
        // Needs both a non-null award and a live activity; an earlier winner dialog is dismissed
        // first.
        if(award != null && canShow()) {
            dismissWinnerDialog()
        winnerDialog = WinnerDialog(activity, award).create()
            .setOnShareClickListener(object : WinnerDialog.OnShareClickListener {
                override fun onShareClick() {
                    val data = AwardInfo()
                    data.winnerTitle = ResourceUtils.getString(R.string.pickme_winner_share)
                    data.awardName = award.sAwardName
                    data.winnerMsg = winnerMsg
                    data.pickMeTitle = pickMeTitle

                    val awardAmount = award.iAwardNum
                    val type = award.iAwardType

                    data.setAwardAmount(awardAmount)
                    data.setAwardType(type)
                    data.setAwardCustomDesc(award.sRedeemWay)

                    val text1 = ResourceUtils.getString(R.string.pickme_share_text1)
                    val text2 = ResourceUtils.getString(R.string.pickme_share_text2)

                    // The share event is posted only when room info is available; without it the
                    // click does nothing.
                    val roomMgr = LivingRoomManager.getInstance()
                    val room = roomMgr.roomInfo.propertiesValue
                    if (room != null) {
                        // text1 is filled with room type name, anchor name and award name, then
                        // "." and text2 are appended.
                        var text = String.format(
                            text1,
                            room.roomTypeName,
                            room.anchorName,
                            data.awardName
                        ) + "." + text2

                        val shareEventData = LivingShareEvent.ShareEventData()
                        shareEventData.visible = false
                        shareEventData.shareType = 11
                        shareEventData.content = text
                        shareEventData.url = LivingConstant.ROOM_SHARE_URL_PREFIX + LivingRoomManager.getInstance()
                            .roomId
                        shareEventData.awardInfo = data
                        // Landscape gives a reward count of 2, portrait 1.
                        shareEventData.rewardCount = if (isLandscape) 2 else 1
                        EventBusManager.post(LivingShareEvent(1013, shareEventData))
                        reportShareClick()
                    }
                }
            })
        winnerDialog?.show()
        }
    }

    private fun dismissWinnerDialog() {
        if (winnerDialog != null) {
            winnerDialog?.dismiss()
        }
    }

    /**
     * Returns early without an activity; otherwise it creates the view model before the click
     * listener, so a click can already read status.
     */
    fun bindClick() {
        if (!canShow()) {
            return
        }

        initViewModel()
        layout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                PickMeHelper.reportEntryClick()

                showCurrentState()
                // The outer listener runs after the current state is shown.
                this@PickMeHelper.clickListener?.onClick()
            }
        })
    }

    /**
     * 刷新页面
     */
    fun refresh() {
        // With no status yet, the show is deferred until applyStatus receives STATUS_START.
        if (getUIStatus() == null) {
            pendingShow = true
            return
        }

        showCurrentState()
    }

    /**
     * 展示当前状态的弹窗，或者跳转H5
     */
    fun showCurrentState() {
        // Does nothing without status. While a round runs, portrait posts a full-screen event and
        // other orientations open the PickMe URL; after the round, a result with a winners list is
        // shown, else fresh status is requested.
        val uiStatus = getUIStatus()
        if (uiStatus != null) {
            PickMeHelper.Companion.fullScreenShowing = false
            pendingShow = false
            // 先更新Entrance状态
            applyStatus(uiStatus.snapshot())

            if (uiStatus.pickMeStatus == PickMeHelper.STATUS_START) {
                if (fragment != null && fragment.isPortrait) {
                    // The flag is set only here and is reset on every showCurrentState call that
                    // has status.
                    PickMeHelper.Companion.fullScreenShowing = true
                    val bean = FullScreenBean(false, true, false)
                    EventBusManager.post(FullScreenEvent(1001, bean))
                    return
                }

                openPickMeUrl()
            } else {
                val awardInfo = uiStatus.awardInfo
                if (awardInfo?.vWinners != null) {
                    showAwardResult(uiStatus)
                } else {
                    // checkStart true is passed to the view model along with the current room id.
                    requestPickMeData(true)
                }
            }
        }
    }

    private fun openPickMeUrl() {
        // The URL template gets the app language for [lang] and "2" for night mode or "1"
        // otherwise for [theme].
        var pmUrl = Constant.ROOM_PICK_ME_URL
        val isNight: Boolean = NightShiftManager.getInstance().isNightMode
        pmUrl = pmUrl.replace("[lang]", LanguageUtil.getAppLanguage())
            .replace("[theme]", if (isNight) "2" else "1")
        EventBusManager.post(EventCenter(46, pmUrl))
    }

    private fun showResultDialog( awardInfo: PickMeAwardInfo?,  restInfo: PickMeRestInfo?, isTaskMode: Boolean) {
        // A null award shows nothing. Task mode opens the task-failed dialog; otherwise the end
        // result dialog opens with the stats. Either one replaces an earlier dialog of its kind.
        if (awardInfo == null) {
            return
        }

        if (isTaskMode) {
            LogUtil.debug("jdoe-pick_me", "isTaskMode %s", isTaskMode)
            dismissTaskFailedDialog()
            taskFailedDialog = PickMeTaskFailedDialog(activity, awardInfo)
            taskFailedDialog?.show()
        } else {
            dismissResultDialog()
            endResultDialog = PickMeEndResultDialog(activity, awardInfo, restInfo)
            endResultDialog?.show()
        }
    }

    private fun dismissResultDialog() {
        if (endResultDialog != null) {
            endResultDialog?.dismiss()
            endResultDialog = null
        }
    }

    private fun dismissTaskFailedDialog() {
        if (taskFailedDialog != null) {
            taskFailedDialog?.dismiss()
            taskFailedDialog = null
        }
    }

    /**
     * Requires a fragment and an activity that CommonViewUtil accepts.
     */
    private fun canShow(): Boolean {
        return fragment != null && CommonViewUtil.isValidActivity(activity)
    }

    private fun initViewModel() {
        // Runs at most once per helper and only with a live activity.
        if (viewModel != null || !canShow()) {
            return
        }

        // The view model is scoped to the activity, so all users of that activity share it, while
        // the observer below is tied to the fragment's lifecycle.
        viewModel = ViewModelProviders.of(activity!!).get(PickMeViewModel::class.java)
        val liveData = viewModel?.statusLiveData
        if (liveData != null) {
            liveData.observe(fragment!!, Observer<PickMeViewModel.PickMeUIStatus> { status ->
                applyStatus(status)
            })
        }
    }

    /**
     * isHidden wins over pickMeStatus. A start status shows the entrance and progress once per
     * round, may open the state, and always updates the countdown. An end status keeps the
     * entrance with a countdown of 0. Any other status hides the entrance, which also closes the
     * dialogs.
     */
    private fun applyStatus(status: PickMeViewModel.PickMeUIStatus?) {
        if (status == null) {
            return
        }

        if (status.isHidden) {
            isCountdownStarted = false
            updateEntrance(false)
        } else if (status.pickMeStatus == PickMeHelper.STATUS_START) { //pm是否开启
            if (!isCountdownStarted) { //开启隐藏的情况
                isCountdownStarted = true
                updateEntrance(true)
                val gameInfo = status.gameInfo
                if(gameInfo !=null){
                    updateProgress(gameInfo.tTaskInfo);
                }
                // With auto push enabled, the state opens as soon as the round first appears; that
                // call clears pendingShow, so the check below does not open it again.
                if (LivingAutoPushManager.isAutoPushEnabled()) {
                    showCurrentState()
                }
            }

            if (pendingShow) {
                showCurrentState()
                pendingShow = false
            }

            layout?.setCountdownText(status.remainingTime)
        } else if (status.pickMeStatus == PickMeHelper.STATUS_END) { //pm 关闭
            pendingShow = false
            isCountdownStarted = false


            updateEntrance(true)
            layout?.setCountdownText(0L)

            // Results open here only when the status asks for them, such as after an end
            // broadcast.
            if (status.shouldShowResult) {
                showAwardResult(status)
            }
            val awardInfo = status.awardInfo
            if(awardInfo !=null){
                updateProgress(awardInfo.tTaskInfo);
            }

        } else { // pm 隐藏
            isCountdownStarted = false
            updateEntrance(false)
        }
    }

    private fun updatePickMeTitle(title: String?) {
        pickMeTitle = title
        LogUtil.debug(PickMeHelper.LOG_TAG, "pickMeTitle11=%s", title)
    }

    /**
     * Reads the activity-scoped view model directly, so it works without bindClick; any exception,
     * including one from a null activity, is caught and printed.
     */
    fun syncStatus() {
        try {
            applyStatus(ViewModelProviders.of(activity!!).get(PickMeViewModel::class.java).statusLiveData.value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showAwardResult( status: PickMeViewModel.PickMeUIStatus) {
        val awardInfo = status.awardInfo
        var isTask = false
        // Task mode is checked only when the award has task info; the progress bar is refreshed
        // from the same info.
        if(awardInfo != null){
                val taskInfo = awardInfo.tTaskInfo
            if(taskInfo != null){
                isTask = isTaskMode(taskInfo)
            }
            updateProgress(awardInfo.tTaskInfo) //刷新下progress
        }

        showResultDialog(
            awardInfo,
            status.restInfo,
            isTask
        )
    }

    /**
     * Shows the entrance with a large countdown, then opens a task-failed dialog and a winner
     * dialog from hard-coded sample data.
     */
    fun showDemo() {
        layout?.setCountdownText(3000000)
        updateEntrance(true)

        showDemoTask()
        showDemoWinner()
    }

    private fun showDemoWinner() {
        val info = PMAwardInfo()
        info.iAwardNum = 100
        info.iAwardType = 0
        info.sAwardName = "award name jdoe 88866666666"
        info.sRedeemWay = "29357238904908234-great"
        winnerMsg = "winnerMsg pick me by jdoe，Example Tech888666"
        pickMeTitle =
            "pickMeTitle by jdoe 666" + '\n' + "pickMeTitle by jdoe 666" + '\n' + "pickMeTitle by jdoe 666wseohwiorjgisertjgiowerjhtio"
        showWinnerDialog(info)
    }

    private fun showDemoTask() {
        //Task Failed dialog
        val info = PickMeAwardInfo()
        info.iAwardNum = 98987
        info.iAwardType = 0
        info.sAwardName = "award test"
        info.vWinners = ArrayList()

        val winner = PickMeWinner()
        winner.sNickName = "666jdoe"
        winner.lUid = UserMgr.getInstance().userId

        val partic = PickMePartic()
        partic.sMessage = "test pick me"
        winner.tPickMePartic  = partic

        // The same winner object is added three times, so the list holds three entries.
        info.vWinners.add(winner)
        info.vWinners.add(winner)
        info.vWinners.add(winner)

        val restInfo = PickMeRestInfo()
        restInfo.iFollowNumInc = 1234
        restInfo.iFanNumInc = 4567
        restInfo.iParticNum = 888

        val pm = PMEncourageAward()
        pm.iGiftId = 9
        pm.iGiftNum = 5
        info.tEncourageAward = pm

        showResultDialog(info, restInfo,true)
    }

    private fun updateEntrance(visible: Boolean) {
        // Does nothing when canShow fails. Hiding also closes the result, task-failed and winner
        // dialogs.
        if (canShow()) {
            if (visible) {
                combineEntrance?.onFloatingShown(4)
            } else {
                combineEntrance?.onFloatingHidden(4)
                dismissAllDialogs()
            }
        }
    }

    /**
     * Each dismiss helper checks for null, so this can run when no dialog is open.
     */
    private fun dismissAllDialogs() {
        dismissResultDialog()
        dismissTaskFailedDialog()
        dismissWinnerDialog()
    }

    companion object {
        private const val LOG_TAG = "jdoe-pick-me"

        /**
         * These values are compared with pickMeStatus and passed to updateStatus.
         */
        const val STATUS_START = 1
        const val STATUS_END = 2

        /**
         * A JVM static field shared by every helper instance.
         */
        @JvmField
        var fullScreenShowing = false

        private fun sendWinnerShow(isWinner: Boolean) {
            val properties = buildCommonParams()
            properties["wintype_"] = if (isWinner) "winner" else "other"
            sendEvent("sys/show/winner/pickme", properties)
        }

        private fun buildCommonParams(): HashMap<String, String> {
            val gameType = LivingRoomManager.getInstance().roomType
            // Room type 2 or 3 reports "liveshow"; any other value, such as 1, reports "game".
            val tgt = if (gameType == 2 || gameType == 3) "liveshow" else "game"
            val properties = HashMap<String, String>()
            properties["streamtype_"] = tgt
            return properties
        }

        fun reportSubscribeShow() {
            sendEvent("sys/show/pickme_subscribe", buildCommonParams())
        }

        private fun reportEntryClick() {
            sendEvent("usr/click/entry/pickme", buildCommonParams())
        }

        @JvmStatic
        fun reportIconEntryShow() {
            sendEvent("sys/show/pickme_iconentry", buildCommonParams())
        }

        fun reportResultShow(userType: String) {
            val properties = buildCommonParams()
            properties["usertype"] = userType
            // The user id is sent as a decimal string.
            properties["udbid"] = UserMgr.getInstance().udbId.toString()
            sendEvent("sys/show/pickme_result", properties)
        }

        fun reportResultContactClick(userType: String) {
            val properties = buildCommonParams()
            properties["usertype"] = userType
            sendEvent("usr/click/contact/pickme_result", properties)
        }

        /**
         * Events with an empty id or no properties are dropped; buildCommonParams always adds
         * streamtype_, so every caller here passes at least one entry.
         */
        private fun sendEvent(eventId: String?, properties: HashMap<String, String>?) {
            if (TextUtils.isEmpty(eventId) || properties == null || properties.size == 0) {
                return
            }

            DataTrackerManager.getInstance().trackEvent(eventId, properties)
        }

        private fun reportShareClick() {
            sendEvent("usr/click/share/pickme_winner", buildCommonParams())
        }

        fun reportFanClubGuideShow() {
            sendEvent("sys/show/pickme_fanclubguide", buildCommonParams())
        }

        fun reportFanClubGuideClick() {
            sendEvent("usr/click/send/pickme_fanclubguide", buildCommonParams())
        }
    }


    /**
     * Does nothing until initViewModel has created the view model.
     */
    fun requestPickMeData(checkStart: Boolean) {
        if (viewModel != null) {
            viewModel!!.requestPickMeStatus(checkStart, LivingRoomManager.getInstance().roomId)
        }
    }

    /**
     * Called after each entrance click, once the current state has been shown.
     */
    interface ClickListener {
         fun onClick()
    }
}
