/*
 * Sends a content Uri through OkHttp as a request body, reading its bytes through the
 * ContentResolver rather than from a file path. contentLength probes the Uri for a size, and
 * writeTo copies the whole stream into the sink; each opens its own input stream. A null Uri or
 * resolver makes writeTo send nothing.
 */
package com.dallevex.nimo.common.utils

import android.content.ContentResolver
import android.net.Uri
import com.dallevex.nimo.utils.LogUtil
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.IOException

class UploadUriFileRequest(private var mediaType: MediaType?, private var contentResolver: ContentResolver?, private var uri: Uri?) :
    RequestBody() {

    private var uploadedBytes: Long = 0

    /**
     * If available() reports zero the result is -1, which OkHttp treats as unknown length;
     * otherwise the asset descriptor's length is used, and any exception falls back to the base
     * class value.
     */
    override fun contentLength(): Long {
        val currentUri = uri
        return if (currentUri != null) {
            runCatching {
                val inputStream = contentResolver?.openInputStream(currentUri)
                val size = if (inputStream != null && inputStream.available() == 0) {
                    -1L
                } else {
                    contentResolver?.openAssetFileDescriptor(currentUri, "r")?.use { it.length } ?: super.contentLength()
                }
                inputStream?.close()
                LogUtil.info("UploadUriFileRequest", "UploadUriFileRequest : size : $size")
                size
            }.getOrElse {
                super.contentLength()
            }
        } else {
            super.contentLength()
        }
    }

    override fun contentType(): MediaType? {
        // A null media type falls back to generic binary.
        return mediaType ?: "application/octet-stream".toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        // Errors are logged and rethrown to OkHttp.
        runCatching {
            uri?.run {
                val inputStream = contentResolver?.openInputStream(this)
                inputStream?.let {
                    it.source().use { source ->
                        sink.writeAll(source)
                        uploadedBytes = it.available().toLong()
                    }
                }
            }
        }.onFailure {
            LogUtil.info("UploadUriFileRequest", "UploadUriFileRequest : writeTo error")
            // Non-IO failures are wrapped so OkHttp always receives an IOException.
            throw if (it is IOException) it else IOException(it)
        }
    }
}
