/*
 * Builds editing-timeline entries from a serializable template description by copying each
 * template item into the matching list held by the shared TimelineData.instance() object.
 * transformTemplate first sets canvas-wide settings and, when the first clip exists, a video
 * resolution derived from it. It then runs the per-kind transform methods, each of which appends
 * new info objects to its timeline list. Template times are floats scaled by 1000 and truncated to
 * long. File keys are resolved as rootPath + File.separator + key, and missing files lead to
 * placeholders, fallback paths or skipped entries depending on the kind.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data;

import android.graphics.PointF;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.duowan.live.anchor.uploadvideo.sdk.utils.ColorUtil;
import com.duowan.live.anchor.uploadvideo.sdk.utils.Util;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.FileUtils;
import com.dallevex.svkit.basic.utils.BitmapUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Root of the template graph; each array holds one kind of timeline item, and every nested class
 * is Serializable as well, so the whole graph can be serialized together.
 */
public class TemplateInfo implements Serializable {

    /**
     * Passed unchanged to TimelineData.setOriginVideoVolume; defaults to 1 when the template does
     * not set it.
     */
    public float originVideoVolume = 1;
    /**
     * Used twice by transformTemplate: stored through setMakeRatio and passed to
     * Util.calculateVideoResolution together with the first clip's size.
     */
    public int canvasAspectRatio = 0;

    public boolean isBlur;

    /**
     * Must be non-null for transformTemplate, because transformClipInfo calls size() on it without
     * a null check; its first element also supplies the width and height used for the resolution.
     */
    public ArrayList<TemplateClipInfo> clipInfoArray;
    public ArrayList<TemplateCaption> captionArray;
    public ArrayList<TemplateSticker> stickerArray;
    public ArrayList<TemplateClipStickerInfo> clipStickerInfoArray;
    public ArrayList<TemplateTransition> transitionInfoArray;
    public ArrayList<TemplateMusic> musicArray;
    public ArrayList<TemplateRecord> recordArray;

    /**
     * One template slot; a slot whose fileNameKey does not resolve to an existing file under
     * rootPath becomes a placeholder clip that the user is expected to fill.
     */
    public static class TemplateClipInfo implements Serializable {
        public String fileNameKey;
        /**
         * Defaults to 1, so a template that omits the clip volume keeps that default.
         */
        public float volume = 1;
        /**
         * Scaled by 1000 and copied into both the clip duration and the clip's template duration.
         */
        public float duration;
        public boolean isOpenPhotoMove;
        public TemplateClipFxInfo videoClipFxInfo;
        public int width;
        public int height;
        public String clipDesc;
        /**
         * Copied through setNormalStartROI and setNormalEndROI as given, including null.
         */
        public RectF startRect;
        public RectF endRect;
    }

    public static class TemplateClipStickerInfo extends TemplateClipInfo implements Serializable{
        public float inPoint;
        public float outPoint;
        public float translationX;
        public float translationY;
        public float scale;
        public float rotation;
    }

    /**
     * Only text, colour, alpha, size, timing, transform and bubbleFileNameKey are copied by
     * transformCaption.
     */
    public static class TemplateCaption implements Serializable {
        public String text;
        /**
         * Combined with color through ColorUtil.withAlpha and also stored separately as the
         * caption colour alpha.
         */
        public float colorAlpha;
        public String color;
        public float fontSize;
        public String fontFileNameKey;
        public String fancyFontFileNameKey;
        public String bubbleFileNameKey;
        public float captionStrokeColorAlpha;
        public String captionStrokeColor;
        public float captionBackgroundColorAlpha;
        public String captionBackgroundColor;
        public float inPoint;
        public float outPoint;
        public float translationX;
        public float translationY;
        public float rotation;
        public float scale;

        public TemplateCaptionAnim inAnim;
        public TemplateCaptionAnim outAnim;
        public TemplateCaptionAnim loopAnim;
    }

    public static class TemplateCaptionAnim implements Serializable {
        public String fileNameKey;
        public float duration;
    }

    public static class TemplateTransition implements Serializable {
        public String fileNameKey;
    }

    /**
     * fileNameKey is looked up first under rootPath and otherwise under the bundled filter
     * directory; fxIntensity is copied as is.
     */
    public static class TemplateClipFxInfo implements Serializable {
        public String fileNameKey;
        public float fxIntensity;
    }

