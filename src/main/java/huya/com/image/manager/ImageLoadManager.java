/*
 * Central entry point for image loading. Static setters store process-wide settings: the context
 * and RGB565 flag through GlobalConfig, an OkHttp builder hook and a dynamic-URL callback. A
 * lazily created singleton hands out request builders, and every builder is given the same
 * concurrent float-option map. Cache clearing and request pausing go to the loader that
 * GlobalConfig returns, and both clear methods also empty that shared option map.
 * setMemoryCategory does nothing and returns null until GlobalConfig holds a context.
 */
package huya.com.image.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.Option;

import huya.com.image.config.GlobalConfig;
import huya.com.image.config.RequestConfig;
import huya.com.image.loader.ILoader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

public class ImageLoadManager {
    /**
     * Each builder from with() gets this same map, and getMapOptions exposes it too. A concurrent
     * map lets builders on different threads use it without outside locking.
     */
    private final Map<String, Option<Float>> mapOptions = new ConcurrentHashMap<>();

    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private volatile static ImageLoadManager mInstance;
    /**
     * This field and the callback below are static and separate from the singleton. Each getter
     * returns null until its setter has been called.
     */
    private static OkHttpBuilderFactory okHttpBuilderFactory;
    private static ImageLoadCallback imageLoadCallback;

    private ImageLoadManager() {
    }

    public static void init(Context context) {
        GlobalConfig.init(context);
    }

    public static void isUserRGB565(boolean isUser) {
        GlobalConfig.setUseRGB565(isUser);
    }

    public static void setImageLoadCallback(ImageLoadCallback imageLoadCallback) {
        ImageLoadManager.imageLoadCallback = imageLoadCallback;
    }

    public static ImageLoadManager getInstance() {
        if (mInstance == null) {
            synchronized (ImageLoadManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (mInstance == null) {
                    mInstance = new ImageLoadManager();
                }
            }
        }
        return mInstance;
    }

    public static void setOkHttpBuilderFactory(OkHttpBuilderFactory factory) {
        okHttpBuilderFactory = factory;
    }

    public static OkHttpBuilderFactory getOkHttpBuilderFactory() {
        return okHttpBuilderFactory;
    }

    public static ImageLoadCallback getImageLoadCallback() {
        return imageLoadCallback;
    }

    public RequestConfig.RequestConfigureBuilder with(Context context) {
        // Each call makes a new builder, but it receives the mapOptions reference itself rather
        // than a new map.
        return new RequestConfig.RequestConfigureBuilder(context, mapOptions);
    }

    /**
     * 内存存储等级自定义
     * 默认情况下为MemoryCategory.NORMAL
     * MemoryCategory.HIGH: 高质量模式，占用更多Memory, 适用于设备内存充足
     * MemoryCategory.NORMAL：正常模式, 适用于绝大部分设备
     * MemoryCategory.LOW:低质量模式, 占用较少的Memory，适用于Memory紧张地情况
     * 若需适用Glide低质量模式时，应尽量对所有图片进行此设置，否则占用更过Memory
     */
    public MemoryCategory setMemoryCategory(MemoryCategory category) {
        Context context = GlobalConfig.getContext();
        // With no stored context Glide is never touched, and callers get null instead of the
        // previous category.
        if (context == null) {
            return null;
        }
        if (category == null) {
            category = MemoryCategory.NORMAL;
        }
        // Glide's setMemoryCategory returns the category that was in effect before this change.
        return Glide.get(context).setMemoryCategory(category);
    }

    /**
     * 清除本地磁盘存储的图片缓存数据
     */
    public void clearDiskCache() {
        if (mapOptions != null) {
            // The shared option map is emptied before the loader's disk cache is cleared.
            mapOptions.clear();
        }
        ImageLoadManager.getActualLoader().clearDiskCache();
    }

    /**
     * 清除内存使用的图片缓存数据
     */
    public void clearMemory() {
        if (mapOptions != null) {
            mapOptions.clear();
        }
        ImageLoadManager.getActualLoader().clearMemory();
    }

    public Map<String, Option<Float>> getMapOptions() {
        return mapOptions;
    }

    /**
     * 暂停请求加载图片操作
     */
    public void pauseRequests() {
        getActualLoader().pauseRequests();
    }

    /**
     * 恢复加载图片请求操作
     */
    public void resumeRequests() {
        getActualLoader().resumeRequests();
    }

    public static ILoader getActualLoader() {
        // The loader is looked up on every call, so if GlobalConfig's loader changes, later calls
        // use the new one.
        return GlobalConfig.getLoader();
    }

    public interface OkHttpBuilderFactory {
        void onBuild(OkHttpClient.Builder builder);
    }

    public interface ImageLoadCallback {
        void onLoadDynamicUrl(String url);
    }

}
