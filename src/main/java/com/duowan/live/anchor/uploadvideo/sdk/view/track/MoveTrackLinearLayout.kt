/*
 * A LinearLayout whose touch methods only log each event and hand it on to LinearLayout, so
 * interception and touch handling keep the default behaviour. It also holds a row index, the
 * selected TrackData and the event source view as public state for callers.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.track

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.duowan.auk.util.L
import com.dallevex.nimo.utils.DensityUtil

class MoveTrackLinearLayout : LinearLayout {
    /**
     * Row size of 32dp in pixels; slidingThreshold is half of it plus 4dp.
     */
    private val itemSizePx = DensityUtil.dip2px(context, 32f)
    /**
     * -1 until a caller sets it.
     */
    var currentRowIndex = -1

    /**
     * 当前选择的TrackData
     */
    var selectTrackData: TrackData? = null

    /**
     * 当前事件的来源View
     */
    var eventSourceView: View? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private val rowCount: Int
        private get() = childCount

    private val slidingThreshold: Int
        private get() = itemSizePx / 2 + DensityUtil.dip2px(context, 4f)

    private fun initView(context: Context) {
        // Returning false leaves the long click unconsumed, so the listener only logs it.
        setOnLongClickListener {
            L.info("hwl", "onLongClick.......")
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        Log.e("hwl", "onInterceptTouchEvent")
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 获取触摸点X坐标
        var X = event!!.x
        // 获取触摸点Y坐标
        var Y = event.y
        // Each action is only logged; the result is always LinearLayout's own.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                Log.e("hwl", "onTouchEvent ACTION_DOWN")
            }
            MotionEvent.ACTION_MOVE -> {
                Log.e("hwl", "onTouchEvent ACTION_MOVE")
            }
            MotionEvent.ACTION_UP ->
                Log.e("hwl", "onTouchEvent ACTION_UP")
            MotionEvent.ACTION_CANCEL -> Log.e("hwl", "onTouchEvent ACTION_CANCEL")
            else -> {
            }
        }
        return super.onTouchEvent(event)
    }

    companion object
}
