/*
 * Fetches a room's like (favor) configuration and sends like counts, keeping the latest
 * configuration response in favorInfoData for observers. Each request first reads the
 * "taf_signal_gray_release" switch: a value of 1 routes it through the ShowLikeServiceNs client,
 * and any other value through the Retrofit ShowLikeService, with identical requests on both paths.
 * Fetched responses pass through handleFavorInfo, which starts image preloads before publishing,
 * so observers are notified after the downloads have been requested.
 */
package com.dallevex.nimo.livingroom.model.impl;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.model.IShowLikeModel;
import com.dallevex.nimo.livingroom.serviceapi.api.ShowLikeService;
import com.dallevex.nimo.livingroom.serviceapi.api.ShowLikeServiceNs;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.manager.ImageLoadManager;
import com.calnorel.wup.nimobase.FavorLiveReq;
import com.calnorel.wup.nimobase.GetFavorInfoReq;
import com.calnorel.wup.nimobase.GetFavorInfoRsp;
import com.calnorel.wup.nimobase.UserId;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/**
 * description 点赞模型
 */
public class ShowLikeModelImpl extends ViewModel implements IShowLikeModel {

    /**
     * Holds the last response handled by handleFavorInfo; it stays empty until likeShow completes
     * once, and nothing in this class clears it.
     */
    public final MutableLiveData<GetFavorInfoRsp> favorInfoData = new MutableLiveData<>();

    /**
     * The client is looked up on each call rather than kept in a field, as is the Ns variant
     * below.
     */
    private ShowLikeService getShowLikeService() {
        return RetrofitManager.getInstance().get(ShowLikeService.class);
    }

    private ShowLikeServiceNs getShowLikeServiceNs() {
        return NS.get(ShowLikeServiceNs.class);
    }

    @Override
    public Disposable likeShow(long provenanceId, long anchorId) {
        // anchorId fills the pid field and provenanceId the room id field; the user id from
        // UdbUtil is sent unchanged, unlike likeShowWithType, which overwrites its uid.
        GetFavorInfoReq getFavorInfoReq = new GetFavorInfoReq();
        getFavorInfoReq.setLPid(anchorId);
        getFavorInfoReq.setLRoomId(provenanceId);
        getFavorInfoReq.setTUser(UdbUtil.createRequestUserId());
        // Only an exact value of 1 selects the Ns client; every other value the manager returns
        // falls through to the Retrofit branch.
        if( ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1){
            return getShowLikeServiceNs()
                    .getFavorInfo(getFavorInfoReq)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .map(new Function<GetFavorInfoRsp, GetFavorInfoRsp>() {
                        @Override
                        public GetFavorInfoRsp apply(GetFavorInfoRsp response) throws Exception {
                            return handleFavorInfo(response);
                        }
                    })
                    .subscribe();
        }else{
            return getShowLikeService()
                    .getFavorInfo(getFavorInfoReq)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .map(new Function<GetFavorInfoRsp, GetFavorInfoRsp>() {
                        @Override
                        public GetFavorInfoRsp apply(GetFavorInfoRsp response) throws Exception {
                            return handleFavorInfo(response);
                        }
                    })
                    .subscribe();
        }
    }

    /** Preloads the favor images, then publishes the response. */
    private GetFavorInfoRsp handleFavorInfo(GetFavorInfoRsp response) {

        // A null or empty vResInfo skips preloading, but the response is still published below.
        if(response.vResInfo != null && response.vResInfo.size() > 0){
            for (int i = 0; i < response.vResInfo.size(); i++) {
                String url = response.vResInfo.get(i).getSUrl();


                // downloadOnly with DiskCacheStrategy.DATA fetches each image into Glide's disk
                // cache of unmodified source data without displaying it, so later loads of the
                // same URL can be served from disk.
                ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                        .downloadOnly(true)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .url(url);
            }
        }

        if(response.vSpecialRes != null && response.vSpecialRes.size() > 0){
            for (int i = 0; i < response.vSpecialRes.size(); i++) {
                String url = response.vSpecialRes.get(i).getSUrl();

                // Special resources add asCircle but otherwise get the same download-only,
                // source-data caching as the list above.
                ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                        .asCircle()
                        .downloadOnly(true)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .url(url);
            }
        }

        // Published only after both preload loops have been started; the same object is returned
        // so the stream emits it unchanged.
        favorInfoData.setValue(response);

        return response;
    }

    @Override
    public Disposable likeShowWithType(int num, long anchorId) {
        // num becomes the favor count and anchorId is written to the room id field; no pid is set,
        // unlike likeShow.
        FavorLiveReq favorLiveReq = new FavorLiveReq();
        favorLiveReq.setIFavorNum(num);
        favorLiveReq.setLRoomId(anchorId);
        UserId user = UdbUtil.createRequestUserId();
        // The uid from UdbUtil is replaced by UserMgr's current user id.
        user.setLUid(UserMgr.getInstance().getCurrentUserId());
        favorLiveReq.setTUser(user);

        if( ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1){
            // There is no map step here, so the favorLive response is discarded and favorInfoData
            // is not updated by sending likes.
            return getShowLikeServiceNs()
                    .favorLive(favorLiveReq)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe();
        }else{
            return  getShowLikeService()
                    .favorLive(favorLiveReq)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe();
        }
    }

    /**
     * Returns the same instance as the public field, so observers attached through either one see
     * identical updates.
     */
    public MutableLiveData<GetFavorInfoRsp> getFavorInfoData() {
        return favorInfoData;
    }
}
