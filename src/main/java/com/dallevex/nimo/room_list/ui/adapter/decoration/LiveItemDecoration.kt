/*
 * Supplies spacing values to BaseSpacingItemDecoration: zero at the edges, dp2_half pixels as the
 * half spacing, and twice that as the full spacing.
 */
package com.dallevex.nimo.room_list.ui.adapter.decoration

import com.dallevex.nimo.commons.views.widget.decoration.BaseSpacingItemDecoration
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.libcommon.R

class LiveItemDecoration : BaseSpacingItemDecoration() {
    /**
     * Resolved once per instance; if it resolves to 3 px, getSpacing returns 6.
     */
    private val spacing = ResourceUtils.getDimensionPixelSize2(R.dimen.dp2_half)
    override fun getEdgeSpacing(): Int {
        return 0
    }

    override fun getHalfSpacing(): Int {
        return spacing
    }

    override fun getSpacing(): Int {
        return spacing * 2
    }
}
