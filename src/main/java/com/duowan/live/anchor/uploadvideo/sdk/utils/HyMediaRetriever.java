/*
 * Reads size, duration, rotation and title metadata of video, audio and image files through a
 * CainMediaMetadataRetriever, and turns it into MediaInfo with portrait detection. The static
 * helpers follow one fixed sequence: create, setDataSource, read, release. Each numeric getter
 * parses a metadata string and returns 0 when the key is missing or not a number, so callers
 * cannot tell a missing value from zero.
 */
package com.duowan.live.anchor.uploadvideo.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.util.Log;

import com.duowan.auk.util.L;
import com.dallevex.svmetadata.CainMediaMetadataRetriever;

import java.io.IOException;

public class HyMediaRetriever implements IMetadataRetriever {


    /**
     * The native retriever is replaced on each setDataSource call and stays null until the first
     * one.
     */
    CainMediaMetadataRetriever retriever;
    private String dataSourcePath = "";
    /**
     * Guards release so the native retriever is released at most once per data source.
     */
    private boolean released = false;

    /**
     * Returns 0 when the duration cannot be read, since getVideoDuration swallows the error.
     */
    public static long getVideoDurationOf(String path) {
        HyMediaRetriever retriever = new HyMediaRetriever();
        retriever.setDataSource(path);
        long videoDuration = retriever.getVideoDuration();
        retriever.release();
        return videoDuration;
    }

    /**
     * Only the first call for the current retriever releases; later calls do nothing.
     */
    public void release() {
        if (!released) {
            released = true;
            retriever.release();
        }
    }


    public HyMediaRetriever() {

    }

    /**
     * Releases any previous native retriever before opening the new source and resets released, so
     * one instance can be pointed at several files in turn. A failure to open is only logged, and
     * the numeric getters then return their defaults.
     */
    public void setDataSource(String dataSource) {
        try {
            if(retriever != null){
                retriever.release();
                retriever = null;
            }
            retriever = new CainMediaMetadataRetriever();
            released = false;
            this.dataSourcePath = dataSource;
            retriever.setDataSource(this.dataSourcePath);

        } catch (Exception e) {
            L.error("HyMediaRetriever", e);
        }
    }

    public String getDataSourcePath() {
        return dataSourcePath;
    }

    /**
     * An EXIF orientation of 90 or 270 marks the image as portrait, and width and height are
     * swapped so that height is the larger. For example, a 4000x3000 header with ROTATE_90 becomes
     * 3000x4000. Any image taller than wide is also portrait, and an unreadable EXIF block counts
     * as no rotation.
     */
    public static MediaInfo getImageInfo(String path) {
        MediaInfo mediaInfo = new MediaInfo();

        // 获取位图的宽和高
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; //只是解码图片的边框，不解码真实图片，避免OOM
        BitmapFactory.decodeFile(path, options);

        mediaInfo.width = options.outWidth;
        mediaInfo.height = options.outHeight;
        mediaInfo.isImage = true;
        ExifInterface exifInterface = null;
        try {
            //根据路径读取图片的角度信息
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exifInterface != null) {
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                // 宽高互换
                mediaInfo.isPortrait = true;
            } else {
                mediaInfo.isPortrait = false;
            }
        } else {
            mediaInfo.isPortrait = false;
        }
        // Swaps only when the raw size is landscape, so a raw size that is already tall is not
        // turned sideways.
        if (mediaInfo.isPortrait && mediaInfo.height < mediaInfo.width) {
            int tempWidth = mediaInfo.height;
            mediaInfo.height = mediaInfo.width;
            mediaInfo.width = tempWidth;
        }
        if (mediaInfo.height > mediaInfo.width) {
            mediaInfo.isPortrait = true;
        }
        return mediaInfo;
    }

    /**
     * Uses the same portrait rule as getImageInfo, based on the rotate metadata; a 1920x1080 video
     * with rotation 90 comes back as 1080x1920, portrait.
     */
    public static MediaInfo getVideoInfo(String url) {
        MediaInfo mediaInfo = new MediaInfo();
        HyMediaRetriever retriever = new HyMediaRetriever();
        retriever.setDataSource(url);

        mediaInfo.duration = retriever.getVideoDuration();
        mediaInfo.width = retriever.getVideoWidth();
        mediaInfo.height = retriever.getVideoHeight();
        int rotation = retriever.getRotation();
        if (rotation == 90 || rotation == 270) {
            // 宽高互换
            mediaInfo.isPortrait = true;
        } else {
            mediaInfo.isPortrait = false;
        }
        if (mediaInfo.isPortrait && mediaInfo.height < mediaInfo.width) {
            int tempWidth = mediaInfo.height;
            mediaInfo.height = mediaInfo.width;
            mediaInfo.width = tempWidth;
        }
        if (mediaInfo.height > mediaInfo.width) {
            mediaInfo.isPortrait = true;
        }
        retriever.release();
        L.info("HyMediaRetriever", "getMediaInfo:" + mediaInfo);
        return mediaInfo;
    }

    /**
     * Reads only the audio duration and the title; width, height and the flags stay at their
     * defaults.
     */
    public static MediaInfo getAudioInfo(String url) {
        MediaInfo mediaInfo = new MediaInfo();
        HyMediaRetriever retriever = new HyMediaRetriever();
        retriever.setDataSource(url);

        mediaInfo.duration = retriever.getAudioDuration();
        mediaInfo.title = retriever.getTitle();
        retriever.release();
        return mediaInfo;
    }


    public long getAudioDuration() {
        long duration = 0L;
        try {
            // Long.parseLong throws on a null or non-numeric value, and the catch turns that into
            // 0.
            duration = Long.parseLong(retriever.extractMetadata("audio_duration"));
        } catch (Exception e) {
            L.error("HyMediaRetriever", "getAudioDuration: " + dataSourcePath, e);
        }
        return duration;
    }

    /**
     * Unlike the other getters, passes any exception from the native retriever on to the caller.
     */
    public Bitmap getScaledFrameAtTime(long timeUs, int width, int height) {
        return retriever.getScaledFrameAtTime(timeUs, width, height);
    }

    /**
     * Returns "" if extraction throws; otherwise it returns the extracted value as is.
     */
    public String getTitle() {
        try {
            return retriever.extractMetadata("title");
        } catch (Exception e) {
            return "";
        }
    }

    public long getVideoDuration() {
        long duration = 0L;
        try {
            duration = Long.parseLong(retriever.extractMetadata("duration"));
        } catch (Exception e) {
            Log.e("HyMediaRetriever", "getVideoDuration: " + dataSourcePath, e);
        }
        return duration;
    }

    public int getVideoHeight() {
        int height = 0;
        try {
            height = Integer.parseInt(retriever.extractMetadata("video_height"));
        } catch (Exception e) {
            L.error("HyMediaRetriever", e);
        }
        return height;
    }

    public int getRotation() {
        int rotation = 0;
        try {
            rotation = Integer.parseInt(retriever.extractMetadata("rotate"));
        } catch (Exception e) {
            L.error("HyMediaRetriever", e);
        }
        return rotation;
    }

    /**
     * Unlike the other getters, a parse failure here is not logged.
     */
    public int getVideoWidth() {
        int width = 0;
        try {
            width = Integer.parseInt(retriever.extractMetadata("video_width"));
        } catch (Exception e) {
        }
        return width;
    }


}
