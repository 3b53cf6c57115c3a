/*
 * Backs the on-demand video page: each public fetch or action method sends one request through the
 * video-info model, the user-privilege model or LivingRoomUtil's follow helpers, and publishes the
 * reply into a matching public LiveData field that the page observes. Every subscription goes into
 * one CompositeDisposable, which onCleared disposes, so no callback writes to a field once the
 * ViewModel is cleared. Many failures publish null into the same field, while the like, favor,
 * block-status and relationship requests only log or toast and publish nothing. Results are
 * delivered with setValue, which LiveData only allows on the main thread, so the model streams
 * must emit there. trackEvent stands apart: it copies selected Bundle keys into a map and sends
 * that map to DataTrackerManager.
 */
package com.dallevex.nimo.demand.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.BaseEventAction;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.demand.model.IDemandVideoInfoModel;
import com.dallevex.nimo.demand.model.impl.DemandVideoInfoModelImpl;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.messagebus.liveEvent.NiMoMuteLiveData;
import com.dallevex.nimo.demand.serviceapi.request.DemandVideoInfoRequest;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.mine.model.IUserPrivilegeModel;
import com.dallevex.nimo.repository.mine.model.impl.UserPrivilegeModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.AggregateVideosView;
import com.calnorel.wup.nimo_buss.GetRelationShipAndFanCountRsp;
import com.calnorel.wup.nimo_buss.InformationFeedVo;
import com.calnorel.wupbean.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.NimoGetCommentListRsp;
import com.calnorel.wup.nimo_buss.PostContentToFeedRsp;
import com.calnorel.wup.nimo_buss.ThumbsUpView;
import com.calnorel.wup.userprivilegeteservant.GetUserBlockStatusRsp;

