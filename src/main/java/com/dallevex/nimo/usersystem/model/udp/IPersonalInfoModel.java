/*
 * Declares personal-profile operations: editing sex, nickname, birthday and avatar, requesting an
 * S3 presigned URL, loading items, reading a string value and cancelling the account. Two styles
 * are mixed. Most methods push results into a caller-supplied subscriber or Observer, while
 * fetchStringValue, getS3PresignedUrl and updateAvatar2 return an Observable for the caller to
 * subscribe to. Each method takes an RxActivityLifeManager for lifecycle binding.
 */
package com.dallevex.nimo.usersystem.model.udp;

import com.dallevex.nimo.repository.mine.bean.CommonResponseBean;
import com.dallevex.nimo.usersystem.bean.ItemBean;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.usersystem.serviceapi.request.CancelAccountCountryRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.S3PreSignedRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateAvatarRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateBirthdayRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateNicknameRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateSexRequest;
import com.dallevex.nimo.repository.account.bean.AccountCancelWhileListResponse;

import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.Observable;
import io.reactivex.Observer;

public interface IPersonalInfoModel {
    Observable<String> fetchStringValue(RxActivityLifeManager lifemanager, String key, String defaultValue, String notifyReceiver);

    void updateSex2(RxActivityLifeManager lifemanager, UpdateSexRequest request,
                    DefaultObservableSubscriber<CommonResponseBean> subscriber);

    void updateNickname2(RxActivityLifeManager lifemanager, UpdateNicknameRequest request,
                         DefaultObservableSubscriber<CommonResponseBean> subscriber);

    void updateBirthday2(RxActivityLifeManager lifemanager, UpdateBirthdayRequest request,
                         DefaultObservableSubscriber<CommonResponseBean> subscriber);

    /**
     * Returning an Observable here and in updateAvatar2 leaves subscribing and error handling to
     * the caller, which can chain the two before subscribing.
     */
    Observable<S3PresignedBean> getS3PresignedUrl(RxActivityLifeManager lifemanager, S3PreSignedRequest request);

    Observable<CommonResponseBean> updateAvatar2(RxActivityLifeManager lifemanager, UpdateAvatarRequest request);

    void getItems(RxActivityLifeManager manager, Observer<ItemBean> observer);

    void cancelAccount(RxActivityLifeManager manager, CancelAccountCountryRequest countryRequest,
                       DefaultObservableSubscriber<AccountCancelWhileListResponse> subscriber);
}
