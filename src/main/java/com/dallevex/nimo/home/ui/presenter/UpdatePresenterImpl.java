/*
 * Backs the home update screen: each view-facing method reads the current INiMoUpdateView once,
 * returns early when none is attached, sends a request through a model or an NS service and
 * registers the subscription with addDisposable from the base presenter. Successful results go to
 * that captured view, while failures are only logged, so the view keeps what it already shows.
 * fetchUserCardInfo and reJoin do not need a view: the first writes the user's level into UserMgr
 * and the second only fires the rejoin call.
 */
package com.dallevex.nimo.home.ui.presenter;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.entity.transdown.ActivityTaskBean;
import com.dallevex.nimo.home.ui.view.INiMoUpdateView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.repository.home.bean.GameByIdResponse;
import com.dallevex.nimo.repository.home.bean.UpdateBean;
import com.dallevex.nimo.repository.home.model.ITaskModel;
import com.dallevex.nimo.repository.home.model.IUpdateModel;
import com.dallevex.nimo.repository.home.model.TaskModelImpl;
import com.dallevex.nimo.repository.home.model.UpdateModelImpl;
import com.dallevex.nimo.repository.home.request.ReJoinRequest;
import com.dallevex.nimo.repository.home.request.UpdateAppRequest;
import com.dallevex.nimo.repository.living_room.api.UserCardInfoService;
import com.dallevex.nimo.repository.room_list.model.IShowGameModel;
import com.dallevex.nimo.repository.room_list.model.ShowGameModelImpl;
import com.dallevex.nimo.repository.search.api.service.SearchServiceNs;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.userinfocard.GetUserInfoCardReq;
import com.calnorel.wup.tafsearchuimodel.SearchHotReq;
import com.calnorel.wup.tafsearchuimodel.SearchHotRsp;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

