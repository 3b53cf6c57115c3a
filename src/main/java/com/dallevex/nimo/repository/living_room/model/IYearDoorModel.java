/*
 * Declares one call that emits GetCheckinInfoRsp for an anchor id, with isNs choosing the
 * transport path.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.livingroom.serviceapi.response.GetCheckinInfoRsp;

import io.reactivex.Observable;

public interface IYearDoorModel {
    Observable<GetCheckinInfoRsp> getCheckinInfo2(long anchorId, boolean isNs);
}
