/*
 * Keeps gift animation resources under Constant.giftAnimationDir in step with a server list, and
 * answers where each one lives on disk. startSync runs three jobs in order on a short-lived
 * background thread. initCache scans the directory into cachedPaths and unpacks the bundled
 * default zip when it is absent. syncGiftResources reuses, moves or downloads each listed resource
 * and records filename -> unpacked path in pathsByFile. clearExpiredResources deletes week-old
 * entries still left in cachedPaths and then drops that map. getGiftPath and
 * getAnimationEffectPath read pathsByFile first and otherwise build the path from the name;
 * preloadResource and downloadResource fetch one missing resource on demand, sending image names
 * to the image loader instead of the archive downloader.
 */
package com.dallevex.nimo.livingroom.manager.gift;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.Constant;
import com.dallevex.nimo.common.webview.utils.NiMoWebCache;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.living_room.bean.GiftEffectResourceMd5List;
import com.dallevex.nimo.utils.FileUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.Md5Util;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.network.download.DownloadListener;
import huya.com.network.download.DownloadManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 礼物动画资源管理器:管理礼物资源的同步,预加载,下载以及缓存等功能
 */
public class GiftEffectResourceMgr {
    /**
     * 重试次数
     */
    private int retryCount = 0;

    /**
     * 礼物的下载
     */
    private final GiftResourceDownloader resourceDownloader = GiftResourceDownloader.getInstance();

    /**
     * filename -> path,这个资源在本地可能不存在
     */
    private Map pathsByFile = new ConcurrentHashMap<>();

    /**
     * 缓存本地资源的路径 name -> path
     */
    private Map cachedPaths;
    /**
     * Server list for the current sync: requestGiftResources replaces its contents,
     * syncGiftResources iterates it and clearExpiredResources empties it. Being copy-on-write, the
     * loop in syncGiftResources walks a snapshot and does not fail if the list is refilled
     * meanwhile.
     */
    private List<GiftEffectResourceMd5List.Data> resourceList = new CopyOnWriteArrayList<>();

    /**
     * Only reachable through SingletonHolder, so the one instance is created on the first
     * getInstance call.
     */
    private GiftEffectResourceMgr() {
    }

    /**
     * Holder idiom: the JVM initializes INSTANCE once, when this class is first accessed, so
     * creation is lazy and needs no explicit locking.
     */
    private abstract static class SingletonHolder {
        private static final GiftEffectResourceMgr INSTANCE = new GiftEffectResourceMgr();

        static GiftEffectResourceMgr getInstance() {
            return INSTANCE;
        }
    }

    public static GiftEffectResourceMgr getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Gives the unpacked location: ("fire", ".zip") builds giftAnimationDir/fire.zip, then the
     * archive suffix is cut to giftAnimationDir/fire; a non-archive such as ("a", ".svga") keeps
     * its extension.
     */
    public String getResourcePath(String name, String extension) {
        String path = buildResourcePath(name, extension);
        return stripZipExtension(path);
    }

    /**
     * 拼接资源文件的完整路径(保留后缀)
     */
    private String buildResourcePath(String name, String extension) {
        // No separator is added between name and extension; callers pass the extension as
        // FileUtil.getFileExtension returns it.
        return Constant.giftAnimationDir + File.separator + name + extension;
    }

    /**
     * 去除路径中的.zip后缀
     */
    private String stripZipExtension(String path) {
        if (FileUtil.isArchiveFile(path)) {
            // Cuts the four characters of ".zip", e.g. /dir/fire.zip -> /dir/fire, which is the
            // folder copyDefaultGiftZip and the sync record for an unpacked archive.
            return path.substring(0, path.length() - 4);
        }
        return path;
    }

    public void preloadResource(String resourceName) {
        // Same flow as downloadResource, but the downloader is asked for no priority.
        prepareResource(resourceName, false);
    }

    public void downloadResource(String resourceName) {
        prepareResource(resourceName, true);
    }

    /**
     * 获取礼物动画资源相关的路径,data.json,images文件夹
     *
     * @return GiftAnimationEffectPath
     */
    public GiftAnimationEffectPath getAnimationEffectPath(String resourceName) {
        GiftAnimationEffectPath path = new GiftAnimationEffectPath();
        // An empty name gives an object with neither field filled in, so callers must check the
        // fields before use.
        if (TextUtils.isEmpty(resourceName)) {
            return path;
        }

        String giftPath = getGiftPath(resourceName);
        // Expects the unpacked animation layout, an images folder plus data.json; neither is
        // checked for existence here.
        path.imagesFolder = giftPath + File.separator + "images";
        path.json = giftPath + File.separator + "data.json";

        return path;
    }

