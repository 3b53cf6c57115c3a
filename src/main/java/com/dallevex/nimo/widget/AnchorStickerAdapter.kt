/*
 * Recycler adapter that lists a streamer's stickers, each shown as a caption with an optional
 * icon. setStickers replaces the whole list and rebinds every row. onBindViewHolder picks the icon
 * by sticker type, using the listener from setListener to look up gift icons, and attaches a click
 * handler that forwards speech and gift stickers back to that listener. The listener has to be set
 * before binding; otherwise gift icons stay hidden and clicks do nothing.
 */
package com.dallevex.nimo.widget

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.component.buss_views.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.liveconfigservant.INSticker
import huya.com.image.manager.ImageLoadManager

class AnchorStickerAdapter(private val context: Context) : RecyclerView.Adapter<AnchorStickerAdapter.AnchorStickerViewHolder>() {

    /**
     * The adapter's own list. setStickers copies entries into it, so later changes to the caller's
     * list do not reach it.
     */
    private var stickers: MutableList<INSticker> = mutableListOf()
    
    private var listener: AnchorStickerView.IOnAnchorStickerListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnchorStickerViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.anchor_sticker_view_item, parent, false)
        return AnchorStickerViewHolder(view)
    }

    override fun onBindViewHolder(holder: AnchorStickerViewHolder, position: Int) {
        val sticker: INSticker = stickers[position]
        // Other types clear the text and hide the icon, so a recycled holder shows nothing old.
        when (sticker.iINStickerType) {
            // 语音贴纸
            1 -> {
                holder.desText?.text = sticker.sText ?: ""

                // Made visible again because a recycled holder may have had its icon hidden while
                // it showed another type.
                holder.iconImage?.visibility = View.VISIBLE
                holder.iconImage?.setImageDrawable(context?.getDrawable(R.drawable.anchor_sticker_speech_icon))

                LogUtil.info("AnchorStickerAdapter", "AnchorStickerAdapter : onBindViewHolder _EINStickerType_Speech")
            }

            // 礼物贴纸
            2 -> {
                holder.desText?.text = sticker.sText ?: ""

                // A missing gift part, or an id of 0 or below, hides the icon.
                val giftId = sticker.tGiftINSticker?.iGiftId ?: 0
                LogUtil.info("AnchorStickerAdapter", "AnchorStickerAdapter : onBindViewHolder giftId: $giftId")
                if (giftId > 0) {
                    // The gift is resolved through the listener. Without a listener or a matching
                    // gift the url is null and the icon is hidden.
                    val giftItem = listener?.getGiftItem(giftId)
                    val giftIconUrl = giftItem?.tGiftResource?.sIcon
                    LogUtil.info("AnchorStickerAdapter", "AnchorStickerAdapter : onBindViewHolder item is null: ${giftItem == null}, giftIconUrl: $giftIconUrl")
                    if (!giftIconUrl.isNullOrEmpty()) {
                        holder.iconImage?.visibility = View.VISIBLE

                        ImageLoadManager.getInstance().with(context)
                                .url(giftIconUrl)
                                .into(holder.iconImage)
                    } else {
                        holder.iconImage?.visibility = View.GONE
                    }
                } else {
                    holder.iconImage?.visibility = View.GONE
                }
            }

            else -> {
                holder.desText?.text = ""
                holder.iconImage?.visibility = View.GONE
                LogUtil.info("AnchorStickerAdapter", "AnchorStickerAdapter : onBindViewHolder not this type")
            }

        }

        // The handler captures this sticker and position at bind time. Stickers of types other
        // than 1 and 2 do nothing on click.
        holder.itemView.setOnClickListener {
            when (sticker.iINStickerType) {
                1 -> {
                    listener?.onSpeechStickerClick(sticker, sticker.tSpeechINSticker, position)
                }

                2 -> {
                    listener?.onStickerClick(sticker, sticker.tGiftINSticker, position)
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return stickers.size
    }

    /**
     * A null list clears the adapter, the same as an empty one. In both cases notifyDataSetChanged
     * rebinds every visible row.
     */
    fun setStickers(tInStickerList: List<INSticker>?) {
        if (tInStickerList != null) {
            stickers.clear()
            stickers.addAll(tInStickerList)
        } else {
            stickers.clear()
        }

        notifyDataSetChanged()
    }

    fun setListener(clickListener: AnchorStickerView.IOnAnchorStickerListener) {
        listener = clickListener
    }


    class AnchorStickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Two dp, used both as the shadow blur radius and as its downward offset.
         */
        private val shadowRadius = DensityUtil.dip2px(NiMoAppApi.getApplication(), 2f)
        val desText: TextView? = itemView.findViewById(R.id.des_text)
        val iconImage: ImageView? = itemView.findViewById(R.id.icon_image)

        init {
            // The shadow is set once per holder, since binding only changes the text and the icon.
            desText?.setShadowLayer(shadowRadius.toFloat(), 0F, shadowRadius.toFloat(), Color.parseColor("#80000000"))
        }

    }


}
