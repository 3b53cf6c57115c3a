/*
 * Scale-transition page title whose selected style keeps the paint's fake-bold flag off.
 */
package com.dallevex.nimo.commons.views.widget.titlendicator

import android.content.Context

class HomeScaleTransitionPagerTitleView(context:Context): ScaleTransitionPagerTitleView(context) {

    override fun applySelectedStyle() {
        super.applySelectedStyle()
        paint.isFakeBoldText = false
    }
}
