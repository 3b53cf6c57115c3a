/*
 * Overlay drawn over one item of an immersive community feed. It shows the author avatar with a
 * follow button, like, comment and share counters, an optional related-anchor panel, the post text
 * with @ mentions and a clickable hash tag, and a live schedule notice with a book button. A host
 * calls bindFeed with a feed and its position, may push counter changes through updateFeedStats,
 * and calls clearFeed when the item is recycled. bindFeed creates the CompositeDisposable that the
 * like and booking subscriptions are added to, and clearFeed disposes it. Click handlers read the
 * current feedInfo and change its fields in place, so the stored counts and flags match what is on
 * screen.
 */
package com.dallevex.nimo.room_list.ui.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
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

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.subscribe.event.PersonalPostEvent
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.utils.requireLogin
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.ReadMoreTextView
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.demand.model.IDemandVideoInfoModel
import com.dallevex.nimo.demand.model.impl.DemandVideoInfoModelImpl
import com.dallevex.nimo.flutter.FlutterEngineManager
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.utils.FollowReporter
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal.util.AtEditTextUtils
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter
import com.dallevex.nimo.repository.follow.model.FollowListModelImpl
import com.dallevex.nimo.repository.follow.model.IFollowListModel
import com.dallevex.nimo.repository.room_list.model.CommunityModel
import com.dallevex.nimo.room_list.ui.VideoCommentDialogFragment
import com.dallevex.nimo.room_list.ui.utils.CommunityPostReporter
import com.dallevex.nimo.share.ShareDialogFragment
import com.dallevex.nimo.share.utils.ShareContentBuilder
import com.dallevex.nimo.share.utils.ShareDataFactory
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.TimeUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.HashTagVo
import com.calnorel.wup.nimo_buss.InformationFeedVo

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.utils.Constant
import huya.com.network.api.ErrorCode

import io.flutter.embedding.engine.FlutterEngine
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.text.SimpleDateFormat

class CommunityPageOverLayView : ConstraintLayout {
    private lateinit var authorAvatar: ImageView
    private lateinit var liveNoticeStatus: TextView
    private lateinit var liveNoticeClose: TextView
    private lateinit var liveNoticeBook: TextView
    /**
     * List position given to bindFeed. It is only passed on to the report calls so analytics can
     * tell which item was acted on.
     */
    private var feedPos: Int = 0
    /**
     * Feed currently shown. It is null before bindFeed and after clearFeed, and every handler
     * returns early in that case. favor, likeCount, commentCount, follow and the notice bookStatus
     * are written back into this object after successful actions.
     */
    private var feedInfo: InformationFeedVo? = null
    private lateinit var authorShape: NiMoShapeView
    private lateinit var authorName: TextView
    private lateinit var authorStreamingAnim: NiMoAnimationView
    private lateinit var followText: TextView
    private lateinit var likeIcon: ImageView
    private lateinit var likeText: TextView
    private lateinit var commentIcon: ImageView
    private lateinit var commentText: TextView
    private lateinit var shareIcon: ImageView
    private lateinit var shareText: TextView
    private lateinit var relateAnchorPanel: ConstraintLayout
    private lateinit var anchorShape: NiMoShapeView
    private lateinit var anchorAvatar: ImageView
    private lateinit var anchorStreamingAnim: NiMoAnimationView
    private lateinit var anchorInfo: TextView
    private lateinit var videoInfo: ReadMoreTextView
    private lateinit var expandText: TextView
    private lateinit var viewBg: View
    private lateinit var liveNoticeLayout: View
    private lateinit var liveNoticeOpen: View
    private lateinit var liveNoticeInfo: TextView
    /**
     * Whether the description is shown in full. Only expandContent and collapseContent write it,
     * and toggleExpand reads it to pick which one to run.
     */
    private var expanded = false
    /**
     * Created fresh by bindFeed and disposed and nulled by clearFeed. Because of the safe call, an
     * add made while it is null evaluates nothing, so no request is sent in that case.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Set in initViews only when the comment A/B test reports its default type; otherwise it stays
     * null.
     */
    private var flutterEngine: FlutterEngine? = null
    private val demandModel: IDemandVideoInfoModel = DemandVideoInfoModelImpl()
    /**
     * Shared follow model instance, used here only for the like and unlike calls on non-video
     * posts.
     */
    private val followModel: IFollowListModel = FollowListModelImpl.getInstance()
    /**
     * Source of the book and cancel-book requests for the live notice.
     */
    private val communityModel = CommunityModel()
    /**
     * Turns the post text and its @ user list into a SpannableStringBuilder with clickable names.
     */
    private val atTextUtils = AtEditTextUtils()

