/*
 * Keeps locally cached gift effect files in step with a server list of file names and MD5 values,
 * and serves them as bitmaps and drawables. preloadResources reads the last saved list from
 * SharedConfig and fetches the server list. With no saved list every server entry is downloaded;
 * otherwise computeChangedResources deletes stale files and downloads only new or changed ones.
 * The server list is then saved as the local list for the next run.
 */
package com.dallevex.nimogameassist.view.gift.giftResource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.gson.Gson;
import com.dallevex.nimogameassist.common.pool.RunThreadPool;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.Md5Util;
import com.dallevex.nimo.repository.living_room.bean.GiftEffectResourceMd5List;
import com.dallevex.nimogameassist.view.gift.NinePatchUtils;
import com.dallevex.nimogameassist.view.gift.service.GiftApi;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 礼物特效资源管理类，包含下载管理，本地资源缓存管理。
 */
public class GiftEffectResourceMgr {

    /**
     * SharedConfig key under which the last server list is saved as JSON.
     */
    private static final String MD5_CACHE_KEY = "br_local_md5_json";
    private GiftEffectResourceMd5List remoteMd5List;
    private GiftEffectResourceMd5List localMd5List;
    /**
     * Decoded bitmaps keyed by resource name. Soft references let the garbage collector drop them
     * under memory pressure, after which getBitmap decodes them again.
     */
    private Map<String, SoftReference<Bitmap>> bitmapCache = new HashMap<>();

    private static GiftEffectResourceMgr instance;

    private GiftEffectResourceMgr() {
    }


    // 预加载礼物特效资源
    public void preloadResources() {
        RunThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                ensureDirectory(BaseConstant.GIFT_IMAGE_DIR);
                ensureDirectory(BaseConstant.GIFT_ANIMATION_DIR);
                GiftResourceUtil.init();

                localMd5List = loadLocalMd5List();
                if (localMd5List == null) {
                    fetchMd5List(true);
                } else {
                    fetchMd5List(false);
                }
            }
        });
    }

    private void ensureDirectory(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    private void fetchMd5List(final boolean preFetch) {
        GiftApi.downloadEffectResourceList(new Consumer<GiftEffectResourceMd5List>() {
            @Override
            public void accept(GiftEffectResourceMd5List proDataServerGiftResourceResponse) throws Exception {
                remoteMd5List = proDataServerGiftResourceResponse;
                if (preFetch) {
                    downloadResources(proDataServerGiftResourceResponse.data);
                } else {
                    computeChangedResources(proDataServerGiftResourceResponse);
                }

                // The list is saved only after a successful fetch, once downloadResources or
                // computeChangedResources has returned, so the next run compares against this
                // server list. The error consumer only prints the stack trace and leaves the saved
                // list unchanged.
                SharedConfig.getInstance(App.getContext()).commitString(MD5_CACHE_KEY, new Gson().toJson(proDataServerGiftResourceResponse));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }


    private void computeChangedResources(GiftEffectResourceMd5List list) {
        List<GiftEffectResourceMd5List.Data> changedList = new ArrayList<>();
        // With no local list, or a null data field, changedList stays empty and nothing is
        // downloaded.
        if (localMd5List != null && localMd5List.data != null) {

//            删除本地过期文件
            Iterator<GiftEffectResourceMd5List.Data> iterator = localMd5List.data.iterator();
            while (iterator.hasNext()) {
                GiftEffectResourceMd5List.Data data = iterator.next();
                // Entries missing from the server list, by Data's equals, are removed from
                // localMd5List in place and their files deleted.
                if (!list.data.contains(data)) {
                    iterator.remove();
                    GiftResourceUtil.deleteLocalFile(data.filename);
                }
            }
//            找出需要下载的资源
            if (localMd5List.data.isEmpty()) {
                changedList.addAll(list.data);
            }
            for (GiftEffectResourceMd5List.Data localData : localMd5List.data) {
                for (GiftEffectResourceMd5List.Data remoteData : list.data) {
                    String localFileNameAndMD5 = localData.filename;
                    String remoteFileNameAndMD5 = remoteData.filename;
                    // 本地文件不存在，或相同文件名但md5不同时需要下载
                    if (GiftResourceUtil.isFileExist(remoteFileNameAndMD5)
                            && (!Md5Util.md5(localFileNameAndMD5).equals(Md5Util.md5(remoteFileNameAndMD5))
                            || localData.md5.equals(remoteData.md5))
                            || changedList.contains(remoteData)) {
                        continue;
                    }
                    changedList.add(remoteData);
                }
            }
        }
        downloadResources(changedList);
    }

    private void downloadResources(List<GiftEffectResourceMd5List.Data> list) {
        new GiftEffectResourceDownloader(list).downloadAll();
    }

    // 双重校验锁获取单例对象
    public static GiftEffectResourceMgr getInstance() {
        if (instance == null) {
            synchronized (GiftEffectResourceMgr.class) {
                if (instance == null) {
                    instance = new GiftEffectResourceMgr();
                }
            }
        }
        return instance;
    }

    /**
     * A missing value and unparsable JSON both give null, which makes preloadResources download
     * the full server list.
     */
    private GiftEffectResourceMd5List loadLocalMd5List() {
        String json = SharedConfig.getInstance(App.getContext()).getString(MD5_CACHE_KEY, null);
        if (json != null) {
            try {
                GiftEffectResourceMd5List list = new Gson().fromJson(json, GiftEffectResourceMd5List.class);
                return list;
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 获取资源的Bitmap对象，Bitmap是缓存的，应该避免被回收或被修改，如若想修改请调用Bitmap.copy()。
     *
     * @param key 资源文件名
     * @return 资源文件对应的Bitmap对象，读取失败时返回null。
     */
    public Bitmap getBitmap(String key) {
        String path = GiftResourceUtil.getSavePath(key);
        android.graphics.Bitmap bitmap = null;
        // A cached entry whose soft reference was cleared yields null and falls through to a new
        // load from disk; load exceptions are printed and give null.
        if (bitmapCache.containsKey(key)) {
            SoftReference<Bitmap> softBitmap = bitmapCache.get(key);
            bitmap = softBitmap.get();
        }
        if (bitmap == null) {
            try {
                bitmap = NinePatchUtils.loadBitmap(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bitmap != null) {
            bitmapCache.put(key, new SoftReference<>(bitmap));
        }
        return bitmap;
    }


    /**
     * 获取资源的Drawable对象，每次从文件解码Bitmap。
     *
     * @param key 资源文件名
     * @return 资源文件对应的Drawable对象，解码失败时返回null。
     */
    public Drawable getDrawable(String key) {
        String path = GiftResourceUtil.getSavePath(key);
        // This method has no cache: every call decodes the file again, and BitmapFactory returns
        // null for a missing or undecodable file.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if(bitmap != null){
            return new BitmapDrawable(App.getContext().getResources(), bitmap);
        }
        return null;
    }
}
