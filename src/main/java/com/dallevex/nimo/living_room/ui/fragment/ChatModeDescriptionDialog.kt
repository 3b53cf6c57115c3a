/*
 * Shows a dialog that explains the room's current chat mode and, depending on the mode, offers a
 * follow or gift-sending action from its button. A caller builds it through newInstance, which
 * stores the mode number and orientation in the arguments. onConfigureWindow sizes the window,
 * onCreateView binds the views and the click handler, and onViewCreated fills the text for the
 * mode. For mode 1, the text is refined later when FansViewModel's follow-badge data arrives. The
 * shared isFollowerOnly and fanTicketGiftId fields carry that state from the text-filling code to
 * the button handler.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.formatSafely
import com.dallevex.nimo.commons.utils.setWindowWidth
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.getFollowerModeLabel
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.BitmapUtils
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R as CommonR
import java.util.regex.Pattern

class ChatModeDescriptionDialog : BaseDialogFragment() {

    companion object {

        @JvmField
        var TAG = "ChatModeDescriptionDialog"

        /**
         * Packs the mode number under "chat_mode" and the orientation under "is_land", which
         * chatMode and onConfigureWindow read back.
         */
        @JvmStatic
        fun newInstance(chatMode: Int, isLand: Boolean): ChatModeDescriptionDialog {
            return ChatModeDescriptionDialog().apply {
                arguments = Bundle().apply {
                    putInt("chat_mode", chatMode)
                    putBoolean("is_land", isLand)
                }
            }
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so the fallback of 2 only applies when arguments
     * itself is null.
     */
    private val chatMode by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("chat_mode") ?: 2
    }

    private var titleView: TextView? = null
    private var descriptionView: TextView? = null
    private var iconView: ImageView? = null
    private var actionButton: TextView? = null

    /**
     * Starts true, so in modes 2 and 4, which never change it, the button only dismisses the
     * dialog.
     */
    private var isFollowerOnly = true
    private var fanTicketGiftId = 0

    /**
     * The observer is attached on first access, which happens only in onViewCreated's mode-1
     * branch, and it is tied to this fragment's lifecycle. The result is null when the fragment
     * has no activity.
     */
    private val fansViewModel by lazy {
        activity?.let {
            ViewModelProviders.of(it).get(FansViewModel::class.java).apply {
                followBadgeData?.observe(this@ChatModeDescriptionDialog, Observer {
                    // The observer ignores data unless the dialog was opened in mode 1.
                    if (chatMode != 1) {
                        return@Observer
                    }

                    fanTicketGiftId = it.fanTicketGiftId
                    // A status of 2 makes the button a plain dismiss, and any other status turns
                    // it into the gift-send action handled in the click listener.
                    isFollowerOnly = it.status == 2
                    descriptionView?.text =
                        highlightAnchorName(ResourceUtils.getString2(if (isFollowerOnly) R.string.fanclub_only_chat_guide2 else R.string.fanclub_only_chat_guide1))

                    val donateText = ResourceUtils.getString2(R.string.follower_only_chat_donate)
                    // If the gift id is not in the gift list, the run block below falls back to
                    // the plain dismiss label.
                    GiftDataListManager.getInstance().getGiftItem(fanTicketGiftId)?.apply {
                        if (isFollowerOnly) {
                            actionButton?.text = ResourceUtils.getString2(R.string.chatrules_gotit)
                        } else {
                            ImageLoadManager.getInstance().with(context).url(this.tGiftResource.sIcon)
                                .asBitmap(object : RequestConfig.BitmapListener<Bitmap> {

                                    override fun onSuccess(bitmap: Bitmap?) {
                                        // Scales the loaded icon with a 28dp size parameter so it
                                        // sits inline in the button text.
                                        var b = BitmapUtils.scaleBitmap(
                                            bitmap,
                                            DensityUtil.dpToPx(CommonApplication.getContext(), 28f)
                                        )
                                        // Show the gift icon in place of the %1$s placeholder
                                        SpannableStringBuilder(donateText).apply {
                                            // Replaces exactly the four characters of the %1$s
                                            // placeholder with the image. For example, in "Send
                                            // %1$s" the span covers indexes 5 to 9.
                                            setSpan(
                                                VerticalImageSpan(CommonApplication.getContext(), b, true),
                                                donateText.indexOf("%1\$s"),
                                                donateText.indexOf("%1\$s") + "%1\$s".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                        }.also {
                                            actionButton?.text = it
                                        }
                                    }

                                    // Without an icon, the button shows the gift name formatted
                                    // into the placeholder, or falls back to the dismiss label
                                    // when the name is empty.
                                    override fun onFail(url: String, drawable: Drawable) {
                                        if (!CommonUtil.isEmptyString(sGiftName)) {
                                            actionButton?.text = String.format(donateText, sGiftName)
                                        } else {
                                            actionButton?.text = ResourceUtils.getString2(R.string.chatrules_gotit)
                                        }
                                    }
                                })
                        }
                    } ?: run { actionButton?.text = ResourceUtils.getString2(R.string.chatrules_gotit) }

                    // The discount icon is loaded into iconView only when the badge data carries a
                    // non-empty url, otherwise the layout's icon stays.
                    if (it.discountIcon.isNotEmpty()) {
                        ImageLoadManager.getInstance().with(context)
                            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                            .url(it.discountIcon)
                            .into(iconView)
                    }
                })
            }
        }
    }

    override fun onConfigureWindow(window: Window?) {
        super.onConfigureWindow(window)

        // The dialog is sized to a fraction of the screen width. For example, 1080px wide in
        // portrait gives 0.85 × 1080 = 918px, and 2340px in landscape gives 0.45 × 2340 = 1053px.
        if (arguments?.getBoolean("is_land") == true) {
            window?.setWindowWidth(width = (0.45f * CommonUtil.getScreenWidth(context)).toInt())
        } else {
            window?.setWindowWidth(width = (0.85f * CommonUtil.getScreenWidth(context)).toInt())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(CommonR.layout.fragment_chat_mode_description_layout, container, false).apply {
            titleView = findViewById(CommonR.id.tvTitle)
            descriptionView = findViewById(CommonR.id.tvDescription)
            iconView = findViewById(CommonR.id.ivIcon)
            // The click handler reads isFollowerOnly and fanTicketGiftId at click time, so it acts
            // on whatever the badge observer or onViewCreated last set.
            actionButton = findViewById<TextView>(CommonR.id.tvGotIt)?.apply {
                setOnClickListener {
                    if (!isFollowerOnly) {
                        when (chatMode) {
                            1 -> {
                                activity?.apply {
                                    // Records the tracking path in userMap under the current
                                    // anchor id before sending one unit of the fan-ticket gift,
                                    // looked up again by fanTicketGiftId.
                                    DataTrackerManager.getInstance().track("usr/click/donate/fansonly_popup", null)
                                    LivingRoomManager.getInstance().userMap[LivingRoomManager.getInstance().currentAnchorId] =
                                        "usr/click/donate/fansonly_popup"
                                    ViewModelProviders.of(this).get(GiftViewModel::class.java)
                                        .sendGift(
                                            this, LivingRoomManager.getInstance().hostRoomProperty?.value, GiftDataListManager.getInstance().getGiftItem(
                                                fanTicketGiftId
                                            ), 1, false, null, null
                                        )
                                }
                            }
                            3 -> {
                                DataTrackerManager.getInstance().track("usr/click/follow/followeronly_popup", null)
                                // A user without user info is sent to login, and the early return
                                // keeps the dialog open instead of dismissing it.
                                if (!UserMgr.getInstance().hasUserInfo()) {
                                    LoginUtil.openLoginFromFragment(
                                        this@ChatModeDescriptionDialog,
                                        4001,
                                        Bundle().apply { putString("from", "chat_mode_desc") })
                                    return@setOnClickListener
                                }

                                // The toast is shown only when the follow callback reports
                                // success, while the dialog is dismissed right after the request
                                // is issued.
                                LivingRoomUtil.followAnchor(
                                    LivingRoomManager.getInstance().currentAnchorId, LivingRoomManager.getInstance().currentRoomId,
                                    LivingRoomUtil.ContentType.LIVE,
                                    "followeronly_popup"
                                ) {
                                    if (it?.isSuccess == true) {
                                        ToastUtil.showShortText(ResourceUtils.getString2(R.string.follower_only_chat_toast))
                                    }
                                }
                            }
                        }
                    }

                    // Reached after any action, or directly when isFollowerOnly is true, and
                    // allowing state loss lets the dismiss run even after the host has saved its
                    // state.
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when (chatMode) {
            2 -> {
                titleView?.text = ResourceUtils.getString2(R.string.slowmode)
                // Fills the %2$s placeholder with the rank property value first, and
                // highlightAnchorName then fills %1$s with the anchor name.
                descriptionView?.text = highlightAnchorName(
                    ResourceUtils.getString2(R.string.slowmode_guide).replace("%2\$s", "${LivingRoomManager.getInstance().rankProperty.propertiesValue}")
                )
            }
            3 -> {
                // isFollowerOnly comes from autoPlayState here, and it chooses both the
                // description and whether the button follows or just dismisses.
                isFollowerOnly = LivingRoomManager.getInstance().autoPlayState?.value == true
                var duration = LivingRoomManager.getInstance().coinProperty.propertiesValue
                titleView?.text = ResourceUtils.getString2(R.string.follower_only_chat)
                descriptionView?.text = highlightAnchorName(
                    if (isFollowerOnly) {
                        // A positive duration selects the brief text with a label from
                        // getFollowerModeLabel. Zero or less selects the general guide.
                        if (duration > 0) {
                            String.format(
                                ResourceUtils.getString2(R.string.follower_only_chat_durationtoast_brief),
                                duration.getFollowerModeLabel(),
                            )
                        } else {
                            ResourceUtils.getString2(R.string.follower_only_chat_guide2)
                        }
                    } else {
                        ResourceUtils.getString2(R.string.follower_only_chat_guide1)
                    }
                )
                actionButton?.text =
                    ResourceUtils.getString2(if (isFollowerOnly) R.string.chatrules_gotit else R.string.follower_only_chat_follow)

                DataTrackerManager.getInstance().track("sys/pageshow/followeronly_popup/channel", null)
            }
            4 -> {
                // formatSafely puts the pending-count value into the level title, and mode 4 sets
                // no description or button text.
                titleView?.text =
                    ResourceUtils.getString2(R.string.chatmode_level_4).formatSafely("${LivingRoomManager.getInstance()?.pendingCountProperty?.propertiesValue}")
            }
            1 -> {
                titleView?.text = ResourceUtils.getString2(R.string.fanclub_only_chat)
                // Uses the initial isFollowerOnly value of true until the badge observer replaces
                // the text with the loaded status.
                descriptionView?.text = highlightAnchorName(
                    ResourceUtils.getString2(if (isFollowerOnly) R.string.fanclub_only_chat_guide2 else R.string.fanclub_only_chat_guide1)
                )

                fansViewModel?.loadFollowBadge(LivingRoomManager.getInstance().currentAnchorId)
                DataTrackerManager.getInstance().track("sys/pageshow/fansonly_popup/channel", null)
            }
        }
    }

    /**
     * Substitutes the anchor name for %1$s and colours and bolds its first occurrence. For
     * example, "Chat with %1$s" and the anchor name "Ann" give "Chat with Ann" with spans on
     * indexes 10 to 13.
     */
    private fun highlightAnchorName(originalContent: String): SpannableStringBuilder {
        val anchorName = LivingRoomManager.getInstance().hostRoomProperty?.value?.anchorName ?: ""
        val content = originalContent.replace("%1\$s", anchorName)
        return SpannableStringBuilder(content).apply {
            // runCatching swallows any exception from matching or span setup, so the text is still
            // returned, just unstyled.
            kotlin.runCatching {
                // Pattern.quote makes the name match literally, so characters such as "." or "*"
                // in the name are not treated as regex syntax.
                val matcher = Pattern.compile(Pattern.quote(anchorName)).matcher(content)
                if (matcher.find()) {
                    this.setSpan(
                        ForegroundColorSpan(ResourceUtils.getColor2(CommonR.color.common_text_purple)),
                        matcher.start(),
                        matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )

                    // Both spans use EXCLUSIVE_INCLUSIVE, so text inserted right after the name
                    // would take on the colour and bold style too.
                    this.setSpan(StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            }
        }
    }
}
