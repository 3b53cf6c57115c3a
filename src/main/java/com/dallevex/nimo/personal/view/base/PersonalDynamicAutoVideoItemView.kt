/*
 * Binds one feed post to a card that shows a title, text, an optional video title, an anchor link,
 * a bottom bar, a live notice and a video cover sized from the post's "width*height" ratio. The
 * cover can sit over a blurred backdrop. bindData fills every child view, stores the post, its
 * position and the click listener, and fires page-show reports. A player view is lent to the card
 * through setVideoView, started or resumed through stop, setCallback and resumeIfVisible, and
 * taken back by playFrom or release, which also runs when the card leaves the window. The flags
 * hasNoVideo and underReview, set while binding, decide whether the tap handlers forward clicks at
 * all.
 */
package com.dallevex.nimo.personal.view.base

import android.content.Context
import android.graphics.Rect
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.SwitchConfig.business.PersonalABTestManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.config.imageurlreplace.ShowCoverConfig
import com.dallevex.nimo.common.service.player.IPlayerView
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

class PersonalDynamicAutoVideoItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IPersonalVideoView {

    private var contentView: View? = null
    private var titleView: PersonalDynamicTitleView? = null
    private var textView: PersonalDynamicTextView? = null
    private var videoLayout: ViewGroup? = null
    private var videoContainer: PersonalDynamicAutoViewContainer? = null
    private var videoImageView: ImageView? = null
    private var blurImageView: ImageView? = null
    private var videoIcon: ImageView? = null
    private var videoTitleView: TextView? = null
    private var anchorLinkView: PersonalDynamicAnchorLinkView? = null
    private var bottomView: PersonalDynamicBottomView? = null
    private var liveNoticeView: PersonalDynamicLiveNoticeView? = null
    private var lineView: View? = null
    private var bottomMarginView: View? = null

    /**
     * Player lent to this card: setVideoView sets it, and playFrom and release detach it from its
     * parent and null it again.
     */
    private var playerView: IPlayerView? = null

    private var feedData: BusinessInformationFeedVo? = null
    private var clickListener: IPersonalDynamicClick? = null

    /**
     * Set on each bindData call and passed back to the listener with every forwarded click.
     */
    private var position: Int = 0
    /**
     * Both flags are written by bindData and read by all three tap handlers; before the first bind
     * they are false, so taps pass through.
     */
    private var hasNoVideo = false
    private var underReview = false

    /**
     * Context value for this card. Within this view it switches the divider and bottom margin,
     * reaches the title and anchor views, and is turned into a name for reports.
     */
    private var from = 1

    /**
     * Must be called before bindData, because bindData reads the value for the divider and margin
     * layout and for reporting.
     */
    fun setFrom(from: Int){
        this.from = from
    }

    /**
     * Pixel limits for the cover height, computed once per view. Covers are capped at maxHeight,
     * and the blurred backdrop is never shorter than minHeight.
     */
    private var minHeight = DensityUtil.dip2px(NiMoAppApi.application, 200f)
    private var maxHeight = DensityUtil.dip2px(NiMoAppApi.application, 500f)
    /**
     * Screen width in pixels, used as the cover width. If the lookup throws it becomes 0, and the
     * cover then falls back to wrap-content sizing.
     */
    private var containerWidth = kotlin.runCatching {
        DensityUtil.getScreenWidth(context)
    }.getOrDefault(0)

    /**
     * Read once at construction, so a change to the flag only affects views created later.
     */
    private var blurEnabled = PersonalABTestManager.isNewBurImageEnabled()

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // Inflating with this as root attaches the layout directly to the card, so contentView is
        // the card itself and its click listener covers the whole card.
        contentView = View.inflate(context, R.layout.personal_dynamic_auto_video, this)
        contentView?.apply {
            titleView = findViewById(R.id.title_view)
            textView = findViewById(R.id.text_view)
            videoContainer = findViewById(R.id.video_container)
            videoLayout = findViewById(R.id.video_layout)
            videoImageView = findViewById(R.id.video_img)
            blurImageView = findViewById(R.id.video_img_view_bur)
            videoIcon = findViewById(R.id.video_icon)
            videoTitleView = findViewById(R.id.video_title)
            anchorLinkView = findViewById(R.id.anchor_link)
            bottomView = findViewById(R.id.bottom_view)
            liveNoticeView = findViewById(R.id.live_notice_view)
            lineView = findViewById(R.id.line)
            bottomMarginView = findViewById(R.id.view_bottom_margin)
        }

