/*
 * Loads the data for one category tab of the home screen through HomeDataManager: its labels,
 * operation banners, voice rank entry, recommendation pages and room list pages. Each result or
 * failure goes to the attached HomeTabView. Every load subscribes with addDisposable and routes to
 * a private success or error handler, and each handler checks for a view before touching it.
 * Banner clicks become navigation: a deep link, a live room, a web page or an unsupported-content
 * screen.
 */
package com.dallevex.nimo.home.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dallevex.nimo.homepage.ui.activity.NotSupportActivity;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.home.ui.view.HomeTabView;
import com.dallevex.nimo.home.ui.viewmodel.HomeDataManager;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.RoomListBean;
import com.dallevex.nimo.repository.home.bean.RoomPageController;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.viewdata.home.HomeTabData;
import com.calnorel.wup.nimo_buss.EntertainmentLable;
import com.calnorel.wup.nimo_buss.TopTabView;
import com.calnorel.wup.nimorank.VoiceRankEntryRsp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 子Tab列表 Presenter
 */
public class HomeTabPresenter extends AbsBasePresenter<HomeTabView> {

    private final HomeDataManager homeDataManager;
    public HomeTabPresenter(HomeDataManager homeDataManager) {
        this.homeDataManager = homeDataManager;
    }

    public void loadLabels(long categoryId, boolean needRefresh) {
        // A label failure leaves the view in its loading state instead of showing a list.
        addDisposable(((Observable<ArrayList<EntertainmentLable>>) homeDataManager.getCategoryBannerList(categoryId, needRefresh))
                .subscribe(this::onEntertainmentLabelsLoaded, this::onEntertainmentLabelsError));
    }

    private void onEntertainmentLabelsLoaded(ArrayList<EntertainmentLable> entertainmentLables) {
        if (getView() != null) {
            getView().showTabList(entertainmentLables);
        }
    }

    private void onEntertainmentLabelsError(Throwable e) {
        if (getView() != null) {
            getView().showLoading();
        }
    }

    public void loadBanners(long categoryId, boolean needRefresh) {
        // A failure is passed on as a null banner list.
        addDisposable(((Observable<List<BannerBean>>) homeDataManager.getGameTabOperationList(categoryId, needRefresh))
                .subscribe(
                        this::onBannerLoaded,
                        this::onBannerError
                ));
    }

    private void onBannerLoaded(List<BannerBean> bannerBeans) {
        if (getView() != null) {
            getView().showBannerList(bannerBeans);
        }
    }

    private void onBannerError(Throwable e) {
        if (getView() != null) {
            getView().showBannerList(null);
        }
    }

    public void loadVoiceRankEntry() {
        // As with banners, a failure reaches the view as a null entry.
        addDisposable(homeDataManager.loadVoiceRankEntry()
                .subscribe(
                        this::onVoiceRankEntryLoaded,
                        this::onVoiceRankEntryError
                ));
    }

    private void onVoiceRankEntryLoaded(VoiceRankEntryRsp entryRsp) {
        LogUtil.info("reqVoiceRankEntry", "reqVoiceRankEntry: rsp = " + entryRsp);
        if (getView() != null) {
            getView().showVoiceRank(entryRsp);
        }
    }

    private void onVoiceRankEntryError(Throwable e) {
        if (getView() != null) {
            getView().showVoiceRank(null);
        }
    }

