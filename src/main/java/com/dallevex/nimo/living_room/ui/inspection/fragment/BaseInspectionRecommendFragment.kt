package com.dallevex.nimo.living_room.ui.inspection.fragment

import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.inspection.adapter.InspectionRecommendAdapter
import com.dallevex.nimo.living_room.ui.inspection.bean.ItemBean
import com.dallevex.nimo.living_room.ui.inspection.dialog.AnchorInspectionRuleDialog
import com.dallevex.nimo.living_room.ui.inspection.view.InspectionItemDecoration
import com.dallevex.nimo.livingroom.viewmodel.InspectionViewModel

/**
 * Shared base for the recommendation pages. It lays out a 3-column grid, listens to the adapter's
 * selection, and enables the confirm button only when the adapter reports that everything is
 * selected. Pressing confirm hands the last reported selection to the subclass's
 * onSelectionConfirmed. Subclasses fill the list in initData, using the protected adapter and the
 * ViewModel, which is scoped to the activity.
 */
abstract class BaseInspectionRecommendFragment : BaseFragmentKt() {

    @BindView(R.id.inspection_recommend_list)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.inspection_recommend_confirm)
    lateinit var tvConfirm: TextView

    private var adapter: InspectionRecommendAdapter? = null
    private var viewModel: InspectionViewModel? = null
    /**
     * This is null until the adapter first reports a selection.
     */
    private var selectedList: List<ItemBean>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_inspection_content
    }

    override fun initViews() {
        // Any view type not listed takes one of the three columns, so three such items share a
        // row.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3, RecyclerView.VERTICAL, false).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // these view types take the full row
                    return when (recyclerView.adapter?.getItemViewType(position)) {
                        -3 -> 3
                        -2 -> 3
                        -1 -> 3
                        5 -> 3
                        else -> 1
                    }
                }

            }
        }
        adapter = InspectionRecommendAdapter().apply {
            setListener(object : InspectionRecommendAdapter.OnInspectionRecommendListener {
                // The list and the button state are both updated on every change, so confirm
                // always acts on the latest selection.
                override fun onSelectionChanged(selectedList: List<ItemBean>, allSelected: Boolean) {
                    this@BaseInspectionRecommendFragment.selectedList = selectedList
                    tvConfirm.isEnabled = allSelected
                }

                override fun onTitleClick() {
                    AnchorInspectionRuleDialog().show(childFragmentManager, "AnchorInspectionRuleDialog")
                }
            })
        }
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(InspectionItemDecoration())
        tvConfirm.setOnClickListener {
            // A tap before any selection is reported does nothing.
            selectedList?.let {
                onSelectionConfirmed(it)
            }
        }
        // Scoping the ViewModel to the activity gives every page in the same activity one shared
        // instance. If there is no activity, it stays null and the subclasses' ViewModel calls are
        // skipped.
        activity?.let {
            viewModel = ViewModelProviders.of(it).get(InspectionViewModel::class.java)
        }
        // This runs last, so the subclass sees an adapter and ViewModel that are already set up.
        initData()
    }

    /**
     * 确认选择的建议
     */
    abstract fun onSelectionConfirmed(selectedList:List<ItemBean>)

    abstract override fun initData()

    protected fun getRecommendAdapter() = adapter

    protected fun getInspectionViewModel() = viewModel
}
