/*
 * Shows a banner for a royal gift that tells the viewer whether their noble level unlocks it. bind
 * stores the gift, then takes the member path (showNobleTips) when the response holds a positive
 * noble level for the logged-in user, and the guest path (showGuestTips) otherwise. Both paths
 * look up the NobleConfig whose iLevel matches the gift's required royal level, which defaults to
 * 1. They then paint a top-to-bottom gradient from the config colour into the common background
 * and load the config icon. showGuestTips reads the gift from the stored field, so bind must set
 * it first. Both buttons report the required level to the listener set through setListener.
 */
package com.dallevex.nimo.gift.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.commons.utils.formatSafely
import com.dallevex.nimo.commons.utils.setExtendedRoundCorners
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.GiftItem
import com.calnorel.wup.noble.GetNobleInfoRsp
import com.calnorel.wup.noble.NobleConfig
import huya.com.image.manager.ImageLoadManager

class RoyalGiftTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * All four views are looked up once in initViews and are nullable, so every use goes through a
     * safe call.
     */
    private var royalImage: ImageView? = null
    private var tipsText: TextView? = null
    private var openRoyalText: TextView? = null
    private var royalDetailText: TextView? = null

    /**
     * Stays null until setListener is called, so until then the clicks do nothing.
     */
    private var listener: ((Int?) -> Unit)? = null
    /**
     * The gift from the last bind call; refresh reuses it, and showGuestTips and both click
     * handlers read the royal level from it.
     */
    private var giftItem: GiftItem? = null

    init {
        initViews()
    }

    /**
     * A linear scan that returns the first config with a matching iLevel, so with duplicate levels
     * the earliest wins. A null list, null entries or no match all give null; for example, level 3
     * over configs for levels [1, 2, 3] returns the third.
     */
    private fun findConfigByLevel(level: Int, allConfigList: ArrayList<NobleConfig?>?): NobleConfig? {
        allConfigList?.forEach {
            if (it?.iLevel == level) return it
        }
        return null
    }

    private fun initViews() {
        View.inflate(context, R.layout.gift_royal_tips_layout, this)
        setExtendedRoundCorners(ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp12))
        royalImage = findViewById(R.id.royal_image)
        tipsText = findViewById(R.id.royal_tips_text)
        openRoyalText = findViewById(R.id.open_royal_text)
        royalDetailText = findViewById(R.id.tv_royal_detail)
        royalDetailText?.setOnClickListener(this::onDetailClick)
        openRoyalText?.setOnClickListener(this::onOpenClick)
        CommonUtil.setTextDirectionForLocale(tipsText)
    }

    private fun showNobleTips(giftItem: GiftItem?, nobleInfoRsp: GetNobleInfoRsp?) {
        // A response without tNobleInfo leaves the view as it was.
        if (nobleInfoRsp?.tNobleInfo == null) return
        // Both buttons start hidden. The level comparison below shows one of them, and the guest
        // fallback taken on failure shows the open button.
        openRoyalText?.visibility = View.GONE
        royalDetailText?.visibility = View.GONE

        // A gift without tGiftPlay counts as requiring level 1.
        val currentGiftLevel = giftItem?.tGiftPlay?.iRoyalLevel ?: 1
        val config = findConfigByLevel(currentGiftLevel, nobleInfoRsp.vAllConfig)
        // With no matching config, showGuestTips repeats the same lookup and applies its fixed
        // default gradient and level-1 icon, so both buttons stay hidden.
        if (config == null) {
            showGuestTips(nobleInfoRsp)
            return
        }
        // If Color.parseColor rejects the colour string, or any other step in this block throws,
        // onFailure hands the view to the guest presentation.
        runCatching {
            val colors = intArrayOf(
                Color.parseColor(if (NightShiftManager.getInstance().isNightMode) config.sColorNight else config.sColor),
                context.resources.getColor(R.color.common_bg)
            )
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColors(colors)
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                gradientType = GradientDrawable.LINEAR_GRADIENT
            }.let { background = it }


            // The elvis binds tighter than <=, so a missing noble level counts as 0. For example,
            // gift level 3 with iNobleLevel 5 shows the validity text and the detail button, while
            // gift level 6 shows the upsell text and the open button.
            if (currentGiftLevel <= nobleInfoRsp.tNobleInfo?.iNobleLevel ?: 0) {
                // The level name formatted into the gift string, followed by the remaining valid
                // days inside full-width brackets.
                tipsText?.text = "${
                    context.resources.getString(R.string.royal_gift).formatSafely(config.sName)
                }【${
                    context.resources.getString(R.string.royal_valid_period).formatSafely(
                        nobleInfoRsp.tNobleInfo.iValidDayRemain
                    )
                }】"

                openRoyalText?.visibility = View.GONE
                royalDetailText?.visibility = View.VISIBLE
            } else {
                tipsText?.text =
                    context.resources.getString(R.string.royal_gift_tips2).formatSafely(config.sName)
                openRoyalText?.visibility = View.VISIBLE
                royalDetailText?.visibility = View.GONE
            }


            ImageLoadManager.getInstance().with(context).url(config.sIcon).into(royalImage)
        }.onFailure {
            showGuestTips(nobleInfoRsp)
        }
    }

    /**
     * Renders the upsell for the stored gift. Exceptions inside the styled block are discarded,
     * but the button visibility at the end is still applied.
     */
    private fun showGuestTips(nobleInfoRsp: GetNobleInfoRsp?) {
        if (nobleInfoRsp?.tNobleInfo == null) return
        val currentGiftLevel = giftItem?.tGiftPlay?.iRoyalLevel ?: 1
        val config = findConfigByLevel(currentGiftLevel, nobleInfoRsp.vAllConfig)
        // With no config for the level, a fixed colour and the level-1 icon stand in, and the text
        // and buttons are left unchanged.
        if (config == null) {
            val colors = intArrayOf(
                Color.parseColor("#FCB899"),
                context.resources.getColor(R.color.common_bg)
            )
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColors(colors)
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                gradientType = GradientDrawable.LINEAR_GRADIENT
            }.let { background = it }
            royalImage?.setImageResource(R.drawable.icon_level_1_knigt)
            return
        }
        runCatching {
            val colors = intArrayOf(
                Color.parseColor(if (NightShiftManager.getInstance().isNightMode) config.sColorNight else config.sColor),
                context.resources.getColor(R.color.common_bg)
            )
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColors(colors)
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                gradientType = GradientDrawable.LINEAR_GRADIENT
            }.let { background = it }
            tipsText?.text =
                context.resources.getString(R.string.royal_gift_tips2).formatSafely(config.sName)
            ImageLoadManager.getInstance().with(context).url(config.sIcon).into(royalImage)
        }
        // Runs whatever runCatching produced, so the open button shows even when the styling step
        // threw.
        openRoyalText?.visibility = View.VISIBLE
        royalDetailText?.visibility = View.GONE
    }

    /**
     * The gift is stored before any check, so refresh keeps it even when binding stops on a null
     * tNobleInfo or a null gift. The member path needs a positive level, a logged-in user and a
     * lUid equal to udbUserId, so a level-5 record for another uid still gets the guest tips.
     * Exceptions are swallowed.
     */
    fun bind(giftItem: GiftItem?, nobleInfoRsp: GetNobleInfoRsp?) {
        this.giftItem = giftItem
        val nobleInfo = nobleInfoRsp?.tNobleInfo ?: return
        giftItem?.let {
            runCatching {
                val login = UserMgr.getInstance().hasUserInfo()
                if (nobleInfo.iNobleLevel > 0 && login && nobleInfo.lUid == UserMgr.getInstance().udbUserId) {
                    showNobleTips(it, nobleInfoRsp)
                } else {
                    showGuestTips(nobleInfoRsp)
                }
            }
        }
    }

    /**
     * Re-renders the last bound gift against a newer response.
     */
    fun refresh(nobleInfoRsp: GetNobleInfoRsp?) {
        bind(giftItem, nobleInfoRsp)
    }

    /**
     * Both handlers send the same value; the only difference between them is which button was
     * visible.
     */
    private fun onDetailClick(view: View) {
        listener?.invoke(giftItem?.tGiftPlay?.iRoyalLevel ?: 1)
    }

    private fun onOpenClick(view: View) {
        listener?.invoke(giftItem?.tGiftPlay?.iRoyalLevel ?: 1)
    }

    fun setListener(listener: ((Int?) -> Unit)) {
        this.listener = listener
    }

    companion object
}
