/*
 * Gives the app one shared holder for the personal-video upload handler, built lazily on first
 * getInstance call. Building the holder resolves the handler through createUploadFunction, which
 * tries to create PersonalVideoUploadManager by reflection. If that fails, it logs the failure and
 * substitutes DefaultManager. Callers use uploadFunction without checking which handler they got.
 */
package com.dallevex.nimo.app_main.function

import android.app.Activity
import com.dallevex.nimo.features.edit_video.PersonalVideoUploadManager
import com.dallevex.nimo.fileupload.IOnUploadListener
import com.dallevex.nimo.fileupload.IPersonalVideoUploadFunction
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.sdk.uploader.UploadParam
import kotlin.LazyThreadSafetyMode

class PersonalVideoUploadForMine {

    /**
     * Resolved once per instance at construction and never null, because any failure is replaced
     * by DefaultManager.
     */
    val uploadFunction: IPersonalVideoUploadFunction = createUploadFunction()

    /**
     * Fallback whose every method does nothing and whose initUploadParam returns null, so callers
     * must handle a null UploadParam when the real manager could not be created.
     */
    class DefaultManager : IPersonalVideoUploadFunction{
        override fun initUploadParam(filePath: String?, token: String?): UploadParam? {
            return null
        }
        override fun initUpload(uploadParam: UploadParam?) {
        }
        override fun upload(uploadParam: UploadParam?) {
        }

        override fun setIOnUploadListener(listener: IOnUploadListener?) {
        }

        fun queryUpload(uploadParam: UploadParam?) {
        }

        fun stopUpload(uploadParam: UploadParam?) {
        }

        override fun cancelUpload(uploadParam: UploadParam?) {
        }
        override fun unRegisterListener() {
        }

        override fun setMaxDuration(maxDuration: Long) {
        }

        fun initHYEditSdk() {
        }

        fun initHYUploadSdk() {
        }

        override fun startEditActivity(activity: Activity, switchVip: ((Boolean) -> Unit)?) {

        }
    }

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first calls to getInstance share one createInstance run
         * and one instance.
         */
        private val instanceLazy: Lazy<PersonalVideoUploadForMine> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
             createInstance()
        }

        private fun createInstance(): PersonalVideoUploadForMine = PersonalVideoUploadForMine()

        fun getInstance() = instanceLazy.value

        /**
         * 查找并加载用于上传处理的实现类
         */
        fun createUploadFunction(): IPersonalVideoUploadFunction {
            // newInstance needs an accessible no-arg constructor; catching Throwable also routes
            // errors such as NoClassDefFoundError, raised when the class cannot be loaded, into
            // the fallback.
            return try {
                PersonalVideoUploadManager::class.java.newInstance()
            } catch (ex: Throwable) {
                LogUtil.info("PersonalVideoUploadForMine", "PersonalVideoUploadForMine : findImpl error")
                DefaultManager()
            }
        }
    }
}
