/*
 * Sends PK requests for an anchor to ShowAnchorPkServiceNs: the fan list (through two methods),
 * the PK summary, and a ridicule action with an item chosen by the caller. Every request carries
 * the current user from RepositoryUtil.buildUserId(), and every reply is unwrapped with
 * HttpResultFunc, run on Schedulers.io() and delivered on the Android main thread. The methods
 * keep no state, so each call builds and sends a new request.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.ShowAnchorPkServiceNs;
import com.dallevex.nimo.repository.living_room.model.IShowPkModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.pkbase.DoPKRidiculeReq;
import com.calnorel.wup.pkbase.PKFanListReq;
import com.calnorel.wup.pkbase.PKRidiculeItem;
import com.duowan.Nimo.PKSummaryReq;

import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LivingShowPkModelImpl implements IShowPkModel {

    @Override
    public Observable getFanList(long anchorUid) {
        PKFanListReq req = new PKFanListReq();
        req.setLUid(anchorUid);
        req.setUser(RepositoryUtil.buildUserId());
        return NS.get(ShowAnchorPkServiceNs.class).getPKFanList(req)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getPkStatus(long anchorUid) {
        PKSummaryReq req = new PKSummaryReq();
        req.setLAnchorUid(anchorUid);
        // bFromAnchor is fixed to false; no method in this class sends true.
        req.setBFromAnchor(false);
        req.setUser(RepositoryUtil.buildUserId());
        return NS.get(ShowAnchorPkServiceNs.class).getPKSummary(req)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getPkList(long anchorUid) {
        // Builds the same getPKFanList request as getFanList. The two methods differ only in name.
        PKFanListReq req = new PKFanListReq();
        req.setLUid(anchorUid);
        req.setUser(RepositoryUtil.buildUserId());
        return NS.get(ShowAnchorPkServiceNs.class).getPKFanList(req)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable sendPkRidicule(long anchorUid, PKRidiculeItem pkRidiculeItem) {
        DoPKRidiculeReq digGoldReq = new DoPKRidiculeReq();
        digGoldReq.setLAnchorUID(anchorUid);
        digGoldReq.setTUser(RepositoryUtil.buildUserId());
        // The item goes into the request as the caller passed it, with no check or defaults added
        // here; this model only adds the anchor id and user.
        digGoldReq.setTItem(pkRidiculeItem);
        return NS.get(ShowAnchorPkServiceNs.class).doPKRidicule(digGoldReq)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
