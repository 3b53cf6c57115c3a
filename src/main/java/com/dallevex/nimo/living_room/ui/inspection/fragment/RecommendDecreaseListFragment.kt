/*
 * Shows the operation records fetched through the activity-scoped InspectionViewModel and lets the
 * user cancel one after confirming in a dialog. initViews sets up the list and adapter, gets the
 * shared view model, registers the observers and then asks for the records. Results come back
 * through two LiveData streams: one for the record list and one for the cancel result. A confirmed
 * record is stored in pendingRecord before the revoke request is sent, so a successful answer can
 * remove that same record from the adapter.
 */
package com.dallevex.nimo.living_room.ui.inspection.fragment

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.libpayment.R2
import com.dallevex.nimo.living_room.ui.inspection.adapter.InspectionRecordListAdapter
import com.dallevex.nimo.livingroom.viewmodel.InspectionViewModel
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemCancelOperationRsp
import com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemOperationRecord
import com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemOperationRecordRsp

class RecommendDecreaseListFragment : BaseFragmentKt() {

    @BindView(R2.id.recyclerview)
    lateinit var contentRecyclerView: RecyclerView

    @BindView(R2.id.content_container)
    lateinit var contentContainer: FrameLayout

    private var viewModel: InspectionViewModel? = null
    private var recordAdapter: InspectionRecordListAdapter? = null

    // Record whose cancellation is awaiting the server's answer
    private var pendingRecord: StreamerPatrolRecommendationSystemOperationRecord? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_recommend_decrease_list
    }

    override fun getLoadingTargetView(): View? {
        return contentContainer
    }

    override fun initViews() {
        contentRecyclerView.layoutManager = LinearLayoutManager(
            contentRecyclerView.context,
            RecyclerView.VERTICAL,
            false
        )
        recordAdapter = InspectionRecordListAdapter()
        contentRecyclerView.adapter = recordAdapter
        // The view model is only obtained while an activity is attached. Without it, every later
        // viewModel call is skipped by the safe calls and no records load. Because it is scoped to
        // the activity, other fragments of that activity get the same instance.
        activity?.let {
            viewModel = ViewModelProviders.of(it).get(InspectionViewModel::class.java)
        }
        initListener()
        loadRecords()
    }

    private fun initListener() {
        viewModel?.decreaseRecordLive?.observe(this) { response ->
            handleRecordsResponse(response)
        }

        viewModel?.revokeResultLive?.observe(this) { response ->
            handleCancelResponse(response)
        }

        recordAdapter?.setListener(object : InspectionRecordListAdapter.OnClickInspectionRecordListener {
            override fun onRecordClick(itemRecord: StreamerPatrolRecommendationSystemOperationRecord) {
                onRecordClicked(itemRecord)
            }
        })
    }

    private fun onRecordClicked(
        record: StreamerPatrolRecommendationSystemOperationRecord
    ) {
        showCancelDialog(record)
    }

    private fun showCancelDialog(
        record: StreamerPatrolRecommendationSystemOperationRecord
    ) {
        CommonTextDialog(activity)
            .setMessage(ResourceUtils.getString2(R.string.streamer_inspection_20))
            .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                    // showError2 is called just before each request is issued, and each response
                    // handler starts with hideError.
                    showError2("")
                    // The record is stored before the request goes out, so an early answer still
                    // finds it. Only one record is held: confirming another record before the
                    // answer arrives replaces it.
                    setPendingRecord(record)
                    viewModel?.revokeOperation(record.operationId)
                    dialog.dismiss()
                }

                override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                    dialog.dismiss()
                }
            })
            .show()
    }

    private fun handleRecordsResponse(
        response: StreamerPatrolRecommendationSystemOperationRecordRsp?
    ) {
        hideError()
        val records = response?.operationRecords
        // A null response or an empty list shows the empty message and returns before setData, so
        // the adapter keeps whatever it already showed.
        if (records == null || records.isEmpty()) {
            showMessage("No content yet")
            return
        }
        recordAdapter?.setData(records)
    }

    private fun handleCancelResponse(
        response: NSResponse<*>?
    ) {
        hideError()
        // A null response is ignored after the error is hidden. Code 0 counts as success, and any
        // other code is treated as a failure.
        if (response != null) {
            if (response.code == 0) {
                val removedRecord = pendingRecord
                // A success with no pending record changes nothing. After removal the pending
                // record is cleared, so a repeated success cannot remove a second item.
                if (removedRecord != null) {
                    recordAdapter?.removeRecord(removedRecord)
                    pendingRecord = null
                    // itemCount is null when there is no adapter, so the check fails and no
                    // message is shown. Removing the last remaining item shows the empty message.
                    if (recordAdapter?.itemCount == 0) {
                        showMessage("No content yet")
                    }
                }
            } else {
                // If data is not a cancel response, or its msg is null, the failure shows no
                // toast.
                val cancelResponse = response.data as? StreamerPatrolRecommendationSystemCancelOperationRsp
                cancelResponse?.msg?.let { ToastUtil.showShortText(it) }
            }
        }
    }

    private fun setPendingRecord(
        record: StreamerPatrolRecommendationSystemOperationRecord
    ) {
        pendingRecord = record
    }

    private fun loadRecords() {
        viewModel?.fetchDecreaseRecords()
        showError2("")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both observers use the fragment itself, not its view, as lifecycle owner, so they are
        // removed here explicitly when the view is destroyed.
        viewModel?.revokeResultLive?.removeObservers(this)
        viewModel?.decreaseRecordLive?.removeObservers(this)
        // Posting null replaces the stored cancel result, so an observer attached later receives
        // null, which handleCancelResponse ignores.
        viewModel?.revokeResultLive?.postValue(null)
    }
}
