/*
 * Settings-screen presenter that sends requests to two models and turns each answer into
 * ISettingView calls. ISettingModel serves the setting string, the setting flag, the push switch
 * and the IM notify switch. PersonalInfoInfoModelImpl serves the account-cancel white list. Most
 * methods capture the view in a final local before subscribing, and their callbacks use that
 * reference without checking it again. changeSettingItem updates the MsgCenterNotifyManager
 * singleton instead of the view.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.usersystem.model.udp.ISettingModel;
import com.dallevex.nimo.usersystem.model.udp.impl.PersonalInfoInfoModelImpl;
import com.dallevex.nimo.usersystem.model.udp.impl.SettingModelImpl;
import com.dallevex.nimo.usersystem.presenter.AbsSettingPresenter;
import com.dallevex.nimo.usersystem.serviceapi.request.CancelAccountCountryRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.ChangePushSwitchStatusRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.ObtainPushSwitchStatusRequest;
import com.dallevex.nimo.repository.account.bean.AccountCancelWhileListResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.ObtainPushSwitchResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.SetImNotifiSwitchRsp;
import com.dallevex.nimo.usersystem.view.ISettingView;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

public class SettingPresenterImpl extends AbsSettingPresenter {

	// 数据访问层
	private ISettingModel settingModel = new SettingModelImpl();

	/**
	 * Used only by cancelCountry.
	 */
	private final PersonalInfoInfoModelImpl personalInfoModel = new PersonalInfoInfoModelImpl();

	/**
	 * A non-empty string is shown as the version; an empty string or a request error both lead to
	 * showClearCacheDone.
	 */
	@Override
	public void loadSettings() {
		final ISettingView view = getView();
		if (view != null) {
			settingModel.fetchSettingString(getView().getRxActivityLifeManager(),
					new DefaultObservableSubscriber<String>(new SubscriberObservableListener() {

						@Override
						public void onStart() {
						}

						@Override
						public void onComplete() {
						}

						@Override
						public void onNext(Object value) {
							handleSettingValue((String) value);
						}

						// Emptiness is judged by CommonUtil.isEmpty; for example "" goes to
						// showClearCacheDone.
						public void handleSettingValue(String value) {
							if (!CommonUtil.isEmpty(value))
								view.showVersion(value);
							else view.showClearCacheDone();
						}

						@Override
						public void onError(int errCode,String errMsg) {

							view.showClearCacheDone();
						}
					}));
		}
	}

	/**
	 * Fetches a Boolean flag: true leads to showLogoutDone, while false or an error leads to
	 * showCancelDone.
	 */
	@Override
	public void clearCache() {
		final ISettingView view = getView();
		if (view != null) {
			settingModel.fetchSettingFlag(view.getRxActivityLifeManager(),
					new DefaultObservableSubscriber<Boolean>(new SubscriberObservableListener() {

						@Override
						public void onStart() {

						}

						@Override
						public void onComplete() {
						}

						@Override
						public void onNext(Object value) {
							handleSwitchFlag((Boolean) value);
						}

						public void handleSwitchFlag(Boolean value) {
							// Unboxing the Boolean means a null value would throw
							// NullPointerException.
							if (value) {
								view.showLogoutDone();
							} else {
								view.showCancelDone();
							}
						}

						@Override
						public void onError(int errCode,String errMsg) {
							view.showCancelDone();
						}
					}));
		}
	}

	@Override
	public void changePushSwitch(ChangePushSwitchStatusRequest request) {
		// The log runs before the view check, so request must be non-null even when no view is
		// attached.
		LogManager.d("anchorPushChangeSwitchStatus","--anchorPushChangeSwitchStatus-request:"+request.getStatus());
		ISettingView view = getView();
		if(view!=null){
			// Passes only the request, with no lifecycle manager or subscriber, so the outcome
			// never reaches the view.
			settingModel.changePushSwitchStatus(request);
		}
	}

	@Override
	public void obtainPushSwitch(ObtainPushSwitchStatusRequest request) {
		final ISettingView view = getView();
		if (view != null) {
			settingModel.getPushSwitchStatus(view.getRxActivityLifeManager(), request,
					new  DefaultObservableSubscriber<ObtainPushSwitchResponse>(new SubscriberObservableListener() {
						@Override
						public void onStart() {

						}

						@Override
						public void onComplete() {
						}

						@Override
						public void onNext(Object value) {
							handlePushSwitchResponse((ObtainPushSwitchResponse) value);
						}

						public void handlePushSwitchResponse(ObtainPushSwitchResponse response) {
							// Code 200 sets the switch from data.status; any other code, for
							// example 500, calls showCacheSize(500), just as onError does with
							// errCode.
							if(response.code == 200){
								LogManager.d("obtainPushSwitchStatus",""+response.data.status);
								view.setSwitch(response.data.status);
							}else{
								view.showCacheSize(response.code);
							}

						}

						@Override
						public void onError(int errCode,String errMsg) {
							view.showCacheSize(errCode);
						}
					}));
		}
	}

	@Override
	public void changeSettingItem(int switchValue) {
		ISettingView view = getView();
		if(view != null){
			// switchValue is captured by the anonymous listener and used once the response
			// arrives.
			settingModel.setImNotifySwitch(view.getRxActivityLifeManager(), switchValue, new DefaultObservableSubscriber(new SubscriberObservableListener() {
				@Override
				public void onNext(Object value) {
					handleSwitchResponse((SetImNotifiSwitchRsp) value);
				}

				@Override
				public void onComplete() {

				}

				public void handleSwitchResponse(SetImNotifiSwitchRsp value) {
					if(value.data != null && value.data.isSuccess) {
						// Notifications are enabled only when switchValue is 1; any other value,
						// such as 0 or 2, disables them. This runs only if data is non-null and
						// isSuccess holds.
						MsgCenterNotifyManager.getInstance().setNotifyEnabled((switchValue == 1));
					}
				}

				@Override
				public void onError(int errCode,String errMsg) {

				}

				@Override
				public void onStart() {

				}
			}));
		}
		}

	@Override
	public void cancelCountry(CancelAccountCountryRequest request) {
		final ISettingView view = getView();
		if (view != null) {
			personalInfoModel.cancelAccount(getView().getRxActivityLifeManager(),
					request, new DefaultObservableSubscriber<AccountCancelWhileListResponse>(new SubscriberObservableListener() {
						@Override
						public void onStart() {

						}

						@Override
						public void onComplete() {

						}

						@Override
						public void onNext(Object value) {
							handleWhiteList((AccountCancelWhileListResponse) value);
						}

						public void handleWhiteList(AccountCancelWhileListResponse response) {
							// Only code 200 with non-null data shows the white list; other
							// responses are dropped, and errors are only logged.
							if (response.code == 200 && response.getData() != null) {
								AccountCancelWhileListResponse.DataBean bean = response.getData();
								view.showOptions(bean.getWhiteList());
							}
						}

						@Override
						public void onError(int errCode,String errMsg) {
							LogManager.d("dev1001","errorMessage=%s", errMsg);
						}
					}));
		}
	}
}