import huya.com.network.api.ErrorCode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UpdatePresenterImpl extends AbsUpdatePresenter {
    private final static String TAG = "UpdatePresenterImpl";

    /**
     * Each presenter builds its own model instances, so every call goes through these concrete
     * implementations.
     */
    private IUpdateModel updateModel = new UpdateModelImpl();
    private IShowGameModel showGameModel = new ShowGameModelImpl();
    private ITaskModel taskModel = new TaskModelImpl();

    /**
     * 根据gameId获取游戏信息
     * @param gameId 游戏ID
     */
    @Override
    public void loadGameById(int gameId) {
        // The view is read once and captured, so the callback delivers to the view present when
        // the call was made.
        final INiMoUpdateView view = getView();
        if (view == null){
            return;
        }
        addDisposable(showGameModel.loadGameById2(gameId).subscribe(new Consumer<GameByIdResponse>() {
            @Override
            public void accept(GameByIdResponse gameByIdResponse) throws Exception {
                // Only a 200 code with non-null data reaches the view; any other response is
                // dropped without a view call.
                if (gameByIdResponse.code == 200 && gameByIdResponse.getData() != null){
                    LogUtil.debugFormat(TAG, "code=%d", gameByIdResponse.code);
                    view.showGameById(gameByIdResponse);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.debugFormat(TAG, "errorMessage=%s", throwable.getMessage());
            }
        }));
    }

    /**
     * Fetches the search hot words for the home search bar. Non-organic new users get the words
     * of the anchor they came for; errors keep the current words.
     */
    public void requestSearchHotWords() {
        final INiMoUpdateView view = getView();
        if (view == null) {
            return;
        }
        SearchHotReq req = new SearchHotReq();
        // The region code from RegionProvider fills the language field of the request.
        req.setCLang(RegionProvider.getRegionCode());
        // A non-organic new user sends the anchor id held by AppFlyerSdk; every other user sends
        // 0L.
        req.setDlUid(ScoreUtils.isNonOrganicNewUser() ? AppFlyerSdk.getInstance().getDpAnchorId() : 0L);
        addDisposable(NS.get(SearchServiceNs.class).hotV3(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SearchHotRsp>() {
            @Override
            public void accept(SearchHotRsp searchHotRsp) throws Exception {
                // The response runs on the main thread because of observeOn, so the view is
                // updated there.
                view.updateSearchHotWords(searchHotRsp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.debugFormat(TAG, "errorMessage=%s", throwable.getMessage());
            }
        }));
    }

    @Override
    public void reJoin() {
        // Fires a rejoin through the task model with a request whose fields are left at their
        // defaults; no view check is made and no result is handled here.
        ReJoinRequest reJoinRequest = new ReJoinRequest();
        taskModel.rejoin(reJoinRequest);
    }

    /**
     * 检测是否需要更新app
     */
    @Override
    public void checkAppUpdate(UpdateAppRequest updateAppRequest) {
        final INiMoUpdateView view = getView();
        if(view == null) {
            return;
        }
        // A positive suppress count skips the update check entirely, so the view gets no call at
        // all.
        if (CommonUtil.getUpdateSuppressCount() <= 0){
            addDisposable(updateModel.getUpdateInfo(updateAppRequest).subscribe(new Consumer<UpdateBean>() {
                @Override
                public void accept(UpdateBean updateBean) throws Exception {
                    if (updateBean != null && updateBean.getData() != null) {
                        // The stored flag defaults to TRUE, so update info is shown unless
                        // should_update was saved as false, in which case a valid response is
                        // ignored.
                        boolean showUpdateFlag = SharedPreferenceManager.get("update_file",
                                "should_update", Boolean.TRUE);
                        if (showUpdateFlag) {
                            view.showUpdateInfo(updateBean.getData());
                        }
                    }else {
                        // A missing response or missing data reaches the view as null, unlike the
                        // disabled-flag case where the view gets no call.
                        view.showUpdateInfo(null);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtil.debugFormat(TAG, "errorMessage=%s", throwable.getMessage());
                }
            }));
        }
    }

    @Override
    public void fetchUserCardInfo(long lClickedUid) {
        GetUserInfoCardReq req = new GetUserInfoCardReq();
        // tUser carries the current user id from RepositoryUtil and lClickedUid names the user
        // whose card is fetched; iVersion and iSource are fixed values.
        req.tUser = RepositoryUtil.getUserId();
        req.lClickedUid = lClickedUid;
        req.iVersion = 2;
        req.iSource = 6;
        // The request runs on Schedulers.io() and the result is delivered on the main thread, so
        // updateUserLevel updates UserMgr from the main thread.
        addDisposable(NS.get(UserCardInfoService.class).getUserInfoCard(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        rsp -> updateUserLevel(rsp),
                        throwable -> onUserCardError(throwable)
                ));
    }

    /**
     * Updates the level only when UserMgr holds user info and the card belongs to that same user,
     * matched by UDB id: with UDB id 42, a card whose lUDBId is 42 sets userLevel and reapplies
     * the info through applyUserInfo, while lUDBId 7 changes nothing.
     */
    private static void updateUserLevel(GetUserInfoCardRsp rsp) {
        if (UserMgr.getInstance().hasUserInfo()
                && rsp != null
                && rsp.tClickedInfo != null
                && UserMgr.getInstance().getUdbUserId() == rsp.tClickedInfo.lUDBId) {

            UserInfo userInfo = UserMgr.getInstance().getUserInfo();
            if (userInfo != null) {
                userInfo.userLevel = rsp.tClickedInfo.iUserLevel;
                UserMgr.getInstance().applyUserInfo(userInfo);
                LogUtil.info(TAG, TAG + " : getUserCardInfo userLevel: " + userInfo.userLevel);
            }
        }
    }

    /**
     * Failures are only logged, so the stored user level stays as it was.
     */
    private static void onUserCardError(Throwable throwable) {
        LogUtil.debugWithTag(TAG, "getUserCardInfo fail:" + throwable.getLocalizedMessage());
    }


    @Override
    public void loadActivityTask(ActivityTaskBean requestBean) {
        final INiMoUpdateView view = getView();
        if(view == null) {
            return;
        }
        // The gray-release switch becomes a boolean: only the value 1 passes true to
        // submitActivityTask, and any other value passes false.
        addDisposable(taskModel.submitActivityTask(requestBean, ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1).subscribe(new Consumer<ActivityTaskBean>() {
            @Override
            public void accept(ActivityTaskBean activityTaskBean) throws Exception {
                // A null task result is ignored and the view is not called.
                if (activityTaskBean != null) {
                    view.showActivityTask(activityTaskBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.debugWithTag(TAG, ErrorCode.fromThrowable(throwable) + " " + throwable.getMessage());
            }
        }));
    }
}
