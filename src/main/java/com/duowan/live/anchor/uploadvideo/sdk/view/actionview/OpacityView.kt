/*
 * Shows an opacity seek bar with a percent label and passes drags to the listener in mWeak as
 * onIntensityChanged, with a value from 0 to 1. The host seeds it through setProgress and setText.
 * Drags report at once but leave opacity untouched, so onBackClick sends the last seeded value
 * back to the listener.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.actionview

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import android.widget.TextView

import com.duowan.live.anchor.videoedit.impl.R

class OpacityView : BaseActionView {
    private val sbOpacityLazy = lazy { findViewById<SeekBar>(R.id.sb_opacity) }
    private val tvOpacityLazy = lazy { findViewById<TextView>(R.id.tv_opacity) }

    private val sbOpacity:SeekBar by sbOpacityLazy
    private val tvOpacity:TextView by tvOpacityLazy

    /**
     * Last value given through setProgress, on a 0..1 scale; it is what a back press restores.
     */
    private var opacity: Float = 0f

    constructor(context: Context) : super(context){
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initView(context)
    }
    override fun getSaveViewId() = R.id.ve_opacity_finish_img
    override fun getBackViewId() = R.id.ve_close_img
    override fun getLayoutId() = R.layout.ve_view_opacity_list

    fun setProgress(pro: Int) {
        // Progress 80 gives opacity 0.8.
        this.opacity = pro / 100f
        sbOpacity.progress = pro
    }

    fun setText(str: String) {
        tvOpacity.text = str
    }

    override fun onBackClick() {
        super.onBackClick()
        mWeak?.get()?.let { (it as OnFilterListener).onIntensityChanged(opacity) }
    }
    protected fun initView(context: Context) {
        sbOpacity?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only user drags are passed on, so the bar being set by setProgress does not
                // report.
                if (fromUser) {
                    tvOpacity?.text = "$progress%"
                    val opacityF = progress / 100f
                    mWeak?.get()?.let { (it as OnFilterListener).onIntensityChanged(opacityF) }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }
}
