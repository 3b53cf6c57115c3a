/*
 * Shows a promotional panel from a ViewStub for the lucky cuttlefish gift. On every show() it
 * loads the icon, background and description and rebinds the details link. show() inflates the
 * stub the first time and reuses the stored view after that. Each call then passes through
 * bindView, which replaces the images, the text and the click listener.
 */
package com.dallevex.nimo.gift.giftFragment

import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dallevex.nimo.commons.utils.setExtendedRoundCorners
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.gift.api.info.GiftWebPageInfo
import com.dallevex.nimo.gift.manager.GiftManager
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager

class ShowCuttlefishTips(private val viewStub: ViewStub) {
    private var inflatedView: View? = null

    /**
     * Stores the view, rounds its corners, fills the content and returns the same view so the
     * caller can make it visible.
     */
    private fun bindView(
            view: View,
            logo: String,
            background: String,
            des: String,
            url: String,
            isFull: Boolean,
            detailsClick: () -> Unit
    ): View {
        inflatedView = view
        view.setExtendedRoundCorners(ResourceUtils.getDimensionPixelSizeFrom(view.context, R.dimen.dp12))
        val cuttlefishDetails = view.findViewById<TextView>(R.id.lucky_cuttlefish_details)
        val cuttlefishLogo = view.findViewById<ImageView>(R.id.iv_icon)
        val cuttlefishBg = view.findViewById<ImageView>(R.id.lucky_cuttlefish_bg)
        val cuttlefishDec = view.findViewById<TextView>(R.id.lucky_cuttlefish_des)
        ImageLoadManager.getInstance().with(view.context).url(logo).into(cuttlefishLogo)
        // An empty background uses the bundled drawable, and a failed load of a given URL falls
        // back to the same drawable.
        if (!TextUtils.isEmpty(background)) {
            ImageLoadManager.getInstance().with(view.context)
                    .url(background)
                    .error(R.drawable.ic_cuttlefish_gift_bg)
                    .into(cuttlefishBg)
        } else {
            cuttlefishBg.setImageResource(R.drawable.ic_cuttlefish_gift_bg)
        }
        if (!TextUtils.isEmpty(des)) {
            cuttlefishDec.text = des
        } else {
            cuttlefishDec.text = ResourceUtils.getString2(R.string.cuttlefish_2)
        }
        // detailsClick runs before the URL check, so the callback fires even when the URL is blank
        // and no page opens.
        cuttlefishDetails.setOnClickListener {
            detailsClick()
            if (url.isBlank()) {
                return@setOnClickListener
            }
            // When isFull is false, the page opens through the activity's fragment manager under a
            // fixed tag, so the view's context must be a FragmentActivity for the cast to succeed.
            if (isFull) {
                GiftManager.instance
                        .showWebPage(GiftWebPageInfo(view.context, url, ""))
            } else {
                GiftManager.instance
                        .showWebPage(GiftWebPageInfo((view.context as FragmentActivity).supportFragmentManager, url, "lucky_cuttlefish"))
            }
        }
        return view
    }

    fun hide() {
        inflatedView?.visibility = View.GONE
    }

    fun show(
            icon: String,
            background: String,
            desc: String,
            url: String,
            fullWeb: Boolean,
            onClick: () -> Unit
    ) {
        (if (inflatedView == null) {
            // The first call inflates the stub. Later calls rebind the view kept by bindView.
            viewStub.inflate()
        } else {
            inflatedView
        }!!).let {
            bindView(it, icon, background, desc, url, fullWeb, onClick).visibility = View.VISIBLE
        }
    }
}
