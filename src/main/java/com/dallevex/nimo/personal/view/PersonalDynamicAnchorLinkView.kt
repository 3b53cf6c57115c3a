/*
 * A list-item view that shows a link to a related anchor attached to a feed entry, with the
 * anchor's avatar, a recommendation line that highlights the anchor's name, and a live indicator.
 * bindData stores the position, listener and feed data, maps the source code to a page name, and
 * then calls updateAnchorLink, which reads the anchor from the stored feed data. When the anchor
 * is shown, each bind reports an exposure event, and a tap reports a click event and forwards the
 * room and anchor ids to the listener. The view is hidden when there is no room info or no usable
 * anchor id.
 */
package com.dallevex.nimo.personal.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo
import com.dallevex.nimo.personal.view.base.IPersonalDynamicClick
import com.dallevex.nimo.personal_view.R
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.SimpleLiveRoomView
import com.calnorel.wup.nimo_buss.VideoContentVo
import huya.com.image.manager.ImageLoadManager
import java.util.HashMap

class PersonalDynamicAnchorLinkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var rootView: View? = null
    private var shape_avatar: NiMoShapeView? = null
    private var iv_avatar: ImageView? = null
    private var anim_streaming: NiMoAnimationView? = null
    private var tv_info: TextView? = null

    /**
     * Used as the "from" value in both entrance events. bindData overwrites it only for source
     * codes 1 to 3.
     */
    private var fromPage = "personal_page"


    private var position = 0
    private var feedData: BusinessInformationFeedVo? = null
    private var clickListener: IPersonalDynamicClick? = null

    private var dynamicType = 0


    init {
        initViews()
    }

    private fun initViews() {
        // The layout is inflated into this view, so rootView refers to this ConstraintLayout and
        // its click listener covers the whole item.
        rootView = inflate(
            context, R.layout.personal_dynamic_anchor_link_view, this
        )
        shape_avatar = rootView?.findViewById(R.id.shape_anchor_avatar)
        iv_avatar = rootView?.findViewById(R.id.iv_anchor_avatar)
        anim_streaming = rootView?.findViewById(R.id.anim_anchor_streaming)
        tv_info = rootView?.findViewById(R.id.tv_anchor_info)
    }

    /**
     * The link is shown only when the video carries a positive anchor id that differs from the
     * feed author's id. For example, with anchorId 123 and authorId "123" the view is hidden,
     * because the author would be linking to themselves.
     */
    private fun updateAnchorLink(dynamicType: Int) {
        val anchorInfo: SimpleLiveRoomView? =
            feedData?.informationFeedVo?.videoContentVo?.onlineLiveRoomInfo
        anchorInfo?.apply {
            // Any exception thrown inside this block is caught and discarded, so binding never
            // throws from here.
            runCatching {
                // A missing id falls back to 0, which fails the positive check below and hides the
                // view.
                val anchorId = feedData?.informationFeedVo?.videoContentVo?.anchorId ?: 0L
                val roomId = feedData?.informationFeedVo?.videoContentVo?.roomId ?: 0L
                if (anchorId > 0L && anchorId.toString() != feedData?.informationFeedVo?.authorId) {
                    visibility = VISIBLE
                    //头像
                    ImageLoadManager.getInstance()
                        .with(context)
                        .url(anchorAvatarUrl)
                        .asCircle()
                        .placeHolder(R.drawable.place_holder_avatar_circle)
                        .error(R.drawable.place_holder_avatar_circle)
                        .into(iv_avatar)

                    //推荐主播
                    var recommendedAnchorNick = anchorName ?: ""
                    var recommendedAnchorTxt =
                        ResourceUtils.getFormattedString(
                            R.string.explore_recommand_2, recommendedAnchorNick
                        )

                    if (!TextUtils.isEmpty(recommendedAnchorNick)) {
                        val targetBuilder = SpannableStringBuilder(recommendedAnchorTxt)
                        // indexOf finds the first occurrence of the nickname. For example, if the
                        // formatted text were "Try Ann", start would be 4 and end 7. A result of
                        // -1 means the nickname is absent, and the bounds check then skips the
                        // span.
                        val startIndex = targetBuilder.indexOf(recommendedAnchorNick)
                        val endIndex = startIndex + recommendedAnchorNick.length
                        // These bounds checks keep setSpan from throwing on an index outside the
                        // text. Without a span, the text is still set, just without the highlight.
                        if (startIndex >= 0 && startIndex < targetBuilder.length && endIndex > startIndex && endIndex <= targetBuilder.length) {
                            val spanForegroundColor = ForegroundColorSpan(
                                ResourceUtils.getColor2(R.color.color_622df7)
                            )
                            targetBuilder.setSpan(
                                spanForegroundColor,
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        tv_info?.text = targetBuilder
                    } else {
                        tv_info?.text = recommendedAnchorTxt
                    }

                    // A liveStreamStatus of exactly 1 counts as live. The same test supplies the
                    // isStreaming flag for both the exposure and the click reports.
                    if (liveStreamStatus == 1) {
                        //主播边框颜色
                        shape_avatar?.setBorderColor(
                            ResourceUtils.getColor2(
                                R.color.color_e6175c
                            )
                        )
                        //主播正在直播
                        anim_streaming?.visibility = VISIBLE
                    } else {
                        //主播边框颜色
                        shape_avatar?.setBorderColor(
                            ResourceUtils.getColor2(
                                R.color.color_transparent
                            )
                        )
                        anim_streaming?.visibility = GONE
                    }

                    // 相关主播入口展示
                    feedData?.informationFeedVo?.videoContentVo?.let {
                        // The exposure event fires on every bind that shows the link, so rebinding
                        // the same item reports it again.
                        reportShowEntrance(
                            fromPage, it, liveStreamStatus == 1
                        )
                    }

                    // The listener is set again on each bind. roomId and anchorId are captured
                    // from this bind, while the video is read from feedData when the tap happens.
                    rootView?.setOnClickListener {
                        val video = feedData?.informationFeedVo?.videoContentVo
                        if (video != null) {
                            reportClickEntrance(fromPage, video, liveStreamStatus == 1)
                        }
                        // The ids and stream status are passed to the listener as strings,
                        // together with the item type 8 and the bound position.
                        val params: HashMap<String, String> = HashMap()
                        params["roomId"] = roomId.toString()
                        params["anchorId"] = anchorId.toString()
                        params["isStreaming"] = liveStreamStatus.toString()
                        clickListener?.onItemClick(
                            dynamicType,
                            8,
                            feedData?.informationFeedVo,
                            position,
                            null,
                            params
                        )
                    }

                } else {
                    visibility = GONE
                }
            }

        } ?: run {
            visibility = GONE
        }
    }

    /**
     * 相关主播入口点击
     */
    fun reportClickEntrance(from: String, video: VideoContentVo, isStreaming: Boolean) {
        // The status is "1" when live and "0" otherwise. The uid is the anchor id, the vid is the
        // video's resourceId, and the from value is the page name.
        val param: MutableMap<String, String> = HashMap()
        //状态
        param["status"] = if (isStreaming) "1" else "0"
        //主播id
        param["uid"] = video.anchorId.toString()
        //视频id
        param["vid"] = video.resourceId
        //来源
        param["from"] = from
        DataReportManager.getInstance().reportEvent(
            "click/related_anchor_entrance", param
        )
    }

    /**
     * 相关主播入口曝光
     */
    fun reportShowEntrance(from: String, video: VideoContentVo, isStreaming: Boolean) {
        // The map is built in the same way as for the click event; only the event name differs.
        val param: MutableMap<String, String> = HashMap()
        //状态
        param["status"] = if (isStreaming) "1" else "0"
        //主播id
        param["uid"] = video.anchorId.toString()
        //视频id
        param["vid"] = video.resourceId
        //来源
        param["from"] = from
        DataReportManager.getInstance().reportEvent(
            "show/related_anchor_entrance", param
        )
    }


    /**
     * The position, listener and data must all be stored before updateAnchorLink runs, because it
     * and its click handler read these fields. A source code outside 1 to 3 leaves fromPage at its
     * previous value.
     */
    fun bindData(
        type: Int,
        from: Int,
        position: Int,
        data: BusinessInformationFeedVo?,
        listener: IPersonalDynamicClick?
    ) {
        this.position = position
        when (from) {
            1 -> {
                fromPage = "personal_page"
            }

            2 -> {
                fromPage = "follow_list"
            }

            3 -> {
                fromPage = "discover_comunities"
            }

            else -> {}
        }
        clickListener = listener
        feedData = data
        this.dynamicType = type
        updateAnchorLink(dynamicType)
    }
}
