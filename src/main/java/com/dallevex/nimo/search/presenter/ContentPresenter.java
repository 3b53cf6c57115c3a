/*
 * Drives the search content screen. It fetches combined search results, event schedules and
 * activity subscriptions as RxJava streams and passes the outcome to the attached
 * ISearchContentView. Each request is registered with addDisposable, and each callback checks
 * getView() for null because the view may detach before a response arrives. A search response
 * flows from search through convertSearchResult, which maps the remote SearchUiAllRsp into a
 * SearchBean, then to handleSearchBean, which branches on the response code, and then to
 * renderSearchResult, which chooses between full content, recommendations alone or an empty toast.
 * Several conversion steps also store stream packages in StreamPkgCache as a side effect.
 */
package com.dallevex.nimo.search.presenter;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.StreamPkgCache;
import com.dallevex.nimo.common.utils.RequestParamsHelper;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.repository.account.bean.ActivitySubRsp;
import com.dallevex.nimo.repository.common.bean.ActivityEventBean;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.room_list.model.EventsDataHelper;
import com.dallevex.nimo.repository.search.bean.DecorationSimpleInfoBean;
import com.dallevex.nimo.repository.search.bean.ScheduleListBean;
import com.dallevex.nimo.repository.search.bean.SearchBean;
import com.dallevex.nimo.repository.search.bean.SearchGamesBean;
import com.dallevex.nimo.repository.search.bean.SearchLiveRoomBean;
import com.dallevex.nimo.repository.search.bean.SearchLiveVideoListBean;
import com.dallevex.nimo.repository.search.bean.SearchScheduleBean;
import com.dallevex.nimo.repository.search.bean.SearchScheduleVideoBean;
import com.dallevex.nimo.repository.search.bean.SearchUserBean;
import com.dallevex.nimo.repository.search.model.ISearch;
import com.dallevex.nimo.repository.search.model.impl.SearchServiceImpl;
import com.dallevex.nimo.search.utils.SearchDataReporter;
import com.dallevex.nimo.search.view.ISearchContentView;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.calnorel.wup.nimo_buss.AggregateVideoList;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.ActivityVo;
import com.calnorel.wup.tafsearchuimodel.DecorationVo;
import com.duowan.NimoAnalysis.GameRsp;
import com.duowan.NimoAnalysis.ResultRsp;
import com.calnorel.wup.tafsearchuimodel.SearchNimoUser;
import com.calnorel.wup.tafsearchuimodel.SearchUiAllRsp;
import com.calnorel.wup.tafsearchuimodel.SwitchEventScheduleRsp;

