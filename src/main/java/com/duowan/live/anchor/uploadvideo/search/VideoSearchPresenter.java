/*
 * Runs a keyword search against two remote calls at once: a material search for videos, stickers
 * or music, and a custom video list. It merges the answers into one list of display items and
 * hands that list to a view on the main thread. search builds both requests and zips their
 * responses. It converts them with convertMaterialList and, for videos only, with
 * convertCustomVideos, then sets the view state and delivers the items. The view is held weakly,
 * so a view that has gone away simply receives nothing.
 */
package com.duowan.live.anchor.uploadvideo.search;

import android.text.TextUtils;

import com.duowan.HUYA.GetVideoSDKMaterialListRsp;
import com.duowan.HUYA.SearchVideoSDKMaterialReq;
import com.duowan.HUYA.VideoSDKMaterial;
import com.duowan.HUYAVIDEO.CustomVideoDetail;
import com.duowan.HUYAVIDEO.CustomVideoListReq;
import com.duowan.HUYAVIDEO.CustomVideoListRsp;
import com.duowan.HUYAVIDEO.UserId;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.adapter.MaterialVideoAdaper;
import com.duowan.live.anchor.uploadvideo.assetdownload.VideoAssetUtil;
import com.duowan.live.anchor.uploadvideo.data.VideoProperties;
import com.duowan.live.anchor.uploadvideo.info.MateralVideo;
import com.duowan.live.anchor.uploadvideo.repository.model.VideoModel;
import com.duowan.live.anchor.uploadvideo.sdk.data.MusicInfo;
import com.duowan.live.common.framework.AbsPresenter;
import com.duowan.live.video.wup.IVideoMaterialWup;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.utils.collections.ListEx;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.ThreadUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VideoSearchPresenter<D> extends AbsPresenter {

    /**
     * Weak so that a pending request does not keep the view alive; every callback checks get() for
     * null before using it.
     */
    private WeakReference viewRef;
    /**
     * Reset to 0 by a clean search and incremented by any other call.
     */
    private int pageIndex;

    public VideoSearchPresenter(IVideoSearchView view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * 服务器查询视频/音频/贴纸
     *
     * @param type      type
     * @param key    searchKeyStr
     * @return obs
     */
    private Observable<GetVideoSDKMaterialListRsp> requestSearchMaterials(int type, String key) {
        // tId carries the user identity from BaseApi, lPkgId carries
        // VideoProperties.lastUpdateTime, and iMaterialType carries the type code (1, 2 or 4).
        SearchVideoSDKMaterialReq req = new SearchVideoSDKMaterialReq();
        req.tId = BaseApi.getUserId();
        req.iMaterialType = type;
        req.lPkgId = VideoProperties.lastUpdateTime;
        req.sKeyword = key;
        return NS.get(IVideoMaterialWup.class).searchVideoSDKMaterial(req);
    }

    /**
     * 按关键字和直播间id查询自定义视频
     */
    private Observable<CustomVideoListRsp> requestCustomVideos(String key, long liveRoomId) {
        CustomVideoListReq req = new CustomVideoListReq();
        // buildUserId returns null when BaseApi has no user id; the request is built and sent
        // either way.
        req.userId = buildUserId();
        req.keyword = key;
        req.id = liveRoomId;
        return NS.get(IVideoMaterialWup.class).getCustomVideoList(req);
    }

    /**
     * Copies each field of the BaseApi user id into the custom video service's own UserId type,
     * because the two requests use different classes. Returns null when there is no user id.
     */
    private UserId buildUserId() {
        if (BaseApi.getUserId() != null) {
            com.duowan.HUYA.UserId userId = BaseApi.getUserId();
            UserId uidUserId = new UserId();
            uidUserId.lUid = userId.lUid;
            uidUserId.sGuid = userId.sGuid;
            uidUserId.sToken = userId.sToken;
            uidUserId.sHuYaUA = userId.sHuYaUA;
            uidUserId.sCookie = userId.sCookie;
            uidUserId.iTokenType = userId.iTokenType;
            return uidUserId;
        }
        return null;
    }

    // type: 1 视频, 2 贴纸, 4 音乐
    private Object convertMaterial(int type, VideoSDKMaterial materialRsp){
        // Each branch builds a new item for its type; any other type returns null.
        Object d = null;
        if(type == 1){
            MateralVideo info = new MateralVideo();
            info.setId(materialRsp.lId);
            info.setName(materialRsp.sName);
            info.setLogoUrl(materialRsp.sLogoUrl);
            info.setFileUrl(materialRsp.sFileUrl);
            info.setMd5(materialRsp.sMd5);
            info.setTravelId(materialRsp.lTravelId);
            info.setTravelUrl(materialRsp.sTravelUrl);
            info.setWidth(materialRsp.iWidth);
            info.setHeight(materialRsp.iHeight);
            info.setDuration(materialRsp.lVideoLength);
            d = new MaterialVideoAdaper.MaterialModel(0, 1);
            ((MaterialVideoAdaper.MaterialModel)d).setVideo(info);
        }else if(type == 2){
            VideoModel model = new VideoModel();
            model.id = materialRsp.lId;
            model.fileUrl = materialRsp.sFileUrl;
            model.iconUrl = materialRsp.sLogoUrl;
            model.videoName = materialRsp.sName;
            // Search stickers are tagged with source type 2, and filePath is computed from the
            // model only after the id, URLs and name are filled in.
            model.videoSourceType = 2;
            model.filePath = VideoAssetUtil.getAssetPath(model);
            d = model;
        }else if(type == 4){
            MusicInfo model = new MusicInfo();
            model.setId(materialRsp.lId);
            model.setFileUrl(materialRsp.sFileUrl);
            model.setImagePath(materialRsp.sLogoUrl);
            model.setTitle(materialRsp.sName);
            // Joins both class names with a dash, so a first class A and a second class B give
            // A-B; with no second class, only the first is used.
            if(!StringUtils.isNullOrEmpty(materialRsp.sSecondClassName)){
                model.setSearchTabName(materialRsp.sFirstClassName + "-" + materialRsp.sSecondClassName);
            }else{
                model.setSearchTabName(materialRsp.sFirstClassName);
            }
            d = model;
        }

        return d;
    }

    /**
     * Returns null, not an empty list, when the response is missing or has no materials, and the
     * caller skips null. The travel filter applies only to videos (type 1).
     */
    private List convertMaterialList(int type,boolean isOnlyTravel, GetVideoSDKMaterialListRsp rsp){
        if(rsp != null && !FP.empty(rsp.vMaterial)){
            List temp = new ArrayList();

            for(VideoSDKMaterial materialRsp: rsp.vMaterial){
                if(type == 1 && isOnlyTravel && TextUtils.isEmpty(materialRsp.sTravelUrl)){
                    continue;
                }
                Object d = convertMaterial(type,materialRsp);
                ListEx.add(temp,d);
            }
            return temp;
        }
        return null;
    }


    /**
     * Each detail becomes a video item that uses vid as both its id and its travel id. Items are
     * inserted at the front, so a response ordered a, b, c comes out c, b, a. Returns null for a
     * missing or empty response.
     */
    private List convertCustomVideos(int type,boolean isOnlyTravel, CustomVideoListRsp rsp){
        if(rsp != null && !FP.empty(rsp.customVideoDetailList)){
            List temp = new ArrayList();

            for(CustomVideoDetail materialRsp: rsp.customVideoDetailList){
                if(type == 1 && isOnlyTravel && TextUtils.isEmpty(materialRsp.attachmentUrl)){
                    continue;
                }

                MateralVideo info = new MateralVideo();
                info.setId(materialRsp.vid);
                info.setName(materialRsp.videoTitle);
                info.setLogoUrl(materialRsp.cover);
                info.setFileUrl(materialRsp.url);
                info.setMd5(materialRsp.md5);
                info.setTravelId(materialRsp.vid);
                info.setTravelUrl(materialRsp.attachmentUrl);
                info.setWidth(materialRsp.width);
                info.setHeight(materialRsp.height);
                info.setDuration(materialRsp.duration);
                MaterialVideoAdaper.MaterialModel d = new MaterialVideoAdaper.MaterialModel(0, 1);
                d.setVideo(info);
                ListEx.insert(temp, 0,d);
            }
            return temp;
        }
        return null;
    }




    /**
     * isCleanData true resets pageIndex; the same flag later tells the view whether to replace its
     * items or append to them.
     */
    public void search(boolean isCleanData, int type, boolean isOnlyTravel, String key, long activityId) {
        if (isCleanData) {
            pageIndex = 0;
        } else {
            pageIndex++;
        }
        // Both requests are built for every type, but the custom video response is only converted
        // for type 1.
        Observable<GetVideoSDKMaterialListRsp> serverSearchMaterialObs = requestSearchMaterials(type, key);
        Observable<CustomVideoListRsp> popoSearchCustomVideoObs = requestCustomVideos(key, activityId);
        //合并结果
        Observable<List<D>> resultObs = Observable.zip(serverSearchMaterialObs, popoSearchCustomVideoObs, new BiFunction<GetVideoSDKMaterialListRsp, CustomVideoListRsp, List<D>>() {
            // zip runs this once both requests have answered. An error from either one goes
            // straight to onError, so nothing from the other response is shown.
            @Override
            public List<D> apply(GetVideoSDKMaterialListRsp rspMaterial, CustomVideoListRsp customVideoRsp) throws Exception {
                L.debug("VideoSearchPresenter  isOnlyTravel " + isOnlyTravel + " mCustomVideoListRsp " + customVideoRsp);
                // Custom videos come before materials, and a null from either converter is
                // skipped; if both are null, the result is an empty list.
                List<D> allDatas = new ArrayList<>();
                List<D> customVideos = type == 1 ? convertCustomVideos(type,isOnlyTravel,customVideoRsp) : null;
                List<D> materials = convertMaterialList(type,isOnlyTravel,rspMaterial);
                if(customVideos != null){
                    ListEx.addAll(allDatas, customVideos,false);
                }
                if(materials != null){
                    ListEx.addAll(allDatas,materials,false);
                }
                return allDatas;
            }
        });
        // The requests run on the io scheduler and results are observed on the main thread.
        resultObs.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<List<D>>() {
                    @Override
                    public void onNext(final List<D> list) {
                        super.onNext(list);
                        // The UI update is posted through runOnMainThread and guarded by the weak
                        // reference, since the view may be gone by the time it runs.
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (viewRef != null && viewRef.get() != null) {
                                    // An empty list shows no-data. Otherwise the view switches to
                                    // results and receives the list with the same clean flag. In
                                    // both cases load-more is then switched off, which marks the
                                    // list as finished.
                                    if(FP.empty(list)){
                                        ((IVideoSearchView)viewRef.get()).setViewState(2);
                                    }else{
                                        ((IVideoSearchView) viewRef.get()).setViewState(0);
                                        ((IVideoSearchView) viewRef.get()).showResults(list, isCleanData);
                                    }
                                    ((IVideoSearchView) viewRef.get()).setLoadMoreEnabled(false);
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.error("VideoSearchPresenter", "--------getVideoSDKMaterialList error" + e);
                        // On failure the view decides from its current items: it keeps showing
                        // them if it has any, otherwise it shows no-data.
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (viewRef != null && viewRef.get() != null) {
                                    ((IVideoSearchView) viewRef.get()).refreshState();
                                }
                            }
                        });
                    }
                });
    }


}
