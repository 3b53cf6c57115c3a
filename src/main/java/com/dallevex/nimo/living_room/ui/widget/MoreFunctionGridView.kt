/*
 * Shows a list of function entries as a grid of icon-and-title cells. setData stores the list,
 * resets the column count from the shared default and attaches a new ItemAdapter. That adapter
 * reads the stored list on each call, so the count and the cells follow that list. Cells are
 * inflated once and reused through a ViewHolder kept in the view's tag.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import huya.com.libcommon.R

class MoreFunctionGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GridView(context, attrs, defStyleAttr) {

    var functionArray: MutableList<MoreFunctionBean>? = null

    fun setData(giftArray: MutableList<MoreFunctionBean>) {
        functionArray = giftArray
        // Each call takes the current companion value, so changing defaultNumColumns affects only
        // grids set up afterwards.
        numColumns = defaultNumColumns
        adapter = ItemAdapter()
    }

    inner class ItemAdapter : BaseAdapter() {

        override fun getCount(): Int {
            return if (functionArray != null) functionArray!!.size else 0
        }

        override fun getItem(position: Int): Any? {
            return if (functionArray != null) functionArray!![position] else null
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder
            val returnView: View

            // A fresh cell is inflated without attaching it to parent, and its child views are
            // cached in the tag; a recycled cell reuses that cached holder.
            if (convertView == null) {
                returnView = LayoutInflater.from(context).inflate(R.layout.layout_more_function_item, parent, false)
                holder = ViewHolder()
                holder.titleText = returnView.findViewById(R.id.title_text)
                holder.noticeText = returnView.findViewById(R.id.notice_text)
                holder.iconView = returnView.findViewById(R.id.icon_view)
                holder.redPointView = returnView.findViewById(R.id.day_task_redpoint)
                holder.container = returnView.findViewById(R.id.container)
                returnView.tag = holder
            } else {
                returnView = convertView
                holder = returnView.tag as ViewHolder
            }
            val bean = if (functionArray != null) functionArray!![position] else null

            bean?.let {
                holder.titleText?.text = it.title
                holder.iconView?.setImageResource(it.imageResourceId)
                holder.noticeText?.text = bean.noticeCount
                // The count badge is hidden whenever noticeCount is empty, which happens for
                // counts of zero or below; the red dot is driven separately by showNoticeRedPoint.
                holder.noticeText?.visibility = if (TextUtils.isEmpty(bean.noticeCount)) View.GONE else View.VISIBLE
                holder.redPointView?.visibility = if (bean.showNoticeRedPoint) View.VISIBLE else View.GONE
                // A non-clickable item only gets the light grey title here; its icon and click
                // handling are not changed in this method.
                holder.titleText?.setTextColor(ContextCompat.getColor(context, if (it.isItemClickable) R.color.common_text_color_dark_grey else R.color.color_d9d9d9))
            }
            return returnView
        }

        inner class ViewHolder {
            var titleText: TextView? = null
            var noticeText: TextView? = null
            var iconView: ImageView? = null
            var redPointView: ImageView? = null
            var container: ViewGroup? = null
        }
    }

    companion object {
        @JvmField
        var defaultNumColumns = 4
    }
}
