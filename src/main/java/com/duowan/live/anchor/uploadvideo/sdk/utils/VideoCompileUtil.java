/*
 * Builds output locations: a timestamped .mp4 path in the compile directory for an exported video,
 * and a timestamped .jpg in the image cache into which a cover bitmap is saved.
 */
package com.duowan.live.anchor.uploadvideo.sdk.utils;

import android.graphics.Bitmap;

import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.helper.UploadVideoHelper;

public abstract class VideoCompileUtil {

    public static String createVideoFilePath() {
        String targetDir = PathUtils.getCompileDir();
        // Without a compile directory no path can be formed, so callers get null.
        if (targetDir == null) {
            return null;
        }
        String fileName = "/huya_" + System.currentTimeMillis() + ".mp4";
        return targetDir + fileName;
    }

    public static String saveVideoImage(Bitmap cover) {
        String nanoTime = String.format("%s.jpg", System.currentTimeMillis());
        String fileName = PathUtils.getImageCacheFile(nanoTime);
        L.info("VideoCompileUtil", "saveVideoImage fileName:" + fileName);
        return UploadVideoHelper.saveBitmapAsJpeg(cover, fileName);
    }
}
