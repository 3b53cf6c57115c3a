/*
 * Hosts a live-room notice list and a VIP notice area, and shows a one-time subscribe guide over
 * that area. After inflation, the first child is taken as the RecyclerView. A vertical
 * LinearLayout is appended and handed to VipHelper, which receives each notice from
 * onNoticeReceived. VipHelper's dismiss callbacks set isRemoving and hide the guide. EventBus
 * events from elsewhere in the room either show the guide (SubscribeTipClickEvent) or dismiss it
 * (HideSubcribeTipEvent), and track page views and clicks on the way. Registration happens at
 * construction and on attach and is undone on detach.
 */
package com.dallevex.nimo.living_room.ui.widget.chatVip

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.R
import com.dallevex.nimo.common.subscribe.event.HideSubcribeTipEvent
import com.dallevex.nimo.common.subscribe.event.SubscribeTipClickEvent
import com.dallevex.nimo.commons.views.widget.guideView.GuideBuilder
import com.dallevex.nimo.commons.views.widget.guideView.GuideManager
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.ShowSubscribeEvent
import com.dallevex.nimo.impl.chatVip.StickyNoticeListener
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

/**
 * 悬浮布局
 *
 */
class StickyFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), StickyNoticeListener {

    /**
     * Null until onFinishInflate, so notices received earlier are ignored.
     */
    private var vipHelper: VipHelper? = null
    private var recyclerView: RecyclerView? = null
    private var contentLayout: LinearLayout? = null
    private var guideManager: GuideManager? = null
    /**
     * True while VipHelper is removing a notice, between its onStart and onFinish callbacks;
     * showSubscribeTip(true) does nothing but dismiss during that time.
     */
    var isRemoving = false
    /**
     * Set through onVisibilityChanged; when false, showTip ignores clicks.
     */
    private var tipEnabled = true


    /**
     * Forwarded to VipHelper now if it exists, and again in onFinishInflate, so the listener may
     * be set before or after inflation.
     */
    var vipRunningListener: VipHelper.VipRunningListener? = null
        set(value) {
            field = value
            vipHelper?.setVipRunningListener(value)
        }

    private var backgroundColor = Color.parseColor("#00000000")

