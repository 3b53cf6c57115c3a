/*
 * Drives the interactive gift entry in the shared CircleScrollEntranceView and opens the gift
 * page. InteractiveGiftViewModel, obtained at activity scope, holds gift data, a countdown and a
 * has-gift flag. observeViewModel routes each of these either to the layout or to the
 * open-or-toast decision, while fetchGiftData and onGiftDataReceived feed the model. The first
 * gift data creates the InteractiveGiftLayout and inserts it at the front of the container, and
 * null data removes it. The page opens through a FullScreenEvent in landscape or through
 * InteractiveGiftHandler otherwise, and the static isFullScreenGift records which path was taken.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.entity.common.FullScreenBean
import com.dallevex.nimo.event.FullScreenEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.LivingRoomActivity
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment
import com.dallevex.nimo.living_room.ui.viewmodel.InteractiveGiftViewModel
import com.dallevex.nimo.living_room.ui.widget.floating.layout.CircleScrollEntranceView
import com.dallevex.nimo.living_room.ui.widget.floating.layout.InteractiveGiftLayout
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.dallevex.nimo.worldbanner.WorldGiftBannerEvent
import com.calnorel.wup.interactivegiftservant.InteractiveGiftData

/**
 * @Desc Manager of gift icon.
 */
class InteractiveGiftManager constructor(
    private val fragment: LivingShowFloatViewFragment,
    private val circleScrollEntranceView: CircleScrollEntranceView,
    private val isShowRoom: Boolean,
    private val isLand: Boolean
) {
    /**
     * Both lazies keep their first result, including null when the fragment had no activity yet;
     * in that case the view model and the layout are never created.
     */
    private val activityLazy = lazy { getFragmentActivity() }
    private val viewModelLazy = lazy { createViewModel() }
    private var giftLayout: InteractiveGiftLayout? = null
    /**
     * Status of the last gift data seen, whether from onGiftDataReceived or from
     * onGiftInfoUpdated.
     */
    private var giftStatus: Int = 0

    companion object {
        /**
         * JVM static field, shared by all instances and readable from Java as a plain field.
         */
        @JvmField
        var isFullScreenGift: Boolean = false
    }

    /**
     * Must be called before any LiveData change can reach this manager; all three observers are
     * bound to the fragment's lifecycle.
     */
    fun observeViewModel() {
        getViewModel()?.let { viewModel ->
            viewModel.giftLiveData.observe(fragment) {
                onGiftInfoUpdated(it)
            }
            viewModel.countdownLiveData.observe(fragment) {
                onCountDownChanged(it)
            }
            viewModel.hasGiftLiveData.observe(fragment) {
                onGiftPlayChanged(it)
            }
        }
    }

    fun fetchGiftData(roomId: Long, fromPush: Boolean) {
        getViewModel()?.fetchGiftData(roomId, fromPush)
    }

    /**
     * Status 3 with at least one active entry only starts the progress animation on the existing
     * layout and leaves the view model untouched, so giftLiveData keeps its previous value. Any
     * other data is handed to the view model.
     */
    fun onGiftDataReceived(interactiveGiftData: InteractiveGiftData) {
        if (interactiveGiftData.iStatus == 3 && interactiveGiftData.iActiveNum > 0) {
            giftLayout?.startProgressAnimation()
        } else {
            getViewModel()?.onGiftDataUpdated(interactiveGiftData)
        }
        giftStatus = interactiveGiftData.iStatus
    }

    private fun onGiftPlayChanged(hasGiftPlay: Boolean) {
        handleGiftDataFetched(hasGiftPlay)
    }

    /**
     * Non-null data makes sure the layout exists, shows the container and inserts the entry, then
     * sets the icon style: status 1 gives style 2, and any other status gives style 3. Null data
     * removes the entry.
     */
    private fun onGiftInfoUpdated(interactiveGiftData: InteractiveGiftData?) {
        if (interactiveGiftData != null) {
            LogUtil.info("InteractiveGiftManager", "interactive gift info update: $interactiveGiftData")

            ensureGiftLayout()
            circleScrollEntranceView.visibility = View.VISIBLE

            updateViewVisibility(true)
            val style = if (interactiveGiftData.iStatus == 1) {
                2
            } else {
                3
            }
            giftLayout?.updateBoxIcon(
                style, interactiveGiftData.iActiveNum, interactiveGiftData.sActiveIcon
            )
            giftStatus = interactiveGiftData.iStatus
        } else {
            updateViewVisibility(false)
        }
    }

    private fun onCountDownChanged(countDown: Long?) {
        giftLayout?.setCountDownText(countDown)
    }

    /**
     * With a gift and the normalized page tag "giftbanner", takes the banner path. Otherwise, when
     * LivingAutoPushManager.isServiceType67() is true, takes the status path that either opens the
     * page or toasts. In all other cases nothing happens.
     */
    private fun handleGiftDataFetched(hasGift: Boolean) {
        if (hasGift && LivingRoomManager.getInstance()
                .getNormalizedPageTag() == "giftbanner"
        ) {
            showGiftBanner(hasGift)
        } else if (LivingAutoPushManager.isServiceType67()) {
            handleGiftStatus(hasGift)
        }
    }

    /**
     * Reads a WorldGiftBannerEvent from the "gift" intent extra, and only when the host is a
     * LivingRoomActivity. When its isPlay is 8, the gift is shown if eligible and the flag is then
     * reset.
     */
    private fun showGiftBanner(hasGift: Boolean) {
        if (hasGift) {
            var activity: LivingRoomActivity? = null
            if (fragment.activity is LivingRoomActivity) {
                activity = fragment.activity as LivingRoomActivity
            }

            val worldGiftBannerEvent =
                activity?.intent?.getSerializableExtra("gift") as? WorldGiftBannerEvent
            if (worldGiftBannerEvent != null && worldGiftBannerEvent.isPlay == 8) {
                checkAndShowGift()
                // Setting the value notifies active observers, so onGiftPlayChanged runs again
                // with false. handleGiftDataFetched then skips the banner branch and may toast
                // through handleGiftStatus.
                getViewModel()?.hasGiftLiveData?.value = false
            }
        }
    }

    /**
     * Uses the same eligibility rules as checkAndShowGift, but every ineligible case, including no
     * gift, shows the push_interactive_gift toast. With a gift but null giftLiveData, nothing
     * happens. Example: status 3 with iActiveNum 1 toasts, while iActiveNum 2 opens the page.
     */
    private fun handleGiftStatus(hasGift: Boolean) {
        if (hasGift) {
            getViewModel()?.giftLiveData?.value?.let { interactiveGiftData ->
                when (interactiveGiftData.iStatus) {
                    1, 2 -> {
                        showGiftFullScreen()
                    }
                    3 -> {
                        if (interactiveGiftData.iActiveNum > 1) {
                            showGiftFullScreen()
                        } else {
                            ToastUtil.showLongTextToast(
                                ResourceUtils.getString2(R.string.push_interactive_gift)
                            )
                        }
                    }
                    else -> {
                        ToastUtil.showLongTextToast(
                            ResourceUtils.getString2(R.string.push_interactive_gift)
                        )
                    }
                }
            }
        } else {
            ToastUtil.showLongTextToast(
                ResourceUtils.getString2(R.string.push_interactive_gift)
            )
        }
    }

    /**
     * Returns early once the layout is built. Without an activity, giftLayout stays null, and
     * later calls get the same cached null.
     */
    private fun ensureGiftLayout() {
        if (giftLayout != null) {
            return
        }
        getActivity()?.let { activity ->
            giftLayout = InteractiveGiftLayout(activity)
        }

        giftLayout?.let { giftLayout ->
            giftLayout.id = View.generateViewId()
            giftLayout.inflateVertical()
            giftLayout.setBoxState(isShowRoom, isLand)
            giftLayout.setOnClickListener {
                onGiftLayoutClick(it)
            }
        }
    }

    /**
     * Opens the gift page, then records the draw-entrance click.
     */
    private fun onGiftLayoutClick(view: View?) {
        showGiftFullScreen()
        DataTrackerManager.getInstance().onEvent("user/click/giftplay/drawentrance", null)
    }

    private fun createViewModel(): InteractiveGiftViewModel? {
        return fragment.activity?.let { activity ->
            ViewModelProviders.of(activity).get(InteractiveGiftViewModel::class.java)
        }
    }

    /**
     * Rebuilds the container's list around the gift entry, matching children by view id. If the
     * entry is already a child and should be shown, it returns without calling setShowViews.
     * Example: children [F] with show gives [gift, F], and children [gift, F] with hide gives [F].
     * While giftLayout is null, no child id matches, so all children are kept.
     */
    private fun updateViewVisibility(shouldShowInteractiveGift: Boolean) {
        val list = mutableListOf<View?>()
        val childCount = circleScrollEntranceView.childCount
        if (childCount >= 0) {
            for (i in 0..childCount) {
                val child = circleScrollEntranceView.getChildAt(i)
                if (child != null) {
                    val giftIdIsVisible =
                        child.id == giftLayout?.id && shouldShowInteractiveGift

                    if (giftIdIsVisible) {
                        return
                    }

                    val giftIdIsDisVisible =
                        child.id == giftLayout?.id && !shouldShowInteractiveGift

                    if (!giftIdIsDisVisible) {
                        list.add(child)
                    }
                }
            }
        }

        // The entry is inserted at index 0 only when showing and only when it is not already
        // attached.
        if (giftLayout != null && circleScrollEntranceView.indexOfChild(giftLayout) == -1 && shouldShowInteractiveGift) {
            list.add(0, giftLayout)
        }

        circleScrollEntranceView.setShowViews(list)
    }

    private fun getFragmentActivity(): FragmentActivity? {
        return fragment.activity
    }

    private fun getViewModel() = viewModelLazy.value

    fun getActivity(): Activity? = activityLazy.value


    /**
     * Opens the page for status 1 or 2, or for status 3 with more than one active entry. Any other
     * status, or no gift data, does nothing and shows no toast.
     */
    fun checkAndShowGift() {
        getViewModel()?.giftLiveData?.value?.let { interactiveGiftData ->
            when (interactiveGiftData.iStatus) {
                1, 2 -> {
                    showGiftFullScreen()
                }
                3 -> {
                    if (interactiveGiftData.iActiveNum > 1) {
                        showGiftFullScreen()
                    }
                }
            }
        }
    }

    fun showGiftFullScreen() {
        // Cleared first so that the flag ends up true only after a landscape open.
        isFullScreenGift = false

        if (fragment.isLandscape) {
            isFullScreenGift = true
            // Landscape posts FullScreenEvent 1001 with this bean, and portrait calls
            // InteractiveGiftHandler instead.
            val bean = FullScreenBean(false, true, false)
            EventBusManager.postIfHasSubscriber(
                FullScreenEvent(
                    1001,
                    bean
                )
            )
        } else {
            InteractiveGiftHandler.openInteractiveGiftPage()
        }
    }
}
