/*
 * Turns share inputs from users, live rooms, videos, web pages and feed posts into ShareIMDate
 * records for sending in chat. Each build method creates a fresh ShareIMDate and sets its numeric
 * message type and action type. It then serializes a jump bean with Gson into sAction and fills
 * the display fields, mostly replacing null inputs with "" or " ". buildLiveShare hands H5 shares
 * to buildWebShare, which switches to a post layout when its URL and extra JSON mark a post detail
 * page. No state is kept between calls.
 */
package com.dallevex.nimo.share.utils

import android.net.Uri
import android.text.TextUtils
import com.google.gson.Gson
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.live_api.LiveFeatureSdk
import com.dallevex.nimo.share.bean.JumpClipBean
import com.dallevex.nimo.share.bean.JumpLiveBean
import com.dallevex.nimo.share.bean.JumpSchemeUrlBean
import com.dallevex.nimo.share.bean.JumpUrlBean
import com.dallevex.nimo.share.bean.PostJsBean
import com.dallevex.nimo.share.entity.ShareIMDate
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.nimo_buss.InformationFeedVo

/**
 * 描述: 分享数据格式化类
 */
class ShareDataFactory {

    fun buildUserShare(sBody: String?, pic: String?, roomId: Long?,
                       udbUserId: Long?, userAvatarUrl: String?, userName: String?): ShareIMDate {
        return ShareIMDate().apply {
            eMsgDataType = 8
            iActionType = 6
            // The deep link carries udbUserId, and roomId under the name nimoId, as query
            // parameters. Its string form is wrapped in JumpSchemeUrlBean and stored as JSON in
            // sAction.
            val uri = Uri.parse("exampleapp://app.example/user")
                    .buildUpon()
                    .appendQueryParameter("udbUserId",udbUserId?.toString())
                    .appendQueryParameter("nimoId",roomId?.toString())
                    .build()
            val json = Gson().toJson(JumpSchemeUrlBean(uri.toString()))
            sAction = json
            sPic = pic ?: ""
            this.sBody = sBody ?: ""
            this.userAvatarUrl = userAvatarUrl ?: ""
            this.userName = userName ?: ""
        }
    }

    fun buildLiveShare(shareActionType: Int?, shareContent: String?, shareLink: String?, shareImageUrl: String?,
                       shareFromH5: Boolean?, anchorId: Long?, roomId: Long?): ShareIMDate {
        // Only an explicit true takes the web path; null and false both build the native live
        // card.
        return if (shareFromH5 != true) {
            ShareIMDate().apply {
                eMsgDataType = 6
                iActionType = 3
                val json = Gson().toJson(JumpLiveBean(anchorId ?: 0L, roomId ?: 0L))
                sAction = json
                // Display fields are copied only when the room info LiveData currently holds a
                // value; otherwise only the types and sAction are set here.
                LiveFeatureSdk.getRoomInfoLiveData().value?.apply {
                    sPic = description
                    sTitle = category ?: " "
                    sBody = category ?: " "
                    topLeft = coverUrl ?: ""
                    topRight = "LIVE"
                    bottomRight = endTime.toString()
                    userAvatarUrl = avatarUrl ?: ""
                    userName = title ?: ""
                }
            }
        } else {
            // Passing "" as extrainfo makes buildWebShare skip its post check, so H5 live shares
            // always get the plain web layout, with the share content as the body.
            buildWebShare(shareActionType?:0, shareLink, shareImageUrl, "", shareContent, "")
        }
    }

    fun buildVideoShare(shareActionType: Int?, vid: String?, pic: String?, title: String?, time: String?,
                        playCount: Long?, avatarUrl: String?, userName: String?): ShareIMDate {
        return ShareIMDate().apply {
            eMsgDataType = 7
            iActionType = 5
            val json = Gson().toJson(JumpClipBean(vid))
            sAction = json
            sPic = pic ?: ""
            sTitle = title ?: " "
            sBody = title ?: " "
            // For example, shareActionType 8 gives "Replay", 7 gives "Clip", and null or 15 gives
            // "Video".
            topRight = when (shareActionType) {
                8 -> "Replay"
                7 -> "Clip"
                else -> "Video"
            }
            bottomRight = time ?: ""
            // A null play count is shown as the conversion of 0.
            bottomLeft = NumberConvertUtil.convert4K7M13B(playCount ?: 0L)
            userAvatarUrl = avatarUrl ?: ""
            this.userName = userName ?: ""
        }
    }

