/*
 * Builds fan-group, follow, emoji, red-dot and live-room-config requests for an anchor or room,
 * and returns each remote call as an Observable that subscribes on Schedulers.io() and delivers on
 * the Android main thread. Most methods fill a request at call time with
 * RepositoryUtil.buildBaseParam() or buildUserId(), pick a service through NS.get, and return the
 * chain unsubscribed. getFansCount instead builds its request only when subscribed, and
 * getFansRelation goes through RetrofitManager rather than NS. Only some chains map the reply
 * through HttpResultFunc, so subscribers of the others receive the service's response without that
 * mapping. No state is kept between calls.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.repository.follow.api.FansServiceNs;
import com.dallevex.nimo.repository.follow.api.FollowServiceNs;
import com.dallevex.nimo.repository.living_room.api.FansGroupServiceNs;
import com.dallevex.nimo.repository.living_room.api.FansGroupServiceTaf;
import com.dallevex.nimo.repository.living_room.api.LivingRoomService;
import com.dallevex.nimo.repository.living_room.api.RedDotNotice;
import com.dallevex.nimo.repository.living_room.model.IFansModel;
import com.dallevex.nimo.repository.living_room.request.LivingWebReq;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.calnorel.wup.nimo_buss.FansDayIntimateReq;
import com.calnorel.wup.nimotransdown.GetIntimacyProgressBarResponse;
import com.duowan.Nimo.GetIntimacyProgressBarParam;
import com.duowan.NimoBuss.FollowBadgeParam;
import com.calnorel.wup.nimo_buss.GetBadgeInfoListReq;
import com.calnorel.wup.nimo_buss.GetBarrageListReq;
import com.calnorel.wup.nimo_buss.GetFanActivitySwitchReq;
import com.calnorel.wup.nimo_buss.GetFanRankListReq;
import com.calnorel.wup.nimo_buss.RedDotReadCallbackParam;
import com.calnorel.wup.nimo_buss.RedDotReadForWebRequestParam;
import com.calnorel.wup.nimo_buss.UpdateFanBarrageReq;
import com.calnorel.wup.nimo_buss.WearBadgeReq;
import com.calnorel.wup.nimo_buss.WearBadgeRsp;
import com.calnorel.wup.useremoticon.GetEmoticonByRoomReq;
import com.calnorel.wup.useremoticon.GetVoiceRoomEmojiListReq;
import com.calnorel.wup.useremoticon.SendVoiceRoomEmojiReq;

import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 粉丝团接口model层实现类
 */
