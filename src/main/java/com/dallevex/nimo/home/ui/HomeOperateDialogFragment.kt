/*
 * Shows a full-window dialog with one image loaded from the config's sImage, and forwards image
 * and close taps to a caller-supplied listener. Callers call setConfig and then showOperateDialog,
 * which stores the listener and adds the fragment. The image is read in onActivityCreated, after
 * onViewCreated has found the views. Config and listener are plain fields, not arguments, so a
 * fragment recreated by the system has neither: its image is null and it dismisses itself.
 */
package com.dallevex.nimo.home.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.setWindowAttributes
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.repository.home.bean.HomeOperateConfig
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil

class HomeOperateDialogFragment : BaseDialogFragment() {

    private var rootView: View? = null
    private var imageView: ImageView? = null
    private var closeView: FrameLayout? = null

    private var config: HomeOperateConfig? = null
    private var listener: IOnClickListener? = null

    companion object {

        fun newInstance(): HomeOperateDialogFragment {
            return HomeOperateDialogFragment()
        }

    }

    /**
     * Passes the config, which may be null, to the listener; with no listener the tap does
     * nothing.
     */
    private fun onImageClick(view: View) {
        listener?.onImageClick(config)
    }

    private fun onCloseClick(view: View) {
        if (listener != null) {
            listener?.onCloseClick(config)
        } else {
            // Without a listener the dialog closes itself, unless the host activity is gone
            activity?.let {
                if (!CommonViewUtil.isActivityInvalid(it)) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    fun setConfig(homeOperateConfig: HomeOperateConfig) {
        config = homeOperateConfig
    }

    /**
     * Nothing happens when manager is null, and any exception from building or committing the
     * transaction is swallowed. The commit allows state loss, so showing after the host has saved
     * its state does not throw.
     */
    fun showOperateDialog(listener: IOnClickListener?, manager: FragmentManager?, tag: String?) {
        manager?.let {
            try {
                this.listener = listener
                val transaction = it.beginTransaction()
                transaction?.add(this, tag)
                transaction?.commitAllowingStateLoss()
            } catch (e: Throwable) {
            }
        }
    }

    override fun onConfigureWindow(window: Window?) {
        window?.let {
            try {
                // All of these values are handed to the shared setWindowAttributes helper;
                // failures are ignored.
                it.setWindowAttributes(0.3f, Gravity.CENTER, MATCH_PARENT, MATCH_PARENT, null)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Routes every dismiss through dismissAllowingStateLoss, so closing after state is saved does
     * not crash; errors are only printed.
     */
    override fun dismiss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val image = config?.sImage
        LogUtil.info(
            "HomeOperateDialogFragment",
            "HomeOperateDialogFragment : "
                    + "image : " + image + " "
        )
        // A null or empty image makes the dialog close straight away instead of showing an empty
        // frame. The not-null assertion relies on onViewCreated having already set imageView.
        if (!image.isNullOrEmpty()) {
            context?.let {
                val glideRequestBuilder = Glide.with(it).load(image)
                glideRequestBuilder.into(imageView!!)
            }

        } else {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without the container as parent, so the layout's root parameters are not taken
        // from it.
        rootView = LayoutInflater.from(context).inflate(
            R.layout.fragment_home_operate_dialog,
            null,
            false
        )

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageView = view.findViewById(R.id.image_view)
        closeView = view.findViewById(R.id.close_view)

        imageView?.setOnClickListener { onImageClick(it) }
        closeView?.setOnClickListener { onCloseClick(it) }
    }

    interface IOnClickListener {

        fun onImageClick(config: HomeOperateConfig?)

        fun onCloseClick(config: HomeOperateConfig?)

    }

}
