/*
 * Shows one feed card for a post that carries a video: a title, body text, linked anchor, bottom
 * action bar, live notice and a cover image sized from the server's width-by-height ratio, and it
 * can host an externally supplied player view. bindData fills every section, sets the offline and
 * review flags that gate clicks, sizes the cover and its blurred backdrop, and sends exposure
 * reports. The IPersonalVideoView methods manage the player: setVideoView adopts a player into
 * videoContainer, stop and pauseVideo resume or halt it, and release and playFrom detach it and
 * clear playerView. The window callbacks drive those methods, and the visibility check in
 * setCallback decides whether a posted resume actually runs.
 */
package com.dallevex.nimo.personal.view.base

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.service.player.IPlayerView
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal.view.PersonalDynamicAnchorLinkView
import com.dallevex.nimo.personal.view.widget.PersonalDynamicAutoViewContainer
import com.dallevex.nimo.personal_view.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil
import huya.com.image.manager.ImageLoadManager
import java.util.HashMap

/**
 *  《其它板块》，独立自动化的视频布局
 */
class PersonalDynamicOtherAutoAudioItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IPersonalVideoView {

    /**
     * Holds the view returned by inflating the layout into this view; every child lookup and the
     * whole-card click listener go through it.
     */
    private var rootView: View? = null

    // 第一大版块：标题
    private var titleView: PersonalDynamicTitleView? = null

    // 第二大版块：文稿内容
    private var textView: PersonalDynamicTextView? = null

    // 第三大版块：视频内容展示（图片 + 视频）
    private var videoLayout: ViewGroup? = null
    /**
     * Holds the player view while one is attached; release and playFrom empty it and set it to
     * GONE.
     */
    private var videoContainer: PersonalDynamicAutoViewContainer? = null
    private var videoImg: ImageView? = null
    /**
     * Blurred backdrop behind the cover; its size comes from the cover size with separate rules
     * for very tall or very short results.
     */
    private var videoImgBlur: ImageView? = null

    // 第四大版块：关联主播
    private var anchorLinkView: PersonalDynamicAnchorLinkView? = null

    // 第五大版块：底部操作栏
    private var bottomView: PersonalDynamicBottomView? = null

    // 开播提醒
    private var liveNoticeView: PersonalDynamicLiveNoticeView? = null

    private var lineView: View? = null
    private var bottomMarginView: View? = null

    /**
     * The player currently owned by this card, or null; every playback method checks it first.
     */
    private var playerView: IPlayerView? = null

    private var authorTitleView: TextView? = null
    private var otherTitleView: TextView? = null

    /**
     * Last bound data, kept even when it is null, so click handlers and the player bind read
     * whatever bindData stored most recently.
     */
    private var feedData: BusinessInformationFeedVo? = null
    private var clickListener: IPersonalDynamicClick? = null
    private var position: Int = 0

    /**
     * True when the bound video has an empty URL; this disables clicks and drops callbacks for the
     * text and bottom sections.
     */
    private var noVideoUrl = false
    /**
     * True when the bound post's audit status is 0; clicks then show a toast and go no further.
     */
    private var underReview = false

    /**
     * Set by the caller before bindData; values 3 and 4 swap the divider for a bottom margin, and
     * the value is also passed to the title, the anchor link and the report source name.
     */
    var from: Int = 1

    /**
     * 200dp and 500dp converted to pixels with the application context; at density 3 that gives
     * 600px and 1500px.
     */
    private val minHeight: Int = DensityUtil.dip2px(NiMoAppApi.getApplication(), 200f)
    private val maxHeight: Int = DensityUtil.dip2px(NiMoAppApi.getApplication(), 500f)
    /**
     * Stays 0 if the screen width lookup throws, which makes bindData fall back to MATCH_PARENT
     * and WRAP_CONTENT sizing.
     */
    private var screenWidth: Int = 0

