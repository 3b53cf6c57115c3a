/*
 * Keeps the beauty camera settings in one process-wide instance and builds lists of filters,
 * makeups and pk effects from bundled assets. The settings are four face factors, the filter and
 * makeup strengths, a touch value, and the chosen filter, makeup and sticker names, each backed by
 * a shared-preference store. init resolves four local folders and starts a background job that
 * copies asset zips and images into them, unzips the zips and scans the folders into lists. It
 * then reads each saved setting, falling back to its default. Each setter updates its field and
 * writes the matching preference key under the instance lock. A registered Listener learns when
 * the lists have finished loading.
 */
package com.dallevex.nimogameassist.beauty;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.ThreadUtils;
import com.dallevex.nimogameassist.beauty.utils.ZipUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimogameassist.core.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BeautySettingConfig {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * half-built instance.
     */
    private static volatile BeautySettingConfig instance = null;
    private static final String TAG = "BeautySettingConfig";
    private Listener listener;
    /**
     * Set only at the end of init and never cleared, so folder setup, asset copying and preference
     * reading happen once per process; later init calls return at once.
     */
    private boolean configLoaded = false;
    private String filterDir;//滤镜文件夹
    private String effectDir;//特效文件夹
    private String makeupDir;
    private String pkEffectDir;

    private int skinFactor;// 磨皮
    private int eyeFactor;// 大眼
    private int faceFactor;// 瘦脸
    private int whiteFactor;// 美白
    private int filterStrength;//滤镜强度
    private int makeupStrength;//美妆强度
    private int touchValue;
    private String makeupName;//美妆名字
    private String stickerName;//贴纸名字
    /**
     * Written by the background job and read by setListener, both under the instance lock.
     * Whichever of the two runs second makes the callback, so a listener set around completion is
     * called once, not zero times or twice.
     */
    private volatile boolean initialized;
    public static final String originalFilterName = "original";
    public static final int defaultSkinFactor = 85;
    public static final int defaultWhiteFactor = 80;
    public static final int defaultEyeFactor = 40;
    public static final int defaultFaceFactor = 50;
    public static final int defaultFilterStrength = 70;
    public static final int defaultMakeupStrength = 50;
    public static final int defaultTouchValue = 45;
    public static final String skinWhiteFilterName = "skinwhite";
    public static final String sofinaFilterName = "sofina";

    private Filter[] filterArray = new Filter[0];

    /**
     * The background job fills these lists while the getters hand the same list objects to
     * callers; copy-on-write lets callers iterate while entries are still being added.
     */
    private List<Filter> filterList = new CopyOnWriteArrayList<>();
    private List<Filter> makeupList = new CopyOnWriteArrayList<>();
    private List<Filter> pkEffectList = new CopyOnWriteArrayList<>();
    private String stickerNameValue;
    /**
     * Compared with Filter.name in getCurrentFilter, so it holds the folder name with any numeric
     * "N-" prefix already stripped, such as "sofina" for a folder named "3-sofina".
     */
    private String filterName;
    /**
     * Preference file and keys for every persisted setting; changing a key string makes its saved
     * value unreachable, and the default applies again.
     */
    public static final String prefsName = "prefs_beauty_settings";
    public static final String prefKeyWhiteFactor = "prefs_white_factor1";
    public static final String prefKeySkinFactor = "prefs_skin_factor1";
    public static final String prefKeyFaceFactor = "prefs_face_factor1";
    public static final String prefKeyEyeFactor = "prefs_eye_factor1";
    public static final String prefKeyFilterStrength = "prefs_filter_strength_factor1";
    public static final String prefKeyMakeupStrength = "prefs_makeup_strength_factor1";
    public static final String prefKeyFilterName = "prefs_filter_name1";
    public static final String prefKeyStickerName = "prefs_sticker_name";
    public static final String prefKeyTouchName = "prefs_touch_name";
    public static final String prefKeyStickerNameValue = "prefs_sticker_name_value";
    public static final String prefKeyMakeupNameValue = "prefs_makeup_name_value";
    public static final String defaultFilterName = "sofina";
    /**
     * Holds only the skinwhite entry added by initFilterMap. loadSortedFilters skips folders named
     * skinwhite, so that filter is reached only through getFilter, never through the filter list.
     */
    private Map<String, Filter> filterMap = new HashMap<>();


    /**
     * Creates the instance lazily with double-checked locking. The context is not read here, so
     * nothing is loaded until init is called.
     */
    public static BeautySettingConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (BeautySettingConfig.class) {
                if (instance == null) {
                    instance = new BeautySettingConfig();
                }
            }
        }
        return instance;
    }


    public interface Listener {
        void onInitialized();
    }


    /**
     * Returns while the asset work is still running. The preferences are read on the calling
     * thread, so the setting getters are ready when init returns, but the lists may still be
     * empty.
     */
    public void init(final Context context) {
        if (configLoaded) {
            return;
        }
        // The background job reads these four fields, so they must be assigned before initFiles
        // starts it.
        filterDir = FileUtil.getDirPath(context, "myfilters1");
        effectDir = FileUtil.getDirPath(context, "myeffices");
        makeupDir = FileUtil.getDirPath(context, "makeUpFiles");
        pkEffectDir = FileUtil.getDirPath(context, "pkEffect");
        initFiles(context);
        skinFactor = SharedPreferenceManager.getInt(prefsName, prefKeySkinFactor, defaultSkinFactor);
        whiteFactor = SharedPreferenceManager.getInt(prefsName, prefKeyWhiteFactor, defaultWhiteFactor);
        faceFactor = SharedPreferenceManager.getInt(prefsName, prefKeyFaceFactor, defaultFaceFactor);
        eyeFactor = SharedPreferenceManager.getInt(prefsName, prefKeyEyeFactor, defaultEyeFactor);
        filterName = SharedPreferenceManager.getString(prefsName, prefKeyFilterName, defaultFilterName);
        filterStrength = SharedPreferenceManager.getInt(prefsName, prefKeyFilterStrength, defaultFilterStrength);
        // Sticker and makeup names default to null, meaning nothing is selected; getCurrentMakeup
        // then returns null.
        stickerName = SharedPreferenceManager.getString(prefsName, prefKeyStickerName, (String) null);
        touchValue = SharedPreferenceManager.getInt(prefsName, prefKeyTouchName, defaultTouchValue);
        stickerNameValue = SharedPreferenceManager.getString(prefsName, prefKeyStickerNameValue, (String) null);
        makeupName = SharedPreferenceManager.getString(prefsName, prefKeyMakeupNameValue, (String) null);
        makeupStrength = SharedPreferenceManager.getInt(prefsName, prefKeyMakeupStrength, defaultMakeupStrength);
        // TextUtils.isEmpty covers both null and "", so a blank saved name falls back to "sofina",
        // the same value as defaultFilterName.
        if (TextUtils.isEmpty(filterName)) {
            filterName = sofinaFilterName;
        }
        initFilterMap();
        configLoaded = true;

    }

    /**
     * The copy, unzip and load work is passed to ThreadUtils.runAsync as a Runnable. The order matters:
     * assets must be copied before unzipAll, and unzipAll removes the zips, so the loaders see
     * only folders and images. Until the Runnable finishes, the three lists stay empty, and
     * completion is signalled only through initialized and the listener.
     */
    private void initFiles(final Context context) {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "initFiles start");
                copyAssets(context, "br_huya_filter", filterDir);
                copyAssets(context, "br_huya_makeup", makeupDir);
                copyAssets(context, "br_pk_effect", pkEffectDir);
                unzipAll(filterDir);
                unzipAll(makeupDir);
                unzipAll(pkEffectDir);
                loadSortedFilters(filterDir, filterList);
                loadSortedFilters(makeupDir, makeupList);
                // Pk effects are neither sorted nor given icons: each directory entry, whether
                // file or folder, becomes a Filter with icon 0, in listFiles order.
                loadFilters(pkEffectDir, pkEffectList);
                Listener l;
                // Setting the flag and reading the listener together under the lock pairs with
                // setListener, which takes the same lock.
                synchronized (BeautySettingConfig.this) {
                    initialized = true;
                    l = listener;
                }
                // The callback runs on the background thread and outside the lock, so the instance
                // lock is not held while it runs.
                if (l != null) {
                    l.onInitialized();
                }
                KLog.info(TAG, "initFiles end");
            }
        });
    }

    /**
     * Uses the two-argument constructor, so this entry has an asset-style path but a null
     * localPath and icon 0.
     */
    private void initFilterMap() {
        filterMap.put(skinWhiteFilterName, new Filter(skinWhiteFilterName, "br_huya_model/nimo_skinwhite"));
    }

    public Filter getFilter(String filterName) {
        return filterMap.get(filterName);
    }

    /**
     * Zips are copied only while their extracted folder is missing, and images only while the
     * image itself is missing; other extensions are ignored. For "3-danube.zip", the code checks
     * dir/3-danube and copies dir/3-danube.zip only if that folder is absent. An exception
     * anywhere ends the loop, leaving the remaining entries uncopied.
     */
    private void copyAssets(Context context, String assetDir, String dir) {
        String fileNames[];
        AssetManager am = context.getAssets();// 获得assets资源管理器
        try {
            fileNames = am.list(assetDir);// 得到assets目录下所有的资源名
            File sdcardPath = new File(dir);
            if (!sdcardPath.exists()) {
                sdcardPath.mkdirs();
            }
            for (String path : fileNames) {
                Log.e(TAG, "path=" + path);
                if (path.endsWith(".zip")) {
                    // lastIndexOf strips only the final ".zip", so "a.zip.zip" maps to folder
                    // "a.zip".
                    String zipPathUnZip = path.substring(0, path.lastIndexOf(".zip"));
                    File file = new File(dir + "/" + zipPathUnZip);
                    if (!file.exists()) {
                        InputStream inputStream = am.open(assetDir + "/" + path);
                        File myfile = new File(dir + "/" + path);
                        FileUtil.copyToFile(inputStream, myfile);
                    }
                } else if (path.endsWith(".jpg") || path.endsWith(".png")) {
                    File file = new File(dir + "/" + path);
                    if (!file.exists()) {
                        Log.e(TAG, " not exist spath=" + path);
                        InputStream inputStream = am.open(assetDir + "/" + path);
                        File myfile = new File(dir + "/" + path);
                        FileUtil.copyToFile(inputStream, myfile);
                    } else {
                        Log.e(TAG, " existspath=" + path);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, " e=" + e.getMessage());
        }
    }

    /**
     * Extracts each "x.zip" into a folder "x" next to it, then deletes the zip. The zip is deleted
     * even if extraction throws. The folder is then removed as well, so copyAssets copies that zip
     * again.
     */
    private void unzipAll(String targetDir) {
        // A missing or non-directory target, or a null listing, leaves everything untouched.
        File target = new File(targetDir);
        if (target.exists()) {
            if (target.isDirectory()) {
                File[] subFileArray = target.listFiles();
                if (subFileArray == null) {
                    return;
                }
                for (File subFile : subFileArray) {
                    String filePath = subFile.getAbsolutePath();
                    if (filePath.endsWith(".zip")) {
                        // For example, /…/myfilters1/2-danube.zip is extracted into
                        // /…/myfilters1/2-danube.
                        String unzipPath = filePath.substring(0, filePath.lastIndexOf(".zip"));
                        File unzipFile = new File(unzipPath);
                        if (!unzipFile.exists()) {
                            unzipFile.mkdirs();
                        }
                        try {
                            ZipUtils.unzipFile(subFile.getAbsolutePath(), unzipPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            KLog.error(TAG, "ZipUtils.UnZipFolder e =" + e.getMessage());
                            FileUtil.deleteFolder(unzipPath);
                        }
                        // After a successful extraction, the folder's presence is what makes
                        // copyAssets skip this zip on later starts.
                        subFile.delete();
                    }
                }
            }
        }
    }

    /**
     * Used only when no .jpg or .png sits next to the filter folder. Unknown names get the nature
     * icon, the same icon getOriginalFilter uses.
     */
    private int getFilterIcon(String name) {
        if (name.equals("nature")) {
            return R.drawable.br_ic_nature;
        } else if (name.equals("danube")) {
            return R.drawable.br_ic_danube;
        } else if (name.equals("sofina")) {
            return R.drawable.br_ic_sofina;
        } else if (name.equals("modern")) {
            return R.drawable.br_ic_modern;
        } else if (name.equals("purefresh")) {
            return R.drawable.br_ic_purefresh;
        } else if (name.equals("se")) {
            return R.drawable.br_ic_se;
        } else if (name.equals("cherry")) {
            return R.drawable.br_ic_cherry;
        } else {
            return R.drawable.br_ic_nature;
        }
    }

    /**
     * 加载滤镜到list中
     *
     * @param targetDir
     * @param filterList
     */
    private void loadFilters(String targetDir, List<Filter> filterList) {
        // Every entry is added, with its full file name as name, its absolute path as localPath,
        // an empty path and icon 0. An empty or missing folder adds nothing, and nothing is
        // cleared first, so calling this twice duplicates the entries.
        File target = new File(targetDir);
        if (target.exists()) {
            if (target.isDirectory()) {
                File[] subFileArray = target.listFiles();
                if (subFileArray == null || subFileArray.length == 0) {
                    return;
                }
                for (File subFile : subFileArray) {
                    filterList.add(new Filter(subFile.getName(), subFile.getAbsolutePath(), "", 0));
                }
            }
        }
    }

    /**
     * 加载并且排序滤镜到list中
     *
     * @param targetDir
     * @param filterList
     */
    private void loadSortedFilters(String targetDir, List<Filter> filterList) {
        // Turns folders named "N-name" into Filters ordered by N. Files such as the thumbnails are
        // still parsed for a key but are skipped by the isDirectory check.
        File target = new File(targetDir);
        Map<Integer, Filter> map = new TreeMap<>();
        if (target.exists()) {
            if (target.isDirectory()) {
                File[] subFileArray = target.listFiles();
                if (subFileArray == null || subFileArray.length == 0) {
                    return;
                }
                // an unparsable prefix keeps the previous key
                int key = 0;
                // Entries share one TreeMap keyed by the number, so a later entry with the same
                // key replaces the earlier one; "1-a" and "1-b" leave only whichever listFiles
                // returns last.
                for (File subFile : subFileArray) {
                    String name = subFile.getName();
                    // Traces: "3-danube" gives key 3 and name "danube"; "danube" gives key 0;
                    // "x-danube" keeps the previous key and yields name "danube". Only the first
                    // dash splits, so "2-pure-fresh" gives name "pure-fresh".
                    int nameIndex = name.indexOf("-");
                    if (nameIndex >= 0) {
                        String keyStr = name.substring(0, nameIndex);
                        try {
                            key = Integer.valueOf(keyStr);
                        } catch (Exception e) {

                        }
                        name = name.substring(nameIndex + 1);
                    } else {
                        key = 0;
                    }
                    // skinwhite is kept out of the list because it is served through filterMap.
                    if (!name.equals("skinwhite")) {
                        if (subFile.isDirectory()) {
                            // Thumbnail lookup order for /…/3-danube: /…/3-danube.jpg, then
                            // /…/3-danube.png, which copyAssets places next to the folder;
                            // otherwise a built-in icon chosen by the stripped name.
                            File filterIconFile = new File(subFile.getAbsolutePath() + ".jpg");
                            if (filterIconFile.exists()) {
                                map.put(key, new Filter(name, subFile.getAbsolutePath(), "", subFile.getAbsolutePath() + ".jpg"));
                            } else {
                                filterIconFile = new File(subFile.getAbsolutePath() + ".png");
                                if (filterIconFile.exists()) {
                                    map.put(key, new Filter(name, subFile.getAbsolutePath(), "", subFile.getAbsolutePath() + ".png"));
                                } else {
                                    int icon = getFilterIcon(name);
                                    map.put(key, new Filter(name, subFile.getAbsolutePath(), "", icon));
                                }
                            }
                        }
                    }
                }
                // The TreeMap already yields ascending keys; the entries are sorted by the same
                // integer key before being appended after any existing list items.
                List<Map.Entry<Integer, Filter>> infoIds = new ArrayList<>(map.entrySet());
                Collections.sort(infoIds, new Comparator<Map.Entry<Integer, Filter>>() {
                    public int compare(Map.Entry<Integer, Filter> o1, Map.Entry<Integer, Filter> o2) {
                        return (o1.getKey()).compareTo(o2.getKey());
                    }
                });
                for (Map.Entry<Integer, Filter> id : infoIds) {
                    filterList.add(id.getValue());
                }
            }
        }
    }

    /**
     * For each filter, replaces whatever sits at dir/name with a fresh folder and copies into it
     * the entries listed under the filter's asset path. It then points localPath at that folder. A
     * filter whose copy throws IOException keeps its previous localPath, and the loop moves on to
     * the next filter.
     */
    private void copyFilterAssets(Context context, Filter[] filters, String dir) {

        AssetManager am = context.getAssets();// 获得assets资源管理器
        File sdcardPath = null;
        try {
            sdcardPath = new File(dir);
            if (!sdcardPath.exists()) {
                sdcardPath.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays null only if constructing the File threw, in which case nothing can be copied.
        if (sdcardPath == null) {
            return;
        }
        for (Filter filter : filters) {
            try {
                String[] fileNames = am.list(filter.path);// 得到assets目录下所有的资源名
                if (fileNames != null) {
                    KLog.error(5, TAG, filter.path + " size:" + fileNames.length);
                    String path = sdcardPath + "/" + filter.name;
                    File filterPath = new File(path);
                    // A plain file or a folder left at the target is removed first, so stale files
                    // never mix with the new copy.
                    if (filterPath.exists()) {
                        if (filterPath.isFile()) {
                            filterPath.delete();
                            KLog.error(5, TAG, "InputStream : file delete ");
                        } else {
                            FileUtil.deleteFolder(filterPath.getAbsolutePath());
                            KLog.error(5, TAG, "InputStream : folder delete ");
                        }
                    }
                    if (!filterPath.exists()) {
                        filterPath.mkdirs();
                    }
                    for (String subPath : fileNames) {
                        if (!TextUtils.isEmpty(subPath)) {
                            InputStream inputStream = am.open(filter.path + "/" + subPath);
                            KLog.error(5, TAG, "InputStream : " + filterPath.getAbsolutePath() + "/" + subPath);
                            File myfile = new File(filterPath.getAbsolutePath() + "/" + subPath);
                            FileUtil.copyToFile(inputStream, myfile);
                        } else {
                            KLog.error(5, TAG, "InputStream : path is null ");
                        }
                    }
                } else {
                    KLog.error(5, TAG, "InputStream : asset listPaths = nul");
                }
                // Assigned even when the asset listing was null, so localPath can point at a
                // folder that was never created.
                filter.localPath = sdcardPath + "/" + filter.name;
            } catch (IOException e) {
                e.printStackTrace();
                KLog.error(Integer.valueOf(5), TAG, "InputStream : e=" + e.getMessage());
            }
        }
    }

    /**
     * Setters store the value exactly as given, with no range check, and persist it at once, so it
     * survives a restart.
     */
    public synchronized void setSkinFactor(int skinFactor) {
        this.skinFactor = skinFactor;
        SharedPreferenceManager.putInt(prefsName, prefKeySkinFactor, this.skinFactor);
    }

    public synchronized void setWhiteFactor(int whiteFactor) {
        this.whiteFactor = whiteFactor;
        SharedPreferenceManager.putInt(prefsName, prefKeyWhiteFactor, this.whiteFactor);
    }

    public synchronized void setEyeFactor(int eyeFactor) {
        this.eyeFactor = eyeFactor;
        SharedPreferenceManager.putInt(prefsName, prefKeyEyeFactor, this.eyeFactor);
    }

    public synchronized void setFaceFactor(int faceFactor) {
        this.faceFactor = faceFactor;
        SharedPreferenceManager.putInt(prefsName, prefKeyFaceFactor, this.faceFactor);
    }

    public synchronized int getEyeFactor() {
        return eyeFactor;
    }

    public synchronized int getFaceFactor() {
        return faceFactor;
    }

    public synchronized int getSkinFactor() {
        return skinFactor;
    }

    public synchronized int getWhiteFactor() {
        return whiteFactor;
    }

    /**
     * Returns the live list, not a copy; before the background job ends it may be empty or only
     * partly filled.
     */
    public synchronized List<Filter> getFilterList() {
        return filterList;
    }

    public synchronized List<Filter> getMakeupList() {
        return makeupList;
    }

    public synchronized List<Filter> getPkEffectList() {
        return pkEffectList;
    }

    public synchronized int getTouchValue() {
        return touchValue;
    }

    public synchronized void setTouchValue(int touchValue) {
        this.touchValue = touchValue;
        SharedPreferenceManager.putInt(prefsName, prefKeyTouchName, this.touchValue);
    }


    /**
     * Builds a new Filter on each call, named "original" with an empty asset path, a null
     * localPath and the nature icon. It is the fallback when no loaded filter matches.
     */
    public synchronized Filter getOriginalFilter() {
        return new Filter(originalFilterName, "", R.drawable.br_ic_nature);
    }

    public synchronized void setStickerName(String stickerName) {
        this.stickerName = stickerName;
        SharedPreferenceManager.putString(prefsName, prefKeyStickerName, this.stickerName);
    }

    public synchronized String getStickerName() {
        return stickerName;
    }


    public synchronized int getFilterStrength() {
        return filterStrength;
    }

    public synchronized int getMakeupStrength() {
        return makeupStrength;
    }

    public synchronized String getFilterName() {
        return filterName;
    }

    public synchronized String getStickerNameValue() {
        return stickerNameValue;
    }

    public synchronized void setStickerNameValue(String stickerNameValue) {
        this.stickerNameValue = stickerNameValue;
        SharedPreferenceManager.putString(prefsName, prefKeyStickerNameValue, this.stickerNameValue);
    }

    /**
     * Returns the first list entry whose name equals filterName. Before loading finishes, or when
     * the saved name matches no folder, it returns the original filter instead of null.
     */
    public Filter getCurrentFilter() {
        synchronized (this) {
            for (Filter filter : filterList) {
                if (filter.name.equals(filterName)) {
                    return filter;
                }
            }
            return getOriginalFilter();
        }
    }

    /**
     * Returns null when makeupName is null or matches no loaded makeup, since equals(null) is
     * false for every entry.
     */
    public Filter getCurrentMakeup() {
        synchronized (this) {
            for (Filter filter : makeupList) {
                if (filter.name.equals(makeupName)) {
                    return filter;
                }
            }
            return null;
        }
    }

    public synchronized void setMakeupName(String makeupName) {
        this.makeupName = makeupName;
        SharedPreferenceManager.putString(prefsName, prefKeyMakeupNameValue, this.makeupName);
    }

    /**
     * With no current makeup, a strength of 0 is stored as 50. For example, setMakeupStrength(0)
     * with makeupName null persists 50, while the same call with a matching makeup persists 0. The
     * nested getCurrentMakeup call re-enters the same lock.
     */
    public synchronized void setMakeupStrength(int makeupStrength) {
        if (getCurrentMakeup() == null && makeupStrength == 0) {
            makeupStrength = defaultMakeupStrength;
        }
        this.makeupStrength = makeupStrength;
        SharedPreferenceManager.putInt(prefsName, prefKeyMakeupStrength, this.makeupStrength);
    }

    public synchronized void setFilterName(String filterName) {
        this.filterName = filterName;
        SharedPreferenceManager.putString(prefsName, prefKeyFilterName, this.filterName);
    }

    public synchronized void setFilterStrength(int filterStrength) {
        this.filterStrength = filterStrength;
        SharedPreferenceManager.putInt(prefsName, prefKeyFilterStrength, this.filterStrength);
    }

    /**
     * If loading already finished, the new listener is called at once on the caller's thread;
     * otherwise the background job calls it later. Passing null just clears the listener.
     */
    public synchronized void setListener(Listener listener) {
        this.listener = listener;
        if (initialized) {
            if (listener != null) {
                listener.onInitialized();
            }
        }

    }

    /**
     * A plain holder with public mutable fields; which fields are filled depends on the
     * constructor used, and the rest keep Java defaults (null or 0).
     */
    public static class Filter {
        public String name;
        /**
         * Absolute folder on the device for entries loaded from disk; null for the skinwhite map
         * entry and the original filter.
         */
        public String localPath;
        public String thumbnailPath;
        public int icon;//res 中的id
        public String path;//assets 文件夹路径

        /**
         * @param name 名称
         * @param path asset文件夹中路径
         * @param icon 图标id
         */
        public Filter(String name, String path, int icon) {
            this.name = name;
            this.path = path;
            this.icon = icon;
        }

        /**
         * @param name          名称
         * @param localPath     本地路径
         * @param path          asset文件夹中路径
         * @param thumbnailPath 图标本地路径
         */
        public Filter(String name, String localPath, String path, String thumbnailPath) {
            this.name = name;
            this.localPath = localPath;
            this.path = path;
            this.thumbnailPath = thumbnailPath;
        }

        /**
         * @param name          名称
         * @param localPath     本地路径
         * @param path          asset文件夹中路径
         * @param thumbnailPath 图标res id
         */
        public Filter(String name, String localPath, String path, int thumbnailPath) {
            // The int argument is stored in icon, and thumbnailPath stays null, so a Filter
            // carries either an icon id or a thumbnail path, never both, from these constructors.
            this.name = name;
            this.localPath = localPath;
            this.path = path;
            this.icon = thumbnailPath;
        }

        /**
         * Package-private; used by initFilterMap, and it leaves localPath, thumbnailPath and icon
         * unset.
         */
        Filter(String name, String path) {
            this.name = name;
            this.path = path;
        }

        void setLocalPath(String localPath) {
            this.localPath = localPath;
        }
    }

}
