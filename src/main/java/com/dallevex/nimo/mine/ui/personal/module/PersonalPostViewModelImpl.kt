/*
 * Publishes a personal post with pictures. Picked images are first copied into cache files exposed
 * through a FileProvider and rotated. Uploading then fetches pre-signed S3 URLs through the view
 * model, compresses the pictures and reads their sizes on an IO thread, uploads them in parallel
 * with zip, and finally publishes the post with the returned object keys. Outcomes reach the
 * screen through IPersonalPostView.onPostResult and the view model's LiveData fields, and nearly
 * every subscription is tracked in one CompositeDisposable. bindViewModel must run before any
 * upload call, because every viewModel call is a silent no-op while it is null.
 */
package com.dallevex.nimo.mine.ui.personal.module

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.utils.CompressionUploadImgUtils
import com.dallevex.nimo.common.utils.ImageUtil
import com.dallevex.nimo.common.widget.picselector.PictureBean
import com.dallevex.nimo.entity.common.PersonalUploadPictureBean
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalPostView
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.GentS3PreSignUrlVo
import com.calnorel.wup.nimo_buss.PostLiveNoticeReq
import huya.com.libcommon.manager.file.FileUtil
import huya.com.network.api.ErrorCode
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

class PersonalPostViewModelImpl constructor(activity: FragmentActivity, iPersonalPostView: IPersonalPostView) {

    /**
     * The activity is held weakly, so this object does not keep a finished activity in memory.
     */
    private var activityRef: WeakReference<FragmentActivity>? = WeakReference(activity)
    private var view: IPersonalPostView? = iPersonalPostView
    /**
     * Stays null until bindViewModel resolves it, and every viewModel?. call quietly does nothing
     * before that.
     */
    private var viewModel: PersonalPostViewModel? = null
    /**
     * Created by bindViewModel, nulled by clearDisposables, and recreated on demand by
     * addDisposable.
     */
    private var compositeDisposable: CompositeDisposable?=null

    /**
     * Resolves the activity-scoped PersonalPostViewModel only while the activity is still valid.
     * Any failure is swallowed by runCatching and leaves viewModel null.
     */
    fun bindViewModel() {
        compositeDisposable = CompositeDisposable()
        if (!CommonViewUtil.isInvalidActivity(activityRef?.get())) {
            activityRef?.get()?.let {
                runCatching {
                    viewModel = ViewModelProviders.of(it).get(PersonalPostViewModel::class.java)
                }
            }
        }
    }

    /**
     * Disposing cancels every tracked subscription. Nulling the container makes the next
     * addDisposable start a fresh one, because RxJava disposes anything added to an already
     * disposed CompositeDisposable straight away.
     */
    fun clearDisposables() {
        compositeDisposable?.run {
            dispose()
            compositeDisposable = null
        }
    }

