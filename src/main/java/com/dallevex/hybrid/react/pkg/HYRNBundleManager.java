package com.dallevex.hybrid.react.pkg;

import android.text.TextUtils;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.event.BundleDownloadEvent;
import com.dallevex.hybrid.react.utils.BundleDownloadManager;
import com.dallevex.hybrid.react.utils.DownloadListener;
import com.dallevex.hybrid.react.utils.ReactCommon;
import com.dallevex.hybrid.react.utils.ReactIoUtils;
import com.dallevex.hybrid.react.utils.VersionUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <p>
 * 本地 RN 模块包: 内置包由 HYReact.getConfigPath() 的 json 数组列出
 * ({"module", "version", "md5", "file", "entry"}, file 相对 HYReact.getBundlePath()),
 * 下载包存为 "模块名_版本_md5.bundle", 放在沙盒目录(未设置时为应用的 files/hyrn)
 *
 */
public final class HYRNBundleManager {

    private static final String TAG = "HYRNBundleManager";

    private static final String BUNDLE_SUFFIX = ".bundle";

    private static final HYRNBundleManager INSTANCE = new HYRNBundleManager();

    private final List<HYRNAppBundleConfig> configs = new ArrayList<>();

    private final Set<String> downloading = new HashSet<>();

    private boolean ready;

    public static HYRNBundleManager getInstance() {
        return INSTANCE;
    }

    private HYRNBundleManager() {
    }

    // 按 HYReact 当前的配置路径与沙盒目录(重新)读取本地包: 再次 initializeWithConfig 时随之更新
    public synchronized void initialize() {
        configs.clear();
        loadAssetsConfigs();
        loadDownloadedConfigs();
        ready = true;
    }

    public synchronized boolean isReady() {
        return ready;
    }

    public synchronized List<HYRNAppBundleConfig> getConfigs() {
        if (!ready) {
            initialize();
        }
        return new ArrayList<>(configs);
    }

    /**
     * 本地某模块的包, 版本从新到旧
     */
    public synchronized List<HYRNAppBundleConfig> getModuleConfigs(String moduleName, boolean includeAssets, boolean includeDownloaded) {
        List<HYRNAppBundleConfig> result = new ArrayList<>();
        for (HYRNAppBundleConfig config : getConfigs()) {
            if (TextUtils.equals(moduleName, config.moduleName)
                    && (config.isFromAssets() ? includeAssets : includeDownloaded)) {
                result.add(config);
            }
        }
        result.sort((a, b) -> compareVersion(b.version, a.version));
        return result;
    }

    /**
     * 与 config 对应的本地包: 指定 md5 时 md5 相同, 否则指定版本时版本相同, 否则最新的一个; 包文件须存在
     */
    public synchronized HYRNAppBundleConfig getLocalConfig(HYRNAppBundleConfig config) {
        if (config == null) {
            return null;
        }
        for (HYRNAppBundleConfig local : getModuleConfigs(config.moduleName, true, true)) {
            boolean match = !TextUtils.isEmpty(config.md5) ? config.md5.equalsIgnoreCase(local.md5)
                    : TextUtils.isEmpty(config.version) || config.version.equals(local.version);
            if (match && local.isJsBundleExists()) {
                if (TextUtils.isEmpty(local.entry)) {
                    local.entry = config.entry;
                }
                local.ext = config.ext;
                local.busi = config.busi;
                local.origin = config.origin;
                return local;
            }
        }
        return null;
    }

    /**
     * 扩展应用未指定基础包时所用的本地基础包
     */
    public synchronized HYRNAppBundleConfig getDefaultBaseBundle() {
        return getLocalBase(HYReact.getExtBaseModuleName());
    }

    public String getBaseBundleVersion() {
        HYRNAppBundleConfig base = getLocalBase(HYReact.getBaseModuleName());
        return base == null ? null : base.version;
    }

    private HYRNAppBundleConfig getLocalBase(String moduleName) {
        HYRNAppBundleConfig base = new HYRNAppBundleConfig();
        base.moduleName = moduleName;
        return getLocalConfig(base);
    }

    /**
     * 模块包及其基础包; 业务包未指定基础包时用对应的默认基础包
     */
    public synchronized HYRNAppBundleConfig.FullConfig getFullConfig(HYRNAppBundleConfig config) {
        HYRNAppBundleConfig.FullConfig fullConfig = new HYRNAppBundleConfig.FullConfig();
        fullConfig.moduleConfig = getLocalConfig(config);
        if (config.isBaseBundle()) {
            fullConfig.baseConfig = fullConfig.moduleConfig;
        } else {
            fullConfig.baseConfig = config.baseBundle != null ? getLocalConfig(config.baseBundle)
                    : getLocalBase(config.isExtApp() ? HYReact.getExtBaseModuleName() : HYReact.getBaseModuleName());
        }
        return fullConfig;
    }

