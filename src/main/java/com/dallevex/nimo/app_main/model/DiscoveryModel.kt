/*
 * Loads the discovery feed and the language and label filter tags for the main screen.
 * initTagHelper must run first, because it sets the shared LiveTagHelper that addTag,
 * onTagLabelsLoaded and requestDiscovery all read or fill. fetchDiscovery builds a request with
 * requestDiscovery, caches stream packages from the returned cards, and then lets
 * onRecommendLoaded classify the page before the callback receives it. The id buffers and
 * isV1LoadAll carry paging state between calls, so a refresh resets them and each later page adds
 * to them.
 */
package com.dallevex.nimo.app_main.model

import android.os.SystemClock
import android.util.SparseArray

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.StreamPkgCache
import com.dallevex.nimo.app_main.reporter.LiveReporter
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.utils.RequestParamsHelper
import com.dallevex.nimo.config.BuildChannel
import com.dallevex.nimo.helper.BaseModel
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.RecommendDataBean
import com.dallevex.nimo.repository.room_list.api.HomePage
import com.dallevex.nimo.repository.room_list.bean.LiveTagBean
import com.dallevex.nimo.repository.room_list.bean.LiveTagHelper
import com.dallevex.nimo.repository.room_list.bean.ResultRsp
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.VersionUtil
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.cardpage.CardPageReq
import com.calnorel.wup.cardpage.FindRecommendedView2
import com.calnorel.wup.cardpage.ResultRsp2
import com.calnorel.wup.homepage.HomePageFilterReq
import com.calnorel.wup.homepage.LabelReq

import huya.com.libcommon.CommonApplication
import huya.com.network.manager.RetrofitManager

import io.reactivex.Observable

import org.json.JSONException
import org.json.JSONObject

class DiscoveryModel : BaseModel() {

    /**
     * Set only by initTagHelper; because the property is lateinit, any tag or discovery call made
     * before that throws.
     */
    private lateinit var mTagHelper: LiveTagHelper
    /**
     * False while pages come from the filter gateway. processRecommendResponse sets it once that
     * feed runs out, which switches requestDiscovery to the card page request until the next
     * refresh.
     */
    private var isV1LoadAll: Boolean = false
    /**
     * Holds the elapsedRealtime of the last fetchDiscovery call, or 0 before any call;
     * shouldRefresh reads it.
     */
    private var lastRequestTime: Long = 0
    /**
     * Each buffer holds comma-joined room ids. collectRoomIds grows cardIds and filterIds page by
     * page; cardIds is sent with the card page request and filterIds with the filter request.
     * roomIds holds the home feed's ids, which seed filterIds on refresh.
     */
    private var cardIds: StringBuilder = StringBuilder()
    private var filterIds: StringBuilder = StringBuilder()
    private var roomIds: StringBuilder = StringBuilder()
    private var lastCursor: String = ""

    fun initTagHelper(mTagHelper: LiveTagHelper) {
        this.mTagHelper = mTagHelper
        // Expects supportedLcids to hold at least 18 entries; each one becomes a tag named by
        // getLanguageName.
        for (i in 0 until 18) {
            val languageCode = LanguageUtil.supportedLcids[i]
            val languageName = getLanguageName(languageCode)

            addTag(LiveTagBean(languageName, LanguageUtil.supportedLcids[i]))
        }

        // If no tag matched the region in addTag, the list is still empty here. Region 1000 then
        // gets its code added, since addTag never adds a code for "1000".
        if (this.mTagHelper.lcIdList.size == 0) {
            if (RegionProvider.getRegionCodeAsInt() == 1000) {
                this.mTagHelper.lcIdList.add(1000)
            }
        }
    }

