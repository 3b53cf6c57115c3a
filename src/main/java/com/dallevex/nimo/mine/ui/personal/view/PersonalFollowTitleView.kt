/*
 * Builds a tab title for a pager indicator: a bold, single-line, end-ellipsized TextView centered
 * in a FrameLayout with 4dp padding. setTitle shows text and stores it for tab 0 or tab 1.
 * onSelected and onDeselected later recolor the view and show that stored text again for those two
 * indices; for any other index they only change the color. The scroll callbacks do nothing, and
 * every content bound reports 0.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.DensityUtil

class PersonalFollowTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IMeasurablePagerTitleView {

    private var titleView: TextView? = null
    /**
     * Both colors are read once at construction; if they could not be read, callers fall back to
     * color 0.
     */
    private var normalColor: Int? = context.resources?.getColor(R.color.common_text_color_dark_grey)
    private var selectedColor: Int? = context.resources?.getColor(R.color.common_text_color_light_grey)
    /**
     * Despite the names, normalText holds the title for index 0 and selectedText holds the title
     * for index 1, not per-state text.
     */
    private var normalText: String? = ""
    private var selectedText: String? = ""

    init {
        initViews()
    }

    private fun initViews() {
        titleView = TextView(context)
        titleView?.setSingleLine()
        titleView?.ellipsize = TextUtils.TruncateAt.END
        titleView?.textSize = 14f
        titleView?.typeface = Typeface.DEFAULT_BOLD
        val padding = DensityUtil.dp2px(context, 4f)
        setPadding(padding, padding, padding, padding)
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER
        addView(titleView, lp)
    }

    /**
     * Errors from the view are swallowed, so a failed color update also skips the text update.
     */
    private fun setTextColorAndText(color: Int, text: String?) {
        titleView?.let {
            kotlin.runCatching {
                it.setTextColor(color)
                it.text = text ?: ""
            }

        }
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    /**
     * Any selected index gets selectedColor, and indices 0 and 1 show their own stored title
     * again. For example, after setTitle("A", 0), selecting tab 0 shows "A" in selectedColor.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        when (index) {
            0 -> {
                setTextColorAndText(selectedColor ?: 0, normalText)
            }
            1 -> {
                setTextColorAndText(selectedColor ?: 0, selectedText)
            }
            else -> {
                // For other indices the current text stays as it is.
                titleView?.let {
                    kotlin.runCatching {
                        it.setTextColor(selectedColor ?: 0)
                    }
                }
            }
        }
    }

    /**
     * Mirrors onSelected but uses normalColor, so index 0 still shows normalText and index 1 still
     * shows selectedText.
     */
    override fun onDeselected(index: Int, totalCount: Int) {
        when (index) {
            0 -> {
                setTextColorAndText(normalColor ?: 0, normalText)

            }

            1 -> {
                setTextColorAndText(normalColor ?: 0, selectedText)
            }
            else -> {
                titleView?.let {
                    kotlin.runCatching {
                        it.setTextColor(normalColor ?: 0)
                    }
                }
            }
        }
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    /**
     * All four content bounds return 0, so an indicator that measures title content gets
     * zero-sized bounds.
     */
    override fun getContentLeft(): Int {
        return 0
    }

    override fun getContentTop(): Int {
        return 0
    }

    override fun getContentRight(): Int {
        return 0
    }

    override fun getContentBottom(): Int {
        return 0
    }

    fun setTitle(text: String?, index: Int) {
        // Null or empty text is ignored, so the shown text and the stored titles keep their
        // earlier values.
        if (!TextUtils.isEmpty(text)) {
            titleView?.let {
                kotlin.runCatching {
                    // The text is shown at once for any index, but only indices 0 and 1 store it.
                    // For other indices, a later select or deselect does not show it again.
                    it.text = text
                    when (index) {
                        0 -> {
                            normalText = text
                        }

                        1 -> {
                            selectedText = text
                        }

                    }
                }
            }
        }
    }

}
