/*
 * Sends room-manager requests through RoomManagerServiceNs for the fire, set, check and list
 * operations. Each method copies appId into the request's iType and adds the room and uid fields
 * plus the current user id. It returns the service Observable, subscribed on the IO scheduler and
 * observed on the main thread. The class keeps no state.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.RoomManagerServiceNs;
import com.dallevex.nimo.repository.living_room.model.IRoomManagerModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.CheckRoomManagerReq;
import com.calnorel.wup.nimobase.FireRoomManagerReq;
import com.duowan.NimoStreamer.GetRoomManagerListReq;
import com.calnorel.wup.nimobase.SetRoomManagerReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 房管相关的Model
 */
public class RoomManagerModelImpl implements IRoomManagerModel {

    private RoomManagerServiceNs getService() {
        return NS.get(RoomManagerServiceNs.class);
    }

    @Override
    public Observable addRoomManager(int appId, long targetUid, long anchorId) {
        // Builds a fire request, with targetUid in the room id field and anchorId in the uid
        // field.
        FireRoomManagerReq req = new FireRoomManagerReq();
        req.iType = appId;
        req.setLRoomId(targetUid);
        req.setLUid(anchorId);
        req.setUser(RepositoryUtil.buildUserId());
        return getService().fireRoomManager(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable removeRoomManager(int appId, long targetUid, long anchorId) {
        // Builds a set request with the same field mapping as the fire request: targetUid as the
        // room id and anchorId as the uid.
        SetRoomManagerReq req = new SetRoomManagerReq();
        req.iType = appId;
        req.setLRoomId(targetUid);
        req.setLUid(anchorId);
        req.setUser(RepositoryUtil.buildUserId());
        return getService().setRoomManager(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getRoomManagerList2(int appId, long targetUid, long anchorId) {
        CheckRoomManagerReq checkRoomManagerReq = new CheckRoomManagerReq();
        checkRoomManagerReq.iType = appId;
        // Unlike the fire and set requests, here anchorId fills the room id and targetUid the uid.
        checkRoomManagerReq.setLRoomId(anchorId);
        checkRoomManagerReq.setLUid(targetUid);
        checkRoomManagerReq.setUser(RepositoryUtil.buildUserId());
        return getService().checkRoomManager(checkRoomManagerReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getRoomManagerCount(int appId, long targetUid) {
        // Lists the managers for the room given by targetUid; no uid field is set.
        GetRoomManagerListReq req = new GetRoomManagerListReq();
        req.iType = appId;
        req.setLRoomId(targetUid);
        req.setUser(RepositoryUtil.buildUserId());
        return getService().getRoomManagerList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
