/*
 * Detects screenshots by watching the MediaStore image tables for new images whose display name
 * contains a screenshot keyword, and also passes the system auto-rotate setting to SensorManager.
 * registerObservers and unregisterObservers must run on the main thread, as must the first
 * getInstance call. A media change is throttled per observer, stores its Uri in lastUri and calls
 * onMediaChanged. requestLastScreenShot then re-queries that Uri on an IO thread and reads the
 * newest row; a finished screenshot is reported through onScreenshotTaken on the main thread 500
 * ms later. Recently reported paths sit in a small static list so the same path is not reported
 * twice in a row.
 */
package com.dallevex.nimo.usersystem.manager;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;

import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.manager.land.SensorManager;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ScreenShotManager {

    /**
     * Main-looper handler that serves as the observers' dispatch handler and also runs the delayed
     * screenshot callback, so onChange and onScreenshotTaken both run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MediaContentObserver internalObserver;
    private MediaContentObserver externalObserver;
    private RotationContentObserver rotationObserver;

    /**
     * From Android Q, IS_PENDING is read so that images still being written can be skipped.
     */
    private static final String[] PROJECTION_COLUMNS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            ? new String[]{
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.IS_PENDING,
    }
            : new String[]{
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA,
    };

    /**
     * Matched with a case-sensitive contains on the display name, which is why each case and
     * separator variant is listed.
     */
    private static final String[] SCREENSHOT_KEYWORDS = {
            "ScreenShot", "Screenshot", "screenShot", "screenshot",
            "Screen_Shot", "Screen_shot", "screen_Shot", "screen_shot",
            "Screen-Shot", "Screen-shot", "screen-Shot", "screen-shot",
            "Screen Shot", "Screen shot", "screen Shot", "screen shot",

            "ScreenCap", "Screencap", "screenCap", "screencap",
            "Screen_Cap", "Screen_cap", "screen_Cap", "screen_cap",
            "Screen-Cap", "Screen-cap", "screen-Cap", "screen-cap",
            "Screen Cap", "Screen cap", "screen Cap", "screen cap"
    };

    private OnScreenShotListener listener;

    /**
     * Set both by accepted media changes and by every query; requestLastScreenShot does nothing
     * while it is null.
     */
    private Uri lastUri;

    /**
     * Holds at most 20 paths in insertion order, oldest first; checkAndRecordPath trims it.
     */
    private static final List handledPaths = new ArrayList();

    private static volatile ScreenShotManager instance = null;

    public static ScreenShotManager getInstance() {
        if (instance == null) {
            synchronized (ScreenShotManager.class) {
                if (instance == null) {
                    instance = new ScreenShotManager();
                }
            }
        }
        return instance;
    }

    private ScreenShotManager() {
        checkMainThread();
    }

    private static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            String caller = null;
            // Frame 0 is getStackTrace, 1 is checkMainThread and 2 its direct caller, so index 3
            // is the frame one level further up, such as the code that called registerObservers.
            final StackTraceElement[] stackTraces = Thread.currentThread().getStackTrace();
            if (stackTraces != null && stackTraces.length >= 4) {
                caller = stackTraces[3].toString();
            }
            // Thrown before any observer is created or removed, so a call from another thread
            // changes no state.
            throw new IllegalStateException("Call the method must be in main thread: " + caller);
        }
    }

    private void queryLastScreenShot(Uri uri) {
        this.lastUri = uri;
        Cursor cursor = null;
        try {
            cursor = CommonApplication.getContext().getContentResolver().query(uri, PROJECTION_COLUMNS, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
            if (cursor == null) {
                LogUtil.error("ScreenShotManager", "Deviant logic.");
                return;
            }
            if (!cursor.moveToFirst()) {
                LogUtil.debugWithTag("ScreenShotManager", "Cursor no data.");
                return;
            }
            int nameIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME);
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            // Before Android Q the column is not in the projection, so the index is -1 and the row
            // is treated as not pending.
            int pendingIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.IS_PENDING);
            String name = cursor.getString(nameIndex);
            String data = cursor.getString(dataIndex);
            int isPending = pendingIndex >= 0 ? cursor.getInt(pendingIndex) : 0;
            LogUtil.info("ScreenShotManager", "name:" + name + ",data:" + data + ",isPending:" + isPending);
            // A non-zero IS_PENDING means the file is still being written; the row is skipped and
            // is only reported if a later query finds it finished.
            if (isPending != 0) {
                return;
            }
            // Runs inside the try, so an exception from the name check, such as one caused by a
            // null display name, is caught and printed here.
            handleMediaRow(data, name);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private void handleMediaRow(String path, String displayName) {
        LogUtil.debugWithTag("ScreenShotManager", "handleMediaRowData");
        if (isScreenshotFile(path, displayName)) {
            LogUtil.debugWithTag("ScreenShotManager", "ScreenShot: path = " + path + "; name = " + displayName);
            // Posted to the main handler, so the listener runs on the main thread about 500 ms
            // later unless cancelPendingNotify removes it first.
            handler.postDelayed(
                    () -> notifyScreenShot(path),
                    500
            );
        } else {
            LogUtil.warn("ScreenShotManager", "Media content changed, but not screenshot: path = " + path + "; name = " + displayName);
        }
    }

    private void notifyScreenShot(String path) {
        // With no listener set the path is not recorded, so a later call with a listener can still
        // report it.
        if (listener != null) {
            if (checkAndRecordPath(path)) {
                return;
            }
            listener.onScreenshotTaken(path);
        }
    }

    private boolean checkAndRecordPath(String imagePath) {
        if (handledPaths.contains(imagePath)) {
            LogUtil.debugWithTag("ScreenShotManager", "ScreenShot: imgPath has done; imagePath = " + imagePath);
            return true;
        }
        // At 20 stored paths the 5 oldest are removed before adding, so 20 entries become 15 and
        // then 16 after this add.
        if (handledPaths.size() >= 20) {
            for (int i = 0; i < 5; i++) {
                handledPaths.remove(0);
            }
        }
        handledPaths.add(imagePath);
        LogUtil.debugWithTag("ScreenShotManager", "checkCallback " + imagePath);
        return false;
    }

    private boolean isScreenshotFile(String path, String displayName) {
        // An empty path rejects the row even when the name matches; only the display name is
        // checked against the keywords.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        for (String keyWork : SCREENSHOT_KEYWORDS) {
            if (displayName.contains(keyWork)) {
                return true;
            }
        }
        return false;
    }

    private void reQueryLast() {
        queryLastScreenShot(lastUri);
    }

    /**
     * 移除所有待执行的回调
     */
    private void cancelPendingNotify() {
        // A null token removes every pending callback and message on this handler, including
        // queued screenshot notifications.
        handler.removeCallbacksAndMessages(null);
    }

    public void requestLastScreenShot() {
        LogUtil.info("ScreenShotManager", "requestLastScreenShot");
        // Nothing is queried until an accepted media change or an earlier query has set lastUri.
        if (lastUri != null) {
            Completable.fromAction(this::reQueryLast)
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    public void setOnScreenShotListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    /**
     * 注册
     */
    public void registerObservers() {
        checkMainThread();
        internalObserver = new MediaContentObserver(handler);
        externalObserver = new MediaContentObserver(handler);
        rotationObserver = new RotationContentObserver(handler);
        // From Android Q, notifyForDescendants is true, so changes to Uris under these tables are
        // delivered as well; the same flag is used for the rotation setting.
        boolean useDescendants = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        CommonApplication.getContext().getContentResolver()
                .registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, useDescendants, internalObserver);
        CommonApplication.getContext().getContentResolver()
                .registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, useDescendants, externalObserver);
        CommonApplication.getContext().getContentResolver()
                .registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), useDescendants, rotationObserver);
    }


    /**
     * 取消注册
     */
    public void unregisterObservers() {
        checkMainThread();
        // Pending posts are removed first, so a screenshot detected just before unregistering is
        // never delivered.
        cancelPendingNotify();
        if (internalObserver != null) {
            try {
                CommonApplication.getContext().getContentResolver().unregisterContentObserver(internalObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            internalObserver = null;
        }
        if (externalObserver != null) {
            try {
                CommonApplication.getContext().getContentResolver().unregisterContentObserver(externalObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            externalObserver = null;
        }
        if (rotationObserver != null) {
            try {
                CommonApplication.getContext().getContentResolver().unregisterContentObserver(rotationObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            rotationObserver = null;
        }
        // With the listener cleared, a query started later by requestLastScreenShot reports
        // nothing until a new listener is set.
        listener = null;
    }

    private class MediaContentObserver extends ContentObserver {

        /**
         * Each observer has its own timestamp, so the internal and external tables are throttled
         * independently.
         */
        long lastChangeTime = 0L;

        public MediaContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange);
            //非法的uri或事件触发太频繁时过滤掉
            if (System.currentTimeMillis() - lastChangeTime > 1000 && uri != null) {
                lastUri = uri;
                lastChangeTime = System.currentTimeMillis();

                if (listener != null) {
                    listener.onMediaChanged();
                }
            }
        }
    }

    private class RotationContentObserver extends ContentObserver {

        public RotationContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            try {
                // getInt without a default throws when the setting is missing, which the catch
                // below absorbs; a value of 1 is passed on as auto-rotate enabled.
                int isAccelerometerOn = Settings.System.getInt(CommonApplication.getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                SensorManager.getInstance().updateSystemEnable(isAccelerometerOn == 1);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Both callbacks run on the main thread: onMediaChanged from the observer dispatch and
     * onScreenshotTaken from the delayed post.
     */
    public interface OnScreenShotListener {
        void onScreenshotTaken(String path);

        void onMediaChanged();
    }


}
