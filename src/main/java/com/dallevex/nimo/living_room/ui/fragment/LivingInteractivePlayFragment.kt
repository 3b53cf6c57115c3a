package com.dallevex.nimo.living_room.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil
import com.dallevex.nimo.commons.ui.dialog.base.BaseBottomDialogFragment
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.more_dialog.MoreInteractivePlayAdapter
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.calnorel.wup.nimo_buss.ActivityPosition

/**
 * The room's interactive plays (activity positions) in a bottom sheet, scrolled to the one the
 * user picked; a tap opens the play's page as the more-function dialog does.
 */
class LivingInteractivePlayFragment : BaseBottomDialogFragment() {

    private var positions: ArrayList<ActivityPosition> = ArrayList()
    private var index = 0

    override fun readArguments(bundle: Bundle?) {
        bundle?.getParcelableArrayList<ActivityPosition>("positions")?.let { positions = it }
        index = bundle?.getInt("index") ?: 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_living_interactive_play
    }

    override fun setupViews() {
        val recyclerView = contentView?.findViewById<RecyclerView>(R.id.recycler_view_interactive_play) ?: return
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = MoreInteractivePlayAdapter()
        adapter.data = positions
        adapter.onItemClickListener = { _, item -> openPlay(item) }
        recyclerView.adapter = adapter
        if (index in positions.indices) {
            recyclerView.scrollToPosition(index)
        }
    }

    private fun openPlay(item: ActivityPosition) {
        val roomBean = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue() as RoomBean?
        val url = H5InfoUtil.buildH5Url(item.redirectUrl, roomBean, 1)
        if (item.jump == 1) {
            WebBrowserActivity.startWebPage(context, url, item.title)
        } else {
            LivingWebViewDialogManager.getInstance()
                .showTransparentWebView(parentFragmentManager, url, "bottom_of_more_function_tag", true)
        }
        dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance(positions: ArrayList<ActivityPosition>?, index: Int): LivingInteractivePlayFragment {
            val fragment = LivingInteractivePlayFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("positions", positions)
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }
}
