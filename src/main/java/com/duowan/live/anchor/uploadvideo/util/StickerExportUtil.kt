/*
 * Converts sticker data between the editor's timeline form and a JSON form kept in a zip package,
 * and reads that JSON back. toVideoStickerOutInfo and exportStickerZip form the export path: the
 * first builds the serialisable tree and the second writes it as JSON, zips it under a name from
 * createStickerZipPath and returns the zip path. readVideoStickerInInfo and convertToStickerInfos
 * form the import path. The JSON side holds times in seconds, with fractions. The StickerInfo side
 * holds whole milliseconds, so each direction scales by 1000. getStickersFromTimeline and
 * buildVideoMsgInfos work only on StickerInfo lists. They rebuild stickers from timeline objects
 * and choose the frame times at which to sample the video.
 */
package com.duowan.live.anchor.uploadvideo.util

import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.changehead.info.StickerOutInfo
import com.duowan.live.anchor.uploadvideo.changehead.info.VideoMsgInfo
import com.duowan.live.anchor.uploadvideo.changehead.info.VideoOutPathItem
import com.duowan.live.anchor.uploadvideo.changehead.info.VideoStickerInInfo
import com.duowan.live.anchor.uploadvideo.changehead.info.VideoStickerOutInfo
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipMsgInfo
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerAnimItem
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerInfo
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerPathItem
import com.duowan.live.anchor.uploadvideo.sdk.utils.PathUtils
import com.duowan.live.anchor.uploadvideo.sdk.utils.ZipUtils
import com.duowan.live.anchor.uploadvideo.sdk.view.sticker.StickerAnimUtil
import com.dallevex.live.common.api.BaseApi
import com.dallevex.svkit.edit.SvTimeline
import com.dallevex.svkit.edit.SvVideoClip

object StickerExportUtil {
    @JvmStatic
    fun toVideoStickerOutInfo(thumbnail: SvVideoClip, dataList: ArrayList<StickerInfo>, width: Float, height: Float, vid: Long): VideoStickerOutInfo {
        val output = VideoStickerOutInfo()
        val inPoint = thumbnail.inPoint
        output.vid = vid
        output.inPoint = thumbnail.inPoint / 1000.0
        output.outPoint = thumbnail.outPoint / 1000.0
        output.trimIn = thumbnail.trimIn / 1000.0
        output.trimOut = thumbnail.trimOut / 1000.0
        output.width = width
        output.height = height
        // A null UA is written as an empty string, so the field is never null in the JSON.
        output.fromHuYaUA = BaseApi.getUserId().sHuYaUA ?: ""

        val stickerOutList = mutableListOf<StickerOutInfo>()
        for (stickerInfo in dataList) {
            if (!stickerInfo.hasAnimation()) continue

            val out = StickerOutInfo()
            // Stickers with the same imagePath share a typeId, and a sticker with no image path
            // gets 0.
            out.typeId = stickerInfo.imagePath?.hashCode() ?: 0
            out.scaleFactor = stickerInfo.scaleFactor
            out.rotation = stickerInfo.rotation
            out.translation = stickerInfo.translation
            out.flipHorizontal = stickerInfo.isFlipHorizontal
            out.flipVertical = stickerInfo.isFlipVertical
            out.width = stickerInfo.width
            out.height = stickerInfo.height
            out.inPoint = StickerAnimUtil.toSourcePoint(stickerInfo.inPoint, inPoint, thumbnail.trimIn) / 1000.0
            out.outPoint = StickerAnimUtil.toSourcePoint(stickerInfo.outPoint, inPoint, thumbnail.trimIn) / 1000.0

            val outPathItems = mutableListOf<VideoOutPathItem>()
            for (pathItem in stickerInfo.animFrames) {
                val itemOut = VideoOutPathItem()
                itemOut.rotateZ = pathItem.rotateZ
                itemOut.scale = pathItem.scale
                itemOut.translation = pathItem.translation
                itemOut.flipHorizontal = pathItem.isFlipHorizontal
                itemOut.flipVertical = pathItem.isFlipVertical
                itemOut.time = StickerAnimUtil.toSourcePoint(pathItem.time, inPoint, thumbnail.trimIn) / 1000.0
                outPathItems.add(itemOut)
            }
            out.pathItems = outPathItems
            stickerOutList.add(out)
        }
        output.stickerList = stickerOutList
        return output
    }

