/*
 * Callback for a download's progress, failure with retry count, or resulting file.
 */
package com.dallevex.hybrid.webview.core

import java.io.File

interface IDownloadListener {
    fun onProgress(current: Int, total: Int)
    fun onFailed(status: Int, retryCount: Int, reason: String?)
    fun onSuccess(file: File)
}
