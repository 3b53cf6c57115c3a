/*
 * Shows a dialog with a promotion count and two reward buttons, built from a GetGamePromoteInfoRsp
 * passed in the arguments and refreshed from a GamblingViewModel scoped to the activity. onCreate
 * reads the arguments, and onCreateView inflates the views, requests fresh info for the anchor and
 * observes two LiveData streams. Each non-null info response is stored in rewardInfo and drawn by
 * updateView. Clicking an enabled button asks the view model to accept a reward, and a successful
 * result posts a GoldSlotEvent and closes the dialog. Every view field is null until initViews
 * runs, so all view access goes through safe calls.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.event.GoldSlotEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.viewmodel.GamblingViewModel
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.gamepromoteservant.AcceptGamePromoteRsp
import com.calnorel.wup.gamepromoteservant.GetGamePromoteInfoRsp

class GamblingDialog : DialogFragment() {

    /**
     * Set by initViews and returned from onCreateView; the view fields below stay null until then.
     */
    private var rootView: View? = null
    // Views
    private var countLayout: LinearLayout? = null
    private var leftButton: LinearLayout? = null
    private var rightButton: LinearLayout? = null
    private var countText: TextView? = null
    private var tipText: TextView? = null
    private var arrowIcon: ImageView? = null


    // State
    private var roomType = 0
    /**
     * Defaults to 0 when the argument is absent, and is sent with both the fetch and the accept
     * requests.
     */
    private var anchorId: Long = 0
    /**
     * Starts from the argument parcel and is replaced only by non-null responses in
     * onRewardInfoLoaded.
     */
    private var rewardInfo: GetGamePromoteInfoRsp? = null

    /**
     * Obtained from the activity's ViewModelProviders, so any other fragment of the same activity
     * that asks for GamblingViewModel gets this same instance.
     */
    private var viewModel: GamblingViewModel? = null

    private fun initViews(inflater: LayoutInflater, container: ViewGroup?) {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        rootView = inflater.inflate(R.layout.dialog_gambling, container, false)

        countLayout = rootView?.findViewById(R.id.gambling_count_layout)
        leftButton = rootView?.findViewById(R.id.gambling_left_button)
        rightButton = rootView?.findViewById(R.id.gambling_right_button)
        countText = rootView?.findViewById(R.id.gambling_count)
        tipText = rootView?.findViewById(R.id.gambling_notice_view)
        arrowIcon = rootView?.findViewById(R.id.dialog_gambling_arrow)
        // The close icon goes through the overridden dismiss, so it also tolerates state loss.
        rootView?.findViewById<ImageView>(R.id.dialog_gambling_close_icon)?.setOnClickListener { dismiss() }
    }

    private fun updateView() {
        val info = rewardInfo

        // Count
        if (info != null && info.iAnchorTotalNum > 0) {
            countLayout?.visibility = View.VISIBLE
            countText?.text = info.iAnchorUnclaimedNum.toString()
        } else {
            countLayout?.visibility = View.GONE
        }

        // Reward
        val isRewardAvailable = info != null && info.iRewardStatus == 1
        val rewardCount = if (info?.vRewardConf != null) {
            if (info.vRewardConf.isNotEmpty()) info.vRewardConf[0].iAmount.toString() else "0"
        } else "0"

        if (isRewardAvailable && rewardCount != "0") {
            val tip = ResourceUtils.getString2(R.string.goldenbean_freetimes)
            // The tip string's format placeholder is filled with the amount.
            val target = String.format(tip, rewardCount)
            // The first match of the count text gets styled over its full length. For example, count
            // "10" highlights "10". The check skips both no match (-1) and a match at position 0.
            val startIndex = target.indexOf(rewardCount)
            val span = SpannableString(target)
            if (startIndex > 0) {
                span.setSpan(ForegroundColorSpan(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_c46114)), startIndex, startIndex + rewardCount.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                span.setSpan(StyleSpan(Typeface.BOLD), startIndex, startIndex + rewardCount.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            tipText?.text = span
            arrowIcon?.visibility = View.GONE

            // The listeners are reassigned on every updateView call, so the latest response
            // decides whether taps reach the reward handlers.
            leftButton?.alpha = 1f
            rightButton?.alpha = 1f
            leftButton?.setOnClickListener(this::onFirstRewardClick)
            rightButton?.setOnClickListener(this::onSecondRewardClick)

        } else {
            tipText?.text = ResourceUtils.getString2(R.string.goldenbean_system_tips)
            arrowIcon?.visibility = View.VISIBLE
            // The buttons are dimmed to 0.2 and given empty handlers, which replace any reward
            // handlers set by an earlier update.
            leftButton?.alpha = 0.2f
            rightButton?.alpha = 0.2f
            leftButton?.setOnClickListener(this::ignoreClickLeft)
            rightButton?.setOnClickListener(this::ignoreClickRight)
        }
    }
    // Events
    private fun onFirstRewardClick(v: View) {
        // Accepts the first reward config entry; nothing happens while viewModel is null.
        viewModel?.let { vm ->
            val reward = rewardInfo?.vRewardConf?.get(0)
            vm.acceptPromote(anchorId, reward)
        }
    }
    private fun onSecondRewardClick(v: View) {
        // getOrNull returns null when there are fewer than two entries, and return@let then skips
        // the request, so with a single entry this button does nothing.
        viewModel?.let { vm ->
            val reward = rewardInfo?.vRewardConf?.getOrNull(1) ?: return@let
            vm.acceptPromote(anchorId, reward)
        }
    }

    private fun ignoreClickLeft(v: View) {
    }
    private fun ignoreClickRight(v: View) {
    }

    private fun onRewardInfoLoaded(dlg: GamblingDialog, it: GetGamePromoteInfoRsp?) {
        // A null response is ignored, so the previous rewardInfo, possibly the one from the
        // arguments, stays on screen.
        if (it != null) {
            dlg.rewardInfo = it
            updateView()
        }
    }

    private fun onAcceptResult(dlg: GamblingDialog, acceptResult: AcceptGamePromoteRsp?) {
        // Only iCode 0 counts as success; a null result yields null, which is not 0. The view
        // model's selectedRewardType picks the tag in the event: 0 gives GoldWebFragment, 1 gives
        // RouletteWebFragment, and any other value posts nothing and leaves the dialog open.
        if (acceptResult?.iCode == 0) {
            val rewardType : Int? = viewModel?.selectedRewardType
            if (rewardType == 0) {
                EventBusManager.postIfHasSubscriber(GoldSlotEvent(roomType, true,false,"GoldWebFragment"))
                dismiss()
            } else if (rewardType == 1) {
                EventBusManager.postIfHasSubscriber(GoldSlotEvent(roomType, true,false,"RouletteWebFragment"))
                dismiss()
            }

            // Clearing the value stops LiveData from replaying this success to an observer
            // attached later. The null is delivered to onAcceptResult and ignored there.
            viewModel?.acceptResult?.value = null
        }
    }

    override fun dismiss() {
        // Closing after onSaveInstanceState would otherwise throw.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Translucent_NoTitle)
        arguments?.let { bundle ->
            rewardInfo = bundle.getParcelable(ARG_DATA)
            roomType = bundle.getInt(ARG_ROOM_TYPE, 0)
            anchorId = bundle.getLong(ARG_ANCHOR_ID, 0)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Requires the fragment to be attached: activity!! throws when it is null.
        viewModel = ViewModelProviders.of(activity!!).get(GamblingViewModel::class.java)
        initViews(inflater, container)
        viewModel?.fetchPromoteInfo(anchorId)
        // The observers are bound to the fragment's lifecycle, so they are removed when the
        // fragment is destroyed.
        viewModel?.promoteInfo?.observe(this) { rsp -> onRewardInfoLoaded(this, rsp) }
        viewModel?.acceptResult?.observe(this) { rsp -> onAcceptResult(this, rsp) }

        return rootView
    }

    override fun onStart() {
        super.onStart()
        // Tapping outside the dialog dismisses it.
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Commits allowing state loss, so showing after the state is saved does not throw; the
     * transaction is not added to the back stack.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * These keys are read in onCreate; absent keys fall back to 0 or null.
     */
    companion object {
        private const val ARG_ROOM_TYPE = "roomType"
        private const val ARG_ANCHOR_ID = "anchorId"
        private const val ARG_DATA = "data"
    }
}
