/*
 * Sends the video editor's analytics events. Each reporter builds a small JSON payload and passes
 * it to Report.reportEventParams with an event key, a label and an empty third argument. Every
 * public reporter wraps its work in try/catch and only logs failures, so a call never throws back
 * to the UI. The one shared field, startTime, is stamped by markStartTime and read by
 * reportEditDuration, which reportGiveUp uses, so markStartTime has to run when editing begins.
 */
package com.duowan.live.anchor.uploadvideo.util;

import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.info.CropFromInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.ReportData;
import com.duowan.live.one.module.report.Report;

import org.json.JSONObject;

public abstract class VeReportUtil {

    /**
     * Wall-clock millisecond stamp shared by every caller; while it is still 0, reportEditDuration
     * returns the full epoch time rather than an editing span.
     */
    public static long startTime = 0;

    /**
     * Maps cover codes to names for the cover-change payload: 1 and 2 each get their own name, and
     * any other value, including 0 or a negative code, falls back to the third name.
     */
    private static String getCoverName(int what) {
        if (what == 1) return "本地封面";
        if (what == 2) return "截图封面";
        return "初始封面";
    }

    /**
     * Computes now minus startTime and logs it; a stamp at 1,000,000 and a call at 1,045,000 give
     * 45000 ms. Nothing here resets startTime, so repeated calls keep growing from the same stamp.
     */
    public static long reportEditDuration() {
        long time = System.currentTimeMillis() - startTime;
        L.info("VeReportUtil", "videoedit time:" + time);
        return time;
    }

    public static void reportEditPageShow(CropFromInfo from) {
        // A null from makes getComeFromDescription throw; the catch below logs it and no event is
        // sent.
        try {
            JSONObject json = new JSONObject();
            json.put("from", from.getComeFromDescription());
            Report.reportEventParams("sys/pageshow/init/videoedit-edit", "系统/pv/首次打开/视频工具-编辑页", "", json.toString());
        }catch (Exception e) {
            L.error("VeReportUtil", e);
        }
    }

    public static void reportReleaseFail(String reason) {
        try {
            JSONObject json = new JSONObject();
            json.put("reason", reason);
            Report.reportEventParams("sys/pageshow/release-fail/videoedit-edit", "系统/pv/发布-失败/视频工具-编辑页", "", json.toString());
        }catch (Exception e) {
            L.error("VeReportUtil", e);
        }
    }

    /**
     * Both codes pass through getCoverName, so before 2 and after 5 report the second name and the
     * fallback name.
     */
    public static void reportCoverChange(int before, int after) {
        try {
            JSONObject json = new JSONObject();
            json.put("cover-before", getCoverName(before));
            json.put("cover-after", getCoverName(after));
            Report.reportEventParams("status/changecoversucceed/videoedit-release", "状态/更换封面成功/视频编辑-发布页", "", json.toString());
        }catch (Exception e) {
            L.error("VeReportUtil", e);
        }
    }

    /**
     * The music and picture clicks use the same label string and differ only in event key and in
     * the payload key, name or id.
     */
    public static void reportMusicClick(String name) {
        try {
            JSONObject json = new JSONObject();
            json.put("name", name);
            Report.reportEventParams("usr/click/music/videotoolsource", "用户/点击/模板/视频工具", "", json.toString());
        }catch (Exception e) {
            L.error("VeReportUtil", e);
        }
    }

