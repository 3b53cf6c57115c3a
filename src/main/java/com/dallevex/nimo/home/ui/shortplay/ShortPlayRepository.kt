/*
 * Builds the short-play page model in two steps. First, ensureLoaded refreshes the live-anchor
 * snapshot in ShortPlayLivingAnchorStore from a category list request. Then loadDramaHome calls
 * getDramaHome2 and maps the response. The anchor step shares one cached request across concurrent
 * callers through the volatile inFlight field, and it turns any failure into completion, so the
 * drama request still runs after a failed anchor load. mapResponse keeps only the first drama and
 * hands it to mapActors, mapBanners and mapVideo, which also stamp the room, template and business
 * type constants that the live-room launchers in ShortPlayTabHelper later read.
 */
package com.dallevex.nimo.home.ui.shortplay

import com.dallevex.nimo.home.ui.viewmodel.HomeDataManager
import com.dallevex.nimo.repository.home.bean.BannerBean
import com.dallevex.nimo.repository.shortplay.model.impl.ShortPlayModelImpl
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.dramaservant.DramaAnchorInfo
import com.calnorel.wup.dramaservant.DramaBannerInfo
import com.calnorel.wup.dramaservant.DramaInfo
import com.calnorel.wup.dramaservant.GetDramaHomeReq
import com.calnorel.wup.dramaservant.GetDramaHomeRsp
import com.calnorel.wup.nimo_buss.TopTabView
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * 剧集查询仓库。
 *
 * 业务说明：
 * 1. 聚合直播列表和 getDramaHome，只对外返回一份剧集页展示数据；
 * 2. 统一处理请求去重和响应字段 -> UI 模型的映射。
 */
object ShortPlayRepository {

    private const val TAG = "ShortPlayRepository"

    // 短剧分类 Tab 的列表请求参数。
    private const val SHORT_PLAY_ROOM_TYPE = 185L
    private const val SHORT_PLAY_GAME_NAME = "Show"
    private const val SHORT_PLAY_TAB_TITLE = "Show"
    private const val SHORT_PLAY_TEMPLATE_TYPE = 2
    private const val SHORT_PLAY_LIST_TYPE = 0
    private const val SHORT_PLAY_JUMP_TYPE = 0
    private const val SHORT_PLAY_TEMPLATE_TYPE_MEDIUM = 2

    /**
     * Both are created on first use: manager serves only the category list request and listManager
     * only the drama home request.
     */
    private val manager by lazy { HomeDataManager() }
    private val listManager by lazy {
        ShortPlayModelImpl()
    }

    /**
     * Holds the shared pending anchor-list load. It is written under the lock but read without it
     * on the fast path, which is why it is volatile, and doFinally clears it once that load ends.
     */
    @Volatile
    private var inFlight: Completable? = null

    /**
     * 确保短剧分类列表已加载。
     *
     * 分类数据用于记录哪些 anchor 当前在直播，未加载时先拉一次；
     * 同时只保留一个进行中的请求，失败时直接放行。
     */
    private fun ensureLoaded(): Completable {
        if (ShortPlayLivingAnchorStore.isLoaded()) {
            return Completable.complete()
        }
        // These tab parameters select the short-play category (room type 185) for getCategoryList.
        val tab = TopTabView().apply {
            roomType = SHORT_PLAY_ROOM_TYPE
            gameName = SHORT_PLAY_GAME_NAME
            tabTitle = SHORT_PLAY_TAB_TITLE
            templateType = SHORT_PLAY_TEMPLATE_TYPE
            type = SHORT_PLAY_LIST_TYPE
            jumpType = SHORT_PLAY_JUMP_TYPE
        }
        // Lock-free fast path: a caller arriving while a load is pending joins that load instead
        // of starting another.
        inFlight?.let { return it }
        return synchronized(this) {
            // Checked again under the lock, because another thread may have finished loading or
            // started a load since the first checks.
            if (ShortPlayLivingAnchorStore.isLoaded()) {
                Completable.complete()
            } else {
                inFlight?.let { return@synchronized it }
                // Requests page 1 of the category list. Each emission replaces the store's live
                // anchors, the elements are then dropped, and errors become completion so the
                // drama request is never blocked by this step.
                manager.getCategoryList(null, tab, 1, false)
                .subscribeOn(Schedulers.io())
                .doOnNext { ShortPlayLivingAnchorStore.replaceLiveAnchors(it.dataList) }
                .ignoreElements()
                .onErrorComplete()
                .doFinally {
                    // Clearing here makes a later call re-check isLoaded and start a fresh request
                    // instead of replaying this finished one.
                    inFlight = null
                }
                .cache()
                .also { inFlight = it }
            }
        }
    }

