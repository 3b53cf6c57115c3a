/*
 * Keeps the logged-in user's country binding on the server in step with the client and caches the
 * IP-derived country code locally. syncRegionBinding returns at once when nobody is logged in.
 * Otherwise it fires three background requests: a one-time udb country update guarded by a
 * per-user preference flag, then a country code bind and a content language bind. It then clears
 * the dirty flag that markDirty sets, without waiting for any response. fetchCountry serves a
 * cached country younger than thirty days and otherwise asks the server by IP, caching any
 * non-empty answer with the current time in epoch seconds.
 */
package com.dallevex.nimo.homepage.util;

import android.text.TextUtils;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.api.BindService;
import com.dallevex.nimo.repository.home.bean.IPCountryBean;
import com.dallevex.nimo.repository.home.request.ContentLanBindRequest;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.UpdateCountryCodeReq;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.UpdateCountryCodeRsp;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 国家码绑定实现类
 */
final class RegionBindHelper {

    // 国家码有效期, 单位：秒
    private static final long cacheExpireSeconds = 30 * 24 * 3600L;

    // 是否需要重新绑定
    private boolean countryDirty = false;

    // 忽略响应
    private static final Consumer<Object> IGNORE_RESULT = new Consumer<Object>() {
        @Override
        public void accept(Object o) throws Exception {
        }
    };

    // 请求失败时忽略，下次同步再绑定
    private static final Consumer<Throwable> IGNORE_ERROR = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
        }
    };


    /**
     * 同步 绑定国家文化产品
     */
    void syncRegionBinding() {
        // 未登陆无绑定
        if (!UserMgr.getInstance().isLoggedIn()) {
            return;
        }

        // udb云端用户资料, 国家相关绑定操作
        bindUdbCountry();

        // 双绑
        bindCountryCode2();
        bindContentLanguage2();

        // Reached only for a logged-in user; the early return above leaves the flag set.
        countryDirty = false;
    }

    /**
     * 优先 从缓存中获取，无缓存或缓存时间超过设置时间在去网络获取
     */
    Observable<String> fetchCountry() {
        // 读本地缓存
        String localCountry = getCachedCountry();
        // getCachedCountry returns null when the country is missing or expired, and
        // TextUtils.isEmpty treats null and "" alike, so both go to the network.
        if (!TextUtils.isEmpty(localCountry)) {
            return Observable.just(localCountry);
        }
        // 从网络获取
        return RetrofitManager.get(BindService.class)
                                .getCountryByIp()
                                .map(new Function<IPCountryBean, String>() {
                                    @Override
                                    public String apply(IPCountryBean response) throws Exception {
                                        if (response != null && response.getData() != null && !CommonUtil.isEmpty(response.getData().getCountry())) {
                                            // 缓存网络获取到的国家码
                                            String country = response.getData().getCountry();
                                            // Caching before returning lets calls within the next
                                            // thirty days skip the request.
                                            cacheCountry(country);
                                            return country;
                                        }
                                        return "";
                                    }
                                })
                                .subscribeOn(Schedulers.io());
    }

    /**
     * 绑定国家码到用户的udb，未绑定过且已获取到用户信息时才绑定
     */
    private void bindUdbCountry() {
        // The flag is per user id, so after switching accounts the new user is bound once as well.
        if (isCountryBoundBefore()) {
            return;
        }

        // The cookie is taken from this same user info below, so without it the request cannot be
        // built.
        if (UserMgr.getInstance().getUserInfo() == null) {
            return;
        }

        UpdateCountryCodeReq req = new UpdateCountryCodeReq();
        req.countryCode = RegionProvider.getCountryCode();
        req.lcid = RegionProvider.getLcid();
        req.cookie = UserMgr.getInstance().getUserInfo().cookie;

        RetrofitManager.get(BindService.class)
                        .bindCountryToUDB(req).subscribeOn(Schedulers.io())
                        .doOnNext(new Consumer<UpdateCountryCodeRsp>() {
                            @Override
                            public void accept(UpdateCountryCodeRsp response) throws Exception {
                                // Only return code 0 saves the flag. Other codes and request
                                // errors leave it unset, so the next syncRegionBinding tries
                                // again.
                                if (response != null && response.header != null && response.getHeader().returnCode == 0) {
                                    saveCountryBound();
                                }
                            }
                        })
                        .subscribe(IGNORE_RESULT, IGNORE_ERROR);
    }

    /**
     * 国家码绑定
     */
    private void bindCountryCode2() {
        ContentLanBindRequest request = new ContentLanBindRequest();

        // Nothing is saved on success, so this bind and the content language bind below are
        // re-sent on every sync.
        RetrofitManager.get(BindService.class).bindCountryCode(request).subscribeOn(Schedulers.io()).subscribe(IGNORE_RESULT, IGNORE_ERROR);
    }

    /**
     * 国家文化产品绑定
     */
    private void bindContentLanguage2() {
        ContentLanBindRequest request = new ContentLanBindRequest();

        RetrofitManager.get(BindService.class).bindContentLanguage(request).subscribeOn(Schedulers.io()).subscribe(IGNORE_RESULT, IGNORE_ERROR);
    }


    // --------------------------------------------------------辅助方法


    void markDirty() {
        this.countryDirty = true;
    }

    boolean isDirty() {
        return this.countryDirty;
    }

    private boolean isCountryBoundBefore() {
        // Reads false when the key is missing. For user id 42 the key is country_bind_before_42.
        return SharedPreferenceManager.get(HomeConstant.userCountryPreference, HomeConstant.countryBindBeforePrefix + UserMgr.getInstance().getUserId(), false);
    }

    private void saveCountryBound() {
        SharedPreferenceManager.put(HomeConstant.userCountryPreference, HomeConstant.countryBindBeforePrefix + UserMgr.getInstance().getUserId(), true);
    }

    private void cacheCountry(String country) {
        // 设置国家id到本体
        SharedPreferenceManager.put(HomeConstant.userCountryPreference, HomeConstant.cacheIpCountry, country);
        // 缓存时间
        SharedPreferenceManager.put(HomeConstant.userCountryPreference, HomeConstant.cacheIpTime, System.currentTimeMillis() / 1000);
    }

    private String getCachedIpCountry() {
        return SharedPreferenceManager.get(HomeConstant.userCountryPreference, HomeConstant.cacheIpCountry, "");
    }

    public String getCachedCountry() {
        String country = getCachedIpCountry();
        // A missing time reads as 0, so now minus 0 far exceeds the limit and the entry counts as
        // expired. Example: cached at 1,000,000 and checked at 3,000,000 gives 2,000,000 <
        // 2,592,000, still valid; checked at 3,600,000 gives 2,600,000, expired.
        long cacheTime = SharedPreferenceManager.get(HomeConstant.userCountryPreference, HomeConstant.cacheIpTime, 0L);
        if (!CommonUtil.isEmpty(country) && (((System.currentTimeMillis() / 1000) - cacheTime) < cacheExpireSeconds)) {
            return country;
        }

        // null, not "", marks no usable cache. fetchCountry tests with TextUtils.isEmpty, so
        // either value triggers the request.
        return null;
    }
}
