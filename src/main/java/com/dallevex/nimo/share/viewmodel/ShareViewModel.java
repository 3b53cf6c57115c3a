/*
 * Backs the share screen with two network flows: loading the multi-language settings for a
 * business code into an observable event, and reporting a share callback and then posting that
 * same event object back with a status. Both subscriptions go to addDisposable from the base view
 * model, so their lifetime follows that base class. One report model is created per view model and
 * reused for every report.
 */
package com.dallevex.nimo.share.viewmodel;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.BaseViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.share.api.ShareService;
import com.dallevex.nimo.share.event.ShareH5CallBackEvent;
import com.dallevex.nimo.share.model.ILivingRoomShareReportModel;
import com.dallevex.nimo.share.model.impl.LivingRoomShareReportModelImpl;
import com.calnorel.wup.nimosailtafoperation.ClientInfo;
import com.calnorel.wup.nimosailtafoperation.MultiLangSettingsRsp;
import com.calnorel.wup.nimosailtafoperation.OuterBussMultiLangSettingReq;

import huya.com.network.base.response.TafNoReturnRsp;
import huya.com.network.rx.HttpResultFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ShareViewModel extends BaseViewModel {

    private final ILivingRoomShareReportModel reportModel;

    /**
     * Only successful responses reach this event, and they are delivered on the main thread.
     */
    public final SingleLiveEvent<MultiLangSettingsRsp> multiLangSettings = new SingleLiveEvent<>();

    public ShareViewModel(){
        this.reportModel  = new LivingRoomShareReportModelImpl();
    }

    /**
     * 获取分享业务的多语言配置
     */
    public void loadMultiLangSettings(String bussCode){
        OuterBussMultiLangSettingReq req = new OuterBussMultiLangSettingReq();
        ClientInfo clientInfo = new ClientInfo();
        // A logged-in user sends their account id; otherwise the request carries the fixed id 1,
        // so the client info always has a user id.
        if(UserMgr.getInstance().hasUserInfo()){
            clientInfo.userId = UserMgr.getInstance().getUdbUserId();
        }else{
            clientInfo.userId = 1L;
        }
        clientInfo.platform = "adr";
        req.clientInfo = clientInfo;

        req.bussCode = bussCode;

        // The request runs on the io scheduler, and results are observed on the main thread before
        // the map, so both the unwrap and setValue run on the main thread, as LiveData's setValue
        // requires.
        addDisposable(NS.get(ShareService.class)
                .outerGetBussMultiLangSettings(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<MultiLangSettingsRsp>())
                .subscribe(new Consumer<MultiLangSettingsRsp>() {
                    @Override
                    public void accept(MultiLangSettingsRsp multiLangSettingsRsp) throws Exception {
                        multiLangSettings.setValue(multiLangSettingsRsp);
                    }
                }));
    }

    /**
     * Reports a share for uid using the event's shareId and originId, then sets the given event's
     * status (1 on success, 2 on error) and posts it back through the event bus if anything
     * listens. A null event returns without reporting. No schedulers are set here, so the
     * callbacks run on whatever thread the report model's stream emits on.
     */
    public void reportShareCallBack(long uid, ShareH5CallBackEvent callBackEvent){
        if(callBackEvent == null){
            return;
        }
        addDisposable(reportModel.reportShare2(uid, callBackEvent.shareId, callBackEvent.originId)
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBackEvent.status = 2;
                        EventBusManager.postIfHasSubscriber(callBackEvent);
                    }
                })
                .subscribe(new Consumer<TafNoReturnRsp>() {
                    @Override
                    public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                        //上报成功 返回给前端
                        callBackEvent.status = 1;
                        EventBusManager.postIfHasSubscriber(callBackEvent);

                    }
                }));
    }


}
