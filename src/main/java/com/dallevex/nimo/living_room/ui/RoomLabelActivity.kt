/*
 * Lets the user pick a two-level label for an anchor's room and returns the choice to the caller.
 * The anchor id comes from the launch bundle. The view model's label response fills a three-column
 * level-1 grid and a two-column level-2 grid, and picking a level-1 label rebuilds the level-2
 * grid from that same response. The confirm button is enabled only while both grids have a
 * selection. Pressing it saves through the view model and tracks the click; on success it finishes
 * with RESULT_OK and the four label extras whose keys are declared below.
 */
package com.dallevex.nimo.living_room.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.BaseBindingActivityKt
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.databinding.ActivityRoomLabelBinding
import com.dallevex.nimo.living_room.ui.adapter.LabelInfo
import com.dallevex.nimo.living_room.ui.adapter.RoomLabelAdapter
import com.dallevex.nimo.living_room.ui.adapter.getLabelLevel1List
import com.dallevex.nimo.living_room.ui.adapter.getLabelLevel2List
import com.dallevex.nimo.living_room.ui.adapter.toLabelInfo
import com.dallevex.nimo.living_room.ui.viewmodel.RoomLabelViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import io.reactivex.disposables.Disposable

/**
 * Bundle key read in initData3 for the anchor whose labels are edited; the four keys after it name
 * the extras put on the result intent.
 */
const val KEY_ANCHOR_ID = "anchorId"
const val LABEL_LEVEL_1_ID = "level1LabelId"
const val LABEL_LEVEL_1_NAME = "level1LabelName"
const val LABEL_LEVEL_2_ID = "level2LabelId"
const val LABEL_LEVEL_2_NAME = "level2LabelName"

private const val TAG = "RoomLabelActivity"

class RoomLabelActivity : BaseBindingActivityKt<ActivityRoomLabelBinding>(R.layout.activity_room_label) {
    private val viewModel by lazy { RoomLabelViewModel() }
    /**
     * Stays 0 when initData3 gets a null bundle; when the bundle lacks KEY_ANCHOR_ID the current
     * user's id is used instead.
     */
    private var anchorId: Long = 0
    /**
     * Holds the pending save so a repeat confirm tap can dispose the earlier request and onDestroy
     * can dispose one still running.
     */
    private var requestDisposable: Disposable? = null
    /**
     * Each grid has its own adapter, and each adapter keeps its own selected label, which
     * updateConfirmEnabled and the confirm handler read.
     */
    private val level1Adapter by lazy { RoomLabelAdapter() }
    private val level2Adapter by lazy { RoomLabelAdapter() }

    override fun initData3(bundle: Bundle?) {
        super.initData3(bundle)
        bundle?.apply {
            anchorId = getLong(KEY_ANCHOR_ID, UserMgr.getInstance().getUdbUserId())
        }
    }

    override fun initView() {
        initTitleBar()
        setupLevel2List()
        setupLevel1List()

        initConfirmButton()
        // Runs last so the adapters are attached and the button starts disabled before the first
        // response can reach the observer.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listeners drops lambdas that refer back to this activity, and disposing the
        // request stops a late success callback from calling setResult and finish.
        level2Adapter.setOnItemClickListener(null)
        level1Adapter.setOnItemClickListener(null)
        requestDisposable?.dispose()
    }

    private fun initConfirmButton() {
        binding.button.isEnabled = false
        binding.button.setOnClickListener {
            val selectRoomInfo = level1Adapter.getSelectedLabel()
            val selectCategoryInfo = level2Adapter.getSelectedLabel()
            if (selectRoomInfo != null && selectCategoryInfo != null) {
                requestDisposable?.dispose()
                // The safe call means a null result from saveVoiceLabel sends nothing and leaves
                // requestDisposable null, yet the tracking event below is still recorded.
                requestDisposable = viewModel.saveVoiceLabel(selectRoomInfo, selectCategoryInfo, anchorId)
                    ?.subscribe(
                        {
                            LogUtil.info(TAG, "saveVoiceEntertainmentLabel: rsp=$it")
                            val intent = Intent().apply {
                                putExtra(LABEL_LEVEL_1_ID, selectRoomInfo.id)
                                putExtra(LABEL_LEVEL_1_NAME, selectRoomInfo.name)
                                putExtra(LABEL_LEVEL_2_ID, selectCategoryInfo.id)
                                putExtra(LABEL_LEVEL_2_NAME, selectCategoryInfo.name)
                            }
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        },
                        {
                            LogUtil.errorFormat(TAG, "reqSaveSelectInfo error, see error below:", it)
                        }
                    )

                // Tracking runs on every tap with both selections, before the save result is
                // known, and reports LivingRoomManager's current anchor id rather than anchorId.
                DataTrackerManager.getInstance().track(
                    "click/room_label_confirm",
                    HashMap<String, String>().apply {
                        put("udbid", LivingRoomManager.getInstance().currentAnchorId.toString())
                        put("category", selectRoomInfo.id.toString())
                        put("label", selectCategoryInfo.id.toString())
                    }
                )
            } else {
                // Reached when either adapter has no selected label at tap time; no request is
                // sent.
                LogUtil.error(TAG, "reqSaveSelectInfo error, selectRoomInfo=$selectRoomInfo , selectCategoryInfo=$selectCategoryInfo")
            }
        }
    }

