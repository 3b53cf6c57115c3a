/*
 * A FrameLayout that shows the user's level progress when a gift is picked: experience earned
 * within the current level, the experience the chosen gifts would add, the span up to the next
 * level, and a noble badge. init inflates the layout, caches the child views, sets night-mode
 * colours and wires clicks that forward to listeners set later. setNobleInfo keeps a noble
 * response only when it belongs to the logged-in user, then refreshes the badge. bindData
 * refreshes the badge again and fills the numbers and both progress layers. The badge falls back
 * to a default icon and title whenever no matching noble config is found.
 */
package com.dallevex.nimo.gift.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.common.widget.progressbar.TextRoundCornerProgressBar
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.GiftItem
import com.calnorel.wup.noble.GetNobleInfoRsp
import com.calnorel.wup.noble.NobleConfig
import com.calnorel.wup.userlevelservant.UserLevelPageInfo
import com.calnorel.wup.userlevelservant.UserLevelTaskInfo
import huya.com.image.manager.ImageLoadManager
import kotlin.math.roundToInt

@SuppressLint("SetTextI18n")
class UserLevelProgressView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object;

    private var titleView: TextView? = null
    private var fansLevelView: NiMoUserLevelView? = null
    private var progressBar: TextRoundCornerProgressBar? = null
    private var levelPbText: TextView? = null
    private var giftPbText: TextView? = null
    private var totalPbText: TextView? = null
    private var aerLayout: FrameLayout? = null
    /**
     * Called when the aer area is tapped; setFuncListener and setListener both write this same
     * field.
     */
    private var funcListener: (() -> Unit)? = null
    private var royalLayout: ViewGroup? = null
    private var royalTipsIcon: ImageView? = null
    private var royalTipsText: TextView? = null
    private var moreIcon: ImageView? = null
    private var splashText: TextView? = null
    private var nobleInfoRsp: GetNobleInfoRsp? = null
    /**
     * Receives the stored noble level on badge taps, or 0 when no noble info is kept.
     */
    private var royalListener: ((royalLevel: Int) -> Unit)? = null

    fun setNobleInfo(royalLevelRsp: GetNobleInfoRsp?) {
        // A response for another uid, or one without tNobleInfo, is dropped to null so the badge
        // shows its default.
        this.nobleInfoRsp = if (royalLevelRsp != null && royalLevelRsp.tNobleInfo != null
                && royalLevelRsp.tNobleInfo.lUid == UserMgr.getInstance().udbUserId) royalLevelRsp else null
        refreshRoyalView()
    }

    init {
        inflate(context, R.layout.living_room_user_level_progress, this)
        titleView = findViewById(R.id.tv_user_level_title)
        fansLevelView = findViewById(R.id.fbv_fans)
        progressBar = findViewById(R.id.pb_fans)
        levelPbText = findViewById(R.id.tv_user_level_pb)
        giftPbText = findViewById(R.id.tv_user_level_gift_pb)
        totalPbText = findViewById(R.id.tv_user_level_total_pb)
        aerLayout = findViewById(R.id.flt_aer)
        royalLayout = findViewById(R.id.royal_layout)
        royalTipsIcon = findViewById(R.id.royal_tips_icon)
        royalTipsText = findViewById(R.id.royal_tips_text)
        moreIcon = findViewById(R.id.iv_user_level_more)
        splashText = findViewById(R.id.tv_splash)
        findViewById<View>(R.id.llt_pb_text_root)?.apply {
            CommonUtil.applyLayoutDirection(this, true)
        }
        aerLayout?.setOnClickListener {
            this@UserLevelProgressView.funcListener?.invoke()
        }
        // Night mode is read only once, at construction, so a later mode change does not recolour
        // this instance.
        if (NightShiftManager.getInstance().isNightMode) {
            titleView?.setTextColor(ContextCompat.getColor(context,
                    R.color.white_transparency_95_percent))
            levelPbText?.setTextColor(ContextCompat.getColor(context,
                    R.color.white_transparency_95_percent))
            totalPbText?.setTextColor(ContextCompat.getColor(context,
                    R.color.white_transparency_95_percent))
            splashText?.setTextColor(ContextCompat.getColor(context,
                    R.color.white_transparency_95_percent))
            progressBar?.setProgressBackgroundColor(ContextCompat.getColor(context,
                    R.color.color_0a090b))
        }
        titleView?.text = ResourceUtils.getString2(R.string.user_grade_levelup) + ":"
        royalLayout?.setOnClickListener {
            royalListener?.invoke(nobleInfoRsp?.tNobleInfo?.iNobleLevel ?: 0)
        }
    }

    private fun refreshRoyalView() {
        // Returns early if any badge view is missing from the inflated layout, so nothing is drawn
        // half-way.
        if (royalLayout == null || royalTipsIcon == null || royalTipsText == null) return
        nobleInfoRsp?.run {
            applyNobleInfo(this)
        } ?: run {
            showRoyalDefault()
        }
    }

    private fun applyNobleInfo(rsp: GetNobleInfoRsp) {
        val info = rsp.tNobleInfo ?: return
        val level = info.iNobleLevel
        // Level 0 is treated as having no noble rank and gets the default badge.
        if (level == 0) {
            showRoyalDefault()
        } else {
            val config = findNobleConfig(level, rsp.vAllConfig)
            if (config != null) {
                // Any Throwable while setting the name or loading the icon falls back to the
                // default badge.
                try {
                    royalTipsText?.text = config.sName
                    ImageLoadManager.getInstance().with(context)
                            .url(config.sIcon)
                            .into(royalTipsIcon)
                } catch (e: Throwable) {
                    showRoyalDefault()
                }
            } else {
                showRoyalDefault()
            }
        }
    }

    /**
     * Returns the first non-null config whose iLevel equals level; a null list or no match gives
     * null.
     */
    private fun findNobleConfig(level: Int, allConfigList: java.util.ArrayList<NobleConfig>?): NobleConfig? {
        allConfigList ?: return null
        for (it in allConfigList) {
            if (it != null && it.iLevel == level) {
                return it
            }
        }
        return null
    }

    private fun showRoyalDefault() {
        royalTipsIcon?.setBackground(ResourceUtils.getDrawable2(R.drawable.icon_royal_noble))
        royalTipsText?.text = context.resources.getString(R.string.royal_title)
    }

    @JvmName("bindData")
    fun bindData(data: UserLevelPageInfo?, giftItem: GiftItem, selectedGiftCount: Int) {
        refreshRoyalView()
        // The badge refresh runs even when data is null, but the view is made visible only when
        // data is present.
        data ?: return
        fansLevelView?.setUserLevel(data.iLevel)
        // Example: lExp 1500, lExpLowerLimit 1000 and lNextLevelExpLimit 3000 give gradeExp 500
        // and total 2000.
        val gradeExp = data.lExp - data.lExpLowerLimit
        levelPbText?.text = "$gradeExp"
        visibility = View.VISIBLE
        val total = data.lNextLevelExpLimit - data.lExpLowerLimit
        totalPbText?.text = "$total"
        var limitExceed = false
        var giftExp = 0.0
        //calculate gift exp
        giftExp = when {
            giftItem.iCostDiamond > 0 -> {
                // A missing task entry gives 0, which fails the type check below, so the gift adds
                // 0.0 experience.
                val diamondTask = data.mTaskInfo?.get("DIAMOND") ?: 0
                // A capped task (iNotLimit not 1) is over its limit when the remaining quota is
                // below the diamonds spent; limit 1000 with 900 used and 3 gifts of 50 diamonds
                // needs 150, more than the 100 left.
                if (diamondTask is UserLevelTaskInfo) {
                    //limit exceed
                    limitExceed = diamondTask.iNotLimit != 1 && (diamondTask.lLimitNum - diamondTask.lGetNum) < giftItem.iCostDiamond * selectedGiftCount

                    giftItem.iCostDiamond * selectedGiftCount * diamondTask.dUserExpRate
                } else {
                    0.0
                }
            }
            giftItem.iCostCoin > 0 -> {
                val coinTask = data.mTaskInfo?.get("COIN") ?: 0
                // For coins the quota and experience depend on the gift count alone; the coin
                // price is not used.
                if (coinTask is UserLevelTaskInfo) {
                    //limit exceed
                    limitExceed = coinTask.iNotLimit != 1 && (coinTask.lLimitNum - coinTask.lGetNum) < selectedGiftCount

                    selectedGiftCount * coinTask.dUserExpRate
                } else {
                    0.0
                }
            }
            giftItem.iCostBean > 0 -> {
                val beanTask = data.mTaskInfo?.get("GOLDBEAN") ?: 0
                if (beanTask is UserLevelTaskInfo) {
                    //limit exceed
                    limitExceed = beanTask.iNotLimit != 1 && (beanTask.lLimitNum - beanTask.lGetNum) < giftItem.iCostBean * selectedGiftCount

                    giftItem.iCostBean * selectedGiftCount * beanTask.dUserExpRate
                } else {
                    0.0
                }
            }
            else -> {
                0.0
            }
        }
        giftPbText?.also {
            val giftExpText = StringBuilder()
            // Once the limit is exceeded the label shows the daily-limit text, but giftExp is
            // still added to the future progress below.
            if (limitExceed) {
                giftExpText.append("+").append(ResourceUtils.getString2(R.string.user_grade_dailylimit))
            } else {
                giftExpText.append("+").append(giftExp.roundToInt())
            }
            it.text = giftExpText.toString()
        }
        var currentPercent = 0.0f
        var futurePercent = 0.0f
        // A zero or negative span leaves both percentages at 0.
        if (total > 0) {
            currentPercent = 100.0f * gradeExp / total
            // Example: gradeExp 500, giftExp 250.4 (rounded to 250) and total 2000 give 25% now
            // and 37.5% after the gift.
            futurePercent = 100.0f * (gradeExp + giftExp.roundToInt()) / total
        }
        progressBar?.progress = currentPercent
        // The secondary layer is held at a minimum of 1, so a sliver shows even when the future
        // value is smaller.
        progressBar?.secondaryProgress = if (futurePercent > 1.0f) futurePercent else 1.0f
    }

    fun getFuncListener(): (() -> Unit)? = funcListener

    fun setFuncListener(listener: (() -> Unit)?) {
        this@UserLevelProgressView.funcListener = listener
    }

    fun setListener(listener: (() -> Unit)?) {
        this@UserLevelProgressView.funcListener = listener
    }

    fun setRoyalListener(listener: ((royalLevel: Int) -> Unit)?) {
        this@UserLevelProgressView.royalListener = listener
    }
}
