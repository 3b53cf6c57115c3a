/*
 * Custom view that inflates its layout into itself and rounds the corners of the inner container.
 * The container is exposed read-only as containerView so callers can fill it.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.utils.DensityUtil

class OffLineTpView(from: String,
                    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null if the inflated layout has no view with id off_line_tp_layout.
     */
    var containerView: ViewGroup? = null
        private set

    private var inflatedView: View? = null

    init {
        initView()
    }

    private fun initView() {
        val layout = com.dallevex.nimo.R.layout.off_line_tp_view
        inflatedView = LayoutInflater.from(context).inflate(layout, this)

        containerView = inflatedView?.findViewById(R.id.off_line_tp_layout)
        // The corner radius is 6dp, converted to pixels with the application context's density.
        containerView?.apply { setRoundCorners(DensityUtil.dip2px(NiMoAppApi.getApplication(), 6f)) }
    }

}
