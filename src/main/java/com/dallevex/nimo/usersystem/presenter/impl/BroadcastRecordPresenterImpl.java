/*
 * Fetches the dates on which an anchor broadcast and shows either those dates or an empty state on
 * the view. The view is read once and captured by the callback. Loading is shown on start and
 * hidden on completion or error, and errors are reported through showError7.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.dallevex.nimo.usersystem.model.IBroadCastModel;
import com.dallevex.nimo.usersystem.model.impl.BroadcastModelImpl;
import com.dallevex.nimo.usersystem.presenter.AbsBroadcastRecordPresenter;
import com.dallevex.nimo.usersystem.serviceapi.response.LiveRecordDateResponse;
import com.dallevex.nimo.usersystem.view.IBrocastRecordView;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

public class BroadcastRecordPresenterImpl extends AbsBroadcastRecordPresenter {

    private IBroadCastModel broadcastModel = new BroadcastModelImpl();

    @Override
    public void loadBroadcastRecords(long anchorId) {
        IBrocastRecordView view = getView();
        if(view!=null) {
            // Nothing is requested when no view is attached.
            broadcastModel.getLiveRecordDates(view.getRxActivityLifeManager(), anchorId, new DefaultObservableSubscriber(new SubscriberObservableListener() {
                @Override
                public void onStart() {
                    view.showLoading("");
                }

                @Override
                public void onNext(Object t) {

                    handleLiveDates((LiveRecordDateResponse) t);
                }

                @Override
                public void onComplete() {
                    view.hideLoading();
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    // The error is logged first, then loading is hidden, then the code and message
                    // are shown.
                    LogManager.d("BroadcastRecordPresenterImpl", "errorMessage=%s",errorMessage);
                    view.hideLoading();
                    view.showError7(errorCode, errorMessage);
                }

                public void handleLiveDates(LiveRecordDateResponse data) {
                    // For a 200 with a non-empty date list, loading is hidden early and the dates
                    // are shown; onComplete hides loading again.
                    if (data.code == 200) {
                        if (data.getData() != null) {
                            if (!CommonUtil.isEmpty(data.getData().getLiveDateRecord())) {
                                view.hideLoading();
                                view.showLiveDates(data.getData().getLiveDateRecord());
                            }
                        }
                    }
                    // A 200 with null data or an empty list, such as zero dates, shows the empty
                    // state. Any non-200 code shows neither dates nor the empty state.
                    if (data.code == 200){
                        if (data.getData() == null || CommonUtil.isEmpty(data.getData().getLiveDateRecord())){
                            view.showEmpty();
                        }
                    }
                }
            }));
        }
    }
}
