/*
 * Shows a horizontal list of reward entrance tiles, each filled from a RewardEntranceWrapper in
 * the shared items list, which callers change before notifying the adapter. A full bind sets the
 * progress drawable by activity type, then status text, red-point count, icon and countdown
 * progress, in that order. A partial bind reads a list of action codes from the first payload and
 * runs only the matching updaters. One loading animator is shared across all holders, and every
 * status or progress update stops it first.
 */
package com.dallevex.nimo.living_room.reward_entrance

import android.animation.ValueAnimator
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

class RewardEntranceAdapter : RecyclerView.Adapter<RewardEntranceAdapter.RewardEntranceViewHolder>() {

    /**
     * Receives the current adapter position and the wrapper at that position; it is null until
     * setItemClickListener is called, and clicks do nothing while it is null.
     */
    private var itemClickListener: ((Int, RewardEntranceWrapper) -> Unit)? = null
    /**
     * Only one animator exists for the whole adapter, so starting the loading animation on one
     * tile cancels any animation still running on another tile.
     */
    private var loadingAnimator: ValueAnimator? = null
    /**
     * Pixel size of the tile corner radius, applied to each holder's icon container when the
     * holder is created.
     */
    val spacing = ResourceUtils.getDimensionPixelSize2(R.dimen.dp6)

    /**
     * Backing data for every bind. Positions that fall outside this list are skipped rather than
     * throwing.
     */
    val items : ArrayList<RewardEntranceWrapper> = arrayListOf()

    inner class RewardEntranceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val containerView : View = itemView.findViewById(R.id.iconLayout)
        val timeText : TextView = itemView.findViewById(R.id.time)
        val animationView : NiMoAnimationView = itemView.findViewById(R.id.animationView)
        val iconView : ImageView = itemView.findViewById(R.id.ivIcon)
        val countText : TextView = itemView.findViewById(R.id.count_num)
        val progressBar : ProgressBar = itemView.findViewById(R.id.progress_bar)
        val countdownProgress : ProgressBar = itemView.findViewById(R.id.countdown_progress)
        init {
            containerView.setRoundCorners(spacing)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RewardEntranceViewHolder {
        return RewardEntranceViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_reward_entrance, viewGroup, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Runs in a fixed order, so updateProgress, which runs last, clears the time text that
     * updateStatusText set whenever progressMax is above zero.
     */
    override fun onBindViewHolder(holder: RewardEntranceViewHolder, position: Int) {
        items.getOrNull(position)?.let {
            // Activity types other than 1, 3, 4 and 5 keep whatever progress drawable the recycled
            // holder already had.
            when(it.activityType) {
                1 -> {
                    holder.progressBar.progressDrawable = ResourceUtils.getDrawable2(R.drawable.progress_bar_king_reward)
                }
                3 -> {
                    holder.progressBar.progressDrawable = ResourceUtils.getDrawable2(R.drawable.progress_bar_egg)
                }
                4 -> {
                    holder.progressBar.progressDrawable = ResourceUtils.getDrawable2(R.drawable.progress_bar_lcuky_ball)
                }
                5 -> {
                    holder.progressBar.progressDrawable = ResourceUtils.getDrawable2(R.drawable.progress_bar_king_reward)
                }
            }
            updateStatusText(holder, it)
            val isCollectType = it.activityType == 4
            updateCountNum(holder.countText, if (isCollectType) it.redPointNumber - 1 else it.redPointNumber, if (isCollectType) 0 else 1) //采集类 显示数值少1
            loadIcon(it, holder)
            updateProgress(holder, it)
        }
        // The position is read again at click time because the bound position may have shifted
        // after inserts or removals.
        holder.itemView.setOnClickListener {
            items.getOrNull(holder.adapterPosition)?.let {
                itemClickListener?.invoke(holder.adapterPosition, it)
            }
        }
    }

    /**
     * Only the first payload is checked, and it must be a list of action codes. Any other payload
     * type leaves the view unchanged. Codes are checked independently, so one payload can trigger
     * several updates in the order listed.
     */
    override fun onBindViewHolder(holder: RewardEntranceViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            items.getOrNull(position)?.let {
                (payloads.firstOrNull() as? MutableList<*>)?.let { payloadActions ->
                    if(payloadActions.contains(17)) { //更新状态
                        updateStatusText(holder, it)
                    }
                    if(payloadActions.contains(34)) { //更新红点
                        val isCollectType = it.activityType == 4
                        updateCountNum(holder.countText, if (isCollectType) it.redPointNumber - 1 else it.redPointNumber, if (isCollectType) 0 else 1) //采集类 显示数值少1
                    }
                    if(payloadActions.contains(51)) { //更新图标
                        loadIcon(it, holder)
                    }
                    if(payloadActions.contains(68)) { //更新状态和图标
                        updateStatusText(holder, it)
                        loadIcon(it, holder)
                    }
                    if(payloadActions.contains(85)) { //开始加载动画
                        startLoadingAnim(holder)
                    }
                    if(payloadActions.contains(102)) { //更新进度
                        updateProgress(holder, it)
                    }
                }
            }
        }
    }

    /**
     * Type 2 hides the time text and shakes the icon when its status is 3. Other types show a
     * countdown while status is 2 and time remains. Otherwise they show a draw label, with type 3
     * using a string resource.
     */
    private fun updateStatusText(holder: RewardEntranceViewHolder, rewardEntrance: RewardEntranceWrapper) {
        stopLoadingAnim(holder)
        if (rewardEntrance.activityType == 2){
            holder.timeText.visibility = View.GONE
            if (rewardEntrance.status == 3) {
                shakeView(holder.iconView, 30f, 300)
            }
        } else {
            holder.timeText.visibility = View.VISIBLE
            if(rewardEntrance.status == 2 && rewardEntrance.leftTimeSecond > 0) {
                // Seconds are turned into milliseconds for the formatter, so 75 seconds is passed
                // as 75000.
                holder.timeText.text = TimeUtils.formatMinutesSecondsUtc(rewardEntrance.leftTimeSecond * 1000)
                holder.timeText.setBackgroundResource(R.drawable.icon_reward_entrance_time)
            } else if(rewardEntrance.activityType == 3) {
                holder.timeText.text = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.biggift_box_collect2)
                holder.timeText.setBackgroundResource(R.drawable.icon_reward_entrance_draw)
            }else {
                holder.timeText.text = "Draw"
                holder.timeText.setBackgroundResource(R.drawable.icon_reward_entrance_draw)
            }
        }
    }