    /**
     * 拉取剧集页展示数据。
     */
    fun loadDramaHome(tabView: TopTabView?): Observable<ShortPlayPageData?> {
        // Falls back from gameName to tabTitle to the resource string, skipping blank values. For
        // example, gameName "" and tabTitle "Drama" give "Drama", and a null tabView gives the
        // resource string.
        val tabName = tabView?.gameName?.takeIf { it.isNotBlank() }
            ?: tabView?.tabTitle?.takeIf { it.isNotBlank() }
            ?: ResourceUtils.getString(R.string.short_play_tab_title)
        // Only the user id is set on the request; the tab itself is not sent.
        val request = GetDramaHomeReq().apply {
            tUser = RepositoryUtil.buildUserId()
        }

        LogUtil.infoFormat(TAG, "loadDramaHome tab=%s", tabName)

        // 先确保直播列表快照已加载，再请求剧集数据。
        return ensureLoaded()
            .andThen(listManager.getDramaHome2(request)
            .doOnError { LogUtil.errorFormat(TAG, "getDramaHome error=%s", it) }
            .map { mapResponse(tabName, it) })
    }

    private fun mapResponse(tabName: String, rsp: GetDramaHomeRsp?): ShortPlayPageData? {
        // A null response or any non-zero iCode yields null rather than an error; for a null
        // response the log prints -1.
        if (rsp == null || rsp.iCode != 0) {
            LogUtil.infoFormat(TAG, "mapPageData invalid code=%s", rsp?.iCode ?: -1)
            return null
        }

        // 只取第一部剧。
        val drama = rsp.vDramaList?.firstOrNull()
        // With no drama, items is empty and video is null, yet a page object is still returned
        // carrying the banners.
        val items = drama?.let(::mapActors).orEmpty()
        val video = drama?.let(::mapVideo)

        LogUtil.infoFormat(
            TAG,
            "mapPageData dramaId=%s bannerCount=%s actorCount=%s hasVideo=%s",
            drama?.lDramaId ?: 0L,
            rsp.vBannerList?.size ?: 0,
            items.size,
            video != null,
        )

        // selectedVideoId uses the same "<id>_trial" form as mapVideo's videoId, so drama 42 gives
        // "42" and "42_trial". tabName prefers the drama title, while tabTitle keeps the requested
        // tab name.
        return ShortPlayPageData(
            selectedDramaId = drama?.lDramaId?.toString().orEmpty(),
            selectedVideoId = drama?.lDramaId?.let { "${it}_trial" }.orEmpty(),
            tabName = drama?.sMainTitle?.takeIf { it.isNotBlank() } ?: tabName,
            tabTitle = tabName,
            bannerList = mapBanners(rsp.vBannerList),
            itemList = items,
            selectedVideo = video,
        )
    }

    private fun mapActors(drama: DramaInfo): List<ShortPlayActor> {
        // Each anchor becomes one actor. Non-positive room ids become 0, isLiveNow is true only
        // for iLiveStatus 1, and the room, template and business types are fixed constants.
        return drama.vAnchors.orEmpty().map { actor ->
            ShortPlayActor(
                anchorId = actor.lUid,
                roomId = actor.lRoomId.takeIf { actor.lRoomId > 0 } ?: 0L,
                roomType = SHORT_PLAY_ROOM_TYPE,
                avatarUrl = actor.sAvatarUrl.orEmpty(),
                nickName = actor.sNickname.orEmpty(),
                isLiveNow = actor.iLiveStatus == 1,
                templateType = SHORT_PLAY_TEMPLATE_TYPE_MEDIUM,
                businessType = SHORT_PLAY_TEMPLATE_TYPE_MEDIUM,
            )
        }
    }