import huya.com.network.api.ErrorCode;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DemandVideoInfoViewModel extends ViewModel {

    /**
     * Unlike the other result fields this is a plain MutableLiveData; getDemandVideoInfo sets it
     * to null after a failed load, so observers must treat null as a failed load rather than as a
     * missing video.
     */
    public final MutableLiveData<LiveVideoView> demandVideoInfo = new MutableLiveData<>();
    public final NiMoMuteLiveData<NimoGetCommentListRsp> commentList = new NiMoMuteLiveData<>();
    /**
     * Written by both followVideo and unfollowVideo, so a value here does not by itself say which
     * of the two calls produced it.
     */
    public final NiMoMuteLiveData<FollowResult> followResult = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<GetRelationShipAndFanCountRsp> relationShipAndFanCount = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<ThumbsUpView> favorResult = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<ThumbsUpView> likeResult = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<PostContentToFeedRsp> postContentResult = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<LiveVideoListView> relatedVideoList = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<AggregateVideosView> aggregateVideos = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<LiveVideoListView> recommendVideos = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<LiveVideoListView> seriesVideos = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<LiveVideoListView> videoListByTag = new NiMoMuteLiveData<>();
    /**
     * Filled only through onBlockStatusLoaded, which getBlockStatus calls on success; a failed
     * lookup leaves the previous value in place.
     */
    public final NiMoMuteLiveData<GetUserBlockStatusRsp> blockStatus = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<Integer> extraLiveData = new NiMoMuteLiveData<>();
    private final String TAG = "DemandVideoInfoViewModel";
    /**
     * Holds every subscription made below; onCleared disposes them all together, which cancels
     * requests still in flight.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * One request object is reused for every getDemandVideoInfo call; only its resource id is
     * overwritten before each request.
     */
    private DemandVideoInfoRequest request;
    private IDemandVideoInfoModel demandVideoInfoModel;
    private IUserPrivilegeModel userPrivilegeModel;
    private MutableLiveData<BaseEventAction> loadingState = new MutableLiveData<>();
    /**
     * The concrete model implementations are created here directly, so each ViewModel instance
     * gets its own models and request object.
     */
    public DemandVideoInfoViewModel() {
        request = new DemandVideoInfoRequest();
        demandVideoInfoModel = new DemandVideoInfoModelImpl();
        userPrivilegeModel = new UserPrivilegeModelImpl();
    }

    public MutableLiveData<BaseEventAction> getLoadingState() {
        return this.loadingState;
    }

    public void getDemandVideoInfo(String resourceId) {
        LogUtil.info(TAG, "getDemandVideoInfo: " + resourceId);
        request.setResourceId(resourceId);
        // The loading state moves to 1 before the request starts and back to 2 in both the success
        // and the error callback, so an observer always sees the load end.
        this.loadingState.setValue(new BaseEventAction(1));
        Disposable disposable = demandVideoInfoModel.getDemandVideoInfo(request)
                .subscribe(new Consumer<LiveVideoView>() {
                    @Override
                    public void accept(LiveVideoView demandVideoInfoBean) {
                        LogUtil.infoFormat(TAG, "getDemandVideoInfo: demandVideoInfoBean=%s", demandVideoInfoBean);
                        // The loading state is updated before the video is published, so an
                        // observer of both fields sees loading end first.
                        loadingState.setValue(new BaseEventAction(2));
                        demandVideoInfo.setValue(demandVideoInfoBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        LogUtil.info(TAG, "getDemandVideoInfo error: " + error.getMessage());
                        loadingState.setValue(new BaseEventAction(2));
                        demandVideoInfo.setValue(null);
                    }
                });
        // Registering the subscription lets onCleared cancel it if the page goes away before the
        // reply arrives.
        disposables.add(disposable);
    }

    /**
     * Errors publish null through setValue, the same way results are published.
     */
    public void getCommentList(String resourceId) {
        // Unlike getDemandVideoInfo, this request leaves loadingState untouched, so it shows no
        // loading indicator.
        Disposable disposable = demandVideoInfoModel.getVideoCommentList2(resourceId)
                .subscribe(new Consumer<NimoGetCommentListRsp>() {
                    @Override
                    public void accept(NimoGetCommentListRsp nimoGetCommentListRsp) {
                        commentList.setValue(nimoGetCommentListRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        commentList.setValue(null);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Passes 0L as the second argument and VIDEO as the content type; the reply reaches
     * followResult through the consumer given to LivingRoomUtil.
     */
    public void followVideo(long anchorId, String resourceId) {
        Disposable disposable = LivingRoomUtil.followAnchor(anchorId, 0L,
                LivingRoomUtil.ContentType.VIDEO, resourceId, new Consumer<FollowResult>() {
                    @Override
                    public void accept(FollowResult followResult1) {
                        // A reply with response code 16004 has its success flag set to true before
                        // publishing, so observers only need to check that flag; a null reply is
                        // published as null.
                        if (followResult1 != null && followResult1.getResponseCode() == 16004) {
                            followResult1.setSuccess(true);
                        }
                        followResult.setValue(followResult1);
                    }
                });
        // Only a success consumer is supplied here, so any error handling is up to
        // LivingRoomUtil.followAnchor.
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Mirror of followVideo without the 16004 case: the reply is published into the same
     * followResult field unchanged.
     */
    public void unfollowVideo(long anchorId, String resourceId) {
        Disposable disposable =
                LivingRoomUtil.unfollowAnchor(anchorId, LivingRoomUtil.ContentType.VIDEO, resourceId, new Consumer<FollowResult>() {
                    @Override
                    public void accept(FollowResult followResult1) {
                        followResult.setValue(followResult1);
                    }
                });
        if (disposables != null) {
            disposables.add(disposable);
        }
    }


    /**
     * Recommended videos come from getScheduleVideoList2 for the given user and video; a failure
     * publishes null to recommendVideos.
     */
    public void getRecommendVideos(long uId, long videoId) {
        Disposable disposable = demandVideoInfoModel.getScheduleVideoList2(uId, videoId)
                .subscribe(new Consumer<LiveVideoListView>() {
                    @Override
                    public void accept(LiveVideoListView liveVideoListView) {
                        recommendVideos.setValue(liveVideoListView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        recommendVideos.setValue(null);
                    }
                });
        disposables.add(disposable);
    }

    public void getSeriesVideos(long uId) {
        // The fixed arguments 10, 1 and 0 are sent on every call, so each call repeats the same
        // request for the given user.
        Disposable disposable = demandVideoInfoModel.getTrendingVideoList(uId, 10, 1, 0)
                .subscribe(new Consumer<LiveVideoListView>() {
                    @Override
                    public void accept(LiveVideoListView liveVideoListView) {
                        seriesVideos.setValue(liveVideoListView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        seriesVideos.setValue(null);
                    }
                });
        disposables.add(disposable);
    }

    public void getVideosByTag(long uId, String tag, int type) {
        // Same pattern as getSeriesVideos, with the fixed arguments 10 and 1 plus the caller's tag
        // and type.
        Disposable disposable = demandVideoInfoModel.getTagVideoList(uId, 10, 1, tag, type)
                .subscribe(new Consumer<LiveVideoListView>() {
                    @Override
                    public void accept(LiveVideoListView liveVideoListView) {
                        videoListByTag.setValue(liveVideoListView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        videoListByTag.setValue(null);
                    }
                });
        disposables.add(disposable);
    }

    public void getAggregateVideos(long uId, long videoId, int topLimit) {
        // topLimit comes from the caller, while 10 and 1 are fixed; the reply type is
        // AggregateVideosView rather than a plain list.
        Disposable disposable = demandVideoInfoModel.getTabVideoList(uId, videoId, topLimit,
                10, 1).subscribe(new Consumer<AggregateVideosView>() {
            @Override
            public void accept(AggregateVideosView aggregateVideos1) {
                aggregateVideos.setValue(aggregateVideos1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                aggregateVideos.setValue(null);
            }
        });
        disposables.add(disposable);
    }

    public void favorVideo(String resourceId, boolean isFavor) {
        // The boolean is mapped to an int for the model: true sends favorType 1, false sends 0.
        int favorType = 0;
        if (isFavor) {
            favorType = 1;
        }
        Disposable disposable = demandVideoInfoModel.favorVideo2(resourceId, favorType)
                .subscribe(new Consumer<ThumbsUpView>() {
                    @Override
                    public void accept(ThumbsUpView thumbsUpView) {
                        onFavorResult(thumbsUpView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onFavorError(throwable);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Calls checkFavorVideo and publishes to likeResult only when the reply has code 0; other
     * codes and errors leave likeResult unchanged, so an observer sees nothing on failure.
     */
    public void likeVideo(String resourcdeId) {
        Disposable disposable = demandVideoInfoModel.checkFavorVideo(resourcdeId)
                .subscribe(new Consumer<ThumbsUpView>() {
                    @Override
                    public void accept(ThumbsUpView thumbsUpView) {
                        if (thumbsUpView != null && thumbsUpView.code == 0) {
                            likeResult.setValue(thumbsUpView);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.info(TAG, "likeVideo error: " + throwable.getMessage());
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Code 0 publishes the reply; code 15070 shows the block_08 toast and publishes nothing; a
     * null reply or any other code is dropped without notice.
     */
    private void onFavorResult(ThumbsUpView thumbsUpView) {
        if (thumbsUpView != null) {
            if (thumbsUpView.code == 0) {
                favorResult.setValue(thumbsUpView);
            } else if (thumbsUpView.code == 15070) {
                ToastUtil.showShortResource(R.string.block_08);
            }
        }
    }

    /**
     * The error is only logged at debug level and favorResult is not updated, so the page keeps
     * whatever favor state it showed before.
     */
    private void onFavorError(Throwable throwable) {
        LogUtil.debugWithTag(TAG, "favor video failed");
    }

    public void postContent(final boolean needCover, final String resourceId, final String content,
                            final ArrayList roomIds, final ArrayList imageUrls) {
        // With a null model the call does nothing at all, not even the null publish used for
        // errors.
        if (demandVideoInfoModel != null) {
            Disposable disposable = demandVideoInfoModel.postContentToFeed2(needCover, resourceId, content, roomIds, imageUrls)
                    .subscribe(new Consumer<PostContentToFeedRsp>() {
                        @Override
                        public void accept(PostContentToFeedRsp postContentToFeedRsp) {
                            if (postContentToFeedRsp != null) {
                                // The feed item in the reply gets its text replaced by the content
                                // string this call sent, so the page shows exactly what the user
                                // typed; a reply with no content item is published unchanged.
                                InformationFeedVo feed = postContentToFeedRsp.content;
                                if (feed != null) {
                                    feed.text = content;
                                }
                            }
                            postContentResult.setValue(postContentToFeedRsp);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            throwable.printStackTrace();
                            // The error code taken from the throwable picks the toast: 15070 shows
                            // block_08, 924 shows personal_bio_word2, and any other code shows
                            // none; null is published in every case.
                            int code = ErrorCode.fromThrowable(throwable);
                            if (code == 15070) {
                                ToastUtil.showShortText(ResourceUtils.getString2(R.string.block_08));
                            } else if (code == 924) {
                                ToastUtil.showShortText(ResourceUtils.getString2(R.string.personal_bio_word2));
                            }
                            postContentResult.setValue(null);
                        }
                    });
            if (disposable != null) {
                disposables.add(disposable);
            }
        }
    }

    /**
     * Reached only from getBlockStatus's success path; the reply is published as is, including a
     * null one.
     */
    private void onBlockStatusLoaded(GetUserBlockStatusRsp rsp) {
        blockStatus.setValue(rsp);
    }

    public void getRelatedVideos(byte[] playVid, long playUid, long size, String sourceId, long exposureCount) {
        // vid falls back to 0 when sourceId cannot be parsed; for example "VD12345" gives 12345,
        // while a null, too short or non-numeric sourceId throws, is caught and leaves 0.
        long vid = 0;
        try {
            // numeric id follows a two-character prefix
            vid = Long.parseLong(sourceId.substring(2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // playVid, playUid, size and exposureCount pass straight through to the model; only the
        // source id is converted here.
        Disposable disposable = demandVideoInfoModel.getVideoPlayPageRecommend2(playVid, playUid, size, vid, exposureCount)
                .subscribe(new Consumer<LiveVideoListView>() {
                    @Override
                    public void accept(LiveVideoListView liveVideoListView) {
                        if (liveVideoListView != null) {
                            if (liveVideoListView.liveVideoViewList != null && !liveVideoListView.liveVideoViewList.isEmpty()) {
                                // A non-empty list is also handed to DemandPlayerManager's
                                // singleton before publishing; a null or empty list leaves that
                                // secondary list as it was.
                                DemandPlayerManager.getInstance().setSecondaryList(liveVideoListView.liveVideoViewList);
                            }
                        }
                        // Published whether or not the list was empty, so observers get the reply
                        // even when the manager was not updated.
                        relatedVideoList.setValue(liveVideoListView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        relatedVideoList.setValue(null);
                    }
                });
        disposables.add(disposable);
    }

    public void getBlockStatus(long uId) {
        // The model's reply is cast to GetUserBlockStatusRsp before publishing; errors are only
        // logged and blockStatus is not updated.
        Disposable disposable = userPrivilegeModel.getUserPrivileges(uId)
                .subscribe(rsp -> onBlockStatusLoaded((GetUserBlockStatusRsp) rsp),
                        throwable -> LogUtil.info(TAG, "getBlockStatus error: " + throwable.getMessage()));
        disposables.add(disposable);
    }

    public void getRelationShipAndFanCount(long uId) {
        // Relationship and fan count come from getFollowVideoList; on error the failure is only
        // logged and relationShipAndFanCount keeps its last value.
        Disposable disposable = demandVideoInfoModel.getFollowVideoList(uId)
                .subscribe(new Consumer<GetRelationShipAndFanCountRsp>() {
                    @Override
                    public void accept(GetRelationShipAndFanCountRsp getRelationShipAndFanCountRsp) {
                        relationShipAndFanCount.setValue(getRelationShipAndFanCountRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.info(TAG, "getRelationShipAndFanCount error: " + throwable.getMessage());
                    }
                });
        disposables.add(disposable);
    }

    public void trackEvent(String eventType, Bundle bundle) {
        // resourceId starts empty, so event types that read no vid_ key log an empty resource id.
        String resourceId = "";
        // A null bundle ends the call before anything is logged, recycled or sent.
        if (bundle == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Each case copies only the keys that event reports, with "" as the default for missing
        // strings; an event type matching no case still goes to DataTrackerManager, with an empty
        // map.
        switch (eventType) {
            case "videopage_show":
                resourceId = bundle.getString("vid_", "");
                map.put("vid_", resourceId);
                break;
            case "videopage_back_click":
                // gameid_ is sent alongside vid_ for this event, using the same empty-string
                // default.
                resourceId = bundle.getString("vid_", "");
                String gameId = bundle.getString("gameid_", "");
                map.put("vid_", resourceId);
                map.put("gameid_", gameId);
                break;
            case "videoplayer_play_click":
            // These four player events share one branch, so all four report the same vid_ and
            // type_ keys.
            case "videoplayer_fullscreen_play_click":
            case "videoplayer_pause_click":
            case "videoplayer_fullscreen_pause_click":
                resourceId = bundle.getString("vid_", "");
                String type = bundle.getString("type_", "");
                map.put("vid_", resourceId);
                map.put("type_", type);
                break;
            case "videopage_follow,_click":
                // Three keys are read here; a missing anchorid_ is sent as "".
                resourceId = bundle.getString("vid_", "");
                String gameId1 = bundle.getString("gameid_", "");
                String anchorId = bundle.getString("anchorid_", "");
                map.put("vid_", resourceId);
                map.put("gameid_", gameId1);
                map.put("anchorid_", anchorId);
                break;
            case "videoplayer_setting_click":
                // This setting event reads type_ as a string, unlike the two events below, which
                // read it as an int.
                resourceId = bundle.getString("vid_", "");
                String type1 = bundle.getString("type_", "");
                String gameId2 = bundle.getString("gameid_", "");
                String result = bundle.getString("result_", "");
                map.put("vid_", resourceId);
                map.put("type_", type1);
                map.put("gameid_", gameId2);
                map.put("result_", result);
                break;
            case "usr/click/setting/videoplayer":
            case "usr/choose/quality/setting":
                resourceId = bundle.getString("vid_", "");
                // type_ is read as an int defaulting to 0 and stored as text, and result_ is
                // stored under the key resolution_; for example type_ 2 and result_ "720p" give
                // {vid_=…, type_=2, resolution_=720p}.
                int type2 = bundle.getInt("type_", 0);
                String result1 = bundle.getString("result_", "");
                map.put("vid_", resourceId);
                map.put("type_", type2 + "");
                map.put("resolution_", result1);
                break;
            default:
                break;
        }
        LogUtil.debugFormat(TAG, "uploadParam event id:%s resourceId:%s",
                eventType, resourceId);
        LogUtil.debugFormat(TAG, "uploadParam :%s", map.toString());
        // Every value has already been copied into the map, so the bundle is not read after it
        // goes to NiMoBundlePool.recycle.
        NiMoBundlePool.recycle(bundle);
        // The event name is sent exactly as the caller passed it, together with the map built
        // above.
        DataTrackerManager.getInstance().track(eventType, map);
    }

    @Override
    protected void onCleared() {
        // Disposing the shared CompositeDisposable after super.onCleared cancels every outstanding
        // request, so no callback calls setValue on a cleared ViewModel.
        super.onCleared();
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
