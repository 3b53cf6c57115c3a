/*
 * ViewModel for the show room that loads the audience list, follows an anchor, queries follow
 * status and loads a rank total, publishing each result through LiveData. The audience, follow and
 * follow-status calls each return a new LiveData per call. The rank total instead goes into the
 * single shared rankText exposed by getRankText(). Every subscription is added to one
 * CompositeDisposable, which onCleared disposes, so callbacks stop after the ViewModel is cleared.
 */
package com.dallevex.nimo.livingroom.model.impl;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.bean.FollowResult;
import com.dallevex.nimo.repository.living_room.bean.RankTotalBean;
import com.dallevex.nimo.livingroom.serviceapi.api.LivingShowTopService;
import com.dallevex.nimo.livingroom.serviceapi.api.LivingShowTopServiceNs;
import com.dallevex.nimo.livingroom.serviceapi.api.RankService;
import com.dallevex.nimo.livingroom.serviceapi.request.RankRequest;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.usersystem.bean.FollowOptionResponse;
import com.dallevex.nimo.usersystem.manager.FollowMgr;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import com.duowan.NimoStreamer.GetRoomAudienceListReq;
import com.duowan.NimoStreamer.GetRoomAudienceListRsp;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LivingShowTopViewModel extends ViewModel {


    /**
     * Holds every subscription started here. Once it is disposed in onCleared, any later add
     * disposes the new subscription immediately.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Shared across all loadRankTotal calls: it holds the rank result as text and is cleared to an
     * empty string on error or through resetRankText.
     */
    private MutableLiveData<String> rankText = new MutableLiveData<>();

    /**
     * Created on first use and then reused; each audience call overwrites its room, page, page
     * size and user fields.
     */
    private GetRoomAudienceListReq audienceReq;


    public LiveData<GetRoomAudienceListRsp> getShowRoomAudience(long roomId, int page) {
        // A new LiveData per call, so each caller observes only the result of its own page
        // request.
        final MutableLiveData<GetRoomAudienceListRsp> liveData = new MutableLiveData<>();
        GetRoomAudienceListReq req = buildAudienceRequest(roomId, page);
        int ret = ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release");
        // Only the value 1 selects the NS service; any other value uses the Retrofit service. Both
        // branches deliver results to the same LiveData.
        if (ret == 1) {
            Disposable disposable = NS.get(LivingShowTopServiceNs.class)
                    .getShowRoomAudienceList(req)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(new Consumer<GetRoomAudienceListRsp>() {
                        @Override
                        public void accept(GetRoomAudienceListRsp getRoomAudienceListRsp)
                                throws Exception {
                            liveData.setValue(getRoomAudienceListRsp);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On failure the LiveData receives null, so observers must read null
                            // as a failed load.
                            liveData.setValue(null);
                        }
                    });
            addDisposable(disposable);
        } else {
            Disposable disposable = RetrofitManager.getInstance()
                    .get(LivingShowTopService.class)
                    .getShowRoomAudienceList(req)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(new Consumer<GetRoomAudienceListRsp>() {
                        @Override
                        public void accept(GetRoomAudienceListRsp getRoomAudienceListRsp)
                                throws Exception {
                            liveData.setValue(getRoomAudienceListRsp);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            liveData.setValue(null);
                        }
                    });
            addDisposable(disposable);
        }

        return liveData;
    }


    public LiveData<FollowResult> followStar(long roomId, long anthorUid, long channelId) {
        final MutableLiveData<FollowResult> liveData = new MutableLiveData<>();

        // Delegates to LivingRoomUtil.followAnchor with the literal "starshow" and a success
        // consumer only. The returned Disposable is tracked so it is disposed in onCleared.
        addDisposable(LivingRoomUtil.followAnchor(roomId, anthorUid, channelId, "starshow", new Consumer<FollowResult>() {
            @Override
            public void accept(FollowResult followResult) throws Exception {
                liveData.setValue(followResult);
            }
        }));

        return liveData;
    }

    public void resetRankText() {
        rankText.setValue("");
    }

    /**
     * Unlike the other loads, this one has no A/B switch and always goes through the Retrofit
     * RankService.
     */
    public void loadRankTotal(long roomId, long anthorUid) {
        RankRequest rankRequest = new RankRequest();
        rankRequest.setAnchorId(anthorUid);
        rankRequest.setRoomId(roomId);
        Disposable disposable = RetrofitManager.getInstance()
                                               .get(RankService.class)
                                               .rankTotal(rankRequest)
                                               .compose(RxThreadComposeUtil.applySchedulers())
                                               .subscribe(new Consumer<RankTotalBean>() {
                                                   @Override
                                                   public void accept(RankTotalBean rankTotalBean)
                                                           throws Exception {
                                                       // When data is null nothing is emitted, so rankText
                                                       // keeps its previous value.
                                                       if (rankTotalBean.getData() != null) {
                                                           rankText.setValue(
                                                                   String.valueOf(
                                                                           rankTotalBean.getData()
                                                                                        .getResult()));
                                                       }
                                                   }
                                               }, new Consumer<Throwable>() {
                                                   @Override
                                                   public void accept(Throwable throwable)
                                                           throws Exception {
                                                       // Any error clears the shared rank text.
                                                       rankText.setValue("");
                                                   }
                                               });
        addDisposable(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The isDisposed check keeps a second clear from disposing again.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public LiveData<FollowOptionResponse.Data> followUser(long anchorId) {
        final MutableLiveData<FollowOptionResponse.Data> liveData = new MutableLiveData<>();
        // Follow status is looked up for the logged-in user's udbUserId, or for 1L when no one is
        // logged in.
        Disposable disposable =
                FollowMgr.getFollowStatusAndCount2(anchorId, UserMgr.getInstance().isLoggedIn() ?
                        UserMgr.getInstance().getUserInfo().udbUserId.longValue() : 1L)
                         .subscribe(new Consumer<FollowOptionResponse>() {
                             @Override
                             public void accept(FollowOptionResponse followResonse)
                                     throws Exception {
                                 // Only code 200 with non-null data is published. Other codes
                                 // leave the LiveData without a value, so observers get no update
                                 // in those cases.
                                 if (followResonse.code == 200 && followResonse.data != null) {
                                     liveData.setValue(followResonse.data);
                                 }
                             }
                         }, new Consumer<Throwable>() {
                             // Errors are ignored here. Passing an error consumer at all keeps
                             // RxJava from routing them to its global error handler.
                             @Override
                             public void accept(Throwable throwable) throws Exception {

                             }
                         });
        addDisposable(disposable);
        return liveData;
    }


    private GetRoomAudienceListReq buildAudienceRequest(long roomId, int page) {
        if (audienceReq == null) {
            audienceReq = new GetRoomAudienceListReq();
        }
        audienceReq.lRoomId = roomId;
        audienceReq.iPage = page;
        // The page size is fixed at 50, and the page number is used as given.
        audienceReq.iPageSize = 50;
        // The user id is refreshed on every call, so a login change is picked up even though the
        // request object is reused.
        audienceReq.setUser(UdbUtil.createRequestUserId());
        return audienceReq;
    }

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public MutableLiveData<String> getRankText() {
        return rankText;
    }
}
