/*
 * Hosts a countdown panel and a top-5 panel taken from its own layout, and sends show, hide and
 * update calls to one of them by RealTimeRankHelper.Type. When showing, it can move itself
 * sideways by using helper.getLocationX() as its left margin. It caches the last applied margin so
 * it can skip layout changes when the value is the same. bindHelper passes the helper and listener
 * on to both children, and calls to the children are wrapped in runCatching, so their exceptions
 * are swallowed.
 */
package com.dallevex.nimo.living_room.ui.widget.realTimeRank

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.component.rank.R
import com.dallevex.nimo.living_room.ui.widget.realTimeRank.RealTimeRankHelper.IClickListener
import com.dallevex.nimo.livingroom.bean.GiftRankBean
import com.dallevex.nimo.utils.LogUtil

/**
 * @description: 实时排行面板容器
 */
class RealTimePanelContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Source of the horizontal position used in showPanel; it is null until bindHelper is called.
     */
    private var helper: RealTimeRankHelper? = null
    private var rootView: View? = null
    private var countDownPanel: RealTimeCountDownPanel? = null
    private var top5Panel: RealTimeTop5Panel? = null
    private var clickListener: IClickListener? = null

    /**
     * Starts at 0, so a first location of 0 causes no layout change.
     */
    private var lastMarginLeft: Float = 0f

    init {
        initViews()
    }

    private fun initViews() {
        rootView = inflate(context, R.layout.real_time_panel_container, this)
        // Both lookups can yield null if the layout lacks the id, and every later use is
        // null-safe.
        countDownPanel = rootView?.findViewById(R.id.real_time_count_down_panel)
        top5Panel = rootView?.findViewById(R.id.real_time_top5_panel)
    }


    /**
     * Returns true only when the matching child exists and is VISIBLE; INVISIBLE, GONE, a null or
     * other type, and any exception all give false.
     */
    fun isPanelVisible(type: RealTimeRankHelper.Type?): Boolean {
        return try {
            when (type) {
                is RealTimeRankHelper.Type.RealTimeCountDownPanel -> {
                    return countDownPanel != null && countDownPanel?.visibility == View.VISIBLE
                }
                is RealTimeRankHelper.Type.RealTimeTop5Panel -> {
                    return top5Panel != null && top5Panel?.visibility == View.VISIBLE
                }
                else -> false
            }
        } catch (e: Throwable) {
            false
        }
    }


    /**
     * Cancels pending timed hides in both children without changing their visibility.
     */
    fun cancelAllAutoHide(){
        runCatching {
            countDownPanel?.cancelAutoHide()
            top5Panel?.cancelHideSafely()
        }
    }

    /**
     * Children are found during init, so they already exist here and receive the same helper and
     * listener.
     */
    fun bindHelper(realTimeHelper: RealTimeRankHelper?, iClickListener: IClickListener?) {
        helper = realTimeHelper
        clickListener = iClickListener;
        countDownPanel?.bindHelper(realTimeHelper, iClickListener)
        top5Panel?.bindHelper(realTimeHelper, iClickListener)
    }

    fun showPanel(isShow: Boolean, type: RealTimeRankHelper.Type?, giftRankBean: GiftRankBean?,isAutoShow: Boolean) {
        LogUtil.info("RealTimePanelContainer", "RealTimePanelContainer : show : $isShow, type: ${type?.name ?: "null"}, isAutoShow: $isAutoShow")
        if (isShow){
            // The position shift applies only to show calls when NiMoAppApi.deviceType is not 3.
            if (NiMoAppApi.deviceType != 3) {
                // With no helper bound, the location counts as 0f.
                val marginLeft = helper?.getLocationX() ?: 0f
                // For example, a cached value of 120 and a new value of 120 skip the update; a new
                // value of 200 sets leftMargin to 200 and caches it.
                if (marginLeft != lastMarginLeft) {
                    // A negative location is ignored and the cache is left as it was, so the next
                    // show tries again.
                    if (marginLeft >= 0) {
                        runCatching {
                            val layoutParams = layoutParams
                            // With non-margin layout params, no shift happens and the cache is not
                            // updated.
                            if (layoutParams is MarginLayoutParams) {
                                layoutParams.leftMargin = marginLeft.toInt()
                                // The modified params are reassigned so that the new margin
                                // triggers a relayout.
                                setLayoutParams(layoutParams)
                                lastMarginLeft = marginLeft
                            }
                        }
                    }
                }
            }
        }

        // With a null type, a show call can only adjust the margin.
        if (type != null) {
            runCatching {
                when {
                    type is RealTimeRankHelper.Type.RealTimeCountDownPanel -> {
                        if (isShow) {
                            countDownPanel?.show(giftRankBean, isAutoShow)
                        } else {
                            countDownPanel?.hide()
                        }
                    }
                    type is RealTimeRankHelper.Type.RealTimeTop5Panel -> {
                        if (isShow) {
                            // The top-5 panel gets the bean's anchorRankList along with the bean;
                            // a null bean passes a null list.
                            top5Panel?.show(giftRankBean?.anchorRankList, giftRankBean,isAutoShow)
                        } else {
                            top5Panel?.hide()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Only the countdown type refreshes its texts, and no visibility or timer changes are made.
     */
    fun updateData( type: RealTimeRankHelper.Type?, giftRankBean: GiftRankBean?){
        if (type != null) {
            runCatching {
                when {
                    type is RealTimeRankHelper.Type.RealTimeCountDownPanel -> {
                        LogUtil.info("RealTimePanelContainer", "RealTimePanelContainer : updateData RealTimeCountDownPanel rank: ${giftRankBean?.rank ?: "null"},distance: ${giftRankBean?.distance ?: "null"}" )
                        countDownPanel?.updateData(giftRankBean)
                    }
                    type is RealTimeRankHelper.Type.RealTimeTop5Panel -> {

                    }
                    else -> {
                    }
                }
            }
        }
    }


    companion object {

    }

}
