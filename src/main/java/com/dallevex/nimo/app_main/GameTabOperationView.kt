/*
 * Builds a horizontal strip of operation cards and places it inside the header of a
 * SnapPlayRecyclerView. The outer class stores the latest item list, so setItems may run before or
 * after attachTo: attachTo seeds a new adapter with whatever was stored, and later setItems calls
 * push data into that adapter and switch the strip between GONE and VISIBLE. OperationAdapter
 * keeps its own copy of the list and gives each card a background from a rotating set. Tapping a
 * card opens either an in-app web page or a URI.
 */
package com.dallevex.nimo.app_main

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.nimo.banner.BannerViewContainer
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.homepage.PageDispatcher
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.nimo_buss.GameTabOperationItem

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

class GameTabOperationView {
    private var operationView: RecyclerView? = null
    private var adapter: OperationAdapter? = null
    private var items: List<GameTabOperationItem>? = null

    private fun createRecyclerView(context: Context): RecyclerView {
        val view = RecyclerView(context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtil.dpToPx(context, 70f)
        )
        return view
    }

    /**
     * Each call builds a new strip and adapter and stores them, so later setItems calls update
     * only the most recently attached strip.
     */
    fun attachTo(recyclerView: SnapPlayRecyclerView) {
        val headerContainer = recyclerView.headerContainer
        // Insert right after the banner if there is one, otherwise at the end of the header
        var pos = headerContainer.childCount
        // With header children [search, banner, tabs], the banner is at index 1, so pos becomes 2
        // and the strip lands between banner and tabs; only the first banner is considered.
        for (i in 0 until headerContainer.childCount) {
            if (headerContainer.getChildAt(i) is BannerViewContainer) {
                pos = i + 1
                break
            }
        }

        val view = createRecyclerView(recyclerView.context)
        view.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        view.addItemDecoration(OperationDecor())
        adapter = OperationAdapter()
        items?.let {
            adapter?.setData(it)
        }
        view.adapter = adapter
        operationView = view
        // An empty strip stays hidden and takes no header space until setItems supplies data.
        view.visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
        // pos is 0 only when the header container has no children, so in that case the strip is
        // added through addHeaderView instead of by index.
        if (pos > 0) {
            headerContainer.addView(view, pos)
        } else {
            recyclerView.addHeaderView(view)
        }
    }

    /**
     * Stores the list for a later attachTo and, if already attached, refreshes the adapter and
     * visibility; null or an empty list hides the strip.
     */
    fun setItems(items: List<GameTabOperationItem>?) {
        this.items = items
        this.adapter?.setData(items)
        operationView?.visibility = if (this.items.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Gives every card a 12dp left gap and the last card a 12dp right gap as well, so the row has
     * even spacing with a margin at both ends.
     */
    class OperationDecor : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val adapterPosition = parent.getChildAdapterPosition(view)
            // For three items, only position 2 matches itemCount - 1 and gets both gaps.
            if (adapterPosition == state.itemCount - 1) {
                outRect.set(
                    DensityUtil.dpToPx(view.context, 12f),
                    0,
                    DensityUtil.dpToPx(view.context, 12f),
                    0
                )
            } else {
                outRect.set(
                    DensityUtil.dpToPx(view.context, 12f),
                    0,
                    0,
                    0
                )
            }
        }
    }

    class OperationAdapter : RecyclerView.Adapter<OperationViewHolder>() {
        /**
         * Backgrounds cycle by position: item 9 uses index 9 % 7 = 2, the third drawable.
         */
        private val backgroundResIds = listOf(
            R.drawable.bg_community_entry1,
            R.drawable.bg_community_entry2,
            R.drawable.bg_community_entry3,
            R.drawable.bg_community_entry4,
            R.drawable.bg_community_entry5,
            R.drawable.bg_community_entry6,
            R.drawable.bg_community_entry7,
        )
        private val items = mutableListOf<GameTabOperationItem>()

        override fun getItemCount() = items.size
        override fun onBindViewHolder(holder: OperationViewHolder, position: Int) {
            val item = items[position]
            holder.bind(backgroundResIds[position % backgroundResIds.size], item)
            holder.itemView.setOnClickListener {
                // jumpType 1 opens the url in WebBrowserActivity with app parameters appended and
                // the title passed along; any other value hands the raw url to launchUri.
                if (item.jumpType == 1) {
                    val page = UrlUtil.appendAppParams(item.url)
                    PageDispatcher.Builder()
                        .setContext(holder.itemView.context)
                        .withString("url", page)
                        .withString("title", item.title)
                        .build()
                        .openPage(WebBrowserActivity::class.java)
                } else {
                    PageDispatcher.Builder().setContext(holder.itemView.context).build().launchUri(Uri.parse(item.url))
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperationViewHolder {
            val inflate =
                LayoutInflater.from(parent.context).inflate(R.layout.item_game_operation, parent, false)
            return OperationViewHolder(inflate)
        }

        /**
         * Replaces the list and notifies exact ranges instead of redrawing everything.
         */
        fun setData(data: List<GameTabOperationItem>?) {
            // Null or empty removes every old row.
            if (data.isNullOrEmpty()) {
                val itemCount = items.size
                items.clear()
                notifyItemRangeRemoved(0, itemCount)
                return
            }

            // The old size must be read before clear so the notify ranges describe the change from
            // old to new.
            val count = items.size
            items.clear()
            items.addAll(data)

            // Shrinking from 5 to 3 removes rows 3–4 and rebinds rows 0–2; growing from 2 to 5
            // inserts rows 2–4 and rebinds rows 0–1; equal sizes insert nothing and rebind every
            // row.
            if (count > data.size) {
                notifyItemRangeRemoved(data.size, count - data.size)
                notifyItemRangeChanged(0, data.size)
            } else {
                notifyItemRangeInserted(count, data.size - count)
                notifyItemRangeChanged(0, count)
            }
        }
    }

    class OperationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container: ConstraintLayout =
            itemView.findViewById(R.id.operation_item_container)
        private val imageView: ImageView =
            itemView.findViewById(R.id.operation_item_image)
        private val titleView: TextView =
            itemView.findViewById(R.id.operation_item_title)

        fun bind(backgroundRes: Int, data: GameTabOperationItem) {
            container.setBackgroundResource(backgroundRes)
            ImageLoadManager.getInstance().with(itemView.context)
                .url(data.img)
                .into(imageView)
            // A null title is set to empty text so a recycled holder does not keep the previous
            // card's title.
            titleView.text = data.title ?: ""
        }

    }
}
