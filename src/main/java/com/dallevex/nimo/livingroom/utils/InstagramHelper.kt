/*
 * Fills a caller-supplied share Intent for Instagram and starts it from the given Activity. It
 * shares either text or an image, chosen from whether an image Uri exists and from the type and
 * subType strings. The two private checks only feed that choice. Any exception during setup or
 * launch is logged and swallowed, so callers get no failure signal.
 */
package com.dallevex.nimo.livingroom.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil

class InstagramHelper {

    private fun isType3(type: String?): Boolean {
        return "3" == type
    }

    private fun isSubType100Or101(subType: String?): Boolean {
        // Only the exact strings "100" or "101" pass; null or empty gives false.
        return !TextUtils.isEmpty(subType) && (subType == "100" || subType == "101")
    }

    /**
     * 分享至instagram支持分享图片样例
     */
    fun shareToInstagram(activity: Activity?, text: String?, imageUri: Uri?, intent: Intent?, type: String?, subType: String?) {
        try {
            LogUtil.info("InstagramHelper", "huehn InstagramHelper : shareToInstagram imageUri : $imageUri")
            if (imageUri != null) {
                // Text replaces the image only when subType is 100/101 and type is not "3". For
                // example, type "2" with subType "100" shares text despite the Uri, while type "3"
                // with subType "100" shares the image.
                if (isSubType100Or101(subType) && !isType3(type)) {
                    intent?.type = "text/*"
                    intent?.putExtra(Intent.EXTRA_TEXT, text)
                    LogUtil.info("InstagramHelper", "huehn InstagramHelper : shareToInstagram 1")
                } else {
                    intent?.type = "image/*"
                    intent?.putExtra(Intent.EXTRA_STREAM, imageUri)
                    // The toast appears only on the image path.
                    ToastUtil.showTextToast(ResourceUtils.getString(R.string.share_copy_link_toast_2), Toast.LENGTH_SHORT)
                    LogUtil.info("InstagramHelper", "huehn InstagramHelper : shareToInstagram 2")
                }

            } else {
                intent?.type = "text/*"
                intent?.putExtra(Intent.EXTRA_TEXT, text)
                intent?.putExtra(Intent.EXTRA_TITLE, text)
                LogUtil.info("InstagramHelper", "huehn InstagramHelper : shareToInstagram 3")
            }
            // With a null intent the safe calls above did nothing and no activity is started.
            if (intent != null) {
                activity?.apply {
                    startActivity(intent)
                }
            }
        } catch (e: Exception) {
            LogUtil.info("InstagramHelper", "huehn InstagramHelper : shareToInstagram error")
            LogUtil.info("ShareUtil", "huehn ShareUtil : ${("shareToIns error")}")
            e.printStackTrace()
        }

    }

    companion object
}
