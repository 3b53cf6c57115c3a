package com.dallevex.nimo.mine.ui.util

import android.content.Context

/**
 *
 * 优先级越高 权重越大
 * @property priority Int
 */
abstract class MineBgStrategy(val priority: Int, val context: Context):IMineBgStrategy
