/*
 * Sends audience link-mic requests for an anchor to ShowLinkeServiceNs: reading the wait list, and
 * two askAudienceLinkMicUp calls that differ by action value. Each request carries the current
 * user from RepositoryUtil.buildUserId(), runs on Schedulers.io() and delivers on the Android main
 * thread. No reply is unwrapped with HttpResultFunc, so callers get the raw service responses.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.ShowLinkeServiceNs;
import com.dallevex.nimo.repository.living_room.model.IShowLinkModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.linkmicserverbase.AskAudienceLinkMicUpReq;
import com.calnorel.wup.linkmicserverbase.GetAudienceLinkMicWaitListReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LivingShowLinkModelImpl implements IShowLinkModel {

    @Override
    public Observable getShowLinkInfo(long anchorUid) {
        GetAudienceLinkMicWaitListReq getAudienceLinkMicWaitListReq = new GetAudienceLinkMicWaitListReq();
        getAudienceLinkMicWaitListReq.setTUser(RepositoryUtil.buildUserId());
        getAudienceLinkMicWaitListReq.setLAnchorUID(anchorUid);

        return NS.get(ShowLinkeServiceNs.class).getAudienceLinkMicWaitList(getAudienceLinkMicWaitListReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getShowLinkStatus(long anchorUid) {
        AskAudienceLinkMicUpReq askAudienceLinkMicUpReq = new AskAudienceLinkMicUpReq();
        askAudienceLinkMicUpReq.setTUser(RepositoryUtil.buildUserId());
        askAudienceLinkMicUpReq.setLAnchorUID(anchorUid);
        // getShowLinkStatus and requestShowLink build the same request type; this one sends action
        // 1 and leaves the position unset, while the other sends action 0 with a position.
        askAudienceLinkMicUpReq.setIAction(1);
        return NS.get(ShowLinkeServiceNs.class).askAudienceLinkMicUp(askAudienceLinkMicUpReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable requestShowLink(long anchorUid, int pos) {
        AskAudienceLinkMicUpReq askAudienceLinkMicUpReq = new AskAudienceLinkMicUpReq();
        askAudienceLinkMicUpReq.setTUser(RepositoryUtil.buildUserId());
        askAudienceLinkMicUpReq.setLAnchorUID(anchorUid);
        askAudienceLinkMicUpReq.setIAction(0);
        // pos is passed through as given; this model does not check its range.
        askAudienceLinkMicUpReq.setIPos(pos);

        return NS.get(ShowLinkeServiceNs.class).askAudienceLinkMicUp(askAudienceLinkMicUpReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
