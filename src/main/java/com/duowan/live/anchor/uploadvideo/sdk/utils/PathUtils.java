/*
 * Resolves and creates the editor's working folders, such as audio recordings, downloads, compile
 * output, GIF conversions and sticker caches, under the app's external or internal storage, and
 * deletes file trees. Most getters go through getCacheDirPath into getDirPath, which picks a base
 * folder, creates it if needed and returns its absolute path, or null when it cannot be created.
 * Folder names are built from the static name fields, so changing one moves every file stored
 * under it.
 */
package com.duowan.live.anchor.uploadvideo.sdk.utils;

import com.duowan.auk.ArkValue;
import com.duowan.auk.helper.FileStorage;
import com.duowan.auk.util.L;

import java.io.File;

public abstract class PathUtils {
    private static final String TAG = PathUtils.class.getName();
    /**
     * Ends in a separator, so names appended to it land inside the videoedit folder.
     */
    public static String videoEditFolder = "videoedit" + File.separator;
    private static String videoDownloadFolder = "videoDownload";
    private static String audioRecordFolder = "AudioRecord";
    private static String convertFolder = "Convert";
    private static String compileFolder = "Compile";
    private static String cameraFolder = "DCIM/Camera";
    private static String templateFolder = "template";
    private static String assetFolder = "Asset";
    /**
     * Nested under Asset, so GIF conversions go to videoedit/Asset/GifConvert.
     */
    private static String gifConvertFolder = assetFolder + File.separator + "GifConvert";
    private static String stickerAnimFolder = "stickerAnim";
    private static String imageCacheFolder = "imageCache";
    private static String stickerImgCacheFolder = "stickerImgCache";
    /**
     * The root the editor's downloaded material is kept under (VideoAssetUtil's base folder); a
     * sticker file outside it is one the user added. "" before the app's context is set.
     */
    public static final String SDK_FILE_ROOT_DIRECTORY = sdkFileRoot();

    /**
     * Runs once, when the class is initialised; because the constant is final, a context set later
     * does not change it. Debuggable builds use the external files dir, and other builds use the
     * internal cache dir.
     */
    private static String sdkFileRoot() {
        if (ArkValue.gContext == null) {
            return "";
        }
        File base = ArkValue.debuggable() ? ArkValue.gContext.getExternalFilesDir("") : ArkValue.gContext.getCacheDir();
        return new File(base, videoEditFolder + "videoasset").getAbsolutePath();
    }


    /**
     * Deletes every regular file in the tree but leaves the directories themselves, unlike
     * deletePath.
     */
    public static void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
        } else if (file.exists()) {
            file.delete();
        }

    }

    /**
     * Deletes depth first, children before their folder, because a directory must be empty before
     * it can be deleted.
     */
    public static void deletePath(String dirPath) {

        File f = new File(dirPath);

        if (f.isDirectory()) {
            File[] files = f.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    deletePath(files[i].getAbsolutePath());
                }
            }
            f.delete();
        } else if (f.exists()) {
            f.delete();
        }
    }

    public static String getAudioRecordDir() {

        return getCacheDirPath(videoEditFolder + audioRecordFolder);
    }

    public static String getVideoDownloadDir() {
        return getCacheDirPath(videoEditFolder + videoDownloadFolder);
    }

    public static String getCacheDirPath(String url) {
        return getDirPath(url, false);
    }

    /**
     * Picks the base case by case. With no SD card root it uses the internal cache dir plus url.
     * With externalCacheAvailable it uses the external cache dir plus url. Otherwise, where the
     * flag is already false, it uses the platform's external files dir named by url. A null
     * external dir leaves the path empty. The folder is created when missing, and null is returned
     * if that fails.
     */
    public static String getDirPath(String url, boolean externalCacheAvailable) {

        String cachePath = "";
        if (null == FileStorage.getInstance().getRootDir(FileStorage.Location.SDCard)) {
            cachePath = ArkValue.gContext.getCacheDir().getAbsolutePath() + File.separator + url;
        } else if (externalCacheAvailable) {
            File eFile = ArkValue.gContext.getExternalCacheDir();
            if (eFile != null)
                cachePath = eFile.getAbsolutePath() + File.separator + url;
        } else {
            File eFile = externalCacheAvailable ? ArkValue.gContext.getExternalCacheDir() : ArkValue.gContext.getExternalFilesDir(url);
            if (eFile != null) {
                cachePath = eFile.getAbsolutePath();
            }
        }

        File file = new File(cachePath);
        if (!file.exists()) {
            boolean mkdir = file.mkdirs();
            if (!mkdir) {
                L.error(TAG, "Failed to create file dir path--->" + url);
                return null;
            }
        }
        return file.getAbsolutePath();
    }

    public static String getGifConvertDir() {
        return getCacheDirPath(videoEditFolder + gifConvertFolder);
    }

    /**
     * Builds the file's parent folders under pathRoot and returns the file without creating it.
     * Backslashes count as separators, so ("/root", "a\b\c.png") creates /root/a/b and returns
     * /root/a/b/c.png. A name with no separator gives pathRoot plus the name and creates nothing.
     */
    public static File createFileWithDirs(String pathRoot, String fileRelativePath) {
        String fileRelativePathTemp = fileRelativePath.replace("\\", "/");
        String[] dirs = fileRelativePathTemp.split("/");
        File file = new File(pathRoot);
        if (dirs.length > 1) {

            for (int i = 0; i < dirs.length - 1; i++) {
                String dir = dirs[i];
                file = new File(file, dir);
            }
            if (!file.exists()) {
                file.mkdirs();
            }
            String fileName = dirs[dirs.length - 1];
            return new File(file, fileName);
        } else {
            return new File(file, fileRelativePathTemp);
        }

    }

    public static String getStickerAnimDir() {
        return getCacheDirPath(videoEditFolder + stickerAnimFolder);
    }

    /**
     * Returns null when the sticker folder cannot be made; the config file itself is not created.
     */
    public static String getStickerConfigPath() {
        String stickerDir = getStickerAnimDir();
        if (stickerDir == null) {
            return null;
        }
        return stickerDir + "/config.json";
    }

    public static String getStickerImgCacheDir() {
        return getDirPath(stickerImgCacheFolder, true);

    }

    public static String getCompileDir() {
        return getCacheDirPath(videoEditFolder + compileFolder);
    }

    /**
     * Returns only the path and does not create the file; null when the cache folder cannot be
     * made.
     */
    public static String getImageCacheFile(String name) {
        String imageCacheDir = getDirPath(imageCacheFolder, true);
        if (imageCacheDir == null) {
            return null;
        }
        return imageCacheDir +File.separator+name;
    }

}