    private fun getLanguageName(lcid: String): String {
        // Without a context the raw code is used as the name; any code not listed falls back to
        // the English string.
        val context = CommonApplication.getContext() ?: return lcid
        return when (lcid) {
            "1025" -> context.getString(R.string.nm_livelanguage_arabic)
            "1028" -> context.getString(R.string.nm_livelanguage_chinese)
            "1031" -> context.getString(R.string.nm_livelanguage_german)
            "1034" -> context.getString(R.string.nm_livelanguage_spanish)
            "1036" -> context.getString(R.string.nm_livelanguage_french)
            "1040" -> context.getString(R.string.nm_livelanguage_italian)
            "1041" -> context.getString(R.string.nm_livelanguage_japanese)
            "1042" -> context.getString(R.string.nm_livelanguage_korean)
            "1046" -> context.getString(R.string.nm_livelanguage_portuguese)
            "1049" -> context.getString(R.string.nm_livelanguage_russian)
            "1054" -> context.getString(R.string.nm_livelanguage_thai)
            "1055" -> context.getString(R.string.nm_livelanguage_turkish)
            "1057" -> context.getString(R.string.nm_livelanguage_indonesian)
            "1066" -> context.getString(R.string.nm_livelanguage_vietnamese)
            "1081" -> context.getString(R.string.nm_livelanguage_hindi)
            "1086" -> context.getString(R.string.nm_livelanguage_malay)
            "1124" -> context.getString(R.string.nm_livelanguage_filipino)
            else -> context.getString(R.string.nm_livelanguage_english)
        }
    }

    private fun addTag(bean: LiveTagBean) {
        // The tag that matches the current region is checked, moved to index 0, and its code
        // becomes the single lcIdList entry. For example, region "1041" puts that tag first and
        // adds 1041.
        val isCurrentRegion = bean.reqName == RegionProvider.getRegionCode()
        if (isCurrentRegion && bean.reqName != "1000") {
            bean.isCheck = true
            mTagHelper.liveTagList.add(0, bean)
            mTagHelper.lcIdList.add(RegionProvider.getRegionCodeAsInt())
        } else {
            mTagHelper.liveTagList.add(bean)
        }
    }

    fun fetchDiscovery(isRefresh: Boolean, sortType: Int, callback: (FindRecommendedView2?) -> Unit) {
        // cacheCards runs on each response before either callback sees it.
        val observable = requestDiscovery(isRefresh, sortType)
            .map { cacheCards(it) }

        subscribeWithCallbacks(
            observable,
            { onRecommendLoaded(isRefresh, callback, it) },
            { onRecommendError(callback, it) }
        )
        // Stamped when the request is issued, not when it completes.
        lastRequestTime = SystemClock.elapsedRealtime()
    }

    fun reqTagData() {
        val req = LabelReq(LanguageUtil.getCurrentLanguage())
        val observable = NS.get(HomePage::class.java).labellist(req)
        subscribeWithCallbacks(
            observable,
            { onTagLabelsLoaded(it) },
            { onTagLabelsError(it) }
        )
    }

    /**
     * Gathers the ids from only the first entry (lowest key) of the home list into roomIds; for
     * example, rooms 11, 12 and 13 give "11,12,13". That entry must be a RecommendDataBean or
     * null, because the cast allows nothing else. Old contents are cleared first, so an empty list
     * leaves roomIds empty.
     */
    fun collectHomeRoomIds(homeDataList: SparseArray<*>) {
        roomIds.delete(0, roomIds.length)
        if (homeDataList.size() > 0) {
            val feedRecommendList = homeDataList[homeDataList.keyAt(0)] as RecommendDataBean?
            if (feedRecommendList != null && feedRecommendList.liveRoomList != null && feedRecommendList.liveRoomList.size != 0) {
                feedRecommendList.liveRoomList.forEach {
                    // A comma goes before every id except the first, which is detected by the
                    // buffer still being empty.
                    if (!CommonUtil.isEmptyString(roomIds.toString())) {
                        roomIds.append(",")
                    }
                    roomIds.append(it.id)
                }

            }
        }
    }

    /**
     * True only after at least one fetch, when isAboveRankThreshold is false and 5 minutes (300000
     * ms) have passed. For example, a fetch at 100000 ms makes it true from 400000 ms on.
     */
    fun shouldRefresh(): Boolean {
        if ((!LivingRoomManager.getInstance().isAboveRankThreshold()) && lastRequestTime > 0) {
            val diff = SystemClock.elapsedRealtime() - lastRequestTime
            if (diff >= 5 * 60 * 1000) {
                return true
            }
        }
        return false
    }

