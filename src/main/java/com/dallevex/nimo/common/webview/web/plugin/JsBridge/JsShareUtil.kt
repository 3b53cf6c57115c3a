/*
 * Turns a set of loose share parameters into a LivingShareEvent.ShareEventData and shows a
 * ShareDialogFragment filled from it. buildShareData() decides which data field carries each
 * argument, and showShareDialog() reads the same fields back, so the two must change together. For
 * example, content carries the image URL, message carries typeId, shareTitle carries platformId
 * and text carries extraInfo.
 */
package com.dallevex.nimo.common.webview.web.plugin.JsBridge

import android.text.TextUtils
import com.dallevex.nimo.common.webview.web.manager.WebViewManager
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.config.AppConfig
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.share.ShareDialogFragment
import com.dallevex.nimo.share.event.LivingShareEvent
import com.dallevex.nimo.share.utils.ShareDataFactory

object JsShareUtil {

    fun buildShareData(
        content: String?,
        link: String?,
        imageUrl: String?,
        originId: String?,
        platformCallback: String?,
        encodedLink: String?,
        typeId: String?,
        extraInfo: String?,
        platformId: String?,
        afAdrIosUrl: String?,
        afWebUrl: String?
    ): LivingShareEvent.ShareEventData {
        val shareData = LivingShareEvent.ShareEventData()
        shareData.shareType = 10
        // A missing, empty or "undefined" content makes the platform the text after link's last
        // slash, so "a/b/c" gives "c" and "a/b/" gives an empty platform. A null link, one with no
        // slash, or one whose only slash is at index 0 gives "Activity".
        if (content == null || content.isEmpty() || content == "undefined") {
            shareData.platform = link?.let {
                if (link.lastIndexOf("/") > 0)
                    link.substring(link.lastIndexOf("/") + 1)
                else "Activity"
            } ?: "Activity"
        } else {
            shareData.platform = content
        }
        // encodedLink wins whenever it is non-empty; otherwise the raw link is used, which may be
        // null.
        val source: String? = when {
            encodedLink.isNullOrEmpty() -> {
                link
            }
            else -> {
                encodedLink
            }
        }
        shareData.source = source
        if (imageUrl?.isNotEmpty() == true) {
            shareData.content = imageUrl
        }
        if (!TextUtils.isEmpty(afAdrIosUrl) || !TextUtils.isEmpty(afWebUrl)) {
            val afDpData: LivingShareEvent.AfDpData = LivingShareEvent.AfDpData()
            afDpData.deepLink = afAdrIosUrl
            afDpData.campaign = afWebUrl
            shareData.deepLinkData = afDpData
        }

        // A non-numeric originId such as "12a" is caught and leaves the count at 0, as does a null
        // one.
        var shareCountInt = 0
        originId?.apply {
            try {
                shareCountInt = toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }

        shareData.count = shareCountInt
        shareData.text = extraInfo
        shareData.message = typeId
        shareData.shareFrom = platformCallback
        shareData.shareHandled = true
        shareData.shareTitle = platformId
        return shareData
    }

    /**
     * Does nothing unless the manager is present and its activity is a BaseActivity. A dialog
     * already attached under TAG is refilled instead of a new one being created.
     */
    fun showShareDialog(data: LivingShareEvent.ShareEventData, webViewManager: WebViewManager?) {
        val activity = webViewManager?.activity
        if (webViewManager != null && activity is BaseActivity<*, *>) {
            val tag = ShareDialogFragment.TAG
            val shareDialog = activity.findFragmentByTag2(tag) as ShareDialogFragment?
            val fragment = shareDialog ?: ShareDialogFragment.newInstance(true)
            fragment.let {
                it.setLandscape(false)
                it.setShareImageUrl(data.content)
                it.setLocalImagePath("")
                it.setShareContent(data.platform)
                it.setShareLink(data.source)
                it.setShareType(data.shareType)
                // Live share is chosen only when source contains the configured base room URL; a
                // null source or any other link gets web share. Live share takes the anchor and
                // room ids from the current LivingRoomManager state.
                it.setShareData(if (data.source?.contains(AppConfig.baseRoomUrl.get()) != true) {
                    ShareDataFactory().buildWebShare(
                        data.shareType,
                        data.source,
                        data.content,
                        "",
                        data.platform,
                        data.text
                    )
                } else {
                    ShareDataFactory().buildLiveShare(
                        data.shareType,
                        data.platform,
                        data.source,
                        data.content,
                        false,
                        LivingRoomManager.getInstance().currentAnchorId,
                        LivingRoomManager.getInstance().currentRoomId
                    )
                })
                it.setUrlShare(true)
                it.setShareCount(data.count)
                it.setSourceId(data.shareFrom)
                it.setActivityAwardName(data.text)
                it.setShareScene(data.message)
                it.setShareIdText(data.shareTitle)
                it.setAfDpData(data.deepLinkData)
            }
            activity.showDialogFragment(fragment, tag)

        }
    }

}
