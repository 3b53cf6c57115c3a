/*
 * Draws the information and action overlay for one video page: author avatar and name, a follow
 * button, like, comment and share counters, an optional panel for a related anchor, and a title
 * with clickable tag links that can be expanded. Every constructor inflates the layout and wires
 * the clicks once. After that, bind stores a LiveVideoView, starts a fresh disposable set and
 * fills the views, and unbind clears the item, restores placeholders and cancels pending like
 * requests. Click handlers read whichever item is bound at that moment and do nothing when none
 * is. Like and follow results are written back into that item, so binding it again shows them.
 */
package com.dallevex.nimo.room_list.ui.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.ReadMoreTextView
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.demand.model.IDemandVideoInfoModel
import com.dallevex.nimo.demand.model.impl.DemandVideoInfoModelImpl
import com.dallevex.nimo.flutter.FlutterEngineManager
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.room_list.ui.VideoCommentDialogFragment
import com.dallevex.nimo.room_list.ui.utils.EntertainmentDataReporter
import com.dallevex.nimo.share.ShareDialogFragment
import com.dallevex.nimo.share.utils.ShareContentBuilder
import com.dallevex.nimo.share.utils.ShareDataFactory
import com.dallevex.nimo.share.utils.ShareUtil
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.LiveVideoView
import com.calnorel.wup.nimo_buss.Tag
import com.calnorel.wup.nimo_buss.ThumbsUpView

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R
import huya.com.libcommon.utils.Constant

import io.flutter.embedding.engine.FlutterEngine
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Host view for one page of a video list. It is meant to be bound and unbound as pages are
 * recycled, and the views it holds are reused for each item.
 */
class VideoPageOverLayView : ConstraintLayout {

    /**
     * All three constructors call initView, so the child views and listeners exist before any bind
     * call.
     */
    constructor(context: Context) : super(context) { initView(context) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView(context) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView(context) }

    companion object

    private lateinit var ivAuthorAvatar: ImageView
    private lateinit var shapeAuthor: NiMoShapeView
    private lateinit var tvAuthorName: TextView
    private lateinit var animAuthorStreaming: NiMoAnimationView
    private lateinit var tvFollow: TextView

    private lateinit var ivLike: ImageView
    private lateinit var tvLike: TextView
    private lateinit var ivComment: ImageView
    private lateinit var tvComment: TextView
    private lateinit var ivShare: ImageView
    private lateinit var tvShare: TextView

    private lateinit var relateAnchorPanel: ConstraintLayout
    private lateinit var shapeAnchor: NiMoShapeView
    private lateinit var ivAnchorAvatar: ImageView
    private lateinit var animAnchorStreaming: NiMoAnimationView
    private lateinit var tvAnchorInfo: TextView

    private lateinit var tvVideoInfo: ReadMoreTextView

    private lateinit var viewBg: View
    private lateinit var tvExpand: TextView

    /**
     * Position passed to bind. It is stored but not read by the code below.
     */
    private var position: Int = 0
    /**
     * Holds the like requests made while an item is bound. bind creates it and unbind disposes it
     * and sets it to null.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * One model per overlay, used only for like requests.
     */
    private val demandModel: IDemandVideoInfoModel = DemandVideoInfoModelImpl()

    /**
     * The currently bound item. It is null before the first bind and after unbind, and every click
     * handler starts with videoInfo?.let, so clicks are ignored while it is null.
     */
    private var videoInfo: LiveVideoView? = null
    private var flutterEngine: FlutterEngine? = null

    /**
     * Tracks whether the title is currently shown in full. Only expand and collapse change it.
     */
    private var expanded = false


