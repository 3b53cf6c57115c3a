/*
 * Backs the top area of a show room: following an anchor, reading follow status and count, loading
 * a rank total, and loading the audience list. The follow, follow-status and audience calls each
 * create and return a new LiveData, so every caller gets its own one-shot result. The rank text,
 * by contrast, is one shared LiveData. Every subscription goes into one CompositeDisposable, which
 * onCleared disposes to cancel requests still in flight.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.component.rank.repository.api.RankService;
import com.dallevex.nimo.component.rank.repository.api.RoomAudienceService;
import com.dallevex.nimo.component.rank.repository.bean.RankTotalBean;
import com.dallevex.nimo.component.rank.repository.request.RankRequest;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.repository.follow.model.FollowMgr;
import com.dallevex.nimo.repository.living_room.api.LivingShowTopService;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.FollowStatusAndCount;
import com.calnorel.wup.nimo_buss.FollowStatusRsp;
import com.duowan.NimoStreamer.GetRoomAudienceListReq;
import com.duowan.NimoStreamer.GetRoomAudienceListRsp;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LivingShowTopViewModel extends ViewModel {

    /**
     * Once this is disposed in onCleared, CompositeDisposable disposes any subscription added
     * later through addDisposable straight away.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private MutableLiveData<String> rankTextLiveData = new MutableLiveData<>();

    private MutableLiveData pendingLiveData = new MutableLiveData<>();

    private void addDisposable(Disposable disposable) {
        this.disposables.add(disposable);
    }

    /**
     * Hands the follow request to LivingRoomUtil.followAnchor together with the page tag from
     * LivingRoomManager, and tracks the returned subscription so onCleared can cancel it.
     */
    public LiveData queryFollowResult(long anchorId, long subtag, LivingRoomUtil.ContentType contentType) {
        // Returned before the request finishes; the follow result arrives later through setValue.
        final MutableLiveData followLiveData = new MutableLiveData<>();
        addDisposable(LivingRoomUtil.followAnchor(anchorId, subtag, contentType, LivingRoomManager.getInstance().getNormalizedPageTag(), new Consumer<FollowResult>() {
            @Override
            public void accept(FollowResult result) {
                followLiveData.setValue(result);
            }
        }));
        return followLiveData;
    }

    public LiveData observeFollowStatus(long anchorId) {
        //查询关注状态
        final MutableLiveData<FollowStatusAndCount> countLiveData = new MutableLiveData<>();
        // No schedulers are set on this request, unlike in loadRankTotal and loadAudienceList, so
        // the callback thread depends on what FollowMgr returns.
        addDisposable(FollowMgr.getFollowStatusAndCount(anchorId).subscribe(new Consumer<FollowStatusRsp>() {
            @Override
            public void accept(FollowStatusRsp followStatusRsp) {
                // Only the first entry is used. A null response, an empty list or an error leaves
                // the returned LiveData with no value. A null entry, or an entry for a different
                // anchor than the one asked for, sets null.
                if (followStatusRsp != null && followStatusRsp.followStatusAndConts != null && !followStatusRsp.followStatusAndConts.isEmpty()) {
                    FollowStatusAndCount followStatusAndCount = followStatusRsp.followStatusAndConts.get(0);
                    if (followStatusAndCount != null) {
                        if (followStatusAndCount.anchorId == anchorId) {
                            LogUtil.info("LivingShowTopViewModel", "followStatusAndCount=" + followStatusAndCount);
                            countLiveData.setValue(followStatusAndCount);
                        } else {
                            LogUtil.warnFormat("LivingShowTopViewModel", "followStatusAndCount[%s] is not null, but anchorId=%s not found!", followStatusAndCount, anchorId);
                            countLiveData.setValue(null);
                        }
                    } else {
                        LogUtil.warn("LivingShowTopViewModel", "followStatusAndCount is not null");
                        countLiveData.setValue(null);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
            }
        }));
        return countLiveData;
    }

    public void loadRankTotal(long roomId, long anchorId) {
        // Both ids go into one RankRequest. The callbacks are moved to the main thread so that
        // setValue can be used.
        RankRequest request = new RankRequest();
        request.setAnchorId(anchorId);
        request.setRoomId(roomId);
        addDisposable(
                RetrofitManager.get(RankService.class)
                        .rankTotal(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<RankTotalBean>() {
                            @Override
                            public void accept(RankTotalBean rankTotalBean) throws Exception {
                                // The result becomes text through String.valueOf, so a result of
                                // 12 shows as "12". Null data leaves the previous text in place.
                                if (rankTotalBean.getData() != null) {
                                    rankTextLiveData.setValue(String.valueOf(rankTotalBean.getData().getResult()));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A failure sets an empty string, the same value clearRankText
                                // sets.
                                rankTextLiveData.setValue("");
                            }
                        })

        );
    }

    public MutableLiveData getRankText() {
        return rankTextLiveData;
    }

    public LiveData loadAudienceList(long roomId) {
        final MutableLiveData  audienceLiveData = new MutableLiveData<>();
        // Asks for page 0 with a page size of 50.
        final GetRoomAudienceListReq request = buildAudienceRequest(roomId, 0, 50);
        // The switch only chooses which service carries the same request. Both branches publish
        // the response on success and null on failure.
        if (this.isSignalGrayReleased()) {
            addDisposable(NS.get(RoomAudienceService.class)
                    .getShowRoomAudienceList(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GetRoomAudienceListRsp>() {
                        @Override
                        public void accept(GetRoomAudienceListRsp getRoomAudienceListRsp) {
                            audienceLiveData.setValue(getRoomAudienceListRsp);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            audienceLiveData.setValue(null);
                        }
                    }));
        } else {
            addDisposable(RetrofitManager.get(LivingShowTopService.class).getShowRoomAudienceList(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GetRoomAudienceListRsp>() {
                        @Override
                        public void accept(GetRoomAudienceListRsp getRoomAudienceListRsp) {
                            audienceLiveData.setValue(getRoomAudienceListRsp);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            audienceLiveData.setValue(null);
                        }
                    }));
        }
        return audienceLiveData;
    }

    private boolean isSignalGrayReleased() {
        // Only a switch value of exactly 1 selects the first branch of loadAudienceList; any other
        // value uses the RetrofitManager service.
        return ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1;
    }

    /**
     * Fills in the room id, page index and page size, plus the current user id built by
     * RepositoryUtil.
     */
    private GetRoomAudienceListReq buildAudienceRequest(long roomId, int iPage, int iPageSize) {
        GetRoomAudienceListReq req = new GetRoomAudienceListReq();
        req.lRoomId = roomId;
        req.iPage = iPage;
        req.iPageSize = iPageSize;
        req.setUser(RepositoryUtil.buildUserId());
        return req;
    }

    public void clearRankText() {
        rankTextLiveData.setValue("");
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

}
