/*
 * Sets up the video edit SDK and the upload SDK once, at construction, then runs uploads by
 * handing UploadParam objects to a single UploadManager. initUploadParam builds the param that
 * initUpload, upload, stopUpload, queryUpload and cancelUpload then take, and each of these does
 * nothing for a null param. Upload callbacks go to whichever IOnUploadListener is set when they
 * arrive, so they are dropped while none is set. The edit screen is opened with the time limit
 * last passed to setMaxDuration.
 */
package com.dallevex.nimo.features.edit_video

import android.app.Activity
import android.os.Build
import com.dallevex.live.videoeditsdk.simple.HYSVideoEditSdk
import com.dallevex.live.videoeditsdk.simple.HYSVideoEditSdkParam
import com.dallevex.live.videoeditsdk.simple.HYSVideoEditStartParam
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.features.edit_video.utils.DataReportForSdk
import com.dallevex.nimo.features.edit_video.utils.GlideImageLoaderForSdk
import com.dallevex.nimo.features.edit_video.utils.LoggerImplForSdk
import com.dallevex.nimo.features.edit_video.utils.LoginApiImplForSdk
import com.dallevex.nimo.features.edit_video.utils.ReportCustomErrorImplForSdk
import com.dallevex.nimo.fileupload.IOnUploadListener
import com.dallevex.nimo.fileupload.IPersonalVideoUploadFunction
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.view.IPersonal
import com.dallevex.sdk.uploader.FileUtils
import com.dallevex.sdk.uploader.UploadConfig
import com.dallevex.sdk.uploader.UploadManager
import com.dallevex.sdk.uploader.UploadParam
import com.dallevex.sdk.uploader.UploadResponse
import java.io.File
import java.util.UUID

class PersonalVideoUploadManager : IPersonalVideoUploadFunction {

    private var mUploadMgr: UploadManager? = null

    /**
     * Overwritten in init before either SDK is set up; it becomes false when no IPersonal feature
     * is returned.
     */
    private var isTest = true

    private var iOnUploadListener: IOnUploadListener? = null

    private val personalApi = FeatureManager.getFeature(IPersonal::class.java)

    /**
     * Edit time limit in milliseconds, passed to the edit SDK as its timeout: 5 * 60 * 1000 =
     * 300000 ms, until setMaxDuration replaces it.
     */
    private var maxDuration = 5 * 60 * 1000L

    companion object {
        /**
         * Copied into the appid of every UploadParam built by initUploadParam.
         */
        const val APP_ID: String = "YOUR_UPLOAD_APP_ID"
    }

    init {
        // Must come before both init calls, since each passes isTest to its SDK.
        isTest = personalApi?.isTest ?: false

        // 初始化视频编辑SDK
        initHYEditSdk()

        // 初始化视频上传SDK
        initHYUploadSdk()
    }

    /**
     * Registers the app's image loader, login, error-report, logger and data-report
     * implementations with the edit SDK; the logger gets an empty path when no IPersonal feature
     * exists.
     */
    fun initHYEditSdk() {
        HYSVideoEditSdk.init(HYSVideoEditSdkParam.Builder(NiMoAppApi.getApplication(), isTest)
                .setImageLoader(GlideImageLoaderForSdk())
                .setLoginApi(LoginApiImplForSdk())
                .setErrorReportApi(ReportCustomErrorImplForSdk())
                .setLogger(LoggerImplForSdk(personalApi?.niMoLogPath ?: ""))
                .setReportApi(DataReportForSdk())
                // 200 MB
                .setMaxFileSize(209715200L)
                .build())
    }

