/*
 * Shows a horizontally scrolling strip of related videos over a landscape video player, together
 * with the author's avatar, name, follower count and a follow button. Data arrives through
 * observers that initListener registers on an activity-scoped DemandVideoInfoViewModel and on
 * message-bus channels. The related-video and aggregate observers edit videoList, which the inner
 * VideoAdapter reads directly, and then notify the adapter. updateList slides the strip up or back
 * down and records the result in isRecommendShown. That flag also gates horizontal scrolling, item
 * clicks and show reporting.
 */
package com.dallevex.nimo.demand.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.common.widget.videocard.viewholder.VideoCardViewHolder
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.demand.manager.DemandPlayerManager
import com.dallevex.nimo.demand.model.TouchInfo
import com.dallevex.nimo.demand.utils.DemandBusinessConstant
import com.dallevex.nimo.demand.viewmodel.DemandVideoInfoViewModel
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.manager.land.SensorManager

/**
 * 描述：横屏视频模式下的横向推荐
 */
@SuppressLint("JceGetterSetter")
class DemandRecommendLandFragment : BaseFragmentKt() {
    /**
     * Copied from each video-info emission and read only to pick "game" or "starshow" for the
     * not-logged-in follow click event.
     */
    private var businessType: Int = 0
    /**
     * Written only by updateFollowButton; the follow button's click handler reads it to choose
     * between the unfollow dialog and a follow request.
     */
    private var isFollowing: Boolean = false
    private var authorId: Long = 0L
    /**
     * Seeded from relationShipAndFanCount, then moved by one on each successful follow or unfollow
     * result, so the label updates without a refetch.
     */
    private var followerCount: Int = 0

    private var landMargin = 0
    /**
     * True while the strip is slid up; updateList returns early when asked for the state this
     * already holds.
     */
    private var isRecommendShown = false

    /**
     * Sets the slide distance in updateList; for example, a height of 1080 gives translationY
     * -(540 - 14) = -526.
     */
    private var screenHeight: Int = 0
    private var videoInfoViewModel: DemandVideoInfoViewModel? = null
    private lateinit var mVideoAdapter: VideoAdapter
    private var recyclerView: RecyclerView? = null
    // 透明层
    private var alphaLayout: FrameLayout? = null
    private var authorAvatarView: AvatarView? = null
    private var authorNameView: TextView? = null
    private var followerCountView: TextView? = null
    private var followButton: TextView? = null
    private var recommendLayout: FrameLayout? = null
    private var closeButton: ImageView? = null

    /**
     * Driven by the "messagebus_video_mode_game" channel; while false, updateList refuses every
     * change, hiding included.
     */
    private var isRecommendEnabled = true
    /**
     * Shared by the feed observers and VideoAdapter; items appear in the order the observers add
     * them, with aggregate videos placed in front.
     */
    private val videoList: ArrayList<LiveVideoView> = arrayListOf()