    /**
     * 获取当前礼物的路径
     * 如果已记录,则是pathsByFile中filename对应的值
     * 否则按文件名拼接资源路径
     */
    public String getGiftPath(String resourceName) {
        if (TextUtils.isEmpty(resourceName)) {
            return null;
        }

        // Locks the same map object that prepareResource and syncGiftResources lock when they
        // write to it.
        synchronized (pathsByFile) {
            String path = (String) pathsByFile.get(resourceName);
            if (!TextUtils.isEmpty(path)) {
                return path;
            }
        }
        // Fallback when nothing is recorded: "fire.zip" gives giftAnimationDir/fire even if that
        // folder is not on disk yet.
        return getResourcePath(FileUtil.getFileNameNoExtension(resourceName),
                FileUtil.getFileExtension(resourceName));
    }

    /**
     * 启动资源同步
     */
    public void startSync(boolean enableUpdatePicture) {
        // The second argument is the Linux thread priority for HandlerThread; larger values
        // schedule the thread lower.
        final HandlerThread handlerThread = new HandlerThread("gift_handle", 10);
        handlerThread.start();

        Handler handler = new Handler(handlerThread.getLooper());
        // All three jobs run one after another on this looper, so the sync sees the map initCache
        // builds and the cleanup runs only after the sync has taken its entries out.
        handler.post(this::initCache);
        handler.post(() -> syncResourcesIfNeeded(enableUpdatePicture));
        handler.post(this::clearExpiredResources);

        // quitSafely still delivers the messages already posted and then ends the looper, so the
        // thread lives only for these three jobs.
        handlerThread.quitSafely();
    }

    /**
     * 初始化本地缓存的礼物资源路径
     */
    private void initCache() {
        // A new map on every run; clearExpiredResources sets the field back to null at the end.
        cachedPaths = new ConcurrentHashMap<>();
        File folder = new File(Constant.giftAnimationDir);
        // mkdirs runs only when the folder is missing; if it cannot be created the scan is skipped
        // but the default copy below is still tried.
        if (folder.exists() || folder.mkdirs()) {
            scanCacheDir(folder, cachedPaths);
        }

        // Runs after the scan so an already unpacked default folder is found in cachedPaths and
        // not copied again.
        copyDefaultGiftZip();

        if (NiMoWebCache.INSTANCE.getCacheEnabled()) {
            loadWebCacheDir();
        }
    }

    /**
     * 统计已缓存的文件
     */
    private void scanCacheDir(File folder, Map map) {
        // listFiles returns null when the path is not a readable directory.
        File[] list = folder.listFiles();
        if (list == null) {
            return;
        }

        for (File file : list) {
            String name = file.getName();
            // 忽略文件
            if (FileUtil.isArchiveFile(name) || FileUtil.isImageFile(name) || name.endsWith(".tmp")) {
                continue;
            }
            // Keys drop everything from the last dot, e.g. "abc.json" -> "abc", while a folder
            // "fire" stays "fire"; two entries with the same stem overwrite each other, the later
            // one in listing order winning.
            int pos = name.lastIndexOf(".");
            if (pos > -1) {
                name = name.substring(0, pos);
            }
            String path = file.getAbsolutePath();

            map.put(name, path);
        }
    }

