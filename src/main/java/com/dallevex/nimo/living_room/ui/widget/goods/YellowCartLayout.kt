/*
 * Shows one shelf goods item at a time in a ConstraintLayout card: icon, rich-text name, three
 * rows of tag chips and hot badges, drawn over a shadowed bubble background with an optional arrow
 * pointing down. setGoodsList stores the list and interval, then pickNextGoods chooses the current
 * goods, binds it, reports the exposure and, when the interval is positive, schedules
 * shuffleRunnable to repeat the pick. Attach, detach and visibility changes stop or restart that
 * timer. Names come from localized templates whose placeholders become styled text or pooled
 * images; missing images are fetched through Glide, scaled, pooled, and the name is rebuilt once
 * each arrives. The background path is rebuilt lazily in onDraw after a size or arrow change marks
 * it dirty.
 */
package com.dallevex.nimo.living_room.ui.widget.goods

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.living_room.ui.reporter.YellowCartReporter
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.yellowcartservant.ShelfGoods
import com.calnorel.wup.yellowcartservant.YelloCartRichText
import com.calnorel.wup.yellowcartservant.YelloCartText

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication

import java.util.regex.Matcher
import java.util.regex.Pattern

class YellowCartLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Called only from actionView's click, after the click is reported. It always gets the goods
     * currently shown, because the call sits inside currentGoods?.let.
     */
    interface ClickListener {
        fun onGoodsClick(goods: ShelfGoods?)
    }

    /**
     * Pixel sizes read once at construction. iconSize is also the target height that pooled
     * rich-text images are scaled to.
     */
    private val iconSize = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp14)
    private val cornerRadius = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp2)
    private val verticalPadding = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp1)
    private val horizontalPadding = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp3)
    private val imageCornerRadius = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp8)

    /**
     * Property initializers and init blocks run in textual order, so this inflate must stay above
     * the findViewById fields below; otherwise they would find no children and fail their non-null
     * types.
     */
    init {
        inflate(context, R.layout.cw_living_room_yellow_cart_layout, this)
    }

    private val iconView: ImageView = findViewById(R.id.icon)
    private val hotBadge: ImageView = findViewById(R.id.hot)
    private val hotBadgeSecond: ImageView = findViewById(R.id.hot_second)
    private val nameView: TextView = findViewById(R.id.name)
    private val tagsContainer: LinearLayoutCompat = findViewById(R.id.tag)
    private val shellPriceContainer: LinearLayoutCompat = findViewById(R.id.tag_shell)
    private val originPriceContainer: LinearLayoutCompat = findViewById(R.id.tag_origin)
    private val actionView: TextView = findViewById(R.id.action)

    /**
     * Set only by setGoodsList. While it is null or empty, nothing is bound and no shuffle is
     * scheduled.
     */
    private var goodsList: List<ShelfGoods>? = null
    /**
     * Seconds between picks; it is multiplied by 1000 for postDelayed. Zero or less keeps the
     * first goods and runs no timer.
     */
    private var shuffleInterval = 0
    /**
     * Read by bindGoods, by the name rebuild after an image loads, and by the action click
     * handler.
     */
    private var currentGoods: ShelfGoods? = null
    /**
     * Screen x of the arrow tip as given to setArrowPos. A value of 0 or less draws the bubble
     * without an arrow.
     */
    private var arrowPos = 0f
    /**
     * Set by size and arrow changes, cleared by buildClipPath, so the path is rebuilt at most once
     * per change and only at draw time.
     */
    private var pathDirty = false
    private val clipPath = Path()
    /**
     * arcOffset is the corner size of the quadratic corners. edgeInset is both the gap to the view
     * edge and the shadow radius. bottomInset lifts the bottom edge and is the arrow's height and
     * half-width.
     */
    private val arcOffset = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp8).toFloat()
    private val edgeInset = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp4).toFloat()
    private val bottomInset = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp4).toFloat()
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ResourceUtils.getColorOrDefault(
            context, com.dallevex.nimo.libpayment.R.color.color_yellow_cart_bg
        )
        style = Paint.Style.FILL
    }
    /**
     * Switches parseFontColor to its star key order; setStarShow also makes the background white.
     */
    private var starShow = false
    var clickListener: ClickListener? = null

    init {
        // The shadow set on bgPaint is drawn for a plain path only on a software layer, so the
        // layer uses this paint.
        setLayerType(
            LAYER_TYPE_SOFTWARE, bgPaint
        ) // SHADOW 图层模式
        // The radius equals edgeInset with no offset, and buildClipPath insets the bubble by
        // edgeInset on every side, so the blur stays inside the view bounds.
        bgPaint.setShadowLayer(edgeInset, 0f, 0f, Color.parseColor("#29000000"))
        // Only the action view is clickable. A click before any goods is bound does nothing.
        actionView.setOnClickListener {
            currentGoods?.let { goods ->
                YellowCartReporter.reportListClick(goods.goodsAttr.id)
                clickListener?.onGoodsClick(goods)
            }
        }
    }

    /**
     * Rebuilds the whole name on every call, so images that entered the pool since the last build
     * now appear. A null result from buildRichText leaves the name empty.
     */
    private fun bindName() {
        currentGoods?.goodsAttr?.let {
            nameView.text = buildRichText(it.nameRich)
        }
    }

    /**
     * Walks only type 2 labels with a non-empty URL, the same ones buildRichText turns into image
     * spans, so each has a chance to be in the pool before the name is built.
     */
    private fun preloadRichImages(richText: YelloCartRichText) {
        val richLabels = richText.mRichLabel
        if (richLabels != null) {
            for (element in richLabels.values) {
                if (element.iType == 2) {
                    if (element.tPic != null && !CommonUtil.isEmptyString(element.tPic.sUrl)) {
                        preloadImage(element.tPic.sUrl)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the pool already holds a live bitmap for the URL. Otherwise the scaled
     * result is stored under that URL and the name is rebuilt to show it.
     */
    private fun preloadImage(url: String) {
        val tempBitmap = BitmapPoolUtil.getInstance().get(url)
        if (tempBitmap != null && !tempBitmap.isRecycled) {
            return
        }
        Glide.with(CommonApplication.getContext()).asBitmap().load(url).listener(object :
            RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean
            ): Boolean {
                // Returning false leaves failure handling to Glide. Nothing is pooled, so the
                // placeholder text stays in the name.
                return false
            }

            override fun onResourceReady(
                bitmap: Bitmap,
                model: Any,
                target: Target<Bitmap>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Both factors divide by the height, so the image keeps its aspect ratio and ends
                // up iconSize tall. For example, with iconSize 42 px a 84x60 bitmap scales by 0.7
                // to 59x42.
                val newWidth = iconSize.toFloat()
                val scaleWidth: Float = newWidth / bitmap.height
                val scaleHeight: Float = newWidth / bitmap.height
                val matrix = Matrix()
                matrix.postScale(scaleWidth, scaleHeight)
                val result =
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                BitmapPoolUtil.getInstance().put(url, result)
                // Rebuilds from currentGoods, which may differ from the goods that requested this
                // URL if a shuffle happened meanwhile.
                bindName()
                return false
            }
        }).into(iconSize, iconSize)
    }

    /**
     * With starShow the keys are tried in the order 5, 2, 1. Otherwise key 1 is tried in night
     * mode, then key 2 in day mode, then key 1 as a fallback. A bad color string or a null value
     * throws, is caught, and yields white, which is also the result when no key matches.
     */
    private fun parseFontColor(fontColor: Map<Int, String>): Int {
        try {
            if (starShow) {
                if (fontColor.containsKey(5)) {
                    return Color.parseColor(fontColor[5])
                }
                if (fontColor.containsKey(2)) {
                    return Color.parseColor(fontColor[2])
                }
                if (fontColor.containsKey(1)) {
                    return Color.parseColor(fontColor[1])
                }
            } else {
                val nightMode = NightShiftManager.getInstance().isNightMode
                if (nightMode) {
                    if (fontColor.containsKey(1)) {
                        return Color.parseColor(fontColor[1])
                    }
                } else {
                    if (fontColor.containsKey(2)) {
                        return Color.parseColor(fontColor[2])
                    }
                }
                if (fontColor.containsKey(1)) {
                    return Color.parseColor(fontColor[1])
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Color.WHITE
    }

    /**
     * Picks the template for the current language, falling back to the "1033" entry, and returns
     * null when both are empty or mContent is null.
     */
    private fun buildRichText(richText: YelloCartRichText?): SpannableStringBuilder? {
        if (richText?.mContent != null) {
            var content = richText.mContent[LanguageUtil.getCurrentLanguage()]
            if (TextUtils.isEmpty(content)) {
                content = richText.mContent["1033"]
            }
            if (!TextUtils.isEmpty(content)) {
                val spannableString = SpannableStringBuilder(content)
                val richLabels = richText.mRichLabel
                if (richLabels != null && richLabels.isNotEmpty()) {
                    try {
                        // Each key k matches the literal text {$k}, and only its first occurrence
                        // is handled because find is called once. The matcher runs on the builder
                        // as already edited, so offsets stay correct after earlier replacements
                        // change the length.
                        val placeHolders = richLabels.keys
                        for (placeHolder in placeHolders) {
                            val p = Pattern.compile("\\{\\$" + placeHolder + "\\}")
                            val m: Matcher = p.matcher(spannableString)
                            if (m.find()) {
                                val startIndex = m.start()
                                val endIndex = m.end()
                                // A key whose value is null is skipped, so its placeholder text
                                // stays visible.
                                val richLabel = richLabels[placeHolder] ?: continue

                                // Type 1 replaces the placeholder with localized text and styles
                                // it. Type 2 leaves the placeholder characters in place and covers
                                // them with an image span. Any other type leaves the placeholder
                                // as it is.
                                when (richLabel.iType) {
                                    1 -> {
                                        if (richLabel.tText == null || richLabel.tText.mText == null) {
                                            continue
                                        }
                                        val labelText =
                                            richLabel.tText.mText[LanguageUtil.getCurrentLanguage()]
                                                ?: ""
                                        var labelContent: String? = labelText
                                        if (TextUtils.isEmpty(labelContent)) {
                                            labelContent = richLabel.tText.mText["1033"]
                                        }
                                        if (TextUtils.isEmpty(labelContent)) {
                                            continue
                                        }

                                        // Spans set for earlier placeholders move with this edit,
                                        // because SpannableStringBuilder shifts spans past an
                                        // insertion or deletion.
                                        spannableString.replace(
                                            startIndex, endIndex, labelContent
                                        )
                                        richLabel.tText?.let { text ->
                                            if (text.iIsUnderline == 1) {
                                                spannableString.setSpan(
                                                    UnderlineSpan(),
                                                    startIndex,
                                                    startIndex + (labelContent?.length ?: 0),
                                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                                )
                                            }
                                            if (text.iIsBold == 1) {
                                                spannableString.setSpan(
                                                    StyleSpan(Typeface.BOLD),
                                                    startIndex,
                                                    startIndex + (labelContent?.length ?: 0),
                                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                                )
                                            }
                                            val color = text.mFontColor
                                            val colorInt = parseFontColor(color)
                                            // Color.WHITE equals -1 as an Int, so parseFontColor's
                                            // no-match fallback and an explicit white both leave
                                            // the text in the view's own color.
                                            if (colorInt != -1) {
                                                spannableString.setSpan(
                                                    ForegroundColorSpan(colorInt),
                                                    startIndex,
                                                    startIndex + (labelContent?.length ?: 0),
                                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                                )
                                            }
                                        }
                                    }

                                    2 -> {
                                        if (richLabel.tPic != null && !CommonUtil.isEmptyString(
                                                richLabel.tPic?.sUrl
                                            )
                                        ) {
                                            val tempBitmap =
                                                BitmapPoolUtil.getInstance().get(richLabel.tPic.sUrl)
                                            // When the bitmap is not pooled yet, the raw
                                            // placeholder shows until preloadImage's callback
                                            // rebuilds the name.
                                            if (tempBitmap != null && !tempBitmap.isRecycled) {
                                                val vImageSpan = VerticalImageSpan(
                                                    NiMoAppApi.getApplication(),
                                                    tempBitmap,
                                                    true
                                                )
                                                spannableString.setSpan(
                                                    vImageSpan,
                                                    startIndex,
                                                    endIndex,
                                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // An exception stops the remaining placeholders, but the edits already
                        // made are kept and returned.
                        e.printStackTrace()
                    }
                }
                return spannableString
            }
        }
        return null
    }

    /**
     * Clears the container first, so each call replaces the previous goods' chips. An empty list
     * or tags without usable text leave it empty.
     */
    private fun addTagViews(tags: List<YelloCartText>, container: LinearLayoutCompat) {
        container.removeAllViews()
        for (tag in tags) {
            var name = tag.mText[LanguageUtil.getCurrentLanguage()]
            if (TextUtils.isEmpty(name)) {
                name = tag.mText["1033"]
            }
            if (TextUtils.isEmpty(name)) {
                continue
            }

            val textView = TextView(context)
            val params = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // The size is in sp and is raised to at least 20. For example, an iFrontSize of 12
            // gives 20 and 24 stays 24.
            textView.textSize = tag.iFrontSize.coerceAtLeast(20).toFloat()
            textView.setIncludeFontPadding(false)
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.END

            tag.mFontColor?.let {
                var textColor = parseFontColor(it)
                // White, which is also parseFontColor's no-match result, falls back to the level-3
                // text color.
                if (textColor == -1) textColor = ResourceUtils.getColor2(huya.com.libcommon.R.color.common_text_level3)
                textView.setTextColor(textColor)
            }
            tag.mFillColor?.let {
                if (it.isNotEmpty()) {
                    // The fill uses the same key preference as font colors. If it comes out white
                    // or matches nothing, the chip gets no background, padding or margin.
                    val fillColor = parseFontColor(tag.mFillColor)
                    if (fillColor != -1) {
                        val background = GradientDrawable()
                        background.shape = GradientDrawable.RECTANGLE
                        background.cornerRadius = cornerRadius.toFloat()
                        background.setColor(fillColor)

                        textView.background = background
                        textView.setPadding(
                            horizontalPadding,
                            verticalPadding,
                            horizontalPadding,
                            verticalPadding
                        )
                        // Only filled chips get this trailing gap. Plain text chips sit directly
                        // next to each other.
                        params.marginEnd = cornerRadius
                    }
                }
            }
            if (tag.iIsBold == 1) {
                textView.setTypeface(null, Typeface.BOLD)
            }

            val spannableStringBuilder = SpannableStringBuilder(name)
            // Strikethrough wins: a tag flagged for both strikethrough and underline only gets the
            // strikethrough.
            if (tag.isMidLine == 1) {
                spannableStringBuilder.setSpan(
                    StrikethroughSpan(), 0, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if (tag.iIsUnderline == 1) {
                spannableStringBuilder.setSpan(
                    UnderlineSpan(), 0, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            textView.text = spannableStringBuilder
            container.addView(textView, params)
        }
    }

    /**
     * Replaces the list and interval and binds a goods immediately. A previously scheduled pick is
     * dropped only when the new interval is positive and the list is not empty.
     */
    fun setGoodsList(goodsList: List<ShelfGoods>, shuffleInterval: Int) {
        this.goodsList = goodsList
        this.shuffleInterval = shuffleInterval
        pickNextGoods()
    }

    private fun pickNextGoods() {
        if ((goodsList?.size ?: 0) > 0) {

            // random() can pick the same goods again, so consecutive shuffles may show the same
            // item.
            currentGoods = if (shuffleInterval > 0) goodsList?.random()
            else goodsList?.firstOrNull()
            // An exposure is reported on every pick, including the repeated picks from the timer.
            bindGoods()
            // 上报曝光
            currentGoods?.goodsAttr?.let { YellowCartReporter.reportListShow(it.id) }
            // Here the pick is rescheduled whenever the list is not empty, whereas attach and
            // visibility changes restart the timer only for more than one goods. Removing first
            // keeps at most one pending pick. For example, an interval of 5 posts it 5000 ms
            // later.
            if (shuffleInterval > 0) {
                removeCallbacks(shuffleRunnable)
                postDelayed(shuffleRunnable, shuffleInterval.times(1000L))
            }
        }
    }

    /**
     * A goods without goodsAttr leaves the previous icon, name, tags and badges on screen.
     */
    private fun bindGoods() {
        currentGoods?.goodsAttr?.let { attr ->
            ImageLoadManager.getInstance().with(context).url(
                attr.icon
            ).rectRoundCorner(imageCornerRadius).into(iconView)
            preloadRichImages(attr.nameRich)
            bindName()
            // Each container is rebuilt for every goods, and an empty tag list leaves it empty.
            addTagViews(attr.goodsTags, tagsContainer)
            addTagViews(
                attr.shellPriceTags, shellPriceContainer
            )
            addTagViews(
                attr.originPriceTags, originPriceContainer
            )

            // Both badges are always shown or hidden together.
            if (currentGoods?.hot == 1) {
                hotBadge.visibility = VISIBLE
                hotBadgeSecond.visibility = VISIBLE
            } else {
                hotBadge.visibility = GONE
                hotBadgeSecond.visibility = GONE
            }
        }
    }

    /**
     * Posted on the view's own handler, so removeCallbacks in detach and visibility changes can
     * cancel it.
     */
    private val shuffleRunnable = Runnable { pickNextGoods() }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts a full interval after reattaching, rather than resuming the time left before
        // detaching.
        if (shuffleInterval > 0 && (goodsList?.size ?: 0) > 1) {
            removeCallbacks(shuffleRunnable)
            postDelayed(shuffleRunnable, shuffleInterval.times(1000L))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(shuffleRunnable)
    }

    /**
     * onDraw runs before the children are drawn, so the bubble always lies under them.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pathDirty) {
            buildClipPath(width, height)
        }
        canvas.drawPath(clipPath, bgPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        pathDirty = true
    }

    /**
     * This is also called when an ancestor's visibility changes, so hiding a parent pauses the
     * shuffle too.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            removeCallbacks(shuffleRunnable)
        } else {
            if (shuffleInterval > 0 && (goodsList?.size ?: 0) > 1) {
                removeCallbacks(shuffleRunnable)
                postDelayed(shuffleRunnable, shuffleInterval.times(1000L))
            }
        }
    }

    /**
     * Reused buffer for getLocationOnScreen, so drawing allocates no array.
     */
    val location = IntArray(2)
    private fun buildClipPath(w: Int, h: Int) {
        // The path keeps its old shape and pathDirty stays true, so the next draw with a real size
        // tries again.
        if (w == 0 || h == 0) {
            return
        }
        clipPath.reset()

        // Traces clockwise from the top-left: top edge, top-right corner, right edge, bottom-right
        // corner, bottom edge with the optional arrow, bottom-left corner, left edge. The bottom
        // edge sits bottomInset higher than the top edge's inset, which leaves room for the arrow.
        clipPath.moveTo(edgeInset + arcOffset, edgeInset)
        clipPath.lineTo(w - edgeInset - arcOffset, edgeInset)
        clipPath.quadTo(w - edgeInset, edgeInset, w - edgeInset, edgeInset + arcOffset)
        clipPath.lineTo(w - edgeInset, h - edgeInset - arcOffset - bottomInset)
        clipPath.quadTo(
            w - edgeInset, h - edgeInset - bottomInset, w - edgeInset - arcOffset, h - edgeInset - bottomInset
        )

        // 指示箭头
        if (arrowPos > 0) {
            // The screen x is turned into view-local x at build time. For example, arrowPos 200
            // with the view at screen x 50 gives arrowX 150. With bottomInset 12 and edgeInset 12,
            // the tip is at (150, h - 12) and the base spans 138 to 162 at h - 24.
            getLocationOnScreen(location)
            val arrowX = arrowPos - location[0]
            clipPath.lineTo(arrowX + bottomInset, h - edgeInset - bottomInset)
            clipPath.lineTo(arrowX, h - edgeInset)
            clipPath.lineTo(arrowX - bottomInset, h - edgeInset - bottomInset)
            clipPath.lineTo(edgeInset + arcOffset, h - edgeInset - bottomInset)

        } else {
            clipPath.lineTo(edgeInset + arcOffset, h - edgeInset - bottomInset)
        }

        clipPath.quadTo(
            edgeInset, h - edgeInset - bottomInset, edgeInset, h - edgeInset - arcOffset - bottomInset
        )
        clipPath.lineTo(edgeInset, edgeInset + arcOffset)
        clipPath.quadTo(edgeInset, edgeInset, edgeInset + arcOffset, edgeInset)
        clipPath.close()
        // Cleared only after a full build, so a rebuild happens only after another size or arrow
        // change.
        pathDirty = false
    }

    /**
     * @param xInScreen 指示箭头在屏幕中的位置
     */
    fun setArrowPos(xInScreen: Float) {
        // Any value of 0 or less removes the arrow. postInvalidate lets callers on any thread
        // trigger the rebuild.
        arrowPos = xInScreen
        pathDirty = true
        postInvalidate()
    }

    /**
     * Changes the color of later draws and of later names and tags. Text already built keeps its
     * colors until the next bind.
     */
    fun setStarShow(show: Boolean) {
        starShow = show
        if (starShow) {
            bgPaint.color = Color.WHITE
        } else {
            bgPaint.color = ResourceUtils.getColorOrDefault(
                context, com.dallevex.nimo.libpayment.R.color.color_yellow_cart_bg
            )
        }
    }
}
