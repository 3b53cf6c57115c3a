/*
 * Keeps the images for the heart-gift effect. fetchFavorGifts is the entry point: it asks
 * OpenLiveApi for favor resources and collects their URLs. It then calls loadFavorGifts, which
 * downloads each image on an io thread into the drawables list and into an LruCache keyed by
 * position. getRandomBitmap picks one of the cached bitmaps at random, but returns a bundled
 * default image until the cache holds as many entries as there are URLs. All of these methods
 * share urls, drawables and bitmapCache on the one shared instance.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LruCache;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.FavorRes;
import com.duowan.NimoStreamer.GetFavorInfoRsp;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Random;

/**
 * 心形礼物图片
 */
public class LoveGiftMgr {
    private static LoveGiftMgr instance;
    private LruCache<Integer, Bitmap> bitmapCache;
    /**
     * LruCache's default sizeOf counts each entry as 1, so this caps the cache at 1048576 bitmaps,
     * not bytes.
     */
    private static final int CACHE_SIZE = 1024 * 1024;
    private ArrayList<String> urls;
    private ArrayList<Drawable> drawables;
    private Random random;

    public LoveGiftMgr() {
        random = new Random();
        urls = new ArrayList<>();
        drawables = new ArrayList<>();
        bitmapCache = null;
    }

    /**
     * Builds the shared instance on the first call and returns that same object on later calls.
     */
    public static LoveGiftMgr getInstance() {
        if (instance == null) {
            synchronized (LoveGiftMgr.class) {
                instance = new LoveGiftMgr();
            }
        }
        return instance;
    }

    /**
     * Until loadFavorGifts has run, each call returns a new empty cache that is not stored in the
     * field, so anything put into it is never seen by getRandomBitmap.
     */
    public LruCache<Integer, Bitmap> getBitmapCache() {
        if (bitmapCache == null) {
            return new LruCache<>(CACHE_SIZE);
        }
        return bitmapCache;
    }

    /**
     * The cache is used only when its entry count equals urls.size(). With 3 URLs and 2 bitmaps
     * loaded, the default drawable is decoded. Once all 3 are loaded, nextInt(3) gives a key from
     * 0 to 2, which matches the keys that loadFavorGifts wrote.
     */
    public Bitmap getRandomBitmap() {
        if (bitmapCache == null || bitmapCache.size() != urls.size()) {
            try {
                return BitmapFactory.decodeResource(App.getAppResources(), R.drawable.br_love_default);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return bitmapCache.get(random.nextInt(urls.size()));
        }
    }

    public ArrayList<Drawable> getDrawables() {
        return drawables;
    }

    /**
     * With no URLs this starts a fetch, which calls back here once URLs arrive. Otherwise it
     * reloads every image from scratch.
     */
    private void loadFavorGifts() {
        if (urls == null || urls.size() == 0) {
            fetchFavorGifts();
        } else {
            if (drawables == null) {
                drawables = new ArrayList<>();
            }
            // Replacing the cache drops its count to 0, so getRandomBitmap returns the default
            // image until the reload has cached every URL again.
            bitmapCache = new LruCache<>(CACHE_SIZE);
            drawables.clear();
            Observable.create(new ObservableOnSubscribe<ArrayList>() {
                @Override
                public void subscribe(ObservableEmitter<ArrayList> emitter) throws Exception {
                    emitter.onNext(urls);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Function<ArrayList, ObservableSource<ArrayList<Drawable>>>() {
                @Override
                public ObservableSource<ArrayList<Drawable>> apply(ArrayList arrayList) throws Exception {
                    int index = 0;
                    for (String url : urls) {
                        if (TextUtils.isEmpty(url)) {
                            continue;
                        }
                        // Each image is fetched synchronously in URL order, so one slow URL delays
                        // all the ones after it.
                        Bitmap bitmap = PicassoUtils.loadBitmapSync(url);
                        BitmapDrawable drawable = new BitmapDrawable(App.getContext().getResources(), bitmap);
                        drawables.add(drawable);
                        // The index advances only when a bitmap is stored, which keeps the keys
                        // contiguous from 0.
                        bitmapCache.put(index++, bitmap);
                    }
                    return new ObservableSource<ArrayList<Drawable>>() {
                        @Override
                        public void subscribe(Observer<? super ArrayList<Drawable>> observer) {
                            observer.onNext(drawables);
                            observer.onComplete();
                        }
                    };
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<Drawable>>() {
                @Override
                public void accept(ArrayList<Drawable> drawables) throws Exception {
                    LogUtils.b("pando open live size drawables : " + drawables.size());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            });
        }
    }

    /**
     * Clearing urls first makes getRandomBitmap fall back to the default while the request is in
     * flight, as long as the cache still holds entries.
     */
    public void fetchFavorGifts() {
        if (urls == null) {
            urls = new ArrayList<>();
        }
        urls.clear();
        OpenLiveApi.getFavorInfo2(Properties.timestamp.get().longValue()).subscribe(new Consumer<GetFavorInfoRsp>() {
            @Override
            public void accept(GetFavorInfoRsp getFavorInfoRsp) throws Exception {
                // A null response or a null resource list leaves urls empty and starts no image
                // loading.
                if (getFavorInfoRsp != null && getFavorInfoRsp.getVResInfo() != null) {
                    for (FavorRes favorRes : getFavorInfoRsp.getVResInfo()) {
                        if (favorRes == null) {
                            continue;
                        }
                        urls.add(favorRes.getSUrl());
                    }
                    // The empty check matters because loadFavorGifts calls fetchFavorGifts again
                    // when urls is empty, and that would repeat the request.
                    if (!urls.isEmpty()) {
                        loadFavorGifts();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }
}
