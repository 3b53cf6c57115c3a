/*
 * Drives a box gift entrance placed inside a CircleScrollEntranceView, fed by LiveData streams of
 * an activity-scoped BoxGiftViewModel. bindRoom must be called first, because it registers the
 * fragment-bound observers that route every emission into this class. A query result creates the
 * layout on demand, records a shown event, decides whether the entrance is listed and picks its
 * icon. Award results start the progress animation and hand off to GoldEggHandler, countdown
 * values update the label, and an empty signal removes the entrance. The queried flag and the
 * lazily built layout are the state shared between these handlers.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment
import com.dallevex.nimo.living_room.ui.viewmodel.BoxGiftViewModel
import com.dallevex.nimo.living_room.ui.widget.dialog.BoxGiftInTheDrawDialog
import com.dallevex.nimo.living_room.ui.widget.floating.layout.BoxGiftLayout
import com.dallevex.nimo.living_room.ui.widget.floating.layout.CircleScrollEntranceView
import com.dallevex.nimo.login.manager.UserMgr
import com.calnorel.wup.boxgift.BoxGiftDetailInfo
import huya.com.libcommon.udb.bean.taf.GetBoxGiftAwardRsp
import com.calnorel.wup.nimobase.QueryBoxGiftRsp

class BoxGiftManager(
    private val fragment: LivingShowFloatViewFragment,
    private val circleScrollEntranceView: CircleScrollEntranceView,
    private val showRoom: Boolean,
    private val isLandscape: Boolean) {

    /**
     * Created on the first non-null query result and stays null while no activity is attached.
     */
    private var boxGiftLayout: BoxGiftLayout? = null
    private var roomType = 0
    private val activityLazy = lazy { fragment.activity }
    val activity: Activity?
        get() = activityLazy.value

    /**
     * The view model comes from the activity's provider, so other users of BoxGiftViewModel in the
     * same activity see the same state; whatever the first access returns, including null, is
     * kept.
     */
    private val viewModelLazy = lazy {
        fragment.activity?.let {
            return@lazy ViewModelProviders.of(it)
                .get(BoxGiftViewModel::class.java)
        }
    }

    private val viewModel: BoxGiftViewModel?
        get() = viewModelLazy.value

    /**
     * Set after any query result, null included, and read by trackBoxShown to reset the layout's
     * status.
     */
    private var queried = false

    private fun openLoginDialog(from: String) {
        val bundle = Bundle()
        bundle.putString("from", from)
        // roomType is sent as both templateType and businessType.
        bundle.putInt("templateType", roomType)
        bundle.putInt("businessType", roomType)
        LoginUtil.openLogin(activity, 4000, bundle);
    }

    fun bindRoom(roomType: Int, anchorId: Long) {
        this.roomType = roomType
        viewModel?.apply {
            // anchorId is captured here and later passed to trackBoxShown as the room id.
            boxLiveData.observe(fragment, Observer<Any?> { onQueryResult(anchorId, it as QueryBoxGiftRsp?) })
            awardEvent.observe(fragment, Observer<Any?> { onAwardResult(it as GetBoxGiftAwardRsp?) })
            historyLiveData.observe(fragment, Observer<Any?> { onAwardInfo(it as BoxGiftDetailInfo?) })
            countdownLiveData.observe(fragment, Observer<Any?> { updateCountDown(it as Long?) })
            emptyLiveData.observe(fragment, Observer<Any?> { onHideRequest(it as Boolean?) })
        }
    }

    private fun trackBoxShown(roomId: Long) {
        // Logs only while the entrance is not yet visible and the id is non-zero; roomType 1
        // reports "game", every other value "show".
        if (boxGiftLayout?.visibility != View.VISIBLE && roomId != 0L) {
            val map = HashMap<String, String>()
            map["type"] = if (roomType == 1) "game" else "show"
            map["place"] = if (isLandscape) "mobile_fullscreen" else "mobile_halfscreen"
            map["room"] = roomId.toString()
            DataTrackerManager.getInstance().track("luxurygift_box_shown", map)
        }
        // Once a query has arrived, a layout that is not visible has its views hidden and its
        // status shown again.
        if (boxGiftLayout?.visibility != View.VISIBLE && queried) {
            boxGiftLayout?.hideViews()
            boxGiftLayout?.showStatus()
        }
    }

    private fun ensureBoxGiftLayout() {
        // Returns early once a layout exists, so the view and its click handler are built only
        // once.
        if (boxGiftLayout != null) return
        boxGiftLayout = activity?.let { BoxGiftLayout(it) }
        boxGiftLayout?.apply {
            id = View.generateViewId()
            inflateVertical()
            setBoxState(showRoom, isLandscape)
            setOnClickListener {
                if (UserMgr.getInstance().hasUserInfo()) {
                    // For a logged-in user, status 2 opens the draw dialog with the nickname and
                    // avatar from the latest query; any other status requests the award.
                    if (viewModel?.boxStatus == 2) {
                        (viewModel?.boxLiveData?.value as QueryBoxGiftRsp?)?.apply {
                            BoxGiftInTheDrawDialog.newInstance(
                                this.sNickName, this.sAvatarUrl)
                                .show(fragment.compatFragmentManager, "BoxGiftInTheDrawDialog")
                        }
                    } else {
                        viewModel?.requestAward(isLandscape)
                    }
                } else {
                    openLoginDialog("coin_tab")
                }

                (viewModel?.boxLiveData?.value as QueryBoxGiftRsp?)?.apply {
                    GoldEggHandler.trackBoxGiftClick(
                        roomType, iGiftId, isLandscape, iStatus)
                }
            }
        }
    }

    /**
     * Rebuilds the list handed to setShowViews from the container's current children. With
     * children [A, box] and false the result is [A]; with [A] and true it is [A, box].
     */
    private fun updateBoxGiftVisibility(visibility: Boolean) {
        val visibleViews = ArrayList<View>()
        val count = circleScrollEntranceView.childCount
        // The range is inclusive, so the last index returns null from getChildAt and is skipped by
        // the null check.
        for (index in 0..count) {
            val view = circleScrollEntranceView.getChildAt(index)
            if (view != null) {
                // The box gift entrance is already shown, nothing to update
                if (boxGiftLayout != null && view.id == boxGiftLayout?.id && visibility) {
                    return
                }
                if (boxGiftLayout == null || view.id != boxGiftLayout?.id) {
                    visibleViews.add(view)
                }
            }
        }
        // The box is appended after all the other children only when it is requested and not
        // already among them.
        if (circleScrollEntranceView.indexOfChild(boxGiftLayout) == -1 && visibility) {
            boxGiftLayout?.let {
                visibleViews.add(it)
            }
        }
        circleScrollEntranceView.setShowViews(visibleViews)
    }

    private fun onQueryResult(anchorId: Long, queryBoxGiftRsp: QueryBoxGiftRsp?) {
        if (queryBoxGiftRsp != null) {
            ensureBoxGiftLayout()
            trackBoxShown(anchorId)
            // Only status 2 or 3 lists the entrance and forces the scroll container visible; every
            // other status removes it.
            if (queryBoxGiftRsp.iStatus == 2 || queryBoxGiftRsp.iStatus == 3) {
                circleScrollEntranceView.visibility = View.VISIBLE
                updateBoxGiftVisibility(true)
            } else {
                updateBoxGiftVisibility(false)
            }
            val url = queryBoxGiftRsp.sBoxIcon
            // sBoxIcon is comma-separated: status 2 uses the first entry and status 3 the second.
            // For example, "a,b" with status 3 gives "b", while "a" with status 3 gives "".
            val urls = url.split(",")
            val openUrl = if (queryBoxGiftRsp.iStatus == 2 && urls.isNotEmpty()) {
                urls[0]
            } else if (queryBoxGiftRsp.iStatus == 3 && urls.size > 1) {
                urls[1]
            } else {
                ""
            }
            boxGiftLayout?.updateBoxIcon(queryBoxGiftRsp.iStatus, queryBoxGiftRsp.iBoxNum, openUrl)
        } else {
            updateBoxGiftVisibility(false)
        }

        queried = true
    }

    private fun onAwardResult(getBoxGiftAwardRsp: GetBoxGiftAwardRsp?) {
        if (getBoxGiftAwardRsp != null) {
            // Only code 0 starts the animation, but GoldEggHandler receives every non-null
            // response together with the cached host name and avatar.
            if (getBoxGiftAwardRsp.iCode == 0) {
                boxGiftLayout?.startProgressAnimation()
            }
            GoldEggHandler.takeActionWithAwardRsp(
                activity, getBoxGiftAwardRsp,
                (viewModel?.boxLiveData?.value as QueryBoxGiftRsp?)?.sNickName,
                (viewModel?.boxLiveData?.value as QueryBoxGiftRsp?)?.sAvatarUrl)
        }
    }

    private fun onAwardInfo(data: BoxGiftDetailInfo?) {
        // Shows past award data only when the list is present and the fragment still has an
        // activity.
        if (data?.vBoxGiftAwardData != null && fragment.activity != null) {
            GoldEggHandler.showLastBoxGiftAwardInfo(fragment.activity, data.vBoxGiftAwardData)
        }
    }

    private fun updateCountDown(countDown: Long?) {
        boxGiftLayout?.setCountDownText(countDown)
    }

    private fun onHideRequest(empty: Boolean?) {
        // A null value is ignored and false does nothing; only true removes the entrance.
        if (empty == null) return
        if (empty) {
            updateBoxGiftVisibility(false)
        }
    }
}
