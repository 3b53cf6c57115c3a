/*
 * Drives the floating heart button: it shows the user's heart count and a countdown progress ring,
 * and handles the click that either sends a heart or opens the gift panel. Attaching to a window
 * registers this view on the event bus and adds a fresh WishHeartManager listener; detaching
 * removes both, so callbacks arrive only while the view is attached. The listener updates
 * heartCount and progressRunning. updateHeartCount, trackHeartClick and onHeartButtonClick then
 * read those fields to pick the icon, the tracked status and the outcome of a click.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.AutoSendHeartEvent
import com.dallevex.nimo.live_view.wishactivity.heart.WishHeartManager
import com.dallevex.nimo.live_view.wishactivity.heart.WishHeartManager.OnUserHeartEventListener
import huya.com.libcommon.R
import com.dallevex.nimo.living_room.ui.viewmodel.BarrageViewModel
import com.dallevex.nimo.living_room.ui.widget.giftdialog.HeartGiftPopupWindow
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.sendheartbase.ClaimSendHeartRsp
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HeartGiftLayout @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private lateinit var mProgressBar: HeartGiftProgressView
    private lateinit var mHeartCountTv: TextView
    private lateinit var mHeartCountBgIv: ImageButton
    /**
     * Latest count from onUserHeartCount. At zero, a click opens the gift panel instead of sending
     * a heart.
     */
    private var heartCount = 0
    /**
     * True from the first countdown progress tick until onCountdownFinish. While true, the icon
     * stays pressed whatever the count.
     */
    private var progressRunning = false
    private var heartEventListener: OnUserHeartEventListener? = null
    val TAG = HeartGiftLayout::class.simpleName
    private val disposables = CompositeDisposable()
    /**
     * Set only when the context is an AppCompatActivity. When null, a click with hearts falls
     * through to opening the gift panel, and auto-send does nothing.
     */
    private var barrageViewModel: BarrageViewModel? = null

    init{
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.living_float_activity_heart_gift, this)
        mProgressBar = findViewById(R.id.iv_progress)
        mHeartCountTv = findViewById(R.id.tv_count)
        mHeartCountBgIv = findViewById(R.id.iv_heart_gift)
        mHeartCountBgIv.setOnClickListener { onHeartButtonClick() }

        val context = context
        if (context is AppCompatActivity) {
            // ViewModelProviders.of(activity) returns the activity-scoped instance, so this is the
            // same BarrageViewModel the activity holds.
            barrageViewModel = ViewModelProviders.of(context).get(BarrageViewModel::class.java)
        }
    }

    private fun registerHeartEventListener() {
        // A new listener object is created on every attach and kept in heartEventListener so the
        // same instance can be removed on detach.
        val listener = object : OnUserHeartEventListener {
            override fun onUserHeartCount(heartCount: Int) {
                updateHeartCount(heartCount)
            }

            override fun onUserClaimed(userHeartSendWrapper: ClaimSendHeartRsp) {
                updateHeartProgress(userHeartSendWrapper.iNowHeartCount, false)
                showHeartPopup(userHeartSendWrapper.iShowMessageBubble > 0)
                // After a claim, a missing countdown status or a non-positive status id resets the
                // ring to empty.
                if (userHeartSendWrapper.tNowCountdownStatus == null
                        || userHeartSendWrapper.tNowCountdownStatus.iID <= 0) {
                    mProgressBar.setProgress(0.0f)
                }
            }

            override fun onCountdownStart() {
                mProgressBar.setProgress(0.0f)
                mHeartCountBgIv.setImageResource(R.drawable.ic_heart_gift_pressed)
            }

            override fun onCountdownProgress(progress: Int) {
                progressRunning = true
                // Progress arrives as 0..100 and the ring takes a fraction, so 40 becomes 0.4.
                mProgressBar.setProgress(progress / 100.0f)
            }

            override fun onCountdownFinish() {
                progressRunning = false
            }
        }
        heartEventListener = listener
        WishHeartManager.addUserHeartEventListener(listener)
    }

    private fun trackHeartClick() {
        val params: HashMap<String, String?> = HashMap()
        params["udbid_"] = "" + LivingRoomManager.getInstance().getCurrentAnchorId()
        params["category_id_"] = "" + (LivingRoomManager.getInstance().getHostRoomProperty().value as RoomBean).roomType
        // The order of checks matters: a running countdown reports 1 even when hearts are
        // available. Otherwise the status is 3 for no hearts and 2 for some.
        if (progressRunning) {
            params["status_"] = "1"
        } else if (heartCount == 0) {
            params["status_"] = "3"
        } else {
            params["status_"] = "2"
        }
        DataTrackerManager.getInstance().track("click/liveroom_love_heart", params)
    }

    private fun onHeartButtonClick() {
        // Tracking happens before the login check, so clicks from logged-out users are still
        // recorded.
        trackHeartClick()
        if (!UserMgr.getInstance().hasUserInfo()) {
            openLogin()
            return
        }
        // With hearts and a ViewModel, a pat message is sent to the current room. Otherwise the
        // gift dialog is opened through the message bus with the heart gift count, and
        // key_heart_gift_open_gift_panel is set to true.
        if (heartCount > 0 && barrageViewModel != null){
            barrageViewModel?.sendPatMessage(context, LivingRoomManager.getInstance().getCurrentRoomId())
        } else {
            NiMoMessageBus.getInstance().getObservable("open_gift_dialog").setValue(GiftDataListManager.getInstance().getHeartGiftCount())
            SharedPreferenceManager.putBoolean("heart_preference", "key_heart_gift_open_gift_panel", true)
        }
    }

    private fun showHeartPopup(needShow: Boolean) {
        if (needShow) {
            // The popup is anchored to this view and given 7000 ms. A new window is created for
            // each claim that asks for one.
            HeartGiftPopupWindow(context).showWithDuration(this, false, 7000L)
        }
    }

    private fun openLogin() {
        val loginBundle = Bundle()
        loginBundle.putString("from", "liveroom_loveheart")
        // Login is started from the application's current activity, not from this view's context.
        LoginUtil.openLoginFromContext(NiMoApplication.getInstance().getCurrentActivity(), loginBundle)
        DataTrackerManager.getInstance().track("live_heart_click", null)
    }

    private fun unregisterHeartListener() {
        WishHeartManager.removeUserHeartEventListener(heartEventListener)
    }

    private fun updateHeartCount(heartCount: Int) {
        LogUtil.debugWithTag(TAG, "更新当前获得的心数:" + heartCount)
        this.heartCount = heartCount
        mHeartCountTv.visibility = if (this.heartCount > 0) View.VISIBLE else View.GONE
        mHeartCountTv.setText(this.heartCount.toString())
        if (progressRunning) {
            mHeartCountBgIv.setImageResource(R.drawable.ic_heart_gift_pressed)
        } else {
            // The pressed image means either a countdown is running or hearts are available. The
            // plain floating icon is shown only when neither holds.
            mHeartCountBgIv.setImageResource(if (heartCount > 0) R.drawable.ic_heart_gift_pressed else R.drawable.icon_floatingheartcount)
        }
    }

    private fun updateHeartProgress(heartCount: Int, justRefresh: Boolean) {
        // Refresh-only calls change nothing. Otherwise the ring is cleared only when no countdown
        // is running and no hearts remain.
        if (justRefresh) {
            return
        }
        if (!progressRunning && heartCount <= 0) {
            mProgressBar.setProgress(0.0f)
        }
    }

    public fun performHeartClick() {
        // Goes through the click listener, so a programmatic click gets the same tracking and
        // login check as a tap.
        mHeartCountBgIv.performClick()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // These registrations are paired with the unregister calls in onDetachedFromWindow.
        EventBusManager.registerSafely(this)
        registerHeartEventListener()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoSendHeart(event: AutoSendHeartEvent) {
        LogUtil.debugWithTag(TAG, "未登录点击送心登录后自动送一个心: event=" + event)
        barrageViewModel?.sendPatMessage(context, LivingRoomManager.getInstance().getCurrentRoomId())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusManager.unregisterSafely(this)
        unregisterHeartListener()
    }
}
