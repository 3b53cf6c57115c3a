/*
 * Presenter for a game category page: it loads banners, tab operations, event schedules,
 * entertainment labels and paged room lists through helper and model objects, and passes results
 * to the attached CategoriesView, skipping most view updates once getView() returns null. Room
 * pages go through requestRoomList, whose success handler decides whether more pages remain and
 * may start another load through loadLabelsAndRooms or requestRoomList itself. These calls share
 * state: categoryLoadHelper holds the list type, game abbreviation and loading/finished flags,
 * nextPosition numbers items across pages, and pending and loadingMore steer the follow-up
 * request. Every subscription is handed to addDisposable.
 */
package com.dallevex.nimo.room_list.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.homepage.ui.activity.NotSupportActivity;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.RoomListBean;
import com.dallevex.nimo.repository.home.bean.RoomPageController;
import com.dallevex.nimo.repository.home.model.BannerModelImpl;
import com.dallevex.nimo.repository.home.model.IBannerModel;
import com.dallevex.nimo.repository.room_list.model.CategoriesDataLoadHelper;
import com.dallevex.nimo.repository.room_list.model.EventsDataHelper;
import com.dallevex.nimo.repository.room_list.model.TagDataHelper;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.room_list.ui.view.CategoriesView;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.HomeMatchBarSwitch;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.EntertainmentLable;
import com.calnorel.wup.nimo_buss.GetEntertainmentLableRsp;
import com.calnorel.wup.nimo_buss.LiveChannelWithRegionParam;
import com.duowan.NimoBuss.SubGameItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CategoriesPresenter extends AbsBasePresenter<CategoriesView> {

    /**
     * Paging state that is read and written across requests: the list type set by switchCategory,
     * the game abbreviation, and the loading and finished flags.
     */
    private CategoriesDataLoadHelper categoryLoadHelper;
    private       EventsDataHelper eventsHelper   = new EventsDataHelper();
    private       TagDataHelper    tagHelper      = new TagDataHelper();
    private       IBannerModel     bannerModel;
    /**
     * Read at the start of each room page result and passed to the view, then cleared once a
     * follow-up load has been started.
     */
    private       boolean          pending;
    /**
     * Raw list of SubGameItem. When it is non-empty, room requests are filtered by sub game id,
     * chosen from the view's current page.
     */
    private       ArrayList        subGameList;
    /**
     * Set while handling a room page result to ask for a follow-up load, then reset to false at
     * the end of that same handler when a view is attached.
     */
    private       boolean          loadingMore    = false;
    /**
     * Running offset added to each room's index in assignItemPositions. switchCategory resets it
     * when init is true, and so, in some cases, does the start of assignItemPositions.
     */
    private       int              nextPosition   = 0;

    public CategoriesPresenter() {
        categoryLoadHelper = new CategoriesDataLoadHelper();
        bannerModel = new BannerModelImpl();
    }

    private void showTopRooms(List top) {
        if (getView() != null) {
            getView().showCategories(top);
        }
    }

    /**
     * A failed category banner load only hides the empty view, and the error is not passed on.
     */
    private void showTopRoomsError(Throwable throwable) {
        if (getView() != null) {
            getView().hideEmptyView();
        }
    }


    private void showBanners(List bannerBeans) {
        if (getView() != null) {
            getView().showBanners(bannerBeans);
        }
    }

    /**
     * A failure reaches the view as a null banner list, so showBanners must accept null.
     */
    private void showBannersError(Throwable throwable) {
        if (getView() != null) {
            getView().showBanners(null);
        }
    }

    /**
     * 请求分页房间列表
     */
    private void requestRoomList(final int pageNum, final int pageSize, final String gameId, final int regionId, final int labelType) {
        // Long.parseLong below throws NumberFormatException for a non-numeric gameId before any
        // request is made.
        LiveChannelWithRegionParam param = new LiveChannelWithRegionParam();
        param.setBaseParam(RepositoryUtil.buildBaseParam());
        param.setGameType(Long.parseLong(gameId));
        param.setRegionCode(RegionProvider.getCountryCode());
        param.setLanguage(LanguageUtil.getCurrentLanguage());
        // regionId is sent as the entertainment label. A non-zero value later counts as the
        // request having a label.
        param.setEntertainmentLabel(regionId);
        param.setPageNum(pageNum);
        param.setSize(pageSize);

        param.setLabelType(labelType);

        // Sub game filtering applies only when a list was set and a view is attached, because the
        // current page index comes from the view.
        if (subGameList != null && !subGameList.isEmpty() && getView() != null) {
            ArrayList<Long> array     = new ArrayList<>();
            // View pages are treated as 1-based, so page 1 maps to index 0. Example: with three
            // sub games, page 2 sends only the second item's game id, while page 0 gives pagePos
            // -1 and sends all three ids.
            int             pagePos   = getView().getCurrentPage() - 1;
            int             listSize  = subGameList.size();
            boolean         isCurPage = pagePos >= 0 && pagePos < listSize;
            if (isCurPage) { // 存在当前子类别
                array.add(((SubGameItem) subGameList.get(pagePos)).getGameId());
            } else {  // 全部子类别
                for (SubGameItem item : (ArrayList<SubGameItem>) subGameList) {
                    array.add(item.getGameId());
                }
            }
            param.setSubGameTypeList(array);
        }

        // The success handler uses the returned page and the categoryLoadHelper flags to decide
        // what the view shows, whether the list is finished and whether another load follows.
        Disposable dispose = categoryLoadHelper.loadRoomPage(param).subscribe(new Consumer<RoomListBean>() {
            @Override
            public void accept(RoomListBean listBean) throws Exception {
                boolean hasLabel = regionId != 0;
                // A snapshot of pending taken before this handler can clear it. It may be forced
                // to true below when a marker item is inserted.
                boolean pendingFlag = isPending();
                if (getView() != null) {
                    getView().updateGameInfo(listBean.getBusinessType(), listBean.getGameName());
                    // A later page, or a first page holding live rooms or top PK rooms, takes the
                    // display path. An empty first page goes to the else branch.
                    if (pageNum != 1 || (listBean.getLiveRoomViewList() != null && listBean.getLiveRoomViewList().size() != 0) || (listBean.getTopPkRoomBeanList() != null && listBean.getTopPkRoomBeanList().size() != 0)) {
                        LogUtil.info("CategoriesPresenter", "CategoriesPresenter : accept 2");

                        RoomPageController roomPageControl = listBean.getPageControlView();
                        // Without page control data the refresh simply ends, and the page goes to
                        // the view with its loadMore flag left as received.
                        if (roomPageControl == null) {
                            getView().onRefreshComplete();
                        } else {
                            assignItemPositions(listBean.getLiveRoomViewList(), listBean.getBusinessType());
                            // When the helper is neither loading nor in the abc category, a
                            // non-empty page marks it finished.
                            if (!categoryLoadHelper.isLoading() && !categoryLoadHelper.isAbcCategory()) {
                                categoryLoadHelper.setFinished(true);
                            }

                            // With list type 1, one marker RoomBean is put at the head of the list
                            // and the loading flag is set, so later pages skip this step. The
                            // finished flag picks which constant is used, and only the second case
                            // forces the pending flag sent to the view.
                            if (categoryLoadHelper.getListType() == 1 && categoryLoadHelper.isFinished() && !categoryLoadHelper.isLoading() && listBean.getLiveRoomViewList() != null) {
                                listBean.getLiveRoomViewList().add(0, new RoomBean(536870913));
                                categoryLoadHelper.setLoading(true);
                            } else if (categoryLoadHelper.getListType() == 1 && !categoryLoadHelper.isLoading() && listBean.getLiveRoomViewList() != null) {
                                listBean.getLiveRoomViewList().add(0, new RoomBean(536870912));
                                categoryLoadHelper.setLoading(true);
                                pendingFlag = true;
                            }

                            // A page counts as the last one when pageNum is above the server page
                            // count or fewer rooms than the page size came back; e.g. page size 20
                            // with 12 rooms is last. checkLoadState then decides whether loading
                            // continues under another list type.
                            if (listBean.getLiveRoomViewList() != null && (pageNum > roomPageControl.getPageCount() || listBean.getLiveRoomViewList().size() < roomPageControl.getPageSize())) {
                                if (checkLoadState(true, categoryLoadHelper.isAbcCategory(), hasLabel)) {
                                    listBean.setLoadMore(true);
                                    loadingMore = true;
                                } else {
                                    // When the helper is loading and the list holds exactly one
                                    // entry, that head entry (such as a marker inserted above) is
                                    // removed before the view gets the page.
                                    if (categoryLoadHelper.isLoading() && listBean.getLiveRoomViewList().size() == 1) {
                                        listBean.getLiveRoomViewList().remove(0);
                                    }

                                    listBean.setLoadMore(false);
                                    loadingMore = false;

                                }
                            } else if (listBean.getLiveRoomViewList() != null && listBean.getLiveRoomViewList().size() == 0 && roomPageControl.getPageSize() == 0) {
                                // An empty page whose page size is zero ends paging. Any other
                                // page that is not the last keeps loadMore on.
                                listBean.setLoadMore(false);
                            } else {
                                listBean.setLoadMore(true);
                            }
                        }
                        getView().updateRoomItem(listBean, regionId, pendingFlag);
                    } else {
                        LogUtil.info("CategoriesPresenter", "CategoriesPresenter : accept 1");

                        // Empty first page: when the helper is neither loading nor in the abc
                        // category, the finished flag is cleared.
                        if (!categoryLoadHelper.isLoading() && !categoryLoadHelper.isAbcCategory()) {
                            categoryLoadHelper.setFinished(false);
                        }

                        // When checkLoadState does not switch the list type, a finished helper
                        // sends an empty room list that keeps the original business and template
                        // types, so the view can clear its rooms.
                        if (!checkLoadState(false, categoryLoadHelper.isAbcCategory(), regionId != 0)) {
                            if (categoryLoadHelper.isFinished()) {
                                listBean.setLoadMore(false);
                                RoomListBean roomListBean = new RoomListBean();
                                roomListBean.setLiveRoomViewList(new ArrayList<RoomBean>());
                                roomListBean.setBusinessType(listBean.getBusinessType());
                                roomListBean.setTemplateType(listBean.getTemplateType());
                                getView().updateRoomItem(roomListBean, regionId, false);
                            }
                            loadingMore = false;
                        } else {
                            loadingMore = true;
                        }
                    }

                    // A follow-up load runs only when this handler asked for one. With a label,
                    // labels are loaded again and then page 1 with size 20. Without a label, page
                    // 1 with size 20 is requested again with the same arguments, now under list
                    // type 1 set by switchCategory.
                    if (loadingMore && regionId != 0) {
                        long gameType;
                        try {
                            gameType = Long.parseLong(gameId);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A non-numeric gameId falls back to game type 185 for the label
                            // request.
                            gameType = 185L;
                        }
                        loadLabelsAndRooms(gameType, 1, 20, gameId, regionId);
                        // Clearing pending after the follow-up starts means the next result's
                        // snapshot starts unforced.
                        pending = false;
                    } else if (regionId == 0) {
                        if (loadingMore) {
                            requestRoomList(1, 20, gameId, regionId, labelType);
                            pending = false;
                        }
                    }
                    loadingMore = false;
                }

            }
        }, new Consumer<Throwable>() {
            // A failed request only ends the load-more indicator, and loadingMore and the helper
            // flags keep their values.
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.info("CategoriesPresenter", "CategoriesPresenter : accept 3");

                if (getView() != null) {
                    getView().onLoadMoreComplete();
                }
            }
        });
        addDisposable(dispose);

    }

    /**
     * 为房间设置展示类型与位置
     */
    private void assignItemPositions(List<RoomBean> list, int businessType) {
        // In the abc category while the helper is not loading, the offset restarts at 0 unless the
        // region country code is "ABC".
        if (list != null) {
            if (categoryLoadHelper.isAbcCategory() && !categoryLoadHelper.isLoading()) {
                String countryCode = RegionProvider.getCountryCode();
                if (!countryCode.equals("ABC")) {
                    nextPosition = 0;
                }

            }
            for (int pos = 0; pos < list.size(); pos++) {
                RoomBean room = list.get(pos);
                int      type = room.getTemplateType();
                // Server template types 1, 2 and 3 map to item types 0, 1 and 2. Any other
                // template type keeps whatever item type the bean already has.
                switch (type) {
                    case 1:
                        room.setItemType(0);
                        break;
                    case 2:
                        room.setItemType(1);
                        break;
                    case 3:
                        room.setItemType(2);
                        break;
                }

                // Under list type 1, every room is flagged to show its tag.
                if (categoryLoadHelper.getListType() == 1) {
                    room.setNeedShowTag(true);
                }

                // Example: with nextPosition 2 and a list of 3 rooms, the rooms get positions 2, 3
                // and 4.
                room.setItemPosition(nextPosition + pos);
                businessType = list.size();
            }
            // The offset moves by 2 after an even-sized list and by 1 after an odd-sized one; e.g.
            // 20 rooms starting from 0 leave it at 2, so the next page starts numbering at 2.
            nextPosition = list.size() % 2 == 0 ? nextPosition + 2 : nextPosition + 1;
        }
    }


    /**
     * Returns true when the caller should start another room load. In the abc category it only
     * ends the view's loading or refresh indicator, and only when the helper is not finished and
     * this is not a load-more check. Outside it, the method switches to list type 1 without
     * resetting state and returns true. getView() is used here without a null check, so callers
     * must have a view attached.
     */
    private boolean checkLoadState(boolean loadMore, boolean isAbcDefault, boolean hasLabel) {
        boolean isLoadingMore = false;
        if (isAbcDefault && hasLabel) {
            if (!categoryLoadHelper.isFinished() && !loadMore) {
                getView().hideLoading();
            }
        } else if (isAbcDefault) {
            if (!categoryLoadHelper.isFinished() && !loadMore) {
                getView().onRefreshComplete();
            }
        } else if (hasLabel) {
            switchCategory(1, false);
            isLoadingMore = true;
        } else {
            switchCategory(1, false);
            isLoadingMore = true;
        }
        return isLoadingMore;
    }

    /**
     * Tab operation banners go to showBanners, and a failure shows a null banner list.
     */
    public void loadTabOperation(long gameId) {
        Disposable disposable = bannerModel.getGameTabOperationList(gameId)
                .subscribe(this::showBanners,
                        this::showBannersError);
        addDisposable(disposable);
    }

    /**
     * 设置挂起状态
     */
    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isPending() {
        return pending;
    }

    /**
     * 主要是操作 categoryLoadHelper 对象属性的一些列状态
     */
    public void switchCategory(int position, boolean init) {
        // Position 0 uses the current region country code as the game abbreviation. Position 1
        // uses "ABC" and shows the empty view. Any other position only changes the list type.
        if (position == 0) {
            categoryLoadHelper.setGameAbbr(RegionProvider.getCountryCode());
        } else if (position == 1) {
            categoryLoadHelper.setGameAbbr("ABC");
            if (getView() != null) {
                getView().showEmptyView();
            }
        }
        // init clears the loading flag and restarts item numbering at 0. checkLoadState passes
        // false, so numbering carries on across the switch.
        if (init) {
            categoryLoadHelper.setLoading(false);
            nextPosition = 0;
        }

        // The position is stored as the list type, which requestRoomList and assignItemPositions
        // compare with 1.
        categoryLoadHelper.setListType(position);
    }

    /**
     * Only the reference is stored, so later changes the caller makes to the list are seen by
     * requestRoomList.
     */
    public void setSubGameList(ArrayList list) {
        subGameList = list;
    }

    /**
     * Type 1 opens the living room by class name with room, anchor, template, position and stream
     * extras. Types 2 and 3 open the article URL, with app parameters appended, in
     * WebBrowserActivity. Any other type opens NotSupportActivity.
     */
    public void openBanner(Context mContext, BannerBean bean) {
        PageDispatcher.Builder pageDispatcher = new PageDispatcher.Builder().setContext(mContext);
        if (bean.getType() == 1) {
            pageDispatcher.withLong("roomId", bean.getRoomId())
                    .withLong("anchorId", bean.getAnchorId())
                    .withString("from", "banner")
                    .withString("loading_pic_url", bean.getUrl())
                    .withInt("templateType", bean.getTemplateType())
                    .withInt("businessType", bean.getBusinessType())
                    .withInt("living_room_position", bean.getPos());
            pageDispatcher.withString("room_stream_pkg", bean.getmStreamPkg());
            pageDispatcher.build().openPageByName("com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        } else if (bean.getType() == 2 || bean.getType() == 3) {
            pageDispatcher.withString("url", UrlUtil.appendAppParams(bean.getArticle()))
                    .withString("title", "").build().openPage(WebBrowserActivity.class);
        } else {
            //Not support
            Intent intent = new Intent(mContext, NotSupportActivity.class);
            mContext.startActivity(intent);
        }

    }

    /**
     * 打开房间逻辑
     */
    public void openRoomDetail(Context mContext, RoomBean bean, String type, int id, int pos, String fromWhere) {
        // A null room opens nothing.
        if (bean == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(mContext, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        Bundle bundle = new Bundle();
        bundle.putString("from", "game_lives_lists");
        bundle.putLong("roomId", bean.getId());
        bundle.putLong("anchorId", bean.getAnchorId());
        bundle.putInt("templateType", bean.getTemplateType());
        bundle.putInt("businessType", bean.getBusinessType());
        bundle.putLong("room_type_list", bean.getRoomType());
        bundle.putInt("living_room_position", pos);

        // type is parsed as the outside category id. A non-numeric value only logs a warning and
        // leaves that extra out.
        try {
            bundle.putLong("outside_category", Long.parseLong(type));
        } catch (Exception e) {
            LogUtil.warn("CategoriesPresenter", "parse gameType fail");
        }

        List<HomeRoomScreenShotBean> screenShotss = bean.getRoomScreenshots();
        if (screenShotss != null) {
            // Only the first screenshot with key 2 supplies the loading picture. Without one, that
            // extra is absent.
            for (HomeRoomScreenShotBean bean2 : screenShotss) {
                if (bean2.getKey() == 2) {
                    bundle.putString("loading_pic_url", bean2.getUrl());
                    break;
                }
            }
        }


        intent.putExtras(bundle);
        // The launch goes through LivingFloatingVideoUtil with the room bean, not through a direct
        // startActivity.
        LivingFloatingVideoUtil.gotoLivingRoomWithRoom(mContext, intent, bean);
    }


    /**
     * Category banners are shown through showCategories, and on error only the empty view is
     * hidden. Long.parseLong throws on a non-numeric gameId before anything is subscribed.
     */
    public void loadBannerData(String gameId) {
        Disposable dispose = bannerModel.getBannerListForCategory(Long.parseLong(gameId), new ArrayList<>())
                .subscribe(this::showTopRooms,
                        this::showTopRoomsError);
        addDisposable(dispose);

    }

    /**
     * Public entry to paged room loading, sharing all paging state with requestRoomList.
     */
    public void loadRoomList(int pageNum, int pageSize, String gameId, int regionId, int labelType) {

        requestRoomList(pageNum, pageSize, gameId, regionId, labelType);

    }


    /**
     * Loads entertainment labels for gameId, turns them into LabelDataBean entries, filters and
     * shows them, then requests the room page for regionId using the label type found for it.
     */
    public void loadLabelsAndRooms(long gameId, int pageNum, int pageSize, String gameType, int regionId) {
        Disposable disposable = tagHelper.loadTagLabels(gameId).flatMap(new Function<GetEntertainmentLableRsp, ObservableSource<LabelDataBean>>() {
            @Override
            public ObservableSource<LabelDataBean> apply(GetEntertainmentLableRsp rsp) throws Exception {
                LabelDataBean     bean = new LabelDataBean();
                LabelDataBean.Data data = new LabelDataBean.Data();

                // With a null response or label list the bean never gets code 200 here, so the
                // subscriber cannot take its success path.
                if (rsp != null && rsp.lables != null) {
                    bean.setCode(200);
                    List<LabelDataBean.Data.LabelListBean> list = new ArrayList<>();
                    for (int i = 0; i < rsp.lables.size(); i++) {
                        EntertainmentLable lable = rsp.lables.get(i);
                        if (lable != null) {
                            LabelDataBean.Data.LabelListBean label              = new LabelDataBean.Data.LabelListBean();
                            LabelDataBean.Data.LabelListBean.LabelBean labelBean = new LabelDataBean.Data.LabelListBean.LabelBean();
                            labelBean.setId(lable.id);
                            labelBean.setTitle(lable.lableName);
                            labelBean.setTitleLang(lable.lableName);
                            // Label id 0 gets label type 1, and every other id gets label type 3.
                            if (lable.id == 0) {
                                label.setLabelType(1);
                            } else {
                                label.setLabelType(3);
                            }
                            label.setLabel(labelBean);
                            label.setLabelName(lable.lableName);
                            list.add(label);
                        }
                    }
                    data.setLabelList(list);
                    bean.setData(data);
                }

                // Filtering drops level-2 entries that have no second-level labels, and level-3
                // entries that are not label type 1 and lack a hot label or a non-empty
                // third-level view.
                if (bean.getData() != null && bean.getData().getLabelList() != null) {
                    Iterator it = bean.getData().getLabelList().iterator();
                    while (it.hasNext()) {
                        LabelDataBean.Data.LabelListBean listBean = (LabelDataBean.Data.LabelListBean) it.next();
                        if (listBean.getLevelType() == 2 && (listBean.getLabelTwoList() == null || listBean.getLabelTwoList().size() == 0)) {
                            it.remove();
                        } else if (listBean.getLevelType() == 3 && listBean.getLabelType() != 1) {
                            if (!listBean.isHasHotLabel() || listBean.getLabelThreeView() == null || listBean.getLabelThreeView().size() == 0) {
                                it.remove();
                            }
                        }
                    }
                } else {
                    bean = new LabelDataBean();
                }
                return Observable.just(bean);
            }
        }).subscribe(new Consumer<LabelDataBean>() {
            @Override
            public void accept(LabelDataBean bean) throws Exception {
                if (getView() == null) {
                    return;
                }
                if (bean != null && bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        if (bean.getData().getLabelList() != null && bean.getData().getLabelList().size() > 0) {
                            getView().showRegionList(bean.getData().getLabelList());
                        }
                    }

                    // labelType stays 0 when no label's id equals regionId. Example: regionId 0
                    // matches the label built from id 0, if it survived filtering, and gives type
                    // 1.
                    int labelType = 0;
                    if (bean.getData() != null && bean.getData().getLabelList() != null) {
                        for (int i = 0; i < bean.getData().getLabelList().size(); i++) {
                            LabelDataBean.Data.LabelListBean listBean = bean.getData().getLabelList().get(i);
                            if (listBean != null && listBean.getLabel() != null && listBean.getLabel().getId() == regionId) {
                                labelType = listBean.getLabelType();
                                break;
                            }
                        }
                    }
                    // Rooms load only after the labels so that the request carries the matching
                    // label type. That room request can in turn come back here through
                    // requestRoomList.
                    loadRoomList(pageNum, pageSize, gameType, regionId, labelType);
                } else {
                    if (getView() != null) {
                        getView().onLoadMoreComplete();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().onLoadMoreComplete();
                }
            }
        });
        addDisposable(disposable);
    }

    public void loadEventSchedule(long gameId) {
        // Events load when the match bar switch config is missing or its status is on. Otherwise
        // nothing is requested.
        HomeMatchBarSwitch switch1 = (HomeMatchBarSwitch) SwitchManager.getInstance().getConfig(HomeMatchBarSwitch.class);
        if (switch1 == null || switch1.isStatus()) {
            Disposable dispose = eventsHelper.loadEvents(String.valueOf(gameId)).subscribe(new Consumer<EventsDataBean>() {
                @Override
                public void accept(EventsDataBean event) throws Exception {
                    // A schedule is shown only for code 200 with a non-empty schedule list. Any
                    // other result, or an error, falls back to showContentView.
                    if (event != null && event.code == 200) {
                        EventsDataBean.Schedule data = event.data;
                        if (data != null && data.getScheduleViewList() != null && event.data.getScheduleViewList().size() > 0) {
                            if (getView() != null) {
                                getView().showEventSchedule(event.data);
                            }
                        } else {
                            if (getView() != null) {
                                getView().showContentView();
                            }
                        }

                    } else {
                        if (getView() != null) {
                            getView().showContentView();
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (getView() != null) {
                        getView().showContentView();
                    }
                }
            });
            addDisposable(dispose);
        }
    }
}
