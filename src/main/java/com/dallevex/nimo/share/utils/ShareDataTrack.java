/*
 * Sends share analytics: each method builds a HashMap of string fields and passes it to
 * DataReportManager.reportEvent under a fixed event path. The icon and menu reports send nothing
 * when the from text is empty, and the two result reports also need UserMgr to report user info;
 * the IM panel and contact list reports always send. No state is kept between calls, so they can
 * run in any order.
 */
package com.dallevex.nimo.share.utils;

import android.text.TextUtils;

import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.login.manager.UserMgr;

import java.util.HashMap;

public abstract class ShareDataTrack {
    /**
     * 上报点击分享图标
     * @param mPlat  平台id
     * @param mFrom 分享页面来源
     */
    public static void reportIconClick(long mPlat, String mFrom, String source, String shareUid) {
        // With an empty or null from nothing is sent; the platform id goes out as decimal text,
        // e.g. 7 becomes "7".
        if (!TextUtils.isEmpty(mFrom)) {
            HashMap<String, String> keyValues = new HashMap<>();
            keyValues.put("from_", mFrom);
            keyValues.put("channel_", String.valueOf(mPlat));
            // HashMap takes null values, so a null source or shareUid is put as is.
            keyValues.put("source_", source);
            keyValues.put("shareuid_", shareUid);
            DataReportManager.getInstance().reportEvent("usr/click/share/icon_platform", keyValues);
        }
    }

    /**
     * 上报分享图标点击结果
     * @param mPlat 平台id
     */
    public static  void reportIconResult(long mPlat, String mFrom, String shareUid, String source, boolean success) {
        // Both checks must pass, user info present and a non-empty from; otherwise the result is
        // dropped with no sign to the caller.
        if (UserMgr.getInstance().hasUserInfo() && !TextUtils.isEmpty(mFrom)) {
            HashMap<String, String> keyValues = new HashMap<>();
            keyValues.put("from_", mFrom);
            keyValues.put("channel_", String.valueOf(mPlat));
            keyValues.put("shareuid_", shareUid);
            keyValues.put("source_", source);
            keyValues.put("result_", success? "success" : "fail");
            DataReportManager.getInstance().reportEvent("usr/click/share/icon_result", keyValues);
        }
    }


    /**
     * Same as reportIconResult except that an ops_article from with a non-empty origin reports the
     * origin as channel_.
     */
    public static  void reportIconResultWithOrigin(long mPlat, String mFrom, String shareUid, String source, boolean success, String origin) {
        if (UserMgr.getInstance().hasUserInfo() && !TextUtils.isEmpty(mFrom)) {
            HashMap<String, String> keyValues = new HashMap<>();
            keyValues.put("from_", mFrom);
            keyValues.put("channel_", String.valueOf(mPlat));
            keyValues.put("shareuid_", shareUid);
            keyValues.put("source_", source);
            keyValues.put("result_", success? "success" : "fail");
            // Runs after channel_ was set, so this put overwrites it; e.g. from ops_article and
            // origin "feed" report channel_ "feed" instead of the platform id. mFrom cannot be
            // null here, since the outer check already ruled that out.
            if(mFrom.equals("ops_article") && !TextUtils.isEmpty(origin)){
                keyValues.put("channel_", origin);
            }
            DataReportManager.getInstance().reportEvent("usr/click/share/icon_result", keyValues);
        }
    }

    /**
     * 分享弹出框显示的上报
     * @param mfrom 分享页面来源
     * @param shareUid 被分享人的uid
     */
    public static void reportMenuShow(long mplat, String mfrom, String shareUid, String origin) {
        // A layout of -1 leaves the with_im and type keys out of the report.
        reportShareMenuShow(mplat, mfrom, shareUid, origin, -1, false);
    }


    /**
     * 分享弹出框显示的上报
     * @param mfrom 分享页面来源
     * @param shareUid 被分享人的uid
     * @param layout 分享面板的布局类型，横向为1，其他为竖向，小于0时不上报布局信息
     * @param withIm 是否展示IM入口，有为true，没有则为false
     */
    public static void reportShareMenuShow(long mplat, String mfrom, String shareUid, String origin, int layout, boolean withIm) {
        if (!TextUtils.isEmpty(mfrom)) {
            HashMap<String, String> keyValues = new HashMap<>();
            keyValues.put("from_", mfrom);
            keyValues.put("channel_", String.valueOf(mplat));
            keyValues.put("shareuid_", shareUid);
            // Negative layout leaves both keys out; 1 reports horizontal, and any other value from
            // 0 up, such as 0 or 2, reports vertical.
            if (layout >= 0) {
                keyValues.put("with_im", withIm ? "true" : "false");
                keyValues.put("type", layout == 1 ? "horizontal" : "vertical");
            }
            // Same ops_article override as in reportIconResultWithOrigin; it comes last so it
            // replaces the platform channel.
            if(mfrom.equals("ops_article") && !TextUtils.isEmpty(origin)){
                keyValues.put("channel_", origin);
            }
            DataReportManager.getInstance().reportEvent("sys/show/share/menu", keyValues);
        }
    }

