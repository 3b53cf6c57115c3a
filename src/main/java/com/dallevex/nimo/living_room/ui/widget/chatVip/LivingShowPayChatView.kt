/*
 * A pooled chat-row view that renders paid chat messages in one of three modes: a plain
 * MessageNotice, a rich-text PayChatRichTextNotice, or a guardian-styled PayChatRichTextNotice.
 * The plain and rich modes fill the rlPayChat row, and the guardian mode fills
 * guardianPayChatView; each bind shows one of these and hides the other. Rich text whose images
 * are not cached yet is parsed later by an async task. pendingRichContent acts as an identity
 * token so that only the most recent bind's callback may write text. Pooled instances keep state
 * from their last bind, so each bind method resets the parts it owns.
 */
package com.dallevex.nimo.living_room.ui.widget.chatVip

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pools
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.impl.util.appendExpressionsSized
import com.dallevex.nimo.impl.util.WebpSetting
import com.dallevex.nimo.impl.worldmarquee.CallbackTextEffectTask
import com.dallevex.nimo.impl.worldmarquee.PushRichTextUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.MessageNotice
import com.calnorel.wup.paychat.PayChatOption
import com.calnorel.wup.paychat.PayChatRichTextNotice
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R
import huya.com.libcommon.R as LivingRoomR

class LivingShowPayChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These lazy lookups run on first access, after the init block has inflated the layout. They
     * use no synchronization, so they assume access from one thread only.
     */
    private val imvAvatar by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(LivingRoomR.id.imvAvatar) }

    private val ivPayChatLabel by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(LivingRoomR.id.ivPayChatLabel) }

    private val tvNickName by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(LivingRoomR.id.tvNickName) }

    private val tvContent by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(LivingRoomR.id.tvContent) }

    private val contentContainer by lazy(LazyThreadSafetyMode.NONE) { findViewById<ConstraintLayout>(LivingRoomR.id.contentContainer) }

    private val guardianPayChatView by lazy(LazyThreadSafetyMode.NONE) { findViewById<LivingGuardianPayChatView>(LivingRoomR.id.guardianPayChatView) }

    private val rlPayChat by lazy(LazyThreadSafetyMode.NONE) { findViewById<RelativeLayout>(LivingRoomR.id.rlPayChat) }

    /**
     * Border width and corner radius for every CornersDrawable built by the rich and guardian
     * binds.
     */
    private val strokeWidth = ResourceUtils.getDimensionPixelSize2(R.dimen.dp0_half)
    private val cornerRadius = ResourceUtils.getDimensionPixelSize2(R.dimen.dp17).toFloat()

    init {
        // Inflation must come first, because the contentContainer access below triggers the first
        // lazy findViewById.
        LayoutInflater.from(context).inflate(LivingRoomR.layout.living_show_pay_chat_layout,this,true)
        // Chat bubbles may take at most 94% of the screen width
        contentContainer.maxWidth = (CommonUtil.getScreenWidth(context) * 0.94f).toInt()
        // The guardian layout gets the same 94% width cap. Its binding is assigned in
        // LivingGuardianPayChatView's init, so it is already set here.
        guardianPayChatView.binding?.layout?.let {
            it.maxWidth = (CommonUtil.getScreenWidth(context) * 0.94f).toInt()
        }
    }

    /**
     * This initializer runs after the init block because of declaration order, so the inflated XML
     * background is captured. Moving it above init would look up contentContainer before
     * inflation. bindNormalChat restores this value after a rich bind has replaced it with a
     * CornersDrawable.
     */
    private val defaultContentBackground = contentContainer.background

    /**
     * Holds the content object of the latest async rich-text load. Every bind clears it, and
     * callbacks compare against it by reference.
     */
    private var pendingRichContent: Any? = null


    fun bindNormalChat(messageNotice: MessageNotice?) {
        // Clearing the token makes any in-flight callback from an earlier rich or guardian bind
        // drop its result.
        pendingRichContent = null
        contentContainer.background = defaultContentBackground
        rlPayChat?.setVisible()
        guardianPayChatView?.setGone()
        val nickName = messageNotice?.tUserInfo?.sNickName
        tvNickName.text = nickName
        var content = messageNotice?.sContent
        // Expressions are rendered into a spannable only when WebP expressions are enabled and the
        // content is non-empty. Null or empty content falls through to plain text, which may be
        // null.
        if (WebpSetting.getInstance().isExpressionWebpEnabled() && messageNotice!= null && content != null && content.isNotEmpty()) {
            val stringBuilder = SpannableStringBuilder()
            appendExpressionsSized(
                content,
                stringBuilder,
                0,
                0,
                this.tvContent,
                18
            )
            this.tvContent.text = stringBuilder
        }else {
            tvContent.text = messageNotice?.sContent
        }
        // The watermark is reset on every call because a rich bind may have loaded a corner icon
        // from a URL into this reused view.
        ivPayChatLabel.setImageResource(com.dallevex.nimo.libpayment.R.drawable.icon_living_show_pay_chat_watermark)
        ImageLoadManager.getInstance().with(context)
            .placeHolder(R.drawable.place_holder_avatar_circle)
            .url(messageNotice?.sAvatar)
            .asCircle()
            .into(imvAvatar)
    }

    fun bindRichChat(messageNotice: PayChatRichTextNotice?) {
        pendingRichContent = null
        rlPayChat?.setVisible()
        guardianPayChatView?.setGone()
        tvNickName.text = messageNotice?.sNickName
        // Only sources 0 and 3 carry raw expression content in the extra data
        val hasExpressions = !(messageNotice?.iSource != 0 && messageNotice?.iSource != 3) && messageNotice.mExtraData?.containsKey("content") == true
        // With WebP enabled, iSource 0 plus a "content" key takes the expression path, while
        // iSource 0 without the key, or iSource 1, takes the rich-text path. For a null notice
        // both iSource comparisons are true, so hasExpressions is false.
        if (WebpSetting.getInstance().isExpressionWebpEnabled() && hasExpressions) {
            // A missing or null value becomes an empty string.
            val content = messageNotice?.mExtraData?.get("content") ?: ""
            val stringBuilder = SpannableStringBuilder()
            appendExpressionsSized(content, stringBuilder, 0, 0, tvContent, 18)
            tvContent.text = stringBuilder
        } else {
            // If every image the rich text needs is cached, it is parsed at once. Otherwise the
            // content is stored as pending and parsed later by a task that caches the images at a
            // 14dp size.
            messageNotice?.tRichTextItem?.let { item ->
                item.tContent?.let { content ->
                    if (PushRichTextUtil.getInstance().hasCachedImages(content)) {
                        tvContent.text = PushRichTextUtil.getInstance().parseRichTextSafe(content)
                    } else {
                        val size = DensityUtil.dpToPx(context, 14f)
                        pendingRichContent = content
                        PushRichTextUtil.getInstance().runTaskAsync(CallbackTextEffectTask(content, size,
                            object : CallbackTextEffectTask.OnImageCacheComplete {
                                override fun onComplete() {
                                    // The reference check drops results for content that a later
                                    // bind on this reused view has replaced or cleared. A detached
                                    // view is also skipped.
                                    if (isAttachedToWindow && pendingRichContent === content) {
                                        tvContent.text = PushRichTextUtil.getInstance().parseRichTextSafe(content)
                                    }
                                }
                            }
                        ))
                    }
                }
            }
        }
        ImageLoadManager.getInstance().with(context)
            .placeHolder(R.drawable.place_holder_avatar_circle)
            .url(messageNotice?.sAvatarUrl)
            .asCircle()
            .into(imvAvatar)
        // The notice's option styles the bubble. Without an option, the background and icon are
        // left as they were before this call.
        messageNotice?.tOption?.let { option ->
            val backColor = ResourceUtils.parseColorOrDefault(option.sFloatBackGroundColor)
            // An empty frame color falls back to the background color. For example,
            // sFloatFrameColor "" with a red background gives a red border on a red fill.
            val frameColor = if (!TextUtils.isEmpty(option.sFloatFrameColor)) {
                ResourceUtils.parseColorOrDefault(option.sFloatFrameColor)
            } else {
                backColor
            }

            contentContainer.background = CornersDrawable(frameColor, backColor, strokeWidth, cornerRadius)
            // A non-empty corner icon URL replaces the watermark; otherwise the watermark is
            // restored.
            if (!TextUtils.isEmpty(option.sCornerIconUrl)) {
                ImageLoadManager.getInstance().with(context).url(option.sCornerIconUrl).into(ivPayChatLabel)
            } else {
                ivPayChatLabel.setImageResource(com.dallevex.nimo.libpayment.R.drawable.icon_living_show_pay_chat_watermark)
            }
        }
    }

    /**
     * Unlike the other binds, this one takes a non-null notice. It fills the guardian layout's
     * binding views instead of the rlPayChat row.
     */
    fun bindGuardianChat(messageNotice: PayChatRichTextNotice) {
        pendingRichContent = null
        rlPayChat?.setGone()
        guardianPayChatView?.setVisible()
        guardianPayChatView.binding?.secondText?.text = messageNotice.sNickName
        guardianPayChatView.binding?.firstText?.let {
            // Same source rule as in bindRichChat: only iSource 0 or 3 with a "content" key uses
            // the expression path.
            val hasExpressions = !(messageNotice.iSource != 0 && messageNotice.iSource != 3) && messageNotice.mExtraData?.containsKey("content") == true
            if (WebpSetting.getInstance().isExpressionWebpEnabled() && hasExpressions) {
                val content = messageNotice.mExtraData?.get("content") ?: ""
                val stringBuilder = SpannableStringBuilder()
                appendExpressionsSized(content, stringBuilder, 0, 0, it, 18)
                it.text = stringBuilder
            } else {
                messageNotice.tRichTextItem?.let { item ->
                    item.tContent?.let { content ->
                        if (PushRichTextUtil.getInstance().hasCachedImages(content)) {
                            it.text = PushRichTextUtil.getInstance().parseRichTextSafe(content)
                        } else {
                            val size = DensityUtil.dpToPx(context, 14f)
                            pendingRichContent = content
                            PushRichTextUtil.getInstance().runTaskAsync(CallbackTextEffectTask(content, size,
                                object : CallbackTextEffectTask.OnImageCacheComplete {
                                    override fun onComplete() {
                                        if (isAttachedToWindow && pendingRichContent === content) {
                                            // The target text view is read again from the binding
                                            // when the callback fires, rather than taken from the
                                            // outer lambda.
                                            guardianPayChatView.binding?.firstText?.text = PushRichTextUtil.getInstance().parseRichTextSafe(content)
                                        }
                                    }
                                }
                            ))
                        }
                    }
                }
            }
        }
        // The cast throws if tOption is null or of another type. The failure is logged and the
        // layout keeps its previous background. Here the frame color has no fallback to the
        // background color.
        kotlin.runCatching {
            val tOption = messageNotice.tOption as PayChatOption
            val backColor = ResourceUtils.parseColorOrDefault(tOption.sFloatBackGroundColor)
            val frameColor = ResourceUtils.parseColorOrDefault(tOption.sFloatFrameColor)
            val cornersDrawable = CornersDrawable(frameColor, backColor, strokeWidth, cornerRadius)
            guardianPayChatView.binding?.layout?.background = cornersDrawable
        }.onFailure {
            LogUtil.error("LivingShowPayChatView", "bindGuardianChat error: $it")
        }
        // The guard logo is set on every bind, whatever the message source.
        guardianPayChatView.binding?.thirdImage?.setImageResource(LivingRoomR.drawable.icon_pay_chat_guard_logo)
        // The guardian avatar goes into firstImage rather than imvAvatar.
        ImageLoadManager.getInstance().with(context)
            .placeHolder(R.drawable.place_holder_avatar_circle)
            .url(messageNotice.sAvatarUrl)
            .asCircle()
            .into(
                guardianPayChatView.binding?.firstImage
            )
    }

    companion object {
        // Recycled chat views, reused to avoid re-inflating the layout
        private val viewPool = Pools.SynchronizedPool<LivingShowPayChatView>(5)

        /**
         * acquire returns null when the pool is empty, and then a new view is built. A pooled view
         * ignores the given context and still holds its last bind, so the caller must bind it
         * again.
         */
        fun obtain(context: Context): LivingShowPayChatView {
            return viewPool.acquire() ?: LivingShowPayChatView(context)
        }

        /**
         * release throws IllegalStateException if this instance is already in the pool. When five
         * views are already held, it returns false and the view is not kept.
         */
        fun recycle(view: LivingShowPayChatView) {
            viewPool.release(view)
        }
    }

}
