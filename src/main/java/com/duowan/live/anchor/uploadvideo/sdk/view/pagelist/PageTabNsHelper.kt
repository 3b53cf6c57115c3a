/*
 * Turns the server's material package and material list replies into tab and page models for a
 * paged picker of videos, stickers, audio and styled text, and hands those models to page
 * callbacks. loadMaterialData either fetches the package reply or reuses a cached one. It runs the
 * reply through toTabList, buildTabs, buildSubPage and convertMaterials, then posts the tab list
 * to the main thread. loadMoreMaterial fetches one further page of a class and delivers a single
 * PageSubInfo; it uses the custom video list when the first class ID matches the activity ID, and
 * the material list otherwise. Each result goes both to the callback passed in and to the weakly
 * held callback registered through the setters, while pendingRequestCount tracks load-more
 * requests in flight.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.pagelist

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.duowan.HUYA.EPresenterVideoMaterial
import com.duowan.HUYA.GetVideoSDKMaterialListReq
import com.duowan.HUYA.GetVideoSDKMaterialListRsp
import com.duowan.HUYA.GetVideoSDKMaterialPkgAbstractReq
import com.duowan.HUYA.GetVideoSDKMaterialPkgAbstractRsp
import com.duowan.HUYA.VideoSDKMaterial
import com.duowan.HUYA.VideoSDKMaterialClass
import com.duowan.HUYAVIDEO.CustomVideoDetail
import com.duowan.HUYAVIDEO.CustomVideoListReq
import com.duowan.HUYAVIDEO.CustomVideoListRsp
import com.duowan.auk.ArkValue
import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.assetdownload.VideoAssetUtil
import com.duowan.live.anchor.uploadvideo.data.VideoProperties
import com.duowan.live.anchor.uploadvideo.info.MateralVideo
import com.duowan.live.anchor.uploadvideo.repository.model.VideoModel
import com.duowan.live.anchor.uploadvideo.sdk.data.MusicInfo
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.info.PageSubInfo
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.info.PageTabInfo
import com.duowan.live.one.util.ToastUtil
import com.duowan.live.video.wup.IVideoMaterialWup
import com.duowan.taf.jce.JceStruct
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.ns.rxjava.WupObserver
import com.dallevex.live.utils.collections.ListEx
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.stat.NSStatUtil
import com.dallevex.mtp.hyns.wup.WupError
import com.rxjava.rxlife.RxLife
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

/**
 * 辅助类，用于处理分页加载标签数据请求。
 */
public class PageTabNsHelper<T> {

    /**
     * Held weakly so the helper keeps no callback alive. loadMaterialData reads it on each
     * delivery and skips it once it is cleared or collected.
     */
    private var pageCallbackRef: WeakReference<out IPageNsCallback<*>?>? = null

    /**
     * Weak counterpart for load-more results, read in every onNext and onError of
     * loadMoreMaterial.
     */
    private var moreCallbackRef: WeakReference<out IMorePageNsCallback<*>?>? = null

    /**
     * Only loadMaterialData reads this, and only when it holds a
     * GetVideoSDKMaterialPkgAbstractRsp. Nothing in this class fills it from a network reply, so
     * it changes only through setCachedResponse and clearCachedResponse.
     */
    private var cachedResponse: T? = null

    /**
     * Raised when a load-more stream is assembled and lowered in its onNext or onError, so
     * hasPendingRequests reports true while a page request is outstanding.
     */
    private val pendingRequestCount: AtomicInteger = AtomicInteger(0)

    /**
     * 构建自定义分页信息。
     *
     * @param rsp             自定义视频列表响应。
     * @param materialType    媒体类型。
     * @param pageIndex       页索引。
     * @param onlyTravel      是否仅包含旅行视频。
     * @return 子页面信息。
     */
    private fun buildCustomPageInfo(
        rsp: CustomVideoListRsp,
        materialType: EPresenterVideoMaterial,
        pageIndex: Int,
        onlyTravel: Boolean
    ): PageSubInfo<Any> {
        // hasMore is read from an integer flag on the reply, and any positive value, such as 1,
        // marks more pages. The list is only replaced when the reply has items, so an empty reply
        // keeps PageSubInfo's default list.
        return PageSubInfo<Any>().apply {
            type = materialType.value()
            iPage = pageIndex
            hasMore = rsp.hasMore > 0
            if (!rsp.customVideoDetailList.isNullOrEmpty()) {
                list = convertCustomDetails(rsp.customVideoDetailList, materialType, onlyTravel)
            }
        }
    }

