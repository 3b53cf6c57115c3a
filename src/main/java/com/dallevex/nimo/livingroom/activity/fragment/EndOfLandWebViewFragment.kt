/*
 * A web dialog with no title and its own root layout, docked to the end and bottom edges of the
 * screen at a fixed width and full height. An optional need_transparent argument clears the web
 * view and loading backgrounds once the view is created.
 */
package com.dallevex.nimo.livingroom.activity.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.ResourceUtils

class EndOfLandWebViewFragment : WebViewDialogFragment() {


    override fun createRootLayout(inflater: LayoutInflater, container: ViewGroup?): ViewGroup {
        return inflater.inflate(R.layout.fragment_end_of_land,container,false) as ViewGroup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE,R.style.Dialog_DatePicker)
    }

    override fun onStart() {
        super.onStart()
        // Returns early when there is no dialog window; writing the attributes back makes the
        // window apply the new gravity and size.
        val params = dialog?.window?.attributes ?: return
        params.gravity = Gravity.END or Gravity.BOTTOM
        params.width = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp375)
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //如果需要透明背景
        val needTransparent = arguments?.getBoolean("need_transparent") ?: false
        if (needTransparent){
            webView?.apply {
                setBackgroundColor(Color.TRANSPARENT)
                // The alpha of the background drawable is zeroed as well as its colour being set
                // to transparent.
                if (background != null){
                    background.alpha = 0
                }
            }

            loadingManager?.setTransparentMode(true)
        }
    }

}
