/*
 * Fetches one page of an anchor's fans by app id, anchor id and page index.
 */
package com.dallevex.nimo.repository.mine.model;

import io.reactivex.Observable;

public interface IFansModel {

    Observable fetchFanList(String appId,long anchorId, int pageIndex);

}
