/*
 * Builds the pages of the trending-video banner, each showing up to two ranked videos, a top one
 * and a bottom one, taken from the HotVideoBannerData at its position. createView takes a view
 * from the cache list passed in, or inflates a new one. It attaches that view to the container and
 * fills it through a ViewHolder kept in the view's tag. Each half is hidden when its video is
 * missing; otherwise it gets a cover, play count, title, rank badge and a click handler that opens
 * DemandPlayerActivity. Every fill also sends a show report through VideoReporter, so a report
 * goes out each time a page is built.
 */
package com.dallevex.nimo.room_list.ui.widget.hotvideobanner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dallevex.nimo.common.widget.nimo.banner.base.BaseBannerAdapter
import com.dallevex.nimo.common.widget.nimo.banner.base.IBannerData
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R
import java.util.LinkedList

class HotVideoBannerAdapter : BaseBannerAdapter() {

    /**
     * Returns null when container is null, or when the cache hands back a null entry. A null cache
     * list is replaced by an empty local one, so that case always inflates.
     */
    override fun createView(mCaches: LinkedList<View>?, mShouldShowEffect: Boolean, container: ViewGroup?, position: Int): View? {
        var mCaches = mCaches
        if (mCaches == null) {
            mCaches = LinkedList()
        }
        var view: View? = null
        var holder: ViewHolder?
        if (container == null) {
            return view
        }
        if (mCaches.size == 0) {
            //缓存没有值需要新建
            view = LayoutInflater.from(container.context).inflate(R.layout.hot_video_task_banner_item, container, false)
            container.addView(view)
            holder = ViewHolder()
            holder.setLiveContainer(view.findViewById(R.id.task_banner_live_container))
            holder.setLiveCover(view.findViewById(R.id.task_banner_live_cover))
            holder.setLivePlayNum(view.findViewById(R.id.task_banner_live_play_num))
            holder.setLiveRank(view.findViewById(R.id.task_banner_live_rank))
            holder.setLiveTitle(view.findViewById(R.id.task_banner_live_title))
            holder.setVideoContainer(view.findViewById(R.id.task_banner_video_container))
            holder.setVideoCover(view.findViewById(R.id.task_banner_video_cover))
            holder.setVideoPlayNum(view.findViewById(R.id.task_banner_video_play_num))
            holder.setVideoRank(view.findViewById(R.id.task_banner_video_rank))
            holder.setVideoTitle(view.findViewById(R.id.task_banner_video_title))
            // The holder is stored in the tag so a reused view skips the findViewById lookups. The
            // reuse branch casts the tag back, which requires every cached view to have come from
            // this branch.
            view.tag = holder
        } else {
            //从缓存中取出
            view = mCaches.removeFirst()
            if (null != view) {
                container.addView(view)
                holder = view.tag as ViewHolder
            } else {
                holder = null
            }
        }
        val bannerData: IBannerData? = this.getBannerData(position)
        // The nullable type check also passes for null data; the null-safe calls below then hide
        // both halves and fill nothing.
        if (bannerData is HotVideoBannerData?) {
            // Hiding the container is the only reset, so the text, cover and listener from a
            // previous use of a cached view stay on it while it is hidden.
            if (bannerData?.getTopVideo() == null) {
                holder?.getLiveContainer()?.setVisibility(View.GONE)
            } else {
                holder?.getLiveContainer()?.setVisibility(View.VISIBLE)
                // The cover is loaded from showScreenshots with dp5 rounded corners, and a list
                // placeholder is shown until it arrives.
                ImageLoadManager.getInstance().with(container.context).rectRoundCorner(ResourceUtils.getDimensionPixelSize2(R.dimen.dp5))
                        .placeHolder(R.drawable.place_holder_list)
                        .url(bannerData.getTopVideo()?.showScreenshots)
                        .into(holder?.getLiveCover())
                var playNum: Long? = bannerData.getTopVideo()?.playNum
                holder?.getLivePlayNum()?.text = playNum.toString()
                var title: String? = bannerData.getTopVideo()?.title
                holder?.getLiveTitle()?.text = title
                // The listener reads getTopVideo() again when clicked, not the value seen while
                // binding. It passes the video's fields plus the fixed source tag to
                // DemandPlayerActivity, then reports the click.
                holder?.getLiveContainer()?.setOnClickListener({ v: View? ->
                    DemandPlayerActivity.launchSimple(container.context
                            , bannerData.getTopVideo()!!.videoUrl
                            , bannerData.getTopVideo()!!.resourceId
                            , bannerData.getTopVideo()!!.title
                            , bannerData.getTopVideo()!!.businessType
                            , bannerData.getTopVideo()!!.cdnFlag
                            , bannerData.getTopVideo()!!.videoResolution
                            , bannerData.getTopVideo()!!.roomId
                            , bannerData.getTopVideo()!!.anchorId
                            , "trending_video_discover"
                            , 0
                    )
                    // The top video's click and show reports use its rank minus one, so rank 3 is
                    // reported as 2.
                    VideoReporter.reportPageClickWithArea(bannerData.getTopSort() - 1, "trending_video_discover", bannerData.getTopVideo(), false)
                })
                var sort = bannerData.getTopSort()
                // Any rank below 11 shows a badge. Ranks 1, 2 and 3 get their own backgrounds and
                // the others share one; for example, rank 7 uses icon_sort_num_ with the text
                // NO.7, while rank 11 or above hides the badge.
                if (sort < 11) {
                    holder?.getLiveRank()?.setVisibility(View.VISIBLE)
                    if (sort == 1) {
                        holder?.getLiveRank()?.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.icon_sort_num_1)
                    } else if (sort == 2) {
                        holder?.getLiveRank()?.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.icon_sort_num_2)
                    } else if (sort == 3) {
                        holder?.getLiveRank()?.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.icon_sort_num_3)
                    } else {
                        // Ranks 4 to 10, and any below 1, share this generic badge; the number
                        // comes only from the text set below.
                        holder?.getLiveRank()?.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.icon_sort_num_)
                    }
                    holder?.getLiveRank()?.text = "NO." + sort
                } else {
                    holder?.getLiveRank()?.setVisibility(View.GONE)
                }
                // Sent every time this page is built, including when a cached view is refilled.
                VideoReporter.reportPageShow(sort - 1, "trending_video_discover", bannerData!!.getTopVideo())
            }

            // The bottom half follows the same steps as the top half, using the video-side views.
            if (bannerData?.getBottomVideo() == null) {
                holder?.getVideoContainer()?.setVisibility(View.GONE)
            } else {
                holder?.getVideoContainer()?.setVisibility(View.VISIBLE)
                ImageLoadManager.getInstance().with(container.context).rectRoundCorner(ResourceUtils.getDimensionPixelSize2(R.dimen.dp5))
                        .placeHolder(R.drawable.place_holder_list)
                        .url(bannerData.getBottomVideo()!!.showScreenshots)
                        .into(holder?.getVideoCover())
                var playNum: Long? = bannerData.getBottomVideo()!!.playNum
                holder?.getVideoPlayNum()?.text = playNum.toString()
                holder?.getVideoTitle()?.text = bannerData.getBottomVideo()!!.title
                holder?.getVideoContainer()?.setOnClickListener({ v: View? ->
                    DemandPlayerActivity.launchSimple(container.context
                            , bannerData.getBottomVideo()!!.videoUrl
                            , bannerData.getBottomVideo()!!.resourceId
                            , bannerData.getBottomVideo()!!.title
                            , bannerData.getBottomVideo()!!.businessType
                            , bannerData.getBottomVideo()!!.cdnFlag
                            , bannerData.getBottomVideo()!!.videoResolution
                            , bannerData.getBottomVideo()!!.roomId
                            , bannerData.getBottomVideo()!!.anchorId
                            , "trending_video_discover"
                            , 0
                    )
                    // The bottom video's click and show reports use its rank minus two, so rank 4
                    // is reported as 2.
                    VideoReporter.reportPageClickWithArea(bannerData.getBottomSort() - 2, "trending_video_discover", bannerData.getBottomVideo()!!, false)
                })
                var sort = bannerData.getBottomSort()
                if (sort < 11) {
                    holder?.getVideoRank()?.setVisibility(View.VISIBLE)
                    if (sort == 1) {
                        holder?.getVideoRank()?.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.icon_sort_num_1)
                    } else if (sort == 2) {
                        holder?.getVideoRank()?.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.icon_sort_num_2)
                    } else if (sort == 3) {
                        holder?.getVideoRank()?.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.icon_sort_num_3)
                    } else {
                        holder?.getVideoRank()?.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.icon_sort_num_)
                    }
                    holder?.getVideoRank()?.text = "NO." + sort
                } else {
                    holder?.getVideoRank()?.setVisibility(View.GONE)
                }
                VideoReporter.reportPageShow(sort - 2, "trending_video_discover", bannerData.getBottomVideo()!!)
            }
        }
        // The returned view is already a child of container.
        return view
    }

    /**
     * Holds the ten subviews of one banner item, looked up once when it is inflated: a container,
     * cover, play count, title and rank label for each of the live (top) and video (bottom)
     * halves.
     */
    class ViewHolder {
        /**
         * 热门回放绑定类
         */
        private var liveContainer: RelativeLayout? = null
        private var videoContainer: RelativeLayout? = null
        private var liveCover: ImageView? = null
        private var videoCover: ImageView? = null
        private var livePlayNum: TextView? = null
        private var videoPlayNum: TextView? = null
        private var liveTitle: TextView? = null
        private var videoTitle: TextView? = null
        private var liveRank: TextView? = null
        private var videoRank: TextView? = null

        fun getLiveCover(): ImageView? {
            return liveCover
        }

        fun getVideoCover(): ImageView? {
            return videoCover
        }

        fun getLiveContainer(): RelativeLayout? {
            return liveContainer
        }

        fun getVideoContainer(): RelativeLayout? {
            return videoContainer
        }

        fun getLivePlayNum(): TextView? {
            return livePlayNum
        }

        fun getVideoPlayNum(): TextView? {
            return videoPlayNum
        }

        fun getLiveTitle(): TextView? {
            return liveTitle
        }

        fun getVideoTitle(): TextView? {
            return videoTitle
        }

        fun getLiveRank(): TextView? {
            return liveRank
        }

        fun getVideoRank(): TextView? {
            return videoRank
        }


        fun setLiveCover(mLiveCover: ImageView?) {
            this.liveCover = mLiveCover
        }


        fun setVideoCover(mVideoCover: ImageView?) {
            this.videoCover = mVideoCover
        }

        fun setLiveContainer(mLiveContainer: RelativeLayout?) {
            this.liveContainer = mLiveContainer
        }

        fun setVideoContainer(mVideoContainer: RelativeLayout?) {
            this.videoContainer = mVideoContainer
        }

        fun setLivePlayNum(mLivePlayNum: TextView?) {
            this.livePlayNum = mLivePlayNum
        }

        fun setVideoPlayNum(mVideoPlayNum: TextView?) {
            this.videoPlayNum = mVideoPlayNum
        }

        fun setLiveTitle(mLiveTitle: TextView?) {
            this.liveTitle = mLiveTitle
        }

        fun setVideoTitle(mVideoTitle: TextView?) {
            this.videoTitle = mVideoTitle
        }

        fun setLiveRank(mLiveRank: TextView?) {
            this.liveRank = mLiveRank
        }

        fun setVideoRank(mVideoRank: TextView?) {
            this.videoRank = mVideoRank
        }
    }
}
