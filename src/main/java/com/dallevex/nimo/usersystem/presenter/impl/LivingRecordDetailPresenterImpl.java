/*
 * Fetches the live-broadcast history detail for one room and date through BroadcastModelImpl and
 * drives the detail view's loading indicator around it. onStart shows loading. A response with
 * code 200 and data passes the record list and total live time to the view. onComplete hides
 * loading, and onError also hides it, clears the loading flag and reports the error code and
 * message.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.dallevex.nimo.usersystem.model.IBroadCastModel;
import com.dallevex.nimo.usersystem.model.impl.BroadcastModelImpl;
import com.dallevex.nimo.usersystem.presenter.AbsLivingRecordDetailPresenter;
import com.dallevex.nimo.usersystem.serviceapi.response.LiveRecordHistoryDetailResponse;
import com.dallevex.nimo.usersystem.view.ILivingRecordDetailView;

import huya.com.libcommon.log.LogManager;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

public class LivingRecordDetailPresenterImpl extends AbsLivingRecordDetailPresenter{

	/**
	 * Log tag used when onError logs the error message.
	 */
	public static String TAG = "LivingRecordDetailPresenterImpl";
	
	private final IBroadCastModel broadcastModel;

	public LivingRecordDetailPresenterImpl() {
		broadcastModel = new BroadcastModelImpl();
	}

	@Override
	public void loadRecordDetail(long lRoomId, String idate) {

		final ILivingRecordDetailView view = getView();
				// Without an attached view no request is made.
				if (view != null) {broadcastModel.getLiveRecordHistoryDetail(
						view.getRxFragmentLifeManager(),
						lRoomId,
						idate,
						new DefaultObservableSubscriber<>(new SubscriberObservableListener<LiveRecordHistoryDetailResponse>() {
					@Override
					public void onStart() {
						view.showLoading("");
					}

					@Override
					public void onNext(LiveRecordHistoryDetailResponse response) {
						handleResponse(response);
					}

					@Override
					public void onComplete() {
						view.hideLoading();
					}

					@Override
					public void onError(int errorCode, String errorMessage) {
						LogManager.d(TAG, "errorMessage=%s", errorMessage);
						view.hideLoading();
						view.setLoading(false);
						view.showError10(errorCode, errorMessage);
					}

					public void handleResponse(LiveRecordHistoryDetailResponse response) {
						// Any other code, or a response without data, shows nothing new;
						// onComplete still hides the spinner if the stream completes.
						if (response.code == 200
								&& response.getData()!=null) {
							view.hideLoading();
							view.showRecordDetails(
									response.getData().getLiveRecordBeanList(),response.getData().getLivetimeTotal(),true);
						}
					}
				}));
		}
	}
}