    private fun onRecommendLoaded(isRefresh: Boolean, callback: (FindRecommendedView2?) -> Unit, responseBean: ResultRsp2?) {
        // Only code 200 is classified by processRecommendResponse; any other code that has a body
        // marks it rspType -1. The callback receives null when the response or its body is null,
        // and also on error.
        if (responseBean != null && responseBean.code == 200) {
            processRecommendResponse(responseBean.findRecommendedView2)
        } else if (responseBean != null && responseBean.findRecommendedView2 != null) {
            responseBean.findRecommendedView2.rspType = -1
        }

        responseBean?.findRecommendedView2?.isRefresh = isRefresh
        callback(responseBean?.findRecommendedView2)
    }

    private fun onRecommendError(callback: (FindRecommendedView2?) -> Unit, throwable: Throwable) {
        callback(null)
    }

    private fun onTagLabelsLoaded(result: ResultRsp?) {
        // Stops once the list holds more than 22 tags, for example the 18 language tags plus five
        // labels from an earlier response.
        if (mTagHelper.liveTagList.size > 22) {
            return
        }

        try {
            val languages: Map<String, String> = Gson().fromJson(result?.result, object : TypeToken<Map<String, String>>() {}.type)
            val set = languages.entries
            val list = ArrayList(set)
            // Walking the entries backwards while inserting each at one fixed index keeps the
            // map's order: entries A, B, C after region tag R give R, A, B, C. Index 1 keeps the
            // region tag that addTag placed first in front. For region 1000 no tag was moved
            // there, so labels go to index 0.
            val listIterator = list.listIterator(set.size)
            while (listIterator.hasPrevious()) {
                val entry = listIterator.previous()
                val bean = LiveTagBean(entry.key, entry.value)
                bean.setViewType(1)
                if (RegionProvider.getRegionCodeAsInt() != 1000) {
                    mTagHelper.liveTagList.add(1, bean)
                } else {
                    mTagHelper.liveTagList.add(0, bean)
                }
            }
        } catch (e: Exception) {
            // A failure while parsing is only logged.
            LogUtil.info("DiscoveryViewModel", e.stackTrace.toString())
        }

    }

    private fun onTagLabelsError(throwable: Throwable) {
        // no-op
    }

    /**
     * Caches the stream package of every card before the page reaches onRecommendLoaded.
     */
    private fun cacheCards(responseBean: ResultRsp2): ResultRsp2 {
        responseBean.findRecommendedView2?.cardList?.cardList?.forEach {
            StreamPkgCache.getInstance().cacheStreamPkgFromCard(it)
        }
        return responseBean
    }

    /**
     * Sets rspType on the page: 2 for a normal page, 3 when the filter feed ends and isV1LoadAll
     * switches to card pages, and 1 when a card page is the last one or has no list. For example,
     * a filter page with isLastDate 1 gives needLoad false, so 3; the next card page with
     * isLastDate 1 makes both needLoad and loadAll true, so 1. In filter mode, an empty but
     * non-null list that is not the last page also gives 3. The method also replaces a null inner
     * list with an empty one and records the room ids shown.
     */
    private fun processRecommendResponse(responseBean: FindRecommendedView2): FindRecommendedView2 {
        var emptyList = false
        var cardList: MutableList<Card>? = null
        var needLoad = false
        var isLastDate = false
        var loadAll = false
        responseBean.rspType = 2
        if (responseBean.cardList != null) {
            cardList = responseBean.cardList.cardList
        }
        if (cardList != null) {
            emptyList = cardList.isEmpty()
        }

        isLastDate = responseBean.isLastDate == 1

        // once the filtered feed is exhausted, later pages come from the card page request
        needLoad = if (isLastDate || emptyList) {
            isV1LoadAll
        } else {
            true
        }

        loadAll = if (isLastDate || cardList == null) {
            isV1LoadAll
        } else {
            false
        }

        if (!needLoad) {
            isV1LoadAll = true
            responseBean.rspType = 3
            LogUtil.error(DiscoveryModel::class.java.simpleName, " from isv1LoadAll dev.")
        } else if (loadAll) {
            responseBean.rspType = 1
        }

        // Fills in the list only when the wrapper exists; a null wrapper stays null.
        if (cardList == null) {
            responseBean.cardList?.cardList = ArrayList<Card>()
        }

        collectRoomIds(responseBean)

        return responseBean
    }

