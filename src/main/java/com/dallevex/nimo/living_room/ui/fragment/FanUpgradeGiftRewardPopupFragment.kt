/*
 * Shows a full-screen reward dialog after a fan-club upgrade, built from a FansUpgradeAwardMsg
 * passed in the arguments, and lets the viewer send the awarded gift in the current room. onCreate
 * reads the message, takes the host room from LivingRoomManager, keeps that room current through
 * the room LiveData, and logs a show event. onCreateView fills in the level text, the gift icon
 * and the highlighted intimacy text. The send button looks up the gift by id and hands it to
 * GiftViewModel, then logs a click event and dismisses whether or not sending was possible. Close,
 * background taps and configuration changes all dismiss the dialog.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.FansUpgradeAwardMsg
import huya.com.image.manager.ImageLoadManager

class FanUpgradeGiftRewardPopupFragment : BaseDialogFragment() {
    private lateinit var ivClose: ImageView

    private lateinit var tvTitle: TextView

    private lateinit var tvDesc: TextView

    private lateinit var ivGift: ImageView

    private lateinit var tvConfirm: TextView

    private lateinit var tvIntimacyCount: TextView

    private var awardMsg: FansUpgradeAwardMsg? = null

    /**
     * Room the gift is sent to. It is filled in onCreate and replaced by later non-null LiveData
     * values.
     */
    private var roomBean: RoomBean? = null

    companion object {
        @JvmStatic
        fun newInstance(fansUpgradeAwardMsg: FansUpgradeAwardMsg): FanUpgradeGiftRewardPopupFragment {
            return FanUpgradeGiftRewardPopupFragment().also {
                val bundle = Bundle()
                bundle.putParcelable("entity", fansUpgradeAwardMsg)
                it.arguments = bundle
            }
        }
    }

    private fun onRoomBeanChanged(roomBean: RoomBean?) {
        // Null updates are ignored, so the last known room is kept.
        roomBean ?: return
        this.roomBean = roomBean
    }

    private fun onSendGiftClick(view: View?) {
        // A missing message becomes id -1, which is passed to the lookup as is.
        val giftItem = GiftDataListManager.getInstance().getGiftItem(awardMsg?.giftId ?: -1)
        // An unknown gift, no room yet, or a destroyed activity each lead to a network-error toast
        // instead of a send.
        if (giftItem == null || roomBean == null || CommonViewUtil.isActivityDestroyed(activity)) {
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.network_error))
        } else {
            ViewModelProviders.of(activity as FragmentActivity)
                .get(GiftViewModel::class.java).apply {
                    sendGiftWithType(activity, roomBean, giftItem, "", 1, "", 1, false, null, null)
                }
        }
        // The click is tracked on both paths, with fallbacks: no room gives udbid "-1", and no
        // message gives upgrade "0" and gift_id "-1".
        val maps = hashMapOf<String, String>()
        maps["udbid"] = (roomBean?.anchorId ?: -1L).toString()
        maps["upgrade"] = (awardMsg?.level ?: 0).toString()
        maps["gift_id"] = (awardMsg?.giftId ?: -1).toString()
        DataTrackerManager.getInstance().track("click/fans_upgrade_gift_send", maps)
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(view: View?) {
        dismissAllowingStateLoss()
    }

    private fun onBackgroundClick(view: View?) {
        dismissAllowingStateLoss()
    }

    /**
     * Dismissal on rotation only happens when canShowDialog accepts the activity.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (canShowDialog(activity)) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
        isCancelable = true
        awardMsg = arguments?.getParcelable("entity")
        // With a destroyed activity no room is read or observed, so roomBean stays null and a
        // later send shows the error toast.
        if (!CommonViewUtil.isActivityDestroyed(activity)) {
            roomBean = LivingRoomManager.getInstance().hostRoomProperty.propertiesValue
            // The observer uses the fragment as its lifecycle owner, not the activity.
            ViewModelProviders.of(activity as FragmentActivity)
                .get(NiMoLivingRoomInfoViewModel::class.java)
                .currentRoomLiveData.observe(this, Observer { roomBean ->
                    this.onRoomBeanChanged(roomBean)
                })
        }
        // Uses the room just read, so udbid is "-1" when the activity was destroyed or the host
        // property had no value.
        val maps = hashMapOf<String, String>()
        maps["udbid"] = (roomBean?.anchorId ?: -1L).toString()
        maps["upgrade"] = (awardMsg?.level ?: 0).toString()
        maps["gift_id"] = (awardMsg?.giftId ?: -1).toString()
        DataTrackerManager.getInstance().track("show/fans_upgrade_gift_send", maps)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.fan_upgrade_gift_reward_layout, null, false)
        ivClose = view.findViewById(R.id.iv_close)
        tvTitle = view.findViewById(R.id.tv_title)
        tvDesc = view.findViewById(R.id.tv_desc)
        ivGift = view.findViewById(R.id.iv_gift)
        tvConfirm = view.findViewById(R.id.tv_confirm)
        tvIntimacyCount = view.findViewById(R.id.tv_intimacy_count)
        awardMsg?.let {
            // The level and intimacy amounts are formatted into string resources.
            tvDesc.text = ResourceUtils.getString(R.string.fanclub_upgrade_tips, it.level)
            ImageLoadManager.getInstance()
                .with(context)
                .url(it.icon)
                .into(ivGift)
            val intimateFormat = ResourceUtils.getString(R.string.fanclub_reward_intimacy, it.intimate)
            try {
                // If the text has no "+", indexOf gives -1 and setSpan throws; a null text fails
                // at the !! check. Both cases land in the catch and show the text unstyled. For a
                // text such as "Intimacy +20", the span covers "+20".
                val spannableStringBuilder = SpannableStringBuilder(intimateFormat)
                val foregroundColorSpan = ForegroundColorSpan(
                    ResourceUtils.getColorOrDefault(
                        context,
                        huya.com.libcommon.R.color.color_622DF7
                    )
                )
                // highlight from the "+" to the end of the text
                spannableStringBuilder.setSpan(
                    foregroundColorSpan, intimateFormat!!.indexOf("+"), intimateFormat.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                tvIntimacyCount.text = spannableStringBuilder
            } catch (e: Exception) {
                tvIntimacyCount.text = intimateFormat
            }
        }
        tvConfirm.setOnClickListener { view: View? ->
            onSendGiftClick(view)
        }
        ivClose.setOnClickListener { view: View? ->
            onCloseClick(view)
        }
        // Taps on the root area also dismiss, so only the confirm button sends the gift.
        view.findViewById<View>(R.id.content_root).setOnClickListener { view: View? ->
            onBackgroundClick(view)
        }
        return view
    }

    override fun onStart() {
        // Exceptions from starting the dialog are printed and swallowed rather than crashing the
        // fragment.
        try {
            super.onStart()
            setStyle(DialogFragment.STYLE_NORMAL, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
