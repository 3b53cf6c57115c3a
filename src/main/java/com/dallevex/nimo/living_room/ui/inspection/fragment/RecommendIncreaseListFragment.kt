/*
 * Shows the slot-1 increase recommendations in two lists: a horizontal row of positions and a
 * vertical list of operation records for the selected position. Selecting a position asks the
 * activity-scoped InspectionViewModel for that position's records, and the answer arrives through
 * increaseRecordLive. Tapping a record opens a confirm dialog. Confirming stores the record in
 * pendingRecord and calls fetchOperationDetail. The result comes back through operationDetailLive,
 * and a code of 0 removes the pending record from the list. The view model is obtained in
 * initViews before initListener runs, because every observer is registered through it.
 */
package com.dallevex.nimo.living_room.ui.inspection.fragment

import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.libpayment.R2
import com.dallevex.nimo.living_room.ui.inspection.adapter.InspectionRecordListAdapter
import com.dallevex.nimo.living_room.ui.inspection.adapter.InspectionRecordPosListAdapter
import com.dallevex.nimo.livingroom.viewmodel.InspectionViewModel
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemCancelOperationRsp
import com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemOperationRecord

class RecommendIncreaseListFragment :BaseFragmentKt(){



    /**
     * Holds the record confirmed in the dialog until operationDetailLive reports code 0. It is
     * then removed from the adapter and cleared. A later confirmation overwrites it.
     */
    private var pendingRecord: StreamerPatrolRecommendationSystemOperationRecord? = null

    /**
     * Taken from the activity's ViewModelProviders, so its LiveData is shared with anything else
     * bound to the same activity. It stays null when there is no activity, and then no fetch or
     * observer is set up.
     */
    private  var  viewModel : InspectionViewModel? = null

    @BindView(R2.id.rv_content_list)
    lateinit var  contentRecyclerView: RecyclerView

    @BindView(R2.id.rv_pos_list)
    lateinit var  posRecyclerView: RecyclerView

    @BindView(R2.id.rv_content_container)
    lateinit var  contentContainer:  FrameLayout

    private var recordAdapter : InspectionRecordListAdapter? = null

    private var posAdapter: InspectionRecordPosListAdapter?= null
    override fun getLayoutId(): Int {
        return R.layout.fragment_insepection_record_list;
    }

    override fun getLoadingTargetView(): View? {
        return  contentContainer;
    }

    override fun initViews() {


        with(posRecyclerView){
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            posAdapter = InspectionRecordPosListAdapter()

            adapter = posAdapter
        }


        with(contentRecyclerView){
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

             recordAdapter = InspectionRecordListAdapter()

            adapter = recordAdapter
        }



        // This must run before initListener, which registers every observer through viewModel.
        activity?.let {
            viewModel = ViewModelProviders.of(it)[InspectionViewModel::class.java]
        }

        initListener()
    }

    private  fun initListener(){
        posAdapter?.setOnSelectListener(object : InspectionRecordPosListAdapter.OnRecordPosSelectListener{
            override fun onPosSelected(pos: Int) {
                   showError2("")
                   viewModel?.fetchIncreaseRecords(pos)
            }
        })


        // Takes the positions of the first content whose slot is 1. For example, with contents in
        // slots [2, 1], it uses the second content's positions, then selects the first of them.
        viewModel?.recommendationStatusLive?.observe(this, Observer {
            val posList = it?.increaseRecommendationContents?.firstOrNull() {
                it.slot == 1
            }?.position
            // Reached when the status is null, when no content is in slot 1, or when its position
            // list is empty.
            if (posList.isNullOrEmpty()){
                showMessage("No content yet")
                return@Observer
            }
            posAdapter?.setData(posList)
            posAdapter?.selectPosition(posList[0])
        })




        viewModel?.increaseRecordLive?.observe(this, Observer {
            hideError()
            val records = it?.operationRecords
            // On an empty result, setData is skipped, so the adapter still holds the previous
            // position's records under the message.
            if (records.isNullOrEmpty()){
                showMessage("No content yet")
                return@Observer
            }


            recordAdapter?.setData(records)
        })


        viewModel?.operationDetailLive?.observe(this, Observer {
            hideError()
            if (it == null){
                return@Observer
            }
            // Code 0 removes the pending record. Any other code shows the message carried by the
            // response, if data is a cancel-operation response.
            if (it.code == 0){
                pendingRecord?.let {item->
                    recordAdapter?.removeRecord(item)
                    pendingRecord = null
                    // Removing the last record shows the empty message.
                    if (recordAdapter?.itemCount == 0){
                        showMessage("No content yet")
                    }
                }

            }else{
                val itemRsp = it.data as? StreamerPatrolRecommendationSystemCancelOperationRsp
                itemRsp?.msg?.let { msg -> ToastUtil.showShortText(msg) }
            }
        })



        recordAdapter?.setListener(object :InspectionRecordListAdapter.OnClickInspectionRecordListener{
            override fun onRecordClick(itemRecord: StreamerPatrolRecommendationSystemOperationRecord) {

                showConfirmDialog(itemRecord)
            }
        })
    }



    private fun showConfirmDialog(record: StreamerPatrolRecommendationSystemOperationRecord){

        CommonTextDialog(getActivity()).setMessage(ResourceUtils.getString(R.string.streamer_inspection_20))
                .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                    override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {

                        showError2("")
                        // This is set before the request, so the observer knows which record to
                        // remove when the result arrives.
                        pendingRecord = record
                        viewModel?.fetchOperationDetail(record.operationId)

                        dialog.dismiss()

                    }

                    override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                    }
                }).show()
    }

    /**
     * The observers were registered with the fragment itself as owner, not the view's lifecycle,
     * so they are removed here to avoid duplicates when the view is rebuilt.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        viewModel?.recommendationStatusLive?.removeObservers(this)
        viewModel?.increaseRecordLive?.removeObservers(this)

        viewModel?.operationDetailLive?.removeObservers(this)
        // LiveData replays its last value to a new observer. Resetting it to null makes a
        // re-created view's observer return early instead of handling an old result again.
        viewModel?.operationDetailLive?.postValue(null)
    }
}
