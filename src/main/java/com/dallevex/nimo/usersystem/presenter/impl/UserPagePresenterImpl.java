/*
 * Presenter for a user page. reportUser starts seven model requests, merges them into one
 * UserPageInfoBean with Observable.zip and reports how long the load took. Other methods run
 * follow and game-follow actions through LivingRoomUtil, or refresh the relation options on their
 * own. The private fetch helpers each forward to one model method. loadStartTime is shared by
 * reportUser, which sets it, and trackLoadTime, which reads and resets it.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import android.annotation.SuppressLint;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.bean.FollowResult;
import com.dallevex.nimo.livingroom.bean.RankBean;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.usersystem.bean.AnchorThirdAccountListResponse;
import com.dallevex.nimo.usersystem.bean.RelationOptionResponse;
import com.dallevex.nimo.usersystem.bean.UserPageInfoBean;
import com.dallevex.nimo.usersystem.model.IUserPageModel;
import com.dallevex.nimo.usersystem.model.impl.UserPageModel;
import com.dallevex.nimo.usersystem.presenter.AbsUserPagePresenter;
import com.dallevex.nimo.usersystem.serviceapi.response.AnchorCountRsp;
import com.dallevex.nimo.usersystem.serviceapi.response.AnchorRecommendRsp;
import com.dallevex.nimo.usersystem.serviceapi.response.GameTagListRsp;
import com.dallevex.nimo.usersystem.serviceapi.response.UserPageUserInfoRsp;

import huya.com.libcommon.datastats.DataTrackerManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function7;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class UserPagePresenterImpl extends AbsUserPagePresenter {
    /**
     * Milliseconds when the current reportUser load began; reset to 0 by trackLoadTime.
     */
    long loadStartTime = 0L;
    IUserPageModel userPageModel = new UserPageModel();

    /**
     * Shows loading, records the start time, sends dev_anchor_page_load, then runs the combined
     * request; the Disposable goes to addDisposable.
     */
    @Override
    @SuppressLint("CheckResult")
    public void reportUser(long loginUserId, long anchorUserId, String list, String direction) {
        if (getView() != null) {
            getView().showLoading("Loading");
            loadStartTime = System.currentTimeMillis();
            DataTrackerManager.getInstance().onDevEvent("dev_anchor_page_load", null);
            // zip waits for one item from every source before calling apply; if any source errors,
            // the whole stream errors and the Throwable consumer runs.
            addDisposable(Observable.zip(fetchRoomInfo(loginUserId, anchorUserId),
                    fetchAnchorCount(anchorUserId),
                    fetchRank(loginUserId, anchorUserId),
                    fetchThirdAccounts(loginUserId, anchorUserId),
                    fetchGameTags(anchorUserId, list, direction),
                    fetchUserInfo(anchorUserId),
                    fetchRelationOptions(loginUserId, anchorUserId),
                    new Function7<CommonResponseBean<RoomBean>, AnchorCountRsp, RankBean, AnchorThirdAccountListResponse, GameTagListRsp, UserPageUserInfoRsp, RelationOptionResponse, UserPageInfoBean>() {
                        @Override
                        public UserPageInfoBean apply(CommonResponseBean<RoomBean> roomInfo, AnchorCountRsp anchorCount, RankBean rank, AnchorThirdAccountListResponse accountResponse, GameTagListRsp gameTagListResponse, UserPageUserInfoRsp userInfoResponse, RelationOptionResponse relation) throws Exception {
                            // result stays null unless all seven codes are 200; RxJava 2 rejects a
                            // null from the zipper as an error, so such a case ends in the error
                            // consumer.
                            UserPageInfoBean result = null;
                            if (roomInfo.getCode() == 200 && anchorCount.getCode() == 200 && rank.code == 200 && accountResponse.code == 200 && gameTagListResponse.getCode() == 200 && userInfoResponse.getCode() == 200 && relation.code == 200) {
                                result = new UserPageInfoBean();
                                // Each part is copied only when its data is non-null, so the bean
                                // may come out with some parts unset.
                                if (roomInfo.getData() != null) {
                                    result.setRoomBean(roomInfo.getData());
                                }

                                if (anchorCount.getData() != null) {
                                    result.setFollowBean(anchorCount.getData());
                                }

                                if (rank.getData() != null) {
                                    result.setRankBean(rank.getData());
                                }

                                if (accountResponse.getData() != null) {
                                    result.setThirdAccountDetailBean(accountResponse.getData());
                                }

                                if (gameTagListResponse.getData() != null) {
                                    result.setGameTagListBean(gameTagListResponse.getData());
                                }

                                if (userInfoResponse.getData() != null) {
                                    result.setUserPageUserInfoBean(userInfoResponse.getData());
                                }

                                if (relation.getData() != null) {
                                    result.setFollowOptionBean(relation.getData());
                                }
                            }

                            return result;
                        }
                    }).subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<UserPageInfoBean>() {
                        @Override
                        public void accept(UserPageInfoBean infoBean) throws Exception {
                            getView().hideLoading();
                            // Each successful load is tracked and clears loadStartTime.
                            trackLoadTime();
                            if (getView() != null) {
                                getView().showUserPageInfo(infoBean);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Any failure, including a rejected null result, hides loading and
                            // shows an empty exception message.
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().showException("");
                            }
                        }
                    }));
        }
    }

    /**
     * 统计打点
     */
    private void trackLoadTime() {
        long nowTime = System.currentTimeMillis();
        // Skips tracking when the clock reads at or before zero or has moved behind the recorded
        // start.
        if (nowTime > 0 && nowTime >= loadStartTime) {
            long diff = nowTime - loadStartTime;
            loadStartTime = 0L; // reset
            String loadTimeRange;
            // Loads of 5000 ms or more share one bucket; shorter ones fall into one-second
            // buckets.
            if (diff >= 5000L) {
                loadTimeRange = "5000+ms";
            } else {
                long diffSec = diff / 1000L;
                // Example: diff 2300 gives diffSec 2 and the label "[2000,3000)ms"; diff 999 gives
                // "[0,1000)ms".
                loadTimeRange = "[" + (diffSec * 1000L) + "," + ((1L + diffSec) * 1000L) + ")ms";
            }
            HashMap<String, String> param = new HashMap<>();
            param.put("loading_time", loadTimeRange);
            DataTrackerManager.getInstance().onDevEvent("dev_anchor_page_load_success", param);
        }
    }

    /**
     * Calls LivingRoomUtil.followAnchor with tabId and the "follow_lists" tag, then passes the
     * FollowResult to onFollowResult if the view is still attached.
     */
    @Override
    public void loadUserPageTab(long loginUserId, long anchorUserId, long tabId) {
        if (getView() != null) {
            addDisposable( LivingRoomUtil.followAnchor(loginUserId,
                    anchorUserId,
                    tabId,
                    "follow_lists", new Consumer<FollowResult>() {
                        @Override
                        public void accept(FollowResult followResult) throws Exception {
                            if (getView() != null) {
                                getView().onFollowResult(followResult);
                            }
                        }
                    }));
        }
    }

    /**
     * Calls LivingRoomUtil.followGame with the "game" tag and passes the FollowResult to
     * onGameFollowResult.
     */
    @Override
    public void loadUserPage(long loginUserId, long anchorUserId) {
        if (getView() != null) {
            addDisposable(LivingRoomUtil.followGame(loginUserId,
                    anchorUserId,
                    "game",
                    new Consumer<FollowResult>() {
                        @Override
                        public void accept(FollowResult followResult) throws Exception {
                            if (getView() != null) {
                                getView().onGameFollowResult(followResult);
                            }
                        }
                    }));
        }
    }

    /**
     * Fetches only the relation options and shows their data. The subscription is not added to the
     * disposables. The empty error consumer keeps failures away from RxJava's global error
     * handler.
     */
    @Override
    @SuppressLint("CheckResult")
    public void unfollowUser(long loginUserId, long anchorUserId) {
        if (getView() != null) {
            fetchRelationOptions(loginUserId, anchorUserId).subscribe(new Consumer<RelationOptionResponse>() {
                        @Override
                        public void accept(RelationOptionResponse relate) throws Exception {
                            if (getView() != null) {
                                if (relate.getData() != null) {
                                    getView().showFollowOption(relate.getData());
                                }
                            }
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        }
    }

    /**
     * Each helper forwards its arguments unchanged to one model method; the return type fixes
     * which zip slot it fills in reportUser.
     */
    private Observable<CommonResponseBean<RoomBean>> fetchRoomInfo(long startUserId, long endUserId) {
        return userPageModel.getUserRelation(startUserId, endUserId);
    }

    private Observable<AnchorCountRsp> fetchAnchorCount(long userId) {
        return userPageModel.getUserHomeInfo(userId);
    }

    private Observable<RankBean> fetchRank(long startUserId, long endUserId) {
        return userPageModel.getUserFollowState(startUserId, endUserId);
    }

    private Observable<AnchorThirdAccountListResponse> fetchThirdAccounts(long targetUserId, long masterId) {
        return userPageModel.getUserFans(targetUserId, masterId);
    }

    private Observable<GameTagListRsp> fetchGameTags(long userId, String list, String direction) {
        return userPageModel.getUserPageByName(userId, list, direction);
    }

    private Observable<UserPageUserInfoRsp> fetchUserInfo(long userId) {
        return userPageModel.getUserStatus(userId);
    }

    private Observable<RelationOptionResponse> fetchRelationOptions(long loginUserId, long targetUserId) {
        return userPageModel.getUserFollowing(loginUserId, targetUserId);
    }

    private Observable<AnchorRecommendRsp> fetchRecommendVideos(long loginUserId, long anchorId, String type, String list) {
        return userPageModel.getUserPageDetail(loginUserId, anchorId, type, list);
    }
}