    public static class TemplateSticker implements Serializable {
        public String fileNameKey;
        public String imageFileNameKey;
        public float inPoint;
        public float outPoint;
        public float translationX;
        public float translationY;
        public float scale;
        public float rotation;
    }

    /**
     * A trimOut of exactly 0 means "trim to the end of the file"; any other value is scaled by
     * 1000.
     */
    public static class TemplateMusic implements Serializable {
        public String fileNameKey;
        public String title;
        public float trimIn;
        public float trimOut;
        public float inPoint;
        public float outPoint;
        public float volume = 1;
        public int trackIndex;
    }

    /**
     * Same layout and trimOut rule as TemplateMusic, but transformRecord never checks that the
     * file exists and takes its title only from the template.
     */
    public static class TemplateRecord implements Serializable {
        public String fileNameKey;
        public String title;
        public float trimIn;
        public float trimOut;
        public float inPoint;
        public float outPoint;
        public float volume = 1;
        public int trackIndex;
    }

    /**
     * Appends one ClipInfo per non-null entry. Null entries are skipped, but the loop index still
     * advances, so templatePos always matches the position in the template array. templateIndex
     * picks which placeholder slot gets defaultPhotoPath; transformTemplate passes 0.
     */
    public static void transformClipInfo(ArrayList<TemplateClipInfo> clipInfoArray, String rootPath,
                                         String defaultPhotoPath, int templateIndex) {
        ArrayList<ClipInfo> clipInfoData = TimelineData.instance().getClipInfoData();
        TemplateClipInfo tempClip;
        for (int i = 0; i < clipInfoArray.size(); i++) {
            tempClip = clipInfoArray.get(i);
            if (tempClip != null) {
                ClipInfo clip = new ClipInfo();
                // For example, a duration of 2.5 becomes 2500.
                clip.setDuration((long) (tempClip.duration * 1000));
                clip.setOpenPhotoMove(tempClip.isOpenPhotoMove);
                clip.setVolume(tempClip.volume);
                clip.setWidth(tempClip.width);
                clip.setHeight(tempClip.height);
                clip.setNormalStartROI(tempClip.startRect);
                clip.setNormalEndROI(tempClip.endRect);
                clip.setClipDesc(tempClip.clipDesc);
                // A clip counts as supplied only when the key is non-empty and the file exists; an
                // unknown key falls through to the placeholder branch.
                if (!TextUtils.isEmpty(tempClip.fileNameKey) && FileUtils.exists(rootPath + File.separator + tempClip.fileNameKey)) {
                    clip.setFilePath(rootPath + File.separator + tempClip.fileNameKey);
                    // 2 = image clip, 1 = video clip
                    clip.setClipType(BitmapUtils.isImageFile(clip.getFilePath())
                            ? 2 : 1);
                    // -1 marks the clip as already backed by a template file, so it is not a slot
                    // to replace.
                    clip.setTemplatePos(-1);
                } else {
                    // Example with templateIndex 0 and three clips whose files are missing: clip 0
                    // gets defaultPhotoPath and templatePos 0, while clips 1 and 2 get the bundled
                    // default image with templatePos 1 and 2.
                    if (templateIndex == i) {
                        clip.setFilePath(defaultPhotoPath);
                    } else {
                        clip.setFilePath("asset://video_edit_sdk/default.png");
                    }
                    clip.setTemplatePos(i);
                }
                clip.setTemplateDuration((long) (tempClip.duration * 1000));
                TemplateClipFxInfo videoClipFxInfo = tempClip.videoClipFxInfo;
                // A filter is attached only when a non-empty key is present; otherwise the clip
                // keeps no FilterConfig.
                if (videoClipFxInfo != null && !TextUtils.isEmpty(videoClipFxInfo.fileNameKey)) {
                    FilterConfig config = new FilterConfig();
                    config.setFilterFileName(videoClipFxInfo.fileNameKey);
                    if (FileUtils.exists(rootPath + File.separator + config.getFilterFileName())) {
                        config.setFilterPath(rootPath + File.separator + config.getFilterFileName());
                    } else {
                        // The fallback is a relative path under the bundled SDK resources rather
                        // than under rootPath, so the same key can name either a template-local or
                        // a built-in filter.
                        config.setFilterPath("video_edit_sdk/resources/filter" + File.separator + config.getFilterFileName());
                    }
                    config.setFilterIntensity(videoClipFxInfo.fxIntensity);
                    clip.setFilterConfig(config);
                }
                clipInfoData.add(clip);
            }
        }
    }

