/*
 * Builds ClipInfo entries from media files and loads them into the shared TimelineData singleton,
 * either replacing the timeline with one clip, appending several clips, or restoring a saved
 * draft. buildClipInfo probes the file through HyMediaRetriever, while buildClipInfoFromMediaInfo
 * uses a MediaInfo the caller already has; both mark images as clip type 2 and videos as type 1.
 * The replace methods build the clip first, then clear TimelineData, reset ReportData to "0", and
 * set resolution, a one-element clip list and the make ratio taken from the clip's size. The add
 * methods append unless the combined count would pass 30, then recompute resolution and make
 * ratio. restoreTimelineFromDraft parses draft JSON through VeJsonUtil and copies its fields into
 * the singleton.
 */
package com.duowan.live.anchor.uploadvideo.util;

import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.repository.model.VideoModel;
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.ReportData;
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData;
import com.duowan.live.anchor.uploadvideo.sdk.data.VideoDraftInfo;
import com.duowan.live.anchor.uploadvideo.sdk.utils.HyMediaRetriever;
import com.duowan.live.anchor.uploadvideo.sdk.utils.IMetadataRetriever;
import com.duowan.live.anchor.uploadvideo.sdk.utils.Util;
import com.duowan.live.one.util.ToastUtil;
import com.dallevex.live.videoedit.core.R;
import com.dallevex.mtp.utils.FP;
import com.dallevex.svkit.basic.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class TimelineUtil {

    /**
     * Passes trim 0 and 0, a null travel path and url, and an empty vid, so a video clip runs over
     * its whole probed duration.
     */
    public static ClipInfo createClipInfo(String path, int resourceKind) {
        return buildClipInfo(path, resourceKind, 0, 0, null, "", null);
    }
    
    /**
     * 创建新的ClipInfo，不管理
     */
    public static ClipInfo buildClipInfo(String path, int resourceKind, long trimin, long trimout, String travelPath, String vid, String videoUrl) {

        // A null or empty path gives null and nothing is probed; callers must be ready for a null
        // result.
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        ClipInfo clipInfo = new ClipInfo();
        clipInfo.setFilePath(path);
        clipInfo.setVid(vid);
        clipInfo.setTravelPath(travelPath);
        clipInfo.setVideoUrl(videoUrl);
        clipInfo.setResourceKind(resourceKind);
        IMetadataRetriever.MediaInfo info;
        // The image test looks only at the path. Images get the fixed duration 300000 and trim-out
        // 5000 whatever trims were passed, and their trim-in is left as ClipInfo sets it.
        if (BitmapUtils.isImageFile(clipInfo.getFilePath())) {
            info = HyMediaRetriever.getImageInfo(path);
            // 2: 图片片段
            clipInfo.setClipType(2);
            clipInfo.setDuration(300000);
            clipInfo.setTrimOut(5000);
        } else {
            info = HyMediaRetriever.getVideoInfo(path);
            // 1: 视频片段
            clipInfo.setClipType(1);
            clipInfo.setDuration(info.duration);
            clipInfo.setTrimIn(trimin);
            // A trimout of 0 means no end trim. For example, a video probed at 12000 with trimout
            // 0 gets trimOut 12000, and with trimout 4000 it keeps 4000. trimin is copied as given
            // and is not checked against trimout.
            if (trimout != 0) {
                clipInfo.setTrimOut(trimout);
            } else {
                clipInfo.setTrimOut(info.duration);
            }
        }

        // Width and height come from the probed info for both kinds; later they feed
        // Util.calcMakeRatio and Util.getVideoResolution.
        clipInfo.setWidth(info.width);
        clipInfo.setHeight(info.height);
        return clipInfo;
    }
    
    /**
     * 从已获取的MediaInfo创建新的ClipInfo
     */
    public static ClipInfo buildClipInfoFromMediaInfo(String path, int resourceKind, long trimin, long trimout, String travelPath, String vid, String videoUrl, 
                                                      IMetadataRetriever.MediaInfo mediaInfo, boolean isImage) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        
        ClipInfo clipInfo = new ClipInfo();
        clipInfo.setFilePath(path);
        clipInfo.setVid(vid);
        clipInfo.setTravelPath(travelPath);
        clipInfo.setVideoUrl(videoUrl);
        clipInfo.setResourceKind(resourceKind);
        
        // The caller decides image or video here instead of a path test. mediaInfo must be
        // non-null, because width and height are read from it in both branches.
        if (isImage) {
            clipInfo.setClipType(2);
            clipInfo.setDuration(300000);
            clipInfo.setTrimOut(5000);
        } else {
            clipInfo.setClipType(1);
            clipInfo.setDuration(mediaInfo.duration);
            clipInfo.setTrimIn(trimin);
            if (trimout != 0) {
                clipInfo.setTrimOut(trimout);
            } else {
                clipInfo.setTrimOut(mediaInfo.duration);
            }
        }
        
        clipInfo.setWidth(mediaInfo.width);
        clipInfo.setHeight(mediaInfo.height);
        return clipInfo;
    }

    public static void setSingleClip(String filePath, int resourceKind) {
        // The vid reaches the clip as "0" through replaceTimelineSimple, while createClipInfo uses
        // an empty vid.
        replaceTimelineSimple(filePath, resourceKind, null, null);
    }
    
    /**
     * 替换时间线的通用方法
     */
    public static void replaceTimeline(String filePath, int resourceKind, long trimin, long trimout, 
                                       String travelPath, String vid, String videoUrl) {
        ArrayList<ClipInfo> clipInfos = new ArrayList<>();

        // The clip is built and measured before the clear below, so an exception while probing
        // leaves the previous timeline as it was.
        ClipInfo clipInfo = buildClipInfo(filePath, resourceKind, trimin, trimout, travelPath, vid, videoUrl);
        int oldMakeRatio = 0;
        if (clipInfo != null) {
            oldMakeRatio = Util.calcMakeRatio(clipInfo.getWidth(), clipInfo.getHeight());
        }
        // The clip is added even when it is null, so an empty path leaves a one-element list
        // holding null, make ratio 0, and no resolution set after the clear.
        clipInfos.add(clipInfo);
        TimelineData.instance().clear();
        // The clear and the ReportData reset come before the new values are set; setting
        // resolution or clips first would let clear wipe them.
        ReportData.getInstance().setData("0");
        if (clipInfo != null) {
            TimelineData.instance().setVideoResolution(
                    Util.getVideoResolution(oldMakeRatio, clipInfo.getWidth(), clipInfo.getHeight()));
        }
        TimelineData.instance().setClipInfoData(clipInfos);
        TimelineData.instance().setMakeRatio(oldMakeRatio);
    }
    
    /**
     * 使用 MediaInfo 替换时间线
     */
    public static void replaceTimelineWithMediaInfo(String filePath, int resourceKind, long trimin, long trimout,
                                                    String travelPath, String vid, String videoUrl,
                                                    IMetadataRetriever.MediaInfo mediaInfo, Boolean isImage) {
        // Same sequence as replaceTimeline, but no file is probed. isImage is a Boolean that is
        // unboxed when it is passed on, so it must not be null.
        ArrayList<ClipInfo> clipInfos = new ArrayList<>();

        ClipInfo clipInfo = buildClipInfoFromMediaInfo(filePath, resourceKind, trimin, trimout, 
                                                       travelPath, vid, videoUrl, mediaInfo, isImage);
        int oldMakeRatio = 0;
        if (clipInfo != null) {
            oldMakeRatio = Util.calcMakeRatio(clipInfo.getWidth(), clipInfo.getHeight());
        }
        clipInfos.add(clipInfo);
        TimelineData.instance().clear();
        ReportData.getInstance().setData("0");
        if (clipInfo != null) {
            TimelineData.instance().setVideoResolution(
                    Util.getVideoResolution(oldMakeRatio, clipInfo.getWidth(), clipInfo.getHeight()));
        }
        TimelineData.instance().setClipInfoData(clipInfos);
        TimelineData.instance().setMakeRatio(oldMakeRatio);
    }
    
    /**
     * 便捷方法：用于单文件替换（无裁剪参数）
     */
    public static void replaceTimelineSimple(String filePath, int resourceKind, 
                                             String travelPath, String videoUrl) {
        // Uses trim 0 and 0 and vid "0", so the single clip spans the whole video.
        replaceTimeline(filePath, resourceKind, 0, 0, travelPath, "0", videoUrl);
    }
    
    /**
     * 便捷方法：替换时间线（无裁剪参数）
     */
    public static void replaceTimelineWithParams(String filePath, int resourceKind, 
                                                 String travelPath, String vid, String videoUrl) {
        // Same as replaceTimelineSimple, except that the caller supplies the vid.
        replaceTimeline(filePath, resourceKind, 0, 0, travelPath, vid, videoUrl);
    }
    
    /**
     * 便捷方法：使用 MediaInfo 替换时间线（无裁剪参数）
     */
    public static void replaceTimelineWithMediaInfoParams(String filePath, int resourceKind,
                                                          String travelPath, String vid, String videoUrl,
                                                          IMetadataRetriever.MediaInfo mediaInfo, Boolean isImage) {
        // Trim 0 and 0 let the video clip span mediaInfo.duration.
        replaceTimelineWithMediaInfo(filePath, resourceKind, 0, 0, travelPath, vid, videoUrl, mediaInfo, isImage);
    }

    /**
     * 从文件路径列表添加多个片段。
     *
     * @param filePaths 文件路径列表。
     * @param resourceKind 来源类型。
     */
    public static void addClipsFromPaths(List<String> filePaths, int resourceKind) {

        // Paths that give a null clip (null or empty) are dropped, unlike the replace methods,
        // which keep a null entry.
        ArrayList<ClipInfo> newClips = new ArrayList<>();
        if (!FP.empty(filePaths)) {
            for (String filePath : filePaths) {
                ClipInfo clipInfo = createClipInfo(filePath, resourceKind);
                if (clipInfo != null) {
                    newClips.add(clipInfo);
                }
            }
        }

        // An empty timeline takes the new list as it is, with no 30 check, so 35 paths on an empty
        // timeline are all kept. With 28 existing clips, 2 new ones make 30 and are appended; 3
        // make 31, show the limit toast and add nothing.
        if (FP.empty(TimelineData.instance().getClipInfoData())) {
            TimelineData.instance().setClipInfoData(newClips);
        } else if (TimelineData.instance().getClipInfoData().size() + newClips.size() > 30) {
            ToastUtil.showResStringAt(R.string.ve_clip_limit, true);
        } else {
            TimelineData.instance().getClipInfoData().addAll(newClips);
        }

        // Ratio and resolution come from the first clip of the whole list, which is an older clip
        // when the timeline already had one. A null first entry (possible after a replace with an
        // empty path) skips this step.
        if (TimelineData.instance().getClipInfoData().size() > 0 && TimelineData.instance().getClipInfoData().get(0) != null) {
            int w = TimelineData.instance().getClipInfoData().get(0).getWidth();
            int h = TimelineData.instance().getClipInfoData().get(0).getHeight();
            int oldMakeRatio = Util.calcMakeRatio(w, h);
            TimelineData.instance().setVideoResolution(Util.getVideoResolution(oldMakeRatio, w, h));
            TimelineData.instance().setMakeRatio(oldMakeRatio);
        }

    }

    /**
     * 从视频模型列表添加多个片段。
     *
     * @param videoModels 视频模型列表。
     * @param resourceKind 来源类型。
     */
    public static void addClipsFromVideoModels(List<VideoModel> videoModels, int resourceKind) {

        // makeRatio -1 means not decided yet. The first non-null clip decides it: height greater
        // than width gives 1 and anything else gives 0, so 1080x1920 gives 1, and 1920x1080 or a
        // square gives 0.
        boolean bFirstVideo = false;
        int makeRatio = -1;

        ArrayList<ClipInfo> newClips = new ArrayList<>();
        if (!FP.empty(videoModels)) {
            for (VideoModel videoModel : videoModels) {
                // videoPath is the media that gets probed, while the model's filePath is stored as
                // the travel path; vid is empty and there is no trim.
                ClipInfo clipInfo = buildClipInfo(videoModel.videoPath, resourceKind, 0L, 0L, videoModel.filePath, "", videoModel.videoUrl);

                if (clipInfo != null) {
                    if (makeRatio == -1) {
                        bFirstVideo = clipInfo.getHeight() > clipInfo.getWidth();
                        makeRatio = bFirstVideo ? 1 : 0;
                    }

                    newClips.add(clipInfo);
                }
            }
        }

        // When no clip was built, the ratio falls back to 0.
        if (makeRatio == -1) {
            makeRatio = 0;
        }

        if (FP.empty(TimelineData.instance().getClipInfoData())) {
            TimelineData.instance().setClipInfoData(newClips);
        } else if (TimelineData.instance().getClipInfoData().size() + newClips.size() > 30) {
            ToastUtil.showResStringAt(R.string.ve_clip_limit, true);
        } else {
            TimelineData.instance().getClipInfoData().addAll(newClips);
        }

        // Unlike addClipsFromPaths, this uses the default resolution for the ratio, and the ratio
        // comes from the first new clip even when the limit toast rejected the new clips or older
        // clips have another orientation.
        TimelineData.instance().setVideoResolution(Util.getDefaultVideoResolution(makeRatio));
        TimelineData.instance().setMakeRatio(makeRatio);
    }

    /**
     * 从有效草稿信息恢复时间线数据。
     *
     * @param draftInfo 草稿信息，包含序列化的时间线数据。
     */
    public static void restoreTimelineFromDraft(VideoDraftInfo draftInfo) {
        long start = System.currentTimeMillis();
        L.info("TimelineUtil", "initTimelineData start");
        // The clear runs before parsing, so if parsing throws, the singleton stays cleared.
        // draftInfo.draftInfo must hold JSON of a TimelineData.
        TimelineData.instance().clear();

        TimelineData timelineData = (TimelineData) VeJsonUtil.fromJson(draftInfo.draftInfo, TimelineData.class);

        // A draft with clips sizes its resolution from the first saved clip; a draft without clips
        // uses the default resolution for the saved ratio. In both cases the saved make ratio is
        // restored as it is, not recomputed.
        if (timelineData.getClipInfoData() != null && timelineData.getClipInfoData().size() > 0) {
            int width = timelineData.getClipInfoData().get(0).getWidth();
            int height = timelineData.getClipInfoData().get(0).getHeight();
            TimelineData.instance().setMakeRatio(timelineData.getMakeRatio());
            TimelineData.instance().setVideoResolution(Util.getVideoResolution(timelineData.getMakeRatio(), width, height));
        } else {
            TimelineData.instance().setMakeRatio(timelineData.getMakeRatio());
            TimelineData.instance().setVideoResolution(Util.getDefaultVideoResolution(timelineData.getMakeRatio()));
        }

        // Each field is copied one at a time; a TimelineData field not named here is not restored
        // from the draft. The saved music data goes into setMusicList.
        TimelineData.instance().setUseBackgroudBlur(timelineData.isUseBackgroudBlur());
        TimelineData.instance().setOriginVideoVolume(timelineData.getOriginVideoVolume());
        TimelineData.instance().setClipInfoData(timelineData.getClipInfoData());
        TimelineData.instance().setCaptionData(timelineData.getCaptionData());
        TimelineData.instance().setStickerData(timelineData.getStickerData());
        TimelineData.instance().setMusicList(timelineData.getMusicData());
        TimelineData.instance().setTransitionInfoArray(timelineData.getTransitionInfoArray());
        TimelineData.instance().setRecordAudioData(timelineData.getRecordAudioData());
        TimelineData.instance().setFrameStickerArray(timelineData.getFrameStickerArray());
        TimelineData.instance().setClipStickerArray(timelineData.getClipStickerArray());

        L.info("TimelineUtil", "initTimelineData end time =" + (System.currentTimeMillis() - start));
    }
}
