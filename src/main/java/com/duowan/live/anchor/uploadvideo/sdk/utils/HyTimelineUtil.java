/*
 * Builds and edits an SvTimeline from the editor state held in the TimelineData singleton, and
 * writes ids, levels and durations assigned by the SDK back into that state. A full build runs
 * createTimeline, then loadVideoClips to refill the video track from the clip list, then
 * syncStickerClipIds to remap sticker-to-clip bindings, then appendAudioTracks, then
 * applyAllTimelineData for music, transitions, stickers, captions, recordings and clip stickers.
 * Music lives on audio track 1 and recordings on audio track 2. A second group of methods scans
 * TimelineData for source files that no longer exist, then replaces or drops those entries and
 * reports the result before a draft is loaded.
 */
package com.duowan.live.anchor.uploadvideo.sdk.utils;

import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.helper.UploadVideoHelper;
import com.duowan.live.anchor.uploadvideo.monitor.DraftImportReporter;
import com.duowan.live.anchor.uploadvideo.sdk.HyPlayerContext;
import com.duowan.live.anchor.uploadvideo.sdk.SdkTracker;
import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipStickerInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.FilterConfig;
import com.duowan.live.anchor.uploadvideo.sdk.data.LevelBean;
import com.duowan.live.anchor.uploadvideo.sdk.data.MusicInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.RecordInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData;
import com.duowan.live.anchor.uploadvideo.sdk.data.TransitionInfo;
import com.duowan.live.anchor.uploadvideo.sdk.view.caption.CaptionUtil;
import com.duowan.live.anchor.uploadvideo.sdk.view.sticker.StickerAnimUtil;
import com.dallevex.live.utils.collections.ListEx;
import com.dallevex.live.utils.collections.MapEx;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.FileUtils;
import com.dallevex.svkit.basic.entity.Changes;
import com.dallevex.svkit.basic.utils.BitmapUtils;
import com.dallevex.svkit.edit.PlayerContext;
import com.dallevex.svkit.edit.SvAudioClip;
import com.dallevex.svkit.edit.SvAudioFx;
import com.dallevex.svkit.edit.SvAudioTrack;
import com.dallevex.svkit.edit.SvPathMoveable;
import com.dallevex.svkit.edit.SvTimeline;
import com.dallevex.svkit.edit.SvTimelineEnhanceCaption;
import com.dallevex.svkit.edit.SvTimelineSticker;
import com.dallevex.svkit.edit.SvTimelineVideoSticker;
import com.dallevex.svkit.edit.SvVideoClip;
import com.dallevex.svkit.edit.SvVideoFx;
import com.dallevex.svkit.edit.SvVideoResolution;
import com.dallevex.svkit.edit.SvVideoTrack;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holder of static helpers only. Being abstract it cannot be instantiated directly, and every
 * method takes the timeline or reads TimelineData explicitly.
 */
public abstract class HyTimelineUtil {
    /**
     * Tag passed to every L log call in this class.
     */
    private static String logTag = "HyTimelineUtil";

    /**
     * Returns false only when the timeline, clip or video track is missing. Once the track exists
     * it returns true even if the insert below failed, so callers cannot use the result to detect
     * a bad clip.
     */
    public static boolean setSingleClipTrack(SvTimeline svTimeline, ClipInfo clip, boolean useTrim) {
        if (svTimeline == null || clip == null) {
            return false;
        }
        SvVideoTrack videoTrack = svTimeline.getVideoTrack();
        if (videoTrack == null) {
            L.info(logTag, "failed to append video track");
            return false;
        }
        // The track is released before the clip goes in, so the timeline ends up holding this one
        // clip and nothing left over from earlier calls.
        videoTrack.release();
        // Index -1 makes insertVideoClip append, and useTrim decides whether a video clip's trim
        // points are applied afterwards.
        addVideoClip(videoTrack, clip, useTrim, -1);
        return true;
    }

    /**
     * 在视频轨道末尾追加视频片段
     */
    public static boolean appendVideoClip(SvTimeline svTimeline, ClipInfo clip) {
        if (svTimeline == null) {
            return false;
        }
        SvVideoTrack videoTrack = svTimeline.getVideoTrack();
        if (videoTrack != null && clip != null) {
            // Inserting at getClipCount() puts the clip at the end and passes the trim points
            // directly to the insert. Unlike insertVideoClip, no filter, speed, volume or crop is
            // applied here.
            SvVideoClip videoClip = videoTrack.insert(videoTrack.getClipCount(), clip.getFilePath(), clip.getTrimIn(), clip.getTrimOut(), clip.getDuration());
            if (videoClip == null) {
                return false;
            }
            if (TimelineData.instance().isUseBackgroudBlur()) {
                videoClip.setBackgroundMode(1);
            }
            clip.setFastCreateInfo(videoClip.getFastCreateInfo());
            // The cached total duration is refreshed from the timeline, because appending the clip
            // changed the length.
            TimelineData.instance().setVideoDuration(svTimeline.getDuration());
            L.info(logTag, "addVideoClip:" + videoClip.getId());
            // The bean's id is updated only after a successful insert; on failure the bean keeps
            // its old id and false is returned.
            clip.updateVideoId(videoClip.getId());
            return true;
        }
        return false;
    }


    /**
     * @param startIndex 视频插入位置
     * @return 返回clip id;
     */
    public static int addVideoClipAndSaveId(SvVideoTrack videoTrack, ClipInfo videoClipBean, boolean useTrim, int startIndex, boolean savetoId) {
        // Delegates with null ROIs, so an image clip can only get motion from the bean's own
        // normal start and end ROIs.
        return addVideoClipWithMotion(videoTrack, videoClipBean, useTrim, startIndex, savetoId, null, null);
    }

    /**
     * 添加视频的,包含视频动效
     */
    public static int addVideoClipWithMotion(SvVideoTrack videoTrack, ClipInfo videoClipBean, boolean useTrim, int startIndex, boolean savetoId, RectF startROI, RectF endROI) {
        // clipId is -1 when the insert fails, and that -1 is still written into the bean by either
        // branch below.
        int clipId = insertVideoClip(videoTrack, videoClipBean, useTrim, startIndex, startROI, endROI);
        // With savetoId the new id goes through updateVideoId. Without it the new id is kept in
        // lastVideoId and videoId is left alone, which is how copyTimeline keeps old and new ids
        // side by side for applyStickersAndCaptions to map.
        if (savetoId) {
            videoClipBean.updateVideoId(clipId);
            L.info(logTag, "addVideoClip:" + clipId);
        } else {
            videoClipBean.setLastVideoId(clipId);
        }
        return clipId;
    }

    public static int addVideoClip(SvVideoTrack videoTrack, ClipInfo videoClipBean, boolean useTrim, int startIndex) {
        // Same as addVideoClipWithMotion without touching the bean's ids; only the new clip id, or
        // -1, is returned.
        return insertVideoClip(videoTrack, videoClipBean, useTrim, startIndex, null, null);
    }

