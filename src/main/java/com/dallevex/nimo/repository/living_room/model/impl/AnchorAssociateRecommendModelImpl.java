/*
 * Builds one request for associated anchor recommendations from the caller's anchor, room and room
 * type, plus locale data read from RegionProvider and AppProvider. It then sends the request
 * through LivingRoomServiceJavaNs. The returned Observable subscribes on the RxJava io scheduler
 * and delivers results on the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceJavaNs;
import com.dallevex.nimo.repository.living_room.model.IAnchorAssociateRecommendModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimo_buss.AnchorAssociateRecommendReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AnchorAssociateRecommendModelImpl implements IAnchorAssociateRecommendModel {

    @Override
    public Observable getAssociateRecommendList(long anchorId, long roomId, long roomType) {

        AnchorAssociateRecommendReq req = new AnchorAssociateRecommendReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        // Starts at 0 so the request still goes out when the region code is not numeric.
        // Integer.parseInt throws NumberFormatException for null too, so for example "x1" or null
        // leaves lcid at 0.
        int lcid = 0;
        try {
            lcid = Integer.parseInt(RegionProvider.getRegionCode());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        req.lcid = lcid;
        req.anchorId = anchorId;
        req.language = AppProvider.getAppInfo().getLanguage();
        req.roomId = roomId;
        req.roomType = roomType;
        req.region = RegionProvider.getCountryCode();
        return NS.get(LivingRoomServiceJavaNs.class)
                .getFollowAnchorAssociateRecommendV2(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