    public static void reportPictureClick(long sourceid) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", sourceid);
            Report.reportEventParams("usr/click/picture/videotoolsource", "用户/点击/模板/视频工具", "", json.toString());
        }catch (Exception e) {
            L.error("VeReportUtil", e);
        }
    }

    /**
     * Bubble and color-font clicks build identical payloads of package, item id and position; only
     * the event key and label tell them apart.
     */
    public static void reportBubbleItemClick(long sourceid, int position, long sourcepakage) {
        try {
            JSONObject json = new JSONObject();
            json.put("sourcepakage", sourcepakage);
            json.put("sourceid", sourceid);
            json.put("position", position);
            Report.reportEventParams("usr/click/bubble-item/videoedit-text", "用户/点击/文字气泡/视频工具-文字", "", json.toString());
        }catch (Exception e) {
            L.error("VeReportUtil", e);
        }
    }

    public static void reportColorFontClick(long sourceid, int position, long sourcepakage) {
        try {
            JSONObject json = new JSONObject();
            json.put("sourcepakage", sourcepakage);
            json.put("sourceid", sourceid);
            json.put("position", position);
            Report.reportEventParams("usr/click/colorfont-list/videoedit-text", "用户/点击/文字花字/视频工具-文字", "", json.toString());
        }catch (Exception e) {
            L.error("VeReportUtil", e);
        }
    }

    public static void reportFocusClick(int ordernum) {
        try {
            JSONObject json = new JSONObject();
            json.put("ordernum", ordernum);
            Report.reportEventParams("click/videoedit/focus", "点击/视频编辑/点击选中片段", "", json.toString());
        }catch (Exception e) {
            L.error("VeReportUtil", e);
        }
    }

    /**
     * Sends the counts of video, text, picture and audio items plus totaltime exactly as given;
     * nothing is summed or checked here, and totaltime's unit is whatever the caller passes.
     */
    public static void reportNextStep(int videocnt, int textcnt, int picturecnt, int audiocnt, int totaltime) {
        try {
            JSONObject json = new JSONObject();
            json.put("videocnt", videocnt);
            json.put("textcnt", textcnt);
            json.put("picturecnt", picturecnt);
            json.put("audiocnt", audiocnt);
            json.put("totaltime", totaltime);
            Report.reportEventParams("click/videoedit/next", "点击/视频编辑/下一步", "", json.toString());
        }catch (Exception e) {
            L.error("VeReportUtil", e);
        }
    }

    public static void reportBubbleListShow(long sourcepakage) {
        try {
            JSONObject json = new JSONObject();
            json.put("sourcepakage", sourcepakage);
            Report.reportEventParams("sys/pageshow/bubble-list/videoedit-text", "系统/pv/文字气泡页/视频工具-文字", "", json.toString());
        }catch (Exception e) {
            L.error("VeReportUtil", e);
        }
    }

    public static void reportColorFontListShow(long sourcepakage) {
        try {
            JSONObject json = new JSONObject();
            json.put("sourcepakage", sourcepakage);
            Report.reportEventParams("sys/pageshow/colorfont-list/videoedit-text", "系统/pv/文字花字页/视频工具-文字", "", json.toString());
        }catch (Exception e) {
            L.error("VeReportUtil", e);
        }
    }

    public static void reportAnimationTabShow(String tabname) {
        try {
            JSONObject json = new JSONObject();
            json.put("tabname", tabname);
            Report.reportEventParams("sys/pageshow/animation-tab/videoedit-textanimation", "系统/曝光/动画tab/视频剪辑-文字动画", "", json.toString());
        }catch (Exception e) {
            L.error("VeReportUtil", e);
        }
    }

    public static void reportAnimationIconClick(String tabname, int position, long materialid) {
        try {
            JSONObject json = new JSONObject();
            json.put("tabname", tabname);
            json.put("position", position);
            json.put("material-id", materialid);
            Report.reportEventParams("usr/click/animation-icon/videoedit-textanimation", "用户/点击/某一个动画icon/视频剪辑-文字动画", "", json.toString());
        }catch (Exception e) {
            L.error("VeReportUtil", e);
        }
    }

    public static void reportGiveUp() {
        try {
            JSONObject json = new JSONObject();
            // reportEditDuration also logs the elapsed time; time and template are both read
            // before the send, so the payload holds the values as they stood at give-up.
            json.put("time", reportEditDuration());
            json.put("template", ReportData.getInstance().getData());
            Report.reportEventParams("status/videoedit/finalgiveup", "status/视频编辑/放弃编辑", "", json.toString());

            // The template value is reset to "0" only after a send that did not throw; if anything
            // above throws, the catch skips the reset and the old value carries into the next
            // report.
            ReportData.getInstance().setData("0");
        }catch (Exception e) {
            L.error("VeReportUtil", e);
        }
    }

    /**
     * Call this when an editing session begins; it overwrites any earlier stamp, so a second call
     * restarts the duration.
     */
    public static void markStartTime() {
        startTime = System.currentTimeMillis();
    }

}
