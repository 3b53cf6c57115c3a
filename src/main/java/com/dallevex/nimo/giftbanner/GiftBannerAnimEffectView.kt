/*
 * Hosts one or two gift banner items in a vertical LinearLayout and routes incoming gift events to
 * them. A new event first merges into an item already showing the same gift; otherwise it is
 * queued in GiftBannerEventManager. refreshBanners fills unbound items from that queue and swaps
 * the two items' vertical positions so the preferred one sits on top. It then repeats every 500 ms
 * while any item is bound, and item animations also trigger it through animCallback. setTemplate
 * must run before attachment so the second item gets its listeners.
 */
package com.dallevex.nimo.giftbanner

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.gift.api.IGiftBannerRoleAdapter
import com.dallevex.nimo.gift.api.info.PublicGiftBannerEvent
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil

class GiftBannerAnimEffectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    private var firstItemView: GiftBannerAnimItemView? = null
    private var secondItemView: GiftBannerAnimItemView? = null

    private var isLandGiftBanner = false // 为true时不创建第二个item，同一时间只能显示一个
    /**
     * True while the two roots are translated so the second item appears above the first; toggled
     * only when a swap animation ends.
     */
    private var flipped = false
    /**
     * Set for the length of a swap animation so a second swap cannot start on top of it.
     */
    private var animating = false

    private var roleAdapter: IGiftBannerRoleAdapter? = null
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Only template type 1 makes setLandscape trigger a refresh.
     */
    private var templateType = 1

    companion object{
        private const val REFRESH_DURATION = 500L
    }

    /*runnable 主要是处理状态信息逻辑， 如果逻辑上是视图显示但是isbind是false则走定时fix逻辑*/
    private val refreshRunnable: Runnable = Runnable { refreshBanners() }





    /*处理动画播放及结束状态*/
    private val animCallback = object : GiftBannerAnimItemView.GiftAnimCallback {
        override fun onFinished() {
            refreshBanners()
        }

    }

    private var enableRtl: Boolean = true

    /**
     * Removing the root before adding it keeps addView from failing if that root already has this
     * parent.
     */
    private fun createFirstItem() {
        firstItemView = GiftBannerAnimItemView(this, animCallback, templateType)
        firstItemView?.setRtlEnabled(enableRtl)
        firstItemView?.setRoleAdapter(roleAdapter)
        val view = firstItemView?.getRootView()
        removeView(view)
        addView(view)
    }

    /**
     * New items pick up the current enableRtl, roleAdapter and templateType, so setters called
     * earlier still apply to them.
     */
    private fun createSecondItem() {
        secondItemView = GiftBannerAnimItemView(this, animCallback, templateType)
        secondItemView?.setRtlEnabled(enableRtl)
        secondItemView?.setRoleAdapter(roleAdapter)
        val view = secondItemView?.getRootView()
        removeView(view)
        addView(view)
    }

    init {
        createFirstItem()
    }




    /**
     * Removing before posting keeps at most one pending refresh and restarts the 500 ms delay.
     */
    private fun scheduleRefresh(){
        handler.removeCallbacks(refreshRunnable)
        handler.postDelayed(refreshRunnable, REFRESH_DURATION)
    }

    /**
     * Also empties the shared event queue, so detaching drops all queued gifts.
     */
    private fun stopAllItems() {
        clearEvents()
        firstItemView?.release()
        firstItemView?.reset()
        secondItemView?.release()
        secondItemView?.reset()
    }

    fun setEnableRtl(enableRtl: Boolean) {
        this.enableRtl = enableRtl
        firstItemView?.setRtlEnabled(enableRtl)
        secondItemView?.setRtlEnabled(enableRtl)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        firstItemView?.initListeners()
        secondItemView?.initListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAllItems()
        // Cancels any pending refresh, so none runs after detachment.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        val visible = visibility == VISIBLE
        // Items count as initialized only while the window is visible; refreshBanners and swapItem
        // skip items that are not initialized.
        firstItemView?.setInitialized(visible)
        secondItemView?.setInitialized(visible)
    }

    fun onGiftReceived(event: PublicGiftBannerEvent?) {
        // Events without a gift item are ignored, and the role adapter may filter out others.
        if (event == null || event.propsItem == null) return

        if (roleAdapter?.needFilter(event) == true) return
        // 找到可用的就显示
        if (tryPlaceEvent(event, firstItemView)) {
            updateSwapState()
            postAnimEvent(true)
        } else if (tryPlaceEvent(event, secondItemView)) {
            updateSwapState()
        } else {
            // With no combo to join, the event is queued and refreshBanners places it in a free
            // item.
            GiftBannerEventManager.addGift(event)
            LogUtil.infoFormat(
                "mk-gift",
                "onGiftReceived,id=%s;level=%s",
                event.propsItem.iGiftId,
                event.senderUid
            )
            refreshBanners()
        }
    }

    /**
     * Taken from the context at construction; setLandscape overrides it.
     */
    private var isLandscape = CommonUtil.isLandscape(context)

    fun setRoleAdapter(adapter: IGiftBannerRoleAdapter) {
        roleAdapter = adapter
        firstItemView?.setRoleAdapter(adapter)
        secondItemView?.setRoleAdapter(roleAdapter)
    }

    fun setLandscape(isLand: Boolean) {
        isLandscape = isLand
        if (templateType == 1) {
            refreshBanners()
        }
    }

    /**
     * Hides both items and empties the shared queue.
     */
    fun reset(isShow: Boolean){
        hideItems()
        clearEvents()
    }

    fun setTemplate(templateType: Int, isLand: Boolean) {
        this.templateType = templateType
        isLandGiftBanner = isLand
        // With isLand, there is no second item, so swapping never happens and refreshBanners fills
        // only the first item.
        if (!isLand) {
            createSecondItem()  // 竖送第二个item，需要在onAttachedToWindow之前创建
        }
        firstItemView?.setTemplateType(templateType)
        secondItemView?.setTemplateType(templateType)
    }


    /**
     * 切换显示
     */
    private fun swapItem() {
        // Both items are needed; with only one there is nothing to swap.
        val currFirstItem = firstItemView ?: return
        val currSecondItem = secondItemView ?: return
        // Skips while a swap or either item's own animation is running, or while the second item
        // is not initialized; a later updateSwapState call tries again.
        if (animating
            || !currSecondItem.isInitialized
            || currFirstItem.isAnimating()
            || currSecondItem.isAnimating()
        ) {
            return
        }
        animating = true
        val firstRoot = currFirstItem.getRootView()
        val secondRoot: View = currSecondItem.getRootView()!!
        // The swap distance is the second root's measured height plus its top margin, e.g. 120 px
        // + 8 px = 128 px. The first item moves down and the second moves up by that amount.
        val secondHeight = secondRoot.measuredHeight + (secondRoot.layoutParams as LayoutParams).topMargin
        val firstTrans: ObjectAnimator
        val secondTrans: ObjectAnimator
        if (!flipped) {
            firstTrans = ObjectAnimator.ofFloat(
                firstRoot,
                View.TRANSLATION_Y,
                0f,
                secondHeight.toFloat()
            )
            secondTrans = ObjectAnimator.ofFloat(
                secondRoot,
                View.TRANSLATION_Y,
                0f,
                -secondHeight.toFloat()
            )
        } else {
            // When flipped, both roots animate from their current translation back to 0, which
            // restores the layout order.
            firstTrans = ObjectAnimator.ofFloat(
                firstRoot,
                View.TRANSLATION_Y,
                0f
            )
            secondTrans = ObjectAnimator.ofFloat(
                secondRoot,
                View.TRANSLATION_Y,
                0f
            )
        }
        val animSet = AnimatorSet()
        animSet.playTogether(firstTrans, secondTrans)
        animSet.interpolator = AccelerateDecelerateInterpolator()
        animSet.duration = 200
        animSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animating = false
                // flipped changes only when the animation ends, so during the 200 ms animation
                // updateSwapState still sees the old order.
                flipped = !flipped
            }

        })
        animSet.start()
    }

    /**
     * 检测最佳位置，并交换布局
     */
    private fun updateSwapState() {
        // A missing item counts as priority 0. When not flipped, it swaps if the second item has
        // higher priority, or if only the second is bound. When flipped, it swaps back if the
        // second has lower priority, or if only the first is bound.
        val currFirstItem = firstItemView
        val firstPrior = currFirstItem?.getDisplayPriority() ?: 0
        val currSecondItem = secondItemView
        val secondPrior = currSecondItem?.getDisplayPriority() ?: 0
        if (!flipped) {
            if (secondPrior > firstPrior) {
                swapItem()
            } else {
                val bindFirst: Boolean = firstItemView?.isContentBound() ?: false
                val bindSecond: Boolean = secondItemView?.isContentBound() ?: false
                if (!flipped && !bindFirst && bindSecond) {
                    swapItem()
                } else if (flipped && bindFirst && !bindSecond) {
                    swapItem()
                }
            }
        } else {
            if (secondPrior < firstPrior) {
                swapItem()
            } else {
                val bindFirst: Boolean = firstItemView?.isContentBound() ?: false
                val bindSecond: Boolean = secondItemView?.isContentBound() ?: false
                if (!flipped && !bindFirst && bindSecond) {
                    swapItem()
                } else if (flipped && bindFirst && !bindSecond) {
                    swapItem()
                }
            }
        }
    }

    /**
     * 尝试放入正在连击的item中，如果能放入，则直接显示效果
     */
    private fun tryPlaceEvent(
        event: PublicGiftBannerEvent?,
        animItemView: GiftBannerAnimItemView?
    ): Boolean {
        if (event == null || animItemView == null) {
            return false
        }
        // Only an item already showing content can take the event; on a match, the item shows it
        // again to continue the combo.
        val isSameCaller = animItemView.isContentBound() && isSameGift(
            event,
            animItemView
        )
        if (isSameCaller) {
            animItemView.show(event)
        }
        return isSameCaller
    }

    /**
     * 取出下一个事件，是当前用户的礼物则交给第一个item排队显示，否则放回队列
     */
    private fun dispatchNextEvent(isFirstBannerShowing: Boolean, isSecondBannerShowing: Boolean) {

        // Runs only when the first item is bound, and either the second is bound or this is the
        // landscape single-item banner. The first item's sender must not be the current user, and
        // the first item must have no pending refresh.
        if (isFirstBannerShowing) {
            if (isSecondBannerShowing || (isLandscape && isLandGiftBanner)) {
                if (!GiftBannerHelper.isCurrentUser(firstItemView?.getSenderUid()) && firstItemView?.isPendingRefresh == false) {
                    val next = GiftBannerEventManager.pollNextGift()
                    if (next != null) {
                        // A gift from the current user is scheduled on the first item after its
                        // current banner; any other gift goes back through addGift.
                        if (GiftBannerHelper.isCurrentUser(next.senderUid)) {
                            firstItemView?.scheduleShow(next)
                        } else {
                            GiftBannerEventManager.addGift(next)
                        }
                    }
                }
            }
        }

    }

    /**
     * 判断事件与item当前显示的礼物是否相同（礼物id、数量、发送者、接收者）
     */
    private fun isSameGift(event: PublicGiftBannerEvent?, item: GiftBannerAnimItemView?): Boolean {
        return if (event == null || item == null) {
            false
        } else if (event.effectType == 1) {
            false
        } else {
            val giftItem = event.propsItem
            // A missing or zero gift id never matches. Otherwise the gift id, count, sender and
            // recipient must all be equal.
            if (giftItem?.getIGiftId() ?: 0 > 0) {
                val senderId = event.senderUid
                giftItem?.getIGiftId() == item.getGiftId() &&
                        event.count == item.getCount() &&
                        senderId == item.getSenderUid() &&
                        event.recipientId == item.getEvent().recipientId
            } else {
                false
            }
        }
    }

    private fun refreshBanners() {
        var nextEvent: PublicGiftBannerEvent?
        var firstItemBinding = false
        var secondItemBinding = false
        val currFirstItem: GiftBannerAnimItemView? = firstItemView
        // Each initialized, unbound item is filled from the queue: the first item uses
        // pollNextGift and the second uses pollNextGiftByPriority. An item with nothing to show is
        // hidden.
        if (currFirstItem != null && currFirstItem.isInitialized) {
            firstItemBinding = currFirstItem.isContentBound()
            if (!firstItemBinding) {
                nextEvent = GiftBannerEventManager.pollNextGift()
                LogUtil.error(GiftBannerAnimEffectView ::class.java.simpleName, nextEvent?.recipientNick + " from  rjt.1")

                if (nextEvent != null) {
                    currFirstItem.showBanner(nextEvent)
                } else {
                    currFirstItem.setRootVisible(false)
                }
            }
        }

        val currSecondItem: GiftBannerAnimItemView? = secondItemView
        if (currSecondItem != null && currSecondItem.isInitialized) {
            secondItemBinding = currSecondItem.isContentBound()
            if (!secondItemBinding) {
                nextEvent = GiftBannerEventManager.pollNextGiftByPriority()
                // If the priority pick continues the first item's combo, it is shown there, and
                // the next priority gift is polled for the second item instead.
                if (nextEvent != null && isSameGift(
                        nextEvent,
                        firstItemView
                    )
                ) {
                    firstItemView!!.show(nextEvent)
                    nextEvent = GiftBannerEventManager.pollNextGiftByPriority()
                }
                if (nextEvent != null) {
                    currSecondItem.showBanner(nextEvent)
                } else {
                    currSecondItem.setRootVisible(false)
                }
            }
        }

        // Uses the bound states read before filling, so items filled in this pass count as unbound
        // here.
        dispatchNextEvent(firstItemBinding, secondItemBinding)

        // The landscape single-item layout posts a GiftBannerAnimEvent carrying
        // GiftBannerHelper.isInitialized() instead of rearranging items.
        if (isLandGiftBanner && isLandscape){
            postAnimEvent(GiftBannerHelper.isInitialized())
        }else{
            updateSwapState()
        }

        // Polling continues only while some item was bound at the start of this pass; otherwise
        // the next refresh waits for onFinished or a new gift.
        if (firstItemBinding || secondItemBinding) {
            // 监听哪个item被隐藏就刷新下一个礼物显示
            scheduleRefresh()
        }
    }

    /*---------------------------发送礼物显示事件-----------------------------------*/
    private fun postAnimEvent(showing: Boolean){
        EventBusManager.postIfHasSubscriber(GiftBannerAnimEvent(showing))
    }

    /*---------------------------隐藏----------------------------------------------*/
    private fun hideItems(){
        firstItemView?.hide()
        secondItemView?.hide()
    }


    /*---------------------------清除----------------------------------------------*/
    private fun clearEvents() {
        // Empties the GiftBannerEventManager queue that onGiftReceived feeds and refreshBanners
        // draws from.
        GiftBannerEventManager.clear()
    }


}
