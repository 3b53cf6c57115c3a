/*
 * Dialog showing the state of one paid seat in the live room and the viewer's own spend. Seat
 * details come in two ways: through setSeatDetailInfo before the view is built, or through the
 * WishWealthSeatManager listener registered in onCreateView. The viewer's spend comes only through
 * that listener. Every update goes through updateSeatViews, which picks the vacant or occupied
 * layout and then fills in the viewer's own line. onDestroy removes the listener, and the
 * go-to-seat button hands off to the gift dialog through the message bus.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.live_view.wishactivity.wealthseat.WishWealthSeatManager
import com.dallevex.nimo.live_view.wishactivity.wealthseat.WishWealthSeatManager.OnWealthSeatEventListener
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.wealthseatservant.WealthSeatDetailInfo
import com.calnorel.wup.wealthseatservant.WealthUserInfo

class WealthSeatInfoFragment : BaseDialogFragment() {
    private lateinit var tvSeatUser: TextView
    private lateinit var tvSeatDiamondCount: TextView
    private lateinit var tvSeatNobodyTip: TextView
    private lateinit var tvSeatMeInfo: TextView
    private lateinit var ivAvatar: AvatarView
    private lateinit var tvGoSeatButton: TextView
    private lateinit var fltSeat: FrameLayout

    /**
     * Latest seat details. A null value, or any iState other than 1, makes updateSeatViews draw
     * nothing.
     */
    private var seatDetailInfo: WealthSeatDetailInfo? = null
    /**
     * The viewer's own spend record. While it is null, the viewer line shows "0".
     */
    private var userInfo: WealthUserInfo? = null
    /**
     * Kept so that onDestroy can unregister the same instance from WishWealthSeatManager.
     */
    private var eventListener: OnWealthSeatEventListener? = null

    /**
     * Rebuilds all seat views from the two cached fields. It touches lateinit views, so it must
     * only run after onCreateView has bound them.
     */
    private fun updateSeatViews() {
        // A null seatDetailInfo also returns here, because null != 1.
        if (seatDetailInfo?.iState != 1) return

        if (seatDetailInfo?.vWealthUserList.isNullOrEmpty()) {
            //空位
            tvSeatUser.visibility = View.GONE
            tvSeatDiamondCount.visibility = View.GONE
            tvSeatNobodyTip.visibility = View.VISIBLE
            ivAvatar.visibility = View.GONE
            fltSeat.background = resources.getDrawable(R.drawable.bg_wealth_seat_nobody)

            val str = resources.getString(R.string.live_vipseat_rules_3)
            // Spend threshold shown in the vacancy tip. It falls back to 0 when any link in the
            // settings chain is null.
            val number = seatDetailInfo?.tSettingInfo?.tConditionInfo?.lPayNum ?: 0L
            val format = str + ":" + " " + number
            // The span starts at the space after the colon. For a 5-character label the text is
            // label + ": N", the ':' sits at index 5, and pos 6 colours the space and the number.
            val pos = str.length + 1
            val ss = SpannableString(format)
            ss.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF622DF7")),
                    pos, format.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvSeatNobodyTip.text = ss
        }
        else {
            //占位
            tvSeatUser.visibility = View.VISIBLE
            tvSeatDiamondCount.visibility = View.VISIBLE
            tvSeatNobodyTip.visibility = View.GONE
            ivAvatar.visibility = View.VISIBLE
            fltSeat.background = resources.getDrawable(R.drawable.bg_wealth_seat_cur)
            // Only the first entry is shown. The list is known to be non-empty here, so index 0
            // exists.
            val user = seatDetailInfo!!.vWealthUserList[0]
            tvSeatUser.text = user.sNick
            val payCount = user.tPayInfo?.lPayNum ?: 0L
            tvSeatDiamondCount.text = NumberConvertUtil.convert5K7M13B(payCount)
            ivAvatar.setAvatar(user.sAvatarUrl)

            // When the seat holder is the logged-in user, the line gets a fixed message and the
            // method returns, skipping the spend line below.
            if (user.lUid == UserMgr.getInstance().udbUserId) {
                tvSeatMeInfo.text = resources.getString(R.string.live_vipseat_gotvipseat)
                return
            }
        }

        // Reached for a vacant seat, or when someone other than the viewer holds it.
        val str = resources.getString(R.string.live_vipseat_dimonds)
        // Uses the same label, colon, space layout as the vacancy tip, so the span again starts at
        // the space.
        val msg = if (userInfo != null) NumberConvertUtil.convert5K7M13B(userInfo!!.tPayInfo?.lPayNum ?: 0L) else "0"
        val format = str + ":" + " " + msg
        val pos = str.length + 1
        val ss = SpannableString(format)
        ss.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF4DC4FF")),
                pos, format.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvSeatMeInfo.text = ss
    }

    /**
     * Only stores the value. onCreateView draws it if this was called before the view was built;
     * otherwise it shows on the next updateSeatViews call.
     */
    fun setSeatDetailInfo(seatDetailInfo: WealthSeatDetailInfo?) {
        this.seatDetailInfo = seatDetailInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.LandInputDialog)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Builds its own inflater from the context and inflates with no parent, so the passed
        // inflater and container are not used.
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.fragment_wealth_seat, null, false)
        CommonUtil.applyLayoutDirection(view, true)

        tvSeatUser = view.findViewById(R.id.tvSeatUser)
        tvSeatDiamondCount = view.findViewById(R.id.tvSeatDiamondCount)
        tvSeatNobodyTip = view.findViewById(R.id.tvSeatNobodyTip)
        tvSeatMeInfo = view.findViewById(R.id.tvSeatMeInfo)
        ivAvatar = view.findViewById(R.id.ivAvatar)
        tvGoSeatButton = view.findViewById(R.id.tvGoSeatButton)
        fltSeat = view.findViewById(R.id.fltSeat)

        val owner = this
        // Posts 0 to the "open_gift_dialog" bus channel, closes this dialog, then records the
        // click.
        tvGoSeatButton.setOnClickListener {
            NiMoMessageBus.getInstance().getObservable("open_gift_dialog").value =
                    0
            dismissAllowingStateLoss()
            DataTrackerManager.getInstance().track("usr/click/gotoseat/liveroom", null)
        }

        view.findViewById<View>(R.id.tvClose).setOnClickListener { dismissAllowingStateLoss() }

        // Both callbacks store the new value and redraw. Because updateSeatViews returns early
        // unless iState is 1, a userInfo update alone draws nothing until valid seat details
        // exist.
        eventListener = object: OnWealthSeatEventListener {
            override fun onUserUpdated(tUserInfo: WealthUserInfo?) {
                owner.userInfo = tUserInfo
                updateSeatViews()
            }

            override fun onDetailUpdated(tDetailInfo: WealthSeatDetailInfo?) {
                setSeatDetailInfo(tDetailInfo)
                updateSeatViews()
            }
        }

        // Registered before fetchDetailInfo, so updates the manager sends to its listeners after
        // the request reach this dialog.
        WishWealthSeatManager.addListener(eventListener!!)

        // Draws at once from details passed in before showing, without waiting for the fetch.
        if (seatDetailInfo != null){
            updateSeatViews()
        }

        WishWealthSeatManager.fetchDetailInfo()

        return view
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removes the listener added in onCreateView, so the manager stops calling into this
        // dialog once it is destroyed.
        eventListener?.apply {
            WishWealthSeatManager.removeListener(this)
        }
    }

    companion object {
        private val tag = "WealthSeatInfoFragment"

        @JvmStatic
        fun newInstance(): WealthSeatInfoFragment {
            return WealthSeatInfoFragment()
        }

        /**
         * Returns the fixed class name held in tag.
         */
        fun getTag(): String
        {
            return tag
        }
    }
}