    /**
     * 分享IM面板的下拉结果
     * @param referPageFrom 来源
     * @param shareType 内容类型
     * @param result 结果
     * @param type 类型
     */
    public static void reportImResult(String referPageFrom, String shareType, String result, String type) {
        // No guard from here down: these IM reports send even when arguments are empty or null,
        // and their keys have no trailing underscore.
        HashMap<String, String> keyValues = new HashMap<>();
        keyValues.put("from", referPageFrom);
        keyValues.put("share_content_type", shareType);
        keyValues.put("result", result);
        keyValues.put("type", type);
        DataReportManager.getInstance().reportEvent("usr/click/share_menu/im_result", keyValues);
    }

    /**
     * IM分享编辑面板的下拉结果
     * @param referPageFrom 来源
     * @param shareType 内容类型
     * @param result 结果
     * @param isTextEdit 是否编辑文字
     * @param isImgEdit 是否编辑图片
     */
    public static void reportImEditResult(String referPageFrom, String shareType, String result, boolean isTextEdit, boolean isImgEdit) {
        HashMap<String, String> keyValues = new HashMap<>();
        keyValues.put("from", referPageFrom);
        keyValues.put("share_content_type", shareType);
        keyValues.put("result", result);
        // Both flags are sent as the text true or false.
        keyValues.put("with_text", String.valueOf(isTextEdit));
        keyValues.put("with_pic", String.valueOf(isImgEdit));
        DataReportManager.getInstance().reportEvent("usr/click/share_menu/im_edit/result", keyValues);
    }

    /**
     * 从联系人列表点击返回
     * @param referPageFrom 来源
     * @param shareType 内容类型
     * @param numContact 联系人数量
     */
    public static void reportImContactBack(String referPageFrom, String shareType, String numContact) {
        HashMap<String, String> keyValues = new HashMap<>();
        keyValues.put("from", referPageFrom);
        keyValues.put("share_content_type", shareType);
        // The contact count arrives as text and is sent unchanged.
        keyValues.put("num_contact", numContact);
        DataReportManager.getInstance().reportEvent("usr/click/im_contact_list/back_button", keyValues);

    }

    /**
     * 下一步按钮点击
     * @param referPageFrom 来源
     * @param shareType 内容类型
     * @param numContact 联系人数量
     */
    public static void reportImContactNext(String referPageFrom, String shareType, String numContact, Boolean isFollower, Boolean isFollowing) {
        HashMap<String, String> keyValues = new HashMap<>();
        keyValues.put("from", referPageFrom);
        keyValues.put("share_content_type", shareType);
        keyValues.put("num_contact", numContact);
        // Both Boolean arguments are unboxed here, so neither may be null. Both true gives
        // "following,follower"; neither gives an empty contact_type, not a missing key.
        if (isFollower && isFollowing) {
            keyValues.put("contact_type", "following,follower");
        } else if (isFollower) {
            keyValues.put("contact_type", "follower");
        } else if (isFollowing) {
            keyValues.put("contact_type", "following");
        } else {
            keyValues.put("contact_type", "");
        }
        DataReportManager.getInstance().reportEvent("usr/click/im_contact_list/next_button", keyValues);

    }

    /**
     * 选择联系人页面展示
     * @param referPageFrom 来源
     * @param shareType 内容类型
     */
    public static void reportImContactPageShow(String referPageFrom, String shareType) {
        HashMap<String, String> keyValues = new HashMap<>();
        keyValues.put("from", referPageFrom);
        keyValues.put("share_content_type", shareType);
        // Only the from and content type fields are sent.
        DataReportManager.getInstance().reportEvent("sys/show/im_contact_list_page", keyValues);

    }

    /**
     * IM分享编辑页面按返回按钮
     * @param referPageFrom 来源
     * @param shareType 内容类型
     */
    public static void reportImEditBack(String referPageFrom, String shareType) {
        HashMap<String, String> keyValues = new HashMap<>();
        keyValues.put("from", referPageFrom);
        keyValues.put("share_content_type", shareType);

        // Sent with the same two fields as the contact page show event.
        DataReportManager.getInstance().reportEvent("usr/click/share_im_edit_page/back_button", keyValues);

    }

    /**
     * 发送按钮
     * @param referPageFrom 来源
     * @param shareType 内容类型
     * @param withText 是否编辑文字
     * @param withImg 是否换图
     * @param numContact 联系人数量
     */
    public static void reportImEditSend(String referPageFrom, String shareType, String withText, String withImg, String numContact) {
        HashMap<String, String> keyValues = new HashMap<>();
        keyValues.put("from", referPageFrom);
        keyValues.put("share_content_type", shareType);
        // Unlike reportImEditResult, with_text and with_pic arrive as strings and are sent as
        // given.
        keyValues.put("with_text", withText);
        keyValues.put("with_pic", withImg);
        keyValues.put("num_contact", numContact);

        DataReportManager.getInstance().reportEvent("usr/click/share_im_edit_page/send_button", keyValues);
    }

    /**
     * 分享编辑页面展现
     * @param referPageFrom 来源
     * @param shareType 内容类型
     * @param withImg 是否有图
     */
    public static void reportImEditPageShow(String referPageFrom, String shareType, String withImg) {
        HashMap<String, String> keyValues = new HashMap<>();
        keyValues.put("from", referPageFrom);
        keyValues.put("share_content_type", shareType);
        // withImg is sent under with_pic, matching the send and edit result reports.
        keyValues.put("with_pic", withImg);

        DataReportManager.getInstance().reportEvent("sys/show/share_im_edit_page", keyValues);
    }


}
