/*
 * Shows a check-in reward for the current anchor and lets the user claim it through the
 * activity-scoped MixiLiveSendGiftViewModel. newInstance packs the arguments that initArguments
 * reads. initView reports the show, binds the icon and text, wires both buttons and subscribes to
 * autoPlayState to pick the button label. When the dialog is opened from the activity entrance and
 * autoPlayState is false, the button follows the anchor and checks in only inside the follow
 * callback; in every other case it checks in directly. Dismissing sets rewardDialogDismissed on
 * the same view model, and onDestroy disposes the label subscription.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import br.com.soltatia.keyboard.DisplayUtil
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.utils.safeGet
import com.dallevex.nimo.commons.ui.dialog.base.BaseBindingDialogFragment
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.databinding.DialogMixiPushRewardBinding
import com.dallevex.nimo.living_room.ui.reporter.MixiRewardReport
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.livingroom.viewmodel.MixiLiveSendGiftViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.checkinservant.AnchorCheckinInfo
import huya.com.image.manager.ImageLoadManager
import io.reactivex.disposables.Disposable

class MixiPushRewardDialog:BaseBindingDialogFragment<DialogMixiPushRewardBinding>(R.layout.dialog_mixi_push_reward) {

    companion object {
        @JvmStatic
        fun newInstance(
            info: AnchorCheckinInfo?,
            fromActivityEntrance: Boolean
        ): MixiPushRewardDialog {
            val bundle = Bundle()
            // The flag is stored with putSerializable, but the boxed Boolean is still readable by
            // getBoolean in initArguments.
            bundle.putSerializable("from_activity", fromActivityEntrance)
            // A null info leaves "param_info" out, so initArguments reads null and bindRewardInfo
            // shows no icon and an empty nick.
            if (info != null) {
                bundle.putSerializable("param_info", info)
            }
            val dialog = MixiPushRewardDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    // Report value: 1 when opened from the activity entrance, 0 otherwise
    private val fromActivityCode: Int
        get() = if (fromActivity) 1 else 0

    private var checkinInfo: AnchorCheckinInfo? = null

    private var fromActivity = false
    private lateinit var mixiLiveSendGiftViewModel: MixiLiveSendGiftViewModel
    private var subscription: Disposable? = null

    private var anchorNick = ""

    /**
     * Replaces the held info and rebinds the icon, title and message from it, which also rewrites
     * anchorNick.
     */
    fun setCheckinInfo(tAnchorCheckinInfo: AnchorCheckinInfo?) {
        checkinInfo = tAnchorCheckinInfo
        bindRewardInfo(tAnchorCheckinInfo)
    }

    /**
     * Only the first reward's icon is loaded. A missing nick key yields "", and the message
     * inserts the nick three times.
     */
    private fun bindRewardInfo(anchorCheckInInfo: AnchorCheckinInfo?) {
        anchorCheckInInfo?.vReward?.safeGet(0)?.sIconUrl?.let { pic ->
            ImageLoadManager.getInstance().with(context).url(pic).into(binding.iconImage)
        }
        anchorNick = anchorCheckInInfo?.mExtAttr?.get("anchor_nick_key") ?: ""

        binding.titleText.text = ResourceUtils.getFormattedString(R.string.mixi_liveroom1, anchorNick)
        binding.messageText.text = ResourceUtils.getFormattedString(R.string.mixi_liveroom2, anchorNick, anchorNick, anchorNick)
    }

    override fun initArguments(bundle: Bundle?) {
        LogUtil.debugWithTag("MixiPushRewardDialog", "bundle=$bundle")
        if (bundle != null) {
            fromActivity = bundle.getBoolean("from_activity")
            // The cast is to a nullable type, so a missing key leaves checkinInfo null instead of
            // throwing.
            checkinInfo = bundle.getSerializable("param_info") as AnchorCheckinInfo?
            if (checkinInfo != null && checkinInfo?.mExtAttr?.containsKey("anchor_nick_key") == true) {
                anchorNick = checkinInfo?.mExtAttr?.get("anchor_nick_key") ?: ""
            }
        }
    }

    override fun initView() {
        // Back press and outside touch do not close it; only the action button or the close
        // image dismisses.
        isCancelable = false
        // fromActivityCode turns the entrance flag into 1 or 0 for the report.
        MixiRewardReport.reportRewardPopupShow(LivingRoomManager.getInstance().currentAnchorId, fromActivityCode)
        // The view model is scoped to the activity, so the check-in here and the lookup in
        // onDismiss reach the same instance.
        mixiLiveSendGiftViewModel = ViewModelProviders.of(requireActivity()).get(MixiLiveSendGiftViewModel::class.java)
        binding.containerFrame.setRoundCorners(DisplayUtil.a(context, 16F))
        bindRewardInfo(checkinInfo)

        binding.actionButton.setOnClickListener {
            // A signed-out user is sent to login and the handler returns before reporting,
            // checking in or dismissing, so the dialog stays open.
            if (!UserMgr.getInstance().hasUserInfo()) {
                LoginUtil.openLoginFromContext(activity, Bundle().apply {
                    putString("from", "mixi_sign_activity")
                    putBoolean("is_skip_welcome", true)
                })
                return@setOnClickListener
            }
            // Reports the first reward's amount, or 0 when there is no reward.
            MixiRewardReport.reportRewardClick(LivingRoomManager.getInstance().currentAnchorId,
                checkinInfo?.vReward?.safeGet(0)?.iAmount ?: 0, fromActivityCode)
            // Example: fromActivity true with autoPlayState false follows first, then shows the
            // toast and checks in from the callback; fromActivity false checks in at once whatever
            // the state.
            if (fromActivity
                && ! (LivingRoomManager.getInstance().autoPlayState.propertiesValue)
            ) {
                LivingRoomUtil.followAnchor(
                    LivingRoomManager.getInstance().currentAnchorId,
                    LivingRoomManager.getInstance().currentRoomId, LivingRoomUtil.ContentType.LIVE,
                    LivingRoomManager.getInstance().normalizedPageTag
                ) {
                    ToastUtil.showTextToast(ResourceUtils.getString2(R.string.following), Toast.LENGTH_LONG)
                    mixiLiveSendGiftViewModel.checkInAnchor(
                        LivingRoomManager.getInstance().currentRoomId,
                        LivingRoomManager.getInstance().currentAnchorId
                    )
                }
            } else {
                mixiLiveSendGiftViewModel.checkInAnchor(
                    LivingRoomManager.getInstance().currentRoomId,
                    LivingRoomManager.getInstance().currentAnchorId
                )
            }
            // Runs right after the follow request starts, not after its callback, so the check-in
            // in the callback can happen after the dialog is gone.
            dismissAllowingStateLoss()
        }

        binding.closeImage.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The label follows the same condition as the click branch: mixi_liveroom3 when the click
        // checks in directly, streamer_live_signin19 when it follows first.
        subscription = LivingRoomManager.getInstance().autoPlayState.subscribe {
            if (!fromActivity || it) {
                binding.actionButton.text = ResourceUtils.getString2(R.string.mixi_liveroom3)
            } else {
                binding.actionButton.text = ResourceUtils.getString2(R.string.streamer_live_signin19)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The 316dp window height is applied only when the player is ready; otherwise the base
        // class height stays.
        if (LivingRoomManager.getInstance().isPlayerReady) {
            setWindowHeight(DisplayUtil.a(context, 316F))
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PushDialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregisterSafely(this)
        // Disposes the autoPlayState subscription made in initView so the label update no longer
        // runs.
        subscription?.dispose()
    }

    /**
     * Runs for both the action button and the close image. It is skipped only when the fragment
     * has no activity.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.let {
            ViewModelProviders.of(it).get(MixiLiveSendGiftViewModel::class.java)
                .rewardDialogDismissed().setValue(true)
        }
    }
}
