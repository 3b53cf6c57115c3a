/*
 * Binds a game live card in the home list and can host a shared live preview inside the card's
 * container. Both updateLiveGameItem overloads stop on a null room or context, then round and hide
 * the container before passing every argument to LiveGameViewHolder. Because of that order,
 * rebinding a card hides any live view attached earlier. attachLiveView moves a given IPageView
 * out of its old parent into this container and leaves both hidden; nothing here makes them
 * visible again.
 */
package com.dallevex.nimo.homepage.viewholer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import huya.com.libcommon.R
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.homepage.exposure.ILiveItemExposure
import com.dallevex.nimo.homepage.listener.OnLiveItemClickListener
import com.dallevex.nimo.live.IPageView
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.LiveRoomView

internal class HomeLiveGameViewHolder(itemView: View) : LiveGameViewHolder(itemView) {

    /**
     * Receives the live view in attachLiveView. It is null if the item layout has no
     * live_root_container, and every use checks for that.
     */
    private var liveContainer: FrameLayout? = itemView.findViewById(R.id.live_root_container)

    override fun updateLiveGameItem(
        context: Context?,
        position: Int,
        liveRoomView: LiveRoomView?,
        imageImpl: ImageRequestUrlReplaceImpl?,
        onLiveItemClickListener: OnLiveItemClickListener?,
        exposure: ILiveItemExposure?,
        reportCoverLoad: Boolean
    ) {
        // A null room or context returns before the container is reset or the parent binds, so the
        // card keeps its previous content.
        if (liveRoomView == null || context == null) {
            return
        }
        liveContainer?.apply {
            // If setRoundCorners throws, the exception is dropped and the container keeps its
            // current visibility.
            runCatching {
                setRoundCorners(getSpacing())
                visibility = View.GONE
            }

        }
        super.updateLiveGameItem(context, position, liveRoomView, imageImpl, onLiveItemClickListener, exposure, reportCoverLoad)
    }

    override fun updateLiveGameItem(
        context: Context?,
        position: Int,
        liveRoomView: LiveRoomView?,
        imageImpl: ImageRequestUrlReplaceImpl?,
        showTagView: Boolean,
        onLiveItemClickListener: OnLiveItemClickListener?,
        exposure: ILiveItemExposure?,
        reportCoverLoad: Boolean
    ) {
        // This overload matches the one above and also passes showTagView through to the parent.
        if (liveRoomView == null || context == null) {
            return
        }

        liveContainer?.apply {
            runCatching {
                setRoundCorners(getSpacing())
                visibility = View.GONE
            }
        }
        super.updateLiveGameItem(
            context,
            position,
            liveRoomView,
            imageImpl,
            showTagView,
            onLiveItemClickListener,
            exposure,
            reportCoverLoad
        )
    }

    /**
     * Clears the container and hides both it and the live view before moving the view in.
     */
    fun attachLiveView(card: Card, liveView: IPageView, liveViewLayoutParams: ViewGroup.LayoutParams?) {
        liveContainer?.removeAllViews()
        liveContainer?.visibility = View.GONE
        liveView.setMode(0)
        (liveView as ViewGroup).visibility = View.GONE
        LogUtil.info(
                "HomeLiveShowViewHolder",
                "HomeLiveGameViewHolder : beginLiving has parent: ${liveView.parent is ViewGroup}"
        )
        // The view must leave its old parent before addView, since Android rejects adding a View
        // that already has a parent. onPageStop then runs on the moved view.
        if (liveView.parent is ViewGroup) {
            (liveView.parent as ViewGroup).removeView(liveView as View)
            liveView.onPageStop()
        }
        liveContainer?.addView(liveView, liveViewLayoutParams)
        // Only a view that reports itself not visible is bound to the card at adapterPosition and
        // then given onPageHide. A visible view keeps its data.
        if (!liveView.isPageVisible()) {
            liveView.bindPageData(card, adapterPosition)
            liveView.onPageHide()
        }
    }
}
