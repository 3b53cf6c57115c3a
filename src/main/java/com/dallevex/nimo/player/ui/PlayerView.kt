/*
 * Hosts a player's video output inside a frame layout, sizes that output to the video's aspect
 * ratio and reflects player callbacks on an optional status view. Construction reads the styled
 * attributes and inflates the overlay views. setPlayer then creates the video layout at child
 * index 0, detaches the previous player and hands the new one this view as listener and video
 * target. Size callbacks store the video dimensions and request a layout, and onMeasure remeasures
 * the video layout and video overlay from them according to resizeMode. Play-state and error
 * callbacks update livingStatus and the status view's viewStatus.
 */
package com.dallevex.nimo.player.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dallevex.nimo.component.commons.vodplayer.R
import com.dallevex.nimo.player.Player
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout

/**
 * Generic in the player type so subclasses can reach their own player API through mPlayer;
 * setPlayer registers this view as the player's listener.
 */
open class PlayerView<P : Player> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), Player.Listener {

    /**
     * Used only by resize mode 6. Videos whose width-to-height ratio is at or below this value
     * cover the view on either axis; wider videos always keep the measured width.
     */
    private val defaultAspectRatio = 0.5675f
    /**
     * Last size reported by onVideoSizeChanged. Until then it is zero, which turns off the aspect
     * correction in onMeasure and makes videoAspectRatio return 0.
     */
    private var videoWidth = 0
    private var videoHeight = 0

    /**
     * Gets the same corrected measure and the same gravity as the video layout, so overlay content
     * lines up with the video.
     */
    var mVideoOverlayView: View? = null
        protected set

    /**
     * Unlike the video overlay, it is sized only by the normal FrameLayout pass and can be
     * replaced through setOverlayLayoutIds.
     */
    var mContainerOverlayView: View? = null
        protected set

    /**
     * Looked up by id among this view's descendants rather than inflated. When it is null, every
     * status and cover update is skipped.
     */
    var mPlayerStatusView: PlayerStatusView? = null

    protected var mVideoLayout: HYMVideoLayout? = null

    private var player: P? = null

    /**
     * Holds the last state from onPlayStateChanged. onStarted leaves the status view alone while
     * this is 3, the state shown as Playing.
     */
    protected var livingStatus = 0

    /**
     * Defaults to 5, which falls into the branch of onMeasure that keeps the measured size.
     */
    @ResizeMode
    private var resizeMode = 5

    private var containerOverlayViewLayoutId = -1
    /**
     * Assigned once in init, so setOverlayLayoutIds cannot swap the video overlay.
     */
    private val videoOverlayViewLayoutId: Int
    private var playerStatusViewId = -1

