/*
 * Shows two horizontal recipient rows for a team PK gift panel, one for my team and one for the
 * opponent team, plus a select-all toggle. Each row holds only users whose iInLinkMic equals 1.
 * Both adapters share the GiftSelected singleton, so select-all, taps on single users and
 * refreshUsers all act on one selection. The toggle saves the current selection before adding
 * everyone, and when undone it restores the saved users who are still listed. A count callback
 * registered under "kt_pk" keeps the toggle's style in step with the selection count; it is
 * cleared on detach and registered again on attach.
 */
package com.dallevex.nimo.gift.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.gift.GiftAnchorPkHelper
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.gift.bean.MultiUserSelectedSet
import com.dallevex.nimo.gift.event.RecipientChangeEvent
import com.dallevex.nimo.gift.manager.GiftManager
import com.dallevex.nimo.gift.manager.GiftSelected
import com.dallevex.nimo.utils.ResourceUtils
import com.duowan.Nimo.PKUserBase

internal class TeamPkListView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var userList1: RecyclerView

    private var userList2: RecyclerView

    private var selectAllView: TextView

    private var adapter1: TeamPkListAdapter

    private var adapter2: TeamPkListAdapter

    // Selection before "select all", restored when it is undone
    private val previousSelection = HashSet<Long>()

    init {
        inflate(context, R.layout.living_room_team_pk_list, this)
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        setBackgroundColor(ResourceUtils.getColorOrDefault(context, R.color.common_bg_level1))
        isClickable = true
        userList1 = findViewById(R.id.rcv_user_list1)
        userList2 = findViewById(R.id.rcv_user_list2)
        selectAllView = findViewById(R.id.tv_all)
        userList1.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        userList2.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter1 = TeamPkListAdapter(context)
        adapter2 = TeamPkListAdapter(context)
        userList1.adapter = adapter1
        userList2.adapter = adapter2
        selectAllView.isSelected = false
        selectAllView.setOnClickListener {
            // This reads the state before the change: false means select-all is being turned on,
            // and true means it is being undone.
            val isSelected = selectAllView.isSelected
            if (!isSelected) {
                previousSelection.clear()
                previousSelection.addAll(GiftSelected.getInstance().getSelectedUserIds())
                adapter1.items.forEach {
                    val uid = (it as PKUserBase).lUid
                    GiftSelected.getInstance().addSelectedUser(uid)
                }
                adapter2.items.forEach {
                    val uid = (it as PKUserBase).lUid
                    GiftSelected.getInstance().addSelectedUser(uid)
                }
            } else {
                // Resets the selection, then adds back only the saved ids still present in either
                // row, so users who have left the link in the meantime are dropped.
                GiftSelected.getInstance().setSelectedUser(0)
                adapter1.items.forEach {
                    val uid = (it as PKUserBase).lUid
                    if (previousSelection.contains(uid)) {
                        GiftSelected.getInstance().addSelectedUser(uid)
                    }
                }
                adapter2.items.forEach {
                    val uid = (it as PKUserBase).lUid
                    if (previousSelection.contains(uid)) {
                        GiftSelected.getInstance().addSelectedUser(uid)
                    }
                }
                // Same fallback as updateItems: if nothing was restored, the anchor id is selected
                // so that one recipient remains.
                if (GiftSelected.getInstance().getSelectedUserIds().isEmpty()) {
                    GiftSelected.getInstance().addSelectedUser(GiftManager.instance.getAnchorId())
                }
                previousSelection.clear()
            }
            EventBusManager.postIfHasSubscriber(RecipientChangeEvent())
            // Every row is rebound because select-all can change the state of any of them.
            adapter1.notifyItemRangeChanged(0, adapter1.itemCount)
            adapter2.notifyItemRangeChanged(0, adapter2.itemCount)
            // Passing the old state flips the style. When select-all is turned on, false is
            // passed, which gives the filled look and sets isSelected to true.
            updateSelectAllState(isSelected)
        }
        registerCountCallback()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching cleared the callback, so a view attached again registers it again.
        registerCountCallback()
    }

    private fun registerCountCallback() {
        MultiUserSelectedSet.registerCountCallback("kt_pk") {
            val total = adapter1.itemCount + adapter2.itemCount
            // True here means not every listed user is selected. With 4 listed users, a count of 3
            // gives the outlined style and a count of 4 gives the filled one.
            val isSelected = it.toInt() < total
            updateSelectAllState(isSelected)
        }
    }

    // The argument means the selection is incomplete, so the view's isSelected is set to the
    // opposite value.
    private fun updateSelectAllState(isSelected: Boolean) {
        if (isSelected) {
            selectAllView.isSelected = false
            selectAllView.setBackgroundResource(R.drawable.bg_622df7_12_radius_stroke)
            selectAllView.setTextColor(ResourceUtils.getColor2(R.color.color_622DF7))
        } else {
            selectAllView.isSelected = true
            selectAllView.setBackgroundResource(R.drawable.bg_622df7_12_radius)
            selectAllView.setTextColor(ResourceUtils.getColor2(R.color.color_ffffff))
        }
    }

    fun refreshUsers() {
        // The ids are copied before setSelectedUser(0) resets the selection, because both
        // updateItems calls need the old set to restore users who remain.
        val beforeSet = GiftSelected.getInstance().getSelectedUserIds().clone() as HashSet<Long>
        GiftSelected.getInstance().setSelectedUser(0)
        adapter1.updateItems(beforeSet, GiftAnchorPkHelper.myTeamUsers?.run {
            values.filter {
                it.iInLinkMic == 1
            }
        })
        adapter2.updateItems(beforeSet, GiftAnchorPkHelper.opponentTeamUsers?.run {
            values.filter {
                it.iInLinkMic == 1
            }
        })
    }

    override fun onDetachedFromWindow() {
        // Passing null drops this view's callback so it no longer fires while the view is
        // detached.
        MultiUserSelectedSet.registerCountCallback("kt_pk", null)
        super.onDetachedFromWindow()
    }
}