    /**
     * startROI  endROI  只对图片视频有用
     *
     * @param trim          是否对视频应用裁剪点
     * @param clipIndex     视频插入位置, -1 为插入末尾
     */
    public static int insertVideoClip(SvVideoTrack videoTrack, ClipInfo videoClipBean, boolean trim, int clipIndex, RectF startROI, RectF endROI) {
        // An empty path, null track or null bean falls straight through to return -1 without
        // logging.
        if (videoTrack != null && videoClipBean != null && !TextUtils.isEmpty(videoClipBean.getFilePath())) {
            SvVideoClip videoClip;
            String filePath = videoClipBean.getFilePath();
            if (clipIndex == -1) {
                // The append path passes only the duration; trim points for this path are applied
                // further down, after the clip type is known.
                videoClip = videoTrack.append(filePath, videoClipBean.getDuration());
            } else {
                videoClip = videoTrack.insert(clipIndex, filePath, videoClipBean.getTrimIn(), videoClipBean.getTrimOut(), videoClipBean.getDuration());
            }
            // A clip that was created but did not initialise counts as a failure: it is logged and
            // -1 is returned.
            if (videoClip != null && videoClip.isInitSucc()) {
                if (TimelineData.instance().isUseBackgroudBlur()) {
                    videoClip.setBackgroundMode(1);
                }
                // The per-clip filter is added before the type branch, so both image and video
                // clips get it.
                addClipFilter(videoClip, videoClipBean);

                int type = videoClip.getType();
                // 2 为图片片段, 1 为视频片段
                if (type == 2) {
                    long videoTrimIn = videoClipBean.getTrimIn();
                    long videoTrimOut = videoClipBean.getTrimOut();
                    // For images, trim points are applied even when trim is false. Trim out is
                    // applied only when it is positive and after trim in, so trimIn 2000 with
                    // trimOut 1000 applies trim in alone.
                    if (videoTrimOut > 0 && videoTrimOut > videoTrimIn) {
                        videoClip.changeTrimOutPoint(videoTrimOut, true);
                    }
                    if (videoTrimIn > 0) {
                        videoClip.changeTrimInPoint(videoTrimIn, true);
                    }
                    RectF cropRectF = videoClipBean.getCropRectF();
                    videoClip.setCutRectF(cropRectF);

                    boolean hasImageMotion = videoClipBean.isOpenPhotoMove();
                    RectF normalStartROI = videoClipBean.getNormalStartROI();
                    RectF normalEndROI = videoClipBean.getNormalEndROI();
                    // The explicit ROIs passed in win over the bean's normal ROIs. If neither pair
                    // is complete the motion mode is still set but no ROI is given.
                    if (hasImageMotion) {
                        videoClip.setImageMotionMode(2);
                        if (startROI != null && endROI != null) {
                            videoClip.setImageMotionROI(startROI, endROI);
                        } else if (normalStartROI != null && normalEndROI != null) {
                            videoClip.setImageMotionROI(normalStartROI, normalEndROI);
                        }
                    } else {
                        videoClip.setImageMotionMode(1);
                    }
                } else if (type == 1) {
                    float videoVolume = videoClipBean.getVideoVolume();
                    // The same gain goes to both channels.
                    videoClip.setVolumeGain(videoVolume, videoVolume);
                    float videoSpeed = videoClipBean.getSpeed();
                    // A speed of 0 or less is ignored and leaves the clip at the SDK's default
                    // speed.
                    if (videoSpeed > 0.f) {
                        videoClip.changeSpeed(videoSpeed);
                    }
                    videoClip.setOpacity(videoClipBean.getOpacity());
                    Changes changes = videoClipBean.getChanges();
                    if (changes != null) {
                        // The first existing audio effect is reused when there is one; a new audio
                        // effect is added only when the clip has none.
                        if (videoClip.getAudioFxCount() > 0) {
                            if (videoClip.getAudioFxByIndex(0) != null) {
                                videoClip.getAudioFxByIndex(0).setChange(changes);
                            }
                        } else {
                            SvAudioFx audioFx = videoClip.addAudioFx();
                            if (audioFx != null) {
                                audioFx.setChange(changes);
                            }
                        }
                    }

                    RectF cropRectF = videoClipBean.getCropRectF();
                    videoClip.setCutRectF(cropRectF);

                    // Returning here also skips the setFastCreateInfo call below, so an untrimmed
                    // video clip leaves the bean's fast-create info unchanged.
                    if (!trim) {
                        return videoClip.getId();
                    }
                    long videoTrimIn = videoClipBean.getTrimIn();
                    long videoTrimOut = videoClipBean.getTrimOut();
                    // Trim in is applied before trim out, and trim out is applied only when it is
                    // positive and greater than trim in. For example, trimIn 1000 and trimOut 0
                    // moves only the start.
                    if (videoTrimIn > 0) {
                        videoClip.changeTrimInPoint(videoTrimIn, true);
                    }
                    if (videoTrimOut > 0 && videoTrimOut > videoTrimIn) {
                        videoClip.changeTrimOutPoint(videoTrimOut, true);
                    }

                }

                // The fast-create info read back from the SDK clip is stored in the bean for both
                // image clips and trimmed video clips.
                videoClipBean.setFastCreateInfo(videoClip.getFastCreateInfo());
                return videoClip.getId();
            }
            L.info(logTag, "failed to append video clip");
        }

        return -1;
    }

    public static boolean addClipFilter(SvVideoClip videoClip, ClipInfo clip) {
        FilterConfig filterConfig = clip.getFilterConfig();
        // The filter is added only when the config names a path and that file exists on disk. The
        // boolean result tells the caller whether a filter was attached.
        if (filterConfig != null && !TextUtils.isEmpty(filterConfig.getFilterPath()) && FileUtils.exists(filterConfig.getFilterPath())) {
            videoClip.addVideoFxPackage(filterConfig.getFilterPath(), filterConfig.getFilterIntensity());
            return true;
        }
        return false;
    }

    public static long getMediaDuration(String filePath) {
        if (BitmapUtils.isImageFile(filePath)) {
            // Image files get a fixed 300 * 1000 = 300000 duration instead of being probed.
            return 300 * 1000;
        } else {
            return HyMediaRetriever.getVideoDurationOf(filePath);
        }
    }

    public static int countAudioClips() {
        List<MusicInfo> recAudios = TimelineData.instance().getMusicData();
        List<RecordInfo> themeAudios = TimelineData.instance().getRecordAudioData();
        // Music entries plus recorded-audio entries in TimelineData, whether or not they made it
        // onto the timeline.
        return recAudios.size() + themeAudios.size();
    }

    /**
     * 获取指定索引的视频片段
     *
     * @param pos        视频索引
     */
    public static SvVideoClip getVideoClip(SvTimeline svTimeline, int pos) {
        if (svTimeline != null) {
            SvVideoTrack svVideoTrack = svTimeline.getVideoTrack();
            // An index at or past the clip count yields null instead of asking the track.
            if (pos >= svVideoTrack.getClipCount()) {
                return null;
            }
            return svVideoTrack.getClipAtIndex(pos);
        }
        return null;
    }

    public static SvVideoClip getVideoClipById(SvTimeline svTimeline, int id) {
        if (svTimeline != null) {
            SvVideoTrack svVideoTrack = svTimeline.getVideoTrack();
            return svVideoTrack.getClipById(id);
        }
        return null;
    }

    public static int previousIndex(int curClipIndex) {
        // Clamps to 0, so index 0 stays 0 and index 3 becomes 2.
        if (curClipIndex - 1 < 0) {
            return 0;
        }
        return curClipIndex - 1;
    }

    /**
     * Whether the clips together, trimmed and at their speeds, run longer than maxDuration.
     */
    public static boolean isOverDuration(ArrayList<ClipInfo> clips, long maxDuration) {
        return sumClipDuration(clips) > maxDuration;
    }

    public static long sumClipDuration(ArrayList<ClipInfo> clips) {
        // A null or empty list sums to 0.
        if (FP.empty(clips)) {
            return 0;
        }
        long totalDuration = 0;
        for (ClipInfo clip : clips) {
            if (clip == null) {
                continue;
            }
            // Each clip counts its trimmed length divided by its speed, with the fraction dropped
            // by the long cast. For example, trimIn 1000, trimOut 5000 at speed 2.0 adds 2000.
            // Null entries are skipped.
            totalDuration = totalDuration + (long) ((clip.getTrimOut() - clip.getTrimIn()) / clip.getSpeed());
        }
        return totalDuration;
    }

