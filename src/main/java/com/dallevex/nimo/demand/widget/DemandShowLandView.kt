/*
 * Landscape overlay for on-demand video playback. At construction it inflates its layout into
 * itself, wires its buttons to a listener, and sets up a vertical recommendation list. Callers
 * must call bindVideo to supply the video, the info view model and the listener; until then clicks
 * are dropped and the author fields stay empty. updateAuthorInfo reads the view model's current
 * values only once, so later changes need setFollowState, updateLikeState or another bindVideo.
 * updateVideoList feeds more videos into the list adapter.
 */
package com.dallevex.nimo.demand.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.demand.activity.adapter.DemandVideoInfoItemDecoration
import com.dallevex.nimo.demand.activity.adapter.DemandVideoListAdapter
import com.dallevex.nimo.demand.viewmodel.DemandVideoInfoViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.GetRelationShipAndFanCountRsp
import com.calnorel.wup.nimo_buss.LiveVideoView
import com.calnorel.wup.nimo_buss.ThumbsUpView
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R
import com.dallevex.nimo.libpayment.R as PaymentR

/**
 * Description: 点播横屏播放界面
 */
class DemandShowLandView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    var mPageContext: ByteArray? = null

    private var contentView: View? = null
    private var authorView: TextView? = null
    private var avatarView: AvatarView? = null
    private var followerCountView: TextView? = null
    private var followButton: ViewGroup? = null
    private var followTextView: TextView? = null
    private var commentButton: ViewGroup? = null
    private var shareButton: ViewGroup? = null
    private var likeIconView: ImageView? = null
    private var likeCountView: TextView? = null
    private var likeButton: ViewGroup? = null
    private var moreButton: ViewGroup? = null
    private var videoRecyclerView: SnapPlayRecyclerView? = null
    private var videoListAdapter: DemandVideoListAdapter? = null

    private var infoViewModel: DemandVideoInfoViewModel? = null

    private var liveVideoView: LiveVideoView? = null

    /**
     * Follow state last shown; only updateFollowState changes it, and the follow button asks for
     * its negation.
     */
    private var followed = false
    /**
     * Assigned in bindVideo; while it is null, every button click does nothing.
     */
    private var clickListener: IOnClickListener? = null


    init {
        initViews()
    }


    private fun initViews() {
        // View.inflate with this as root attaches the layout to this view and returns this view,
        // so the lookups below search the inflated children.
        contentView = View.inflate(context, R.layout.layout_vertical_player_land, this)
        authorView = contentView?.findViewById(R.id.source_user_name)
        avatarView = contentView?.findViewById(R.id.user_avatar_top)
        followerCountView = contentView?.findViewById(R.id.user_fans_num)

        followButton = contentView?.findViewById(R.id.follow_type_btn)
        followTextView = contentView?.findViewById(R.id.follow_state)

        videoRecyclerView = contentView?.findViewById(R.id.recycler_view)

        commentButton = contentView?.findViewById(R.id.comment_btn)
        shareButton = contentView?.findViewById(R.id.share_btn)
        likeIconView = contentView?.findViewById(R.id.like_iv)
        likeCountView = contentView?.findViewById(R.id.like_count)
        likeButton = contentView?.findViewById(R.id.fl_like_icon)
        moreButton = contentView?.findViewById(R.id.more_btn)
        videoListAdapter = DemandVideoListAdapter(context)
        videoListAdapter?.setWhiteText()
        // Turns off item animations and stacks the list vertically.
        videoRecyclerView?.itemAnimator = null
        videoRecyclerView?.layoutManager = LinearLayoutManager(context)
        videoRecyclerView?.addItemDecoration(DemandVideoInfoItemDecoration())
        // videoListAdapter was assigned a few lines above, so the !! cannot throw here.
        videoRecyclerView?.setRecycleViewAdapter(videoListAdapter!!)


        // Only asks for the opposite state; the label changes when the caller calls
        // setFollowState.
        followButton?.setOnClickListener {
            clickListener?.onFollowToggle(!followed);
        }

        // Type codes passed to onClick are 1 for comment, 2 for share, 3 for like and 4 for more.
        commentButton?.setOnClickListener {
            clickListener?.onClick(1);
        }

        shareButton?.setOnClickListener {
            clickListener?.onClick(2);
        }

        likeButton?.setOnClickListener {
            clickListener?.onClick(3);
        }

        moreButton?.setOnClickListener {
            clickListener?.onClick(4);
        }


        // Loads a translucent black colour resource, blurred, into the blurBackgroundIv view
        // behind the content.
        ImageLoadManager.getInstance().with(context)
                .res(R.color.black_transparency_70_percent)
                .blur(70)
                .into(contentView?.findViewById<View>(R.id.blurBackgroundIv));
    }


    /**
     * followed is stored even if followTextView is missing. When it exists, the whole view is made
     * visible. The followed look (label, no icon, gray background) appears only when UserMgr has
     * user info and isFollow is true. Otherwise the view shows the follow label with the add icon
     * and a purple background.
     */
    private fun updateFollowState(isFollow: Boolean) {
        this.followed = isFollow;
        followTextView?.let { tv ->
            this.visibility = View.VISIBLE;
            if (UserMgr.getInstance().hasUserInfo() && isFollow) {
                tv.text = ResourceUtils.getString2(PaymentR.string.has_follow);
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                followButton?.setBackgroundResource(R.drawable.common_button_gray);
            } else {
                tv.text = ResourceUtils.getString2(PaymentR.string.follow);
                tv.setCompoundDrawablesWithIntrinsicBounds(PaymentR.drawable.ic_video_follow_add, 0, 0, 0);
                followButton?.setBackgroundResource(R.drawable.common_button_purple_radius4);
            }
        }
    }

    /**
     * Does nothing without a bound video, and runCatching swallows any exception, so a failure
     * part-way leaves later fields unchanged. Follower text is the follower label followed by
     * followCount, for example the label then 1200. A relationship above 0 counts as followed, and
     * isFavor equal to 1 counts as liked. Null view model values are skipped.
     */
    private fun updateAuthorInfo() {
        liveVideoView?.let { video ->
            kotlin.runCatching {
                authorView?.text = video.author
                avatarView?.setAvatar(video.authorAvatarUrl)

                infoViewModel?.let {
                    it.relationShipAndFanCount?.let {
                        val rspAndCount: GetRelationShipAndFanCountRsp? = it.value
                        rspAndCount?.let {
                            followerCountView?.setText(StringBuilder(context.resources.getString(PaymentR.string.follower)).append(it.followCount.toString()))
                            updateFollowState(it.relationship > 0)
                        }
                    }
                    it.favorResult?.let {
                        val thumbsUpView: ThumbsUpView? = it.value
                        thumbsUpView?.let {
                            updateLikeState(it.count.toLong(), it.isFavor == 1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Public wrapper around updateFollowState; it also stores the state that the next follow click
     * negates.
     */
    fun setFollowState(isFollow: Boolean) {
        updateFollowState(isFollow)
    }

    /**
     * Shows the count as plain decimal text, so 1500 stays 1500. Liked uses the red icon and text
     * colour; not liked uses the white ones.
     */
    fun updateLikeState(count: Long, isLike: Boolean){
          likeCountView?.text = count.toString()
        if (isLike) {
            likeIconView?.setImageDrawable(context.resources.getDrawable(PaymentR.drawable.ic_video_like_red))
            likeCountView?.setTextColor(context.resources.getColor(R.color.color_ff4040))
        } else {
            likeIconView?.setImageDrawable(context.resources.getDrawable(PaymentR.drawable.ic_video_like_white))
            likeCountView?.setTextColor(context.resources.getColor(R.color.white))
        }
    }

    /**
     * Null or empty lists are ignored; any other list goes to the adapter's appendVideos.
     */
    fun updateVideoList(liveVideos: ArrayList<LiveVideoView>?) {
        if (liveVideos == null || liveVideos.isEmpty()) return
       videoListAdapter?.appendVideos(liveVideos)
    }

    /**
     * Stores the three arguments and passes the listener to the list adapter for item clicks. It
     * then refreshes author info from the view model and reports a show event for this video on
     * every call. Passing a null listener turns off click handling.
     */
    fun bindVideo(info: LiveVideoView?, mVideoInfoViewModel: DemandVideoInfoViewModel?, iOnClickListener: IOnClickListener?){
        this.liveVideoView = info;
        this.infoViewModel = mVideoInfoViewModel;
        this.clickListener = iOnClickListener;
        this.videoListAdapter?.setOnItemClickListener(iOnClickListener);
        updateAuthorInfo()
        VideoReporter.reportCustomEvent("sys/show/vertical_video/full_screen_end_recommend", liveVideoView);
    }

    companion object


    /**
     * Callbacks from this view: onFollowToggle gets the requested new state, and onClick gets the
     * type codes 1 to 4 set in initViews. The same listener is also given to the list adapter.
     */
    interface IOnClickListener{
        fun onFollowToggle(isFollow: Boolean)
        fun onClick(type: Int)
        fun onVideoBind(video: LiveVideoView )
    }

}
