/*
 * Contract for a view that binds an ad and reports its lifecycle.
 */
package com.dallevex.nimo.living_room.ui.widget.enterRoom

import android.view.View
import com.calnorel.wup.adxserver.Ad

interface IOffLineView {
    fun bindAd(rootView: View, ad: Ad)
    fun onAdShown();
    fun onAdClosed();
    fun isComplete()
}