    @JvmStatic
    fun getStickersFromTimeline(stickerArray: ArrayList<StickerInfo>, thumbnail: SvVideoClip, timeline: SvTimeline,
                                clipMsgInfo: ClipMsgInfo): ArrayList<StickerInfo> {
        val result = arrayListOf<StickerInfo>()
        // For example, thumbnail trimIn 500 and inPoint 0, with clipMsgInfo inPoint 2000 and
        // trimIn 1000, give 500 + 2000 - 1000 = 1500.
        val timeOffset = (thumbnail.trimIn - thumbnail.inPoint) + clipMsgInfo.inPoint - clipMsgInfo.trimIn
        L.info("StickerExportUtil", "svgetStickerFromTimeline:$timeOffset,trimIn ${thumbnail.trimIn} ,inPoint ${thumbnail.inPoint},$clipMsgInfo")

        for (stickerInfo in stickerArray) {
            // Stickers whose id is no longer on the timeline are skipped, so the result can be
            // shorter than stickerArray.
            val svSticker = timeline.getStickerById(stickerInfo.id)
            if (svSticker == null) {
                L.info("StickerExportUtil", "svSticker is null by id:$stickerInfo.animateStickerZVal")
                continue
            }

            val retStickerInfo = StickerInfo()
            // Geometry and timing come from the live timeline sticker, limited to the clip's
            // in/out range. Image, package and size are then copied from the stored StickerInfo.
            StickerAnimUtil.syncStickerInfoWithRange(retStickerInfo, svSticker, thumbnail, timeOffset, clipMsgInfo.inPoint, clipMsgInfo.outPoint)
            retStickerInfo.imagePath = stickerInfo.imagePath
            retStickerInfo.packagePath = stickerInfo.packagePath
            retStickerInfo.width = stickerInfo.width
            retStickerInfo.height = stickerInfo.height

            // -1 marks a source sticker that had no animation item.
            retStickerInfo.stickerAnimItem.changeId = stickerInfo.stickerAnimItem?.changeId ?: -1
            retStickerInfo.stickerAnimItem.videoInPoint = clipMsgInfo.inPoint
            retStickerInfo.stickerAnimItem.videoTrimIn = clipMsgInfo.trimIn
            result.add(retStickerInfo)
        }
        return result
    }

    @JvmStatic
    fun buildVideoMsgInfos(stickerList: List<StickerInfo>?, filePath: String?): ArrayList<VideoMsgInfo> {
        val videoMsgInfos = arrayListOf<VideoMsgInfo>()
        if (stickerList == null || filePath.isNullOrEmpty()) return videoMsgInfos

        val typeSet = mutableSetOf<Int>()
        val timeSet = mutableSetOf<Long>()
        // Counts every sticker, including those without an animation item, so each entry's index
        // is the sticker's position in stickerList. For example, typeIds 1, 1, 2 give entries with
        // index 0 and 2.
        var index = 0
        for (stickerInfo in stickerList) {
            val animItem = stickerInfo.stickerAnimItem
            if (animItem != null) {
                val pathItems = animItem.pathItems
                // One frame per animation type, taken at the first path time inside the sticker's range
                if (pathItems != null && !typeSet.contains(animItem.typeId)) {
                    typeSet.add(animItem.typeId)

                    // The range is inclusive at both ends. If no keyframe falls inside it, the
                    // sticker's own inPoint is used.
                    val matchPathItem = pathItems.firstOrNull { it.time in stickerInfo.inPoint..stickerInfo.outPoint }
                    val matchTime = matchPathItem?.time ?: stickerInfo.inPoint
                    // A type whose chosen time duplicates an earlier entry still stays in typeSet,
                    // so that type gets no entry at all.
                    if (!timeSet.contains(matchTime)) {
                        timeSet.add(matchTime)
                        videoMsgInfos.add(VideoMsgInfo().apply {
                            this.index = index
                            videoPath = filePath
                            timestamp = matchTime
                        })
                    }
                }
            }
            index++
        }
        return videoMsgInfos
    }