    /**
     * Binds the views from the inflated layout and sets up the recycler view. The name view's id
     * comes from a different R class than the other views' ids.
     */
    fun findViews() {
        recyclerView = view?.findViewById(R.id.recyclerView);
        alphaLayout = view?.findViewById(R.id.alphaLayout);
        authorAvatarView = view?.findViewById(R.id.iv_avatar);
        authorNameView = view?.findViewById(huya.com.libagora.R.id.txt_name);
        followerCountView = view?.findViewById(R.id.follower_count);
        followButton = view?.findViewById(R.id.follow_btn);
        closeButton = view?.findViewById(R.id.imv_close);
        recommendLayout = view?.findViewById(R.id.recommendLayout);


        // canScrollHorizontally returns isRecommendShown, so the user cannot swipe the strip while
        // it is tucked down.
        val linearLayoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return isRecommendShown
            }
        }
        recyclerView?.layoutManager = linearLayoutManager
        // The list observers in initListener call notifyDataSetChanged on this lateinit adapter,
        // so this must run before they fire or access throws.
        mVideoAdapter = VideoAdapter()
        recyclerView?.adapter = mVideoAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_demand_recommend_land
    }

    /**
     * Caches the margin and screen height, then calls findViews before initListener; this order
     * lets the observers use the adapter and views.
     */
    override fun initViews() {
        landMargin = ResourceUtils.getDimension2(CommonApplication.getContext(), R.dimen.px45).toInt()
        screenHeight = DensityUtil.getScreenHeight(context);
        findViews()
        initListener()
    }

    fun initListener() {
        // Scoping to requireActivity gives this fragment the same ViewModel instance as other
        // users in the activity, so it observes their LiveData.
        videoInfoViewModel = ViewModelProviders.of(requireActivity()).get(DemandVideoInfoViewModel::class.java)
        // 获取作者信息
        videoInfoViewModel!!.demandVideoInfo.observe(this, Observer {
            // A null emission is ignored, so the author shown last stays on screen.
            if (it == null) {
                return@Observer
            }
            businessType = it.businessType
            authorNameView?.setText(it.author)
            authorAvatarView?.setAvatar(it.authorAvatarUrl)
            authorId = it.authorId
        })

        // 获取相关视频
        videoInfoViewModel!!.relatedVideoList.subscribe(this, Observer {
            if (it != null) {
                val source = it.liveVideoViewList
                // An empty or null related list leaves videoList untouched. Otherwise the list is
                // rebuilt from DemandPlayerManager first: next-to-play videos, then recommended
                // videos. This emission's videos are added only when the recommended list is
                // empty. For example, 2 next-to-play, no recommended and 5 related give 7 items.
                if (!source.isNullOrEmpty()) {
                    videoList.clear()
                    // 先添加接下来播放的视频
                    val nextPlayVideoList = DemandPlayerManager.getInstance().nextPlayVideoList
                    if (!nextPlayVideoList.isNullOrEmpty()) {
                        videoList.addAll(nextPlayVideoList)
                    }
                    val recommendVideoList = DemandPlayerManager.getInstance().recommendVideoList
                    if (!recommendVideoList.isNullOrEmpty()) {
                        videoList.addAll(recommendVideoList)
                    } else {
                        // 保证一定有数据
                        videoList.addAll(it.liveVideoViewList)
                    }
                    mVideoAdapter.notifyDataSetChanged()
                }
            }
        })
        // 获取聚合视频列表
        videoInfoViewModel!!.aggregateVideos.subscribe(this, Observer {
            if (it != null && !it.aggregateVideoLists.isNullOrEmpty()) {
                // Only the first aggregate group is used, and its videos are inserted at index 0.
                // A later related emission clears them along with the rest.
                val aggregateVideoList = it.aggregateVideoLists.get(0);
                if (aggregateVideoList != null && !aggregateVideoList.liveVideoViewList.isNullOrEmpty()) {
                    videoList.addAll(0, aggregateVideoList.liveVideoViewList)
                    mVideoAdapter.notifyDataSetChanged()
                }
            }
        })
        videoInfoViewModel!!.relationShipAndFanCount.subscribe(this, Observer {
            it?.let {
                followerCount = it.followCount.toInt()
                followerCountView?.setText("${ResourceUtils.getString2(R.string.follower)}: $followerCount")
                // Any relationship value above zero is shown as following.
                updateFollowButton(it.relationship > 0)
            }
        })
        videoInfoViewModel!!.followResult.subscribe(this, Observer {
            it?.let {
                // The button shows "following" only for a successful result with relationShip > 0,
                // so a failed result shows "follow". The count changes only on success: +1 when
                // relationShip > 0, otherwise -1.
                updateFollowButton(it.isSuccess && it.relationShip > 0)
                if (it.isSuccess) {
                    if (it.relationShip > 0) {
                        followerCount++
                    } else {
                        followerCount--
                    }
                    followerCountView?.setText("${ResourceUtils.getString2(R.string.follower)}: $followerCount")
                }
            }
        })
        //开关
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_video_mode_game", Boolean::class.java).subscribe(this, Observer {
            isRecommendEnabled = it
        })
        NiMoMessageBus.getInstance().getOrCreateObservable(DemandBusinessConstant.fullScreenKey, Boolean::class.java)
            .subscribe(this, Observer {
                // Leaving full screen pulls the strip down at once (10 ms) when it is shown.
                isLandscape = it;
                if (!isLandscape) {
                    updateList(false, 10)
                }
            })
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_land_recommend_show", Boolean::class.java)
            .subscribe(this, Observer {
                // Controls only the fade of recommendLayout while the strip is down, and does
                // nothing when there are no videos. It fades in when the message is true in
                // landscape; otherwise it fades out and ends GONE.
                if (!isRecommendShown) {
                    if (videoList.size <= 0 || recommendLayout == null) {
                        return@Observer
                    }
                    if (it && isLandscape) {
                        animAlphaShow(true, recommendLayout, 300);
                    } else {
                        animAlphaShow(false, recommendLayout, 300);
                    }
                }
            })

        // 作者头像
        authorAvatarView?.setOnClickListener {
            // Requests the display mode that getSystemDisplayMode gives for isFull = false before
            // opening the author's personal page.
            switchDisplayMode(false)
            PersonalUtil.openPersonalPage(activity, authorId, 1, PersonalUtil.FromEnum.FROM_REPLAY.ordinal)
            val map = HashMap<String, String>()
            map["cid"] = authorId.toString();
            DataTrackerManager.getInstance().trackEvent("usr/click/video/fullcreartor", map)
        }

        // 关注按钮
        followButton?.setOnClickListener {
            // A guest is sent to login with request code 1000. The bundle's "from" is
            // "vertical_video_fullpage_end" when extraLiveData holds 4, otherwise "demand_player".
            // The tracked event always reports "video_fullscreen".
            if (!UserMgr.getInstance().hasUserInfo()) {
                switchDisplayMode(false)
                val bundle = Bundle();
                var from = "video_fullscreen";
                videoInfoViewModel?.let {
                    if (it.extraLiveData.value != null) {
                        val extraInt = it.extraLiveData.value
                        if (extraInt != null && extraInt == 4) {
                            from = "vertical_video_fullpage_end";
                        } else {
                            from = "demand_player";
                        }
                    } else {
                        from = "demand_player";
                    }
                } ?: run {
                    from = "demand_player";
                }
                bundle.putString("from", from);
                LoginUtil.openLoginFromFragment(this, 1000, bundle)
                val map = HashMap<String, String>()
                map["type"] = "nologin";
                map["way"] = if (businessType == 1) "game" else "starshow";
                map["state"] = if (isFollowing) "following" else "follow";
                map["from"] = "video_fullscreen";
                DataTrackerManager.getInstance().trackEvent("live_follow_click", map)
            } else {
                // A logged-in follower gets a confirm dialog before unfollowing. Otherwise a
                // follow is sent with "vertical_video_fullpage_end" when the extra is 4, else
                // "video_fullscreen". The button updates later through followResult.
                if (isFollowing) {
                    showUnfollowDialog(authorId)
                } else {
                    var from = "video_fullscreen";
                    videoInfoViewModel?.let {
                        if (it.extraLiveData.value != null) {
                            val extraInt = it.extraLiveData.value
                            if (extraInt != null && extraInt == 4) {
                                from = "vertical_video_fullpage_end";
                            } else {
                                from = "video_fullscreen";
                            }
                        } else {
                            from = "video_fullscreen";
                        }
                    } ?: run {
                        from = "video_fullscreen";
                    }
                    videoInfoViewModel!!.followVideo(authorId, from)
                }
            }
        }

        // 关闭按钮
        closeButton?.setOnClickListener {
            // Slides the strip down in 10 ms.
            updateList(false, 10)
        }

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_land_touch_info", TouchInfo::class.java)
            .subscribe(this, Observer {
                // Only in landscape: pointerIndex 3 slides the strip up over 200 ms, and any other
                // value slides it down.
                if (isLandscape && it != null) {
                    // 判断手势变化
                    if (it.pointerIndex == 3) {
                        updateList(true, 200)
                    } else {
                        updateList(false, 200)
                    }
                }
            })
    }

    /**
     * Reads videoList directly and creates only VideoCardViewHolder items, so the cast in
     * onBindViewHolder holds.
     */
    private inner class VideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return videoList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Guards against binding a position past the end of videoList.
            if (itemCount == 0 || position >= itemCount) {
                return
            }
            val vh = holder as VideoCardViewHolder
            val itemMargin = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp20)
            val viewItem = videoList[position]
            // Only the right margin is set (dp20), which spaces the cards along the row.
            vh.setItemMargins(0, 0, itemMargin, 0)
            vh.bindWithTheme(viewItem, true)
            vh.setItemClickListener(object : VideoCardViewHolder.ItemClickListener {
                override fun onItemClick() {
                    // Taps while the strip is down are ignored. Otherwise the strip is lowered
                    // first, then the player opens with source "video_page_fullrelated".
                    if (!isRecommendShown) {
                        return
                    }
                    updateList(false, 10)
                    DemandPlayerActivity.launchSimple(
                        context,
                        viewItem.videoUrl,
                        viewItem.resourceId,
                        viewItem.title,
                        viewItem.businessType,
                        viewItem.cdnFlag,
                        viewItem.videoResolution,
                        viewItem.roomId,
                        viewItem.anchorId,
                        "video_page_fullrelated", viewItem.loopTime
                    )
                    VideoReporter.reportVideoClick(position, "video_page_fullrelated", viewItem, false)
                }

                override fun onAuthorClick() {
                    val authorRoomInfo = viewItem.authorLiveRoomInfo
                    // Opens the author's live room only when room info exists, liveStreamStatus is
                    // 1 and both ids are positive. Otherwise it opens the personal page. Both
                    // paths report the click with the author flag true.
                    if (authorRoomInfo == null || authorRoomInfo.liveStreamStatus != 1 || authorRoomInfo.id <= 0 || authorRoomInfo.anchorId <= 0) {
                        PersonalUtil.startPersonalPage(
                            context,
                            viewItem.authorId,
                            PersonalUtil.FromEnum.FROM_OTHER.ordinal
                        )
                    } else {
                        LivingFloatingVideoUtil.startLivingRoom(
                            context,
                            authorRoomInfo.anchorId,
                            authorRoomInfo.id,
                            authorRoomInfo.templateType,
                            "videocard_videolist"
                        )
                    }
                    VideoReporter.reportVideoClick(position, "video_page_fullrelated", viewItem, true)
                }
            })
            // A show is reported only for cards bound while the strip is up.
            if (isRecommendShown) {
                VideoReporter.reportVideoShow(position, "video_page_fullrelated", viewItem)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(VideoCardViewHolder.getLayoutId(), parent, false)
            return VideoCardViewHolder(view)
        }
    }

    /**
     * Fades a view from a fixed start alpha rather than its current alpha. The view becomes
     * VISIBLE when a fade-in starts and GONE when a fade-out ends, so a hidden view takes up no
     * space or touches.
     */
    private fun animAlphaShow(isShow: Boolean, targetView: View?, duration: Long) {
        val animator: ObjectAnimator
        if (isShow) {
            targetView?.alpha = 0f;
            animator = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f)
        } else {
            targetView?.alpha = 1f;
            animator = ObjectAnimator.ofFloat(targetView, "alpha", 1f, 0f)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!isShow) {
                    targetView?.visibility = View.GONE
                }
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                if (isShow) {
                    targetView?.visibility = View.VISIBLE
                }
            }
        })
        animator.duration = duration
        animator.start()
    }

    /**
     * "Never mind" only dismisses the dialog. "Unfollow" sends unfollowVideo with
     * "video_fullscreen" and then dismisses.
     */
    private fun showUnfollowDialog(authorId: Long) {
        CommonTextDialog(activity)
            .setPositiveText(ResourceUtils.getString2(R.string.never_mind))
            .setNegativeText(ResourceUtils.getString2(R.string.unfollow))
            .setMessage(ResourceUtils.getString2(R.string.unfollow_dialog))
            .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                    dialog.dismiss()
                }

                override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                    videoInfoViewModel!!.unfollowVideo(authorId, "video_fullscreen")
                    dialog.dismiss()
                }
            })
            .show()
    }

    /**
     * Stores the follow state either way. The followed style appears only when a user is logged
     * in, so guests always see the follow style with the add icon.
     */
    private fun updateFollowButton(follow: Boolean) {
        isFollowing = follow
        if (UserMgr.getInstance().hasUserInfo() && isFollowing) {
            followButton?.setText(ResourceUtils.getString2(R.string.has_follow))
            followButton?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            followButton?.setBackgroundResource(huya.com.libcommon.R.drawable.common_button_gray)
        } else {
            followButton?.setText(ResourceUtils.getString2(R.string.follow))
            followButton?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video_follow_add, 0, 0, 0)
            followButton?.setBackgroundResource(huya.com.libcommon.R.drawable.common_button_purple_radius4)
        }
    }

    /**
     * Slides the strip between its resting place and -(screenHeight / 2 - 14) px.
     */
    private fun updateList(isShow: Boolean, duration: Long) {
        // 状态没改变时不处理
        if ((isShow && isRecommendShown) || (!isShow && !isRecommendShown)) {
            return
        }
        // 开关关闭或没有其它视频时不显示
        if (!isRecommendEnabled || videoList.size <= 0) {
            return
        }

        // Records the new state and sends it to the default player as the boolean extra
        // "land_recommend_show".
        isRecommendShown = isShow
        DemandPlayerManager.getInstance().getDefaultPlayer().setBooleanExtra("land_recommend_show", isShow)
        // Resets background, alpha and visibility, because an earlier animAlphaShow may have left
        // the layout at alpha 0 and GONE.
        recommendLayout?.setBackgroundResource(0)
        recommendLayout?.alpha = 1f
        recommendLayout?.visibility = View.VISIBLE
        val animator = if (isShow) {
            ObjectAnimator.ofFloat(recommendLayout, "translationY", 0f, -(screenHeight / 2f - 14))
        } else {
            // The overlay hides at once on the way down, and fades in over 100 ms only after the
            // slide up finishes.
            alphaLayout?.visibility = View.GONE
            ObjectAnimator.ofFloat(recommendLayout, "translationY", -(screenHeight / 2f - 14), 0f)
        }
        animator.duration = duration
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (isShow) {
                    animAlphaShow(true, alphaLayout!!, 100)
                } else {
                    // After sliding down, the layout is GONE until the next updateList or fade-in.
                    recommendLayout?.visibility = View.GONE
                }
            }
        })
        animator.start()
    }

    /**
     * Passes the mode from getSystemDisplayMode for isFull to setDisplayMode with fixed flags
     * true, true and false.
     */
    private fun switchDisplayMode(isFull: Boolean) {
        SensorManager.getInstance().setDisplayMode(
           SensorManager.getInstance()
                .getSystemDisplayMode(CommonApplication.getContext(), isFull), true, true, false
        )
    }

    companion object {
        /**
         * The fragment's simple class name.
         */
        val TAG: String = DemandRecommendLandFragment::class.java.simpleName
    }
}
