/*
 * Drives a home-page banner carousel. It merges cached ordinary banners with one SDK ad or
 * third-party ad banner, pushes the merged list into a BannerViewContainer, and sends clicks to a
 * page, a web view or an ad click handler while reporting events. Call setBannerView first,
 * because every view step is skipped while the container is null. setCachedBanners fills the base
 * list that showAdBanners and showTpAdBanner insert into. showAdBanners also keeps its ad list and
 * positions so updateBanners can put the ad back after a refresh.
 */
package com.dallevex.nimo.home.ui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.dallevex.adbusiness.IHyAdCallBack
import com.dallevex.nimo.homepage.ui.activity.NotSupportActivity
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.nimo.banner.BannerViewContainer
import com.dallevex.nimo.homepage.PageDispatcher
import com.dallevex.nimo.homepage.data.AdTpBannerBean
import com.dallevex.nimo.homepage.splash.SplashAdHelper
import com.dallevex.nimo.homepage.splash.model.AdHyReport
import com.dallevex.nimo.homepage.util.AdUrlDispatcher
import com.dallevex.nimo.repository.home.bean.AdBannerBean
import com.dallevex.nimo.repository.home.bean.BannerBean
import com.dallevex.nimo.repository.home.bean.BaseBannerBean
import com.dallevex.nimo.tracker.HomeDataReport
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.UpdateUtil
import com.calnorel.wup.adxserver.Ad

