package com.dallevex.nimo.im.ui.adapter.center

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.im.R
import com.dallevex.nimo.im.manager.MsgCenterNotifyManager
import com.dallevex.nimo.router.PageFly
import com.duowan.NimoStreamer.MsgSession
import huya.com.image.manager.ImageLoadManager

/**
 * The category grid above the chat list: one cell for each interaction session (display area 3)
 * of MsgCenterNotifyManager, with its unread count; a cell opens the session's interaction page.
 */
class MessageCategoryAdapter(private val displayType: Int) :
    RecyclerView.Adapter<MessageCategoryAdapter.CategoryViewHolder>() {

    private fun categories(): List<MsgSession> =
        MsgCenterNotifyManager.getInstance().sessionList.value?.filter { it != null && it.iDisplayArea == 3 }
            ?: emptyList()

    override fun getItemCount(): Int = categories().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.message_category_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val session = categories().getOrNull(position) ?: return
        if (TextUtils.isEmpty(session.sPic)) {
            holder.icon.setImageResource(R.drawable.system_information_pic)
        } else {
            ImageLoadManager.getInstance().with(holder.itemView.context)
                .url(session.sPic)
                .placeHolder(R.drawable.system_information_pic)
                .error(R.drawable.system_information_pic)
                .into(holder.icon)
        }
        holder.title.text = session.sTitle
        val count = session.iNewMsgCount
        holder.unread.visibility = if (count > 0) View.VISIBLE else View.GONE
        holder.unread.text = if (count > 99) "99+" else count.toString()
        holder.itemView.setOnClickListener { v ->
            val bundle = Bundle()
            bundle.putInt("display_type", displayType)
            bundle.putLong("msgSessionLId", session.lId)
            bundle.putLong("msgId", 0)
            bundle.putString("from", "messagelist")
            PageFly.startPageWithExtras(v.context, "com.dallevex.nimo.im.ui.MessageInteractionSessionActivity", bundle)
        }
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.imv_message_category)
        val title: TextView = itemView.findViewById(R.id.tv_nimo_assistant_title)
        val unread: TextView = itemView.findViewById(R.id.tv_nimo_assistant_hot_sum)
    }
}
