/*
 * Shows one paid chat message inside a LabelViewContainer, using three inflated layouts: an info
 * row, an input row and a guardian layout. bindOption uses option.iStyle to choose which layout is
 * visible and loads the corner or guardian art. It then posts the indicator position and the
 * night-mode colors. showInput, showRichText and bindWithBadge write the same content, nickname
 * and avatar into the matching view of each layout, so the chosen layout already holds the current
 * text. Forbidden text is blurred with a MaskFilterSpan, and the target TextViews are first
 * switched to a software layer.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.MaskFilterSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.FansBadgeView
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.isVisible
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.formatSecondsHint
import com.dallevex.nimo.impl.util.expression.ExpressionFilter
import com.dallevex.nimo.impl.util.expression.ExpressionManager
import com.dallevex.nimo.impl.worldmarquee.CallbackTextEffectTask
import com.dallevex.nimo.impl.worldmarquee.PushRichTextUtil
import huya.com.libcommon.R
import com.dallevex.nimo.living_room.ui.widget.guardian.GuardianChatLayout
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.duowan.Nimo.RichText
import com.calnorel.wup.paychat.PayChatOption

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R as CommonR

class PayChatDetailContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LabelViewContainer(context, attrs, defStyleAttr) {

    /**
     * Every view field is nullable because each lookup goes through a safe call; if a sub-layout
     * is absent its fields stay null, and every later use goes through ?.
     */
    private val panelView: View?
    private val guardianLayout: GuardianChatLayout?
    private val infoGroup: View?
    private val inputLayout: View?

    private val nickNameView: TextView?
    private val contentView: TextView?
    private val countView: TextView?
    private val cornerIcon: ImageView?
    private val previewText: TextView?
    private val bottomIcon: ImageView?
    private val badgeView: FansBadgeView?

    private val inputText: TextView?
    private val avatarView: ImageView?

    private val nameView: TextView?
    private val durationView: TextView?

    private val previewView: TextView?
    private val inputCountView: TextView?
    private val inputEditView: TextView?
    private val inputCornerIcon: ImageView?
    private val inputHintIcon: ImageView?
    private val durationGroup: androidx.constraintlayout.widget.Group?
    private val inputBadgeView: FansBadgeView?
    private val bigWaterMask: ImageView?

    // 用户头像或昵称点击回调
    var onUserInfoClickListener: (() -> Unit)? = null

    init {
        // attachToRoot is true, so the inflated children become children of this container and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.living_pay_chat_detail_container, this, true)

        panelView = findViewById(R.id.panel)

        guardianLayout = findViewById(R.id.layout_guardian_pay_chat)
        // The listener is read when the click happens, so a listener assigned after construction
        // still receives avatar clicks.
        guardianLayout?.binding?.avatar?.setOnClickListener {
            onUserInfoClickListener?.invoke()
        }

        val infoView = findViewById<View?>(R.id.infoLayout)

        // Pay Chat 布局
        nickNameView = infoView?.let {
            // The lookup is scoped to infoView because the input layout reuses the same ids
            // (nickName, content_text, count_Text and others); a container-wide findViewById would
            // return only the first match.
            it.findViewById<TextView>(R.id.nickName).apply {
                setOnClickListener {
                    onUserInfoClickListener?.invoke()
                }
            }
        }

        contentView = infoView?.findViewById(R.id.content_text)
        countView = infoView?.findViewById(R.id.count_Text)
        cornerIcon = infoView?.findViewById(R.id.corner_Icon)
        previewText = infoView?.findViewById(R.id.preview_Text)
        bottomIcon = infoView?.findViewById(R.id.bottom_Icon)
        badgeView = infoView?.findViewById(R.id.badge_view)

        infoGroup = infoView

        val inputView = findViewById<View?>(R.id.inputLayout)
        // inputEditView below looks up the same id in the same layout, so both fields hold one
        // TextView; text goes through inputEditView, while color and background go through
        // inputText.
        inputText = inputView?.findViewById(R.id.content_text)

        avatarView = inputView?.let {
            it.findViewById<ImageView>(R.id.iv_avatar).apply {
                setOnClickListener {
                    onUserInfoClickListener?.invoke()
                }
            }
        }

        nameView = inputView?.let {
            it.findViewById<TextView>(R.id.nickName).apply {
                setOnClickListener {
                    onUserInfoClickListener?.invoke()
                }
            }
        }
        durationView = inputView?.findViewById(R.id.tv_gift_duration)

        previewView = inputView?.findViewById(R.id.preview_Text)
        inputCountView = inputView?.findViewById(R.id.count_Text)
        inputEditView = inputView?.findViewById(R.id.content_text)
        inputCornerIcon = inputView?.findViewById(R.id.corner_Icon)
        inputHintIcon = inputView?.findViewById(R.id.bottom_Icon)
        durationGroup = inputView?.findViewById(R.id.group_duration)
        inputBadgeView = inputView?.findViewById(R.id.badge_view)
        bigWaterMask = inputView?.findViewById(R.id.iv_big_water_mask)

        inputLayout = inputView
    }

    /**
     * The color is posted rather than set directly, so it runs after any color pass that
     * bindOption has already queued with post, and white is the color that remains.
     */
    fun resetTextColor() {
        this.post {
            setTextColor(Color.WHITE)
        }
    }

    /**
     * The text is cleared so the hint shows in all three layouts. With a non-null option the
     * counters restart from zero, for example iLengthLimit 50 gives "0/50". A null option leaves
     * the counters as they were.
     */
    fun setInputHint(option: PayChatOption?, hint: String) {
        inputEditView?.text = ""
        inputEditView?.hint = hint

        contentView?.text = ""
        contentView?.hint = hint

        guardianLayout?.binding?.nameText?.text = ""
        guardianLayout?.binding?.nameText?.hint = hint

        // 更新计数
        option?.let {
            countView?.text = "0/${it.iLengthLimit}"
            inputCountView?.text = "0/${it.iLengthLimit}"
            guardianLayout?.binding?.valueText?.text = "0/${it.iLengthLimit}"
        }
    }

    fun bindWithBadge(
        content: SpannableStringBuilder,
        title: RichText,
        nickName: String?,
        userAvatarUrl: String?,
        level: Int,
        badgeName: String?,
        badgeIcon: String?,
        height: Int?,
        isForbid: Boolean
    ) {
        // 先调用 showRichText 方法
        guardianLayout?.setGone()
        // This must run before the badge lines: showRichText sets both badge views GONE, and the
        // lines below then give them this container's own visibility.
        showRichText(content, title, nickName, userAvatarUrl, height, isForbid)

        // 设置徽章
        badgeView?.visibility = this.visibility
        inputBadgeView?.visibility = this.visibility
        badgeView?.setBadge(level, badgeName, badgeIcon, 1)
        inputBadgeView?.setBadge(level, badgeName, badgeIcon, 1)
    }

    /**
     * The nickName and avatar defaults are read from UserMgr at call time. needHandleAtMe and
     * needShowDisplayInfo are nullable, and only the value true turns each behavior on.
     */
    fun showInput(
        option: PayChatOption? = null,
        content: String,
        needHandleAtMe: Boolean? = false,
        nickName: String? = UserMgr.getInstance().userInfo?.nickName,
        userAvatarUrl: String? = UserMgr.getInstance().userInfo?.avatarUrl,
        needShowDisplayInfo: Boolean? = true,
        isForbid: Boolean = false//屏蔽违禁词
    ) {

        // BlurMaskFilter is not drawn by hardware-accelerated canvases on many API levels, so
        // these views move to a software layer before the blurred span from buildContent reaches
        // them; nothing in this class sets the layer type back.
        if(isForbid){
            inputEditView?.setLayerType(View.LAYER_TYPE_SOFTWARE,null)
            contentView?.setLayerType(View.LAYER_TYPE_SOFTWARE,null)
            guardianLayout?.binding?.nameText?.setLayerType(View.LAYER_TYPE_SOFTWARE,null)
        }

        // 设置内容
        val contentStr = buildContent(content, isForbid)
        // highlightAtMe colors the shared spannableStr in place and returns that same builder.
        val contentString = if (needHandleAtMe == true) highlightAtMe(contentStr) else contentStr
        inputEditView?.text = contentString
        contentView?.text = contentString
        guardianLayout?.binding?.nameText?.text = contentString

        // For a guardian option the guardian icon goes into the avatar frame and the value becomes
        // "", which clears the watermark; otherwise the corner background URL is used, and a null
        // URL also clears it.
        val cornerBackgroundUrl = if (option != null && option.iIsGuardian == 1) {
            ImageLoadManager.getInstance().with(context)
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .url(option.sGuardianIconUrl)
                .into(guardianLayout?.binding?.avatarFrame)
            ""
        } else {
            option?.sCornerBackgroundUrl
        }
        setBigWaterMask(cornerBackgroundUrl)

        inputHintIcon?.visibility = View.VISIBLE
        bottomIcon?.visibility = View.VISIBLE
        // 设置可选信息
        if (needShowDisplayInfo == true) {
            inputCornerIcon?.visibility = View.GONE
            durationGroup?.visibility = View.VISIBLE

            cornerIcon?.visibility = View.GONE
            countView?.visibility = View.VISIBLE
            option?.let {
                if (it.iDurationS > 0) {
                    durationView?.visibility = View.VISIBLE
                    durationView?.text = it.iDurationS.formatSecondsHint()
                } else {
                    durationView?.visibility = View.GONE
                }

                // The count uses the raw content length, not the expression-built span, so content
                // "hi" with iLengthLimit 50 gives "2/50" in all three counters.
                var line = "${content.length}/${it.iLengthLimit}"
                countView?.text = line
                inputCountView?.text = line
                guardianLayout?.binding?.valueText?.text = line
            }
        } else {
            durationGroup?.visibility = View.GONE
            // TextUtils.isEmpty treats a null option or a null URL as empty, so in those cases the
            // corner icon becomes VISIBLE.
            inputCornerIcon?.visibility = if (TextUtils.isEmpty(option?.sCornerBackgroundUrl)) View.VISIBLE else View.GONE
            cornerIcon?.visibility = if (TextUtils.isEmpty(option?.sCornerBackgroundUrl)) View.VISIBLE else View.GONE
            countView?.visibility = View.GONE
        }

        // 设置用户信息
        nickNameView?.text = nickName?.let { "$it:" }
        // Only the info row appends a colon (nickName "abc" shows as "abc:" there and "abc" here).
        // The guardian layout shows the nickname in its levelText view. A null nickName leaves all
        // three empty.
        nameView?.text = nickName
        guardianLayout?.binding?.levelText?.text = nickName
        // Both badges are hidden on this path; bindWithBadge is the path that shows them again.
        badgeView?.visibility = View.GONE
        inputBadgeView?.visibility = View.GONE

        // 加载头像
        loadAvatar(userAvatarUrl, "")
    }

    /**
     * This sets layout choice, art, preview count and panel visibility immediately, but the
     * indicator position and colors only in a posted block. Anything that must override those
     * colors has to be queued after that block, as resetTextColor is.
     */
    fun bindOption(
        option: PayChatOption,
        indicatorXPercent: Float? = 0f,  // 指示器X坐标百分比，默认0f
        indicatorX: Float? = null,
        useHorizontalColor: Boolean = false,
        layoutFrom: LayoutFrom,
        panelInBottom: Boolean? = true,
    ) {
        // This runs first so applyColors, which reads infoGroup's visibility, sees the layout for
        // this option; an iStyle other than 1, 2 or 3 leaves the previous visibility unchanged.
        selectViewShow(option)

        if (option.iIsGuardian == 1) {
            ImageLoadManager.getInstance().with(context)
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .url(option.sGuardianIconUrl)
                .into(guardianLayout?.binding?.avatarFrame)

            setBigWaterMask("")
        } else {
            setBigWaterMask(option.sCornerBackgroundUrl)
        }

        // Both preview views show the count as plain digits; a later showRichText overwrites them
        // with the parsed title.
        previewText?.text = option.iCount.toString()
        previewView?.text = option.iCount.toString()
        // Only Input shows the guardian counter and refreshes the duration line; Display and
        // PublicScreen hide the counter and leave durationView as it was.
        when (layoutFrom) {
            LayoutFrom.Display -> {
                guardianLayout?.binding?.valueText?.setGone()
            }

            LayoutFrom.Input -> {
                guardianLayout?.binding?.valueText?.setVisible()

                if (option.iDurationS > 0) {
                    durationView?.visibility = View.VISIBLE
                    durationView?.text = option.iDurationS.formatSecondsHint()
                } else {
                    durationView?.visibility = View.GONE
                }
            }

            LayoutFrom.PublicScreen -> {
                guardianLayout?.binding?.valueText?.setGone()
            }
        }

        // A null panelInBottom hides the panel here but counts as true for triangleOnTop below.
        if (panelInBottom == true) {
            panelView?.visibility = View.VISIBLE
        } else {
            panelView?.visibility = View.GONE
        }

        // This runs on a later main-loop turn, so the indicator and colors land after the bind
        // returns, and the night mode is read when the block runs.
        post {
            // An absolute indicatorX wins; the percentage is used only when indicatorX is null,
            // and a null percentage becomes 0f.
            if (indicatorX != null) {
                this.triangleOnTop = panelInBottom ?: true
                this.indicatorX = indicatorX
            } else {
                this.triangleOnTop = panelInBottom ?: true
                this.indicatorXPercent = indicatorXPercent ?: 0f
            }

            // The horizontal palette forces white text in both modes and takes only the background
            // colors from the option; a missing color string becomes "" and is left to
            // parseColorOrDefault.
            if (useHorizontalColor) {
                val titleBgColorStr = option.sHorizontalTitleBgColor ?: ""
                val titleBgColorDarkStr = option.sHorizontalTitleBgColorDark ?: ""
                val contentBgColorStr = option.sHorizontalContentBgColor ?: ""
                val contentBgColorDarkStr = option.sHorizontalContentBgColorDark ?: ""
                val textColorStr = "#FFFFFF"
                val textColorDarkStr = "#FFFFFF"
                applyColors(
                    textColorStr,
                    textColorDarkStr,
                    titleBgColorStr,
                    titleBgColorDarkStr,
                    contentBgColorStr,
                    contentBgColorDarkStr
                )
            } else {
                val textColorStr = option.sTextColor ?: ""
                val textColorDarkStr = option.sTextColorDark ?: ""
                val titleBgColorStr = option.sTitleBgColor ?: ""
                val titleBgColorDarkStr = option.sTitleBgColorDark ?: ""
                val contentBgColorStr = option.sContentBgColor ?: ""
                val contentBgColorDarkStr = option.sContentBgColorDark ?: ""
                applyColors(
                    textColorStr,
                    textColorDarkStr,
                    titleBgColorStr,
                    titleBgColorDarkStr,
                    contentBgColorStr,
                    contentBgColorDarkStr
                )
            }
        }
    }

    /**
     * Picks the dark string when night mode is on at call time; a later mode switch does not
     * recolor the view until applyColors runs again.
     */
    private fun pickColor(color: String, colorDark: String): Int {
        return if (NightShiftManager.getInstance().isNightMode()) {
            ResourceUtils.parseColorOrDefault(colorDark)
        } else {
            ResourceUtils.parseColorOrDefault(color)
        }
    }

    private fun highlightAtMe(span: SpannableStringBuilder): SpannableStringBuilder {
        var index = 0
        var summerBackpackPropId = "@" + UserMgr.getInstance().userInfo.nickName

        do {
            index = span.toString().indexOf(summerBackpackPropId, index, false)

            if (index >= 0) {
                span.setSpan(ForegroundColorSpan(ResourceUtils.getColorOrDefault(context, CommonR.color.common_text_diamond)),
                    index, index + summerBackpackPropId.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                index += summerBackpackPropId.length
            }
        } while (index >= 0 && index < span.length)

        return span
    }

    /**
     * Style 1 shows the info row, 2 the input row and 3 the guardian layout, with the other two
     * hidden each time.
     */
    private fun selectViewShow(option: PayChatOption) {
        LogUtil.info("PayChatDetailContainer", "selectViewShow: option=$option")
        when (option.iStyle) {
            1 -> {
                guardianLayout?.setGone()
                infoGroup?.setVisible()
                inputLayout?.setGone()
            }

            2 -> {
                guardianLayout?.setGone()
                infoGroup?.setGone()
                inputLayout?.setVisible()
            }

            3 -> {
                guardianLayout?.setVisible()
                infoGroup?.setGone()
                inputLayout?.setGone()
            }
        }
    }

    /**
     * contentColor first takes the title background; when the info row is visible it is replaced
     * by the content background. strokeColor, bottomContentColor and the rounded drawable always
     * use the content background.
     */
    private fun applyColors(
        textColorStr: String,
        textColorDarkStr: String,
        titleBgColorStr: String,
        titleBgColorDarkStr: String,
        contentBgColorStr: String,
        contentBgColorDarkStr: String
    ) {
        val textColor = pickColor(textColorStr, textColorDarkStr)
        setTextColor(textColor)
        this.contentColor = pickColor(titleBgColorStr, titleBgColorDarkStr)
        val contentColor = pickColor(contentBgColorStr, contentBgColorDarkStr)
        this.strokeColor = contentColor
        this.bottomContentColor = contentColor

        val floats = FloatArray(4)
        floats[0] = 0f
        floats[1] = 0f
        floats[2] = ResourceUtils.getDimension2(context, CommonR.dimen.dp8)
        floats[3] = ResourceUtils.getDimension2(context, CommonR.dimen.dp8)
        // The same drawable instance is set as the background of both the input text and the
        // guardian nameText.
        val roundRectDrawable = CornersDrawable(contentColor, floats)
        inputText?.background = roundRectDrawable

        guardianLayout?.binding?.nameText?.background = roundRectDrawable


        // A null infoGroup gives null here, which is not true, so the title background color
        // stays.
        val infoViewShow = infoGroup?.isVisible()
        if (infoViewShow == true) {
            this.contentColor = contentColor
        }
    }

    /**
     * An empty or null URL clears the image. Unlike the other loads in this class, this load does
     * not pass through ImageRequestUrlReplaceImpl.
     */
    private fun setBigWaterMask(bgImgUrl: String?) {
        bigWaterMask?.let {
            if (TextUtils.isEmpty(bgImgUrl)) {
                it.setImageBitmap(null)
            } else {
                ImageLoadManager.getInstance().with(context)
                    .url(bgImgUrl)
                    .into(it)
            }
        }
    }

    /**
     * Covers the text views of all three layouts, including hint colors, so a hint shown by
     * setInputHint matches the text color.
     */
    private fun setTextColor(color: Int) {
        nameView?.setTextColor(color)
        durationView?.setTextColor(color)
        inputCountView?.setTextColor(color)
        previewView?.setTextColor(color)

        inputText?.setTextColor(color)
        inputText?.setHintTextColor(color)

        nickNameView?.setTextColor(color)
        previewText?.setTextColor(color)
        countView?.setTextColor(color)
        contentView?.setTextColor(color)
        contentView?.setHintTextColor(color)

        guardianLayout?.binding?.levelText?.setTextColor(color)
        guardianLayout?.binding?.valueText?.setTextColor(color)
        guardianLayout?.binding?.nameText?.setTextColor(color)
        guardianLayout?.binding?.nameText?.setHintTextColor(color)
    }

    /**
     * A single builder is created once and reused without thread safety, so it must only be
     * touched on the thread that binds the view.
     */
    private val spannableStr: SpannableStringBuilder by lazy(LazyThreadSafetyMode.NONE) {
        SpannableStringBuilder()
    }

    /**
     * buildContent clears and refills the shared builder each time, so a result from an earlier
     * call changes when it is called again. Expression parsing is skipped while the expression
     * list is empty. When the forbid flag is set, one blur span covers the whole text.
     */
    private fun buildContent(content: String, isForbid: Boolean): SpannableStringBuilder {
        spannableStr.clear()
        if (ExpressionManager.getInstance().expressions.size > 0) {
            spannableStr.append(
                ExpressionFilter.buildExpressionTextWithCallback(
                    content,
                    ExpressionManager.getInstance().expressions,
                    null
                )
            )
        } else {
            spannableStr.append(content)
        }
        if (isForbid) spannableStr.setSpan(
            MaskFilterSpan(
                BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
            ), 0, spannableStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableStr
    }

    /**
     * The guardian avatar takes both URLs. Each caller in this class passes an empty decoration.
     * An empty user URL sets the circular placeholder directly, without starting a load.
     */
    private fun loadAvatar(userImg: String?, decorateImg: String) {
        guardianLayout?.binding?.avatar?.setAvatarUrls(userImg, decorateImg)

        avatarView?.let { iv ->
            if (!TextUtils.isEmpty(userImg)) {
                ImageLoadManager.getInstance().with(iv.context)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(userImg)
                    .asCircle()
                    .placeHolder(CommonR.drawable.place_holder_avatar_circle_new)
                    .error(CommonR.drawable.place_holder_avatar_circle_new)
                    .into(iv)
            } else {
                iv.setImageResource(CommonR.drawable.place_holder_avatar_circle_new)
            }
        }
    }

    /**
     * Lays the row out again after a bind changed its option, on the public screen while live.
     */
    fun adjustLayout() {
        requestLayout()
    }

    /**
     * When isForbid is set, the blur span is added to the caller's own content builder, so the
     * caller's object is changed as well as the displayed text.
     */
    fun showRichText(
        content: SpannableStringBuilder,
        title: RichText,
        nickName: String?,
        userAvatarUrl: String?,
        height: Int?,
        isForbid: Boolean
    ) {
        if(isForbid){
            inputEditView?.setLayerType(View.LAYER_TYPE_SOFTWARE,null)
            contentView?.setLayerType(View.LAYER_TYPE_SOFTWARE,null)
            guardianLayout?.binding?.nameText?.setLayerType(View.LAYER_TYPE_SOFTWARE,null)
            content.setSpan(
                MaskFilterSpan(
                    BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
                ), 0, content.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        inputEditView?.text = content
        contentView?.text = content
        guardianLayout?.binding?.nameText?.text = content

        // 设置富文本预览
        if (PushRichTextUtil.getInstance().hasCachedImages(title)) {
            previewView?.text = PushRichTextUtil.getInstance().parseRichTextSafe(title)
            previewText?.text = PushRichTextUtil.getInstance().parseRichTextSafe(title)
        } else {
            // When the title's images are not cached yet, the preview is filled in by an async
            // task; a null height falls back to 14dp converted to pixels.
            PushRichTextUtil.getInstance().runTaskAsync(
                CallbackTextEffectTask(title,
                    height
                        ?: DensityUtil.dip2px(context, 14f),
                    object : CallbackTextEffectTask.OnImageCacheComplete {
                        override fun onComplete() {
                            // This callback can fire after the view has left the window. In that
                            // case nothing is touched. The guardian text keeps the content set
                            // above.
                            if (isAttachedToWindow()) {
                                previewView?.text =
                                    PushRichTextUtil.getInstance().parseRichTextSafe(title)
                                previewText?.text = PushRichTextUtil.getInstance().parseRichTextSafe(title)
                            }
                        }
                    }))
        }

        // 设置图标显示
        inputHintIcon?.visibility = GONE
        // In this display mode the hint icons, duration and every counter are hidden, and the
        // input corner icon is shown whatever the corner URL is, unlike in showInput.
        inputCornerIcon?.visibility = VISIBLE
        durationGroup?.visibility = GONE

        cornerIcon?.visibility = GONE
        countView?.visibility = GONE
        inputCountView?.visibility = GONE
        bottomIcon?.visibility = GONE

        // 设置用户信息
        nickNameView?.text = nickName?.let { "$it:" }
        nameView?.text = nickName
        guardianLayout?.binding?.levelText?.text = nickName
        badgeView?.visibility = GONE
        inputBadgeView?.visibility = GONE

        loadAvatar(userAvatarUrl, "")
    }

    companion object
}
