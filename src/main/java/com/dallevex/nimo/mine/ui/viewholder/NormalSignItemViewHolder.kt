/*
 * Binds the daily sign-in entry row. It shows up to three reward icons, hides the content block
 * once the user has checked in, and otherwise shows a red dot when flagged. Every bind sends a
 * show event, and every tap sends a click event and passes a "normal_sign_in" item to the
 * listener.
 */
package com.dallevex.nimo.mine.ui.viewholder

import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import br.com.soltatia.keyboard.DisplayUtil

import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.utils.mirrorForRtl
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.mine.databinding.LayoutItemMineNormalSignInBinding
import com.dallevex.nimo.mine.ui.adapter.NewMineAdapter
import com.dallevex.nimo.repository.account.bean.ItemDataBean
import com.dallevex.nimo.repository.account.bean.mine.MineNormalSignItemBean

import huya.com.image.manager.ImageLoadManager

class NormalSignItemViewHolder(
    private val context: Context,
    private val binding: LayoutItemMineNormalSignInBinding,
    private val listener: NewMineAdapter.OnMineItemClickListener?
) : RecyclerView.ViewHolder(binding.root){

    /**
     * Fixed icon slots in display order, filled once in init; icons are matched to them by index.
     */
    private val iconViews: ArrayList<ImageView> = ArrayList()

    init {
        binding.llRoot.setRoundCorners(DisplayUtil.a(context,8f))
        iconViews.add(binding.ivImg1)
        iconViews.add(binding.ivImg2)
        iconViews.add(binding.ivImg3)
    }

    private fun reportClick(showRedPoint : Boolean) {
        val data: MutableMap<String, String> = HashMap()
        data["scene"] = "me_newbar"
        // A null showRedPoint reaches here as false, because callers compare with == true, so it
        // reports "0".
        data["is_reddot"] = if (!showRedPoint) "0" else "1"
        DataTrackerManager.getInstance().track("click/task_entrance", data)
    }

    private fun reportShow(showRedPoint: Boolean) {
        val data: MutableMap<String, String> = HashMap()
        data["scene"] = "me_newbar"
        data["is_reddot"] = if (!showRedPoint) "0" else "1"
        DataTrackerManager.getInstance().track("show/task_entrance", data)
    }

    private fun onEntryClick(bean: MineNormalSignItemBean) {
        reportClick(bean.showRedPoint == true)
        val item = ItemDataBean().apply {
            name = "normal_sign_in"
            content = "normal_sign_in"
        }
        // With a null listener the tap is only reported.
        listener?.onMineItemClick(item)
    }

    fun bindData(bean: MineNormalSignItemBean) {
        // Fires on every rebind, so the same row can report its show event more than once.
        reportShow(bean.showRedPoint == true)
        // All slots are hidden first, so icons from a previous bind do not stay visible when fewer
        // icons arrive.
        binding.ivImg1.setGone()
        binding.ivImg2.setGone()
        binding.ivImg3.setGone()
        binding.ivArrow.mirrorForRtl()
        binding.root.setOnClickListener {
            onEntryClick(bean)
        }
        // Icons beyond the third are skipped: with five icons, indexes 3 and 4 are dropped. A null
        // response or list leaves all three slots hidden.
        bean.checkInStatusRsp?.vRewardIcon?.forEachIndexed { index: Int, s: String ->
            if (index < iconViews.size){
                iconViews[index].run {
                    setVisible()
                    // Use the holder's context, not the image view's own
                    val holderContext = this@NormalSignItemViewHolder.context
                    ImageLoadManager.getInstance().with(holderContext).url(s)
                        .rectRoundCorner(DisplayUtil.a(holderContext, 6f)).into(this)
                }
            }
        }
        // A null hasCheckIn counts as not checked in, so the content block is shown.
        if (bean.hasCheckIn == true){
            binding.llContent.setGone()
        }else{
            binding.llContent.setVisible()
            if (bean.showRedPoint == true){
                binding.viewRedPoint.setVisible()
            }else{
                binding.viewRedPoint.setGone()
            }
        }
    }
}
