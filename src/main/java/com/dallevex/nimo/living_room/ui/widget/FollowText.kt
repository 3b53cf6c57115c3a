/*
 * Shows a follow button whose layout is chosen once, at construction, from the followStyle
 * attribute. Its look is rebuilt each time setStatus is called. setupViews reads the style and
 * status, inflates one of four layouts into this view and wires the background click to the
 * listener: status 0 calls onFollowClick and status 1 calls onUnfollowClick. setStatus stores the
 * new status, then restyles the icon, text and background for the current style. Style 1 also
 * reads pushOpened, so setPushOpened has to be called before setStatus for it to take effect. The
 * status read from XML only decides what a click does until setStatus is first called.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.R.styleable
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.R

class FollowText : FrameLayout {

    companion object

    private var followRootView: View? = null
    /**
     * 0 means not followed and 1 means followed; this value decides which listener method a click
     * calls.
     */
    private var status: Int = 0
    private var backgroundView: ViewGroup? = null
    private var iconView: ImageView? = null
    private var textView: TextView? = null

    /**
     * Null by default, so clicks do nothing until setListener is called.
     */
    private var listener: IFollowListener? = null

    /**
     * true 已选择推送 false 未选择推送
     */
    private var pushOpened: Boolean = false

    /**
     * 不同的样式
     */
    private var followStyle = 1

    /**
     * These text colors are used by style 1 in both states and by style 3 in the follow state;
     * followingColor also tints the ring icon when push is on.
     */
    private var followingColor = ResourceUtils.getColor2(R.color.color_c7c7c7)
    private var followColor = ResourceUtils.getColor2(R.color.color_622DF7)


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
        setupViews(context, attrs)
    }


    private fun setupViews(context: Context, attrs: AttributeSet?) {
        // Without attributes the defaults are set again explicitly; if reading the typed array
        // throws, runCatching keeps whatever values were set before the failure.
        if (attrs != null) {
            runCatching {
                val typeArray = context.obtainStyledAttributes(attrs, styleable.followText)
                followStyle = typeArray.getInt(styleable.followText_followStyle, 1)
                status = typeArray.getInt(styleable.followText_followStatus, 0)
                typeArray.recycle()
            }
        } else {
            followStyle = 1
            status = 0
        }
        // Values 2, 3 and 4 each pick their own layout. Any other value, such as 0 or 7, falls
        // back to the type-1 layout, but setStatus then takes its else branch unless the value is
        // 1.
        when (followStyle) {
            2 -> {
                followRootView = View.inflate(context, R.layout.layout_follow_type_2, this)
            }

            3 -> {
                followRootView = View.inflate(context, R.layout.layout_follow_type_3, this)
            }

            4 -> {
                followRootView = View.inflate(context, R.layout.layout_follow_type_4, this)
            }

            else -> {
                followRootView = View.inflate(context, R.layout.layout_follow_type_1, this)
            }
        }

        // Every layout must contain v_bg, iv_icon and tv_text; a missing id leaves that field
        // null, and the ?. calls below skip it.
        backgroundView = followRootView?.findViewById(R.id.v_bg)
        iconView = followRootView?.findViewById(R.id.iv_icon)
        textView = followRootView?.findViewById(R.id.tv_text)

        // The click handler sits on the background child, not on this view; a status other than 0
        // or 1 calls neither listener method.
        backgroundView?.setOnClickListener {
            if (status == 0) {
                listener?.onFollowClick()
            } else if (status == 1) {
                listener?.onUnfollowClick()
            }
        }
    }

    fun setListener(listener: IFollowListener?) {
        this.listener = listener
    }

    /**
     * Only stores the flag; the view changes at the next setStatus call, and only for style 1.
     */
    fun setPushOpened(isPushOpened: Boolean) {
        this.pushOpened = isPushOpened
    }

    fun setStatus(isFollowed: Boolean) {
        status = if (isFollowed) 1 else 0

        // The icon is visible only while not followed. The icon and text set here apply to every
        // style, and style 1 overrides the text below.
        iconView?.visibility = if (isFollowed) View.GONE else View.VISIBLE
        textView?.text = if (isFollowed) ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.following) else ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.follow)

        when (followStyle) {
            1 -> {
                if (!isFollowed) {
                    backgroundView?.background = ResourceUtils.getDrawable2(R.drawable.bg_btn_follow_follow)
                    textView?.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.follow)
                    textView?.setTextColor(followColor)
                    textView?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                } else if (!pushOpened) {
                    backgroundView?.background = ResourceUtils.getDrawable2(R.drawable.bg_887dff_stroke_8)
                    textView?.text = " "
                    textView?.let {
                        val drawStart = context.resources.getDrawable(R.drawable.ic_follow_ring)
                        drawStart.setTint(Color.parseColor("#887dff"))
                        val drawEnd = context.resources.getDrawable(R.drawable.ic_follow_open_ring)
                        drawEnd.setTint(Color.parseColor("#887dff"))
                        it.setCompoundDrawablesWithIntrinsicBounds(drawStart, null, drawEnd, null)
                    }
                } else {
                    // Followed with push on: outlined background, the following text, and only the
                    // end ring icon, tinted with followingColor.
                    backgroundView?.background = ResourceUtils.getDrawable2(R.drawable.bg_c7c7c7_stroke_8)
                    textView?.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.following)
                    textView?.setTextColor(followingColor)
                    textView?.let {
                        val drawEnd = context.resources.getDrawable(R.drawable.ic_follow_open_ring)
                        drawEnd.setTint(followingColor)
                        it.setCompoundDrawablesWithIntrinsicBounds(null, null, drawEnd, null)
                    }
                }
            }

            // Styles 2 to 4 change only the background and the text color; style 4 reuses the
            // type-2 background for the follow state.
            2 -> {
                backgroundView?.background = if (isFollowed) {
                    ResourceUtils.getDrawable2(R.drawable.bg_btn_follow_type2_followed)
                } else {
                    ResourceUtils.getDrawable2(R.drawable.bg_btn_follow_type2_follow)
                }
                textView?.setTextColor(if (isFollowed) ResourceUtils.getColor2(R.color.color_999999) else ResourceUtils.getColor2(R.color.white))
            }

            3 -> {
                backgroundView?.background = if (isFollowed) {
                    ResourceUtils.getDrawable2(R.drawable.bg_btn_follow_type3_followed)
                } else {
                    ResourceUtils.getDrawable2(R.drawable.bg_btn_follow_type3_follow)
                }
                textView?.setTextColor(if (isFollowed) ResourceUtils.getColor2(R.color.color_666666) else followColor)
            }

            4 -> {
                backgroundView?.background = if (isFollowed) {
                    ResourceUtils.getDrawable2(R.drawable.bg_btn_follow4_followed)
                } else {
                    ResourceUtils.getDrawable2(R.drawable.bg_btn_follow_type2_follow)
                }
                textView?.setTextColor(if (isFollowed) ResourceUtils.getColor2(R.color.color_999999) else ResourceUtils.getColor2(R.color.white))
            }

            else -> {
                // Reached for style values outside 1 to 4; here the text color is left as it was.
                backgroundView?.background = if (isFollowed) {
                    ResourceUtils.getDrawable2(R.drawable.bg_btn_follow_followed)
                } else {
                    ResourceUtils.getDrawable2(R.drawable.bg_btn_follow_follow)
                }
            }
        }
    }


    /**
     * Implemented by the host to handle clicks; which method runs depends on the status at the
     * time of the click.
     */
    interface IFollowListener {
        fun onFollowClick()
        fun onUnfollowClick()
    }
}
