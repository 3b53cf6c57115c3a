/*
 * Connects guardian events and the room's live status to the living-room activity and its view
 * models. `startObserving` registers on the event bus and subscribes to live status; `release`
 * undoes both, so the two calls go in pairs. Handlers run on the main thread, drop notices for
 * other rooms or users, and either update the guardian list, refresh the pay chat, or adjust the
 * pay-chat remind count. The first known live status opens the web view dialog at most once per
 * instance.
 */
package com.dallevex.nimo.living_room.ui.controller

import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.event.GuardianListChangeNoticeEvent
import com.dallevex.nimo.event.GuardianOptionListUpdateEvent
import com.dallevex.nimo.event.GuardianRemandCountEvent
import com.dallevex.nimo.event.GuardianSelfChangeNoticeEvent
import com.dallevex.nimo.living_room.ui.LivingRoomActivity
import com.dallevex.nimo.living_room.ui.viewmodel.ExpensivePayChatViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.status.LivingRoomStatus
import com.dallevex.nimo.livingroom.viewmodel.GuardianViewModel
import com.dallevex.nimo.livingroom.viewmodel.isAnchorGuardian
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LogUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GuardianController(
    private var activity: LivingRoomActivity
) {
    /**
     * Lazy, so the activity-scoped instance is fetched on first use.
     */
    private val viewModel: GuardianViewModel by lazy {
        ViewModelProviders.of(activity).get(GuardianViewModel::class.java)
    }

    /**
     * Kept so `release` can dispose the status subscription.
     */
    private var statusDisposable: Disposable? = null
    /**
     * Set once and never reset by `release`, so calling `startObserving` again on the same
     * instance does not reopen the dialog.
     */
    @Volatile
    private var firstStreamStatusArrived = false

    init {
        LogUtil.info(TAG, "init")
    }

    /*
     * Registers for guardian events and reacts once to the first known live status of the room.
     */
    fun startObserving() {
        EventBusManager.registerSafely(this)

        statusDisposable = LivingRoomManager.getInstance().liveStatusProperty
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { status ->
                LogUtil.info(TAG, "statusChanged=$status, enterRoomFirstStreamStatusArrived=$firstStreamStatusArrived")
                // Skipping UN_KNOWN keeps it from using up the one-time first-status check.
                if (status == LivingRoomStatus.UN_KNOWN) {
                    return@subscribe
                }
                if (!firstStreamStatusArrived) {
                    firstStreamStatusArrived = true
                    // If the first known status is LIVING and the room type index is, say, 2, the
                    // dialog opens; if the first is anything else, a later LIVING does nothing.
                    if (status == LivingRoomStatus.LIVING && LivingRoomManager.getInstance().roomTypeIndex != 3) {
                        activity.openWebViewDialog()
                    }
                }
            }
    }

    fun release() {
        LogUtil.info(TAG, "onRelease")
        EventBusManager.unregisterSafely(this)
        // Before `startObserving` this is null and the call does nothing.
        statusDisposable?.dispose()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuardianListChangeNoticeEvent(event: GuardianListChangeNoticeEvent) {
        LogUtil.info(TAG, "GuardianListChangeNoticeEvent: event=$event")
        val notice = event.notice
        // Notices for rooms other than the current one are ignored.
        if (notice.lRoomID == LivingRoomManager.getInstance().currentRoomId) {
            viewModel.onGuardianListChanged(notice)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuardianOptionListUpdateEvent(event: GuardianOptionListUpdateEvent) {
        LogUtil.info(TAG, "onGuardianOptionListUpdateEvent: event=$event")
        // Any option-list update refreshes the pay chat, with no room check.
        activity.refreshPayChat()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuardianRemandCountEvent(event: GuardianRemandCountEvent) {
        LogUtil.info(TAG, "onGuardianRemandCountEvent: event = $event")
        val payChatVM = ViewModelProviders.of(activity).get(ExpensivePayChatViewModel::class.java)
        if (event.isSendSuccess) {
            // A null count is left as is; otherwise it drops by one and is clamped, so 1 becomes 0
            // and 0 stays 0.
            if (payChatVM.remindCount.value != null) {
                val count = payChatVM.remindCount.value!! - 1
                payChatVM.updateRemindCount(if (count < 0) 0 else count)
            }
        } else {
            LogUtil.info(TAG, "force reset count to zero!")
            // A failed send sets the count to zero whatever it was.
            payChatVM.updateRemindCount(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuardianSelfChangeNoticeEvent(event: GuardianSelfChangeNoticeEvent) {
        LogUtil.info(TAG, "onGuardianSelfChangeNoticeEvent: event=$event")
        val notice = event.notice
        if (notice.tSelfInfo != null) {
            val guardianInfo = notice.tSelfInfo.tGuardianInfo
            // Acts only when both ids are non-zero, the guardian is the logged-in user and the
            // anchor is the current one.
            if (guardianInfo != null && guardianInfo.lAnchorUID != 0L && guardianInfo.lUID != 0L
                && guardianInfo.getLUID() == UserMgr.getInstance().udbUserId
                && guardianInfo.lAnchorUID == LivingRoomManager.getInstance().currentAnchorId) {
                // Same owner as the lazy field, so this gets the same view model instance.
                val vingVM = ViewModelProviders.of(activity).get(GuardianViewModel::class.java)
                // With no list loaded the old state counts as not a guardian.
                val oldValue = vingVM.guardianListLive.value?.isAnchorGuardian() ?: false
                val newValue = guardianInfo.iStatus == 1
                // Refreshes only on a real change, such as false with `iStatus` 1.
                if (oldValue != newValue) {
                    LogUtil.info(TAG, "guardian status changed old[$oldValue] -> new[$newValue], uid=${guardianInfo.getLUID()}, anchorUid=${guardianInfo.lAnchorUID}")
                    activity.refreshPayChat()
                }
            }
        }
    }

    companion object {
        private const val TAG = "GuardianController"
    }
}
