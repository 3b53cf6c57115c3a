/*
 * Base error overlay that replaces its children with an error layout. Only network errors are
 * drawn, using the layout from XML or network_error_layout_1 as the default. The retry button is
 * shown only when a retry handler exists, and a non-blank message replaces the layout's error
 * text. Subclasses override showError to handle further error kinds.
 */
package com.dallevex.nimo.player.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.dallevex.nimo.component.commons.vodplayer.R

open class PlayerErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyle: Int = 0) : FrameLayout(context, attrs, defaultStyle) {

    //网络异常布局
    private val networkErrorLayout: Int

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.PlayerErrorView)
        networkErrorLayout = arr.getResourceId(R.styleable.PlayerErrorView_network_error_layout, R.layout.network_error_layout_1)
        arr.recycle()
    }

    private fun invokeRetry(retry: (View) -> Unit, view: View) {
        retry.invoke(view)
    }

    /**
     * Any other ErrorType leaves the view empty, because all children are removed first.
     */
    open fun showError(errorType: ErrorType, errorMsg: String) {
        removeAllViews()
        when (errorType) {
            is PlayerErrorType.NetworkError -> {
                val root = inflate(context, networkErrorLayout, this)
                val retryBtn = root.findViewById<TextView>(R.id.retry_btn)
                errorType.retry?.let {
                    retryBtn.visibility = VISIBLE
                    retryBtn.setOnClickListener { v ->
                        invokeRetry(it, v)
                    }
                } ?: kotlin.run {
                    retryBtn.visibility = GONE
                }
                val errorTextView = root.findViewById<TextView>(R.id.error_text)
                if (errorMsg.isNotBlank()) {
                    errorTextView.text = errorMsg
                }
            }
        }
    }

}
