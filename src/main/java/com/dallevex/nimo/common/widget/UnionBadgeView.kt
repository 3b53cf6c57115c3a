/*
 * A horizontal badge view that inflates a layout with an icon and a clan name. Its setters fill
 * each part independently: a two-colour left-to-right gradient background with rounded corners, a
 * remote icon with a bundled fallback, and the name text.
 */
package com.dallevex.nimo.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.personal_view.R
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.image.manager.ImageLoadManager

class UnionBadgeView : LinearLayout {
    private lateinit var ivBadge: ImageView
    private lateinit var tvClan: TextView

    /**
     * Both shorter constructors chain to the three-argument one, so inflation and view lookup
     * happen in one place.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context,attrs: AttributeSet?) : this(context, attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_unicon_badge, this, true)
        ivBadge = findViewById(R.id.iv_badge)
        tvClan = findViewById(R.id.tv_clan)
    }

    /** 以逗号分隔的两个颜色作为左右渐变背景 */
    fun setBadgeBackground(backgroundRankColor: String?) {
        // A null input, or one with no comma, leaves the background unchanged, and parts after the
        // second are ignored.
        backgroundRankColor?.split(",")?.let {
            if (it.size >= 2) {
                // Parts are not trimmed, so "#FF0000,#0000FF" works, but any part
                // `Color.parseColor` cannot read throws.
                val colors = intArrayOf(Color.parseColor(it[0]), Color.parseColor(it[1]))
                background = CornersDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors, ResourceUtils.getDimension2(context, R.dimen.dp10))
            }
        }
    }

    fun setBadgeIcon(badgeIconUrl: String?) {
        if (!TextUtils.isEmpty(badgeIconUrl)) {
            ImageLoadManager.getInstance()
                    .with(context)
                    .url(badgeIconUrl)
                    .into(ivBadge)
        } else {
            // A null or empty URL shows the bundled clan icon instead.
            ivBadge.setImageResource(R.drawable.icon_clan)
        }
    }

    fun setClanName(clanName: String) {
        tvClan.text = clanName
    }
}
