/*
 * Fetches, adds and removes a room's sensitive words. Each method builds a UserId from the uid,
 * token and UDB version, and wraps it with the room id (and word) in the matching request. It
 * chooses between SensitiveWordServiceNs and the RetrofitManager-based SensitiveWordService by the
 * taf_signal_gray_release A/B value. It returns the Observable with the shared schedulers and the
 * caller's lifecycle binding applied.
 */
package com.dallevex.nimo.usersystem.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.usersystem.model.ISensitiveWordModel;
import com.dallevex.nimo.usersystem.serviceapi.api.SensitiveWordService;
import com.dallevex.nimo.usersystem.serviceapi.api.SensitiveWordServiceNs;
import com.trello.rxlifecycle2.LifecycleProvider;

import huya.com.libcommon.udb.bean.taf.AddSensitiveWordReq;
import huya.com.libcommon.udb.bean.taf.AddSensitiveWordRsp;
import com.duowan.NimoStreamer.GetSensitiveWordListReq;
import com.duowan.NimoStreamer.GetSensitiveWordListRsp;
import com.calnorel.wup.nimobase.RemoveSensitiveWordReq;
import com.calnorel.wup.nimobase.RemoveSensitiveWordRsp;
import com.calnorel.wup.nimobase.UserId;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observable;

public class SensitiveWordModel implements ISensitiveWordModel {

    /**
     * Looked up from RetrofitManager on every call, not cached in a field, so the model holds no
     * state.
     */
    private SensitiveWordService getSensitiveWordService() {

        return RetrofitManager.getInstance().get(SensitiveWordService.class);
    }

    /**
     * Counterpart of getSensitiveWordService for the value-1 branch of the A/B test.
     */
    private SensitiveWordServiceNs getSensitiveWordServiceNs() {

        return NS.get(SensitiveWordServiceNs.class);
    }

    @Override
    public Observable<GetSensitiveWordListRsp> getSensitiveWords(LifecycleProvider provider, long uid, long rid,
                                                                 String token, String udbVer) {
        // All three methods build the UserId the same way, so changing the identity fields means
        // editing each copy.
        UserId userId = new UserId();
        userId.setLUid(uid);
        userId.setSToken(token);
        userId.setSUDBVer(udbVer);
        GetSensitiveWordListReq request = new GetSensitiveWordListReq(userId, rid);
        // A value of 1 picks the NS-based interface; any other value falls through to the Retrofit
        // service below.
        if (ABTestManager.getInstance().getValue("taf_signal_gray_release") == 1) {
            return getSensitiveWordServiceNs().getRoomSensitiveWordList(request)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .compose(provider.bindToLifecycle());
        }
        return getSensitiveWordService().getRoomSensitiveWordList(request)
                .compose(RxThreadComposeUtil.applySchedulers())
                .compose(provider.bindToLifecycle());
    }

    @Override
    public Observable<AddSensitiveWordRsp> addSensitiveWord(LifecycleProvider provider, long uid, long rid,
                                                            String word, String token, String udbVer) {
        UserId userId = new UserId();
        userId.setLUid(uid);
        userId.setSToken(token);
        userId.setSUDBVer(udbVer);
        // The word is sent together with the room id, so the add applies to the list of room rid.
        AddSensitiveWordReq request = new AddSensitiveWordReq(userId, rid, word);
        if (ABTestManager.getInstance().getValue("taf_signal_gray_release") == 1) {
            return getSensitiveWordServiceNs().
                    addRoomSensitiveWord(request)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .compose(provider.bindToLifecycle());
        }
        return getSensitiveWordService().addRoomSensitiveWord(request)
                .compose(RxThreadComposeUtil.applySchedulers())
                .compose(provider.bindToLifecycle());
    }

    @Override
    public Observable<RemoveSensitiveWordRsp> removeSensitiveWord(LifecycleProvider provider, long uid, long rid,
                                                                  String word, String token, String udbVer) {
        UserId userId = new UserId();
        userId.setLUid(uid);
        userId.setSToken(token);
        userId.setSUDBVer(udbVer);
        // Same shape as addSensitiveWord, with RemoveSensitiveWordReq taking the identity, the
        // room id and the word in that order.
        RemoveSensitiveWordReq request = new RemoveSensitiveWordReq(userId, rid, word);
        if (ABTestManager.getInstance().getValue("taf_signal_gray_release") == 1) {
            return getSensitiveWordServiceNs()
                    .removeRoomSensitiveWord(request)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .compose(provider.bindToLifecycle());
        }
        return getSensitiveWordService().removeRoomSensitiveWord(request)
                .compose(RxThreadComposeUtil.applySchedulers())
                .compose(provider.bindToLifecycle());
    }
}
