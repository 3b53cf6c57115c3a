/*
 * Shows a panel, inflated from a ViewStub, with a six-column grid of random effects for one gift,
 * and lets the user pick an effect that is available to select. show() inflates and binds the
 * views on its first call only. updateProgress() passes the gift id and progress response to the
 * adapter. The adapter copies the progress list, keeps the response object itself, and writes each
 * pick both into that object's sNowChosenAnimEffectID and into GiftSelected. Before the first
 * show() the adapter is null, so updateProgress() has no effect.
 */
package com.dallevex.nimo.gift.giftFragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.gift.manager.GiftSelected
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.giftlist.GetRandomEffectProgressRsp
import com.calnorel.wup.giftlist.RandomEffectProgress
import huya.com.image.manager.ImageLoadManager

class RandomGiftTips(private val viewStub: ViewStub) {
    /**
     * Stays null until the first show(), and also serves as the flag that the stub has already
     * been inflated.
     */
    private var inflatedView: View? = null
    private var ruleView: ImageView? = null
    private var listView: RecyclerView? = null
    private var adapter: RandomGiftAdapter? = null

    /**
     * The listener is kept apart from the view, so it can be set before inflation; onRuleClick
     * reads it only when the click happens.
     */
    private var ruleClickListener: View.OnClickListener? = null

    private fun bindViews(view: View) {
        ruleView = view.findViewById(R.id.iv_rule)
        listView = view.findViewById(R.id.rcv_list)
        // In right-to-left locales the background is flipped horizontally with scaleX = -1 so it
        // mirrors the layout.
        if(CommonUtil.isRtlLocale()){
            val ivRandomGiftBg = view.findViewById<ImageView>(R.id.iv_random_gift_bg)
            ivRandomGiftBg.scaleX = -1F
        }
        adapter = RandomGiftAdapter()
        val lm = GridLayoutManager(view.context, 6, GridLayoutManager.VERTICAL, false)
        listView?.layoutManager = lm
        listView?.adapter = adapter
        // The outside listener receives ruleView, which here is the same view that was clicked.
        ruleView?.setOnClickListener(::onRuleClick)
    }

    private fun onRuleClick(view: View) {
        ruleClickListener?.onClick(ruleView)
    }

    fun hide() {
        inflatedView?.visibility = View.GONE
    }

    /**
     * This is a no-op until show() has created the adapter.
     */
    fun updateProgress(giftId: Int, info: GetRandomEffectProgressRsp) {
        adapter?.setData(giftId, info)
    }

    fun setRuleClickListener(listener: View.OnClickListener?) {
        ruleClickListener = listener
    }

    fun show() {
        // A ViewStub can be inflated only once, so later calls reuse the stored view and only
        // change its visibility.
        if (inflatedView == null) {
            inflatedView = viewStub.inflate().also(::bindViews)
        }
        inflatedView?.visibility = View.VISIBLE
    }

    /**
     * Caches the preview image, the SR badge and the frame overlay of one grid cell.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val previewView = itemView.findViewById<ImageView>(R.id.iv_preview)
        val srView = itemView.findViewById<ImageView>(R.id.iv_sr)
        val fgView = itemView.findViewById<ImageView>(R.id.iv_fg)
    }

    class RandomGiftAdapter : RecyclerView.Adapter<ItemViewHolder>() {
        /**
         * A private copy of vProgress, so later changes to the response list do not change the
         * grid until setData runs again.
         */
        private val progressList = mutableListOf<RandomEffectProgress>()
        private var selectedGiftId = 0
        /**
         * This is the caller's response object itself, so click handlers that set
         * sNowChosenAnimEffectID change the caller's data too.
         */
        private var progressInfo: GetRandomEffectProgressRsp? = null
        /**
         * Used only for locked previews, which load through this blur-5 URL rewrite.
         */
        private val urlReplacer = ImageRequestUrlReplaceImpl().apply {
            setBlur(5)
        }

