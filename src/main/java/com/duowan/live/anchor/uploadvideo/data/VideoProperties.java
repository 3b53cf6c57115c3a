/*
 * Process-wide mutable settings for the video upload module, shared through public static fields
 * with no synchronization. The five host strings are fixed at class load from
 * ArkValue.debuggable(), which picks a test or a production server. The other fields start at
 * their defaults and are read and written directly by other code.
 */
package com.duowan.live.anchor.uploadvideo.data;

import com.duowan.auk.ArkValue;
import com.duowan.live.anchor.uploadvideo.info.ForumInfo;
import com.duowan.live.anchor.uploadvideo.info.LuckyDrawInfo;
import com.duowan.live.anchor.uploadvideo.info.VideoTopic;
import com.duowan.live.anchor.uploadvideo.info.VideoType;
import com.duowan.live.anchor.uploadvideo.info.VideoVote;

public abstract class VideoProperties {

    /**
     * debuggable() is read once, when the class loads, so later changes don't affect these hosts.
     */
    public static final String webHost = ArkValue.debuggable() ? "http://v-test.v.streamsite.example" : "https://v.streamsite.example";
    //上传域名
    public static final String uploadHost = ArkValue.debuggable() ? "http://test-v-upload.streamsite.example" : "https://v-upload.streamsite.example";
    public static final String liveRecordHost = ArkValue.debuggable() ? "https://v-live-record.streamsite.example" : "https://v-live-record.streamsite.example";
    public static final String apiHost = ArkValue.debuggable() ? "http://test-api-v.streamsite-info.example" : "https://api.v.streamsite.example";
    public static final String siteHost = ArkValue.debuggable() ? "http://test.v.streamsite.example" : "https://v.streamsite.example";

    public static long lastUpdateTime = 0L;
    public static int cacheCount = 0;
    public static boolean flagOne = false;
    public static boolean flagTwo = false;

    public static boolean flagThree = false;
    public static Class pluginClass = null;
    public static String currentTag = "";
    public static VideoType videoType = null;
    public static VideoTopic videoTopic = null;
    public static VideoVote videoVote = null;
    public static LuckyDrawInfo luckyDrawInfo = null;
    public static ForumInfo forumInfo = null;
    public static boolean flagFour = true;
    public static boolean flagFive = false;
    /**
     * In milliseconds: 15 × 60 × 1000 = 900000, which is fifteen minutes.
     */
    public static long maxDuration = 15 * 60 * 1000L;
    public static boolean flagSix = true;
    public static long fileSizeLimit = 0L;
    public static boolean releaseOnExit = false;
}
