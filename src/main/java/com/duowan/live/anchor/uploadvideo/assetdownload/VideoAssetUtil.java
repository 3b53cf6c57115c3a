/*
 * Static helpers that map downloadable resources to folders on device storage and check whether
 * downloaded content is present. Most paths grow from getBaseDir, a videoasset folder under the
 * app's external files dir in debuggable builds or under its cache dir otherwise. Model folders
 * nest as <type folder>/<model id>/<MD5 of a URL>, caption fonts as captionfont/<fontId>/<MD5 of
 * font URL>, and material clips as material/<MD5 of id>/<start>_<end>_…. Many getters create the
 * last folder level with mkdir as a side effect. When MD5 is unavailable, they return an empty
 * string instead of throwing.
 */
package com.duowan.live.anchor.uploadvideo.assetdownload;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.repository.model.VideoModel;
import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionFontBean;
import com.duowan.live.anchor.uploadvideo.sdk.utils.PathUtils;
import com.duowan.live.anchor.uploadvideo.sdk.view.music.AudioUtil;
import com.dallevex.live.utils.cache.MD5;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.FileUtils;
import com.dallevex.mtp.utils.StringUtils;

import java.io.File;
import java.security.NoSuchAlgorithmException;

public abstract class VideoAssetUtil {
    /**
     * Relative child path joined onto the base folder in getBaseDir; it is
     * PathUtils.videoEditFolder plus videoasset and ends in a separator.
     */
    public static final String assetRoot = PathUtils.videoEditFolder +"videoasset" + File.separator;

