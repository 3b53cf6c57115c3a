/*
 * One background strategy; a true return means it applied the background.
 */
package com.dallevex.nimo.mine.ui.util

import android.view.View
import android.widget.ImageView

/**
 * Function: 背景策略，返回true表示已处理
 *
 */
interface IMineBgStrategy {
    fun applyBackground(ivImg: ImageView, bgViewColor: View):Boolean
}
