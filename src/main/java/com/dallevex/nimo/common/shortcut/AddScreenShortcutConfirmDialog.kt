/*
 * A dialog that asks the user to confirm adding a home-screen shortcut, showing the shortcut name
 * in a formatted message and an icon loaded from a URL. newInstance stores the name and URL as
 * fragment arguments, and initArguments reads them back. initView starts the icon load, which
 * caches a successful bitmap in BitmapPoolUtil under the URL. Confirm reads that cached bitmap
 * back and hands it, or null, to onIconReady, and cancel calls onCancel; both then dismiss. A
 * guide link opens a fixed URL in WebBrowserActivity.
 */
package com.dallevex.nimo.common.shortcut

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle

import br.com.soltatia.keyboard.DisplayUtil

import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.commons.ui.dialog.base.BaseBindingDialogFragment
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.databinding.DialogFragmentAddScreenShortcutBinding
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R
import huya.com.libcommon.utils.Constant

/**
 * @Desc 添加桌面快捷方式确定弹窗
 */
class AddScreenShortcutConfirmDialog :
    BaseBindingDialogFragment<DialogFragmentAddScreenShortcutBinding>(2131493104) {


    private var shortcutName: String? = null
    /**
     * Set only from the arguments; it is also the key under which the loaded bitmap is cached and
     * later looked up.
     */
    var iconUrl: String? = null
        private set


    interface OnBtnClickListener {
        fun onIconReady(iconBitmap: Bitmap?)
        fun onCancel()
    }

    private var listener: OnBtnClickListener? = null

    /**
     * The listener is a plain field and is not kept in the arguments, so a dialog that the system
     * recreates has none and its buttons only dismiss.
     */
    fun setOnBtnClickListener(listener: OnBtnClickListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 2131886361)
        // A back press dismisses the dialog without calling either listener method.
        setCancelable(true)
    }

    private fun loadIcon() {
        ImageLoadManager.getInstance().with(CommonApplication.getContext())
            .url(iconUrl)
            .asBitmap(object : RequestConfig.BitmapListener<Bitmap?> {
                override fun onSuccess(iconBitmap: Bitmap?) {
                    // A successful load that returns a null bitmap is replaced by the placeholder
                    // avatar, and that placeholder is cached under the URL, so confirm then passes
                    // the placeholder on.
                    val bitmap = iconBitmap ?: BitmapFactory.decodeResource(
                        CommonApplication.getContext().resources, R.drawable.place_holder_avatar
                    )
                    BitmapPoolUtil.getInstance().put(iconUrl, bitmap)
                    binding.ivIcon.setImageBitmap(bitmap)
                }

                // On failure the placeholder is only shown, not cached, so confirm finds an entry
                // for this URL only if the pool already held one.
                override fun onFail(errorInfo: String, errorDrawable: Drawable) {
                    val bitmap = BitmapFactory.decodeResource(
                        CommonApplication.getContext().resources, R.drawable.place_holder_avatar
                    )
                    binding.ivIcon.setImageBitmap(bitmap)
                }
            })

    }

    override fun initArguments(bundle: Bundle?) {
        shortcutName = bundle?.getString("params_name")
        iconUrl = bundle?.getString("game_icon_url")
    }

    override fun initView() {
        loadIcon()

        binding.ivIcon.setRoundCorners(DisplayUtil.a(context, 12F))
        binding.clRoot.setRoundCorners(DisplayUtil.a(context, 16F))

        binding.btnCancel.setOnClickListener {
            listener?.onCancel()
            dismissAllowingStateLoss()
        }


        binding.btnConfirm.setOnClickListener {
            // Lookup errors are logged and turned into null rather than thrown, so the listener is
            // still called; a tap before the load finishes also gives null.
            val bitmapFromCache = runCatching {
                BitmapPoolUtil.getInstance().get(iconUrl)
            }.onFailure {
                LogUtil.error("AddScreenShortcutConfirmDialog", "getBitmapFromCache error=$it")
            }.getOrNull()
            listener?.onIconReady(bitmapFromCache)
            dismissAllowingStateLoss()
        }

        binding.tvGuide.setOnClickListener {
            WebBrowserActivity.start(
                context,
                Constant.ADD_SHORTCUT_GUIDE_PAGE_URL, ""
            )
        }


        // The shortcut name fills the string's format argument; if the name argument was missing,
        // null is passed.
        binding.tvContent.text = ResourceUtils.getFormattedString(
            com.dallevex.nimo.libpayment.R.string.gamebrowser_tips_shortcut8,
            shortcutName
        )
    }

    companion object {
        /**
         * Unlike the listener, these two values travel in the arguments, so they survive
         * recreation of the fragment.
         */
        fun newInstance(
            name: String,
            imageIconUrl: String,

            ): AddScreenShortcutConfirmDialog {
            val bundle = Bundle()
            bundle.putString("params_name", name)
            bundle.putString("game_icon_url", imageIconUrl)
            val dialog = AddScreenShortcutConfirmDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
