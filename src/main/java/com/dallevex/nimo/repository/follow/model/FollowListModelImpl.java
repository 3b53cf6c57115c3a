/*
 * Builds and sends the follow-screen requests, each through one shared singleton that keeps no
 * fields. Most methods fill a request with RepositoryUtil.buildBaseParam() plus region, language
 * or paging values and call a FollowServiceNs endpoint through NS. getBatchRoomVoteStatus and
 * batchGetLiveRoomInfo forward a request the caller built, through FollowVoteService and a
 * RetrofitManager FollowServiceTaf service. getFollowPageRecommend and the fan branch of
 * getFollowList turn FollowAllListView into RefreshFollowListBean with WupFollowAllListDataMapper.
 * The other branch of getFollowList encrypts a RefreshFollowListRequest and posts it through a
 * RetrofitManager FollowService.
 */
package com.dallevex.nimo.repository.follow.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.converter.WupFollowAllListDataMapper;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.ApiTagConfig;
import com.dallevex.nimo.repository.account.bean.RefreshFollowListBean;
import com.dallevex.nimo.repository.follow.api.FollowService;
import com.dallevex.nimo.repository.follow.api.FollowServiceNs;
import com.dallevex.nimo.repository.follow.api.FollowServiceTaf;
import com.dallevex.nimo.repository.follow.api.FollowVoteService;
import com.dallevex.nimo.repository.follow.request.RefreshFollowListRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.calnorel.wup.nimo_buss.ActivitySubscribeListReq;
import com.calnorel.wup.nimo_buss.ActivitySubscribeListRsp;
import com.calnorel.wup.nimo_buss.FollowAllListParam;
import com.calnorel.wup.nimo_buss.FollowAllListView;
import com.calnorel.wup.nimo_buss.FollowPageRecommendParam;
import com.calnorel.wup.nimo_buss.FollowPageRecommendReq;
import com.calnorel.wup.nimo_buss.GetFollowPostFeedReq;
import com.calnorel.wup.nimo_buss.GetFollowPostFeedRsp;
import com.calnorel.wup.nimo_buss.GetRecent50LiveRoomReq;
import com.calnorel.wup.nimo_buss.LikeTopicReq;
import com.calnorel.wup.nimo_buss.LikeTopicRsp;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.duowan.NimoStreamer.LiveRoomParam;
import com.calnorel.wup.nimo_buss.UnLikeTopicReq;
import com.calnorel.wup.nimo_buss.UnLikeTopicRsp;
import com.calnorel.wupbean.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomReq;
import com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomRsp;
import com.calnorel.wup.nimobase.GetBatchRoomVoteStatusReq;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Singleton repository for the follow screens. Each method builds its request when called and
 * returns an Observable that subscribes on Schedulers.io() and delivers on the Android main thread.
 */
public class FollowListModelImpl implements IFollowListModel {

    /**
     * Private so the only instance is the one the holder class creates.
     */
    private FollowListModelImpl() {
    }
    /**
     * The holder class is loaded only on the first call here, and JVM class initialisation then
     * creates INSTANCE exactly once, even when threads race.
     */
    public static FollowListModelImpl getInstance() {
        return FollowListModelImpl.SingletonInstance.getSingleton();
    }

    /**
     * Initialization-on-demand holder; being abstract and private, it is never instantiated and
     * only carries the static INSTANCE.
     */
    private static abstract class SingletonInstance {
        private static final FollowListModelImpl INSTANCE = new FollowListModelImpl();

        static FollowListModelImpl getSingleton() {
            return SingletonInstance.INSTANCE;
        }
    }

