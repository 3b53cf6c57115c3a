/*
 * A profile-page action bar that shows owner actions (new post, album) when the logged-in user is
 * viewing their own profile, and visitor actions (message, follow) for anyone else. The host
 * supplies the activity through setActivity and the profile through setData; click handlers read
 * the activity through a weak reference and do nothing once it is gone. Follow state comes from
 * setData, the feature's follow stream (non-streamer viewers only), follow and unfollow callbacks,
 * and EventBus events, and most of these paths redraw through refreshFollowButton. EventBus
 * registration lasts from attach to detach, and detach also disposes the follow-stream
 * subscription.
 */
package com.dallevex.nimo.mine.ui.personal.view

import io.reactivex.functions.Consumer
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.SwitchConfig.business.PersonalABTestManager
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.event.LivingFollowStatusEvent
import com.dallevex.nimo.event.NotificationOpenStatusEvent
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.personal.activity.PersonalActivity
import com.dallevex.nimo.mine.ui.personal.activity.PersonalAlbumActivity
import com.dallevex.nimo.mine.ui.personal.activity.PersonalDynamicPostActivity
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.dallevex.nimo.view.IPersonal

import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalUseView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var view: View? = null
    private var messageTextLayout: FrameLayout? = null
    private var followTextLayout: FrameLayout? = null
    private var followText: TextView? = null
    private var postTextLayout: FrameLayout? = null
    private var albumLayout: FrameLayout? = null
    /**
     * Whether the viewer follows the shown user; written by setData, setFollow, the follow stream
     * and onFollowStatusChanged.
     */
    private var follow = false
    /**
     * Whether the shown user is an anchor; setData sets it only when isAnchor equals 1.
     */
    private var anchor = false
    /**
     * True only when both notification flags passed to updatePushNoticeState are true; it picks
     * between the grey and the two-ring followed looks.
     */
    private var pushNoticeOpen = false
    /**
     * Subscription handed back by getFollowDisposable; disposed in onDetachedFromWindow.
     */
    private var disposable: Disposable? = null

    private var personalUserInfo: PersonalUserInfoBean? = null
    /**
     * Null until setActivity gets a non-null activity, so earlier clicks do nothing or skip their
     * navigation.
     */
    private var activityReference: WeakReference<PersonalActivity>? = null
    private var personalFeature = FeatureManager.getFeature(IPersonal::class.java)

    init {
        initViews()
    }

    private fun initViews() {
        this.view = inflate(context, R.layout.personal_use_layout, this)
        messageTextLayout = this.view?.findViewById(R.id.message_layout)
        followTextLayout = this.view?.findViewById(R.id.follow_layout)
        followText = this.view?.findViewById<TextView>(R.id.use_follow_text)
        postTextLayout = this.view?.findViewById(R.id.edit_layout)
        albumLayout = this.view?.findViewById(R.id.album_layout)

        // personalUserInfo is still null here, so its id falls back to 0, the owner test fails and
        // the visitor buttons are shown.
        refreshLayoutVisibility()

        messageTextLayout?.setOnClickListener {
            // The click is reported before the activity and profile checks, so it is logged even
            // when no message screen opens.
            PersonalDataReport.reportPageUser("usr/click/porfile/message", personalUserInfo?.udbUserId, UserMgr.getInstance().udbUserId)
            val activity = activityReference?.get() ?: return@setOnClickListener
            val userInfo = personalUserInfo ?: return@setOnClickListener
            personalFeature?.jump2MessageSessionActivity(activity, userInfo)
        }
        followTextLayout?.setOnClickListener {
            if (UserMgr.getInstance().hasUserInfo()) {
                // Not following follows at once; unfollowing asks for confirmation, except a
                // non-streamer viewer on an anchor's profile, who gets the activity's follow
                // option dialog.
                if (!follow) { //关注
                    requestFollowChange(true)
                } else {
                    if (personalFeature?.isStreamer == true || !anchor) { //取消关注
                        showUnfollowDialog()
                    } else {
                        activityReference?.get()?.showFollowOptionDialog()
                    }
                }
            } else {
                // Logged-out users get a toast and the login screen with request code 2029; no
                // follow request is sent.
                ToastUtil.showShortResource(R.string.login_first)
                var activity = activityReference?.get()
                if (activity != null) {
                    val bundle: Bundle = Bundle()
                    bundle.putString("from", "follow_anchor")
                    bundle.putInt("businessType", 1)
                    personalFeature?.launchLogin(activity, 2029, bundle)
                }
            }
        }
        postTextLayout?.setOnClickListener {
            val intent = Intent(context, PersonalDynamicPostActivity::class.java)
            activityReference?.get()?.run {
                PersonalDataReport.fromPage = "personal_page"
                PersonalDataReport.reportPageShow("sys/pageshow/newpost", UserMgr.getInstance().udbUserId, UserMgr.getInstance().isAnchor, "personal_page")
                // Started from the host activity, so result code 2035 arrives in that activity's
                // onActivityResult, not here.
                startActivityForResult(intent, 2035)
                PersonalDataReport.reportUserWithHashTag("usr/click/post/personal_page", UserMgr.getInstance().udbUserId, UserMgr.getInstance().isAnchor, null, null)
            }
        }
        albumLayout?.setOnClickListener {
            // Streamer viewers can always open the album; others only when both config values
            // equal 1, and a missing value defaults to 1.
            val albumSwitch = PersonalABTestManager.getIntConfig("album_can_see", 1)
            val albumControl = PersonalABTestManager.getIntConfig("personal_album", 1)
            val isAnchor = personalFeature?.isStreamer ?: false
            if (isAnchor) {
                PersonalAlbumActivity.start(context, personalUserInfo?.udbUserId ?: 0, 0)
            } else if (albumControl == 1 && albumSwitch == 1) {
                PersonalAlbumActivity.start(context, personalUserInfo?.udbUserId ?: 0, 0)
            }
        }

        // Only non-streamer viewers subscribe, and only once, from the constructor; the first
        // lambda gets each follow state, the second receives the subscription to keep.
        if (personalFeature?.isStreamer == false) {
            personalFeature?.getFollowDisposable({ followState ->
                if (CommonViewUtil.isActivityInvalid(activityReference?.get())) {
                    return@getFollowDisposable Unit
                }
                // If followText is null, the emitted state is dropped and follow stays unchanged.
                followText?.let {
                    follow = followState as Boolean
                    refreshFollowButton()
                }
            }, {
                disposable = it as Disposable?
            })
        }
    }

    /**
     * Draws one of three looks. Not following: purple Follow with a leading icon. Following with
     * notifications on, or a streamer viewer, or a non-anchor target: grey Following. Otherwise:
     * light background, no text and two purple ring icons. Example: non-streamer viewer following
     * an anchor with pushNoticeOpen false reaches the third look.
     */
    private fun refreshFollowButton() {
        if (!follow) { //关注
            followTextLayout?.background = context.resources.getDrawable(R.drawable.bg_622df7_8_radius)
            followText?.text = ResourceUtils.getString2(R.string.follow)
            followText?.setCompoundDrawablesWithIntrinsicBounds(context.resources.getDrawable(R.drawable.personal_follow), null, null, null)
            followText?.compoundDrawablePadding = DensityUtil.dip2px(context, 2f)
        } else {
            // isStreamer != false is also true when personalFeature is null, so an unavailable
            // feature gives the grey look.
            if (pushNoticeOpen || personalFeature?.isStreamer != false || anchor == false) {//已关注
                followTextLayout?.background = context.resources.getDrawable(R.drawable.btn_ffc7c7c7_radius9)
                followText?.text = ResourceUtils.getString2(R.string.user_profile_data_following)
                // The white open-ring icon appears only for a non-streamer viewer following an
                // anchor with notifications on.
                if (personalFeature?.isStreamer != false || anchor == false) {
                    followText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                } else {
                    followText?.let {
                        val followedDrawable = context.resources.getDrawable(R.drawable.ic_follow_open_ring)
                        followedDrawable.setTint(Color.WHITE)
                        it.setCompoundDrawablesWithIntrinsicBounds(null, null, followedDrawable, null)
                    }
                }
            } else {
                followTextLayout?.background = context.resources.getDrawable(R.drawable.btn_f5f5f5_radius9)
                followText?.text = ""
                followText?.let {
                    val followingDrawable = context.resources.getDrawable(R.drawable.ic_follow_ring)
                    followingDrawable.setTint(Color.parseColor("#622DF7"))
                    val followedDrawable = context.resources.getDrawable(R.drawable.ic_follow_open_ring)
                    followedDrawable.setTint(Color.parseColor("#622DF7"))
                    it.setCompoundDrawablesWithIntrinsicBounds(followingDrawable, null, followedDrawable, null)
                }
            }
        }
    }

    fun getAlbumLayout(): FrameLayout? {
        return albumLayout
    }

    fun getFollowText(): TextView? {
        return followText
    }

    fun getFollowTextLayout(): FrameLayout? {
        return followTextLayout
    }

    fun getMessageTextLayout(): FrameLayout? {
        return messageTextLayout
    }

    fun getPostTextLayout(): FrameLayout? {
        return postTextLayout
    }

    fun getView(): View? {
        return view
    }

    /**
     * Returns without a request when no profile is set; success goes through onFollowStatusChanged
     * with the result's anchorId and relationShip, the same path as EventBus events.
     */
    fun requestFollowChange(follow: Boolean) {
        val anchorInfo = personalUserInfo ?: return

        if (follow) { //关注
            personalFeature?.followAnchor(anchorInfo.udbUserId, anchorInfo.roomId, 4, "personal", Consumer<FollowResult?> {
                if (it != null && it.isSuccess) {
                    onFollowStatusChanged(LivingFollowStatusEvent(it.anchorId, it.relationShip))
                    // Only a successful follow is reported here; unfollow is reported from the
                    // dialog before the result is known.
                    PersonalDataReport.reportPageUser("usr/click/porfile/follow", personalUserInfo?.udbUserId, UserMgr.getInstance().udbUserId)
                }
            })
        } else {
            personalFeature?.unFollowAnchor(anchorInfo.udbUserId, 4, "personal", Consumer<FollowResult?> {
                if (it != null && it.isSuccess) {
                    onFollowStatusChanged(LivingFollowStatusEvent(it.anchorId, it.relationShip))
                }
            })
        }
    }

    fun isFollow(): Boolean {
        return follow
    }

    /**
     * Events are only received while attached to a window.
     */
    override fun onAttachedToWindow() {
        EventBusManager.registerSafely(this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EventBusManager.unregisterSafely(this)
        // Disposing stops follow-stream updates; reattaching does not subscribe again, since that
        // happens only during construction.
        disposable?.dispose()
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowStatusChanged(followStatusEvent: LivingFollowStatusEvent?) {
        if (CommonViewUtil.isActivityInvalid(activityReference?.get()) || followStatusEvent == null) {
            return
        }
        if (personalUserInfo != null && followStatusEvent!!.anchorUid == personalUserInfo!!.udbUserId) {
            // statuses 1 and 2 mean the anchor is followed
            when (followStatusEvent!!.status) {
                1, 2 -> {
                    follow = true
                    refreshFollowButton()
                    // After a new follow, a non-streamer viewer has the activity sync push
                    // notification status again.
                    if (personalFeature?.isStreamer == false) {
                        activityReference?.get()?.syncPushStatus()
                    }
                }
                else -> {
                    follow = false
                    refreshFollowButton()
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotificationStatusChange(event: NotificationOpenStatusEvent?) {
        if (follow) {
            activityReference?.get()?.syncPushStatus()
        }
    }

    /**
     * A null argument keeps the current reference instead of clearing it.
     */
    fun setActivity(activity: PersonalActivity?) {
        activity?.let {
            this.activityReference = WeakReference(activity)
        }
    }

    /**
     * Replacing a layout does not move click listeners, which initViews attached only to the
     * inflated views; the same holds for the other layout setters.
     */
    fun setAlbumLayout(albumLayout: FrameLayout?) {
        this.albumLayout = albumLayout
    }

    fun setAnchor(anchor: Boolean) {
        this.anchor = anchor
    }

    /**
     * Overwrites follow and anchor, so earlier setFollow or setAnchor values are lost; a null
     * profile gives false for both.
     */
    fun setData(personalUserInfoData: PersonalUserInfoBean?) {
        this.personalUserInfo = personalUserInfoData
        this.follow = personalUserInfoData?.isFollow ?: false
        this.anchor = personalUserInfoData?.isAnchor == 1
        refreshLayoutVisibility()
        activityReference?.get()?.syncPushStatus()
    }

    /**
     * Does not redraw; the button changes at the next refreshFollowButton call.
     */
    fun setFollow(follow: Boolean) {
        this.follow = follow
    }

    fun setFollowText(followText: TextView?) {
        this.followText = followText
    }

    fun setFollowTextLayout(followTextLayout: FrameLayout?) {
        this.followTextLayout = followTextLayout
    }

    fun setMessageTextLayout(messageTextLayout: FrameLayout?) {
        this.messageTextLayout = messageTextLayout
    }

    fun setPostTextLayout(postTextLayout: FrameLayout?) {
        this.postTextLayout = postTextLayout
    }

    fun setPushNoticeOpen(pushNoticeOpen: Boolean) {
        this.pushNoticeOpen = pushNoticeOpen
    }

    fun setView(view: View?) {
        this.view = view
    }

    /**
     * Example: permission on but this streamer's notifications off gives pushNoticeOpen false, so
     * a followed anchor shows the two-ring look. The exposure report fires only for a non-streamer
     * viewer following an anchor.
     */
    fun updatePushNoticeState(permissionOpen: Boolean, curSteamerOpen: Boolean) {
        pushNoticeOpen = permissionOpen && curSteamerOpen
        refreshFollowButton()
        if (personalFeature?.isStreamer == false && follow && anchor) {
            PersonalDataReport.reportLiveNotifyShow(personalUserInfo?.udbUserId ?: 0, permissionOpen, curSteamerOpen)
        }
    }

    /**
     * runCatching drops any exception thrown while building or showing the dialog.
     */
    private fun showUnfollowDialog() {
        activityReference?.get()?.let { activity ->
            runCatching {
                if (CommonViewUtil.isActivityInvalid(activity)) {
                    return@runCatching
                }
                CommonTextDialog(activity)
                        .setPositiveText(ResourceUtils.getString2(R.string.never_mind))
                        .setNegativeText(ResourceUtils.getString2(R.string.unfollow))
                        .setMessage(ResourceUtils.getString2(R.string.unfollow_dialog))
                        .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                            // The positive button is the never-mind choice, so it only closes the
                            // dialog.
                            override fun onPositiveClick(dialog: BaseCommonDialog, v: View) {
                                dialog.dismiss()
                            }

                            override fun onNegativeClick(dialog: BaseCommonDialog, v: View) {
                                dialog.dismiss()
                                requestFollowChange(false)
                                PersonalDataReport.reportPageUser("usr/click/porfile/unfollow", personalUserInfo?.udbUserId, UserMgr.getInstance().udbUserId)
                            }
                        }).show()
            }
        }
    }

    /**
     * Owner view needs a logged-in user whose non-zero id equals the profile id; a missing profile
     * id falls back to 0, which can never match. Every owner-branch call logs a page show again.
     */
    private fun refreshLayoutVisibility() {
        if (UserMgr.getInstance().hasUserInfo() && personalUserInfo?.udbUserId
                        ?: 0 == UserMgr.getInstance().udbUserId && UserMgr.getInstance().udbUserId != 0L) { //自己隐藏关注，显示动态，相册
            this.albumLayout?.visibility = View.VISIBLE
            this.postTextLayout?.visibility = View.VISIBLE
            this.messageTextLayout?.visibility = View.GONE
            this.followTextLayout?.visibility = View.GONE
            PersonalDataReport.reportUserWithHashTag("sys/pageshow/post/personal_page", UserMgr.getInstance().udbUserId, UserMgr.getInstance().isAnchor, null, null)
        } else {
            this.albumLayout?.visibility = View.GONE
            this.postTextLayout?.visibility = View.GONE
            this.messageTextLayout?.visibility = View.VISIBLE
            this.followTextLayout?.visibility = View.VISIBLE
            refreshFollowButton()
        }
    }


}
