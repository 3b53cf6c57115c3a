/*
 * Shows one treasure round's progress: the round number, the user's own count, the remaining count
 * and a bar filled by the share already taken. The layout is inflated and its child views are
 * looked up once, in init. Night-mode colours are also applied only there. A click anywhere on the
 * view calls whatever funcListener holds at that moment.
 */
package com.dallevex.nimo.gift.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.common.widget.progressbar.TextRoundCornerProgressBar
import com.dallevex.nimo.gift.R
import com.calnorel.wup.nimobase.GiftItem
import com.calnorel.wup.supertreasureservant.RoundGiftInfo

/**
 * @Desc 精灵宝藏进度 view
 */
@SuppressLint("SetTextI18n")
class ElfTreasureProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var titleText: TextView? = null
    private var progressBar: TextRoundCornerProgressBar? = null
    private var progressText: TextView? = null
    private var totalProgressText: TextView? = null

    /**
     * Can be set directly or through setListener. While it is null, clicks do nothing.
     */
    var funcListener: (() -> Unit)? = null

    init {
        inflate(getContext(), R.layout.living_room_elf_treasure_progress, this)
        titleText = findViewById(R.id.tv_elf_treasure_title)
        progressBar = findViewById(R.id.pb_fans)
        progressText = findViewById(R.id.tv_elf_treasure_pb)
        totalProgressText = findViewById(R.id.tv_elf_treasure_total_pb)

        setOnClickListener {
            funcListener?.invoke()
        }

        // Night mode is read once at construction, so switching modes later does not recolour an
        // existing view.
        if (NightShiftManager.getInstance().isNightMode) {
            titleText?.setTextColor(ContextCompat.getColor(context, R.color.white_transparency_95_percent))
            progressText?.setTextColor(ContextCompat.getColor(context, R.color.white_transparency_95_percent))
            totalProgressText?.setTextColor(ContextCompat.getColor(context, R.color.white_transparency_95_percent))
            progressBar?.setProgressBackgroundColor(ContextCompat.getColor(context, R.color.color_0a090b))
        }
    }

    /**
     * With null data nothing changes, including visibility. With data the view is made visible and
     * all three texts and the bar are rewritten.
     */
    fun bindRoundGift(data: RoundGiftInfo?, giftItem: GiftItem, selectedGiftCount: Int) {
        data?.let {
            visibility = View.VISIBLE

            titleText?.text = "NO.${it.iRound}"
            progressText?.text = "ME:${it.iOwnNum}"
            totalProgressText?.text = "REST:${it.iRemainNum}"

            val totalNum = it.iTotalNum
            // The bar shows the percentage already taken: a total of 200 with 50 remaining gives
            // 150 * 100 / 200 = 75. A total of zero or less gives 0, which avoids dividing by
            // zero.
            val progress = if (totalNum > 0) {
                val remainNum = totalNum - it.iRemainNum
                remainNum * 100f / totalNum
            } else {
                0f
            }

            progressBar?.progress = progress
            // The secondary progress is reset to 0 on every bind.
            progressBar?.secondaryProgress = 0f
        }
    }

    fun setListener(funcListener: (() -> Unit)?) {
        this.funcListener = funcListener
    }
}