    @Override
    public Observable<UnLikeTopicRsp> unlikeTopic(String topicId) {
        // topicId goes into the request unchanged, with no check for null or empty.
        UnLikeTopicReq req = new UnLikeTopicReq();
        req.topicId = topicId;
        req.baseParam = RepositoryUtil.buildBaseParam();

        return NS.get(FollowServiceNs.class).unLikeTopic(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getBatchRoomVoteStatus(GetBatchRoomVoteStatusReq req) {
        // No base param is added here: whatever the caller put in req is sent as is.
        return NS.get(FollowVoteService.class).getBatchRoomVoteStatusData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<MyVoiceRoomRsp> getMyVoiceRoomPage(int pageNum, int pageSize) {
        MyVoiceRoomReq req = new MyVoiceRoomReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        // Type 1 is paired with pageNum here, while getMyVoiceRoomListByPos sends type 2 with pos
        // to the same getMyVoiceRoomList endpoint.
        req.type = 1;
        req.pageSize = pageSize;
        req.pageNum = pageNum;


        return NS.get(FollowServiceNs.class).getMyVoiceRoomList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LiveRoomListView> getRecent50LiveRooms() {
        GetRecent50LiveRoomReq req = new GetRecent50LiveRoomReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        req.language = AppProvider.getAppInfo().getLanguageId();

        // Defaults to 0 so the request still goes out when parsing fails: a region code of "12"
        // gives lcid 12, while a non-numeric or null code throws NumberFormatException, which is
        // caught and printed, leaving lcid at 0.
        int lcid = 0;
        try {
            lcid = Integer.parseInt(RegionProvider.getRegionCode());

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        req.lcid = lcid;
        return NS.get(FollowServiceNs.class).getRecent50LiveRoom(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<MyVoiceRoomRsp> getMyVoiceRoomListByPos(long pos, int pageSize) {
        MyVoiceRoomReq req = new MyVoiceRoomReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        // Type 2 carries the cursor pos instead of a page number; pageNum is left at the request's
        // default.
        req.type = 2;
        req.pageSize = pageSize;
        req.pos = pos;


        return NS.get(FollowServiceNs.class).getMyVoiceRoomList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetFollowPostFeedRsp> getFollowPostFeed2(int postType, String syncKey, int feedCount) {
        GetFollowPostFeedReq req = new GetFollowPostFeedReq();
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        req.postType = postType;
        req.setSyncKey(syncKey);
        req.setFeedCount(feedCount);
        // isSupportAt is always sent as 1, whatever the caller passes.
        req.isSupportAt = 1;

        return NS.get(FollowServiceNs.class).getFollowPostFeed(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable batchGetLiveRoomInfo(LiveRoomParam param) {
        // Goes through RetrofitManager rather than NS, and param is forwarded without a base param
        // being added.
        return RetrofitManager.get(FollowServiceTaf.class).batchLiveRoomInfoByAnchorId(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LikeTopicRsp> likeTopic3(String topicId) {
        LikeTopicReq req = new LikeTopicReq();
        req.topicId = topicId;
        req.baseParam = RepositoryUtil.buildBaseParam();

        return NS.get(FollowServiceNs.class).likeTopic(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getFollowPageRecommend(boolean isNewUser, int abtestGroup) {
        FollowPageRecommendParam param = new FollowPageRecommendParam();
        param.baseParam = RepositoryUtil.buildBaseParam();
        param.udbUserId = AppProvider.getUserInfo().getUdbUserId();
        param.mid = CommonUtil.getAndroidId(AppProvider.getContext());
        // The boolean is sent as an int flag: true gives 1, false gives 0.
        param.newUser = isNewUser ? 1 : 0;
        // Unlike getRecent50LiveRooms, this parse is not guarded, so a non-numeric or null region
        // code throws NumberFormatException out of this method before any Observable is returned.
        int lcid = Integer.parseInt(RegionProvider.getRegionCode());
        param.lcid = lcid;
        param.countryCode = RegionProvider.getCountryCode();
        param.abTestGroup = abtestGroup;

        // The raw Observable actually emits RefreshFollowListBean, because flatMap replaces each
        // FollowAllListView with the mapped bean.
        return NS.get(FollowServiceNs.class).followPageRecommend(param)
                .flatMap(new Function<FollowAllListView, ObservableSource<RefreshFollowListBean>>() {
                    @Override
                    public ObservableSource<RefreshFollowListBean> apply(FollowAllListView response) throws Exception {
                        // A new mapper is created for each response; the single result is wrapped
                        // with Observable.just so flatMap emits exactly one bean per response.
                        RefreshFollowListBean bean = new WupFollowAllListDataMapper().transform(response);
                        return Observable.just(bean);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ActivitySubscribeListRsp> getActivitySubscribeList() {
        ActivitySubscribeListReq req = new ActivitySubscribeListReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        req.regionCountryCode = RegionProvider.getLanguageCode();
        // If the current language is not numeric, the exception is printed and appLanguage keeps
        // the request's default value while the call still proceeds.
        try {
            int language = Integer.parseInt(LanguageUtil.getCurrentLanguage());
            req.appLanguage = language;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return NS.get(FollowServiceNs.class).activitySubscribeList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LiveVideoListView> getFollowPageRecommendList(int pageSize, int pageNum, byte[] pageContext) {
        FollowPageRecommendReq req = new FollowPageRecommendReq();
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        req.setRegionCode(RegionProvider.getCountryCode());
        req.setCountryCode(RegionProvider.getLanguageCode());
        req.setPageSize(pageSize);
        req.setPageNum(pageNum);
        req.setPageContext(pageContext);
        // Here the language goes in as the unparsed string from LanguageUtil, unlike
        // getActivitySubscribeList, which parses it to an int.
        req.setLanguage(LanguageUtil.getCurrentLanguage());


        return NS.get(FollowServiceNs.class).followPageRecommendList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getFollowList(boolean isFanFollow) {

        // Both branches emit RefreshFollowListBean: the fan branch maps a FollowAllListView, the
        // other posts an encrypted legacy request.
        if (isFanFollow){
            FollowAllListParam param = new FollowAllListParam();
            param.baseParam = RepositoryUtil.buildBaseParam();
            // refreshCache and deviceType are fixed at 1 for every fan-follow request.
            param.refreshCache = 1;
            // Parsed without a guard: a non-numeric language id throws NumberFormatException
            // synchronously from getFollowList.
            param.languageId = Integer.parseInt(AppProvider.getAppInfo().getLanguageId());
            param.countryCode = RegionProvider.getLanguageCode();
            param.deviceType = 1;

            return NS.get(FollowServiceNs.class).fanFollowListForMobile(param)
                    .flatMap(new Function<FollowAllListView, ObservableSource<RefreshFollowListBean>>() {
                        @Override
                        public ObservableSource<RefreshFollowListBean> apply(FollowAllListView response) throws Exception {
                            RefreshFollowListBean bean = new WupFollowAllListDataMapper().transform(response);
                            return Observable.just(bean);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }else {
            // Built once per getFollowList call and captured by the Function, so repeated
            // subscriptions send the same request contents.
            final RefreshFollowListRequest request = new RefreshFollowListRequest();

            // Starting from just(true) on Schedulers.io() defers encryption to subscription time
            // and keeps it off the caller's thread. Each subscription encrypts again.
            return Observable.just(true)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<Boolean, ObservableSource<RefreshFollowListBean>>() {
                        @Override
                        public ObservableSource<RefreshFollowListBean> apply(Boolean aBoolean) throws Exception {
                            // the request body is encrypted with the key selected by the request's key type
                            String data = AESUtil.encrypt(CommonUtil.selectEncodedValue(request.getKeyType()), request.toString());

                            // Because apply runs on the io thread, the Retrofit call is subscribed
                            // there too. The service already yields RefreshFollowListBean, so no
                            // mapper is applied on this branch.
                            return RetrofitManager.get(FollowService.class)
                                    .refreshFollowList(data, request.getKeyType(), AppProvider.getAppInfo().getLanguageId()
                                            , 1, ApiTagConfig.FOLLOW_LIST);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread());


        }

    }
}
