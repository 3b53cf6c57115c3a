/*
 * Sends likes for a show and loads its favor info, passing each request a flag read from the
 * taf_signal_gray_release switch. fetchFavorInfo runs processFavorInfo on every response;
 * processFavorInfo downloads the listed resource images into the disk cache ahead of use and then
 * publishes the response on favorLiveData. sendLike ignores both its result and any error.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.repository.living_room.model.IShowLikeModel;
import com.dallevex.nimo.repository.living_room.model.impl.ShowLikeModelImpl;
import com.calnorel.wup.nimobase.GetFavorInfoRsp;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class ShowLikeViewModel extends ViewModel {

    //直播点赞信息
    public final MutableLiveData favorLiveData = new MutableLiveData();
    private IShowLikeModel likeModel = new ShowLikeModelImpl();
    private CompositeDisposable disposables = new CompositeDisposable();

    //发送点赞
    public void sendLike(int type,long showId,long anchorId) {
        // Both callbacks are empty, so callers get no signal of whether the like went through.
        likeModel.setShowLike(type,showId, anchorId,isSignalGrayRelease()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object result) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * 调用点赞接口，查询点赞信息，并缓存点赞云图
     */
    public void fetchFavorInfo(long showId, long anchorId){
        // processFavorInfo runs inside map and calls setValue, which LiveData allows only on the
        // main thread, so the response must arrive there. Errors, including any thrown by
        // processFavorInfo, reach the empty error consumer and are dropped.
        likeModel.likeShow(showId,anchorId,isSignalGrayRelease())
                .map(new Function<GetFavorInfoRsp, GetFavorInfoRsp>() {

                    @Override
                    public GetFavorInfoRsp apply(GetFavorInfoRsp rsp) throws Exception {
                        return processFavorInfo(rsp);
                    }
                }).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * 获取点赞信息并缓存对应的资源信息
     */
    private GetFavorInfoRsp processFavorInfo(GetFavorInfoRsp rsp) {
        // Each URL in vResInfo is requested for download only, into the disk cache with the DATA
        // strategy, so later display can load it from disk. A null or empty list is skipped.
        if (null != rsp.vResInfo && rsp.vResInfo.size() > 0) {
            for (int i = 0; i < rsp.vResInfo.size(); i++) {
                String resUrl = rsp.vResInfo.get(i).getSUrl();
                ImageLoadManager.getInstance()
                        .with(CommonApplication.getContext())
                        .downloadOnly(true)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .url(resUrl);
            }
        }
        // vSpecialRes entries are cached the same way, with the circle transform requested.
        if (null != rsp.vSpecialRes && rsp.vSpecialRes.size() > 0) {
            for (int i = 0; i < rsp.vSpecialRes.size(); i++) {
                String resUrl = rsp.vSpecialRes.get(i).getSUrl();
                ImageLoadManager.getInstance().with(CommonApplication.getContext())
                        .asCircle()
                        .downloadOnly(true)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .url(resUrl);
            }
        }
        // Published only after every download request has been issued.
        favorLiveData.setValue(rsp);
        return rsp;
    }

    /**
     * 是否命中信令灰度投放开关
     * @return 命中信令灰度投放开关
     */
    private boolean isSignalGrayRelease() {
        // Only a switch value of exactly 1 counts as a hit; any other value returns false.
        return ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1;
    }

    public MutableLiveData getFavorLiveData() {
        return favorLiveData;
    }
}
