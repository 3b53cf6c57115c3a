/*
 * Declares one call that reports a room share and returns a raw Observable.
 */
package com.dallevex.nimo.share.model;

import io.reactivex.Observable;

public interface ILivingRoomShareReportModel {
    Observable reportShare2(long anchorUid,int platform,int originId);
}
