/*
 * Extends AdReqV2 and is filled through a nested Builder. The caller sets rid, content, imps and
 * presenter on the Builder, and build() passes the Builder to a constructor that calls initParams
 * to copy those values onto the inherited fields. initParams also sets userId from RepositoryUtil
 * and, in test or debug builds, removes "-SNAPSHOT" from its sUA. The no-argument constructor
 * skips initParams, so every field keeps its AdReqV2 default. The companion holds the log tag and
 * the slot-code constants.
 */
package com.dallevex.nimo.repository.home.request

import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.config.BuildChannel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.adxserver.AdReqV2
import com.calnorel.wup.adxserver.Content
import com.calnorel.wup.adxserver.Imp
import com.calnorel.wup.adxserver.Presenter

/**
 * ADX广告请求携带的参数,请求广告时使用Builder机制来构建这个类
 */
class AdRequest : AdReqV2 {

    private var builder: Builder? = null

    constructor()

    /**
     * Stores the Builder before initParams runs, because initParams reads all of its values from
     * this field.
     */
    constructor(builder: Builder) {
        this.builder = builder
        initParams()
    }

    private fun getDefaultContent(): Content {
        val content = Content()
        with(content) {
            gameId = ""
            gameName = ""
            title = ""
        }
        return content
    }

    private fun getDefaultImps() = arrayListOf(Imp().apply {
        id = 0
        slotCode = ""
        slotCnt = 1
    })

    private fun getDefaultPresenter(): Presenter {
        val presenter = Presenter()
        with(presenter) {
            nick = ""
            uid = ""
            level = ""
            gender = ""
            attendeeCount = ""
        }
        return presenter
    }

    private fun initParams() {
        userId = RepositoryUtil.buildUserId()
        LogUtil.info(TAG, "AdRequest : initParams is test: ${BuildChannel.isTestEnv()}, isDebug: false" +
            ", country: ${RegionProvider.getLanguageCode()}")
        if (BuildChannel.isTestEnv() || CommonViewUtil.isDebugMode()) {
            // The endsWith check only gates the change; replace then removes every occurrence, so
            // "1.2.3-SNAPSHOT" becomes "1.2.3".
            if (userId.sUA != null && userId.sUA.endsWith("-SNAPSHOT")) {
                userId.sUA = userId.sUA.replace("-SNAPSHOT", "")
            }
        }
        // Returns early if there is no Builder. Inside the block, this@AdRequest is needed because
        // the Builder's getters and fields share the request's names.
        with(builder ?: return) {
            this@AdRequest.rid = getRid()
            // Copies the list but not the Imp objects, so later changes to the Builder's list do
            // not alter this request. Content and presenter are assigned by reference, and a null
            // value leaves the inherited field unchanged.
            getImps()?.let { this@AdRequest.imps = ArrayList(it) }
            getContent()?.let { this@AdRequest.content = it }
            getPresenter()?.let { this@AdRequest.presenter = it }
            // The query string given to the Builder's constructor is always copied into info.
            info = getAdQueryParams()
        }
    }

    /**
     * adQueryParams is required when the Builder is created and cannot change afterwards.
     */
    class Builder(private val adQueryParams: String) {
        private var rid: String? = null
        private var content: Content? = null
        /**
         * Starts as an empty list, so a request built without withImps gets an empty imps list
         * instead of the inherited default.
         */
        private var imps: MutableList<Imp>? = arrayListOf()
        private var presenter: Presenter? = null

        fun withPresenter(presenter: Presenter) = apply { this.presenter = presenter }

        fun withContent(content: Content) = apply { this.content = content }

        fun withRid(rid: String) = apply { this.rid = rid }

        /**
         * A null argument keeps the current list. Otherwise its contents are replaced, not
         * appended: [a] followed by withImps([b, c]) gives [b, c].
         */
        fun withImps(impsList: List<Imp>?) = apply {
            if (imps == null) {
                imps = arrayListOf()
            }
            takeIf { imps != null && impsList != null }?.run {
                imps?.clear()
                impsList?.let { d -> imps?.addAll(d) }
            }
        }

        fun getRid() = rid

        fun getContent() = content

        fun getImps() = imps

        fun getPresenter() = presenter

        fun getAdQueryParams() = adQueryParams

        fun build() = AdRequest(this)

    }

    companion object {
        const val TAG = "AdRequest"
        const val slotCodeForSplash = "2021nmkp"
        const val slotCodeForBanner = "2021nmbanner"
        const val slotCodeForStream = ""
        const val slotCodeForGameRoomBanner = "nimoad_room_banner"
        const val slotCodeForGameRoomFloat = "nimoad_room_egg"
        const val slotCodeForGameOffLineVideo = "nimo_room_video"
        const val slotCodeForSearchBanner = "nimo_mobile_search_banner"
        const val slotCodeForSearchKey = "nimo_mobile_search_key"
    }

}
