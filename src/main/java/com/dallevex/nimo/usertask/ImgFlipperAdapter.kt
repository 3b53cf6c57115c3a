/*
 * Feeds reward icon URLs to an adapter-backed view, one full-size, center-cropped ImageView per
 * URL. The click listener is read at tap time, so it can be set after views are created, and taps
 * report only the position.
 */
package com.dallevex.nimo.usertask

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import br.com.soltatia.keyboard.DisplayUtil
import huya.com.image.manager.ImageLoadManager

class ImgFlipperAdapter(private val context: Context, private val datas: List<String>) : BaseAdapter() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var listener: OnItemClickListener? = null

    override fun getItem(position: Int): String {
        // Positions outside the list throw, as List.get does.
        return datas[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return datas.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val v = convertView ?: ImageView(context)
        // The listener is set again on every call, so a reused view reports the position it now
        // shows.
        v.setOnClickListener {
            listener?.onItemClick(position)
        }
        (v as? ImageView)?.apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        v.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        (v as? ImageView)?.let {
            ImageLoadManager.getInstance().with(context).url(datas[position]).rectRoundCorner(DisplayUtil.a(context, 4f)).into(it)
        }
        return v
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
