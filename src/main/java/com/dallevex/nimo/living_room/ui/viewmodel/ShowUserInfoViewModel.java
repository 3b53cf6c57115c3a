/*
 * Loads details about a user in a live room, runs room-management actions on that user, and
 * publishes each outcome to its own LiveData for the UI to observe. Each public request method
 * subscribes to one call on the audience model and adds the subscription to one shared
 * CompositeDisposable, which onCleared disposes. Most callbacks first ask CheckRoomUtil whether
 * the id they captured still matches the current room or anchor, and they drop the result if it
 * does not. A success posts the response and most failures post null. A few failures also post the
 * Throwable to a paired error LiveData, and clearLiveData resets the result holders between uses.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.livingroom.viewmodel.CheckRoomUtil;
import com.dallevex.nimo.repository.living_room.bean.WarpGuideResponse;
import com.dallevex.nimo.repository.living_room.model.IShowAudienceModel;
import com.dallevex.nimo.repository.living_room.model.IWealthSeatModel;
import com.dallevex.nimo.repository.living_room.model.impl.ShowAudienceModelImpl;
import com.dallevex.nimo.repository.living_room.model.impl.WealthSeatModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.charmvalueservant.CharmValueRsq;
import com.calnorel.wup.linkmicserverbase.GetLinkMicListRsp;
import com.calnorel.wup.linkmicserverbase.GetLinkMicUserInfoByUIDRsp;
import com.calnorel.wup.nimo_buss.GetRelationShipAndFanCountRsp;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.calnorel.wup.nimobase.ForbidUserMessageRsp;
import com.calnorel.wup.nimobase.GetUserInfoRsp;
import com.calnorel.wup.voiceroomclub.FireVoiceRoomManagerRsp;
import com.calnorel.wup.voiceroomclub.SetVoiceRoomManagerRsp;

import huya.com.network.base.response.TafNoReturnRsp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ShowUserInfoViewModel extends ViewModel {
    /**
     * The holders are raw MutableLiveData, so the value type is fixed only by the method that sets
     * it. Here it is GetUserInfoRsp or null. Observers must cast and must handle null, because
     * null stands for both a failure and a cleared state.
     */
    public final MutableLiveData userInfoLiveData = new MutableLiveData();
    public final MutableLiveData forbidMessageLiveData = new MutableLiveData();
    public final MutableLiveData forbidErrorLiveData = new MutableLiveData();
    public final MutableLiveData addManagerLiveData = new MutableLiveData();
    public final MutableLiveData addManagerErrorLiveData = new MutableLiveData();
    public final MutableLiveData roomOpLiveData = new MutableLiveData();
    public final MutableLiveData roomOpErrorLiveData = new MutableLiveData();
    public final MutableLiveData fanCountLiveData = new MutableLiveData();
    public final MutableLiveData relationFanLiveData = new MutableLiveData();
    public final MutableLiveData checkRoomManagerLiveData = new MutableLiveData();
    /**
     * This is the only holder with a declared type. The others need a cast on the observer side.
     */
    public final MutableLiveData<GetLinkMicListRsp> linkMicListLiveData = new MutableLiveData<>();
    public final MutableLiveData setManagerLiveData = new MutableLiveData();
    public final MutableLiveData fireManagerLiveData = new MutableLiveData();
    public final MutableLiveData charmValueLiveData = new MutableLiveData();
    public final MutableLiveData linkMicUserInfoLiveData = new MutableLiveData();
    public final MutableLiveData defaultLiveData = new MutableLiveData();

    /**
     * These fields are public and mutable, and no method here reads them. The pageNo parameter of
     * addRoomManager shadows this field.
     */
    public int pageNo = 0;
    public int pageSize = 0;
    private IShowAudienceModel audienceModel = new ShowAudienceModelImpl();
    private IWealthSeatModel wealthSeatModel = new WealthSeatModelImpl();
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Disposing the composite cancels every request still in flight, so no callback can write to
     * LiveData after the ViewModel is gone. A composite that is already disposed also disposes any
     * subscription added to it later.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposables.isDisposed())
            disposables.dispose();
    }

    /**
     * This is the non-forced form. It delegates with force set to false.
     */
    public void queryUserInfo(long curUid, long roomId) {
        queryUserInfoForce(curUid, roomId, false);
    }

    /**
     * The force flag is passed through unchanged to the model call. Both branches guard on roomId,
     * so a reply that arrives after the user switched rooms is ignored.
     */
    public void queryUserInfoForce(long curUid, long roomId, boolean force) {
        Disposable disposable = audienceModel
                .setAudienceBlock(curUid, roomId, force)
                .subscribe(new Consumer<GetUserInfoRsp>() {
                    @Override
                    public void accept(GetUserInfoRsp rsp) throws Exception {
                        if (CheckRoomUtil.isNotCurrentRoom(roomId))
                            return;

                        userInfoLiveData.setValue(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (CheckRoomUtil.isNotCurrentRoom(roomId))
                            return;

                        // A failure posts null rather than an error object, so observers cannot
                        // tell a failed load from a cleared one.
                        userInfoLiveData.setValue(null);
                        LogUtil.log("ShowUserInfoViewModel", throwable.getLocalizedMessage());
                    }
                });
        disposables.add(disposable);
    }

    /**
     * This resets twelve result holders to null, and each active observer receives that null at
     * once. The three error holders and defaultLiveData are left untouched, so a stale error
     * survives a clear.
     */
    public void clearLiveData() {
        userInfoLiveData.setValue(null);
        checkRoomManagerLiveData.setValue(null);
        fanCountLiveData.setValue(null);
        forbidMessageLiveData.setValue(null);
        addManagerLiveData.setValue(null);
        roomOpLiveData.setValue(null);
        relationFanLiveData.setValue(null);
        linkMicListLiveData.setValue(null);
        setManagerLiveData.setValue(null);
        fireManagerLiveData.setValue(null);
        charmValueLiveData.setValue(null);
        linkMicUserInfoLiveData.setValue(null);
    }

    /**
     * This request is guarded by the anchor id rather than the room id. Its result and a failure,
     * posted as null, both land in fanCountLiveData.
     */
    public void queryFanCount(long anchorId) {
        Disposable disposable = audienceModel
                .getAudienceInfo(anchorId)
                .subscribe(new Consumer<GetRelationShipAndFanCountRsp>() {
                    @Override
                    public void accept(GetRelationShipAndFanCountRsp rsp) throws Exception {
                        if (CheckRoomUtil.isNotCurrentAnchor(anchorId))
                            return;

                        fanCountLiveData.setValue(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (CheckRoomUtil.isNotCurrentAnchor(anchorId))
                            return;

                        fanCountLiveData.setValue(null);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * A success posts the response and nulls the error holder, and a failure does the reverse. The
     * pair then always reflects only the latest outcome: for example, a success after an earlier
     * failure leaves addManagerError at null.
     */
    public void addRoomManager(int pageNo, long roomId, long pid) {
        Disposable disposable = audienceModel
                .getAudienceCount(pageNo, roomId, pid)
                .subscribe(new Consumer<TafNoReturnRsp>() {
                    @Override
                    public void accept(TafNoReturnRsp rsp) throws Exception {
                        if (CheckRoomUtil.isNotCurrentRoom(roomId))
                            return;

                        addManagerLiveData.setValue(rsp);
                        addManagerErrorLiveData.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (CheckRoomUtil.isNotCurrentRoom(roomId))
                            return;

                        addManagerLiveData.setValue(null);
                        addManagerErrorLiveData.setValue(throwable);
                        LogUtil.log("ShowUserInfoViewModel", throwable.getLocalizedMessage());
                    }
                });
        disposables.add(disposable);
    }

    /**
     * This follows the same result and error pairing as addRoomManager, with roomOpLiveData and
     * roomOpErrorLiveData. Both branches return early if roomId is no longer the current room.
     */
    public void requestRoomOperation(int nCount, long roomId, long pid) {
        Disposable disposable = audienceModel
                .getAudienceRank(nCount, roomId, pid)
                .subscribe(new Consumer<TafNoReturnRsp>() {
                    @Override
                    public void accept(TafNoReturnRsp rsp) throws Exception {
                        if (CheckRoomUtil.isNotCurrentRoom(roomId))
                            return;

                        roomOpLiveData.setValue(rsp);
                        roomOpErrorLiveData.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (CheckRoomUtil.isNotCurrentRoom(roomId))
                            return;

                        roomOpLiveData.setValue(null);
                        roomOpErrorLiveData.setValue(throwable);
                        LogUtil.log("ShowUserInfoViewModel", throwable.getLocalizedMessage());
                    }
                });
        disposables.add(disposable);
    }

    /**
     * The stale-room guard receives the third argument, uid, not hid. A caller must pass the room
     * id in that position or every reply is dropped.
     */
    public void queryForbidUserMessage(long hid, long lMuteYYID, long uid, long i) {
        Disposable disposable = audienceModel
                .getAudienceList(hid, lMuteYYID, uid, i)
                .subscribe(new Consumer<ForbidUserMessageRsp>() {
                    @Override
                    public void accept(ForbidUserMessageRsp rsp) throws Exception {
                        if (CheckRoomUtil.isNotCurrentRoom(uid))
                            return;

                        forbidMessageLiveData.setValue(rsp);
                        forbidErrorLiveData.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (CheckRoomUtil.isNotCurrentRoom(uid))
                            return;

                        forbidMessageLiveData.setValue(null);
                        forbidErrorLiveData.setValue(throwable);
                        LogUtil.log("ShowUserInfoViewModel", throwable.getLocalizedMessage());
                    }
                });
        disposables.add(disposable);
    }

    //向房间解固定管理
    public void fireRoomManager(int nCount, long hid, long uid) {
        // This uses the same current-room guard as the others, keyed on hid. It has no separate
        // error holder: a failure only posts null and logs under its own tag.
        Disposable disposable = audienceModel
                .getAudienceContribution(nCount, hid, uid)
                .subscribe(new Consumer<FireVoiceRoomManagerRsp>() {
                    @Override
                    public void accept(FireVoiceRoomManagerRsp rsp) throws Exception {
                        if (CheckRoomUtil.isNotCurrentRoom(hid))
                            return;

                        fireManagerLiveData.setValue(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (CheckRoomUtil.isNotCurrentRoom(hid))
                            return;

                        fireManagerLiveData.setValue(null);
                        LogUtil.log("fireVoiceRoomManager", throwable.getLocalizedMessage());

                    }
                });
        disposables.add(disposable);
    }

    //设置房管
    public void setRoomManager(int nCount, long sid, long uid) {
        // A success posts the response to setManagerLiveData. There is no separate error holder,
        // so observers see null on failure.
        Disposable disposable = audienceModel
                .getAudienceHistory(nCount, sid, uid)
                .subscribe(new Consumer<SetVoiceRoomManagerRsp>() {
                    @Override
                    public void accept(SetVoiceRoomManagerRsp rsp) throws Exception {
                        if (CheckRoomUtil.isNotCurrentRoom(sid))
                            return;

                        setManagerLiveData.setValue(rsp);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // As on the success path, a failure is dropped once the room changed.
                        if (CheckRoomUtil.isNotCurrentRoom(sid))
                            return;

                        setManagerLiveData.setValue(null);
                        LogUtil.log("setVoiceRoomManager", throwable.getLocalizedMessage());

                    }
                });
        disposables.add(disposable);
    }

    /**
     * The guard uses the third argument, uid, as the room id. A failure posts null to
     * checkRoomManagerLiveData.
     */
    public void checkRoomManager(int nCount, long sid, long uid) {
        Disposable disposable = audienceModel
                .getAudienceGiftRank(nCount, sid, uid)
                .subscribe(new Consumer<CheckRoomManagerRsp>() {
                    @Override
                    public void accept(CheckRoomManagerRsp rsp) throws Exception {
                        if (CheckRoomUtil.isNotCurrentRoom(uid))
                            return;

                        checkRoomManagerLiveData.setValue(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (CheckRoomUtil.isNotCurrentRoom(uid))
                            return;

                        checkRoomManagerLiveData.setValue(null);
                    }
                });
        disposables.add(disposable);

    }

    //查询关系和粉丝团
    public void queryRelationShipAndFanCount(long uid) {
        // Unlike the other methods, both branches post a WarpGuideResponse carrying the uid.
        // Observers get either the response or the Throwable, with the other slot null, and can
        // tell which user the reply belongs to.
        Disposable disposable = audienceModel
                .muteAudience(uid)
                .subscribe(new Consumer<GetRelationShipAndFanCountRsp>() {
                    @Override
                    public void accept(GetRelationShipAndFanCountRsp rsp) throws Exception {
                        if (CheckRoomUtil.isNotCurrentAnchor(uid))
                            return;

                        WarpGuideResponse warp = new WarpGuideResponse<>(rsp, null, uid);
                        relationFanLiveData.setValue(warp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (CheckRoomUtil.isNotCurrentAnchor(uid))
                            return;

                        WarpGuideResponse warp = new WarpGuideResponse<>(null, throwable, uid);
                        relationFanLiveData.setValue(warp);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * This is guarded by the anchor id. A failure posts null, so the typed holder still has to be
     * checked for null.
     */
    public void queryLinkMicList(long sub) {

        Disposable disposable = audienceModel
                .kickAudience(sub)
                .subscribe(new Consumer<GetLinkMicListRsp>() {
                    @Override
                    public void accept(GetLinkMicListRsp getLinkMicListRsp) throws Exception {
                        if (CheckRoomUtil.isNotCurrentAnchor(sub))
                            return;

                        linkMicListLiveData.setValue(getLinkMicListRsp);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (CheckRoomUtil.isNotCurrentAnchor(sub))
                            return;

                        linkMicListLiveData.setValue(null);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * The lambdas forward to helper methods that take the id as an argument, so the same anchor
     * guard can run on both paths.
     */
    public void queryCharmValue(long lTid) {
        disposables.add(audienceModel.getAudienceStatus(lTid)
                .subscribe(
                        charmValueRsq -> postCharmValue(lTid, charmValueRsq),
                        throwable -> postCharmValueError(lTid, throwable)
                ));
    }

    private void postCharmValue(long lTid, CharmValueRsq charmValueRsq) {
        // The response is logged before the guard, so stale replies for another anchor still
        // appear in the log.
        LogUtil.print("devuser", "getCharmValue:" + charmValueRsq);
        if (CheckRoomUtil.isNotCurrentAnchor(lTid)) {
            return;
        }
        charmValueLiveData.setValue(charmValueRsq);
    }

    private void postCharmValueError(long lTid, Throwable throwable) {
        if (CheckRoomUtil.isNotCurrentAnchor(lTid)) {
            return;
        }
        charmValueLiveData.setValue(null);
    }

    /**
     * Unlike every other request, no room or anchor check is made. lTid is used only for the
     * request, and a late reply is posted whatever the current anchor is.
     */
    public void queryLinkMicUserInfo(long lTid) {
        disposables.add(
                audienceModel.unmuteAudience(lTid)
                        .subscribe(
                                getLinkMicUserInfoByUIDRsp -> postLinkMicUserInfo(getLinkMicUserInfoByUIDRsp),
                                throwable -> postLinkMicUserInfoError(throwable)
                        )
        );
    }

    private void postLinkMicUserInfo(GetLinkMicUserInfoByUIDRsp getLinkMicUserInfoByUIDRsp) {
        linkMicUserInfoLiveData.setValue(getLinkMicUserInfoByUIDRsp);
    }

    private void postLinkMicUserInfoError(Throwable throwable) {
        linkMicUserInfoLiveData.setValue(null);
    }
}