    private fun initTitleBar() {
        this.toolbar?.run {
            setTitleText(ResourceUtils.getString2(R.string.voiceroom_roomlabel_2))
            findViewById<View>(R.id.back_btn)?.setOnClickListener {
                onBackPressed()
            }
            findViewById<TextView>(R.id.title_text_view)?.run {
                textSize = 16f
                val layoutParams = layoutParams
                // Gravity is changed only when the title view sits in a FrameLayout; other layout
                // params are left untouched.
                if (layoutParams is FrameLayout.LayoutParams) {
                    layoutParams.gravity = Gravity.CENTER
                }
            }
        }
    }

    /**
     * Both click handlers and the observer call this after changing a selection, so the button
     * state follows both grids.
     */
    private fun updateConfirmEnabled() {
        val selectLabel = level1Adapter.getSelectedLabel()
        val selectCategory = level2Adapter.getSelectedLabel()
        binding.button.isEnabled = selectLabel != null && selectCategory != null
    }

    /**
     * Replaces the adapter's items, then selects the item with selectInfoId, or the first item if
     * none matches; an empty list passes null.
     */
    private fun updateAdapterList(
        adapter: RoomLabelAdapter,
        list: List<LabelInfo>,
        selectInfoId: Int
    ) {
        LogUtil.debugWithTag(
            TAG,
            "updateListWithSelectItemName: selectInfoId=$selectInfoId, list=$list"
        )
        adapter.setData(list)
        adapter.setSelectedLabel(list.findLabelById(selectInfoId))
    }

    private fun updateLevel2Labels(level1LabelInfo: LabelInfo?) {
        val rsp = viewModel.labelLiveData.value
        // Without a loaded response there is nothing to filter, so the level-2 grid keeps its
        // current items.
        if (rsp == null || level1LabelInfo == null) {
            LogUtil.warn(TAG, "updateRoomCategorySelect: level1LabelInfo=$level1LabelInfo,rsp=$rsp")
            return

        }
        // A null list for this level-1 id becomes an empty list.
        val list = rsp.getLabelLevel2List(level1LabelInfo.id)?.map { it.toLabelInfo() } ?: emptyList()
        // Always selects the first label of the new group; -1 only occurs for an empty list, where
        // findLabelById returns null.
        updateAdapterList(level2Adapter, list, list.firstOrNull()?.id ?: -1)
    }

    private fun initData() {
        viewModel.labelLiveData.observe(this, Observer { rsp ->
            if (rsp == null) return@Observer

            val level1List = rsp.getLabelLevel1List()?.map { level -> level.toLabelInfo() } ?: emptyList()
            // Preselects the saved level1LabelId if it is in the list, else the first label: ids
            // [3, 7] with saved id 9 give 3. The value is -1 only for an empty list.
            val level1SelectId = level1List.findLabelById(rsp.level1LabelId)?.id ?: -1

            // Built from the resolved level-1 id rather than the raw saved one, so the level-2
            // grid always belongs to the selected level-1 label.
            val level2List = rsp.getLabelLevel2List(level1SelectId)?.map { it.toLabelInfo() } ?: emptyList()
            val level2SelectId = level2List.findLabelById(rsp.level2LabelId)?.id ?: -1

            updateAdapterList(level1Adapter, level1List, level1SelectId)
            updateAdapterList(level2Adapter, level2List, level2SelectId)

            // The label area is shown only once a non-null response has arrived.
            binding.linearLayout.visibility = View.VISIBLE
            updateConfirmEnabled()
        })

        // Called after observe is registered, so the observer handles the fetched response.
        viewModel.fetchAnchorLabel(anchorId)
    }

    // Falls back to the first label when no label has the given id.
    private fun List<LabelInfo>.findLabelById(selectInfoId: Int): LabelInfo? {
        return find { labelInfo ->
            labelInfo.id == selectInfoId
        } ?: firstOrNull()
    }

    private fun setupLevel2List() {
        level2Adapter.setOnItemClickListener { _, item, _ ->
            level2Adapter.setSelectedLabel(item as LabelInfo?)
            // A level-2 pick never changes the level-1 grid.
            updateConfirmEnabled()
        }
        binding.secondRecyclerView.run {
            adapter = level2Adapter
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            // Adds 6dp above and below and 5.5dp left and right of every item, so neighbours sit
            // 12dp apart vertically and 11dp apart horizontally.
            addItemDecoration(
                LabelItemDecoration(
                    DensityUtil.dpToPx(context, 6f),
                    DensityUtil.dpToPx(context, 5.5f)
                )
            )
        }
    }

    private fun setupLevel1List() {
        level1Adapter.setOnItemClickListener { _, item, _ ->
            level1Adapter.setSelectedLabel(item as LabelInfo?)
            updateConfirmEnabled()
            // Replaces the level-2 grid with the group for this label and auto-selects its first
            // entry.
            updateLevel2Labels(item as LabelInfo?)
        }

        binding.recyclerView.run {
            adapter = level1Adapter
            // Three columns here against two for the level-2 grid.
            layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            addItemDecoration(
                LabelItemDecoration(
                    DensityUtil.dpToPx(context, 6f),
                    DensityUtil.dpToPx(context, 5.5f)
                )
            )
        }
    }

    /**
     * Applies the same offsets to every item whatever its position, so items on the grid's outer
     * edges also get the margin.
     */
    class LabelItemDecoration(private val verticalOffset: Int, private val horizontalOffset: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.apply {
                top = verticalOffset
                bottom = verticalOffset
                left = horizontalOffset
                right = horizontalOffset
            }
        }
    }

    companion object
}