    /**
     * 从assets下拷贝默认资源
     */
    private void copyDefaultGiftZip() {
        // The asset's stem is the cachedPaths key, so a default folder found by the scan skips the
        // whole copy.
        String entryName = "gift_effect_default.zip";
        String cache = stripZipExtension(entryName);
        if (cachedPaths.get(cache) == null) {
            try {
                InputStream stream = CommonApplication.getContext().getAssets().open(entryName);
                String path = FileUtil.getFileNameNoExtension(entryName);
                String ext = FileUtil.getFileExtension(entryName);
                String destFilePath = buildResourcePath(path, ext);
                // The zip is written into giftAnimationDir, unpacked there and then deleted,
                // leaving only the unpacked folder.
                boolean ret = FileUtil.writeStreamToFile(stream, destFilePath);
                if (ret) {
                    FileUtil.unzip(destFilePath);
                    FileUtil.deleteFile(destFilePath);
                }

                // Recorded whatever writeStreamToFile returned, so the default counts as handled
                // for the rest of this run.
                cachedPaths.put(cache, stripZipExtension(destFilePath));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 从服务端获取md5列表,与本地缓存的目录进行校验,更新礼物.
     *
     * @param forceReload 是否需要更新图片资源
     */
    private void syncResourcesIfNeeded(boolean forceReload) {
        // The flag is startSync's enableUpdatePicture; it only decides whether image entries go to
        // the image loader.
        syncGiftResources(forceReload);
    }

    /**
     * 同步资源数据
     */
    private void syncGiftResources(boolean forceReload) {

        // Fills resourceList from fetchGiftList; the loop below reads what the list holds once
        // this returns, and an empty list clears cachedPaths so none of its entries is deleted as
        // expired afterwards.
        requestGiftResources();

        if (resourceList != null && resourceList.size() > 0) {
            for (GiftEffectResourceMd5List.Data giftEffectResource : resourceList) {
                //文件名称
                String filename = giftEffectResource.filename;
                //强制刷新时,图片资源单独下载
                if (forceReload && downloadPicture(filename)) {
                    LogUtil.debugWithTag("GiftResource", "picture:" + filename);
                    continue;
                }

                LogUtil.debugWithTag("GiftResource", "MD5:" + giftEffectResource.md5 + " data.filename:" + filename);

                //目录名称
                String destDir = FileUtil.getFileNameNoExtension(filename);
                String destPath = buildResourcePath(destDir, FileUtil.getFileExtension(filename));
                String effectPath = stripZipExtension(destPath);
                File effectFile = new File(effectPath);
                boolean exist = effectFile.exists();
                // For an archive the unpacked path must be a folder; a plain file there is deleted
                // and treated as missing so it is downloaded again.
                if (exist && FileUtil.isArchiveFile(destPath) && effectFile.isFile()) {
                    FileUtil.deleteRecursively(effectFile);
                    exist = false;
                }

                if (exist) {
                    // Taking a current resource out of cachedPaths keeps clearExpiredResources
                    // from deleting something still on the server list.
                    cachedPaths.remove(destDir);
                }

                //1.先查本地md5
                //2.再查文件名的md5
                String localOldGiftPath = (String) cachedPaths.remove(giftEffectResource.md5);
                if (localOldGiftPath == null) {
                    localOldGiftPath = (String) cachedPaths.remove(Md5Util.md5OfString(filename));
                }

                if (localOldGiftPath != null) {
                    File localOldGiftPathFile = new File(localOldGiftPath);
                    if (localOldGiftPathFile.exists()) {
                        if (exist) {
                            // The current version is already there, so the old copy is just
                            // deleted.
                            FileUtil.deleteRecursively(localOldGiftPathFile);
                            LogUtil.debugWithTag("GiftResource", "delete old version Directory:" + localOldGiftPath);
                        } else {
                            boolean renameTo = false;

                            try {
                                // No current copy: the old folder is copied to effectPath and then
                                // deleted, rather than downloaded again.
                                FileUtil.copyRecursive(localOldGiftPathFile, effectFile);
                                FileUtil.deleteRecursively(localOldGiftPathFile);
                                renameTo = true;
                            } catch (Exception e) {
                                LogUtil.error("GiftResource", "moveDirectory error: " + e.getMessage());
                            }

                            // exist follows whether the move worked, so a failed copy falls back
                            // to a download below.
                            exist = renameTo;
                            LogUtil.debugWithTag("GiftResource", "rename,  localOldGiftPath:" + localOldGiftPath + "== renameTo:"
                                    + effectPath + " ; result:" + renameTo);
                        }
                    }
                }

                LogUtil.debugWithTag("GiftResource", "destPath:" + effectPath + "== isExist:" + exist);

                if (!exist) {
                    // Only missing resources are downloaded; destPath keeps the .zip suffix as the
                    // download target.
                    resourceDownloader.download(filename, destPath);
                }

                synchronized (pathsByFile) {
                    // Recorded even while the download is still pending, so getGiftPath can return
                    // this path before it exists.
                    pathsByFile.put(filename, effectPath);
                }
            }
        } else {
            cachedPaths.clear();
        }
    }
    /**
     * 从服务端获取礼物数据
     */
    private void requestGiftResources() {
        // Results arrive only through doOnNext; a null response leaves the previous list in place,
        // and errors are only logged.
        new GiftModelCacheImpl().fetchGiftList()
                .doOnNext(giftEffectResourceMd5List -> {
                    if (giftEffectResourceMd5List != null) {
                        LogUtil.info("GiftResource", "requestGiftResources nimo.json doOnNext");
                        this.resourceList.clear();
                        // The list is replaced, not merged, with the data of the latest response.
                        this.resourceList.addAll(giftEffectResourceMd5List.data);
                    }
                })
                .doOnError(throwable -> {
                    LogUtil.info("GiftResource", "requestGiftResources error : " + throwable.getMessage());
                    throwable.printStackTrace();
                }).subscribe();
    }

    /**
     * 加载web cache目录
     */
    private void loadWebCacheDir() {
        // Without a web cache directory there is no place to unpack into, so the download is
        // skipped.
        if (NiMoWebCache.INSTANCE.getCacheDir() == null) {
            LogUtil.error("GiftResource", "WebCacheDir is null");
            return;
        }

        File webCacheDir = NiMoWebCache.INSTANCE.getCacheDir();
        downloadWebCache(webCacheDir);
    }

    /**
     * 清理过期的缓存礼物资源
     */
    private void clearExpiredResources() {
        if (cachedPaths != null) {
            // One timestamp for the whole pass, so every file is judged against the same moment.
            long now = System.currentTimeMillis();
            // 默认不删除
            String defaultGift = stripZipExtension("gift_effect_default.zip");
            // The default resource copied from assets is never expired.
            for (String name : (Set<String>) cachedPaths.keySet()) {
                if (name.equals(defaultGift)) {
                    continue;
                }

                String path = (String) cachedPaths.get(name);
                File file = new File(path);
                if (file.exists()) {
                    long diff = now - file.lastModified();
                    // 超过7天视为过期
                    if (diff >= 604800000L) {
                        LogUtil.info("GiftResource", "clear " + path);
                        // Folders from unpacked archives go through deleteDirectory, plain files
                        // through deleteRecursively.
                        if (file.isDirectory()) {
                            FileUtil.deleteDirectory(path);
                        } else {
                            FileUtil.deleteRecursively(file);
                        }
                    }
                }
            }
        }

        // 清理下载图片的目录
        FileUtil.deleteDirectory(Constant.giftImageDir);

        // The map is dropped after the pass; getCachedPaths returns null until the next initCache
        // or restoreCaches.
        cachedPaths.clear();
        cachedPaths = null;
        if (resourceList != null) {
            // Emptied so the next sync starts only from fresh server data.
            resourceList.clear();
        }
    }

    /**
     * 恢复路径映射,参数为null时保留当前的映射
     */
    public void restoreCaches(Map filePaths, Map resPaths) {
        // The given map objects replace the fields directly, so later changes made through either
        // reference are shared.
        if (filePaths != null) {
            pathsByFile = filePaths;
        }

        if (resPaths != null) {
            cachedPaths = resPaths;
        }
    }

    /**
     * 缓存资源
     *
     * @param resourceName        礼物名称
     * @param needPriorityRequest 是否需要优先请求
     */
    private void prepareResource(String resourceName, boolean needPriorityRequest) {
        if (TextUtils.isEmpty(resourceName)) {
            return;
        }

        //预加载图片
        if (downloadPicture(resourceName)) {
            return;
        }

        // Lookup, existence check and record happen under the map's lock, so they do not
        // interleave with the writes in syncGiftResources.
        synchronized (pathsByFile) {
            String path = (String) pathsByFile.get(resourceName);
            String destPath = buildResourcePath(FileUtil.getFileNameNoExtension(resourceName),
                    FileUtil.getFileExtension(resourceName));
            boolean updateCache = false;
            if (path == null) {
                // No recorded path: look at the default unpacked location; as in the sync, a plain
                // file where an archive should have unpacked is deleted and counted as missing.
                File file = new File(stripZipExtension(destPath));
                updateCache = file.exists();
                if (updateCache && FileUtil.isArchiveFile(resourceName) && file.isFile()) {
                    FileUtil.deleteRecursively(file);
                    updateCache = false;
                }
            } else {
                File file = new File(path);
                // A recorded path counts only if it exists on disk; a recorded but missing path
                // starts another download.
                updateCache = file.exists();
            }

            if (!updateCache) {
                // needPriorityRequest is true from downloadResource and false from
                // preloadResource.
                resourceDownloader.downloadWithPriority(resourceName, destPath, needPriorityRequest);
                // Records the unpacked location at once, before the download finishes.
                pathsByFile.put(resourceName, stripZipExtension(destPath));
            }
        }
    }

    /**
     * 下载网络图片
     *
     * @param url 图片地址
     * @return 是否是图片资源
     */
    private boolean downloadPicture(String url) {
        // downloadOnly makes the loader save the file and report it in onSuccess, where it is only
        // logged; true is returned as soon as the request starts, not when it ends.
        if (FileUtil.isImageFile(url)) {
            ImageLoadManager.getInstance()
                    .with(AppProvider.getContext())
                    .url(url)
                    .downloadOnly(true)
                    .asBitmap(new RequestConfig.BitmapListener<File>() {
                        @Override
                        public void onSuccess(File resource) {
                            LogUtil.debugWithTag("GiftResource", "gift resource picture download success");
                            LogUtil.debugWithTag("GiftResource", "url:" + url);
                            LogUtil.debugWithTag("GiftResource", "saved path:" + resource.getAbsolutePath());
                        }

                        @Override
                        public void onFail(String failMsg, Drawable error) {
                            LogUtil.debugWithTag("GiftResource", "gift resource picture download failed");
                            LogUtil.debugWithTag("GiftResource", "url:" + url);
                            LogUtil.debugWithTag("GiftResource", "failure msg: " + failMsg);
                        }
                    });
            return true;
        }
        return false;
    }

    /**
     * 下载web缓存文件
     *
     * @param webCacheDir web缓存目录
     */
    private void downloadWebCache(File webCacheDir) {
        String webCacheDownloadUrl = ABTestManager.getInstance().getConfigValue("web_cache_download_url");
        // Both values come from remote config; priority is on only when the config int is 1, which
        // is also the default.
        boolean downloadResourceUsePriority = DynamicConfigManager.getInstance().getInt("download_resource_use_low_prority_thread", 1) == 1;

        // Only an http or https URL ending in .zip is used; its last path segment, e.g.
        // "cache_v2.zip", names the version.
        if ((webCacheDownloadUrl.startsWith("http://") || webCacheDownloadUrl.startsWith("https://")) && webCacheDownloadUrl.endsWith(".zip")) {
            final String zipFileName = webCacheDownloadUrl.substring(webCacheDownloadUrl.lastIndexOf("/") + 1);
            String savedZipName = SharedPreferenceManager.getString(
                    "living_preference",
                    "web_cache_zip_name",
                    "");

            LogUtil.info("GiftResource", "WebCache zip name old: " + savedZipName + ", new: " + zipFileName);
            // Same name as the saved one means it is already unpacked, so only the cache key
            // prefix is set.
            if (zipFileName.equalsIgnoreCase(savedZipName)) {
                // 已经下载过该文件
                NiMoWebCache.INSTANCE.setCacheKeyPrefix(zipFileName);
            } else if (TextUtils.isEmpty(savedZipName) || zipFileName.compareToIgnoreCase(savedZipName) > 0) {
                // 与下载的版本不同,重新下载
                final String zipFilePath = webCacheDir.getAbsolutePath() + ".zip";
                // Downloads only when nothing is saved yet or the new name sorts after the saved
                // one ignoring case, e.g. "b.zip" after "a.zip"; a lower name is ignored. The zip
                // is saved beside the cache folder as <dir>.zip.
                DownloadManager.INSTANCE.startDownload(webCacheDownloadUrl, zipFilePath, downloadResourceUsePriority, false, new DownloadListener() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess() {
                        boolean unzipResult = FileUtil.unzip(zipFilePath);
                        FileUtil.deleteFile(zipFilePath);
                        LogUtil.info("GiftResource", "WebCache zip download success, unzip result: " + unzipResult);

                        // The zip is deleted either way, but the name is saved only after a good
                        // unzip, so a failed unzip is tried again on the next sync.
                        if (unzipResult) {
                            NiMoWebCache.INSTANCE.setCacheKeyPrefix(zipFileName);
                            SharedPreferenceManager.putString(
                                    "living_preference",
                                    "web_cache_zip_name",
                                    zipFileName);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        LogUtil.error("GiftResource", "WebCache zip download error: " + errorCode);

                        // retryCount counts across all calls on this singleton; after three errors
                        // no further retry is made.
                        if (retryCount < 3) {
                            retryCount++;
                            downloadWebCache(webCacheDir);
                        }
                    }
                });
            }
        }
    }

    public Map getCachedPaths() {
        // The live map, null before the first initCache and after a cleanup pass.
        return cachedPaths;
    }

    public Map getPathsByFile() {
        // The live map; callers writing to it should lock it as this class does.
        return pathsByFile;
    }
}
