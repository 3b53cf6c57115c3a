/*
 * Backs the living-room top area with four independent loaders: a paged VIP bar list, a follow
 * action, a rank total string and follow options. Each load subscribes to an Rx stream, pushes its
 * outcome into LiveData, and adds its subscription to one CompositeDisposable that onCleared
 * disposes. The VIP list keeps state across pages: a set of user ids seen so far is cleared when
 * page 1 is requested or returned. Later pages drop entries whose id is already in the set and
 * shrink the reported page size by the number dropped.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.FollowOptionResponse;
import com.dallevex.nimo.repository.follow.model.FollowMgr;
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceNs;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.living_room.bean.RankTotalBean;
import com.calnorel.wup.nimobase.VipBarItem;
import com.dallevex.nimo.repository.living_room.bean.VipBarListRsp;
import com.dallevex.nimo.repository.living_room.request.VipBarListReq;
import com.dallevex.nimo.repository.mine.api.RankService;
import com.dallevex.nimo.repository.mine.request.RankRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class LivingGameTopViewModel extends ViewModel {
    /**
     * Sent as iPageSize on every VIP bar request; the page size in a response may later be lowered
     * below this by duplicate filtering.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Holds every subscription this ViewModel makes, so onCleared can cancel all in-flight
     * requests in one call.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * One shared stream for the rank total text, written by resetRankTotal and loadRankTotal; an
     * empty string stands for both reset and load failure.
     */
    private MutableLiveData<String> rankTotal = new MutableLiveData<>();

    /**
     * Created lazily and reused by buildVipBarReq; each call overwrites its fields rather than
     * making a new request object.
     */
    private VipBarListReq vipBarReq;
    // 使用Set存储已添加到列表中的用户ID，便于快速查找重复项
    private Set<Long> seenUserIds;

    /**
     * Returns a new LiveData on each call, which later receives the filtered response, or null on
     * any error. Requesting page 1 clears the seen-id set first, so a refresh starts deduplication
     * over.
     */
    public LiveData<VipBarListRsp> loadVipBarList(long roomId, int page) {
        if (seenUserIds == null) {
            // A CopyOnWriteArraySet because the set is read and written inside map, off the
            // caller's thread after subscribeOn(io), while clear below runs on the caller's
            // thread.
            seenUserIds = new CopyOnWriteArraySet<>();
        }

        if (page == 1) {
            seenUserIds.clear();
        }

        final MutableLiveData<VipBarListRsp> result = new MutableLiveData<>();
        VipBarListReq req = buildVipBarReq(roomId, page);

        Disposable disposable = NS.get(LivingRoomServiceNs.class)
                .getVipBarList(req)
                .map(new Function<VipBarListRsp, VipBarListRsp>() {
                    @Override
                    public VipBarListRsp apply(VipBarListRsp response) throws Exception {
                        // Deduplication runs before the switch to the main thread, so the list is
                        // already trimmed when it reaches the LiveData.
                        return filterDuplicateVips(response);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VipBarListRsp>() {
                    @Override
                    public void accept(VipBarListRsp response) throws Exception {
                        result.setValue(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Null tells observers of this call's LiveData that the page failed.
                        result.setValue(null);
                    }
                });
        addDisposable(disposable);
        return result;
    }

    /**
     * Removes list items in place when their user id was already kept by an earlier item or page,
     * and records each new id. Example: the set holds the ids from page 1; page 2 returns 20
     * items, 3 of them repeats, so 17 remain and a nonzero iPageSize of 20 becomes 17.
     */
    private VipBarListRsp filterDuplicateVips(VipBarListRsp response) {
        if (response != null) {
            // Clears again when the response itself reports page 1, so the reset does not rely
            // only on the page that was requested.
            if (response.getICurPage() == 1) {
                seenUserIds.clear();
            }

            if (response.getVVipList() != null && response.getVVipList().size() > 0 && seenUserIds != null) {

                // Iterator.remove lets items be dropped while walking the same list without a
                // ConcurrentModificationException.
                Iterator<VipBarItem> iterator = response.getVVipList().iterator();
                int totalRemoveCount = 0;
                while (iterator.hasNext()) {
                    VipBarItem item = iterator.next();
                    long userId = item.getLUserId();

                    // Ids are added as they are met, so a repeat within the same page is dropped
                    // too, keeping its first occurrence.
                    if (seenUserIds.contains(userId)) {
                        iterator.remove();
                        totalRemoveCount++;
                    } else {
                        seenUserIds.add(userId);
                    }
                }

                // A zero page size is left as is; otherwise it falls by the number removed.
                if (response.getIPageSize() != 0 && totalRemoveCount > 0) {
                    response.setIPageSize(response.getIPageSize() - totalRemoveCount);
                }

            }
        }

        return response;
    }

    /**
     * Follows the user through LivingRoomUtil.follow with the fixed source tag "starshow"; each
     * FollowResult handed to the consumer is set on the returned LiveData.
     */
    public LiveData<FollowResult> followStarShow(long userId, long sourceId,
                                                       long type) {
        final MutableLiveData<FollowResult> liveData = new MutableLiveData<>();

        Disposable disposable = LivingRoomUtil.follow(userId, sourceId, type,
                "starshow", new Consumer<FollowResult>() {
                    @Override
                    public void accept(FollowResult followResult) throws Exception {
                        handleResult(followResult);
                    }
                    public void handleResult(FollowResult response) {
                        liveData.setValue(response);
                    }
                });
        addDisposable(disposable);
        return liveData;
    }


    /**
     * Writes the same empty string that a failed load uses, so observers clear the shown total.
     */
    public void resetRankTotal() {
        rankTotal.setValue("");
    }

    /**
     * Requests the total for anchor pid in roomId and publishes it as text. A response with null
     * data leaves the previous value in place, while an error writes an empty string.
     */
    public void loadRankTotal(long roomId, long pid) {
        RankRequest request = new RankRequest();
        request.setAnchorId(pid);
        request.setRoomId(roomId);
        Disposable disposable = RetrofitManager.get(RankService.class).rankTotal(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RankTotalBean>() {
                    @Override
                    public void accept(RankTotalBean bean) throws Exception {
                        handleRankTotal(bean);
                    }

                    public void handleRankTotal(RankTotalBean bean) throws Exception {
                        if(bean.getData() != null) {
                            rankTotal.setValue(String.valueOf(bean.getData().getResult()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        rankTotal.setValue("");
                    }
                });
        addDisposable(disposable);
    }

    @Override
    protected void onCleared() {
        // Disposing stops callbacks of pending requests from writing LiveData after the ViewModel
        // is gone.
        super.onCleared();
        //ViewModel销毁时取消
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Looks up follow options for pid as seen by the logged-in user, or with user id 1 when no one
     * is logged in. The LiveData is set only for code 200 with non-null data and otherwise stays
     * unset.
     */
    public LiveData<FollowOptionResponse.Data> loadFollowOptions(long pid) {
        final MutableLiveData<FollowOptionResponse.Data> liveData = new MutableLiveData<>();

        String uid;
        if (AppProvider.getUserProvider().isLogin()) {
            uid = String.valueOf(AppProvider.getUserProvider().getUserId());
        } else {
            uid = "1";
        }
        // uid is built as a string and parsed back with Long.valueOf; both branches give a numeric
        // string, so the parse does not throw here.
        Disposable disposable = FollowMgr.getFollowOption(pid, Long.valueOf(uid))
                .subscribe(new Consumer<FollowOptionResponse>() {
                    @Override
                    public void accept(FollowOptionResponse response) throws Exception {
                        handleResponse(response);
                    }

                    public void handleResponse(FollowOptionResponse response) {
                        if (response.code == 200 && response.data != null) {
                            liveData.setValue(response.data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {

                    }
                });
        addDisposable(disposable);
        return liveData;
    }

    /**
     * Fills the shared request with the room, the page, the fixed page size, the presenter uid
     * from LivingRoomManager and the current user id.
     */
    private VipBarListReq buildVipBarReq(long roomId, int page) {
        if (vipBarReq == null) {
            vipBarReq = new VipBarListReq();
        }

        vipBarReq.lRoomId = roomId;
        vipBarReq.iPage = page;
        vipBarReq.iPageSize = PAGE_SIZE;
        vipBarReq.lPid = LivingRoomManager.getInstance().getPresenterUid();
        vipBarReq.setTUserId(RepositoryUtil.getUserId());

        return vipBarReq;
    }

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Returns the mutable stream itself, so callers can write it as well as observe it.
     */
    public MutableLiveData<String> getRankTotal() {
        return rankTotal;
    }
}
