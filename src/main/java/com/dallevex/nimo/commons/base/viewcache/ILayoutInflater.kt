/*
 * Common inflate call through which PreViewCache drives its sync and async inflaters.
 */
package com.dallevex.nimo.commons.base.viewcache

import android.view.ViewGroup

interface ILayoutInflater {

    fun inflate(resId: Int, parent: ViewGroup?, callback: OnInflateFinishedListener)

}
