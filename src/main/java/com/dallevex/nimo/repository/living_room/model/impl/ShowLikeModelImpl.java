/*
 * Sends show-like requests over one of two transports chosen per call by asNimo: the NS service
 * when true, or a Retrofit service from RetrofitManager when false. likeShow fetches favor info
 * for a profile uid in a room, and setShowLike submits a favor count. Both paths send the same
 * request object, run on io and deliver on the main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import androidx.lifecycle.MutableLiveData;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.ShowLikeService;
import com.dallevex.nimo.repository.living_room.api.ShowLikeServiceNs;
import com.dallevex.nimo.repository.living_room.model.IShowLikeModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.FavorLiveReq;
import com.calnorel.wup.nimobase.GetFavorInfoReq;
import com.calnorel.wup.nimobase.UserId;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShowLikeModelImpl implements IShowLikeModel {

    /**
     * Raw-typed, so any value can be posted and observers must cast what they receive.
     */
    public final MutableLiveData favorLiveData = new MutableLiveData<>();

    /**
     * Looks up the service on each call; this class caches nothing.
     */
    private ShowLikeService retrofitService() {
        return RetrofitManager.get(ShowLikeService.class);
    }

    private ShowLikeServiceNs nsService() {
        return NS.get(ShowLikeServiceNs.class);
    }

    @Override
    public Observable likeShow(long liveId, long profileUid, boolean asNimo) {
        // Builds favor-info request for profileUid in room liveId, sent as the current user.
        GetFavorInfoReq req = new GetFavorInfoReq();
        req.setLPid(profileUid);
        req.setLRoomId(liveId);
        req.setTUser(RepositoryUtil.getUserId());

        if(asNimo){
            return nsService().getFavorInfo(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }else{
            return retrofitService().getFavorInfo(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

    }

    @Override
    public Observable setShowLike(int iLikeCount, long roomId, long uid, boolean asNimo) {
        FavorLiveReq req = new FavorLiveReq();
        req.setIFavorNum(iLikeCount);
        req.setLRoomId(roomId);

        // Keeps the current user's identity fields but replaces its lUid with the uid argument
        // before sending.
        UserId userId = RepositoryUtil.getUserId();
        userId.setLUid(uid);
        req.setTUser(userId);

        if(asNimo){
            return nsService().favorLive(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }else{
            return retrofitService().favorLive(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

}
