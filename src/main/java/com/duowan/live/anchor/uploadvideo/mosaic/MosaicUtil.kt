/*
 * Builds the one mosaic tab for the editor's page list and maps mosaic strengths to icon files.
 * buildPageTabInfo reads the mosaics from AssetFxUtil. It turns type 1000 entries into mosaic
 * items whose icon depends on level, and type 2000 entries into items with the blur icon. All
 * items go under a single sub-page. getLevelByPath reverses the level-to-icon choice, and
 * isMosaicVideo recognises built items by their videoSourceType.
 */
package com.duowan.live.anchor.uploadvideo.mosaic

import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.assetdownload.VideoAssetUtil
import com.duowan.live.anchor.uploadvideo.repository.model.VideoModel
import com.duowan.live.anchor.uploadvideo.sdk.utils.AssetFxUtil
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.info.PageSubInfo
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.info.PageTabInfo
import com.dallevex.live.utils.collections.ListEx

import java.io.File

abstract class MosaicUtil {
    companion object {
        /**
         * Names are checked in the order 20, 50, 70, 100, and a path matching none gives 0; for
         * example, .../ve_mosaic_70.png gives 0.7.
         */
        fun getLevelByPath(imagePath: String): Float {
            return when {
                imagePath.contains("ve_mosaic_20.png") -> {
                    0.2f
                }
                imagePath.contains("ve_mosaic_50.png") -> {
                    0.5f
                }
                imagePath.contains("ve_mosaic_70.png") -> {
                    0.7f
                }
                imagePath.contains("ve_mosaic_100.png") -> {
                    1.0f
                }
                else -> {
                    0f
                }
            }
        }

        fun buildPageTabInfo(): PageTabInfo<VideoModel> {
            val pageTabInfo = PageTabInfo<VideoModel>()
            val mosaicList = AssetFxUtil.getMosaics()
            L.info("MosaicUtil,mosaicList=", mosaicList.toString())

            val infoList = ArrayList<VideoModel>()

            pageTabInfo.type = -1000
            pageTabInfo.id = "mosaic"
            pageTabInfo.title = "马赛克"

            val pageSubInfo = PageSubInfo<VideoModel>()
            pageSubInfo.type = -1001
            pageSubInfo.id = ""
            pageSubInfo.title = ""
            for (mosaic in mosaicList) {
                // Entries whose type is neither 1000 nor 2000 are left out.
                if (mosaic.type == 1000) {
                    val info = VideoModel()
                    info.videoName = "马赛克"
                    info.filePath = mosaic.path
                    // The icon is chosen by the mosaic strength
                    val iconPath = VideoAssetUtil.getInternalDir() +
                            File.separator + "video_edit_sdk/resources/mosaic" +
                            File.separator +
                            when (mosaic.level) {
                                // The match is an exact float comparison, so a null level or any
                                // value other than 0.2, 0.5 or 0.7 gets the 100 icon; level 0.3,
                                // for instance, shows ve_mosaic_100.png.
                                0.2f -> {
                                    "ve_mosaic_20.png"
                                }
                                0.5f -> {
                                    "ve_mosaic_50.png"
                                }
                                0.7f -> {
                                    "ve_mosaic_70.png"
                                }
                                else -> {
                                    "ve_mosaic_100.png"
                                }
                            }
                    info.iconPath = iconPath
                    // The same local file path serves as both icon path and icon URL.
                    info.iconUrl = iconPath
                    // videoSourceType carries the mosaic type so that isMosaicVideo can recognise
                    // the item later.
                    info.videoSourceType = 1000
                    ListEx.add(infoList, info)
                } else if (mosaic.type == 2000) {
                    val info = VideoModel()
                    info.videoName = "高斯模糊"
                    info.filePath = mosaic.path
                    val iconPath = VideoAssetUtil.getInternalDir() +
                            File.separator +
                            "video_edit_sdk/resources/mosaic" +
                            File.separator +
                            "blur.png"
                    info.iconPath = iconPath
                    info.iconUrl = iconPath
                    info.videoSourceType = 2000
                    ListEx.add(infoList, info)
                }
            }

            // Every item shares this one sub-page; with no mosaics, the list is empty but the tab
            // is still returned.
            pageSubInfo.list = infoList
            val pageSubInfoList = ArrayList<PageSubInfo<VideoModel>>()
            ListEx.add(pageSubInfoList, pageSubInfo)

            pageTabInfo.list = pageSubInfoList
            L.info("MosaicUtil,pageTabInfo=", pageTabInfo.toString())
            return pageTabInfo
        }

        fun isMosaicVideo(videoModel: VideoModel?): Boolean {
            // A null model counts as not a mosaic.
            return videoModel != null && (videoModel.videoSourceType == 1000 || videoModel.videoSourceType == 2000)
        }
    }
}
