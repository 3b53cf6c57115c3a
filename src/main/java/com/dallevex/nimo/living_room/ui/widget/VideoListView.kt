/*
 * Shows a titled horizontal strip of video cards and a "more" link that opens a web page. The
 * constructors inflate the layout and bind the views, then set up the adapter and the click
 * handler. `bindData` supplies the room and the video list. It must run before the "more" label is
 * clicked, because the click handler reads `mRoom` and the adapter's `videoType`.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.videocard.viewholder.VideoCardViewHolder
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.libpayment.R2
import com.dallevex.nimo.living_room.ui.adapter.VideoAdapter
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.nimo_buss.AggregateVideoList
import com.calnorel.wup.nimo_buss.LiveVideoView

import huya.com.libcommon.utils.Constant

class VideoListView : FrameLayout {


    @SuppressLint("NonConstantResourceId")
    @BindView(R2.id.rv_videos)
    lateinit var rv_videos: RecyclerView

    @SuppressLint("NonConstantResourceId")
    @BindView(R2.id.txt_video_more)
    lateinit var txt_video_more: TextView

    @SuppressLint("NonConstantResourceId")
    @BindView(R2.id.txt_video_title)
    lateinit var txt_video_title: TextView

    private lateinit var videoAdapter: VideoAdapter

    /**
     * `bindData` clears and refills this same list instance on every call instead of replacing it.
     */
    var videos: MutableList<LiveVideoView> = ArrayList()
    /**
     * This is set only by `bindData`, so a click on the "more" label before the first `bindData`
     * throws `UninitializedPropertyAccessException`.
     */
    lateinit var mRoom: RoomBean

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_video_list_view, this)
        // This must run before any `@BindView` field is touched; the `lateinit` views are unset
        // until ButterKnife fills them.
        ButterKnife.bind(rootView)


        // In right-to-left locales the "more" label gets a left-pointing guide drawable in its
        // start position.
        if (CommonUtil.isRtlLocale()) {
            CommonUtil.setCompoundDrawables(txt_video_more, R.drawable.left_guide_click, 0, 0, 0)
        }


        videoAdapter = VideoAdapter(
            VideoCardViewHolder.getDefaultItemLayout(),
            "liveroom_recommend"
        )
        // Horizontal and not reversed, so the first video sits at the start edge.
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rv_videos.layoutManager = layoutManager
        rv_videos.adapter = videoAdapter

        txt_video_more.setOnClickListener {
            val eventMap: MutableMap<String, String> = HashMap()
            eventMap.put("roomid", "" + mRoom.id)
            DataTrackerManager.getInstance().onEvent("usr/click/room-videolist/more", eventMap)

            // `_rank` maps `videoType` 3 to "3" and 1 to "4`, and any other value to "2". For
            // example, tab 2 gives `_tabId=2` and `_rank=2`. The title is URL-encoded before it is
            // appended.
            var url = Constant.TAG_VIDEO_URL + "?" + "_streamerId=" + mRoom.anchorId + "&" + "_tabId=" + videoAdapter.videoType + "&" + "_title=" + UrlUtil.encodeUrl(txt_video_title.text.toString()) + "&" + "_rank=" + (if (videoAdapter.videoType == 3) "3" else if (videoAdapter.videoType == 1) "4" else "2") + "&" + "_layout=" + 0
            url = UrlUtil.appendLocaleParams(url, false)
            WebBrowserActivity.launch(context, url, "")
        }
    }

    fun bindData(room: RoomBean, data: AggregateVideoList) {
        this.mRoom = room
        txt_video_title.text = data.tabName

        videos.clear()
        videos.addAll(data.liveVideoViewList)
        // `videoType` is stored on the adapter so the "more" click builds its URL from the latest
        // tab.
        videoAdapter.videoType = data.tabId
        videoAdapter.setVideoList(videos)
        videoAdapter.notifyDataSetChanged()
    }
}