    init {
        // With defStyleRes 0, values come only from attrs, the theme and defStyleAttr. A result of
        // -1 marks an attribute as not set.
        val styledAttrs =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.PlayerView,
                defStyleAttr,
                0 //defResInt
            )
        resizeMode =
            styledAttrs.getInt(R.styleable.PlayerView_resize_mode, 5)
        containerOverlayViewLayoutId =
            styledAttrs.getResourceId(R.styleable.PlayerView_container_overlay_view_layout, -1)
        videoOverlayViewLayoutId =
            styledAttrs.getResourceId(R.styleable.PlayerView_video_overlay_view_layout, -1)
        playerStatusViewId =
            styledAttrs.getResourceId(R.styleable.PlayerView_player_status_view_id, -1)
        // The typed array has to be recycled once read, so every value needed later is copied into
        // fields first.
        styledAttrs.recycle()
        // add overlay views here
        inflateOverlayViews()
    }

    /**
     * Reads and writes the same backing field as setPlayer. Assigning through this setter skips
     * the listener and video view wiring that setPlayer does.
     */
    protected var mPlayer: P?
        get() = player
        set(player) {
            this.player = player
        }

    /**
     * @see onVideoSizeChanged
     * @see measure
     * @see getMeasuredWidth
     * @see MeasureSpec
     */
    val videoAspectRatio: Float
        get() = if (videoWidth <= 0 || videoHeight <= 0) 0f else videoWidth.toFloat() / videoHeight

    /**
     * inflate the player overlay view
     */
    private fun inflateOverlayViews() {
        // The null check keeps the video overlay from being inflated twice when
        // setOverlayLayoutIds runs this again.
        if (videoOverlayViewLayoutId != -1 && mVideoOverlayView == null) {
            mVideoOverlayView =
                LayoutInflater.from(context).inflate(videoOverlayViewLayoutId, this, false)
            // Inflating with this view as parent but without attaching yields FrameLayout params
            // from the XML. addViewInLayout then adds the child without requesting a layout.
            addViewInLayout(
                mVideoOverlayView, -1, mVideoOverlayView!!.layoutParams
            )
        }
        // There is no null check here, so the caller has to remove and clear the old container
        // overlay first, as setOverlayLayoutIds does.
        if (containerOverlayViewLayoutId != -1) {
            mContainerOverlayView =
                LayoutInflater.from(context).inflate(containerOverlayViewLayoutId, this, false)
            addViewInLayout(
                mContainerOverlayView, -1, mContainerOverlayView!!.layoutParams
            )
            // Subclass hook that runs after the container overlay is attached, so lookups inside
            // it succeed.
            onOverlayViewInflated()
        }
        // The lookup runs after both overlays are added so the id can resolve inside them.
        // Children declared in this view's own XML are not attached yet while init runs.
        if (playerStatusViewId != -1) {
            mPlayerStatusView = findViewById(playerStatusViewId)
            onStatusViewInflated()
        }
    }

    /**
     * Called whenever a status view id is set, even when findViewById found nothing.
     */
    open fun onStatusViewInflated() {

    }

    open fun onOverlayViewInflated() {

    }

    /**
     * Only the container overlay and status view ids can change here; each call removes the
     * current container overlay and runs inflateOverlayViews again; the video overlay is kept.
     */
    fun setOverlayLayoutIds(
        containerOverlayViewLayoutId: Int,
        playerStatusViewId: Int
    ) {
        this.containerOverlayViewLayoutId = containerOverlayViewLayoutId
        this.playerStatusViewId = playerStatusViewId
        mContainerOverlayView?.let { removeView(it) }
        // Cleared so inflateOverlayViews adds a fresh copy. Passing -1 leaves the view without a
        // container overlay.
        mContainerOverlayView = null
        inflateOverlayViews()
    }

    /**
     * While isInLayout is true, the add goes through addViewInLayout, which does not request
     * another layout in the middle of the current pass.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (isInLayout) {
            addViewInLayout(child, index, params)
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * Mirrors addView: a removal during a layout pass avoids requesting another layout.
     */
    override fun removeView(view: View?) {
        if (isInLayout) {
            removeViewInLayout(view)
        } else {
            super.removeView(view)
        }
    }

    override fun onStarted() {
        // Shows Loading on start unless the last play state was 3, so a start event does not cover
        // a video already marked as Playing.
        if (livingStatus != 3) {
            mPlayerStatusView?.viewStatus = ViewStatus.Loading()
        }
    }

    // listen to the player and update the status view
    override fun onError2(error: Player.PlayerError) {
        LogUtil.info("player_log", "onPlayerError: $error")
        // Only network errors change the status view; all other errors are just logged.
        when (error) {
            is Player.PlayerError.NetError -> {
                // retrying replays the current player
                mPlayerStatusView?.viewStatus = ViewStatus.Error(PlayerErrorType.NetworkError {
                    // The player field is read when the retry fires, so it acts on whichever
                    // player is attached then, or does nothing after a release.
                    player?.play()
                })
            }
            else -> {

            }
        }
    }

    /**
     * Creates the video layout once and re-adds it at index 0 whenever it has no parent. Keeping
     * it first puts it under the overlays, which FrameLayout draws later.
     */
    private fun ensureVideoLayout() {
        if (mVideoLayout == null) {
            val layout = HYMVideoLayout(context)
            layout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT)
            mVideoLayout = layout
            // Gravity depends on resizeMode and needs the layout params just assigned.
            updateGravity()
        }
        if (mVideoLayout?.parent == null) addView(mVideoLayout, 0)
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        LogUtil.info("player_log", "onVideoSizeChanged: width: $width == height: $height")
        // Repeated reports of the same size return without starting another layout pass.
        if (videoWidth != width || videoHeight != height) {
            videoWidth = width
            videoHeight = height
            requestLayout()     //request to relayout
        }
    }

    override fun onResolutionChanged(resolution: String) {

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The normal pass measures every child first. The code below may remeasure the video
        // layout and video overlay, replacing that first result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (mVideoLayout != null) {
            // There is nothing to correct until setPlayer has added the video layout as a child.
            if (indexOfChild(mVideoLayout) < 0) {
                return
            }
            //use measuredWidth
            if (videoWidth != 0 && videoHeight != 0) {
                var width = measuredWidth
                var height = measuredHeight
                val viewAspectRatio = width / height.toFloat()
                val videoAspectRatio = videoWidth / videoHeight.toFloat()
                // The relative mismatch is positive when the video is wider than the view.
                // Example: a 1080x1920 view gives 0.5625 and a 1920x1080 video gives 1.7778, so
                // aspectCompare is about 2.16.
                val aspectCompare = videoAspectRatio / viewAspectRatio - 1
                // Within 1%, the children keep the size from super.onMeasure.
                if (Math.abs(aspectCompare) > 0.01f) {
                    when (resizeMode) {
                        // Example: width 1080 with a 16:9 video gives height 607 (1080 / 1.7778,
                        // truncated).
                        0 ->
                            // keep the width, derive the height from the video
                            height = (width / videoAspectRatio).toInt()
                        1 ->
                            // keep the height, derive the width from the video
                            width = (height * videoAspectRatio).toInt()
                        // Modes 2, 3 and 4 size alike and differ only in the gravity from
                        // updateGravity. Each grows the axis that makes the video cover the view.
                        // For a 1080x1920 view and a 16:9 video, width becomes 1920 * 1.7778 =
                        // 3413.
                        2,
                        3,
                        4 ->
                            if (aspectCompare > 0) {
                                // Ensures video fill the widths fill screen without overlap
                                width = (height * videoAspectRatio).toInt()
                            } else {
                                // Ensures video fill the heights fill screen without overlap
                                height = (width / videoAspectRatio).toInt()
                            }
                        // Narrow videos cover the view as in modes 2 to 4. Wider videos keep the
                        // measured width, so 1080 wide at 16:9 gives height 607.
                        6 ->
                            if (videoAspectRatio <= defaultAspectRatio) {
                                if (videoAspectRatio > viewAspectRatio) {
                                    width = (height * videoAspectRatio).toInt()
                                } else {
                                    height = (width / videoAspectRatio).toInt()
                                }
                            } else {
                                height = (width / videoAspectRatio).toInt()
                            }
                        else -> {
                            // keep the measured size
                        }
                    }
                    // Only these two children receive the corrected size; this view's own measured
                    // size and the other children keep super's result.
                    mVideoLayout!!.measure(MeasureSpec.makeMeasureSpec(width,
                        MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height,
                            MeasureSpec.EXACTLY))
                    mVideoOverlayView?.measure(MeasureSpec.makeMeasureSpec(width,
                        MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height,
                            MeasureSpec.EXACTLY))
                }
            }
        }

    }

    /**
     * Does nothing when the value matches the current mode, whereas setResizeModeForce always
     * reapplies gravity and requests a layout.
     */
    fun setResizeMode(@ResizeMode resizeMode: Int) {
        if (resizeMode != this.resizeMode) {
            this.resizeMode = resizeMode
            updateGravity()
            requestLayout()
        }
    }

    fun setResizeModeForce(@ResizeMode resizeMode: Int) {
        this.resizeMode = resizeMode
        updateGravity()
        requestLayout()
    }

    /**
     * Modes 2 and 3 pin the video to the start-top or end-bottom corner, so any overflow from
     * onMeasure extends past the opposite edges; every other mode centers it. Returns early until
     * the video layout exists, and ensureVideoLayout calls this once it does.
     */
    private fun updateGravity() {
        val layout = mVideoLayout ?: return
        val gravity: Int
        gravity = when (resizeMode) {
            2 -> Gravity.START or Gravity.TOP
            3 -> Gravity.END or Gravity.BOTTOM
            else -> Gravity.CENTER
        }
        (layout.layoutParams as LayoutParams).gravity = gravity
        // The video overlay takes the same gravity so it stays aligned with the video.
        val overlay = mVideoOverlayView ?: return
        (overlay.layoutParams as LayoutParams).gravity = gravity
    }

    /**
     * find the first TextureView under the given view.
     */
    private fun findTextureView(rootView: View?): TextureView? {
        // Searches depth-first in child order, and the non-local return ends the search at the
        // first TextureView found.
        return if (rootView == null) {
            null
        } else if (rootView is TextureView) rootView else if (rootView !is ViewGroup) {
            null
        } else {
            run {
                var index = 0
                val count: Int
                count = rootView.childCount
                while (index <= count) {
                    val textureView = findTextureView(rootView.getChildAt(index))
                    if (textureView != null) {
                        return textureView
                    }
                    ++index
                }
            }
            null
        }
    }

    /**
     * Uses the same depth-first search as findTextureView, but for SurfaceView.
     */
    private fun findSurfaceView(rootView: View?): SurfaceView? {
        return if (rootView == null) {
            null
        } else if (rootView is SurfaceView) rootView else if (rootView !is ViewGroup) {
            null
        } else {
            run {
                var index = 0
                val count: Int
                count = rootView.childCount
                while (index <= count) {
                    val sv = findSurfaceView(rootView.getChildAt(index))
                    if (sv != null) {
                        return sv
                    }
                    ++index
                }
            }
            null
        }
    }

    /**
     * Hides or shows only the first SurfaceView and first TextureView under the video layout,
     * leaving the layout and overlays as they are. Does nothing before setPlayer has created the
     * layout.
     */
    fun setVideoViewVisibility(visible: Boolean) {
        mVideoLayout?.let {
            findSurfaceView(it)?.visibility = if (visible) View.VISIBLE else GONE
            findTextureView(it)?.visibility = if (visible) View.VISIBLE else GONE
        }
    }

    /**
     * Hands the bitmap to the status view and asks it to reload its cover.
     */
    open fun setCoverBitmap(bitmap: Bitmap?) {
        mPlayerStatusView?.loadingCoverBitmap = bitmap
        mPlayerStatusView?.loadCover()
    }

    /**
     * show the cover of target url.
     *
     */
    open fun showCover(imageUrl: String?, isUseAi: Boolean) {
        LogUtil.info("player_log", "onPlayerCoverChanged: ${imageUrl ?: "null"}")
        mPlayerStatusView?.loadingCover = imageUrl
        mPlayerStatusView?.loadCover()
    }

    /**
     * Going through setPlayer stops the released player and unregisters this listener. If no
     * player is attached, it returns at the equality check.
     */
    override fun onReleased() {
        setPlayer(null)
    }

    override fun onPlayStateChanged(playbackState: Int) {
        LogUtil.info("player_log", "onPlayStateChanged: state: $playbackState")
        // Stored so onStarted can skip its Loading state once the state is 3.
        livingStatus = playbackState
        // show the view state
        val viewStatus = when (playbackState) {
            1 -> ViewStatus.Loading()
            2 -> ViewStatus.Initial
            3 -> ViewStatus.Playing()
            4 -> ViewStatus.Pause()
            6 -> ViewStatus.Finished()
            else -> ViewStatus.Initial
        }
        mPlayerStatusView?.viewStatus = viewStatus
    }

    override fun onStopped() {
    }

    /**
     * The order matters: the video layout must exist before the new player receives it, and the
     * old player is stopped and unregistered before the field changes.
     */
    open fun setPlayer(player: P?) {
        // nothing to do when it is the same player
        if (this.player == player) return
        val old = this.player
        ensureVideoLayout()
        old?.stop()
        old?.removeListener(this)
        this.player = player
        player?.addListener(this)
        player?.attachVideoView(mVideoLayout)
    }
}