    /**
     * All three constructors run initViews, so every lateinit view is assigned before any bind or
     * click can reach it.
     */
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    companion object {
        /**
         * Log tag for booking and like failures.
         */
        private const val TAG = "VideoCommunityPageOverLayView"
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    /**
     * Sets position and feed before creating the disposable container, then fills the views. Call
     * clearFeed before binding another feed so the previous container is disposed.
     */
    fun bindFeed(feed: InformationFeedVo?, position: Int) {
        feedPos = position
        feedInfo = feed
        disposables = CompositeDisposable()
        bindFeedViews()
    }

    /**
     * Applies counters pushed from elsewhere, for example after the comment dialog. An update
     * whose contentId differs from the bound feed is dropped, so a late update for a recycled item
     * cannot overwrite another post. Any negative argument means leave that value unchanged:
     * updateFeedStats(id, -1, 12, -1) sets likeCount to 12 and its formatted text, and nothing
     * else.
     */
    fun updateFeedStats(contentId: String, favor: Int, likeCount: Int, commentCount: Int) {
        val currentFeed = feedInfo ?: return
        if (currentFeed.contentId != contentId) {
            return
        }
        if (likeCount >= 0) {
            currentFeed.likeCount = likeCount
            likeText.text = if (likeCount > 0) NumberConvertUtil.formatCount(likeCount) else ResourceUtils.getString2(R.string.im_like)
        }
        if (commentCount >= 0) {
            currentFeed.commentCount = commentCount
            commentText.text = if (commentCount > 0) NumberConvertUtil.formatCount(commentCount) else ResourceUtils.getString2(R.string.videopage_comment)
        }
        // A favor other than 0 or 1 is still stored, but the icon is left as it was.
        if (favor >= 0) {
            currentFeed.favor = favor
            when (favor) {
                0 -> likeIcon.setImageResource(R.drawable.ic_video_like)
                1 -> likeIcon.setImageResource(R.drawable.ic_video_like_selected)
            }
        }
    }

    /**
     * Nulls the feed first so handlers stop acting, then disposes pending subscriptions so their
     * callbacks no longer touch the views, then resets the views to the empty look.
     */
    fun clearFeed() {
        feedInfo = null
        disposables?.dispose()
        disposables = null
        clearFeedViews()
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this view and
     * findViewById on this finds them.
     */
    private fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.video_page_v2_overlay, this, true)
        //top
        authorAvatar = findViewById(R.id.author_icon)
        authorShape = findViewById(R.id.author_icon_shape)
        authorName = findViewById(R.id.author_name)
        authorStreamingAnim = findViewById(R.id.author_streaming)
        followText = findViewById(R.id.follow_author)
        //left
        likeIcon = findViewById(R.id.favor_icon)
        likeText = findViewById(R.id.favor_text)
        commentIcon = findViewById(R.id.comment_icon)
        commentText = findViewById(R.id.comment_text)
        shareIcon = findViewById(R.id.share_icon)
        shareText = findViewById(R.id.share_text)
        //middle
        relateAnchorPanel = findViewById(R.id.relate_anchor_panel)
        anchorShape = findViewById(R.id.anchor_icon_shape)
        anchorAvatar = findViewById(R.id.anchor_icon)
        anchorStreamingAnim = findViewById(R.id.anchor_streaming)
        anchorInfo = findViewById(R.id.anchor_info)
        //bottom
        videoInfo = findViewById(R.id.video_info)
        expandText = findViewById(R.id.tv_expand)
        viewBg = findViewById(R.id.view_bg)
        //notice live
        liveNoticeLayout=findViewById(R.id.live_notice_layout)
        liveNoticeOpen=findViewById(R.id.live_notice_open)
        liveNoticeStatus=findViewById(R.id.live_notice_status)
        liveNoticeClose=findViewById(R.id.live_notice_close)
        liveNoticeBook=findViewById(R.id.live_notice_book)
        liveNoticeInfo=findViewById(R.id.live_notice_info)
        // The icon and the text of the like, share and comment controls are wired to the same
        // action, so either one can be tapped.
        likeIcon.setOnClickListener { performLike() }
        likeText.setOnClickListener { performLike() }
        shareIcon.setOnClickListener { shareFeed() }
        shareText.setOnClickListener { shareFeed() }
        commentIcon.setOnClickListener { openCommentDialog() }
        commentText.setOnClickListener { openCommentDialog() }
        followText.setOnClickListener { followAuthor() }
        authorAvatar.setOnClickListener { openAuthorPage() }
        relateAnchorPanel.setOnClickListener { openAnchorRoom() }
        expandText.setOnClickListener { toggleExpand() }
        // Tapping the notice bar and tapping its close control both flip the same expanded panel.
        liveNoticeLayout.setOnClickListener{ toggleLiveNotice() }
        liveNoticeClose.setOnClickListener{ toggleLiveNotice() }
        liveNoticeBook.setOnClickListener{ bookLive() }
        viewBg.setOnClickListener {
            //消费点击事件，遮罩逻辑
        }
        // The engine is built once per overlay at construction, not per bound feed.
        if (ABTestManager.getInstance().isAbCommentImplTypeDefault()) {
            flutterEngine = FlutterEngineManager.createEngine(
                CommonApplication.getContext(),
                "discover_comment_engine",
                "discoverComment"
            )
        }
    }

