/*
 * Loads one page of live channels for a top tab and hands the mapped rooms to a HomeTabView. The
 * request runs on the io scheduler. A map step removes rooms already seen in earlier pages, using
 * the shared PageDeduplication that is reset on page 1. Results are observed on the main thread,
 * where empty or incomplete pages become a no-data state. The subscription's disposable goes to
 * the base presenter as soon as the subscription starts.
 */
package com.dallevex.nimo.homepage.ui.presenter;

import com.calnorel.wup.nimo_buss.LiveChannelListView;
import com.calnorel.wup.nimo_buss.LiveChannelWithRegionParam;
import com.calnorel.wup.nimo_buss.PageControlView;
import com.duowan.Nimo.TopTabView;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.homepage.data.mapper.wup.WupRoomBeanListDataMapper;
import com.dallevex.nimo.homepage.data.server.HomeDataService;
import com.dallevex.nimo.homepage.ui.view.HomeTabView;
import com.dallevex.nimo.homepage.util.PageDeduplication;
import com.dallevex.nimo.homepage.util.RegionHelper;

import huya.com.libcommon.network.NetworkManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.libcommon.utils.LanguageUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeTabPresenter extends AbsBasePresenter<HomeTabView> {

    private WupRoomBeanListDataMapper roomBeanMapper = new WupRoomBeanListDataMapper();
    /**
     * Remembers rooms from earlier pages of the current listing and is reset only when page 1 is
     * requested, so a new listing must start at page 1 for filtering to begin afresh.
     */
    private PageDeduplication pageDeduplication = new PageDeduplication();


    /**
     * With no network, showNetError is called if a view is attached, and nothing is requested. The
     * request carries the tab's room type, the current region's country id, the app language id, a
     * page size of 20 and the requested page index.
     */
    public void loadChannelList(TopTabView tabItem, int pageIndex) {
        if (!NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
            if (getView() != null) {
                getView().showNetError();
            }
            return;
        }
        int countryId = RegionHelper.getCountryId();
        final LiveChannelWithRegionParam param = new LiveChannelWithRegionParam(
                UdbUtil.createBaseParam(), tabItem.getRoomType(), countryId, LanguageUtil.getAppLanguageId(), "" , 20, pageIndex, 0);

        HomeDataService.LiveChannelService service = NS.get(HomeDataService.LiveChannelService.class);
        service.categoryLiveChannelList(param)
                .subscribeOn(Schedulers.io())
                .map(
                        new Function<LiveChannelListView, LiveChannelListView>() {
                            @Override
                            public LiveChannelListView apply(LiveChannelListView channelListView) throws Exception {
                                // Runs on the io thread before results reach the view, so page 1
                                // is never filtered against rooms from an earlier listing.
                                if (pageIndex == 1) { // 第1页
                                    pageDeduplication.clear();
                                }
                                if (null != channelListView) {
                                    if (channelListView.getLiveRoomViewList() != null && !channelListView.getLiveRoomViewList().isEmpty()) {
                                        // Filtering is skipped for a null or empty room list.
                                        pageDeduplication.filterDuplicates(channelListView.getLiveRoomViewList());
                                    }
                                    return channelListView;
                                }
                                return null;
                            }
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveChannelListView>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // 管理订阅关系
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LiveChannelListView channelListView) {
                        showChannelList(channelListView);
                    }

                    private void showChannelList(LiveChannelListView channelListView) {
                        if (getView() != null) {
                            if (channelListView == null) {
                                getView().showNoData("");
                            } else {
                                //如果第一页请求回来的结果是空
                                if (pageIndex == 1 && (channelListView.getLiveRoomViewList() == null || channelListView.getLiveRoomViewList().isEmpty())) {
                                    getView().showNoData("");
                                } else {
                                    // A page without page-control info counts as no data, because
                                    // rooms are shown only together with the page index and count
                                    // taken from the response.
                                    PageControlView pageControlView = channelListView.getPageControlView();
                                    if (pageControlView != null) {
                                        List<RoomBean> rooms = roomBeanMapper.mapRoomBeans(channelListView.getLiveRoomViewList());
                                        // Passes the server's page index and page count, not the
                                        // requested index, along with the mapped rooms.
                                        getView().showRooms(rooms, pageControlView.getPageIndex(), pageControlView.getPageCount());
                                    } else {
                                        getView().showNoData("");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error from the request, the map step or the de-duplication all end up
                        // here and are shown as a network error.
                        if (getView() != null) {
                            getView().showNetError();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
