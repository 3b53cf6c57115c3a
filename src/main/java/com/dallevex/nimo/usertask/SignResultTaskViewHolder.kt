/*
 * Fills one RecyclerView row with a check-in reward. The reward's two description strings go into
 * text views, and ImageLoadManager loads its icon asynchronously into iconView. The root, label
 * and icon views also get corner and right-to-left styling helpers.
 */
package com.dallevex.nimo.usertask

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import br.com.soltatia.keyboard.DisplayUtil
import com.dallevex.nimo.commons.utils.mirrorForRtl
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.databinding.ItemSignResultTaskBinding
import com.calnorel.wup.newusercheckinbase.NewUserCheckInReward
import huya.com.image.manager.ImageLoadManager

class SignResultTaskViewHolder(private val binding: ItemSignResultTaskBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Called on every bind, so the styling is applied again each time and recycled rows come out
     * the same.
     */
    fun bindReward(context: Context, reward: NewUserCheckInReward) {
        binding.llRoot.setRoundCorners(DisplayUtil.a(context, 12f))
        binding.secondText.text = reward.sDescription
        binding.tvLabel.text = reward.sSupDescription
        binding.flBgLabel.mirrorForRtl()
        binding.tvLabel.mirrorForRtl()
        ImageLoadManager.getInstance().with(context)
            .url(reward.sIcon)
            .rectRoundCorner(DisplayUtil.a(context, 4f))
            .into(binding.iconView)
    }
}