import huya.com.libcommon.CommonApplication;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContentPresenter extends AbsBasePresenter<ISearchContentView> {

    /**
     * Remote search source; every request here goes through it except the activity subscription.
     */
    ISearch searchModel = new SearchServiceImpl();
    /**
     * Used only by subscribeActivity to book an event.
     */
    EventsDataHelper eventsDataHelper = new EventsDataHelper();

    /**
     * Loads an event's schedule and shows it. The view receives a ScheduleListBean with at least
     * one page entry, or null when the code is non-zero, the page list is empty, parsing fails or
     * the request errors.
     */
    public void loadEventSchedule(long eventId, int type) {
        // When offline or detached, the request is skipped without telling the view.
        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext()) || getView() == null) {
            return;
        }
        // The schedule is fetched through getUserSuggestions, and the map step turns the raw
        // response into a bean before the subscriber sees it.
        addDisposable(searchModel.getUserSuggestions(eventId, type).map(new Function<SwitchEventScheduleRsp, ScheduleListBean>() {
            @Override
            public ScheduleListBean apply(SwitchEventScheduleRsp switchEventScheduleRsp) throws Exception {
                // Only code 0 counts as success; scheduleJson is parsed as a CommonResponseBean
                // wrapper and its data is unwrapped.
                if (switchEventScheduleRsp.code == 0) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<CommonResponseBean<ScheduleListBean>>() {
                    }.getType();
                    CommonResponseBean<ScheduleListBean> result = gson.fromJson(switchEventScheduleRsp.scheduleJson, type);
                    // An empty pageList counts as no schedule. A null pageList throws here, which
                    // also ends in the error consumer.
                    if (result != null && result.getData() != null && result.getData().pageList.size() > 0) {
                        return result.getData();
                    }
                }
                // RxJava 2 does not let map emit null, so this return is signalled as an error and
                // reaches the error consumer, which likewise shows a null list.
                return null;
            }
        }).subscribe(new Consumer<ScheduleListBean>() {
            @Override
            public void accept(ScheduleListBean bean) throws Exception {
                if (getView() == null) {
                    return;
                }
                getView().showScheduleList(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() == null) {
                    return;
                }
                getView().showScheduleList(null);
            }
        }));
    }

    /**
     * Runs a full keyword search. Offline with a view attached shows the empty view. Offline with
     * no view falls through to the next check and does nothing.
     */
    public void search(String keyword) {
        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext()) && getView() != null) {
            getView().showEmptyView();
            return;
        }
        if (getView() != null) {
            // Called before the request is sent; handleSearchBean later replaces it with the
            // result.
            getView().showEmptyState();
            // Sends the logged-in account id, the login uid, a flag that is 1 if the app was
            // installed within three days and 0 otherwise, and the region country code. The
            // response is converted in the map step.
            addDisposable(searchModel.searchRooms(keyword, RequestParamsHelper.INSTANCE.getLoggedInAccountId(), RequestParamsHelper.INSTANCE.getLoginUid(), ScoreUtils.isInstalledWithinThreeDays()?1:0, RegionProvider.getCountryCode()).map(new Function<SearchUiAllRsp, SearchBean>() {
                @Override
                public SearchBean apply(SearchUiAllRsp rsp) throws Exception {
                    return convertSearchResult(rsp);
                }
            }).subscribe(new Consumer<SearchBean>() {
                @Override
                public void accept(SearchBean bean) throws Exception {
                    handleSearchBean(bean);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (getView() == null) {
                        return;
                    }

                    // Request and conversion failures, such as a schedule JSON parse error, show
                    // the throwable message and then the no-data state.
                    getView().showError(throwable.getMessage());
                    getView().showNoData();
                }
            }));
        }
    }

    /**
     * Books an event and tracks the outcome under the given event id. name, userId and roomId are
     * only forwarded to showItemUpdate on success.
     */
    public void subscribeActivity(final long eventId, final String name, final long userId, final long roomId) {
        if (getView() == null) {
            return;
        }

        addDisposable(eventsDataHelper.subscribeEvent2(eventId).subscribe(new Consumer<ActivitySubRsp>() {
            @Override
            public void accept(ActivitySubRsp activitySubRsp) throws Exception {
                // Success needs a non-null response with code 200 and a view that is still
                // attached. A code-200 response that arrives after the view has detached is
                // therefore tracked as fail.
                if (activitySubRsp == null || activitySubRsp.code != 200 || getView() == null) {
                    reportSubscribeStatus(eventId, "fail");
                } else {
                    getView().showItemUpdate(eventId, name, userId, roomId);
                    reportSubscribeStatus(eventId, "success");
                }
                // The code is logged for every non-null response, whether it succeeded or not.
                if (activitySubRsp != null) {
                    Log.e("ActivitySubRsp", "ActivitySubRsp:code:" + activitySubRsp.code);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The throwable is logged and the failure tracked; the view is not told.
                if (throwable != null && throwable.toString() != null) {
                    Log.e("ActivitySubRsp", "throwable:" + throwable.toString());
                }
                reportSubscribeStatus(eventId, "fail");
            }
        }));
    }

    /**
     * Sends one tracking event tagged as coming from search, with status "success" or "fail" as
     * chosen by subscribeActivity.
     */
    private void reportSubscribeStatus(long eventId, String status) {
        HashMap<String, String> map = new HashMap<>();
        map.put("event_id", String.valueOf(eventId));
        map.put("status", status);
        map.put("from", "search");
        DataTrackerManager.getInstance().track("usr/cilck/activity_subscribe", map);
    }

    /**
     * Maps the remote response into a SearchBean section by section. Code and message are always
     * copied. Everything else is copied only when data and its result exist, so otherwise the bean
     * carries just code and message.
     */
    private SearchBean convertSearchResult(SearchUiAllRsp rsp) {
        SearchBean searchBean = new SearchBean();
        searchBean.code = rsp.getCode();
        searchBean.message = rsp.getMessage();

        if (rsp.data != null && rsp.data.getResult() != null) {

            ResultRsp result = rsp.data.getResult();

            if (result.eventScheduleRsp != null) {
                SearchScheduleBean scheduleBean = new SearchScheduleBean();
                SearchNimoUser scheduleUser = result.eventScheduleRsp.scheduleUser;
                // Stays -1 unless there is a schedule user with a positive udbUserId; the value is
                // then stamped on every schedule video bean.
                long userId = -1;
                if (scheduleUser != null && scheduleUser.udbUserId > 0) {
                    scheduleBean.scheduleUser = convertToUserBean(scheduleUser);
                    userId = scheduleBean.scheduleUser.getUserId();
                }
                Gson gson = new Gson();
                Type type = new TypeToken<CommonResponseBean<ScheduleListBean>>() {
                }.getType();

                // A malformed scheduleJson throws out of this method, and search's error consumer
                // then handles it.
                CommonResponseBean<ScheduleListBean> schedule = gson.fromJson(result.eventScheduleRsp.scheduleJson, type);
                if (schedule != null && schedule.getData() != null && schedule.getData().pageList.size() > 0) {
                    scheduleBean.scheduleListBean = schedule.getData();
                }
                // The schedule section is set only if it has a user or a non-empty list. For
                // example, a user with udbUserId 0 and an empty pageList leaves it unset.
                if (scheduleBean.scheduleUser != null || scheduleBean.scheduleListBean != null) {
                    searchBean.data.setSearchScheduleBean(scheduleBean);
                }

                // Video groups with a null or empty liveVideoViewList are dropped. The list is
                // still set when every group is dropped, so it ends up empty.
                if (result.eventScheduleRsp.videos != null) {
                    List<SearchScheduleVideoBean> videoBeanList = new ArrayList<>();
                    for (AggregateVideoList videoList : result.eventScheduleRsp.videos) {
                        if (videoList.liveVideoViewList != null && videoList.liveVideoViewList.size() > 0) {
                            SearchScheduleVideoBean videoBean = new SearchScheduleVideoBean();
                            videoBean.userId = userId;
                            videoBean.videoListBean = videoList;
                            videoBeanList.add(videoBean);
                        }
                    }
                    searchBean.data.setScheduleVideoListBean(videoBeanList);
                }
            }

            // An activity bean is always set on the data; when no activities came back it holds no
            // converted list.
            ActivityEventBean activityEventBean = new ActivityEventBean();
            if (result.activities != null && result.activities.size() > 0) {
                fillActivityList(result, activityEventBean);
            }
            searchBean.data.setMoreAnchors(result.moreAnchors);
            searchBean.data.setMoreGames(result.moreGames);
            searchBean.data.setMoreRooms(result.moreRooms);
            searchBean.data.setActivityEventBean(activityEventBean);
            searchBean.data.setSearchKeywordJumpData(result.jumpData);
            // Each anchor goes through convertToUserBean in server order.
            if (result.anchors != null && result.anchors.size() > 0) {
                for (SearchNimoUser user : result.anchors) {
                    searchBean.data.getAnchors().add(convertToUserBean(user));
                }
            }
            if (result.games != null && result.games.size() > 0) {
                for (GameRsp gameRsp : result.games) {
                    SearchGamesBean bean = new SearchGamesBean();
                    bean.setAppLogo(gameRsp.appLogo);
                    bean.setBusinessType(gameRsp.businessType);
                    bean.setgameId(gameRsp.gameId);
                    bean.setName(gameRsp.name);
                    bean.setSubGameItemList(gameRsp.childGames);
                    bean.setLiveRoomsNum(gameRsp.liveRoomsNum);
                    // Rooms are attached only when exactly one game matched; with two or more
                    // games, no game gets its liveRoomViewList. Each room is tagged with that
                    // game's id, the game's also-watch block gets view type 3, a show event is
                    // reported with the room's position, and the room's stream package is cached
                    // by room id.
                    if (result.games.size() == 1 && result.games.get(0).liveRoomViewList != null) {
                        for (int i = 0; i < result.games.get(0).liveRoomViewList.size(); i++) {
                            LiveRoomView liveRoomView = result.games.get(0).liveRoomViewList.get(i);
                            SearchLiveRoomBean liveRoomBean = new SearchLiveRoomBean(liveRoomView);
                            liveRoomBean.setGameId(bean.getgameId());
                            bean.getAlsoWatchBean().viewType = 3;
                            bean.getAlsoWatchBean().alsoWatchRooms.add(liveRoomBean);
                            SearchDataReporter.reportGameContentShow(i, bean.getgameId(), liveRoomView.getAnchorId());
                            StreamPkgCache.Companion.getInstance().cacheStreamPkg(liveRoomView.id, liveRoomView.mStreamPkg);
                        }
                    }
                    searchBean.data.getGames().add(bean);
                }
            }
            // Main results, recommendations and also-watch rooms each cache their stream package
            // by room id as they are wrapped.
            if (result.liveRoomViewList != null && result.liveRoomViewList.size() > 0) {
                List<SearchLiveRoomBean> rooms = new ArrayList<>();
                for (LiveRoomView room : result.liveRoomViewList) {
                    rooms.add(new SearchLiveRoomBean(room));
                    StreamPkgCache.Companion.getInstance().cacheStreamPkg(room.id, room.mStreamPkg);
                }
                searchBean.data.setRooms(rooms);
            }
            // Recommendations are kept apart from the main results; renderSearchResult shows them
            // on their own when getSize() is zero.
            if (result.recommendsLiveRoomViewList != null && result.recommendsLiveRoomViewList.size() > 0) {
                List<SearchLiveRoomBean> recommends = new ArrayList<>();
                for (LiveRoomView room : result.recommendsLiveRoomViewList) {
                    recommends.add(new SearchLiveRoomBean(room));
                    StreamPkgCache.Companion.getInstance().cacheStreamPkg(room.id, room.mStreamPkg);
                }
                searchBean.data.setRecommends(recommends);
            }
            // Sets view type 7 on the search-level also-watch block, distinct from the type 3 used
            // inside a single game. Assigning it on each pass gives the same result as assigning
            // it once.
            if (result.alsoWatchLiveRoomViewList != null && result.alsoWatchLiveRoomViewList.size() > 0) {
                for (LiveRoomView room : result.alsoWatchLiveRoomViewList) {
                    searchBean.data.getAlsoWatchBean().viewType = 7;
                    searchBean.data.getAlsoWatchBean().alsoWatchRooms.add(new SearchLiveRoomBean(room));
                    StreamPkgCache.Companion.getInstance().cacheStreamPkg(room.id, room.mStreamPkg);
                }
            }
            if (result.videos != null && result.videos.size() > 0) {
                SearchLiveVideoListBean listBean = new SearchLiveVideoListBean();
                listBean.setLiveVideoViews(result.videos);
                searchBean.data.setSearchLiveVideoListBean(listBean);
            }
        }

        return searchBean;
    }

    /**
     * Copies a remote user into a SearchUserBean field by field and serves both anchors and the
     * schedule user. A null nick name becomes an empty string, and the video and decoration lists
     * are copied only when present.
     */
    private SearchUserBean convertToUserBean(SearchNimoUser user) {
        SearchUserBean bean = new SearchUserBean();
        bean.setAuthed(user.authed);
        bean.setPersonalizedId(user.personalizedId);
        bean.setPersonalizedIdLevel(user.level);
        bean.setAvatarBoxUrl(user.avatarBoxUrl);
        bean.setDynamicAvatarBoxUrl(user.dynamicAvatarBoxUrl);
        bean.setAvatarUrl(user.avatarUrl);
        bean.setRoyalLevel(user.royalLevel);
        bean.setFollowers((int) user.followers);
        bean.setLastLiveGame(user.lastLiveGame);
        bean.setLiveStatus(user.liveStatus);
        bean.setNickName(user.nickName == null ? "" : user.nickName);
        bean.setPlayback(user.isPlayback);
        bean.setRoomType(user.roomType);
        bean.setUdbUserId(user.udbUserId);
        bean.setUserId(user.userId);
        bean.setBusinessType(user.businessType);
        bean.setTemplateType(user.templateType);
        bean.setmStreamPkg(user.mStreamPkg);
        bean.setPopularity(user.popularity);
        bean.setRoomScreenshotsArray(user.roomScreenshotsArray);
        bean.setUserFollowStatus(user.userFollowStatus);
        bean.setRoomTheme(user.roomTheme);
        bean.setEndLiveTime(user.endLiveTime);
        bean.setScheduleInfo(user.scheduleInfo);
        bean.setAnchorStatus(user.anchorStatus);
        if (user.videos != null) {
            bean.getVideos().addAll(user.videos);
        }
        // Each decoration keeps only its app id, icon url, view type and name.
        if (user.decorations != null && user.decorations.size() > 0) {
            for (DecorationVo item : user.decorations) {
                DecorationSimpleInfoBean infoBean = new DecorationSimpleInfoBean();
                infoBean.setiAppId(item.iAppId);
                infoBean.setIconUrl(item.iconUrl);
                infoBean.setiViewType(item.iViewType);
                infoBean.setsName(item.sName);
                bean.getDecorations().add(infoBean);
            }
        }
        return bean;
    }

    /**
     * Converts each ActivityVo into an ActivityEventBean.Activity in order, storing the anchor id
     * as the activity's udbUserId. It is called only with a non-empty activity list.
     */
    private void fillActivityList(ResultRsp result, ActivityEventBean bean) {
        List<ActivityVo> list = result.activities;
        ArrayList<ActivityEventBean.Activity> activityList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ActivityVo v = list.get(i);
            ActivityEventBean.Activity a = new ActivityEventBean.Activity();
            a.setIcon(v.getIcon());
            a.setTitle(v.getTitle());
            a.setJumpType(v.getJumpType());
            a.setRoomId(v.getRoomId());
            a.setUrl(v.getUrl());
            a.setStartTime(v.getStartTime());
            a.setEndTime(v.getEndTime());
            a.setBooked(v.getBooked());
            a.setStatus(v.getStatus());
            a.setUdbUserId(v.getAnchorId());
            a.setBookedNum(v.getBookedNum());
            a.setActivityId(v.getActivityId());
            a.setConfigId(v.getConfigId());
            activityList.add(a);
            // The same list instance is set on each pass, so after the loop the bean holds every
            // converted activity.
            bean.setActivityList(activityList);
        }
    }

    /**
     * Shows a code-200 result, so the caller must have checked that the view is attached.
     * Non-empty data shows all content and reports a hit. Otherwise, non-empty recommendations are
     * shown on their own, and if there are none an empty toast is shown; both cases report a miss.
     */
    private void renderSearchResult(SearchBean searchBean) {
        if (searchBean.data != null && searchBean.data.getSize() > 0) {
            getView().showAllContent(searchBean.data, false);
            SearchDataReporter.reportSearchResult(true);
        } else {
            if (searchBean.data != null && searchBean.data.getRecommends().size() > 0) {
                getView().showResultList(searchBean.data.getRecommends());
                SearchDataReporter.reportSearchResult(false);
            } else {
                getView().showToast("");
                SearchDataReporter.reportSearchResult(false);
            }
        }
        // A jump type above 0 with a non-empty link opens that link through PageDispatcher, on top
        // of whatever was rendered above.
        if (searchBean.data != null && searchBean.data.getSearchKeywordJumpData() != null && searchBean.data.getSearchKeywordJumpData().jumpType > 0) {
            String uri = searchBean.data.getSearchKeywordJumpData().jumpLink;
            if (!TextUtils.isEmpty(uri)) {
                PageDispatcher dispatcher = new PageDispatcher.Builder().setContext(getView().getActivity()).build();
                dispatcher.launchUri(Uri.parse(uri));
            }
        }
        // Reached on every path, including after a jump.
        getView().showNoData();
    }

    /**
     * Picks the display by response code. 200 renders the result, 417 is logged as a repeat and
     * only calls showNoData, and any other code shows the server message before the no-data state.
     */
    private void handleSearchBean(SearchBean searchBean) {
        if (getView() == null) {
            return;
        }
        if (searchBean.code == 200) {
            renderSearchResult(searchBean);
        } else if (searchBean.code == 417) {
            LogUtil.info("ContentPresenter", "repeat");
            getView().showNoData();
        } else {
            getView().showError(searchBean.message);
            getView().showNoData();
        }
    }
}
