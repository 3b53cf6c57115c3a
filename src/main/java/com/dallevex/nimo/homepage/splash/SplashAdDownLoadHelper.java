/*
 * Downloads splash ad images into a private directory and posts the outcomes to the event bus,
 * racing them against a timeout on the main thread. loadAds walks the slot list on an io thread.
 * It reuses image files already recorded, by image URL, in a preference-backed list; otherwise it
 * downloads the file and appends a new record. Each outcome goes through postEvent, which, under
 * the object lock, cancels the pending timeout and sets resultPosted. The timeout handler checks
 * that flag under the same lock: once a result is posted the timeout does nothing, and once the
 * timeout fires later results are dropped. startTimeOut resets both flags, so it should run before
 * loadAds for each request.
 */
package com.dallevex.nimo.homepage.splash;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.SplashAdDownloadSuccess;
import com.dallevex.nimo.homepage.splash.model.AdHyReport;
import com.dallevex.nimo.homepage.splash.model.LocalAdConfig;
import com.dallevex.nimo.homepage.splash.model.LocalAdConfigList;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.storage.JsonPreference;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.adxserver.Ad;
import com.calnorel.wup.adxserver.SlotAd;

import huya.com.libcommon.CommonApplication;
import huya.com.network.download.DownloadListener;
import huya.com.network.download.DownloadManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SplashAdDownLoadHelper {

    /**
     * Computed once, when the class loads, from the application context's files directory. The
     * constructor creates the directory if it is missing.
     */
    public static final String SPLASH_AD_DIR = CommonApplication.getContext().getFilesDir().getAbsolutePath() + File.separator + "splashAdResource";

    /**
     * Set by startTimeOut and used only to log elapsed milliseconds.
     */
    private long startTime = 0;
    private Disposable subscription;
    /**
     * Null until loadAds creates it on the io thread. clearConfig drops it at the start of each
     * loadAds, so every request builds a new JsonPreference.
     */
    private JsonPreference<LocalAdConfigList> configPreference;

    public SplashAdDownLoadHelper() {
        createResourceDir();
    }

    class SplashAdTimeOutHandler extends Handler {

        public SplashAdTimeOutHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 103) {
                LogUtil.info("SplashAdTimeOutHandler","SplashAdDownLoadHelper SplashAdTimeOutHandler : handleMessage in");
                // Uses the same lock as postEvent. If a result was already posted, the timeout is
                // void. Otherwise timedOut is set before the lock is released, so any later
                // postEvent discards its event.
                synchronized (SplashAdDownLoadHelper.this) {
                    if (resultPosted) {
                        return;
                    }
                    setTimedOut(true);
                }
                // Outcome code 6 marks a timeout. It goes straight to the bus rather than through
                // postEvent, which would now discard it because timedOut is true.
                SplashAdDownloadSuccess event = new SplashAdDownloadSuccess(67, 6, null, null);
                event.setDownloadTime(System.currentTimeMillis());
                LogUtil.info("SplashAdTimeOutHandler","SplashAdDownLoadHelper sendEventBus MSG_WHAT_AD_TIME_OUT spendTime ：" + (System.currentTimeMillis() - startTime) + "ms");
                EventBusManager.postIfHasSubscriber(event);
            }
        }
    }

    /**
     * Bound to the main looper, so the timeout runs on the UI thread whichever thread calls
     * startTimeOut.
     */
    private final SplashAdTimeOutHandler timeOutHandler = new SplashAdTimeOutHandler(Looper.getMainLooper());

    private void createResourceDir() {
        try {
            File dirFile = new File(SPLASH_AD_DIR);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断是否有
     */
    private boolean hasLocalConfig() {
        // True only when the preference exists and holds a non-null list. Each call reads getValue
        // again.
        return configPreference != null && configPreference.getValue() != null && configPreference.getValue().getLocalAdConfigList() != null;
    }

    /**
     * Returns the filePath of the first record whose imageUrl equals the URL exactly. It returns
     * an empty string for an empty URL, a missing list or no match.
     */
    private String findLocalFilePath(String url, String adId) {
        String localFilePath = "";
        if (TextUtils.isEmpty(url)) {
            return localFilePath;
        }
        if (hasLocalConfig()) {
            for (LocalAdConfig config : configPreference.getValue().getLocalAdConfigList()) {
                if (config != null && url.equals(config.imageUrl)) {
                    return config.filePath;
                }
            }
        }
        return localFilePath;
    }


    private void downloadAd(final Ad ad, final String imageUrl, final String adId) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // A timestamp suffix keeps each download path distinct. For example, ad id 42 at millis
        // 1000 gives adResource42-1000 under SPLASH_AD_DIR.
        final String filePath = SPLASH_AD_DIR + File.separator + "adResource" + adId + "-" + System.currentTimeMillis();
        String localFilePath = findLocalFilePath(imageUrl, adId);

        // A recorded path is reused only if the file still exists on disk. A deleted file falls
        // through to a new download.
        if (!TextUtils.isEmpty(localFilePath) && new File(localFilePath).exists()) {
            LogUtil.info("SplashAdDownLoadHelper","SplashAdDownLoadHelper : download has local AdTime localFileSpend : " + (System.currentTimeMillis() - SplashAdHelper.getInstance().getAdRequestTime()) + "ms, " + "    AdTime all Spend : " + (System.currentTimeMillis() - startTime) + "ms");
            // Outcome code 1 carries the cached path and the ad.
            postEvent(new SplashAdDownloadSuccess(67, 1, localFilePath, ad));
        } else {
            // Every cache miss is reported through AdHyReport before the download starts.
            reportDownload("1", adId, "others");
            DownloadManager.INSTANCE.startDownload(imageUrl, filePath, new DownloadListener() {
                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onSuccess() {
                    // The record is saved in a separate io task, so the success event below can be
                    // posted before the record is written.
                    Observable.just(true).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            saveAndClearConfig(imageUrl, adId, filePath);
                        }
                    });
                    LogUtil.info("SplashAdDownLoadHelper","SplashAdDownLoadHelper : down load onSuccess AdTime downloadFileSpend : " + (System.currentTimeMillis() - SplashAdHelper.getInstance().getAdRequestTime()) + "ms, " + "    AdTime all Spend : " + (System.currentTimeMillis() - startTime) + "ms");
                    // Outcome code 2 carries the newly downloaded file path and the ad.
                    postEvent(new SplashAdDownloadSuccess(67, 2, filePath, ad));
                }

                @Override
                public void onError(int errorCode) {
                    LogUtil.info("SplashAdDownLoadHelper","SplashAdDownLoadHelper AdTime downloadFileErrorSpend : " + (System.currentTimeMillis() - SplashAdHelper.getInstance().getAdRequestTime()) + "ms," + "url : " + imageUrl + ",     AdTime all Spend : " + (System.currentTimeMillis() - startTime) + "ms" + ", onFail s " + errorCode);
                    // Outcome code 3 carries neither a path nor an ad; the error code is only
                    // logged.
                    postEvent(new SplashAdDownloadSuccess(67, 3, null, null));
                }
            });
        }
    }

    /**
     * Both flags are guarded by this object's monitor, and startTimeOut clears them for each new
     * request.
     */
    private boolean timedOut = false;
    private boolean resultPosted = false;

    public synchronized void setTimedOut(boolean timedOut) {
        this.timedOut = timedOut;
    }
	
	/**
	 * Without the video flag, every non-null ad in every slot starts its own download, and each
	 * posts its own result. With it, the walk stops after the first slot whose ad list is
	 * non-empty, downloading at most that slot's first non-null ad. Example: slots holding [a, b]
	 * and [c] start three downloads, or only a for a video slot.
	 */
	private void processSlotAds(ArrayList<SlotAd> slotAdList, boolean isVideoSlot) {
        if (!isSlotListValid(slotAdList)) {
            return;
        }
        boolean isAdEmpty = true;
        for (SlotAd slotAd : slotAdList) {
            if (slotAd == null) {
                continue;
            }
            List<Ad> list = slotAd.ads;
            if (list == null || list.size() <= 0) {
                continue;
            }
            for (Ad ad : list) {
                if (ad == null) {
                    continue;
                }
                isAdEmpty = false;
                downloadAd(ad, ad.imageUrl, ad.id);
                if (isVideoSlot) {
                    break;
                }
            }
            if (isVideoSlot) {
                break;
            }
        }
        // Outcome code 4 is posted when the walk reached no non-null ad, which includes a video
        // slot whose first non-empty list holds only nulls.
        if (isAdEmpty) {
            postEvent(new SplashAdDownloadSuccess(67, 4, null, null));
            LogUtil.info("AdViewModel","SplashAdDownLoadHelper AdTime all Spend : " + (System.currentTimeMillis() - startTime) + "ms, " + "ads size 0");
        }
    }


    /**
     * Only SplashAdDownloadSuccess events cancel the pending timeout, set resultPosted and get a
     * timestamp. Any other object is posted unchanged unless the request has timed out.
     */
    private synchronized void postEvent(Object obj) {
        if (timedOut) {
            LogUtil.debugWithTag("SplashAdDownLoadHelper","SplashAdDownLoadHelper : TimeOut quit event");
            return;
        }
        if(obj instanceof SplashAdDownloadSuccess) {
            SplashAdDownloadSuccess event = (SplashAdDownloadSuccess) obj;
            LogUtil.info("SplashAdDownLoadHelper","SplashAdDownLoadHelper : postMessage run : " + event.adType);
            removeTimeOutMessage();
            resultPosted = true;
            event.setDownloadTime(System.currentTimeMillis());
        }

        EventBusManager.postIfHasSubscriber(obj);
    }

    private void clearConfig() {
        configPreference = null;
    }

    /**
     * Appends a record for the new file to the stored list, starting an empty list when none is
     * stored, and writes it back. Being synchronized, concurrent download completions append one
     * at a time. A failed save is only logged, so a later request downloads that image again.
     */
    private synchronized void saveAndClearConfig(String imageUrl, String adId, String filePath) {

        try {
            LocalAdConfig config = new LocalAdConfig(adId, imageUrl, filePath);
            LocalAdConfigList list = null;
            if (hasLocalConfig()) {
                list = configPreference.getValue();
            } else {
                list = new LocalAdConfigList();
                list.setLocalAdConfigList(new ArrayList());
            }
            if (list.getLocalAdConfigList() != null) {
                list.getLocalAdConfigList().add(config);
            }
            configPreference.setValueForced(list, true);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.info("SplashAdDownLoadHelper","SplashAdDownLoadHelper saveAndClearConfig catch");
        }
    }

    /**
     * 数据合法性检测
     */
    public boolean isSlotListValid(ArrayList slotAdList) {
        if (slotAdList == null) {
            postEvent(new SplashAdDownloadSuccess(67, 5, null, null));
            return false;
        } else if (slotAdList.isEmpty()) {
            postEvent(new SplashAdDownloadSuccess(67, 5, null, null));
            LogUtil.info("AdViewModel","AdTime all Spend : " + (System.currentTimeMillis() - startTime) + "ms, " + "slotAdList size 0");
            return false;
        }
        return true;
    }


    /**
     * Removes only the pending timeout message, the one code this handler schedules.
     */
    public void removeTimeOutMessage() {
        try {
            if (timeOutHandler != null) {
                timeOutHandler.removeMessages(103);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears everything queued on the handler and disposes the subscription that loadAds last
     * created.
     */
    public void cancelTimeOut() {
        try {
            if (timeOutHandler != null) {
                timeOutHandler.removeCallbacksAndMessages(null);
            }

            if (subscription != null) {
                subscription.dispose();
            }

            LogUtil.info("SplashAdDownLoadHelper","SplashAdDownLoadHelper : removeCallbacks success");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.info("SplashAdDownLoadHelper","SplashAdDownLoadHelper : removeCallbacks error");
        }
    }

    public void reportDownload(String hyOrganic, String hyadId, String hyRejectReason) {
        AdHyReport.INSTANCE.reportNotShow(hyOrganic, "splash", "huya","",hyadId,hyRejectReason, null);
    }

    /**
     * 启动超时检测机制。
     *
     * @param timeout 超时时长。
     */
    public void startTimeOut(long timeout) {
        try {
            if (timeOutHandler != null) {
                synchronized (this) {
                    setTimedOut(false);
                    resultPosted = false;
                }
                startTime = System.currentTimeMillis();
                // The timeout is in milliseconds, as sendEmptyMessageDelayed expects.
                timeOutHandler.sendEmptyMessageDelayed(103, timeout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the cached preference, then on an io thread builds a new one and walks the slots. The
     * empty error consumer swallows any exception thrown during that walk.
     */
    public void loadAds(ArrayList<SlotAd> slotAds, final boolean isVideoSlot) {
        clearConfig();
        subscription = Observable.just(slotAds).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new Consumer<ArrayList<SlotAd>>() {
                    @Override
                    public void accept(ArrayList<SlotAd> slotAdList) throws Exception {
                        // Created here rather than in the constructor, so that building it happens
                        // on the io thread.
                        if (configPreference == null) {
                            configPreference = new JsonPreference<>(AppProvider.getContext(), null, "LocalSplashAdConfigList", LocalAdConfigList.class);
                        }
                        processSlotAds(slotAdList, isVideoSlot);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
