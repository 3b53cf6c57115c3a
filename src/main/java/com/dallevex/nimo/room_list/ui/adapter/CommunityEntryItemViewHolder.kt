/*
 * Binds one entrance config to a tile: it reports a show event, picks a cycling background, sets
 * the title, loads the icon and forwards taps to the adapter's item click listener. The item
 * adapter's click handler then opens the page and reports the click.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.app_main.reporter.CommunityReporter
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.commons.utils.setOnDebounceClickListener
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.room_list.ui.CommunityFragment
import com.calnorel.wup.nimo_buss.CommunityEntranceConfig
import huya.com.image.manager.ImageLoadManager

/**
 * 社区频道页 - 入口Item ViewHolder
 */
class CommunityEntryItemViewHolder(itemView: View) : BaseViewHolder<CommunityEntranceConfig>(itemView) {

    private val titleText: TextView = itemView.findViewById(R.id.tv_title)
    private val iconView: ImageView = itemView.findViewById(R.id.iv_icon)

    override fun bindData(data: CommunityEntranceConfig?, position: Int) {
        // The show report fires on every bind, so a tile that scrolls off and back is reported
        // again.
        data?.let {
            // 上报Show事件
            CommunityReporter.reportEntranceShow(CommunityFragment.getGameId(), it.displayName, it.type, it.address)

            // 设置背景(循环使用)
            val bgResources = CommunityEntryAdapter.backgroundResources
            // Position 8 with seven backgrounds gives 8 % 7 = 1, the second drawable.
            itemView.setBackgroundResource(bgResources[position % bgResources.size])

            // 设置标题
            titleText.text = it.displayName

            // 加载图标
            ImageLoadManager.getInstance().with(iconView.context)
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .placeHolder(R.drawable.place_holder_cate)
                .url(it.image)
                .into(iconView)
        }

        // 设置点击监听
        itemView.setOnDebounceClickListener {
            // The listener is set even for null data and passes the position captured at bind
            // time.
            itemClickListener.onItemClick(it, position)
        }
    }
}
