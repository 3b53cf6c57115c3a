package com.dallevex.nimo.app_main.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.R
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView
import com.tradplus.ads.base.common.TPImageLoader
import com.tradplus.ads.open.nativead.TPNativeAdRender

/**
 * Lays out the home banner's native ad in the app's native-ad card (media, icon, title,
 * description, call to action); the media, title and call to action take the clicks.
 */
class AdTpBannerRender(private val activity: Activity?) : TPNativeAdRender() {

    override fun createAdLayoutView(): ViewGroup {
        return LayoutInflater.from(activity)
            .inflate(R.layout.product_inlivingroom_ad_tradplus_offline, FrameLayout(activity!!), false) as ViewGroup
    }

    override fun renderAdView(tpNativeAdView: TPNativeAdView): ViewGroup {
        val view = createAdLayoutView()
        val media = view.requireViewById<ImageView>(R.id.ad_media_view)
        when {
            tpNativeAdView.mainImage != null -> media.setImageDrawable(tpNativeAdView.mainImage)
            tpNativeAdView.mainImageUrl != null -> TPImageLoader.getInstance().loadImage(media, tpNativeAdView.mainImageUrl)
        }
        setImageView(media, true)
        val icon = view.requireViewById<ImageView>(R.id.ad_icon_view)
        when {
            tpNativeAdView.iconImage != null -> icon.setImageDrawable(tpNativeAdView.iconImage)
            tpNativeAdView.iconImageUrl != null -> TPImageLoader.getInstance().loadImage(icon, tpNativeAdView.iconImageUrl)
        }
        setIconView(icon, false)
        val title = view.requireViewById<TextView>(R.id.ad_title)
        title.text = tpNativeAdView.title
        setTitleView(title, true)
        val desc = view.requireViewById<TextView>(R.id.ad_desc)
        desc.text = tpNativeAdView.subTitle
        setSubTitleView(desc, false)
        val cta = view.requireViewById<TextView>(R.id.ad_cta)
        cta.text = tpNativeAdView.callToAction
        setCallToActionView(cta, true)
        return view
    }
}