    public static void setAudioClipVolume(SvTimeline svTimeline, int trackID, float volume, int clipIdentify) {
        // Does nothing if the track id has no existing track or no clip carries that identify
        // value.
        SvAudioTrack audioTrack = svTimeline.getAudioPlayer().getExistAudioTrack(trackID);
        if (audioTrack == null)
            return;

        SvAudioClip audioClip = audioTrack.getClipByIdentify_2(clipIdentify);
        if (audioClip != null) {
            audioClip.setVolumeGain(volume, volume);
        }
    }


    public static boolean addMusicClipWithTrim(SvTimeline svTimeline, MusicInfo musicInfo) {
        if (svTimeline == null) {
            return false;
        }
        SvAudioTrack audioTrack = svTimeline.getAudioPlayer().getExistAudioTrack(1);
        // A music entry whose trim in equals its trim out has zero length and is skipped,
        // returning false.
        if (audioTrack != null && musicInfo.getTrimOut() != musicInfo.getTrimIn()) {
            SvAudioClip audioClip = audioTrack.addClip_2(musicInfo.getFilePath(), musicInfo.getInPoint());
            int clipIdentify = audioClip.getIdentify();
            // The SDK's identify value is stored on the MusicInfo so later volume, range and
            // remove calls can find this clip on track 1.
            musicInfo.setClipIdentify(clipIdentify);
            // An out point of 0 or less leaves the SDK's own out point.
            if (musicInfo.getOutPoint() > 0) {
                audioClip.setOutPoint(musicInfo.getOutPoint());
            }
            long trimIn = musicInfo.getTrimIn();
            long trimOut = musicInfo.getTrimOut();
            // Trim points are set only after the clip and its out point exist. Unlike
            // addMusicClip, this path does not check isInited and always returns true once the
            // clip is added.
            audioClip.changeTrimInPoint(trimIn, true);
            audioClip.changeTrimOutPoint(trimOut, true);
            float volume = musicInfo.getVolume();
            audioClip.setVolumeGain(volume, volume);
            return true;
        }
        return false;
    }

    //返回声音片段是否初始化成功
    public static boolean addMusicClip(SvTimeline svTimeline, MusicInfo musicInfo) {
        SvAudioTrack audioTrack = svTimeline.getAudioPlayer().getExistAudioTrack(1);
        if (audioTrack != null && musicInfo.getTrimOut() != musicInfo.getTrimIn()) {
            // This path creates the clip from the stored fast-create info and applies no trim
            // points.
            SvAudioClip audioClip = audioTrack.addClip(musicInfo.getFilePath(), musicInfo.getInPoint(), musicInfo.getFastCreateInfo());
            int clipIdentify = audioClip.getIdentify();
            musicInfo.setClipIdentify(clipIdentify);
            if (musicInfo.getOutPoint() > 0) {
                audioClip.setOutPoint(musicInfo.getOutPoint());
            }
            float volume = musicInfo.getVolume();
            audioClip.setVolumeGain(volume, volume);
            boolean inited = audioClip.isInited();
            // A clip that failed to initialise is removed again by its identify value, so the
            // track is not left with it. The fast-create info is saved only when initialisation
            // succeeded.
            if (!inited) {
                removeAudioClipById(svTimeline, 1, musicInfo.getInPoint(), musicInfo.getClipIdentify());
            } else {
                musicInfo.setFastCreateInfo(audioClip.getFastCreateInfo());
            }
            return inited;
        }
        return false;
    }

    public static SvTimelineVideoSticker addClipSticker(SvTimeline svTimeline, ClipStickerInfo info, boolean saveToId) {
        // Always passes trim and scale as true, so the stored trim points and scale are applied.
        SvTimelineVideoSticker videoSticker = createVideoSticker(svTimeline, info, true, true, saveToId);
        return videoSticker;
    }


    public static void applyTimelineData(SvTimeline svTimeline) {
        // Full apply that also refreshes the stored video duration and passes saveToId false, so
        // new sticker and caption ids are written back into their info objects.
        applyAllTimelineData(svTimeline, true, false);
    }

    /**
     * 设置所有视频片段的背景模式, true 为模糊背景
     */
    public static void setBackgroundBlur(SvVideoTrack videoTrack, boolean useBlur) {
        if (videoTrack == null) {
            return;
        }
        int clipCount = videoTrack.getClipCount();
        for (int i = 0; i < clipCount; i++) {
            SvVideoClip videoClip = videoTrack.getClipAtIndex(i);
            if (videoClip != null) {
                // When useBlur is true each clip gets background mode 1, the same value that
                // insertVideoClip and appendVideoClip set when TimelineData asks for background
                // blur; otherwise each clip gets mode 0.
                if (useBlur) {
                    videoClip.setBackgroundMode(1);
                } else {
                    videoClip.setBackgroundMode(0);
                }
            }
        }
    }

    public static SvTimelineVideoSticker createVideoSticker(SvTimeline svTimeline, ClipStickerInfo info, boolean trim, boolean scale, boolean saveToId) {
        SvTimelineVideoSticker videoSticker;
        // The sticker is created at the stored in point with the stored duration, and speed,
        // in/out points and trims are then applied in that order.
        videoSticker = svTimeline.addVideoSticker(info.getFilePath(), info.getInPoint(), info.getDuration());
        if (videoSticker == null) {
            return null;
        }
        videoSticker.changeSpeed(info.getSpeed());
        videoSticker.setInPointOutPoint(info.getInPoint(), info.getOutPoint());

        if (trim) {
            videoSticker.changeTrimInPoint(info.getTrimIn(), true);
            videoSticker.changeTrimOutPoint(info.getTrimOut(), true);
        }
        if (info.getCropRectF() != null) {
            videoSticker.setCutRectF(info.getCropRectF());
        }
        if (scale) {
            videoSticker.setScale(info.getScale());
        }
        videoSticker.setRotatoinZ(info.getRotation());
        if (info.getTranslation() != null) {
            videoSticker.setTransition(info.getTranslation());
        }

        // The filter package is added whenever a path is set.
        if (info.getFilterConfig() != null && !TextUtils.isEmpty(info.getFilterConfig().getFilterPath())) {
            videoSticker.addVideoFxPackage(info.getFilterConfig().getFilterPath(), info.getFilterConfig().getFilterIntensity());
        }
        videoSticker.setOpacity(info.getOpacity());
        videoSticker.setVolumeGain(info.getVideoVolume(), info.getVideoVolume());
        // The new id is written into the info only when saveToId is true. The fast-create info
        // below is stored in every case.
        if (saveToId) {
            info.updateVideoId(videoSticker.getId());
        }
        info.setFastCreateInfo(videoSticker.getFastCreateInfo());
        return videoSticker;
    }

