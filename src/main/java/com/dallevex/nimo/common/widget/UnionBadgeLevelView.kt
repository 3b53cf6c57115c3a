/*
 * A compound view that inflates a layout holding a background image, a badge image and a level
 * label. `setBadgeLevel` loads the badge from a URL, picks a numbered background drawable by name
 * from the clamped level, and sets the label text.
 */
package com.dallevex.nimo.common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dallevex.nimo.personal_view.R

import huya.com.image.manager.ImageLoadManager

class UnionBadgeLevelView : RelativeLayout {
    private lateinit var ivBadgeView: ImageView
    private lateinit var ivBackgroundView: ImageView
    private lateinit var tvLevelView: TextView

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs, defStyleAttr) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // Passing true attaches the inflated children directly to this layout, so the
        // `findViewById` calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_unicon_badge_level,
            this,
            true)
        ivBackgroundView = findViewById(R.id.iv_badge_bg)
        ivBadgeView = findViewById(R.id.iv_badge)
        tvLevelView = findViewById(R.id.tv_level)
    }

    fun setBadgeLevel(level: Int, badgeLevelName: String, badgeUrl: String) {
        // An empty URL leaves whatever badge image was shown before.
        if (!TextUtils.isEmpty(badgeUrl)) {
            // Inside `run`, `this` is the context, which the loader uses for the request.
            context.run {
                ImageLoadManager.getInstance()
                    .with(this)
                    .url(badgeUrl)
                    .into(ivBadgeView)
            }
        }
        // 等级限制在 1..7
        val levelStr = when {
            level < 1 -> "1"
            level > 7 -> "7"
            else -> level.toString()
        }
        // The drawable is looked up by name at runtime, e.g. level 9 becomes "7" and resolves
        // `bg_unicon_badge_level_7`. `getIdentifier` returns 0 when no such name exists.
        resources.getIdentifier("bg_unicon_badge_level_$levelStr",
            "drawable",
            context.packageName)
            .let {
                if (it > 0) {
                    ivBackgroundView.setImageResource(it)
                } else {
                    // Falls back to the level-1 background when the lookup finds nothing.
                    ivBackgroundView.setImageResource(R.drawable.bg_unicon_badge_level_1)
                }
            }
        tvLevelView.text = badgeLevelName
    }
}
