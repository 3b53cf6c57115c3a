/*
 * Turns search-screen inputs into request objects for the search and video services, and returns
 * each call as an RxJava Observable that subscribes on the io scheduler and delivers on the
 * Android main thread. Most builders fill the request from the current region, language and app
 * state, and several build the same query-style body that carries the Base64 search word and a
 * remapped network type. Tab searches and room-manager searches then map the raw service response
 * into app beans through the static parse helpers. Those helpers share one rule: a response code
 * of 0 becomes 200 and any other code passes through unchanged. The class holds no state, and each
 * call looks its service up again.
 */
package com.dallevex.nimo.repository.search.model.impl;

import android.text.TextUtils;
import android.util.Base64;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.StreamPkgCache;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.repository.account.bean.RxDecorationBean;
import com.dallevex.nimo.repository.search.api.request.SearchBaseRequest;
import com.dallevex.nimo.repository.search.api.service.SearchJavaServiceNs;
import com.dallevex.nimo.repository.search.api.service.SearchServiceNs;
import com.dallevex.nimo.repository.search.bean.AllContentBean;
import com.dallevex.nimo.repository.search.bean.SearchBean;
import com.dallevex.nimo.repository.search.bean.SearchGamesBean;
import com.dallevex.nimo.repository.search.bean.SearchLiveRoomBean;
import com.dallevex.nimo.repository.search.bean.SearchUserBean;
import com.dallevex.nimo.repository.search.model.ISearch;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.repository.videos.api.VideoServiceJavaNs;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.TimeUtils;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.SearcheRecommendReq;
import com.calnorel.wup.nimo_buss.TrendingVideoReq;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import com.calnorel.wup.tafsearchuimodel.EventScheduleReq;
import com.duowan.NimoAnalysis.GameRsp;
import com.duowan.NimoSailTaf.NSimpleReq;
import com.calnorel.wup.tafsearchuimodel.SearchCompleteReq;
import com.calnorel.wup.tafsearchuimodel.SearchGameRsp;
import com.calnorel.wup.tafsearchuimodel.SearchHotReq;
import com.calnorel.wup.tafsearchuimodel.SearchLiveRsp;
import com.calnorel.wup.tafsearchuimodel.SearchNimoUser;
import com.calnorel.wup.tafsearchuimodel.SearchRoomManagerRsp;
import com.calnorel.wup.tafsearchuimodel.SearchUserRsp;
import com.calnorel.wup.tafsearchuimodel.SwitchEventScheduleReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchServiceImpl implements ISearch {

    /**
     * Looks the proxy up through NS on every call instead of caching it, so each request uses
     * whatever NS currently returns.
     */
    private SearchJavaServiceNs getSearchJavaService() {
        return NS.get(SearchJavaServiceNs.class);
    }

    private SearchServiceNs getSearchService() {
        return NS.get(SearchServiceNs.class);
    }

    //将NetWorkManager的网络定义转为SearchNs的定义
    public static int getNetworkType() {
        int networkType = NetworkManager.getNetworkType(AppProvider.getContext());
        switch (networkType) {
            case 1:
                return 0;
            case 5:
                return 3;
            case 6:
                return 4;
            case 7:
                return 5;
            default:
                return 127;
        }
    }

    /**
     * Builds a SearchBean for the game tab. A code of 0 becomes 200 (so 0→200, 7→7). When the game
     * list is null, the bean is attached with no games and its more-games flag is left at the
     * bean's default. The flag is true only when moreGames equals exactly 1.
     */
    private static SearchBean parseGameRsp(NSResponse<SearchGameRsp> rsp) {
        SearchBean result = new SearchBean();
        int code = rsp.getCode();
        result.code = code == 0 ? 200 : code;
        result.message = rsp.getData().message;
        AllContentBean bean = new AllContentBean();
        List<SearchGamesBean> gameBeans = new ArrayList<>();
        ArrayList<GameRsp> games = rsp.getData().gameRsp.games;
        if (games != null) {
            for (GameRsp gameRsp : games) {
                SearchGamesBean gameBean = new SearchGamesBean();
                gameBean.setAppLogo(gameRsp.appLogo);
                gameBean.setgameId(gameRsp.gameId);
                gameBean.setName(gameRsp.name);
                gameBean.setBusinessType(gameRsp.businessType);
                gameBean.setLiveRoomsNum(gameRsp.liveRoomsNum);
                // Child games are passed straight from the response object, so the bean refers to
                // that list rather than building a new one.
                gameBean.setSubGameItemList(gameRsp.getChildGames());
                gameBeans.add(gameBean);
            }
            bean.setGames(gameBeans);
            bean.setMoreGames(rsp.getData().gameRsp.moreGames == 1);
        }
        result.setData(bean);
        return result;
    }

    /**
     * Handles the anchor tab the same way as parseGameRsp. Each SearchNimoUser is converted
     * through SearchUserBean.covertUserBean, and the more-anchors flag is set only when moreUsers
     * is 1 and the user list is non-null.
     */
    private static SearchBean parseUserRsp(NSResponse<SearchUserRsp> rsp) {
        SearchBean result = new SearchBean();
        int code = rsp.getCode();
        result.code = code == 0 ? 200 : code;
        result.message = rsp.getData().message;
        AllContentBean bean = new AllContentBean();
        ArrayList<SearchNimoUser> users = rsp.getData().userRsp.users;
        List<SearchUserBean> userBeans = new ArrayList<>();
        if (users != null) {
            for (SearchNimoUser user : users) {
                userBeans.add(new SearchUserBean().covertUserBean(user));
            }
            bean.setAnchors(userBeans);
            bean.setMoreAnchors(rsp.getData().userRsp.moreUsers == 1);
        }
        result.setData(bean);
        return result;
    }

    /**
     * Unlike the other two tab parsers, this one receives the SearchLiveRsp directly, with no
     * NSResponse wrapper, and copies moreRooms as it is instead of comparing it with 1.
     */
    private static SearchBean parseLiveRsp(SearchLiveRsp rsp) {
        SearchBean result = new SearchBean();
        int code = rsp.getCode();
        result.code = code == 0 ? 200 : code;
        result.message = rsp.message;
        AllContentBean bean = new AllContentBean();
        ArrayList<LiveRoomView> rooms = rsp.liveRsp.liveRoomViewList;
        List<SearchLiveRoomBean> newRooms = new ArrayList<>();
        if (rooms != null) {
            for (LiveRoomView room : rooms) {
                newRooms.add(new SearchLiveRoomBean(room));
                // Storing each room's stream package under its id is a side effect of parsing.
                // Because this runs inside the map step, a cached entry is written for every room
                // that comes back in a live-tab search result.
                StreamPkgCache.Companion.getInstance().cacheStreamPkg(room.id,  room.mStreamPkg);
            }
            bean.setRooms(newRooms);
            bean.setMoreRooms(rsp.liveRsp.moreRooms);
        }
        result.setData(bean);
        return result;
    }

    /**
     * Converts room-manager search hits into UserInfo entries. Users are copied only when the raw
     * code is 0 and the list is non-null; otherwise the data is an empty list and the code and
     * message still come through.
     */
    private static RxDecorationBean parseRoomManagerRsp (SearchRoomManagerRsp rsp) {
        RxDecorationBean result = new RxDecorationBean();
        List<UserInfo> users = new ArrayList<>();
        int code = rsp.code;
        result.setCode(code == 0 ? 200 : code);
        result.setMessage(rsp.message);
        if (rsp.code == 0 && rsp.getUsers() != null) {
            for (SearchNimoUser user : rsp.getUsers()) {
                UserInfo info = new UserInfo();
                info.setSNickName(user.getNickName());
                // The UDB user id goes into the user-id field and the plain user id into the local
                // uid field. The last login time is always set to 0, because the search response
                // carries no login time.
                info.setLUserId(user.getUdbUserId());
                info.setLUidLocal(user.getUserId());
                info.setSAvatarUrl(user.getAvatarUrl());
                info.setLLastLoginTimeMs(0);
                users.add(info);
            }
        }
        result.setData(users);
        return result;
    }

    @Override
    public Observable getUserSuggestions(long uid, int offset) {
        // Sends a one-item event-schedule page (pageSize 1) at the caller's offset to the
        // eventScheduleSwitch endpoint. It tags the request with the app language, the region code
        // and the language code, and the uid.
        SwitchEventScheduleReq req = new SwitchEventScheduleReq();
        req.appLang = LanguageUtil.getCurrentLanguage();
        req.contentLang = RegionProvider.getRegionCode();
        req.countryCode = RegionProvider.getLanguageCode();
        req.lUid = uid;
        EventScheduleReq eventReq = new EventScheduleReq();
        eventReq.offset = offset;
        eventReq.pageSize = 1;
        eventReq.timeZone = TimeUtils.getTimeZoneId();
        req.setEventScheduleReq(eventReq);
        return getSearchService().eventScheduleSwitch(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 搜索补全
     */
    @Override
    public Observable searchByKeyword(String keywords, int testid) {
        // Fills a SearchCompleteReq from the current user id, region, app language and country,
        // together with the raw keyword and the test id, and sends it to the searchComplete
        // endpoint.
        SearchCompleteReq req = new SearchCompleteReq();
        req.setUser(RepositoryUtil.buildUserId());
        req.setCLang(RegionProvider.getRegionCode());
        req.setALang(LanguageUtil.getCurrentLanguage());
        req.setCountryCode(RegionProvider.getCountryCode());
        req.setSearchWord(keywords);
        req.setTestId(testid);
        return getSearchService().searchComplete(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getUserInfo(long uid) {
        // Sends only the region code and the given uid to the hotV3 endpoint.
        SearchHotReq req = new SearchHotReq();
        req.setCLang(RegionProvider.getRegionCode());
        req.setDlUid(uid);
        return getSearchService().hotV3(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 视频列表
     */
    @Override
    public Observable getHotSearchWords(int pagesize, int index, int listType) {
        // Requests one page of the trending video list from VideoServiceJavaNs. The index becomes
        // the page number, and the country code fills the region field while the language code
        // fills the country field.
        TrendingVideoReq req = new TrendingVideoReq();
        req.setListType(listType);
        req.setPageSize(pagesize);
        req.setPageNum(index);
        req.setRegionCode(RegionProvider.getCountryCode());
        req.setLanguage(LanguageUtil.getCurrentLanguage());
        req.setCountryCode(RegionProvider.getLanguageCode());
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        return NS.get(VideoServiceJavaNs.class).trendingVideoList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable searchUsersPage(String keywords, int pageId, long udbUserId, long userId, int isNewer, String region) {
        // TextUtils.isEmpty is also true for null, so a null keyword becomes "" here and getBytes
        // below does not throw.
        if (TextUtils.isEmpty(keywords)) {
            keywords = "";
        }
        // Encodes the default-charset bytes of the keyword with NO_WRAP, which keeps the value on
        // one line, and URL_SAFE, which uses - and _ in place of + and /. For example, the single
        // byte 0xFF encodes as "_w==" rather than "/w==".
        String tagNameWord = Base64.encodeToString(keywords.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
        NSimpleReq req = new NSimpleReq();
        EventScheduleReq eventReq = new EventScheduleReq();
        // The event-schedule part is fixed at offset 0 and page size 1, so this search never pages
        // through events.
        eventReq.offset = 0;
        eventReq.pageSize = 1;
        eventReq.timeZone = TimeUtils.getTimeZoneId();
        req.setEventScheduleReq(eventReq);
        req.setUdbUserId(udbUserId);
        req.setUserId(userId);
        req.setIsNewer(isNewer);
        req.setRegion(region);
        req.setAppVersion(CommonViewUtil.getAppVersion());
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        // The body is a key=value string joined with & that carries the region code, app language,
        // a fixed at=1, the language code, the encoded word and the remapped network type. For a
        // word "a" with network type 1 it ends in "sw=YQ==&nt=0".
        req.setBody(String.format("cl=%s&al=%s&at=%s&cc=%s&sw=%s&nt=%s",
                RegionProvider.getRegionCode(),
                AppProvider.getAppInfo().getAppLanguage(),
                "1",
                RegionProvider.getLanguageCode(),
                tagNameWord,
                getNetworkType() + ""));
        // Sent to the searchVideoV2 endpoint with the caller's page id.
        req.setPageId(pageId);
        return getSearchService().searchVideoV2(req)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread());
    }



    @Override
    public Observable searchWithRequest(String tabName, SearchBaseRequest request) {
        // Unlike the other search builders, this one does not replace an empty keyword. The plain
        // keyword also goes into searchWord, alongside the encoded copy in the body.
        String keyWord = request.getKeyWord();
        String tagNameWord = Base64.encodeToString(keyWord.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
        NSimpleReq req = new NSimpleReq();
        // Identity comes from the current AppProvider user rather than from parameters, and the
        // region is the country code.
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        req.udbUserId = userInfo.getUdbUserId();
        req.userId = userInfo.getUserId();
        req.region = RegionProvider.getCountryCode();
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        req.searchWord = request.getKeyWord();
        req.pageId = request.getPageId();
        req.setBody(String.format("cl=%s&al=%s&at=%s&cc=%s&sw=%s&nt=%s",
                RegionProvider.getRegionCode(),
                AppProvider.getAppInfo().getAppLanguage(),
                "1",
                RegionProvider.getLanguageCode(),
                tagNameWord,
                getNetworkType() + ""));
        // Routing: "game" goes to searchGame, "anchor" goes to searchUser, and any other tab name,
        // including null, goes to searchLive. Each result is converted by the matching parser.
        if ("game".equals(tabName)) {
            // The map sits ahead of observeOn, so parsing runs on the thread that emits the
            // response, before delivery switches to the main thread.
            return getSearchJavaService().searchGame(req)
                    .map(result -> parseGameRsp(result))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else if ("anchor".equals(tabName)) {
            return getSearchJavaService().searchUser(req)
                    .map(result -> parseUserRsp(result))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return getSearchJavaService().searchLive(req)
                    .map(result -> parseLiveRsp(result))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }



    /**
     * Builds the same request as searchUsersPage, including the empty-word guard, the fixed
     * one-item event page and the query-style body, but sets no page id. It is sent to the
     * searchAllNew endpoint.
     */
    @Override
    public Observable searchRooms(String searchWord, long udbUserId, long userId, int isNewer, String region) {
        if (TextUtils.isEmpty(searchWord)) {
            searchWord = "";
        }
        String tagNameWord = Base64.encodeToString(searchWord.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
        NSimpleReq req = new NSimpleReq();
        EventScheduleReq eventReq = new EventScheduleReq();
        eventReq.offset = 0;
        eventReq.pageSize = 1;
        eventReq.timeZone = TimeUtils.getTimeZoneId();
        req.setEventScheduleReq(eventReq);
        req.setUdbUserId(udbUserId);
        req.setUserId(userId);
        req.setIsNewer(isNewer);
        req.setRegion(region);
        req.setAppVersion(CommonViewUtil.getAppVersion());
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        req.setBody(String.format("cl=%s&al=%s&at=%s&cc=%s&sw=%s&nt=%s",
                RegionProvider.getRegionCode(),
                AppProvider.getAppInfo().getAppLanguage(),
                "1",
                RegionProvider.getLanguageCode(),
                tagNameWord,
                getNetworkType() + ""));
        return getSearchService().searchAllNew(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable followUser(long roomId, boolean isBuy, boolean isNewUser) {
        // Booleans are sent as 1 or 0, and the request is posted to the getSearchRecommend
        // endpoint of the Java search service.
        SearcheRecommendReq request = new SearcheRecommendReq();
        request.setIsBuy(isBuy ? 1 : 0);
        request.setIsNewer(isNewUser ? 1 : 0);
        request.setRoomId(roomId);
        request.setRegion(RegionProvider.getCountryCode());
        request.setLanguage(LanguageUtil.getCurrentLanguage());
        BaseParam baseParam = RepositoryUtil.buildBaseParam();
        // The base param's user id gets the country only when a country code exists and the base
        // param holds a user id; otherwise the base param is sent as built.
        if (!TextUtils.isEmpty(RegionProvider.getCountryCode()) && baseParam.getUserId() != null){
            baseParam.getUserId().setSCountry(RegionProvider.getCountryCode());
        }
        request.setBaseParam(baseParam);
        // The region code is sent as an int lcid and falls back to 1000 when it is not numeric. A
        // region code of "66" gives 66, while "abc" or null, for which parseInt also throws
        // NumberFormatException, gives 1000.
        int regionCode = 1000;
        try {
            regionCode = Integer.parseInt(RegionProvider.getRegionCode());
        } catch (NumberFormatException e){
            regionCode = 1000;
        }
        request.setLcid(regionCode);
        return getSearchJavaService().getSearchRecommend(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes a request the caller has already built and returns a RxDecorationBean of UserInfo
     * items from parseRoomManagerRsp. It is public but not part of ISearch, so callers need the
     * concrete type.
     */
    public Observable searchRoomManager2(NSimpleReq req) {
        return getSearchJavaService().searchRoomManager(req)
                .map(result -> parseRoomManagerRsp(result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
