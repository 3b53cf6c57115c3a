/*
 * Shows the viewer's current rank and coin gap from a GiftRankBean, using a layout inflated into
 * this panel during construction. show() fills the texts, makes the panel visible and can schedule
 * a 10-second auto-hide; updateData() only refreshes the texts. The timed hide and clicks both go
 * through the helper and listener set by bindHelper, so nothing reaches them until it has been
 * called. Each call to show() cancels any pending hide before it posts a new one.
 */
package com.dallevex.nimo.living_room.ui.widget.realTimeRank

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.component.rank.R
import com.dallevex.nimo.living_room.ui.widget.realTimeRank.RealTimeRankHelper.IClickListener
import com.dallevex.nimo.livingroom.bean.GiftRankBean
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import kotlin.math.abs

/**
 * @description: 倒计时面板
 */
class RealTimeCountDownPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * LayoutInflater.inflate with a non-null root returns that root, so this holds the panel
     * itself and the click listener covers the whole panel.
     */
    private var rootView: View? = null
    private var levelText: TextView? = null
    private var placeText: TextView? = null
    private var rankCoinText: TextView? = null
    /**
     * Last bean passed to show or updateData, which may be null; it is what a click reports.
     */
    private var giftRank: GiftRankBean? = null
    private var clickListener: IClickListener? = null
    private var helper: RealTimeRankHelper? = null
    /**
     * Built once in initView so that removeCallbacks can find the same instance that postDelayed
     * queued.
     */
    private var hideRunnable: Runnable? = null

    init {
        initView()
    }

    private fun initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.real_time_count_down_panel, this)
        levelText = rootView?.findViewById(R.id.level_text)
        placeText = rootView?.findViewById(R.id.place_text)
        rankCoinText = rootView?.findViewById(R.id.rank_coin_text)
        rootView?.setOnClickListener {
            clickListener?.onStateClick(RealTimeRankHelper.Type.RealTimeCountDownPanel, giftRank)
        }
        hideRunnable = Runnable {
            LogUtil.info("RealTimeCountDownPanel", "RealTimeCountDownPanel : runnable hide")
            // Hides through the helper rather than calling hide(); if no helper was bound, nothing
            // happens.
            helper?.setPanelVisible(RealTimeRankHelper.Type.RealTimeCountDownPanel, false, false)
        }
    }

    /**
     * Only changes visibility and leaves a queued hideRunnable pending.
     */
    fun hide(){
        this.visibility = View.GONE
    }


    fun cancelAutoHide() {
        runCatching {
            removeHideCallback()
        }
    }

    /**
     * removeCallbacks drops every queued post of this runnable, so repeated show calls never stack
     * timers.
     */
    fun removeHideCallback(){
        if (hideRunnable != null) {
            runCatching {
                removeCallbacks(hideRunnable)
                LogUtil.info("RealTimeCountDownPanel", "RealTimeCountDownPanel : removeRunnable ")
            }
        }
    }

    // 开启自动隐藏
    fun show(giftRankBean: GiftRankBean?,isAutoShow: Boolean) {
        // Stored before the null check, so a null bean also clears what clicks report.
        giftRank = giftRankBean
        this.visibility = View.VISIBLE
        if (null != giftRankBean) {
            runCatching {
                setLevelText(giftRankBean)
                setDiamondText(giftRankBean)
            }
        }
        if (isAutoShow){
            removeHideCallback()
            // 1000L * 10 = 10,000 ms until the helper is asked to hide the panel.
            postDelayed(hideRunnable, 1000L * 10)
        }else{
            // A manual show cancels an earlier timer, so the panel stays until it is hidden
            // explicitly.
            removeHideCallback()
        }

    }

    /**
     * Same text update as show, but it does not touch visibility or the hide timer.
     */
    fun updateData(giftRankBean: GiftRankBean?){
        giftRank = giftRankBean
        if (null != giftRankBean) {
            runCatching {
                setLevelText(giftRankBean)
                setDiamondText(giftRankBean)
            }
        }
    }

    fun bindHelper(realTimeHelper: RealTimeRankHelper?, iClickListener: IClickListener?) {
        helper = realTimeHelper
        clickListener = iClickListener;
    }


    /**
     * 排名提示与差距值
     */
    fun setDiamondText(giftRankBean: GiftRankBean?) {
        if (null != giftRankBean) {
            runCatching {
                try {
                    // The sign is dropped for display; for example, a distance of -350 shows as
                    // "350".
                    val giftCoin = abs(giftRankBean.distance)
                    // hour_rank_remind2 is used only when rankStatus is 1 and rank is 1; any other
                    // rank and any status other than 1 use hour_rank_remind3.
                    var hint = if (giftRankBean.rankStatus == 1) {
                        // 正常
                        if (giftRankBean.rank == 1) {
                            ResourceUtils.getString(R.string.hour_rank_remind2)
                        } else {
                            ResourceUtils.getString(R.string.hour_rank_remind3)
                        }
                    } else {
                        // 未上榜
                        ResourceUtils.getString(R.string.hour_rank_remind3)
                    }
                    // TextUtils.isEmpty is also true for null, so a missing string becomes "".
                    if (TextUtils.isEmpty(hint)){
                        hint = ""
                    }
                    placeText?.text = hint
                    rankCoinText?.text = "$giftCoin"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 名次
     */
    fun setLevelText(giftRankBean: GiftRankBean?) {
        if (null != giftRankBean) {
            runCatching {
                run {
                    // Stays empty unless rankStatus is 1, and the empty value leads to the "--"
                    // branch.
                    var rank = ""
                    if (giftRankBean.rankStatus == 1) {
                        // 正常
                        rank = "${giftRankBean.rank}"
                    } else {
                        // 未上榜
                    }
                    // For example, rankStatus 1 with rank 3 shows "No.3"; any other status shows
                    // "--".
                    if (!TextUtils.isEmpty(rank)) {
                        levelText?.text = "No.$rank"
                    }else{
                        levelText?.text = "--"
                    }
                }
            }
        }
    }

}
