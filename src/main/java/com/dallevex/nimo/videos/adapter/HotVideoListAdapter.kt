/*
 * Shows a ranked list of on-demand video entries in a RecyclerView. The outer adapter owns
 * dataList. Callers extend or replace it through updateData and empty it through clearData. The
 * adapter builds one VideoItemViewHolder per row and hands each holder the source tag it got at
 * construction. Each holder fills in the cover, avatar, counts, duration and rank badge from its
 * LiveVideoView. A tap opens DemandPlayerActivity and reports the click with that same source tag,
 * and every bind also reports a page show.
 */
package com.dallevex.nimo.videos.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.dallevex.nimo.commons.list.BaseRecycleViewAdapter
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R
import huya.com.libcommon.utils.TimeUtil

/**
 * The list passed in becomes dataList, and from is the source tag that every created row uses for
 * playback and reporting.
 */
class HotVideoListAdapter(list: List<LiveVideoView>, from: String) :
    BaseRecycleViewAdapter<LiveVideoView>() {
    private val logTag = "HotVideoListAdapter"
    private var fromPage: String
    /**
     * Appends baseDataList, clearing first when isRefresh is true. Both sizes are read before the
     * clear. With 20 rows shown and 20 arriving, the new rows are announced as inserted at
     * positions 20 to 39. When either count is zero, the whole list is redrawn instead.
     */
    fun updateData(baseDataList: ArrayList<LiveVideoView>, isRefresh: Boolean) {
        val oldSize: Int = dataList.size
        val size: Int = baseDataList.size
        if (isRefresh) {
            dataList.clear()
        }
        dataList.addAll(baseDataList)
        if (oldSize > 0 && size > 0) {
            notifyItemRangeInserted(oldSize, size)
        } else {
            notifyDataSetChanged()
        }
    }

    fun clearData() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Every row uses the same layout, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<LiveVideoView> {
        val view: View = createView(parent, R.layout.adapter_item_online_video)
        return VideoItemViewHolder(view, fromPage)
    }

    class VideoItemViewHolder(itemView: View, from: String) :
        BaseViewHolder<LiveVideoView>(itemView) {
        private var coverImage: ImageView
        private var avatarImage: ImageView
        private var durationText: TextView
        private var rankText: TextView
        private var titleText: TextView
        private var authorText: TextView
        private var playCountText: TextView
        private var likeCountText: TextView
        private var commentCountText: TextView
        private var fromSource: String
        override fun bindData(data: LiveVideoView?, pos: Int) {
            var sPos = pos
            // A null entry returns before any view is touched, so the row keeps whatever it showed
            // before.
            if (data == null) {
                return
            }
            // Images load only for non-empty URLs, and otherwise the ImageView is left as it was.
            if (!TextUtils.isEmpty(data.showScreenshots)) {
                ImageLoadManager.getInstance().with(itemView.context)
                    .rectRoundCorner(ResourceUtils.getDimensionPixelSize2(R.dimen.dp4))
                    .placeHolder(R.drawable.place_holder_list)
                    .url(data.showScreenshots)
                    .into(coverImage)
            }
            if (!TextUtils.isEmpty(data.authorAvatarUrl)) {
                ImageLoadManager.getInstance().with(itemView.context)
                    .asCircle()
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .url(data.authorAvatarUrl)
                    .into(avatarImage)
            }
            titleText.text = data.title
            authorText.text = data.author
            // The play count is shortened by NumberConvertUtil, while likes and comments below are
            // shown as plain digits.
            playCountText.text = NumberConvertUtil
                .formatShortCountWithBillions(data.playNum)
            likeCountText.text = data.upNum.toString() + ""
            commentCountText.text = data.commentCount.toString() + ""
            // playDuration is scaled by 1000 before it reaches TimeUtil, and both calls receive
            // the same scaled value, so the chosen format matches the value it renders.
            val format: String = TimeUtil.getFormat(data.playDuration * 1000L)
            durationText.text = TimeUtil.getTime(format, data.playDuration * 1000L)
            // Negative positions are clamped to 0, so they get the first-place badge.
            sPos = if (sPos < 0) 0 else sPos
            // Only the first 20 entries show a rank badge
            if (sPos > 19) {
                rankText.visibility = View.GONE
            } else {
                rankText.visibility = View.VISIBLE
                // Positions 0, 1 and 2 each get their own badge background, and positions 3 to 19
                // share one. The label is one-based, so position 4 reads NO.5.
                if (sPos <= 0) {
                    rankText.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.icon_sort_num_1)
                } else if (sPos == 1) {
                    rankText.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.icon_sort_num_2)
                } else if (sPos == 2) {
                    rankText.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.icon_sort_num_3)
                } else {
                    rankText.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.icon_sort_num_)
                }
                rankText.text = "NO." + (sPos + 1)
            }
            // The listener captures this bind's data and the unclamped pos, so a tap opens and
            // reports the entry last bound to the row.
            itemView.setOnClickListener {
                DemandPlayerActivity.launchSimple(
                    itemView.context,
                    data.videoUrl,
                    data.resourceId,
                    data.title,
                    data.businessType,
                    data.cdnFlag,
                    data.videoResolution,
                    data.roomId,
                    data.anchorId,
                    fromSource,
                    data.loopTime
                )
                VideoReporter.reportPageClickWithArea(
                    pos,
                    fromSource,
                    data,
                    false
                )
            }
            // This runs on every bind, so a row scrolled back into view reports its show again.
            VideoReporter.reportPageShow(pos, fromSource, data)
        }

        /**
         * View references are looked up once per holder and reused across every later bind.
         */
        init {
            coverImage = itemView.findViewById(R.id.cover_image)
            avatarImage = itemView.findViewById(R.id.avatar_image)
            durationText = itemView.findViewById(R.id.tv_duration)
            rankText = itemView.findViewById(R.id.tv_rank)
            titleText = itemView.findViewById(R.id.title_text)
            authorText = itemView.findViewById(R.id.author_text)
            playCountText = itemView.findViewById(R.id.play_count_text)
            likeCountText = itemView.findViewById(R.id.like_count_text)
            commentCountText = itemView.findViewById(R.id.comment_count_text)
            fromSource = from
        }
    }

    init {
        fromPage = from
        dataList = list
        if (list == null) {
            dataList = ArrayList()
        }
    }
}