    /**
     * 请求自定义视频列表。
     *
     * @param activityId 活动ID。
     * @param pageIndex  页索引。
     * @param pageSize   每页数量。
     * @return 返回自定义视频列表响应的Observable。
     */
    private fun requestCustomVideoList(
        activityId: Long,
        pageIndex: Int,
        pageSize: Int
    ): Observable<CustomVideoListRsp> {
        // The activity ID is sent as the request id, and loadMoreMaterial always passes a page
        // size of 20.
        val req = CustomVideoListReq().apply {
            this.pageIndex = pageIndex
            this.pageSize = pageSize
            this.id  = activityId
        }
        return NS.get(IVideoMaterialWup::class.java).getCustomVideoList(req)
    }

    /**
     * 将视频信息转换为指定类型。
     *
     * @param videoInfo 视频信息。
     * @param material  视频媒体类型。
     * @return 转换后的视频信息。
     */
    private fun convertMaterial(videoInfo: VideoSDKMaterial, material: EPresenterVideoMaterial): Any? {
        // The type check comes first. An item whose iType differs from the requested material's
        // value yields null and is dropped by convertMaterials, for example an audio item inside a
        // request for stickers. Material types without a branch here also yield null.
        return when {
            videoInfo.iType != material.value() -> null
            material == EPresenterVideoMaterial.EPresenterVideoMaterial_video -> MateralVideo().apply {
                id = videoInfo.lId
                name = videoInfo.sName
                logoUrl = videoInfo.sLogoUrl
                fileUrl = videoInfo.sFileUrl
                md5 = videoInfo.sMd5
                travelId = videoInfo.lTravelId
                travelUrl = videoInfo.sTravelUrl
                width = videoInfo.iWidth
                height = videoInfo.iHeight
                duration = videoInfo.lVideoLength

            }
            material == EPresenterVideoMaterial.EPresenterVideoMaterial_paster -> VideoModel().apply {
                id = videoInfo.lId
                fileUrl = videoInfo.sFileUrl
                iconUrl = videoInfo.sLogoUrl
                videoName = videoInfo.sName
                videoSourceType = 2
                // filePath is assigned last because getAssetPath receives this model, which by
                // then carries its id, file URL, icon and name. The same order holds in every
                // VideoModel branch below.
                filePath = VideoAssetUtil.getAssetPath(this)
            }
            material == EPresenterVideoMaterial.EPresenterVideoMaterial_audio -> MusicInfo().apply {
                id = videoInfo.lId
                fileUrl = videoInfo.sFileUrl
                imagePath = videoInfo.sLogoUrl
                title = videoInfo.sName
            }
            material == EPresenterVideoMaterial.EPresenterVideoMaterial_text_bubble -> VideoModel().apply {
                id = videoInfo.lId
                fileUrl = videoInfo.sFileUrl
                iconUrl = videoInfo.sLogoUrl
                videoName = videoInfo.sName
                videoSourceType = 6
                filePath = VideoAssetUtil.getAssetPath(this)
            }
            material == EPresenterVideoMaterial.EPresenterVideoMaterial_text_color -> VideoModel().apply {
                id = videoInfo.lId
                fileUrl = videoInfo.sFileUrl
                iconUrl = videoInfo.sLogoUrl
                videoName = videoInfo.sName
                videoSourceType = 5
                filePath = VideoAssetUtil.getAssetPath(this)
            }
            material == EPresenterVideoMaterial.EPresenterVideoMaterial_text_animation -> VideoModel().apply {
                id = videoInfo.lId
                fileUrl = videoInfo.sFileUrl
                iconUrl = videoInfo.sLogoUrl
                videoName = videoInfo.sName
                videoSourceType = 8  //视频素材资源类型 特效文字
                filePath = VideoAssetUtil.getAssetPath(this)

            }
            else -> null
        }
    }

