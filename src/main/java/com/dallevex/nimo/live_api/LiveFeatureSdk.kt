/*
 * Gives the rest of the app one static entry point to live-room state. Queries and actions are
 * forwarded to whatever ILiveApi FeatureManager returns, with a fixed fallback when none is
 * registered. Observable room state lives in MutableLiveData fields held by this object, which
 * other code both posts to and observes, and resetLiveData clears most of them. Mic and link
 * status listeners are kept in two lists and called in turn by the notify methods.
 */
package com.dallevex.nimo.live_api

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.calnorel.wup.entranceconfigservant.EntranceSetting
import com.calnorel.wup.nimo_buss.GetBadgeInfoListRsp
import com.calnorel.wup.nimobase.WS_RoomAttendeeChange
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.live_api.info.RoomInfo
import com.dallevex.nimo.live_api.listener.IAudioLinkStatusListener
import com.dallevex.nimo.live_api.listener.IAudioMicStatusListener

object LiveFeatureSdk {

    /**
     * getAnchorName, getRoomTitle and getRoomMode read this field's latest value, so they return
     * defaults until a RoomInfo is posted.
     */
    private val roomInfoLiveData = MutableLiveData<RoomInfo?>()
    /**
     * getRoomIdLiveData and getAnchorIdLiveData both return this one instance, so observers of
     * either see the same values.
     */
    private val anchorIdLiveData = MutableLiveData<Long>()
    private val micStatusLiveData = MutableLiveData<Int?>()
    private val linkingLiveData = MutableLiveData<WS_RoomAttendeeChange?>()
    private val statusLiveData = MutableLiveData<EntranceSetting?>()
    private val badgeInfoListData = MutableLiveData<GetBadgeInfoListRsp?>()

    private val micStatusListeners = arrayListOf<IAudioMicStatusListener>()
    private val linkStatusListeners = arrayListOf<IAudioLinkStatusListener>()

    @JvmStatic
    fun getRoomId(): Long {
        // When FeatureManager has no ILiveApi, the forwarding getters return a fixed fallback: -1
        // for room id, anchor id, status and type.
        return FeatureManager.getFeature(ILiveApi::class.java)?.getRoomId() ?: -1
    }

    /** The room id, which LiveApiImpl posts to anchorIdLiveData on each room change. */
    @JvmStatic
    fun getRoomIdLiveData(): MutableLiveData<Long> = anchorIdLiveData

    @JvmStatic
    fun getAnchorIdLiveData(): MutableLiveData<Long> {
        return anchorIdLiveData
    }

    @JvmStatic
    fun getAnchorId(): Long {
        return FeatureManager.getFeature(ILiveApi::class.java)?.getAnchorId() ?: -1
    }

    /**
     * Returns the title field of the latest RoomInfo, or an empty string when none is set,
     * including after resetLiveData.
     */
    @JvmStatic
    fun getAnchorName(): String {
        val roomInfo = roomInfoLiveData.value ?: return ""
        return roomInfo.title
    }

    /**
     * Returns the latest RoomInfo's coverUrl, and an empty string rather than null when no
     * RoomInfo is set.
     */
    @JvmStatic
    fun getRoomTitle(): String? {
        val roomInfo = roomInfoLiveData.value ?: return ""
        return roomInfo.coverUrl
    }

    @JvmStatic
    fun getRoomViewerNum(): Int {
        return FeatureManager.getFeature(ILiveApi::class.java)?.getRoomViewerNum() ?: 0
    }

    @JvmStatic
    fun getRoomStatus(): Int {
        return FeatureManager.getFeature(ILiveApi::class.java)?.getRoomStatus() ?: -1
    }

    @JvmStatic
    fun getRoomType(): Long {
        return FeatureManager.getFeature(ILiveApi::class.java)?.getRoomType() ?: -1
    }

    /**
     * Returns liveType from the latest RoomInfo, or 0 when none is set.
     */
    @JvmStatic
    fun getRoomMode(): Int {
        return roomInfoLiveData.value?.liveType ?: 0
    }

    @JvmStatic
    fun isRoomFullScreen(): Boolean {
        return FeatureManager.getFeature(ILiveApi::class.java)?.getRoomFullScreen() ?: false
    }

    @JvmStatic
    fun isMultiNodeLottery(): Boolean {
        return FeatureManager.getFeature(ILiveApi::class.java)?.isMultiNodeLottery() ?: false
    }

