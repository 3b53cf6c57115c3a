/*
 * Shows a dialog for a failed pick-me task that cannot be closed by touching outside it and lists
 * the winners from the given award info. createView inflates the layout, binds the views, wires
 * the close button and then fills the list. The adapter receives the winner list together with the
 * optional encourage award, and a separate view shows when there are no winners.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.libpayment.R
import com.duowan.NimoStreamer.PMEncourageAward
import com.calnorel.wup.pickmestruct.PickMeAwardInfo

class PickMeTaskFailedDialog(context: Activity?, private val mPickMeAwardInfo: PickMeAwardInfo?) : BaseDialog(context) {
    @BindView(R.id.recycle_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.tv_no_content)
    lateinit var wrapNoContent: View
    @BindView(R.id.iv_pm_failed_close)
    lateinit var closeImg: View
    private lateinit var pickMeRewardAdapter: PickMeRewardAdapter

    init {
        setCanceledOnTouchOutsideChained(false)
    }

    override fun createView(activity: Activity, inflater: LayoutInflater): View {
        val rootView = inflater.inflate(R.layout.living_room_pick_me_task_failed_dialog, null)
        // Binding has to come first, because closeImg and the views used by setupRewardList are
        // lateinit and only get assigned here.
        ButterKnife.bind(this, rootView)
        closeImg.setOnClickListener {
            dismiss()
        }
        setupRewardList()
        return rootView
    }

    private fun setupRewardList() {
        // When the award info or its winner list is null, the method returns before an adapter
        // exists, so the list gets no adapter and the no-content view keeps the visibility set in
        // the layout.
        val vWinners = mPickMeAwardInfo?.vWinners ?: return
        val tEncourageAward: PMEncourageAward? = mPickMeAwardInfo.tEncourageAward
        pickMeRewardAdapter = PickMeRewardAdapter()
        val winnerList = vWinners
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = pickMeRewardAdapter
        pickMeRewardAdapter.updateData(winnerList, tEncourageAward)
        // vWinners is already non-null past the elvis, so only emptiness decides this: zero
        // winners makes the no-content view VISIBLE, and three winners make it GONE.
        val isEmpty: Boolean = winnerList.isNullOrEmpty()
        wrapNoContent.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }
}
