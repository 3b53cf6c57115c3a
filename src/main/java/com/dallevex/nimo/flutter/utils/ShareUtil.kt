/*
 * Opens the share dialog for a feed post, filling in the link, text, share data and anchor details
 * before showing it on the current activity. A null post does nothing, and a post whose author is
 * blocked only shows a toast. The anchor id, name and post type are also written to
 * ShareContentBuilder's static setters. Any Exception is printed instead of rethrown.
 */
package com.dallevex.nimo.flutter.utils

import android.app.Activity
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.share.ShareDialogFragment
import com.dallevex.nimo.share.utils.ShareContentBuilder
import com.dallevex.nimo.share.utils.ShareDataFactory
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.InformationFeedVo
import huya.com.libcommon.utils.Constant

/** 透出的一些分享 */
abstract class ShareUtil {

    companion object {

        fun sharePost(
            data: InformationFeedVo?, url: String?, shareType: Int, postType: Int
        ) {
            data ?: return
            try {
                // When isAuthorBlock equals 1, the share stops right after the toast.
                if (1 == data.isAuthorBlock) {
                    ToastUtil.showShortText(
                        ResourceUtils.getStringFrom(NiMoApplication.getInstance().getCurrentActivity(),
                            R.string.block_08))
                    return
                }

                // A null url falls back to Constant.USER_PAGER_ANCHOR_URL.
                var shareUrl = url ?: Constant.USER_PAGER_ANCHOR_URL
                val dialog = ShareDialogFragment.newInstance(true)
                val videoContentVO = data.videoContentVo
                if (dialog != null) {
                    // Only share type 34 with video content rewrites the link. The room id is
                    // appended directly to the base URL, and the author, room, content and
                    // resource ids are added as named values through JsUrlBuilder.
                    if (shareType == 34 && videoContentVO != null) {
                        val roomId = videoContentVO.roomId
                        shareUrl = JsUrlBuilder().startUrl("$shareUrl$roomId")
                            .append("_udbUserId", data.authorId)
                            .append("_roomId", videoContentVO.roomId.toString())
                            .append("_contentId", data.contentId)
                            .append("_resourceid", videoContentVO.resourceId)
                            .build()
                    }
                    dialog.setLandscape(false)
                    dialog.setShareLink(shareUrl)
                    dialog.setShareContent(ResourceUtils.getFormattedString(
                        R.string.share_liveroom_content_post, data.authorNickName))
                    dialog.setShareType(shareType)
                    dialog.setShareData(
                        ShareDataFactory().buildFeedShare(shareType, data, shareUrl))
                    dialog.setPageId(data.authorId.toLong())
                    ShareContentBuilder.setAnchorId(data.authorId.toLong())
                    ShareContentBuilder.setAnchorName(data.authorNickName)
                    ShareContentBuilder.setDynamicType(postType)
                    // If the current activity is null or not a BaseActivity, the built dialog is
                    // never shown, even though ShareContentBuilder has already been updated.
                    val context: Activity? = NiMoApplication.getInstance().getCurrentActivity()
                    if (context is BaseActivity<*, *>) {
                        context.showDialogFragment(dialog, ShareDialogFragment.TAG)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
