/*
 * Declares the contract for personal video upload: an UploadParam built from a file path and token
 * drives initialising, uploading and cancelling, with results reported to a registered
 * IOnUploadListener.
 */
package com.dallevex.nimo.fileupload

import android.app.Activity
import com.dallevex.sdk.uploader.UploadParam

/**
 * 视频上传方法
 */
interface IPersonalVideoUploadFunction {
    fun startEditActivity(activity: Activity, callback: ((success: Boolean) -> Unit)?)
    fun initUploadParam(filePath: String?, token: String?): UploadParam?
    fun initUpload(param: UploadParam?)
    fun upload(param: UploadParam?)
    fun cancelUpload(param: UploadParam?)
    fun setIOnUploadListener(iOnUploadListener: IOnUploadListener?)
    fun unRegisterListener()
    fun setMaxDuration(maxDuration: Long)
}