public class FansModelImpl implements IFansModel {
    /**
     * Sends content as the emoji code of a voice-room emoji request for anchor id. The caller is
     * identified by buildUserId() instead of a base param, and the reply is mapped through
     * HttpResultFunc.
     */
    @Override
    public Observable setFansNickname(long id, String content) {
        SendVoiceRoomEmojiReq request = new SendVoiceRoomEmojiReq();
        request.setLAnchorId(id);
        request.setSEmojiCode(content);
        request.setTUser(RepositoryUtil.buildUserId());
        return NS.get(FansGroupServiceNs.class)
                .sendVoiceRoomEmoji(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the WearBadgeRsp for wearing badgeId. The boolean seed only triggers the flatMap, and
     * its value is ignored.
     */
    @Override
    public Observable getFansCount(long badgeId) {
        // The wear-badge request is built inside flatMap, so buildBaseParam runs on the
        // Schedulers.io() thread at subscription time, not when this method is called. Each new
        // subscription builds a fresh request.
        return Observable.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Boolean, ObservableSource<WearBadgeRsp>>() {
                    @Override
                    public ObservableSource<WearBadgeRsp> apply(Boolean aBoolean) throws Exception {
                        WearBadgeReq req = new WearBadgeReq();
                        req.badgeId = badgeId;
                        req.baseParam = RepositoryUtil.buildBaseParam();
                        return NS.get(FansGroupServiceNs.class)
                                .wearBadge(req)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests badge base info for uid with the current language as an int. Integer.parseInt runs
     * at call time, so a non-numeric language value throws NumberFormatException to the caller
     * rather than reaching the Observable's error path.
     */
    @Override
    public Observable getFansList(long uid) {
        FollowBadgeParam fansParam = new FollowBadgeParam(RepositoryUtil.buildBaseParam(), uid, Integer.parseInt(LanguageUtil.getCurrentLanguage()));
        return NS.get(FollowServiceNs.class)
                .badgeBaseInfo(fansParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetIntimacyProgressBarResponse> getIntimacyProgressBar(long anchorId, long udbUserId) {
        GetIntimacyProgressBarParam param = new GetIntimacyProgressBarParam();
        param.setBaseParam(RepositoryUtil.buildBaseParam());
        param.setAnchorId(anchorId);
        param.setUdbUserId(udbUserId);
        return NS.get(FansServiceNs.class)
                .getIntimacyProgressBar(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the badge info list for the anchor uid.
     */
    @Override
    public Observable getFansRank(long uid) {
        GetBadgeInfoListReq request = new GetBadgeInfoListReq();
        request.anchorId = uid;
        request.baseParam = RepositoryUtil.buildBaseParam();
        return NS.get(FansGroupServiceNs.class)
                .getBadgeInfoList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the fan-activity switch for the anchor uid.
     */
    @Override
    public Observable getFansLevel(long uid) {
        GetFanActivitySwitchReq request = new GetFanActivitySwitchReq();
        request.anchorId = uid;
        request.baseParam = RepositoryUtil.buildBaseParam();
        return NS.get(FansGroupServiceNs.class)
                .getFanActivitySwitch(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the barrage type for anchorId through FansGroupServiceTaf rather than
     * FansGroupServiceNs.
     */
    @Override
    public Observable getFansTask(int barrageType, long anchorId) {

        UpdateFanBarrageReq request = new UpdateFanBarrageReq();
        request.anchorId = anchorId;
        request.barrageType = barrageType;
        request.baseParam = RepositoryUtil.buildBaseParam();
        return NS.get(FansGroupServiceTaf.class)
                .updateFanBarrage(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests one page of the anchor's follow-fan rank. pageIndex and pageCount are passed
     * through unchecked, so paging bounds are left to the server.
     */
    @Override
    public Observable getFansGiftRecord(long anchorId, int pageIndex, int pageCount) {
        GetFanRankListReq req = new GetFanRankListReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        req.anchorId = anchorId;
        req.pageIndex = pageIndex;
        req.pageCount = pageCount;
        return NS.get(FollowServiceNs.class)
                .getFollowFansRank(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests the voice-room emoji list for anchorId, with the caller identified by
     * buildUserId(), and maps the reply through HttpResultFunc.
     */
    @Override
    public Observable getFansBadge(long anchorId) {
        GetVoiceRoomEmojiListReq request = new GetVoiceRoomEmojiListReq();
        request.setLAnchorId(anchorId);
        request.setTUser(RepositoryUtil.buildUserId());
        return NS.get(FansGroupServiceNs.class)
                .getVoiceRoomEmojiList(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends a fans-day-intimate request for anchorId, and maps the reply through HttpResultFunc.
     */
    @Override
    public Observable cancelFans(long anchorId) {
        FansDayIntimateReq request = new FansDayIntimateReq();
        request.baseParam = RepositoryUtil.buildBaseParam();
        // A logged-out user is sent as fanId 0, while a logged-in user with uid 42 is sent as
        // fanId 42.
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        if (userInfo.isLogin()) {
            request.fanId = userInfo.getUid();
        } else {
            request.fanId = 0;
        }
        request.anchorId = anchorId;
        return NS.get(FollowServiceNs.class)
                .fansDayIntimate(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads the barrage list for anchorId from FansGroupServiceTaf; nothing is written.
     */
    @Override
    public Observable followFans(long anchorId) {
        GetBarrageListReq request = new GetBarrageListReq();
        request.anchorId = anchorId;
        request.baseParam = RepositoryUtil.buildBaseParam();
        return NS.get(FansGroupServiceTaf.class)
                .getBarrageList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches web red-dot notices for module type 1, the same module type that searchFans reports
     * as read.
     */
    @Override
    public Observable getFansConfig() {
        RedDotReadForWebRequestParam param = new RedDotReadForWebRequestParam();
        param.setBaseParam(RepositoryUtil.buildBaseParam());
        param.setModuleType(1);
        return NS.get(RedDotNotice.class)
                .getRedDotNoticeForWebRsp(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Looks up emoticons for roomID, filtered by the types in typeList. The request carries only
     * the room, the user from buildUserId() and that list.
     */
    @Override
    public Observable batchUpdateFans(long anchorId, ArrayList typeList, long roomID, int pageIndex) {
        GetEmoticonByRoomReq param = new GetEmoticonByRoomReq();
        param.setLRoomId(roomID);
        param.setTUser(RepositoryUtil.buildUserId());
        param.setVEmoticonType(typeList);
        return NS.get(FansGroupServiceNs.class)
                .getEmoticonByRoom(param)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reports the red dot at position searchId in module type 1 as read, pairing with
     * getFansConfig.
     */
    @Override
    public Observable searchFans(String searchId) {
        RedDotReadCallbackParam param = new RedDotReadCallbackParam();
        param.setBaseParam(RepositoryUtil.buildBaseParam());
        param.setModuleType(1);
        param.setPosition(searchId);
        return NS.get(RedDotNotice.class)
                .redDotReadCallback(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Has the same request shape as getFansList but calls followBadgeInfo, and the id slot holds
     * roomId. The same NumberFormatException rule applies to the language.
     */
    @Override
    public Observable getFansDetail(long roomId) {
        FollowBadgeParam fansParam = new FollowBadgeParam(RepositoryUtil.buildBaseParam(), roomId, Integer.parseInt(LanguageUtil.getCurrentLanguage()));
        return NS.get(FollowServiceNs.class)
                .followBadgeInfo(fansParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the live web config for a room whose id is anchorId. The request object is sent in
     * string form together with its key type, the language and region codes and the app version,
     * and the result is mapped through HttpResultFunc.
     */
    @Override
    public Observable getFansRelation(long anchorId) {
        LivingWebReq request = new LivingWebReq();
        request.setRoomId(anchorId);
        return RetrofitManager.get(LivingRoomService.class)
                .getLivingWebConfig(request.toString(), request.getKeyType(), RegionProvider.getLanguageCode(),
                        AppProvider.getAppInfo().getAppVersion(), RegionProvider.getRegionCode())
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