    /**
     * 将自定义视频详细信息转换为指定类型。
     *
     * @param customDetail 自定义视频详细信息。
     * @param material     视频媒体类型。
     * @return 转换后的视频信息。
     */
    private fun convertCustomDetail(customDetail: CustomVideoDetail, material: EPresenterVideoMaterial): Any? {
        // Unlike convertMaterial, this makes no type check on the detail and maps only five types.
        // Every other material, text animation included, gives null, and convertCustomDetails
        // drops the item.
        return when {
            material == EPresenterVideoMaterial.EPresenterVideoMaterial_video -> MateralVideo().apply {
                id = customDetail.vid
                name = customDetail.videoTitle
                logoUrl = customDetail.cover
                fileUrl = customDetail.url
                md5 = customDetail.md5
                // The video ID doubles as travelId here, and the attachment URL fills the travel
                // URL.
                travelId = customDetail.vid
                travelUrl = customDetail.attachmentUrl
                width = customDetail.width
                height = customDetail.height
                duration = customDetail.duration
            }
            material == EPresenterVideoMaterial.EPresenterVideoMaterial_paster -> VideoModel().apply {
                id = customDetail.vid
                fileUrl = customDetail.url
                iconUrl = customDetail.cover
                videoName = customDetail.videoTitle
                videoSourceType = 2
                filePath = VideoAssetUtil.getAssetPath(this)
            }
            material == EPresenterVideoMaterial.EPresenterVideoMaterial_audio -> MusicInfo().apply {
                id = customDetail.vid
                fileUrl = customDetail.url
                imagePath = customDetail.cover
                title = customDetail.videoTitle
            }
            material == EPresenterVideoMaterial.EPresenterVideoMaterial_text_bubble -> VideoModel().apply {
                id = customDetail.vid
                fileUrl = customDetail.url
                iconUrl = customDetail.cover
                videoName = customDetail.videoTitle
                videoSourceType = 6
                filePath = VideoAssetUtil.getAssetPath(this)
            }
            material == EPresenterVideoMaterial.EPresenterVideoMaterial_text_color -> VideoModel().apply {
                id = customDetail.vid
                fileUrl = customDetail.url
                iconUrl = customDetail.cover
                videoName = customDetail.videoTitle
                videoSourceType = 5
                filePath = VideoAssetUtil.getAssetPath(this)
            }
            else -> null
        }
    }

    /**
     * 将视频信息列表转换为指定类型。
     *
     * @param videoList    视频信息列表。
     * @param material     视频媒体类型。
     * @param onlyTravel   是否仅包含旅行视频。
     * @return 转换后的视频信息列表。
     */
    private fun convertMaterials(
        videoList: ArrayList<VideoSDKMaterial>,
        material: EPresenterVideoMaterial,
        onlyTravel: Boolean
    ): ArrayList<Any> {
        // Only the first item's travel URL decides the travel filter. With onlyTravel set and that
        // URL empty, the whole result is empty, even if later items carry one. The list must not
        // be empty because index 0 is read, and both callers check that first.
        return arrayListOf<Any>().also { peakyList ->
            if (videoList[0].sTravelUrl.isNullOrEmpty() && onlyTravel) {
                return@also
            }
            // Items that convertMaterial maps to null are skipped, so the result can be shorter
            // than the input, or empty.
            for (videoInfo in videoList) {
                convertMaterial(videoInfo, material)?.let { peakyList.add(it) }
            }
        }
    }

    /**
     * 将自定义视频详细信息列表转换为指定类型。
     *
     * @param customList   自定义视频详细信息列表。
     * @param material     视频媒体类型。
     * @param onlyTravel   是否仅包含旅行视频。
     * @return 转换后的视频信息列表。
     */
    private fun convertCustomDetails(
        customList: ArrayList<CustomVideoDetail>,
        material: EPresenterVideoMaterial,
        onlyTravel: Boolean
    ): ArrayList<Any> {
        // Follows the same rule as convertMaterials, but the first detail's attachment URL
        // decides. buildCustomPageInfo only calls this with a non-empty list.
        return arrayListOf<Any>().also { peakyList ->
            if (customList[0].attachmentUrl.isNullOrEmpty() && onlyTravel) {
                return@also
            }
            for (customDetail in customList) {
                convertCustomDetail(customDetail, material)?.let { peakyList.add(it) }
            }
        }
    }

