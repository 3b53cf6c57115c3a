/*
 * Loads the data for the "mine" fragment. Each public method makes one request through a model and
 * pushes the result to the view, with the request tied to the fragment's lifecycle manager. The
 * WhatsApp-URL request stores a link and status in the "discordUrlLink" shared-preferences file
 * before updating the view. switchRecruit uses the requestInFlight flag so that a second call is
 * dropped while one is still pending.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.common.update.model.IUpdateModel;
import com.dallevex.nimo.common.update.model.impl.UpdateModelImpl;
import com.dallevex.nimo.homepage.data.bean.DailyLotterySwitchBean;
import com.dallevex.nimo.homepage.data.request.DailyLotterySwitchRequest;
import com.dallevex.nimo.usersystem.bean.ItemBean;
import com.dallevex.nimo.usersystem.bean.RecruitMaxIdResponse;
import com.dallevex.nimo.usersystem.bean.RecruitSwitchDataBean;
import com.dallevex.nimo.usersystem.bean.RecruitSwitchResponse;
import com.dallevex.nimo.usersystem.model.IMineModel;
import com.dallevex.nimo.usersystem.model.IRecruitModel;
import com.dallevex.nimo.usersystem.model.impl.MineModelImpl;
import com.dallevex.nimo.usersystem.model.impl.RecruitModelImpl;
import com.dallevex.nimo.usersystem.presenter.AbsMinePresenter;
import com.dallevex.nimo.usersystem.serviceapi.request.CheckUnionAccountRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.RecruitMaxIdRequest;
import com.dallevex.nimo.repository.mine.request.RecruitSwitchRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.WhatsAppUrlRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.NewUnionAccountResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.WhatsAppUrlResponse;
import com.dallevex.nimo.usersystem.view.IMineView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

import java.util.List;

public class MinePresenterImpl extends AbsMinePresenter {
    private IMineModel mineModel = new MineModelImpl();
    private IRecruitModel recruitModel = new RecruitModelImpl();
    private IUpdateModel updateModel = new UpdateModelImpl();

    /**
     * Set in switchRecruit's onStart and cleared in its onComplete or onError. Any switchRecruit
     * call made while it is true is ignored, not queued.
     */
    private boolean requestInFlight = false;

    /**
     * Shows the menu items only when both the bean and its item list are non-null; otherwise the
     * view is left untouched.
     */
    @Override
    public void loadMineInfo() {
        IMineView view = getView();
        if (view != null) {
            mineModel.getMineItems(view.getRxFragmentLifeManager(), new DefaultObservableSubscriber<>(new SubscriberObservableListener<ItemBean>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onNext(ItemBean data) {
                    handleMineItems(data);
                }

                @Override
                public void onComplete() {
                }

                private void handleMineItems(ItemBean data) {

                    if (data != null && data.getMineItemBeanList() != null) {


                        view.showMenuItems(
                                data.getMineItemBeanList()
                        );
                    }
                }

            }));
        }
    }

    /**
     * Stores the returned link and status, then updates the view. A transport error, a null body
     * or a code other than 200 clears the link to "" and the status to 0, then calls
     * refreshUserInfo. A 200 response always ends in showLoggedInState. If that response carries
     * no URL, the stored values are cleared as well: for example, code 200 with an empty url
     * writes "" and 0, then shows the logged-in state.
     */
    @Override
    public void loadWhatsAppUrl(WhatsAppUrlRequest request) {
        IMineView view = getView();
        if (view != null) {
            mineModel.getWhatsAppUrl(view.getRxFragmentLifeManager(), request, new DefaultObservableSubscriber<>(new SubscriberObservableListener<WhatsAppUrlResponse>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onNext(WhatsAppUrlResponse data) {
                    handleWhatsAppUrl(data);
                }

                @Override
                public void onError(int code, String error) {
                    // Uses the view captured when the request started, without re-checking it.
                    SharedPreferenceManager.WriteStringPreferences("discordUrlLink",
                            "discordUrlLink", "");
                    SharedPreferenceManager.WriteIntPreferences("discordUrlLink", "discordStatus", 0);
                    view.refreshUserInfo();
                }

                @Override
                public void onComplete() {
                }

                private void handleWhatsAppUrl(WhatsAppUrlResponse data) {
                    if (data == null || data.code != 200) {
                        SharedPreferenceManager.WriteStringPreferences("discordUrlLink",
                                "discordUrlLink", "");
                        SharedPreferenceManager.WriteIntPreferences("discordUrlLink", "discordStatus", 0);
                        view.refreshUserInfo();
                    } else {
                        if (data.data != null && !CommonUtil.isEmpty(data.data.url)) {
                            SharedPreferenceManager.WriteStringPreferences("discordUrlLink",
                                    "discordUrlLink", data.data.url);
                            SharedPreferenceManager.WriteIntPreferences("discordUrlLink", "discordStatus", data.data.status);
                        } else {
                            SharedPreferenceManager.WriteStringPreferences("discordUrlLink",
                                    "discordUrlLink", "");
                            SharedPreferenceManager.WriteIntPreferences("discordUrlLink", "discordStatus", 0);
                        }
                        view.showLoggedInState();
                    }
                }

            }));
        }
    }

    /**
     * A code of 200 with non-null data shows the account info. Any other code, null data or a
     * request error falls back to showFansCount.
     */
    @Override
    public void checkMineUnionAccount(final CheckUnionAccountRequest request) {
        IMineView view = getView();
        if (view != null) {
            mineModel.checkNewUnionAccount(view.getRxFragmentLifeManager(), request, new DefaultObservableSubscriber<>(new SubscriberObservableListener<NewUnionAccountResponse>() {

                @Override
                public void onStart() {

                }

                @Override
                public void onNext(NewUnionAccountResponse response) {

                    if (response.code == 200 && response.data != null) {
                        view.showAccountInfo(response.data);

                    } else {
                        view.showFansCount();
                    }
                }

                @Override
                public void onError(int code, String error) {
                    view.showFansCount();
                }

                @Override
                public void onComplete() {

                }
            }));
        }
    }

    /**
     * Runs only with an attached view, a non-null request and no earlier switch request still
     * pending.
     */
    @Override
    public void switchRecruit(RecruitSwitchRequest request) {

        if (getView() != null && request != null && !requestInFlight) {
            recruitModel.switchRecruit(getView().getRxFragmentLifeManager(), request, new DefaultObservableSubscriber<>(new SubscriberObservableListener<RecruitSwitchResponse>(){

                @Override
                public void onStart() {
                   requestInFlight = true;
                }

                @Override
                public void onNext(RecruitSwitchResponse data) {
                    handleRecruitSwitch(data);
                }

                // Scans the switch list in order and shows the status of the first non-null entry
                // whose place is 1 through showUnreadCount, then stops. If no entry matches, or
                // any level of the response is null, the view is not updated.
                private void handleRecruitSwitch(RecruitSwitchResponse response){
                    if(null == getView() || null==response
                        ||null==response.getData()||null==response.getData().getSwitchList()){
                        return;
                    }
                    List<RecruitSwitchDataBean.RecruitSwitchStatus> statusList = response.getData().getSwitchList();
                    for(int i=0;i<statusList.size();i++){
                       if(null!=statusList.get(i) && statusList.get(i).getPlace()==1){
                           getView().showUnreadCount(statusList.get(i).getStatus());
                           return;
                       }
                    }

                }

                @Override
                public void onComplete() {
                   requestInFlight = false;
                }

                @Override
                public void onError(int code, String error) {
                    // The superclass handles the error first; clearing the flag afterwards lets
                    // the next switchRecruit call go through.
                    super.onError(code, error);
                    requestInFlight = false;
                }
            }));
        }
    }

    /**
     * Shows the response's maxId through showMessageCount. There is no in-flight guard here, so
     * overlapping calls each deliver their own result.
     */
    @Override
    public void loadRecruitMaxId(RecruitMaxIdRequest request) {
        if (getView() != null && request != null) {
            recruitModel.getRecruitMaxId2(getView().getRxFragmentLifeManager(),request,new DefaultObservableSubscriber<>(new SubscriberObservableListener<RecruitMaxIdResponse>(){

                @Override
                public void onStart() {
                }

                @Override
                public void onNext(RecruitMaxIdResponse data) {
                    handleRecruitMaxId(data);
                }

                @Override
                public void onComplete() {
                }

                private void handleRecruitMaxId(RecruitMaxIdResponse response){
                    if(null == getView() || null==response
                            ||null==response.getData()
                            ){
                        return;
                    }
                    getView().showMessageCount(response.getData().getMaxId());

                }
            }));
        }
    }


    /**
     * Requests the switch for a fixed activity id, bound to the fragment so that delivery stops at
     * its DESTROY event. Only a lotterySwitchView with status 1 changes anything: it calls
     * showFollowCount and, when the direct URL is non-empty, saves it to
     * AnchorInviteSwitchManager. Any other status leaves the view and any previously saved URL as
     * they were.
     */
    public void loadDailyLotterySwitch() {
        final IMineView view = getView();
        if (view == null) {
            return;
        }
        if (null != updateModel) {
            DailyLotterySwitchRequest lotterySwitchRequest = new DailyLotterySwitchRequest();
            lotterySwitchRequest.setActivityId(100008);
            updateModel.fetchDailyLotterySwitch(lotterySwitchRequest)
                    .compose(view.getRxFragmentLifeManager().bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new DefaultObservableSubscriber<>(new SubscriberObservableListener<DailyLotterySwitchBean>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onNext(DailyLotterySwitchBean data) {

                            handleLotterySwitch(data);
                        }

                        private void handleLotterySwitch(DailyLotterySwitchBean response) {

                            if (getView() != null && response != null) {



                                if (response != null && response.getData() != null
                                        && response.getData().getLotterySwitchView() != null
                                        && response.getData().getLotterySwitchView().getStatus() == 1
                                        ) {
                                    getView().showFollowCount();
                                    // Both null and "" are excluded, so an empty URL never
                                    // replaces a stored one.
                                    if(response.getData().getLotterySwitchView().getDirectUrl() != null
                                            && !response.getData().getLotterySwitchView().getDirectUrl().equals("")){
                                        AnchorInviteSwitchManager.setDirectUrl(response.getData().getLotterySwitchView().getDirectUrl());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(int code, String error) {
                            super.onError(code, error);
                        }
                    }));
        }
    }
}
