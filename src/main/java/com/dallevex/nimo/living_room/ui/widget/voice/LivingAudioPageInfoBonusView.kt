/*
 * Shows a tappable bonus row with a letter-grade icon and a tip text built from a
 * ConsumeStatisticsRsp, and opens the bonus web page when tapped. Call updateVisibility before
 * setStatistics, because setStatistics reads the mySelf flag that updateVisibility stores; while
 * that flag is still false, the view is hidden whatever the statistics say. updateVisibility can
 * only hide the view, and setStatistics is the only place that makes it visible again. runCatching
 * swallows failures during binding, so the view keeps whatever state it had reached.
 */
package com.dallevex.nimo.living_room.ui.widget.voice

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.commons.utils.formatSafely
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.databinding.LivingAudioPageInfoBonusBinding
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.calnorel.wup.nimo_buss.ConsumeStatisticsRsp
import huya.com.libcommon.utils.Constant
import java.util.Locale

/**
 * 主播赏金 view
 *
 */
class LivingAudioPageInfoBonusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: LivingAudioPageInfoBonusBinding
    private var mySelf: Boolean = false // 是否是主播界面
    /**
     * Set in updateVisibility from the login state and the live-playing state, and within this
     * class read only there.
     */
    private var bonusAvailable: Boolean =
        false // 赏金功能是否可展示
    private var statistics: ConsumeStatisticsRsp? = null

    init {
        binding = LivingAudioPageInfoBonusBinding.inflate(LayoutInflater.from(context), this)
        setOnClickListener {
            openBonusPage()
        }
    }

    /**
     * Reached by tapping anywhere on the view, through the click listener set in init.
     */
    private fun openBonusPage() {
        JsUrlBuilder().startUrl(Constant.MEETING_BONUS_URL)
                .gotoWebActivityListenTitle(context, "Bouns", true)
    }

    /**
     * Picks the drawable for a level string without regard to case, so "SS" shows the ss icon. A
     * null or empty level hides the icon. Any value other than s, ss, sss or a to e keeps the
     * default e drawable, so "x" shows the e icon.
     */
    private fun setLevelIcon(level: String?) {
        with(binding.firstIcon) {
            runCatching {
                if (TextUtils.isEmpty(level)) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    var drawable = context.resources.getDrawable(R.drawable.living_audio_level_e)
                    when (level?.toLowerCase(Locale.ROOT)) {
                        "s" -> {
                            drawable = context.resources.getDrawable(R.drawable.living_audio_level_s)
                        }

                        "ss" -> {
                            drawable = context.resources.getDrawable(R.drawable.living_audio_level_ss)
                        }

                        "sss" -> {
                            drawable = context.resources.getDrawable(R.drawable.living_audio_level_sss)
                        }

                        "a" -> {
                            drawable = context.resources.getDrawable(R.drawable.living_audio_level_a)
                        }

                        "b" -> {
                            drawable = context.resources.getDrawable(R.drawable.living_audio_level_b)
                        }

                        "c" -> {
                            drawable = context.resources.getDrawable(R.drawable.living_audio_level_c)
                        }

                        "d" -> {
                            drawable = context.resources.getDrawable(R.drawable.living_audio_level_d)
                        }

                        "e" -> {
                            drawable = context.resources.getDrawable(R.drawable.living_audio_level_e)
                        }

                    }

                    if (drawable != null) {
                        setImageDrawable(drawable)
                    }
                }
            }
        }
    }

    /**
     * Can only hide the view, which happens when the viewer is not the anchor and the bonus is
     * unavailable; no branch here makes it visible.
     */
    fun updateVisibility(isMySelf: Boolean) {
        this.mySelf = isMySelf
        bonusAvailable = UserMgr.getInstance().hasUserInfo() && LivingRoomManager.getInstance().isLivePlaying
        if (!isMySelf && !bonusAvailable) {
            visibility = View.GONE
        }
    }

    fun setStatistics(statistics: ConsumeStatisticsRsp?) {
        this.statistics = statistics
        statistics?.let {
            runCatching {
                // Hides the view when the switch is 0 or mySelf is false, so the tip shows only on
                // the anchor's own page. Because let and runCatching are inline, this return
                // leaves setStatistics entirely.
                if (statistics.isSwitchOn == 0 || !mySelf) {
                    visibility = View.GONE
                    return
                }
                visibility = View.VISIBLE
                setLevelIcon(statistics.levelDesc)
                // At max level the tip is cleared. With no level yet, the plain tip1 text shows.
                // Otherwise tip2 is formatted with the gap, so a nextLevelGap of 500 fills its
                // placeholder with "500".
                if (statistics.isMaxLevel == 1) {
                    binding.secondText.text = ""
                } else {
                    if (statistics.levelDesc.isNullOrEmpty()) {
                        binding.secondText.text = context?.resources?.getString(R.string.voiceroom_room_info_room_bonus_tip1) ?: ""
                    } else {
                        val formatter = context?.resources?.getString(R.string.voiceroom_room_info_room_bonus_tip2)
                        binding.secondText.text = formatter?.let { it.formatSafely(statistics.nextLevelGap.toString()) } ?: ""
                    }
                }
            }
        }
    }
}
