/*
 * Binds one autoplay recommendation card from the first LiveRoomView of an AutoplayLiveRoom:
 * cover, theme, recommend tag and click target, plus an exposure report. Views are looked up once
 * in init and kept in nullable fields, so a layout missing an id only skips that part.
 * bindAutoplayCard resets and hides the live container before filling the card. attachLiveView
 * later moves a shared IPageView into that container after detaching it from any old parent. Every
 * rounded view uses the same radius, read once per holder.
 */
package com.dallevex.nimo.homepage.viewholer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import huya.com.libcommon.R
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.utils.setTopRoundCorners
import com.dallevex.nimo.homepage.exposure.HomeLiveItemExposure
import com.dallevex.nimo.homepage.listener.OnLiveItemClickListener
import com.dallevex.nimo.homepage.util.getItemHeight
import com.dallevex.nimo.live.IPageView
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.AutoplayLiveRoom
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.LiveRoomView
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication

class HomeLiveShowRecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Radius in whole pixels. The dp12 dimension is scaled by the screen density and truncated by
     * toInt; for example, 12dp at density 3.0 gives 36.
     */
    private val itemPadding = CommonApplication.getContext().resources.getDimension(huya.com.libcommon.R.dimen.dp12).toInt()

    private var rootLayout: ViewGroup? = null

    private var tagImage: ImageView? = null

    private var coverImage: ImageView? = null

    private var themeText: TextView? = null

    private var infoView: View? = null

    private var liveContainer: FrameLayout? = null

    init {
        // Looked up once per holder and reused on every bind; a missing id leaves its field null.
        liveContainer = itemView.findViewById(R.id.live_root_container)
        rootLayout = itemView.findViewById(R.id.live_cover_root)
        tagImage = itemView.findViewById(R.id.iv_live_cover_tag)
        coverImage = itemView.findViewById(R.id.iv_live_cover)
        themeText = itemView.findViewById(R.id.tv_live_theme)
        infoView = itemView.findViewById(R.id.live_show_info)
    }

    /**
     * The click is reported together with the bound position and room. With a null listener the
     * click does nothing.
     */
    private fun onItemClick(listener: OnLiveItemClickListener?, position: Int, liveRoom: LiveRoomView, v: View){
        listener?.onLiveRoomReport(v, position, liveRoom)
    }

    /**
     * Empties and hides the container, then moves the live view in while it stays hidden.
     */
    fun attachLiveView(
        card: Card, liveView: IPageView,
        liveViewLayoutParams: ViewGroup.LayoutParams?
    ) {
        liveContainer?.removeAllViews()
        liveContainer?.visibility = View.GONE
        liveView.setMode(0)
        (liveView as ViewGroup).visibility = View.GONE
        LogUtil.info(
                "HomeLiveShowRecommendViewHolder",
                "HomeLiveShowRecommendViewHolder : beginLiving has parent: ${liveView.parent is ViewGroup}"
        )
        // The view is detached first because a View with a parent cannot be added to another
        // ViewGroup; onPageStop follows the move.
        if (liveView.parent is ViewGroup) {
            (liveView.parent as ViewGroup).removeView(liveView as View)
            liveView.onPageStop()
        }
        liveContainer?.addView(liveView, liveViewLayoutParams)
        // Binding to the card at adapterPosition happens only when the view reports itself not
        // visible.
        if (!liveView.isPageVisible()) {
            liveView.bindPageData(card, adapterPosition)
            liveView.onPageHide()
        }
    }

    /**
     * 绑定推荐数据
     */
    fun bindAutoplayCard(
        context: Context?,
        position: Int,
        data: AutoplayLiveRoom?,
        imageUrlReplace: ImageRequestUrlReplaceImpl?,
        itemClickListener: OnLiveItemClickListener?,
        exposure: HomeLiveItemExposure?
    ) {

        // Null data, null inner data, a null room list or an empty list all return with the views
        // unchanged.
        val liveRoomViews = data?.data?.liveRoomView ?: return
        if (liveRoomViews.isEmpty()) {
            return
        }

        // Only the first room is used and any others are ignored. A null first entry or a null
        // context also returns early.
        val liveRoom = liveRoomViews[0]
        if (liveRoom == null || context == null) {
            return
        }

        liveContainer?.apply {
            runCatching {
                setRoundCorners(itemPadding)
                visibility = View.GONE
            }
        }

        // Any exception ends the rest of this block silently. The tag, theme, exposure and click
        // listener then keep older values.
        runCatching {
            rootLayout?.setRoundCorners(itemPadding)
            coverImage?.setRoundCorners(itemPadding)
            infoView?.setTopRoundCorners(itemPadding)


            rootLayout?.apply {
                // The height from getItemHeight is written into the existing layoutParams object.
                layoutParams?.height = getItemHeight("282", rootLayout)
            }

            // A room with a default screenshot loads the screenshot URL with the alpha flag off;
            // otherwise it loads the cover URL with the flag on. The flag is set on
            // imageUrlReplace before the load that uses it.
            val coverUrl = if (LivingRoomUtil.hasDefaultScreenshot(liveRoom)) {
                imageUrlReplace?.setAlphaFlag(false)
                LivingRoomUtil.getLiveRoomScreenshotUrl(liveRoom, 4)
            } else {
                imageUrlReplace?.setAlphaFlag(true)
                LivingRoomUtil.getLiveRoomCoverUrl(liveRoom)
            }
            if (coverUrl != null) {
                ImageLoadManager.getInstance()
                    .with(context)
                    .imageRequestUrlReplace(imageUrlReplace)
                    .url(coverUrl)
                    .into(coverImage)
            } else {
                // Clearing the image keeps a recycled holder from showing the previous card's
                // cover.
                coverImage?.setImageDrawable(null)
            }

            data?.apply {
                // The tag is shown first and hidden again for any type other than 1, 2 or 3. For
                // example, type 2 shows show_recommend_top_bg and type 0 hides the tag.
                tagImage?.visibility = View.VISIBLE
                when(this.recommendType) {
                    1 -> {
                        tagImage?.setImageResource(com.dallevex.nimo.libpayment.R.drawable.show_recommend_hot_bg)
                    }
                    2 -> {
                        tagImage?.setImageResource(com.dallevex.nimo.libpayment.R.drawable.show_recommend_top_bg)
                    }
                    3 -> {
                        tagImage?.setImageResource(com.dallevex.nimo.libpayment.R.drawable.show_recommend_lottery_bg)
                    }
                    else -> {
                        tagImage?.visibility = View.GONE
                    }
                }
            }

            // A null theme clears old text instead of keeping it.
            themeText?.text = liveRoom.roomTheme ?: ""

            exposure?.apply {
                // Reports under new_home_spcard, with recommend_reason set to recommendType as
                // text, for example "3". data passed the earlier null check.
                setReportPage("new_home_spcard")
                val reportMap = HashMap<String, String>()
                reportMap["recommend_reason"] = data?.recommendType.toString()
                reportExposureWithData(liveRoom, position, reportMap)
            }

            // Replaced on every bind, so the handler captures this bind's position and room.
            rootLayout?.setOnClickListener { v: View ->
                onItemClick(itemClickListener, position, liveRoom, v)
            }

        }
    }
}
