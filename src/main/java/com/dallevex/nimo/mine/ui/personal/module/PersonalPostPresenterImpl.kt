/*
 * Clears cached image files from the app cache directory and reports the outcome as one Boolean.
 * deleteCachedImages wraps deletePersonalPostCache in an Observable that runs the scan on an IO
 * thread and delivers the result on the main thread. Errors inside the scan are caught and become
 * a false result. Errors from the stream itself are only logged by onDeleteError.
 */
package com.dallevex.nimo.mine.ui.personal.module

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalPostView
import com.dallevex.nimo.utils.LogUtil
import huya.com.libcommon.manager.file.FileUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PersonalPostPresenterImpl<T> : AbsBasePresenter<IPersonalPostView>() {

    /**
     * Emits true when the cache directory is missing or is not a directory, so true does not mean
     * any file was removed.
     */
    private fun deletePersonalPostCache(emitter: ObservableEmitter<Boolean>) {
        var result: Boolean = true
        val dir = FileUtil.getCacheDir()
        if (dir != null) {
            runCatching {
                if (dir.isDirectory) {
                    val listFiles = dir.listFiles()
                    if (listFiles != null) {
                        for (file in listFiles) {
                            val fileName = file.name ?: ""
                            // Subdirectories are skipped, and only top-level files with a matching
                            // name prefix are removed.
                            if (!file.isDirectory
                                && (fileName.startsWith("PERSONAL_POST_JPEG_FROM_ALBUM_")
                                        || fileName.startsWith("PERSONAL_POST_JPEG_"))
                            ) {
                                LogUtil.info(
                                    TAG,
                                    "PersonalPostPresenterImpl : deleteFile name: $fileName"
                                )
                                // The Boolean returned by delete() is ignored, so a file that
                                // fails to delete still leaves the result true.
                                file.delete()
                            }
                        }
                    }
                }

            }.onFailure {
                // An exception stops the loop, leaving the remaining files in place, and the
                // emitted result becomes false.
                LogUtil.error(TAG, it.message)
                result = false
            }

        }
        // Only onNext is called here; the emitter is never completed.
        emitter.onNext(result)
    }

    private fun onDeleteResult(result: Boolean) {

    }

    interface ImageCorrectCallBack {
    }

    interface FileCallBack {
    }

    fun deleteCachedImages() {
        // The file scan runs on Schedulers.io() so disk IO stays off the main thread.
        Observable.create<Boolean> {
            deletePersonalPostCache(it)

        }.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(this::onDeleteResult, this::onDeleteError)
    }


    private fun onDeleteError(it: Throwable?) {
        LogUtil.error(TAG, it?.message)
    }

    companion object {
        private const val TAG = "PersonalPostPresenterImpl"
    }
}
