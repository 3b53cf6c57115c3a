/*
 * Shows recommended tracks as rows with a download/play button, or a single empty-state row when
 * there are no tracks. Each bound holder registers itself under its track URL in the map from
 * getDownloadingMap(), so download and playback updates made elsewhere can reach the visible row's
 * button. Clicks move the button through states 0 not downloaded, 1 downloading, 2 downloaded and
 * 3 playing, and hand download and playback to the view model. addPage appends tracks and
 * replaceItems swaps the whole list, while removeItems and refreshDownloadStates only redraw or
 * restate existing rows.
 */
package com.dallevex.nimo.component.music_impl.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.component.music_impl.DownloadButton
import com.dallevex.nimo.component.music_impl.R
import com.dallevex.nimo.component.music_impl.RecommendMusicListViewModel
import com.dallevex.nimo.component.music_impl.StateChangeListener
import com.dallevex.nimo.component.music_impl.bean.LocalMusicInfo
import com.dallevex.nimo.component.music_impl.getDownloadedMap
import com.dallevex.nimo.component.music_impl.getDownloadingMap
import com.calnorel.wup.liveconfigservant.BGMItem

class RecommendMusicListAdapter(private val viewModel: RecommendMusicListViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class RecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.music_name)
        val anchorView: TextView = itemView.findViewById(R.id.music_anchor)
        val downloadButton: DownloadButton = itemView.findViewById(R.id.download_btn)
        /**
         * The track this holder is registered under; null until the first bind.
         */
        private var item: BGMItem? = null

        init {
            downloadButton.stateChangeListener = object : StateChangeListener {
                override fun onStateChanged(newState: Int, oldState: Int) {
                    // states 0..2 use the default colours, 3 (playing) is highlighted
                    when(newState) {
                        0, 1, 2 -> {
                            nameView.setTextColor(ContextCompat.getColor(itemView.context, R.color.common_text_color_dark_grey))
                            anchorView.setTextColor(ContextCompat.getColor(itemView.context, R.color.common_text_color_light_grey))
                        }
                        3 -> {
                            nameView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_622df7))
                            anchorView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_99622df7))
                        }
                    }
                }
            }
        }

        fun bind(data: BGMItem) {
            // A recycled holder first drops its registration for the previous track, so updates
            // for that track no longer reach a row now showing another one.
            item?.let {
                getDownloadingMap().remove(it.sUrl)
            }
            getDownloadingMap()[data.sUrl] = this
            item = data
            nameView.text = data.sName ?: "unknown"
            anchorView.text = data.sSinger ?: "unknown"
        }
    }

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Set only as a side effect of getItemCount, and getItemViewType reads it, so it reflects the
     * list as of the last count.
     */
    private var empty: Boolean = false
    private val items: MutableList<BGMItem> = ArrayList()

    override fun getItemCount(): Int {
        empty = items.size <= 0
        return if (empty) 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (empty) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecommendViewHolder) {
            val data = items[position]
            holder.bind(data)
            val downloadButton = holder.downloadButton
            // The start state comes from the view model for this track and overrides whatever the
            // recycled button showed.
            downloadButton.state = viewModel.getPlayState(data)
            downloadButton.setOnClickListener {
                // The state-0 block runs first, and if it starts a download the button becomes 1,
                // so the state-2 block below does not also fire on the same click.
                downloadButton.runIfState(0) {
                    if (viewModel.downloadMusic(data)) {
                        downloadButton.state = 1
                    }
                }
                downloadButton.runIfState(2) {
                    // Before playing, the row of the track now playing, if bound, is set back to
                    // downloaded; this button shows playing only when togglePlay returns true.
                    viewModel.currentMusic?.let {
                        getDownloadingMap()[it.uri]?.downloadButton?.state = 2
                    }
                    if (viewModel.togglePlay(data)) {
                        downloadButton.state = 3
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(getItemViewType(viewType)) {
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.empty_play_list_layout, parent, false)
                EmptyViewHolder(view)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.music_download_item_layout, parent, false)
                RecommendViewHolder(view)
            }
        }
    }

    fun addPage(pageList: List<BGMItem>) {
        // origin is the count of real tracks before appending, so new rows start there: with 20
        // tracks and a page of 10, rows 20 to 29 are inserted.
        val origin = items.size
        items.addAll(pageList)
        // The first tracks take the place of the empty row.
        if (origin == 0 && items.isNotEmpty()) notifyItemRemoved(0)
        notifyItemRangeInserted(origin, pageList.size)
    }

    fun clearHolders() {
        // Only the URL-to-holder registrations are dropped; holders register again when they bind.
        getDownloadingMap().clear()
    }

    fun removeItems(removedList: List<LocalMusicInfo>) {
        // Only tracks actually present in the downloaded map are collected, in removal order; the
        // others are ignored.
        val temp = linkedMapOf<String, LocalMusicInfo>()
        for (info in removedList) {
            getDownloadedMap().remove(info.uri)?.also {
                temp[it.uri] = it
            }
        }
        //局部刷新原始列表
        var rangeStart = 0
        var rangeLength = 0
        var started = false
        fun refreshListWithRangeItems() {
            if (started) {
                notifyItemRangeChanged(rangeStart, rangeLength)
                rangeStart = 0
                rangeLength = 0
                started = false
            }
        }

        // Neighbouring rows whose URL was removed form one range. For rows A, B, C, D with B and C
        // removed, a single notifyItemRangeChanged(1, 2) is sent. Rows are redrawn, not taken out
        // of items.
        items.forEachIndexed { index, item ->
            if (temp.containsKey(item.sUrl)) {
                if (!started) {
                    started = true
                    rangeStart = index
                }
                rangeLength++
            } else {
                refreshListWithRangeItems()
            }
        }
        // Sends a range still open at the end of the list.
        refreshListWithRangeItems()
        temp.clear()
    }

    fun refreshDownloadStates(oldItem: LocalMusicInfo?, newItem: LocalMusicInfo?) {
        oldItem?.let {
            // The track that was playing goes back to downloaded (2) and the new one shows playing
            // (3); either side is skipped if it is null or its row is not bound.
            getDownloadingMap()[it.uri]?.downloadButton?.state = 2
        }
        newItem?.let {
            getDownloadingMap()[it.uri]?.downloadButton?.state = 3
        }
    }

    fun replaceItems(recommendList: List<BGMItem>?) {
        // oCount includes the empty row, so with no tracks it is 1.
        val oCount = itemCount
        if (recommendList == null) {
            items.clear()
            // After clearing, itemCount is 1 again for the empty row, so 5 old rows give remove(0,
            // 5) then insert(0, 1).
            notifyItemRangeRemoved(0, oCount)
            notifyItemRangeInserted(0, itemCount)
        } else {
            items.clear()
            items.addAll(recommendList)
            // All old rows, or the empty row, are removed and the new rows, or the empty row, are
            // inserted from 0. Holder registrations are dropped and rebuilt as rows bind again.
            notifyItemRangeRemoved(0, oCount)
            notifyItemRangeInserted(0, itemCount)
        }
        getDownloadingMap().clear()
    }
}
