/*
 * Activity base in which data binding inflates and sets the content view from the constructor's
 * layout id. The result is exposed as binding once onCustomContentView has run.
 */
package com.dallevex.nimo.commons.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingActivityKt<T : ViewDataBinding>(private val layoutResId: Int): BaseActivityKt() {

    protected lateinit var binding: T

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun useCustomContentView(): Boolean {
        return true
    }

    override fun onCustomContentView() {
        binding = DataBindingUtil.setContentView<T>(this, layoutResId)
    }
}
