/*
 * Builds a feed card for a video post from child sections: title, text, thumbnail, anchor link,
 * bottom bar and live notice, plus a video title and an author line. Call setFrom before bind,
 * because bind reads the from type for the title source, for choosing between a divider and a
 * bottom margin, and for the report source name. bind stores the listener, item and position and
 * works out whether a video URL exists. It binds every child, sets the review flag, fills the
 * thumbnail and texts, then sends a page-show report and, for tagged posts, a hashtag report. The
 * title, the thumbnail and the whole card share one click rule that reads the flags bind leaves
 * behind.
 */
package com.dallevex.nimo.personal.view.base

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal.view.PersonalDynamicAnchorLinkView
import com.dallevex.nimo.personal_view.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil
import huya.com.image.manager.ImageLoadManager

class PersonalDynamicOtherVideoItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {



    /**
     * inflate is given this view as its parent, so it returns this card itself, and the handler
     * set on it covers the whole card.
     */
    private var rootView: View? = null
    private var titleView: PersonalDynamicTitleView? = null
    private var textView: PersonalDynamicTextView? = null
    private var videoLayout: FrameLayout? = null
    private var videoImage: ImageView? = null
    private var anchorLinkView: PersonalDynamicAnchorLinkView? = null
    private var bottomView: PersonalDynamicBottomView? = null
    private var liveNoticeView: PersonalDynamicLiveNoticeView? = null
    private var lineView: View? = null
    private var bottomMarginView: View? = null

    private var authorTitleText: TextView? = null
    private var titleText: TextView? = null
    private var feedData: BusinessInformationFeedVo? = null
    private var clickListener: IPersonalDynamicClick? = null
    private var position: Int = 0
    /**
     * True when the bound post has no video URL. It blocks card clicks, marks the title offline
     * and withholds the listener from the text and bottom sections.
     */
    private var noVideo: Boolean = false
    private var underReview: Boolean = false
    /**
     * Stays at 1 until setFrom runs. The values 3 and 4 show the bottom margin instead of the
     * divider line.
     */
    private var fromType: Int = 1

    init {
        initView()
    }

    private fun initView() {
        rootView = inflate(context, R.layout.personal_dynamic_post_other_video, this)
        titleView = rootView?.findViewById(R.id.title_view)
        textView = rootView?.findViewById(R.id.text_view)
        videoLayout = rootView?.findViewById(R.id.video_layout)
        videoImage = rootView?.findViewById(R.id.video_img)
        anchorLinkView = rootView?.findViewById(R.id.anchor_link)
        bottomView = rootView?.findViewById(R.id.bottom_view)
        liveNoticeView = rootView?.findViewById(R.id.live_notice_view)
        authorTitleText = rootView?.findViewById(R.id.other_author_title)
        titleText = rootView?.findViewById(R.id.other_title)
        lineView = rootView?.findViewById(R.id.line)
        bottomMarginView = rootView?.findViewById(R.id.view_bottom_margin)
        videoImage?.setRoundCorners(DensityUtil.dp2px(context, 4f))
        // All three handlers share one rule. With a video and no review flag, the click goes to
        // the listener as type 103, action 3. Under review it shows a toast instead. With no video
        // and no review flag it does nothing.
        titleView?.setOnClickListener {
            if (!noVideo && !underReview) {
                clickListener?.run {
                    onItemClick(103, 3,
                        feedData?.informationFeedVo, position)
                }
            } else {
                if (underReview) {
                    ToastUtil.showShortText(context.resources.getString(R.string.content_under_review_2))
                }
            }
        }
        videoImage?.setOnClickListener {
            if (!noVideo && !underReview) {
                clickListener?.run {
                    onItemClick(103, 3,
                        feedData?.informationFeedVo, position)
                }
            } else {
                if (underReview) {
                    ToastUtil.showShortText(context.resources.getString(R.string.content_under_review_2))
                }
            }
        }
        rootView?.setOnClickListener {
            if (!noVideo && !underReview) {
                clickListener?.run {
                    onItemClick(103, 3,
                        feedData?.informationFeedVo, position)
                }
            } else {
                if (underReview) {
                    ToastUtil.showShortText(context.resources.getString(R.string.content_under_review_2))
                }
            }
        }
    }

    /**
     * With a video present this is always true. Without one, the result equals isOwnVideo; the
     * early false only fires when the ids differ, which isOwnVideo also rejects. Example:
     * logged-in user 42 with author "42" gives true, author "7" gives false, and logged out gives
     * false. A missing author id counts as "0".
     */
    private fun canManage(): Boolean {
        return if (!noVideo) {
            true
        } else {
            if (noVideo && UserMgr.getInstance().hasUserInfo()) {
                val userId = feedData?.informationFeedVo?.authorId ?: "0"
                if (userId.toLong() != UserMgr.getInstance().udbUserId) {
                    return false
                }
            }
            isOwnVideo()
        }
    }

    private fun isOwnVideo(): Boolean {
        if (UserMgr.getInstance().hasUserInfo()) {
            val userId = feedData?.informationFeedVo?.authorId ?: "0"
            return userId.toLong() == UserMgr.getInstance().udbUserId
        }
        return false
    }