    public void onBannerClick(Context context, BannerBean bannerBean) {
        // One builder serves every branch. It holds only the context at first and gains extras
        // only on the live-room route and the web route.
        PageDispatcher.Builder bd = new PageDispatcher.Builder()
                .setContext(context);
        // Banner type 1 first tries its article as a URI. If that launch fails, the content type
        // below picks the route, as for any other banner.
        if (bannerBean.getBannerType() == 1 && bd.build().launchUri(Uri.parse(bannerBean.getArticle()))) {
            LogUtil.info("Banner", "launchUri success, url = " + bannerBean.getArticle());
        } else {
            // Type 1 opens the live room with the room, anchor, template, business type, position
            // and stream package, tagged as coming from a banner.
            if (bannerBean.getType() == 1) {
                bd.withLong("roomId", bannerBean.getRoomId())
                        .withLong("anchorId", bannerBean.getAnchorId())
                        .withString("from", "banner")
                        .withString("loading_pic_url", bannerBean.getUrl())
                        .withInt("templateType", bannerBean.getTemplateType())
                        .withInt("businessType", bannerBean.getBusinessType())
                        .withInt("living_room_position", bannerBean.getPos());
                bd.withString("room_stream_pkg", bannerBean.getmStreamPkg());
                bd.build().openPageByName("com.dallevex.nimo.living_room.ui.LivingRoomActivity");
            } else if (bannerBean.getType() == 2 || bannerBean.getType() == 3) {
                // Types 2 and 3 open the article in the in-app browser with app parameters
                // appended, and that same url is marked pending for the web view collector.
                String url = UrlUtil.appendAppParams(bannerBean.getArticle());
                bd.withString("url", url)
                        .withString("title", "")
                        .build()
                        .openPage(WebBrowserActivity.class);
                NiMoWebViewCollectorHelper.markPending(url);
            } else {
                // Any other type opens the unsupported-content screen.
                Intent intent = new Intent(context, NotSupportActivity.class);
                context.startActivity(intent);
            }
        }
    }

    public void loadTabData(EntertainmentLable label, TopTabView topBean, int needRefresh, boolean bindDevice) {
        // needRefresh is passed on as the page index, so a value of 1 means the first page.
        addDisposable(((Observable<HomeTabData>) homeDataManager.getCategoryList(label, topBean, needRefresh, bindDevice))
                .subscribe(
                        data -> onTabDataLoaded(needRefresh, data),
                        this::onTabDataError
                ));
    }

    private void onTabDataLoaded(int pageIndex, HomeTabData data) {
        if (getView() != null) {
            if (data != null) {
                // An empty first page shows the empty state. An empty later page still goes to the
                // view, with the answer's own page index and count.
                if (pageIndex == 1 && (data.getDataList() == null || data.getDataList().isEmpty())) {
                    showEmptyTabList();
                } else {
                    getView().showRecommendData(data.getDataList(), data.getTopPkDataList(), data.getPageIndex(), data.getPageCount());
                }
            } else {
                showEmptyTabList();
            }
        }
    }

    private void onTabDataError(Throwable e) {
        if (getView() != null) {
            // On error the loader is hidden and the list is left as it was.
            getView().hideLoading();
        }
        e.printStackTrace();
    }

    private void showEmptyTabList() {
        // Callers check for a view first; an empty title is how this class shows that there are no
        // recommendations.
        getView().showTabTitle("");
    }

    public boolean hasTabCache(TopTabView topBean) {
        // True only for a non-null tab that the manager reports as stale; a null tab gives false
        // without asking the manager.
        return topBean != null && homeDataManager.isCategoryListStale(topBean);
    }

    public void loadRoomList(EntertainmentLable label, TopTabView topBean, int needRefresh, boolean bindDevice) {
        // needRefresh again serves as the page index checked in onRoomListLoaded.
        addDisposable(((Observable<RoomListBean>) homeDataManager.getGlobalList(label, topBean, needRefresh, bindDevice))
                .subscribe(
                        roomListBean -> onRoomListLoaded(needRefresh, roomListBean),
                        this::onRoomListError
                ));
    }

    private void onRoomListLoaded(int pageIndex, RoomListBean roomListBean) {
        if (getView() != null) {
            if (roomListBean != null) {
                // An empty first page, a null answer and a missing page controller all end in the
                // empty state.
                if (pageIndex == 1 && (roomListBean.getLiveRoomViewList() == null || roomListBean.getLiveRoomViewList().isEmpty())) {
                    showEmptyRoomList();
                } else {
                    RoomPageController page = roomListBean.getPageControlView();
                    if (page != null) {
                        // The page index and count come from the answer's page controller, not
                        // from the requested page.
                        getView().showCategoryData(roomListBean.getRecommendRegion(), roomListBean.getLiveRoomViewList(), page.getPageIndex(), page.getPageCount());
                    } else {
                        showEmptyRoomList();
                    }
                }
            } else {
                showEmptyRoomList();
            }
        }
    }

    private void onRoomListError(Throwable e) {
        // Errors also end in the empty state, but only while a view is attached.
        e.printStackTrace();
        if (getView() != null) {
            showEmptyRoomList();
        }
    }

    private void showEmptyRoomList() {
        // Needs an attached view; every caller checks for one first.
        getView().showTabError("");
    }
}
