/*
 * Declares three share-video calls that return ModuleCoreCall results, with ProxyDelegate pointing
 * at ShareVideoModelImpl.
 */
package com.dallevex.nimo.livingroom.model;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.livingroom.model.impl.ShareVideoModelImpl;
import com.dallevex.nimo.repository.living_room.bean.ShareVideoInfoResponse;

import huya.com.nimoarch.anotation.ProxyDelegate;
import huya.com.nimoarch.base.BaseModule;
import huya.com.nimoarch.core.ModuleCoreCall;

@ProxyDelegate(ShareVideoModelImpl.class)
public interface IShareVideoModel extends BaseModule {
    /**
     * Takes the ad session id and ad type alongside the video id, url and language.
     */
    ModuleCoreCall<ShareVideoInfoResponse> shareVideo(long roomId, long iADSessionId, int iADType, long vid,
                                                      String url, String lang);
    /**
     * reportShareVideo and getShareVideoUrl both answer with a CommonResponseBean.
     */
    ModuleCoreCall<CommonResponseBean> reportShareVideo(long id, long roomId, String link);
    ModuleCoreCall<CommonResponseBean> getShareVideoUrl(String url);
}