    /**
     * A positive progressMax shows the countdown bar and blanks the time text. Values are
     * truncated to Int, so progress 12.9 of max 60.0 draws as 12 of 60.
     */
    private fun updateProgress(holder: RewardEntranceViewHolder, rewardEntrance: RewardEntranceWrapper) {
        stopLoadingAnim(holder)
        if(rewardEntrance.progressMax > 0) {
            holder.countdownProgress.visibility = View.VISIBLE
            holder.countdownProgress.max = rewardEntrance.progressMax.toInt()
            holder.countdownProgress.progress = rewardEntrance.progress.toInt()
            holder.timeText.visibility = View.VISIBLE
            holder.timeText.text = ""
        } else {
            holder.countdownProgress.visibility = View.GONE
        }
    }

    /**
     * Type 4 swaps the static icon for the animation view. Types 3 and 5 cancel that animation,
     * while types 1 and 2 leave its state unchanged.
     */
    private fun loadIcon(rewardEntrance: RewardEntranceWrapper, holder: RewardEntranceViewHolder) {
        holder.iconView.visibility = if (rewardEntrance.activityType == 4) View.GONE else View.VISIBLE
        holder.animationView.visibility = if (rewardEntrance.activityType == 4) View.VISIBLE else View.GONE
        when(rewardEntrance.activityType) {
            3 -> {
                // Picks between the open and closed artwork by status, and between multi and
                // single artwork when redPointNumber is above 1.
                val defaultIcon = if (rewardEntrance.status == 3) {
                    if (rewardEntrance.redPointNumber > 1) com.dallevex.nimo.libpayment.R.drawable.liveroom_egg_icon_multi_open else com.dallevex.nimo.libpayment.R.drawable.liveroom_egg_icon_single_open
                } else {
                    if (rewardEntrance.redPointNumber > 1) com.dallevex.nimo.libpayment.R.drawable.liveroom_egg_icon_multi else com.dallevex.nimo.libpayment.R.drawable.liveroom_egg_icon_single
                }

                // Without an icon URL, the local drawable is shown directly. With one, the same
                // drawable serves as the placeholder until the remote image loads.
                if (!TextUtils.isEmpty(rewardEntrance.iconUrl)) {
                    ImageLoadManager.getInstance().with(holder.iconView.context).placeHolder(defaultIcon).url(rewardEntrance.iconUrl).into(holder.iconView)
                } else {
                    holder.iconView.setImageResource(defaultIcon)
                }
                holder.animationView.cancelAnimation()
            }
            1 -> {
                ImageLoadManager.getInstance().with(holder.iconView.context).url(rewardEntrance.iconUrl).into(holder.iconView)
            }
            2 -> {
                ImageLoadManager.getInstance().with(holder.iconView.context).url(rewardEntrance.iconUrl).into(holder.iconView)
            }
            4 -> {
                // Clears the image, so a recycled holder shows no stale icon while it is hidden.
                holder.iconView.setImageResource(0)
                holder.animationView.playAnimation()
            }
            5 -> {
                holder.iconView.setImageResource(com.dallevex.nimo.libpayment.R.drawable.livingroom_ic_family_clump_award)
                holder.animationView.cancelAnimation()
            }
        }
    }

