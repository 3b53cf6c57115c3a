/*
 * Gives callers one entry point to the rank feature. Its query and page calls fetch an IRankApi
 * from FeatureManager on every call and forward to it. When none is available, they return an
 * empty string, 0 or false, or do nothing. It also keeps four separate listener lists, one per
 * kind of rank response. The dispatch methods push a non-null response to each listener of that
 * kind, and the add and remove methods maintain the lists.
 */
package com.dallevex.nimo.component.rank_api

import android.content.Context
import androidx.fragment.app.Fragment
import com.dallevex.nimo.component.rank_api.listener.ICurrentRankChangeListener
import com.dallevex.nimo.component.rank_api.listener.IFanRankChangeListener
import com.dallevex.nimo.component.rank_api.listener.IRankChangeListener
import com.dallevex.nimo.component.rank_api.listener.IVipRankChangeListener
import com.dallevex.nimo.entity.transdown.TransDownFansRankChangeRsp
import com.dallevex.nimo.entity.transdown.TransDownRankChangeRsp
import com.dallevex.nimo.impl.FeatureManager
import com.duowan.NimoStreamer.VipBarListRsp
import com.calnorel.wup.nimorank.CurrentLiveRankRsp

/**
 * 榜单组件的API
 */
object RankFeatureSdk {
    /** The name the Java callers use for this object. */
    @JvmField
    val instance: RankFeatureSdk = this

    /**
     * Each list is changed only by its own add and remove methods. Neither checks for duplicates,
     * so a listener registered twice is notified twice per dispatch.
     */
    private val currentRankListeners = ArrayList<ICurrentRankChangeListener>()
    private val rankListeners = ArrayList<IRankChangeListener>()
    private val vipRankListeners = ArrayList<IVipRankChangeListener>()
    private val fanRankListeners = ArrayList<IFanRankChangeListener>()

    fun addCurrentRankListener(iObserver: ICurrentRankChangeListener?){
        if (iObserver == null) return
        // A fresh listIterator sits before index 0, so add inserts at the front: registering A
        // then B makes dispatch call B before A.
        currentRankListeners.apply { listIterator().add(iObserver) }
    }

    fun addFanRankListener(iObserver: IFanRankChangeListener?){
        if (iObserver == null) return
        fanRankListeners.apply { listIterator().add(iObserver) }
    }

    fun addRankListener(iObserver: IRankChangeListener?){
        if (iObserver == null) return
        rankListeners.apply { listIterator().add(iObserver) }
    }

    fun addVipRankListener(iObserver: IVipRankChangeListener?){
        if (iObserver == null) return
        vipRankListeners.apply { listIterator().add(iObserver) }
    }

    /**
     * 获取web页面地址
     */
    fun getRankUrl(tag: String) : String {
        // The feature is fetched on every call; when FeatureManager yields null, the caller gets
        // an empty string rather than a URL.
        val apiProxy = FeatureManager.getFeature(IRankApi::class.java)
        return apiProxy?.getUrl(tag) ?: ""
    }

    /**
     * 获取皇室等级
     */
    fun getUserRoyalLevel() : Int {
        val apiProxy = FeatureManager.getFeature(IRankApi::class.java)
        // A missing IRankApi yields 0, which callers cannot tell apart from a real level of 0.
        return apiProxy?.getUserRoyalLevel() ?: 0
    }

    /**
     * 用户是否有皇室折扣
     */
    fun hasRoyalDiscount() : Boolean {
        val apiProxy = FeatureManager.getFeature(IRankApi::class.java)
        return apiProxy?.hasRoyalDiscount() ?: false
    }

    /**
     * 加入粉丝团
     */
    fun joinFans(context: Context, giftId: Int, anchorId: Long, from: String) {
        // Without an IRankApi this silently does nothing, and the caller gets no signal that the
        // join was skipped.
        val apiProxy = FeatureManager.getFeature(IRankApi::class.java)
        apiProxy?.joinFans(context, giftId, anchorId, from)
    }

    /**
     * A null response is dropped. Otherwise listeners run in list order, newest first. A listener
     * that adds or removes a current-rank listener inside its callback changes the ArrayList
     * mid-iteration, and forEach then throws ConcurrentModificationException.
     */
    fun dispatchCurrentRankChange(currentLiveRankRsp: CurrentLiveRankRsp?){
        currentLiveRankRsp ?: return
        currentRankListeners.forEach { it.onCurrentRankChanged(currentLiveRankRsp) }
    }

    fun dispatchFanRankChange(fansRankChangeRsp: TransDownFansRankChangeRsp?){
        fansRankChangeRsp ?: return
        fanRankListeners.forEach { it.onFanRankChanged(fansRankChangeRsp) }
    }

    fun dispatchRankChange(transDownRankChangeRsp: TransDownRankChangeRsp?){
        transDownRankChangeRsp ?: return
        rankListeners.forEach { it.onRankChanged(transDownRankChangeRsp) }
    }

    fun dispatchVipRankChange(vipBarListRsp: VipBarListRsp?){
        vipBarListRsp ?: return
        vipRankListeners.forEach { it.onVipRankChanged(vipBarListRsp) }
    }

    /**
     * Walks the whole list and removes every entry equal to iObserver, so a listener added twice
     * is fully gone after one call. An observer that was never registered leaves the list
     * unchanged.
     */
    fun removeCurrentRankListener(iObserver: ICurrentRankChangeListener?){
        if (iObserver == null) return
        currentRankListeners.apply {
            listIterator().apply {
                while (hasNext()){
                    val next = next()
                    if (iObserver == next){
                        remove()
                    }
                }
            }
        }
    }

    /**
     * Same removal rule as removeCurrentRankListener: all equal entries go, and unknown ones are
     * ignored.
     */
    fun removeFanRankListener(iObserver: IFanRankChangeListener?){
        if (iObserver == null) return
        fanRankListeners.apply {
            listIterator().apply {
                while (hasNext()){
                    val next = next()
                    if (iObserver == next){
                        remove()
                    }
                }
            }
        }
    }

    fun removeRankListener(iObserver: IRankChangeListener?){
        if (iObserver == null) return
        rankListeners.apply {
            listIterator().apply {
                while (hasNext()){
                    val next = next()
                    if (iObserver == next){
                        remove()
                    }
                }
            }
        }
    }

    fun removeVipRankListener(iObserver: IVipRankChangeListener?){
        if (iObserver == null) return
        vipRankListeners.apply {
            listIterator().apply {
                while (hasNext()){
                    val next = next()
                    if (iObserver == next){
                        remove()
                    }
                }
            }
        }
    }

    /**
     * Like the other forwarding calls, a missing IRankApi makes this do nothing.
     */
    fun showEnterFanGroupDialog(fragment: Fragment, from: String) {
        val apiProxy = FeatureManager.getFeature(IRankApi::class.java)
        apiProxy?.showEnterFanGroupDialog(fragment, from)
    }

    fun showFanGroupDescH5(context: Context) {
        val apiProxy = FeatureManager.getFeature(IRankApi::class.java)
        apiProxy?.showFanGroupDescH5(context)
    }

    fun showRoyalH5(context: Context) {
        val apiProxy = FeatureManager.getFeature(IRankApi::class.java)
        apiProxy?.showRoyalH5(context)
    }
}
