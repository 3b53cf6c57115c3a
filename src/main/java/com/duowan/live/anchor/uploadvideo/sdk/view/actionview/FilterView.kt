/*
 * Shows a horizontal list of filter configs with an intensity seek bar and reports choices to the
 * listener held in mWeak. setData must come first, since setCurrentData, setDefaultData and
 * onBackClick look up an index in filterList. A tap or a seek drag changes only the selection and
 * currentIntensity, and reports at once. onSaveClick writes currentIntensity into the selected
 * list entry and keeps a clone as oldFilterConfig; onBackClick restores the selection and
 * intensity from that clone. The bar shows percent: intensity 0.75 maps to progress 75 and the
 * text "75%".
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.actionview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.adapter.FilterAdapter
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipStickerInfo
import com.duowan.live.anchor.uploadvideo.sdk.data.FilterConfig
import com.duowan.live.anchor.uploadvideo.sdk.utils.AssetFxUtil
import com.duowan.live.anchor.uploadvideo.widget.SpaceItemDecoration
import com.duowan.live.anchor.videoedit.impl.R
import com.dallevex.live.utils.collections.ListEx

class FilterView : BaseActionView {
    val TAG: String = "FilterView"

    /**
     * Views are looked up on first access; initView reads them after the superclass constructor
     * has run.
     */
    private val rvListLazy = lazy { findViewById<RecyclerView>(R.id.ve_view_rv) }
    private val seekLyLazy = lazy { findViewById<LinearLayout>(R.id.ve_seek_ly) }
    private val progressTvLazy = lazy { findViewById<TextView>(R.id.ve_progress_tv) }
    private val seekBarLazy = lazy { findViewById<SeekBar>(R.id.ve_intensitySeekBar) }

    private val rvList: RecyclerView by rvListLazy
    private val seekLy: LinearLayout by seekLyLazy
    private val progressTv: TextView by progressTvLazy
    private val seekBar: SeekBar by seekBarLazy
    private val filterAdapter: FilterAdapter = FilterAdapter()

    /**
     * Starts empty, so any index lookup before setData searches no entries.
     */
    private var filterList: List<FilterConfig> = ArrayList()

    /**
     * Working intensity on a 0..1 scale, changed by drags and clicks; it is written into a list
     * entry only by onSaveClick or onBackClick.
     */
    private var currentIntensity: Float = 1.0f

    /**
     * Last accepted filter, kept as a clone; onBackClick restores the panel from it.
     */
    private var oldFilterConfig: FilterConfig? = null

    /**
     * The selection lives in the adapter, so this reads whatever setCurrentSelect last wrote.
     */
    private val currentSelect: Int
        get() = filterAdapter.selectedIndex

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    override fun getSaveViewId(): Int {
        return R.id.ve_filter_finish_img
    }

    override fun getBackViewId(): Int {
        return R.id.ve_close_img
    }

    override fun getLayoutId(): Int {
        return R.layout.ve_view_filter_list
    }

    protected fun initView(context: Context) {
        rvList.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        rvList.addItemDecoration(SpaceItemDecoration(15, 20))
        // Taps outside the list or on the item already selected are ignored, so the listener only
        // hears real changes.
        filterAdapter.setOnItemClickListener { view, position ->
            if (position >= 0 && position < filterList.size && currentSelect != position) {
                setCurrentSelect(position)

                val filterConfig: FilterConfig = filterList[position]
                if (filterConfig.isIntensityDisable) { //强度
                    setSeekVisibility(View.GONE)// 隐藏强度条
                } else {
                    setSeekVisibility(View.VISIBLE)
                    //恢复编辑时候的值
                    currentIntensity = filterConfig.filterIntensity
                    // For example, an entry intensity of 0.6 puts the bar at 60.
                    setSeekBarProgress((currentIntensity * 100).toInt())
                }

                // A clone is sent, so the listener does not get the entry object from filterList.
                mWeak?.get()?.let { (it as OnFilterListener).onFilterReplaced(filterConfig.clone()) }
            }
        }

        rvList?.adapter = filterAdapter

        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Updates made by setSeekBarProgress arrive with fromUser false and are skipped,
                // so they are not echoed to the listener.
                if (fromUser) {
                    progressTv?.text = "$progress%"
                    // Progress 40 becomes intensity 0.4; the list entry keeps its old value until
                    // save or back.
                    currentIntensity = progress.toFloat() / 100
                    mWeak?.get()?.let { (it as OnFilterListener).onAlphaChanged(currentIntensity) }

                    L.debug(
                        TAG,
                        "onProgressChanged mCurrentIntensity $currentIntensity mOldFilterConfig ${oldFilterConfig?.filterIntensity}"
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    fun setCurrentData(mFilterConfig: FilterConfig) {
        val index = AssetFxUtil.indexOfFilter(
            filterList,
            mFilterConfig
        )
        oldFilterConfig = mFilterConfig.clone()
        val alpha = mFilterConfig.filterIntensity
        currentIntensity = alpha

        // The bar is hidden for the first list entry as well as for configs with intensity
        // disabled.
        setSeekVisibility(if (index == 0 || mFilterConfig.isIntensityDisable) View.GONE else View.VISIBLE)
        setCurrentSelect(index)
        setSeekBarProgress((alpha * 100).toInt())
    }

    fun setData(list: List<FilterConfig>) {
        this@FilterView.filterList = list
        filterAdapter.setDatas(list)
    }

    /**
     * 设置默认值
     *
     * @param clipInfo
     */
    fun setDefaultData(clipInfo: ClipStickerInfo) {
        val selectFilterConfig = clipInfo.filterConfig
        val index = AssetFxUtil.indexOfFilter(
            filterList,
            selectFilterConfig
        )

        // Like setCurrentData, this also resets currentIntensity, so a later save or back keeps
        // this value.
        currentIntensity = selectFilterConfig.filterIntensity

        oldFilterConfig = clipInfo.filterConfig.clone()

        setSeekVisibility(if (index == 0 || selectFilterConfig.isIntensityDisable) View.GONE else View.VISIBLE)
        setCurrentSelect(index)
        setSeekBarProgress((currentIntensity * 100).toInt())
    }

    //上一步，恢复状态
    override fun onBackClick() {
        super.onBackClick()
        // With no stored config the selection stays as it is, and the step below still pushes
        // currentIntensity into the selected entry.
        oldFilterConfig?.let {
            val index = AssetFxUtil.indexOfFilter(
                filterList,
                it
            )

            setSeekVisibility(if (index == 0 || it.isIntensityDisable) View.GONE else View.VISIBLE)
            setCurrentSelect(index)
            currentIntensity = it.filterIntensity
            setSeekBarProgress((currentIntensity * 100).toInt())

            L.info(
                TAG,
                "onBackClick name=${it.name}  filterIntensity=${it.filterIntensity} mCurrentIntensity $currentIntensity"
            )
        }

        // ListEx.get returns the null fallback for an index outside filterList, so nothing is
        // reported then; otherwise the restored intensity is written into the list entry itself
        // before it is reported.
        ListEx.get(filterList, currentSelect, null)?.apply {
            filterIntensity = currentIntensity
            mWeak?.get()?.let { (it as OnFilterListener).onFilterSelected(this) }
        }
    }

    override fun onSaveClick() {
        super.onSaveClick()
        // Writing into the list entry lets a later tap on this item restore the saved intensity
        // from filterConfig.filterIntensity.
        val selectedConfig = ListEx.get(filterList, currentSelect, null)
        selectedConfig?.apply {
            filterIntensity = currentIntensity
        }
        // The clone becomes the new restore point for onBackClick; with no valid selection it
        // becomes null, and back then skips the restore.
        oldFilterConfig = selectedConfig?.clone()
        L.info(TAG, "onSaveClick name= ${oldFilterConfig?.name}  filterIntensity= ${oldFilterConfig?.filterIntensity}")
        mWeak?.get()?.let { (it as OnFilterListener).onCancel() }
    }


    /**
     * Also scrolls the list so the chosen item is in view.
     */
    fun setCurrentSelect(position: Int) {
        filterAdapter.selectedIndex = position
        rvList?.scrollToPosition(position)
    }
    fun setSeekVisibility(visible: Int) {
        seekLy?.visibility = visible
    }
    fun setSeekBarProgress(progress: Int) {  progressTv?.text = "$progress%"
        seekBar?.progress = progress }
}
