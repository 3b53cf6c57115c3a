/*
 * Detects new screenshots by watching the internal and external MediaStore image tables through
 * content observers that deliver changes on the main thread. Each change queries the newest image
 * row. A row counts when it was taken after listening started and its lowercased path contains a
 * screenshot keyword; the listener then gets its path and row uri 500 ms later, unless that path
 * was already reported. On Android 6.0+ without storage read permission and with a listener set,
 * onScreenShotDetected is called instead of querying. stopListening clears the listener, so
 * setListener is needed again after it, and the constructor, startListening and stopListening
 * demand the main thread.
 */
package com.dallevex.nimogameassist.utils;

import android.Manifest;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.PermissionTool;
import com.dallevex.nimogameassist.core.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class ScreenShotManager {
    //屏幕截图文件监听
    private static final String TAG = "ScreenShotManager";

    private static Point screenSize;
    /**
     * Used below API 16, where width and height are not queried and the size is read from the file
     * instead.
     */
    private static final String[] projectionLegacy = new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.ImageColumns._ID};

    private static final String[] projectionFull = new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.ImageColumns.WIDTH
            , MediaStore.Images.ImageColumns.HEIGHT, MediaStore.Images.ImageColumns._ID};

    /**
     * Matched as substrings anywhere in the lowercased full path, so a folder whose name contains
     * a keyword also qualifies.
     */
    private static final String[] screenshotKeywords = new String[]{
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap"
    };
    /**
     * Paths already reported, shared by all instances; isDuplicate keeps it to at most 20 entries,
     * and it is touched only from callbacks posted to the main handler.
     */
    private static final List<String> processedPaths = new ArrayList<>();
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ScreenShotManager instance;
    private OnScreenShotListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Lower bound in epoch milliseconds for DATE_TAKEN; older images are ignored. stopListening
     * resets it to 0.
     */
    private long startTime;
    /**
     * Table uri from the latest change, replayed by checkLastImage.
     */
    private Uri lastUri;
    private MediaContentObserver internalObserver;
    private MediaContentObserver externalObserver;

    /**
     * Throws IllegalStateException off the main thread, so the first getInstance call must happen
     * there.
     */
    private ScreenShotManager() {
        checkMainThread();
        if (screenSize == null) {
            screenSize = ViewUtil.getRealScreenSize();
        }
    }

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

    /**
     * Sets the time floor first, so only images taken from now on pass; both observers register
     * without descendant notifications.
     */
    public void startListening() {
        checkMainThread();
        LogUtils.c("---lzh---startListen");
        startTime = System.currentTimeMillis();
        internalObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler);
        externalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler);
        App.getAppContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, internalObserver);
        App.getAppContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, externalObserver);
    }

    /**
     * If called off the main thread, the thread check throws inside the outer try, the exception
     * is only printed, and nothing is unregistered.
     */
    public void stopListening() {
        try {
            checkMainThread();
            if (internalObserver != null) {
                try {
                    App.getAppContentResolver().unregisterContentObserver(internalObserver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                internalObserver = null;
            }
            if (externalObserver != null) {
                try {
                    App.getAppContentResolver().unregisterContentObserver(externalObserver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                externalObserver = null;
            }
            startTime = 0;
            listener = null;
            LogUtils.c("---lzh---stopListen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the uri before any early return so checkLastImage can retry this table later.
     */
    private void checkLatestImage(Uri mUri) {
        this.lastUri = mUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With no listener set, the missing permission does not stop the query below.
            if (!PermissionTool.hasPermission(App.getAppContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                //android 6.0+ 且无存储权限时通知监听方
                if (listener != null) {
                    listener.onScreenShotDetected();
                    return;
                }
            }
        }
        Cursor cursor = null;
        try {
            // Rows are sorted newest first by date_added, and only the first row is read.
            cursor = App.getAppContentResolver().query(mUri, Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN ? projectionLegacy : projectionFull, null, null, "date_added desc");
            if (cursor != null && cursor.moveToFirst()) {
                int dataColumnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                int dateTakenColumnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
                int idIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                int widthColumnIndex;
                int heightColumnIndex;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    widthColumnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH);
                    heightColumnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT);
                } else {
                    // -1 makes the check below fall back to reading the file header for the size.
                    widthColumnIndex = heightColumnIndex = -1;
                }
                // 获取行数据
                String data = cursor.getString(dataColumnIndex);
                long dateTaken = cursor.getLong(dateTakenColumnIndex);
                long id = cursor.getLong(idIndex);
                int width = -1, height = -1;
                if (widthColumnIndex >= 0 && heightColumnIndex >= 0) {
                    width = cursor.getInt(widthColumnIndex);
                    height = cursor.getInt(heightColumnIndex);
                } else {
                    // Android 4.1版本以下，需要通过读文件获得宽高
                    Point size = readImageSize(data);
                    width = size.x;
                    height = size.y;
                }
                dispatchScreenshot(mUri, data, dateTaken, width, height, id);
            }
        } catch (Exception e) {
            // Query and column failures are printed and dropped, so that change is simply missed.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Decodes only the header; if the file cannot be decoded, BitmapFactory leaves outWidth and
     * outHeight at -1.
     */
    private Point readImageSize(String data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(data, options);
        return new Point(options.outWidth, options.outHeight);
    }

    /**
     * The 500 ms delay runs on the main handler, and the listener and duplicate checks happen when
     * it fires, so a stopListening inside that window suppresses the callback. The row uri appends
     * the id: id 42 gives the table uri plus "/42".
     */
    private void dispatchScreenshot(final Uri uri, final String path, final long dateTaken, int width, int height, final long id) {
        if (isScreenshot(path, dateTaken, width, height)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.c("---lzh---callback");
                    if (listener != null && !isDuplicate(path)) {
                        listener.onScreenShotSaved(path, Uri.withAppendedPath(uri, "" + id));
                    }
                }
            }, 500);
        }
    }

    /**
     * Example: with startTime 2000, a dateTaken of 1500 is rejected; a dateTaken of 3000 with path
     * /sdcard/Pictures/Screenshots/Screenshot_1.png lowercases to contain "screenshot" and passes.
     */
    private boolean isScreenshot(String path, long dateTaken, int width, int height) {
        if (dateTaken < startTime) {
            return false;
        }
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        path = path.toLowerCase();
        for (String keyWord : screenshotKeywords) {
            if (path.startsWith(keyWord) || path.contains(keyWord)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Also records the path, so the first call for a path returns false and later calls return
     * true. At 20 stored paths the oldest 5 are dropped before the add, which leaves 16.
     */
    private boolean isDuplicate(String path) {
        if (processedPaths.contains(path)) {
            return true;
        } else {
            if (processedPaths.size() >= 20) {
                for (int i = 0; i < 5; ++i) {
                    processedPaths.remove(0);
                }
            }
            processedPaths.add(path);
            return false;
        }
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }


    /**
     * Re-runs the check on the last changed table; it does nothing before the first change
     * arrives.
     */
    public void checkLastImage() {
        if (lastUri != null) {
            checkLatestImage(lastUri);
        }
    }

    /**
     * onScreenShotDetected reports a change seen on 6.0+ without storage read permission;
     * onScreenShotSaved carries the file path and the image's row uri.
     */
    public interface OnScreenShotListener {
        void onScreenShotDetected();

        void onScreenShotSaved(String filePath, Uri uri);
    }

    /**
     * The exception message includes a frame from the current stack trace when the trace has at
     * least four frames.
     */
    private static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            String methodMsg = null;
            if (elements != null && elements.length >= 4) {
                methodMsg = elements[3].toString();
            }
            throw new IllegalStateException("Call the method must be in main thread: " + methodMsg);
        }
    }

    /**
     * Ignores selfChange and the changed uri, and always rechecks the table it was created for.
     */
    private class MediaContentObserver extends ContentObserver {

        private Uri uri;

        public MediaContentObserver(Uri uri, Handler handler) {
            super(handler);
            this.uri = uri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            checkLatestImage(uri);
        }
    }
}