    /**
     * 构建子页面信息。
     *
     * @param subClass     子分类视频信息。
     * @param material     视频媒体类型。
     * @param isEmptySub   是否为没有子分类的分类（为true时不设置标题和ID）。
     * @param onlyTravel   是否仅包含旅行视频。
     * @return 子页面信息。
     */
    private fun buildSubPage(
        subClass: VideoSDKMaterialClass,
        material: EPresenterVideoMaterial,
        isEmptySub: Boolean,
        onlyTravel: Boolean
    ): PageSubInfo<Any>? {
        // A class with no materials yields null, and so does one whose materials all convert to
        // nothing; callers drop both.
        if (subClass.vMaterial.isNullOrEmpty()) return null
        val subPage = PageSubInfo<Any>().apply {
            type = material.value()
            list = convertMaterials(subClass.vMaterial, material, onlyTravel)
            // Because apply is inline, this return leaves buildSubPage itself, so no page escapes
            // when filtering removes every item.
            if (list.isNullOrEmpty()) return null
            iPage = 0
            // hasMore is set when the class reports more materials than it embeds, for example 20
            // embedded out of an iMaterialCount of 35. With 35 of 35, hasMore keeps its default.
            if (subClass.vMaterial.size < subClass.iMaterialCount) {
                hasMore = true
            }
            // When a class carries its own materials, its page is the tab's only page, and the tab
            // already holds the name and ID. Only pages built from second-level classes get a
            // title and ID.
            if (!isEmptySub) {
                title = subClass.sName
                id = subClass.sId
            }
        }
        return subPage
    }

    /**
     * 构建子页面信息列表。
     *
     * @param subClasses  子分类视频信息列表。
     * @param material    视频媒体类型。
     * @param onlyTravel  是否仅包含旅行视频。
     * @return 子页面信息列表。
     */
    private fun buildSubPages(
        subClasses: ArrayList<VideoSDKMaterialClass>,
        material: EPresenterVideoMaterial,
        onlyTravel: Boolean
    ): ArrayList<PageSubInfo<Any>> {
        return arrayListOf<PageSubInfo<Any>>().also { peakyList ->
            for (subClass in subClasses) {
                // Sub classes with nothing to show are left out, and every kept page carries its
                // sub class title and ID.
                buildSubPage(subClass, material, false, onlyTravel)?.let { peakyList.add(it) }
            }
        }
    }

    /**
     * 构建标签信息列表。
     *
     * @param classTree    分类树。
     * @param material     视频媒体类型。
     * @param onlyTravel   是否仅包含旅行视频。
     * @return 标签信息列表。
     */
    private fun buildTabs(
        classTree: ArrayList<VideoSDKMaterialClass>?,
        material: EPresenterVideoMaterial,
        onlyTravel: Boolean
    ): ArrayList<PageTabInfo<Any>> {
        // A null or empty tree gives an empty list, never null.
        return arrayListOf<PageTabInfo<Any>>().also { peakyList ->
            if (classTree.isNullOrEmpty()) {
                return@also
            }
            for (classInfo in classTree) {
                val tab = PageTabInfo<Any>().apply {
                    type = material.value()
                    title = classInfo.sName
                    id = classInfo.sId
                }
                // A class with its own materials becomes one page. Otherwise each non-empty
                // second-level class becomes a page. A class with neither gets no pages.
                val pages: ArrayList<PageSubInfo<Any>>? = if (classInfo.vMaterial.isNullOrEmpty()) {
                    if (classInfo.vSubClass.isNullOrEmpty()) {
                        null
                    } else {
                        buildSubPages(classInfo.vSubClass, material, onlyTravel)
                    }
                } else {
                    buildSubPage(classInfo, material, true, onlyTravel)?.let { subPage ->
                        if (classInfo.vMaterial.size < classInfo.iMaterialCount) {
                            subPage.hasMore = true
                        }
                        arrayListOf(subPage)
                    }
                }
                // Tabs whose pages all came out empty are left out, so every returned tab holds at
                // least one page.
                if (pages.isNullOrEmpty()) continue
                tab.list = pages
                peakyList.add(tab)
            }
        }
    }

