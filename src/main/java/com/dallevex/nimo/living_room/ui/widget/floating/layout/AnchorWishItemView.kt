/*
 * Renders one wish tally record: a progress count against a target, an icon chosen by mode, a
 * countdown, and a Bingo or Fail result once the record ends. bindData compares each new record
 * with the one kept from the previous call and redraws only the parts whose fields changed. On the
 * first call the kept record is null, so every comparison is true and everything is drawn. The
 * progress text comes from updateCountText, which bindData calls when the mode or any count field
 * differs. The layout and its child views are looked up once in init.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.views.widget.SpannedStringBuilder
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.duowan.NimoStreamer.ItemTallyRecord

import huya.com.libcommon.R

class AnchorWishItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var itemId: Int? = null
    /**
     * Last bound record, kept by reference as the baseline for the next bindData diff.
     */
    private var tallyRecord: ItemTallyRecord? = null
    private var countView: TextView? = null
    private var labelView: TextView? = null
    private var giftIcon: ImageView? = null
    private var resultText: TextView? = null
    private var resultContainer: View? = null
    private var timeText: TextView? = null
    private var borderView: View? = null

    companion object {}

    init {
        LayoutInflater.from(context).inflate(R.layout.people_wish_anchor_item_layout, this).apply {
            countView = findViewById(R.id.count_view)
            labelView = findViewById(R.id.label_view)
            giftIcon = findViewById(R.id.gift_icon)
            resultText = findViewById(R.id.result_text)
            resultContainer = findViewById<View>(R.id.result_container)
            timeText = findViewById(R.id.time_text)
            borderView = findViewById(R.id.border_view)
            // Both views get a 6dp corner radius, converted to pixels for the current density.
            borderView?.setRoundCorners(DensityUtil.dip2px(context, 6f))
            resultContainer?.setRoundCorners(DensityUtil.dip2px(context, 6f))
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindData(record: ItemTallyRecord) {
        itemId = record.iItemID

        LogUtil.info(
            "AnchorWishItemView",
            "bindData: ${tallyRecord?.iLeftTime} -- ${record.iLeftTime}"
        )
        val iLeftTime = tallyRecord?.iLeftTime ?: 0
        // Keeps the countdown from jumping up. If a countdown was running and the incoming time is
        // higher, the passed record itself is changed to one second below the last shown value.
        // Example: last 30, incoming 45 -> record.iLeftTime becomes 29. With no prior record, or a
        // prior time of 0, the incoming value is used as is.
        if (iLeftTime > 0 && record.iLeftTime > (tallyRecord?.iLeftTime ?: 0)) {
            record.iLeftTime = iLeftTime - 1
            LogUtil.info("AnchorWishItemView", "bindData time :${record.iLeftTime}")
        }

        if (tallyRecord?.iMode != record.iMode || tallyRecord?.lFinishTimestamp != record.lFinishTimestamp || tallyRecord?.iIsEnd != record.iIsEnd) {
            // An ended record (iIsEnd == 1) counts as success when it has a positive finish
            // timestamp and as failure otherwise. Any other iIsEnd value means the wish is still
            // running.
            val isSuccess =
                record.lFinishTimestamp > 0 && record.iIsEnd == 1
            val isFailure =
                (record.lFinishTimestamp <= 0) && (record.iIsEnd == 1)

            if (isSuccess) {
                resultText?.text = "Bingo"
                resultContainer?.visibility = View.VISIBLE
                resultText?.visibility = View.VISIBLE
                countView?.visibility = View.GONE
                labelView?.visibility = View.GONE
                timeText?.visibility = View.GONE
            } else if (isFailure) {
                resultText?.text = "Fail"
                resultText?.visibility = View.VISIBLE
                resultContainer?.visibility = View.GONE
                countView?.visibility = View.GONE
                labelView?.visibility = View.GONE
                timeText?.visibility = View.GONE
            } else {
                // The running branch leaves timeText alone, because its visibility is set below on
                // every bind.
                resultContainer?.visibility = View.GONE
                resultText?.visibility = View.GONE
                countView?.visibility = View.VISIBLE
                labelView?.visibility = View.VISIBLE
            }
        }

        if (tallyRecord?.iMode != record.iMode || tallyRecord?.iItemTargetCount != record.iItemTargetCount || tallyRecord?.iItemInitialCount != record.iItemInitialCount || tallyRecord?.iItemCount != record.iItemCount) {
            updateCountText(record)
        }

        // TextUtils.equals treats two null icon URLs as equal, so a null URL does not trigger a
        // reload on every bind.
        if (tallyRecord?.iMode != record.iMode || (!TextUtils.equals(tallyRecord?.sGiftIcon, record.sGiftIcon))) {
            giftIcon?.let {
                // Modes 1, 2, 5 and 6 use bundled images. Any other mode loads sGiftIcon through
                // Glide, showing the placeholder while loading and on error.
                if (record.iMode == 2) {
                    it.setImageResource(R.mipmap.all_message_icon)
                } else if(record.iMode == 1){
                    it.setImageResource(R.mipmap.new_message_icon)
                } else if(record.iMode == 5){
                    it.setImageResource(R.drawable.wish_like_icon)
                } else if(record.iMode == 6){
                    it.setImageResource(R.drawable.wish_commit_icon)
                } else {
                    Glide.with(context)
                        .load(record.sGiftIcon)
                        .placeholder(R.drawable.live_gift_icon_bg)
                        .error(R.drawable.live_gift_icon_bg)
                        .into(it)
                }
            }
        }
        // Visibility depends only on iLeftTime and is set on every bind: 1..300 shows the timer,
        // while 0, negatives and values above 300 hide it. The text is set even when the view is
        // hidden.
        timeText?.visibility =
            if (record.iLeftTime in 1..300) {
                View.VISIBLE
            } else {
                View.GONE
            }
        timeText?.text = record.iLeftTime.toString() + "s"
        // Stored only after all comparisons, so they run against the previous record.
        tallyRecord = record
    }

    fun updateCountText(record: ItemTallyRecord) {
        // Modes 1, 5 and 6 show progress since the initial count, and other modes show raw totals.
        // Example: initial 100, target 150, current 120 gives 20/50 in those modes and 120/150
        // otherwise.
        val showCountIncrement = record.iMode == 1 || record.iMode == 6 || record.iMode == 5 //是否展示增量
        val totalTarget = if (showCountIncrement) {
            record.iItemTargetCount - record.iItemInitialCount
        } else {
            record.iItemTargetCount
        }

        val count = if (showCountIncrement) {
            record.iItemCount - record.iItemInitialCount
        } else {
            record.iItemCount
        }

        // Puts count and target into the "%1$s/%2$s" pattern, each with its own color resource.
        val text = SpannedStringBuilder()
            .context(context)
            .format("%1\$s/%2\$s")
            .firstArg(
                count.toString(),
            )
            .firstArgColor(R.color.color_FFE226)
            .secondArg(totalTarget.toString())
            .secondArgColor(R.color.white)
            .argCount(2)
            .build()
        countView?.text = text

        // Tests the raw counts, not the shown increments, so increment modes can drop to 8dp even
        // when the displayed numbers are small. Both counts must exceed 9999.
        if (record.iItemCount > 9999 && record.iItemTargetCount > 9999) {
            countView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
        } else {
            countView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        }
    }
}
