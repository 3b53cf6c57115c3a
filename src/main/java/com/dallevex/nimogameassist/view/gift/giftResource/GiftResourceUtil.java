/*
 * Maps a resource url to a local path named by the MD5 of the url, with archives stored under the
 * animation directory and other files under the image directory. An archive counts as present once
 * a folder named like its path without the extension exists, and other files count as present once
 * the file itself exists. The bundled default effect is copied from app assets into the same
 * layout under its asset name, so getDefaultEffectPath and installDefaultEffect agree on one
 * folder.
 */
package com.dallevex.nimogameassist.view.gift.giftResource;

import android.text.TextUtils;

import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.download.DownloadManager;
import com.dallevex.nimogameassist.core.util.FileUtil;
import com.dallevex.nimogameassist.core.util.Md5Util;
import com.dallevex.nimogameassist.view.gift.GiftAnimationEffectPath;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class GiftResourceUtil {

    /**
     * The asset name serves as the url, giving the same MD5 folder that installDefaultEffect
     * checks.
     */
    public static GiftAnimationEffectPath getDefaultEffectPath() {
        return getEffectPath("br_gift_effect_default.zip");
    }

    /**
     * Runs only while the unpacked folder is absent; the zip is saved at its local path, unzipped,
     * and the zip itself deleted once saving succeeds. An IOException from opening or saving is
     * only printed.
     */
    public static void installDefaultEffect() {
        if (!isLocalAvailable("br_gift_effect_default.zip")) {
            try {
                InputStream in = App.getContext().getAssets().open("br_gift_effect_default.zip");
                String target = getLocalPath("br_gift_effect_default.zip");
                if (FileUtil.saveStream(in, target)) {
                    FileUtil.unzip(target);
                    FileUtil.deleteFile(target);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Strips from the last dot, so it expects a url ending in an extension; for "x.zip" the result
     * is DIR/md5/images and DIR/md5/data.json.
     */
    public static GiftAnimationEffectPath getEffectPath(String url) {
        GiftAnimationEffectPath path = new GiftAnimationEffectPath();
        String effectFolder = getLocalPath(url);
        effectFolder = effectFolder.substring(0, effectFolder.lastIndexOf("."));
        path.imagesPath = effectFolder + File.separator + "images";
        path.animationPath = effectFolder + File.separator + "data.json";
        return path;
    }

    /**
     * Strips only when a dot is found past the first character; otherwise the path comes back
     * unchanged.
     */
    public static String getLocalPathWithoutExtension(String url) {
        String resPath = getLocalPath(url);
        int dot = resPath.lastIndexOf(".");
        if (dot > 0) {
            resPath = resPath.substring(0, dot);
        }
        return resPath;
    }

    /**
     * The .zip, .rar and .mp4 extensions are kept so callers can strip them to get the unpack folder.
     * Other urls go to the image directory with no extension.
     */
    public static String getLocalPath(String url) {
        // The whole url is hashed, so two urls with the same file name map to different paths,
        // while one url always maps to the same path.
        if (url.endsWith(".zip")) {
            return BaseConstant.GIFT_ANIMATION_DIR + File.separator + Md5Util.md5(url) + ".zip";
        } else if (url.endsWith(".rar")) {
            return BaseConstant.GIFT_ANIMATION_DIR + File.separator + Md5Util.md5(url) + ".rar";
        } else if (url.endsWith(".mp4")) {
            return BaseConstant.GIFT_ANIMATION_DIR + File.separator + Md5Util.md5(url) + ".mp4";
        } else {
            return BaseConstant.GIFT_IMAGE_DIR + File.separator + Md5Util.md5(url);
        }
    }

    /**
     * An mp4 is not an archive, so it is checked and deleted as a single file.
     */
    public static boolean isArchive(String url) {
        return url.endsWith(".zip") || url.endsWith(".rar");
    }

    public static void deleteLocal(String url) {
        String resPath = getLocalPath(url);
        if (isArchive(url)) {
            // The unpack folder is the local path minus its extension, matching the folder
            // isLocalAvailable checks.
            String folder = resPath.substring(0, resPath.lastIndexOf("."));
            FileUtil.deleteDir(folder);
        } else {
            FileUtil.deleteFile(resPath);
        }
    }

    public static boolean isLocalAvailable(String url) {
        String resPath = getLocalPath(url);
        if (isArchive(url)) {
            String folder = resPath.substring(0, resPath.lastIndexOf("."));
            return FileUtil.dirExists(folder);
        } else {
            return FileUtil.fileExists(resPath);
        }
    }

    /**
     * The local file of a downloaded resource (an mp4 or an effect file), or null when the url is
     * empty or the file is not there yet.
     */
    public static String getEffectFilePath(String url) {
        if (TextUtils.isEmpty(url) || !isLocalAvailable(url)) {
            return null;
        }
        return getLocalPath(url);
    }

    /**
     * Calls with an empty url or path are ignored; the download is started with a null third
     * argument.
     */
    public static void download(String url, String path) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) return;
        DownloadManager.INSTANCE.startDownload(url, path, null);
    }

}