    /**
     * Appends one CaptionInfo per non-null entry; captionArray must be non-null because size() is
     * called directly.
     */
    public static void transformCaption(ArrayList<TemplateCaption> captionArray, String rootPath) {
        ArrayList<CaptionInfo> captionData = TimelineData.instance().getCaptionData();
        TemplateCaption tempCaption;
        for (int i = 0; i < captionArray.size(); i++) {
            tempCaption = captionArray.get(i);
            if (tempCaption != null) {
                CaptionInfo caption = new CaptionInfo();
                caption.setText(tempCaption.text);
                caption.setCaptionColor(ColorUtil.withAlpha(tempCaption.colorAlpha, tempCaption.color));
                caption.setCaptionColorAlpha(tempCaption.colorAlpha);
                caption.setInPoint((long) (tempCaption.inPoint * 1000));
                caption.setOutPoint((long) (tempCaption.outPoint * 1000));
                caption.setRotation(tempCaption.rotation);
                caption.setScaleFactor(tempCaption.scale);
                caption.setCaptionSize(tempCaption.fontSize);
                // Only a null key skips the box config; a non-null key is joined to rootPath
                // without checking that the file exists.
                if (tempCaption.bubbleFileNameKey != null) {
                    caption.setCaptionBoxConfigPath(rootPath + File.separator + tempCaption.bubbleFileNameKey);
                }
                caption.setTranslation(new PointF(tempCaption.translationX, tempCaption.translationY));
                captionData.add(caption);
            }
        }
    }


    /**
     * Builds both image and package paths without any existence check, so a null key yields a path
     * ending in "null".
     */
    public static void transformSticker(ArrayList<TemplateSticker> stickerArray, String rootPath) {
        ArrayList<StickerInfo> stickerData = TimelineData.instance().getStickerData();
        TemplateSticker tempSticker;
        for (int i = 0; i < stickerArray.size(); i++) {
            tempSticker = stickerArray.get(i);
            if (tempSticker != null) {
                StickerInfo sticker = new StickerInfo();
                sticker.setImagePath(rootPath + File.separator + tempSticker.imageFileNameKey);
                sticker.setPackagePath(rootPath + File.separator + tempSticker.fileNameKey);
                sticker.setInPoint((long) (tempSticker.inPoint * 1000));
                sticker.setOutPoint((long) (tempSticker.outPoint * 1000));
                sticker.setRotation(tempSticker.rotation);
                sticker.setScaleFactor(tempSticker.scale);
                sticker.setTranslation(new PointF(tempSticker.translationX, tempSticker.translationY));
                stickerData.add(sticker);
            }
        }
    }

    /**
     * Every non-null transition is appended, even when its file is absent under rootPath; in that
     * case only the name is set and the path is left as the TransitionInfo default.
     */
    public static void transformTransition(ArrayList<TemplateTransition> transitionArray, String rootPath) {
        ArrayList<TransitionInfo> transitionInfoArray = TimelineData.instance().getTransitionInfoArray();
        TemplateTransition tempTransition;
        for (int i = 0; i < transitionArray.size(); i++) {
            tempTransition = transitionArray.get(i);
            if (tempTransition == null) continue;
            TransitionInfo transitionInfo = new TransitionInfo();
            transitionInfo.setTransitionName(tempTransition.fileNameKey);
            if ( FileUtils.exists(rootPath + File.separator + tempTransition.fileNameKey)) {
                transitionInfo.setPath(rootPath + File.separator + tempTransition.fileNameKey);
            }
            transitionInfoArray.add(transitionInfo);
        }
    }

