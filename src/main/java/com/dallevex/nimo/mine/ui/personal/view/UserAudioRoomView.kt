/*
 * Shows a user's audio rooms in a four-column grid and opens the full room list from a "more"
 * area. Construction inflates the layout and sets up the grid, its spacing and the click handler.
 * Callers then pass the user id, rooms and go-room listener to bindData. bindData copies the rooms
 * into its own list and hands all three to the adapter.
 */
package com.dallevex.nimo.mine.ui.personal.view

import com.calnorel.wup.nimo_buss.LiveRoomView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.mine.ui.personal.activity.PersonalRoomListActivity
import com.dallevex.nimo.mine.ui.personal.adapter.UserAudioRoomItemAdapter
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.DensityUtil

/**
 * @description: 语聊房
 */
class UserAudioRoomView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr){

    var view: View? = null
    private var moreLayout: LinearLayout? = null
    private var recyclerView: RecyclerView? = null
    private var detailList: ArrayList<Any>? = null
    private var adapter: UserAudioRoomItemAdapter? = null
    private var goRoomListener: UserAudioRoomItemAdapter.IPersonalGoRoom? = null
    private var udbUserId: Long? = 0
    /**
     * 8dp converted to pixels with the application's display density, used as the grid's item
     * spacing.
     */
    private var itemSpacing: Int = DensityUtil.dp2px(NiMoAppApi.getApplication(), 8F)

    init {
        initView()
    }

    private fun initView() {
        view = View.inflate(context, R.layout.personal_user_audio_room_view, this)
        moreLayout = view?.findViewById(R.id.more_layout) as LinearLayout?
        recyclerView = view?.findViewById(R.id.recyclerview) as RecyclerView?
        adapter = UserAudioRoomItemAdapter(context, goRoomListener)

        recyclerView?.layoutManager = GridLayoutManager(context, 4)
        recyclerView?.addItemDecoration(ItemSpacingDecoration(0, itemSpacing))
        recyclerView?.adapter = adapter

        moreLayout?.setOnClickListener {
            val intent = Intent(context, PersonalRoomListActivity::class.java)
            val bundle = Bundle()
            // The id is read at click time, so it is the one from the latest bindData; a null id
            // is sent as 0.
            bundle.putLong("userUdbId", udbUserId ?: 0)
            intent.putExtras(bundle)
            context?.startActivity(intent)
        }
    }

    private fun refreshAdapter() {
        // goRoomListener is still null when the adapter is built, so the listener reaches the
        // adapter only here. The rooms are cast to LiveRoomView, so callers must pass that type.
        adapter?.updateRooms(udbUserId, detailList as List<LiveRoomView>?, goRoomListener)
    }

    fun bindData(udbUserId: Long?, mDetailList: List<Any>?, iPersonalGoRoom: UserAudioRoomItemAdapter.IPersonalGoRoom?) {
        this.goRoomListener = iPersonalGoRoom
        this.udbUserId = udbUserId

        // The id and listener are kept even for a null list, but the grid keeps its previous
        // rooms.
        mDetailList ?: return

        if (detailList == null) {
            detailList = ArrayList()
        }
        // The view clears and copies into its own list, so later changes to the caller's list do
        // not reach the adapter.
        detailList?.clear()
        detailList?.addAll(mDetailList)
        refreshAdapter()
    }
}
