/*
 * Shows a centered prompt inviting a viewer to follow the streamer (action 1) or to send one of up
 * to two gifts (action 2). What it shows depends on the SendPatNotify given to setData. setData
 * must run before the view is created, because onViewCreated reads that data once through
 * updateView; without it the dialog shows the bare layout and records no show event. Button taps
 * require login, forward choices to IOnClickListener and record tracking events. An event-bus
 * event with code 1 replays the action button once a user is logged in, so the action can finish
 * after a login started here.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager

import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.setWindowAttributesWithAnim
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.libpayment.balance.BalanceManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.sendpat.SendPatGiftInfo
import com.calnorel.wup.sendpat.SendPatNotify

import huya.com.image.manager.ImageLoadManager

import java.util.HashMap

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

public class SendPatDialogFragment public constructor() : BaseDialogFragment() {
    private var rootView: View? = null
    private var udbUserId: Long = 0
    private var streamerUdbUserId: Long = 0
    private var layoutRoot: ConstraintLayout? = null

    private var closeContainer: ViewGroup? = null
    private var subHeadingText: TextView? = null
    private var iconView: ImageView? = null
    private var actionButton: TextView? = null

    private var firstGiftContainer: ViewGroup? = null
    private var secondGiftContainer: ViewGroup? = null

    private var notifyData: SendPatNotify? = null
    private var selectedGift: SendPatGiftInfo? = null

    /**
     * Set to true when the action button sends a gift or follows; the close handler reads it to
     * decide whether to report the selection.
     */
    private var hasSent = false

    private var clickListener: IOnClickListener? = null
    /**
     * Passed through unchanged to onGiftSent.
     */
    private var isFollowNow: Boolean = false


    /**
     * Returns true when user info exists. Otherwise it opens login, tagged as a send or follow
     * source, and returns false so the caller stops; the event handler later retries the click.
     */
    private fun checkLogin(isGift: Boolean): Boolean {
        if (UserMgr.getInstance().hasUserInfo()) {
            return true
        }
        val bundle = Bundle().apply { putString("from", if (isGift) "liveroom_pat_send" else "liveroom_pat_follow") }
        LoginUtil.openLoginFromContext(context, bundle)
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutRoot = findChildView(R.id.layout_root) as ConstraintLayout

        closeContainer = findChildView(R.id.layout_close) as ViewGroup
        subHeadingText = findChildView(R.id.sub_heading) as TextView
        iconView = findChildView(R.id.img_icon) as ImageView

        firstGiftContainer = findChildView(R.id.layout_gift_first) as ViewGroup
        secondGiftContainer = findChildView(R.id.layout_gift_second) as ViewGroup
        actionButton = findChildView(R.id.btn_action) as TextView

        // Back press closes the dialog, but touches outside it do not.
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(false)
        }

        // Listeners are bound before updateView because updateView may dismiss right away when
        // action 2 has an empty gift list.
        bindClickListeners()
        updateView()
    }

    private fun bindClickListeners() {
        // The selection is reported unless a send was already tried and the selected gift costs
        // more than the balance. For example, a 100-diamond gift with a 50 balance and hasSent
        // true skips the report. If reading the balance throws, isGiftTime stays false and the
        // report is sent. With no selected gift the id reported is 0.
        closeContainer?.setOnClickListener {
            var isGiftTime = false
            try {
                val gift = selectedGift
                if (gift != null) {
                    isGiftTime = gift.iCostDiamond > BalanceManager.getInstance().diamond
                }
            } catch (err: Throwable) {
            }

            if (isGiftTime && hasSent) {
            } else {
                clickListener?.onGiftSelected(LivingRoomManager.getInstance().currentRoomId, selectedGift?.iGiftID ?: 0)
            }

            val dataTrackerParams = HashMap<String, String>().apply {
                put("udbid", LivingRoomManager.getInstance().currentAnchorId.toString())
                put("room_id", LivingRoomManager.getInstance().currentRoomId.toString())
            }
            DataTrackerManager.getInstance().track("click/respond_anchor_guide_close", dataTrackerParams)

            dismissAllowingStateLoss()

        }

        actionButton?.setOnClickListener {
            // Any action other than 1 or 2 makes this button do nothing.
            when (val action = notifyData?.iPatAction) {
                2 -> {
                    if (!checkLogin(true)) return@setOnClickListener
                    val gift = selectedGift ?: return@setOnClickListener
                    try {
                        // hasSent is set before the callback. After it, if the cost still exceeds
                        // the balance (say 100 against 50), the dialog stays open and only logs;
                        // otherwise it closes.
                        hasSent = true
                        clickListener?.onGiftSent(gift, isFollowNow)
                        if (gift.iCostDiamond > BalanceManager.getInstance().diamond) {
                            LogUtil.info("ShowKissGiftDialogFragment", "ShowKissGiftDialogFragment : sendText giftid: ${gift.iGiftID}, iCostDiamond: ${gift.iCostDiamond}, now diamond: ${BalanceManager.getInstance().diamond}")
                        } else {
                            //dissmiss
                            dismissAllowingStateLoss()
                        }
                    } catch (err: Throwable) {
                        err.printStackTrace()
                    }

                }
                // Follow closes the dialog right after the callback, whatever its outcome.
                1 -> {
                    if (!checkLogin(false)) return@setOnClickListener
                    hasSent = true
                    clickListener?.onFollowClicked()
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun updateView() {
        // Without data nothing is shown and no show event is recorded.
        val data = notifyData ?: return
        val action = data.iPatAction
        LogUtil.info("SendPatDialogFragment", "SendPatDialogFragment : updateView action: $action")
        when (action) {
            1 -> {
                firstGiftContainer?.visibility = View.GONE
                secondGiftContainer?.visibility = View.GONE
                iconView?.visibility = View.VISIBLE
                subHeadingText?.text = context?.resources?.getString(R.string.liveshow_follow_guide4)
                // The current constraints are cloned, and the button is reattached below the icon
                // and centered between the parent's edges. The 28dp top margin is then written to
                // its layout params.
                val set = ConstraintSet()
                set.clone(layoutRoot)
                actionButton?.text = ResourceUtils.getString2(R.string.liveshow_follow_guide10)
                actionButton?.let {
                    set.connect(it.id, ConstraintSet.TOP, iconView?.id ?: 0, ConstraintSet.BOTTOM)
                    set.connect(it.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(it.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    set.applyTo(layoutRoot)
                }
                actionButton?.layoutParams?.apply {
                    if (this != null && this is ConstraintLayout.LayoutParams) {
                        topMargin = DensityUtil.dip2px(context, 28f)
                    }
                }
            }
            2 -> {
                // An empty gift list closes the dialog and returns before the show event is
                // recorded. A null list takes neither branch: the second card is hidden, nothing
                // is preselected, and bindGiftItem returns without filling the first card.
                if (data.vGifts?.isEmpty() == true) {
                    dismissAllowingStateLoss()
                    return
                }
                if ((data.vGifts?.size ?: 0) <= 1) {
                    secondGiftContainer?.visibility = View.GONE
                }
                data.vGifts?.let {
                    if (it.isNotEmpty()) {
                        // The first gift is preselected, so the action button can send without a
                        // tap on a card.
                        selectedGift = it[0]
                    }
                }
                firstGiftContainer?.visibility = View.VISIBLE
                iconView?.visibility = View.GONE
                try {
                    // The subheading is looked up by the app's language id; a failed lookup leaves
                    // the existing text.
                    subHeadingText?.text = data.mSubHeading.get(AppProvider.getAppInfo().getLanguageId())
                } catch (err: Exception) {
                    err.printStackTrace()
                }
                bindGiftItem(this, data, firstGiftContainer!!, 0)
                if ((data.vGifts?.size ?: 0) > 1) {
                    secondGiftContainer?.visibility = View.VISIBLE
                    bindGiftItem(this, data, secondGiftContainer!!, 1)
                }
            }
        }

        val dataTrackerParams = HashMap<String, String>().apply {
            put("udbid", data.lAnchorUID.toString())
            put("is_auto", data.iAuto.toString())
        }
        // Action 2 records the send popup; every other action, including values other than 1,
        // records the follow popup.
        if (action == 2) {
            DataTrackerManager.getInstance().track("show/liveroom_patsend_popup", dataTrackerParams)
        } else {
            DataTrackerManager.getInstance().track("show/liveroom_patfollow_popup", dataTrackerParams)
        }
    }

    /**
     * Fills one gift card whose children must be, in order, an icon, a name and a price. Both
     * cards' click listeners are set on every call; each tap highlights its own card, dims the
     * other and makes that card's gift the selection.
     */
    private fun bindGiftItem(thiz: SendPatDialogFragment, data: SendPatNotify, view: ViewGroup, i: Int) {
        val giftIconView = view.getChildAt(0) as ImageView
        val giftNameView = view.getChildAt(1) as TextView
        val giftPriceView = view.getChildAt(2) as TextView


        thiz.firstGiftContainer?.setOnClickListener {

            thiz.firstGiftContainer?.background = thiz.context?.resources?.getDrawable(R.drawable.bg_f8f3ff_corner_8_bg)
            thiz.secondGiftContainer?.background = thiz.context?.resources?.getDrawable(R.drawable.bg_fffefe_corner_8_bg)

            data.vGifts?.let {
                if (it.isNotEmpty()) {
                    selectedGift = it[0]
                }
            }
        }

        thiz.secondGiftContainer?.setOnClickListener {

            thiz.secondGiftContainer?.background = thiz.context?.resources?.getDrawable(R.drawable.bg_f8f3ff_corner_8_bg)
            thiz.firstGiftContainer?.background = thiz.context?.resources?.getDrawable(R.drawable.bg_fffefe_corner_8_bg)

            data.vGifts?.let {
                if (it.size > 1) {
                    selectedGift = it[1]
                }
            }
        }

        // Picks the gift at index i. If that index is missing, the click listeners are set but the
        // card's views are left unfilled.
        val firstGift = when (i) {
            0 -> {
                data.vGifts?.let {
                    if (it.isNotEmpty()) {
                        it[0]
                    } else null
                }
            }
            1 -> {
                data.vGifts?.let {
                    if (it.size > 1) {
                        it[1]
                    } else null
                }
            }
            else -> null
        } ?: return

        ImageLoadManager.getInstance().with(thiz.context).url(firstGift.sGiftIcon ?: "").into(giftIconView)
        firstGift.mNameLang?.let {
            // The name falls back to the "1033" entry when the language id has no entry; if both
            // are missing the text becomes null. A null name map leaves the name view untouched.
            giftNameView.text = it[AppProvider.getAppInfo().getLanguageId()] ?: it["1033"]
        }
        giftPriceView.text = firstGift.iCostDiamond.toString()
    }

    /**
     * Only stores the values and does not refresh the view, so it has effect only before
     * onViewCreated.
     */
    public fun setData(isFollowNow: Boolean, data: SendPatNotify, iOnClickListener: IOnClickListener?) {
        this.isFollowNow = isFollowNow
        clickListener = iOnClickListener
        notifyData = data
    }

    override fun onConfigureWindow(window: Window?) {
        try {
            // Any failure while setting the window attributes is swallowed, leaving the window as
            // the style sets it up.
            window?.setWindowAttributesWithAnim(0.3f, Gravity.CENTER, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, null)
        } catch (err: Throwable) {
        }
    }

    override fun dismiss() {
        try {
            // Routing through dismissAllowingStateLoss lets the dialog close even after the host's
            // state has been saved.
            dismissAllowingStateLoss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun shouldRegisterEventBus(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        try {
            arguments?.let {
                // Missing keys read as 0.
                udbUserId = it.getLong("udbUserId")
                streamerUdbUserId = it.getLong("streamer_udbUserId")
            }
        } catch (err: Throwable) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the root's layout params are not built against the
        // container; the window size comes from onConfigureWindow.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_send_pat_dialog, null, false)
        return rootView
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventMainThread(eventCenter: EventCenter<*>?) {
        try {
            if (eventCenter != null && isAdded() && !CommonViewUtil.isActivityInvalid(getActivity())) {
                // Code 1 with a logged-in user replays the action button, so checkLogin now passes
                // and the pending send or follow runs. Events are ignored when the fragment is
                // detached or the activity is invalid.
                if (eventCenter.code == 1 && UserMgr.getInstance().hasUserInfo()) {
                    actionButton?.performClick()
                }
            }
        } catch (throwable: Throwable) {
        }
    }


    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            if (ft != null) {
                // Committing with state loss allowed lets the dialog be shown after state is
                // saved; any failure is silently dropped and nothing is shown.
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
            }
        } catch (throwable: Throwable) {
        }
    }

    public interface IOnClickListener {
        public fun onGiftSent(data: SendPatGiftInfo, isFollow: Boolean)
        public fun onGiftSelected(roomId: Long, giftId: Int)
        public fun onFollowClicked()
    }

    public companion object {
        public fun newInstance(udbUserId: Long?, streamerUdbUserId: Long?): SendPatDialogFragment {
            val instance = SendPatDialogFragment()
            val fragmentBundle = Bundle()
            // Null ids are stored as 0.
            fragmentBundle.putLong("udbUserId", udbUserId ?: 0)
            fragmentBundle.putLong("streamer_udbUserId", streamerUdbUserId ?: 0)
            instance.arguments = fragmentBundle
            return instance
        }
    }
}
