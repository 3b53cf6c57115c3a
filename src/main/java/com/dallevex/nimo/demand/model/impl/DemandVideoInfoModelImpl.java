/*
 * Implements the video-info model by turning each call's arguments into a request object, sending
 * it through a service interface and handing back an Observable. Every method except
 * getFollowVideoList builds a fresh base parameter set, subscribes on Schedulers.io() and observes
 * on the Android main thread; getFollowVideoList returns what FollowMgr gives. The class holds no
 * fields, so calls share no state and need no order. Only getDemandVideoInfo swaps failures for a
 * default result; the other methods let errors reach the subscriber.
 */
package com.dallevex.nimo.demand.model.impl;

import android.annotation.SuppressLint;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.demand.model.IDemandVideoInfoModel;
import com.dallevex.nimo.repository.demand.api.DemandVideoInfoServiceJavaNs;
import com.dallevex.nimo.repository.demand.api.DemandVideoInfoServiceTaf;
import com.dallevex.nimo.demand.serviceapi.request.DemandVideoInfoRequest;
import com.dallevex.nimo.repository.follow.model.FollowMgr;
import com.dallevex.nimo.repository.living_room.api.VideoCommentServiceNs;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.repository.videos.api.VideoServiceJavaNs;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.ThumbsUpView;
import com.calnorel.wup.nimo_buss.GetLiveVideoInfoReq;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.NimoGetCommentListReq;
import com.calnorel.wup.nimo_buss.PostContentToFeedReq;
import com.calnorel.wup.nimo_buss.ScheduleVideoReq;
import com.calnorel.wup.nimo_buss.TabVideoReqV1;
import com.calnorel.wup.nimo_buss.TagVideoReq;
import com.calnorel.wup.nimo_buss.TrendingVideoReq;
import com.calnorel.wup.nimo_buss.VideoItemView;
import com.calnorel.wup.nimo_buss.VideoPlayPageRecommendReq;
import com.calnorel.wup.nimo_buss.VideoThumbsUpFrom;

import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * @Description: 视频信息的Model实现
 */
@SuppressLint("JceGetterSetter")
public class DemandVideoInfoModelImpl implements IDemandVideoInfoModel{

    /**
     * Runs inside map for getDemandVideoInfo: stamps every resolution entry with the current time
     * and marks as selected only the entry whose resolution equals the response's videoResolution
     * ignoring case, so with entries "480p" and "720P" and videoResolution "720p" just the second
     * is selected. A null list is left alone; a null response returns null, which RxJava 2's map
     * turns into an error, so the subscriber then gets the default view from onErrorReturn.
     */
    private static LiveVideoView prepareVideoView(LiveVideoView response) {

        LogUtil.debugWithTag("getDemandVideoInfo2", "liveVideoViewCommonResponseBean:" + response);
        if (null != response) {
            ArrayList<VideoItemView> multiResolutionVideoUrl = response.multiResolutionVideoUrl;
            if (null != multiResolutionVideoUrl) {
                for (VideoItemView itemView : multiResolutionVideoUrl) {
                    // Read inside the loop, so entries in one response can carry slightly
                    // different times.
                    itemView.requestTime = System.currentTimeMillis();
                    itemView.setSelected(itemView.getResolution().equalsIgnoreCase(response.getVideoResolution()));
                }
            }
            response.setMultiResolutionVideoUrl(multiResolutionVideoUrl);
            return response;
        }
        return null;
    }

    /**
     * The throwable is neither inspected nor logged; a new object with only these four fields set
     * is built on every failure, so the subscriber receives one item instead of an error.
     */
    private static LiveVideoView defaultVideoView(Throwable throwable) {
        //出错时返回默认视频信息，保证该接口不报错
        LiveVideoView responseBean = new LiveVideoView();
        responseBean.setTemplateType(1);
        responseBean.setBusinessType(1);
        responseBean.setVideoStreamStatus(10000);
        responseBean.setDotType(-1);
        return responseBean;
    }

    @Override
    public Observable getFollowVideoList(long anchorId) {
        // Returned as FollowMgr gives it; no scheduler or base parameter is added here, so
        // threading depends on that call.
        return FollowMgr.getRelationShipAndFanCount2(anchorId);
    }

