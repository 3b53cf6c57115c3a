/*
 * Floating entrance view that inflates the interactive entrance layout into this FrameLayout and
 * keeps its anchor icon. On attachment to a window it may resize the icon, depending on
 * layoutMode. Every constructor calls initView, so the icon reference exists before attachment.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.R

class CombineEntranceLayout : FrameLayout {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private var icon: ImageView? = null

    fun initView() {
        View.inflate(context, R.layout.living_view_interactive_entrance_float_layout, this)
        icon = findViewById<ImageView>(R.id.anchor_icon_im)
    }

    /**
     * Starts at 1, for which onAttachedToWindow leaves the icon at its inflated size; only modes 2
     * and 3 resize it.
     */
    private var layoutMode = 1

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (layoutMode == 2) {
            // Modes 2 and 3 both set the icon's width and height to the dp36 dimension, read
            // through the application context. They then reassign the params, which makes the view
            // request a new layout.
            var params = icon?.layoutParams
            params?.let {
                it.height =
                    ResourceUtils.getDimension2(AppProvider.getContext(), R.dimen.dp36).toInt()
                it.width = ResourceUtils.getDimension2(AppProvider.getContext(), R.dimen.dp36).toInt()
                icon?.layoutParams = params
            }
        } else if (layoutMode == 3) {
            var params = icon?.layoutParams
            params?.let {
                it.height = ResourceUtils.getDimension2(AppProvider.getContext(), R.dimen.dp36).toInt()
                it.width = ResourceUtils.getDimension2(AppProvider.getContext(), R.dimen.dp36).toInt()
                icon?.layoutParams = params
            }
        }
    }
}
