/*
 * Declares one call through the NSApi Wup protocol rather than a Retrofit URL. The interface-level
 * servant nimojavaui and the method's WupFunc name getAdvertiseList together identify the remote
 * operation, and AdverCondistion is the body.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.duowan.NimoBuss.AdverCondistion;
import com.duowan.NimoBuss.AdvertiseManagerList;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(value = WupProtocol.class)
@WupServant(value = "nimojavaui")
public interface LivingAdvertiseService {

    @WupFunc(value = "getAdvertiseList")
    Observable<AdvertiseManagerList> getAdvertiseList(@Body AdverCondistion request);

}