    /**
     * Appends one MusicInfo per usable entry; entries whose file is missing, or whose metadata
     * read or duration parse throws, are skipped without stopping the loop.
     */
    public static void transformMusic(ArrayList<TemplateMusic> musicArray, String rootPath) {
        ArrayList<MusicInfo> musicData = TimelineData.instance().getMusicData();
        for (TemplateMusic tempMusic : musicArray) {
            if (tempMusic == null) continue;
            MusicInfo music = new MusicInfo();
            music.setTrackId(tempMusic.trackIndex);
            // The new MusicInfo is discarded here, so a missing file adds nothing to the timeline.
            if (!FileUtils.exists(rootPath + File.separator + tempMusic.fileNameKey)) {
                continue;
            }
            music.setFilePath(rootPath + File.separator + tempMusic.fileNameKey);
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                // setDataSource throws on an unreadable file; a missing duration makes
                // Integer.valueOf throw NumberFormatException. Both land in the catch, so no
                // partially filled entry is added.
                mediaMetadataRetriever.setDataSource(music.getFilePath());
                String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                String title = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                // Title precedence is the template title, then the embedded metadata title, then
                // the file title derived from the key.
                if (!TextUtils.isEmpty(title)) {
                    music.setTitle(title);
                } else {
                    music.setTitle(FileUtils.getFileTitle(tempMusic.fileNameKey));
                }
                if (!TextUtils.isEmpty(tempMusic.title)) music.setTitle(tempMusic.title);
                music.setDuration(Integer.valueOf(duration));

                music.setTrimIn((long) (tempMusic.trimIn * 1000));
                // METADATA_KEY_DURATION is in milliseconds, so the 1000 scaling keeps trims in the
                // same unit: for a 30000 ms file, trimOut 0 gives 30000 and trimOut 12.5 gives
                // 12500.
                if (tempMusic.trimOut == 0) {
                    music.setTrimOut(music.getDuration());
                } else {
                    music.setTrimOut((long) (tempMusic.trimOut * 1000));
                }

                music.setInPoint((long) (tempMusic.inPoint * 1000));
                music.setOutPoint((long) (tempMusic.outPoint * 1000));

                music.setVolume(tempMusic.volume);
                musicData.add(music);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // release sits in its own try so that a failure while releasing is only logged and
                // does not end the loop.
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns early when FP.empty reports the array empty; otherwise each non-null entry is read
     * for its duration and appended.
     */
    public static void transformRecord(ArrayList<TemplateRecord> recordArray, String rootPath) {
        ArrayList<RecordInfo> recordAudioData = TimelineData.instance().getRecordAudioData();
        if(FP.empty(recordArray))  return;
        for (TemplateRecord templateRecord : recordArray) {
            if (templateRecord == null) continue;
            RecordInfo record = new RecordInfo();
            record.setTrackId(templateRecord.trackIndex);
            // The path is built without an existence check; a missing file surfaces as an
            // exception from setDataSource and the entry is skipped.
            record.setFilePath(rootPath + File.separator + templateRecord.fileNameKey);
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(record.getFilePath());
                String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                record.setTitle(templateRecord.title);
                record.setDuration(Integer.valueOf(duration));

                record.setTrimIn((long) (templateRecord.trimIn * 1000));
                // As with music, a trimOut of 0 selects the full parsed duration.
                if (templateRecord.trimOut == 0) {
                    record.setTrimOut(record.getDuration());
                } else {
                    record.setTrimOut((long) (templateRecord.trimOut * 1000));
                }
                record.setInPoint((long) (templateRecord.inPoint * 1000));
                record.setOutPoint((long) (templateRecord.outPoint * 1000));
                record.setVolume(templateRecord.volume);
                recordAudioData.add(record);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    // Released in finally on both the success and the failure path, so each
                    // retriever is released before the next one is created.
                    mediaMetadataRetriever.release();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets canvas ratio, blur and original volume before filling any lists, then runs clips,
     * captions, stickers, music, records and transitions in that order. All array fields except
     * recordArray must be non-null.
     */
    public static void transformTemplate(TemplateInfo templateInfo, String rootPath, String defaultPhotoPath) {
        TimelineData.instance().setMakeRatio(templateInfo.canvasAspectRatio);
        TimelineData.instance().setUseBackgroudBlur(templateInfo.isBlur);
        TimelineData.instance().setOriginVideoVolume(templateInfo.originVideoVolume);
        // The resolution is set only when a non-null first clip exists; otherwise TimelineData
        // keeps whatever resolution it already had.
        if (templateInfo.clipInfoArray != null && templateInfo.clipInfoArray.size() > 0 && templateInfo.clipInfoArray.get(0) != null) {
            TimelineData.instance().setVideoResolution(Util.calculateVideoResolution(templateInfo.canvasAspectRatio,
                    templateInfo.clipInfoArray.get(0).width, templateInfo.clipInfoArray.get(0).height));
        }
        transformClipInfo(templateInfo.clipInfoArray, rootPath, defaultPhotoPath, 0);
        transformCaption(templateInfo.captionArray, rootPath);
        transformSticker(templateInfo.stickerArray, rootPath);
        transformMusic(templateInfo.musicArray, rootPath);
        transformRecord(templateInfo.recordArray, rootPath);
        transformTransition(templateInfo.transitionInfoArray, rootPath);
    }
}