    /**
     * The layout choices and the stored listener, item and position come before the try block.
     * They therefore hold even when binding the data throws.
     */
    fun bind(position: Int, data: BusinessInformationFeedVo?, listener: IPersonalDynamicClick?) {
        titleView?.setFrom(fromType)
        if (fromType == 3 || fromType == 4) {
            lineView?.visibility = View.GONE
            bottomMarginView?.visibility = View.VISIBLE
        } else {
            lineView?.visibility = View.VISIBLE
            bottomMarginView?.visibility = View.GONE
        }
        this.clickListener = listener
        this.feedData = data
        this.position = position
        // Any throwable ends binding here without further steps. The review flag, thumbnail, texts
        // and reports can then keep the earlier item's state or be skipped. A non-numeric author
        // id in canManage is one way to get there.
        try {
        data?.apply item@{
            val videoContentVo = informationFeedVo.videoContentVo
                // A null video object and an empty URL both count as no video, since
                // TextUtils.isEmpty accepts null.
                noVideo = TextUtils.isEmpty(videoContentVo?.videoUrl)
                titleView?.setOfflineState(noVideo, canManage())
            // Children get type 103, except the anchor link, which gets 102 together with the from
            // type. As a result, the live notice reports source "3".
            titleView?.bind(103, position, this, listener)
            textView?.setData(103, position, this, if (!noVideo) listener else null)
            anchorLinkView?.bindData(102, fromType, position, this, listener)
            bottomView?.bind(103, position, this, if (!noVideo) listener else null)
            liveNoticeView?.bind(103, position, this, listener)

            // Set only after the children are bound and read only by the click handlers. An audit
            // status other than 0 clears it.
            if (this?.informationFeedVo?.auditStatus == 0) {
                underReview = true
            } else {
                underReview = false
            }
                // apply returns its receiver, so the elvis branch runs only when the video object
                // is null. The card then shows the video-off image and sends no reports.
                this?.informationFeedVo?.videoContentVo?.apply {
                    videoImage?.run {
                        if (!TextUtils.isEmpty(showScreenshots) && this != null) {
                            ImageLoadManager.getInstance()
                                .with(context)
                                .rectRoundCorner(DensityUtil.dp2px(context, 4f))
                                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl())
                                .placeHolder(R.drawable.place_holder_list)
                                .url(showScreenshots)
                                .into(this)
                        }
                    }

                    titleText?.run {
                        if (!TextUtils.isEmpty(title)) {
                            visibility = View.VISIBLE
                            text = title
                        } else {
                            visibility = View.GONE
                        }
                    }


                    if (!TextUtils.isEmpty(anchorName)) {
                        authorTitleText?.run {
                            text = "@" + anchorName
                        }
                    } else {
                        authorTitleText?.text = ""
                    }

                    LogUtil.info(
                        "PersonalDynamicOtherVideoItemView",
                        "PersonalDynamicOtherVideoItemView : showScreenshots : $showScreenshots, videoUrl: $videoUrl"
                    )

                    // With no screenshot, an empty video URL gives the video-off image and a
                    // present URL gives the list placeholder. With a screenshot, the loader's own
                    // placeholder applies.
                    if (TextUtils.isEmpty(showScreenshots) && TextUtils.isEmpty(videoUrl)) {
                        videoImage?.setImageDrawable(context.resources.getDrawable(R.drawable.personal_video_off))
                    } else if (TextUtils.isEmpty(showScreenshots) && !TextUtils.isEmpty(videoUrl)) {
                        videoImage?.setImageDrawable(context.resources.getDrawable(R.drawable.place_holder_list))
                    }

                    // Strips a leading v- in either case only when the id is longer than two
                    // characters. For example, v-123 becomes 123, V-9 becomes 9, and v- alone
                    // stays as it is.
                    var resourceStr = resourceId ?: ""
                    if (resourceStr.length > 2) {
                        if (resourceStr.startsWith("v-", true)) {
                            resourceStr = resourceStr.substring(2)
                        }
                    }
                    // A null author id reports 0; a non-numeric one throws here and skips the
                    // remaining steps.
                    val uid = this@item.informationFeedVo.authorId?.toLong() ?: 0L
                    val fid = this@item.informationFeedVo.contentId ?: ""
                    val langId = NiMoAppApi.getLanguageId()
                    val fromStr = BasePersonalDynamicAdapter.getFromName(fromType)
                    val source = this@item.informationFeedVo.postSource
                    val hashTagId = this@item.informationFeedVo.hashTagVo?.hashTagId
                    val tagIdList = this@item.informationFeedVo.tagIdList
                    // The page-show report gets an empty page id and position 0, which shadows the
                    // bound position, rather than the card's list position.
                    val pageId = ""
                    val position = 0
                    val liveNoticeVo = this@item.informationFeedVo.postLiveNoticeTimestamp
                    val traceid = this@item.informationFeedVo?.traceId ?: ""

                    PersonalDataReport.reportPostLive(
                        "sys/pageshow/post_card",
                        uid,
                        fid,
                        "3",
                        langId,
                        resourceStr,
                        fromStr,
                        source,
                        hashTagId,
                        tagIdList,
                        pageId,
                        position,
                        liveNoticeVo,
                        mapOf("traceid" to traceid)
                    )

                    // Sent only when the post has a hashtag object whose id is not null.
                    this@item.informationFeedVo.hashTagVo?.apply {
                        if (hashTagId != null) {
                            PersonalDataReport.reportHashTagPost("sys/pageshow/hashtag/post_card",
                                hashTagId,
                                hashTagName,
                                fid,
                                BasePersonalDynamicAdapter.getFromName(fromType))
                        }
                    }
                } ?: videoImage?.setImageDrawable(context.resources.getDrawable(R.drawable.personal_video_off))
            }
        } catch (error: Throwable) {
            // failures while binding are ignored
        }
    }

    /**
     * Takes effect only at the next bind, since the click handlers do not read it.
     */
    fun setFrom(from: Int) {
        this.fromType = from
    }
}
