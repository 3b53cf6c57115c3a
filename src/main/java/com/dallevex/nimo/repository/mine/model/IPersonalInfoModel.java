/*
 * Reactive contract for profile work: an upload URL, avatar, nickname, sex and birthday updates,
 * profile and auth fetches, and account-country cancellation. Most methods take one request
 * object, and each returns a raw Observable.
 */
package com.dallevex.nimo.repository.mine.model;

import com.dallevex.nimo.repository.mine.request.CancelAccountCountryRequest;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;
import com.dallevex.nimo.repository.mine.request.UpdateAvatarRequest;
import com.dallevex.nimo.repository.mine.request.UpdateBirthdayRequest;
import com.dallevex.nimo.repository.mine.request.UpdateNicknameRequest;
import com.dallevex.nimo.repository.mine.request.UpdateSexRequest;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.personalplatformservant.CheckUserAuthReq;

import io.reactivex.Observable;

public interface IPersonalInfoModel {
    /**
     * Asks for a pre-signed S3 URL; this signature does not fix the type of item the Observable
     * emits.
     */
    Observable getS3PreSignedUrl(S3PreSignedRequest request);

    Observable updateAvatar(UpdateAvatarRequest request);

    Observable fetchPersonalInfo();

    Observable updateNickname(UpdateNicknameRequest request);

    Observable updateSex(UpdateSexRequest request);

    Observable checkUserAuth(CheckUserAuthReq request);

    Observable cancelAccountCountry(CancelAccountCountryRequest request);

    Observable updateBirthday(UpdateBirthdayRequest request);

    Observable fetchUserProfile(BaseParam request);

    /**
     * Unlike the other methods, this one takes the country code, phone number and password as
     * plain strings.
     */
    Observable fetchUserAuthInfo(String countryCode, String phoneNumber, String password);
}
