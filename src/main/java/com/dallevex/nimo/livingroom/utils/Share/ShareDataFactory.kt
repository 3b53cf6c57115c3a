/*
 * Builds ShareIMDate payloads for in-app message cards of URLs, feed posts, user profiles, live
 * rooms and replays. Each method starts from a new ShareIMDate and sets the numeric eMsgDataType
 * and iActionType codes. It stores a Gson-serialized jump bean in sAction for navigation and fills
 * card text and images with null-safe defaults. createLiveShareData hands replays to
 * createUrlShareData and otherwise reads the current room from LivingRoomManager, so its output
 * depends on that shared state. No state is kept between calls.
 */
package com.dallevex.nimo.livingroom.utils.Share

import android.net.Uri
import android.text.TextUtils
import com.google.gson.Gson
import com.dallevex.nimo.entity.common.ShareIMDate
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.account.bean.JumpClipBean
import com.dallevex.nimo.repository.account.bean.JumpLiveBean
import com.dallevex.nimo.repository.account.bean.JumpSchemeUrlBean
import com.dallevex.nimo.repository.account.bean.JumpUrlBean
import com.dallevex.nimo.repository.account.bean.PostJsBean
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.nimo_buss.InformationFeedVo
import com.calnorel.wup.nimo_buss.VideoContentVo

class ShareDataFactory {

    /**
     * 创建URL的shareJson
     * @return ShareIMDate
     */
    fun createUrlShareData(type: Int?, url: String?, pic: String?, title: String?, body: String?, postJson: String?): ShareIMDate {
        var shareData = ShareIMDate()
        // The post card (type 8) needs a non-empty url and postJson, CommonUtil.isJsonObject to accept
        // postJson, and the url's "_from" query to be "personal_post_detail". Any other case falls
        // through to the generic card (type 9).
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(postJson) && CommonUtil.isJsonObject(postJson)) {
            val parse = Uri.parse(url);
            val from = parse.getQueryParameter("_from");
            if ("personal_post_detail" == from) {
                // This path sets no title; body, avatar and name all come from the parsed postJson
                // rather than from the title and body arguments.
                val postJsonData = Gson().fromJson<PostJsBean>(postJson, PostJsBean::class.java!!);

                shareData.eMsgDataType = 8;
                shareData.iActionType = 1
                shareData.sAction = Gson().toJson(JumpUrlBean(url));
                shareData.sPic = pic ?: "";//封面图的url
                shareData.sBody = postJsonData.body;
                shareData.userAvatarUrl = postJsonData.image_2nd_url;
                shareData.userName = postJsonData.author;

                return shareData;
            }


        }

        // Reached for a null or empty url, a postJson that is not a JSON object, or any other
        // _from value. For example, a url with _from=share gives type 9 with title and body taken
        // from the arguments.
        shareData.eMsgDataType = 9;
        shareData.iActionType = 1
        shareData.sAction = Gson().toJson(JumpUrlBean(url));
        shareData.sPic = pic ?: "";//封面图的url
        shareData.sTitle = title ?: "";
        shareData.sBody = body ?: "";

