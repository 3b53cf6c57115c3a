/*
 * Fetches one page of an anchor's fan list through FollowServiceNs via NS, with paging controlled
 * by posType, pos and size.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.follow.api.FollowServiceNs;
import com.dallevex.nimo.repository.mine.model.IFansModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimo_buss.GetAnchorFanListReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FansModelImpl implements IFansModel {
    @Override
    public Observable fetchFanList(String posType, long pos, int size) {
        // pos and size are passed as given with no bounds check, so a size of 0 reaches the
        // service unchanged.
        GetAnchorFanListReq req = new GetAnchorFanListReq();
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        req.pos = pos;
        req.size = size;
        req.posType = posType;
        return NS.get(FollowServiceNs.class).getAnchorFanlListForApp(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