    public static ArrayList<SvTimelineSticker> rebuildStickers(SvTimeline svTimeline, ArrayList<StickerInfo> result) {
        // Returns null for a null timeline, and an empty list when no stickers are rebuilt.
        if (svTimeline == null) {
            return null;
        }
        ArrayList<SvTimelineSticker> emptySticker;
        // Every existing sticker is removed first, so the timeline ends up matching the given
        // list.
        svTimeline.removeAllSticker();
        emptySticker = new ArrayList<>();
        int size = result.size();
        for (int i = 0; i < size; i++) {
            StickerInfo info = result.get(i);
            SvTimelineSticker sticker;
            // Despite its name this holds the sticker's length: in 1000 and out 4000 give 3000.
            long outPoint = info.getOutPoint() - info.getInPoint();
            // An entry with no image path gets a blank sticker of the stored width and height.
            // Only these blank stickers are collected into the returned list.
            if (TextUtils.isEmpty(info.getImagePath())) {
                sticker = svTimeline.createEmptySticker(info.getWidth(), info.getHeight(), info.getInPoint(), outPoint);
                emptySticker.add(sticker);
            } else {
                sticker = svTimeline.addSticker(info.getPackagePath(), info.getInPoint(), outPoint);
            }
            if (sticker == null) {
                continue;
            }
            // Passing true writes each new sticker id and level back into its info.
            applyStickerAttributes(info, sticker, true);
        }
        return emptySticker;
    }

    public static void applyAllTimelineData(SvTimeline svTimeline, boolean needUpdateVideoDuration, boolean saveToId) {
        if (svTimeline == null) {
            return;
        }
        // Music goes first because applyMusicData clears tracks 1 and 2. Recordings are re-added
        // later by applyRecordAudio, which must therefore run after it.
        applyMusicData(svTimeline, TimelineData.instance().getMusicData());

        applyTransitions(svTimeline, TimelineData.instance().getTransitionInfoArray());

        applyStickersAndCaptions(svTimeline, TimelineData.instance().getStickerData(), TimelineData.instance().getCaptionData(), TimelineData.instance().getFrameStickerArray(), saveToId);

        applyRecordAudio(svTimeline, TimelineData.instance().getRecordAudioData());
        // Clip stickers go in after the other layers, and their ids are written back only when
        // saveToId is false.
        applyClipStickers(svTimeline, TimelineData.instance().getClipStickerArray(), saveToId);
        // copyTimeline passes false here, so building a copy does not overwrite the stored
        // duration.
        if (needUpdateVideoDuration) {
            TimelineData.instance().setVideoDuration(svTimeline.getDuration());
        }
    }

    private static void applyClipStickers(SvTimeline svTimeline, ArrayList<ClipStickerInfo> arrayList, boolean saveToId) {
        for (ClipStickerInfo info : arrayList) {
            // The flag is inverted before being passed on, so ids are written into the infos only
            // when saveToId is false.
            addClipSticker(svTimeline, info, !saveToId);
        }
    }

    /**
     * 设置画面比
     */
    public static void setAspectRatio(SvTimeline timeline, int mode, int width, int height) {
        if (timeline == null) {
            return;
        }
        // werea stays 720 on the portrait branch below and is recomputed only on the landscape
        // branch.
        int werea = 720;
        // Mode 0 gives 1280x720 and mode 1 gives 720x1280. Any other mode derives the size from
        // width and height.
        if (mode == 0) {
            timeline.changeVideoSize(1280, 720);
        } else if (mode == 1) {
            timeline.changeVideoSize(720, 1280);
        } else {
            int hera;
            // The shorter side is fixed at 720 and the longer one is scaled with integer division.
            // 1920x1080 gives 1280x720, 1000x800 gives 900x720, and 1080x1920 gives 720x1280. A
            // zero width or height on the divisor side would throw.
            if (width > height) {
                werea = width * 720 / height;
                hera = 720;
            } else {
                hera = height * 720 / width;
            }
            timeline.changeVideoSize(werea, hera);
            L.info("setRatio width =" + werea);
            L.info("setRatio height =" + hera);
        }
    }


    private static void appendAudioTracks(SvTimeline svTimeline) {
        // Two tracks are appended. The apply methods look up audio tracks 1 and 2 and silently
        // skip any that getExistAudioTrack does not return.
        for (int i = 1; i <= 2; i++) {
            svTimeline.getAudioPlayer().appendAudioTrack();
        }
    }

    public static void applyMusicData(SvTimeline svTimeline, List<MusicInfo> mData) {
        // Both audio tracks are cleared, including track 2 with its recordings, before music is
        // re-added to track 1 alone.
        for (int i = 1; i <= 2; i++) {
            SvAudioTrack audioTrack = svTimeline.getAudioPlayer().getExistAudioTrack(i);
            if (audioTrack != null) {
                audioTrack.clearClips();
            }
        }
        for (int i = 0; i < mData.size(); i++) {
            MusicInfo musicInfo = mData.get(i);
            // Null entries are skipped. Zero-length entries are skipped inside
            // addMusicClipWithTrim.
            if (musicInfo != null) {
                HyTimelineUtil.addMusicClipWithTrim(svTimeline, musicInfo);
            }
        }
    }

    //返回录音片段是否初始化成功
    public static boolean addRecordClip(SvTimeline svTimeline, RecordInfo info) {
        SvAudioTrack svAudioTrack = svTimeline.getAudioPlayer().getExistAudioTrack(2);
        // Recordings use track 2. A zero-length recording, where trim in equals trim out, is not
        // added and false is returned.
        if (svAudioTrack != null && info.getTrimOut() != info.getTrimIn()) {
            SvAudioClip audioClip = svAudioTrack.addClip_2(info.getFilePath(), info.getInPoint());
            if (info.getOutPoint() > 0) {
                audioClip.setOutPoint(info.getOutPoint());
            }
            int clipIdentify = audioClip.getIdentify();
            info.setClipIdentify(clipIdentify);
            audioClip.setVolumeGain(info.getVolume(), info.getVolume());
            // The fast-create info is stored even when the clip fails to initialise, and the
            // failed clip is not removed, unlike in addMusicClip.
            info.setFastCreateInfo(audioClip.getFastCreateInfo());
            return audioClip.isInited();
        }
        return false;
    }

    public static void applyRecordAudio(SvTimeline svTimeline, ArrayList<RecordInfo> recordInfos) {
        if (svTimeline == null) {
            return;
        }
        SvAudioTrack audioTrack = svTimeline.getAudioPlayer().getExistAudioTrack(2);
        if (audioTrack != null) {
            // The track is cleared before the empty check, so an empty or null list leaves track 2
            // with no clips.
            audioTrack.clearClips();
            if (FP.empty(recordInfos)) {
                return;
            }
            for (RecordInfo info : recordInfos) {
                // Null and zero-length entries are skipped, so trim in equal to trim out never
                // yields a clip.
                if (info == null || info.getTrimOut() == info.getTrimIn()) {
                    continue;
                }
                SvAudioClip audioClip = audioTrack.addClip_2(info.getFilePath(), info.getInPoint());
                if (info.getOutPoint() > 0) {
                    audioClip.setOutPoint(info.getOutPoint());
                }
                info.setClipIdentify(audioClip.getIdentify());
                // Trim points are applied after the out point. Unlike addRecordClip, no
                // fast-create info is saved and initialisation is not checked.
                audioClip.changeTrimInPoint(info.getTrimIn(), true);
                audioClip.changeTrimOutPoint(info.getTrimOut(), true);
                audioClip.setVolumeGain(info.getVolume(), info.getVolume());
            }
        }
    }

    public static void changeAudioClipRange(SvTimeline svTimeline, int trackID, long inPoint, long newInPoint, long newOutPoint, long trimIn, long trimOut, int clipIdentify) {
        SvAudioTrack audioTrack = svTimeline.getAudioPlayer().getExistAudioTrack(trackID);
        L.info("changeAudioClipInOutPoint.....newInpoint=" + newInPoint + ",newOutPoint=" + newOutPoint + ",trimIn=" + trimIn + ",trimOut=" + trimOut + ",trackData.trackId=" + trackID + ",audioTrack=" + audioTrack);
        if (audioTrack == null)
            return;

        SvAudioClip audioClip = audioTrack.getClipByIdentify_2(clipIdentify);
        L.info("changeAudioClipInOutPoint.....,mAudioClips=" + audioClip);
        if (audioClip != null) {
            // Trim in is applied when it is 0 or more. Trim out is applied only when it is
            // strictly greater than trim in, so 0 and 0 sets only trim in.
            if (trimIn >= 0) {
                audioClip.changeTrimInPoint(trimIn, true);
            }
            if (trimOut > trimIn) {
                audioClip.changeTrimOutPoint(trimOut, true);
            }
            // The in and out points are set after the trims, whatever trims were skipped.
            audioClip.setInPoint(newInPoint);
            audioClip.setOutPoint(newOutPoint);

        }
    }


