/*
 * Declares one remote call on the nimoui servant that fetches entrance settings, sending a
 * GetEntranceSettingReq and returning a GetEntranceSettingRsp.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.entranceconfigservant.GetEntranceSettingReq;
import com.calnorel.wup.entranceconfigservant.GetEntranceSettingRsp;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface LivingShowTopServiceNs {
    /**
     * The function is named getEntranceConfig, while the request and response types are named for
     * entrance settings.
     */
    @WupFunc("getEntranceConfig")
    Observable<GetEntranceSettingRsp> getEntranceConfig(GetEntranceSettingReq getEntranceSettingReq);
}
