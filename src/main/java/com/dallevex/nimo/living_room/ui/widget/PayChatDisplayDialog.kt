/*
 * Shows a full-window dialog that cuts a hole around one pay chat message on screen and shows that
 * message's details in a panel beside it. The caller's record, screen rect, corner radius and
 * panel side travel in the arguments bundle and are read lazily. onCreateView picks the layout and
 * finds the overlay and detail container. onViewCreated sets the hole, sizes and anchors the
 * container in landscape, then posts bindChatContent so it runs after layout. When the panel is
 * not at the bottom, the activity is made translucent in onConfigureWindow and reset in onDismiss.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.commons.utils.applyWindowAttributes
import com.dallevex.nimo.commons.views.widget.OverlayWithHoleView
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.impl.worldmarquee.PushRichTextUtil
import com.dallevex.nimo.livingroom.manager.PayChatOptionsManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.paychat.PayChatRecord
import huya.com.libcommon.R
import kotlin.LazyThreadSafetyMode

open class PayChatDisplayDialog : BaseDialogFragment() {

    companion object {
        private const val KEY_RECT = "intent_key_rect"
        private const val KEY_RADIUS = "intent_key_radius"
        private const val KEY_RECORD = "intent_key_record"
        private const val KEY_PANEL_IN_BOTTOM = "intent_key_panel_in_bottom"

        /**
         * The radius is stored only when non-null; if it is absent, the reader falls back to 0f.
         */
        fun newInstance(record: PayChatRecord, rect: Rect, radius: Float?, panelInBottom: Boolean) =
            PayChatDisplayDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_RECT, rect)
                    putParcelable(KEY_RECORD, record)
                    radius?.let {
                        putFloat(KEY_RADIUS, it)
                    }
                    putBoolean(KEY_PANEL_IN_BOTTOM, panelInBottom)
                }
            }
    }

    /**
     * Re-read on every access rather than cached, and false when the dialog has no context.
     */
    private val isLandscape: Boolean
        get() = context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * LazyThreadSafetyMode.NONE skips locking, so these four values are read only from lifecycle
     * callbacks and the posted runnable, all on one thread.
     */
    private val record: PayChatRecord? by lazy(LazyThreadSafetyMode.NONE) { arguments?.getParcelable<PayChatRecord>(KEY_RECORD) }
    private val radius: Float by lazy(LazyThreadSafetyMode.NONE) { arguments?.getFloat(KEY_RADIUS) ?: 0f }
    private val rect: Rect? by lazy(LazyThreadSafetyMode.NONE) { arguments?.getParcelable<Rect>(KEY_RECT) }
    /**
     * Defaults to true when the key is missing and is null only without arguments. A null value
     * picks the top layout and the bottomMargin path, but it skips the translucency set and reset,
     * which check for false.
     */
    private val panelInBottom: Boolean? by lazy(LazyThreadSafetyMode.NONE) { arguments?.getBoolean(KEY_PANEL_IN_BOTTOM, true) }

    /**
     * Both views are assigned in onCreateView; every later use goes through ?. so it is skipped if
     * they were not found.
     */
    private var overlay: OverlayWithHoleView? = null
    private var detailContainer: PayChatDetailContainer? = null

    override fun onConfigureWindow(window: Window?) {
        super.onConfigureWindow(window)
        window?.let {
            it.applyWindowAttributes(
                0f,
                width = -1,
                height = -1,
                animStyle = com.dallevex.nimo.libpayment.R.style.PayChatDetailDialog,
                isFullScreen = isLandscape
            )
        }
        // Paired with the reset to 0f in onDismiss, so the translucency applies only while a
        // top-panel dialog is open.
        if (panelInBottom == false) {
            StatusBarUtil.setActivityTranslucent(activity, 0.7f)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
            when (panelInBottom) {
                true -> R.layout.dialog_pay_chat_display
                else -> R.layout.dialog_pay_chat_display_top
            }, container, false
        ).apply {
            // The qualifier is needed because inside apply on a View, a bare overlay would resolve
            // to View.getOverlay() instead of this field. A tap anywhere on the overlay closes the
            // dialog, without throwing if state is already saved.
            this@PayChatDisplayDialog.overlay = findViewById<OverlayWithHoleView>(R.id.pay_chat_overlay_with_hole).apply {
                setOnClickListener {
                    dismissAllowingStateLoss()
                }
            }
            detailContainer = findViewById(R.id.pay_chat_detail_container)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (panelInBottom == false) {
            StatusBarUtil.setActivityTranslucent(activity, 0f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both the record and the rect are required; if either is missing, the dialog dismisses
        // itself at once.
        record?.let { record ->
            rect?.let { rect ->
                overlay?.setHole(rect, radius)
                if (isLandscape) {
                    // In landscape the panel takes half the screen width, for example 1000 px on a
                    // 2000 px screen.
                    detailContainer?.layoutParams?.width = (CommonUtil.getScreenWidth(context) * 0.5f).toInt()

                    val layoutParams = detailContainer?.layoutParams

                    (layoutParams as? ConstraintLayout.LayoutParams)?.let {
                        // Left-to-right: the rect's centre being left of the middle anchors the
                        // panel to the start. Otherwise the panel goes to the right half, and the
                        // rect is shifted by half the screen into that half's coordinates.
                        // Example: screen 2000, rect 1200..1400; 1200 < 1000 - 100 fails, so the
                        // rect becomes 200..400.
                        if (!CommonUtil.isRtlLocale()) {
                            if (rect.left < CommonUtil.getScreenWidth(context) * 0.5f - rect.width() / 2) {
                                it.startToStart = PARENT_ID
                            } else {
                                it.endToEnd = PARENT_ID
                                rect.left -= (CommonUtil.getScreenWidth(context) * 0.5f).toInt()
                                rect.right -= (CommonUtil.getScreenWidth(context) * 0.5f).toInt()
                            }
                        } else {
                            // Mirrored for right-to-left, where start is the right edge: a centre
                            // right of the middle anchors to start and shifts the rect.
                            if (rect.left > CommonUtil.getScreenWidth(context) * 0.5f - rect.width() / 2) {
                                it.startToStart = PARENT_ID
                                rect.left -= (CommonUtil.getScreenWidth(context) * 0.5f).toInt()
                                rect.right -= (CommonUtil.getScreenWidth(context) * 0.5f).toInt()
                            } else {
                                it.endToEnd = PARENT_ID
                            }
                        }
                    }
                }
                /**
                 * Posted so it runs after the layout pass; bindChatContent reads view?.height,
                 * which would still be 0 before layout.
                 */
                overlay?.post {
                    bindChatContent(record, rect)
                }
                detailContainer?.onUserInfoClickListener = {
                    onUserInfoClick(record)
                }
                /**
                 * Makes the inner let yield a non-null value, so the ?: below fires only when rect
                 * is null.
                 */
                Unit
            } ?: dismissAllowingStateLoss()
        } ?: dismissAllowingStateLoss()
    }

    private fun bindChatContent(record: PayChatRecord, rect: Rect) {
        // Uses the first option whose iType matches the record. If options are null or none match,
        // nothing is bound and the container's visibility stays unchanged.
        detailContainer?.let { container ->
                PayChatOptionsManager.instance.options?.firstOrNull { it.iType == record.iType }?.let { payChatOption ->
                    container.layoutParams = (container.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        if (panelInBottom == true) {
                            // Below the item: the panel starts dp3 under the rect's bottom edge.
                            topMargin =
                                rect.bottom + ResourceUtils.getDimensionPixelSize2(R.dimen.dp3)
                        } else {
                            view?.height?.let {
                                // Above the item: the distance from the root's bottom to the
                                // rect's top, plus dp8. Example: height 1800, rect.top 900, dp8
                                // resolving to 24 px gives bottomMargin 924.
                                bottomMargin = it - rect.top + ResourceUtils.getDimensionPixelSize2(R.dimen.dp8)
                            }
                        }
                    }

                    // The arrow x is relative to the container. In landscape the rect was already
                    // shifted into the container's half. In portrait the left margin is
                    // subtracted, for example rect 100..300 with leftMargin 40 gives 160.
                    val arrowOffset = if (isLandscape) {
                        (rect.right + rect.left) / 2f
                    } else {
                        ((rect.right + rect.left) / 2f) - ((container.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
                    }

                    // Only the exact string "true" counts; a missing map or key means not
                    // forbidden.
                    val paychatForbidden = "true" == record.mExtraData?.get("forbidden")

                    container.bindOption(
                        payChatOption,
                        indicatorX = arrowOffset,
                        layoutFrom = LayoutFrom.Display,
                        panelInBottom = panelInBottom
                    )

                    // The checks run in order, so a record with iRuleType 1 and iSource 2 takes
                    // this rich-text path, not the badge path. Source 1 gets a 20dp size here, any
                    // other source 14dp.
                    if (record.iRuleType == 1 && record.iSource != 0 && record.tRichTextItem != null) {
                        container.showRichText(
                            PushRichTextUtil.getInstance().parseRichText(record.tRichTextItem.tContent),
                            record.tRichTextItem.tTitle,
                            record.sNickName,
                            record.sAvatarUrl,
                            if (record.iSource == 1) DensityUtil.dip2px(
                                context,
                                20f
                            ) else DensityUtil.dip2px(context, 14f),
                            paychatForbidden
                        )
                    } else if(record.iSource == 2 && record.tRichTextItem != null){

                        // A non-numeric level, or any other exception while reading it, gives 0; a
                        // missing key gives null, which becomes 0 at the call.
                        val level = try {
                            record.mExtraData["level"]?.toInt()
                        } catch (e: Exception) {
                            0
                        }
                        val teamName = record.mExtraData?.get("name").orEmpty()
                        val iconUrl = record.mExtraData?.get("icon").orEmpty()

                        // iSource is always 2 on this path, so the size argument below always
                        // resolves to 14dp.
                        container.bindWithBadge(
                            PushRichTextUtil.getInstance().parseRichText(record.tRichTextItem.tContent),
                            record.tRichTextItem.tTitle,
                            record.sNickName,
                            record.sAvatarUrl,
                            level = level ?: 0,
                            badgeName = teamName,
                            badgeIcon = iconUrl  ,
                            if (record.iSource == 1) DensityUtil.dip2px(
                                context,
                                20f
                            ) else DensityUtil.dip2px(context, 14f),
                            paychatForbidden
                        )
                    } else {
                        // A present "content" key wins over sContent even when its value is null,
                        // which then shows as an empty string.
                        if (record.mExtraData?.containsKey("content") == true) {
                            container.showInput(
                                payChatOption,
                                record.mExtraData["content"].orEmpty(),
                                nickName = record.sNickName,
                                userAvatarUrl = record.sAvatarUrl,
                                needShowDisplayInfo = false,
                                isForbid = paychatForbidden
                            )
                        } else {
                            container.showInput(
                                payChatOption,
                                record.sContent,
                                nickName = record.sNickName,
                                userAvatarUrl = record.sAvatarUrl,
                                needShowDisplayInfo = false,
                                isForbid = paychatForbidden
                            )
                        }
                    }

                    // Shown only after binding, so an unmatched type never reveals an empty panel.
                    container.visibility = View.VISIBLE
                }
            }
        }


    private fun onUserInfoClick(record: PayChatRecord) {
        // A uid of zero or less does nothing, and the dialog stays open.
        if (record.lUid > 0) {
            if (record.lUid != UserMgr.getInstance().getUserId()) {
                // The flag is set only for other users, not when the sender is the signed-in user.
                LivingRoomUtil.isReady = true
            }
            // Posted only if the bus has a subscriber for it; the dialog closes afterwards either
            // way.
            EventBusManager.postIfHasSubscriber(EventCenter<Any>(10, record.lUid))
            dismissAllowingStateLoss()
        }
    }
}
