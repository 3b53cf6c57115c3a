/*
 * Shows a centered dialog that offers up to two gifts from a SendKissNotice, so the viewer can
 * answer with one of them and can also choose to follow. The host builds it with newInstance,
 * passes the notice and listener through setData, then calls show. onActivityCreated finds the
 * views, wires the three click handlers and runs bindGifts, which fills both gift cards and
 * preselects the first gift. selectedGift, isFollow and hasResponded are shared state: the respond
 * handler sets hasResponded, and the close handler reads it with the balance to decide whether to
 * report onClose. Opening, responding and closing each send a tracking event with the current
 * anchor id.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.setWindowAttributesWithAnim
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.libpayment.balance.BalanceManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.sendkiss.KissGiftInfo
import com.calnorel.wup.sendkiss.SendKissNotice
import huya.com.image.manager.ImageLoadManager

class ShowKissGiftDialogFragment : BaseDialogFragment() {

    private var rootView: View? = null

    private var firstGiftContainer: FrameLayout? = null

    private var secondGiftContainer: FrameLayout? = null

    private var respondButton: TextView? = null

    private var followIcon: ImageView? = null

    private var closeButton: ImageView? = null

    private var guideContainer: ViewGroup? = null

    /**
     * Both ids are read from arguments in onCreate and are 0 when newInstance got null; nothing
     * else in this class reads them.
     */
    private var udbUserId: Long = 0
    private var streamerUdbUserId: Long = 0
    /**
     * Set only by setData; if that has not run before onActivityCreated, bindGifts fills no cards
     * and no gift is selected.
     */
    private var notice: SendKissNotice? = null
    /**
     * The gift the respond button sends; bindGifts sets it to list entry 0, and tapping a card
     * switches it.
     */
    private var selectedGift: KissGiftInfo? = null
    /**
     * True when the viewer already follows; bindGifts then hides the follow guide.
     */
    private var isFollowNow = false
    /**
     * Set by a respond tap that had a gift selected; onCloseClicked uses it to tell a plain close
     * from a close after a respond the balance could not cover.
     */
    private var hasResponded: Boolean = false
    private var clickListener: IOnClickListener? = null
    /**
     * The follow choice sent with a respond; starts true and is flipped by the follow icon.
     */
    private var isFollow = true

    /**
     * onClose receives the current room id, and onRespond receives the chosen gift and the follow
     * choice.
     */
    interface IOnClickListener {
        fun onClose(roomId: Long)
        fun onRespond(data: KissGiftInfo, isFollow: Boolean)
    }


    /**
     * Binds the cards from notice. An empty list dismisses at once; a list of one entry hides the
     * second card; a null list also hides it and leaves selectedGift null.
     */
    private fun bindGifts() {
        val notice = this.notice

        // Binds the card for index i (0 or 1) to the list entry at the same index; the card's
        // children must be icon, name text and diamond text in that order, or the casts throw.
        val bindGiftItem: (ViewGroup, Int) -> Unit =
            fun(it: ViewGroup, i: Int) {

                val ivGiftIcon = it.getChildAt(0) as ImageView
                val tvGiftName = it.getChildAt(1) as TextView
                val tvDiamond = it.getChildAt(2) as TextView
                // Tapping the first card highlights it, resets the second to the plain background
                // and selects entry 0; the second card's listener mirrors this for entry 1.
                firstGiftContainer?.setOnClickListener {

                    if (null != firstGiftContainer) {
                        firstGiftContainer!!.background =
                            context?.resources?.getDrawable(R.drawable.bg_ffe9dc_conrner_8_bg)
                    }
                    if (null != secondGiftContainer) {
                        secondGiftContainer!!.background =
                            context?.resources?.getDrawable(R.drawable.bg_white_8_conrner_bg)
                    }

                    if (notice!!.vInfos != null && notice!!.vInfos.isNotEmpty()) {
                        notice!!.vInfos?.let {
                            selectedGift = notice!!.vInfos?.get(0)
                        }
                    }
                }

                secondGiftContainer?.setOnClickListener {
                    if (null != secondGiftContainer) {
                        secondGiftContainer!!.background =
                            context?.resources?.getDrawable(R.drawable.bg_ffe9dc_conrner_8_bg)
                    }

                    if (null != firstGiftContainer) {
                        firstGiftContainer!!.background =
                            context?.resources?.getDrawable(R.drawable.bg_white_8_conrner_bg)
                    }

                    // Entry 1 is selected only when the list has at least two entries, so the tap
                    // cannot index past the end.
                    if (notice?.vInfos != null && notice!!.vInfos?.size!! > 1){
                        selectedGift = notice!!.vInfos?.get(1)}
                }

                // Other indices or missing entries give null, and that card's views are left as
                // inflated.
                val gi = when (i) {
                    0 -> {
                        if (notice!!.vInfos != null && notice!!.vInfos.isNotEmpty()) {
                            notice!!.vInfos?.get(0)
                        } else null

                    }
                    1 -> {
                        if (notice!!.vInfos != null && notice!!.vInfos!!.size > 1) {
                            notice!!.vInfos?.get(1)
                        } else null
                    }
                    else -> null
                }

                gi?.let {
                    ImageLoadManager.getInstance().with(context)
                        .url(it.sGiftIcon ?: "")
                        .into(ivGiftIcon)

                    // Looks up the name by the app's language id and falls back to a fixed key; if
                    // neither exists the text becomes null.
                    tvGiftName.text =
                        (it.mNameLang.get(AppProvider.getAppInfo().getLanguageId())
                            ?: it.mNameLang.get("1033"))
                    // The cost is shown as a plain integer, e.g. 100 diamonds shows "100".
                    tvDiamond.text = it.iCostDiamond.toString()
                }
            }

        if (null!=notice){

            // Nothing to offer, so the dialog closes and binding stops here.
            if (notice!!.vInfos != null && notice!!.vInfos!!.isEmpty()) {
                dismissAllowingStateLoss()
                return
            }

            if ((notice!!.vInfos?.size ?: 0) <= 1) {
                secondGiftContainer?.visibility = View.GONE
            }

            //默认选择第一个礼物
            if (notice!!.vInfos != null && notice!!.vInfos!!.isNotEmpty()) {
                notice!!.vInfos?.let {
                    selectedGift = it[0]
                }
            }
            // The layout must contain both containers as FrameLayouts; the non-null asserts throw
            // otherwise.
            bindGiftItem(firstGiftContainer!!, 0)
            bindGiftItem(secondGiftContainer!!, 1)
        }

        // Runs even when there is no notice.
        if (this.isFollowNow) {
            guideContainer?.visibility = View.GONE
        }
    }

    /**
     * 外部数据传入
     */

    fun setData(
        isFollowNow: Boolean,
        data: SendKissNotice,
        iOnClickListener: IOnClickListener?
    ) {
        // Must run before onActivityCreated. The values live only in fields, not in arguments, so
        // a recreated fragment starts without them.
        this.isFollowNow = isFollowNow
        this.clickListener = iOnClickListener
        this.notice = data
    }

    /**
     * Sends the selected gift through onRespond. If it costs more than the current diamond
     * balance, the dialog stays open and the shortfall is logged; otherwise it dismisses. Example:
     * cost 100 with balance 60 stays open, and cost 60 with balance 100 dismisses.
     */
    private val onRespondClicked: (View) -> Unit = {

        val gift = selectedGift

        if (null != gift) {
            // An exception from the listener or the balance lookup is printed and leaves the
            // dialog open.
            try {
                hasResponded = true
                clickListener?.onRespond(gift, isFollow)
                // With follow chosen, the guide is hidden and the toast shown whether or not the
                // gift can be afforded.
                if (isFollow) {
                    guideContainer?.visibility = View.GONE
                    ToastUtil.showShortText(ResourceUtils.getString2(R.string.rich_respond_toast))
                }
                if (gift.iCostDiamond > BalanceManager.getInstance().diamond) {
                    LogUtil.info(
                        "ShowKissGiftDialogFragment",
                        "ShowKissGiftDialogFragment : sendText" + " " +
                                "giftid: ${gift.iGiftID}, iCostDiamond: ${gift.iCostDiamond}, now diamond: ${BalanceManager.getInstance().diamond}"
                    )
                } else {
                    dismissAllowingStateLoss()

                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        if (null != notice) {
            val kv = HashMap<String, String>()
            kv["udbid"] = LivingRoomManager.getInstance().currentAnchorId.toString()
            kv["is_follow"] = if (isFollow) 1.toString() else 0.toString()
            kv["gift_id"] = selectedGift?.iGiftID.toString()
            kv["gift_value"] = selectedGift?.iCostDiamond.toString()
            DataTrackerManager.getInstance().onEvent("click/respond_anchor_guide", kv)
        }
    }

    /**
     * The new choice applies to the next respond tap.
     */
    private val onFollowToggleClicked: (View) -> Unit = {
        isFollow = !isFollow
        updateFollowIcon(isFollow)
    }

    /**
     * Reports onClose unless the viewer has responded and the selected gift costs more than the
     * balance. Example: responded, cost 100, balance 60 gives res false and no onClose; with no
     * respond, res is true. The close event and the dismiss happen in every case.
     */
    private val onCloseClicked: (View) -> Unit = {

        var res = true
        if (null != selectedGift) {
            try {
                res = selectedGift!!.iCostDiamond <= BalanceManager.getInstance().diamond ||
                        !hasResponded
            } catch (e: Throwable) {
            }
        }

        if (res) {
            clickListener?.onClose(LivingRoomManager.getInstance().currentRoomId)
        }

        val kv = HashMap<String, String>()
        kv["udbid"] = LivingRoomManager.getInstance().currentAnchorId.toString()
        kv["room_id"] = LivingRoomManager.getInstance().currentRoomId.toString()
        DataTrackerManager.getInstance().onEvent("click/respond_anchor_guide_close", kv)

        dismissAllowingStateLoss()
    }


    companion object {

        /**
         * Null ids are stored as 0.
         */
        fun newInstance(udbUserId: Long?, streamerUdbUserId: Long?): ShowKissGiftDialogFragment {
            val fragment =
                ShowKissGiftDialogFragment()
            val bundle = Bundle()
            bundle.putLong("udbUserId", udbUserId ?: 0)
            bundle.putLong("streamer_udbUserId", streamerUdbUserId ?: 0)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onConfigureWindow(window: Window?) {
        if (window == null) return
        try {
            // -2 for width and height equals ViewGroup.LayoutParams.WRAP_CONTENT; any failure here
            // is ignored.
            window.setWindowAttributesWithAnim(0.3f, android.view.Gravity.CENTER, -2, -2, null)
        } catch (e: Throwable) {
        }
    }

    /**
     * Every dismiss goes through the variant that tolerates saved state; errors are printed.
     */
    override fun dismiss() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * true shows the agree icon and false the disagree icon.
     */
    private fun updateFollowIcon(isClick: Boolean) {
        followIcon?.setBackgroundResource(if (isClick) R.drawable.icon_show_kiss_agree else R.drawable.icon_show_kiss_disagree)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The as? casts leave a field null when the id is missing or of another type, and the
        // later ?. calls then skip it.
        firstGiftContainer = findChildView(R.id.first_gift_container) as? FrameLayout
        secondGiftContainer = findChildView(R.id.second_gift_container) as? FrameLayout
        respondButton = findChildView(R.id.btn_anchor_kiss_respond) as? TextView
        followIcon = findChildView(R.id.icon_anchor_follow) as? ImageView
        closeButton = findChildView(R.id.icon_close) as? ImageView
        guideContainer = findChildView(R.id.layout_follow_guide) as? ViewGroup

        // Back press closes the dialog, but a tap outside it does not.
        if (dialog != null) {
            dialog!!.setCancelable(true)
            dialog!!.setCanceledOnTouchOutside(false)
        }

        respondButton?.setOnClickListener { onRespondClicked(it) }
        followIcon?.setOnClickListener { onFollowToggleClicked(it) }
        closeButton?.setOnClickListener { onCloseClicked(it) }
        // Must follow the lookups above, since bindGifts reads the container fields.
        bindGifts()

        val kv = HashMap<String, String>()
        kv["udbid"] = LivingRoomManager.getInstance().currentAnchorId.toString()
        kv["room_id"] = LivingRoomManager.getInstance().currentRoomId.toString()
        DataTrackerManager.getInstance().onEvent("show/respond_anchor_guide", kv)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        val bundle: Bundle? = arguments
        if (bundle != null) {
            try {
                udbUserId = bundle.getLong("udbUserId")
                streamerUdbUserId = bundle.getLong("streamer_udbUserId")
            } catch (e: Throwable) {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView =
            LayoutInflater.from(context).inflate(R.layout.fragment_show_anchor_kiss, null, false)
        return rootView
    }

    /**
     * Commits with state loss allowed, so showing after the state is saved does not throw; any
     * other exception is swallowed and the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction: FragmentTransaction? = manager.beginTransaction()
            transaction?.let {
                it.add(this, tag)
                it.commitAllowingStateLoss()
            }
        } catch (e: Throwable) {
        }
    }
}
