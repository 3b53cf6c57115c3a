/*
 * Sends the floating panel requests for the current room, the pick-me panel and vote data, through
 * static methods. Both fill a request from shared room and login state, subscribe on the io
 * scheduler, deliver success or error to the caller's consumers on the main thread, and return the
 * Disposable, which the caller keeps and disposes.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.living_room.ui.manager.LivingAutoPushManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceNs;
import com.dallevex.nimo.repository.living_room.api.VoteServiceNs;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.GetVoteDataReq;
import com.duowan.Nimo.GetPickMePanelReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public abstract class FloatingModel {

    public static Disposable fetchPickMePanel(long anchorId, Consumer success, Consumer error) {
        GetPickMePanelReq req = new GetPickMePanelReq();
        req.setLRoomId(anchorId);
        req.setLRoomId(LivingRoomManager.getInstance().getCurrentRoomId());
        long myUid = UserMgr.getInstance().getUdbUserId();
        // 1 only when the viewer has a positive uid equal to the current anchor id; a uid of 0
        // always gives 0.
        req.iIsAnchor = myUid > 0 && myUid == LivingRoomManager.getInstance().getCurrentAnchorId() ? 1 : 0;
        req.setTUserId(RepositoryUtil.buildUserId());
        // The source type is 1 when the auto-push manager's check passes, otherwise 0;
        // fetchVoteData sets it the same way.
        req.setIReqSourceType(LivingAutoPushManager.INSTANCE.isServiceType41() ? 1 : 0);
        Disposable disposable = NS.get(LivingRoomServiceNs.class).getPickMePanel(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
        return disposable;
    }

    public static Disposable fetchVoteData(long roomId, Consumer success, Consumer error) {
        GetVoteDataReq req = new GetVoteDataReq();
        req.setLRoomId(roomId);
        req.setUserid(RepositoryUtil.buildUserId());
        req.setIReqSourceType(LivingAutoPushManager.INSTANCE.isVotePushType() ? 1 : 0);
        return NS.get(VoteServiceNs.class).getVoteData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }
}