    @JvmStatic
    fun createStickerZipPath(vid: Long): String? {
        return PathUtils.getStickerAnimDir()?.let { dir ->
            "$dir/app_sticker_${vid}_${System.currentTimeMillis()}.zip"
        }
    }

    @JvmStatic
    fun readVideoStickerInInfo(path: String): VideoStickerInInfo? {
        val json = VeFileUtils.readFileTextByPath(path, "UTF-8")
        if (json.isNullOrEmpty()) return null

        return try {
            VeJsonUtil.fromJson(json, VideoStickerInInfo::class.java)
        } catch (e: Exception) {
            L.error("StickerExportUtil", e)
            null
        }
    }

    @JvmStatic
    fun exportStickerZip(info: VideoStickerOutInfo, vid: Long): String {
        val json = VeJsonUtil.toJson(info)
        val configPath = PathUtils.getStickerConfigPath()
        if (configPath != null) {
            VeFileUtils.writeFileFromStringByPath(configPath, json, false)
            val stickerZipPath = createStickerZipPath(vid)
            if (stickerZipPath != null) {
                ZipUtils.zipPaths(configPath, stickerZipPath)
                VeFileUtils.clearDirExceptZip(PathUtils.getStickerAnimDir())
                return stickerZipPath
            }
        }
        return ""
    }

    // Seconds to milliseconds, rounded to the nearest millisecond
    private fun secondsToMillis(sTime: Double): Long = ((sTime + 0.0005) * 1000).toLong()

    fun convertToStickerInfos(inputInfo: VideoStickerInInfo, videoInPoint: Long,
                              videoTrimIn: Long): ArrayList<StickerInfo> {
        val stickerInfoList = arrayListOf<StickerInfo>()
        // A null sticker list yields an empty result.
        val stickerList = inputInfo.stickerList ?: return stickerInfoList

        var typeIdCount = 0
        val typeIdMap = mutableMapOf<Int, Int>()
        var stickerCount = 0
        for (input in stickerList) {
            val pathItems = input.pathItems
            if (pathItems != null) {
                val stickerInfo = StickerInfo().apply {
                    scaleFactor = input.scaleFactor
                    rotation = input.rotation
                    translation = input.translation
                    isFlipHorizontal = input.flipHorizontal
                    isFlipVertical = input.flipVertical
                    width = input.width
                    height = input.height
                    inPoint = StickerAnimUtil.toTrackPoint(secondsToMillis(input.inPoint), videoInPoint, videoTrimIn)
                    outPoint = StickerAnimUtil.toTrackPoint(secondsToMillis(input.outPoint), videoInPoint, videoTrimIn)
                    stickerAnimItem = StickerAnimItem().apply {
                        this.videoInPoint = videoInPoint
                        this.videoTrimIn = videoTrimIn
                        this.pathItems = pathItems.mapTo(ArrayList()) { pathItemInInfo ->
                            StickerPathItem().apply {
                                rotateZ = pathItemInInfo.rotateZ
                                scale = pathItemInInfo.scale
                                translation = pathItemInInfo.translation
                                isFlipHorizontal = pathItemInInfo.flipHorizontal
                                isFlipVertical = pathItemInInfo.flipVertical
                                time = StickerAnimUtil.toTrackPoint(secondsToMillis(pathItemInInfo.time), videoInPoint, videoTrimIn)
                            }
                        }
                        // Input typeIds are renumbered from 1 in order of first appearance. For
                        // example, 70, 12, 70 become 1, 2, 1.
                        typeId = typeIdMap[input.typeId] ?: (++typeIdCount).also { typeIdMap[input.typeId] = it }
                        // stickerCount also counts skipped entries, so changeId is the entry's
                        // position in the input list.
                        changeId = stickerCount
                    }
                }
                stickerInfoList.add(stickerInfo)
            }
            stickerCount++
        }
        return stickerInfoList
    }
}