    /**
     * 请求包抽象信息。
     *
     * @param material 视频媒体类型。
     */
    private fun requestPkgAbstract(material: EPresenterVideoMaterial): Observable<GetVideoSDKMaterialPkgAbstractRsp> {
        // The request is built from the user ID, the material type and
        // VideoProperties.lastUpdateTime as lPkgId. The log runs inside apply, so it prints the
        // values just set.
        val req = GetVideoSDKMaterialPkgAbstractReq().apply {
            tId = BaseApi.getUserId()
            iMaterialType = material.value()
            lPkgId = VideoProperties.lastUpdateTime

            L.info("PageTabNsHelper", "getMaterialData.req iMaterialType:$iMaterialType,,req.lPkgId:$lPkgId")
        }

        return NS.get(IVideoMaterialWup::class.java).getVideoSDKMaterialPkgAbstract(req)
    }

    /**
     * 将包抽象信息转换为标签信息列表。
     *
     * @param rsp 包抽象信息。
     * @param material     视频媒体类型。
     * @param onlyTravel   是否仅包含旅行视频。
     * @return 标签信息列表。
     */
    private fun toTabList(
        rsp: GetVideoSDKMaterialPkgAbstractRsp,
        material: EPresenterVideoMaterial,
        onlyTravel: Boolean
    ): ArrayList<PageTabInfo<Any>> {
        return when {
            // The combined case joins video, sticker, audio, colour text and bubble text tabs in
            // that order. The animation text tree is read only when that type is requested alone.
            // buildTabs never returns null, so each let block runs, and the emptiness check skips
            // empty groups.
            material == EPresenterVideoMaterial.EPresenterVideoMaterial_all -> arrayListOf<PageTabInfo<Any>>().apply {

                buildTabs(rsp.vVideoClassTree, EPresenterVideoMaterial.EPresenterVideoMaterial_video, onlyTravel)?.let {
                    if (it.isNotEmpty()) ListEx.addAll(this, it, false)
                }

                // 贴纸
                buildTabs(rsp.vPasterClassTree, EPresenterVideoMaterial.EPresenterVideoMaterial_paster, onlyTravel)?.let {
                    if (it.isNotEmpty()) ListEx.addAll(this, it, false)
                }

                // 音频
                buildTabs(rsp.vAudioClassTree, EPresenterVideoMaterial.EPresenterVideoMaterial_audio, onlyTravel)?.let {
                    if (it.isNotEmpty()) ListEx.addAll(this, it, false)
                }

                // 颜色字
                buildTabs(rsp.vColorTextTree, EPresenterVideoMaterial.EPresenterVideoMaterial_text_color, onlyTravel)?.let {
                    if (it.isNotEmpty()) ListEx.addAll(this, it, false)
                }

                // 气泡字
                buildTabs(rsp.vBubbleTextTree, EPresenterVideoMaterial.EPresenterVideoMaterial_text_bubble, onlyTravel)?.let {
                    if (it.isNotEmpty()) ListEx.addAll(this, it, false)
                }
            }

            material == EPresenterVideoMaterial.EPresenterVideoMaterial_video -> buildTabs(rsp.vVideoClassTree, EPresenterVideoMaterial.EPresenterVideoMaterial_video, onlyTravel)

            material == EPresenterVideoMaterial.EPresenterVideoMaterial_paster -> buildTabs(rsp.vPasterClassTree, EPresenterVideoMaterial.EPresenterVideoMaterial_paster, onlyTravel)

            material == EPresenterVideoMaterial.EPresenterVideoMaterial_audio -> buildTabs(rsp.vAudioClassTree, EPresenterVideoMaterial.EPresenterVideoMaterial_audio, onlyTravel)

            material == EPresenterVideoMaterial.EPresenterVideoMaterial_text_bubble -> buildTabs(rsp.vBubbleTextTree, EPresenterVideoMaterial.EPresenterVideoMaterial_text_bubble, onlyTravel)

            material == EPresenterVideoMaterial.EPresenterVideoMaterial_text_color -> buildTabs(rsp.vColorTextTree, EPresenterVideoMaterial.EPresenterVideoMaterial_text_color, onlyTravel)

            material == EPresenterVideoMaterial.EPresenterVideoMaterial_text_animation -> buildTabs(rsp.vAnimationTextTree, EPresenterVideoMaterial.EPresenterVideoMaterial_text_animation, onlyTravel)

            else -> arrayListOf()
        }
    }

