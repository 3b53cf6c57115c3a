/*
 * Holds the views of a recommended-live card for an adapter to fill. When isForLandLiveEnd is
 * true, the constructor shrinks the title, anchor name and viewer count to 10sp and sets the
 * category to 12sp with up to two lines. When it is false, the sizes from the layout stay.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.tagview.ContentTag
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.DensityUtil

class LiveRecommendViewHolder(itemView: View, isForLandLiveEnd: Boolean) : RecyclerView.ViewHolder(itemView) {
    val titleText: TextView = itemView.findViewById(R.id.tv_tittle)
    val anchorNameText: TextView = itemView.findViewById(R.id.tv_anchor_name)
    val viewerCountText: TextView = itemView.findViewById(R.id.tv_viewer_number)
    val coverImage: ImageView = itemView.findViewById(R.id.iv_cover)
    val categoryText: TextView = itemView.findViewById(R.id.tv_classify)
    val avatarImage: ImageView = itemView.findViewById(R.id.iv_anchor_head)
    val liveAnimationView: NiMoAnimationView = itemView.findViewById(R.id.nl_living)
    val liveBadgeView: View = itemView.findViewById(R.id.iv_loading)
    val overlayView: View = itemView.findViewById(R.id.iv_odd)
    val contentTagView: ContentTag = itemView.findViewById(R.id.iv_left_tag)

    init {
        if (isForLandLiveEnd) {
            titleText.textSize = 10f
            val height = DensityUtil.dp2px(itemView.context, 15f)
            // The cast requires the title's parent to be a RelativeLayout. The title is fixed at
            // 15dp: the layout params get that height, and setHeight pins the TextView's own
            // minimum and maximum height to the same value.
            val layoutParams = titleText.layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = height
            titleText.height = height
            anchorNameText.textSize = 10f
            viewerCountText.textSize = 10f
            categoryText.textSize = 12f
            categoryText.maxLines = 2
        }
    }
}
