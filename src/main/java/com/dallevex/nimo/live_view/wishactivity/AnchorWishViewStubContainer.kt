/*
 * Sits in front of a ViewStub for the anchor wish panel and inflates it into an
 * AnchorWishContainer only when data first arrives. The init block registers listeners with the
 * wish, heart and wealth-seat managers, and with the live-recommend stat manager on TV builds
 * only. Each listener goes through a companion notify function into a show method, which inflates
 * the stub if needed and passes the data to the container. The stub is inflated once, and after
 * that every show method shares the same container. Click listeners set by callers are stored here
 * and read when a click happens. release removes the listeners and releases the managers.
 */
package com.dallevex.nimo.live_view.wishactivity

import android.view.ViewStub

import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.live_view.wishactivity.heart.WishHeartManager
import com.dallevex.nimo.live_view.wishactivity.liveRecmdStat.LiveRecmdStatManager
import com.dallevex.nimo.live_view.wishactivity.wealthseat.WishWealthSeatManager
import com.dallevex.nimo.live_view.wishactivity.wish.WishManager
import com.duowan.NimoStreamer.ItemTallyRsp
import com.calnorel.wup.liveRecmdPVStatServant.LiveRecmdPVStat
import com.calnorel.wup.wealthseatservant.WealthSeatDetailInfo
import com.calnorel.wup.wealthseatservant.WealthUserInfo

class AnchorWishViewStubContainer(view_stub_anchor_wish:ViewStub?){

    /**
     * Non-null means the panel has not been inflated yet. It is cleared right after the first
     * inflate, because a ViewStub can be inflated only once.
     */
    private var viewStub: ViewStub? = null
    private var wishContainer: AnchorWishContainer? = null
    /**
     * These are read inside the container's click lambdas at click time, so callers can set them
     * before or after the panel is inflated.
     */
    private var tallyClickListener: AnchorWishContainer.OnTallyRecordClickListener? = null
    private var heartClickListener: AnchorWishContainer.OnHeartClickListener? = null
    private var wealthSeatClickListener: AnchorWishContainer.OnWealthSeatClickListener? = null
    private var liveRecmdClickListener: AnchorWishContainer.OnLiveRecmdStatClickListener? = null

    private var wishEventListener: WishManager.OnWishEventListener? = null
    private var heartEventListener: WishHeartManager.OnAnchorHeartEventListener? = null
    private var wealthSeatEventListener: WishWealthSeatManager.OnWealthSeatEventListener? = null
    private var liveRecmdEventListener: LiveRecmdStatManager.OnLiveRecmdPVStatEventListener? = null

    /**
     * The listener objects are kept in fields so unregisterListeners can remove the same instances
     * later.
     */
    init {
        viewStub = view_stub_anchor_wish
        wishEventListener = object : WishManager.OnWishEventListener {
            override fun onItemTallyUpdated(itemTallyRsp: ItemTallyRsp?) {
                notifyTallyRecord(this@AnchorWishViewStubContainer,itemTallyRsp)
            }
        }
        WishManager.addWishEventListener(wishEventListener)

        heartEventListener = object : WishHeartManager.OnAnchorHeartEventListener {
            override fun onAnchorHeartCount(heartCount: Int) {
                notifyHeartCount(this@AnchorWishViewStubContainer,heartCount)
            }
        }
        WishHeartManager.addAnchorHeartEventListener(heartEventListener)

        wealthSeatEventListener = object : WishWealthSeatManager.OnWealthSeatEventListener {
            // Wealth-seat user updates are received but not shown; only detail updates reach the
            // panel.
            override fun onUserUpdated(tUserInfo: WealthUserInfo?) {

            }

            override fun onDetailUpdated(wealthSeatDetailInfo: WealthSeatDetailInfo?) {
                notifyWealthSeat(this@AnchorWishViewStubContainer,wealthSeatDetailInfo)
            }
        }
        WishWealthSeatManager.addListener(wealthSeatEventListener)
        // The live-recommend listener exists only on TV builds, so liveRecmdEventListener stays
        // null elsewhere.
        if(NiMoAppApi.isTv){
            liveRecmdEventListener = object : LiveRecmdStatManager.OnLiveRecmdPVStatEventListener{
                override fun onPVStatChanged(liveRecmdPVStat: LiveRecmdPVStat?) {
                    notifyLiveRecmdStat(this@AnchorWishViewStubContainer,liveRecmdPVStat)
                }
            }
            LiveRecmdStatManager.addListener(liveRecmdEventListener)
        }
    }


    /**
     * The stub is inflated only for a non-empty record list. An empty or null response reaches the
     * container only if it already exists.
     */
    private fun showTallyRecord(tallyRsp: ItemTallyRsp?):Unit{
        if (tallyRsp?.vRecord != null && tallyRsp.vRecord.isNotEmpty()) {
            //数据不为空
            if (viewStub != null) {
                wishContainer = viewStub?.inflate() as AnchorWishContainer
                viewStub = null
            }
            //如果都是结束状态，不显示
            val isAllFinish = NiMoAppApi.isPhone && tallyRsp.vRecord.all {
                it.iIsEnd == 1
            }
            if (isAllFinish) {
                wishContainer!!.setTallyRecord(null)
            } else {
                wishContainer!!.setTallyRecord(tallyRsp)
            }
        } else {
            //数据为空
            wishContainer?.setTallyRecord(tallyRsp)
        }
        // The tally click listener is attached again on every update and forwards the clicked
        // index.
        wishContainer?.setOnTallyRecordClickListener { index ->
            tallyClickListener?.onTallyRecordClick(index)
        }
    }