    /**
     * 构建素材页面信息。
     *
     * @param rsp          素材列表响应。
     * @param material     视频媒体类型。
     * @param pageIndex    页索引。
     * @param onlyTravel   是否仅包含旅行视频。
     * @return 子页面信息。
     */
    private fun buildMaterialPage(
        rsp: GetVideoSDKMaterialListRsp,
        material: EPresenterVideoMaterial,
        pageIndex: Int,
        onlyTravel: Boolean
    ): PageSubInfo<Any> {
        // hasMore follows iHasMore > 0. An empty reply still yields a page with its index and flag
        // but the default list.
        return PageSubInfo<Any>().apply {
            type = material.value()
            iPage = pageIndex
            hasMore = rsp.iHasMore > 0
            if (!rsp.vMaterial.isNullOrEmpty()) {
                list = convertMaterials(rsp.vMaterial, material, onlyTravel)
            }
        }
    }

    /**
     * 清除回调引用。
     */
    fun clearCallbacks() {
        // Clears the referents but keeps the reference objects, so later deliveries read null and
        // skip. Calling a setter again replaces them.
        pageCallbackRef?.clear()
        moreCallbackRef?.clear()
    }

    /**
     * 获取挂起的请求计数。
     */
    fun getPendingRequestCount(): AtomicInteger {
        // Returns the live counter rather than a snapshot, so any change a caller makes also
        // changes what hasPendingRequests reports.
        return pendingRequestCount
    }