    /**
     * The container is added last, so it draws above the RecyclerView, and it is the view the
     * guide highlights.
     */
    private fun addContentLayout() {
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val linearLayout = LinearLayout(context)
        linearLayout.id = View.generateViewId()
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.setBackgroundColor(backgroundColor)
        linearLayout.layoutParams = layoutParams
        contentLayout = linearLayout
        super.addView(linearLayout, layoutParams)
        vipHelper?.container = linearLayout
    }


    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        EventBusManager.registerSafely(this)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.sticky_view)
        // Reads the first sticky_view attribute as the container background, transparent by
        // default; it must run before onFinishInflate builds the container.
        backgroundColor = ta.getColor(0, 0)
        ta.recycle()
    }

    init {
        initAttributes(context, attrs)
        initAttributes(context, attrs)
    }

    /**
     * Queues the notice in VipHelper, then lets it prepare the animation only when the first child
     * is a RecyclerView with an adapter.
     */
    override fun onNoticeReceived(messageEvent: LivingRoomMessageEvent<*>?) {
        vipHelper?.enqueue(messageEvent)
        recyclerView?.adapter?.let {
            vipHelper?.prepareAnimation(it, messageEvent)
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        tipEnabled = visible
    }

    fun dismissVipHelper() {
        vipHelper?.reset()
    }

    fun setContentVisibility(visibility: Int) {
        contentLayout?.visibility = visibility
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusManager.registerSafely(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismissVipHelper()
        EventBusManager.unregisterSafely(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The helper is created here because child views exist only after inflation.
        vipHelper = VipHelper().apply {
            setVipRunningListener(vipRunningListener)
            setDismissListener(object : VipHelper.DismissListener {
                override fun onFinish() {
                    isRemoving = false
                }

                override fun onDismiss() {
                    showSubscribeTip(false)
                }

                override fun onStart() {
                    isRemoving = true
                }
            })
        }
        // Expects the inflated first child to be a RecyclerView; otherwise recyclerView stays
        // null.
        recyclerView = (getChildAt(0) as? RecyclerView)
        addContentLayout()
    }

    /**
     * Type 0 only closes the guide. Any other type also posts ShowSubscribeEvent with a selected
     * count of 5, but only if something subscribes.
     */
    private fun onGuideDismiss(type: Int) {
        if (type == 0) {
            guideManager?.dismiss()
        } else {
            guideManager?.dismiss()
            val selectedCount = 5
            EventBusManager.postIfHasSubscriber(ShowSubscribeEvent(true).apply {
                setSelectedCount(selectedCount)

            })
        }
    }

    /**
     * With true, the guide is shown at most once per install, for a user with user info, gated by
     * a shared-preference flag set right after showing. With false, or while a notice is being
     * removed, any open guide is dismissed.
     */
    fun showSubscribeTip(isShouldShowSubscribe: Boolean) {
        LogUtil.debugWithTag("StickyFrameLayout", "showTopViewFollowGuide==>call")
        if (isShouldShowSubscribe && !isRemoving) {
            val isShow: Boolean = SharedPreferenceManager.getBoolean("user_show_subscribe_tip", "user_show_subscribe_tip", false)
            if (UserMgr.getInstance().hasUserInfo() && !isShow) {
                val newFanGradeLevel = LivingRoomManager.getInstance().levelProperty.propertiesValue
                val subscriberCount = LivingRoomManager.getInstance().onlineCountProperty.propertiesValue
                // Tracking maps the fan level to a type: 3 is "vip", and 2 is "novip" below 8
                // online and "fans" otherwise. Example: level 2 with 5 online logs "novip". Other
                // positive levels log with an empty map.
                if (newFanGradeLevel > 0 && subscriberCount >= 0) {
                    //track
                    var properties = HashMap<String, String>()
                    when (newFanGradeLevel) {
                        3 -> { //vip
                            properties["type"] = "vip"
                        }
                        2 -> { //fans
                            if (subscriberCount < 8) {
                                properties["type"] = "novip"
                            } else {
                                properties["type"] = "fans"
                            }
                        }
                        else -> {
                        }
                    }
                    DataTrackerManager.getInstance().onEvent("sys/pageshow/comment-guide/liveroom", properties)
                }

                contentLayout?.let { view ->
                    val builder = GuideBuilder()
                            .setTargetView(view).setAlpha(128)
                            .setTargetViewId(view.id)
                            .setOverlayTarget(false)
                            .setDismissOnOutsideTouch(true)
                            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                                override fun onShown() {

                                }

                                override fun onDismiss(dismissType: Int) {
                                    LivingRoomManager.getInstance().setDragging(false)
                                }
                            })
                    val component = SubscribeTipComponent().apply {
                        setListener { type -> onGuideDismiss(type) }
                    }
                    builder.addComponent(component)
                    guideManager = builder.createGuide()
                    guideManager?.setCheckLocation(true)
                    // Requires the view's context to be an Activity; any other context throws
                    // here.
                    guideManager?.show((context as Activity))
                    // Dragging is turned on while the guide shows and back off in onDismiss above.
                    LivingRoomManager.getInstance().setDragging(true)
                    SharedPreferenceManager.putBoolean("user_show_subscribe_tip", "user_show_subscribe_tip", true)
                }
            }
        } else {
            guideManager?.dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setFullScreen(fullScreen: HideSubcribeTipEvent?) {
        // Closes the guide only when it is actually showing.
        if (guideManager != null && guideManager?.isShowing == true) {
            guideManager?.dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showTip(subscribeTipClickEvent: SubscribeTipClickEvent) {
        // Ignored while hidden, so no click is tracked and no guide appears.
        if (!tipEnabled) {
            return
        }
        val newFanGradeLevel = LivingRoomManager.getInstance().levelProperty.propertiesValue
        val subscriberCount = LivingRoomManager.getInstance().onlineCountProperty.propertiesValue
        if (newFanGradeLevel > 0 && subscriberCount >= 0) {
            //track
            var properties = HashMap<String, String>()
            when (newFanGradeLevel) {

                3 -> { //vip
                    properties["type"] = "vip"
                }
                2 -> { //fans
                    if (subscriberCount < 8) {
                        properties["type"] = "novip"
                    } else {
                        properties["type"] = "fans"
                    }
                }
                else -> {

                }

            }
            // Uses the same level-to-type mapping as showSubscribeTip, but logs a click event
            // before trying to show the guide.
            DataTrackerManager.getInstance().onEvent("usr/click/topcomment/liveroom", properties)
        }

        showSubscribeTip(true)
    }
}
