/*
 * Renders one tally record as a compact card: a type icon, a "value/target" text with a progress
 * bar, a countdown, and a status icon once the record has ended. bindData diffs each incoming
 * record against the record it bound last time (boundRecord). It then redraws only the status,
 * progress and icon sections whose inputs changed, and stores the new record for the next diff.
 * showInactive is a separate placeholder look with no record behind it.
 */
package com.dallevex.nimo.live_view.wishactivity.wish

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.views.widget.SpannedStringBuilder
import com.dallevex.nimo.live_view.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.duowan.NimoStreamer.ItemTallyRecord

class AnchorWishItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var progressText: TextView? = null
    private var progressBar: ProgressBar? = null
    private var titleText: TextView? = null
    private var typeIcon: ImageView? = null
    private var statusText: TextView? = null
    private var statusIcon: ImageView? = null
    private var statusBackground: View? = null
    private var countdownText: TextView? = null
    private var itemId: Int? = null
    /**
     * Last record passed to bindData; null until the first bind, which makes every diff check
     * below treat all sections as changed.
     */
    private var boundRecord: ItemTallyRecord? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.anchor_wish_item_layout, this)
        progressText = findViewById(R.id.tv_progress)
        progressBar = findViewById(R.id.progress_bar)
        titleText = findViewById(R.id.tv_wish_title)
        typeIcon = findViewById(R.id.iv_wish_type)
        statusText = findViewById(R.id.tv_wish_status)
        statusIcon = findViewById(R.id.iv_wish_status)
        statusBackground = findViewById(R.id.view_wish_status_bg)
        countdownText = findViewById(R.id.tv_show_wish_countdown)
        // Rounds the status background with a 6dp radius, converted to pixels for the current
        // density.
        statusBackground?.setRoundCorners(DensityUtil.dip2px(context, 6f))
    }

    /**
     * Placeholder state: only the status text and inactive background stay visible, while the
     * progress, title, countdown and status icon are all hidden.
     */
    fun showInactive() {
        statusText?.text = resources.getString(R.string.wishlist_01)
        typeIcon?.setImageResource(R.drawable.ic_show_wish_heart)
        statusBackground?.setBackgroundResource(R.drawable.bg_wish_container_inactive)
        statusBackground?.visibility = View.VISIBLE
        statusText?.visibility = View.VISIBLE
        statusIcon?.visibility = View.GONE
        progressText?.visibility = View.GONE
        progressBar?.visibility = View.GONE
        titleText?.visibility = View.GONE
        countdownText?.visibility = View.GONE
    }

    /**
     * Also called by bindData only when mode or any count changed; the text is always set, while
     * the bar's visibility is decided by bindData.
     */
    fun updateProgress(record: ItemTallyRecord) {
        val progressTarget: Int
        val progressValue: Int

        // Modes 1, 5 and 6 measure both numbers from iItemInitialCount: initial 100, count 130,
        // target 200 shows "30/100"; every other mode uses the raw counts.
        progressTarget = if (record.iMode == 1 || record.iMode == 6 || record.iMode == 5)  record.iItemTargetCount - record.iItemInitialCount else record.iItemTargetCount
        progressValue = if (record.iMode == 1 || record.iMode == 6 || record.iMode == 5) record.iItemCount - record.iItemInitialCount else record.iItemCount

        // Builds "value/target" with the value coloured color_FFE226 and the target white.
        val progressStr = SpannedStringBuilder()
                .setContext(context)
                .setTemplate("%1\$s/%2\$s")
                .setArg1(progressValue.toString())
                .setColor1(R.color.color_FFE226)
                .setArg2(progressTarget.toString())
                .setColor2(R.color.white)
                .setArgCount(2)
                .buildSpannable()
        progressText?.text = progressStr
        // Tests the raw counts, not the offset ones, so the 8dp size applies only when both raw
        // values exceed 9999.
        if (record.iItemCount > 9999 && record.iItemTargetCount > 9999) {
            progressText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP,8f)
        } else {
            progressText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10f)
        }
        // Integer percent truncated toward zero, e.g. 1 of 3 gives 33; a zero or negative target
        // or value yields 0, which also avoids dividing by zero.
        val progress: Int = if (progressTarget > 0 && progressValue > 0) {
            (progressValue / progressTarget.toFloat() * 100).toInt()
        } else {
            0
        }
        progressBar?.progress = progress
    }

    fun bindData(record: ItemTallyRecord) {
        this.itemId = record.iItemID
        val preRecord = this.boundRecord
        LogUtil.info(TAG, "bindData: ${preRecord?.iLeftTime} -- ${record.iLeftTime}")
        // leftTime starts from the previous record's iLeftTime, or 0 on first bind, so no
        // adjustment happens then.
        var leftTime = preRecord?.iLeftTime ?: 0
        // Keep the countdown from jumping back up while it is running
        if (leftTime > 0 && record.iLeftTime > (preRecord?.iLeftTime ?: 0)) {
            record.iLeftTime = --leftTime
            LogUtil.info(TAG, "bindData time :${record.iLeftTime}")
        }
        statusBackground?.setBackgroundResource(R.drawable.bg_show_room_wish_container)
        progressBar?.progressDrawable = resources.getDrawable(R.drawable.wish_amount_progress_common)
        // The status section is redrawn only on first bind or when mode, finish timestamp or end
        // flag differs from the previous record.
        if (preRecord == null || preRecord.iMode != record.iMode || preRecord.lFinishTimestamp != record.lFinishTimestamp || preRecord.iIsEnd != record.iIsEnd) {

            // Ended with a positive finish timestamp counts as success, ended with zero or less as
            // failure; any iIsEnd other than 1 is the in-progress branch.
            val isSuccess = record.lFinishTimestamp > 0 && record.iIsEnd == 1
            val isFailed = record.lFinishTimestamp <= 0 && record.iIsEnd == 1
            if (isSuccess) {

                /**
                 * 达成
                 */
                statusIcon?.setImageResource(R.drawable.wish_v3_success_icon)
                statusIcon?.visibility = View.VISIBLE
                statusText?.visibility = View.GONE
                progressText?.visibility = View.GONE
                titleText?.visibility = View.GONE
                countdownText?.visibility = View.GONE
                statusBackground?.setBackgroundResource(R.drawable.bg_wish_container_success_mask)
            } else if (isFailed) {

                /**
                 * 失败
                 */
                statusIcon?.setImageResource(R.drawable.wish_v3_failed_icon)
                statusIcon?.visibility = View.VISIBLE
                statusText?.visibility = View.GONE
                progressText?.visibility = View.GONE
                titleText?.visibility = View.GONE
                countdownText?.visibility = View.GONE
                progressBar?.progressDrawable = resources.getDrawable(R.drawable.wish_amount_progress_failed)
            } else {
                // In progress: shows the progress text and title; countdown visibility is set
                // later on every call regardless of this branch.
                statusIcon?.visibility = View.GONE
                statusText?.visibility = View.GONE
                progressText?.visibility = View.VISIBLE
                titleText?.visibility = View.VISIBLE
            }
        }

        // Progress is recomputed on first bind or when mode, target, initial or current count
        // changed.
        if (preRecord != null) {
            if (preRecord.iMode != record.iMode || preRecord.iItemTargetCount != record.iItemTargetCount || preRecord.iItemInitialCount != record.iItemInitialCount || preRecord.iItemCount != record.iItemCount) {
                updateProgress(record)
            }
        } else {
            updateProgress(record)
        }

        // The icon reloads on first bind, mode change or a different sGiftIcon; TextUtils.equals
        // treats two nulls as equal, so null to null skips the reload.
        if (preRecord == null || preRecord.iMode != record.iMode || !TextUtils.equals(preRecord.sGiftIcon, record.sGiftIcon)) {
            typeIcon?.let { icon ->
                if (record.iMode == 2) {
                    icon.setImageResource(R.drawable.ic_show_wish_diamond)
                } else if (record.iMode == 1) {
                    icon.setImageResource(R.drawable.ic_show_wish_follow)
                } else if(record.iMode == 5) {
                    icon.setImageResource(R.drawable.wish_like_icon)
                } else if(record.iMode == 6) {
                    icon.setImageResource(R.drawable.wish_commit_icon)
                } else {
                    // Modes other than 1, 2, 5 and 6 load sGiftIcon with Glide, using the heart
                    // drawable both while loading and on error.
                    Glide.with(context).load(record.sGiftIcon).placeholder(R.drawable.ic_show_wish_heart)
                            .error(R.drawable.ic_show_wish_heart)
                            .into(icon)
                }
            }
        }
        // The countdown is shown only for 1 to 300 seconds left; the text is still updated outside
        // that range while hidden.
        countdownText?.visibility = if (record.iLeftTime in 1..300) View.VISIBLE else View.GONE
        countdownText?.text = "${record.iLeftTime}s"
        // Stored after all comparisons so the next bindData diffs against this record, including
        // any adjusted iLeftTime.
        this.boundRecord = record
        // The progress bar is visible only when NiMoAppApi.isTv is true; otherwise it is hidden
        // even though its progress is still updated.
        progressBar?.visibility = if(!NiMoAppApi.isTv) View.GONE else View.VISIBLE
    }

    companion object {
        private const val TAG = "AnchorWishItemView"
    }

}
