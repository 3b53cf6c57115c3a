/*
 * Reads basic facts about an image, video or audio file and hands them to a listener as
 * HYVideoEditMediaInfo. The setting's path and type are copied once at construction. extract then
 * picks a reader by type: 1 is image, 2 is video, 3 is audio. The constructor also opens a
 * CainMediaMetadataRetriever on the path, which only release closes. The video and audio reads
 * each open and release their own HyMediaRetriever instead.
 */
package com.duowan.hyvideosdk.extrator

import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.text.TextUtils
import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.sdk.utils.HyMediaRetriever
import com.duowan.live.one.util.ThreadPoolUtil
import com.dallevex.svmetadata.CainMediaMetadataRetriever
import java.io.IOException

class HYVideoEditMediaExtractor(setting: HYVideoEditMediaExtractSetting) :
        IHYVideoEditMediaExtractor {


    private var filePath: String = ""
    private var extractType = 0
    /**
     * Opened in init and closed in release; none of the extract paths read from it.
     */
    private var metadataRetriever: CainMediaMetadataRetriever? = null
    /**
     * Makes release run its body once; later calls do nothing.
     */
    private var released = false

    init {
        filePath = setting.filePath
        extractType = setting.extractType
        // With an empty path no retriever is created, and extract later returns at once.
        if (TextUtils.isEmpty(filePath)) {
            L.info(TAG, "filePath is null init fail")
        } else
        try {
            metadataRetriever?.release()
            metadataRetriever = null

            metadataRetriever = CainMediaMetadataRetriever()
            metadataRetriever?.setDataSource(filePath)
            L.info(TAG, "init CainMediaMetadataRetriever,${metadataRetriever?.hashCode()}")
        } catch (e: Exception) {
            L.error(TAG, e)
            L.info(TAG, "init fail")
        }
    }


    override fun extract(callback: HYVideoEditMediaExtractListener) {
        // Returns without calling the callback, so the listener hears nothing for an empty path.
        if (TextUtils.isEmpty(filePath)) {
            L.info(TAG, "文件地址为空")
            return
        }
        // onExtracted is called from inside this Runnable, so on whatever thread ThreadPoolUtil
        // runs it.
        ThreadPoolUtil.executorAsync(Runnable {
            if (getExtractType() == MEDIA_EXTRACT_TYPE_IMAGE) {
                decodeImageInfo(callback)
            } else if (getExtractType() == MEDIA_EXTRACT_TYPE_VIDEO) {
                retrieveVideoInfo(callback)
            } else if (getExtractType() == MEDIA_EXTRACT_TYPE_AUDIO) {
                retrieveBasicInfo(callback)
            } else {
                L.info(TAG, "暂时不支持该类型的解析")
            }
        })
    }

    fun getExtractType() = extractType

    private fun decodeImageInfo(callback: HYVideoEditMediaExtractListener?) {
        val mediaInfo = HYVideoEditMediaInfo().apply {
            val options = BitmapFactory.Options().apply {
                // Reads only the header dimensions without decoding pixels; if the file can't be
                // decoded, outWidth and outHeight are -1.
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(filePath, options)
            width = options.outWidth
            height = options.outHeight
            isImg = true

            var exifInterface: ExifInterface? = null
            // On IOException exif stays null, so isPortrait keeps its false default until the size
            // check below.
            exifInterface = try {
                ExifInterface(filePath)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }

            if (null != exifInterface) {
                // A missing tag reads as 0, which counts as not rotated.
                val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    isPortrait = true
                } else {
                    isPortrait = false
                }
            }
            // Stored 4000x3000 with ROTATE_90 becomes width 3000, height 4000.
            if (isPortrait && height < width) {
                val swapWH = height
                height = width
                width = swapWH;
            }
            // Also marks portrait from the raw size alone, e.g. 1080x1920 with normal orientation.
            if (height > width) {
                isPortrait = true
            }
        }
        L.info(TAG, "getImageInfo:$mediaInfo")

        callback?.onExtracted(mediaInfo)
    }

    private fun retrieveBasicInfo(callback: HYVideoEditMediaExtractListener?) {
        val mediaInfo = HYVideoEditMediaInfo()
        val mediaMetadataRetriever = HyMediaRetriever()
        mediaMetadataRetriever.setDataSource(filePath)

        // The audio path fills only duration and title; width, height and both flags keep their
        // defaults.
        mediaInfo.duration = mediaMetadataRetriever.audioDuration
        mediaInfo.title = mediaMetadataRetriever.title

        mediaMetadataRetriever.release()

        callback?.onExtracted(mediaInfo)
    }

    private fun retrieveVideoInfo(callback: HYVideoEditMediaExtractListener?) {
        val mediaInfo = HYVideoEditMediaInfo()
        val mediaMetadataRetriever = HyMediaRetriever()
        mediaMetadataRetriever.setDataSource(filePath)

        mediaInfo.duration = mediaMetadataRetriever.videoDuration
        mediaInfo.width = mediaMetadataRetriever.videoWidth
        mediaInfo.height = mediaMetadataRetriever.videoHeight
        val degrees = mediaMetadataRetriever.rotation

        // Example: 1920x1080 with rotation 90 is swapped below to width 1080, height 1920,
        // portrait.
        mediaInfo.isPortrait = degrees == 90 || degrees == 270
        if (mediaInfo.isPortrait && mediaInfo.height < mediaInfo.width) {
            val swapWH = mediaInfo.height
            mediaInfo.height = mediaInfo.width
            mediaInfo.width = swapWH
        }

        // Taller-than-wide video counts as portrait even with rotation 0.
        if (mediaInfo.height > mediaInfo.width) {
            mediaInfo.isPortrait = true
        }

        mediaMetadataRetriever.release()
        L.info(TAG, "getMediaInfo:$mediaInfo")

        callback?.onExtracted(mediaInfo)
    }

    override fun release() {
        if (!released) {
            released = true
            L.info(TAG, "release,${metadataRetriever?.hashCode()}")
            metadataRetriever?.release()
        }
    }


    companion object {
        /**
         * Values matched against the setting's extractType in extract.
         */
        private const val MEDIA_EXTRACT_TYPE_IMAGE = 1
        private const val MEDIA_EXTRACT_TYPE_VIDEO = 2
        private const val MEDIA_EXTRACT_TYPE_AUDIO = 3

        private const val TAG = "HYVideoEditMediaExtractor"
    }


}
