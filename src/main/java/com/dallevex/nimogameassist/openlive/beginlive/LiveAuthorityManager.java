/*
 * Collects the current anchor's live feature permissions into one LuckdrawState by chaining server
 * queries with RxJava flatMap, so each request starts only after the previous one has answered.
 * Each step copies fields from its response into the shared state and then returns the next
 * request. The steps are anchor auth, lottery event front info, guessing permission (in one method
 * only), the black/white list for two biz ids, and in queryAuthorityWithVote a final vote auth
 * query. Each call builds its own state, which every step captures. On any error the rest of the
 * chain is skipped, but the callback still receives onSuccess with whatever was filled in so far.
 */
package com.dallevex.nimogameassist.openlive.beginlive;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.BlackWhiteListResult;
import com.duowan.NimoStreamer.BlackWhiteListRsp;
import com.duowan.NimoStreamer.QueryAnchorAuthRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.duowan.NimoStreamer.queryVAuthRsp;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.base.BaseManager;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingHasPermissionResponse;
import com.dallevex.nimogameassist.interaction.LuckdrawApi;
import com.dallevex.nimogameassist.interaction.LuckdrawState;
import com.dallevex.nimogameassist.live.guessing.GuessingApi;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.openlive.OpenLiveConstance;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.openlive.base.BaseCallback;
import com.dallevex.nimogameassist.vote.VoteApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public class LiveAuthorityManager extends BaseManager {

    public static final String TAG = "BeginLiveAuthority";

    /**
     * 拉取当前用户的直播权限
     */
    public void queryAuthority(BaseCallback<LuckdrawState> callback) {
        // Any field of state not set below keeps whatever a new LuckdrawState starts with.
        final LuckdrawState state = new LuckdrawState();
        addDisposable(LuckdrawApi.queryAnchorAuth(UserMgr.getInstance().getUdbUserId())
                .flatMap(new Function<QueryAnchorAuthRsp, Observable<QueryLotteryEventFrontRsp>>() {
                    @Override
                    public Observable<QueryLotteryEventFrontRsp> apply(QueryAnchorAuthRsp queryAnchorAuthRsp) throws Exception {
                        return handleAnchorAuth(queryAnchorAuthRsp);
                    }

                    public Observable<QueryLotteryEventFrontRsp> handleAnchorAuth(QueryAnchorAuthRsp rsp) throws Exception {
                        KLog.info(TAG, rsp.toString());
                        // Flags are copied only when iErrCode is 0; a non-zero code leaves them as
                        // they were, but the chain still goes on to the front-info query.
                        if (rsp.getIErrCode() == 0) {
                            state.setReady(rsp.bAuthorized);
                            state.setFinished(rsp.bFansLotAuth);
                            state.setPending(rsp.bSubscribeAuth);
                        }
                        // The front-info query is keyed by Properties.timestamp, where
                        // BeginLiveManager stores the room id from its begin-live response.
                        return LuckdrawApi.queryLotteryEventFront(Properties.timestamp.get());
                    }
                })
                .flatMap(new Function<QueryLotteryEventFrontRsp, ObservableSource<BlackWhiteListRsp>>() {
                    @Override
                    public ObservableSource<BlackWhiteListRsp> apply(QueryLotteryEventFrontRsp rsp) throws Exception {
                        return handleFrontInfo(rsp);
                    }

                    public ObservableSource<BlackWhiteListRsp> handleFrontInfo(QueryLotteryEventFrontRsp rsp) throws Exception {
                        KLog.info(TAG, rsp.toString());
                        // Front info is stored only on a zero error code; either way, both biz ids
                        // are then checked in a single black/white list request.
                        if (rsp.getIErrCode() == 0) {
                            state.setFrontInfo(rsp);
                        }
                        ArrayList<Long> bizIds = new ArrayList<>();
                        bizIds.add(OpenLiveConstance.BIZ_ID_10006);
                        bizIds.add(OpenLiveConstance.BIZ_ID_1000801);
                        return LuckdrawApi.checkBlackWhiteList(bizIds);
                    }
                })
                .subscribe(new Consumer<BlackWhiteListRsp>() {
                    @Override
                    public void accept(BlackWhiteListRsp blackWhiteListRsp) throws Exception {
                        onResult(blackWhiteListRsp);
                    }

                    public void onResult(BlackWhiteListRsp rsp) throws Exception {
                        // A null response returns before the callback, so the caller hears nothing
                        // in that case.
                        if (rsp == null) {
                            return;
                        }
                        KLog.info(TAG, rsp.toString());
                        // For each biz id, a key that is present with a null result or without
                        // permission sets the flag false, and an absent key leaves it untouched.
                        // Example: a map holding only 10006 with permission sets winnersShown true
                        // and leaves loaded as before.
                        if (rsp.mIsInList != null) {
                            if (rsp.mIsInList.containsKey(OpenLiveConstance.BIZ_ID_10006)) {
                                BlackWhiteListResult data = rsp.mIsInList.get(OpenLiveConstance.BIZ_ID_10006);
                                state.setWinnersShown(data != null && data.getBHasPermission());
                            }
                            if (rsp.mIsInList.containsKey(OpenLiveConstance.BIZ_ID_1000801)) {
                                BlackWhiteListResult data = rsp.mIsInList.get(OpenLiveConstance.BIZ_ID_1000801);
                                state.setLoaded(data != null && data.getBHasPermission());
                            }
                        }
                        if (callback != null) {
                            callback.onSuccess(state);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onFailure(throwable);
                    }

                    // flatMap forwards errors from any earlier step to this consumer, so flags set
                    // by the steps that already finished are still in state.
                    public void onFailure(Throwable throwable) throws Exception {
                        KLog.error(TAG, throwable.toString());
                        if (callback != null) {
                            // 失败时仍回调已获取到的状态
                            callback.onSuccess(state);
                        }
                    }
                }));

    }

    /**
     * 拉取当前用户的直播权限(包含竞猜和投票权限)
     */
    public void queryAuthorityWithVote(BaseCallback<LuckdrawState> callback) {
        // Same chain as queryAuthority, with extra guessing and vote steps. Both biz id results
        // are applied as in queryAuthority.
        final LuckdrawState state = new LuckdrawState();
        // The guessing step sits before the black/white check, so a guessing failure also leaves
        // winnersShown, loaded and started unset.
        addDisposable(LuckdrawApi.queryAnchorAuth(UserMgr.getInstance().getUdbUserId())
                .flatMap(new Function<QueryAnchorAuthRsp, Observable<QueryLotteryEventFrontRsp>>() {
                    @Override
                    public Observable<QueryLotteryEventFrontRsp> apply(QueryAnchorAuthRsp queryAnchorAuthRsp) throws Exception {
                        return handleAnchorAuth(queryAnchorAuthRsp);
                    }

                    public Observable<QueryLotteryEventFrontRsp> handleAnchorAuth(QueryAnchorAuthRsp rsp) throws Exception {
                        // Same zero-error-code rule as queryAuthority: a failed auth response
                        // leaves the three flags alone and the chain continues.
                        if (rsp.getIErrCode() == 0) {
                            state.setReady(rsp.bAuthorized);
                            state.setFinished(rsp.bFansLotAuth);
                            state.setPending(rsp.bSubscribeAuth);
                        }
                        return LuckdrawApi.queryLotteryEventFront(Properties.timestamp.get());
                    }
                })
                .flatMap(new Function<QueryLotteryEventFrontRsp, ObservableSource<GuessingHasPermissionResponse>>() {
                    @Override
                    public ObservableSource<GuessingHasPermissionResponse> apply(QueryLotteryEventFrontRsp rsp) throws Exception {
                        return handleFrontInfo(rsp);
                    }

                    public ObservableSource<GuessingHasPermissionResponse> handleFrontInfo(QueryLotteryEventFrontRsp rsp) throws Exception {
                        // Front info is logged and stored only on a zero error code; the guessing
                        // query then runs regardless, with the uid and user info from UserMgr.
                        if (rsp.getIErrCode() == 0) {
                            KLog.warn("queryLotteryEventFrontRsp" + " : " + rsp.toString());
                            state.setFrontInfo(rsp);
                        }
                        return GuessingApi.hasPermission(UserMgr.getInstance().getUdbUserId(), UserMgr.getInstance().getUserInfo());
                    }
                })
                .flatMap(new Function<GuessingHasPermissionResponse, ObservableSource<BlackWhiteListRsp>>() {

                    @Override
                    public ObservableSource<BlackWhiteListRsp> apply(GuessingHasPermissionResponse guessingHasPermissionResponse) throws Exception {
                        return handleGuessing(guessingHasPermissionResponse);
                    }

                    public ObservableSource<BlackWhiteListRsp> handleGuessing(GuessingHasPermissionResponse rsp) throws Exception {
                        // Shown is true only when the response and its data are present and
                        // data.isResult() is true; any null gives false rather than leaving the
                        // flag untouched.
                        state.setShown(rsp != null && rsp.getData() != null && rsp.getData().isResult());
                        ArrayList<Long> bizIds = new ArrayList<>();
                        bizIds.add(OpenLiveConstance.BIZ_ID_10006);
                        bizIds.add(OpenLiveConstance.BIZ_ID_1000801);
                        return LuckdrawApi.checkBlackWhiteList(bizIds);
                    }

                })
                .flatMap(new Function<BlackWhiteListRsp, ObservableSource<queryVAuthRsp>>() {
                    @Override
                    public ObservableSource<queryVAuthRsp> apply(BlackWhiteListRsp blackWhiteListRsp) throws Exception {
                        return handleBlackWhite(blackWhiteListRsp);
                    }

                    public ObservableSource<queryVAuthRsp> handleBlackWhite(BlackWhiteListRsp rsp) throws Exception {
                        // Both entries are applied with the same rules as queryAuthority: a
                        // missing key leaves the flag untouched.
                        if (rsp != null && rsp.mIsInList != null) {
                            KLog.warn("blackWhiteListRsp" + rsp.toString());
                            if (rsp.mIsInList.containsKey(OpenLiveConstance.BIZ_ID_10006)) {
                                BlackWhiteListResult data = rsp.mIsInList.get(OpenLiveConstance.BIZ_ID_10006);
                                state.setWinnersShown(data != null && data.getBHasPermission());
                            }
                            if (rsp.mIsInList.containsKey(OpenLiveConstance.BIZ_ID_1000801)) {
                                BlackWhiteListResult data = rsp.mIsInList.get(OpenLiveConstance.BIZ_ID_1000801);
                                state.setLoaded(data != null && data.getBHasPermission());
                            }
                        }
                        // The vote query runs whether or not the list response held any entries.
                        return VoteApi.queryVoteAuth2();
                    }
                }).subscribe(new Consumer<queryVAuthRsp>() {
                    @Override
                    public void accept(queryVAuthRsp queryVAuthRsp) throws Exception {
                        onResult(queryVAuthRsp);
                    }

                    public void onResult(queryVAuthRsp rsp) throws Exception {
                        LogUtils.c("queryVoteAuth" + (rsp.iCode == 0));
                        // Started reflects only whether iCode is 0; any other code sets it false.
                        state.setStarted(rsp.iCode == 0);
                        if (callback != null) {
                            callback.onSuccess(state);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onFailure(throwable);
                    }

                    // Reached on a failure in any step, including the vote query. Example: if
                    // queryVoteAuth2 fails, every earlier flag is kept but started is left unset.
                    public void onFailure(Throwable throwable) throws Exception {
                        KLog.error(TAG, throwable.toString());
                        if (callback != null) {
                            // 失败时仍回调已获取到的状态
                            callback.onSuccess(state);
                        }
                    }
                }));
    }

}
