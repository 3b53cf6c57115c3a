/*
 * Declares addView, updateView and removeView2 for a nullable ViewGroup, the first two also taking
 * nullable IFloatParams.
 */
package com.dallevex.nimo.livingroom.floating.view.base

import android.view.ViewGroup

interface IFloatingManager {

    fun addView(view: ViewGroup?, floatParams: IFloatParams?)

    fun updateView(view: ViewGroup?, floatParams: IFloatParams?)

    fun removeView2(view: ViewGroup?)
}
