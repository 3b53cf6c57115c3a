/*
 * Keeps per-user lists of video-edit drafts as JSON in SharedPreferences, with a copy in a file in
 * the video download directory. saveDraft snapshots the current TimelineData into a new
 * VideoDraftInfo, puts it at the front of the list read by getVideoDrafts, and writes the whole
 * list back through saveDraftList. Preference keys are the given prefix and uid followed by the
 * logged-in uid, so reads and writes depend on who is logged in when they are called.
 */
package com.duowan.live.anchor.uploadvideo.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.MusicInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.RecordInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData;
import com.duowan.live.anchor.uploadvideo.sdk.data.VideoDraftInfo;
import com.duowan.live.anchor.uploadvideo.util.VeJsonUtil;
import com.duowan.live.one.module.report.Report;
import com.google.gson.reflect.TypeToken;
import com.dallevex.component.login.api.LoginApi;
import com.duowan.auk.util.L;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public abstract class VideoDraftManager {
    /**
     * Opened lazily by getDraftPrefs and reused for every later call.
     */
    private static SharedPreferences draftPrefs;

    public static void saveDraft(long uid, String currentDraftId) {
        // getVideoDrafts returns a modifiable list even when nothing is stored, so the inserts
        // below are valid.
        List videoDrafts = getVideoDrafts(uid);
        VideoDraftInfo draftInfo = createDraftInfo();
        // With a current draft id, the first stored draft whose id matches, ignoring case, is
        // dropped, so saving an open draft again replaces it instead of duplicating it; the
        // replacement still gets a fresh UUID from createDraftInfo.
        if (!TextUtils.isEmpty(currentDraftId)) {
            Iterator<VideoDraftInfo> iterator = videoDrafts.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                VideoDraftInfo videoDraftInfo = iterator.next();
                if (videoDraftInfo.draftId.equalsIgnoreCase(currentDraftId)) {
                    videoDrafts.remove(videoDraftInfo);
                    break;
                }
            }
            videoDrafts.add(0, draftInfo);
        } else {
            videoDrafts.add(0, draftInfo);
        }
        saveDraftList(uid, videoDrafts);
        try {
            JSONObject json = new JSONObject();
            // Reports the draft count after the save, including the new draft.
            json.put("Num", videoDrafts.size());
            Report.reportEventParams("videoedit/quit/savedraft", "视频编辑/退出/保存草稿", "", json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static VideoDraftInfo createDraftInfo() {
        VideoDraftInfo draftInfo = new VideoDraftInfo();
        draftInfo.draftId = UUID.randomUUID().toString();
        draftInfo.saveTime = System.currentTimeMillis();
        ArrayList<ClipInfo> data = TimelineData.instance().getClipInfoData();
        // Only the first clip's file path serves as the cover; with no clips coverPath stays
        // unset.
        if (!FP.empty(data)) {
            draftInfo.coverPath = data.get(0).getFilePath();
        }
        draftInfo.videoDuration = HyTimelineUtil.sumClipDuration(data);
        // If serializing the timeline throws, the draft is still returned with id, time, cover and
        // duration, but without draftSize or draftInfo, since both are assigned only after toJson
        // succeeds.
        try {
            String dataJson = VeJsonUtil.toJson(TimelineData.instance());
            draftInfo.draftSize = calculateDraftSize();
            draftInfo.draftInfo = dataJson;
        } catch (Exception e) {
            e.printStackTrace();
            L.error("getVideoDraftInfo", "error:" + e.getMessage());
        }
        return draftInfo;
    }

    /**
     * Adds up the on-disk bytes of every clip, music, recorded-audio file and sticker package in
     * the current timeline, skipping empty paths; a sticker package that is a directory is
     * measured as a whole. Example: two clips of 10 MB and 5 MB plus one 1 MB music file give 16
     * MB.
     */
    private static long calculateDraftSize() {
        long result = 0L;
        Iterator<ClipInfo> iterator = TimelineData.instance().getClipInfoData().iterator();
        while (iterator.hasNext()) {
            ClipInfo info = iterator.next();
            if (!TextUtils.isEmpty(info.getFilePath())) {
                result += FileUtils.getFileSize(info.getFilePath());
            }
        }
        for (MusicInfo info2 : TimelineData.instance().getMusicData()) {
            if (!TextUtils.isEmpty(info2.getFilePath())) {
                result += FileUtils.getFileSize(info2.getFilePath());
            }
        }
        Iterator<RecordInfo> iterator2 = TimelineData.instance().getRecordAudioData().iterator();
        while (iterator2.hasNext()) {
            RecordInfo recordInfo = iterator2.next();
            if (!TextUtils.isEmpty(recordInfo.getFilePath())) {
                result += FileUtils.getFileSize(recordInfo.getFilePath());
            }
        }
        for (StickerInfo info3 : TimelineData.instance().getStickerData()) {
            if (!TextUtils.isEmpty(info3.getPackagePath())) {
                File file = new File(info3.getPackagePath());
                if (file.isDirectory()) {
                    result += FileUtils.getDirSize(file);
                } else {
                    result += FileUtils.getFileSize(info3.getPackagePath());
                }
            }
        }
        return result;
    }

    private static SharedPreferences getDraftPrefs(Context context) {
        // Only the context of the first call is used; later contexts are ignored once the
        // preferences are cached.
        if (draftPrefs == null) {
            draftPrefs = context.getSharedPreferences("VIDEO_DRAFT_HY", Context.MODE_PRIVATE);
        }
        return draftPrefs;
    }

    private static String getDraftString(String key) {
        return getDraftStringOrDefault(key, "");
    }

    private static String getDraftStringOrDefault(String key, String defaultValue) {
        // Example: with key "VideoDraftManager42" and a logged-in uid of 42, the stored key is
        // "VideoDraftManager4242".
        return getDraftPrefs(ArkValue.gContext).getString(key + LoginApi.getUid(), defaultValue);
    }


    private static void saveDraftList(long uid, List arrayList) {
        String videoDraftJson = VeJsonUtil.toJson(arrayList);
        // Preferences are written first with commit, which blocks until they are stored; the file
        // copy below comes second, and its failures are only printed.
        putDraftString("VideoDraftManager" + uid, videoDraftJson);
        try {
            File dir = new File(PathUtils.getVideoDownloadDir());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Overwrite rather than append, so the file holds just the latest list.
            boolean append = false;
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                    new FileOutputStream(new File(dir, "VideoDraftManager" + uid), append)
            );
            try {
                outputStreamWriter.write(videoDraftJson);
                outputStreamWriter.flush();
            } finally {
                outputStreamWriter.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void putDraftString(String key, String value) {
        getDraftPrefs(ArkValue.gContext).edit().putString(key + LoginApi.getUid(), value).commit();
    }

    public static List getVideoDrafts(long uid) {
        String videoDraftJson = getDraftString("VideoDraftManager" + uid);
        // Nothing stored, or stored JSON that parses to null, both give a new empty list rather
        // than null.
        if (TextUtils.isEmpty(videoDraftJson)) {
            return new ArrayList();
        }
        List resultList = (List) VeJsonUtil.fromJsonWithType(videoDraftJson, new TypeToken<List<VideoDraftInfo>>() {
        }.getType());
        if (resultList == null) {
            return new ArrayList();
        }
        return resultList;
    }


}
