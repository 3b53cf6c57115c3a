/*
 * Declares three share-video calls. One fetches ShareVideoInfoResponse from user, room, video and
 * URL details; the other two submit or delete a shared video, each emitting CommonResponseBean.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.living_room.bean.ShareVideoInfoResponse;

import io.reactivex.Observable;

/**
 * @description：直播间分享视频接口
 **/
public interface IShareVideoModel {

    Observable<ShareVideoInfoResponse> getShareVideoInfo2(long uid, long roomId, int videoId, long videoTime, String videoName, String url);

    Observable<CommonResponseBean> submitShareVideo(long id, long uid, String url);

    Observable<CommonResponseBean> deleteShareVideo(String videoId);
}