    /**
     * Inflates the overlay into this view (attachToRoot true) and caches every child used later.
     * Like, share and comment each have both an icon and a label that lead to the same action, so
     * either one responds to a tap.
     */
    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_overlayer_video, this, true)
        ivAuthorAvatar = findViewById(R.id.iv_author_avatar)
        shapeAuthor = findViewById(R.id.shape_author)
        tvAuthorName = findViewById(R.id.tv_author_name)
        animAuthorStreaming = findViewById(R.id.anim_author_streaming)
        tvFollow = findViewById(R.id.tv_follow)
        ivLike = findViewById(R.id.iv_like)
        tvLike = findViewById(R.id.tv_like)
        ivComment = findViewById(R.id.iv_comment)
        tvComment = findViewById(R.id.tv_comment)
        ivShare = findViewById(R.id.iv_share)
        tvShare = findViewById(R.id.tv_share)
        relateAnchorPanel = findViewById(R.id.cl_relate_anchor_panel)
        shapeAnchor = findViewById(R.id.shape_anchor)
        ivAnchorAvatar = findViewById(R.id.iv_anchor_avatar)
        animAnchorStreaming = findViewById(R.id.anim_anchor_streaming)
        tvAnchorInfo = findViewById(R.id.tv_anchor_info)
        tvVideoInfo = findViewById(R.id.tv_video_info)
        tvExpand = findViewById(R.id.tv_expand)
        viewBg = findViewById(R.id.view_bg)

        ivLike.setOnClickListener {
            requestLike()
        }
        tvLike.setOnClickListener {
            requestLike()
        }
        ivShare.setOnClickListener { showShareDialog() }
        tvShare.setOnClickListener { showShareDialog() }
        ivComment.setOnClickListener { showCommentDialog() }
        tvComment.setOnClickListener { showCommentDialog() }
        tvFollow.setOnClickListener { onFollowClick() }
        ivAuthorAvatar.setOnClickListener { openAuthorRoom() }
        relateAnchorPanel.setOnClickListener { openAnchorRoom() }
        tvExpand.setOnClickListener {
            toggleExpand()
        }
        // Swallows clicks on the expanded background
        viewBg.setOnClickListener {  }

        if (ABTestManager.getInstance().isAbCommentImplTypeDefault()) {
            flutterEngine = FlutterEngineManager.createEngine(
                CommonApplication.getContext(),
                "discover_comment_engine",
                "discoverComment"
            )
        }
    }

    /**
     * Fills every child view from videoInfo. It does nothing when videoInfo is null, which leaves
     * whatever state resetViews or an earlier bind set.
     */
    private fun bindContent() {
        videoInfo?.let {
            ImageLoadManager.getInstance().with(context)
                .url(it.authorAvatarUrl)
                .placeHolder(R.drawable.place_holder_avatar_circle)
                .error(R.drawable.place_holder_avatar_circle)
                .asCircle()
                .into(ivAuthorAvatar)

            // A null authorLiveRoomInfo is treated like any status other than 1: the animation is
            // hidden and both border colors are set to transparent.
            if (it.authorLiveRoomInfo != null && it.authorLiveRoomInfo.liveStreamStatus == 1) {
                animAuthorStreaming.visibility = View.VISIBLE
                shapeAuthor.setBorderColor(ResourceUtils.getColor(R.color.color_e6175c))
                shapeAuthor.setSecondBorderColor(ResourceUtils.getColor(R.color.white))
            } else {
                animAuthorStreaming.visibility = View.GONE
                shapeAuthor.setBorderColor(ResourceUtils.getColor(R.color.color_transparent))
                shapeAuthor.setSecondBorderColor(ResourceUtils.getColor(R.color.color_transparent))
            }
            tvAuthorName.text = it.author

            // Counts above zero are shown in short form. A count of zero or less shows the plain
            // like label instead of "0". The comment count is an Int and is widened to Long for
            // the same formatter.
            tvLike.text = if (it.upNum > 0) NumberConvertUtil.formatShortCountWithBillions(it.upNum)
                             else ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.im_like)

            tvComment.text = if (it.commentCount > 0) NumberConvertUtil.formatShortCountWithBillions(it.commentCount.toLong())
                            else ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.videopage_comment)

            // 是否显示关注
            tvFollow.visibility = View.VISIBLE
            // Any followStatus above zero counts as followed. The star icon is removed so that
            // only the followed label shows.
            if (it.followStatus > 0) {
                tvFollow.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.has_follow)
                tvFollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                tvFollow.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.follow)
                tvFollow.setCompoundDrawablesWithIntrinsicBounds(com.dallevex.nimo.libpayment.R.drawable.ic_follow_star, 0, 0, 0)
            }

            // Any favor value above zero shows the selected like icon. onLikeResponse keeps this
            // field at 0 or 1.
            if (it.favor > 0) {
                ivLike.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_video_like_selected)
            } else {
                ivLike.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_video_like)
            }

            // The anchor panel appears only when the anchor differs from the author. When they are
            // the same, the author row already covers that person.
            if (it.anchorId != it.authorId) {
                relateAnchorPanel.visibility = View.VISIBLE
                ImageLoadManager.getInstance().with(context)
                    .url(it.anchorAvatarUrl)
                    .asCircle()
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .error(R.drawable.place_holder_avatar_circle)
                    .into(ivAnchorAvatar)

                // The anchor name is passed as a format argument, so its position in the text
                // depends on the translated string.
                val text = ResourceUtils.getFormattedString(com.dallevex.nimo.libpayment.R.string.explore_recommand_2, it.anchorName)
                if (!TextUtils.isEmpty(it.anchorName)) {
                    val ss = SpannableStringBuilder(text)
                    // indexOf finds the first occurrence. For example, name "Kai" at index 10
                    // colors the range 10 to 13.
                    val index = ss.indexOf(it.anchorName)
                    val endIndex = index + it.anchorName.length
                    // The name is colored only when it is found and its range lies inside the
                    // text. Otherwise the formatted text is shown without color.
                    if (index >= 0 && index < ss.length && endIndex > index && endIndex <= ss.length) {
                        ss.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.color_e5c4ff)),
                            index, endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    tvAnchorInfo.text = ss
                } else {
                    tvAnchorInfo.text = text
                }

                // The anchor uses onlineLiveRoomInfo rather than authorLiveRoomInfo. Only the
                // first border color is changed here.
                if (it.onlineLiveRoomInfo != null && it.onlineLiveRoomInfo.liveStreamStatus == 1) {
                    animAnchorStreaming.visibility = View.VISIBLE
                    shapeAnchor.setBorderColor(ResourceUtils.getColor(R.color.color_e6175c))
                } else {
                    animAnchorStreaming.visibility = View.GONE
                    shapeAnchor.setBorderColor(ResourceUtils.getColor(R.color.color_transparent))
                }
            } else {
                relateAnchorPanel.visibility = View.GONE
            }

            tvExpand.visibility = View.VISIBLE
            // 临时将最大不行设置很大，以便计算是否需要展开
            tvVideoInfo.maxLines = Int.MAX_VALUE
            tvVideoInfo.text = buildTagSpans(it.title, it.tagList)

            // post defers the check until after the next layout pass, when the text view has
            // measured the new title. A trimmed title keeps the expand label visible and is
            // collapsed, which also resets expanded to false. Otherwise the label is hidden.
            post {
                if (tvVideoInfo.isTrimmed()) {
                    tvExpand.visibility = View.VISIBLE
                    collapse()
                } else {
                    tvExpand.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Restores the placeholder avatar, default labels and unselected like icon, and hides the
     * follow button, anchor panel, expand label and background. This way a recycled page shows
     * nothing from its previous item.
     */
    private fun resetViews() {
        ImageLoadManager.getInstance().with(context)
            .res(R.drawable.place_holder_avatar_circle)
            .asCircle()
            .into(ivAuthorAvatar)
        tvFollow.visibility = View.GONE
        relateAnchorPanel.visibility = View.GONE
        tvAuthorName.setText("")
        tvVideoInfo.text = ""
        viewBg.visibility = View.GONE
        tvExpand.visibility = View.GONE
        tvLike.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.im_like)
        tvComment.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.videopage_comment)
        ivLike.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_video_like)
    }

    /**
     * Converts the item's dotType into the share type given to the share dialog and the share
     * data. For example, 3 or 4 give 7, and 2, 5, 8 or 12 give 21. Any value not listed gives -1.
     */
    private fun mapDotType(dotType: Int) =
        when(dotType) {
            3,4 -> 7
            10 -> 24
            11 -> 23
            7 -> 28
            1 -> 8
            6 -> 22
            2, 5, 8, 12 -> 21
            else -> -1
        }

    /**
     * Builds and shows the share dialog for the bound item. The view's context must be a
     * FragmentActivity for the cast below to succeed.
     */
    private fun showShareDialog() {
        videoInfo?.let {
            val fragment = ShareDialogFragment.newInstance(true)
            fragment.setShareImageUrl(it.showScreenshots)
            fragment.setShareLink(ShareUtil.buildShareUrl(it.resourceId, it.dotType, it.roomId, it.anchorId))
            fragment.setShareContent(ShareUtil.getVideoShareContent(it.anchorName, it.dotType))
            fragment.setLandscape(false)
            val shareType = mapDotType(it.dotType)
            fragment.setShareType(shareType)
            fragment.setShareData(
                ShareDataFactory().buildVideoShare(
                    shareType,
                    it.resourceId,
                    it.showScreenshots,
                    it.title,
                    TimeUtils.formatElapsedTimer(it.playDuration),
                    it.playNum,
                    it.authorAvatarUrl,
                    it.anchorName
                )
            )
            // For dotType 4 with a non-empty videoUrl, that URL is passed as the local image path.
            // In every other case the path is cleared.
            if (it.dotType == 4 && !TextUtils.isEmpty(it.videoUrl)) {
                fragment.setLocalImagePath(it.videoUrl)
            } else {
                fragment.setLocalImagePath("")
            }
            fragment.setLiveType(it.businessType)
            fragment.setVideoId(it.resourceId)
            fragment.setShareSource(it.id)

            // These shared setters are overwritten on every share and are set before the dialog is
            // shown.
            ShareUtil.pendingShareText = it.anchorName
            ShareContentBuilder.setAnchorName(it.anchorName)
            ShareContentBuilder.setAnchorId(it.authorId)
            ShareContentBuilder.setGameType(it.roomTypeName)
            ShareContentBuilder.setVideoName(it.title)
            ShareContentBuilder.setVideoAuthor(it.anchorName)
            ShareContentBuilder.setVideoGameType(it.roomTypeName)

            fragment.show((context as FragmentActivity).supportFragmentManager, ShareDialogFragment.TAG)
        }
    }

    /**
     * Opens the comment dialog for the bound item. Its URL carries the video id, the room id and a
     * theme parameter, followed by the common parameters from UrlUtil.
     */
    private fun showCommentDialog() {
        videoInfo?.let {
            var videoId = it.resourceId
            // Removes a leading "v-" or "V-", so "v-12345" becomes "12345". The id must be longer
            // than 2, so a bare "v-" is kept as it is, and a null id is passed on unchanged.
            if (videoId != null && videoId.length > 2
                && (videoId.startsWith("v-") || videoId.startsWith("V-"))) {
                videoId = videoId.substring(2)
            }
            var url = Constant.DEMAND_PLAYER_COMMENT_URL + "?videoId=" + videoId+ "&roomId=" + it.roomId + "&_theme=2"
            url = UrlUtil.appendAllParams(url, true, false)

            val fragment = VideoCommentDialogFragment.newInstance(url, videoId, 1)

            // The cast requires the view's context to be a FragmentActivity.
            fragment.show((context as FragmentActivity).supportFragmentManager, "VideoCommentDialogFragment")
        }
    }

    /**
     * Clickable span for one tag in the title. It is an inner class so that onClick can use the
     * overlay's context to open the tag page.
     */
    inner class TagClickSpan(private val tag: Tag) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Only the tag name is URL-encoded. The id and type are inserted as their string
            // forms.
            val url:String = Constant.TAG_VIDEO_URL +
                    "?_tagId=${tag.tagId}" +
                    "&_tagType=${tag.tagType}" +
                    "&_title=${UrlUtil.encodeUrl(tag.tagName)}" +
                    "&_layout=1"

            WebBrowserActivity.openUrl(
                context,
                UrlUtil.appendAppParams(url),
                ""
            )
        }

        /**
         * Colors the tag and removes the default link underline. It runs each time the span is
         * drawn.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ResourceUtils.getColor(R.color.color_e5c4ff)
            ds.isUnderlineText = false
        }
    }

    /**
     * Appends each tag to the title as "#name " and attaches a TagClickSpan to the "#name" part
     * only. For example, title "Hi" with tags a and b gives "Hi#a #b ", with spans on 2..4 and
     * 5..7. Empty text or a null list returns the input unchanged, and an empty list returns an
     * unspanned copy.
     */
    private fun buildTagSpans(text: CharSequence?, tags: ArrayList<Tag>?): CharSequence? {
        if (TextUtils.isEmpty(text) || tags == null) return text
        val ss = SpannableStringBuilder(text)
        if (tags.size > 0) {
            var startIndex = ss.length
            for (tag in tags) {
                ss.append("#")
                ss.append(tag.tagName)
                // The span ends before the trailing space is appended, so tapping the space does
                // not open the tag.
                ss.setSpan(TagClickSpan(tag), startIndex, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.append(" ")
                startIndex = ss.length
            }
        }
        return ss
    }

    /**
     * Called only from the expand label, which bindContent shows only while the title is trimmed.
     */
    private fun toggleExpand() {
        if (expanded) {
            collapse()
        } else {
            expand()
        }
    }

    /**
     * Showing viewBg puts the click-swallowing background in place while the full title is
     * visible. The label switches to its collapse text.
     */
    private fun expand() {
        expanded = true
        viewBg.visibility = View.VISIBLE
        tvExpand.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.fan_club_upgrade_3018)
        tvVideoInfo.setExpanded(true)
    }

    /**
     * Also used by bindContent to start a trimmed title in the collapsed state.
     */
    private fun collapse() {
        expanded = false
        viewBg.visibility = View.GONE
        tvExpand.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.share_more)
        tvVideoInfo.setExpanded(false)
    }

    /**
     * Follows the bound item's author. A user who is not logged in is sent to login with source
     * "explore", which requires the context to be an Activity.
     */
    private fun onFollowClick() {
        videoInfo?.let {videoInfo ->
            if (UserMgr.getInstance().hasUserInfo()) {
                LivingRoomUtil.followAnchor(
                    videoInfo.authorId,
                    videoInfo.roomId,
                    LivingRoomUtil.ContentType.LIVE,
                    "explore"
                ) {
                    // Only a successful follow updates the followed object's followStatus, and the
                    // button while that object is still bound, so rebinding the same object still
                    // shows it as followed. A failure leaves the UI unchanged.
                    if (it.isSuccess) {
                        // Compares by reference so that a response arriving after a rebind does
                        // not change the button of a different item.
                        if (this.videoInfo === videoInfo) {
                            tvFollow.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.has_follow)
                            tvFollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        }
                        videoInfo.followStatus = 1
                        ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.streamer_profile_follow_success)
                    }
                }
            } else {
                val bundle = Bundle()
                bundle.putString("from", "explore")
                LoginUtil.openLoginFromContext(context as Activity, bundle)
            }
        }
    }

    /**
     * Chooses the target from onlineLiveRoomInfo. Status 1 opens the living room by class name,
     * with room id, anchor id, room type and template type as extras. Any other status opens the
     * anchor's personal page. A null onlineLiveRoomInfo makes the tap do nothing.
     */
    private fun openAnchorRoom() {
        videoInfo?.let { videoInfo ->
            // 判断跳哪个房间
            val onlineInfo = videoInfo.onlineLiveRoomInfo
            if (onlineInfo != null) {
                if (onlineInfo.liveStreamStatus == 1) {
                    // The report flag is true for the living-room path and false for the
                    // personal-page path.
                    EntertainmentDataReporter.reportStreamerBannerClick(onlineInfo.anchorId.toLong(), true)
                    val intent = Intent()
                    intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
                    val bundle = Bundle()
                    bundle.putString("from", "explore")
                    bundle.putLong("roomId", onlineInfo.id)
                    bundle.putLong("anchorId", onlineInfo.anchorId.toLong())
                    if (!CommonUtil.isEmptyString(onlineInfo.roomType.toString())) {
                        bundle.putLong("room_type_list", onlineInfo.roomType.toLong())
                    }
                    bundle.putInt("templateType", onlineInfo.templateType)
                    intent.putExtras(bundle)
                    LivingFloatingVideoUtil.gotoLivingRoom(context, intent)
                } else {
                    EntertainmentDataReporter.reportStreamerBannerClick(onlineInfo.anchorId.toLong(), false)
                    PersonalUtil.openPersonalPage(
                        context,
                        onlineInfo.anchorId.toLong(),
                        onlineInfo.id,
                        PersonalUtil.FromEnum.FROM_OTHER.ordinal
                    )
                }
            }
        }
    }

    /**
     * Reports the avatar click, then opens the author's personal page with the item's room id.
     */
    private fun openAuthorRoom() {
        videoInfo?.let { videoInfo ->
            EntertainmentDataReporter.reportCreatorAvatarClick(videoInfo.authorId.toLong(),false)
            PersonalUtil.openPersonalPage(
                context,
                videoInfo.authorId.toLong(),
                videoInfo.roomId.toLong(),
                PersonalUtil.FromEnum.FROM_OTHER.ordinal
            )
        }
    }

    /**
     * Likes require a logged-in user. Otherwise login opens with source "explore", which requires
     * the context to be an Activity.
     */
    private fun requestLike() {
        if (UserMgr.getInstance().hasUserInfo()) {
            toggleLike()
        } else {
            val bundle = Bundle()
            bundle.putString("from","explore")
            LoginUtil.openLoginFromContext(context as Activity, bundle)
        }
    }

    private fun onPrepare() {

    }

    /**
     * Sends the current favor value with the video id, and the response decides the new state. The
     * fourth callback runs on subscription and adds the request to disposables, so unbind can
     * cancel a pending like.
     */
    private fun toggleLike() {
      videoInfo?.let {
          demandModel.favorVideo2(it.resourceId, it.favor)
              .subscribe(Consumer<ThumbsUpView> {
                  onLikeResponse(it)
              }, Consumer<Throwable> {
                 onLikeError(it)
              }, Action {
                  onLikeComplete()
              }, Consumer<Disposable> {
                  addDisposable(it)
              })
      }
    }

    /**
     * Writes the server's state back into the bound item, so a later bind shows it. An isFavor of
     * 1 stores favor 1, and any other value stores 0. The label and icon follow the same rules as
     * bindContent.
     */
    private fun onLikeResponse(thumbsUpView: ThumbsUpView) {
        videoInfo?.let {
            it.favor = if (thumbsUpView.isFavor == 1) 1 else 0
        }
        videoInfo?.apply {
            upNum = thumbsUpView.count.toLong()
        }
        tvLike.text = if (thumbsUpView.count > 0) NumberConvertUtil.formatShortCountWithBillions(thumbsUpView.count.toLong())
                        else ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.im_like)
        if (thumbsUpView.isFavor == 1) {
            ivLike.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_video_like_selected)
        } else {
            ivLike.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_video_like)
        }
    }

    /**
     * Only logs. The count, icon and item are left as they were.
     */
    private fun onLikeError(throwable: Throwable) {
        LogUtil.debugWithTag("VideoPageOverLayView", "queryLikeStatus error:${throwable.message}")
    }

    private fun onLikeComplete() {

    }

    /**
     * After unbind, disposables is null, so a request started then is not tracked.
     */
    private fun addDisposable(disposable: Disposable) {
        disposables?.add(disposable)
    }

    /**
     * 绑定
     * @param videoInfo
     * @param pos
     */
    fun bind(videoInfo: LiveVideoView?, pos: Int) {
        this.position = pos
        this.videoInfo = videoInfo
        this.disposables = CompositeDisposable()
        onPrepare()
        bindContent()
    }

    /**
     * Clears videoInfo first, so a late follow or like callback finds no item, or a different one,
     * and does not change the views. Disposing then cancels the like requests that are still
     * running.
     */
    fun unbind() {
        videoInfo = null
        resetViews()
        disposables?.dispose()
        disposables = null
    }
}
