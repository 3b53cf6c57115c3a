/*
 * Holds the state of the video posting screen and runs its network steps, and each step publishes
 * its outcome to a LiveData or callback. It asks for a presigned address, uploads a cover image to
 * a given address, submits the video form, and loads game categories and languages. Every
 * subscription is registered through addDisposable. Most failures become null or empty values
 * instead of errors, so observers must handle those values.
 */
package com.dallevex.nimo.features.edit_video.module

import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData

import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.entity.common.PersonalVideoCategoryListRsp
import com.dallevex.nimo.repository.mine.model.ILanguageModel
import com.dallevex.nimo.repository.mine.model.impl.LanguageModelImpl
import com.dallevex.nimo.repository.mine.request.PersonalInfoService
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.GenUploadVideoPreSignedForm
import com.calnorel.wup.nimo_buss.PostLiveNoticeReq
import com.calnorel.wup.nimo_buss.UploadVideoPresignView
import com.calnorel.wup.nimo_buss.UploadedVideoForm

import huya.com.network.manager.RetrofitManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** 个人首页, 发布视频 */
class PersonalVideoPostViewModel : BaseViewModel() {

    /** 上传视频使用的协议 */
    private var postModel = PersonalVideoPostModelImpl()

    /** 语言数据 */
    private val languageModel: ILanguageModel = LanguageModelImpl()

    /** 预签名地址信息 */
    private val presignView = MutableLiveData<UploadVideoPresignView?>()

    /** 上传视频的结果数据 */
    private val updateResult = MutableLiveData<NSResponse<*>?>()

    /** 游戏分类列表 */
    private val categoryList = MutableLiveData<PersonalVideoCategoryListRsp?>()

    /** 视频封面路径 */
    private val uploadedImageUrl = MutableLiveData<String>()

    /**
     * Emits the presign view on success, or null when the request fails.
     */
    fun getPresignView(): MutableLiveData<UploadVideoPresignView?> = presignView

    /** 上传视频结果 */
    fun getUpdateResult(): MutableLiveData<NSResponse<*>?> = updateResult

    /** 封面路径 */
    fun getUploadedImageUrl(): MutableLiveData<String> = uploadedImageUrl

    /** 上传截图 */
    fun uploadBitmapImage(s3Url: String, bitmap: Bitmap) {
        // Compression runs inside map, so subscribeOn below moves it onto the Schedulers.io()
        // thread instead of the caller's.
        addDisposable(
            Observable.just(bitmap)
                .map {
                    val outputStream = ByteArrayOutputStream()
                    // PNG ignores the quality value because it is lossless, and the whole encoded
                    // image is held in memory as one byte array.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    val byteArray = outputStream.toByteArray()
                    byteArray.toRequestBody("application/octet-stream".toMediaTypeOrNull(), 0, byteArray.size)
                }
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // flatMap comes after subscribeOn, so the upload request is also made on the
                    // io thread.
                    RetrofitManager.get(PersonalInfoService::class.java).uploadImage(s3Url, it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only a code of exactly 200 publishes s3Url; any other code, such as 201, and
                    // any error publish an empty string instead.
                    if (it.code() == 200) {
                        uploadedImageUrl.value = s3Url
                    } else {
                        uploadedImageUrl.value = ""
                    }
                }, {
                    uploadedImageUrl.value = ""
                })
        )
    }

    /** 上传截图 */
    fun uploadFileImage(s3Url: String, file: File) {
        // The file is read when OkHttp writes the request, not here, so no compression step runs
        // on this path.
        val requestBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        addDisposable(
            RetrofitManager.get(PersonalInfoService::class.java).uploadImage(s3Url, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Uses the same result rule as uploadBitmapImage: s3Url only for code 200,
                    // otherwise an empty string.
                    if (it.code() == 200) {
                        uploadedImageUrl.value = s3Url
                    } else {
                        uploadedImageUrl.value = ""
                    }
                }, {
                    uploadedImageUrl.value = ""
                })
        )
    }

    /** 获取预签名地址 */
    fun requestPresignedUrl() {
        // Only the base parameters are set on the form before it is sent.
        val form = GenUploadVideoPreSignedForm()
        form.baseParam = NiMoAppApi.getBaseParam()
        val disposable = postModel.genPresignedUploadUrl(form).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                presignView.value = it
            }, {
                presignView.value = null
            })
        addDisposable(disposable)
    }

    /** 提交视频信息 */
    fun submitVideoPost(
        ownerId: Long, id: String, gameId: String, customTagIds: String?,
        hashTabIds: String?, lcid: Long, title: String?, liveNotice: PostLiveNoticeReq?, cover: String?
    ) {
        val form = UploadedVideoForm()
        form.baseParam = NiMoAppApi.getBaseParam()
        form.id = id
        // gameId must be a decimal number. toLong throws NumberFormatException here, before
        // subscription, so the exception reaches the caller and not the error handler below.
        form.gameId = gameId.toLong()
        // customTagIds and title fall back to empty strings, while hashTagIds, postLiveNotice and
        // showScreenshots are passed through and may stay null.
        form.customTagIds = customTagIds ?: ""
        // lcid is narrowed to Int, which keeps only its low 32 bits, so values above Int.MAX_VALUE
        // wrap.
        form.lcid = lcid.toInt()
        form.title = title ?: ""
        form.ownerId = ownerId
        form.hashTagIds = hashTabIds
        form.postLiveNotice = liveNotice
        form.showScreenshots = cover
        val disposable = postModel.updatePostUploadedVideoInfo2(form).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The whole NSResponse is published, so observers check its code themselves; a
                // failed call publishes null instead.
                updateResult.value = it
                it?.let { response ->
                    LogUtil.info(TAG, "$TAG : genUploadVideoUpdate code : ${response.code}")
                }
            }, {
                LogUtil.info(TAG, "$TAG : genUploadVideoUpdate code : error")
                updateResult.value = null
            })
        addDisposable(disposable)
    }

    fun loadUploadGameList() {
        // No schedulers are added here because fetchUploadGameList already applies them.
        val disposable = postModel.fetchUploadGameList()
            .subscribe({ categoryList.value = it }, { categoryList.value = null })
        addDisposable(disposable)
    }

    fun getCategoryList(): MutableLiveData<PersonalVideoCategoryListRsp?> = categoryList

    /** 获取语言列表 */
    fun loadLanguageList(callback: ((List<*>?) -> Unit)?) {
        // On failure the callback is never invoked and only a log line is written, so callers get
        // no error signal.
        val disposable = languageModel.fetchLanguageList().subscribe({
            callback?.invoke(it as List<*>?)
        }, {
            LogUtil.info(TAG, "$TAG : fetchLanguageList error")
        })
        addDisposable(disposable)
    }

    companion object {
        private const val TAG = "PersonalVideoPostViewModel"
    }
}