    public static boolean applyTransitions(SvTimeline svTimeline, ArrayList<TransitionInfo> transitionInfoArray) {
        if (svTimeline == null) {
            return false;
        }
        SvVideoTrack videoTrack = svTimeline.getVideoTrack();
        if (videoTrack == null) {
            return false;
        }
        // A null list returns false without touching existing transitions. An empty list removes
        // them all, as long as the track has two or more clips.
        if (transitionInfoArray == null) {
            return false;
        }
        int clipCount = videoTrack.getClipCount();
        // With one clip or none there is no boundary to transition across, so nothing changes and
        // false is returned.
        if (clipCount <= 1) {
            return false;
        }
        if (!FP.empty(transitionInfoArray)) {
            for (int i = 0; i < transitionInfoArray.size(); i++) {
                // Transition i goes on the boundary before clip i + 1. With 3 clips and 5
                // transitions, only entries 0 and 1 are applied and the rest are ignored.
                if (i + 1 >= clipCount) {
                    break;
                }
                videoTrack.setTransitionPackage(i + 1, transitionInfoArray.get(i).getPath(), 500L);
            }
        } else {
            videoTrack.removeAllTransition();
        }
        return true;
    }


    public static void applyStickersAndCaptions(SvTimeline svTimeline, ArrayList<StickerInfo> result, ArrayList<CaptionInfo> list, ArrayList<StickerInfo> arrayList, boolean saveToId) {
        if (svTimeline == null) {
            return;
        }
        ArrayList<LevelBean> result2 = new ArrayList<>();
        int levelCount = 0;
        HashMap<Integer, Integer> clipIdMap = new HashMap<>();
        // levelCount counts how many of the three source lists are non-empty. Stickers, captions
        // and frame stickers are merged into result2 in that order.
        if (result != null && !result.isEmpty()) {
            levelCount++;
            ListEx.addAll(result2, result, false);
        }
        if (list != null && !list.isEmpty()) {
            levelCount++;
            ListEx.addAll(result2, list, false);
        }

        if (arrayList != null && !arrayList.isEmpty()) {
            levelCount++;
            ListEx.addAll(result2, arrayList, false);
            //将换头贴纸绑定的旧片段id映射为新片段id
            if (saveToId) {
                // Builds a map from videoId to lastVideoId, which holds the new id on this path. A
                // frame sticker whose stored clip id is not a key in it is dropped below.
                ArrayList<ClipInfo> clips = TimelineData.instance().getClipInfoData();
                // Runs only when the frame-sticker list is non-empty and saveToId is true;
                // otherwise clipIdMap stays empty and is not consulted below.
                if (clips != null) {
                    for (int i = 0; i < clips.size(); i++) {
                        ClipInfo clip = (ClipInfo) ListEx.get(clips, i, null);
                        MapEx.put(clipIdMap, clip.getVideoId(), clip.getLastVideoId());
                    }
                }
            }
        }

        // Sorting by level is needed only when two or more kinds are mixed; a single list keeps
        // its own order. Collections.sort is stable, so equal levels keep the merge order.
        if (levelCount >= 2) {
            Collections.sort(result2, new Comparator<LevelBean>() {
                @Override
                public int compare(LevelBean lhs, LevelBean rhs) {
                    // The comparator reduces the level difference to -1, 0 or 1, sorting lowest
                    // level first.
                    int diff = lhs.getLevel() - rhs.getLevel();
                    if (diff > 0) {
                        return 1;
                    } else if (diff < 0) {//小于
                        return -1;
                    }
                    return 0;
                }
            });
        }
        // Existing stickers and captions are removed just before re-adding, so the rebuilt set
        // fully replaces them.
        svTimeline.removeAllSticker();
        svTimeline.removeAllCaption();
        // Holds the last looked-up clip so consecutive stickers bound to the same clip id skip a
        // new lookup.
        SvVideoClip clip = null;
        for (LevelBean levelBean : result2) {
            if (levelBean instanceof StickerInfo) {
                StickerInfo info = (StickerInfo) levelBean;
                // Any StickerInfo with an animation is bound to a video clip, whichever list it
                // came from; the others go on the timeline as free stickers.
                if (info.hasAnimation()) {
                    L.debug(logTag, "setStickerAndCaption 换头贴纸 level " + levelBean.getLevel());
                    Integer animIndex = info.getAnimIndex();
                    if (saveToId) {
                        // On this path the stored index is translated through clipIdMap to the new
                        // clip id. A null result skips the sticker.
                        animIndex = (Integer) MapEx.get(clipIdMap, animIndex, null);
                    }
                    if (animIndex == null) {
                        continue;
                    }
                    if (clip == null || clip.getId() != animIndex.intValue()) {
                        clip = getVideoClipById(svTimeline, animIndex);
                    }
                    // A sticker whose clip id matches no clip on the track is skipped.
                    if (clip == null) {
                        continue;
                    }
                    // The flag is inverted, so sticker ids are written back only when saveToId is
                    // false, which matches captions below.
                    bindStickerToClip(svTimeline, clip, info, !saveToId);
                } else {
                    L.debug(logTag, "setStickerAndCaption 贴纸 level " + levelBean.getLevel());
                    addStickerToTimeline(svTimeline, info, !saveToId);
                }

            } else if (levelBean instanceof CaptionInfo) {
                L.debug(logTag, "setStickerAndCaption 字幕 level " + levelBean.getLevel());
                CaptionInfo info = (CaptionInfo) levelBean;
                // A caption that fails to be created is skipped silently.
                SvTimelineEnhanceCaption caption = CaptionUtil.createCaption(info, svTimeline);
                if (caption != null) {
                    if (!saveToId) {
                        info.setId(caption.getId());
                    }
                    updateCaptionAttributes(caption, info);
                }
            }
        }
    }

    private static void updateCaptionAttributes(SvTimelineEnhanceCaption caption, CaptionInfo clip) {
        if (caption == null || clip == null) {
            return;
        }
        // When scale is 0, rotation is 0 and there is no translation, nothing is applied and the
        // info's level is not refreshed.
        if (clip.getScaleFactor() == 0 && clip.getRotation() == 0 && clip.getTranslation() == null) {
            return;
        }
        // Once any of the three is set, all are applied as stored, including a scale of 0.
        caption.setScale(clip.getScaleFactor());
        caption.setRotatoinZ(clip.getRotation());
        PointF tran = clip.getTranslation();
        if (tran != null) {
            caption.setTransition(tran);
        }
        // The caption's level is copied back so later sorts in applyStickersAndCaptions use the
        // timeline's layering.
        clip.setLevel(caption.getLevel());
        L.debug(logTag, "updateCaptionAttribute level "
                + caption.getLevel()
                + "text="
                + clip.getText()
                + " getScaleFactor="
                + clip.getScaleFactor() + ",getRotation=" + clip.getRotation());
    }