    /**
     * Returned as mutable, so callers both observe and post room info through this same object.
     */
    @JvmStatic
    fun getRoomInfoLiveData(): MutableLiveData<RoomInfo?> {
        return roomInfoLiveData
    }

    @JvmStatic
    fun getStatusLiveData(): MutableLiveData<EntranceSetting?> {
        return statusLiveData
    }

    @JvmStatic
    fun getBadgeInfoListData(): MutableLiveData<GetBadgeInfoListRsp?> {
        return badgeInfoListData
    }

    @JvmStatic
    fun getMicStatusLiveData(): MutableLiveData<Int?> {
        return micStatusLiveData
    }

    @JvmStatic
    fun getLinkingLiveData(): MutableLiveData<WS_RoomAttendeeChange?> {
        return linkingLiveData
    }

    @JvmStatic
    fun getFacebookAppId(): String {
        return FeatureManager.getFeature(ILiveApi::class.java)?.getFacebookAppId() ?: ""
    }

    /**
     * This call and the other actions do nothing when no ILiveApi is registered.
     */
    @JvmStatic
    fun launchLogin(activity: Activity, requestCode: Int, bundle: Bundle?) {
        FeatureManager.getFeature(ILiveApi::class.java)?.launchLogin(activity, requestCode, bundle)

    }

    @JvmStatic
    fun openGiftPanel(context: Context, businessType: Int) {
        FeatureManager.getFeature(ILiveApi::class.java)?.showGiftPanel(context, businessType)
    }

    @JvmStatic
    fun showUserCard(context: Context, udbUserId: Long, from: String, isMystery: Boolean) {
        FeatureManager.getFeature(ILiveApi::class.java)?.showUserCard(
            context,
            udbUserId,
            from,
            isMystery
        )
    }

    @JvmStatic
    fun getMyVoiceMicStatus(): Int {
        return FeatureManager.getFeature(ILiveApi::class.java)?.getMyVoiceMicStatus() ?: 0
    }

    /**
     * Uses setValue, so it must run on the main thread, and active observers are notified during
     * the call. anchorIdLiveData is set to -1 to match getAnchorId's fallback, while
     * badgeInfoListData keeps its value.
     */
    fun resetLiveData() {
        roomInfoLiveData.value = null
        anchorIdLiveData.value = -1
        micStatusLiveData.value = null
        linkingLiveData.value = null
        statusLiveData.value = null
    }

    /**
     * listIterator() starts at index 0, so add inserts at the front: adding A and then B gives [B,
     * A]. Null is ignored and duplicates are not checked, so a listener added twice is notified
     * twice.
     */
    fun addAudioLinkStatusListener(iObserver: IAudioLinkStatusListener?) {
        if (iObserver != null) {
            val listIterator = linkStatusListeners.listIterator()
            listIterator.add(iObserver)
        }
    }

    fun addAudioMicStatusListener(iObserver: IAudioMicStatusListener?) {
        if (iObserver != null) {
            val listIterator = micStatusListeners.listIterator()
            listIterator.add(iObserver)
        }
    }

    /**
     * Scans the whole list and removes every entry equal to the argument, so a listener that was
     * added twice goes in one call.
     */
    fun removeAudioLinkStatusListener(iObserver: IAudioLinkStatusListener?) {
        if (iObserver != null) {
            val listIterator = linkStatusListeners.listIterator()
            while (listIterator.hasNext()) {
                val next = listIterator.next()
                if (iObserver == next) {
                    listIterator.remove()
                }
            }
        }
    }

    fun removeAudioMicStatusListener(iObserver: IAudioMicStatusListener?) {
        if (iObserver != null) {
            val listIterator = micStatusListeners.listIterator()
            while (listIterator.hasNext()) {
                val next = listIterator.next()
                if (iObserver == next) {
                    listIterator.remove()
                }
            }
        }
    }

    /**
     * Calls the listeners on the caller's thread in list order, so the most recently added
     * listener is called first.
     */
    fun notifyAudioMicStatus(status: Int) {
        micStatusListeners.forEach {
            it.onMicStatusChanged(status)
        }
    }

    fun notifyAudioLinkStatus(isLinking: Boolean) {
        linkStatusListeners.forEach {
            it.onAudioLinkingChanged(isLinking)
        }
    }


    fun release() {

    }
}
