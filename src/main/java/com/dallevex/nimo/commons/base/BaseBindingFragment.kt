/*
 * Fragment base that inflates its layout through data binding in createContentView and returns the
 * binding's root as the content view.
 */
package com.dallevex.nimo.commons.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<T : ViewDataBinding> (private val layoutResId: Int): BaseFragmentKt() {

    protected lateinit var binding: T

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching the root to the caller. binding must not be read before
        // this runs, or lateinit throws.
        binding = DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false)

        return binding.root
    }


    override fun isContentViewCustom(): Boolean {
        return true
    }
}
