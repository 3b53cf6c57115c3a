/*
 * Maintains a family-clump award entry inside a CircleScrollEntranceView during a live broadcast.
 * Clump lists enter the activity-scoped FamilyClumpAwardViewModel through requestClumpData or
 * postFilteredClumps, and observeClumpData routes the list and a seconds countdown back into this
 * class. A non-empty list lazily builds a FamilyClumpAwardLayout, updates its box icon and adds it
 * to the container; an empty or null list removes it. Tapping the layout opens the clump page or
 * starts login. The static isFullScreenOpened flag records which way the page was last opened.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.app.Activity
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.config.AppConfig
import com.dallevex.nimo.entity.common.FullScreenBean
import com.dallevex.nimo.event.FullScreenEvent
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment
import com.dallevex.nimo.living_room.ui.viewmodel.FamilyClumpAwardViewModel
import com.dallevex.nimo.living_room.ui.widget.floating.layout.CircleScrollEntranceView
import com.dallevex.nimo.living_room.ui.widget.floating.layout.FamilyClumpAwardLayout
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.familyclumpservant.FamilyClumpSimpleInfo

/**
 * 直播中的家族团活动入口的辅助类.
 */
class FamilyClumpAwardManager(
        private val fragment: LivingShowFloatViewFragment,
        private val entranceView: CircleScrollEntranceView,
        private val isShowRoom: Boolean,
        private val isLand: Boolean
) {

    /**
     * Resolved once on first access; if the fragment had no activity then, null stays cached,
     * which blocks postFilteredClumps and layout creation.
     */
    val activity: Activity? by lazy { fragment.activity }

    /**
     * Same lazy caching as activity; a null model turns all view model calls into no-ops.
     */
    private val viewModel by lazy { obtainViewModel() }

    /**
     * Built at most once by ensureAwardLayout and then reused; its generated id is how
     * updateContainerView finds it among the container's children.
     */
    private var awardLayout: FamilyClumpAwardLayout? = null

    private fun obtainViewModel(): FamilyClumpAwardViewModel? {
        return fragment.activity?.run {
            ViewModelProviders.of(this).get(FamilyClumpAwardViewModel::class.java)
        }
    }

    private fun onClumpListChanged(activities: List<FamilyClumpSimpleInfo>?) {
        if (activities != null) {
            LogUtil.info("FamilyClumpAwardManager", "Family Clump update: activities size : " + activities.size)
            ensureAwardLayout()
            var hasHandle = false
            if (activities.isEmpty()) {
                updateContainerView(false)
                hasHandle = true
            } else {
                // The container is made visible before the layout is added to it.
                entranceView.visibility = View.VISIBLE
                updateContainerView(true)
                // A box counts as unlocked when some entry has iState 1 and time left. For
                // example, [state 1 with 30s, state 0] gives boxState 1 and count 1, while [state
                // 1 with 0s] gives boxState 2 and still count 1, since the count ignores the
                // remaining time.
                val hasUnLockBox = activities.any { it.iState == 1 && it.lLeftTimeSec > 0 }
                val boxState = if (hasUnLockBox) 1 else 2
                awardLayout?.updateBoxIcon(boxState, activities.count { it.iState == 1 }, null)
                // The entry stays only when a view model exists to refresh the countdown; without
                // one, hasHandle stays false and the layout is removed again below.
                viewModel?.let {
                    it.refreshCountdown()
                    hasHandle = true
                }
            }
            if (!hasHandle) {
                LogUtil.info("FamilyClumpAwardManager", "Family Clump update: need remove")
                updateContainerView(false)
            }
        } else {
            LogUtil.info("FamilyClumpAwardManager", "Family Clump update: need remove")
            updateContainerView(false)
        }
    }

    private fun onCountdownChanged(countdownSec: Long?) {
        awardLayout?.setCountDownText(countdownSec)
        // When the countdown reaches exactly 0, a refresh is requested 5 seconds later through the
        // entrance view's handler; null or positive values only update the text.
        if (null != countdownSec && 0L == countdownSec) {
            entranceView.postDelayed({ onCountdownFinished() }, 5_000L)
        }
    }

    private fun onCountdownFinished() {
        viewModel?.refreshCountdown()
    }

    private fun ensureAwardLayout() {
        // Returns at once once the layout exists, so setup and the click listener run only once.
        // While activity is null no layout is created, and later calls try again.
        if (null != awardLayout) return
        activity?.let { awardLayout = FamilyClumpAwardLayout(it) }
        awardLayout?.let {
            // A fresh id lets updateContainerView tell the layout apart from the other children.
            it.id = View.generateViewId()
            it.inflateVertical()
            it.setBoxState(isShowRoom, isLand)
            it.setOnClickListener { onAwardLayoutClick(it) }
        }
    }

    private fun onAwardLayoutClick(v: View) {
        // Users without user info are sent to login with the "family_clump_enter" source instead
        // of the page.
        if (UserMgr.getInstance().hasUserInfo()) {
            openClumpPage()
        } else {
            LivingRoomUtil.startLoginFlow(fragment.activity, "family_clump_enter")
        }
    }

    /**
     * Rebuilds the container's whole child list and hands it to setShowViews, keeping the other
     * children in their order. If the layout is already a child and should show, this returns
     * without changes; if it should hide, it is left out. A layout not yet in the container is
     * appended last when it should show.
     */
    private fun updateContainerView(shouldShowFamilyClump: Boolean) {
        val views = mutableListOf<View>()
        for (i in 0..entranceView.childCount) {
            val v = entranceView.getChildAt(i)
            if (null != v) {
                if (null != awardLayout && v.id == awardLayout!!.id) {
                    // already shown in the container, nothing to update
                    if (shouldShowFamilyClump) {
                        return
                    }
                    continue
                }
                views.add(v)
            }
        }
        if (null != awardLayout && -1 == entranceView.indexOfChild(awardLayout) && shouldShowFamilyClump) {
            views.add(awardLayout!!)
        }
        LogUtil.debugWithTag("FamilyClumpAwardManager", "updateContainerView ${views.size}")
        entranceView.setShowViews(views)
    }

    fun openClumpPage() {
        // Reset on every call, so the flag reflects only the latest open: true for the landscape
        // event, false for the web dialog.
        isFullScreenOpened = false
        if (fragment.isLandscape) {
            isFullScreenOpened = true
            EventBusManager.postIfHasSubscriber(FullScreenEvent(1001, FullScreenBean(false, true, false)))
        } else {
            // The URL is the configured join address plus the current room id as _roomId, shown in
            // a scaled web view dialog with a 1.3 factor.
            val url = JsUrlBuilder()
                    .startUrl(AppConfig.joinFamilyClump.get())
                    .append("_roomId", LivingRoomManager.getInstance().getCurrentRoomId().toString())
                    .build()
            LivingWebViewDialogManager.getInstance().showScaledWebView(fragment.compatFragmentManager,
                                                                       url, "family_clump_fragment", 1.3f)
        }
    }

    fun observeClumpData() {
        // The observers follow the fragment lifecycle and must be registered before data arrives
        // for updates to reach the layout.
        viewModel?.awardList?.observe(fragment, Observer { onClumpListChanged(it) })
        viewModel?.leftTimeLiveData?.observe(fragment, Observer { onCountdownChanged(it) })
    }

    fun requestClumpData(roomId: Long) {
        viewModel?.fetchAwards(roomId)
    }

    /**
     * Keeps only entries whose setting info exists with iClumpType 2; types [2, 1, null, 2] yield
     * two entries. Writing awardList triggers onClumpListChanged, and an input with nothing kept
     * yields an empty list, which removes the entry. The value must be set on the main thread.
     */
    fun postFilteredClumps(vInfo: ArrayList<FamilyClumpSimpleInfo>) {
        if (null == activity) return
        val clumpInfos = mutableListOf<FamilyClumpSimpleInfo>()
        vInfo.forEach {
            val settingInfo = it.tCSettingInfo
            if (null != settingInfo && settingInfo.iClumpType == 2) {
                clumpInfos.add(it)
            }
        }
        viewModel?.awardList?.value = clumpInfos
    }

    companion object {
        /**
         * Shared by all instances; JvmField exposes it to Java as a plain static field.
         */
        @JvmField
        var isFullScreenOpened = false
    }
}
