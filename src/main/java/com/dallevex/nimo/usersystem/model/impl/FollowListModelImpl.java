/*
 * Loads the recommended anchors and the follow list for a fragment, choosing between endpoints by
 * login state or by an A/B switch. Request objects are serialized with toString and AES-encoded
 * with a key picked by the request's key type, and the key type is sent next to the encoded data.
 * The A/B path for refresh instead builds a FollowAllListParam, calls the NS service and maps the
 * reply into the same RefreshFollowListBean type. Every stream ends at fragment DESTROY and
 * reaches the given subscriber through the thread transform.
 */
package com.dallevex.nimo.usersystem.model.impl;

import com.calnorel.wup.nimo_buss.FollowAllListParam;
import com.calnorel.wup.nimo_buss.FollowAllListView;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.repository.account.bean.FillLoadMoreFollowListBean;
import com.dallevex.nimo.usersystem.bean.RecommendAnchorBean;
import com.dallevex.nimo.repository.account.bean.RefreshFollowListBean;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.map.wup.WupFollowAllListDataMapper;
import com.dallevex.nimo.usersystem.model.IFollowListModel;
import com.dallevex.nimo.usersystem.serviceapi.api.FollowService;
import com.dallevex.nimo.usersystem.serviceapi.api.FollowServiceNs;
import com.dallevex.nimo.usersystem.serviceapi.request.LoadMoreFollowListRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.RecommendAnchorRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.RefreshFollowListRequest;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.libcommon.utils.AESUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * @ClassName FollowListModelImpl
 * @Description 关注列表Model
 */
public class FollowListModelImpl implements IFollowListModel{

    /**
     * 加载推荐主播列表
     *
     * @param manager    RxFragmentLifeManager
     * @param request    请求参数
     * @param subscriber 订阅者
     */
    @Override
    public void loadRecommendAnchors(RxFragmentLifeManager manager, RecommendAnchorRequest request, DefaultObservableSubscriber<RecommendAnchorBean> subscriber) {
        // The key type selects the AES key through CommonUtil.getKey, and the same key type
        // travels with the encoded payload.
        String keyType = request.getKeyType();
        String key = CommonUtil.getKey(keyType);

        String encodeData = AESUtil.encode(key,request.toString());

        // Logged-out users call getRecommendAnchorList and logged-in users call
        // getRecommendAnchorListAfterLogin; both take the same encoded data, key type and app
        // language id.
        if (!UserMgr.getInstance().isLoggedIn()) {
            RetrofitManager.getInstance().get(FollowService.class)
                    .getRecommendAnchorList(encodeData,keyType, LanguageUtil.getAppLanguageId())
                    .compose(manager.<RecommendAnchorBean>bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(RxThreadComposeUtil.<RecommendAnchorBean>applySchedulers())
                    .subscribe(subscriber);
        }
        else {
            RetrofitManager.getInstance().get(FollowService.class)
                    .getRecommendAnchorListAfterLogin(encodeData,keyType, LanguageUtil.getAppLanguageId())
                    .compose(manager.<RecommendAnchorBean>bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(RxThreadComposeUtil.<RecommendAnchorBean>applySchedulers())
                    .subscribe(subscriber);
        }
    }

    /**
     * 刷新关注列表数据
     *
     * @param manager    RxFragmentLifeManager
     * @param request    请求参数
     * @param subscriber 订阅者
     */
    @Override
    public void refreshFollowList2(RxFragmentLifeManager manager, RefreshFollowListRequest request, DefaultObservableSubscriber<RefreshFollowListBean> subscriber) {
        // Only a switch value of exactly 1 takes the NS path; any other value falls back to the
        // encoded Retrofit call.
        if(ABTestManager.getInstance().getSwitchValue("follow_signal_gray_release") == 1) {
            FollowAllListParam followAllListParam = new FollowAllListParam();
            followAllListParam.baseParam = UdbUtil.createBaseParam();
            followAllListParam.refreshCache = 1;
            // The app language id arrives as a String and is parsed to an int, so a non-numeric id
            // throws NumberFormatException before the request is sent.
            followAllListParam.languageId = Integer.parseInt(LanguageUtil.getAppLanguageId());
            followAllListParam.countryCode = RegionHelper.getInstance().getCountryCode();
            followAllListParam.deviceType = 1;
            NS.get(FollowServiceNs.class)
                    .fanFollowListForMobile(followAllListParam)
                    .flatMap(new Function<FollowAllListView, ObservableSource<RefreshFollowListBean>>() {
                        @Override
                        public ObservableSource<RefreshFollowListBean> apply(FollowAllListView followAllListView) throws Exception {
                            return Observable.just(
                                    new WupFollowAllListDataMapper().map(followAllListView));
                        }
                    })
                    .compose(manager.<RefreshFollowListBean>bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(RxThreadComposeUtil.<RefreshFollowListBean>applySchedulers())
                    .subscribe(subscriber);
        }else {
            // The fallback encodes the request the same way loadRecommendAnchors does and calls
            // refreshFollowList with a fixed 1 and the follow_list tag.
            String keyType = request.getKeyType();
            String key = CommonUtil.getKey(keyType);
            String encodeData = AESUtil.encode(key, request.toString());
            RetrofitManager.getInstance().get(FollowService.class)
                    .refreshFollowList(encodeData, keyType, LanguageUtil.getAppLanguageId(), 1, "follow_list")
                    .compose(manager.<RefreshFollowListBean>bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(RxThreadComposeUtil.<RefreshFollowListBean>applySchedulers())
                    .subscribe(subscriber);
        }
    }

    /**
     * 加载更多关注列表数据
     *
     * @param manager    RxFragmentLifeManager
     * @param request    请求参数
     * @param subscriber 订阅者
     */
    @Override
    public void loadMoreFollowList(RxFragmentLifeManager manager, LoadMoreFollowListRequest request, DefaultObservableSubscriber<FillLoadMoreFollowListBean> subscriber) {
        // The request object is sent together with its id list and the app language id; unlike the
        // other two methods, nothing is encoded here.
        RetrofitManager.getInstance().get(FollowService.class)
                .fillLoadMoreFollowList(request, request.getIds(), LanguageUtil.getAppLanguageId())
                .compose(manager.<FillLoadMoreFollowListBean>bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxThreadComposeUtil.<FillLoadMoreFollowListBean>applySchedulers())
                .subscribe(subscriber);
    }
}
