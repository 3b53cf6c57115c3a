package com.dallevex.nimo.homepage.model;

import com.dallevex.nimo.repository.home.bean.StarWallDetailBean;

import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;

import io.reactivex.Observer;

/**
 * Implementations return nothing directly; the loaded detail or the failure reaches the caller
 * only through the passed observer.
 */
public interface IStarWallDetailModel {

    /**
     * 加载明星墙详情
     *
     * @param rxActivityLifeManager 生命周期管理
     * @param teamId 战队 id
     * @param language 语言
     * @param mObser 结果回调
     */
    void loadStarWallDetail(RxActivityLifeManager rxActivityLifeManager,
                            long teamId,
                            String language,
                            Observer<StarWallDetailBean>mObser);
}
