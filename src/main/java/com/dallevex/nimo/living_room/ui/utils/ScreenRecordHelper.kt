/*
 * Manages screen-recording files. createVideoFilePath names a new mp4 in app-specific external
 * storage, saveVideoToGallery later copies it into the shared video collection on an IO thread and
 * deletes the source, and deleteVideoFileAsync discards a file without saving it. Results come
 * back on the main thread, as toasts for saving and only a log line for deletion failures.
 */
package com.dallevex.nimo.living_room.ui.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.FileUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class ScreenRecordHelper {

    companion object {
        /**
         * Runs the deletion on the IO scheduler; a failure is logged and otherwise ignored, so
         * callers get no signal.
         */
        fun deleteVideoFileAsync(file: File) {
            Observable.just(true)
                    .map {
                        FileUtil.deleteRecursively(file)
                        Unit
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, { LogUtil.info(ScreenRecordHelper::class.java.simpleName, "deleteVideoFile error") })
        }

        fun createVideoFilePath(): String {
            val file = File(AppProvider.getContext().getExternalFilesDir(null), "screenRecord")
            if (!file.exists()) {
                file.mkdirs()
            }
            // Names have one-second resolution from the yyyyMMdd-HHmmss pattern, so two calls
            // within the same second return the same path.
            return File(file, "screenRecord-${SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date())}.mp4").absolutePath
        }

        /**
         * 保存视频
         */
        fun saveVideoToGallery(videoFile: String, context: Context) {
            // Any exception thrown while saving shows the failure toast, a null MediaStore insert
            // included.
            Observable.just(true)
                    .map { saveVideoToMediaStore(videoFile, context, it) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ ToastUtil.showShortResource(R.string.app_clip_saved) }, { ToastUtil.showShortResource(R.string.personal_bio_word1) })
        }

        private fun saveVideoToMediaStore(videoFile: String, context: Context, it: Boolean) {
            val file = File(videoFile)
            // Scoped-storage path, taken only when the device runs Q or later and the app targets
            // Q or later. A MediaStore row is inserted first and the bytes are written through its
            // URI, so no direct path into shared storage is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.Q) {
                val values = buildVideoContentValues(file, System.currentTimeMillis())
                val insert = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                        ?: throw IllegalStateException("MediaStore insert returned null")
                // A null stream throws here, which saveVideoToGallery turns into the failure
                // toast.
                val os = context.contentResolver.openOutputStream(insert)!!
                FileUtil.copyFileToStream(file, os)
                // The source is deleted only after the copy returns, so a failed copy leaves it in
                // place.
                FileUtil.deleteRecursively(file)
            } else {
                // Legacy path: copy into Movies, or into DCIM when Movies is null or missing,
                // creating the folder if needed.
                var dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                if (dir == null || !dir.exists()) {
                    dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                }
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val newFile = File(dir, "screenRecord-${System.currentTimeMillis()}.mp4")
                FileUtil.copyFile(file, newFile)
                // The source is removed before the MediaStore insert, so a null insert below
                // returns normally, still shows the success toast, and leaves only the copied
                // file.
                FileUtil.deleteRecursively(file)
                val values = buildVideoContentValues(newFile, System.currentTimeMillis())
                val insert = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: return
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insert))
            }
        }

        private fun buildVideoContentValues(paramFile: File, time: Long): ContentValues {
            val values = ContentValues()
            // ImageColumns TITLE and DISPLAY_NAME are the shared MediaColumns names, so they apply
            // to video rows as well.
            values.put(MediaStore.Images.ImageColumns.TITLE, paramFile.name)
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, paramFile.name)
            values.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mp4")
            values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, time)
            values.put(MediaStore.Video.Media.DATE_MODIFIED, time)
            values.put(MediaStore.Video.Media.DATE_ADDED, time)
            // DATA carries the file path only below API 34; from 34 on, the row relies on the
            // other columns.
            if (Build.VERSION.SDK_INT < 34) {
                values.put(MediaStore.Video.VideoColumns.DATA, paramFile.absolutePath)
            }
            values.put(MediaStore.Video.VideoColumns.SIZE, paramFile.length())
            return values
        }
    }
}