    fun initHYUploadSdk() {
        // Every callback reads iOnUploadListener at call time, so it reaches the listener set by
        // setIOnUploadListener and is dropped after unRegisterListener; the config logs to the
        // IPersonal log path, or to an empty path without one.
        mUploadMgr = UploadManager(NiMoAppApi.getApplication(), object : UploadResponse {
            override fun onProgress(fid: String?, i: Int) {
                this@PersonalVideoUploadManager.iOnUploadListener?.onProgress(fid, i)
            }

            override fun onFinish(fid: String?, i: Int, s: String?) {
                this@PersonalVideoUploadManager.iOnUploadListener?.onFinish(fid, i, s)
            }

            override fun onError(fid: String?, domainId: String?, i: Int, errorCode: Int, error: String?) {
                this@PersonalVideoUploadManager.iOnUploadListener?.onError(fid, domainId, i, errorCode, error)
            }

            override fun onUploadInit(fid: String?, vid: String?) {
                this@PersonalVideoUploadManager.iOnUploadListener?.onUploadInit(fid, vid)
            }

            override fun onQueryProgress(vid: String?, progress: Int) {
                this@PersonalVideoUploadManager.iOnUploadListener?.onQueryProgress(vid, progress)
            }

            override fun onCancel(vid: String?) {
                this@PersonalVideoUploadManager.iOnUploadListener?.onCancel(vid)
            }

            override fun onStop(fid: String?) {
                this@PersonalVideoUploadManager.iOnUploadListener?.onStop(fid)
            }
        }, UploadConfig.Builder().logPath(personalApi?.niMoLogPath ?: "").multitread(2).build(), isTest, true)
    }

    override fun initUpload(param: UploadParam?) {
        param?.apply {
            LogUtil.info("PersonalVideoUploadManager", "PersonalVideoUploadManager : upload init")

            mUploadMgr?.init(this)
        }
    }

    override fun setIOnUploadListener(iOnUploadListener: IOnUploadListener?) {
        this.iOnUploadListener = iOnUploadListener
    }

    override fun unRegisterListener() {
        this.iOnUploadListener = null
    }

    override fun cancelUpload(param: UploadParam?) {
        param?.apply {
            mUploadMgr?.cancelUpload(this)
        }
    }

    override fun upload(param: UploadParam?) {
        param?.apply {
            LogUtil.info("PersonalVideoUploadManager", "PersonalVideoUploadManager : upload start")

            mUploadMgr?.upload(this)
        }
    }


    fun stopUpload(param: UploadParam?) {
        param?.apply {
            // Only the fid is passed, so stopping depends on the random fid that initUploadParam
            // assigned to this param.
            mUploadMgr?.stopUpload(this.fid)
        }
    }

    fun queryUpload(param: UploadParam?) {
        param?.apply {
            mUploadMgr?.queryUpload(this)
        }
    }

    /**
     * Returns null when either argument is null or empty, or when any step throws; fileLength is
     * filled only when the path names an existing regular file, otherwise it keeps UploadParam's
     * default.
     */
    override fun initUploadParam(filePath: String?, token: String?): UploadParam? {
        try {

            if (filePath.isNullOrEmpty() || token.isNullOrEmpty())
                return null

            var uploadParam = UploadParam()
            uploadParam.videoPath = filePath
            uploadParam.fileName = FileUtils.getNameFromPath(filePath)
            uploadParam.fileSuffix = FileUtils.getSuffix(filePath)
            uploadParam.extendInfo = "{\"ignoreFlag\":1}"
            File(filePath).apply {
                if (this.exists() && this.isFile) {
                    uploadParam.fileLength = this.length()

                    LogUtil.info("PersonalVideoUploadManager", "PersonalVideoUploadManager : initUploadParam fileLength: " + uploadParam.fileLength + ", fileName:" + uploadParam.fileName)
                }
            }

            // A new random UUID on each call, so two params built for the same file get different
            // fids.
            uploadParam.fid = UUID.randomUUID().toString()
            uploadParam.token = token
            uploadParam.appid = APP_ID

            return uploadParam
        } catch (e: Throwable) {
            return null
        }

    }

    /**
     * Below Android 8.0 (API 26) the editor is not opened and callback gets false; otherwise
     * callback gets true as soon as start returns, not when editing ends.
     */
    override fun startEditActivity(activity: Activity, callback: ((success: Boolean) -> Unit)?) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            callback?.invoke(false)
        } else {
            HYSVideoEditSdk.start(activity, HYSVideoEditStartParam.Builder()
                    .setActivityClass(PersonalPostVideoEditActivity::class.java)
                    .setEnabled(false)
                    .setTimeout(maxDuration)
                    .build().also {
                        LogUtil.info("PersonalVideoUploadManager", "PersonalVideoUploadManager : startEditActivity maxDuration : " + maxDuration)
                    })
            callback?.invoke(true)
        }
    }

    /**
     * Applies only to editors opened later, because startEditActivity reads maxDuration when it
     * builds the start param.
     */
    override fun setMaxDuration(duration: Long) {
        maxDuration = duration
    }

}