    public static boolean addStickerToTimeline(SvTimeline svTimeline, StickerInfo clip, boolean saveToId) {
        SvPathMoveable sticker;
        // A mosaic sticker gets the raw out point, while a normal sticker gets a length of out
        // minus in. For in 1000 and out 4000, the mosaic receives 4000 and the normal sticker
        // 3000.
        if (clip.isMosaic()) {
            sticker = svTimeline.addBlurSticker(clip.getPackagePath(), clip.getInPoint(), clip.getOutPoint());
        } else {
            sticker = svTimeline.addSticker(clip.getPackagePath(), clip.getInPoint(), clip.getOutPoint() - clip.getInPoint());
        }
        if (sticker == null) {
            return false;
        }
        applyStickerAttributes(clip, sticker, saveToId);
        return true;
    }

    public static void applyStickerAttributes(StickerInfo clip, SvPathMoveable sticker, boolean saveToId) {
        // The sticker id is written only when asked, but the level is always written back into the
        // info.
        if (saveToId) {
            clip.setId(sticker.getId());
        }
        clip.setLevel(sticker.getLevel());
        L.debug(logTag, "updateStickerInfo level " + sticker.getLevel());

        // Transform values are applied only when at least one is non-default, so an untouched info
        // keeps the SDK's own placement.
        if (clip.getTranslation() != null || clip.getScaleFactor() != 0 || clip.getRotation() != 0) {
            sticker.setScale(clip.getScaleFactor());
            sticker.setRotatoinZ(clip.getRotation());
            if (clip.getTranslation() != null) {
                sticker.setTransition(clip.getTranslation());
            }
            // A mosaic then gets separate x and y scales, which replace the uniform scale set just
            // above.
            if (clip.isMosaic()) {
                sticker.setScale(clip.getScaleX(), clip.getScaleY());
            }
        }
        L.debug(logTag, "updateStickerInfo isFlipHorizontal " + clip.isFlipHorizontal() + ",isFlipVertical " + clip.isFlipVertical());
        // Flip and the animation path keys are applied in every case, outside the transform check.
        sticker.setFlip(clip.isFlipHorizontal(), clip.isFlipVertical());
        sticker.setPathKeyList(StickerAnimUtil.toSvPathKeyItems(clip.getAnimFrames()));
    }

    /**
     * 是否是默认图片路径
     */
    public static boolean isDefaultPath(String path) {
        // The match is exact and case-sensitive, unlike the equalsIgnoreCase checks in the
        // lost-file methods.
        return TextUtils.isEmpty(path) || TextUtils.equals(path, "asset://video_edit_sdk/default.png");
    }

    public static SvTimeline createSingleClipTimeline(PlayerContext playerContext, ClipInfo clip, boolean useTrim) {
        SvTimeline svTimeline = createTimeline(playerContext, TimelineData.instance().getVideoResolution());
        // The timeline is registered with SdkTracker by hash code. releaseTimeline removes it by
        // the same key.
        SdkTracker.getInstance().addTimeline(svTimeline.hashCode(), "createSingleClipTimeline");
        setSingleClipTrack(svTimeline, clip, useTrim);
        return svTimeline;
    }

    public static SvTimeline createSingleClipTimelineWithResolution(PlayerContext playerContext, ClipInfo clip, boolean useTrim, SvVideoResolution videoResolution) {
        SvTimeline svTimeline = createTimeline(playerContext, videoResolution);
        SdkTracker.getInstance().addTimeline(svTimeline.hashCode(), "createSingleClipTimelineResolution");
        setSingleClipTrack(svTimeline, clip, useTrim);
        return svTimeline;
    }

    public static SvTimeline createDefaultTimeline() {
        PlayerContext playerContext = HyPlayerContext.getPlayerContext();
        SvTimeline svTimeline = createTimeline(playerContext, TimelineData.instance().getVideoResolution());
        if (svTimeline == null) {
            L.info(logTag, "failed to create timeline");
            return null;
        }
        SdkTracker.getInstance().addTimeline(svTimeline.hashCode(), "createTimeline");
        // If the clips cannot be loaded, the timeline is returned bare, with no audio tracks,
        // stickers or music.
        if (!loadVideoClips(svTimeline, true)) {
            return svTimeline;
        }
        // Sticker bindings are remapped after the clips have been added and before stickers are
        // applied, so binding uses the ids loading just assigned.
        syncStickerClipIds();
        // Tracks are appended before the data is applied, otherwise the music and recording
        // lookups of tracks 1 and 2 would find nothing.
        appendAudioTracks(svTimeline);
        applyTimelineData(svTimeline);
        return svTimeline;
    }

    /**
     * 拷贝时不保存贴纸id
     */
    public static SvTimeline copyTimeline(PlayerContext playerContext) {
        SvTimeline svTimeline = createTimeline(playerContext, TimelineData.instance().getVideoResolution());
        SdkTracker.getInstance().addTimeline(svTimeline.hashCode(), "copyTimeline");
        // Loading with saveToId false puts each new clip id into lastVideoId and leaves videoId
        // unchanged. applyStickersAndCaptions maps between the two, so syncStickerClipIds is not
        // called here.
        if (!loadVideoClips(svTimeline, false)) {
            return svTimeline;
        }
        appendAudioTracks(svTimeline);
        // Passes saveToId true to keep the source's stored ids, and skips the duration refresh.
        applyAllTimelineData(svTimeline, false, true);
        return svTimeline;
    }

    public static SvTimeline createTimeline(PlayerContext playerContext, SvVideoResolution videoResolution) {
        // Returns null for a missing context or resolution, after logging which one was missing.
        if (playerContext == null) {
            L.info(logTag, "failed to get PlayerContext");
            return null;
        }
        if (videoResolution == null) {
            L.info(logTag, "failed to get SvVideoResolution");
            return null;
        }
        return playerContext.createTimeline(videoResolution);
    }

    public static void syncStickerClipIds() {
        ArrayList<ClipInfo> clips = TimelineData.instance().getClipInfoData();
        // Maps each clip's lastVideoId to its videoId. If two clips share a lastVideoId, the later
        // clip wins.
        Map<Integer, Integer> map = new HashMap<>();
        for (int i = 0; i < clips.size(); i++) {
            ClipInfo clip = clips.get(i);
            map.put(clip.getLastVideoId(), clip.getVideoId());
            L.info(logTag, "updateClipInfoVideoId put %d to %d", clip.getLastVideoId(), clip.getVideoId());
        }
        ArrayList<StickerInfo> stickers = TimelineData.instance().getStickerData();
        for (StickerInfo sticker : stickers) {
            // A normal sticker whose anim index matches a lastVideoId is moved to that clip's
            // videoId, for example from 3 to 7. One with no match is left unchanged without
            // logging.
            Integer clipId = map.get(sticker.getAnimIndex());
            if (clipId != null) {
                L.info(logTag, "更新普通贴纸 %d to %d", sticker.getAnimIndex(), clipId);
                sticker.setAnimValue(clipId);
            }
        }
        ArrayList<StickerInfo> stickerArray = TimelineData.instance().getFrameStickerArray();
        for (StickerInfo sticker : stickerArray) {
            Integer clipId = map.get(sticker.getAnimIndex());
            if (clipId != null) {
                L.info(logTag, "更新换头贴纸" + sticker.getAnimIndex() + " to " + clipId);
                sticker.setAnimValue(clipId);
            } else {
                L.error(logTag, "更新换头贴纸失败" + sticker.getAnimIndex());
            }
        }


    }

