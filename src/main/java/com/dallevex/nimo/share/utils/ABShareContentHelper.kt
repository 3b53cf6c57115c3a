/*
 * Picks the share-content key for each share entry point; ShareContentBuilder then looks that key
 * up in the multi-language settings. Some methods return fixed keys, some read a value from
 * DynamicConfigManager, and the rest compare the logged-in user's udb id with the given anchor id
 * to choose an owner or visitor key. The single instance is created lazily under a lock and holds
 * no state, so every call reads the current user again.
 */
package com.dallevex.nimo.share.utils

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.nimo.login.manager.UserMgr

/**
 * 分享内容各个入口的 AB 实验控制类
 */
class ABShareContentHelper private constructor() {
    companion object {
        val instance: ABShareContentHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = { ABShareContentHelper() })
    }

    // 直播间的操作按钮跳转分享的内容的相关逻辑
    fun getOperationShareDot(): String {
        // A fixed key with no config or user check, so readiness in ShareContentBuilder depends
        // only on the language lookup.
        return "operation_share_dot"
    }

    /**
     * 直播间跳转分享移动端默认文案相关逻辑
     */
    fun getLiveRoomDefaultContent(): String {
        // Returns the dynamic config value, or "fail" when the key is absent. Either string is
        // then used as a lookup key like any other.
        var liveroomDefaultContent = DynamicConfigManager.getInstance().getString("liveroom_default_content", "fail")
        return liveroomDefaultContent
    }

    /**
     * 个人页跳转分享相关逻辑
     */
    fun getPersonalPageShareContent(anchorId:Long): String {
        val userId = UserMgr.getInstance().getUdbUserId()
        // Only an exact id match gives the self key; every other anchorId gives the other key.
        return if(userId == anchorId) {
            "personal_page_share_by_self"
        }else {
            "personal_page_share_by_other"
        }
    }

    /**
     * clip 视频分享跳转分享相关逻辑
     */
    fun getClipVideoShareContent(anchorId:Long): String {
        val userId = UserMgr.getInstance().getUdbUserId()
        return if(userId == anchorId) {
            "clip_video_share_by_owner"
        }else {
            "clip_video_share_by_other"
        }
    }

    /**
     * clip创建视频的位置分享跳转分享移动默认文案相关件
     */
    fun getPersonalPageClipContent(): String {
        var personalpageUserClipContent = DynamicConfigManager.getInstance().getString("personalpage_userclip_content", "fail")
        return personalpageUserClipContent
    }

    /**
     * 动态页分享逻辑
     */
    fun getPostShareContent(anchorId:Long,dynamicType:Int): String {
        val userId = UserMgr.getInstance().getUdbUserId()
        return if(userId == anchorId) {
            // Example: for the user's own post, type 101 gives post_picture_share_byself, type 102
            // gives the video key, and any other type such as 103 falls through to the repost key.
            when(dynamicType) {
                100 -> "post_picture_share_byself"
                101 -> "post_picture_share_byself"
                102 -> "post_video_share_byself"
                else ->"post_repost_share_byself"
            }
        }else {
            // Mirrors the branch above with the byother suffix, so each type maps the same way for
            // visitors.
            when(dynamicType) {
                100 -> "post_picture_share_byother"
                101 -> "post_picture_share_byother"
                102 -> "post_video_share_byother"
                else ->"post_repost_share_byother"
            }
        }
    }


    /**
     * 主页赛事内容跳转分享逻辑
     */
    fun getLiveRoomMatchContent(): String {
        var liveroomMatchContent = DynamicConfigManager.getInstance().getString("liveroom_match_content", "fail")
        return liveroomMatchContent
    }

    /**
     * 个人页直播日程Content分享逻辑
     */
    fun getPersonalPageScheduleShareContent(anchorId:Long): String {
        val userId = UserMgr.getInstance().getUdbUserId()
        return if(userId == anchorId) {
            "personal_page_schedule_share_by_self"
        }else {
            "personal_page_schedule_share_by_other"
        }

    }

    /**
     * 视频分享跳转分享默认逻辑
     */
    fun getVideoShareDefaultContent(): String {
        return "video_share_default"
    }

    /**
     * 回放跳转分享移动端默认文案相关逻辑
     */
    fun getRecordPageShareContent(anchorId:Long): String {
        val userId = UserMgr.getInstance().getUdbUserId()
        return if(userId == anchorId) {
            "record_page_share_by_owner"
        }else {
            "record_page_share_by_other"
        }
    }

    /**
     * user_upload_video_share_by_owner、user_upload_video_share_by_other
     */
    fun getUserUploadVideoShareContent(anchorId:Long): String {
        val userId = UserMgr.getInstance().getUdbUserId()
        return if(userId == anchorId) {
            "user_upload_video_share_by_owner"
        }else {
            "user_upload_video_share_by_other"
        }
    }
}
