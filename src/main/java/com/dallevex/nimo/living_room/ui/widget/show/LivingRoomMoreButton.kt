/*
 * Shows a round "more" icon that swaps to a remote or default image with a shrink-and-grow
 * animation and a red dot. handleNoticePlay picks the image and calls
 * showMoreNewFunctionAnimation, which sets isChangingStatus and schedules one of two runnables for
 * three seconds later. While that flag is set, new positions are only stored in pendingPosition.
 * The runnables clear the flag and replay, so a position shows for three seconds and then the
 * default icon returns.
 */
package com.dallevex.nimo.living_room.ui.widget.show

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.ActivityPosition
import huya.com.image.manager.ImageLoadManager

class LivingRoomMoreButton @JvmOverloads constructor(
        context: Context,
        var attrs: AttributeSet? = null,
        var defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val redPointView: ImageView
    private val animationView: NiMoAnimationView

    /**
     * Set from the start of an icon change until one of the runnables fires; while true, both
     * entry points return early, so only one change runs at a time.
     */
    private var isChangingStatus = false

    /**
     * handleNoticePlay overwrites this on every call, so only the most recent position requested
     * during a change is replayed.
     */
    private var pendingPosition: ActivityPosition? = null

    /**
     * Replays even a null position, which brings the default icon back; that call then starts a
     * status 0 change of its own.
     */
    private val resetRunnable = Runnable {
        isChangingStatus = false
        handleNoticePlay(pendingPosition)
    }

    /**
     * Unlike resetRunnable, this leaves the icon unchanged when nothing is pending, which ends the
     * cycle.
     */
    private val clearStatusRunnable = Runnable {
        isChangingStatus = false
        pendingPosition?.let { handleNoticePlay(it) }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.living_room_private_bubble, this)

        iconView = findViewById(R.id.tbIvMore)
        redPointView = findViewById(R.id.no_deal_msg_count_view)
        animationView = findViewById(R.id.animation_view)

        iconView.setRoundCorners(ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp18))

        applyLiveState()
    }

    /**
     * This only ever hides the icon and shows the animation view. When the flag is false, it
     * leaves visibility as it is. The background changes only when roomTypeIndex is 1.
     */
    fun applyLiveState() {
        if (LivingRoomManager.getInstance().isFollowedInAbTest) {
            iconView.visibility = GONE
            animationView.visibility = VISIBLE

            if (LivingRoomManager.getInstance().roomTypeIndex == 1) {
                setBackgroundResource(R.drawable.living_start_bg_btn)
            }
        }
    }

    fun handleNoticePlay(position: ActivityPosition?) {
        LogUtil.debugWithTag(TAG, "handleNoticePlay called. title:${position?.title} isChangingStatus:$isChangingStatus iconUrl:${position?.iconUrl}")
        pendingPosition = position

        // The position was already stored above, so the runnable that ends the current change
        // passes it back here.
        if (isChangingStatus) {
            return
        }

        if (position != null) {
            // Status 2 makes resetRunnable follow. The position is cleared from pending because it
            // is now being shown.
            showMoreNewFunctionAnimation(position.iconUrl, null, true, 2)
            pendingPosition = null
        } else {
            // The default icon also gets the red dot; status 0 makes clearStatusRunnable follow.
            showMoreNewFunctionAnimation(null, com.dallevex.nimo.libpayment.R.drawable.living_audio_bottom_ic_more, true, 0)
        }
    }

    /**
     * pendingPosition is left as it is, but with both runnables removed, nothing replays it.
     */
    fun reset() {
        iconView.animate().cancel()
        isChangingStatus = false
        removeCallbacks(resetRunnable)
        removeCallbacks(clearStatusRunnable)
        setRedPointVisible(false)
        // Cancelling can stop the animation part way, for example at scale 0, so full size is
        // restored explicitly.
        iconView.scaleX = 1f
        iconView.scaleY = 1f
        iconView.setImageResource(com.dallevex.nimo.libpayment.R.drawable.living_audio_bottom_ic_more)
    }

    /**
     * Shrinks the icon to zero over 100 ms, runs changeIconAction while it is invisible, grows it
     * back over 200 ms, then sets the red dot. The dot keeps its earlier state during the
     * animation.
     */
    private fun animateIconChange(showRedPoint: Boolean, changeIconAction: () -> Unit) {
        iconView.animate()
                .scaleX(0f)
                .scaleY(0f)
                .withEndAction {
                    // 更换图标
                    changeIconAction.invoke()
                    iconView.animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .setInterpolator(DecelerateInterpolator())
                            .setDuration(200)
                            .withEndAction {
                                LogUtil.debugWithTag(TAG, "endAnimation  isChangingStatus=$isChangingStatus")
                                // 动画结束后显示红点
                                setRedPointVisible(showRedPoint)
                            }
                            .start()
                }
                .setDuration(100)
                .setInterpolator(AccelerateInterpolator())
                .start()
    }

    /**
     * @param iconUrl 图标地址
     * @param showRedPoint 是否显示红点
     */
    fun showMoreNewFunctionAnimation(iconUrl: String? = null, @DrawableRes resourceId: Int? = null, showRedPoint: Boolean
                                     , status: Int = 0) {

        LogUtil.debugWithTag(TAG, "showMoreNewFunctionAnimation called: targetStatus=${status} isChangingStatus=${isChangingStatus}")
        // A call made during a change is dropped here; unlike handleNoticePlay, nothing is
        // recorded for replay.
        if (isChangingStatus) {
            return
        }

        isChangingStatus = true

        // If both iconUrl and resourceId are null, no branch runs, but the flag is still set and a
        // runnable is still scheduled.
        when {
            iconUrl != null -> {
                Glide.with(context)
                        .asBitmap()
                        .load(iconUrl)
                        .fitCenter()
                        .listener(object : RequestListener<Bitmap> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                                // post queues the view updates on the view's message queue. On
                                // failure the default icon is shown and any position stored
                                // meanwhile is discarded.
                                post {
                                    pendingPosition = null
                                    animateIconChange(showRedPoint) {
                                        // 异常时更新默认的图标
                                        iconView.setImageResource(com.dallevex.nimo.libpayment.R.drawable.living_audio_bottom_ic_more)
                                    }
                                }
                                // Returning false lets Glide pass the result on to its target as
                                // usual.
                                return false
                            }

                            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                post {
                                    animateIconChange(showRedPoint) {
                                        if (resource != null && !resource.isRecycled) {
                                            iconView.setImageBitmap(resource)
                                        }
                                    }
                                }
                                return false
                            }
                        })
                        .submit()
            }

            resourceId != null -> {
                // Unlike the URL path, the animation starts right away, without post.
                animateIconChange(showRedPoint) {
                    ImageLoadManager.getInstance().with(context)
                            .res(resourceId)
                            .into(iconView)
                }
            }
        }

        // A nonzero status schedules the 3 s reset that clears isChangingStatus and replays; status 0 clears it and
        // replays only a position that arrived meanwhile.
        if (status != 0) {
            // Example: a status 2 change at t=0 runs resetRunnable at 3000 ms, which restores the
            // default icon and schedules clearStatusRunnable for 6000 ms.
            postDelayed(resetRunnable, 3000)
        } else {
            postDelayed(clearStatusRunnable, 3000)
        }
    }

    fun setRedPointVisible(show: Boolean) {
        if (show) {
            redPointView.visibility = View.VISIBLE
        } else {
            redPointView.visibility = View.GONE
        }
    }

    /**
     * Unlike reset, this keeps the current icon and red dot and resets only the animation, timers
     * and flag.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        iconView.animate().cancel()
        removeCallbacks(resetRunnable)
        removeCallbacks(clearStatusRunnable)
        iconView.scaleX = 1f
        iconView.scaleY = 1f
        isChangingStatus = false
    }

    companion object {
        private const val TAG = "LivingRoomMoreButton"
    }
}
