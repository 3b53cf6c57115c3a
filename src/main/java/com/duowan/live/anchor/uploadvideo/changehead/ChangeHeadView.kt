/*
 * Slides a horizontal list of head options in and out. The list is driven by a
 * ChangeHeadListAdapter whose items and callback are supplied from outside, and a tap on the
 * view's own area slides it out.
 */
package com.duowan.live.anchor.uploadvideo.changehead

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.live.anchor.uploadvideo.VideoConstant
import com.duowan.live.anchor.uploadvideo.changehead.adapter.ChangeHeadAdapter
import com.duowan.live.anchor.uploadvideo.changehead.adapter.ChangeHeadListAdapter
import com.duowan.live.anchor.uploadvideo.changehead.info.VideoMsgInfo
import com.duowan.live.anchor.uploadvideo.util.ViewComnUtil
import com.duowan.live.anchor.videoedit.impl.R

class ChangeHeadView: FrameLayout {
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor (context: Context, attrs: AttributeSet?): super(context, attrs) {
        initView(context)
    }

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initView(context)
    }


    private var recyclerView: RecyclerView? = null
    private val listAdapter = ChangeHeadListAdapter()
    private var changeHeadAdapterCallback: ChangeHeadAdapter.IChangeHeadAdapterCallback? = null

    /** 初始化视图*/
    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.ve_view_change_head, this)
        recyclerView = findViewById(R.id.rv_list)
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView?.adapter = listAdapter
        // At construction changeHeadAdapterCallback is still null, so the adapter only gets a real
        // callback through setChangeHeadAdapterCallback.
        listAdapter.setCallback(changeHeadAdapterCallback)
        // Taps that no child consumes fall through to this view and hide it.
        this.setOnClickListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                this@ChangeHeadView.hide()
            }

        })
    }

    fun hide() {
        ViewComnUtil.slideOut(this)
    }

    fun show() {
        // Turns off the upload feature flag before sliding in; hide leaves the flag unchanged.
        VideoConstant.enableUploadFeature = false
        ViewComnUtil.slideIn(this)
    }

    fun setChangeHeadAdapterCallback(listener: ChangeHeadAdapter.IChangeHeadAdapterCallback) {
        this.changeHeadAdapterCallback = listener
        listAdapter.setCallback(listener)
    }

    /**
     * Passes the list straight to the adapter as its data.
     */
    fun setData(list: ArrayList<VideoMsgInfo>) {
        listAdapter.setDatas(list)
    }
}
