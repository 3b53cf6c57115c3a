/*
 * Handles clicks on hashtag items for a CommunityFragment. A click on an item opens the tag's web
 * page and reports an analytics event with the item's position. Following happens at once.
 * Unfollowing first asks the user to confirm in a dialog. The hashtag view model is fetched from
 * the fragment at each use, and when it is null, nothing is sent.
 */
package com.dallevex.nimo.room_list.ui

import android.view.View
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal.view.PersonalHashTagItemView
import com.dallevex.nimo.push.utils.parseIntOrZero
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.CommunityHashTagView
import huya.com.libcommon.utils.Constant

class CommunityHashTagItemClickListener(
    private val fragment: CommunityFragment
) : PersonalHashTagItemView.IOnClickListener {
    override fun onItemClick(position: Int, itemData: CommunityHashTagView) {
        //点击进入话题详情
        val encodedTitle = UrlUtil.encodeUrl(itemData.hashName)
        // The URL is built from Constant.TAG_VIDEO_URL with the tag id and URL-encoded title, then
        // app parameters are appended.
        val url = Constant.TAG_VIDEO_URL + "?_tagId=" + itemData.hashId + "&_tagType=12&_title=" + encodedTitle + "&_layout=1&_isImgPost=1"
        val linkUrl = UrlUtil.appendAppParams(url)
        WebBrowserActivity.start(fragment.getContext(), linkUrl, "")
        val map = PersonalDataReport.hashTagMap(itemData.hashName, itemData.hashId)
        // The adapter position is reported as a string alongside the tag's name and id.
        map.put("position", position.toString() + "")
        PersonalDataReport.reportEvent("click/hashtag_card", "community", map)
    }

    override fun onSubscribeClick(isSubscribe: Boolean, itemData: CommunityHashTagView) {
        if (isSubscribe) {
            val viewModule = CommunityFragment.getHashTagViewModule(fragment)
            if (viewModule != null) {
                // hashId is converted with parseIntOrZero before it is sent.
                viewModule.followHashTag(itemData.hashId.parseIntOrZero())
            }
        } else {
            // The dialog is shown only while the activity is valid; otherwise the unfollow request
            // is dropped.
            if (!CommonViewUtil.isInvalidActivity(fragment.getActivity())) {
                val commonTextDialog = CommonTextDialog(fragment.getActivity())
                // The positive button only dismisses; the unfollow request is sent only from the
                // negative button.
                commonTextDialog.setPositiveText(ResourceUtils.getString2(R.string.never_mind))
                    .setNegativeText(ResourceUtils.getString2(R.string.unfollow))
                    .setMessage(ResourceUtils.getString2(R.string.topic_subscribe_6))
                    .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                        override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                            dialog.dismiss()
                        }

                        override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                            // The view model is looked up again when the button is pressed, not
                            // captured when the dialog opens.
                            val viewModule = CommunityFragment.getHashTagViewModule(fragment)
                            if (viewModule != null) {
                                viewModule.unfollowHashTag(
                                        itemData.hashId.parseIntOrZero()
                                )
                            }
                            dialog.dismiss()
                        }
                    })
                    .show()
            }
        }
    }

}
