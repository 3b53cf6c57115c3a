/*
 * Sends a PK ridicule action for one gift to an anchor on behalf of the current user. doPkRidicule
 * copies the gift id into a PKRidiculeItem and wraps it with the anchor and user in a
 * DoPKRidiculeReq. It subscribes on the io scheduler with delivery on the main thread. No result
 * is exposed to callers; success is only logged.
 */
package com.dallevex.nimo.gift.viewmodel

import androidx.lifecycle.ViewModel
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.gift.api.PkRidiculeService
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimobase.GiftItem
import com.calnorel.wup.pkbase.DoPKRidiculeReq
import com.calnorel.wup.pkbase.PKRidiculeItem
import huya.com.network.api.ErrorCode
import huya.com.network.manager.NetworkCoreManager
import huya.com.network.rx.HttpResultFunc
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PkRidiculeViewModel : ViewModel() {
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun doPkRidicule(anchorId: Long, item: GiftItem) {
        val ridiculeItem = PKRidiculeItem()
        ridiculeItem.iGiftID = item.iGiftId
        val req = DoPKRidiculeReq().apply {
            lAnchorUID = anchorId
            tUser = NetworkCoreManager.getInstance().userId
            tItem = ridiculeItem
        }

        disposables.add(NS.get(PkRidiculeService::class.java)
                .doPKRidicule(req)
                .map(HttpResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    LogUtil.debugWithTag("PkRidiculeViewModel", "doPkRidicule success")
                }, {
                    val code = ErrorCode.fromThrowable(it)
                    LogUtil.error("PkRidiculeViewModel", "doPKRidiculeRsp code:${code}")
                    // Only code 503 gives the user feedback, a toast of
                    // gift_payrespcode_notenoughmoney; every other code is logged and dropped.
                    if (code == 503) {
                        ToastUtil.showShortText(ResourceUtils.getString(R.string.gift_payrespcode_notenoughmoney))
                    }
                }))
    }
}