    /**
     * Passing nothing, or null, removes the current listener.
     */
    fun setItemClickListener(listener: ((Int, RewardEntranceWrapper) -> Unit)? = null) {
        itemClickListener = listener
    }

    /**
     * The progress bar fills from 0 to 100 over one second. The update listener holds this holder,
     * so if the view is rebound before the animation ends, the new item's bar is still driven.
     */
    private fun startLoadingAnim(holder: RewardEntranceViewHolder) {
        LogUtil.debugWithTag("RewardEntranceContainer", "playLoadingAnim....")
        loadingAnimator?.cancel()
        holder.progressBar.progress = 0
        holder.progressBar.visibility = View.VISIBLE
        val animator = ValueAnimator.ofInt(0, 100)
        animator.duration = 1000
        animator.addUpdateListener { animation -> holder.progressBar.progress = animation.animatedValue as Int }
        loadingAnimator = animator
        animator.start()
        holder.timeText.visibility = View.VISIBLE
        holder.timeText.text = ""
    }

    /**
     * The animator is always cancelled, even when the bar on this holder was already hidden. That
     * also stops an animation running on a different holder.
     */
    private fun stopLoadingAnim(holder: RewardEntranceViewHolder) {
        LogUtil.debugWithTag("RewardEntranceContainer", "stopLoadingAnim....")
        if (holder.progressBar.visibility == View.VISIBLE) {
            holder.progressBar.visibility = View.GONE
        }
        loadingAnimator?.cancel()
    }

    /**
     * Sets both the text and its visibility. For example, a collect-type tile with redPointNumber
     * 1 passes 0 with a minimum of 0 and is hidden. Another type with 3 passes 3 with a minimum of
     * 1 and is shown.
     */
    private fun updateCountNum(mCountNum: TextView, num: Int, minNumNeedShow: Int) {
        // Counts of 100 or more read "99+" in smaller 6sp text so that they fit.
        if (num > 99) {
            mCountNum.text = "99+"
            mCountNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6f)
        } else {
            // A negative count, such as a collect-type tile at redPointNumber 0 (passed as -1), is
            // displayed as 0. The visibility check below still uses the raw value, so that tile
            // stays hidden.
            mCountNum.text = num.coerceAtLeast(0).toString()
            mCountNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        }

        if (num <= minNumNeedShow) {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            mCountNum.visibility = View.INVISIBLE
        } else {
            mCountNum.visibility = View.VISIBLE
        }
    }

    /**
     * Rotates the view once from minus to plus the given degrees about its centre. With the values
     * passed in, that is -30 to 30 degrees over 300 ms. A null view is ignored.
     */
    private fun shakeView(view: View?, shakeDegrees: Float, duration: Long) {
        if (view == null)return
        val rotateAnimation: Animation = RotateAnimation(-shakeDegrees, shakeDegrees,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = duration
        view.startAnimation(rotateAnimation)
    }

}
