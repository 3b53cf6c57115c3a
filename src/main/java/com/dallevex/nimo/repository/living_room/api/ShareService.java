/*
 * Declares two NSApi Wup calls on servant nimosailui that both return MultiLangSettingsRsp. The
 * WupFunc name and its request type decide which settings query runs.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimosailtafoperation.MultiLangSettingsRsp;
import com.calnorel.wup.nimosailtafoperation.OuterBussMultiLangSettingReq;
import com.calnorel.wup.nimosailtafoperation.OuterMultiLangSettingReq;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(value = WupProtocol.class)
@WupServant(value = "nimosailui")
public interface ShareService {

    @WupFunc(value = "outerGetMultiLangSettings")
    Observable<MultiLangSettingsRsp> outerGetMultiLangSettings(@Body OuterMultiLangSettingReq req);

    /**
     * Shares its response type with the call above, so callers can handle both results in one code
     * path.
     */
    @WupFunc(value = "outerGetBussMultiLangSettings")
    Observable<MultiLangSettingsRsp> outerGetBussMultiLangSettings(@Body OuterBussMultiLangSettingReq req);

}