    fun buildWebShare(shareActionType: Int?, url: String?, pic: String?, title: String?, body: String?, extrainfo: String?): ShareIMDate {
        var isPost = false // 是否来自帖子详情页
        // A post needs a non-empty url, a non-empty extrainfo that CommonUtil.isJsonObject
        // accepts, and a "_from" query value of exactly "personal_post_detail". A missing "_from"
        // gives null, which TextUtils.equals treats as unequal.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(extrainfo) && CommonUtil.isJsonObject(extrainfo)) {
            val host = Uri.parse(url).getQueryParameter("_from")
            if (TextUtils.equals(host, "personal_post_detail")) {
                isPost = true
            }
        }

        if (isPost) {
            return ShareIMDate().apply {
                // extrainfo is parsed only here, after the checks above, and supplies the body,
                // avatar and author name in place of title and body.
                val postJsBean = Gson().fromJson(extrainfo, PostJsBean::class.java)
                eMsgDataType = 8
                iActionType = 1
                val json = Gson().toJson(JumpUrlBean(url))
                sAction = json
                sPic = pic ?: ""

                sBody = postJsBean.body
                userAvatarUrl = postJsBean.image_2nd_url
                userName = postJsBean.author
            }
        } else {
            return ShareIMDate().apply {
                eMsgDataType = 9
                iActionType = 1
                val json = Gson().toJson(JumpUrlBean(url))
                sAction = json
                sPic = pic ?: ""

                sTitle = title ?: ""
                sBody = body ?: ""
            }
        }
    }

    fun buildFeedShare(shareActionType: Int?, informationFeedVo: InformationFeedVo?, url: String?): ShareIMDate {
        // The flags come from postTypeList: 2 marks a post, 5 a post with video, and 3 or 4 a
        // schedule. A null feed or list leaves all three false.
        val isPost = informationFeedVo!= null && informationFeedVo.postTypeList?.contains(2) == true
        val isPostVideo = informationFeedVo!= null && informationFeedVo.postTypeList?.contains(5) == true
        val isSchedule = informationFeedVo!= null && informationFeedVo.postTypeList?.filter { it == 3 || it == 4 }?.isNotEmpty() == true


        return ShareIMDate().apply {
            eMsgDataType = 8

            // A null feed yields a record with only eMsgDataType set.
            if (informationFeedVo != null) {
                // This branch is checked first, so a schedule feed takes the clip branch even when
                // shareActionType is 30. For example, type 30 with postTypeList [3] gets
                // iActionType 5.
                if (shareActionType == 29
                        || shareActionType == 34
                        || shareActionType == 36
                        || isSchedule) {
                    iActionType = 5
                    val contentVo = informationFeedVo.videoContentVo
                    // Without videoContentVo, the clip branch sets neither sAction nor sPic.
                    if (contentVo != null) {
                        val json = Gson().toJson(JumpClipBean(contentVo.resourceId))
                        sAction = json
                        sPic = contentVo.showScreenshots
                    }
                } else if (shareActionType == 30 || shareActionType == 35 || shareActionType == 37 || isPost || isPostVideo) {
                    iActionType = 1
                    val json = Gson().toJson(JumpUrlBean(url ?: ""))
                    sAction = json
                    // The first picture is the default preview; for video posts a non-empty
                    // screenshot replaces it.
                    if (informationFeedVo.pictures?.isNotEmpty() == true)
                        sPic = informationFeedVo.pictures.first()

                    val contentVo = informationFeedVo.videoContentVo
                    if (contentVo!= null && isPostVideo && !TextUtils.isEmpty(contentVo.showScreenshots))
                            sPic = contentVo.showScreenshots
                }


                // Body, avatar and author are set for every non-null feed, including one that
                // matches neither branch and so gets no action type or jump here.
                sBody = informationFeedVo.text ?: " "
                userAvatarUrl = informationFeedVo.authorAvatarUrl
                userName = informationFeedVo.authorNickName
            }
        }
    }
}