    public boolean canDownload(HYRNAppBundleConfig config) {
        return config != null && !TextUtils.isEmpty(config.moduleName) && !TextUtils.isEmpty(config.url);
    }

    /**
     * 本地没有时下载该包, 业务包连同其基础包
     */
    public void downloadIfNeeded(HYRNAppBundleConfig config) {
        if (config == null) {
            return;
        }
        if (config.baseBundle != null) {
            downloadIfNeeded(config.baseBundle);
        }
        if (getLocalConfig(config) == null && canDownload(config)) {
            download(config);
        }
    }

    public void download(final HYRNAppBundleConfig config) {
        final String name = config.moduleName + "_" + (config.version == null ? "0" : config.version) + "_"
                + (config.md5 == null ? "" : config.md5) + BUNDLE_SUFFIX;
        synchronized (this) {
            if (!downloading.add(name)) {
                return;
            }
        }
        File dir = getBundleDir();
        dir.mkdirs();
        BundleDownloadManager.download(config.url, new File(dir, name), new DownloadListener() {
            @Override
            public void onProgress(int progress, int total) {
            }

            @Override
            public void onError(int code, File file, int errorCount) {
                ReactLog.error(TAG, "download failed %s code=%d", config, code);
                finishDownload(name, null, null);
            }

            @Override
            public void onComplete(File file) {
                if (!TextUtils.isEmpty(config.md5) && !config.md5.equalsIgnoreCase(ReactIoUtils.getFileMd5(file))) {
                    ReactLog.error(TAG, "md5 not match %s", config);
                    ReactIoUtils.deleteFile(file.getAbsolutePath());
                    finishDownload(name, null, null);
                    return;
                }
                finishDownload(name, config, file);
            }
        });
    }

    private synchronized void finishDownload(String name, HYRNAppBundleConfig config, File file) {
        downloading.remove(name);
        if (config != null) {
            HYRNAppBundleConfig local = new HYRNAppBundleConfig();
            local.moduleName = config.moduleName;
            local.version = config.version;
            local.md5 = config.md5;
            local.url = config.url;
            local.entry = config.entry;
            local.filePath = file.getAbsolutePath();
            configs.add(local);
        }
        // 等待该包的页面收到后重新加载
        EventBus.getDefault().post(new BundleDownloadEvent(config != null, config));
    }

    private static File getBundleDir() {
        String sandboxPath = ReactCommon.getSandboxPath();
        if (!TextUtils.isEmpty(sandboxPath)) {
            return new File(sandboxPath);
        }
        return new File(HYReact.getApplication().getFilesDir(), "hyrn");
    }

    private static String assetsPath(String path) {
        return path.startsWith(HYRNAppBundleConfig.ASSETS_PREFIX) ? path.substring(HYRNAppBundleConfig.ASSETS_PREFIX.length()) : null;
    }

    private void loadAssetsConfigs() {
        String configPath = assetsPath(HYReact.getConfigPath());
        String bundlePath = assetsPath(HYReact.getBundlePath());
        if (configPath == null || bundlePath == null) {
            return;
        }
        try (InputStream in = HYReact.getApplication().getAssets().open(configPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                HYRNAppBundleConfig config = new HYRNAppBundleConfig();
                config.moduleName = item.optString("module", null);
                config.version = item.optString("version", null);
                config.md5 = item.optString("md5", null);
                config.entry = item.optString("entry", null);
                config.filePath = bundlePath + "/" + item.optString("file");
                config.fromAssets = true;
                configs.add(config);
            }
        } catch (Exception e) {
            ReactLog.info(TAG, "no bundle config in assets %s: %s", configPath, e);
        }
    }

    private void loadDownloadedConfigs() {
        File[] files = getBundleDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            String[] parts = name.endsWith(BUNDLE_SUFFIX)
                    ? name.substring(0, name.length() - BUNDLE_SUFFIX.length()).split("_") : new String[0];
            if (parts.length != 3) {
                continue;
            }
            HYRNAppBundleConfig config = new HYRNAppBundleConfig();
            config.moduleName = parts[0];
            config.version = parts[1];
            config.md5 = parts[2];
            config.filePath = file.getAbsolutePath();
            configs.add(config);
        }
    }

    private static int compareVersion(String a, String b) {
        int[] va = VersionUtils.parseVersion(a);
        int[] vb = VersionUtils.parseVersion(b);
        for (int i = 0; i < Math.max(va.length, vb.length); i++) {
            int x = i < va.length ? va[i] : 0;
            int y = i < vb.length ? vb[i] : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }
}
