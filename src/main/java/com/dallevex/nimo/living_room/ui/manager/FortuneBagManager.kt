/*
 * Shows, updates and hides up to two fortune bag entries inside a shared CircleScrollEntranceView:
 * one for the ordinary lottery list (type 1) and one for the activity lottery list (type 2). Data
 * arrives in one of two ways: it is pushed straight into handleLotteryList, or it comes through
 * FortuneBagViewModel, whose lotteryData is watched after observeData and refilled by
 * refreshLottery. Both paths call updateLayoutVisibility, which creates a FortuneBagLayout on
 * first show and rebuilds the container's view list with that layout added or removed. They then
 * hand the first entry of the matching list to that layout. The activity and view model are
 * resolved once, lazily, from the fragment.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.app.Activity
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment
import com.dallevex.nimo.living_room.ui.viewmodel.FortuneBagViewModel
import com.dallevex.nimo.living_room.ui.widget.floating.layout.CircleScrollEntranceView
import com.dallevex.nimo.living_room.ui.widget.floating.layout.FortuneBagLayout
import com.calnorel.wup.nimolottery.GetAnchorLotteryListRsp

/**
 * @Desc Manager of fortune bag, that responsible to display fortune bags.
 */
class FortuneBagManager constructor(
    private val fragment: LivingShowFloatViewFragment,
    private val circleScrollEntranceView: CircleScrollEntranceView,
    private val isShowRoom: Boolean,
    private val isLand: Boolean
) {

    /**
     * Type 1 entry view, created on first show by ensureLayout and kept afterwards; it stays null
     * while no activity is available.
     */
    private var lotteryLayout: FortuneBagLayout? = null
    /**
     * Type 2 entry view, with the same lifecycle as lotteryLayout.
     */
    private var activityLayout: FortuneBagLayout? = null
    // 缓存
    private val activityLazy = lazy { getFragmentActivity() }
    /**
     * Kotlin lazy keeps its first result. If the fragment had no activity on first use, this and
     * activityLazy stay null for the manager's lifetime, and every view-model call becomes a
     * no-op.
     */
    private val viewModelLazy = lazy { createViewModel() }

    /**
     * Results reach onLotteryListChanged only after observeData has registered the observer.
     */
    fun refreshLottery(udbUserId: Long, anchorId: Long) {
        getViewModel()?.fetchLottery(udbUserId, anchorId)
    }

    /**
     * The fragment is the lifecycle owner, so updates stop once it is destroyed.
     */
    fun observeData() {
        getViewModel()?.let { model ->
            model.lotteryData.observe(fragment) { onLotteryListChanged(it) }
        }
    }

    /**
     * Handles a directly pushed list, without the iCode check that onLotteryListChanged applies.
     * For each type, a non-empty list shows the entry and feeds it the first item, while a null or
     * empty list hides it.
     */
    fun handleLotteryList(getAnchorLotteryListRsp: GetAnchorLotteryListRsp) {
        // 普通拼手气
        if (getAnchorLotteryListRsp.lotteryList != null && getAnchorLotteryListRsp.lotteryList.size > 0) {
            // EventCenter code 78 with type 1 is posted only when the first item has status 1 or
            // 3, but the entry is shown either way. The activity list below uses statuses 2 or 3
            // instead.
            if (getAnchorLotteryListRsp.lotteryList[0].lotteryStatus == 1 ||
                getAnchorLotteryListRsp.lotteryList[0].lotteryStatus == 3
            ) {
                EventBusManager.postIfHasSubscriber(
                    EventCenter<Any>(
                        78,
                        1
                    )
                )
            }
            // Visibility must come before the update, because updateLayoutVisibility is what
            // creates lotteryLayout; otherwise the ?. call would do nothing on first show.
            updateLayoutVisibility(1, true)
            lotteryLayout?.updateLotteryInfo(getAnchorLotteryListRsp.lotteryList[0])
        } else {
            updateLayoutVisibility(1, false)
        }

        // 活动拼手气
        if (getAnchorLotteryListRsp.activityLotteryList != null && getAnchorLotteryListRsp.activityLotteryList.size > 0) {
            if (getAnchorLotteryListRsp.activityLotteryList[0].lotteryStatus == 2 ||
                getAnchorLotteryListRsp.activityLotteryList[0].lotteryStatus == 3
            ) {
                EventBusManager.postIfHasSubscriber(
                    EventCenter<Any>(
                        78,
                        2
                    )
                )
            }
            updateLayoutVisibility(2, true)
            activityLayout?.updateLotteryInfo(getAnchorLotteryListRsp.activityLotteryList[0])
        } else {
            updateLayoutVisibility(2, false)
        }
    }

    /**
     * Handles view-model results. A null response or a non-zero iCode hides both entries;
     * otherwise each type is shown or hidden by whether its list has items. No events are posted
     * here.
     */
    private fun onLotteryListChanged(rsp: GetAnchorLotteryListRsp?) {
        if (rsp != null) {
            if (rsp.iCode == 0) {
                // 普通拼手气
                if (rsp.lotteryList != null && rsp.lotteryList.size > 0) {
                    updateLayoutVisibility(1, true)
                    lotteryLayout?.updateLotteryInfo(rsp.lotteryList[0])
                } else {
                    updateLayoutVisibility(1, false)
                }

                // 活动拼手气
                if (rsp.activityLotteryList != null && rsp.activityLotteryList.size > 0) {
                    updateLayoutVisibility(2, true)
                    // 活动拼手气布局未能创建时，所有拼手气隐藏
                    activityLayout?.updateLotteryInfo(rsp.activityLotteryList[0]) ?: run {
                        // Runs when the left side is null, which includes activityLayout never
                        // having been created. It then hides both entries, including a type 1
                        // entry shown just above.
                        updateLayoutVisibility(1, false)
                        updateLayoutVisibility(2, false)
                    }
                } else {
                    updateLayoutVisibility(2, false)
                }
            } else {
                // iCode 不为0，所有拼手气隐藏
                updateLayoutVisibility(1, false)
                updateLayoutVisibility(2, false)
            }
        } else {
            // rsp 为空，所有拼手气隐藏
            updateLayoutVisibility(1, false)
            updateLayoutVisibility(2, false)
        }
    }

    /**
     * Adds or removes one entry, and does nothing when the view is already in the wanted state.
     * Example: with children [A, B], showing type 1 for the first time creates lotteryLayout and
     * passes [A, B, lotteryLayout] to setShowViews; hiding it later passes [A, B]. Unknown types
     * give a null layout and return early.
     */
    private fun updateLayoutVisibility(
        lotteryType: Int,
        shouldShowFortuneBagLayout: Boolean
    ) {
        // Layouts are only created when showing, so hiding a type that was never shown returns at
        // the null check below.
        if (shouldShowFortuneBagLayout) {
            ensureLayout(lotteryType)
        }

        val layout = when (lotteryType) {
            1 -> {
                lotteryLayout
            }
            2 -> {
                activityLayout
            }
            else -> {
                null
            }
        }
        if (layout == null) {
            return
        }
        if (circleScrollEntranceView.indexOfChild(layout) > -1 && shouldShowFortuneBagLayout) {
            return
        }
        if (circleScrollEntranceView.indexOfChild(layout) == -1 && !shouldShowFortuneBagLayout) {
            return
        }

        // The current children are copied so that setShowViews receives every existing view plus
        // or minus this one.
        val list: MutableList<View?> = mutableListOf()
        list.addAll(circleScrollEntranceView.children.toList())

        if (shouldShowFortuneBagLayout) {
            list.add(layout)
        } else {
            list.remove(layout)
        }
        circleScrollEntranceView.setShowViews(list)
        // The container is made visible when any view remains, but it is never hidden here, even
        // when the list becomes empty.
        if (list.size > 0) {
            circleScrollEntranceView.visibility = View.VISIBLE
        }
    }

    /**
     * Creates the layout for the given type only if it is missing and an activity exists; other
     * types are ignored.
     */
    private fun ensureLayout(lotteryType: Int) {
        if (lotteryType == 1 && lotteryLayout == null) {
            getActivity()?.let { activity ->
                lotteryLayout = createLayout(activity, lotteryType)
            }
        } else if (lotteryType == 2 && activityLayout == null) {
            getActivity()?.let { activity ->
                activityLayout = createLayout(activity, lotteryType)
            }
        }
    }

    /**
     * Each layout gets a generated id, vertical inflation and the room and orientation box state,
     * and it posts a click event carrying its type.
     */
    private fun createLayout(
        context: Activity,
        lotteryType: Int
    ): FortuneBagLayout {
        val layout = FortuneBagLayout(context)
        layout.id = View.generateViewId()
        layout.inflateVertical()
        layout.setBoxState(isShowRoom, isLand)
        layout.setOnClickListener {
            postLotteryClick(lotteryType, it)
        }
        return layout
    }

    /**
     * Posts EventCenter code 78 with the lottery type as payload.
     */
    private fun postLotteryClick(
        lotteryType: Int,
        view: View
    ) {
        EventBusManager.postIfHasSubscriber(
            EventCenter<Any>(
                78,
                lotteryType
            )
        )
    }

    /**
     * The activity is the ViewModelStore owner, so the same FortuneBagViewModel instance is
     * returned to anything asking within that activity. Returns null when there is no activity.
     */
    private fun createViewModel(): FortuneBagViewModel? {
        return fragment.activity?.let { activity ->
            ViewModelProviders.of(activity).get(
                FortuneBagViewModel::class.java
            )
        }
    }

    private fun getFragmentActivity(): FragmentActivity? {
        return fragment.activity
    }

    private fun getViewModel() = viewModelLazy.value

    /**
     * Returns the fragment activity cached on the first call.
     */
    fun getActivity(): Activity? = activityLazy.value
}
