/*
 * Binds one reward row: the description goes into nameText, and the icon URL is loaded into the
 * icon view through ImageLoadManager with the given context.
 */
package com.dallevex.nimo.usertask

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.databinding.ItemSignResultGuideBinding
import com.calnorel.wup.newusercheckinbase.NewUserCheckInReward
import huya.com.image.manager.ImageLoadManager

class SignResultGuideViewHolder(
        private val binding: ItemSignResultGuideBinding
): RecyclerView.ViewHolder(binding.root) {
    fun bindReward(context: Context, reward: NewUserCheckInReward) {
        binding.nameText.text = reward.sDescription
        ImageLoadManager.getInstance().with(context).url(reward.sIcon).into(binding.icon)
    }
}
