/*
 * Stand-in for the VAP alpha-video renderer that the app bundles under this package (an engine
 * that decodes the video and renders it with its mixed-in text and images): not rebuilt here.
 * The player plays nothing: startPlay reports a failure to the listener, so callers fall back.
 */
package com.duowan.kiwi.alphavideo.vap

import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import java.io.File
import java.io.FileNotFoundException

/**
 * The video source: a file, or an asset, opened here so that a missing one fails at once.
 */
class FileContainer {
    private var assetFd: AssetFileDescriptor? = null

    constructor(file: File) {
        if (!file.isFile) {
            throw FileNotFoundException(file.path)
        }
    }

    constructor(assetManager: AssetManager, assetsPath: String) {
        assetFd = assetManager.openFd(assetsPath)
    }

    fun close() {
        assetFd?.close()
        assetFd = null
    }
}
