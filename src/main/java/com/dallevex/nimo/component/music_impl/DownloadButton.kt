/*
 * Shows a music item's download state as a button with four states: 0 not downloaded, 1
 * downloading, 2 downloaded, 3 downloaded and playing. The state decides which of the inflated
 * child views are visible and which background or icon they use. Setting the state notifies the
 * listener and then redraws the children. Setting the progress only redraws the layered
 * downloading background, and it is accepted only while the state is 1, so callers must switch to
 * state 1 before reporting progress.
 */
package com.dallevex.nimo.component.music_impl

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.utils.LogUtil

class DownloadButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val playButton: TextView
    private val playText: TextView
    private val downloadIcon: ImageView
    private val playIcon: NiMoAnimationView

    private var downloadingDrawable: LayerDrawable? = null

    var stateChangeListener: StateChangeListener? = null

    @DownloadState
    var state: Int = 0
        set(value) {
            // The listener runs before the field is assigned, so while it runs the state property
            // still reads the old value. Assigning the same value again does nothing.
            val originalState = field
            if (originalState != value) {
                stateChangeListener?.onStateChanged(value, originalState)
                field = value
                updateViewsForState()
            }
        }

    var progress: Int = 0
        set(value) {
            // An out-of-range value is logged and dropped, and the previous progress stays in
            // place.
            if (value !in 0..100) {
                LogUtil.error("", "the progress value exceed [0..100]")
            } else {
                // Only state 1 shows the layered progress background, so an update in any other
                // state is logged and ignored.
                if (state != 1) {
                    LogUtil.error("", "update progress under wrong state")
                    return
                }
                field = value

                updateDownloadingDrawable()
            }
        }

    init {
        inflate(context, R.layout.download_button_layout, this)

        playButton = findViewById(R.id.play_btn)
        playText = findViewById(R.id.play_text)
        downloadIcon = findViewById(R.id.download_icon)
        playIcon = findViewById(R.id.play_icon)

        updateViewsForState()
    }

    private fun updateDownloadingDrawable() {
        downloadingDrawable?.also {
            it.findDrawableByLayerId(R.id.background).alpha = 127 //50% opacity
            val progressDrawable = it.findDrawableByLayerId(R.id.progress) as ClipDrawable
            // A ClipDrawable level runs from 0 to 10000, so progress 0..100 is multiplied by 100;
            // for example, progress 40 gives level 4000 and shows 40% of the progress layer.
            progressDrawable.level = progress * 100
        }
    }

    private fun updateViewsForState() {
        when (state) {
            // not downloaded
            0 -> {
                playButton.visibility = View.VISIBLE
                playButton.setBackgroundResource(R.drawable.bg_undownload_btn)
                playText.visibility = View.GONE
                downloadIcon.visibility = View.VISIBLE
                downloadIcon.setImageResource(R.drawable.ic_download_black)
                playIcon.visibility = View.GONE
            }

            // downloading
            1 -> {
                playButton.visibility = View.VISIBLE
                // A new drawable is loaded each time state 1 is entered, and the current progress
                // is applied to it again at the end of this branch.
                downloadingDrawable =
                        context.getDrawable(R.drawable.bg_downloading_btn) as LayerDrawable
                playButton.background = downloadingDrawable
                playText.visibility = View.GONE
                downloadIcon.visibility = View.VISIBLE
                downloadIcon.setImageResource(R.drawable.ic_download_white)
                playIcon.visibility = View.GONE
                updateDownloadingDrawable()
            }

            // downloaded
            2 -> {
                playButton.visibility = View.VISIBLE
                playButton.setBackgroundResource(R.drawable.bg_play_btn)
                playText.visibility = View.VISIBLE
                downloadIcon.visibility = View.GONE
                playIcon.visibility = View.GONE
            }

            // downloaded and playing
            3 -> {
                // INVISIBLE rather than GONE keeps the button's space in the layout while the
                // animation view is shown.
                playButton.visibility = View.INVISIBLE
                playText.visibility = View.GONE
                downloadIcon.visibility = View.GONE
                playIcon.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Runs the block only when the current state equals the given one; otherwise it returns
     * without calling it.
     */
    fun runIfState(@DownloadState state: Int, invokeUnder: () -> Unit) {
        if (this.state != state)
            return
        invokeUnder.invoke()
    }
}
