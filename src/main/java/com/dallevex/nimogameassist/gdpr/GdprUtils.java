/*
 * Static helpers for a GDPR flow: wiping the app's stored data, reading bundled permission and
 * country config, and describing granted permissions. clearAppCache moves work to an RxJava io
 * thread, clears Glide's disk cache, then runs cleanInnerData and cleanExternal, and reports a
 * Boolean to the caller's observer on the main thread. loadPrCountry and loadPrPermissionList
 * follow the same io-then-main pattern to parse a JSON asset with Gson and hand the bean, or null
 * on failure, to a callback. The permission helpers read granted permissions, map group names held
 * in the shared static fields to string resources, and drop repeated groups from a list.
 */
package com.dallevex.nimogameassist.gdpr;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class GdprUtils {
    /**
     * 清除应用程序在内外部储的一些数据
     */
    public static void clearAppCache(Observer<Boolean> observer) {
        try {
            // The observer gets true once the Glide, internal and external steps return, and false
            // only if one of them throws out of the map; cleanInnerData and cleanExternalData
            // catch their own exceptions, so in practice false comes from Glide. Glide's
            // clearDiskCache must not run on the main thread, which is why
            // subscribeOn(Schedulers.io()) is required. The WebView part is only posted to the
            // main looper, so true does not mean the cookies are already gone.
            Observable.just(true).map(new Function<Boolean, Boolean>() {
                @Override
                public Boolean apply(final Boolean b) throws Exception {
                    boolean result = false;
                    try {
                        // 清理图片缓存
                        Glide.get(App.getAppContext()).clearDiskCache();
                        // 清除内部储存缓存
                        cleanInnerData();
                        // 清除外部存在的缓存
                        cleanExternal();
                        result = true;
                    } catch (Exception e) {
                    }
                    return result;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除各种数据
     */
    private static void cleanInnerData() {
        // The WebView step is only queued here, while the cache directory path is handed to
        // FileUtil.deleteDir on the calling thread, so the two run on different threads in no
        // fixed order.
        try {
            // 清除所有cookie和缓存
            clearWebViewCache();
            // 清理的是app内部存储分目录/cache文件夹下的内容
            String file = App.getAppContext().getCacheDir().getAbsolutePath();
            LogUtils.b("jdoe GdprUtils cleanInnerData cachePath : " + file + "      path : " + App.getAppContext().getCacheDir().getPath());
            FileUtil.deleteDir(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void clearWebViewCache() {
        // A WebView must be created and used on the main thread, so the whole block is posted to
        // the main looper; any exception inside it is only printed and never reaches
        // clearAppCache's observer.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // This WebView exists only to reach its clear methods and is destroyed right
                    // after; cookies are cleared through the CookieManager singleton, which does
                    // not depend on this instance.
                    WebView webView = new WebView(App.getAppContext());
                    // clear cache
                    webView.clearCache(true);
                    // clear history
                    webView.clearHistory();
                    // clear form data
                    webView.clearFormData();
                    // clear match data
                    webView.clearMatches();
                    // clear ssl preferences
                    webView.clearSslPreferences();
                    webView.destroy();
                    // remove cookie
                    CookieManager.getInstance().removeAllCookies(new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object value) {
                            logAllCookiesResult((Boolean) value);
                        }

                        public void logAllCookiesResult(Boolean b) {
                            LogUtils.b("jdoe clearWebViewAllCache removeAllCookies : " + b);
                        }
                    });
                    // remove session cookies
                    CookieManager.getInstance().removeSessionCookies(new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object value) {
                            logSessionCookiesResult((Boolean) value);
                        }

                        public void logSessionCookiesResult(Boolean b) {
                            LogUtils.b("jdoe clearWebViewAllCache removeSessionCookies : " + b);
                        }
                    });
                    // flush pushes the cookie store's in-memory state to persistent storage.
                    CookieManager.getInstance().flush();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Group names matched by getPermissionLabel with equalsIgnoreCase, so "camera" and "Camera"
     * both hit cameraGroup; the fields are public, static and not final, so reassigning one
     * changes what every later lookup matches.
     */
    public static String cameraGroup = "CAMERA";

    public static String storageGroup = "STORAGE";

    public static String locationGroup = "LOCATION";

    public static String sensorsGroup = "SENSORS";

    public static String calendarGroup = "CALENDAR";

    public static String microphoneGroup = "MICROPHONE";

    public static String contactsGroup = "CONTACTS";

    public static String phoneGroup = "PHONE";

    public static String smsGroup = "SMS";

    /**
     * 清理外部存储的cachefile
     */
    private static void cleanExternalData() {
        try {
            // 获取外存存储的file目录
            File filesDir = App.getAppContext().getExternalFilesDir(null);
            // getExternalFilesDir returns null when shared storage is unavailable, and then there
            // is nothing to delete. The target is the app's external files directory, not a cache
            // directory.
            if (filesDir == null) return;

            if (filesDir.exists()) {
                String file = filesDir.getAbsolutePath();
                LogUtils.b("jdoe GdprUtils cleanExternalData filePath : " + file + "      path : " + filesDir.getPath());
                FileUtil.deleteDir(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-visible entry used by clearAppCache; it only delegates to cleanExternalData.
     */
    static void cleanExternal() {
        cleanExternalData();
    }

    /**
     * 返回app当前所有的权限
     */
    public static List<String> getAppPermissionList() {
        // Holds only requested permissions that are currently granted, in manifest order. Example:
        // a manifest requesting CAMERA and RECORD_AUDIO with only CAMERA granted yields
        // [android.permission.CAMERA]. If the package lookup throws NameNotFoundException the list
        // is still empty and is returned that way.
        List<String> permissionList = new ArrayList<>();
        try {
            PackageManager packageManager = App.getAppContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(App.getAppPackageName(), PackageManager.GET_PERMISSIONS);
            String[] requestedPermissions = packageInfo.requestedPermissions;
            // requestedPermissions is null when the manifest declares no uses-permission entries;
            // empty names are skipped below.
            if (requestedPermissions != null) {
                for (String permission : requestedPermissions) {
                    if (!TextUtils.isEmpty(permission)) {
                        boolean isPermissionGranted = (packageManager.checkPermission(permission, App.getAppPackageName())
                                == PackageManager.PERMISSION_GRANTED);
                        if (isPermissionGranted) {
                            permissionList.add(permission);
                            LogUtils.b("jdoe getAppPermissionList hasPermission : " + permission);
                        } else {
                            LogUtils.b("jdoe getAppPermissionList hasNotPermission : " + permission);
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.b("jdoe getAppPermissionList e");
            e.printStackTrace();
        }
        return permissionList;
    }

    /**
     * 加载br_pr_country.json配置文件转成的javabean
     */
    public static void loadPrCountry(final Consumer<PrCountry> callback) {
        // RxJava 2 treats a null from map as a NullPointerException, so an IOException (which
        // makes apply return null), a Gson syntax error or an empty file parsed to null all reach
        // onError, which passes null to the callback; a parsed object reaches onNext. Either way
        // the callback runs once, on the main thread.
        Observable.just(true).map(new Function<Boolean, PrCountry>() {
            @Override
            public PrCountry apply(final Boolean b) throws Exception {
                Gson gson = new Gson();
                try {
                    String countryString = FileUtil.readStreamToString(App.getAppContext().getAssets().open("br_pr_country.json"));
                    return gson.fromJson(countryString, PrCountry.class);
                } catch (IOException e) {
                    LogUtils.b("jdoe GdprUtils io error : " + e);
                    e.printStackTrace();
                }
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PrCountry>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final PrCountry country) {
                // Exceptions thrown by the callback are printed and not fed back into the stream.
                if (callback != null) {
                    try {
                        callback.accept(country);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.b("jdoe GdprUtils country error : " + e);
                if (callback != null) {
                    try {
                        callback.accept(null);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 加载权限配置文件
     */
    public static void loadPrPermissionList(final Consumer<PrPermission> callback) {
        // Same pipeline as loadPrCountry for the permission asset: read errors, parse errors and a
        // null result all reach onError, and the callback then gets null.
        Observable.just(true).map(new Function<Boolean, PrPermission>() {
            @Override
            public PrPermission apply(final Boolean b) throws Exception {
                Gson gson = new Gson();
                try {
                    String permissionString = FileUtil.readStreamToString(App.getAppContext().getAssets().open("br_pr_permission_list.json"));
                    return gson.fromJson(permissionString, PrPermission.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PrPermission>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final PrPermission permission) {
                if (callback != null) {
                    try {
                        callback.accept(permission);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.b("jdoe GdprUtils permission error : " + e);
                if (callback != null) {
                    try {
                        callback.accept(null);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 根据权限组获取对应的权限文案
     */
    public static String getPermissionLabel(String permissionGroup) {
        // Unknown groups and null fall through every equalsIgnoreCase test, so the result is the
        // empty string; e.g. "Sms" matches smsGroup and returns R.string.br_gdpr_32.
        String permissionLabel = "";
        if (calendarGroup.equalsIgnoreCase(permissionGroup)) {
            permissionLabel = App.getAppContext().getResources().getString(R.string.br_gdpr_36);
        } else if (cameraGroup.equalsIgnoreCase(permissionGroup)) {
            permissionLabel = App.getAppContext().getResources().getString(R.string.br_gdpr_28);
        } else if (contactsGroup.equalsIgnoreCase(permissionGroup)) {
            permissionLabel = App.getAppContext().getResources().getString(R.string.br_gdpr_29);
        } else if (locationGroup.equalsIgnoreCase(permissionGroup)) {
            permissionLabel = App.getAppContext().getResources().getString(R.string.br_gdpr_34);
        } else if (microphoneGroup.equalsIgnoreCase(permissionGroup)) {
            permissionLabel = App.getAppContext().getResources().getString(R.string.br_gdpr_30);
        } else if (phoneGroup.equalsIgnoreCase(permissionGroup)) {
            permissionLabel = App.getAppContext().getResources().getString(R.string.br_gdpr_31);
        } else if (sensorsGroup.equalsIgnoreCase(permissionGroup)) {
            permissionLabel = App.getAppContext().getResources().getString(R.string.br_gdpr_35);
        } else if (smsGroup.equalsIgnoreCase(permissionGroup)) {
            permissionLabel = App.getAppContext().getResources().getString(R.string.br_gdpr_32);
        } else if (storageGroup.equalsIgnoreCase(permissionGroup)) {
            permissionLabel = App.getAppContext().getResources().getString(R.string.br_gdpr_33);
        }
        return permissionLabel;
    }

    /**
     * 删除已经重复的权限组
     */
    public static List<PermissionData> removeDuplicatePermissionGroups(List<PermissionData> permissionList) {
        // Lists that are null or hold fewer than two items are returned untouched. The list is
        // changed in place and the same reference is returned.
        if (permissionList != null && permissionList.size() > 1) {
            try {
                HashSet<String> hasPermissionSet = new HashSet();
                // Walking from the end keeps the last entry of each group: for [A:CAMERA,
                // B:STORAGE, C:CAMERA], C and B are recorded, then A is removed, leaving [B, C]. A
                // removal lands at or before the current index, so the indexes still to visit stay
                // valid. Null entries are skipped and kept; a null group is recorded like any
                // other value.
                for (int i = permissionList.size() - 1; i >= 0; i--) {
                    PermissionData permissionData = permissionList.get(i);
                    if (permissionData != null) {
                        if (hasPermissionSet.contains(permissionData.permissionGroup)) {
                            permissionList.remove(permissionData);
                        } else {
                            hasPermissionSet.add(permissionData.permissionGroup);
                        }
                    }
                }
            } catch (Exception e) {
                // A list that rejects remove, such as an unmodifiable one, ends here and is
                // returned as it stood.
                e.printStackTrace();
            }
        }
        return permissionList;
    }
}
