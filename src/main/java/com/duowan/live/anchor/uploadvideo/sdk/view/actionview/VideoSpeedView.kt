/*
 * Lists the speed options from VideoSpeedAdapter.speedItems in a horizontal list and reports taps
 * to the listener in mWeak through onSpeedChanged. Two fields are kept: selectedSpeedData follows
 * the latest tap, while currentSpeedData holds the value set by setCurrSpeedData. A back press
 * reports currentSpeedData, so speeds tapped since the last setCurrSpeedData call are undone at
 * the listener. Both fields start at Speed_1.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.actionview

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.duowan.live.anchor.uploadvideo.adapter.VideoSpeedAdapter
import com.duowan.live.anchor.videoedit.impl.R

class VideoSpeedView : BaseActionView {
    private val rvVideoSpeedLazy = lazy { findViewById<RecyclerView>(R.id.rv_video_speed) }

    private val rvVideoSpeed: RecyclerView by rvVideoSpeedLazy

    private val speedAdapter = VideoSpeedAdapter()

    /**
     * Latest tapped speed; it also sets the adapter's first selection in initView.
     */
    private var selectedSpeedData: VideoSpeedAdapter.SpeedData =
        VideoSpeedAdapter.SpeedData.Speed_1

    /**
     * Restore point for onBackClick; only setCurrSpeedData changes it.
     */
    private var currentSpeedData = VideoSpeedAdapter.SpeedData.Speed_1

    constructor(context: Context) : super(context){
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initView(context)
    }

    override fun getSaveViewId(): Int {
        return R.id.ve_video_speed_finish_img
    }

    override fun getBackViewId(): Int {
        return R.id.ve_close_img
    }

    override fun getLayoutId(): Int {
        return R.layout.ve_view_video_speed_list
    }

    override fun onBackClick() {
        super.onBackClick()
        mWeak?.get()?.let { (it as OnFilterListener).onSpeedChanged(currentSpeedData.speed) }
    }

    protected fun initView(context: Context) {
        speedAdapter.setDatas(VideoSpeedAdapter.speedItems)
        speedAdapter.setSelectedSpeed(selectedSpeedData)
        rvVideoSpeed.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        rvVideoSpeed.adapter = speedAdapter

        speedAdapter.setOnItemClickListener { view, position ->
            val speedData = speedAdapter.getSpeedData(position)
            // A position with no speed data is ignored, which leaves both the selection and the
            // listener unchanged.
            if (speedData != null) {
                speedAdapter.setSelectedSpeed(speedData)
                selectedSpeedData = speedData
                mWeak?.get()?.let { (it as OnFilterListener).onSpeedChanged(speedData.speed) }
            }
        }
    }

    fun setCurrSpeedData(speedData: VideoSpeedAdapter.SpeedData ) {
        this.currentSpeedData = speedData
        // This moves the adapter's highlight too, but selectedSpeedData keeps the last tapped
        // value.
        speedAdapter.setSelectedSpeed(speedData)
    }
}