    init {
        try {
            screenWidth = DensityUtil.getScreenWidth(context)
        } catch (e: Throwable) {
        }
        // Inflation runs after the width lookup, so screenWidth is already set when bindData first
        // runs.
        initViews()
    }

    /**
     * Inflates the layout with this view as its parent, caches each section, rounds the cover
     * corners by 4dp and installs three identical click handlers.
     */
    private fun initViews() {
        rootView = View.inflate(context, R.layout.personal_dynamic_post_other_auto_video, this)
        // 第一大版块，标题模块
        titleView = rootView?.findViewById(R.id.title_view)
        // 第二大版块，文稿
        textView = rootView?.findViewById(R.id.text_view)
        // 第三大版块，视频
        videoContainer = rootView?.findViewById(R.id.video_container)
        videoLayout = rootView?.findViewById(R.id.video_layout)
        videoImg = rootView?.findViewById(R.id.video_img)
        videoImgBlur = rootView?.findViewById(R.id.video_img_view_bur)
        // 第四大版块，关联主播
        anchorLinkView = rootView?.findViewById(R.id.anchor_link)
        // 第五大版块，底部操作栏
        bottomView = rootView?.findViewById(R.id.bottom_view)
        // 开播提醒
        liveNoticeView = rootView?.findViewById(R.id.live_notice_view)

        authorTitleView = rootView?.findViewById(R.id.other_author_title)
        otherTitleView = rootView?.findViewById(R.id.other_title)

        // 下划线
        lineView = rootView?.findViewById(R.id.line)
        bottomMarginView = rootView?.findViewById(R.id.view_bottom_margin)

        videoImg?.setRoundCorners(DensityUtil.dip2px(context, 4f))
        // Registers this card with the container, passing itself as the callback argument.
        videoContainer?.setCallback(this)

        // All three click handlers share one rule: an offline or under-review item is swallowed,
        // and only the review case shows a toast; otherwise onItemClick receives 103, 3, the
        // current feed item and the stored position.
        titleView?.setOnClickListener { v ->
            if (noVideoUrl || underReview) {
                // 地址不存在或审核中时不响应点击
                if (underReview) {
                    ToastUtil.showShortText(context.resources.getString(R.string.content_under_review_2))
                }
                return@setOnClickListener
            }
            clickListener?.onItemClick(
                103,
                3,
                feedData?.informationFeedVo,
                position
            )
        }
        // Same gate and callback as the title click, for taps on the cover image.
        videoImg?.setOnClickListener { v ->
            if (noVideoUrl || underReview) {
                // 地址不存在或审核中时不响应点击
                if (underReview) {
                    ToastUtil.showShortText(context.resources.getString(R.string.content_under_review_2))
                }
                return@setOnClickListener
            }
            clickListener?.onItemClick(
                103,
                3,
                feedData?.informationFeedVo,
                position
            )
        }

        // Same gate and callback for taps anywhere else on the card.
        rootView?.setOnClickListener { v ->
            if (noVideoUrl || underReview) {
                // 地址不存在或审核中时不响应点击
                if (underReview) {
                    ToastUtil.showShortText(context.resources.getString(R.string.content_under_review_2))
                }
                return@setOnClickListener
            }
            clickListener?.onItemClick(
                103,
                3,
                feedData?.informationFeedVo,
                position
            )
        }
    }

    /**
     * Returns true when a video URL exists. Without one, only the logged-in author gets true: a
     * logged-out user or a different user id gets false.
     */
    private fun isEditable(): Boolean {
        // 判断是否可编辑，说明：
        // 1、如果视频地址存在，所有人可编辑
        // 2、如果视频地址不存在，仅作者本人可编辑
        if (!noVideoUrl) {
            return true
        }
        if (noVideoUrl) {
            if (UserMgr.getInstance().hasUserInfo()) {
                // A missing author id becomes "0", so for any logged-in user with a nonzero id it
                // compares as not the author.
                val authorId = feedData?.informationFeedVo?.authorId ?: "0"
                if (authorId.toLong() != UserMgr.getInstance().udbUserId) {
                    // 视频地址不存在， 且当前用户不是本人
                    return false
                }
            }
        }
        // Reached only when the URL is missing and, if someone is logged in, that user is the
        // author; isCurrentUserAuthor then rechecks the login.
        return isCurrentUserAuthor()
    }