import huya.com.libcommon.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class AdBannerHelper(private val mContext: Context) {

    /**
     * Stays null until setBannerView is called, and every view call below is guarded with ?. so
     * nothing happens until then.
     */
    private var bannerContainer: BannerViewContainer? = null
    private var parentView: View? = null
    private var adCallback: IHyAdCallBack? = null
    private var adTpBannerClickListener: BannerViewContainer.OnAdTpBannerViewClickListener? = null
    private var mIsRefreshing = false
    /**
     * Holds the ads the container's adapter reports, keyed by item position. It is cleared on each
     * setBannerData call and used by getAdByPosition as a fallback.
     */
    private val mAdList = mutableMapOf<Int, Ad?>()
    /**
     * Holds the cached ordinary banners from setCachedBanners. It is the base list both show
     * methods copy before inserting an ad.
     */
    private val bannerList = mutableListOf<Any?>()
    /**
     * Holds the last non-empty ad list passed to showAdBanners, which updateBanners replays.
     */
    private val mAdBannerList = mutableListOf<Any?>()
    /**
     * Holds the positions from the last showAdBanners call. updateBanners replays the ad only when
     * this list and mAdBannerList are both non-empty.
     */
    private var mPositionList = mutableListOf<Any?>()

    /**
     * Treats a null list as empty, so setBannerData hides the banner instead of failing.
     */
    private fun getBannerCount(bannerList: List<*>?): Int {
        return bannerList?.size ?: 0
    }

    /**
     * Rebinds the listeners and layout on every call. With at least one banner it shows the
     * container and pads the parent; with none it hides the container and clears the padding.
     */
    fun setBannerData(bannerList: List<*>?, newAdapter: Boolean, curBannerPosition: Int) {
        // Clears the map so positions recorded for the previous list do not carry over; the
        // adapter refills it through setOnAdInAdapterListener.
        mAdList.clear()
        val bannerCount = getBannerCount(bannerList)
        try {
            bannerContainer?.let { container ->
                val lpItem = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                container.setUseSmallPicture(true)
                // A click on an ordinary banner sends two click reports, opens the target through
                // launchBanner, then sends a home event carrying the banner id.
                container.setOnBannerClickListener { position, bannerBean ->
                    container.context?.apply {
                        HomeDataReport.reportBannerClick(position, bannerCount, bannerBean)
                        HomeDataReport.reportHomeBannerClick(position, bannerBean)
                        launchBanner(this, bannerBean!!)
                        val params = hashMapOf<String, String>()
                        params["bannerid"] = bannerBean.getId().toString()
                        HomeDataReport.reportHomeEvent("usr/click/banne/click", "new_home", position, params)
                    }
                }

                // Acts only when the bean carries an ad. The SDK click goes through
                // SplashAdHelper.clickAd2 with the callback built just before it, so the URL it
                // returns reaches initAdCallback's handler.
                container.setOnAdViewClickListener { pos, ad, motionEvent, motionEvent1 ->
                    if (ad != null && ad.ad != null) {
                        // The callback is built for each click, so it reports the ad clicked.
                        initAdCallback(container.context, pos, ad)
                        SplashAdHelper.getInstance().clickAd2(ad.ad.sdkConf, container, motionEvent, motionEvent1, adCallback)
                        val exposureParams = hashMapOf<String, String>()
                        // A missing ad id is reported as "0".
                        exposureParams["bannerid"] = ad.ad.id ?: "0"
                        HomeDataReport.reportHomeEvent("usr/click/banne/click", "new_home", pos, exposureParams)
                        LogUtil.log(
                            "HomeNewRecyclerViewAdapter",
                            "HomeNewRecyclerViewAdapter exposureAdReport banner click sdk : ad is null ? "
                                    + (ad?.ad == null) + ",  sdkConf : " + (if (ad?.ad == null) "null" else ad.ad!!.sdkConf)
                        )
                    }
                }

                // The first ad seen for a position is kept. Later reports for that position are
                // ignored until the next setBannerData clears the map.
                container.setOnAdInAdapterListener { ad, realItemPosition ->
                    if (!mAdList.containsKey(realItemPosition)) {
                        mAdList[realItemPosition] = ad
                    }
                }

                // Skipped entirely when the container has no context, leaving its layout params
                // and indicator unchanged.
                container.context?.apply {
                    container.layoutParams = lpItem
                    container.setIndicator(ContextCompat.getDrawable(this, R.drawable.home_banner_indicator))
                    container.setIndicatorPosition(1)
                    container.setPadding(0, 0, 0, 0)
                }
            }
        } catch (e: Throwable) {
            // failures while configuring the banner view are ignored
        }

        if (bannerCount > 0) {
            bannerContainer?.visibility = View.VISIBLE
            bannerContainer?.setmShouldShowEffect(false)
            bannerContainer?.setBannerList(bannerList as List<Any>?, curBannerPosition, newAdapter)
            // Adds 8dp of bottom padding to the parent only while banners are visible; the else
            // branch resets it to zero.
            parentView?.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 8f))
        } else {
            bannerContainer?.visibility = View.GONE
            parentView?.setPadding(0, 0, 0, 0)
        }

        // Auto-play runs only with two or more banners; for example, a single banner stays still.
        bannerContainer?.setAutoPlay(bannerCount > 1)
    }

    /**
     * A null list leaves the previous cache in place. A non-null list replaces it entirely, even
     * when the list is empty.
     */
    fun setCachedBanners(datas: List<*>?) {
        try {
            datas?.apply {
                bannerList.clear()
                bannerList.addAll(datas)
            }
        } catch (e: Throwable) {
            // failures while caching the banners are ignored
        }
    }

    /**
     * Replaces adCallback each time it is called. The new callback ignores null data; otherwise it
     * moves to the main thread, resolves and opens the target URL, then reports the click if the
     * bean has an ad. Errors in that chain are only printed.
     */
    fun initAdCallback(context: Context, realItemPosition: Int, adBannerBean: AdBannerBean?) {
        adCallback = IHyAdCallBack { key, data, extra ->
            if (data == null) {
                return@IHyAdCallBack
            }
            Observable.just(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val url = it.getData()

                    // schemeUrl is what gets opened unless the store fallback below applies.
                    val schemeUrl = AdUrlDispatcher.parseUrl(url, "banner")
                    val isAdUrl = AdUrlDispatcher.isAdStoreUrl(url)
                    LogUtil.log(
                        "HomeNewFragment",
                        "HomeNewFragment : clickAd url : $url, resultUrl : $schemeUrl"
                    )
                    // fall back to the web store page when the store app cannot handle the url
                    val realUrl =
                        if (isAdUrl && !UpdateUtil.canResolvePackage(schemeUrl, "com.android.vending")) {
                            AdUrlDispatcher.getAdStoreWebUrl(url)
                        } else {
                            schemeUrl
                        }

                    PageDispatcher.Builder()
                        .setContext(context)
                        .build()
                        .launchUri(Uri.parse(realUrl))
                    adBannerBean?.let {
                        if (it.ad != null) {
                            // A missing id is reported as the literal text "null".
                            val adId = if (it.ad.id == null) "null" else it.ad.id
                            AdHyReport.reportClick(
                                adId,
                                "banner", "0", "huya", url, "", "", null
                            )
                        }
                    }
                }, {
                    it.printStackTrace()
                })
        }
    }

    /**
     * A banner with bannerType 1 first tries its article URI and stops if the dispatcher handles
     * it. Otherwise the choice falls to type: 1 opens a live room, 2 or 3 open a web page, and any
     * other value opens NotSupportActivity. For example, with bannerType 1, type 2 and an article
     * the dispatcher cannot handle, the article opens in WebBrowserActivity with the app
     * parameters appended.
     */
    private fun launchBanner(context: Context, bannerBean: BannerBean) {
        val pageDispatcherBuilder = PageDispatcher.Builder()
            .setContext(context)
        if (bannerBean.bannerType == 1) { // try to open the article uri directly first
            val hasDispatched = pageDispatcherBuilder.build()
                .launchUri(Uri.parse(bannerBean.article))
            if (hasDispatched) {
                LogUtil.log("Banner", "launchUri success, url = " + bannerBean.article)
                return
            }
        }
        if (bannerBean.type == 1) { // live room
            pageDispatcherBuilder.withLong("roomId", bannerBean.roomId)
                .withLong("anchorId", bannerBean.anchorId)
                .withString("from", "new_home_banner")
                .withString("loading_pic_url", bannerBean.url)
                .withInt("templateType", bannerBean.templateType)
                .withInt("businessType", bannerBean.businessType)
                .withInt("living_room_position", bannerBean.pos)
            pageDispatcherBuilder.withString("room_stream_pkg", bannerBean.getmStreamPkg())
            pageDispatcherBuilder.build().openPageByName("com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        } else if (bannerBean.type == 2 || bannerBean.type == 3) { // web page
            val url = UrlUtil.appendAppParams(bannerBean.article)
            pageDispatcherBuilder.withString("url", url)
                .withString("title", "")
                .build()
                .openPage(WebBrowserActivity::class.java)
            // Marks the same URL, with the parameters appended, that was handed to the browser.
            NiMoWebViewCollectorHelper.markPending(url)
        } else {
            context.startActivity(Intent(context, NotSupportActivity::class.java))
        }

    }

    fun getAdCallback(): IHyAdCallBack? {
        return adCallback
    }

    fun getBannerContainer(): BannerViewContainer? {
        return bannerContainer
    }

    /**
     * Checks the container's current data first and returns the ad of an AdBannerBean at that
     * index, which may be null. An index out of range, or an item that is not an ad, falls back to
     * mAdList. That map can also hold a null ad for a position.
     */
    fun getAdByPosition(realItemPosition: Int): Ad? {
        try {
            var bannerData: List<BaseBannerBean>? = bannerContainer?.getBannerData()
            if (null != bannerData && realItemPosition >= 0 && realItemPosition < bannerData.size) {
                if (bannerData[realItemPosition] is AdBannerBean) {
                    LogUtil.v("HomeNewFragment", "HomeNewFragment : isAdBanner 1")
                    return (bannerData[realItemPosition] as AdBannerBean).ad
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            LogUtil.v("HomeNewFragment", "HomeNewFragment : isAdBanner 2")
        }

        if (mAdList.containsKey(realItemPosition)) {
            LogUtil.v("HomeNewFragment", "HomeNewFragment : isAdBanner 3")
            return mAdList[realItemPosition]
        }
        LogUtil.v("HomeNewFragment", "HomeNewFragment : isAdBanner 4")
        return null
    }

    fun setAdTpBannerClickListener(listener: BannerViewContainer.OnAdTpBannerViewClickListener?) {
        this.adTpBannerClickListener = listener
    }

    /**
     * Must run before setBannerData or the show methods for them to have any visible effect.
     */
    fun setBannerView(mBannerViewContainer: BannerViewContainer?, bannerParentView: View?) {
        bannerContainer = mBannerViewContainer
        parentView = bannerParentView
    }

    fun setRefreshing(isRefresh: Boolean) {
        mIsRefreshing = isRefresh
        bannerContainer?.setRefresh(isRefresh)
    }

    /**
     * A null or empty ad list returns early and leaves the stored ad list and positions unchanged.
     * Only the first ad is placed. A null posList keeps the previous positions. A first item that
     * is not a BaseBannerBean throws inside the try, and the error is only printed.
     */
    fun showAdBanners(
        from: String,
        adBannerList: List<*>?,
        posList: List<*>?,
        curBannerPosition: Int
    ) {
        try {
            if (adBannerList == null || adBannerList.isEmpty()) {
                LogUtil.log("HomeNewFragment", "HomeNewFragment : showAdBannerDataForOneData from: $from, adBannerList null")
                return
            }

            mAdBannerList.clear()
            mAdBannerList.addAll(adBannerList)
            LogUtil.log("AdBannerHelper", "AdBannerHelper : showAdBannerDataForOneData from: $from,  adBannerList size: ${adBannerList.size}")
            posList?.apply {
                mPositionList.clear()
                mPositionList.addAll(this)
            }
            LogUtil.log("HomeNewFragment", "HomeNewFragment : showAdBannerDataForOneData from: $from,  size : ${adBannerList.size}")

            val realBanners = mutableListOf<Any?>()
            val firstAd = adBannerList[0] as BaseBannerBean
            realBanners.addAll(bannerList)
            // the ad goes after the first banner, or after a third-party ad already in the second slot
            if (bannerList.isEmpty()) {
                realBanners.add(firstAd)
            } else if (realBanners.size <= 1) {
                realBanners.add(firstAd)
            } else if (realBanners[1] is AdTpBannerBean) {
                if (realBanners.size == 2) {
                    realBanners.add(firstAd)
                } else {
                    realBanners.add(2, firstAd)
                }
            } else {
                realBanners.add(1, firstAd)
            }

            // Always asks for a new adapter, unlike setBannerData's other callers, which may pass
            // false.
            setBannerData(realBanners, true, curBannerPosition)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Puts the third-party ad second, or last when the cache holds at most one banner. The ad is
     * not stored, so updateBanners does not add it back.
     */
    fun showTpAdBanner(from: String, adBannerBean: AdTpBannerBean, curBannerPosition: Int) {
        try {
            LogUtil.log("AdBannerHelper", "AdBannerHelper : showTpAdBannerDataForOneData from: $from,  adBannerList size: ${mAdBannerList.size}")

            val realBanners = mutableListOf<Any?>()
            realBanners.addAll(bannerList)
            if (bannerList.isEmpty()) {
                realBanners.add(adBannerBean)
            } else if (realBanners.size <= 1) {
                realBanners.add(adBannerBean)
            } else {
                realBanners.add(1, adBannerBean)
            }

            setBannerData(realBanners, true, curBannerPosition)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun resumeBanner() {
        bannerContainer?.startAutoPlay()
    }

    fun pauseBanner() {
        bannerContainer?.stopAutoPlay()
    }

    /**
     * A null ad does nothing. Otherwise it sends the SDK exposure against the container and a show
     * report with the ad id.
     */
    fun reportBannerAddUp(ad: Ad?, realItemPosition: Int) {
        ad?.let {
            LogUtil.v("HomeNewFragment", "HomeNewFragment : banner add up event : $realItemPosition")
            SplashAdHelper.getInstance().exposureAd2(it.sdkConf, bannerContainer)
            AdHyReport.reportShow(it.id, "banner", "0", "huya", "", "", null)
        }
    }

    /**
     * First shows the given list. If an ad was stored earlier, showAdBanners then rebuilds the
     * carousel from the cached bannerList field, not from this parameter, with the ad inserted.
     * That second setBannerData replaces the first.
     */
    fun updateBanners(
        bannerList: List<*>?,
        newAdapter: Boolean,
        curBannerPosition: Int
    ) {
        val bannerListSize = bannerList?.size
        val adBannerListSize = mAdBannerList.size
        LogUtil.log("AdBannerHelper", "AdBannerHelper : updateAllBanner bannerList size: $bannerListSize,"
                + " adBannerList size: $adBannerListSize, curBannerPosition: $curBannerPosition")
        setBannerData(bannerList, newAdapter, curBannerPosition)
        if (mAdBannerList.isNotEmpty() && mPositionList.isNotEmpty()) {
            // Copies are needed because showAdBanners clears mAdBannerList and mPositionList and
            // then refills them from its arguments. Passing the fields themselves would leave them
            // empty after the clear.
            val adList = mutableListOf<Any?>()
            adList.addAll(mAdBannerList)
            val position = mutableListOf<Any?>()
            position.addAll(mPositionList)
            showAdBanners("updateAllBanner", adList, position, curBannerPosition)
        }
    }
}
