/*
 * Shows a full-size cover image with optional overlay views for each player state, and shows or
 * hides them as the player's status changes. Assigning a new viewStatus runs updateStatus. It
 * inflates the overlay for that state on first use, cancels any pending delayed loading display,
 * then sets the visibility of the cover and every overlay. The cover comes from loadingCoverBitmap
 * if set, otherwise from the loadingCover URL through ImageLoadManager, either loaded as-is or
 * rewritten by ShowCoverConfig with a blur value. The flags skipErrorUi, useSourceImageNotBlur and
 * useAi only affect status changes or loadCover calls made after they are set.
 */
package com.dallevex.nimo.player.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.config.imageurlreplace.ShowCoverConfig
import com.dallevex.nimo.component.commons.vodplayer.R
import com.dallevex.nimo.utils.LogUtil
import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager

class PlayerStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defaultStyle: Int = 0
) : FrameLayout(context, attrs, defaultStyle) {

    /**
     * Cover image view, added in init before any overlay, so every overlay added later is drawn
     * above it.
     */
    private var imageView: ImageView? = null
    /**
     * Layout resource ids read from XML attributes; -1 means that state has no overlay, and its
     * view field stays null.
     */
    private val loadingLayoutRes: Int
    private val playingLayoutRes: Int
    private val finishedLayoutRes: Int
    private val errorLayoutRes: Int
    private var loadingView: View? = null
    private var playingView: View? = null
    private var finishedView: View? = null
    private var errorView: View? = null
    /**
     * Fixed in init; when true, loadCover picks CENTER_CROP or FIT_CENTER from the cover's
     * height-to-width ratio.
     */
    private var coverInCenter = false
    /**
     * When true, entering Loading waits 3000 ms before showing the loading overlay.
     */
    private var delayShowLoading = false
    private var imageRequestUrlReplace: ImageRequestUrlReplaceImpl? = null
    /**
     * Passed to setAlphaFlag only on the source-image path of loadCover.
     */
    private var useAi = true

    /**
     * A single instance is kept so that removeCallbacks can cancel exactly the Runnable that
     * postDelayed queued.
     */
    private var showLoadingRunnable: Runnable

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.PlayerStatusView)
        loadingLayoutRes = a.getResourceId(R.styleable.PlayerStatusView_loading_layout, -1)
        playingLayoutRes = a.getResourceId(R.styleable.PlayerStatusView_playing_layout, -1)
        finishedLayoutRes = a.getResourceId(R.styleable.PlayerStatusView_finished_layout, -1)
        errorLayoutRes = a.getResourceId(R.styleable.PlayerStatusView_error_layout, -1)
        coverInCenter = a.getBoolean(R.styleable.PlayerStatusView_cover_in_center, false)
        delayShowLoading = a.getBoolean(R.styleable.PlayerStatusView_delay_show_loading, false)
        // The TypedArray must be recycled once all attributes are read.
        a.recycle()
        imageView = ImageView(getContext())
        imageView!!.scaleType = ScaleType.CENTER_CROP
        addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        imageRequestUrlReplace = ImageRequestUrlReplaceImpl()
        // Starts as true; loadCover replaces it with useAi only when useSourceImageNotBlur is set.
        imageRequestUrlReplace!!.setAlphaFlag(true)
        showLoadingRunnable = Runnable { showLoading() }
    }

    /**
     * Setting these does not reload the image; call loadCover or change to a status that loads the
     * cover.
     */
    var loadingCover: String? = null
    var loadingCoverBitmap: Bitmap? = null

    private var useSourceImageNotBlur = false

    private var skipErrorUi = false

    /**
     * Equal values are ignored, so setting Loading again neither restarts nor cancels a pending
     * delay.
     */
    var viewStatus: ViewStatus = ViewStatus.Initial
        set(value) {
            if (field != value) {
                field = value
                updateStatus(value)
            }
        }

    /**
     * Each overlay is inflated at most once and then reused. Initial and Loading share
     * loadingView. Pause inflates nothing and only reuses playingView if it already exists.
     */
    private fun inflateStatusView(status: ViewStatus) {
        if (status is ViewStatus.Loading) {
            if (loadingView == null && loadingLayoutRes != -1) {
                loadingView = LayoutInflater.from(context).inflate(loadingLayoutRes, this, false)
                addView(loadingView)
            }
        } else if (status is ViewStatus.Initial) {
            if (loadingView == null && loadingLayoutRes != -1) {
                loadingView = LayoutInflater.from(context).inflate(loadingLayoutRes, this, false)
                addView(loadingView)
            }
        } else if (status is ViewStatus.Playing) {
            if (playingView == null && playingLayoutRes != -1) {
                playingView = LayoutInflater.from(context).inflate(playingLayoutRes, this, false)
                addView(playingView)
            }
        } else if (status is ViewStatus.Finished) {
            if (finishedView == null && finishedLayoutRes != -1) {
                finishedView = LayoutInflater.from(context).inflate(finishedLayoutRes, this, false)
                addView(finishedView)
            }
        } else if (status is ViewStatus.Error) {
            if (errorView == null && errorLayoutRes != -1) {
                errorView = LayoutInflater.from(context).inflate(errorLayoutRes, this, false)
                addView(errorView)
            }
        }
    }

    /**
     * Reached directly from updateStatus, or from showLoadingRunnable 3000 ms after Loading when
     * delayShowLoading is set.
     */
    private fun showLoading() {
        imageView!!.visibility = View.VISIBLE
        loadingView?.visibility = View.VISIBLE
        playingView?.visibility = View.GONE
        finishedView?.visibility = View.GONE
        errorView?.visibility = View.GONE
        loadCover()
    }

    private fun updateStatus(status: ViewStatus) {
        // status message is built but not logged
        "update player status: ${status.javaClass}${hashCode()}delay: $delayShowLoading"
        inflateStatusView(status)
        // Any status other than Loading cancels a pending delayed show, so the loading overlay
        // cannot appear over a later state.
        if (status !is ViewStatus.Loading) {
            removeCallbacks(showLoadingRunnable)
        }
        if (status is ViewStatus.Initial) {
            imageView!!.visibility = View.VISIBLE
            // INVISIBLE rather than GONE: the loading overlay is hidden but keeps its layout
            // space.
            loadingView?.visibility = View.INVISIBLE
            playingView?.visibility = View.GONE
            finishedView?.visibility = View.GONE
            errorView?.visibility = View.GONE
            loadCover()
        } else if (status is ViewStatus.Loading) {
            if (delayShowLoading) {
                // Clearing before posting leaves at most one pending show; until it runs, cover
                // and overlay visibility stay as the previous status left them.
                removeCallbacks(showLoadingRunnable)
                postDelayed(
                    showLoadingRunnable,
                    3000
                )
            } else {
                removeCallbacks(showLoadingRunnable)
                showLoading()
            }
        } else if (status is ViewStatus.Playing) {
            imageView!!.visibility = View.GONE
            loadingView?.visibility = View.GONE
            playingView?.visibility = View.VISIBLE
            finishedView?.visibility = View.GONE
            errorView?.visibility = View.GONE
        } else if (status is ViewStatus.Pause) {
            // Pause gives the same visibility as Playing.
            imageView!!.visibility = View.GONE
            loadingView?.visibility = View.GONE
            playingView?.visibility = View.VISIBLE
            finishedView?.visibility = View.GONE
            errorView?.visibility = View.GONE
        } else if (status is ViewStatus.Finished) {
            imageView!!.visibility = View.GONE
            loadingView?.visibility = View.GONE
            playingView?.visibility = View.GONE
            finishedView?.visibility = View.VISIBLE
            errorView?.visibility = View.GONE
        } else if (status is ViewStatus.Error) {
            LogUtil.info(
                "PlayerStatusView",
                "PlayerStatusView : updateStatus isSkipErrorUi: $skipErrorUi, errorType: ${status.errorType}, errorMsg: ${status.errorMsg}"
            )
            // When errors are skipped, the view shows the loading state, with the cover, instead
            // of the error overlay.
            if (skipErrorUi) {
                imageView!!.visibility = View.VISIBLE
                loadingView?.visibility = View.VISIBLE
                playingView?.visibility = View.GONE
                finishedView?.visibility = View.GONE
                errorView?.visibility = View.GONE
                loadCover()
            } else {
                imageView!!.visibility = View.GONE
                loadingView?.visibility = View.GONE
                playingView?.visibility = View.GONE
                finishedView?.visibility = View.GONE
                errorView?.visibility = View.VISIBLE
                (errorView as? PlayerErrorView)?.showError(status.errorType, status.errorMsg)
            }
        }
    }

    /**
     * Later status changes set the cover's visibility again, overriding this call.
     */
    fun setImageVisible(visible: Boolean) {
        imageView?.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setSkipErrorUi(skipErrorUi: Boolean) {
        this.skipErrorUi = skipErrorUi
    }

    fun setUseSourceImageNotBlur(useSourceImageNotBlur: Boolean) {
        this.useSourceImageNotBlur = useSourceImageNotBlur
    }

    fun setIsUseAi(isUseAi: Boolean) {
        useAi = isUseAi
    }

    /**
     * Worked ratio for coverInCenter: a 1080x1920 bitmap gives 1920/1080 ≈ 1.78 > 1.33, so
     * CENTER_CROP; 1920x1080 gives 0.56, so FIT_CENTER. Zero width falls back to FIT_CENTER
     * without dividing. With coverInCenter false, the scale type stays CENTER_CROP from init.
     */
    fun loadCover() {
        if (loadingCoverBitmap != null) {
            if (coverInCenter) {
                if (loadingCoverBitmap!!.width > 0) {
                    if (((loadingCoverBitmap!!.height).toFloat() / loadingCoverBitmap!!.width.toFloat()) > 4f / 3f) {
                        imageView!!.scaleType = ScaleType.CENTER_CROP
                    } else {
                        imageView!!.scaleType = ScaleType.FIT_CENTER
                    }
                } else {
                    imageView!!.scaleType = ScaleType.FIT_CENTER
                }
            }
            imageView!!.setImageBitmap(loadingCoverBitmap)
        } else if (!TextUtils.isEmpty(loadingCover)) {
            // The blurred ShowCoverConfig branch is reached only when useSourceImageNotBlur is
            // false, so blurInt is 10 there.
            val blurInt = if (useSourceImageNotBlur){
                0
            }else{
                10;
            }
            if (useSourceImageNotBlur){
                // The flag is set on the shared replacer instance and stays in effect for later
                // loads.
                imageRequestUrlReplace?.setAlphaFlag(useAi)
            }
            if (useSourceImageNotBlur && coverInCenter) {
                ImageLoadManager.getInstance().with(context)
                    .imageRequestUrlReplace(imageRequestUrlReplace)
                    .url(loadingCover)
                    .asBitmap(object : RequestConfig.BitmapListener<Bitmap> {
                        // Runs once the bitmap has loaded. A null or recycled bitmap, or zero
                        // width, leaves the scale type unchanged, but setImageBitmap still runs
                        // with the result.
                        override fun onSuccess(resource: Bitmap?) {
                            if (resource != null && !resource.isRecycled) {
                                if (resource.width > 0) {
                                    if (((resource.height).toFloat() / resource.width.toFloat()) > 4f / 3f) {
                                        imageView!!.scaleType = ScaleType.CENTER_CROP
                                    } else {
                                        imageView!!.scaleType = ScaleType.FIT_CENTER
                                    }
                                }
                            }
                            imageView!!.setImageBitmap(resource)
                        }

                        // On failure the image view keeps whatever it showed before.
                        override fun onFail(errMsg: String?, errDrawable: Drawable?) {
                        }

                    })
            } else {
                if (useSourceImageNotBlur){
                    ImageLoadManager.getInstance().with(context)
                        .imageRequestUrlReplace(imageRequestUrlReplace).url(loadingCover)
                        .into(imageView)
                }else{
                    ImageLoadManager.getInstance().with(context)
                        .url(ShowCoverConfig().replaceCover(loadingCover, blurInt))
                        .into(imageView)
                }
            }
        } else {
            // With no bitmap and an empty or null URL, the cover is cleared.
            imageView!!.setImageBitmap(null)
        }
    }

    /**
     * Clears both sources, so the loadCover call ends in the branch that sets a null bitmap.
     */
    fun clearLoadingCover() {
        loadingCover = null
        loadingCoverBitmap = null
        loadCover()
    }


}
