/*
 * Turns personal-page, post, hashtag and live-preview interactions into string-keyed parameter
 * maps and sends each one, under a fixed or caller-given event id, through
 * DataReportManager.getInstance().reportEvent. Helpers that send parameters build a new map per
 * call, except reportEvent and reportUserWithHashTag, which write into a non-null or non-empty map
 * the caller passes. Two mutable companion fields, fromPage and rankType, are shared state:
 * callers assign them earlier and later helpers read them for the from and rank keys. Most helpers
 * wrap their work in runCatching, so a failure is dropped silently; the rest let exceptions reach
 * the caller.
 */
package com.dallevex.nimo.personal.util

import android.text.TextUtils
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.utils.TimeUtils
import com.calnorel.wup.nimo_buss.PostLiveNoticeTimestamp
import java.text.SimpleDateFormat

/**
 * @Desc : 个人页打点招呼类
 */
abstract  class PersonalDataReport  {


    /**
     * Every helper is a companion member, so callers use PersonalDataReport.reportX without an
     * instance; the abstract class itself declares nothing outside this object.
     */
    companion object{
        /**
         * Read for the from key by reportChooseSuccess, reportCoverSwitch and
         * reportNewPostPublish; it keeps whatever was last assigned, so set it before those calls,
         * otherwise they send an empty string.
         */
        var fromPage: String = ""
        /**
         * Read only when from is discover_comunities in reportPostLive, reportPostPosition and
         * reportPostLikeStatus: 1 sends rank=hot, and any other value, including the initial -1,
         * sends rank=new.
         */
        var rankType: Int = -1
        /**
         * Sends uid, role and from; a null user id is sent as "0" and a null from falls back to
         * personal_page.
         */
        fun reportPersonalFrom(
            eventId: String?,
            udbUserId: Long?,
            isAnchor: Boolean,
            from: String?
        ) {
            val params = HashMap<String, String?>()
            runCatching {
                params["uid"] = (udbUserId?:0L).toString()
                // Role encoding used throughout: an anchor is "1", anyone else "0".
                params["role"] = if(!isAnchor) "0" else "1"
                params["from"] = from?:"personal_page"
                // Any exception while filling the map or reporting is caught by runCatching and
                // the Result is discarded, so the caller never sees the failure.
                DataReportManager.getInstance().reportEvent(eventId, params)
            }
        }
        /**
         * 自己页面/他人页面点击时
         */
        fun reportUserTag(
        eventId: String?,
        udbUserId: Long?=0,
        isAnchor: Boolean,
        hashTagId: String? = ""
    ) {
        runCatching {
            val params = HashMap<String, String?>()
            params["uid"] = (udbUserId?:0L).toString()
            params["role"] = if(!isAnchor) "0" else "1"
            // hashtagid is added only for a non-null, non-empty id, so both the default "" and
            // null send just uid and role.
            if (!hashTagId.isNullOrEmpty()) {
                params["hashtagid"] = hashTagId
            }
            DataReportManager.getInstance().reportEvent(eventId, params)
        }
    }
        /**
         * Returns a new map holding only name and hashtagid; it sends nothing itself, and the
         * result can be passed as params to reportEvent, which then adds from.
         */
        fun hashTagMap(name: String, hashtagid: String) = hashMapOf<String, String?>().apply {
            this["name"] = name
            this["hashtagid"] = hashtagid
        }

        /**
         * Sends eventId with the user, the role and from.
         */
        fun reportPageShow(eventId: String?, udbUserId: Long?, isAnchor: Boolean, from: String) {
            runCatching {
                val params = HashMap<String, String?>()
                params["uid"] = (udbUserId ?: 0L).toString()
                params["role"] = if (!isAnchor) "0" else "1"
                // Unlike reportPersonalFrom, from is non-null here and is sent as given, with no
                // personal_page fallback.
                params["from"] = from
                DataReportManager.getInstance().reportEvent(eventId, params)
            }
        }

        /**
         * Sends eventId with the given params, or none, and from.
         */
        fun reportEvent(eventId: String?, from: String, params: HashMap<String, String?>?) {
            runCatching {
                // A non-null params map is used directly, not copied, so the caller's map gains or
                // overwrites its from entry; a null map is replaced by a new one holding only
                // from.
                val map = params ?: HashMap()
                map["from"] = from
                DataReportManager.getInstance().reportEvent(eventId, map)
            }
        }

        /**
         * 他人页面关注按钮点击时
         */
        fun reportClick(eventId: String?, userid: Long?, status: Int?) {
            runCatching {
                val params = HashMap<String, String?>()
                // Null ids and statuses are sent as "0", the same text as a real zero, so the
                // receiver cannot tell them apart.
                params["userid"] = (userid?:0L).toString()
                params["status"] = (status?:0).toString()
                DataReportManager.getInstance().reportEvent(eventId, params)
            }
        }

        /**
         * Same shape as reportClick plus targetid and followstatus; every null argument becomes
         * "0".
         */
        fun reportFollow(eventId: String?, userid: Long?, targetId: Long?, followStatus: Int?) {
            runCatching {
                val params = HashMap<String, String?>()
                params["userid"] = (userid?:0L).toString()
                params["targetid"] = (targetId?:0L).toString()
                params["followstatus"] = (followStatus?:0).toString()
                DataReportManager.getInstance().reportEvent(eventId, params)
            }
        }

        /**
         * 个人主页显示同开播预约通知入口时，用户进入页面时
         */
        fun reportLiveNotifyShow(
            udbid: Long?,
            permissionOpen: Boolean,
            curSteamerOpen: Boolean
        ) {
            runCatching {
                val params = HashMap<String, String?>()
                params["from"] = "personal"
                // The string template turns a null udbid into the text "null" rather than "0"; the
                // same holds in the two live-notification helpers below.
                params["udbid"] = "$udbid"
                // is_push mirrors permissionOpen and is_anchor mirrors curSteamerOpen, each as "1"
                // or "0"; the event id and from are fixed.
                params["is_push"] = if (permissionOpen) "1" else "0"
                params["is_anchor"] = if (curSteamerOpen) "1" else "0"
                DataReportManager.getInstance().reportEvent("show/live_notification_entrance", params)
            }
        }
        /**
         *个人主页点击开播预约同通知入口时
         */
        fun reportLiveNotifyEntrance(udbid: Long?){
            runCatching {
                val params = HashMap<String, String?>()
                params["from"] = "personal"
                params["udbid"] = "$udbid"
                DataReportManager.getInstance().reportEvent("click/live_notification_entrance", params)
            }
        }
        /**
         * 个人主页开播预约同通知悬浮窗点击时
         */
        fun reportLiveNotifyOption(udbid: Long?,optionName:String){
            runCatching {
                val params = HashMap<String, String?>()
                params["from"] = "personal"
                params["udbid"] = "$udbid"
                // optionName is passed through unchanged, so it alone distinguishes which popup
                // option the click records.
                params["option"] = optionName
                DataReportManager.getInstance().reportEvent("click/live_notification_popup_option", params)
            }
        }
        /**
         * 个人页面查看评论事件上报
         */
        fun reportPageComments(eventId: String?, pageId: Long?, comments: Int?, userid: Long?) {
            val params = HashMap<String, String?>()
            runCatching {
                // pageid, comments and userid each fall back to "0" when null.
                params["pageid"] = (pageId?:0L).toString()
                params["comments"] = (comments?:0).toString()
                params["userid"] = (userid?:0L).toString()
                DataReportManager.getInstance().reportEvent(eventId, params)
            }
        }

        /**
         * 上报预览视频点击事件
         */
        fun reportLivePreviewClick(udbUserId: String?, postId: String?, postType: String?, content: String?,vid: String?, from: String, source: Int, status:Int?,position:Int?) {
            // A linked map keeps insertion order, so keys reach reportEvent in the order written
            // below; there is no runCatching, so an exception from the reporter reaches the
            // caller.
            val map = linkedMapOf<String, String?>()
            map["postid"] = postId
            map["uid"] = udbUserId
            map["content"] = content
            map["vid"] = vid
            map["post_type"] = postType
            map["source"] = source.toString()
            map["from"] = from
            // Int?.toString() yields the text "null" for a null position or status, so both keys
            // are always present, possibly holding null as text.
            map["position"] = position.toString()
            map["status"] = status.toString()
            DataReportManager.getInstance()
                .reportEvent("click/live_preview", map)
        }
        /**
         * 四级页面点击预览编辑(取消)
         */
        fun reportPreviewTimeSelect(time: String?,confirm:Boolean){
            val map = linkedMapOf<String, String?>()
            // TextUtils.isEmpty is true for null and "", so a missing time leaves preview_time out
            // instead of sending an empty value.
            if (!TextUtils.isEmpty(time)){
                map["preview_time"] = time
            }
            // button_name is always sent: confirm when confirm is true, cancel otherwise.
            map["button_name"] = if (confirm) "confirm" else "cancel"
            DataReportManager.getInstance()
                .reportEvent("click/newpost_select_live_preview_time", map)
        }

        /**
         * 三级页面选择预览时间
         */
        fun reportPreviewTime(time: Long){
            // Only a positive timestamp is formatted; zero or a negative value sends the same
            // event id with no parameters at all.
            if (time>0) {
                val map = linkedMapOf<String, String?>()
                // A new SimpleDateFormat with pattern yyyy/MM/dd/HH/mm and the default locale is
                // built on every call and handed with time to TimeUtils.formatWith.
                map["preview_time"] = TimeUtils.formatWith(time,SimpleDateFormat("yyyy/MM/dd/HH/mm"))
                DataReportManager.getInstance()
                    .reportEvent("click/newpost_live_preview_panel_time", map)
            }else{
                DataReportManager.getInstance()
                    .reportEvent("click/newpost_live_preview_panel_time", null)
            }
        }
        /**
         * 三级页面关闭
         */
        fun reportPreviewClose(){
            // Fixed event id, null params and no runCatching: the id alone records the close.
            DataReportManager.getInstance()
                .reportEvent("click/newpost_live_preview_close", null)
        }
        /**
         * 三级页面确认时
         */
        fun reportPreviewSubmit(time: String?,syncBook:Boolean,hasDesc:Boolean){
            val map = linkedMapOf<String, String?>()
            if (!TextUtils.isEmpty(time)){
                map["preview_time"] = time
            }
            // is_update follows syncBook and is_describe follows hasDesc and both are always sent,
            // while preview_time is left out when time is null or empty.
            map["is_update"] = if (syncBook) "1" else "0"
            map["is_describe"] = if (hasDesc) "1" else "0"
            DataReportManager.getInstance()
                .reportEvent("click/newpost_live_preview_panel_submit", map)
        }
        /**
         * 上报预览视频的曝光事件
         */
        fun reportLivePreviewShow(udbUserId: String?, postId: String?, postType: String?, content: String?,vid: String?, from: String, source: Int,status:Int?,position:Int?) {
            // Builds the same keys in the same order as reportLivePreviewClick and differs only in
            // the show/live_preview event id, so key changes belong in both maps.
            val map = linkedMapOf<String, String?>()
            map["postid"] = postId
            map["uid"] = udbUserId
            map["content"] = content
            map["vid"] = vid
            map["post_type"] = postType
            map["source"] = source.toString()
            map["from"] = from
            map["position"] = position.toString()
            map["status"] = status.toString()
            DataReportManager.getInstance()
                .reportEvent("show/live_preview", map)
        }
        /**
         * 个人页面查看发帖事件
         */
        fun reportPagePosts(eventId: String?, pageId: Long?, post: Int?, userid: Long?) {
            runCatching {
                val params = HashMap<String, String?>()
                params["pageid"] = (pageId?:0L).toString()
                // posts carries the count passed as post; null pageId, post and userid each become
                // "0".
                params["posts"] = (post?:0).toString()
                params["userid"] = (userid?:0L).toString()
                DataReportManager.getInstance().reportEvent(eventId, params)
            }

        }
        /**
         * 个人主页 查看主页事件
         */
        fun reportProfileShow(pageid: Long?, userid: Long?, pagerole: Int?, sourcepage: Int?, userlevel: Int?) {
            runCatching {
                val params = HashMap<String, String?>()
                // All five values are always sent, each falling back to "0" when null, under a
                // fixed event id.
                params["pageid"] = (pageid?:0L).toString()
                params["pagerole"] = (pagerole?:0) .toString()
                params["sourcepage"] = (sourcepage?:0) .toString()
                params["userid"] = (userid?:0L).toString()
                params["userlevel"] = (userlevel?:0) .toString()
                DataReportManager.getInstance().reportEvent("sys/pageshow/porfileview", params)
            }
        }
        /**
         * 个人页面查看留存事件上报
         */
        fun reportPageStatus(eventId: String?, pageId: Long?, status: Int?, userid: Long?) {
            runCatching {
                val params = HashMap<String, String?>()
                params["pageid"] = (pageId?:0L).toString()
                // status carries the retention value; every null becomes "0".
                params["status"] = (status?:0).toString()
                params["userid"] = (userid?:0L).toString()
                DataReportManager.getInstance().reportEvent(eventId, params)
            }
        }
        /**
         * 个人页面上报，eventId为空时不上报
         */
        fun reportPageUser(eventId: String?, pageid: Long?, userid: Long?) {
            runCatching {
                val params = HashMap<String, String?>()
                params["pageid"] = (pageid?:0L).toString()
                params["userid"] = (userid?:0L).toString()
                // A null eventId skips the send entirely, whereas the other helpers taking a
                // nullable id pass it straight to reportEvent.
                eventId?.let {
                    DataReportManager.getInstance().reportEvent(it, params)
                }
            }
        }
        /**
         * 个人页面查看详情事件上报
         */
        fun reportPageDetailStatus(eventId: String?, pageId: Long?, detailStatus: Int?) {
            runCatching {
                val params = HashMap<String, String?>()
                params["pageid"] = (pageId?:0L).toString()
                // Only pageid and detailstatus are sent; there is no userid key, unlike the
                // neighbouring page helpers.
                params["detailstatus"] = (detailStatus?:0).toString()
                DataReportManager.getInstance().reportEvent(eventId, params)
            }
        }
        /**
         * 个人页面两个双列事件上报
         */
        fun reportPagePair(eventId: String?, pageid: Long?, userid: Long?,pair:Pair<String,String?>?) {
            runCatching {
                val params = HashMap<String, String?>()
                params["pageid"] = (pageid?:0L).toString()
                // The pair adds one key named by pair.first; it is written after pageid and before
                // userid, so a pair keyed pageid replaces the page id, while one keyed userid is
                // overwritten by the userid argument.
                pair?.let {
                    params[it.first] = it.second
                }
                params["userid"] = (userid?:0L).toString()
                DataReportManager.getInstance().reportEvent(eventId, params)
            }

        }
        /**
         * 个人页面2个字段的上报
         */
        fun reportPagePairAlt(eventId: String?, pageid: Long?, userid: Long?,pair:Pair<String,String?>?) {
            // Builds exactly the same map as reportPagePair, with the same overwrite order, and
            // sends it the same way.
            runCatching {
                val params = HashMap<String, String?>()
                params["pageid"] = (pageid?:0L).toString()
                pair?.let {
                    params[it.first] = it.second
                }
                params["userid"] = (userid?:0L).toString()
                DataReportManager.getInstance().reportEvent(eventId, params)
            }

        }
        /**
         * 选择tab成功
         */
        fun reportChooseSuccess(udbUserId: Long?, isAnchor: Boolean) {
            runCatching {
                val params = HashMap<String, String?>()
                params["uid"] = (udbUserId?:0L).toString()
                params["role"] = if(!isAnchor) "0" else "1"
                // from comes from the shared fromPage field, not from an argument, so it reflects
                // the last assignment made elsewhere.
                params["from"] = fromPage
                DataReportManager.getInstance().reportEvent("state/choose_success", params)
            }
        }
        /**
         * 切换封面时
         */
        fun reportCoverSwitch(udbUserId: Long?, isAnchor: Boolean,coverType: String) {
            runCatching {
                val params = HashMap<String, String?>()
                params["uid"] = (udbUserId?:0L).toString()
                params["role"] = if(!isAnchor) "0" else "1"
                params["from"] = fromPage
                params["cover_type"] = coverType
                DataReportManager.getInstance().reportEvent("click/switch_vidcover", params)
            }

        }

        /**
         * 渠道
         */
        fun reportFromStatus(eventId: String?, from: Int, udbUserId: Long?, isAnchor: Boolean,buttonStatus:Boolean) {
            runCatching {
                val params = HashMap<String, String?>()
                // Here from is an Int sent as its decimal text, and status mirrors buttonStatus as
                // "1" or "0".
                params["from"] = from.toString()
                params["uid"] = (udbUserId?:0L).toString()
                params["role"] = if(!isAnchor) "0" else "1"
                params["status"] = if(!buttonStatus) "0" else "1"
                DataReportManager.getInstance().reportEvent(eventId, params)
            }

        }

        /**
         * 礼物入口
         */
        fun reportGiftEntrance() {
            // No parameters and no runCatching: the event id alone records the gift entrance
            // click.
            DataReportManager.getInstance()
                .reportEvent("click/personal_giftentrance", null)

        }

        /**
         * The id parameter is non-null, so udbid is always its decimal text with no fallback; no
         * runCatching guards the send.
         */
        fun reportCarEntrance(udbUserId: Long) {
            val params = HashMap<String, String?>()
            params["udbid"] = udbUserId.toString()
            DataReportManager.getInstance()
                .reportEvent("click/personal_carentrance", params)

        }


        /**
         * 勋章入口
         */
        fun reportMedalEntrance(udbUserId: Long) {
            // Same shape as reportCarEntrance, differing only in the medal entrance event id.
            val params = HashMap<String, String?>()
            params["udbid"] = udbUserId.toString()
            DataReportManager.getInstance()
                .reportEvent("click/personal_medalentrance", params)

        }

        /**
         * 上报添加预览
         */
        fun reportAddLivePreview() {
            DataReportManager.getInstance()
                .reportEvent("click/newpost_add_live_preview", null)


        }

        /**
         * 上报移除直播预告
         */
        fun reportLiveNoticeRemove() {
            DataReportManager.getInstance()
                .reportEvent("click/newpost_remove_live_preview", null)
        }
        /**
         * 话题相关上报
         */
        fun reportHashTag(
            eventId: String?,
            udbUserId: Long?,
            isAnchor: Boolean,
            hashTagId: String,
            hashTagName: String,
            from:String
        ) {
            runCatching {
                val params = HashMap<String, String?>()
                params["uid"] = (udbUserId?:0L).toString()
                params["role"] = if(!isAnchor) "0" else "1"
                // hashTagId, hashTagName and from are non-null here and sent unchanged, even when
                // empty.
                params["hashtagid"] = hashTagId
                params["name"] = hashTagName
                params["from"] = from
                DataReportManager.getInstance().reportEvent(eventId, params)
            }
        }

        /**
         * The hashtag's name and id under the keys the hashtag reports use; callers add their own.
         */
        fun buildHashTagParams(hashTagName: String?, hashTagId: String?): HashMap<String, String?> {
            val params = HashMap<String, String?>()
            // Null name or id become empty strings, so both keys are always present in the
            // returned map.
            params["hashtagid"] = hashTagId ?: ""
            params["name"] = hashTagName ?: ""
            return params
        }

        /**
         * 二级页面话题相关上报
         */
        fun reportHashTagUser(
            eventId: String?,
            udbUserId: Long?,
            hashTagId: String?,
            hashTagName: String?,
            isAnchor: Boolean
        ) {
            runCatching {
                val params = HashMap<String, String?>()
                params["uid"] = (udbUserId?:0L).toString()
                // Unlike reportUserTag, hashtagid is always sent, as "" when the id is null.
                params["hashtagid"] = hashTagId ?: ""
                params["name"] = hashTagName ?: ""
                params["role"] = if(!isAnchor) "0" else "1"
                DataReportManager.getInstance().reportEvent(eventId, params)
            }
        }


        /**
         * 动态相关上报
         */
        fun reportPost(
            eventId: String?,
            udbUserId: Long? = 0,
            postId: String? = "",
            postType: String? = "2",
            contentLanguage: String? = "1033",
            vid: String? = "",
            from: String = "personal_page",
            source: Int = 0,
            hashTagId: String? = "",
            tagId: ArrayList<String>? = arrayListOf(),
            activityId: String? = ""
        ) {
            runCatching {
                val params = HashMap<String, String?>()
                params["uid"] =  (udbUserId?:0L).toString()
                params["postid"] = postId ?: ""
                // Defaults apply twice: the Kotlin default when an argument is omitted and the
                // same value again when null is passed, so content is 1033 and post_type is 2
                // either way.
                params["content"] = contentLanguage ?: "1033"
                params["vid"] = vid ?: ""
                params["post_type"] = postType ?: "2"
                params["source"] = source.toString()
                params["from"] = from
                params["hashtagid"] = hashTagId ?: ""
                // Joins tag ids with "/" between them and none at the end: [a, b, c] gives a/b/c,
                // one tag gives just that tag, and null or an empty list gives "".
                var tagIds = ""
                tagId?.forEachIndexed { index, tag ->
                    tagIds += tag
                    if (index != tagId.size - 1) {
                        tagIds += "/"
                    }
                }
                params["tagid"] = tagIds
                params["activityid"] = activityId?:""
                DataReportManager.getInstance().reportEvent(eventId, params)
            }
        }

        fun reportPostLive(
            eventId: String?,
            udbUserId: Long?,
            postId: String?,
            postType: String?,
            contentLanguage: String?,
            vid: String?,
            from: String,
            source: Int,
            hashTagId: String?,
            tagId: ArrayList<String>?,
            activityId: String?,
            nowPosition:Int?,
            liveNotice: PostLiveNoticeTimestamp?,
            hashMapData:Map<String, String?>?
        ) {
            // Caller extras are copied into a new map first, so the fixed keys written below
            // override any extra with the same name: hashMapData of from=x and k=1 with from=feed
            // sends from=feed and k=1. The caller's map itself is never written.
            val map: HashMap<String, String?>  = HashMap<String, String?>().apply {
                hashMapData?.let { putAll(it) }
            }
            runCatching {
                map["uid"] = (udbUserId?:0L).toString()
                map["postid"] = postId ?: ""
                map["content"] = contentLanguage ?: "1033"
                map["vid"] = vid ?: ""
                map["post_type"] = postType ?: "2"
                map["source"] = source.toString()
                map["from"] = from
                map["hashtagid"] = hashTagId ?: ""
                // is_live_preview is added only for the exact id sys/pageshow/post_card: "1" when
                // nextLiveNoticeTimestamp is positive, "0" when it is zero or negative or when
                // liveNotice or the timestamp is null.
                if (eventId == "sys/pageshow/post_card"){
                    map["is_live_preview" ] = if ((liveNotice?.nextLiveNoticeTimestamp?:0L)>0L) "1" else "0"
                }
                var tagIds = ""
                tagId?.forEachIndexed { index, tag ->
                    tagIds += tag
                    if (index != tagId.size - 1) {
                        tagIds += "/"
                    }
                }
                map["tagid"] = tagIds
                map["activityid"] = activityId?:""
                // For discover_comunities only, rank comes from the shared rankType and position
                // from nowPosition, which becomes the text null if null; other sources send
                // neither key.
                if (from == "discover_comunities"){
                    map["rank"] = if (rankType == 1) "hot" else "new"
                    map["position"] = nowPosition.toString()
                }
                DataReportManager.getInstance().reportEvent(eventId, map)
            }
        }

        /**
         * 动态相关上报
         */
        fun reportPostPosition(
            eventId: String?,
            udbUserId: Long?,
            postId: String?,
            postType: String?,
            contentLanguage: String?,
            position: Int,
            from: String,
            source: Int,
            hashTagId: String?,
            tagId: ArrayList<String>?,
            activityId: String?
        ) {
            runCatching {
                val params = HashMap<String, String?>()
                params["uid"] = (udbUserId?:0L).toString()
                params["postid"] = postId ?: ""
                params["content"] = contentLanguage ?: "1033"
                params["post_type"] = postType ?: "2"
                params["source"] = source.toString()
                params["from"] = from
                // position is non-null here and always sent whatever from is; discover_comunities
                // only adds rank, and unlike reportPost no vid key is sent.
                params["position"] = position.toString()
                params["hashtagid"] = hashTagId ?: ""
                var tagIds = ""
                tagId?.forEachIndexed { index, tag ->
                    tagIds += tag
                    if (index != tagId.size - 1) {
                        tagIds += "/"
                    }
                }
                params["tagid"] = tagIds
                params["activityid"] = activityId?:""
                if (from == "discover_comunities"){
                    params["rank"] = if (rankType == 1) "hot" else "new"
                }
                DataReportManager.getInstance().reportEvent(eventId, params)
            }
        }

        /**
         * 被点赞动态次数上报
         */
        fun reportPostLikeStatus(
            eventId: String?,
            udbUserId: Long?,
            postId: String?,
            postType: String?,
            contentLanguage: String?,
            vid: String?,
            from: String,
            source: Int,
            status: String?,
            hashTagId: String?,
            tagId: ArrayList<String>?,
            activityId: String?,
            position: Int? = null,
            hashMapData:Map<String, String?>? = null
        ) {
            // Same copy-then-override order as reportPostLive, so fixed keys win over hashMapData
            // entries and the caller's map stays untouched.
            val map: HashMap<String, String?>  = HashMap<String, String?>().apply {
                hashMapData?.let { putAll(it) }
            }
            runCatching {
                map["uid"] = (udbUserId?:0L).toString()
                map["postid"] = postId ?: ""
                map["content"] = contentLanguage ?: "1033"
                map["vid"] = vid ?: ""
                map["post_type"] = postType ?: "2"
                map["source"] = source.toString()
                map["from"] = from
                // A null status is sent as like.
                map["status"] = status ?: "like"
                map["hashtagid"] = hashTagId ?: ""
                var tagIds = ""
                tagId?.forEachIndexed { index, tag ->
                    tagIds += tag
                    if (index != tagId.size - 1) {
                        tagIds += "/"
                    }
                }
                map["tagid"] = tagIds
                map["activityid"] = activityId?:""
                if (from == "discover_comunities"){
                    map["rank"] = if (rankType == 1) "hot" else "new"
                    // position defaults to null, so a discover_comunities report that omits it
                    // sends the text null.
                    map["position"] = position.toString()
                }
                DataReportManager.getInstance().reportEvent(eventId, map)
            }
        }

        /**
         * 动态发布相关上报
         */
        fun reportPostPublish(
            eventId: String?,
            from: String?,
            udbUserId: Long?,
            isAnchor: Boolean,
            postId: String?,
            postType: String?,
            textSize: Int?,
            pictureSize: Int?,
            hashTagId: String?,
            tagId: ArrayList<String>?,
            activityId: String?
        ) {
            runCatching {
                val params = HashMap<String, String?>()
                // A null from becomes "" here, where reportPersonalFrom would fall back to
                // personal_page.
                params["from"] = from ?: ""
                params["uid"] = (udbUserId?:0L).toString()
                params["role"] = if(!isAnchor) "0" else "1"
                params["postid"] = postId ?: ""
                params["post_type"] = postType ?: "2"
                // characters and pictures carry textSize and pictureSize, each "0" when null.
                params["characters"] = (textSize?:0).toString()
                params["pictures"] = (pictureSize?:0).toString()
                params["hashtagid"] = hashTagId ?: ""
                var tagIds = ""
                tagId?.forEachIndexed { index, tag ->
                    tagIds += tag
                    if (index != tagId.size - 1) {
                        tagIds += "/"
                    }
                }
                params["tagid"] = tagIds
                params["activityid"] = activityId?:""
                DataReportManager.getInstance().reportEvent(eventId, params)
            }
        }


        /**
         * 二级页面动态相关上报
         */
        fun reportHashTagPost(
            eventId: String?,
            hashTagId: String?,
            hashTagName: String?,
            postId: String?,
            from: String
        ) {
            runCatching {
                val params = HashMap<String, String?>()
                params["hashtagid"] = hashTagId ?: ""
                params["name"] = hashTagName ?: ""
                params["postid"] = postId ?: ""
                params["from"] = from
                DataReportManager.getInstance().reportEvent(eventId, params)
            }
        }

        /**
         * 二级页面动态相关上报
         */
        fun reportHashTagPostSecondary(
            eventId: String?,
            hashTagId: String?,
            hashTagName: String?,
            postId: String?,
            from: String
        ) {
            // Builds the same four keys as reportHashTagPost, each nullable one sent as "" when
            // null, and sends them the same way.
            runCatching {
                val params = HashMap<String, String?>()
                params["hashtagid"] = hashTagId ?: ""
                params["name"] = hashTagName ?: ""
                params["postid"] = postId ?: ""
                params["from"] = from
                DataReportManager.getInstance().reportEvent(eventId, params)
            }
        }

        /**
         * 查询时上报
         */
        fun reportQuery(
            eventId: String?,
            query: String,
            udbUserId: Long?,
            isAnchor: Boolean
        ) {
            runCatching {
                val params = HashMap<String, String?>()
                params["uid"] = (udbUserId?:0L).toString()
                params["role"] = if(!isAnchor) "0" else "1"
                // query is non-null and sent as given, including an empty string.
                params["query"] = query
                DataReportManager.getInstance().reportEvent(eventId, params)
            }
        }

        /**
         * 上报发布入口点击
         */
        fun reportPostEntranceClick(from: String) {
            // No runCatching, and from is the only key sent with the fixed entrance event.
            val params = HashMap<String, String?>()
            params["from"] = from
            DataReportManager.getInstance().reportEvent("click/newpost_entrance", params)
        }

        /**
         * 上报发布点击
         */
        fun reportNewPostPublish(
            udbUserId: Long?,
            isAnchor: Boolean,
            coverType: String,
            category:String
        ) {
            runCatching {
                val params = HashMap<String, String?>()
                params["uid"] = (udbUserId?:0L).toString()
                params["role"] = if(!isAnchor) "0" else "1"
                // from again comes from the shared fromPage field; cover_type and category are
                // sent as given.
                params["from"] = fromPage
                params["cover_type"] = coverType
                params["category"] = category
                DataReportManager.getInstance().reportEvent("click/newpost_publish", params)
            }
        }

        /**
         *  根据scene来区分event_id
         */
        fun reportWithScene(
            eventId: String,
            scene:String,
            extrasMap:HashMap<String, String?>?
        ) {
            // Extras are copied in first and scene written last, so scene always overwrites an
            // extras entry with that key; the caller's map is only read, never changed.
            val hashMap = linkedMapOf<String, String?>().apply {
                extrasMap?.let { this.putAll(it) }
                this["scene"] = scene
            }
            DataReportManager.getInstance().reportEvent(eventId, hashMap)

        }

        /**
         * Vid和Creator相关上报
         */
        fun reportVidCreator(
            eventId: String?,
            from: String?,
            udbUserId: Long?,
            isAnchor: Boolean,
            vid: String?,
            creatorId: String?
        ) {
            runCatching {
                val params = HashMap<String, String?>()
                // from is added only when non-null; unlike most helpers, no fallback value is sent
                // for it.
                from?.let {
                    params["from"] = it
                }
                params["uid"] = (udbUserId?:0L).toString()
                params["role"] = if(!isAnchor) "0" else "1"
                params["vid"] = vid ?: ""
                // The creator id is sent as "" when null, under the hyphenated key creator-uid.
                params["creator-uid"] = creatorId ?: ""
                DataReportManager.getInstance().reportEvent(eventId, params)
            }
        }

        /**
         * UserId上报
         */
        fun reportUserWithHashTag(
            eventId: String?,
            udbUserId: Long?,
            isAnchor: Boolean,
            hashTagId: String?,
            map: HashMap<String, String?>?
        ) {
            // A non-empty map is used itself and gets uid, role and possibly hashtagid written
            // into it, overwriting entries with those keys; a null or empty map is replaced by a
            // new one, so the caller's empty map stays empty.
            val params = if (map == null || map.isEmpty()) hashMapOf<String, String?>() else map
            runCatching {
                params["uid"] = (udbUserId?:0L).toString()
                params["role"] = if(!isAnchor) "0" else "1"
                if (!hashTagId.isNullOrEmpty()) {
                    params["hashtagid"] = hashTagId
                }
                DataReportManager.getInstance().reportEvent(eventId, params)
            }
        }

        fun reportFromUser(
            eventId: String?,
            from: Int,
            udbUserId: Long?,
            isAnchor: Boolean
        ) {
            val params = HashMap<String, String?>()
            runCatching {
                // A negative from leaves the key out entirely: from=-1 sends only uid and role,
                // while from=0 sends from=0.
                if (from>=0) {
                    params["from"] = from.toString()
                }
                params["uid"] = (udbUserId?:0L).toString()
                params["role"] = if(!isAnchor) "0" else "1"
                DataReportManager.getInstance().reportEvent(eventId, params)
            }
        }

    }
}