    private fun addDisposable(disposable: Disposable?) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        disposable?.let {
            compositeDisposable?.add(it)
        }
    }

    /**
     * Builds a name from the album prefix, the current millis and a trailing underscore, for
     * example PERSONAL_POST_JPEG_FROM_ALBUM_12345_.jpg. The prefix is what lets deleteCachedFiles
     * find the file again.
     */
    private fun createAlbumCacheFile(): File {
        val imageFileName = "${PERSONAL_POST_JPEG_FROM_ALBUM}${System.currentTimeMillis()}_"
        val file = File(FileUtil.getCacheDir(), "$imageFileName.jpg")
        file.deleteOnExit()
        return file
    }

    /**
     * Each non-null uri is kept only when compressJpgSync returns 1, so the result can be shorter
     * than the input while keeping the input order. For example, with pictures [a, b, c] where b
     * fails, the result is [a, c], and uploadImage then pairs URL 0 with a and URL 1 with c and
     * skips URL 2. An exception for one uri drops just that uri.
     */
    private fun compressPictures(picturesList: ArrayList<Uri?>?, contentResolver: ContentResolver?, maxByteLimit: Long): ArrayList<Uri?> {
        val compressUtils = CompressionUploadImgUtils()
        val compressUriList = ArrayList<Uri?>()
        picturesList?.forEach {uri ->
            if (uri != null) {
                kotlin.runCatching {
                    val compressResult = compressUtils.compressJpgSync(contentResolver, uri, maxByteLimit)
                    if (compressResult == 1) {
                        LogUtil.info("PersonalDynamicPostActivity", "PersonalDynamicPostActivity : compressionJpg success")
                        compressUriList.add(uri)
                    } else {
                        LogUtil.info("PersonalDynamicPostActivity", "PersonalDynamicPostActivity : compressionJpg error code : $uri")
                        // The size counts the original list, nulls included, so the view is told
                        // only when a single picture was picked and it failed.
                        if (picturesList.size == 1) {
                            view?.onPostResult(false,"compressionJpg error",0)
                        }
                        // One toast is shown for each picture that fails.
                        ToastUtil.showTextToast(ResourceUtils.getString2(R.string.user_profile_toast_filelimit), Toast.LENGTH_SHORT)
                    }
                }
            }
        }
        return compressUriList
    }

    fun getViewModel(): PersonalPostViewModel? {
        return viewModel
    }

    /**
     * Publishes the post under the current UDB user id and passes null for the seventh argument.
     * On success the result goes into postResultData; on failure postResultData is reset to null.
     * In both cases the view gets onPostResult, with the error flag false on success and true with
     * the error code on failure.
     */
    fun postToServer(
        text: String?,
        liveNotice: PostLiveNoticeReq?,
        atList: ArrayList<Long>?,
        picturesList: ArrayList<String>?,
        picturesConfigMap: HashMap<String, PersonalUploadPictureBean>?,
        hashTagId: Int?
    ) {
        // Logs the picture count, or "null" when no list was given.
        val paramsLog = picturesList?.size?.toString()?:"null"
        LogUtil.info(TAG_PERSONAL_POST, "$TAG_PERSONAL_POST : postImageToServer size: ${paramsLog}")
        val disposable = viewModel?.publishPost(
            UserMgr.getInstance().getUdbUserId().toString(),
            text,
            liveNotice,
            atList,
            picturesList,
            picturesConfigMap,
            null,
            hashTagId
        )?.subscribe(
            {
                LogUtil.info(TAG_PERSONAL_POST, "$TAG_PERSONAL_POST : postImageToServer contentid: ${it?.content?.contentId ?: "null"}")
                view?.onPostResult(false, "postContentToFeed", 0)
                viewModel?.postResultData?.value = it
                // Shows the server's message only when it is non-empty.
                if (!it?.message.isNullOrEmpty()) {
                    ToastUtil.showLongTextToast(it?.message)
                }
            },
            {
                LogUtil.error(TAG_PERSONAL_POST, "postImageToServer error:${it.message}")
                val errorCode = ErrorCode.fromThrowable(it)
                // Only error code 924 gets the extra toast. Every error still goes on to the view
                // below.
                if(errorCode == 924)
                    ToastUtil.showShortText(ResourceUtils.getString2(R.string.personal_bio_word2))
                view?.onPostResult(true, "postContentToFeed", errorCode)
                viewModel?.postResultData?.value = null
            })
        disposable?.let {
            runCatching {
                addDisposable(it)
            }
        }
    }

    /**
     * Pairs s3UrlList[i] with fileUriList[i] by index. A pair is skipped when the vo is null, the
     * pre-signed URL is empty, the index is out of range or the uri is null. Each kept pair adds
     * an upload observable and records its URL and object key on the picture's config bean, found
     * by uri string. If no pair survives, nothing is uploaded and the view gets no callback.
     */
    private fun uploadImage(
            text: String?,
            liveNotice: PostLiveNoticeReq?,
            contentResolver: ContentResolver?,
            atList: ArrayList<Long>?,
            s3UrlList: ArrayList<GentS3PreSignUrlVo?>?,
            fileUriList: ArrayList<Uri?>?,
            picturesConfigMap: HashMap<String, PersonalUploadPictureBean>,
            hashTagId: Int?
    ) {
        if (contentResolver != null && s3UrlList != null && fileUriList != null) {
            val observableList = ArrayList<Observable<String>?>()
            runCatching {
                LogUtil.info(TAG_PERSONAL_POST, "$TAG_PERSONAL_POST : uploadImage s3UrlList: ${s3UrlList.size}")
                s3UrlList.forEachIndexed { index, vo ->
                    if (vo != null) {
                        val preSignUrl = vo.preSignUrl
                        val objectKey = vo.objectKey
                        if (!TextUtils.isEmpty(preSignUrl) && index >= 0 && index < fileUriList.size) {
                            val uri = fileUriList[index]
                            if (uri != null) {
                                LogUtil.info(TAG_PERSONAL_POST, "$TAG_PERSONAL_POST : uploadImage add: $uri")
                                // The !! cannot fail here, because TextUtils.isEmpty treats null
                                // as empty and the check above already rejected it.
                                observableList.add(viewModel?.uploadImage(contentResolver, preSignUrl!!, objectKey, uri))
                                val bean = picturesConfigMap[uri.toString()]
                                if (bean != null) {
                                    bean.urlForS3 = preSignUrl
                                    bean.urlForServer = objectKey
                                }
                            }
                        }
                    }
                }
                if (observableList.size > 0) {
                    // Zip waits for every upload and emits their results in source order, so the
                    // object keys keep the picture order. If any single upload errors, the whole
                    // batch fails.
                    val disposable = Observable.zip(observableList) { results ->
                        LogUtil.info(TAG_PERSONAL_POST, "$TAG_PERSONAL_POST : uploadImage zip: ${results.size}")
                        results
                    }.subscribe(
                            { results ->
                                results?.forEach {
                                    LogUtil.info(TAG_PERSONAL_POST, "$TAG_PERSONAL_POST : uploadImage it: $it")
                                }
                                val objectKeys = ArrayList<String>()
                                // Only String results become object keys, and anything else is
                                // dropped before publishing.
                                results!!.toList().forEach {
                                    if (it is String) {
                                        objectKeys.add(it)
                                    }
                                }
                                postToServer(text, liveNotice, atList, objectKeys, picturesConfigMap, hashTagId)
                            },
                            {
                                val errorCode = ErrorCode.fromThrowable(it)
                                LogUtil.error(TAG_PERSONAL_POST, it.message)
                                view?.onPostResult(true, "Observable.zip", errorCode)
                            })
                    disposable?.let {
                        addDisposable(it)
                    }
                }
            }
            // This return keeps the warning below for the case where an input was null.
            return
        }
        // Logs which of the two lists was null. A null contentResolver also ends up here, but it
        // is not shown separately.
        LogUtil.warn(TAG_PERSONAL_POST, "$TAG_PERSONAL_POST : uploadImage s3UrlList: ${s3UrlList == null}, , fileUriList : ${fileUriList == null}")
    }

    /**
     * Takes entry 1 of the pre-signed URL map stored in tagListData by uploadPost and trims that
     * list in place to the number of pictures. For example, 5 URLs and 3 pictures leaves the first
     * 3. The pictures are then compressed and measured, and the work is handed to uploadImage.
     * Exceptions thrown synchronously in the block are reported to the view under the label
     * "uploadPostToServer".
     */
    private fun uploadPostToServer(
            text: String?,
            atList: ArrayList<Long>?,
            liveNotice: PostLiveNoticeReq?,
            picturesList: ArrayList<Uri?>?,
            contentResolver: ContentResolver?,
            maxKb: Long,
            hashTagId: Int?
    ) {
        val uploadResourcePreSignUrls = viewModel?.tagListData?.value?.uploadResourcePreSignUrls
        if (uploadResourcePreSignUrls != null && contentResolver != null) {
            runCatching {
                val urlList = uploadResourcePreSignUrls[1]
                if (urlList == null || urlList.size <= 0) {
                    // This is a non-local return from the inline runCatching lambda, so it leaves
                    // the whole method without any callback to the view.
                    return
                }
                picturesList?.let {
                    LogUtil.info(TAG_PERSONAL_POST, "$TAG_PERSONAL_POST : uploadPostToServer picturesList: size : ${it.size}\uff0c urlList.size: ${urlList.size}")
                    // The trimmed list is the same object held in tagListData, so a later read of
                    // the view model sees the shortened list.
                    if (urlList.size > it.size) {
                        // copy the sub list before clearing, the sub list is only a view of urlList
                        val subList = ArrayList(urlList.subList(0, it.size))
                        urlList.clear()
                        urlList.addAll(subList)
                    }
                    // The list can only be empty here when picturesList is empty: subList(0, 0)
                    // clears the list, and the else branch then reports -1.
                    if (urlList.size > 0) {
                        // Both subscribeOn and observeOn use the IO scheduler, so compression,
                        // bounds decoding and the start of the uploads all stay off the main
                        // thread.
                        val disposable = Observable.create<ArrayList<Uri?>> { emitter ->
                            val compressedList: ArrayList<Uri?>? = compressPictures(it, contentResolver, maxKb)
                            if (compressedList != null) {
                                LogUtil.info(TAG_PERSONAL_POST, "$TAG_PERSONAL_POST : compressJpg size : ${compressedList.size} ")
                                emitter.onNext(compressedList)
                            } else {
                                LogUtil.info(TAG_PERSONAL_POST, "$TAG_PERSONAL_POST : compressJpg null")
                                emitter.onNext(ArrayList())
                            }
                        }
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe(
                                        { compressedList ->
                                            uploadImage(text, liveNotice, contentResolver, atList, urlList, compressedList,
                                                    getPicturesConfig(compressedList, contentResolver), hashTagId)
                                        },
                                        { error ->
                                            LogUtil.error(TAG_PERSONAL_POST, error.message)
                                            val errorCode = ErrorCode.fromThrowable(error)
                                            view?.onPostResult(true, "urlList.size > 0", errorCode)
                                        })
                        disposable?.let { d ->
                            addDisposable(d)
                        }
                    } else {
                        view?.onPostResult(true, "picturesList?.let", -1)
                    }
                }
            }.exceptionOrNull()?.run {
                // Converts the caught exception to an error code for the view, then logs its
                // message.
                val errorCode = ErrorCode.fromThrowable(this)
                view?.onPostResult(true, "uploadPostToServer", errorCode)
                LogUtil.error(TAG_PERSONAL_POST, message)
            }
        }
    }

    /**
     * Entry point for posting. fetchDynamicList(size) supplies the pre-signed URLs that
     * uploadPostToServer reads from tagListData, so the upload starts only inside the success
     * callback. On failure the view is told with the label "getS3Urls" and the stored tag data is
     * cleared.
     */
    fun uploadPost(
            text: String?,
            liveNotice: PostLiveNoticeReq?,
            size: Int,
            atList: ArrayList<Long>?,
            picturesList: ArrayList<Uri?>?,
            contentResolver: ContentResolver?,
            maxKb: Long,
            hashTagId: Int?
    ) {
        view?.hideLoading()
        val disposable = viewModel?.fetchDynamicList(size)?.subscribe(
                {
                    viewModel?.tagListData?.value = it
                    uploadPostToServer(text, atList, liveNotice, picturesList, contentResolver, maxKb, hashTagId)
                },
                {
                    view?.onPostResult(true, "getS3Urls", ErrorCode.fromThrowable(it))
                    viewModel?.tagListData?.value = null
                    LogUtil.error(TAG_PERSONAL_POST, it.message)
                })
        disposable?.let {
            runCatching {
                addDisposable(it)
            }
        }
    }

    /**
     * Called back on the main thread once correctImage has finished.
     */
    interface ImageCorrectCallBack {
        fun onCorrected()
    }

    /**
     * 将图片拷贝到系统相册
     */
    fun copyToMediaStore(contentResolver: ContentResolver?, uri: Uri) {
        // Inserts a new MediaStore image row named after the uri's last path segment, with type
        // image/jpeg, and streams the source bytes into it. The observable always emits 0, because
        // any failure inside is caught and swallowed.
        val disposable = Observable.create<Int> {
            contentResolver?.run {
                runCatching {
                    val values = ContentValues()
                    values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, uri.lastPathSegment)
                    values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
                    val newUri = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    newUri?.run {
                        val copied = runCatching {
                            BufferedOutputStream(openOutputStream(this, "w")).use { os ->
                                openInputStream(uri)?.use { inst ->
                                    BufferedInputStream(inst).copyTo(os)
                                    os.flush()
                                }
                            }
                        }.getOrNull()
                        // getOrNull gives null when the copy threw and also when openInputStream
                        // returned null. In either case the empty row just inserted is deleted.
                        if (copied == null) {
                            delete(this, null, null)
                        }
                    }
                }
            }
            it.onNext(0)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({

        }, {
            LogUtil.error(TAG_PERSONAL_POST, it.message)
        })
        disposable?.let {
            addDisposable(it)
        }
    }

    /**
     * Rotates the image on the IO thread and then calls the callback on the main thread. The
     * callback runs even when uri is null or the rotation throws, because the observable always
     * emits true. It does not run at all when contentResolver is null.
     */
    fun correctImage(contentResolver: ContentResolver?, uri: Uri?, file: File?, imageCorrectCallback: ImageCorrectCallBack?) {
        if ((contentResolver == null)) {
            return
        }

        addDisposable(Observable.create<Boolean> {
            uri?.run {
                runCatching {
                    //进行一次旋转处理
                    if (android.os.Build.VERSION.SDK_INT >= 24) {
                        ImageUtil.rotateImageUri(NiMoAppApi.getApplication(), this)
                    } else {
                        file?.run {
                            ImageUtil.rotateImageFile(NiMoAppApi.getApplication(), this@run.absolutePath)
                        }
                    }
                }
            }
            it.onNext(true)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            imageCorrectCallback?.onCorrected()
        }, {
            LogUtil.error(TAG_PERSONAL_POST, it.message)
        }))
    }

    /**
     * Receives the same bean list that copyPicturesToCache was given, after its URIs have been
     * replaced.
     */
    interface FileCallBack {
        fun onPicturesReady(picturesList: ArrayList<PictureBean>)
    }

    /**
     * Decoding with inJustDecodeBounds reads only the header, so no bitmap memory is allocated.
     * When BitmapFactory cannot read the header, outWidth and outHeight come back as -1. Entries
     * are keyed by uri.toString(), which is the key uploadImage uses to find them. A uri whose
     * stream fails to open gets no entry, so no URLs are recorded for it.
     */
    private fun getPicturesConfig(picturesList: ArrayList<Uri?>?, contentResolver: ContentResolver?): HashMap<String, PersonalUploadPictureBean> {
        val uriConfigMap = HashMap<String, PersonalUploadPictureBean>()
        picturesList?.forEach {uri ->
            if (uri != null) {
                runCatching {
                    contentResolver?.run {
                        openInputStream(uri)?.run {
                            val options = BitmapFactory.Options()
                            options.inJustDecodeBounds = true
                            options.inSampleSize = 1
                            BitmapFactory.decodeStream(this, null, options)
                            val width = options.outWidth
                            val height = options.outHeight
                            val mimeType = options.outMimeType
                            LogUtil.info(TAG_PERSONAL_POST, "$TAG_PERSONAL_POST : getPictureSize width: $width, height: $height, mineType: $mimeType")
                            val config = PersonalUploadPictureBean(width, height, mimeType)
                            uriConfigMap[uri.toString()] = config
                            close()
                        }
                    }
                }.exceptionOrNull()?.run {
                    LogUtil.error(TAG_PERSONAL_POST, message)
                }
            }
        }

        return uriConfigMap
    }

    /**
     * 将图片拷贝到缓存目录，并替换为 FileProvider 的 uri
     */
    fun copyPicturesToCache(contentResolver: ContentResolver?, picturesList: ArrayList<PictureBean>, callback: FileCallBack?) {
        // Copies each bean's picture into a fresh cache file, swaps picUri for a FileProvider uri
        // and rotates that copy. The beans are changed in place and the same list is emitted. The
        // loop sits inside one runCatching, so an exception stops the loop there: earlier beans
        // keep their new URIs, the rest keep the originals, and the list is still delivered.
        addDisposable(
                Observable.create<ArrayList<PictureBean>> { subscriber ->
                    runCatching {
                        picturesList.forEach { bean ->
                            if (bean != null) {
                                bean.picUri?.run {
                                    val file = createAlbumCacheFile()
                                    BufferedOutputStream(FileOutputStream(file)).use { os ->
                                        contentResolver?.openInputStream(this)?.use { inst ->
                                            BufferedInputStream(inst).copyTo(os)
                                            os.flush()
                                        }
                                    }
                                    // The authority, the package name plus ".fileProvider", must
                                    // match a provider declared in the manifest. getUriForFile
                                    // throws IllegalArgumentException for a file outside that
                                    // provider's configured paths.
                                    bean.picUri = FileProvider.getUriForFile(NiMoAppApi.getApplication(), NiMoAppApi.getApplication().packageName + ".fileProvider", file)
                                    if (android.os.Build.VERSION.SDK_INT >= 24) {
                                        ImageUtil.rotateImageUri(NiMoAppApi.getApplication(), bean.picUri)
                                    } else {
                                        ImageUtil.rotateImageFile(NiMoAppApi.getApplication(), file.absolutePath)
                                    }
                                }
                            }
                        }
                    }
                    subscriber.onNext(picturesList)
                }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            callback?.onPicturesReady(result!!)
                        }, {
                            LogUtil.error(TAG_PERSONAL_POST, it.message)
                        })
        )
    }

    /**
     * Deletes top-level files in the cache directory whose names start with either post prefix.
     * The camera prefix is itself a prefix of the album prefix, so the second check alone would
     * match both. The emitted result is false only when listing or deleting throws, and the
     * Boolean returned by each delete is ignored. When there is no cache directory the result is
     * true.
     */
    private fun deleteCachedFiles(it: ObservableEmitter<Boolean>) {
        var result = true
        FileUtil.getCacheDir()?.run {
            runCatching {
                if(isDirectory){
                    val files = listFiles()

                    files?.forEach {file ->
                        val name = file.name ?: ""
                        if(!file.isDirectory && (name.startsWith(PERSONAL_POST_JPEG_FROM_ALBUM) || name.startsWith(
                                PERSONAL_POST_JPEG_FROM_CAMERA))){
                            LogUtil.info(TAG_PERSONAL_POST, "$TAG_PERSONAL_POST : deleteFile name: $name")
                            file.delete()
                        }
                    }
                }
            }.onFailure {
                LogUtil.error(TAG_PERSONAL_POST, it.message)
                result = false
            }
        }
        it.onNext(result)
    }

    /**
     * This subscription is not added to compositeDisposable, so clearDisposables cannot cancel a
     * cleanup already in progress.
     */
    fun clearCachedFiles() {
        Observable.create<Boolean> {
            deleteCachedFiles(it)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({

        }, {
            LogUtil.error(TAG_PERSONAL_POST, it.message)
        })
    }

    companion object {
        private const val TAG_PERSONAL_POST = "PersonalPostPresenterImpl"
        /**
         * Used by createAlbumCacheFile for copied pictures and checked by deleteCachedFiles to
         * find them.
         */
        private const val PERSONAL_POST_JPEG_FROM_ALBUM = "PERSONAL_POST_JPEG_FROM_ALBUM_"
        private const val PERSONAL_POST_JPEG_FROM_CAMERA = "PERSONAL_POST_JPEG_"
    }

}
