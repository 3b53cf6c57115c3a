/*
 * Backs a live-room screen's VIP list, rank total and follow actions as a ViewModel. Each load
 * method starts one network call, adds its Disposable to a shared CompositeDisposable, and hands
 * the result back through LiveData. VIP pages go through buildVipBarRequest, which reuses one
 * request object, and then through filterDuplicates. That filter drops users already returned on
 * earlier pages, using the seenUserIds set that page 1 resets. The rank total goes to the
 * long-lived rankValue instead of a per-call LiveData, and onCleared disposes every call still
 * pending.
 */
package com.dallevex.nimo.livingroom.model.impl;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.livingroom.bean.FollowResult;
import com.dallevex.nimo.repository.living_room.bean.RankTotalBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.serviceapi.api.LivingRoomServiceNs;
import com.dallevex.nimo.livingroom.serviceapi.api.RankService;
import com.dallevex.nimo.livingroom.serviceapi.request.RankRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.VipBarListReq;
import com.dallevex.nimo.livingroom.serviceapi.response.VipBarItem;
import com.dallevex.nimo.livingroom.serviceapi.response.VipBarListRsp;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.usersystem.bean.FollowOptionResponse;
import com.dallevex.nimo.usersystem.manager.FollowMgr;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class LivingGameTopViewModel extends ViewModel {

    /**
     * Page size sent with every VIP list request; the server-reported page size is later lowered
     * by the number of duplicates removed.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Holds every subscription started by this ViewModel so that onCleared can cancel them all at
     * once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Shared across calls and observers: it holds the last rank total as text, or "" after a reset
     * or a failed load.
     */
    private MutableLiveData<String> rankValue = new MutableLiveData<>();

    /**
     * Created once and overwritten on each VIP list request, so every call sends the same object
     * with fresh field values.
     */
    private VipBarListReq vipBarRequest;

    /**
     * User ids already delivered in earlier pages of the current list. It is created lazily on the
     * first load and emptied whenever page 1 is requested or returned.
     */
    private Set<Long> seenUserIds;

    /**
     * Returns a new LiveData for each call, which later receives the filtered page or null on
     * failure. Pages after 1 are filtered only against ids collected since the last page 1 load.
     */
    public LiveData<VipBarListRsp> loadVipBarList(long roomId, int page) {
        if(seenUserIds == null) {
            seenUserIds = new CopyOnWriteArraySet<>();
        }
        // Page 1 starts a new list, so ids from a previous pass must not hide users again.
        if(page == 1) {
            seenUserIds.clear();
        }
        MutableLiveData<VipBarListRsp> liveData = new MutableLiveData<>();
        VipBarListReq request = buildVipBarRequest(roomId, page);
        Disposable disposable = NS.get(LivingRoomServiceNs.class)
                .getVipBarList(request)
                .compose(RxThreadComposeUtil.applySchedulers())
                .map(new Function<VipBarListRsp, VipBarListRsp>() {
                    @Override
                    public VipBarListRsp apply(VipBarListRsp rsp) throws Exception {
                        // Filtering edits the response in place before it reaches observers.
                        rsp = filterDuplicates(rsp);
                        return rsp;
                    }
                })
                .subscribe(new Consumer<VipBarListRsp>() {
                    @Override
                    public void accept(VipBarListRsp rsp) throws Exception {
                        liveData.setValue(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                        // Observers get null as the failure signal; the error itself is only
                        // printed.
                        liveData.setValue(null);
                    }
                });
        // Registered so a response arriving after onCleared is not delivered.
        addDisposable(disposable);
        return liveData;
    }

    // 去掉之前页已出现过的用户，并相应减少页大小
    private VipBarListRsp filterDuplicates(VipBarListRsp rsp) {
        if(rsp == null) return rsp;

        // Also resets on the page number the server reports, which covers a page 1 response that
        // was not requested as page 1.
        if(rsp.getICurPage() == 1) {
            seenUserIds.clear();
        }

        if(rsp.getVVipList() != null && rsp.getVVipList().size() > 0) {
            if(seenUserIds == null) return rsp; // 防御性检查

            int removeCount = 0;
            // An explicit iterator is used so items can be removed during the loop. For example,
            // if id 7 came on an earlier page and this page has 5, 7, 9, then 7 is removed, 5 and
            // 9 are recorded, and removeCount is 1.
            Iterator<VipBarItem> iterator = rsp.getVVipList().iterator();
            while(iterator.hasNext()) {
                long userId = iterator.next().getLUserId();
                if(seenUserIds.contains(userId)) {
                    iterator.remove();
                    removeCount++;
                } else {
                    seenUserIds.add(userId);
                }
            }

            // With a reported size of 20 and 1 duplicate removed, the size becomes 19; a reported
            // size of 0 is left unchanged.
            if(rsp.getIPageSize() != 0 && removeCount > 0) {
                rsp.setIPageSize(rsp.getIPageSize() - removeCount);
            }
        }
        return rsp;
    }

    /**
     * Delegates to LivingRoomUtil.follow with the source tag "starshow". The returned LiveData
     * gets whatever result that callback passes; no separate error path is wired here.
     */
    public LiveData<FollowResult> followStarShow(long userId, long reqId,
                                                 long anchorId) {
        MutableLiveData<FollowResult> liveData = new MutableLiveData<>();
        Disposable disposable = LivingRoomUtil.follow(userId, reqId, anchorId, "starshow",
                new Consumer<FollowResult>() {
                    @Override
                    public void accept(FollowResult result) {
                        liveData.setValue(result);
                    }
                });
        addDisposable(disposable);
        return liveData;
    }

    public MutableLiveData<String> getRankValue() {
        return rankValue;
    }

    /**
     * Pushes "" so observers show an empty rank, the same value used after a failed load.
     */
    public void resetRankValue() {
        rankValue.setValue("");
    }

    /**
     * Publishes to rankValue instead of returning LiveData. A response with null data leaves the
     * previous value unchanged, and an error sets "".
     */
    public void loadRankTotal(long roomId, long anchorId) {
        RankRequest request = new RankRequest();
        request.setAnchorId(anchorId);
        request.setRoomId(roomId);
        Disposable disposable = RetrofitManager.getInstance().get(RankService.class)
                .rankTotal(request)
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(new Consumer<RankTotalBean>() {
                    @Override
                    public void accept(RankTotalBean rankTotalBean) throws Exception {
                        if(rankTotalBean.getData() != null) {
                            // A result of 1234, for example, is published as "1234".
                            rankValue.setValue(String.valueOf(rankTotalBean.getData().getResult()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        rankValue.setValue("");
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Disposing the composite cancels every tracked request; the isDisposed check avoids disposing
     * twice.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Queries follow status using the logged-in user's udb id, or 1L when logged out. Only a code
     * 200 response with data sets a value; errors are ignored, so the LiveData then never emits.
     */
    public LiveData<FollowOptionResponse.Data> loadFollowOption(long user) {
        MutableLiveData<FollowOptionResponse.Data> liveData = new MutableLiveData<>();
        Disposable disposable = FollowMgr.getFollowStatusAndCount2(user,
                UserMgr.getInstance().isLoggedIn() ? UserMgr.getInstance().getUserInfo().udbUserId : 1L)
                .subscribe(new Consumer<FollowOptionResponse>() {
                    @Override
                    public void accept(FollowOptionResponse response) {
                        if (response.code == 200 && response.data != null) {
                            liveData.setValue(response.data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
        addDisposable(disposable);
        return liveData;
    }

    /**
     * Refills every field of the shared request: room, requested page, the fixed PAGE_SIZE, the
     * pid from LivingRoomManager and the requesting user's id.
     */
    private VipBarListReq buildVipBarRequest(long roomId, int page) {
        if (vipBarRequest == null) {
            vipBarRequest = new VipBarListReq();
        }
        vipBarRequest.lRoomId = roomId;
        vipBarRequest.iPage = page;
        vipBarRequest.iPageSize = PAGE_SIZE;
        vipBarRequest.lPid = LivingRoomManager.getInstance().getPid();
        vipBarRequest.setTUserId(UdbUtil.createRequestUserId());
        return vipBarRequest;
    }

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
