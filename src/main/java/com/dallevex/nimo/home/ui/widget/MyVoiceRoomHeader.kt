/*
 * Header with a title and a horizontal list of voice room cards that routes taps to other screens.
 * The title sets switchToFollowTab on the Activity-scoped HomeMainViewModel, a room preview enters
 * that card's live room, and the create item opens the broadcast menu. Both constructors run
 * initView, which needs the context to be a FragmentActivity.
 */
package com.dallevex.nimo.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.app_main.reporter.HomeVoiceRoomReporter
import com.dallevex.nimo.app_main.viewmodel.HomeMainViewModel
import com.dallevex.nimo.common.utils.AppMainPageHelper
import com.dallevex.nimo.commons.utils.setOnDebounceClickListener
import com.dallevex.nimo.home.ui.lsit.VoiceRoomAdapter
import com.calnorel.wup.nimo_buss.Card

class MyVoiceRoomHeader : RelativeLayout {
    private var viewContext: Context? = null
    private var rootView: View? = null
    private var titleView: TextView? = null
    //列表数据---------------------------------------------------------
    private val cards: MutableList<Card> = ArrayList()
    /**
     * The adapter is built over cards, and item clicks look up the tapped card in cards by adapter
     * position.
     */
    private val adapter: VoiceRoomAdapter = VoiceRoomAdapter(cards)
    private var recyclerView: RecyclerView? = null
    private var fragmentActivity: FragmentActivity? = null

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context?) {
        fragmentActivity = context as? FragmentActivity
        val mainViewModel =
            ViewModelProviders.of(fragmentActivity as FragmentActivity).get(HomeMainViewModel::class.java)
        viewContext = context
        val inflater = LayoutInflater.from(context)
        // Attaching to this makes inflate return the header itself, so rootView is this view with
        // the layout's children added.
        rootView = inflater.inflate(R.layout.view_my_voice_room_header, this)
        recyclerView = rootView!!.findViewById(R.id.rv_my_voice_room)
        titleView = rootView!!.findViewById(R.id.tv_my_voice_room_title)
        recyclerView?.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(viewContext, RecyclerView.HORIZONTAL, false)
        }
        titleView?.let {
            it.setOnDebounceClickListener {
                //进入my voice room
                mainViewModel.switchToFollowTab.value = true
            }
        }
        adapter.setOnItemClickListener { view, position ->
            when (view.id) {
                //进入休闲自听
                R.id.rl_preview_mv_room -> {
                    val currentCard = cards[position]
                    // Only the card's first room is entered, and a null room list does nothing.
                    currentCard.liveRoomView?.get(0)?.let {
                        HomeVoiceRoomReporter.reportEnterOwnClick("home_tab")
                        AppMainPageHelper.enterLivingRoom(
                            fragmentActivity,
                            it,
                            "home_tab_voice")
                    }
                }
                //创建VoiceRoom
                R.id.start_create_vr->{
                    HomeVoiceRoomReporter.reportCreateClick("home_tab")
                    AppMainPageHelper.showBroadcastMenuDialog(fragmentActivity)

                }

            }
        }

    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(context)
    }
}
