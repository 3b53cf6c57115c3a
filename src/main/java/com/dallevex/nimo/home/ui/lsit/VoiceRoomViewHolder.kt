/*
 * Binds one voice-room history Card into an item view that switches between two layouts: an empty
 * "my room" row and a content row showing cover, theme, viewer count and a source title. bindData
 * first wires debounced clicks on both layouts to the holder's item click listener with the bound
 * position. It then picks which layout is visible and clears old content, and finally fills the
 * content from the card's first live room when there is one. Position 0 is treated as the user's
 * own room whether or not it has a live room.
 */
package com.dallevex.nimo.home.ui.lsit

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dallevex.nimo.common.config.imageurlreplace.ListCoverImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.TextHelper
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.commons.utils.setOnDebounceClickListener
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.utils.GameRoomUtils
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.Card

import huya.com.image.manager.ImageLoadManager

/**
 * 语音房间历史列表ViewHolder
 */
class VoiceRoomViewHolder(itemView:View) : BaseViewHolder<Card>(itemView) {

    private var coverImage: ImageView=itemView.findViewById(R.id.iv_room_cover) //封面
    private var titleView: TextView=itemView.findViewById(R.id.tv_room_theme_title) //标题 作为历史入房来源
    private var themeView: TextView=itemView.findViewById(R.id.tv_room_theme) //房间主题
    private var viewerCountView: TextView=itemView.findViewById(R.id.tv_viewer_count) //观众人数
    /**
     * Container for cover, theme, count and title; hidden only for an empty first row.
     */
    private var layHasContent: View=itemView.findViewById(R.id.lay_has_content)
    private var noRoomLayout: View=itemView.findViewById(R.id.rootView) //我的房间


    /**
     * Both click handlers pass the clicked view and bound position to the same itemClickListener,
     * so a listener can tell the two layouts apart only by the view it receives.
     */
    private fun onNoRoomClicked(holder: VoiceRoomViewHolder,position:Int, view: View){
        holder.itemClickListener.onItemClick(view,position)
    }

    private fun onContentClicked(holder: VoiceRoomViewHolder,position:Int, view: View){
        holder.itemClickListener.onItemClick(view,position)
    }

    /**
     * Builds the own-room title: an "s" span carrying the beans drawable at the dp17 and dp15
     * sizes, followed by the mine-room string.
     */
    private fun setMineTitle(){
        titleView.text = TextHelper.SpannableBuilderAddMode().append(
                "s",
                ResourceUtils.getDrawable2(R.drawable.base_ic_beans),
                ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp17),
                ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp15)
        ).append(ResourceUtils.getString2(R.string.voiceroom_myvoiceroom_mine)).build()
    }

    override fun bindData(item: Card?, position: Int) {
        // Listeners are set again on every bind because holders are recycled, so each click
        // reports the position of the row now shown.
        noRoomLayout.setOnDebounceClickListener { v -> onNoRoomClicked( this,position,v!!) }
        layHasContent.setOnDebounceClickListener { v -> onContentClicked( this,position,v!!) }

        // The empty layout appears only at position 0; an empty card at, say, position 3 still
        // shows the content layout, with the placeholder cover and blank texts set below.
        if((item == null || item.liveRoomView.isNullOrEmpty()) && position == 0){
            layHasContent.visibility = View.GONE
            noRoomLayout.visibility = View.VISIBLE
            setMineTitle()
        }else{
            layHasContent.visibility = View.VISIBLE
            noRoomLayout.visibility = View.GONE
            // Reset before filling so a recycled view never keeps a previous row's cover or texts
            // when this card has no usable live room.
            coverImage.setImageResource(huya.com.libcommon.R.drawable.place_holder_list)
            themeView.text = ""
            viewerCountView.text = ""
            titleView.text = ""
        }

        item?.run {
            // ins is null when liveRoomView is null, empty or starts with null, which skips all
            // filling; only index 0 is ever read.
            val ins: Card? = if (liveRoomView.isNullOrEmpty() || liveRoomView[0] == null) null else this
            ins?.run {
                val live = liveRoomView[0]

                ImageLoadManager.getInstance().with(itemView.context)
                        .rectRoundCorner(ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp4))
                        .imageRequestUrlReplace(ListCoverImageRequestUrlReplaceImpl.getListCoverInstance())
                        .placeHolder(huya.com.libcommon.R.drawable.place_holder_list).url(GameRoomUtils.getCoverUrl(live))
                        .into(coverImage)
                themeView.text = live.roomTheme
                viewerCountView.text = live.viewerNum.toString()

                // Position 0 always gets the own-room title, even with a live room; otherwise
                // actionType 1 shows the joined string and any other value the favorited string.
                when {
                    position == 0 -> setMineTitle()
                    live.actionType == 1 -> titleView.text = ResourceUtils.getString2(R.string.voiceroom_myvoiceroom_joined)
                    else -> titleView.text = ResourceUtils.getString2(R.string.voiceroom_myvoiceroom_favorited)
                }
            }
        }
    }
}
