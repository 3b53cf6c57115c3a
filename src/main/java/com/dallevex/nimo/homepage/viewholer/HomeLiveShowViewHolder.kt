/*
 * Binds a show live card in the home list and can host a shared live preview inside the card's
 * container. Both updateLiveShowItem overloads return on a null context, then round and hide the
 * container using the parent's spacingPx before delegating to LiveShowViewHolder. Because of that
 * order, rebinding hides any previously attached live view. attachLiveView moves an IPageView from
 * its old parent into this container and leaves both hidden.
 */
package com.dallevex.nimo.homepage.viewholer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import huya.com.libcommon.R
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.homepage.exposure.HomeLiveItemExposure
import com.dallevex.nimo.homepage.listener.OnLiveItemClickListener
import com.dallevex.nimo.live.IPageView
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.LiveRoomView

internal class HomeLiveShowViewHolder(itemView: View) : LiveShowViewHolder(itemView) {

    /**
     * Nullable because the layout may lack live_root_container; each use is null-safe.
     */
    private var liveContainer: FrameLayout? = itemView.findViewById(R.id.live_root_container)

    override fun updateLiveShowItem(
        context: Context?,
        position: Int,
        liveRoomView: LiveRoomView,
        imageUrlReplace: ImageRequestUrlReplaceImpl?,
        itemClickListener: OnLiveItemClickListener?,
        exposure: HomeLiveItemExposure?,
        reportCoverLoad: Boolean
    ) {
        // Only context is checked here, because liveRoomView cannot be null by its type.
        if (context == null) {
            return
        }
        liveContainer?.apply {
            // If rounding throws, the error is dropped and the hide step is skipped.
            runCatching {
                setRoundCorners(spacingPx)
                visibility = View.GONE
            }
        }
        super.updateLiveShowItem(
            context, position, liveRoomView, imageUrlReplace,
            itemClickListener, exposure, reportCoverLoad
        )
    }

    override fun updateLiveShowItem(
        context: Context?,
        position: Int,
        liveRoomView: LiveRoomView,
        imageUrlReplace: ImageRequestUrlReplaceImpl?,
        showTagView: Boolean,
        itemClickListener: OnLiveItemClickListener?,
        exposure: HomeLiveItemExposure?,
        reportCoverLoad: Boolean
    ) {
        // The same reset as above, with showTagView forwarded to the parent.
        if (context == null) {
            return
        }

        liveContainer?.apply {
            runCatching {
                setRoundCorners(spacingPx)
                visibility = View.GONE
            }
        }
        super.updateLiveShowItem(
            context, position, liveRoomView, imageUrlReplace,
            showTagView, itemClickListener, exposure, reportCoverLoad
        )
    }

    fun attachLiveView(
        card : Card,
        liveView: IPageView,
        liveViewLayoutParams: ViewGroup.LayoutParams?
    ) {
        // Starts from an empty, hidden container and a hidden live view.
        liveContainer?.removeAllViews()
        liveContainer?.visibility = View.GONE
        liveView.setMode(0)
        (liveView as ViewGroup).visibility = View.GONE
        LogUtil.info("HomeLiveShowViewHolder", "HomeLiveShowViewHolder : beginLiving has parent: ${liveView.parent is ViewGroup}")
        // Detaching comes before addView, which fails for a View that still has a parent;
        // onPageStop runs after removal.
        if (liveView.parent is ViewGroup) {
            (liveView.parent as ViewGroup).removeView(liveView as View)
            liveView.onPageStop()
        }
        liveContainer?.addView(liveView, liveViewLayoutParams)
        // Only a view that is not visible gets the card and position bound, followed by
        // onPageHide.
        if (!liveView.isPageVisible()) {
            liveView.bindPageData(card, adapterPosition)
            liveView.onPageHide()
        }
    }
}
