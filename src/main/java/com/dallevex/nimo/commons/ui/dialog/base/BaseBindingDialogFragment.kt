/*
 * A dialog fragment base that inflates a data-bound layout and sizes and places its window.
 * onCreate resets gravity to center and both sizes to wrap-content, then hands the arguments to
 * initArguments. onCreateView inflates the layout into binding and then calls initView. onStart
 * copies gravity, size and the dim setting into the dialog window. Because onCreate resets these
 * values, setGravity, setWindowWidth and setWindowHeight only take effect when called after it,
 * for example from initArguments or initView.
 */
package com.dallevex.nimo.commons.ui.dialog.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager

abstract class BaseBindingDialogFragment<T : ViewDataBinding> : SafeDialogFragment {

    @LayoutRes
    private val layoutResId: Int

    private var windowWidth = 0
    private var windowHeight = 0

    private var gravity = 0
    /**
     * Stays uninitialized when the superclass supplies a view, so reading it then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: T
    /**
     * When false, onStart sets dimAmount to 0 so the content behind the dialog is not darkened.
     */
    private var dimAmountEnabled: Boolean = true
    private var rootView: View? = null

    constructor(
        @LayoutRes layoutResId: Int
    ) : super() {
        this.layoutResId = layoutResId
    }

    protected fun setGravity(gravity: Int){
        this.gravity = gravity
    }

    protected fun setWindowHeight(windowHeight:Int){
        this.windowHeight = windowHeight
    }

    protected fun setWindowWidth(windowWidth: Int){
        this.windowWidth = windowWidth
    }

    protected abstract fun initArguments(bundle: Bundle?)

    protected abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gravity = Gravity.CENTER
        windowWidth = ViewGroup.LayoutParams.WRAP_CONTENT
        windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        // initArguments is reached only when arguments exist, so its null case never comes from
        // here.
        arguments?.let {
            initArguments(it)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView =  super.onCreateView(inflater, container, savedInstanceState)
        // Only inflate the data-bound layout when the superclass did not supply a view
        if(rootView == null) {
            binding = DataBindingUtil.inflate<T>(inflater, layoutResId, container, false)
            rootView = binding.root
        }
        initView()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.attributes?.also { attr ->
                attr.gravity = gravity
                attr.width = windowWidth
                attr.height = windowHeight

                if(!dimAmountEnabled){
                    attr.dimAmount = 0f
                }

                // Writing the attributes back is what makes the window apply them.
                it.attributes = attr
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Unlike the default show, this commit is allowed after state is saved, so the dialog may
        // be lost if the activity is restored.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

}
