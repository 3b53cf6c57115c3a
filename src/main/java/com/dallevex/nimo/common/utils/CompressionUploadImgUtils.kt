/*
 * Shrinks an image behind a content Uri until its stored size fits a KB limit, writing the JPEG
 * output back over the same Uri. compressJpg does the work and returns a status code.
 * compressJpgSync calls it on the caller's thread. compressToObservable wraps it in an Observable
 * that runs on the io scheduler and delivers the status on the Android main thread. Both public
 * entry points use a 5120 KB limit when kb is null, no fields are shared, and each call opens its
 * own streams.
 */
package com.dallevex.nimo.common.utils

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.dallevex.nimo.utils.LogUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.InputStream

/**
 * desc   :压缩工具类
 *
 * 压缩结果状态：1 成功，2 压缩后仍超过大小，3 打开输入流失败，4 无法解析图片尺寸，
 * 5 异常，6 图片解码失败，7 参数为空
 */
class CompressionUploadImgUtils {

    interface ICompressionCallBack

    /**
     * 压缩图片
     *
     * @param contentResolver 使用getContentResolver().openInputStream(data.getData()) 得到图片路径,再得到Bitmap
     * @param kb 压缩到多少Kb
     */
    fun compressToObservable(contentResolver: ContentResolver?, uri: Uri?, kb: Long?): Observable<Int>? {
        // A null resolver or uri gives a null Observable rather than an error stream; a throw
        // while building the Observable also yields null.
        contentResolver ?: return null
        uri ?: return null
        return try {
            createCompressObservable(contentResolver, uri, kb ?: 5120L)
        } catch (e: Throwable) {
            null
        }
    }


    /**
     * 压缩JPG文件,同步操作
     *
     * @param contentResolver
     * @param uri
     * @param kb
     * @return 压缩结果
     */
    fun compressJpgSync(contentResolver: ContentResolver?, uri: Uri?, kb: Long?): Int {
        // Null arguments and any thrown error both map to status 5 here.
        contentResolver ?: return 5
        uri ?: return 5
        return try {
            compressJpg(contentResolver, uri, kb ?: 5120L)
        } catch (e: Throwable) {
            5
        }
    }

    private fun createCompressObservable(contentResolver: ContentResolver, uri: Uri, kb: Long): Observable<Int> {
        return Observable.create<Int> (
           ObservableOnSubscribe {
               emitCompressResult(contentResolver, uri, this, kb, it)
           }
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun emitCompressResult(contentResolver: ContentResolver?, uri: Uri?, compressionUploadImgUtils: CompressionUploadImgUtils, kb: Long, emitter: ObservableEmitter<Int>) {
        if (contentResolver == null || uri == null) {
            emitter.onNext(7)
            LogUtil.infoModule("CompressionUploadImgUtils", "CompressionUploadImgUtils : getObserver status : " + 7)
        } else {
            emitter.onNext(compressionUploadImgUtils.compressJpg(contentResolver, uri, kb))
        }
    }

    private fun compressJpg(contentResolver: ContentResolver?, uri: Uri?, kb: Long): Int {
        if (contentResolver == null || uri == null) {
            LogUtil.infoModule("CompressionUploadImgUtils", "CompressionUploadImgUtils : getObserver status : " + 7)
            return 7
        }
        // 出现异常时返回的状态
        var status = 5
        try {
            // Size is estimated from available() in whole KB, rounded down: 5,300,000 bytes gives
            // 5175, above the default 5120, so compression continues, while 5,242,880 bytes gives
            // exactly 5120 and returns 1 with the file untouched.
            var inSteam : InputStream? = contentResolver.openInputStream(uri) ?: return 3
            val inLongKb = inSteam!!.available() / 1024
            val options = BitmapFactory.Options()
            // This first decode reads only the dimensions, so no pixel memory is allocated; a zero
            // or negative width or height means the content is not a readable image.
            options.inJustDecodeBounds = true
            options.inSampleSize = 1
            BitmapFactory.decodeStream(inSteam, null, options)
            if (options.outWidth <=0 || options.outHeight <= 0) {
                LogUtil.infoModule("CompressionUploadImgUtils", "CompressionUploadImgUtils : compressionJpg not jpg")
                inSteam?.close()
                return 4
            }
            if (inLongKb <= kb) {
                status = 1
                LogUtil.infoModule("CompressionUploadImgUtils", "CompressionUploadImgUtils compressionJpg small")
                inSteam?.close()
                return status
            }
            options.inJustDecodeBounds = false
            // The bounds pass consumed the stream, so the full decode reads through a file
            // descriptor opened in rw mode instead.
            val pfdFd = contentResolver.openFileDescriptor(uri, "rw")
            val bitmap: Bitmap? = BitmapFactory.decodeFileDescriptor(pfdFd?.fileDescriptor)
            inSteam?.close()
            pfdFd?.close()
            LogUtil.infoModule("CompressionUploadImgUtils", "CompressionUploadImgUtils compressionJpg in length : $inLongKb, maxKb : $kb")
            // True when bitmap is null or already recycled; after this check the bitmap is known
            // to be non-null.
            if (bitmap?.isRecycled != false) {
                status = 6
                LogUtil.infoModule("CompressionUploadImgUtils", "CompressionUploadImgUtils compressionJpg bitmap error")
                return status
            }

            val baos = ByteArrayOutputStream()
            var compressFormat: Int
            // 依次以 80、60、40、20 的质量压缩，直到不超过 kb
            for (i in 1..4) {
                // Each pass overwrites the Uri's content with a fresh encoding of the same decoded
                // bitmap, so quality losses do not stack on earlier output; reset keeps baos
                // holding only the current pass.
                val os = contentResolver.openOutputStream(uri)
                compressFormat = 100 - i * 20
                bitmap.compress(Bitmap.CompressFormat.JPEG, compressFormat, baos)
                os?.write(baos.toByteArray())
                baos.reset()
                os?.flush()
                os?.close()
                inSteam?.close()
                // The written file is reopened and measured the same way as the original to decide
                // whether the limit is met.
                inSteam = contentResolver.openInputStream(uri)
                val newLength = (inSteam?.available() ?: 0) / 1024
                val isOk = newLength <= kb
                if (isOk) {
                    LogUtil.infoModule("CompressionUploadImgUtils", "CompressionUploadImgUtils compressionJpg end : $newLength, maxKb : $kb, compressFormat: $compressFormat")
                    status = 1
                    inSteam?.close()
                    baos.close()
                    return status
                } else {
                    LogUtil.infoModule("CompressionUploadImgUtils", "CompressionUploadImgUtils compressionJpg too large end : $newLength, maxKb : $kb, compressFormat: $compressFormat")
                    // If all four passes stay too large, status 2 is returned and the Uri keeps
                    // the output from the last pass.
                    status = 2
                }
            }
            baos.close()
            inSteam?.close()
            return status
        } catch (ignore: Throwable) {
            LogUtil.infoModule("CompressionUploadImgUtils", "CompressionUploadImgUtils compressionJpg error")
            return status
        }
    }
}