    /**
     * Takes the first live room of each card of type 1 and appends its id to both cardIds and
     * filterIds, so both keep growing across pages until a refresh clears them.
     */
    private fun collectRoomIds(responseBean: FindRecommendedView2) {
        val cardList = responseBean.cardList?.cardList
        if (cardList != null && cardList.size >= 0) {
            val size = cardList.size
            for (i in 0 until size) {
                val card = cardList[i]
                if (card != null && card.cardType == 1 && card.liveRoomView != null && card.liveRoomView.size != 0) {
                    if (!CommonUtil.isEmptyString(cardIds.toString())) {
                        cardIds.append(",")
                    }
                    cardIds.append(card.liveRoomView.get(0).id)
                    if (!CommonUtil.isEmptyString(filterIds.toString())) {
                        filterIds.append(",")
                    }
                    filterIds.append(card.liveRoomView.get(0).id)
                }
            }
        }
    }

    /**
     * Packs device and app details into a JSON string sent with both request types. A
     * JSONException is printed, and whatever fields were already put are still returned.
     */
    private fun buildBaseParams(): String {
        var jo = JSONObject()
        try {
            jo.put("deviceType", 1)
            jo.put("guid", RetrofitManager.getSGUID())
            jo.put("appVersion", CommonViewUtil.getAppVersion())
            jo.put("channel", BuildChannel.getChannel())
            jo.put("versionCode", "" + VersionUtil.getVersionCode(CommonApplication.getContext()))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jo.toString()
    }

    private fun requestDiscovery(isRefresh: Boolean, sortType: Int): Observable<ResultRsp2> {
        LogUtil.error(DiscoveryModel::class.java.simpleName, " from $sortType dev.sortType")
        // A refresh starts a new feed: card ids are dropped, filter ids are reset to the home room
        // ids from collectHomeRoomIds, and the filter request is used again.
        if (isRefresh) {
            cardIds.delete(0, cardIds.length)
            filterIds.delete(0, filterIds.length)
            filterIds.append(roomIds.toString())
            isV1LoadAll = false
        }

        val mid = CommonUtil.getAndroidId(CommonApplication.getContext())
        LogUtil.error(DiscoveryModel::class.java.simpleName, " from $mid dev.mid")
        LiveReporter.reportFilterShow(mTagHelper)
        // A user id of -1 is sent as 1.
        val lUserId: Long = UserMgr.getInstance().getUdbUserId().takeIf { it != -1L } ?: 1
        val hotVideoShow = ABTestManager.getInstance().isValueInConfigList("hot_video_show", RegionProvider.getCountryCode())
        // 1 when the country is in the hot_video_show config list, otherwise 0.
        val hotVideoShowValue = if (hotVideoShow) 1 else 0
        // Uses the filter gateway request while isV1LoadAll is false; it sends the chosen language
        // and label filters and sortType.
        if (!isV1LoadAll) {
            val req = HomePageFilterReq(
                buildBaseParams(),
                mid,
                lUserId,
                filterIds.toString(),
                "",
                LanguageUtil.getCurrentLanguage(),
                RegionProvider.getLanguageCode(),
                mTagHelper.lcIdList,
                mTagHelper.labelList,
                0,
                sortType,
                RequestParamsHelper.getUserId(),
                hotVideoShowValue,
                RegionProvider.getCountryCode()
            )

            return NS.get(HomePage::class.java).discoveryFilterGatewayV2(req)
        }

        // Card page request, used after the filter feed has run out; it sends cardIds but neither
        // the tag filters nor sortType.
        val req = CardPageReq(
            buildBaseParams(),
            mid,
            lUserId,
            cardIds.toString(),
            "",
            LanguageUtil.getCurrentLanguage(),
            1000,
            RegionProvider.getLanguageCode(),
            0,
            hotVideoShowValue,
            RegionProvider.getCountryCode()
        )

        return NS.get(HomePage::class.java).cardPage(req)
    }

    companion object

}
