/*
 * Shows the room level as an icon, an "LV.n" title, a subtitle and a progress bar for progress
 * within the current level. The subtitle holds either the max-level text or the experience still
 * needed. Taps on the arrow image and on the whole container both go to the same onTitleClick of
 * the listener passed to setIClickListener, so taps do nothing until a listener is set. A null
 * response or a null tLevelPageInfo leaves the previous display unchanged, and exceptions thrown
 * during binding are swallowed.
 */
package com.dallevex.nimo.living_room.ui.widget.voice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.databinding.LivingAudioPageInfoLevelLayoutBinding
import com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioPageInfoFragment
import com.dallevex.nimo.living_room.ui.utils.voicelevel.VoiceRoomLevelUtil
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.roomlevelservant.GetRoomLevelPageRsp
import kotlin.math.abs

/**
 * 直播间信息 - 的 等级信息 view
 *
 */
class LivingAudioPageInfoLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: LivingAudioPageInfoLevelLayoutBinding
    private var room: RoomBean? = null
    private var levelPage:GetRoomLevelPageRsp? = null
    private var clickListener: LivingAudioPageInfoFragment.IClickListener? = null

    init {
        binding = LivingAudioPageInfoLevelLayoutBinding.inflate(LayoutInflater.from(context), this)
        CommonUtil.applyTextStyle(binding.subtitleText)
        CommonUtil.applyTextStyle(binding.valueText)
        CommonUtil.applyTextStyle(binding.titleText)
        // Flips the second image horizontally in right-to-left layouts and keeps it unflipped
        // otherwise.
        if (CommonUtil.isRtl()) {
            binding.secondImage.scaleX = -1f
        } else {
            binding.secondImage.scaleX = 1f
        }
        binding.secondImage.setOnClickListener {
            onIconClick()
        }
        binding.container.setOnClickListener {
            onActionClick()
        }
    }

    fun bindRoomLevel(room: RoomBean?,levelPage: GetRoomLevelPageRsp?){
        this.room = room
        this.levelPage = levelPage
        levelPage?.let {
            runCatching {
                levelPage.tLevelPageInfo?.let {
                    binding.firstImage.setImageResource(VoiceRoomLevelUtil.getLevelIconRes(it.iLevel))
                    // levelDiff is the experience span of the current level and exp is the
                    // experience earned inside it. With a current limit of 100, a next limit of
                    // 300 and an lExp of 250, levelDiff is 200, exp is 150, needUpLevelExp is 50
                    // and the bar shows 0.75.
                    val levelDiff = abs(it.lNextLevelExpLimit - it.lCurrentLevelExpLimit)
                    val exp = it.lExp - it.lCurrentLevelExpLimit

                    var isMaxLevel = false
                    if (it.iLevel == it.iMaxLevel) {
                        isMaxLevel = true
                    }
                    val needUpLevelExp = it.lNextLevelExpLimit - it.lExp
                    binding.titleText.text = "LV.${it.iLevel}"
                    if (isMaxLevel) {
                        binding.subtitleText.text = ResourceUtils.getString(R.string.voice_room_max_level)
                    } else {
                        binding.subtitleText.text = CommonUtil.format(ResourceUtils.getString(R.string.voice_room_to_level), needUpLevelExp)
                    }
                    // A zero span cannot be divided by, so in that case the bar is full only at
                    // max level and empty otherwise. With a positive span, a negative exp is
                    // clamped to 0 and max level forces the bar to 1.
                    if (levelDiff > 0) {
                        if (exp < 0) {
                            binding.progressBar.setProgress(0F)
                        } else if (isMaxLevel) {
                            binding.progressBar.setProgress(1F)
                        } else {
                            binding.progressBar.setProgress(exp.toFloat() / levelDiff)
                        }
                    } else {
                        if (isMaxLevel) {
                            binding.progressBar.setProgress(1F)
                        } else {
                            binding.progressBar.setProgress(0F)
                        }
                    }
                }
            }
        }
    }

    fun setIClickListener(iClickListener: LivingAudioPageInfoFragment.IClickListener?) {
        this.clickListener = iClickListener
    }

    private fun onIconClick() {
        clickListener?.onTitleClick()
    }

    private fun onActionClick() {
        clickListener?.onTitleClick()
    }
}