        return shareData;
    }

    /**
     * 创建InformationFeedVo的shareJson
     * @return ShareIMDate
     */
    fun createInformationFeedShareData(type: Int?, vo: InformationFeedVo?, url: String?): ShareIMDate {
        var shareData = ShareIMDate()
        shareData.eMsgDataType = 8;

        // These postTypeList checks choose the branch below; a null vo or null list makes each
        // false.
        val haveLiveAuth: Boolean = vo?.postTypeList?.contains(2) ?: false;
        val haveVideoAuth: Boolean = vo?.postTypeList?.contains(5) ?: false;
        val haveLiveAuth34: Boolean = vo?.postTypeList?.filter { e: Int? -> e == 3 || e == 4}?.isNotEmpty() ?: false;

        // With a null vo, only eMsgDataType is set.
        if (vo != null) {
            // This branch is tested first, so it wins on overlap. For example, type 30 with
            // postTypeList [3] lands here, not in the video branch.
            if (type == 29 || type == 34 || type == 36 || haveLiveAuth34){
                var videoContentVo: VideoContentVo? = vo.videoContentVo;

                shareData.iActionType = 5
                // Without videoContentVo, iActionType is already 5 but sAction and sPic stay
                // unset.
                if (videoContentVo != null){
                    shareData.sAction = Gson().toJson(JumpClipBean(videoContentVo!!.resourceId));
                    shareData.sPic = videoContentVo.showScreenshots;
                }
            }else if (type == 30 || type == 35 || type == 37 || haveLiveAuth || haveVideoAuth ){
                //video
                shareData.iActionType = 1
                shareData.sAction = Gson().toJson(JumpUrlBean(url ?: ""));
                // The first picture is the default cover.
                vo.pictures?.apply {
                    if (this.isNotEmpty()){
                        var pict = this.first();
                        shareData.sPic = pict;
                    }
                }
                // The screenshot overrides it only when postTypeList contains 5 and the screenshot
                // is non-empty. For example, pictures [a, b] with list [5] and screenshot s give
                // sPic = s.
                vo.videoContentVo?.apply {
                    if (haveVideoAuth && !TextUtils.isEmpty(this.showScreenshots)){
                        //使用封面图
                        shareData.sPic = this.showScreenshots;
                    }
                }
            }

            // This runs for every non-null vo, even when neither branch matched. The body falls
            // back to a single space, not an empty string.
            shareData.sBody = vo.text ?: " ";
            shareData.userAvatarUrl = vo.authorAvatarUrl;
            shareData.userName = vo.authorNickName;
        }

        return shareData;
    }

    /**
     * 创建用户的shareJson
     * @return ShareIMDate
     */
    fun createUserShareData(text: String?, pic: String?, nimoId: Long?, udbUserId: Long?, avatarUrl: String?, userName: String?): ShareIMDate {

        var shareData = ShareIMDate()

        shareData.eMsgDataType = 8;
        shareData.iActionType = 6

        // Builds a scheme URI that carries both user ids as query parameters, serialized as a
        // scheme-jump bean.
        val customUrl = Uri.parse("nimotv://huya.calnorel.com/user");
        val uri = customUrl.buildUpon()
                .appendQueryParameter("udbUserId", udbUserId?.toString())
                .appendQueryParameter("nimoId", nimoId?.toString())
                .build();
        shareData.sAction = Gson().toJson(JumpSchemeUrlBean(uri.toString()));
        shareData.sPic = pic ?: "";//封面图的url
        shareData.sBody = text ?: "";

        shareData.userAvatarUrl = avatarUrl ?: "";
        shareData.userName = userName ?: "";

        return shareData;
    }

    /**
     * 创建Live的shareJson
     * @return ShareIMDate
     */
    fun createLiveShareData(type: Int?, body: String?, url: String?, pic: String?, isReplay: Boolean?, anchorId: Long?, roomId: Long?): ShareIMDate {
        // For a replay, the postJson passed on is empty, which fails the first check in
        // createUrlShareData. The result is therefore always the type 9 card with an empty title.
        if (isReplay == true){
            return createUrlShareData(type ?: 0, url, pic, "", body, "");
        }

        var shareData = ShareIMDate()

        shareData.eMsgDataType = 6;
        shareData.iActionType = 3
        // Null ids become 0.
        shareData.sAction = Gson().toJson(JumpLiveBean(anchorId ?: 0L, roomId ?: 0L));
        // If d0() or its value is null, only the type codes and sAction are filled. topRight is
        // always "LIVE", and bottomRight is the viewer count as a decimal string.
        LivingRoomManager.E().d0()?.apply {
            this.value?.apply {
                shareData.sPic = this.roomScreenshot;
                shareData.sTitle = this.roomTheme ?: " ";
                shareData.sBody = this.roomTheme ?: " ";
                shareData.topLeft = this.roomTypeName ?: "";
                shareData.topRight = "LIVE";
                shareData.bottomRight = this.viewerNum.toString();
                shareData.userAvatarUrl = this.anchorAvatarUrl ?: "";
                shareData.userName = this.anchorName ?: "";
            }

        }

        return shareData
    }


    /**
     * 创建Replay的shareJson
     * @return ShareIMDate
     */
    fun createReplayShareData(type: Int?, vid: String?, pic: String?, title: String?, bottomRightText: String?, playCount: Long?, avatarUrl: String?, userName: String?): ShareIMDate {
        var shareData = ShareIMDate()

        shareData.eMsgDataType = 7;
        shareData.iActionType = 5;
        // vid is passed to JumpClipBean unchanged, even when null.
        shareData.sAction = Gson().toJson(JumpClipBean(vid))

        shareData.sPic = pic ?: "";//封面图的url
        shareData.sTitle = title ?: " ";
        shareData.sBody = title ?: " ";
        shareData.topRight = "Replay";
        shareData.bottomRight = bottomRightText ?: "";
        // A null play count is formatted as 0.
        shareData.bottomLeft = NumberConvertUtil.convert4K7M13B(playCount ?: 0L);

        shareData.userAvatarUrl = avatarUrl ?: "";
        shareData.userName = userName ?: "";

        return shareData
    }

}
