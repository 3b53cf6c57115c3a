/*
 * Builds the link and text used when a streamer shares their room. buildShareUrl appends query
 * parameters naming the source, sharer and channel, using hasQueryParams to choose ? or & as the
 * first separator. buildShareContent fills a localized template with the current category label
 * and appends hashtags. On any exception, the URL builder returns the input link and the content
 * builder returns what it had built.
 */
package com.dallevex.nimogameassist.live.share;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.net.URL;

public class ShareUrl {
    /**
     * 构建分享链接
     * @param shareSource 分享来源
     */
    public static String buildShareUrl(String shareUrl , int shareSource , String originId , boolean appendShareParams){
        // A null or empty link, or a negative shareSource, comes back unchanged.
        if (TextUtils.isEmpty(shareUrl) || shareSource < 0) return shareUrl;
        try {
            StringBuilder shareUrlWithParems = new StringBuilder(shareUrl);
            boolean hasParams = hasQueryParams(shareUrl);
            String shareUid = UserMgr.getInstance().getUserId() <= 0 ? "-1" : UserMgr.getInstance().getUserId() + "";
            // Example: a link whose query is x=1, with source 3, user id 42, appendShareParams
            // true and no originId, gains &_source=3&_shareuid=42&_channel= followed by the room
            // id, then &_from=selfpromotion. A user id of zero or below is sent as -1.
            shareUrlWithParems.append(hasParams ? "&" : "?");
            shareUrlWithParems.append("_source=").append(shareSource);

            if (appendShareParams) {
                // These checks look only at the incoming link. _shareuid counts as present only
                // when preceded by &, while any _channel= past index 0 counts.
                if (shareUrl.lastIndexOf("&_shareuid=") <= 0) {
                    shareUrlWithParems.append("&_shareuid=").append(shareUid);
                }
                if (shareUrl.lastIndexOf("_channel=") <= 0) {
                    shareUrlWithParems.append("&_channel=").append(LiveConfigProperties.getRoomId());
                }
                shareUrlWithParems.append("&_from=").append("selfpromotion");
                if (!TextUtils.isEmpty(originId)) {
                    shareUrlWithParems.append("&originId=").append(originId);
                }
            }
            LogUtils.b("huehn ShareUrl shareUrlWithParems url : " + shareUrlWithParems.toString());
            return shareUrlWithParems.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shareUrl;
    }

    /**
     * A string that java.net.URL cannot parse, such as one without a scheme, is reported as having
     * no query, so buildShareUrl starts its parameters with ?.
     */
    private static boolean hasQueryParams(String url) {
        if (TextUtils.isEmpty(url)) return false;
        try {
            boolean hasParams = false;
            URL queryUrl = new URL(url);
            if (!TextUtils.isEmpty(queryUrl.getQuery())) hasParams = true;
            LogUtils.b("huehn ShareUrl hasParams : " + hasParams + "      query : " + queryUrl.getQuery());
            return hasParams;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String buildShareContent() {
        StringBuilder shareStringBuilder = new StringBuilder();
        try {
            String shareRoomContent = App.getContext().getString(R.string.br_share_content_streamer);
            String tag = "";
            String shareTag = "";
            // Level 1 tags the share with the game name of the last channel label, and level 2
            // with the localized entertainment tab name. Any other level leaves both tag and
            // hashtag empty.
            if (Properties.level.get() == 1) {
                tag = LiveConfigProperties.getLastChannelLabelData().getGameName();
                shareTag = "#" + LiveConfigProperties.getLastChannelLabelData().getGameName();
            } else if (Properties.level.get() == 2) {
                tag = App.getContext().getResources().getString(R.string.br_main_tab_entertainment);
                shareTag = "#" + App.getContext().getResources().getString(R.string.br_main_tab_entertainment);
            }
            // The template and tag go through SystemUtil.formatString. The result is followed by a
            // smiley, an emoji written as a surrogate pair, a fixed hashtag and the category
            // hashtag.
            shareRoomContent = SystemUtil.formatString(shareRoomContent, tag);
            shareStringBuilder.append(shareRoomContent).append("☺").append("\uD83D\uDC47").append("#Nimo TV  ").append(shareTag);
            LogUtils.b("huehn ShareChoiseDialog shareRoomContent shareStr : " + shareStringBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.b("huehn ShareChoiseDialog shareRoomContent e : " + e);
        }
        return shareStringBuilder.toString();
    }
}
