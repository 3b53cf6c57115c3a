/*
 * Loads an anchor's shelf goods and publishes the goods that are shelved and inside their time
 * window at the server's time. It also records the shuffle interval and the white-list flag. The
 * companion fields are static, so all instances share them. Loading for a different anchor first
 * clears the white-list and force-refresh flags. Subscriptions go to a private
 * CompositeDisposable, which is disposed in onCleared.
 */
package com.dallevex.nimo.livingroom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.YellowCartService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.yellowcartservant.GetAnchorShelfGoodsListReq
import com.calnorel.wup.yellowcartservant.ShelfGoods
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class YellowCartViewModel : ViewModel() {
    
    companion object {
        
        /**
         * Static and shared by all instances; this class itself never reads or writes it.
         */
        @JvmStatic
        var currentAnchorId: Long = 0

        /**
         * When the user last closed or hid the cart, in epoch ms (0 = never). The rooms show it
         * again once an hour has passed, unless the anchor is white-listed.
         */
        @JvmStatic
        var lastCloseTime: Long = 0
    }
    
    private val shelfGoodsList = MutableLiveData<List<ShelfGoods>?>()
    private val shelfStateLive = MutableLiveData<Any>()
    /**
     * This is updated only on a response with code 0. Otherwise, and when the anchor changes, it
     * keeps its last value.
     */
    private var shuffleInterval: Int = 0
    private var whiteList = false
    private var forceRefresh = false
    private var anchorId: Long = 0L
    private val disposables = CompositeDisposable()
    
    fun getShelfGoodsList(): MutableLiveData<List<ShelfGoods>?> {
        return shelfGoodsList
    }
    
    fun getShelfStateLive(): MutableLiveData<Any> {
        return shelfStateLive
    }
    
    fun getShuffleInterval(): Int {
        return shuffleInterval
    }
    
    fun isWhiteList(): Boolean {
        return whiteList
    }
    
    fun isForceRefresh(): Boolean {
        return forceRefresh
    }
    
    fun setForceRefresh(forceRefresh: Boolean) {
        this.forceRefresh = forceRefresh
    }
    
    fun loadShelfGoods(anchorId: Long) {
        // A repeat load for the same anchor keeps forceRefresh and whiteList as they were.
        if (this.anchorId != anchorId) {
            this.anchorId = anchorId
            resetState()
        }
        
        val request = GetAnchorShelfGoodsListReq()
        request.pid = anchorId
        request.user = RepositoryUtil.buildUserId()
        request.reqSrc = 1
        
        val disposable = (NS.get(YellowCartService::class.java) as YellowCartService).getAnchorShelfGoodsList(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response != null && response.code == 0) {
                        shuffleInterval = response.shuffleInterval
                        val validGoods = ArrayList<ShelfGoods>()
                        
                        // Keep only goods on the shelf whose time window contains the server time
                        for (good in response.shelfGoods) {
                            // Only goods with shelfStatus 1 pass this check.
                            if (good.shelfStatus != 1) continue
                            val systemTime = response.systemTime
                            // The window includes its start but not its end. With systemTime 1000,
                            // goods with start 900 and end 1000 are dropped, while goods with end
                            // 1001 are kept.
                            if (systemTime < good.startTime) continue
                            if (systemTime >= good.endTime) continue
                            validGoods.add(good)
                        }
                        
                        // An empty result is published as null, so observers get null for no valid
                        // goods, for a non-zero code and for an error alike.
                        if (validGoods.size > 0) {
                            shelfGoodsList.setValue(validGoods)
                        } else {
                            shelfGoodsList.setValue(null)
                        }
                        
                        // Only the value 1 marks the anchor as white-listed.
                        whiteList = response.isWhiteList == 1
                    } else {
                        shelfGoodsList.setValue(null)
                        whiteList = false
                    }
                },
                { throwable ->
                    shelfGoodsList.setValue(null)
                    whiteList = false
                }
            )
        disposables.add(disposable)
    }
    
    private fun resetState() {
        whiteList = false
        forceRefresh = false
    }
    
    override fun onCleared() {
        super.onCleared()
        // Disposing the subscriptions stops any pending response from writing to this cleared
        // ViewModel.
        disposables.dispose()
    }
}
