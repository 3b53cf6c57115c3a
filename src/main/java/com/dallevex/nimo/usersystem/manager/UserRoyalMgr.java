/*
 * Keeps the current user's royal level as a cached int loaded asynchronously from a noble-info
 * service. loadRoyalLevel starts a request on an IO thread and adds its subscription to a
 * CompositeDisposable, creating a new container if none exists or the old one was disposed.
 * disposeRequests cancels all requests still running. A successful response stores the level
 * capped at 5, a failure only logs, and setRoyalLevel overwrites the value directly.
 */
package com.dallevex.nimo.usersystem.manager;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.gift.api.RoyalNsService;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.Singleton;
import com.calnorel.wup.noble.GetNobleInfoReq;
import com.calnorel.wup.noble.GetNobleInfoRsp;

import huya.com.network.manager.NetworkCoreManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserRoyalMgr {

    private static Singleton<UserRoyalMgr, Void> instanceHolder = new Singleton<UserRoyalMgr, Void>() {
        @Override
        protected UserRoyalMgr newInstance(Void param) {
            return new UserRoyalMgr();
        }
    };

    private CompositeDisposable disposables;

    private int royalLevel = 0;

    private UserRoyalMgr() {
    }

    public static UserRoyalMgr getInstance() {
        return instanceHolder.getInstance(null);
    }

    private static ObservableSource<GetNobleInfoRsp> requestNobleInfo(Boolean needLoad) {
        GetNobleInfoReq req = new GetNobleInfoReq();
        // The request identifies the user by the id held in NetworkCoreManager.
        req.tUser = NetworkCoreManager.getInstance().getUserId();
        req.iNeedAllConfig = 1;
        return NS.get(RoyalNsService.class).getNobleInfo(req);
    }

    private void applyNobleInfo(GetNobleInfoRsp rsp) {
        if (rsp != null && rsp.tNobleInfo != null) {
            // Levels above 5 are clamped, e.g. 7 becomes 5; a null response or null tNobleInfo
            // leaves the previous level in place.
            royalLevel = Math.min(rsp.tNobleInfo.iNobleLevel, 5);
        }
    }

    private static void logLoadError(Throwable e) {
        e.printStackTrace();
        LogUtil.error("UserRoyalMgr", "loadUserRoyalLevel fail");
    }

    public void disposeRequests() {
        if (disposables != null) {
            disposables.dispose();
            // Setting the field to null makes the next loadRoyalLevel build a fresh container,
            // because a disposed CompositeDisposable would dispose anything added to it.
            disposables = null;
        }
    }

    public int getRoyalLevel() {
        return royalLevel;
    }

    public void loadRoyalLevel(long userId, int sex) {
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        // Starting from just(true) on the IO scheduler moves the request onto an IO thread, and no
        // observeOn follows, so the callbacks that write royalLevel are not moved to the main
        // thread.
        Disposable loadDisp = Observable.just(true).subscribeOn(Schedulers.io())
                .flatMap(aBoolean -> requestNobleInfo(aBoolean))
                .subscribe(
                        rsp -> applyNobleInfo(rsp),
                        e -> logLoadError(e)
                );
        disposables.add(loadDisp);
    }

    public void setRoyalLevel(int level) {
        this.royalLevel = level;
    }
}