    public static boolean loadTimelineData(SvTimeline svTimeline, boolean applyAll, boolean isVideoLoaded) {
        if (svTimeline == null) {
            return false;
        }
        // The full path refills the video track and then remaps sticker ids, just as
        // createDefaultTimeline does.
        if (!loadVideoClips(svTimeline, true)) {
            return false;
        }
        syncStickerClipIds();
        if (applyAll) {
            applyTimelineData(svTimeline);
        } else {
            applyTransitions(svTimeline, TimelineData.instance().getTransitionInfoArray());
            bindStickersToClips(svTimeline, TimelineData.instance().getFrameStickerArray());
        }
        return true;
    }

    public static boolean loadVideoClips(SvTimeline svTimeline, boolean saveToId) {
        if (svTimeline == null) {
            return false;
        }
        SvVideoTrack videoTrack = svTimeline.getVideoTrack();
        if (videoTrack == null) {
            L.info(logTag, "failed to get video track");
            return false;
        }
        // The track is released and then refilled from TimelineData, appending each clip at the
        // end with trims applied.
        videoTrack.release();
        ArrayList<ClipInfo> videoClips = TimelineData.instance().getClipInfoData();
        for (int i = 0; i < videoClips.size(); i++) {
            addVideoClipAndSaveId(videoTrack, videoClips.get(i), true, -1, saveToId);
        }
        //设置原声音
        float videoVolume = TimelineData.instance().getOriginVideoVolume();
        // The stored original-audio volume is re-applied to the whole track after all clips are
        // in.
        videoTrack.setTrackVolume(videoVolume, videoVolume);

        return true;
    }

    public static boolean bindStickersToClips(SvTimeline svTimeline, ArrayList<StickerInfo> frameStickerArray) {
        if (svTimeline == null) {
            return false;
        }
        SvVideoClip clip = null;
        for (StickerInfo info : frameStickerArray) {
            // The last looked-up clip is reused while consecutive stickers share its id. Stickers
            // whose id matches no clip are skipped, and the method still returns true.
            if (clip == null || clip.getId() != info.getAnimIndex()) {
                clip = getVideoClipById(svTimeline, info.getAnimIndex());
            }
            if (clip == null) {
                continue;
            }
            bindStickerToClip(svTimeline, clip, info, true);
        }
        return true;
    }

    public static boolean bindStickerToClip(SvTimeline svTimeline, SvVideoClip clip, StickerInfo info, boolean saveToId) {
        // The sticker's length is out minus in, and it is then attached to the clip entity through
        // bindTimelineEntity.
        SvTimelineSticker sticker = svTimeline.addSticker(info.getPackagePath(), info.getInPoint(), info.getOutPoint() - info.getInPoint());
        if (sticker == null) {
            return false;
        }
        sticker.bindTimelineEntity(clip);
        applyStickerAttributes(info, sticker, saveToId);
        return true;
    }

    public static void removeAudioClipById(SvTimeline svTimeline, int trackId, long inPoint, int clipIdentify) {
        SvAudioTrack audioTrack = svTimeline.getAudioPlayer().getExistAudioTrack(trackId);
        if (audioTrack == null) {
            return;
        }
        // The clip is found only by its identify value and is released as it is removed.
        audioTrack.removeAndReleaseClipById(clipIdentify, true);
    }

    public static SvAudioClip getAudioClipByIdentify(SvTimeline svTimeline, int trackId, int clipIdentify) {
        SvAudioTrack audioTrack = svTimeline.getAudioPlayer().getExistAudioTrack(trackId);
        if (audioTrack == null) {
            return null;
        }
        SvAudioClip svAudioClip = audioTrack.getClipByIdentify_2(clipIdentify);
        if (svAudioClip != null) {
            return svAudioClip;
        }
        return null;
    }

    public static boolean applyGlobalFilter(SvTimeline svTimeline, FilterConfig mGlobalFilter) {
        if (svTimeline == null) {
            return false;
        }
        SvVideoTrack videoTrack = svTimeline.getVideoTrack();
        if (videoTrack == null) {
            return false;
        }
        if (mGlobalFilter == null) {
            return false;
        }
        // Every existing filter on the track is removed, and the global filter is then added to
        // the clip at index 0 only. The track is expected to hold at least one clip.
        videoTrack.removeAllFilter();
        videoTrack.getClipAtIndex(0).addVideoFxPackage(mGlobalFilter.getFilterPath(), mGlobalFilter.getFilterIntensity());
        return true;
    }

    public static SvTimelineSticker addEmptySticker(SvTimeline svTimeline, StickerInfo clip) {
        L.info(logTag, "addEmptySticker:" + clip);
        // Holds the sticker's length, out minus in, not an absolute out point.
        long outPoint = clip.getOutPoint() - clip.getInPoint();
        SvTimelineSticker sticker = svTimeline.createEmptySticker(clip.getWidth(), clip.getHeight(), clip.getInPoint(), outPoint);
        // Unlike applyStickerAttributes, the id is always written, and the transform is applied
        // even when every value is default. Flip and level are not touched.
        clip.setId(sticker.getId());
        PointF translation = clip.getTranslation();
        float scale = clip.getScaleFactor();
        float rotation = clip.getRotation();
        sticker.setScale(scale);
        sticker.setRotatoinZ(rotation);
        if (translation != null) {
            sticker.setTransition(translation);
        }
        sticker.setPathKeyList(StickerAnimUtil.toSvPathKeyItems(clip.getAnimFrames()));
        return sticker;
    }

    public static void changeVideoClipTrim(SvTimeline svTimeline, int clipIndex, long trimIn, long trimOut) {
        if (svTimeline == null) {
            return;
        }
        SvVideoTrack videoTrack = svTimeline.getVideoTrack();
        if (videoTrack == null) {
            return;
        }
        SvVideoClip clip = videoTrack.getClipAtIndex(clipIndex);
        if (clip == null) {
            return;
        }
        // Trim out is applied before trim in, and only when it is positive and greater than trim
        // in. Trim in is applied whenever it is 0 or more.
        if (trimOut > 0 && trimOut > trimIn) {
            clip.changeTrimOutPoint(trimOut, true);
        }
        if (trimIn >= 0) {
            clip.changeTrimInPoint(trimIn, true);
        }
        // Changing a trim changes the total length, so the stored duration is refreshed.
        TimelineData.instance().setVideoDuration(svTimeline.getDuration());
    }

    public static int removeVideoClipAt(SvTimeline timeline, int pos) {
        int clipId = -1;
        if (timeline != null && pos >= 0) {
            SvVideoTrack videoTrack = timeline.getVideoTrack();
            // Out-of-range or negative positions leave the track untouched and return -1.
            // Otherwise the id of the removed clip is returned.
            if (videoTrack != null && videoTrack.getClipCount() > pos) {
                SvVideoClip clip = getVideoClip(timeline, pos);
                if (clip != null) {
                    clipId = clip.getId();
                }
                videoTrack.removeClip(pos);
                TimelineData.instance().setVideoDuration(timeline.getDuration());
            }
        }
        return clipId;
    }

    public static boolean resetLostClipStickers() {
        ArrayList<ClipStickerInfo> arrayList = TimelineData.instance().getClipStickerArray();
        boolean result = false;
        for (ClipStickerInfo info : arrayList) {
            // Null entries, entries already on one of the two placeholder assets (matched
            // case-insensitively) and files that exist are left alone.
            if (info == null || info.getFilePath().equalsIgnoreCase("asset://video_edit_sdk/default.png") || info.getFilePath().equalsIgnoreCase("asset://video_edit_sdk/draft.png") || FileUtils.exists(info.getFilePath())) {
                continue;
            }
            L.info(logTag, "isClipStickerLost:" + info.getFilePath());
            // A missing file is pointed at the draft placeholder instead of being dropped, so clip
            // stickers keep their timing.
            info.setFilePath("asset://video_edit_sdk/draft.png");
            result = true;
        }
        return result;
    }

