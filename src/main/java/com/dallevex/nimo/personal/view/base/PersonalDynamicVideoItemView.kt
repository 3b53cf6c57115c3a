/*
 * Shows one video post card in a personal feed: it inflates its own layout once, and bind() pushes
 * a BusinessInformationFeedVo into the title, text, anchor link, bottom and live notice child
 * views, loads the cover image and sends page-show reports. bind() stores the item, its position
 * and the listener in fields that the three click handlers read at click time, so a click acts on
 * the last bound item. Two flags set during bind, an empty video URL and audit status 0, block
 * those clicks, and only the review case shows a toast. setFrom() must run before bind() for the
 * layout variant and the report source to follow it.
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

class PersonalDynamicVideoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the result of inflate with this as the parent, which returns this view itself, so the
     * click listener set on rootView covers the whole card.
     */
    private var rootView: View? = null
    private var titleView: PersonalDynamicTitleView? = null
    private var textView: PersonalDynamicTextView? = null
    private var videoLayout: FrameLayout? = null
    private var videoImage: ImageView? = null
    private var videoTitle: TextView? = null
    private var anchorLinkView: PersonalDynamicAnchorLinkView? = null
    private var bottomView: PersonalDynamicBottomView? = null
    private var liveNoticeView: PersonalDynamicLiveNoticeView? = null
    private var lineView: View? = null
    private var bottomMarginView: View? = null
    private var feedData: BusinessInformationFeedVo? = null
    private var clickListener: IPersonalDynamicClick? = null
    private var position: Int = 0
    /**
     * True when the bound post has no video URL; it blocks the card clicks and makes bind() pass a
     * null listener to the text and bottom views.
     */
    private var videoUrlEmpty = false
    private var underReview = false  // 是否审核中
    /**
     * List source code, 1 by default. Values 3 and 4 swap the divider for a bottom margin, and the
     * value is turned into a report name through BasePersonalDynamicAdapter.getFromName.
     */
    private var from: Int = 1

    init {
        initViews()
    }

    private fun initViews() {
        rootView = inflate(context, R.layout.personal_dynamic_video, this)
        titleView = rootView?.findViewById(R.id.title_view)
        textView = rootView?.findViewById(R.id.text_view)
        videoLayout = rootView?.findViewById(R.id.video_layout)
        videoImage = rootView?.findViewById(R.id.video_img)
        videoTitle = rootView?.findViewById(R.id.video_title)
        anchorLinkView = rootView?.findViewById(R.id.anchor_link)
        bottomView = rootView?.findViewById(R.id.bottom_view)
        liveNoticeView = rootView?.findViewById(R.id.live_notice_view)
        lineView = rootView?.findViewById(R.id.line)
        bottomMarginView = rootView?.findViewById(R.id.view_bottom_margin)

        // Applies the default from value at creation; bind() applies it again so that a later
        // setFrom() reaches the title view.
        titleView?.setFrom(from)

        // The cover view gets 4dp rounding here, matching the 4dp rounding requested when the
        // screenshot is loaded in bind().
        videoImage?.let { imageView ->
            imageView.setRoundCorners(
                DensityUtil.dp2px(getContext(), 4f)
            )
        }
        // The title, cover and whole card share one gate: while the video URL is empty or the post
        // is under review the click is swallowed. Otherwise onItemClick receives the fixed codes
        // 102 and 3 plus the last bound feed item and position.
        titleView?.setOnClickListener {
            if (videoUrlEmpty || underReview) {
                if (underReview) {
                    ToastUtil.showShortText(
                        context.resources.getString(R.string.content_under_review_2)
                    )
                }
                return@setOnClickListener
            }
            clickListener?.onItemClick(
                102,
                3,
                feedData?.informationFeedVo,
                position
            )
        }
        // Same gate and callback as the title click, for the cover image.
        videoImage?.setOnClickListener {
            if (videoUrlEmpty || underReview) {
                if (underReview) {
                    ToastUtil.showShortText(
                        context.resources.getString(R.string.content_under_review_2)
                    )
                }
                return@setOnClickListener
            }
            clickListener?.onItemClick(
                102,
                3,
                feedData?.informationFeedVo,
                position
            )
        }

        // Same gate for taps elsewhere on the card; a tap on the title or cover is handled by
        // their own listeners and does not reach this one.
        rootView?.setOnClickListener {
            if (videoUrlEmpty || underReview) {
                if (underReview) {
                    ToastUtil.showShortText(
                        context.resources.getString(R.string.content_under_review_2)
                    )
                }
                return@setOnClickListener
            }
            clickListener?.onItemClick(
                102,
                3,
                feedData?.informationFeedVo,
                position
            )
        }
    }

    /**
     * Returns true whenever the post has a video URL, so the author check only matters for offline
     * posts. For those it needs a logged-in user and compares authorId, read as "0" when null,
     * with udbUserId: authorId "42" with udbUserId 42 gives true, and any other id or no user info
     * gives false. It reads videoUrlEmpty and feedData, so bind() must set both first. A
     * non-numeric authorId makes toLong throw, and the catch in bind() absorbs it.
     */
    private fun isOwnPost(): Boolean {
        // 自己
        if (!videoUrlEmpty) {
            return true
        }

        if (UserMgr.getInstance().hasUserInfo()) {
            if ((feedData?.informationFeedVo?.authorId
                    ?: "0").toLong() != UserMgr.getInstance().udbUserId
            ) {
                // 已登陆判断是否是自己
                return false
            }
        }

        if (UserMgr.getInstance().hasUserInfo()) {
            if ((feedData?.informationFeedVo?.authorId
                    ?: "0").toLong() == UserMgr.getInstance().udbUserId
            ) {
                return true
            }
        }

        return false
    }

    /**
     * Sets the layout variant for from, stores the item, position and listener, then fills each
     * child view. When data is null only the variant and the stored fields change, and the child
     * views keep whatever an earlier bind put there.
     */
    fun bind(
        position: Int,
        data: BusinessInformationFeedVo?,
        listener: IPersonalDynamicClick?
    ) {
        titleView?.setFrom(from)
        // from 3 or 4 gives no divider line and an extra bottom margin; any other value shows the
        // divider and hides the margin.
        if (from == 3 ||
            from == 4
        ) {
            lineView?.visibility = View.GONE
            bottomMarginView?.visibility = View.VISIBLE
        } else {
            lineView?.visibility = View.VISIBLE
            bottomMarginView?.visibility = View.GONE
        }
        this.clickListener = listener
        this.feedData = data
        this.position = position
        // The catch swallows any Throwable with no log, so a failure at one step skips every later
        // step of this bind and leaves those views with their earlier content.
        try {
            if (data != null) {
                val feedVo = data.informationFeedVo
                // Must be set before isOwnPost() and the listener choices below, which all read
                // this flag.
                videoUrlEmpty = TextUtils.isEmpty(feedVo.videoContentVo?.videoUrl)
                titleView?.setOfflineState(videoUrlEmpty, isOwnPost())
                titleView?.bind(
                    102,
                    position,
                    data,
                    listener
                )
                // Text and bottom views get a null listener for offline posts so they cannot open
                // it; the title, anchor link and live notice views still get the real listener.
                textView?.setData(
                    102,
                    position,
                    data,
                    if (videoUrlEmpty) null else listener
                )

                // Only status 0 marks the item as under review. Any other value clears it.
                if (feedVo?.auditStatus == 0) {
                    // 审核中
                    underReview = true
                } else {
                    underReview = false
                }

                // 标题
                videoTitle?.apply {
                    // A null or empty title hides the label instead of leaving a blank line.
                    if (!TextUtils.isEmpty(feedVo.videoContentVo?.title)) {
                        visibility = View.VISIBLE
                        text = feedVo.videoContentVo?.title
                    } else {
                        visibility = View.GONE
                    }
                }

                anchorLinkView?.bindData(
                    102,
                    this@PersonalDynamicVideoItemView.from,
                    position,
                    data,
                    listener
                )

                bottomView?.bind(
                    102,
                    position,
                    data,
                    if (videoUrlEmpty) null else listener
                )

                // The live notice view is bound with code 103 instead of the 102 used by the other
                // parts.
                liveNoticeView?.bind(
                    103,
                    position,
                    data,
                    listener
                )

                // Without videoContentVo the cover shows the video-off drawable, and neither
                // page-show report is sent.
                if (feedVo?.videoContentVo != null) {
                    val image = feedVo.videoContentVo
                    // A non-empty screenshot URL is loaded with 4dp corners, the URL replacer and
                    // the list placeholder; an empty one falls through to the fixed drawables
                    // below.
                    if (!TextUtils.isEmpty(image?.showScreenshots)) {
                        videoImage?.apply {
                            ImageLoadManager.getInstance()
                                .with(context)
                                .rectRoundCorner(
                                    DensityUtil.dp2px(
                                        context, 4f
                                    )
                                )
                                .imageRequestUrlReplace(
                                    ImageRequestUrlReplaceImpl()
                                )
                                .placeHolder(R.drawable.place_holder_list)
                                .url(image?.showScreenshots)
                                .into(this)
                        }
                    }

                    // Logs both URLs on every bind, which shows why a card ended up with the off
                    // image or the placeholder.
                    LogUtil.info(
                        "PersonalDynamicVideoItemView",
                        "PersonalDynamicVideoItemView : showScreenshots : "
                                + image?.showScreenshots + ", videoUrl: " + image?.videoUrl
                    )

                    // An empty screenshot with an empty video URL gives the video-off drawable,
                    // and an empty screenshot with a video URL gives the plain placeholder. When a
                    // screenshot exists neither branch runs, so the loaded image stays.
                    if (TextUtils.isEmpty(image?.showScreenshots) && TextUtils.isEmpty(image?.videoUrl)) {
                        // 没有封面，没有视频
                        videoImage?.setImageDrawable(context.resources.getDrawable(R.drawable.personal_video_off))
                    } else if (TextUtils.isEmpty(image?.showScreenshots) && !TextUtils.isEmpty(image?.videoUrl)) {
                        // 没有封面，有视频
                        videoImage?.setImageDrawable(context.resources.getDrawable(R.drawable.place_holder_list))
                    }

                    // Strips a leading "v-" or "V-" only when something follows it: "v-123"
                    // becomes "123", while "v-" stays as it is. The result goes into the post_card
                    // page-show report below, along with authorId as a Long (0 when null),
                    // contentId or an empty string, the fixed type "3" and the source name for
                    // from.
                    var resourceId: String = image?.resourceId ?: ""
                    if (resourceId.length > 2
                        && (resourceId.startsWith("v-") || resourceId.startsWith("V-"))
                    ) {
                        resourceId = resourceId.substring(2)
                    }
                    // 上报
                    PersonalDataReport.reportPostLive(
                        "sys/pageshow/post_card",
                        feedVo.authorId?.toLong() ?: 0L,
                        feedVo.contentId ?: "",
                        "3",
                        NiMoAppApi.getLanguageId(),
                        resourceId,
                        BasePersonalDynamicAdapter.getFromName(
                            this@PersonalDynamicVideoItemView.from
                        ),
                        feedVo.postSource,
                        feedVo.hashTagVo?.hashTagId,
                        feedVo.tagIdList,
                        "",
                        0,
                        feedVo.postLiveNoticeTimestamp,
                        mapOf("traceid" to (feedVo?.traceId ?: ""))
                    )

                    // 话题卡片曝光
                    feedVo.hashTagVo?.apply {
                        // The hashtag exposure is sent only when both the tag object and its id
                        // are present, with the same contentId fallback and source name as the
                        // post report.
                        if (hashTagId != null) {
                            PersonalDataReport.reportHashTagPost(
                                "sys/pageshow/hashtag/post_card", hashTagId, hashTagName,
                                feedVo.contentId ?: "",
                                BasePersonalDynamicAdapter.getFromName(
                                    this@PersonalDynamicVideoItemView.from
                                )
                            )
                        }
                    }
                } else {
                    videoImage?.setImageDrawable(context.resources.getDrawable(R.drawable.personal_video_off))
                }
            }
        } catch (e: Throwable) {

        }
    }

    /**
     * Only stores the value. It takes effect on the next bind(), which passes it to the title and
     * anchor link views and picks the divider layout.
     */
    fun setFrom(from: Int) {
        this.from = from
    }
}