    /**
     * Fills every view from feedInfo. Each branch sets both states, such as visibility and border
     * colors, so a recycled view does not keep the look of the previous feed.
     */
    private fun bindFeedViews() {
        val data = feedInfo ?: return
        ImageLoadManager.getInstance().with(context).url(data.authorAvatarUrl)
            .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
            .error(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
            .asCircle().into(authorAvatar)
        // A streamStatus of 1 shows the streaming animation with a colored outer border and a
        // white second border. Any other value hides the animation and makes both borders
        // transparent.
        if (data.streamStatus == 1) {
            authorStreamingAnim.visibility = View.VISIBLE
            authorShape.setBorderColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_e6175c))
            authorShape.setSecondBorderColor(ResourceUtils.getColor(huya.com.libcommon.R.color.white))
        } else {
            authorStreamingAnim.visibility = View.GONE
            authorShape.setBorderColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_transparent))
            authorShape.setSecondBorderColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_transparent))
        }
        authorName.text = data.authorNickName
        // A count of zero or less shows the label resource instead of a number. The same rule is
        // used in updateFeedStats and in the like callbacks.
        likeText.text = if (data.likeCount > 0) NumberConvertUtil.formatCount(data.likeCount) else ResourceUtils.getString2(R.string.im_like)
        commentText.text = if (data.commentCount > 0) NumberConvertUtil.formatCount(data.commentCount) else ResourceUtils.getString2(R.string.videopage_comment)
        // Any follow value above 0 hides the follow button. followAuthor sets follow to 1 on
        // success.
        followText.visibility = if (data.follow > 0) View.GONE else View.VISIBLE
        if (data.favor > 0) {
            likeIcon.setImageResource(R.drawable.ic_video_like_selected)
        } else {
            likeIcon.setImageResource(R.drawable.ic_video_like)
        }

        // The let result is null when videoContentVo is null, and null != false is true, so a
        // missing video hides the panel. It is also hidden when there is no online room, when
        // anchorId is 0 or less, or when the anchor is the author. For example, with anchorId 42
        // and authorId "42" the strings match and the panel stays hidden.
        if (data.videoContentVo?.let { it.onlineLiveRoomInfo == null || it.anchorId <= 0 || it.anchorId.toString() == data.authorId } != false) {
            relateAnchorPanel.visibility = View.GONE
        } else {
            relateAnchorPanel.visibility = View.VISIBLE
            ImageLoadManager.getInstance().with(context)
                .url(data.videoContentVo.onlineLiveRoomInfo.anchorAvatarUrl).asCircle()
                .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                .error(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                .into(anchorAvatar)
            // The name is formatted into a template. It is colored only when non-empty, because an
            // empty name would match at index 0 with length 0.
            val str = ResourceUtils.getFormattedString(R.string.explore_recommand_2, data.videoContentVo.anchorName)
            if (!TextUtils.isEmpty(data.videoContentVo.anchorName)) {
                val builder = SpannableStringBuilder(str)
                // indexOf returns the first match, so if the template text already contains the
                // name earlier, that earlier match is the one colored.
                val onnameIndex = builder.indexOf(data.videoContentVo.anchorName)
                val onnameLength = data.videoContentVo.anchorName.length
                // The color span is applied only when the name is found and its end stays within
                // the builder. A name not found at all (-1) is left uncolored.
                if (onnameIndex >= 0 && onnameIndex < builder.length && onnameIndex + onnameLength > onnameIndex && onnameIndex + onnameLength <= builder.length) {
                    builder.setSpan(
                        ForegroundColorSpan(ResourceUtils.getColor(huya.com.libcommon.R.color.color_e5c4ff)), onnameIndex, onnameIndex + onnameLength,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                anchorInfo.text = builder
            } else {
                anchorInfo.text = str
            }
            // The show event is reported on each bind, with a flag telling whether the related
            // room is live. The border color follows the same flag.
            if (data.videoContentVo.onlineLiveRoomInfo?.liveStreamStatus == 1) {
                CommunityPostReporter.reportRelatedAnchorShow(feedInfo!!.videoContentVo, true)
                anchorStreamingAnim.visibility = View.VISIBLE
                anchorShape.setBorderColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_e6175c))
            } else {
                CommunityPostReporter.reportRelatedAnchorShow(feedInfo!!.videoContentVo, false)
                anchorStreamingAnim.visibility = View.GONE
                anchorShape.setBorderColor(ResourceUtils.getColor(huya.com.libcommon.R.color.color_transparent))
            }
        }
        // The text is first laid out with no line limit and the expand control visible. The posted
        // check can then read whether ReadMoreTextView trimmed it.
        expandText.visibility = View.VISIBLE
        videoInfo.maxLines = Int.MAX_VALUE
        // Mentions become clickable names that track the click and open that user's profile. The
        // hash tag is then appended after them.
        videoInfo.text = appendHashTag(atTextUtils.formatAtText(
            data.text,
            data.atUserInfoList
        ) { clickName, userid ->
            DataTrackerManager.getInstance().track("usr/click/post_card_at", null)
            PersonalUtil.launchByUserId(context, userid, PersonalUtil.FromEnum.FROM_COMMUNITY.ordinal)
        }, data.hashTagVo)

        // Runs after layout, when isTrimmed is known. Trimmed text gets the collapsed state, which
        // also resets expanded to false and hides the background. Text that fits hides the expand
        // control.
        this.post {
            if (videoInfo.isTrimmed) {
                expandText.visibility = View.VISIBLE
                collapseContent()
            } else {
                expandText.visibility = View.GONE
            }

        }
        // The notice binds last. If the feed has no notice data it returns early and leaves the
        // notice views as they were; clearFeed hides them.
        bindLiveNotice()
    }

    // Appends the clickable hash tag after the post text
    private fun appendHashTag(text: SpannableStringBuilder?, tag: HashTagVo?): CharSequence {
        if (tag == null) {
            return text ?: ""
        }
        val builder = if (TextUtils.isEmpty(text)) SpannableStringBuilder() else text!!
        builder.append(" ")
        val start = builder.length
        builder.append(tag.hashTagName)
        builder.setSpan(TagClickSpan(tag), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    private fun bindLiveNotice() {
        val data = feedInfo ?:return
        val nextLiveNoticeData =data!!.postLiveNoticeTimestamp?:return
        // Only a timestamp above 0 shows the notice. The line is the label, a colon and the time
        // formatted as yyyy-MM-dd HH:mm in the device's default time zone. A non-empty desc
        // follows on a new line.
        if(nextLiveNoticeData!!.nextLiveNoticeTimestamp>0) {
            liveNoticeLayout.visibility=View.VISIBLE
            liveNoticeOpen.visibility=View.VISIBLE
            if(TextUtils.isEmpty(nextLiveNoticeData!!.desc)) {
                liveNoticeInfo.text=ResourceUtils.getString2(R.string.post_live_schedule_7)+":"+
                        TimeUtils.formatWith( nextLiveNoticeData!!.nextLiveNoticeTimestamp,
                    SimpleDateFormat("yyyy-MM-dd HH:mm")
                )
            }else{
                liveNoticeInfo.text=ResourceUtils.getString2(R.string.post_live_schedule_7)+":"+
                        TimeUtils.formatWith( nextLiveNoticeData!!.nextLiveNoticeTimestamp,
                    SimpleDateFormat("yyyy-MM-dd HH:mm"))+"\n"+nextLiveNoticeData.desc
            }
            // A bookStatus of 1 gives the gray button with the activity_center6 text on both the
            // button and the status label. Any other value gives the white button with
            // activity_center9. bookLiveNotice applies the same pairs after a request succeeds.
            if(nextLiveNoticeData!!.bookStatus==1){
                liveNoticeBook.setBackgroundResource(huya.com.libcommon.R.drawable.common_button_gray_radius4)
                liveNoticeBook.text= ResourceUtils.getString2(R.string.activity_center6)
                liveNoticeStatus.text= ResourceUtils.getString2(R.string.activity_center6)
            }else{
                liveNoticeBook.setBackgroundResource(huya.com.libcommon.R.drawable.common_button_white_radius4)
                liveNoticeBook.text= ResourceUtils.getString2(R.string.activity_center9)
                liveNoticeStatus.text= ResourceUtils.getString2(R.string.activity_center9)
            }
            // The content kind is "3" when the feed has a video with a resource id, otherwise "2".
            // The same rule is used by the click report in bookLive.
            PersonalDataReport.reportLivePreviewShow(data.authorId,data.contentId,if(data.videoContentVo!=null && data.videoContentVo.resourceId!=null) "3" else "2",
                data.text,data.videoContentVo?.resourceId,
                BasePersonalDynamicAdapter.getFromName(3),data.postSource,
                nextLiveNoticeData!!.bookStatus
                ,feedPos)
        }else{
            liveNoticeLayout.visibility=View.GONE
            liveNoticeOpen.visibility=View.GONE
        }
    }

    /**
     * Only the expanded panel is toggled. The notice bar itself stays visible.
     */
    private fun toggleLiveNotice() {
        if(liveNoticeOpen.visibility==View.VISIBLE){
            liveNoticeOpen.visibility=View.GONE
        }else{
            liveNoticeOpen.visibility=View.VISIBLE
        }
    }

    /**
     * The click is reported with the status from before the action, even if the user is not logged
     * in. The book or cancel request runs only through requireLogin. The context must be an
     * Activity, or the cast throws.
     */
    private fun  bookLive(){
        val data= feedInfo
        if (data != null) {
            PersonalDataReport.reportLivePreviewClick(data.authorId,data.contentId,if(data.videoContentVo!=null && data.videoContentVo.resourceId!=null) "3" else "2",
                data.text,data.videoContentVo?.resourceId,
                BasePersonalDynamicAdapter.getFromName(3),data.postSource,
                data.postLiveNoticeTimestamp.bookStatus
                ,feedPos)
        }
       requireLogin(context as Activity) {
           bookLiveNotice()
       }
    }
    /**
     * Toggles booking on the server: a current bookStatus of 1 sends a cancel, any other value
     * sends a book. runCatching also covers authorId.toLong(); a non-numeric id throws there, so
     * no request is made. Request failures are only logged and leave the UI unchanged.
     */
    private fun bookLiveNotice(){
        val data = feedInfo ?:return
        val liveNoticeData =data!!.postLiveNoticeTimestamp?:return
        if(liveNoticeData.bookStatus==1){
            runCatching {
                disposables?.add(communityModel.cancelBookLiveNotice(data.authorId.toLong(),liveNoticeData.nextLiveNoticeTimestamp).subscribe(Consumer {
                // The stored status takes the server's value when one is returned and keeps the
                // old one otherwise. The button style comes from which branch ran, not from that
                // returned value.
                liveNoticeData.bookStatus=it?.bookStatus?:liveNoticeData.bookStatus
                liveNoticeBook.setBackgroundResource(huya.com.libcommon.R.drawable.common_button_white_radius4)
                liveNoticeBook.text= ResourceUtils.getString2(R.string.activity_center9)
                liveNoticeStatus.text= ResourceUtils.getString2(R.string.activity_center9)
                },Consumer {
                    LogUtil.errorWithTag(TAG,"cancelBook fail")
                }))
            }

        }else{
            runCatching {
                disposables?.add(communityModel.bookLiveNotice(data.authorId.toLong(),liveNoticeData.nextLiveNoticeTimestamp)
                    .subscribe(Consumer {
                        liveNoticeData.bookStatus=it?.bookStatus?:liveNoticeData.bookStatus
                        liveNoticeBook.setBackgroundResource(huya.com.libcommon.R.drawable.common_button_gray_radius4)
                        liveNoticeBook.text= ResourceUtils.getString2(R.string.activity_center6)
                        liveNoticeStatus.text= ResourceUtils.getString2(R.string.activity_center6)
                    },Consumer {
                        LogUtil.errorWithTag(TAG,"bookLive fail")
                    }))
            }
        }
    }

    /**
     * Returns the overlay to its unbound look: placeholder avatar, no follow, anchor panel or
     * notice, default like and comment labels, and an unselected like icon.
     */
    private fun clearFeedViews() {
        ImageLoadManager.getInstance().with(context).res(huya.com.libcommon.R.drawable.place_holder_avatar_circle).asCircle().into(authorAvatar)
        followText.visibility = View.GONE
        relateAnchorPanel.visibility = View.GONE
        authorName.text = ""
        videoInfo.text = ""
        viewBg.visibility = View.GONE
        expandText.visibility = View.GONE
        likeText.text = ResourceUtils.getString2(R.string.im_like)
        commentText.text = ResourceUtils.getString2(R.string.videopage_comment)
        likeIcon.setImageResource(R.drawable.ic_video_like)
        liveNoticeLayout.visibility=View.GONE
        liveNoticeOpen.visibility=View.GONE
    }

    private fun toggleExpand() {
        if (expanded) collapseContent() else expandContent()
    }

    /**
     * Shows viewBg, whose empty listener stops taps from reaching views behind the expanded text,
     * and switches the control text.
     */
    private fun expandContent() {
        expanded = true
        viewBg.visibility = View.VISIBLE
        expandText.text = ResourceUtils.getString2(R.string.fan_club_upgrade_3018)
        videoInfo.setExpanded(true)
    }

    /**
     * Hides viewBg and passes false to the text view, which restores the trimmed display.
     */
    private fun collapseContent() {
        expanded = false
        viewBg.visibility = View.GONE
        expandText.text = ResourceUtils.getString2(R.string.share_more)
        videoInfo.setExpanded(false)
    }

    /**
     * A post whose type list contains 3 and that has video content uses dialog type 1 and
     * commentType "1". Any other post uses 3.
     */
    private fun openCommentDialog() {
        val data = feedInfo ?: return
        var isVideoPost = false
        var type = 3
        if(data.postTypeList?.contains(3)==true &&data.videoContentVo!=null) {
            isVideoPost  = true
            type = 1
        }
        var topic=data.videoContentVo?.resourceId?:""
        // The topic is the video resource id with a "v-" or "V-" prefix removed when it is longer
        // than 2, so "v-12345" becomes "12345". Posts that are not video use contentId instead.
        if(topic.length>2 &&(topic.startsWith("v-")||topic.startsWith("V-"))){
            topic=topic.substring(2)
        }
        if(isVideoPost ==false) {
            topic = data.contentId
        }
        // Common parameters are added before the placeholders are replaced, so the placeholders
        // must pass through urlWithCommonParams unchanged for the replace calls to find them.
        var  webViewUrl= UrlUtil.urlWithCommonParams(Constant.POST_COMMENT_URL+"&_theme=2&origin=community",true,false)
            .replace("{postId}",data.contentId)
            .replace("{topicId}",topic)
            .replace("{authorId}",data.authorId)
            .replace("{commentType}",if(isVideoPost) "1" else "3")
        val dialog = VideoCommentDialogFragment.newInstance(webViewUrl,topic,type)
        // The context must be a FragmentActivity, or this cast throws.
        dialog.show((context as FragmentActivity).supportFragmentManager, "VideoCommentDialogFragment")
        CommunityPostReporter.reportCommentClick(data, isVideoPost, feedPos)
    }

    /**
     * dynamicType is picked by precedence over the type list: 5 gives 5, else 3 or 4 gives 1, else
     * 2 gives 6, else 1 gives 2, else -1. For example, [1, 3] gives 1. Video posts share the
     * anchor page URL as type 36, which showShareDialog extends; other posts share the detail link
     * as type 37.
     */
    private fun shareFeed() {
        val data = feedInfo ?: return
        val contentType = data?.postTypeList
        val isVideoPost = contentType?.contains(3) == true && data.videoContentVo != null
        var dynamicType = -1
        if (contentType?.contains(5) == true) {
            dynamicType = 5
        } else if (contentType?.contains(3) == true) {
            dynamicType = 1
        } else if (contentType?.contains(4) == true) {
            dynamicType = 1
        } else if (contentType?.contains(2) == true) {
            dynamicType = 6
        } else if (contentType?.contains(1) == true) {
            dynamicType = 2
        }
        if (isVideoPost) {
            showShareDialog(
                    data,
                    Constant.USER_PAGER_ANCHOR_URL,
                    36,
                    dynamicType
            )
        } else {
            // For contentId "abc" this builds the detail link plus
            // "/abc?from=discover_comunities", and app parameters are then appended.
            val url = "${Constant.POST_DETAIL_LINK}/${data?.contentId
                    ?: ""}?from=discover_comunities"
            showShareDialog(
                    data,
                    UrlUtil.appendAppParams(url), 37,
                    dynamicType
            )
        }
        CommunityPostReporter.reportShareClick(data, isVideoPost, feedPos)
    }

    /**
     * Without user info it only opens login with a source tag. The like is not sent after login;
     * the user has to tap again.
     */
    private fun performLike() {
        if (UserMgr.getInstance().hasUserInfo()) {
            favorFeed()
        } else {
            val bundle = Bundle()
            bundle.putString("from", "community_immersion")
            LoginUtil.openLoginFromContext(context as Activity, bundle)
        }
    }

    /**
     * A post counts as a video post here when its type list contains 3 or 4 and it has video
     * content. Video likes go through the demand model, which returns the new state and count.
     * Other posts call like or unlike depending on the current favor and change the count locally
     * by one.
     */
    private fun favorFeed() {
        val data = feedInfo ?: return
        val isVideoPost = data.postTypeList?.let {
            (it.contains(3) || it.contains(4)) && data.videoContentVo != null
        } ?: false
        if (isVideoPost) {
            demandModel.favorVideo2(data.videoContentVo.resourceId, data.favor)
                .subscribe(
                    { response ->
                        when (response.code) {
                            // Code 0 takes isFavor and count from the response. It then posts
                            // PersonalPostEvent(5) so other screens holding the same post can
                            // update.
                            0 -> {
                                data.favor = if (response.isFavor == 1) 1 else 0
                                data.likeCount = response.count
                                likeText.text = if (response.count > 0) NumberConvertUtil.formatCount(response.count) else ResourceUtils.getString2(R.string.im_like)
                                if (response.isFavor == 1) likeIcon.setImageResource(R.drawable.ic_video_like_selected) else likeIcon.setImageResource(R.drawable.ic_video_like)
                                val event = PersonalPostEvent(5)
                                event.updateData(data.contentId, data.favor == 1, data.likeCount.toLong(), data.commentCount.toLong())
                                EventBusManager.post(event)
                                CommunityPostReporter.reportLikeClick(
                                    data,
                                    isVideoPost,
                                    feedPos,
                                    if (response.isFavor == 1) "like" else "cancel"
                                )
                            }
                            // Code 15070 shows the block_08 toast and is reported as "cancel". The
                            // stored state is not changed.
                            15070 -> {
                                ToastUtil.showShortResource(R.string.block_08)
                                CommunityPostReporter.reportLikeClick(
                                    data,
                                    isVideoPost,
                                    feedPos,
                                    "cancel"
                                )
                            }
                            else -> {
                                ToastUtil.showShortResource(R.string.photo_save_failed)
                                CommunityPostReporter.reportLikeClick(
                                    data,
                                    isVideoPost,
                                    feedPos,
                                    "fail"
                                )
                            }
                        }
                    },
                    { error ->
                        LogUtil.debugWithTag(TAG, "favor error:" + error.message)
                        ToastUtil.showShortResource(R.string.photo_save_failed)
                        CommunityPostReporter.reportLikeClick(data, isVideoPost, feedPos, "fail")
                    },
                    {  },
                    { disposable -> disposables?.add(disposable) }
                )
        } else {
            // Unlike succeeds by setting favor to 0 and decreasing the count by one. With
            // likeCount 1 this gives 0, so the label resource is shown instead of a number.
            if (data.favor == 1) {
                followModel.unlikeTopic(data.contentId)?.subscribe(
                        {
                            data.favor = 0
                            data.likeCount=data.likeCount-1
                            likeText.text = if (data.likeCount > 0)
                                NumberConvertUtil.formatCount(data.likeCount) else ResourceUtils.getString2(R.string.im_like)
                            likeIcon.setImageResource(R.drawable.ic_video_like)
                            val event = PersonalPostEvent(5)
                            event.updateData(data.contentId, data.favor == 1, data.likeCount.toLong(), data.commentCount.toLong())
                            EventBusManager.post(event)
                            CommunityPostReporter.reportLikeClick(
                                data,
                                isVideoPost,
                                feedPos,
                                "cancel"
                            )
                        },
                        { error ->
                            if (ErrorCode.fromThrowable(error) == 15070) {
                                ToastUtil.showShortResource(R.string.block_08)
                            } else {
                                ToastUtil.showShortResource(R.string.photo_save_failed)
                            }
                            CommunityPostReporter.reportLikeClick(data, isVideoPost, feedPos, "fail")
                        },
                        {  },
                        { disposable ->
                            disposables?.add(disposable)
                        }
                )
            } else {
                // Like succeeds by setting favor to 1 and increasing the count by one. On failure
                // only 15070 shows a toast, and the failure is reported either way.
                followModel.likeTopic3(data.contentId)?.subscribe(
                        {
                            data.favor = 1
                            data.likeCount=data.likeCount+1
                            likeText.text = if (data.likeCount > 0)
                                NumberConvertUtil.formatCount(data.likeCount) else ResourceUtils.getString2(R.string.im_like)
                            likeIcon.setImageResource(R.drawable.ic_video_like_selected)
                            val event = PersonalPostEvent(5)
                            event.updateData(data.contentId, data.favor == 1, data.likeCount.toLong(), data.commentCount.toLong())
                            EventBusManager.post(event)
                            CommunityPostReporter.reportLikeClick(
                                data,
                                isVideoPost,
                                feedPos,
                                "like"
                            )
                        },
                        { error ->
                            if (ErrorCode.fromThrowable(error) == 15070) {
                                ToastUtil.showShortResource(R.string.block_08)
                            }
                            CommunityPostReporter.reportLikeClick(data, isVideoPost, feedPos, "fail")
                        },
                        {  },
                        { disposable ->
                            disposables?.add(disposable)
                        }
                )
            }
        }
    }

    /**
     * Returns early without video content, because the room id for the follow call comes from it.
     * The success callback sets follow on the captured feed and hides the button only while that
     * same object is still bound, so a recycled overlay is not changed. Without login it reports
     * the attempt and opens login.
     */
    private fun followAuthor() {
        val data = feedInfo ?: return
        val videoData = data.videoContentVo ?: return
        if (UserMgr.getInstance().hasUserInfo()) {
            FollowReporter.setPostId(data.contentId)
            // authorId must parse as a Long, or toLong throws here.
            LivingRoomUtil.followAnchor(
                data.authorId.toLong(),
                videoData.roomId,
                LivingRoomUtil.ContentType.POST,
                "community_immersion"
            ) { result ->
                if (result.isSuccess) {
                    data.follow = 1
                    if (feedInfo === data) followText.visibility = View.GONE
                    ToastUtil.showShortResource(R.string.streamer_profile_follow_success)
                }
            }
        } else {
            CommunityPostReporter.reportNoLoginFollow(data)
            val bundle = Bundle()
            bundle.putString("from", "community_immersion")
            LoginUtil.openLoginFromContext(context as Activity, bundle)
        }
    }

    /**
     * A streaming author (streamStatus 1) opens the living room with nimoId as the room id.
     * Otherwise the author's personal page opens on its "DynamicPage" tab. The avatar click is
     * reported in both cases.
     */
    private fun openAuthorPage() {
        val data = feedInfo ?: return
        if (data.streamStatus == 1) {
            val intent = Intent()
            intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
            val bundle = Bundle()
            bundle.putString("from", "community_immersion")
            bundle.putLong("roomId", data.nimoId)
            bundle.putLong("anchorId", data.authorId.toLong())
            intent.putExtras(bundle)
            LivingFloatingVideoUtil.gotoLivingRoom(context, intent)
        } else {
            PersonalUtil.launchWithTab(
                context,
                data.authorId.toLong(),
                "DynamicPage",
                PersonalUtil.FromEnum.FROM_COMMUNITY.ordinal
            )
        }
        // Here only type 3 with video content counts as a video post, the same rule as in the
        // comment and share reports.
        var isVideoPost = false
        data?.postTypeList?.let {
            if(it.contains(3) && data.videoContentVo!=null) {
                isVideoPost=true
            }
        }
        CommunityPostReporter.reportAvatarClick(data, isVideoPost, feedPos)
    }

    /**
     * Does nothing without video content or an online room. A live room (liveStreamStatus 1) opens
     * the living room with room id, anchor id, room type and template. Otherwise the anchor's
     * personal page opens with the room id.
     */
    private fun openAnchorRoom() {
        val data = feedInfo ?: return
        val videoData = data.videoContentVo ?: return
        videoData.onlineLiveRoomInfo?.let {
            if (it.liveStreamStatus == 1) {
                CommunityPostReporter.reportRelatedAnchorClick(feedInfo!!.videoContentVo, true)
                val intent = Intent()
                intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
                val bundle = Bundle()
                bundle.putString("from", "community_immersion")
                bundle.putLong("roomId", it.id)
                bundle.putLong("anchorId", it.anchorId)
                if (!CommonUtil.isEmptyString(it.roomType.toString())) {
                    bundle.putLong("room_type_list", it.roomType)
                }
                bundle.putInt("templateType", it.templateType)
                intent.putExtras(bundle)
                LivingFloatingVideoUtil.gotoLivingRoom(context, intent)
            } else {
                CommunityPostReporter.reportRelatedAnchorClick(feedInfo!!.videoContentVo, false)
                PersonalUtil.launchWithRoom(
                    context,
                    it.anchorId,
                    it.id,
                    PersonalUtil.FromEnum.FROM_COMMUNITY.ordinal
                )
            }
        }
    }

    /**
     * A null url falls back to the anchor page URL and a null type to 36. The dialog is shown only
     * when data is non-null and authorId parses as a Long; runCatching drops any exception thrown
     * inside, so then nothing is shown.
     */
    private fun showShareDialog(data: InformationFeedVo?, url: String?, type: Int?, dynamicType: Int) {
        var shareLink = url ?: Constant.USER_PAGER_ANCHOR_URL
        val shareType = type ?: 36
        val shareDialog = ShareDialogFragment.newInstance(true)
        data?.let { feed ->
            runCatching {
                val authorUid = feed.authorId.toLong()
                // For type 36 the room id, or 0 when there is no video, is appended to the link,
                // and author, room, content and resource ids are added as parameters.
                if (type == 36) {
                    val session = feed.videoContentVo?.roomId ?: 0L
                    shareLink = JsUrlBuilder().startUrl("$shareLink$session")
                        .append("_udbUserId", authorUid.toString())
                        .append("_roomId", session.toString())
                        .append("_contentId", feed.contentId)
                        .append("_resourceid", feed.videoContentVo?.resourceId)
                        .build()
                }
                shareDialog.apply {
                    setLandscape(false)
                    setShareLink(shareLink)
                    // The share text is the author nickname, or an empty string, followed by a
                    // fixed suffix.
                    setShareContent((feed.authorNickName ?: "") + " on NimoTV")
                    setShareData(ShareDataFactory().buildFeedShare(shareType, feed, shareLink))
                    setShareType(shareType)
                    setPageId(authorUid)
                    // Anchor id, name and dynamic type are set on ShareContentBuilder just before
                    // show, so the dialog reads the values of the post being shared.
                    ShareContentBuilder.setAnchorId(authorUid)
                    ShareContentBuilder.setAnchorName(feed.authorNickName ?: "")
                    ShareContentBuilder.setDynamicType(dynamicType)
                    show((this@CommunityPageOverLayView.context as FragmentActivity).supportFragmentManager, ShareDialogFragment.TAG)
                }
            }
        }
    }


    /**
     * Span placed on the hash tag. It is an inner class so it can use the overlay's context to
     * open the browser.
     */
    inner class TagClickSpan(
        private val tag: HashTagVo
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // The tag name is URL-encoded before it goes into the title parameter. The tag id and
            // fixed layout parameters are added, and app parameters are appended last.
            val url = UrlUtil.encodeUrl(tag.hashTagName)
            val webUrl = UrlUtil.appendAppParams(Constant.TAG_VIDEO_URL + "?_tagId=" + tag.hashTagId + "&_tagType=12&_title=" + url + "&_layout=1&_isImgPost=1")
            WebBrowserActivity.start(this@CommunityPageOverLayView.context, webUrl, "")
        }

        /**
         * Draws the tag in the same color as the related-anchor name and without the default link
         * underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ResourceUtils.getColor(huya.com.libcommon.R.color.color_e5c4ff)
            ds.isUnderlineText = false
        }
    }
}
