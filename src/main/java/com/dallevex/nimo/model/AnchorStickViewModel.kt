/*
 * Fetches and saves a broadcaster's interactive stickers through IAnchorStickerService and
 * publishes each result in LiveData for the UI to observe. Every call is built the same way: a
 * request stamped with the current user id, a service instance from NS.get, work run on the io
 * scheduler and results delivered on the main thread. Each subscription is handed to
 * addDisposable. Loading the anchor stickers also builds an ordered list of edited stickers,
 * unless the ignore flag is set beforehand. Failed reads publish null, while a failed save is only
 * logged.
 */
package com.dallevex.nimo.model

import androidx.lifecycle.MutableLiveData

import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.liveconfigservant.GetAnchorInteractiveStickerRsp
import com.calnorel.wup.liveconfigservant.GetInteractiveStickerReq
import com.calnorel.wup.liveconfigservant.GetInteractiveStickerRsp
import com.calnorel.wup.liveconfigservant.GetAnchorInteractiveStickerReq
import com.calnorel.wup.liveconfigservant.INSticker
import com.calnorel.wup.liveconfigservant.SetAnchorInteractiveStickerReq
import com.calnorel.wup.liveconfigservant.SetAnchorInteractiveStickerRsp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AnchorStickViewModel : BaseViewModel() {

    /**
     * Null here means the last getInteractiveSticker call failed.
     */
    private val interactiveStickerLiveData = MutableLiveData<GetInteractiveStickerRsp?>()

    private val anchorStickerLiveData = MutableLiveData<GetAnchorInteractiveStickerRsp?>()

    private val setResultLiveData = MutableLiveData<SetAnchorInteractiveStickerRsp?>()

    private val editedStickerLiveData = MutableLiveData<ArrayList<INSticker>?>()

    /**
     * Callers set this before fetchAnchorStickers. An unset value counts as false, and a change
     * takes effect only on the next response.
     */
    private val ignoreEditedFilterLiveData = MutableLiveData<Boolean>()

    val editedStickers: MutableLiveData<ArrayList<INSticker>?>
        get() = editedStickerLiveData

    val anchorStickerData: MutableLiveData<GetAnchorInteractiveStickerRsp?>
        get() = anchorStickerLiveData

    fun fetchAnchorStickers(anchorId: Long) {
        val requestBuilder = GetAnchorInteractiveStickerReq().apply {
            tUserId = NiMoAppApi.getUserId()
        }

        val stickerService = NS.get(IAnchorStickerService::class.java)
        val subscription = stickerService.getAnchorInteractiveSticker(requestBuilder)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> handleAnchorStickerRsp(response) },
                { error -> handleAnchorStickerError(error) })
        addDisposable(subscription)
    }

    /**
     * Publishes the raw response first, so anchorStickerData observers see it before the edited
     * list is updated.
     */
    private fun handleAnchorStickerRsp(response: GetAnchorInteractiveStickerRsp?) {
        anchorStickerLiveData.setValue(response)

        val shouldIgnoreEdited = ignoreEditedFilterLiveData.value ?: false
        if (!shouldIgnoreEdited && response != null) {
            val stickers = response.vINStickerList
            // With no sticker list, editedStickers is left untouched and keeps whatever it held
            // before.
            if (stickers != null) {
                // Collect the stickers named in the edited ID list, in that list's order
                val edited = ArrayList<INSticker>()
                // The outer loop follows the edited ID order and the inner loop takes the first
                // sticker with a matching sID. For example, IDs [b, x, a] against stickers [a, b,
                // c] give [b, a]: unknown IDs are skipped and a repeated ID adds its sticker
                // again. A null ID list publishes an empty list.
                response.vEditedINSticker?.apply {
                    for (id in this) {
                        for (sticker in stickers) {
                            if (id == sticker.sID) {
                                edited.add(sticker)
                                break
                            }
                        }
                    }
                }
                editedStickerLiveData.setValue(edited)
            }
        }
    }

    /**
     * Publishing null tells observers the load failed, but editedStickers keeps its previous
     * value.
     */
    private fun handleAnchorStickerError(error: Throwable) {
        anchorStickerLiveData.setValue(null)
    }

    fun fetchInteractiveStickers(queryId: Long) {
        val requestBuilder = GetInteractiveStickerReq().apply {
            // The caller's queryId goes into lAnchorUid, and the user id is added separately.
            lAnchorUid = queryId
            tUserId = NiMoAppApi.getUserId()
        }

        val stickerService = NS.get(IAnchorStickerService::class.java)
        val subscription = stickerService.getInteractiveSticker(requestBuilder)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> handleInteractiveStickerRsp(response) },
                { error -> handleInteractiveStickerError(error) })

        subscription?.apply {
            addDisposable(this)
        }
    }

    private fun handleInteractiveStickerRsp(response: GetInteractiveStickerRsp?) {
        interactiveStickerLiveData.setValue(response)
    }

    private fun handleInteractiveStickerError(error: Throwable) {
        interactiveStickerLiveData.setValue(null)
    }

    fun getInteractiveStickers(): MutableLiveData<GetInteractiveStickerRsp?> = interactiveStickerLiveData

    fun getSetResult(): MutableLiveData<SetAnchorInteractiveStickerRsp?> = setResultLiveData

    fun getIgnoreEditedFilter(): MutableLiveData<Boolean> = ignoreEditedFilterLiveData

    /**
     * The whole list is sent as the new sticker set, and enabled is encoded as 1 or 0 in iEnable.
     */
    fun saveAnchorStickers(stickerList: ArrayList<INSticker>, enabled: Boolean) {
        val requestBuilder = SetAnchorInteractiveStickerReq().apply {
            vINStickerList = stickerList
            iEnable = if (enabled) 1 else 0
            tUserId = NiMoAppApi.getUserId()
        }

        val stickerService = NS.get(IAnchorStickerService::class.java)
        val subscription = stickerService.setAnchorInteractiveSticker(requestBuilder)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> handleSetStickerResponse(response) },
                { error -> logSetStickerError(error) })

        addDisposable(subscription)
    }

    /**
     * This response comes wrapped in NSResponse, so only its data is published. That payload is
     * null when either the wrapper or its data is null.
     */
    private fun handleSetStickerResponse(response: NSResponse<SetAnchorInteractiveStickerRsp>?) {
        val payload = response?.data
        setResultLiveData.setValue(payload)
    }

    /**
     * No LiveData changes on a failed save, so getSetResult observers get no signal and keep the
     * last result.
     */
    private fun logSetStickerError(error: Throwable) {
        LogUtil.error("AnchorStickViewModel", "setAnchorInteractiveSticker error: ${error.message}")
    }
}