    /**
     * The stub is inflated on the first heart count whatever the count is. The heart click
     * listener is attached only when this method does that inflate.
     */
    private fun showHeartCount(heartCount: Int) {
        if (viewStub != null && wishContainer == null) {
            wishContainer = viewStub?.inflate() as AnchorWishContainer
            viewStub = null
            wishContainer!!.setOnHeartClickListener { first, second ->
                heartClickListener?.onHeartClick(first,second)
            }
        }
        wishContainer!!.setHeartCount(heartCount)
    }

    /**
     * A non-null stat inflates the panel and attaches the click listener. A null stat reaches the
     * container only if it already exists.
     */
    private fun showLiveRecmdStat(liveRecmdPVStat:LiveRecmdPVStat?){
        if (liveRecmdPVStat != null) {
            if (viewStub != null) {
                wishContainer = viewStub?.inflate() as AnchorWishContainer
                viewStub = null
            }
            wishContainer!!.setLiveRecmdPVStat(liveRecmdPVStat)
            wishContainer!!.setOnLiveRecmdStatClickListener{ index,pvStat ->
                liveRecmdClickListener?.onLiveRecmdStatClick(index, pvStat)
            }
        } else {
            //数据为空
            wishContainer?.setLiveRecmdPVStat(liveRecmdPVStat)
        }
    }

    /**
     * The seat is shown only when iState is 1. Any other state, or null, passes null to a
     * container that already exists and never triggers inflation.
     */
    private fun showWealthSeat(wealthSeatDetailInfo: WealthSeatDetailInfo?) {
        if (wealthSeatDetailInfo != null && wealthSeatDetailInfo.iState == 1) {
            //数据不为空
            if (viewStub != null) {
                wishContainer = viewStub?.inflate() as AnchorWishContainer
                viewStub = null
            }
            wishContainer!!.setWealthSeat(wealthSeatDetailInfo)
            wishContainer!!.setOnWealthSeatClickListener { index, wealthSeatDetailInfo2 ->
                wealthSeatClickListener?.onWealthSeatClick(index, wealthSeatDetailInfo2)
            }
        } else {
            //数据为空
            wishContainer?.setWealthSeat(null)
        }
    }

    /**
     * Each listener is removed before its manager is destroyed or released. The live-recommend
     * manager is handled only on TV, to match its registration.
     */
    private fun unregisterListeners() {
        wishEventListener?.let{
            WishManager.removeWishEventListener(it)
        }
        WishManager.destroy()
        heartEventListener?.let{
            WishHeartManager.removeAnchorHeartEventListener(it)
        }
        WishHeartManager.release()
        wealthSeatEventListener?.let{
            WishWealthSeatManager.removeListener(it)
        }
        WishWealthSeatManager.release()
        if(NiMoAppApi.isTv){
            liveRecmdEventListener?.let{
                LiveRecmdStatManager.removeListener(it)
            }
            LiveRecmdStatManager.release()
        }
    }

    /**
     * Calls register on the wish and heart managers, init on the wealth-seat manager, and register
     * on the live-recommend manager on TV builds.
     */
    fun stopManagers(){
        WishManager.register()
        WishHeartManager.register()
        WishWealthSeatManager.init()
        if(NiMoAppApi.isTv){
            LiveRecmdStatManager.register()
        }
    }
    fun release(){
        unregisterListeners()
    }

    /**
     * On phone builds this only calls stopCountdown on the heart manager.
     */
    fun startHeartTimer(){
        if(NiMoAppApi.isPhone){
            WishHeartManager.stopCountdown()
        }
    }

    /**
     * On phone builds this stops the heart countdown and then calls handleSendHeartStatus.
     */
    fun resumeHeartTimer(){
        if(NiMoAppApi.isPhone){
            WishHeartManager.stopCountdown()
            WishHeartManager.handleSendHeartStatus()
        }
    }

    /**
     * The anonymous listeners call these with the outer instance, because inside those objects
     * this refers to the listener.
     */
    companion object{
        /**
         * record 数据的处理
         */
        fun notifyTallyRecord(container: AnchorWishViewStubContainer, itemTallyRsp: ItemTallyRsp?) {
            container.showTallyRecord(itemTallyRsp)
        }

        /**
         * heart count 数据的处理
         */
        fun notifyHeartCount(container: AnchorWishViewStubContainer, heartCount: Int) {
            container.showHeartCount(heartCount)
        }

        /**
         * live recmd stat 数据的处理
         */
        fun notifyLiveRecmdStat(container: AnchorWishViewStubContainer, liveRecmdPVStat: LiveRecmdPVStat?) {
            container.showLiveRecmdStat(liveRecmdPVStat)
        }

        /**
         * wealth seat 数据的处理
         */
        fun notifyWealthSeat(container: AnchorWishViewStubContainer, detailInfo: WealthSeatDetailInfo?) {
            container.showWealthSeat(detailInfo)
        }
    }

    fun setOnTallyRecordClickListener(clickListener: AnchorWishContainer.OnTallyRecordClickListener) {
        tallyClickListener = clickListener
    }

    fun setOnHeartClickListener(onHeartClickListener: AnchorWishContainer.OnHeartClickListener) {
        heartClickListener = onHeartClickListener
    }

    fun setOnLiveRecmdStatClickListener(onLiveRecmdPVStatEventListener: AnchorWishContainer.OnLiveRecmdStatClickListener){
        liveRecmdClickListener = onLiveRecmdPVStatEventListener
    }

    fun setOnWealthSeatClickListener(onWealthSeatClickListener: AnchorWishContainer.OnWealthSeatClickListener){
        wealthSeatClickListener = onWealthSeatClickListener
    }

}
