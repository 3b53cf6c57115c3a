/*
 * Lists box-gift award winners, one row per BoxGiftAwardData. onCreateViewHolder inflates the row
 * and LastAwardUserViewHolder keeps its name text and avatar image, which onBindViewHolder then
 * fills from the item at the position. The Context given to the constructor serves both inflation
 * and the image loader.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.living_room.R
import com.calnorel.wup.boxgift.BoxGiftAwardData

import huya.com.image.manager.ImageLoadManager

class BoxGiftLastAwardAdapter(private var mContext: Context) : BaseRcvAdapter<BoxGiftAwardData, BoxGiftLastAwardAdapter.LastAwardUserViewHolder>() {


    override fun getItemCount(): Int {
        return mDataList?.size ?: 0
    }

    override fun onBindViewHolder(baseViewHolder: LastAwardUserViewHolder, i: Int) {
        // A null list or a position past its end binds nothing, so the row's views keep whatever
        // they showed before.
        val data = if (mDataList != null && i < mDataList.size) mDataList[i] else null
        data?.run {
            baseViewHolder.nickView.text = sAwardNick
            // error() sets the circular avatar placeholder shown when loading sAwardAvatarUrl
            // fails.
            ImageLoadManager.getInstance().with(mContext).error(huya.com.libcommon.R.drawable.place_holder_avatar_circle).url(sAwardAvatarUrl).into(baseViewHolder.avatarView)

        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): LastAwardUserViewHolder {
        return LastAwardUserViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_box_gift_last_award, viewGroup, false))
    }

    class LastAwardUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nickView: TextView = itemView.findViewById(R.id.box_gift_last_award_user_name) as TextView
        val avatarView: ImageView= itemView.findViewById(R.id.box_gift_last_award_user_head) as ImageView

    }

}
