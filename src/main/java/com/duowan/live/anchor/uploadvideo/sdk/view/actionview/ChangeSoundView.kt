/*
 * Shows a horizontal list of sound-change effects; tapping an item marks it selected and reports
 * it through onEffectChanged for preview. setCurrentSelectChanges records the applied change,
 * which back restores. Save just closes the panel and leaves the last tapped effect in place.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.actionview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.live.anchor.uploadvideo.adapter.ChangeSoundAdapter
import com.duowan.live.anchor.uploadvideo.base.SimpleRecyclerAdapter
import com.duowan.live.anchor.uploadvideo.sdk.data.ChangeSoundCons
import com.duowan.live.anchor.videoedit.impl.R
import com.dallevex.svkit.basic.entity.Changes

class ChangeSoundView : BaseActionView {

    private val mRvChangeSound by lazy { findViewById<RecyclerView>(R.id.rv_change_sound) }

    /**
     * currentChanges is set only by setCurrentSelectChanges, never by item taps, so it keeps the
     * change that back restores.
     */
    private var defaultChanges: Changes? = null
    private var currentChanges: Changes? = null
    private var changeSoundAdapter: ChangeSoundAdapter? = null

    constructor(context: Context) : super(context) {
        initAdapter(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAdapter(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
        defStyleAttr) {
        initAdapter(context)
    }

    // Closing without saving restores the previously selected change
    override fun onBackClick() {
        super.onBackClick()
        mWeak?.get()?.onEffectChanged(currentChanges)
    }

    protected fun initAdapter(context: Context) {
        changeSoundAdapter = ChangeSoundAdapter().apply {
            datas = ChangeSoundCons.getAllSoundBeans()
            // Runs from the constructor while defaultChanges is still null, so the initial
            // selection is Changes.None until setCurrentSelectChanges is called.
            selectedChange = defaultChanges ?: Changes.None
        }
        mRvChangeSound.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mRvChangeSound.adapter = changeSoundAdapter
        changeSoundAdapter?.setOnItemClickListener { view, position ->
            val changeBean = changeSoundAdapter!!.getChangeBean(position)
            changeSoundAdapter?.selectedChange = changeBean.changes
            mWeak?.get()?.onEffectChanged(changeBean.changes)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ve_view_change_sound
    }

    override fun getBackViewId(): Int {
        return R.id.ve_close_img
    }

    override fun getSaveViewId(): Int {
        return R.id.ve_change_sound_finish_img
    }

    fun setCurrentSelectChanges(changes: Changes) {
        currentChanges = changes
        defaultChanges = changes
        changeSoundAdapter?.selectedChange = changes
    }
}
