/*
 * Declares the follow-screen operations that FollowListModelImpl implements, each returning an
 * Observable of the server response. Several return a raw Observable, so callers must know the
 * emitted type from the implementation.
 */
package com.dallevex.nimo.repository.follow.model;

import com.duowan.NimoStreamer.LiveRoomParam;
import com.calnorel.wup.nimobase.GetBatchRoomVoteStatusReq;
import com.calnorel.wup.nimo_buss.LikeTopicRsp;
import com.calnorel.wup.nimo_buss.UnLikeTopicRsp;

import io.reactivex.Observable;

public interface IFollowListModel {
    Observable<UnLikeTopicRsp> unlikeTopic(String topicId);
    Observable getBatchRoomVoteStatus(GetBatchRoomVoteStatusReq req);
    /**
     * FollowListModelImpl narrows this to Observable<MyVoiceRoomRsp> using type 1 paging, while
     * getMyVoiceRoomListByPos uses type 2 with a position cursor.
     */
    Observable getMyVoiceRoomPage(int pageNum,int pageSize);
    Observable getRecent50LiveRooms();
    Observable getMyVoiceRoomListByPos(long pos,int pageSize);
    Observable getFollowPostFeed2(int postType, String syncKey, int feedCount);
    Observable batchGetLiveRoomInfo(LiveRoomParam param);
    Observable<LikeTopicRsp> likeTopic3(String topicId);
    Observable getFollowPageRecommend(boolean isNewUser, int abtestGroup);
    Observable getActivitySubscribeList();
    Observable getFollowPageRecommendList(int pageSize, int pageNum, byte[] pageContext);
    /**
     * In FollowListModelImpl both values of isFanFollow make this emit RefreshFollowListBean,
     * through different endpoints.
     */
    Observable getFollowList(boolean isFanFollow);


}