    /**
     * 观察材料数据请求的结果。
     *
     * @param material 视频媒体类型。
     * @return 可观察的材料数据请求结果。
     */
    fun observeMaterialData(material: EPresenterVideoMaterial): Observable<GetVideoSDKMaterialPkgAbstractRsp> {
        // Runs the request on the IO scheduler and observes on the main thread. It hands back the
        // raw reply and neither caches nor converts it.
        return requestPkgAbstract(material).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 加载材料数据。
     *
     * @param material     视频媒体类型。
     * @param lifecycle    生命周期所有者。
     * @param onlyTravel   是否仅包含旅行视频。
     * @param callback     加载回调。
     */
    fun loadMaterialData(
        material: EPresenterVideoMaterial,
        lifecycle: LifecycleOwner?,
        onlyTravel: Boolean,
        callback: IPageNsCallback<*>?
    ) {
        // 已有缓存的响应时直接使用，不再请求
        if (cachedResponse is GetVideoSDKMaterialPkgAbstractRsp) {
            // The cached reply is converted on the calling thread, but delivery still goes through
            // the main handler, so it stays asynchronous just like the network path.
            val response = cachedResponse as GetVideoSDKMaterialPkgAbstractRsp
            val data = toTabList(response, material, onlyTravel)

            ArkValue.gMainHandler.post {
                callback?.deliverList(data, response.sQuickFunc)
                pageCallbackRef?.get()?.deliverList(data, response.sQuickFunc)
            }
            return
        }

        // Results are observed on the IO scheduler, so toTabList runs off the main thread and only
        // the delivery is posted to the main handler.
        requestPkgAbstract(material)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBound(lifecycle, object : WupObserver<GetVideoSDKMaterialPkgAbstractRsp>() {
                override fun onNext(rsp: GetVideoSDKMaterialPkgAbstractRsp) {
                    L.info("PageTabNsHelper", "getMaterialData:onNext:$rsp")
                    // The same converted list reaches the passed callback first, then the weak
                    // one.
                    val data = toTabList(rsp, material, onlyTravel)
                    ArkValue.gMainHandler.post {
                        callback?.deliverList(data, rsp.sQuickFunc)
                        pageCallbackRef?.get()?.deliverList(data, rsp.sQuickFunc)
                    }
                }

                // After the base observer's handling, this unwraps the error to look for a server
                // message to toast. Whatever that step does, both callbacks then receive onReset.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    L.error("PageTabNsHelper", "getMaterialData:onError:$throwable")
                    try {
                        // A throwable that is not a DataException fails this cast and lands in the
                        // catch below, which only logs it.
                        val e = NSStatUtil.unwrapError(throwable as DataException)
                        if (e is WupError) {
                            val response: JceStruct? = e.mResponse
                            L.error("PageTabNsHelper", "getMaterialData:tmsg:${e.mMsg},tcode${e.mCode}")
                            // A toast appears only for a WupError whose response is a
                            // GetVideoSDKMaterialPkgAbstractRsp with a non-empty sMessage.
                            if (response is GetVideoSDKMaterialPkgAbstractRsp) {
                                val message = response.sMessage
                                if (!TextUtils.isEmpty(message)) {
                                    ToastUtil.showString(message)
                                    L.error("PageTabNsHelper", message)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        L.error("PageTabNsHelper", "getMaterialData:onError:$e")
                    }

                    ArkValue.gMainHandler.post {
                        callback?.onReset()
                        pageCallbackRef?.get()?.onReset()
                    }
                }
            })
    }

    /**
     * 加载更多素材信息。
     *
     * @param material         视频媒体类型。
     * @param activityId       活动ID。
     * @param firstClassId     一级分类ID。
     * @param secondClassId    二级分类ID。
     * @param pageIndex        页索引。
     * @param onlyTravel       是否仅包含旅行视频。
     * @param lifecycle        生命周期所有者。
     * @param listener         加载更多回调。
     */
    fun loadMoreMaterial(
        material: EPresenterVideoMaterial,
        activityId: Long,
        firstClassId: String,
        secondClassId: String?,
        pageIndex: Int,
        onlyTravel: Boolean,
        lifecycle: LifecycleOwner?,
        listener: IMorePageNsCallback<*>?
    ) {
        // The custom video list is used only for a positive activity ID whose decimal text equals
        // the first class ID, for example 1024 and "1024". Anything else, including ID 0, takes
        // the material list request.
        if (activityId > 0 && activityId.toString() == firstClassId) {
            requestCustomVideoList(activityId, pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).apply {
                    // The count rises when the stream is assembled, before subscription, and both
                    // the onNext and onError branches lower it again.
                    pendingRequestCount.incrementAndGet()
                }
                .subscribeBound(lifecycle, object : WupObserver<CustomVideoListRsp>() {
                    override fun onNext(rsp: CustomVideoListRsp) {
                        val data = buildCustomPageInfo(rsp, material, pageIndex, onlyTravel)
                        // The page carries the requested pageIndex and the reply's hasMore flag,
                        // and both callbacks receive it together with the same class IDs.
                        listener?.deliverSubInfo(data, firstClassId, secondClassId)
                        moreCallbackRef?.get()?.deliverSubInfo(data, firstClassId, secondClassId)
                        pendingRequestCount.decrementAndGet()
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        L.error("PageTabNsHelper", "getMoreMaterialData:onError:$throwable")
                        // On failure, both callbacks are told which class failed, and nothing is
                        // retried.
                        listener?.onSubInfoFailed(firstClassId, secondClassId)
                        moreCallbackRef?.get()?.onSubInfoFailed(firstClassId, secondClassId)
                        pendingRequestCount.decrementAndGet()
                    }
                })
        } else {
            // Unlike the custom path, this request carries no page size. It names the class by its
            // first and second IDs and the page by pageIndex.
            val req = GetVideoSDKMaterialListReq().apply {
                tId = BaseApi.getUserId()
                iMaterialType = material.value()
                // Uses the same lPkgId source as the package request in requestPkgAbstract.
                lPkgId = VideoProperties.lastUpdateTime
                sFirstClassId = firstClassId
                sSecondClassId = secondClassId
                iPage = pageIndex
                L.info(
                    "PageTabNsHelper",
                    "getMoreMaterialData.req lPkgId:$lPkgId,iMaterialType:$iMaterialType,sFirstClassId:$firstClassId,sSecondClassId:$secondClassId,iPage:$pageIndex"
                )
            }

            NS.get(IVideoMaterialWup::class.java).getVideoSDKMaterialList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).apply {
                    pendingRequestCount.incrementAndGet()
                }
                .subscribeBound(lifecycle, object : WupObserver<GetVideoSDKMaterialListRsp>() {
                    override fun onNext(rsp: GetVideoSDKMaterialListRsp) {
                        // Built by buildMaterialPage, so the travel filter and type check from
                        // convertMaterials apply to each page as well.
                        val data = buildMaterialPage(rsp, material, pageIndex, onlyTravel)
                        listener?.deliverSubInfo(data, firstClassId, secondClassId)
                        moreCallbackRef?.get()?.deliverSubInfo(data, firstClassId, secondClassId)
                        pendingRequestCount.decrementAndGet()
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        L.error("PageTabNsHelper", "getMoreMaterialData:onError:$throwable")
                        listener?.onSubInfoFailed(firstClassId, secondClassId)
                        moreCallbackRef?.get()?.onSubInfoFailed(firstClassId, secondClassId)
                        pendingRequestCount.decrementAndGet()
                    }
                })
        }
    }

    /**
     * 检查是否有挂起的请求。
     */
    fun hasPendingRequests(): Boolean {
        // True while at least one load-more request has been assembled and has not yet reached
        // onNext or onError.
        return pendingRequestCount.get() > 0
    }

    /**
     * 清除缓存的响应。
     */
    fun clearCachedResponse() {
        // After this, loadMaterialData goes back to the network.
        cachedResponse = null
    }

    /**
     * 设置弱引用的回调。
     */
    fun setMoreCallbackRef(callback: IMorePageNsCallback<*>?) {
        // A null callback still yields a reference object, which then returns null on every read.
        moreCallbackRef = WeakReference(callback)
    }

    /**
     * 设置弱引用的回调。
     */
    fun setPageCallbackRef(callback: IPageNsCallback<*>?) {
        pageCallbackRef = WeakReference(callback)
    }

    /**
     * 设置缓存的响应。
     */
    fun setCachedResponse(response: T?) {
        // Only a GetVideoSDKMaterialPkgAbstractRsp makes loadMaterialData skip its request. Other
        // values are stored but have no effect there.
        cachedResponse = response
    }

    /**
     * With an owner, the stream goes through the converter from RxLife.b before subscribing. With
     * null, it is subscribed directly and is not bound to any owner.
     */
    private fun <R> Observable<R>.subscribeBound(lifecycle: LifecycleOwner?, observer: Observer<R>) {
        if (lifecycle != null) {
            this.`as`(RxLife.b(lifecycle)).subscribe(observer)
        } else {
            this.subscribe(observer)
        }
    }

    /** The callbacks are typed by their page's items; the helper hands each the list it asked for. */
    @Suppress("UNCHECKED_CAST")
    private fun IPageNsCallback<*>.deliverList(list: ArrayList<*>, quickFunc: String?) =
        (this as IPageNsCallback<Any?>).onListLoaded(list as ArrayList<Any?>, quickFunc)

    /**
     * Uses the same unchecked cast as deliverList, widening a typed load-more callback so it
     * accepts the PageSubInfo built here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun IMorePageNsCallback<*>.deliverSubInfo(subInfo: PageSubInfo<*>, sFirstClassId: String, sSecondClassId: String?) =
        (this as IMorePageNsCallback<Any?>).onSubInfoLoaded(subInfo as PageSubInfo<Any?>, sFirstClassId, sSecondClassId)
}