    /**
     * Finds where an unpacked archive's content starts. With more than one entry, the asset path
     * itself is the root. With exactly one entry that is a non-empty folder whose path lacks
     * _MACOSX, that folder is returned; for example, <asset>/pack when the zip wrapped everything
     * in pack/. A missing asset folder, no entries, a single file or a single empty folder give an
     * empty string.
     */
    public static String getAssetContentDirOrEmpty(VideoModel videoModel) {
        String pathAsset = getAssetPath(videoModel);
        File filePathAsset = new File(pathAsset);
        if (filePathAsset.exists()) {
            File[] childArr = filePathAsset.listFiles();
            if (childArr != null) {
                //如果资源包里直接放了东西，文件夹个数大于1，说明没有多余的文件夹
                if (childArr.length > 1) {
                    return pathAsset;
                } else {
                    for (File child : childArr) {
                        String path = child.getAbsolutePath();
                        if (path.contains("_MACOSX")) {
                            continue;
                        } else if (child.isDirectory() && !FP.empty(child.listFiles())) {
                            return path;
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Ready requires both MD5-derived paths to be non-empty, the asset path to exist and, if it is
     * a folder, to hold at least one entry, and something to exist at the icon path; an asset path
     * that is a plain file passes the middle check.
     */
    public static boolean isAssetReady(VideoModel videoModel) {
        String pathAsset = getAssetPath(videoModel);
        String pathIconCache = getIconPath(videoModel);
        if (StringUtils.isNullOrEmpty(pathAsset) || StringUtils.isNullOrEmpty(pathIconCache)) {
            return false;
        }
        File file = new File(pathAsset);
        if (!file.exists()) {
            return false;
        } else if (file.isDirectory()){
            File[] children = file.listFiles();
            if (children == null || children.length <= 0) {
                return false;
            }
        }
        if (!(FileUtils.exists(pathIconCache))) {
            return false;
        }

        return true;
    }

    /**
     * Builds the same path as getCaptionFontFile, but only through getCaptionFontRoot, so the
     * check creates the root folder but not the per-font folder; an MD5 failure reads as not
     * ready.
     */
    public static boolean isCaptionFontReady(CaptionFontBean captionFontBean) {
        try {
            String path = getCaptionFontRoot() + File.separator + captionFontBean.getFontId() + File.separator + MD5.getMd5String(captionFontBean.getFontPath().getBytes()) + File.separator + "captionfont.ttf";
            if (FileUtils.exists(path)) {
                return true;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getCaptionFontFile(CaptionFontBean captionFontBean) {
        String dir = getCaptionFontDir(captionFontBean);
        String fontFile = dir + File.separator + "captionfont.ttf";
        return fontFile;
    }

    /**
     * Gives the MD5 string of the URL followed by _asset.zip, or an empty string when MD5 is
     * unavailable, which VideoAssetDownloader replaces with a time-based name.
     */
    public static String getAssetZipName(String downloadUrl) {
        try {
            return MD5.getMd5String(downloadUrl.getBytes()) + "_asset.zip";
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Creates captionfont/<fontId> if it is missing, but not the MD5-named child that is returned;
     * returns empty if MD5 fails.
     */
    public static String getCaptionFontDir(CaptionFontBean captionFontBean) {
        String rootPath = getCaptionFontRoot() + File.separator + captionFontBean.getFontId();
        File folderRoot = new File(rootPath);

        if (!folderRoot.exists()) {
            folderRoot.mkdir();
        }

        try {
            String path = rootPath + File.separator + MD5.getMd5String(captionFontBean.getFontPath().getBytes());
            return path;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Like the other fixed subfolders here, this is created under the base dir with mkdir, which
     * makes only this last level.
     */
    public static String getFontBoxDir() {
        File fontFancyFolder = new File(getBaseDir(), "fontBox");

        if (!fontFancyFolder.exists()) {
            fontFancyFolder.mkdir();
        }
        return fontFancyFolder.getAbsolutePath();
    }

    public static String getFontFancyDir() {
        File fontFancyFolder = new File(getBaseDir(), "fontFancy");

        if (!fontFancyFolder.exists()) {
            fontFancyFolder.mkdir();
        }
        return fontFancyFolder.getAbsolutePath();
    }

    public static String getCaptionFontRoot() {
        File fontFancyFolder = new File(getBaseDir(), "captionfont");

        if (!fontFancyFolder.exists()) {
            fontFancyFolder.mkdir();
        }
        return fontFancyFolder.getAbsolutePath();
    }

    public static String getTextAnimDir() {
        File fontFancyFolder = new File(getBaseDir(), "textAnim");

        if (!fontFancyFolder.exists()) {
            fontFancyFolder.mkdir();
        }
        return fontFancyFolder.getAbsolutePath();
    }

    public static String getDownloadDir(VideoModel videoModel) {
        String path = getSourceTypeDir(videoModel) + File.separator + "download";
        File folderRoot = new File(path);

        if (!folderRoot.exists()) {
            folderRoot.mkdir();
        }

        return path;
    }

    /**
     * Unlike getBaseDir, the non-debuggable branch uses the files dir rather than the cache dir,
     * and no videoasset level is inserted.
     */
    public static String getInternalDir() {
        File baseFolder = ArkValue.debuggable() ? ArkValue.gContext.getExternalFilesDir("") : ArkValue.gContext.getFilesDir();
        File folderRoot = new File(baseFolder, "internal");
        if (!folderRoot.exists()) {
            folderRoot.mkdir();
        }
        String path = folderRoot.getAbsolutePath();
        return path;
    }

    private static String getMaterialDir() {
        File folderRoot = new File(getBaseDir(), "material");

        if (!folderRoot.exists()) {
            folderRoot.mkdir();
        }

        String path = folderRoot.getAbsolutePath();
        return path;
    }

    public static String getMusicDir() {
        File folderRoot = new File(getBaseDir(), "music");

        if (!folderRoot.exists()) {
            folderRoot.mkdir();
        }

        String path = folderRoot.getAbsolutePath();
        return path;
    }

    /**
     * new File(baseFolder, assetRoot) joins the relative assetRoot onto the chosen storage folder,
     * and mkdir creates only its final segment.
     */
    private static String getBaseDir() {
        File baseFolder = ArkValue.debuggable() ? ArkValue.gContext.getExternalFilesDir("") : ArkValue.gContext.getCacheDir();
        File folderRoot = new File(baseFolder, assetRoot);
        if (!folderRoot.exists()) {
            folderRoot.mkdir();
        }
        String path = folderRoot.getAbsolutePath();
        return path;
    }

    // 第一层 以materialId的MD5为文件夹名称
    public static String getMaterialCacheDir(String materialId) {
        try {
            String materialCacheDir = getMaterialDir() + File.separator + MD5.getMd5String(materialId.getBytes());
            File fileCache = new File(materialCacheDir);
            if (!fileCache.exists()) {
                fileCache.mkdir();
            }
            return materialCacheDir;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    // 第二层 以 startTime_endTime_video.mp4命名
    public static String getVideoFilePath(String materialId, int startTime, int endTime) {
        // Example: startTime 1000 and endTime 5000 give <material>/<MD5 of
        // id>/1000_5000_video.mp4.
        String fileName = startTime + "_" + endTime + "_video.mp4";
        String videoFilePath = getMaterialCacheDir(materialId) + File.separator + fileName;
        return videoFilePath;
    }

    // 第二层 以 startTime_endTime_downloding命名
    public static String getDownloadingPath(String materialId, int startTime, int endTime) {
        String dir = getMaterialCacheDir(materialId);

        File fileCache = new File(dir);
        if (!fileCache.exists()) {
            // mkdirs also creates missing parents, unlike the mkdir in getMaterialCacheDir; the
            // result, such as 1000_5000_downloding, sits beside the finished clip's path.
            fileCache.mkdirs();
        }

        String path = dir + File.separator + startTime + "_" + endTime + "_downloding";
        return path;
    }

    private static String getStickerDir() {
        File folderRoot = new File(getBaseDir(), "sticker");

        if (!folderRoot.exists()) {
            folderRoot.mkdir();
        }

        String path = folderRoot.getAbsolutePath();
        return path;
    }

    /**
     * Only the synthetic folder is created; the returned file path itself is not.
     */
    public static String getSyntheticPath(String fileName) {
        File folderRoot = new File(getBaseDir(), "synthetic");

        if (!folderRoot.exists()) {
            folderRoot.mkdir();
        }
        String path = folderRoot.getAbsolutePath();
        return path + File.separator + fileName;
    }

    private static String getTemplateDir() {
        File folderRoot = new File(getBaseDir(), "template");

        if (!folderRoot.exists()) {
            folderRoot.mkdir();
        }

        String path = folderRoot.getAbsolutePath();
        return path;
    }

    /**
     * Keyed by videoModel.id inside the type folder; a type with no mapping gives an empty prefix,
     * so the path begins with the separator followed by the id.
     */
    private static String getModelDir(VideoModel videoModel) {
        String path = getSourceTypeDir(videoModel) + File.separator + videoModel.id;
        File folderRoot = new File(path);

        if (!folderRoot.exists()) {
            folderRoot.mkdir();
        }

        return path;
    }

    /**
     * Asset folder is <model dir>/<MD5 of fileUrl>, so a new fileUrl for the same model id gets a
     * separate folder; the result is empty if MD5 fails, though the model folder has already been
     * created.
     */
    public static String getAssetPath(VideoModel videoModel) {
        String pathModelDir = getModelDir(videoModel);
        String pathAsset = "";
        try {
            String childName = MD5.getMd5String(videoModel.fileUrl.getBytes());
            pathAsset = pathModelDir + File.separator + childName;
            L.info("VideoAssetUtil", "VideoAssetUtil pathAsset===" + pathAsset);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return pathAsset;
    }

    /**
     * Same search as getAssetContentDirOrEmpty, but it falls back to the asset path itself instead
     * of an empty string.
     */
    public static String getAssetContentDir(VideoModel videoModel) {
        String pathAsset = getAssetPath(videoModel);
        File filePathAsset = new File(pathAsset);
        if (filePathAsset.exists()) {
            File[] childArr = filePathAsset.listFiles();
            if (childArr != null) {
                //如果资源包里直接放了东西，文件夹个数大于1，说明没有多余的文件夹
                if (childArr.length > 1) {
                    return pathAsset;
                } else {
                    for (File child : childArr) {
                        String path = child.getAbsolutePath();
                        if (path.contains("_MACOSX")) {
                            continue;
                        } else if (child.isDirectory() && !FP.empty(child.listFiles())) {
                            return path;
                        }
                    };
                }
            }
        }
        return pathAsset;
    }

    // 1 模板, 2 贴纸, 3 音乐, 4 素材, 5 花字, 6 字体框, 8 文字动画
    private static String getSourceTypeDir(VideoModel videoModel) {
        // Any value not checked below, such as 7, returns an empty string.
        if (videoModel.videoSourceType == 1) {
            return getTemplateDir();
        } else if (videoModel.videoSourceType == 2) {
            return getStickerDir();
        } else if (videoModel.videoSourceType == 3) {
            return getMusicDir();
        } else if (videoModel.videoSourceType == 4) {
            return getMaterialDir();
        } else if (videoModel.videoSourceType == 6) {
            return getFontBoxDir();
        } else if (videoModel.videoSourceType == 5) {
            return getFontFancyDir();//花字
        }else if (videoModel.videoSourceType == 8) {
            return getTextAnimDir();
        }
        return "";
    }

    /**
     * icon.png is the name VideoAssetDownloader gives the downloaded icon, placed under the folder
     * from getIconPath.
     */
    public static String getIconFilePath(VideoModel videoModel){
        String pathIconCache = getIconPath(videoModel) + File.separator + "icon.png";
        return pathIconCache;
    }

    /**
     * Icon folder is <model dir>/<MD5 of iconUrl>, beside the asset folder in the same model dir;
     * empty if MD5 fails.
     */
    public static String getIconPath(VideoModel videoModel) {
        String pathModelDir = getModelDir(videoModel);
        String pathIconCache = "";
        try {
            String childIcon = MD5.getMd5String(videoModel.iconUrl.getBytes());
            pathIconCache = pathModelDir + File.separator + childIcon;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return pathIconCache;
    }

    /**
     * Landing path for the raw icon download, <type folder>/download/<MD5 of iconUrl>, which
     * VideoAssetDownloader deletes after copying.
     */
    public static String getIconDownloadPath(VideoModel videoModel) {
        String path = getDownloadDir(videoModel);
        String iconDownloadPath = "";
        try {
            String childIcon = MD5.getMd5String(videoModel.iconUrl.getBytes());
            iconDownloadPath = path + File.separator + childIcon;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return iconDownloadPath;
    }

    /**
     * Looks only at the asset path's direct children and returns the first regular file AudioUtil
     * accepts, in unsorted listFiles order; a wrapped subfolder is not searched, and no match
     * gives an empty string.
     */
    public static String getAudioFilePath(VideoModel videoModel){
        String pathAsset = getAssetPath(videoModel);
        File filePathAsset = new File(pathAsset);
        if (filePathAsset.exists()) {
            File[] childs = filePathAsset.listFiles();
            if (FP.empty(childs)) {
                return "";
            }
            for (File child : childs) {
                if (child.isFile()) {
                    if (AudioUtil.isSupportedAudio(child.getAbsolutePath())) {
                        return child.getAbsolutePath();
                    }
                }
            }
        }
        return "";
    }
}