    /**
     * True only when user info is present and the author id parsed as a Long equals the user's id.
     */
    private fun isCurrentUserAuthor(): Boolean {
        if (UserMgr.getInstance().hasUserInfo()) {
            val authorId = feedData?.informationFeedVo?.authorId ?: "0"
            if (authorId.toLong() == UserMgr.getInstance().udbUserId) {
                return true
            }
        }
        return false
    }

    /**
     * Runs the visibility check on the given card and hands the result to onVisibilityResult;
     * stop() reaches it through post.
     */
    private fun resumeVideoOnLayout(view: PersonalDynamicOtherAutoAudioItemView?) {
        view?.setCallback {
            onVisibilityResult(view, it)
        }
    }

    /**
     * Does nothing unless the cover is fully visible. A prepared player resumes; otherwise a live
     * stream is rebound to the current content; in every visible case the player is then shown.
     */
    private fun onVisibilityResult(view: PersonalDynamicOtherAutoAudioItemView?, visible: Boolean) {
        if (visible) {
            if (view?.playerView?.isPrepared() == true) {
                LogUtil.info("PersonalDynamicAutoVideoItemView", "PersonalDynamicAutoVideoItemView : video videoResume")
                view.playerView?.resume()
            } else if (view?.playerView?.isLiveStream() == true) {
                LogUtil.info("PersonalDynamicAutoVideoItemView", "PersonalDynamicAutoVideoItemView : video videoResume onStart")
                // Rebinding with the stored content restarts a live stream that was never
                // prepared.
                view.playerView?.bindContent(view.feedData?.informationFeedVo?.videoContentVo, view.feedData?.informationFeedVo)
            }
            view?.playerView?.setPlayerVisibility(true)
        }
    }

