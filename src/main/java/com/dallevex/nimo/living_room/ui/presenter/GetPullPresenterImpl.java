/*
 * A live-room presenter that turns screen actions and loads into calls on the model objects held
 * in its fields, or on static LivingRoomUtil and FollowMgr helpers, and reports each outcome
 * through the view's callbacks. Every public method except reportShare passes its subscription to
 * addDisposable. Callbacks check getView() again before use, because the view may be gone when a
 * response arrives. The LivingRoomManager singleton supplies the page tag and the current room id.
 * Two outcomes never reach the view: checkRoomManager writes its result into that singleton, and
 * loadFollowStatus posts its result as an EventBus event.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.subscribe.model.ISubscribeModel;
import com.dallevex.nimo.common.subscribe.model.impl.SubscribeModelImpl;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.ReserveCompetitionResponse;
import com.dallevex.nimo.event.FollowStatusCountEvent;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.repository.common.bean.FollowDataInfo;
import com.dallevex.nimo.repository.follow.model.FollowMgr;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.living_room.model.IBarrageModel;
import com.dallevex.nimo.repository.living_room.model.IGetPullInfoModel;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomModel;
import com.dallevex.nimo.repository.living_room.model.IRoomManagerModel;
import com.dallevex.nimo.repository.living_room.model.impl.BarrageModelImpl;
import com.dallevex.nimo.repository.living_room.model.impl.GetPullInfoModelImpl;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomModelImpl;
import com.dallevex.nimo.repository.living_room.model.impl.RoomManagerModelImpl;
import com.dallevex.nimo.repository.living_room.request.SubscribeRequest;
import com.dallevex.nimo.repository.mine.model.impl.CompetitionModelImpl;
import com.dallevex.nimo.repository.mine.request.ReserveCompetitionRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.share.model.ILivingRoomShareReportModel;
import com.dallevex.nimo.share.model.impl.LivingRoomShareReportModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.adwatchtogether.ADWatchTogetherDataRsp;
import com.calnorel.wup.adwatchtogether.ADWatchTogetherStatus;
import com.calnorel.wup.nimo_buss.FollowStatusAndCount;
import com.calnorel.wup.nimo_buss.FollowStatusRsp;
import com.calnorel.wup.nimo_buss.GetVipSubscribeStatusRsp;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.calnorel.wup.nimobase.ForbidUserMessageRsp;
import com.calnorel.wup.nimobase.GetLiveRoomInfoReq;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;
import com.calnorel.wup.nimobase.GetUserInfoRsp;

import huya.com.network.api.ErrorCode;
import huya.com.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GetPullPresenterImpl extends AbsGetPullPresenter {

    /**
     * Each presenter instance creates its own model objects and keeps them for its lifetime. Each
     * request method below uses one of these models or a static helper.
     */
    private IGetPullInfoModel pullInfoModel = new GetPullInfoModelImpl();
    private ILivingRoomModel livingRoomModel = new LivingRoomModelImpl();
    private ILivingRoomShareReportModel shareReportModel = new LivingRoomShareReportModelImpl();
    private IRoomManagerModel roomManagerModel = new RoomManagerModelImpl();
    private IBarrageModel barrageModel = new BarrageModelImpl();
    private ISubscribeModel subscribeModel = new SubscribeModelImpl();

    private CompetitionModelImpl competitionModel = new CompetitionModelImpl();

    /**
     * This is the method-reference target used by subscribeAnchor. Because of observeOn it runs on
     * the Android main thread, and it drops the response when no view is attached.
     */
    private void showVipSubscribeStatus(GetVipSubscribeStatusRsp rsp) {
        if (getView() != null){
            getView().onVipSubscribeStatus(rsp);
        }
    }

    /**
     * The view is not called here. The response's bIsManager flag goes to
     * LivingRoomManager.setLivePlaying. The view is checked only before the request, so the write
     * happens even if the view detaches while the call is in flight. Errors are swallowed by the
     * empty handler.
     */
    @Override
    public void checkRoomManager(int operate, long anchorUid, long userId) {
        if (getView() == null) {
            return;
        }
        addDisposable(roomManagerModel.getRoomManagerList2(operate, anchorUid, userId).subscribe(new Consumer<CheckRoomManagerRsp>() {
            @Override
            public void accept(CheckRoomManagerRsp checkRoomManagerRsp) throws Exception {
                LivingRoomManager.getInstance().setLivePlaying(checkRoomManagerRsp.bIsManager);

            }
        }, throwable -> { }));
    }

    /**
     * The view is not checked before sending, only in the callbacks. The view receives true only
     * when the response, its data and scheduleStatus == 4 all hold. A null response, null data,
     * any other status, or an error all report false. For example, scheduleStatus 3 calls
     * onFollowStateChanged(false).
     */
    @Override
    public void reserveCompetition(long competitionId) {
        addDisposable(competitionModel.reserveCompetition(new ReserveCompetitionRequest(competitionId)).subscribe(new Consumer<ReserveCompetitionResponse>() {
            @Override
            public void accept(ReserveCompetitionResponse reserveCompetitionResponse) throws Exception {
                if (getView() != null) {
                    if (reserveCompetitionResponse != null && reserveCompetitionResponse.data != null && reserveCompetitionResponse.data.scheduleStatus == 4) {
                        getView().onFollowStateChanged(true);
                    } else {
                        getView().onFollowStateChanged(false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null)
                    getView().onFollowStateChanged(false);
            }
        }));
    }

    /**
     * The request goes through roomManagerModel.addRoomManager. Success calls onPullInfoEnd.
     * Failure turns the throwable into a code with ErrorCode.fromThrowable and passes it to
     * onViewerCountChanged. No view check comes before the request.
     */
    @Override
    public void removeRoomManager(int operate, long anchorUid, long userId) {
        addDisposable(roomManagerModel.addRoomManager(operate, anchorUid, userId).subscribe(new Consumer<TafNoReturnRsp>() {
                               @Override
                               public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                                   if (getView() != null) {
                                       getView().onPullInfoEnd();
                                       // Logging sits inside the view check, so nothing is logged
                                       // once the view has detached.
                                       LogUtil.debugWithTag("RoomManager", "code:" + tafNoReturnRsp.code);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   if (getView() != null) {
                                       int errorCode = ErrorCode.fromThrowable(throwable);
                                       getView().onViewerCountChanged(errorCode);
                                       LogUtil.debugWithTag("RoomManager-error", "code:" + errorCode);
                                   }
                               }
                           }
        ));
    }

    /**
     * Follows through LivingRoomUtil.followAnchor with content type LIVE and the current
     * normalized page tag. The callback passes followResult.isSuccess() to onVipStateChanged, so a
     * failed follow still reaches the view as false.
     */
    @Override
    public void followRoom(long anchorUid, long liveRoomId) {
        if (getView() == null) {
            return;
        }
        addDisposable(LivingRoomUtil.followAnchor(
                anchorUid,
                liveRoomId,
                LivingRoomUtil.ContentType.LIVE,
                LivingRoomManager.getInstance().getNormalizedPageTag(),
                new Consumer<FollowResult>() {
                    @Override
                    public void accept(FollowResult followResult) {
                        if (getView() != null) {
                            getView().onVipStateChanged(followResult.isSuccess());
                        }
                    }
                })
        );
    }

    /**
     * The parameters are final so the anonymous consumer can capture them for the FollowDataInfo
     * it builds.
     */
    @Override
    public void followAnchor(final long anchorUid, final long liveRoomId) {
        if (getView() == null) {
            return;
        }
        // This uses the no-report follow helper. Only a non-null, successful result reaches the
        // view, as FollowDataInfo marking this anchor and room as followed. A failed follow
        // produces no callback.
        addDisposable(LivingRoomUtil.followAnchorNoReport(anchorUid, liveRoomId, LivingRoomManager.getInstance().getNormalizedPageTag(), new Consumer<FollowResult>() {
            @Override
            public void accept(FollowResult followResult) {
                if (getView() != null) {
                    if (followResult != null && followResult.isSuccess()) {//是否关注
                        getView().onFollowDataLoaded(new FollowDataInfo(anchorUid, liveRoomId, true));
                    }
                }
            }
        }));
    }

    /**
     * Sends the mute request for targetUserId through LivingRoomUtil.fetchRoomData, with
     * delaySeconds as the duration. A non-null response is tracked and then forwarded as code,
     * time and error message. An error forwards the derived code, a time of 0 and an empty
     * message. A null response produces no callback.
     */
    @Override
    public void forbidUserMessage(final long targetUserId, long targetAnchorId, long liveRoomId, final long delaySeconds) {
        addDisposable(LivingRoomUtil.fetchRoomData(targetUserId, targetAnchorId, liveRoomId, delaySeconds).subscribe(new Consumer<ForbidUserMessageRsp>() {
            @Override
            public void accept(ForbidUserMessageRsp rsp) {
                if (getView() != null && rsp != null) {
                    Map<String, String> map = new HashMap<>();
                    // Integer division gives whole minutes and truncates. For example, 90 seconds
                    // tracks "1" and 30 seconds tracks "0".
                    map.put("duration", String.valueOf(delaySeconds / 60));
                    DataTrackerManager.getInstance().track("live_notalking_completed", map);
                    getView().onPullInfoResult(rsp.iCode, rsp.lTimeS, rsp.sErrorMsg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (getView() != null) {
                    int iCode = ErrorCode.fromThrowable(throwable);
                    getView().onPullInfoResult(iCode, 0, "");
                }
            }
        }));
    }

    @Override
    public void loadAdWatchTogether(long targetAnchorId) {
        addDisposable(livingRoomModel.getRoomStatus(targetAnchorId)
                .subscribe(new Consumer<ADWatchTogetherDataRsp>() {
                    @Override
                    public void accept(ADWatchTogetherDataRsp rsp) {
                        // Only response code 0 continues. Any other code, or a null status, is
                        // ignored without logging.
                        if (rsp != null && rsp.getICode() == 0) {
                            ADWatchTogetherStatus status = rsp.getTStatus();
                            if (status != null) {
                                // The status is logged before the view check, so it is logged even
                                // when no view is attached.
                                LogUtil.info("LivingRoomMainFragment", "ADWatchTogetherStatus: " + status.getIADStatus() + ", iCurProgressMs:" + status.getICurProgressMs());
                                if (getView() != null) {
                                    // Only ad status 1 reaches the view, together with the ad data
                                    // and the current progress in milliseconds. Other statuses are
                                    // logged only.
                                    if (status.getIADStatus() == 1) {
                                        getView().onWatchTogetherAd(rsp.getTData(), status.getICurProgressMs());
                                    }
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * The result goes to any EventBus subscriber as a FollowStatusCountEvent, not to the view.
     * Even so, the view must be attached both to send the request and to handle the response.
     * Request errors are ignored.
     */
    @Override
    public void loadFollowStatus(final long targetAnchorId) {
        if (getView() == null) {
            return;
        }

        addDisposable(FollowMgr.getFollowStatusAndCount(targetAnchorId)
                .subscribe(
                        new Consumer<FollowStatusRsp>() {
                            @Override
                            public void accept(FollowStatusRsp followStatusRsp) {
                                if (getView() != null && followStatusRsp != null) {
                                    ArrayList<FollowStatusAndCount> followStatusAndContList = followStatusRsp.followStatusAndConts;
                                    if (followStatusAndContList != null && !followStatusAndContList.isEmpty()) {
                                        // Only the first entry of the list is examined. Entries
                                        // after index 0 are ignored, even if one of them matches
                                        // targetAnchorId.
                                        FollowStatusAndCount followStatusAndCount = followStatusRsp.followStatusAndConts.get(0);
                                        if (followStatusAndCount != null) {
                                            // The entry must belong to the requested anchor.
                                            // followed == 1 maps to true. For example, fanCount
                                            // 120 with followed 1 posts event(120, true), and
                                            // followed 0 posts event(120, false).
                                            if (followStatusAndCount.anchorId == targetAnchorId) {
                                                LogUtil.info("GetPullPresenterImpl", "followStatusAndCount=" + followStatusAndCount);
                                                //更新关注数和关注状态
                                                EventBusManager.postIfHasSubscriber(new FollowStatusCountEvent(followStatusAndCount.fanCount, followStatusAndCount.followed == 1));
                                            } else {
                                                // A first entry for a different anchor is logged as
                                                // a warning and no event is posted.
                                                LogUtil.warnFormat("GetPullPresenterImpl", "followStatusAndCount[%s] is not null, but anchorId=%s not found!",
                                                        followStatusAndCount, targetAnchorId);
                                            }
                                        } else {
                                            LogUtil.warn("GetPullPresenterImpl", "followStatusAndCount is not null");
                                        }
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {

                            }
                        }
                ));
    }

    /**
     * Builds the request from the anchor id and the current user id. Errors become a code that is
     * passed to onFollowCountChanged.
     */
    @Override
    public void loadLiveRoomInfo(long targetAnchorId) {
        if (getView() == null) {
            return;
        }
        GetLiveRoomInfoReq req = new GetLiveRoomInfoReq();
        req.setLPid(targetAnchorId);
        req.setTUser(RepositoryUtil.buildUserId());
        // The user data map carrying NEW_INSTALL_DAY=1 is attached only when ScoreUtils reports a
        // recent first install. Otherwise no user data is set on the request.
        if (ScoreUtils.isFirstInstallRecent()) {
            Map<String, String> muserData = new HashMap<>();
            muserData.put("NEW_INSTALL_DAY", "1");
            req.setMUserData(muserData);
        }
        addDisposable(pullInfoModel.getPullInfo(req)
                .subscribe(new Consumer<GetLiveRoomInfoRsp>() {
                               @Override
                               public void accept(GetLiveRoomInfoRsp getLiveRoomInfoRsp) {
                                   if (getLiveRoomInfoRsp != null && getView() != null) {
                                       // A response is delivered only if its room id equals
                                       // LivingRoomManager's current room id. A response for any
                                       // other room, such as one arriving after the current room
                                       // changed, is dropped.
                                       if (getLiveRoomInfoRsp.getLRoomId() == LivingRoomManager.getInstance().getCurrentRoomId()) {
                                           getView().onLiveRoomInfo(getLiveRoomInfoRsp);
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                if (getView() != null) {
                                    int errorCode = ErrorCode.fromThrowable(throwable);
                                    getView().onFollowCountChanged(errorCode);
                                }
                            }
                        }
                ));

    }

    /**
     * 订阅点赞主播
     */
    @Override
    public void subscribeAnchor(final long anchorUid, final long liveRoomId) {
        // Only the anchor id is set on the request, and no view check comes first. The model's
        // result is cast to Observable<GetVipSubscribeStatusRsp> and observed on the main thread
        // before reaching showVipSubscribeStatus. Errors are ignored.
        SubscribeRequest subscribeRequest = new SubscribeRequest();
        subscribeRequest.setAnchorId(anchorUid);
        addDisposable(((Observable<GetVipSubscribeStatusRsp>) subscribeModel.getSubscribeStatus(subscribeRequest))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showVipSubscribeStatus, throwable -> { }));
    }

    /**
     * The view is not checked before fetching through LivingRoomUtil.fetchLiveRoomState. Only the
     * response's tUserInfo is passed on, and errors are ignored.
     */
    @Override
    public void loadUserInfo(long currentRoomId, final long currentLiveRoomId, final boolean isUserShare) {
        addDisposable(LivingRoomUtil.fetchLiveRoomState(currentRoomId, currentLiveRoomId, isUserShare).subscribe(new Consumer<GetUserInfoRsp>() {
            @Override
            public void accept(GetUserInfoRsp userInfoRsp) {
                if (getView() != null) {
                    getView().onUserInfoLoaded(userInfoRsp.tUserInfo);
                }
            }
        }, throwable -> { }));
    }

    /**
     * The request goes through roomManagerModel.removeRoomManager, and nothing is sent while no
     * view is attached. Success passes the response code to onRoomStatusChanged. Failure passes
     * the derived error code to onSubscribeCountChanged.
     */
    @Override
    public void setRoomManager(int operate, long anchorUid, long userId) {
        if (getView() == null) {
            return;
        }
        addDisposable(roomManagerModel.removeRoomManager(operate, anchorUid, userId).subscribe(new Consumer<TafNoReturnRsp>() {
                               @Override
                               public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                                   if (getView() != null) {
                                       getView().onRoomStatusChanged(tafNoReturnRsp.code);
                                       LogUtil.debugWithTag("setRoomManager", "code:" + tafNoReturnRsp.code);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   if (getView() != null) {
                                       int errorCode = ErrorCode.fromThrowable(throwable);
                                       getView().onSubscribeCountChanged(errorCode);
                                       LogUtil.debugWithTag("setRoomManager-error", "code:" + errorCode);
                                   }
                               }
                           }
        ));
    }

    @Override
    public void reportShare(long currentLiveRoomId, int shareType, int shareChannel) {
        if (getView() == null) {
            return;
        }
        // The subscription is neither passed to addDisposable nor given handlers, so the outcome
        // is ignored. The view check above only decides whether the report is sent.
        shareReportModel.reportShare2(currentLiveRoomId, shareType, shareChannel).subscribe();
    }


    /**
     * This is the unfollow counterpart of followRoom, using content type LIVE and the page tag.
     * The callback calls onPullInfoStart without looking at followResult, so success and failure
     * look the same to the view.
     */
    @Override
    public void unfollowRoom(long liveRoomId) {
        if (getView() == null) {
            return;
        }
        addDisposable(LivingRoomUtil.unfollowAnchor(
                liveRoomId,
                LivingRoomUtil.ContentType.LIVE,
                LivingRoomManager.getInstance().getNormalizedPageTag(),
                new Consumer<FollowResult>() {
                    @Override
                    public void accept(FollowResult followResult) {
                        if (getView() != null) {
                            getView().onPullInfoStart();
                        }
                    }
                })
        );
    }

    /**
     * 取消订阅点赞主播
     */
    @Override
    public void unfollowAnchor(final long anchorUid) {
        if (getView() == null) {
            return;
        }

        // This uses the no-event unfollow helper. Only a non-null, successful result reaches the
        // view, as FollowDataInfo with room id 0 and followed false. A failed unfollow produces no
        // callback.
        addDisposable(LivingRoomUtil.unfollowAnchorNoEvent(anchorUid, LivingRoomManager.getInstance().getNormalizedPageTag(), new Consumer<FollowResult>() {
            @Override
            public void accept(FollowResult followResult) {
                if (getView() != null) {
                    if (followResult != null && followResult.isSuccess()) {//是否关注
                        getView().onFollowDataLoaded(new FollowDataInfo(anchorUid, 0, false));
                    }
                }
            }
        }));
    }

}
