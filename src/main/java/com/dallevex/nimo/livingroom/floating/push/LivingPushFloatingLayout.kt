/*
 * Shows a floating push banner whose layout depends on a theme and a type, then fills it with an
 * icon, a title and a body. showMessage first narrows the type using an A/B config value. It
 * rebuilds the child views only when the theme or the narrowed type has changed, then hands the
 * data to one of four fill paths. Themes 5, 6 and 7 take precedence over type; type 4 loads a
 * bitmap, tints the banner from its Palette colours and picks text colours by brightness; type 2
 * and the default path load the image straight into the icon view. The showSeq counter goes up on
 * every showMessage, so asynchronous image and Palette callbacks from an earlier message return
 * without touching the views.
 */
package com.dallevex.nimo.livingroom.floating.push

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.palette.graphics.Palette

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.usersystem.util.ColorUtil
import com.dallevex.nimo.utils.BitmapUtils
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R

/**
 * The icon, title and body references are fetched again each time the layout is rebuilt. They can
 * be null when the inflated layout has no such id, which is why every write to them checks first.
 */
class LivingPushFloatingLayout : FrameLayout {
    private var rootView : ViewGroup? = null
    private var iconView: ImageView? = null
    private var bodyView: TextView? = null
    private var titleView: TextView? = null
    /**
     * Holds the last type after narrowing in showMessage; together with theme it decides whether
     * the next call must rebuild the layout. Both start at 0, which matches the default layout
     * inflated by initViews, so a first message with theme 0 and type 0 reuses that layout.
     */
    var type = 0
    var theme = 0
    /**
     * Goes up once per showMessage; asynchronous callbacks keep the value they started with and
     * compare it later to detect that a newer message has replaced theirs.
     */
    private var showSeq = 0

