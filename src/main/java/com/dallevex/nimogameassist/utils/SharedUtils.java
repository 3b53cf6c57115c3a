/*
 * Builds live room URLs on BaseConstant.MOBILE_WEB_URL and opens a plain system share sheet for
 * text. reportRoomShared sends a share report through LiveSettingApi, only logging its result or
 * error, and returns the room URL at once without waiting for the report.
 */
package com.dallevex.nimogameassist.utils;

import android.content.Intent;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.response.TafNoReturnRsp;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;

import io.reactivex.functions.Consumer;

/**
 * 分享工具类
 */
public class SharedUtils {
    public static final String FW_TYPE = "fw";
    public static final String ROOM_TYPE = "room";
    public static final String SUCCESS_TYPE = "success";
    public static final String OVER_TYPE = "over";
    public static final String VIDEO_TYPE = "video";
    public static final String ROOM_SCREEN_SHOT_TYPE = "room_screen_shot"; //分享房间画面
    public static final String WEB_ACTIVITY_TYPE = "web_activity"; // 分享H5活动
    public static final String LUCK_TYPE = "luck";

    /**
     * The two %s slots take the channel id and the share position, and sharefrom is fixed at s_a.
     * Example: channel 123 and position fb give MOBILE_WEB_URL + "/live/123?sharefrom=s_a&pos=fb".
     */
    public static final String LIVE_SHARE_URL_FORMAT = BaseConstant.MOBILE_WEB_URL
            + "/live/%s?sharefrom=s_a&pos=%s";
    public static final String LIVE_URL_FORMAT = BaseConstant.MOBILE_WEB_URL
            + "/live/%s";

    /**
     * 分享文字
     *
     * @param shareText
     */
    public static void shareText(String shareText) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The same br_live_shared string is used for the subject and for the chooser title.
        intent.putExtra(Intent.EXTRA_SUBJECT, App.getAppContext().getString(R.string.br_live_shared));
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        Intent intent5 = Intent.createChooser(intent, App.getAppContext().getString(R.string.br_live_shared));
        // The chooser is started from the application context, which is not an Activity, so it
        // needs FLAG_ACTIVITY_NEW_TASK or startActivity would throw.
        intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getAppContext().startActivity(intent5);

    }

    public static String reportRoomShared(String channelId) {
        // The report is fire-and-forget: success logs the response code, failure logs the message,
        // and neither one changes the returned URL.
        LiveSettingApi.reportShare3(channelId)
                .subscribe(
                        new Consumer<TafNoReturnRsp>() {
                            @Override
                            public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                                LogUtils.c("---kpm---TafNoReturnRsp:" + tafNoReturnRsp.code);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.c("---kpm---sharedRoom:" + throwable.getMessage());
                            }
                        }
                );
        // Same shape as buildLiveUrl, but built by concatenation and without the share query
        // parameters.
        return BaseConstant.MOBILE_WEB_URL + "/live/" + channelId;
    }

    /**
     * 通过分享渠道来构建直播分享链接
     */
    public static String buildLiveShareUrl(String channelId, String from) {
        return SystemUtil.formatString(LIVE_SHARE_URL_FORMAT, channelId, from);
    }

    public static String buildLiveUrl(String channelId) {
        return SystemUtil.formatString(LIVE_URL_FORMAT, channelId);
    }

    public static void shareLiveText(String text) {
        shareText(text);
    }
}