    /**
     * Divider, listener, data and position are updated before the null check, so a null item still
     * clears the old data but leaves the other views showing the previous bind.
     */
    fun bindData(position: Int, data: BusinessInformationFeedVo?, iOnClickListener: IPersonalDynamicClick?) {
        titleView?.setFrom(this.from)
        if (from == 3 || from == 4) {
            lineView?.visibility = View.GONE
            bottomMarginView?.visibility = View.VISIBLE
        } else {
            lineView?.visibility = View.VISIBLE
            bottomMarginView?.visibility = View.GONE
        }
        clickListener = iOnClickListener
        feedData = data
        this.position = position
        if (data == null) {
            return
        }
        // Any exception thrown while binding is caught and dropped, leaving the sections bound as
        // far as binding got.
        try {
            val wideToHeight = data.informationFeedVo?.wideToHeight
            var widthFromServer = 0
            var heightFromServer = 0
            // Parses a "W*H" string. For example, "720*1280" gives width 720 and height 1280; a
            // string without exactly two parts or with a part that is not a number keeps both at
            // 0.
            if (!wideToHeight.isNullOrEmpty()) {
                try {
                    val split = wideToHeight.split("*")
                    if (split.size == 2) {
                        widthFromServer = split[0].toInt()
                        heightFromServer = split[1].toInt()
                    }
                } catch (e: Throwable) {
                }
            }

            var hasRatio = false
            var widthToHeight: Float = 0f
            var heightToWidth: Float = 0f
            // A ratio is used only when both sides are positive; "720*1280" gives widthToHeight
            // 0.5625 and heightToWidth about 1.778.
            if (widthFromServer > 0 && heightFromServer > 0) {
                hasRatio = true
                widthToHeight = widthFromServer * 1f / heightFromServer
                heightToWidth = heightFromServer * 1f / widthFromServer
            }

            // Only status 0 marks the item as under review. Any other status clears the flag.
            if (data.informationFeedVo != null && data.informationFeedVo.auditStatus == 0) {
                // 审核中
                underReview = true
            } else {
                underReview = false
            }

            // 视频地址是否为空的标记
            val videoContentVo = data.informationFeedVo.videoContentVo
            // A null video object or an empty URL both count as having no URL.
            noVideoUrl = TextUtils.isEmpty(videoContentVo?.videoUrl)

            // The title gets the offline flag and the editable result, which depends on the
            // noVideoUrl value just computed.
            titleView?.setOfflineState(noVideoUrl, isEditable())
            titleView?.bind(103, position, data, iOnClickListener)
            // 文稿内容
            textView?.setData(103, position, data, if (noVideoUrl) {
                // 地址不存在：不设置点击回调
                null
            } else {
                // 地址存在：设置点击回调
                iOnClickListener
            })

            // 关联主播
            anchorLinkView?.bindData(102, from, position, data, iOnClickListener)
            // 底部操作按钮
            bottomView?.bind(103, position, data, if (noVideoUrl) {
                // 地址不存在：不设置点击回调
                null
            } else {
                // 地址存在：设置点击回调
                iOnClickListener
            })
            // 开播提醒
            liveNoticeView?.bind(103, position, data, iOnClickListener)

            if (videoContentVo != null) {
                // 显示 图片背景
                if (!TextUtils.isEmpty(videoContentVo.showScreenshots) && videoImg != null) {
                    // Loads the screenshot with 4dp rounded corners through the URL replacement
                    // hook; when there is no screenshot, the placeholder branches below set the
                    // image.
                    ImageLoadManager.getInstance().with(context)
                        .rectRoundCorner(DensityUtil.dip2px(context, 4f))
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl())
                        .url(videoContentVo.showScreenshots).into(videoImg)
                }

                // The video title row is hidden when the title is empty, so stale text from a
                // recycled bind never shows.
                otherTitleView?.let {
                    if (!TextUtils.isEmpty(videoContentVo.title)) {
                        it.visibility = View.VISIBLE
                        it.text = videoContentVo.title
                    } else {
                        it.visibility = View.GONE
                    }
                }

                // An empty anchorName clears the text from the previous bind.
                if (!TextUtils.isEmpty(videoContentVo.anchorName)) {
                    authorTitleView?.text = "@" + videoContentVo.anchorName
                } else {
                    authorTitleView?.text = ""
                }

                LogUtil.info(TAG, "PersonalDynamicOtherAutoAudioItemView : showScreenshots : "
                    + videoContentVo.showScreenshots + ", videoUrl: "
                    + videoContentVo.videoUrl + ", widthToHeightFromServer:" + wideToHeight)

                // With neither a cover nor a URL, the card shows the off-shelf image. With a URL
                // but no cover, it shows the list placeholder. With a cover, the image loaded
                // above stays.
                if (TextUtils.isEmpty(videoContentVo.showScreenshots) && TextUtils.isEmpty(videoContentVo.videoUrl)) {
                    // 无封面且无视频地址时显示下架占位图
                    videoImg?.setImageDrawable(context.resources.getDrawable(R.drawable.personal_video_off))
                } else if (TextUtils.isEmpty(videoContentVo.showScreenshots) && !TextUtils.isEmpty(videoContentVo.videoUrl)) {
                    videoImg?.setImageDrawable(context.resources.getDrawable(R.drawable.place_holder_list))
                }

                val width: Int
                val height: Int
                val isTooHeight : Boolean
                val heightIsLess200 : Boolean
                // Width follows the screen and height follows the ratio. With a 1080px screen and
                // "720*1280", the height would be 1920, which is over 1500 at density 3, so height
                // becomes 1500 and width 1500*0.5625 = 843.
                if (hasRatio && screenWidth > 0 && heightToWidth > 0) {
                    // 根据当前机器的屏幕宽度变化
                    var heightCalculated = (screenWidth * heightToWidth).toInt()
                    if (heightCalculated > maxHeight) {
                        // 高度太大
                        isTooHeight = true
                        height = maxHeight
                        width = (height * widthToHeight).toInt()
                    } else {
                        // 高度正常
                        isTooHeight = false
                        height = heightCalculated
                        width = screenWidth
                    }

                    // Flags a result under minHeight. For example, "1280*720" on a 720px screen
                    // gives a height of 405, under 600, so the backdrop is raised to 600 while the
                    // cover keeps 405.
                    if (height < minHeight) {
                        // 高度太小
                        heightIsLess200 = true
                    } else {
                        heightIsLess200 = false
                    }

                    LogUtil.info(TAG, "PersonalDynamicOtherAutoAudioItemView : updateData 1 height: " + height +
                        ", isTooHeight: " + isTooHeight + ", width: " + width + ", heightIsLess200: " + heightIsLess200)
                } else {
                    isTooHeight = false
                    heightIsLess200 = false
                    // Without a usable ratio, the cover is a square the width of the screen, or
                    // fills the width with wrapped height when the screen width is unknown.
                    if (screenWidth > 0) {
                        LogUtil.info(TAG, "PersonalDynamicOtherAutoAudioItemView : updateData 2")
                        width = screenWidth
                        height = width
                    } else {
                        LogUtil.info(TAG, "PersonalDynamicOtherAutoAudioItemView : updateData 3")
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }

                // The cover's existing params are changed in place; nothing happens if the view
                // has none yet.
                val layoutParams = videoImg?.layoutParams
                if (layoutParams != null) {
                    layoutParams.width = width
                    layoutParams.height = height
                }

                val blurLayoutParams = videoImgBlur?.layoutParams
                if (blurLayoutParams != null) {
                    // A height-capped cover is narrower than the screen, so the backdrop fills the
                    // full width behind it.
                    blurLayoutParams.width = if (!isTooHeight) width else ViewGroup.LayoutParams.MATCH_PARENT
                    // The backdrop is never shorter than minHeight, but it can be taller than the
                    // cover.
                    blurLayoutParams.height = if (heightIsLess200) minHeight else height
                    videoImgBlur?.layoutParams = blurLayoutParams
                }

                // Strips a leading "v-" or "V-" from the resource id, so "v-123" becomes "123",
                // while "v-" alone stays unchanged because of the length check.
                var videoId = videoContentVo.resourceId ?: ""
                if (videoId.length > 2 && (videoId.startsWith("v-") || videoId.startsWith("V-"))) {
                    videoId = videoId.substring(2)
                }

                // 帖子曝光
                PersonalDataReport.reportPostLive("sys/pageshow/post_card", data.informationFeedVo.authorId?.toLong() ?: 0L,
                    data.informationFeedVo.contentId ?: "", "3", NiMoAppApi.getLanguageId(), videoId,
                    BasePersonalDynamicAdapter.getFromName(from),
                    data.informationFeedVo.postSource,
                    data.informationFeedVo.hashTagVo?.hashTagId,
                    data.informationFeedVo.tagIdList,
                    "", 0,
                    data.informationFeedVo.postLiveNoticeTimestamp, mapOf(Pair("traceid", if (data.informationFeedVo?.traceId != null) data.informationFeedVo.traceId else "")))

                // 分类曝光
                if (data.informationFeedVo.hashTagVo != null && data.informationFeedVo.hashTagVo.hashTagId != null) {
                    // The hashtag exposure is sent only when a hashtag object with a non-null id
                    // exists, after the post exposure report.
                    PersonalDataReport.reportHashTagPost("sys/pageshow/hashtag/post_card",
                    data.informationFeedVo.hashTagVo.hashTagId, data.informationFeedVo.hashTagVo.hashTagName,
                    data.informationFeedVo.contentId ?: "", BasePersonalDynamicAdapter.getFromName(from))
                }
            } else {
                // With no video object, the card shows the off-shelf image and sends no exposure
                // reports.
                videoImg?.setImageDrawable(context.resources.getDrawable(R.drawable.personal_video_off))
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Stops and hides the player only if playerView is set and the container really holds an
     * IPlayerView child; playerView itself is kept, so stop() can later resume it.
     */
    fun pauseVideo() {
        LogUtil.info(TAG, "PersonalDynamicOtherAutoAudioItemView : video videoStop from: $from, position: $position")
        val container = videoContainer
        var hasVideoView = false
        if (playerView != null && container != null && container.childCount > 0) {
            for (i in 0 until container.childCount) {
                // 检查 videoContainer 中是否已有播放器 View
                if (container.getChildAt(i) is IPlayerView) {
                    hasVideoView = true
                }
            }
        }

        if (hasVideoView) {
            LogUtil.info(TAG, "PersonalDynamicOtherAutoAudioItemView : video videoStop isPlaying: ${playerView?.isPlaying()}")
            playerView?.onStop()
            playerView?.setPlayerVisibility(false)
        }
    }

    /**
     * Takes the player view off whatever parent holds it, empties and hides the container, and
     * drops the reference, so the next setVideoView starts fresh.
     */
    override fun release() {
        LogUtil.info("PersonalDynamicAutoVideoItemView", "PersonalDynamicAutoVideoItemView : video videoError from: $from, position: $position")
        // Removing the view from its current parent first means it can be added to another
        // container without an existing-parent error.
        if (playerView is View) {
            val view: View = playerView as View
            val viewParent = view.parent
            if (viewParent is ViewGroup) {
                viewParent.removeView(view)
            }
            videoContainer?.removeView(view)
        }
        videoContainer?.removeAllViews()
        videoContainer?.visibility = GONE
        playerView = null
    }

    /**
     * Leaving the window tears the player down through playFrom, which also tells the listener
     * that playback stopped.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.info(TAG, "PersonalDynamicOtherAutoAudioItemView : video onDetachedFromWindow")
        playFrom("onDetachedFromWindow", position)
    }

    /**
     * Visible leads to stop(), which posts a resume check, while any other visibility pauses; both
     * need an attached player and container.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        LogUtil.info(TAG, "PersonalDynamicOtherAutoAudioItemView : video onWindowVisibilityChanged visibility: " +
            (visibility == View.VISIBLE))
        if (videoContainer != null && playerView != null) {
            if (visibility == View.VISIBLE) {
                stop()
            } else {
                pauseVideo()
            }
        }
    }

    /**
     * Despite its signature, the from argument here is only a log label and shadows the from
     * field. The method stops the player, detaches it, hides the container and clears playerView.
     */
    override fun playFrom(from: String, position: Int) {
        LogUtil.info(TAG, "PersonalDynamicOtherAutoAudioItemView : video releaseVideoView from: $from, position: $position")
        if (playerView == null) {
            return
        }
        // The container is emptied before onStop, so the player's own parent removal below only
        // matters if it sits elsewhere.
        videoContainer?.removeAllViews()
        playerView?.let {
            it.onStop()
            if (it is View) {
                val viewParent: ViewParent? = (it as View).parent
                if (viewParent is ViewGroup) {
                    (viewParent as ViewGroup).removeView(it as View)
                }
            }

            // onExtraEvent receives type 1 with the position and "isPlay" set to "0".
            val hashMap = HashMap<String, String>()
            hashMap["position"] = position.toString()
            hashMap["isPlay"] = "0"

            clickListener?.onExtraEvent(1, hashMap)
        }
        videoContainer?.visibility = GONE
        playerView = null
    }

    /**
     * Does not stop anything. When an IPlayerView child is present, it posts the visibility check
     * so the resume runs after layout, when the cover's visible rect is current.
     */
    override fun stop() {
        LogUtil.info("PersonalDynamicAutoVideoItemView", "PersonalDynamicAutoVideoItemView : video videoResume from: $from, position: $position")
        val player = playerView
        val container = videoContainer
        var hasVideoView = false
        if (player != null && container != null && container.childCount > 0) {
            for (i in 0 until container.childCount) {
                // 检查 videoContainer 中是否已有播放器 View
                if (container.getChildAt(i) is IPlayerView) {
                    hasVideoView = true
                }
            }
        }
        if (hasVideoView) {
            // 需要在onLayout完成之后执行
            post {
                // The post defers the check until after layout; run earlier, the global visible
                // rect could still reflect the old layout and report the card as hidden.
                resumeVideoOnLayout(this)
            }
        }
    }

    /**
     * Does nothing while no player is attached.
     */
    override fun setMute(isMute: Boolean) {
        LogUtil.info(TAG, "PersonalDynamicOtherAutoAudioItemView : video updateMute isMute: $isMute, position: $position")
        playerView?.setMuteAudio(isMute)
    }

    /**
     * The container is made visible even when the method returns early. If a player view is
     * already hosted, the new one is ignored so two players never share the card.
     */
    override fun setVideoView(videoView: IPlayerView) {
        videoContainer?.visibility = View.VISIBLE
        val container = videoContainer
        var hasVideoView = false
        if (playerView != null && container != null && container.childCount > 0) {
            for (i in 0 until container.childCount) {
                // 检查 videoContainer 中是否已有播放器 View
                if (container.getChildAt(i) is IPlayerView) {
                    hasVideoView = true
                }
            }
        }

        if (hasVideoView) {
            LogUtil.info(TAG, "PersonalDynamicOtherAutoAudioItemView : video addVideoView has view position: $position")
            return
        }

        // The reference is taken even when videoView is not a View; in that case nothing is added
        // or bound.
        playerView = videoView
        if (playerView is View) {
            val view: View = playerView as View
            val viewParent = view.parent
            if (viewParent is ViewGroup) {
                viewParent.removeView(view)
            }
            // The player is added and then bound to the content from the latest bindData; null
            // content is passed as is.
            videoContainer?.addView(view)
            playerView?.bindContent(feedData?.informationFeedVo?.videoContentVo, feedData?.informationFeedVo)
        }
    }

    /**
     * Reports whether the whole cover is on screen, synchronously and not as a later callback. For
     * example, a cover 600px tall with a visible rect 400px high gives false.
     */
    override fun setCallback(callback: ((Boolean) -> Unit)?) {
        val rect = Rect()
        // A missing cover image, or one with no part on screen, counts as not visible.
        val isLocalVisibleRectVisible = videoImg?.getGlobalVisibleRect(rect) ?: false
        LogUtil.debugWithTag(TAG, "PersonalDynamicOtherAutoAudioItemView : video isCompletelyVisible position: " + position + ", isVisible: " + isLocalVisibleRectVisible)

        val isCompletelyVisible = if (isLocalVisibleRectVisible) {
            rect.bottom - rect.top >= (videoImg?.height ?: 0)
        } else {
            false
        }
        // The visible height is computed again only for the log line, and the result is not used
        // elsewhere.
        val diff = rect.bottom - rect.top
        LogUtil.debugWithTag(TAG, "PersonalDynamicOtherAutoAudioItemView : video isCompletelyVisible position: " + position + ", result: " + isCompletelyVisible + ", diff: " + diff + ", height: " + (videoImg?.height ?: 0))
        callback?.invoke(isCompletelyVisible)
    }

    /**
     * Log tag for most messages here; some methods log under a different literal tag.
     */
    companion object {
        private const val TAG = "PersonalDynamicOtherAutoAudioItemView"
    }
}
