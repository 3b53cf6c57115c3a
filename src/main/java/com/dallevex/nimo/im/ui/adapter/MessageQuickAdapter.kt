/*
 * Turns a list of strings into text views built in code, with a fixed height and centred text.
 * Each string is rendered through ImExpressionUtil, and every bind and click is reported to
 * SessionReporter with its position. setData replaces the whole list and redraws all rows.
 * setItemClickListener holds the one listener that gets the clicked text and position. The first
 * and last items get a wider outer margin, and margins are mirrored in right-to-left locales.
 */
package com.dallevex.nimo.im.ui.adapter

import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.im.R
import com.dallevex.nimo.im.reporter.SessionReporter
import com.dallevex.nimo.im.ui.data.ImExpressionUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils

class MessageQuickAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned copy of the data; it changes only through setData.
     */
    private val items = mutableListOf<String>()
    /**
     * While null, clicks do nothing and no click is reported.
     */
    private var listener: OnMessageQuickItemClickListener? = null

    override fun getItemCount(): Int = items.size

    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * Leading margin is dp14 only at position 0; trailing margin is dp14 on the last item and dp10
     * elsewhere. With three items: 0 gets (dp14, dp10), 1 gets (0, dp10), 2 gets (0, dp14).
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        val marginLeft =
            if (position == 0)
                ResourceUtils.getDimensionPixelSizeFrom(holder.itemView.context, R.dimen.dp14)
            else 0

        val marginRight =
            if (position == itemCount - 1)
                ResourceUtils.getDimensionPixelSizeFrom(holder.itemView.context, R.dimen.dp14)
            else ResourceUtils.getDimensionPixelSizeFrom(holder.itemView.context, R.dimen.dp10)

        // The cast holds because onCreateViewHolder gives every item RecyclerView.LayoutParams.
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (!CommonUtil.isRtlLocale(holder.itemView.context)) {
            params.setMargins(marginLeft, 0, marginRight, 0)
        } else {
            // In right-to-left locales the values swap sides, so the wider gap stays on the visual
            // outer edge.
            params.setMargins(marginRight, 0, marginLeft, 0)
        }

        val item = items[position]

        (holder.itemView as AppCompatTextView).let {

            val newContent = SpannableStringBuilder()
            ImExpressionUtil.setExpression(
                item,
                newContent,
                0,
                0L,
                it,
                18
            )
            it.text = newContent
            // The lambda captures position at bind time, so it is only correct until the next
            // rebind.
            it.setOnClickListener {
                listener?.apply {
                    this.onItemClick(item, position)
                    SessionReporter.reportQuickResponseClick(position)
                }
            }
            // Reported on every bind, so a row that scrolls back into view is reported again.
            SessionReporter.reportQuickResponseShow(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The item view is created in code; onBindViewHolder depends on it being an
        // AppCompatTextView.
        val itemView = AppCompatTextView(parent.context).apply {
            val horizontalPadding =
                ResourceUtils.getDimensionPixelSizeFrom(parent.context, R.dimen.dp16)
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
            gravity = Gravity.CENTER
            setTextColor(
                parent.context.resources.getColor(R.color.common_text_level1)
            )
            background =
                parent.context.resources.getDrawable(R.drawable.bg_common_20_radius)
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ResourceUtils.getDimensionPixelSizeFrom(parent.context, R.dimen.dp32)
            )
        }

        return MessageViewHolder(itemView)
    }


    fun setItemClickListener(listener: OnMessageQuickItemClickListener?) {
        this@MessageQuickAdapter.listener = listener
    }


    interface OnMessageQuickItemClickListener {
        fun onItemClick(message: String, position: Int)
    }


    /**
     * Null clears the list. Every call redraws all rows through notifyDataSetChanged.
     */
    fun setData(data: List<String>?) {
        items.clear()
        data?.apply {
            items.addAll(data)
        }
        notifyDataSetChanged()
    }
}
