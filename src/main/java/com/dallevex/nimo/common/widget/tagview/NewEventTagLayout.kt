/*
 * Renders a single event tag: either a remote image, or bold text on a rounded, colored background
 * with an optional remote icon. Setters such as setActivityLabel, setSuperscript and
 * setTextWithColor each return the layout for chaining. They change the shared GradientDrawable
 * and the child views, and set hasTag when they put content in place. Nothing shows until
 * applyState attaches that drawable to the background view and shows or hides the whole layout
 * from hasTag, so applyState must be called last. clearTag resets the content before the layout is
 * reused for another label.
 */
package com.dallevex.nimo.common.widget.tagview

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wupbean.nimo_buss.ActivityLabelView

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

class NewEventTagLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Instance-owned URL replacer used only for the icon load in setView; setViewImage uses the
     * shared getInstance() replacer instead.
     */
    private val urlReplacer = ImageRequestUrlReplaceImpl()

    private var context: Context
    private var textView: TextView? = null
    private var iconView: ImageView? = null
    private var imageView: ImageView? = null
    private var backgroundView: ImageView? = null
    /**
     * Fill and corner shape for the tag; it is built here but only takes effect on screen once
     * applyState assigns it to backgroundView.
     */
    private var background: GradientDrawable? = null
    /**
     * Set by the setters that placed content and read by applyState to choose VISIBLE or GONE;
     * clearTag resets it.
     */
    private var hasTag = false
    /**
     * Eight floats, one x/y radius pair per corner in GradientDrawable order: top-left, top-right,
     * bottom-right, bottom-left.
     */
    private var cornerRadii: FloatArray?=null

    init {

        this.context = context
        // Inflates with this layout as parent, so the children looked up below come from that
        // layout; the casts assume those ids exist there.
        View.inflate(context, R.layout.layout_new_event_view, this)
        backgroundView = findViewById(R.id.iv_tag_bg) as ImageView
        textView = findViewById(R.id.tv_label) as TextView
        iconView = findViewById(R.id.iv_tag_icon) as ImageView
        imageView = findViewById(R.id.iv_tag_image) as ImageView
        background = GradientDrawable()
        cornerRadii = FloatArray(8)
        textView?.setTypeface(null, Typeface.BOLD)
        // Rounds the background image view itself by 10dp, separately from the drawable's own
        // cornerRadii.
        backgroundView?.setRoundCorners(DensityUtil.dpToPx(context, 10f))

    }

    /**
     * Empties the tag and restores the same fill color setView(text) uses; the change shows only
     * after the next applyState, which then hides the layout because hasTag is false.
     */
    fun clearTag(): NewEventTagLayout? {
        textView?.text = ""
        imageView?.visibility = View.GONE
        iconView?.visibility = View.GONE
        hasTag = false
        background?.setColor(ResourceUtils.getColor(R.color.color_ff6e66))
        return this
    }

    /**
     * imageUrl 不为空时以图片tag为主
     */
    fun setActivityLabel(bean: ActivityLabelView?): NewEventTagLayout? {
        // A null bean leaves hasTag and every view unchanged.
        if (bean == null) {
            return this
        }
        LogUtil.debugWithTag("NewEventTagLayout", "${bean.text}${bean.imageUrl}${bean.backgroundUrl}${bean.type}${bean.icon}".trimIndent())
        // An image URL wins over text: when both are set, only the image is shown, and the text,
        // background color and icon are ignored.
        if (bean.imageUrl != null && !TextUtils.isEmpty(bean.imageUrl)) {
            LogUtil.debugWithTag("NewEventTagLayout", "NewEventTagLayout : setActivityLabelView url : ${bean.imageUrl}")
            setViewImage(bean.imageUrl)
            hasTag = true
        } else if (!TextUtils.isEmpty(bean.text)) {
            // The bean's backgroundUrl is passed on as the background color string.
            setView(bean.text, bean.backgroundUrl, bean.icon)
            hasTag = true
        }

        return this
    }

    /**
     * 根据图片类型设置相应的圆角
     */
    fun setCornerRadiusByMode(corner: Float, scaleMode: Int): NewEventTagLayout? {
        // Every radius is zeroed first, so switching modes never keeps corners from an earlier
        // call.
        if (background != null && cornerRadii != null) {
            cornerRadii!![0] = 0f
            cornerRadii!![1] = 0f
            cornerRadii!![2] = 0f
            cornerRadii!![3] = 0f
            cornerRadii!![4] = 0f
            cornerRadii!![5] = 0f
            cornerRadii!![6] = 0f
            cornerRadii!![7] = 0f

            // Example: corner 8 with mode 1007 sets indices 0, 1, 6 and 7, rounding top-left and
            // bottom-left by 8 and leaving the right side square. An unknown mode leaves all
            // corners square.
            when (scaleMode) {
                // top
                1001 -> {
                    cornerRadii!![0] = corner
                    cornerRadii!![1] = corner
                    cornerRadii!![2] = corner
                    cornerRadii!![3] = corner

                }
                // bottom
                1002 -> {
                    cornerRadii!![4] = corner
                    cornerRadii!![5] = corner
                    cornerRadii!![6] = corner
                    cornerRadii!![7] = corner
                }
                // left
                1007 -> {
                    cornerRadii!![0] = corner
                    cornerRadii!![1] = corner
                    cornerRadii!![6] = corner
                    cornerRadii!![7] = corner
                }
                // right
                1008 -> {
                    cornerRadii!![2] = corner
                    cornerRadii!![3] = corner
                    cornerRadii!![4] = corner
                    cornerRadii!![5] = corner
                }
                // right top
                1009 -> {
                    cornerRadii!![2] = corner
                    cornerRadii!![3] = corner
                }
                // left top
                1010 -> {
                    cornerRadii!![0] = corner
                    cornerRadii!![1] = corner
                }
                // left bottom
                1005 -> {
                    cornerRadii!![6] = corner
                    cornerRadii!![7] = corner
                }
                // right bottom
                1006 -> {
                    cornerRadii!![4] = corner
                    cornerRadii!![5] = corner
                }
            }
            // The array is assigned again on each call so the drawable takes the new radii.
            background?.cornerRadii = cornerRadii
        }
        return this
    }

    fun setImageScaleType(scaleType: ImageView.ScaleType?): NewEventTagLayout? {
        imageView?.scaleType = scaleType
        return this
    }

    fun setSuperscript(superscript: String?, superscriptType: Int): NewEventTagLayout? {
        if (!TextUtils.isEmpty(superscript)) {

            // Type 5 gets its own fill color through setTextWithColor; every other type falls back
            // to the default fill of setView(text).
            when (superscriptType) {
                5 -> {
                    setTextWithColor(superscript, R.color.color_FF4DC4FF)
                }
                else -> {
                    setView(superscript)
                }
            }
            hasTag = true
        }
        return this
    }

    /**
     * 设置tag的字体和背景颜色
     */
    fun setTextWithColor(text: String?, drawableColor: Int): NewEventTagLayout? {
        // drawableColor is a color resource id resolved here; unlike the other setters, this one
        // marks hasTag even for empty text.
        background?.setColor(ResourceUtils.getColor(drawableColor))
        textView?.text = text
        hasTag = true
        return this
    }

    /***
     * 设置背景图片
     */
    fun applyState() {
        // Must run after the setters: attaching the shared drawable here is what makes earlier
        // color and corner changes visible.
        backgroundView?.background=background
        visibility = if (hasTag) View.VISIBLE else View.GONE
    }

    //*********************************************** 私有方法 *****************************************//
    private fun setView(text: String?) {
        background?.setColor(ResourceUtils.getColor(R.color.color_ff6e66))
        textView?.text = text
    }


    private fun setView(text: String, backgroundColor: String, icon: String) {
        // An unparsable color string yields ResourceUtils' default instead of failing.
        background?.setColor(ResourceUtils.parseColorOrDefault(backgroundColor))
        textView?.text = text
        LogUtil.debugWithTag("NewEventTagLayout", "NewEventTagLayout : setView text : $text")
        // An empty icon leaves iconView's visibility untouched, so an icon from an earlier label
        // stays until clearTag hides it.
        if (!TextUtils.isEmpty(icon)) {
            iconView?.visibility = View.VISIBLE
            ImageLoadManager.getInstance().with(context).imageRequestUrlReplace(urlReplacer).url(icon).into(iconView)
        }

    }

    private fun setViewImage(url: String?) {
        // Transparent fill, so the loaded image shows without a colored block behind it.
        background?.setColor(ResourceUtils.getColor(R.color.color_transparent))
        imageView?.visibility = View.VISIBLE
        ImageLoadManager.getInstance().with(context).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance()).url(url).into(imageView)
    }

    private fun setViewImage(drawable: Drawable?) {
        background?.setColor(ResourceUtils.getColor(R.color.color_transparent))
        imageView?.visibility = View.VISIBLE
        // A null drawable still makes the image view visible, keeping whatever it showed before.
        if (drawable != null) {
            imageView?.setImageDrawable(drawable)
        }
    }

    companion object
}
