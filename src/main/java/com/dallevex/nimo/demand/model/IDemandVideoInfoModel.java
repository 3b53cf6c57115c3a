package com.dallevex.nimo.demand.model;

import com.dallevex.nimo.demand.serviceapi.request.DemandVideoInfoRequest;

import com.calnorel.wup.nimo_buss.ThumbsUpView;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Every method returns a raw Observable, so the emitted item type is not checked at compile time
 * and callers must cast what they receive. Paging arguments, ids and favorVideo2's cancel flag are
 * passed through without validation. getVideoPlayPageRecommend2 takes its page context as an
 * opaque byte array, which the caller supplies.
 */
public interface IDemandVideoInfoModel {
    /**
     * anchorId 主播id
     */
    Observable getFollowVideoList(long anchorId);

    /**
     * videoId
     * pageSize  每页大小
     * pageNum 第几页
     */
    Observable getTrendingVideoList(long videoId, int pageSize, int pageNum, int listType);

    /**
     * anchorId 主播id
     * id
     * tabId tabId
     * pageSize  每页大小
     * pageNum 第几页
     */
    Observable getTabVideoList(long anchorId, long id, int tabId, int pageSize, int pageNum);

    /**
     * request 视频资源请求
     */
    Observable getDemandVideoInfo(DemandVideoInfoRequest request);

    /**
     * videoId 视频id
     * scheduleId 赛程id
     */
    Observable getScheduleVideoList2(long videoId, long scheduleId);

    /**
     * videoId 视频id
     */
    Observable checkFavorVideo(String videoId);

    /**
     * 请求评论列表数据
     */
    Observable getVideoCommentList2(String vId);

    /**
     * 发布内容到动态
     * boolean isVideo 是否是视频
     * String authorId 作者id
     * String text 内容
     * ArrayList pictures 图片列表
     * ArrayList videos 视频列表
     *
     */
    Observable postContentToFeed2(boolean isVideo, String authorId, String text, ArrayList pictures, ArrayList videos);

    /**
     * videoId 视频id
     * cancel 是否取消
     */
    Observable<ThumbsUpView> favorVideo2(String videoId,int cancel);

    /**
     * pageContext 分页上下文
     * gameId 游戏id
     * anchorId 主播id
     * currentVid 当前视频id
     * authorId 作者id
     */
    Observable getVideoPlayPageRecommend2(byte[] pageContext, long gameId, long anchorId, long currentVid, long authorId);

    /**
     * getTagVideoList
     * videoId 视频id
     * pageSize  每页大小
     * pageNum 第几页
     * tagId 标签Id
     * searchType 视频标签搜索类型
     */
    Observable getTagVideoList(long videoId, int pageSize, int pageNum, String tagId, int searchType);
}
