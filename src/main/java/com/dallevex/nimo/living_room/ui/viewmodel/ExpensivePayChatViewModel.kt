/*
 * Keeps the list of paid chat messages shown in a live room, together with the selectable pay-chat
 * options and the remaining guardian count. getPayChatInfo fetches the list, and
 * processPayChatList rebuilds the options and the default selection, then sorts and trims the
 * records before they are posted to payChatRecords. Pushed notices, bans and a one-second timer
 * then replace or edit that list, and every change reaches the observer set up in init, which
 * restarts the timer from the first record's remaining seconds. The list in payChatRecords is kept
 * as a MutableList because appendNewPayChatRecord adds to it in place.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.impl.worldmarquee.CallbackTextEffectTask
import com.dallevex.nimo.impl.worldmarquee.PushRichTextUtil
import com.dallevex.nimo.living_room.ui.widget.copyPayChatRecord
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.PayChatOptionsManager
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.paychat.GetPayChatListReq
import com.calnorel.wup.paychat.GetPayChatListRsp
import com.calnorel.wup.paychat.PayChatOption
import com.calnorel.wup.paychat.PayChatRecord
import com.calnorel.wup.paychat.PayChatRichTextNotice

import huya.com.libcommon.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class ExpensivePayChatViewModel : BaseViewModel() {

    /**
     * Ticks are counted on the computation scheduler but delivered on the main thread, so
     * onCountDownTick can assign payChatRecords.value directly.
     */
    private val countDownTimer = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())

    private var countDownDisposable: Disposable? = null

    val payChatRecords = MutableLiveData<List<PayChatRecord>?>()

    val guardianState = MutableLiveData<Boolean>()

    val remindCount = MutableLiveData<Int>()

    init {
        // This observer also runs after each tick's own update. For example, a list whose first
        // record has 5 seconds left starts a new timer of 6 ticks, while a null or empty list only
        // stops the timer.
        payChatRecords.observeForever {
            if (it != null) {
                val first = it.map { record -> record.iTimeLeftS }.firstOrNull()
                if (first != null) {
                    restartCountDown(first.plus(1L))
                    return@observeForever
                }
            }
            countDownDisposable?.dispose()
        }
    }

    /**
     * Options are built in the order special, guardian, regular, so the guardian option's position
     * depends on how many special options came first.
     */
    private fun processPayChatList(rsp: GetPayChatListRsp): Observable<List<PayChatRecord>> {
        LogUtil.info(TAG, "guardianRemainCount=${rsp.iGuardianRemainCount} , tPayChatOption4Guardian=${rsp.tPayChatOption4Guardian}")
        // This runs before the new option list is stored, so a count of zero or less prunes
        // guardian options from the previous list held by PayChatOptionsManager.
        updateRemindCount(rsp.iGuardianRemainCount)
        val list = ArrayList<PayChatOption>()
        val vSpecialPayChatOption = rsp.vSpecialPayChatOption
        if (!vSpecialPayChatOption.isNullOrEmpty()) {
            list.addAll(vSpecialPayChatOption)
        }
        val tPayChatOption4Guardian = rsp.tPayChatOption4Guardian
        // The guardian option is offered only while uses remain, and in that case it becomes the
        // current selection.
        if (tPayChatOption4Guardian != null && rsp.iGuardianRemainCount > 0) {
            list.add(tPayChatOption4Guardian)
            //有护航套餐时默认选中护航
            LivingRoomManager.getInstance().payChatOption = list.last()
        }
        val vPayChatOption = rsp.vPayChatOption
        if (vPayChatOption != null) {
            list.addAll(vPayChatOption)
        }
        PayChatOptionsManager.instance.options = list
        // The selection falls back to the second regular option, or to null when fewer than two
        // are sent. This happens when nothing is selected, when the selected type is absent from
        // the new list (find returns null, and null != 1), or when that type is not marked shown.
        if (LivingRoomManager.getInstance().payChatOption == null || list.find { it.iType == LivingRoomManager.getInstance().payChatOption?.iType }?.iIsShow != 1) {
            LivingRoomManager.getInstance().payChatOption = rsp.vPayChatOption.getOrNull(1)
        }
        guardianState.postValue(true)
        // Records are ordered by higher iType first, then by newest send time, which is the same
        // order that appendNewPayChatRecord keeps.
        rsp.vPayChatRecord.sortWith(compareByDescending<PayChatRecord> { it.iType }.thenByDescending { it.lSendTime })
        rsp.vPayChatRecord?.forEach {
            // Records with iSource 1 get a 20dp limit width for their rich text, and all others
            // get 14dp.
            val limitWidth = if (it.iSource == 1) {
                ResourceUtils.getDimensionPixelSize2(R.dimen.dp20)
            } else {
                ResourceUtils.getDimensionPixelSize2(R.dimen.dp14)
            }
            // Images for the body and the title load asynchronously, and only when they are not
            // already cached.
            if (!PushRichTextUtil.getInstance().hasCachedImages(it.tRichTextItem.tList)) {
                PushRichTextUtil.getInstance().runTaskAsync(CallbackTextEffectTask(it.tRichTextItem.tList, limitWidth))
            }

            if (!PushRichTextUtil.getInstance().hasCachedImages(it.tRichTextItem.tTitle)) {
                PushRichTextUtil.getInstance().runTaskAsync(CallbackTextEffectTask(it.tRichTextItem.tTitle, limitWidth))
            }
        }
        // At most iRecordSizeLimit records are returned. A limit of 0 yields an empty list, which
        // stops the timer.
        return Observable.just(rsp.vPayChatRecord.take(rsp.iRecordSizeLimit))

    }

    private fun postRecords(it: List<PayChatRecord>?) {
        // A mutable copy is posted so that later in-place edits by appendNewPayChatRecord have a
        // MutableList to work on.
        payChatRecords.postValue(it?.toMutableList())
    }

    private fun onLoadError(it: Throwable?) {
        // Clearing the options and posting null also stops the countdown through the observer in
        // init.
        PayChatOptionsManager.instance.options = null
        payChatRecords.postValue(null)
        LogUtil.debugWithTag("TAG", "Bright.payChat error :${it?.message}")
    }

    /**
     * 无护航次数时过滤掉护航套餐，并重新选择默认套餐
     * */
    private fun refreshListWithoutGuardian() {
        LogUtil.info(TAG, "refreshListWithoutGuardian")
        val manager = PayChatOptionsManager.instance
        val options = manager.options
        if (options != null) {
            var newList = options
            // Guardian options are dropped only when the stored guard level is zero or less.
            if (manager.getGuardLevel() <= 0) {
                newList = newList.filter { it.iIsGuardian != 1 }
            }

            // This uses the same fallback as processPayChatList, but it takes index 1 of the
            // filtered list, which may be a special option rather than a regular one.
            if (LivingRoomManager.getInstance().payChatOption == null || newList.find { it.iType == LivingRoomManager.getInstance().payChatOption?.iType }?.iIsShow != 1) {
                LivingRoomManager.getInstance().payChatOption = newList.getOrNull(1)
            }
            manager.options = newList
        }
    }

    private fun restartCountDown(countDownTime: Long) {
        if (countDownDisposable != null && !countDownDisposable!!.isDisposed) {
            countDownDisposable?.dispose()
        }
        // take limits the run to countDownTime ticks, so the timer ends by itself even if no
        // further list change arrives.
        countDownDisposable = countDownTimer.take(countDownTime).subscribe { onCountDownTick(it) }
    }


    private fun onCountDownTick(aLong: Long) {
        // Each tick copies every record, lowers its time by one and drops any that reach zero, so
        // a record with 1 second left is removed on this tick. Copying leaves the records of the
        // previous list unchanged.
        payChatRecords.value = payChatRecords.value?.map {
            val record = it.copyPayChatRecord()
            record.iTimeLeftS--
            record
        }?.filter { it.iTimeLeftS > 0 }?.toMutableList()
    }

    private fun toPayChatRecord(payChatNotice: PayChatRichTextNotice): PayChatRecord {
        val record = PayChatRecord()
        record.lAnchorId = payChatNotice.lAnchorId
        record.lUid = payChatNotice.lUid
        record.sNickName = payChatNotice.sNickName
        record.sAvatarUrl = payChatNotice.sAvatarUrl
        val option = payChatNotice.tOption
        record.iType = option.iType
        record.lSendTime = payChatNotice.lSendTime
        // A new record starts with the option's full duration as its remaining time.
        record.iTimeLeftS = option.iDurationS
        record.tRichTextItem = payChatNotice.tRichTextItem
        record.iSource = payChatNotice.iSource
        record.iRuleType = payChatNotice.iRuleType
        record.mExtraData = payChatNotice.mExtraData
        return record
    }

    fun appendNewPayChatRecord(payChatNotice: PayChatRichTextNotice) {
        // Notices with iShowType 1 or a non-positive duration are never listed.
        if (payChatNotice.iShowType == 1) {
            return
        }
        if (payChatNotice.tOption.iDurationS <= 0) {
            return
        }
        LogUtil.debugWithTag("PayChatRichTextNotice", "appendNewPayChatRecord $payChatNotice")

        // The current list is edited in place. When no list has been loaded (value is null), the
        // notice is dropped. Assigning value requires the main thread.
        val newList = payChatRecords.value as MutableList<PayChatRecord>?
        newList?.add(toPayChatRecord(payChatNotice))
        newList?.sortWith(compareByDescending<PayChatRecord> { it.iType }.thenByDescending { it.lSendTime })

        payChatRecords.value = newList
    }

    fun getPayChatInfo(roomBean: RoomBean?) {
        // No request is made without a room and anchor that both have positive ids.
        if (roomBean == null || roomBean.id <= 0 || roomBean.anchorId <= 0) {
            return
        }
        val reqData = GetPayChatListReq()
        reqData.lAnchorId = roomBean.anchorId
        reqData.tUser = RepositoryUtil.buildUserId()
        reqData.iVersion = 1
        val o = NS.get(LivingRoomServiceNs::class.java)
                .getPayChatList(reqData)
                .flatMap {
                    processPayChatList(it)
                }
        // Successful results go to postRecords and failures go to onLoadError.
        subscribeWithCallbacks(o, doOnSuccess = this::postRecords, doOnError = this::onLoadError)
    }

    fun removeRecordsByUid(bannedUid: Long) {
        val payChatRecordList = payChatRecords.value
        // Every record from the banned user is removed, and the new value restarts the timer from
        // the new first record.
        val newList = payChatRecordList?.filter {
            it.lUid != bannedUid
        }?.toMutableList()
        payChatRecords.value = newList
    }

    /**
     * The count is stored as PayChatOptionsManager's guard level and published to remindCount. At
     * zero or below, the guardian options are also removed.
     */
    fun updateRemindCount(count: Int) {
        LogUtil.info(TAG, "updateRemindCount count=$count")
        PayChatOptionsManager.instance.setGuardLevel(count)
        remindCount.postValue(count)
        if (count <= 0) {
            refreshListWithoutGuardian()
        }
    }


    companion object {
        private const val TAG = "ExpensivePayChatViewModel"
    }

    override fun onCleared() {
        super.onCleared()
        LogUtil.debugWithTag("TAG", "ExpensivePayChatViewModel onCleared: ${countDownDisposable}")
        // Stops any running countdown.
        countDownDisposable?.dispose()
    }
}
