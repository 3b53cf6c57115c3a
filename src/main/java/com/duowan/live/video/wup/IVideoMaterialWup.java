package com.duowan.live.video.wup;

import com.duowan.HUYA.GetVideoSDKMaterialListReq;
import com.duowan.HUYA.GetVideoSDKMaterialListRsp;
import com.duowan.HUYA.GetVideoSDKMaterialPkgAbstractReq;
import com.duowan.HUYA.GetVideoSDKMaterialPkgAbstractRsp;
import com.duowan.HUYA.SearchVideoSDKMaterialReq;
import com.duowan.HUYAVIDEO.CustomVideoListReq;
import com.duowan.HUYAVIDEO.CustomVideoListRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

/**
 * The editor's material requests: the material package summary and its lists (music, stickers,
 * videos, caption styles), a keyword search in them, and the user's own videos.
 */
@NSApi(WupProtocol.class)
public interface IVideoMaterialWup {

    @WupFunc(value = "getVideoSDKMaterialPkgAbstract", servant = "nimoui")
    Observable<GetVideoSDKMaterialPkgAbstractRsp> getVideoSDKMaterialPkgAbstract(GetVideoSDKMaterialPkgAbstractReq req);

    @WupFunc(value = "getVideoSDKMaterialList", servant = "nimoui")
    Observable<GetVideoSDKMaterialListRsp> getVideoSDKMaterialList(GetVideoSDKMaterialListReq req);

    @WupFunc(value = "searchVideoSDKMaterial", servant = "nimoui")
    Observable<GetVideoSDKMaterialListRsp> searchVideoSDKMaterial(SearchVideoSDKMaterialReq req);

    @WupFunc(value = "getCustomVideoList", servant = "nimoui")
    Observable<CustomVideoListRsp> getCustomVideoList(CustomVideoListReq req);
}
