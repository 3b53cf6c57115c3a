/*
 * One remote call that fetches the list of family clump info for a room, sending
 * GetRoomFamilyClumpInfoListReq as the body and returning an Observable of its response from the
 * interface's servant.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.familyclumpservant.GetRoomFamilyClumpInfoListReq;
import com.calnorel.wup.familyclumpservant.GetRoomFamilyClumpInfoListRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant(value = "nimoui")
public interface FamilyClumpAwardServiceNs {
    @WupFunc("getRoomFamilyClumpInfoList")
    Observable<GetRoomFamilyClumpInfoListRsp> getRoomFamilyClumpInfoList(@Body GetRoomFamilyClumpInfoListReq req);
}