        // At construction from is still 1; bindData passes the current value again.
        titleView?.setFrom(from)
        // The container reports back through this view's setCallback visibility check.
        videoContainer?.setCallback(this)

        titleView?.setOnClickListener { onTitleClick(it) }
        videoImageView?.setOnClickListener { onVideoPauseClick(it) }
        contentView?.setOnClickListener { onItemClick(it) }
    }

    /**
     * Every tap handler has the same gate: a post that is under review shows a toast, a post
     * without video is silently ignored, and only other posts reach the listener.
     */
    private fun onTitleClick(view: View) {
        if (hasNoVideo || underReview) {
            if (underReview) {
                ToastUtil.showShortText(context.resources.getString(R.string.content_under_review_2))
            }
            return
        }
        // The title tap forwards the same arguments as a tap on the whole card.
        clickListener?.onItemClick(
            102,
            1,
            feedData?.informationFeedVo,
            position
        )
    }

    /**
     * A tap on the cover forwards 3 as the second argument, where title and card taps forward 1.
     */
    private fun onVideoPauseClick(view: View) {
        if (hasNoVideo || underReview) {
            if (underReview) {
                ToastUtil.showShortText(context.resources.getString(R.string.content_under_review_2))
            }
            return
        }
        LogUtil.info(
            "PersonalDynamicAutoVideoItemView",
            "PersonalDynamicAutoVideoItemView : video videoPause click"
        )
        clickListener?.onItemClick(
            102,
            3,
            feedData?.informationFeedVo,
            position
        )
    }

    private fun onItemClick(view: View) {
        if (hasNoVideo || underReview) {
            if (underReview) {
                ToastUtil.showShortText(context.resources.getString(R.string.content_under_review_2))
            }
            return
        }
        clickListener?.onItemClick(
            102,
            1,
            feedData?.informationFeedVo,
            position
        )
    }

    /**
     * A post with a video always counts as own. A post without video counts as own only when a
     * user is logged in and the author id (with "0" for a missing id) parses to that user's uid;
     * for example, author "42" and uid 42 gives true. Otherwise the result is false.
     */
    private fun isOwnPost(): Boolean {
        if (!hasNoVideo) {
            return true
        }
        // toLong throws on a non-numeric author id. Within bindData that exception is caught by
        // the surrounding runCatching, which skips the rest of the bind.
        if (UserMgr.getInstance().hasUserInfo() && (feedData?.informationFeedVo?.authorId ?: "0").toLong() != UserMgr.getInstance().uid) {
            return false
        }
        if (UserMgr.getInstance().hasUserInfo() && (feedData?.informationFeedVo?.authorId ?: "0").toLong() == UserMgr.getInstance().uid) {
            return true
        }
        return false
    }

    private fun setVideoVisibility(isVisibility: Boolean) {
    }

    /**
     * 恢复视频播放（仅在可见性满足时）
     */
    private fun resumeIfVisible() {
        // Runs its block synchronously, and only when at least half of the cover is on screen.
        setCallback { visible ->
            if (!visible) return@setCallback

            // 只有可见且视频已准备时才恢复播放
            if (playerView?.isPrepared() == true) {
                LogUtil.info(
                    "PersonalDynamicAutoVideoItemView",
                    "PersonalDynamicAutoVideoItemView : video videoResume"
                )
                // A prepared player simply resumes.
                playerView?.resume()
            } else if (playerView?.isLiveStream() == true) {
                LogUtil.info(
                    "PersonalDynamicAutoVideoItemView",
                    "PersonalDynamicAutoVideoItemView : video videoResume onStart"
                )
                // A live stream that is not yet prepared is bound to the post's content again
                // instead of being resumed.
                playerView?.bindContent(
                    feedData?.informationFeedVo?.videoContentVo,
                    feedData?.informationFeedVo
                )
            }

            // 统一设置可见性
            playerView?.setPlayerVisibility(true)
        }
    }


    /**
     * Layout that depends on from is applied first. The listener, data and position are stored
     * even when data is null, and in that case the child views keep their previous content.
     */
    fun bindData(position: Int, data: BusinessInformationFeedVo?, clickListener: IPersonalDynamicClick?) {
        titleView?.setFrom(from)

        // from 3 or 4 hides the divider line and shows the bottom margin; any other value does the
        // opposite.
        if (from == 3 || from == 4) {
            lineView?.visibility = View.GONE
            bottomMarginView?.visibility = View.VISIBLE
        } else {
            lineView?.visibility = View.VISIBLE
            bottomMarginView?.visibility = View.GONE
        }

        this.clickListener = clickListener
        this.feedData = data
        this.position = position

        if (data == null) {
            return
        }

        // Any exception inside this block ends the bind at that point without error, so later
        // steps such as sizing and reports are skipped.
        kotlin.runCatching {
            var width = 0
            var height = 0
            var ratio = 0f
            var widthToHeightFlag = false
            var widthToHeight2 = 0f

            var wideToHeight = data.informationFeedVo?.wideToHeight
            if (!wideToHeight.isNullOrEmpty()) {
                try {
                    // For example, "16*9" gives width 16 and height 9. "16*9*2" has three parts
                    // and is ignored. "16*x" sets width 16 before the throw, leaving height 0.
                    val whList = wideToHeight.split("*")
                    if (whList.size == 2) {
                        width = whList[0].toInt()
                        height = whList[1].toInt()
                    }
                } catch (e: Throwable) {
                    // a malformed ratio keeps the values parsed so far
                }
            }

            // Both sides must be positive. For example, 9*16 gives ratio about 1.78 (height per
            // width) and widthToHeight2 0.5625.
            if (width > 0 && height > 0) {
                ratio = height * 1.0f / width
                widthToHeightFlag = true
                widthToHeight2 = width * 1.0f / height
            }

            // Only 0 marks the item as under review. Any other status clears the flag.
            if (data.informationFeedVo?.auditStatus == 0) {
                underReview = true
            } else {
                underReview = false
            }

            // Decided only by an empty or missing videoUrl, even when a cover screenshot exists.
            hasNoVideo = TextUtils.isEmpty(data.informationFeedVo.videoContentVo?.videoUrl)
            titleView?.setOfflineState(hasNoVideo, isOwnPost())
            titleView?.bind(
                102,
                position,
                data,
                clickListener
            )
            // Without a video, the text and bottom views get no listener, so their taps do
            // nothing.
            textView?.setData(
                102,
                position,
                data,
                if (hasNoVideo) null else clickListener
            )

            val videoTitle = data.informationFeedVo.videoContentVo?.title
            videoTitleView?.apply {
                if (!videoTitle.isNullOrEmpty()) {
                    visibility = View.VISIBLE
                    text = videoTitle
                } else {
                    visibility = View.GONE
                }
            }

            anchorLinkView?.bindData(
                102,
                from,
                position,
                data,
                clickListener
            )
            bottomView?.bind(102, position, data, if (hasNoVideo) null else clickListener)
            liveNoticeView?.bind(102, position, data, clickListener)

            // A post with no video content gets the video-off image on both views and returns
            // early, so it skips sizing, the log and both reports.
            val videoContentVo = data.informationFeedVo.videoContentVo ?: run {
                videoImageView?.setImageDrawable(context.resources?.getDrawable(R.drawable.personal_video_off))
                blurImageView?.setImageDrawable(context.resources?.getDrawable(R.drawable.personal_video_off))
                return@runCatching
            }
            // Screenshots load only when both image views exist; the blurred copy uses the same
            // screenshot URL.
            if (!videoContentVo.showScreenshots.isNullOrEmpty() && videoImageView != null && blurImageView != null) {
                ImageLoadManager.getInstance()
                    .with(context)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl())
                    .url(videoContentVo.showScreenshots)
                    .into(videoImageView)

                // On Android 12 and later, with the flag on, the backdrop is blurred at render
                // time with a radius of 36 px on both axes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && blurEnabled)  {
                    val radius = 36F
                    val blurEffect = RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP)
                    blurImageView?.setRenderEffect(blurEffect)

                    ImageLoadManager.getInstance()
                        .with(context)
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl())
                        .url(videoContentVo.showScreenshots)
                        .into(blurImageView)
                } else {
                    // Otherwise the backdrop loads a URL rewritten by replaceCoverWithAlpha with
                    // the arguments 70 and false, and no render effect is set here.
                    ImageLoadManager.getInstance()
                        .with(context)
                        .url(
                            ShowCoverConfig().replaceCoverWithAlpha(
                                videoContentVo.showScreenshots,
                                70,
                                false
                            )
                        ).into(blurImageView)
                }
            }

            LogUtil.info(
                "PersonalDynamicVideoItemView",
                "PersonalDynamicVideoItemView : showScreenshots : ${videoContentVo.showScreenshots}, videoUrl: ${videoContentVo.videoUrl}, widthToHeightFromServer:$wideToHeight"
            )

            /**
             * 视频消失和关闭状态Cover设置默认图
             */
            if (TextUtils.isEmpty(videoContentVo.showScreenshots) && TextUtils.isEmpty(videoContentVo.videoUrl)) {
                videoImageView?.setImageDrawable(context.resources?.getDrawable(R.drawable.personal_video_off))
                blurImageView?.setImageDrawable(context.resources?.getDrawable(R.drawable.personal_video_off))
            } else if (TextUtils.isEmpty(videoContentVo.showScreenshots) && !TextUtils.isEmpty(videoContentVo.videoUrl)) {
                // A playable video without a screenshot gets the list placeholder on both views.
                videoImageView?.setImageDrawable(context.resources?.getDrawable(R.drawable.place_holder_list))
                blurImageView?.setImageDrawable(context.resources?.getDrawable(R.drawable.place_holder_list))
            }

            // 处理视频尺寸
            var tempHeight: Int = 0
            var tempWidth: Int = 0
            var isTooHeight: Boolean = false //高度是否超过500dp
            var heightIsLess200: Boolean = false //高度是否小于200dp



            // Example with containerWidth 1080, maxHeight 1500 and minHeight 600. A ratio of 16/9
            // gives a height of 1920, which is capped to 1500, with width 1500 × 0.5625 = 843 and
            // isTooHeight set. A ratio of 0.5 gives height 540 and width 1080, and heightIsLess200
            // is set.
            if (widthToHeightFlag && containerWidth > 0 && ratio > 0) {
                tempHeight = (containerWidth * ratio).toInt()
                tempWidth = containerWidth

                if (tempHeight > maxHeight) {
                    isTooHeight = true
                    tempHeight = maxHeight
                    tempWidth = (maxHeight * widthToHeight2).toInt()
                }

                heightIsLess200 = tempHeight < minHeight
                LogUtil.info(
                    "PersonalDynamicAutoVideoItemView",
                    "PersonalDynamicAutoVideoItemView : updateData 1 height: ${tempHeight}, isTooHeight: ${isTooHeight}, width: ${tempWidth}, heightIsLess200: ${heightIsLess200}"
                )

            } else {
                // Without a usable ratio the cover is square at screen width; if the width is
                // unknown it uses wrap-content height and match-parent width.
                if (containerWidth > 0) {
                    LogUtil.info("PersonalDynamicAutoVideoItemView", "PersonalDynamicAutoVideoItemView : updateData 2")
                    tempHeight = containerWidth
                    tempWidth = containerWidth
                } else {
                    LogUtil.info("PersonalDynamicAutoVideoItemView", "PersonalDynamicAutoVideoItemView : updateData 3")
                    tempHeight = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    tempWidth = ConstraintLayout.LayoutParams.MATCH_PARENT
                }
            }

            // The image view's params are changed in place and not reassigned, so they take effect
            // only at its next layout pass.
            videoImageView?.layoutParams?.apply {
                width = tempWidth
                height = tempHeight
            }

            val blurBackViewLayoutParams = blurImageView?.layoutParams
            if (blurBackViewLayoutParams != null) {
                // An oversized cover is narrower than the screen, so the backdrop spans the full
                // width behind it.
                if (isTooHeight) {
                    blurBackViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    blurBackViewLayoutParams.width = tempWidth
                }
                // Continuing the example: a 540 px cover gets a 600 px backdrop, so the backdrop
                // is never shorter than minHeight.
                blurBackViewLayoutParams.height = if (heightIsLess200) minHeight else tempHeight
                blurImageView?.layoutParams = blurBackViewLayoutParams
            }

            // A "v-" or "V-" prefix is stripped only when characters follow it. For example,
            // "v-123" becomes "123", while "v-" stays as it is.
            var real = videoContentVo.resourceId ?: ""
            if (real.length > 2 && (real.startsWith("v-") ||
                        real.startsWith("V-")
                        )
            ) {
                real = real.substring(2)
            }

            // Fires on every successful bind, so rebinding a recycled card reports it again.
            PersonalDataReport.reportPostLive(
                "sys/pageshow/post_card",
                data.informationFeedVo.authorId?.toLong() ?: 0L,
                data.informationFeedVo.contentId ?: "",
                "3",
                NiMoAppApi.getLanguageId(),
                real,
                BasePersonalDynamicAdapter.getFromName(from),
                data.informationFeedVo.postSource,
                data.informationFeedVo.hashTagVo?.hashTagId,
                data.informationFeedVo.tagIdList,
                "",
                0,
                data.informationFeedVo.postLiveNoticeTimestamp,
                mapOf("traceid" to (data.informationFeedVo?.traceId ?: ""))
            )

            // The hashtag report is sent only when the post has a hashtag id.
            data.informationFeedVo.hashTagVo?.hashTagId?.let {
                PersonalDataReport.reportHashTagPost(
                    "sys/pageshow/hashtag/post_card",
                    it,
                    data.informationFeedVo.hashTagVo?.hashTagName,
                    data.informationFeedVo.contentId ?: "",
                    BasePersonalDynamicAdapter.getFromName(from),
                )
            }
        }
    }

    /**
     * Tears down the lent player: the container is emptied and play is called on the player. The
     * player is then detached, the listener gets an extra event 1 with this position and isPlay
     * "0", the container is hidden, and the reference is cleared.
     */
    override fun playFrom(from: String, position: Int) {
        LogUtil.info(
            "PersonalDynamicAutoVideoItemView",
            "PersonalDynamicAutoVideoItemView : video releaseVideoView from: $from, position: $position"
        )

        // Without a player there is nothing to tear down and no event is sent.
        if (playerView == null) return

        videoContainer?.removeAllViews()
        playerView?.apply {
            play()
            if (this is View) {
                (this.parent as? ViewGroup)?.removeView(this)
            }
            val resultBundle = HashMap<String, String>()
            resultBundle["position"] = position.toString()
            resultBundle["isPlay"] = "0"
            clickListener?.onExtraEvent(1, resultBundle)

        }

        setVideoVisibility(true)

        videoContainer?.visibility = View.GONE
        playerView = null
    }

    /**
     * The player is stopped and removed from its parent and from the container. The ?: return
     * exits only when playerView is null, because apply returns the player itself.
     */
    override fun release() {
        LogUtil.info(
            "PersonalDynamicAutoVideoItemView",
            "PersonalDynamicAutoVideoItemView : video videoError from: $from, position: $position"
        )
        playerView?.apply {
            onStop()
            if (this is View) {
                (this.parent as? ViewGroup)?.removeView(this)

                videoContainer?.removeView(this)
            }
        } ?: return

        // Container hiding and reference clearing match the end of playFrom.
        videoContainer?.removeAllViews()
        setVideoVisibility(true)
        videoContainer?.visibility = View.GONE
        playerView = null
    }

    /**
     * Leaving the window, for example when the list recycles the card, tears down the player so it
     * is not left playing while detached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.info(
            "PersonalDynamicAutoVideoItemView",
            "PersonalDynamicAutoVideoItemView : video onDetachedFromWindow"
        )
        playFrom("onDetachedFromWindow", position)
    }

    /**
     * Restarts playback only when this card still holds a player and the container has an
     * IPlayerView child.
     */
    override fun stop() {
        LogUtil.info(
            "PersonalDynamicAutoVideoItemView",
            "PersonalDynamicAutoVideoItemView : video videoResume from: $from, position: $position"
        )

        var isHaveSubVideoView = false
        if (playerView != null && videoContainer != null && videoContainer != null
            && videoContainer!!.childCount > 0
        ) {
            for (i in 0 until videoContainer!!.childCount) {
                if (videoContainer!!.getChildAt(i) is IPlayerView) {
                    isHaveSubVideoView = true
                }
            }
        }

        if (isHaveSubVideoView) {
            // Posted so that the visibility check in resumeIfVisible runs after the current layout
            // work.
            post {
                // 使用公共方法处理播放
                resumeIfVisible()
            }
        }
    }

    override fun setMute(isMute: Boolean) {
        LogUtil.info(
            "PersonalDynamicAutoVideoItemView",
            "PersonalDynamicAutoVideoItemView : video updateMute isMute: $isMute, position: $position"
        )
        playerView?.setMuteAudio(isMute)
    }

    /**
     * Shows the container and adopts the given player, unless a player is already attached. In
     * that case it returns and the new player is not stored.
     */
    override fun setVideoView(videoView: IPlayerView) {
        videoContainer?.visibility = View.VISIBLE

        var isHaveSubVideoView = false
        if (playerView != null && videoContainer != null && videoContainer != null
            && videoContainer!!.childCount > 0
        ) {
            for (i in 0 until videoContainer!!.childCount) {
                if (videoContainer!!.getChildAt(i) is IPlayerView) {
                    isHaveSubVideoView = true
                }
            }
        }
        if (isHaveSubVideoView) {
            LogUtil.info(
                "PersonalDynamicAutoVideoItemView",
                "PersonalDynamicAutoVideoItemView : video addVideoView has view position: $position"
            )
            return
        }

        // A view can have only one parent, so the player is removed from its old parent before
        // being added here. It stays hidden until resumeIfVisible makes it visible.
        playerView = videoView.apply {
            if (this is View) {
                (this.parent as? ViewGroup)?.removeView(this)

                videoContainer?.addView(this@apply)
                this.visibility = View.GONE
                this.bindContent(
                    feedData?.informationFeedVo?.videoContentVo,
                    feedData?.informationFeedVo
                )
                setVideoVisibility(false)
            }
        }
    }

    /**
     * Visibility means at least half of the cover's height is on screen. If the cover is fully off
     * screen, or missing, the result is false.
     */
    override fun setCallback(callback: ((Boolean) -> Unit)?) {
        val rect = Rect()
        var isVisible = false

        videoImageView?.let {
            if (it.getGlobalVisibleRect(rect)) {
                val visibleHeight = rect.bottom - rect.top

                val halfHeight = it.height / 2

                // For example, an 800 px cover with 400 px visible counts as visible, while 399 px
                // does not.
                isVisible = visibleHeight >= halfHeight
            }
        }

        // The callback runs synchronously on the caller's thread, and a null callback means only
        // the check is done.
        callback?.invoke(isVisible)
    }
}
