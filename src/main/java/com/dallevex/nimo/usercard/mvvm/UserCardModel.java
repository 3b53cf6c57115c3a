/*
 * Builds the requests for the user card's network calls: loading the clicked user's card, the
 * lifBanUser message request, and banning or lifting a ban in a voice room. Each method fills a
 * request with its arguments plus the current user id from RepositoryUtil, and returns the service
 * call as a raw Observable.
 */
package com.dallevex.nimo.usercard.mvvm;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.UserCardInfoService;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.LifBanUserMessageReq;
import com.dallevex.nimo.minebase.bean.VoiceRoomBanReq;
import com.calnorel.wup.nimobase.VoiceRoomLiftBanReq;
import com.calnorel.wup.userinfocard.GetUserInfoCardReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserCardModel {
    /**
     * Every request here subscribes on Schedulers.io() and delivers on the Android main thread, so
     * consumers may update views and LiveData directly.
     */
    public Observable fetchUserInfoCard(long lClickedUid, long mRoomId, int mIsMysteryMan) {
        GetUserInfoCardReq req = new GetUserInfoCardReq();
        req.lClickedUid = lClickedUid;
        req.lRoomId = mRoomId;
        req.tUser = RepositoryUtil.buildUserId();
        // The version and source values are fixed for every card request. mIsMysteryMan is an int
        // flag, which UserInfoViewModel passes as 1 or 0.
        req.iVersion = 2;
        req.iSource = 5;
        req.iIsMysteryMan = mIsMysteryMan;
        return NS.get(UserCardInfoService.class).getUserInfoCard(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Arguments come in the order anchor, target user, room, and are written into lAnchorUid,
     * lForbidUid and lRoomId.
     */
    public Observable lifBanUser(long anchorId, long banId, long roomId) {
        LifBanUserMessageReq req = new LifBanUserMessageReq();
        req.lForbidUid = banId; // 要禁言的人
        req.lRoomId = roomId; // 房间号
        req.lAnchorUid = anchorId; // 房主
        req.user = RepositoryUtil.buildUserId();
        return NS.get(UserCardInfoService.class).lifBanUserMessage(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * mBanTime is copied unchanged into lBanTimeS, so callers must pass the length in whatever
     * unit that field expects.
     */
    public Observable voiceRoomBan(long mRoomId, long mBanId, long mBanTime) {
        VoiceRoomBanReq req = new VoiceRoomBanReq();
        req.lBannedUid = mBanId;// 禁言的人的UID
        req.lRoomId = mRoomId;
        req.tUser = RepositoryUtil.buildUserId();
        req.lBanTimeS = mBanTime;// 禁言的时长
        return NS.get(UserCardInfoService.class).voiceRoomBan(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
    
    public Observable voiceRoomLiftBan(long roomId, long banId) {
        VoiceRoomLiftBanReq req = new VoiceRoomLiftBanReq();
        req.lBannedUid = banId; // 操作的对象
        req.lRoomId = roomId;// 房间号
        req.tUser = RepositoryUtil.buildUserId();
        return NS.get(UserCardInfoService.class).voiceRoomLiftBan(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

}
