/*
 * Saves a bitmap to the shared image collection through MediaStore. It inserts a row holding the
 * name, MIME type and timestamp, writes PNG data into the returned uri, and deletes the row again
 * if nothing was written.
 */
package com.dallevex.nimo.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.IOException
import java.io.OutputStream

/**
 * 将图片保存到系统相册
 */
@Throws(IOException::class)
fun saveBitmapToGallery(context: Context, bitmap: Bitmap, fileName: String): Boolean {

    // 图片的显示名称
    val displayName: String = fileName
    // 图片的描述
    val desc: String = "an image"
    // 图片的格式
    val mimeType: String = "image/png"
    // 带格式的图片名
    val fileNameWithFormat: String = fileName
    // 图片读取时的时间
    val dateAddNow: Long = System.currentTimeMillis()

    // 设置图片参数
    val values = ContentValues()

    values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
    values.put(MediaStore.Images.Media.DESCRIPTION, desc)
    values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
    values.put(MediaStore.Images.Media.TITLE, fileNameWithFormat)
    values.put(MediaStore.Images.Media.DATE_TAKEN, dateAddNow)
    // RELATIVE_PATH only exists from Android Q onward, so older versions insert the row without
    // it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    }

    var isSuccess = false
    val externalContentUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val contentResolver: ContentResolver = context.contentResolver
    val insertUri: Uri? = contentResolver.insert(externalContentUri, values)

    var os: OutputStream? = null
    try {
        os = insertUri?.let { contentResolver.openOutputStream(it) }
        os?.let {
            // PNG is lossless, so compress ignores the quality of 90. isSuccess stays false when
            // either the uri or the stream is null.
            isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 90, it)
        }
    } catch (e: IOException) {
        // 忽略写入异常，返回当前结果
    } finally {
        os?.close()
    }

    // Removes the empty entry left when the insert worked but the write failed. An IOException
    // during writing is swallowed and reported as false; only close() can still throw out of this
    // function.
    if (!isSuccess && insertUri != null) {
        contentResolver.delete(insertUri, null, null)
    }
    return isSuccess
}