        override fun getItemCount(): Int {
            return progressList.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // Guards against a position past the list end, in which case the cell is left unbound.
            val data: RandomEffectProgress? = if (position < progressList.size) {
                progressList[position]
            } else {
                null
            }
            if (data == null) {
                return
            }
            holder.itemView.setOnClickListener {
                // Nothing is chosen yet: a selectable item becomes the choice, and any other item
                // shows the unlock toast.
                if (TextUtils.isEmpty(progressInfo?.sNowChosenAnimEffectID)) {
                    // 未选中
                    if (data.iIsSelectAvailable == 1) {
                        progressInfo?.apply {
                            sNowChosenAnimEffectID = data.sAnimEffectID
                        }
                        GiftSelected.getInstance().putGiftName(selectedGiftId, data.sAnimEffectID)
                        // Rebinds every row, because the frames of all cells depend on which
                        // effect is chosen.
                        notifyDataSetChanged()
                    } else {
                        ToastUtil.showShortResource(R.string.randomgift_unlock_toast)
                    }
                } else {
                    // 已选中
                    if (progressInfo!!.sNowChosenAnimEffectID.equals(data.sAnimEffectID)) {
                        // 当前选中已点亮的，无法切换
                        if (data.iIsSelectAvailable == 1) {
                            return@setOnClickListener
                        } else {
                            ToastUtil.showShortResource(R.string.randomgift_unlock_toast)
                        }
                    } else {
                        // A different item was tapped: a locked item keeps the current choice and
                        // shows a toast, and a selectable one replaces the choice.
                        if (data.iIsSelectAvailable != 1) {
                            ToastUtil.showShortResource(R.string.randomgift_unlock_toast)
                            return@setOnClickListener
                        }

                        progressInfo?.apply {
                            sNowChosenAnimEffectID = data.sAnimEffectID
                        }
                        GiftSelected.getInstance().putGiftName(selectedGiftId, data.sAnimEffectID)
                        notifyDataSetChanged()
                    }
                }
            }

            holder.previewView.setRoundCorners(ResourceUtils.getDimensionPixelSizeFrom(holder.itemView.context, R.dimen.dp2))

            // Unlocked previews load as they are; locked ones go through urlReplacer and appear
            // blurred.
            if(data.iIsUnlocked == 1){
                ImageLoadManager.getInstance().with(holder.itemView.context)
                        .url(data.sPreviewUrl)
                        .into(holder.previewView)
            }else{
                ImageLoadManager.getInstance().with(holder.itemView.context)
                        .imageRequestUrlReplace(urlReplacer)
                        .url(data.sPreviewUrl)
                        .into(holder.previewView)
            }

            // sr 标签
            holder.srView.visibility = if (data.iIsSRAnim == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // 选中框
            if (TextUtils.isEmpty(progressInfo?.sNowChosenAnimEffectID) || data.iIsSelectAvailable != 1) {
                if (data.iIsSRAnim == 1) {
                    holder.fgView.setImageResource(R.drawable.fg_random_gift_sr)
                } else {
                    holder.fgView.setImageResource(R.drawable.fg_random_gift_normal)
                }
            } else {
                if (progressInfo?.sNowChosenAnimEffectID.equals(data.sAnimEffectID)) {
                    holder.fgView.setImageResource(R.drawable.fg_random_gift_selected)
                } else {
                    if (data.iIsSRAnim == 1) {
                        holder.fgView.setImageResource(R.drawable.fg_random_gift_sr)
                    } else {
                        holder.fgView.setImageResource(R.drawable.fg_random_gift_normal)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.living_room_random_gift_item, parent, false)
            return ItemViewHolder(view)
        }

        /**
         * Replaces all adapter state. If vProgress is null the grid ends up empty.
         */
        fun setData(giftId: Int, info: GetRandomEffectProgressRsp) {
            selectedGiftId = giftId
            progressInfo = info
            progressList.clear()
            info.vProgress?.apply {
                progressList.addAll(this)
                // The server's choice is recorded in GiftSelected only when it matches a
                // selectable entry, and the loop stops at the first match.
                if (!TextUtils.isEmpty(info.sNowChosenAnimEffectID)) {
                    for (progress in info.vProgress) {
                        if (progress.iIsSelectAvailable == 1) {
                            if (info.sNowChosenAnimEffectID.equals(progress.sAnimEffectID)) {
                                GiftSelected.getInstance().putGiftName(giftId, progress.sAnimEffectID)
                                break
                            }
                        }
                    }
                }
            }
            // Also runs when vProgress is null, so the old rows are cleared.
            notifyDataSetChanged()
        }
    }
}
