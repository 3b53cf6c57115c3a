/*
 * Fetches guild info for one anchor by sending a GuildCommonReq through AnchorUnionServiceTaf,
 * with the reply delivered on the main thread.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.dallevex.nimo.repository.mine.api.AnchorUnionServiceTaf;
import com.dallevex.nimo.repository.mine.model.IAnchorUnionModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.guild.GuildCommonReq;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AnchorUnionModelImpl implements IAnchorUnionModel {

    /***
     * 获取公会信息
     * @param anchorId
     */
    @Override
    public Observable fetchAnchorUnionInfo(long anchorId) {
        GuildCommonReq req = new GuildCommonReq();
        // The base parameters come from RepositoryUtil.buildBaseParam() at call time, and only
        // anchorId comes from the caller.
        req.baseParam = RepositoryUtil.buildBaseParam();
        req.anchorId = anchorId;
        return RetrofitManager.get(AnchorUnionServiceTaf.class)
                .getAnchorGuildInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
