/*
 * Shows a seek bar with a percentage label and turns its position into a fraction, progress / 100,
 * which it keeps in volume. A user drag updates the label, stores the fraction and reports it at
 * once through mWeak's onBrightnessChanged. Saving reports the stored fraction again. setProgress
 * and setText change the bar and the label separately and report nothing.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.actionview

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import android.widget.TextView

import com.duowan.live.anchor.videoedit.impl.R

class VolumeView : BaseActionView {

    private val mSbVolume by lazy { findViewById<SeekBar>(R.id.sb_volume) }

    private val mTvVolume by lazy { findViewById<TextView>(R.id.tv_volume) }

    /**
     * Holds the value from the last setProgress call or seek bar drag as progress / 100, for
     * example 40 becomes 0.4.
     */
    private var volume: Float = 0f

    override fun getLayoutId(): Int {
        return R.layout.ve_view_volume
    }

    override fun getSaveViewId(): Int {
        return R.id.ve_volume_finish_img
    }

    override fun onSaveClick() {
        super.onSaveClick()
        // Saving reports the value stored by setProgress or by the last dragged position.
        mWeak?.get()?.onBrightnessChanged(volume)
    }

    override fun getBackViewId(): Int {
        return R.id.ve_close_img
    }

    constructor(context: Context) : super(context) {
        initListeners(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initListeners(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {

        initListeners(context)
    }

    protected fun initListeners(context: Context) {
        mSbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Changes made by setProgress arrive with fromUser false, so they neither rewrite
                // the label nor report; the label then keeps whatever setText last gave it.
                if (fromUser) {
                    mTvVolume.text = "$progress%"

                    val currentVolume: Float = progress / 100f
                    volume = currentVolume

                    mWeak?.get()?.onBrightnessChanged(currentVolume)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}

        })
    }

    /**
     * Stores the fraction first so that a save right after this call reports it even though no
     * drag happened, e.g. 75 gives 0.75.
     */
    fun setProgress(progress: Int) {
        volume = progress / 100f

        mSbVolume.progress = progress
    }

    fun setText(text: String) {
        mTvVolume.text = text
    }
}
