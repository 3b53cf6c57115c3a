/*
 * Implements the word-list contract by building a UserId from uid, token and sdk, then wrapping it
 * with rid (and, for add and remove, the word) in a request. The request goes through one of two
 * service interfaces, chosen by isNs. Each returned Observable subscribes on the RxJava io
 * scheduler and delivers on the Android main thread. The model keeps no state, and the service
 * getter is called on every request.
 */
package com.dallevex.nimo.repository.account.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.entity.jce.AddSensitiveWordReq;
import com.dallevex.nimo.entity.jce.AddSensitiveWordRsp;
import com.dallevex.nimo.entity.jce.GetSensitiveWordListReq;
import com.dallevex.nimo.entity.jce.GetSensitiveWordListRsp;
import com.dallevex.nimo.entity.jce.RemoveSensitiveWordReq;
import com.calnorel.wup.nimobase.RemoveSensitiveWordRsp;
import com.calnorel.wup.nimobase.UserId;
import com.dallevex.nimo.repository.account.api.SensitiveWordService;
import com.dallevex.nimo.repository.account.api.SensitiveWordServiceNs;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 敏感词model
 */
public class SensitiveWordModel implements ISensitiveWordModel {

    /**
     * Service obtained from RetrofitManager, used when isNs is false.
     */
    private SensitiveWordService getSensitiveWordService() {
        return RetrofitManager.get(SensitiveWordService.class);
    }

    /**
     * Counterpart obtained from NS.get, used when isNs is true; it must offer the same three
     * request methods as SensitiveWordService.
     */
    private SensitiveWordServiceNs getSensitiveWordServiceNs() {
        return NS.get(SensitiveWordServiceNs.class);
    }

    /**
     * 获取敏感词列表
     */
    @Override
    public Observable<GetSensitiveWordListRsp> getSensitiveWordList(long uid, long rid,String token, String sdk, boolean isNs) {

        // The same three setters fill the UserId in all three methods; the sdk string goes into
        // setSUDBVer.
        UserId id = new UserId();
        id.setLUid(uid);
        id.setSToken(token);
        id.setSUDBVer(sdk);


        // rid travels in the request beside the UserId, not inside it.
        GetSensitiveWordListReq getSensitiveWordListReq = new GetSensitiveWordListReq(id,rid);
        // Both branches send the same request object with the same schedulers, so only the service
        // used differs.
        if (isNs) {
            // subscribeOn moves subscription work off the caller's thread onto io; observeOn then
            // hands results and errors to the main thread.
            return getSensitiveWordServiceNs()
                    .getRoomSensitiveWordList(getSensitiveWordListReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return getSensitiveWordService()
                    .getRoomSensitiveWordList(getSensitiveWordListReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

        }
    }


    /**
     * 添加敏感词
     */
    @Override
    public Observable<AddSensitiveWordRsp> addSensitiveWord(long uid, long rid,String word, String token,String sdk, boolean isNs) {

        UserId id = new UserId();
        id.setLUid(uid);
        id.setSToken(token);
        id.setSUDBVer(sdk);


        // The word is passed on as given, with no trimming, empty check or null check in this
        // method.
        AddSensitiveWordReq req = new AddSensitiveWordReq(id,rid,word);
        if (isNs) {
            return getSensitiveWordServiceNs()
                    .addRoomSensitiveWord(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return getSensitiveWordService()
                    .addRoomSensitiveWord(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

        }

    }

    /**
     * 删除敏感词
     */
    @Override
    public Observable<RemoveSensitiveWordRsp> removeSensitiveWord(long uid, long rid, String word, String token,String sdk, boolean isNs) {

        UserId id = new UserId();
        id.setLUid(uid);
        id.setSToken(token);
        id.setSUDBVer(sdk);


        // Built the same way as the add request: same argument order of UserId, rid and word,
        // differing only in request type.
        RemoveSensitiveWordReq req = new RemoveSensitiveWordReq(id,rid,word);
        if (isNs) {
            return getSensitiveWordServiceNs()
                    .removeRoomSensitiveWord(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return getSensitiveWordService()
                    .removeRoomSensitiveWord(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

        }

    }

}