    private fun mapBanners(banners: List<DramaBannerInfo>?): List<BannerBean> {
        if (banners.isNullOrEmpty()) {
            return emptyList()
        }

        // pos is the 1-based position in the list.
        return banners.mapIndexed { index, banner ->
            BannerBean().apply {
                title = banner.sMainTitle
                url = banner.sImageUrl
                article = banner.sRedirectUrl
                pos = index + 1
                // Redirect type 2 becomes a live-room banner (type 1), which openBanner sends to
                // openBannerLiveRoom. Other banners become type 2 with bannerType 1, so openBanner
                // tries the dispatcher with the redirect URL and falls back to a web page.
                if (banner.iRedirectType == 2) {
                    // 跳转地址格式为 "roomId:anchorId"
                    val sections = banner.sRedirectUrl.orEmpty().split(":")
                    // Missing or non-numeric parts become 0. "123:456" gives room 123 and anchor
                    // 456, while "123" gives anchor 0, which openBannerLiveRoom then rejects.
                    val roomId = sections.getOrNull(0)?.toLongOrNull() ?: 0L
                    val anchorId = sections.getOrNull(1)?.toLongOrNull() ?: 0L
                    type = 1
                    this.roomId = roomId
                    this.anchorId = anchorId
                    templateType = SHORT_PLAY_TEMPLATE_TYPE_MEDIUM
                    businessType = SHORT_PLAY_TEMPLATE_TYPE_MEDIUM
                } else {
                    type = 2
                    bannerType = 1
                }
            }
        }
    }

    private fun mapVideo(drama: DramaInfo): ShortPlayVideo? {
        // Room and anchor come from findFirstLiveAnchor, or are 0 and 0 when the drama has no
        // anchors.
        val (roomId, anchorId) = drama.vAnchors.orEmpty().findFirstLiveAnchor()
            ?.let { it.lRoomId to it.lUid }
            ?: (0L to 0L)
        // There is no playable video unless the trial URL is non-blank, so null is returned
        // otherwise.
        val playUrl = drama.sTrialVideoUrl
            .takeIf(String::isNotBlank)
            ?: return null
        val videoId = "${drama.lDramaId}_trial"
        // A single "Auto" resolution, matching defaultName below.
        val resources = listOf(
            ShortPlayResolution(
                name = "Auto",
                videoUrl = playUrl,
            ),
        )

        // cacheKey is per drama id. roomId is forced to 0 when not positive, while anchorId is
        // passed on unchanged.
        return ShortPlayVideo(
            dramaId = drama.lDramaId.toString(),
            videoId = videoId,
            cacheKey = "short_play_trial_${drama.lDramaId}",
            imgUrl = drama.sCoverUrl.orEmpty(),
            title = drama.sMainTitle.takeIf { it.isNotBlank() } ?: ResourceUtils.getString(R.string.short_play_tab_title),
            description = ResourceUtils.getString(R.string.short_play_video_description),
            roomId = roomId.takeIf { it >  0 } ?: 0L,
            anchorId = anchorId,
            roomType = SHORT_PLAY_ROOM_TYPE,
            templateType = SHORT_PLAY_TEMPLATE_TYPE_MEDIUM,
            businessType = SHORT_PLAY_TEMPLATE_TYPE_MEDIUM,
            defaultName = "Auto",
            nameList = resources,
        )
    }

    /**
     * 优先挑选同时具备 `uid` 与 `roomId` 的 actor，没有时取第一个。
     */
    private fun List<DramaAnchorInfo>.findFirstLiveAnchor(): DramaAnchorInfo? {
        // Live status is not consulted. Anchors (uid 5, room 0) and (uid 7, room 9) give the
        // second one, and if no anchor has both ids positive, the first is returned anyway.
        return firstOrNull { it.lUid > 0 && it.lRoomId > 0 } ?: firstOrNull()
    }
}