    /**
     * initViews inflates with this view as an attached parent, so the inflater returns this layout
     * itself; rootView is therefore this view, and the check comes down to its own visibility.
     */
    override fun isShown(): Boolean {
        return rootView != null && rootView!!.visibility == View.VISIBLE
    }

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    /**
     * Inflates the default border layout as children of this view and caches the three content
     * views; type is reset to 0 to match that layout.
     */
    fun initViews(context: Context) {
        type = 0
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_message_border, this) as ViewGroup
        iconView = findViewById(R.id.message_icon)
        bodyView = findViewById(R.id.message_body)
        titleView = findViewById(R.id.message_title)
    }

    fun showMessage(type: Int, theme: Int, titleStr: String?, bodyStr: String?, iconUrl: String?, picUrl: String?) {
        var type = type
        // showSeq goes up before any other work, so pending callbacks from the previous message
        // become stale. The next line narrows type: when the config value is 0, every type becomes
        // 0; otherwise only 4 and 2 are kept, so type 3 becomes 0 and type 4 stays 4.
        showSeq++
        type = if (ABTestManager.getInstance().getConfigInt("ab_test_push_message_show_special") == 0) 0 else if (type == 4 || type == 2) type else 0
        // When theme and narrowed type are unchanged, the old views are reused. Text writes later
        // skip empty strings, so an empty title or body leaves the previous message's text on
        // screen.
        if (this.theme != theme || this.type != type) {
            removeAllViews()
            this.theme = theme
            this.type = type
            // Themes 5, 6 and 7 share the lucky box layout and differ only in button text and
            // which extra icon is made visible; theme 7 reveals none. Theme is checked before
            // type, so it wins.
            if (theme == 5) {
                LayoutInflater.from(context).inflate(R.layout.layout_border_lucky_box_message, this)
                val confirmView = findViewById<TextView>(R.id.btn_confirm)
                confirmView?.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.luckybox_banner_check))
                val giftIcon = findViewById<ImageView>(R.id.gift_icon)
                giftIcon?.setVisibility(View.VISIBLE)
            } else if (theme == 7) {
                LayoutInflater.from(context).inflate(R.layout.layout_border_lucky_box_message, this)
                val replyView = findViewById<TextView>(R.id.btn_confirm)
                replyView?.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.message_reply))
            } else if (theme == 6) {
                LayoutInflater.from(context).inflate(R.layout.layout_border_lucky_box_message, this)
                val confirmView = findViewById<TextView>(R.id.btn_confirm)
                confirmView?.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.luckybox_banner_check))
                val luckyBoxIcon = findViewById<ImageView>(R.id.lucky_box_icon)
                luckyBoxIcon?.setVisibility(View.VISIBLE)
            } else if (type == 4) {
                LayoutInflater.from(context).inflate(R.layout.layout_dialog_message_border_for_bitmap, this)
            } else if (type == 2) {
                LayoutInflater.from(context).inflate(R.layout.layout_dialog_message_border_for_picture, this)
            } else {
                LayoutInflater.from(context).inflate(R.layout.layout_dialog_message_border, this)
            }
            // The old views were detached by removeAllViews, so the references must be looked up
            // again in the new layout.
            iconView = findViewById(R.id.message_icon)
            bodyView = findViewById(R.id.message_body)
            titleView = findViewById(R.id.message_title)
        }
        // Uses the same theme-first order as the inflation above, so the fill path matches the
        // layout that was chosen.
        if (theme == 5 || theme == 7 || theme == 6) {
            setBackground(createBackgroundDrawable(ResourceUtils.getColor2(R.color.color_f2ffffff)))
            showAvatarMessage(iconUrl, bodyStr, titleStr)
        } else if (type == 4) {
            // The URL is chosen as picUrl when non-empty, otherwise iconUrl. No background is set
            // on this path; it is applied later from the Palette colours in updateFromBitmap.
            val loadIconUri: String? = if (!TextUtils.isEmpty(picUrl)) {
                picUrl
            } else {
                iconUrl
            }
            loadIconFromUrl(loadIconUri, bodyStr, titleStr)
        } else if (type == 2) {
            setBackground(createBackgroundDrawable(ResourceUtils.getColor2(R.color.color_f2ffffff)))
            val picOrIconUrl: String? = if (!TextUtils.isEmpty(picUrl)) {
                picUrl
            } else {
                iconUrl
            }
            showPictureMessage(picOrIconUrl, bodyStr, titleStr)
        } else {
            setBackground(createBackgroundDrawable(ResourceUtils.getColor2(R.color.color_f2ffffff)))
            showCircleMessage(iconUrl, bodyStr, titleStr)
        }
    }

    /**
     * Loads the icon with dp2 rounded corners. With an empty URL, only the launcher placeholder is
     * shown. Body and title are written only when non-empty.
     */
    private fun showPictureMessage(iconUrl: String?, bodyStr: String?, titleStr: String?) {
        // load the icon url
        if (iconView != null) {
            if (TextUtils.isEmpty(iconUrl)) {
                iconView!!.visibility = View.VISIBLE
                ImageLoadManager.getInstance().with(CommonApplication.getContext()).placeHolder(com.dallevex.nimo.libpayment.R.mipmap.ic_launcher)
                    .rectRoundCorner(
                        context.getResources().getDimension(huya.com.libcommon.R.dimen.dp2).toInt()
                    ).into(iconView)
            } else {
                iconView!!.visibility = View.VISIBLE
                ImageLoadManager.getInstance().with(CommonApplication.getContext()).placeHolder(com.dallevex.nimo.libpayment.R.mipmap.ic_launcher).rectRoundCorner(context.resources.getDimension(huya.com.libcommon.R.dimen.dp2).toInt()).url(iconUrl).into(iconView)
            }
        }

        // load body
        if (!TextUtils.isEmpty(bodyStr)) {
            bodyView?.text = bodyStr
        }

        // load title
        if (!TextUtils.isEmpty(titleStr)) {
            titleView?.text = titleStr
        }
    }

    /**
     * Same steps as showPictureMessage, but once a URL is present the placeholder switches to the
     * circular avatar drawable; an empty URL still shows the launcher icon.
     */
    private fun showAvatarMessage(iconUrl: String?, bodyStr: String?, titleStr: String?) {
        // load the icon url
        if (iconView != null) {
            if (TextUtils.isEmpty(iconUrl)) {
                iconView!!.visibility = View.VISIBLE
                ImageLoadManager.getInstance().with(CommonApplication.getContext()).placeHolder(com.dallevex.nimo.libpayment.R.mipmap.ic_launcher).rectRoundCorner(CommonApplication.getContext().resources.getDimension(huya.com.libcommon.R.dimen.dp2).toInt()).into(iconView)
            } else {
                iconView!!.visibility = View.VISIBLE
                ImageLoadManager.getInstance().with(CommonApplication.getContext()).placeHolder(R.drawable.place_holder_avatar_circle).rectRoundCorner(CommonApplication.getContext().resources.getDimension(huya.com.libcommon.R.dimen.dp2).toInt()).url(iconUrl).into(iconView)
            }
        }

        // load body
        if (!TextUtils.isEmpty(bodyStr)) {
            bodyView?.text = bodyStr
        }

        // load title
        if (!TextUtils.isEmpty(titleStr)) {
            titleView?.text = titleStr
        }
    }

    /**
     * Requests the image as a bitmap with dp12 rounded corners. Both success and failure first
     * compare the captured seq with showSeq and drop the result if another showMessage ran
     * meanwhile. A null or recycled bitmap and a failed load both reach updateFromBitmap with
     * null, which falls back to the app icon.
     */
    private fun loadIconFromUrl(iconDownloadUrl: String?, bodyStr: String?, titleStr: String?) {
        val builder = ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(iconDownloadUrl)
        val seq = showSeq
        builder.rectRoundCorner(
            CommonApplication.getContext().resources.getDimension(huya.com.libcommon.R.dimen.dp12).toInt(),
            1008
        )
        builder.asBitmap(object : RequestConfig.BitmapListener<Bitmap> {
            override fun onSuccess(res: Bitmap?) {
                LogUtil.info(TAG, "onSuccess")
                if (seq != showSeq) return
                if (res == null || res.isRecycled) {
                    updateFromBitmap(null, bodyStr, titleStr)
                } else {
                    updateFromBitmap(res, bodyStr, titleStr)
                }
            }

            override fun onFail(errorInfo: String, errorDrawable: Drawable) {
                LogUtil.infoFormat(TAG, "onFail reason=%s", errorInfo)
                if (seq != showSeq) return
                updateFromBitmap(null, bodyStr, titleStr)
            }
        })
    }

    /**
     * Same steps as showAvatarMessage, except the icon is cropped to a circle instead of getting
     * rounded corners.
     */
    private fun showCircleMessage(iconUrl: String?, bodyStr: String?, titleStr: String?) {
        // load the icon url
        if (iconView != null) {
            if (TextUtils.isEmpty(iconUrl)) {
                iconView!!.visibility = View.VISIBLE
                ImageLoadManager.getInstance().with(CommonApplication.getContext()).placeHolder(com.dallevex.nimo.libpayment.R.mipmap.ic_launcher).asCircle().into(iconView)
            } else {
                iconView!!.visibility = View.VISIBLE
                ImageLoadManager.getInstance().with(CommonApplication.getContext()).placeHolder(R.drawable.place_holder_avatar_circle).asCircle().url(iconUrl).into(iconView)
            }
        }

        // load body
        if (!TextUtils.isEmpty(bodyStr)) {
            bodyView?.text = bodyStr
        }

        // load title
        if (!TextUtils.isEmpty(titleStr)) {
            titleView?.text = titleStr
        }
    }

    /**
     * Replaces a null or recycled bitmap with the application's icon, converted by BitmapUtils.
     * seq is captured here and equals showSeq at call time, so the Palette callback can tell
     * whether a newer message arrived while it ran.
     */
    private fun updateFromBitmap(sourceBitmap: Bitmap?, bodyStr: String?, titleStr: String?) {
        var bitmap = sourceBitmap
        val seq = showSeq
        if (bitmap == null || bitmap.isRecycled) {
            val packageManager = AppProvider.getApplication().getPackageManager()
            val drawable = packageManager.getApplicationIcon(getContext().getApplicationInfo())
            bitmap = BitmapUtils.drawableToBitmap(drawable)
        }
        if (bitmap != null && !bitmap.isRecycled) {
            // generate runs asynchronously. If another message was shown meanwhile, the callback
            // returns without writing to the views.
            Palette.from(bitmap).generate{ palette->
                if (seq != showSeq) return@generate
                // Prefers the dominant swatch and falls back to the vibrant one; if both are
                // missing, the plain white path below is taken.
                var swatch = palette?.dominantSwatch
                if (swatch == null) {
                    swatch = palette?.vibrantSwatch
                }
                if (swatch != null) {
                    applyBackgroundColor(swatch.rgb)
                    var bitmap2 = bitmap
                    if (bitmap2 != null) {
                        // The icon shows a copy processed by ColorUtil.applyAlphaGradient, whereas
                        // the no-swatch branch shows the bitmap unchanged.
                        bitmap2 = ColorUtil.applyAlphaGradient(bitmap2, 0.2f, true);
                        if (iconView != null) {
                            iconView!!.setImageBitmap(bitmap2)
                        }
                    }
                    val rgba = ColorUtil.getRgbComponents(swatch.rgb)
                    // Weighted brightness of the swatch's first three components with weights
                    // 0.299, 0.587 and 0.114. For example, components 40, 40, 40 give 40, and 200,
                    // 200, 200 give 200.
                    val tY = 0.299 * rgba[0] + 0.587 * rgba[1] + 0.114 * rgba[2];
                    LogUtil.error(TAG, "RGB: " + swatch.rgb  + " " + ColorUtil.toHexColorString(swatch.rgb) + " YRGBT: " + tY);
                    // Below 76 the background counts as dark and gets a white title with a
                    // translucent white body; otherwise dark grey text is used. So 40 picks white
                    // text and 200 picks dark text.
                    if (tY < 76) {
                        if (titleView != null) {
                            titleView!!.setTextColor(context.resources.getColor(R.color.color_ffffff))
                        }
                        if (bodyView != null) {
                            bodyView!!.setTextColor(context.resources.getColor(R.color.color_ccffffff))
                        }
                    } else {
                        if (titleView != null) {
                            titleView!!.setTextColor(context.resources.getColor(R.color.color_1A1A1A))
                        }
                        if (bodyView != null) {
                            bodyView!!.setTextColor(context.resources.getColor(R.color.color_666666))
                        }
                    }

                    // load body
                    if (!TextUtils.isEmpty(bodyStr)) {
                        if (bodyView != null) {
                            bodyView!!.text = bodyStr
                        }
                    }

                    // load title
                    if (!TextUtils.isEmpty(titleStr)) {
                        if (titleView != null) {
                            titleView!!.text = titleStr
                        }
                    }
                } else {
                    // 如果获取不到主题色，则显示白色背景
                    if (iconView != null) {
                        iconView!!.setImageBitmap(bitmap)
                    }
                    if (titleView != null) {
                        titleView!!.setTextColor(context.resources.getColor(R.color.color_1A1A1A))
                    }
                    if (bodyView != null) {
                        bodyView!!.setTextColor(context.resources.getColor(R.color.color_666666))
                    }
                    applyBackgroundColor(ResourceUtils.getColor2(R.color.color_ffffff))

                    // load body
                    if (!TextUtils.isEmpty(bodyStr)) {
                        if (bodyView != null) {
                            bodyView!!.text = bodyStr
                        }
                    }

                    // load title
                    if (!TextUtils.isEmpty(titleStr)) {
                        if (titleView != null) {
                            titleView!!.text = titleStr
                        }
                    }
                }
            }

        }
    }

    /**
     * The same drawable instance becomes the background of this view and, when the layout contains
     * one, of the notification_background child.
     */
    private fun applyBackgroundColor(color: Int) {
        val background = createBackgroundDrawable(color)
        setBackground(background)
        if (findViewById<View?>(butterknife.R.id.notification_background) != null) {
            findViewById<View>(butterknife.R.id.notification_background).setBackground(background)
        }
    }

    companion object {
        private const val TAG = "LivingPushFloatingLayout"
    }

    /**
     * Builds a rectangle filled with the given colour and a dp12 corner radius; the toInt call
     * drops any fraction of the dimension before it is turned back into a float.
     */
    protected fun createBackgroundDrawable(color: Int): GradientDrawable {
        val rectShape = GradientDrawable()
        rectShape.setShape(GradientDrawable.RECTANGLE)
        rectShape.setColor(color)
        rectShape.setCornerRadius(CommonApplication.getContext().resources.getDimension(huya.com.libcommon.R.dimen.dp12).toInt().toFloat())
        return rectShape
    }
}