    public static boolean resetLostVideoClips() {
        boolean result = false;
        ArrayList<ClipInfo> arrayList = TimelineData.instance().getClipInfoData();
        Iterator<ClipInfo> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            ClipInfo info = iterator.next();
            // Same rule as for clip stickers: a video clip whose file is gone keeps its place in
            // the list but its path is replaced with the draft placeholder.
            if (info == null || info.getFilePath().equalsIgnoreCase("asset://video_edit_sdk/default.png") || info.getFilePath().equalsIgnoreCase("asset://video_edit_sdk/draft.png") || FileUtils.exists(info.getFilePath())) {
                continue;
            }
            L.info(logTag, "isVideoLost:" + info.getFilePath());
            info.setFilePath("asset://video_edit_sdk/draft.png");
            result = true;
        }
        return result;
    }

    public static boolean removeLostStickers() {
        boolean result = false;
        ArrayList<StickerInfo> arrayList = TimelineData.instance().getStickerData();
        Iterator<StickerInfo> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            StickerInfo info = iterator.next();
            // Mosaic stickers are never checked or removed.
            if (info == null || info.isMosaic()) {
                continue;
            }
            if (!FileUtils.exists(info.getPackagePath())) {
                L.info(logTag, "isStickerLost:" + info.getPackagePath());
                iterator.remove();
            } else {
                File file = new File(info.getPackagePath());
                // A plain file, such as a converted local sticker, is kept. A directory survives
                // only if it holds at least two image, gif or json files; anything less is removed.
                if (!file.exists() || !file.isDirectory() || file.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        String fileSuffix = UploadVideoHelper.getSuffix(pathname.getName());
                        return UploadVideoHelper.isGifOrImageSuffix(fileSuffix) || fileSuffix.endsWith(".json");
                    }
                }).length >= 2) {
                    continue;
                }
                L.info(logTag, "isStickerLost:" + info.getPackagePath());
                iterator.remove();
            }
            // Reached only for removed entries; every kept entry continues above, so result means
            // at least one sticker was dropped.
            result = true;
        }
        return result;
    }

    public static boolean removeLostMusic() {
        boolean result = false;
        ArrayList<MusicInfo> arrayList = TimelineData.instance().getMusicData();
        Iterator<MusicInfo> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            MusicInfo info = iterator.next();
            if (info == null) {
                continue;
            }
            L.info(logTag, "isMusicLost:" + info.getFilePath());
            // Paths starting with assets are kept without checking the file system. Any other
            // missing file is removed from the music list.
            if (info.getFilePath().startsWith("assets") || FileUtils.exists(info.getFilePath())) {
                continue;
            }
            L.info(logTag, "isMusicLost:" + info.getFilePath());
            iterator.remove();
            result = true;
        }
        return result;
    }

    public static boolean removeLostRecords() {
        boolean result = false;
        ArrayList<RecordInfo> arrayList = TimelineData.instance().getRecordAudioData();
        Iterator<RecordInfo> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            RecordInfo info = iterator.next();
            if (info == null) {
                continue;
            }
            // A recording whose file is missing is removed from the list, not replaced.
            if (!FileUtils.exists(info.getFilePath())) {
                L.info(logTag, "isRecordLost:" + info.getFilePath());
                iterator.remove();
                result = true;
            }
        }
        return result;
    }

    public static boolean reportLostMaterials() {
        // Each check runs into its own local before the results are combined. Chaining them with
        // || would stop after the first true and skip the remaining repairs and their report.
        boolean thisResetLostVideoClips = resetLostVideoClips();
        boolean thisRemoveLostStickers = removeLostStickers();
        boolean thisRemoveLostMusic = removeLostMusic();
        boolean thisRemoveLostRecord = removeLostRecords();
        boolean thisMdfyInfoFail = resetLostClipStickers();
        // The reporter receives one flag per kind of material, in its own argument order rather
        // than the order the checks ran.
        DraftImportReporter.getInstance().setLocalFileError(thisRemoveLostStickers, thisResetLostVideoClips, thisRemoveLostMusic, thisRemoveLostRecord, thisMdfyInfoFail);
        return thisResetLostVideoClips || thisRemoveLostStickers || thisRemoveLostMusic || thisRemoveLostRecord || thisMdfyInfoFail;
    }

    public static boolean hasDefaultClip(ArrayList<ClipInfo> clips) {
        // A null or empty list counts as having a default clip.
        if (FP.empty(clips)) {
            return true;
        }
        for (ClipInfo clip : clips) {
            if (clip == null) {
                continue;
            }
            // Any clip whose path is empty or equals the default asset makes this true.
            if (isDefaultPath(clip.getFilePath())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTotalDurationValid(ArrayList<ClipInfo> clips, long lastClipDuration) {
        if (FP.empty(clips)) {
            // Unlike sumClipDuration, an empty list here is invalid instead of summing to 0.
            return false;
        }
        long totalDuration = 0;
        for (ClipInfo clip : clips) {
            if (clip == null) {
                continue;
            }
            // Same speed-adjusted sum as sumClipDuration. Judging it against the last clip's
            // duration is left to TimeFormatUtil.isDurationValid.
            totalDuration = totalDuration + (long) ((clip.getTrimOut() - clip.getTrimIn()) / clip.getSpeed());
        }
        return TimeFormatUtil.isDurationValid(totalDuration, lastClipDuration);
    }

    public static boolean releaseTimeline(SvTimeline svTimeline) {
        if (svTimeline == null) {
            return false;
        }
        long startTime = System.currentTimeMillis();
        L.info(logTag, "removeTimeline begin");
        // The hash code is read before release, so SdkTracker is cleared with the key used when
        // the timeline was registered.
        int timelineHashCode = svTimeline.hashCode();
        svTimeline.release();
        SdkTracker.getInstance().removeTimeline(timelineHashCode);
        // Logs how many milliseconds release took.
        L.info(logTag, "removeTimeline finish,use time %d", System.currentTimeMillis() - startTime);
        return true;
    }

    //获取原声音量
    public static float getOriginVolume(SvTimeline svTimeline) {
        SvVideoTrack videoTrack = svTimeline.getVideoTrack();
        if (videoTrack == null) {
            // Without a video track, full volume, 1, is returned.
            return 1;
        }
        return videoTrack.getAudioTrack().getVolume();
    }

    //设置原声音
    public static void setOriginVolume(SvTimeline svTimeline, float volume) {
        SvVideoTrack videoTrack = svTimeline.getVideoTrack();
        if (videoTrack == null) {
            return;
        }
        // The volume is applied to the timeline and stored in TimelineData, so loadVideoClips
        // re-applies it on the next rebuild.
        videoTrack.setTrackVolume(volume, volume);
        TimelineData.instance().setOriginVideoVolume(volume);
    }

    /**
     * 设置所有视频片段上特效的强度
     */
    public static void setFilterStrength(SvTimeline svTimeline, float strength) {
        if (svTimeline == null) {
            return;
        }
        SvVideoTrack videoTrack = svTimeline.getVideoTrack();
        if (videoTrack == null) {
            return;
        }
        // Every effect on every clip gets the same strength, including the per-clip filter
        // packages added by addClipFilter and applyGlobalFilter.
        for (int i = 0; i < videoTrack.getClipCount(); i++) {
            SvVideoClip videoClip = videoTrack.getClipAtIndex(i);
            if (videoClip != null) {
                int fxCount = videoClip.getFxCount();
                for (int j = 0; j < fxCount; j++) {
                    SvVideoFx videoFx = videoClip.getFxByIndex(j);
                    if (videoFx != null) {
                        videoFx.setStrength(strength);
                    }
                }
            }
        }
    }

}
