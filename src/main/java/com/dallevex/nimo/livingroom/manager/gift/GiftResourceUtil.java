/*
 * Maps gift resource names (URLs or asset names) to local cache locations, and checks, fills or
 * removes those cached copies. getCachePath is the shared mapping: the name's MD5 goes into the
 * effect directory with a .zip or .mp4 suffix kept, and every other name goes into the image
 * directory with no suffix. Archives count as cached when the directory at their cache path minus
 * the extension exists. getEffectPath builds its images folder and data.json paths inside that
 * same directory.
 */
package com.dallevex.nimo.livingroom.manager.gift;

import android.text.TextUtils;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.Constant;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.utils.FileUtil;
import com.dallevex.nimo.utils.Md5Util;

import huya.com.network.download.DownloadManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class GiftResourceUtil {

    public static GiftAnimationEffectPath getDefaultEffectPath() {
        return getEffectPath("gift_effect_default.zip");
    }

    /**
     * Runs only while the unpacked default folder is missing. The bundled asset is copied to its
     * cache path, unzipped, and then the zip is deleted. If the copy fails, nothing is unzipped,
     * and an IOException is only printed.
     */
    public static void extractDefaultEffect() {
        if (!isResourceCached("gift_effect_default.zip")) {
            try {
                InputStream in = NiMoApplication.getContext().getAssets().open("gift_effect_default.zip");
                String path = getCachePath("gift_effect_default.zip");
                if (FileUtil.writeStreamToFile(in, path)) {
                    FileUtil.unzip(path);
                    FileUtil.deleteFile(path);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static GiftAnimationEffectPath getEffectPath(String filename) {
        GiftAnimationEffectPath effectPath = new GiftAnimationEffectPath();
        if (TextUtils.isEmpty(filename)) {
            return effectPath;
        }
        // Example: for "a.zip" the path is giftEffectDir/<md5>.zip, so imagesFolder becomes
        // giftEffectDir/<md5>/images and json becomes giftEffectDir/<md5>/data.json.
        String path = getCachePath(filename);
        filename = path.substring(0, path.lastIndexOf("."));
        effectPath.imagesFolder = filename + File.separator + "images";
        effectPath.json = filename + File.separator + "data.json";

        return effectPath;
    }

    public static String getCachePath(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return null;
        }
        // The suffix checks are case-sensitive. A ".rar" name takes the last branch, so it lands
        // in the image directory with no extension.
        if (filename.endsWith(".zip")) {
            return Constant.giftEffectDir + File.separator + Md5Util.md5OfString(filename) + ".zip";
        } else if (filename.endsWith(".mp4")) {
            return Constant.giftEffectDir + File.separator + Md5Util.md5OfString(filename) + ".mp4";
        } else {
            return Constant.giftImageDir + File.separator + Md5Util.md5OfString(filename);
        }
    }

    /**
     * Synchronized on the class, so concurrent callers check for the file and start the download
     * one at a time. An existing file at path skips the download.
     */
    public static synchronized void startResourceDownload(String url, String path) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            return;
        }

        if (FileUtil.exists(path)) {
            return;
        }

        DownloadManager.INSTANCE.startDownload(url, path,null);
    }

    /**
     * filename must be non-null, because endsWith is called on it directly.
     */
    public static boolean isArchive(String filename) {
        return filename.endsWith(".zip") || filename.endsWith(".rar");
    }

    /**
     * 删除已缓存的资源
     */
    public static void deleteCachedResource(String filename) {
        String path = getCachePath(filename);
        // Both names are checked because a ".rar" name maps to an extensionless path (see
        // getCachePath). isArchive(path) is then false, so the file itself is deleted rather than
        // a directory.
        if (isArchive(filename) && isArchive(path)) {
            FileUtil.deleteDirectory(path.substring(0, path.lastIndexOf(".")));
        } else {
            FileUtil.deleteFile(path);
        }
    }

    /**
     * 判断资源是否已经缓存
     */
    public static boolean isResourceCached(String filename) {
        String path = getCachePath(filename);
        // Example: "x.zip" counts as cached when the directory giftEffectDir/<md5> exists, even if
        // the .zip file itself is gone.
        if (isArchive(filename) && isArchive(path)) {
            return FileUtil.isDirectoryExists(path.substring(0, path.lastIndexOf(".")));
        } else {
            return FileUtil.exists(path);
        }
    }

}
