/*
 * Process-wide holder of GDPR state. It decides from a remotely loaded country list whether a
 * country code is whitelisted, and it builds descriptions for the permissions the app requests.
 * The country and permission configs are fetched lazily through GdprUtils callbacks and cached in
 * country and permissionMap. checkPermission is the only writer of the two flags that isAgreed and
 * isGdprRequired report. requestPermission can send the user to login, clear the cache and log
 * out, and getCountryCode prefers a stored region code over the location-based one.
 */
package com.dallevex.nimogameassist.gdpr;

import android.app.Activity;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.ui.login.LoginAndThirdActivity;
import com.dallevex.nimogameassist.user.UserApi;
import com.dallevex.nimogameassist.utils.BaiduLocationUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GdprManager implements IGdprFunction {

    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile GdprManager instance;

    /**
     * 是否是特殊国家用户
     */
    private boolean specialCountry = false;
    /**
     * 是否需要GDPR权限
     */
    private boolean gdprAllowed = true;

    /**
     * Cached country config. loadCountryConfig sets it even when the load returns null, and
     * checkPermission loads it again while it is null.
     */
    private PrCountry country;
    /**
     * Keyed by permission name, or by group name for groups without sub-items; rebuilt from
     * scratch on each load.
     */
    private HashMap<String, PermissionData> permissionMap;

    private List<IGdprListener> listeners = new ArrayList<>();

    private String regionCountryCode;

    /**
     * Guards listeners in addListener, removeListener and destroy.
     */
    private Object lock = new Object();

    public GdprManager() {
        // Field initializers run before this body, so listeners is already non-null and this only
        // empties it.
        resetListeners();
    }

    public static GdprManager getInstance() {
        if (instance == null) {
            synchronized (GdprManager.class) {
                if (instance == null) {
                    instance = new GdprManager();
                }
            }
        }
        return instance;
    }

    /**
     * 重置监听集合
     */
    private void resetListeners(){
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.clear();
    }

    /**
     * 监听集合添加方法
     *
     * @param observer 添加观察者
     */
    public void addListener(IGdprListener observer) {
        LogUtils.b("jdoe gdprmanager addListener");
        try {
            if (observer != null) {
                if (listeners != null) {
                    synchronized (lock) {
                        // The contains check, which uses equals, keeps each observer in the list
                        // at most once.
                        if (!listeners.contains(observer)) {
                            listeners.add(observer);
                            LogUtils.b("jdoe gdprmanager addListener success : " + observer);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 集合中移除某个监听方法
     *
     * @param observer 移除观察者
     */
    public void removeListener(IGdprListener observer) {
        LogUtils.b("jdoe gdprmanager removeListener");
        try {
            if (observer != null) {
                if (listeners != null) {
                    synchronized (lock) {
                        if (listeners.contains(observer)) {
                            listeners.remove(observer);
                            LogUtils.b("jdoe gdprmanager removeListener success : " + observer);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 主动回收
     */
    public void destroy() {
        LogUtils.b("jdoe gdprmanager destroy");
        synchronized (lock) {
            try {
                if (listeners != null) {
                    if (listeners.size() == 0) {
                        return;
                    }
                    // Walks backwards so each removal doesn't shift entries not yet visited.
                    // removeListener takes lock again, which Java monitors allow on the same
                    // thread.
                    for (int i = listeners.size() - 1; i >= 0; i--) {
                        LogUtils.b("jdoe gdprmanager destroy listener : " + listeners.get(i));
                        removeListener(listeners.get(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 加载国家配置，回调是否加载成功
     */
    private void loadCountryConfig(Consumer<Boolean> callback) {
        GdprUtils.loadPrCountry(new Consumer<PrCountry>() {
            @Override
            public void accept(PrCountry prCountry) throws Exception {
                LogUtils.b("jdoe gdprmanager isSpecialCountryUser prCountry init");
                country = prCountry;
                // country is overwritten with the loaded value, null included, before the callback
                // reports whether it exists.
                if (prCountry != null && callback != null) {
                    callback.accept(true);
                } else if (callback != null) {
                    callback.accept(false);
                }
            }
        });
    }

    /**
     * 加载用户权限配置
     *
     * @param callback 权限加载成功回调
     */
    private void loadPermissionConfig(Consumer<PrPermission> callback) {
        GdprUtils.loadPrPermissionList(new Consumer<PrPermission>() {
            @Override
            public void accept(PrPermission prPermission) throws Exception {
                // A new map replaces the old one on each load, so old entries never survive.
                permissionMap = new HashMap<>();
                if (prPermission != null && prPermission.getData() != null) {
                    for (int i = 0; i < prPermission.getData().size(); i++) {
                        // Groups that are null or have a null sub list are skipped entirely.
                        if (prPermission.getData().get(i) != null && prPermission.getData().get(i).sub != null) {
                            PrPermission.PrPermissionData group = prPermission.getData().get(i);
                            List<PrPermission.PrPermissionData.PrPermissionSub> list = group.sub;
                            // A group with an empty sub list becomes a single entry keyed and
                            // described by the group itself; put overwrites any earlier entry with
                            // that key.
                            if (list.size() == 0) {//没有子项时只用父项描述
                                PermissionData data = new PermissionData();
                                data.setPermissionName(group.group);
                                data.setPermissionDes(group.des);

                                data.setPermissionGroup(group.group);
                                data.setPermissionGropDes(group.des);

                                data.setPermission(GdprUtils.getPermissionLabel(group.des));

                                permissionMap.put(group.group, data);
                            } else {
                                for (int j = 0; j < list.size(); j++) {
                                    LogUtils.b("jdoe initPermissionConfig name : " + (list.get(j) != null ? list.get(j).name : null));
                                    // The first occurrence of a sub name wins, and a later group
                                    // listing the same name is ignored. For example, group
                                    // Location with subs gps and wifi yields keys gps and wifi,
                                    // each tagged with group Location and a label derived from the
                                    // group's des.
                                    if (list.get(j) != null && !permissionMap.containsKey(list.get(j).name)) {
                                        PermissionData data = new PermissionData();
                                        data.setPermissionName(list.get(j).name);
                                        data.setPermissionDes(list.get(j).des);

                                        data.setPermissionGroup(prPermission.getData().get(i).group);
                                        data.setPermissionGropDes(prPermission.getData().get(i).des);

                                        data.setPermission(GdprUtils.getPermissionLabel(prPermission.getData().get(i).des));

                                        permissionMap.put(list.get(j).name, data);
                                    }
                                }

                                LogUtils.b("jdoe initPermissionConfig");
                            }
                        }
                    }
                }
                // The callback receives the raw config, even null, after the map is rebuilt.
                if (callback != null) {
                    callback.accept(prPermission);
                }
            }
        });
    }

    @Override
    public void checkPermission(String countryCode, Consumer<Boolean> callback) {
        try {
            // A null or empty code reports false without touching the flags.
            if (TextUtils.isEmpty(countryCode)) {
                if (callback != null) {
                    callback.accept(false);
                }
                return;
            }
            if (country != null && country.getData() != null) {
                LogUtils.b("jdoe gdprmanager isSpecialCountryUser countryCode : " + countryCode);
                // Matching ignores case and needs the entry flagged white. With entries US (not
                // white) and DE (white), code "de" sets both flags true and reports true, while
                // "us" falls through to the false branch.
                for (int i = 0; i < country.getData().size(); i++) {
                    PrCountry.PrCountryData data = country.getData().get(i);
                    if (data != null && countryCode.equalsIgnoreCase(data.getCountryCode())) {
                        if (data.isWhite()) {
                            specialCountry = true;
                            gdprAllowed = true;
                            if (callback != null) {
                                callback.accept(true);
                            }
                            return;
                        }
                    }
                }
                // When no whitelisted entry matches, both flags are set false.
                specialCountry = false;
                gdprAllowed = false;
                if (callback != null) {
                    callback.accept(false);
                }
            } else if (country == null) {
                LogUtils.b("jdoe gdprmanager isSpecialCountryUser prCountry == null");
                loadCountryConfig(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean hasPrCountry) throws Exception {
                        if (hasPrCountry) {
                            checkPermission(countryCode, callback);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any exception, including one thrown by the callback, resets both flags and reports
            // false.
            e.printStackTrace();
            if (callback != null) {
                try {
                    specialCountry = false;
                    gdprAllowed = false;
                    callback.accept(false);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    @Override
    public void loadPermissionList(Consumer<List<PermissionData>> callback) {
        try {
            // The cached map is reused only when it is non-empty; an empty map triggers a fresh
            // load on every call.
            if (permissionMap != null && permissionMap.size() > 0) {
                if (callback != null) {
                    callback.accept(buildPermissionList());
                }
            } else {
                loadPermissionConfig(new Consumer<PrPermission>() {
                    @Override
                    public void accept(PrPermission prPermission) throws Exception {
                        List<PermissionData> list = buildPermissionList();
                        if (callback != null) {
                            callback.accept(list);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将map数据转换为list返回到界面
     *
     * @return 返回可展示的权限小类list
     */
    private List<PermissionData> buildPermissionList() {
        // Output order follows GdprUtils.getAppPermissionList, keeping only names present in the
        // map. An app list of camera, mic and storage against a map holding camera and storage
        // gives camera, then storage.
        if (permissionMap == null || permissionMap.size() <= 0) {
            return new ArrayList<>();
        }
        List<PermissionData> list = new ArrayList<>();
        List<String> appRequestList = GdprUtils.getAppPermissionList();
        if (appRequestList != null) {
            for (int i = 0; i < appRequestList.size(); i++) {
                String requestChild = appRequestList.get(i);
                if (requestChild != null && permissionMap.containsKey(requestChild)) {
                    list.add(permissionMap.get(requestChild));
                }
            }
        }
        return list;
    }

    @Override
    public void requestPermission(Activity context, int type, boolean isClearCache, Observer<Boolean> callback) {
        try {
            // Login starts only for a live activity and type 10001 or 10002; cache clearing and
            // logout run for every type.
            if (context != null && !context.isFinishing() && !context.isDestroyed() && (type == 10001 || type == 10002)) {
                LoginAndThirdActivity.startClearTop(context);
            }
            // A null callback is replaced by an Observer that ignores every event, so
            // clearAppCache always receives one.
            if (callback == null) {
                callback = new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                };
            }
            if (isClearCache) {
                GdprUtils.clearAppCache(callback);
            }
            UserApi.logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isAgreed() {
        // Before any checkPermission call this returns false, while isGdprRequired starts out
        // true.
        return specialCountry;
    }

    /**
     * A non-empty code stored here takes precedence in getCountryCode; null or empty lets it fall
     * back to the location region.
     */
    public void setRegionCountryCode(String registerCountryCode) {
        regionCountryCode = registerCountryCode;
    }

    /**
     * 返回记录的国家代码，为空时回落到定位得到的国家代码
     *
     * @return 返回用户当前的国家代码
     */
    @Override
    public String getCountryCode() {
        if (TextUtils.isEmpty(regionCountryCode)) {
            return BaiduLocationUtil.getInstance().getRegion();
        }
        LogUtils.b("jdoe gdpr getUserRegionCountryCode : " + regionCountryCode);
        return regionCountryCode;
    }

    @Override
    public boolean isGdprRequired() {
        return gdprAllowed;
    }
}