    @Override
    public Observable getTrendingVideoList(long videoId, int pageSize, int pageNum, int listType) {
        // Paging values and listType go in as given; region, language and base parameters are read
        // fresh on every call, so a locale change applies to the next request.
        TrendingVideoReq trendingVideoReq = new TrendingVideoReq();
        trendingVideoReq.setListType(listType);
        trendingVideoReq.setPageSize(pageSize);
        trendingVideoReq.setPageNum(pageNum);
        trendingVideoReq.setRegionCode(RegionProvider.getCountryCode());
        trendingVideoReq.setLanguage(LanguageUtil.getCurrentLanguage());
        trendingVideoReq.setCountryCode(RegionProvider.getLanguageCode());
        trendingVideoReq.setBaseParam(RepositoryUtil.buildBaseParam());
        trendingVideoReq.setVideoId(videoId);
        // Subscribes on Schedulers.io() and delivers on the Android main thread. There is no error
        // fallback, so failures reach the subscriber.
        return NS.get(VideoServiceJavaNs.class).trendingVideoList(trendingVideoReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getTabVideoList(long anchorId, long id, int tabId, int pageSize, int pageNum) {
        // Both id and tabId are sent, and the caller's pageNum and pageSize go through unchecked.
        TabVideoReqV1 tabVideoRequest = new TabVideoReqV1();
        tabVideoRequest.setBaseParam(RepositoryUtil.buildBaseParam());
        tabVideoRequest.setAnchorId(anchorId);
        tabVideoRequest.setPageSize(pageSize);
        tabVideoRequest.setPageNum(pageNum);
        tabVideoRequest.setLanguage(LanguageUtil.getCurrentLanguage());
        tabVideoRequest.setTabId(tabId);
        tabVideoRequest.setId(id);
        return NS.get(DemandVideoInfoServiceJavaNs.class).videoTabListV2(tabVideoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getDemandVideoInfo(DemandVideoInfoRequest request) {
        GetLiveVideoInfoReq getLiveVideoInfoReq = new GetLiveVideoInfoReq();
        getLiveVideoInfoReq.resourceId = request.getResourceId();
        getLiveVideoInfoReq.baseParam = RepositoryUtil.buildBaseParam();
        // play is fixed at 1 on every request; only the resource id comes from the caller's
        // request.
        getLiveVideoInfoReq.play = 1;
        // map runs before the thread switch and onErrorReturn sits after observeOn, so failures
        // from the request and from prepareVideoView alike become the default view, delivered on
        // the main thread.
        return RetrofitManager.get(DemandVideoInfoServiceTaf.class)
                .getLiveVideoInfo(getLiveVideoInfoReq)
                .map(DemandVideoInfoModelImpl::prepareVideoView)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(DemandVideoInfoModelImpl::defaultVideoView);
    }

    @Override
    public Observable getScheduleVideoList2(long videoId, long scheduleId) {
        ScheduleVideoReq scheduleVideoReq = new ScheduleVideoReq();
        scheduleVideoReq.setBaseParam(RepositoryUtil.buildBaseParam());
        scheduleVideoReq.setScheduleId(scheduleId);
        scheduleVideoReq.setVideoId(videoId);
        scheduleVideoReq.setLanguage(LanguageUtil.getCurrentLanguage());
        // 不分页，固定为第1页、每页10条
        scheduleVideoReq.setPageNum(1);
        scheduleVideoReq.setPageSize(10);
        return NS.get(DemandVideoInfoServiceJavaNs.class).getScheduleVideoList(scheduleVideoReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable checkFavorVideo(String videoId) {
        VideoThumbsUpFrom videoThumbsUpFrom = new VideoThumbsUpFrom();

        videoThumbsUpFrom.baseParam = RepositoryUtil.buildBaseParam();
        videoThumbsUpFrom.setVideoId(videoId);
        // This call and favorVideo2 go through RetrofitManager and add a HttpResultFunc map step
        // before switching threads; with no fallback, failures reach the subscriber.
        return RetrofitManager.get(DemandVideoInfoServiceTaf.class)
                .isFavorVideo(videoThumbsUpFrom)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable getVideoCommentList2(String sTopicId) {
        NimoGetCommentListReq nimoGetCommentListReq = new NimoGetCommentListReq();
        nimoGetCommentListReq.baseParam = RepositoryUtil.buildBaseParam();
        nimoGetCommentListReq.sTopicId = sTopicId;
        // The count is fixed at 1 instead of coming from the caller.
        nimoGetCommentListReq.iCount = 1;
        return NS.get(VideoCommentServiceNs.class).getVideoCommentList(nimoGetCommentListReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable postContentToFeed2(boolean isVideo, String authorId, String content, ArrayList pictureList, ArrayList videoList) {
        PostContentToFeedReq postContentToFeedReq = new PostContentToFeedReq();
        postContentToFeedReq.baseParam = RepositoryUtil.buildBaseParam();
        postContentToFeedReq.authorId = authorId;
        // postTypeList is built from what is present: non-null text adds 1; a non-empty video list
        // adds 5 when isVideo is true and 3 otherwise; pictures add 2 only when there are no
        // videos. With text, one video, some pictures and isVideo false, the list is [1, 3] and
        // the pictures are not sent.
        ArrayList<Integer> integers = new ArrayList<>();

        // Only null is checked, so an empty string still counts as text and adds 1.
        if (null != content) {
            postContentToFeedReq.text = content;
            integers.add(1);
        }

        if (null != videoList && videoList.size() > 0) {
            postContentToFeedReq.videos = videoList;
            if (!isVideo) {

                integers.add(3);
            } else {

                integers.add(5);
            }
        } else if (null != pictureList && pictureList.size() > 0) {
            postContentToFeedReq.pictures = pictureList;
            integers.add(2);
        }
        postContentToFeedReq.postTypeList = integers;
        return NS.get(DemandVideoInfoServiceJavaNs.class).postContentToFeed(postContentToFeedReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<ThumbsUpView> favorVideo2(String videoId, int cancel) {
        VideoThumbsUpFrom videoThumbsUpFrom = new VideoThumbsUpFrom();

        videoThumbsUpFrom.baseParam = RepositoryUtil.buildBaseParam();
        videoThumbsUpFrom.setVideoId(videoId);
        // cancel is forwarded unchanged; the request carries no other flag.
        videoThumbsUpFrom.setCancel(cancel);
        return RetrofitManager.get(DemandVideoInfoServiceTaf.class)
                .favorVideo(videoThumbsUpFrom)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getVideoPlayPageRecommend2(byte[] pageContext, long gameId, long anchorId, long currentVid, long authorId) {
        VideoPlayPageRecommendReq videoPlayPageRecommendReq = new VideoPlayPageRecommendReq();
        videoPlayPageRecommendReq.setBaseParam(RepositoryUtil.buildBaseParam());
        // mid is filled from CommonUtil.getAndroidId() on each call.
        videoPlayPageRecommendReq.setMid(CommonUtil.getAndroidId());
        videoPlayPageRecommendReq.setAnchorId(anchorId);
        videoPlayPageRecommendReq.setAuthorId(authorId);
        // The narrowing cast keeps the low 32 bits, so a gameId of 4294967297 is sent as 1 and
        // 2147483648 as -2147483648.
        videoPlayPageRecommendReq.setGameId((int) gameId);
        videoPlayPageRecommendReq.setLanguage(LanguageUtil.getCurrentLanguage());
        // pageContext is passed through unchecked, so a null array goes into the request as it is.
        videoPlayPageRecommendReq.setPageContext(pageContext);
        videoPlayPageRecommendReq.setCurrentVid(currentVid);
        return NS.get(DemandVideoInfoServiceJavaNs.class).getVideoPlayPageRecommend(videoPlayPageRecommendReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getTagVideoList(long videoId, int pageSize, int pageNum, String tagId, int searchType) {
        // tagId and searchType are forwarded unchanged; nothing checks tagId for null.
        TagVideoReq tagVideoReq = new TagVideoReq();
        tagVideoReq.setBaseParam(RepositoryUtil.buildBaseParam());
        tagVideoReq.setLanguage(LanguageUtil.getCurrentLanguage());
        tagVideoReq.setRegionCode(RegionProvider.getCountryCode());
        tagVideoReq.setVideoId(videoId);
        tagVideoReq.setPageSize(pageSize);
        tagVideoReq.setPageNum(pageNum);
        tagVideoReq.setTagId(tagId);
        tagVideoReq.setSearchType(searchType);
        return NS.get(VideoServiceJavaNs.class).tagVideoList(tagVideoReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
