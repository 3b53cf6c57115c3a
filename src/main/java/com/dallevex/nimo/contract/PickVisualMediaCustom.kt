/*
 * Builds the intent for picking images or videos through an activity-result contract. On HarmonyOS
 * it uses an ACTION_OPEN_DOCUMENT intent filtered by MIME type, and elsewhere it falls back to the
 * parent photo-picker intent.
 */
package com.dallevex.nimo.contract

import android.content.Context
import android.content.Intent

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.dallevex.nimo.utils.checker.cc.HarmonyOsChecker

class PickVisualMediaCustom : ActivityResultContracts.PickVisualMedia() {
    override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
        return if (HarmonyOsChecker.isHarmonyOs()) {
            // 鸿蒙系统上直接采用OPEN_DOCUMENT，选择图片和视频。
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                this.type = toMimeType(input.mediaType)
                // A null type comes only from ImageAndVideo, so the wildcard plus the extra list
                // lets the document picker offer both kinds.
                if (type == null) {
                    // type 和 EXTRA_MIME_TYPES 共同指定文件类型
                    type = "*/*"
                    putExtra(
                        Intent.EXTRA_MIME_TYPES,
                        arrayOf("image/*", "video/*")
                    )
                }
            }
        } else {
            super.createIntent(context, input)
        }
    }

    companion object {

        internal fun toMimeType(input: VisualMediaType) = when (input) {
            is ImageOnly -> "image/*"
            is VideoOnly -> "video/*"
            is ImageAndVideo -> null
            is SingleMimeType -> input.mimeType
        }
    }

}
