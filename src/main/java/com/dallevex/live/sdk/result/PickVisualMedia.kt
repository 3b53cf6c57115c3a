package com.dallevex.live.sdk.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.ext.SdkExtensions
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

/**
 * A contract for picking an image or video for your app.
 *
 * Falls back to the androidx or Google Play Services picker, and finally to
 * [Intent.ACTION_OPEN_DOCUMENT], when the system photo picker is not available.
 */
class PickVisualMedia : ActivityResultContract<PickVisualMediaRequest, Uri?>() {

    /**
     * A visual media type that only supports images. This can be passed to
     * the PickVisualMediaRequest instance.
     */
    public object ImageOnly : VisualMediaType
    /**
     * A visual media type that only supports videos. This can be passed to
     * the PickVisualMediaRequest instance.
     */
    public object VideoOnly : VisualMediaType
    /**
     * A visual media type that supports any kind of images and videos. This
     * can be passed to the PickVisualMediaRequest instance.
     */
    public object ImageAndVideo : VisualMediaType

    /**
     * Type of media to pick.
     */
    public interface VisualMediaType

    companion object {
        private const val GMS_ACTION_PICK_IMAGES =
            "com.google.android.gms.provider.action.PICK_IMAGES"
        private const val ACTION_SYSTEM_FALLBACK_PICK_IMAGES =
            "androidx.activity.result.contract.action.PICK_IMAGES"

        /**
         * Collects the Uris of the intent's data and clip data.
         *
         * @return the distinct Uris, or an empty list if there are none
         */
        internal fun Intent.getClipDataUris(): List<Uri> {
            // Use a LinkedHashSet to maintain any ordering that may be
            // present in the ClipData
            val resultSet = LinkedHashSet<Uri>()
            data?.let { data ->
                resultSet.add(data)
            }
            val clipData = clipData
            // With neither data nor clip data, there is nothing to collect.
            if (clipData == null && resultSet.isEmpty()) {
                return emptyList()
            } else if (clipData != null) {
                var i = 0
                while (i < clipData.itemCount) {
                    val uri = clipData.getItemAt(i).uri

                    // Only add non-null Uris
                    if (uri != null) {
                        resultSet.add(uri)
                    }
                    i++
                }
            }
            // The set keeps a Uri only once, even when it appears both as data and in the clip
            // data. The data Uri stays first.
            return ArrayList(resultSet)
        }

        /**
         * Maps the media type to a MIME type; null when images and videos are both allowed.
         */
        fun getMimeType(input: VisualMediaType): String? {
            return when (input) {
                is ImageOnly -> "image/*"
                is VideoOnly -> "video/*"
                is ImageAndVideo -> null
                else -> {
                    null
                }
            }
        }

        fun findGmsPickerActivity(context: Context): ResolveInfo? {
            // MATCH_SYSTEM_ONLY limits the match to system apps, so an ordinary installed app
            // declaring this action is never chosen.
            return context.packageManager.resolveActivity(
                Intent(GMS_ACTION_PICK_IMAGES),
                PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
            )
        }

        fun findAndroidxPickerActivity(context: Context): ResolveInfo? {
            return context.packageManager.resolveActivity(
                Intent(ACTION_SYSTEM_FALLBACK_PICK_IMAGES),
                PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
            )
        }

        public fun hasGmsPicker(context: Context): Boolean {
            return findGmsPickerActivity(context) != null
        }

        public fun hasAndroidxPicker(context: Context): Boolean {
            return findAndroidxPickerActivity(context) != null
        }

        public fun isPhotoPickerAvailable(): Boolean {
            val version = Build.VERSION.SDK_INT
            // The system photo picker exists on API 33 and up, or on API 30 and up with R SDK
            // extension version 2 or higher.
            return version >= Build.VERSION_CODES.TIRAMISU
                    || (version >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(
                Build.VERSION_CODES.R
            ) >= 2)
        }
    }

    override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
        // Order of preference: system photo picker, then the androidx fallback activity, then the
        // Play Services picker, and finally the document picker.
        return when {
            isPhotoPickerAvailable() -> {
                Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                    // A null type applies no filter, so both images and videos are offered.
                    type = getMimeType(input.mediaType)
                }
            }
            hasAndroidxPicker(context) -> {
                // First use any platform packages that might be providing
                // support for this action.
                val resolveInfo = findAndroidxPickerActivity(context)
                // The activity is looked up again after hasAndroidxPicker. checkNotNull throws
                // IllegalStateException if it is gone by the second lookup.
                checkNotNull(resolveInfo)

                val activityInfo = resolveInfo.activityInfo
                return Intent(ACTION_SYSTEM_FALLBACK_PICK_IMAGES).apply {
                    // Package name and class name need to be set for the activity to be explicitly
                    // invoked
                    setClassName(
                        activityInfo.applicationInfo.packageName, activityInfo.name
                    )
                    type = getMimeType(input.mediaType)
                }
            }
            hasGmsPicker(context) -> {
                // Resolve the handler package for the Google Play Services action
                val resolveInfo = findGmsPickerActivity(context)
                checkNotNull(resolveInfo)

                val activityInfo = resolveInfo.activityInfo
                return Intent(GMS_ACTION_PICK_IMAGES).apply {
                    // Package name and class name need to be set for the activity to be explicitly
                    // invoked
                    setClassName(
                        activityInfo.applicationInfo.packageName, activityInfo.name
                    )
                    type = getMimeType(input.mediaType)
                }
            }
            else -> {
                return Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    type = getMimeType(input.mediaType)
                    if (type == null) {
                        // ACTION_OPEN_DOCUMENT gets no single MIME type here, so it accepts any
                        // type and narrows the choice to images and videos through
                        // EXTRA_MIME_TYPES.
                        type = "*/*"
                        putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                    }
                }
            }
        }
    }

    /**
     * Always null, so the picker is always launched.
     */
    override fun getSynchronousResult(
        context: Context,
        input: PickVisualMediaRequest
    ): SynchronousResult<Uri?>? = null

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // Returns null unless RESULT_OK. Prefers the intent's data Uri, then the first clip data
        // Uri, and is null if there are none.
        return intent.takeIf { resultCode == Activity.RESULT_OK }?.let { resultIntent ->
            resultIntent.data ?: resultIntent.getClipDataUris().firstOrNull()
        }
    }
}
