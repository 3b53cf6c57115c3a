/*
 * Fills a caller-supplied share Intent for Instagram and starts it from the given activity. The
 * image URI, the channel string and the type id together decide between a text share and an image
 * stream share. Any exception raised while filling or starting the intent is logged and swallowed,
 * so callers get no failure signal.
 */
package com.dallevex.nimo.share.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import com.dallevex.nimo.share.R
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil

/**
 * Instagram 分享辅助类，视频和图片分享 mimeType 要区分
 */
class InstagramHelper {

    companion object

    /**
     * True only for the exact string "3"; null gives false.
     */
    private fun isTypeThree(typeId: String?): Boolean {
        return "3" == typeId
    }

    /**
     * shareInsChannel 为 "100" 或 "101" 时按文本分享
     */
    private fun isInsChannel(shareInsChannel: String?): Boolean {
        // A null or empty channel gives false, so a missing channel never forces a text share.
        return !TextUtils.isEmpty(shareInsChannel) && (shareInsChannel == "100" || shareInsChannel == "101")
    }

    /**
     * 分享到ins
     */
    fun shareToInstagram(
        activity: Activity?, content: String?,
        imageUri: Uri?, shareIntent: Intent?, typeId: String?, shareInsChannel: String?
    ) {
        try {
            LogUtil.debugWithTag(
                "InstagramHelper",
                "jdoe InstagramHelper : shareToInstagram imageUri : $imageUri"
            )
            // Example: an image with channel "100" and typeId "2" is shared as text. The same
            // image with typeId "3", or with channel "102", is sent as an image stream and shows
            // the copy-link toast.
            if (imageUri != null) {
                if (isInsChannel(shareInsChannel) && !isTypeThree(typeId)) {
                    shareIntent?.type = "text/*"
                    shareIntent?.putExtra(Intent.EXTRA_TEXT, content)
                    LogUtil.debugWithTag(
                        "InstagramHelper",
                        "jdoe InstagramHelper : shareToInstagram 1"
                    )
                } else {
                    shareIntent?.type = "image/*"
                    shareIntent?.putExtra(Intent.EXTRA_STREAM, imageUri)
                    ToastUtil.showTextToast(
                        ResourceUtils.getString2(R.string.share_copy_link_toast_2),
                        Toast.LENGTH_SHORT
                    )
                    LogUtil.debugWithTag(
                        "InstagramHelper",
                        "jdoe InstagramHelper : shareToInstagram 2"
                    )
                }
            } else {
                // Without an image, the content goes into both the text extra and the title extra.
                shareIntent?.type = "text/*"
                shareIntent?.putExtra(Intent.EXTRA_TEXT, content)
                shareIntent?.putExtra(Intent.EXTRA_TITLE, content)
                LogUtil.debugWithTag(
                    "InstagramHelper",
                    "jdoe InstagramHelper : shareToInstagram 3"
                )
            }
            // With a null intent every step above is skipped and nothing starts; a null activity
            // likewise leaves the prepared intent unsent.
            if (shareIntent != null && activity != null) activity.startActivity(shareIntent)
        } catch (e: Exception) {
            LogUtil.debugWithTag("InstagramHelper", "jdoe InstagramHelper : shareToInstagram error")
            e.printStackTrace()
        }
    }
}
