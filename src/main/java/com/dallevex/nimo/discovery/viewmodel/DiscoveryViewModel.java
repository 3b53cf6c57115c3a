/*
 * Drives the live-stream discovery list. It builds language filter tags plus labels fetched from
 * the server, and turns the user's selections into one of four page requests. fetchDiscovery picks
 * the endpoint from requestType and hands the raw JSON to LiveModelHelper. Based on the result,
 * the helper either publishes the parsed page or switches requestType to a homepage endpoint and
 * calls fetchDiscovery again. The outer class and the helper share requestType, hasReachedEnd, the
 * selection lists and selectedAuids. selectedAuids collects the ids of items already loaded and is
 * sent back on each load-more request for paging.
 */
package com.dallevex.nimo.discovery.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.discovery.model.HomePage;
import com.dallevex.nimo.discovery.model.serviceapi.request.HomePageFilterReq;
import com.dallevex.nimo.discovery.model.serviceapi.request.HomePageReq;
import com.dallevex.nimo.discovery.model.serviceapi.request.LabelReq;
import com.dallevex.nimo.discovery.model.serviceapi.response.DiscoveryResponseBean;
import com.dallevex.nimo.discovery.model.serviceapi.response.FindRecommendedInfoList;
import com.dallevex.nimo.discovery.model.serviceapi.response.LiveTagBean;
import com.dallevex.nimo.discovery.model.serviceapi.response.NewDiscoveryResponseBean;
import com.dallevex.nimo.discovery.model.serviceapi.response.ResultRsp;
import com.dallevex.nimo.app_main.DiscoveryConstant;
import com.dallevex.nimo.repository.home.bean.DailyLotterySwitchDataBean;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.config.BuildChannel;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.Lock;
import com.dallevex.nimo.messagebus.liveEvent.NiMoMuteLiveData;
import huya.com.nimoarch.base.BaseAndroidViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.json.JSONException;

/**
 * 全部直播页面视图模型。
 * 继承自BaseAndroidViewModel，管理话题标签筛选和首页内容加载逻辑。
 * 核心功能包括：语言标签构建与选中状态管理、筛选接口与首页接口（v1/v2）的自动降级策略、
 * 分页加载、排序模式切换，以及对服务器响应进行解析和状态标记。
 */
public class DiscoveryViewModel extends BaseAndroidViewModel {

    // ---- 刷新间隔 ----

    /** 数据刷新间隔10分钟（毫秒） */
    private static final long REFRESH_INTERVAL_MS = 10 * 60 * 1000;

    /** 日志分块大小，单行日志超过该值后分多次输出 */
    private static final int LOG_CHUNK_SIZE = 4000;

    // ---- 语言数量 ----

    /** 语言标签数量 */
    private static final int LANGUAGE_COUNT = 18;

    // ---- 排序模式 ----

    /** 按在线人数排序 */
    public static final int SORT_BY_AUDIENCE = 1;

    /** 按AI推荐排序 */
    public static final int SORT_BY_AI_RECOMMEND = 2;

    public static final int SORT_NONE = 0;

    // ---- 语言默认值 ----

    /** 默认语言ID */
    public static final int DEFAULT_LANGUAGE_ID = 1000;

    // ---- 视图类型标识 ----

    /** 标识ViewType为语言项 */
    public static final int VIEW_TYPE_LANGUAGE = 0;

    // ---- HTTP状态码 ----

    /** HTTP成功状态码 */
    public static final int HTTP_OK = 200;

    // ---- 加载状态标识 ----

    public static final int LOAD_STATE_IDLE = 0;
    public static final int LOAD_STATE_LABELS = 1;
    public static final int LOAD_STATE_FIRST = 1;
    public static final int LOAD_STATE_SECOND = 1;

    // ---- 请求接口协议类型 ----

    /** v2筛选接口 */
    public static final int REQUEST_FILTER_V2 = 2;
    /** v2首页接口 */
    public static final int REQUEST_HOMEPAGE_V2 = 20;
    /** v1首页接口 */
    public static final int REQUEST_HOMEPAGE_V1 = 10;

    /** 直播筛选标签列表（语言标签和服务端下发的标签） */
    public List<LiveTagBean> liveTags;

    public int selectedTagIndex;

    /** 选中的语言ID集合 */
    public ArrayList<Integer> selectedLanguageIds;

    /** 选中的标签名称集合 */
    public ArrayList<String> selectedTagNames;

    public boolean isRefreshEnabled = true;

    public boolean isLoadingEnabled = true;

    /** 是否已加载至数据末尾 */
    public boolean hasReachedEnd = false;

    /**
     * Read only by LiveModelHelper: when a v1 filter refresh comes back empty, true publishes an
     * empty page with a header, and false falls back to the v1 homepage request.
     */
    public boolean isV1FallbackDone = false;

    /** 当前排序模式：SORT_BY_AUDIENCE=按人数、SORT_BY_AI_RECOMMEND=按AI推荐 */
    private int sortMode = SORT_BY_AUDIENCE;

    /** 当前请求类型：2=v2筛选，1=v1筛选，10=v1首页，20=v2首页 */
    private int requestType = REQUEST_FILTER_V2;

    /** 最近一次解析得到的语言ID */
    private int languageId;

    /** 上次发起请求的时间戳（elapsedRealtime毫秒） */
    private long lastRefreshTime;

    /** 首页接口（v1/v2）请求参数 */
    private HomePageReq homePageReq;

    /** 筛选接口（v1/v2）请求参数 */
    private HomePageFilterReq homePageFilterReq;

    /** 发现页数据LiveData，收到新数据时通知观察者 */
    public final NiMoMuteLiveData<NewDiscoveryResponseBean> discoveryLiveData;

    /** 标签加载完成LiveData，收到标签数据后触发UI更新 */
    public final NiMoMuteLiveData<Boolean> labelsLoadedLiveData;

    /** 请求类型LiveData */
    public final NiMoMuteLiveData<Integer> requestTypeLiveData;

    /** 筛选状态LiveData */
    public final NiMoMuteLiveData<Boolean> filterSelectedLiveData;

    /** 服务器返回的当前发现页数据 */
    private NewDiscoveryResponseBean discoveryResponse;

    /** 发现页默认响应 */
    public final DiscoveryResponseBean defaultResponse;

    /** 日志标签 */
    private final String logTag = "DiscoveryViewModel";

    /** 每日抽奖开关数据 */
    public final NiMoMuteLiveData<DailyLotterySwitchDataBean> dailyLotterySwitchLiveData;


    public boolean hasPendingRefresh = false;

    /** 进行中的请求订阅，页面销毁时统一释放 */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 构造函数，初始化请求参数并构建语言标签列表
     */
    public DiscoveryViewModel(Application application) {
        super(application);
        liveTags = new ArrayList<>();
        selectedLanguageIds = new ArrayList<>();
        selectedTagNames = new ArrayList<>();
        // selectedAuids must exist before any fetch, because applyAuidsFilter and
        // markLanguageItems read and append to it.
        selectedAuids = new StringBuilder();
        dailyLotterySwitchLiveData = new NiMoMuteLiveData<>();
        discoveryLiveData = new NiMoMuteLiveData<>();
        labelsLoadedLiveData = new NiMoMuteLiveData<>();
        requestTypeLiveData = new NiMoMuteLiveData<>();
        filterSelectedLiveData = new NiMoMuteLiveData<>();
        defaultResponse = new DiscoveryResponseBean();

        // Runs after the lists are created, because the filter request takes selectedLanguageIds
        // and selectedTagNames as arguments; the language tags are built only afterwards.
        initRequests();
        loadLanguageTags();
    }

    /**
     * 构建语言标签列表，当前语言置顶；当前语言为默认语言时默认选中DEFAULT_LANGUAGE_ID
     */
    private void loadLanguageTags() {
        // Reads the first 18 entries of LanguageUtil.LANGUAGE_LIST, so that array must hold at
        // least that many codes or this throws.
        for (int i = 0; i < LANGUAGE_COUNT; i++) {
            String languageCode = LanguageUtil.LANGUAGE_LIST[i];
            LiveTagBean tagBean = new LiveTagBean(getLanguageName(languageCode), languageCode);
            insertLanguageTag(tagBean);
        }
        // Handles the case where no tag matched a non-default current language. If the region
        // language is 1000, insertLanguageTag never selects it, so 1000 is added here. If the
        // region language is missing from the list, the selection stays empty.
        if (selectedLanguageIds.size() == 0) {
            if (getLanguageId() == DEFAULT_LANGUAGE_ID) {
                selectedLanguageIds.add(DEFAULT_LANGUAGE_ID);
            }
        }
    }

    /**
     * 将语言标签插入列表，匹配当前语言时置顶并标记默认选中
     */
    private void insertLanguageTag(LiveTagBean tagBean) {
        // Compares as strings, e.g. region language 1081 gives "1081", which matches the tag whose
        // request name is "1081"; getLanguageId re-reads the region on every call.
        boolean isCurrentLanguage = tagBean.getReqName().equals(getLanguageId() + "");
        boolean isNotEnglish = !tagBean.getReqName().equals(DEFAULT_LANGUAGE_ID + "");
        if (isCurrentLanguage && isNotEnglish) {
            tagBean.setCheck(true);
            // Pinning the current language at index 0 is what loadLabels relies on when it inserts
            // server labels at index 1.
            liveTags.add(0, tagBean);
            selectedLanguageIds.add(getLanguageId());
        } else {
            liveTags.add(tagBean);
        }
    }

    /**
     * 初始化请求参数，构建首页（HomePageReq）和筛选（HomePageFilterReq）两套请求参数
     */
    private void initRequests() {
        long udbUserId = UserMgr.getInstance().getUdbUserId();
        // An id of -1 from UserMgr is sent as 1; updateUdbUserId applies the same mapping later.
        if (udbUserId == -1) udbUserId = 1;

        // 筛选请求参数：使用已选语言和标签筛选
        homePageFilterReq = new HomePageFilterReq(
                buildDeviceInfo(1),
                CommonUtil.getAndroidId(NiMoApplication.getContext()),
                udbUserId,
                "", "",
                LanguageUtil.getAppLanguageId(),
                RegionHelper.getInstance().getCurrentRegion().getRegionCode(),
                selectedLanguageIds,
                selectedTagNames
        );

        // 首页请求参数：设备信息、用户信息和地区信息
        homePageReq = new HomePageReq(
                buildDeviceInfo(1),
                CommonUtil.getAndroidId(NiMoApplication.getContext()),
                udbUserId,
                "", "",
                LanguageUtil.getAppLanguageId(),
                DEFAULT_LANGUAGE_ID,
                RegionHelper.getInstance().getCurrentRegion().getRegionCode()
        );
    }

    private StringBuilder selectedAuids;

    /**
     * 根据请求类型分发到对应接口，处理服务器返回数据并实现自动降级特性。
     * 降级策略：v2筛选为空 → 走v2首页；v1筛选为空 → 走v1首页；加载更多全部为空 → 标记到达末尾；请求失败 → 报错。
     *
     * @param isRefresh 是否为刷新操作：true=下拉刷新（重置页面数据），false=加载更多（向后分页）
     */
    public void fetchDiscovery(final boolean isRefresh) {
        LogManager.d("Zed.line", "=======================================================================================================================");
        // Must run before the observable is built, so that the request objects already carry the
        // right auids when the call goes out.
        applyAuidsFilter(isRefresh);

        try {
            // The endpoint is chosen from requestType at this moment, so the fallback branches
            // below change requestType first and then call fetchDiscovery again.
            createHomePageObservable().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResultRsp>() {
                        // Registering each subscription lets onCleared cancel in-flight requests.
                        @Override public void onSubscribe(Disposable d) { disposables.add(d); }

                        @Override
                        public void onNext(ResultRsp resultRsp) {
                            handleResult(resultRsp);
                        }

                        public void handleResult(ResultRsp resultRsp) {
                            // 请求类型1为v1筛选接口
                            if (getRequestType() == REQUEST_FILTER_V2 || getRequestType() == 1) {
                                LogManager.i("Zed.mLiveFilterReq", "" + homePageFilterReq.toString());
                            } else {
                                LogManager.i("Zed.mDiscoveryRequest", "" + homePageReq.toString());
                            }
                            String result = resultRsp.getResult();
                            logLongResult(result);
                            final LiveModelHelper modelHelper = new LiveModelHelper(result, isRefresh);
                            // A fresh bean per response. In the fallback branches the recursive
                            // call only subscribes and its data arrives in a later onNext, so this
                            // bare bean, carrying only its flags, is still published at the end of
                            // this method.
                            discoveryResponse = new NewDiscoveryResponseBean();
                            discoveryResponse.setRefresh(isRefresh);
                            if (resultRsp.getCode() != HTTP_OK) {
                                LogManager.e("Zed.setError", "");
                                discoveryResponse.setError(true);
                            } else if (modelHelper.isRefreshFilterV2Empty()) {
                                setRequestType(REQUEST_HOMEPAGE_V2);
                                fetchDiscovery(true);
                                LogManager.e("Zed.refreshFilterV2IsNull", "");
                            } else if (modelHelper.isRefreshFilterV1Empty()) {
                                LogManager.e("Zed.refreshFilterV1IsNull", "");
                                modelHelper.addRecommendHeader();
                                discoveryResponse.setEmpty(true);
                            } else if (modelHelper.isRefreshFilterV1EmptyNeedHomepage()) {
                                LogManager.e("Zed.refreshFilterV1IsNullAndReqV1", "");
                                setRequestType(REQUEST_HOMEPAGE_V1);
                                fetchDiscovery(true);
                            } else if (modelHelper.isLoadMoreFilterV2Empty()) {
                                LogManager.e("Zed.loadMoreFilterV2IsNull", "");
                                setRequestType(REQUEST_HOMEPAGE_V2);
                                // Clears the last-page flag on the bean published now, so the list
                                // does not show its end while the homepage load-more is still
                                // pending.
                                discoveryResponse.setIsLastDate(false);
                                fetchDiscovery(false);
                            } else if (modelHelper.isLoadMoreFilterV1Empty()) {
                                LogManager.e("Zed.loadMoreFilterV1IsNull", "");
                                setRequestType(REQUEST_HOMEPAGE_V1);
                                discoveryResponse.setIsLastDate(false);
                                fetchDiscovery(false);
                            } else if (modelHelper.isLoadMoreAllEmpty()) {
                                LogManager.e("Zed.loadMoreFilterV1AndV2IsNull", "");
                                discoveryResponse.setIsLastDate(true);
                                // Marks the end. On the next refresh, applyAuidsFilter sees this
                                // together with a homepage request type and restores the filter
                                // request through setSortMode.
                                hasReachedEnd = true;
                            } else {
                                LogManager.e("Zed.onSuccess", "");
                                modelHelper.handleSuccess();
                            }
                            LogManager.d("Zed.getStatusFinal", getRequestType() + " " + hasReachedEnd);
                            discoveryLiveData.setData(discoveryResponse);
                            LogManager.d("Zed.setValue", "ok");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every transport error is published as an error bean, whether
                            // refreshing or loading more.
                            discoveryResponse = new NewDiscoveryResponseBean();
                            discoveryResponse.setError(true);
                            discoveryLiveData.setData(discoveryResponse);
                        }

                        @Override
                        public void onComplete() {}
                    });
        } catch (Exception e) {
            LogManager.wi(logTag, e.getStackTrace().toString());
        }
        // Stamped when the request is issued, not when it answers; it is also stamped after the
        // catch above logs a failure.
        lastRefreshTime = SystemClock.elapsedRealtime();
    }

    /**
     * 分块输出大段JSON日志，每行不超过LOG_CHUNK_SIZE字符
     */
    private void logLongResult(String fullResult) {
        // Example: a 9000-character result is logged as [0,4000), [4000,8000) and [8000,9000);
        // exactly 4000 characters is logged in one call.
        if (fullResult.length() > LOG_CHUNK_SIZE) {
            int chunkEnd = 0;
            while (chunkEnd < fullResult.length()) {
                int nextChunkEnd = chunkEnd + LOG_CHUNK_SIZE;
                if (nextChunkEnd < fullResult.length()) {
                    LogManager.i("Zed.getResult", fullResult.substring(chunkEnd, nextChunkEnd));
                } else {
                    LogManager.i("Zed.getResult", fullResult.substring(chunkEnd, fullResult.length()));
                }
                chunkEnd = nextChunkEnd;
            }
        } else {
            LogManager.i("Zed.getResult", fullResult);
        }
    }

    /**
     * 刷新时清空已加载条目的auid、重置排序相关状态并上报筛选打点；
     * 加载更多时把已加载条目的id作为auids传给请求。
     */
    private void applyAuidsFilter(boolean isRefresh) {
        if (isRefresh) {
            // Clearing the collected ids makes the refreshed first page start without exclusions;
            // markLanguageItems refills the buffer from the new data.
            selectedAuids.delete(0, selectedAuids.length());
            homePageReq.setAuids("");
            homePageFilterReq.setAuids("");
            updateFilterSelected();
            // Example: sortMode 1, requestType 20 and hasReachedEnd true lead to setSortMode(1),
            // which sets requestType 2 and hasReachedEnd false, so the refresh queries the filter
            // endpoint again.
            boolean needResetSortMode = (getRequestType() == REQUEST_HOMEPAGE_V2 || getRequestType() == REQUEST_HOMEPAGE_V1) && hasReachedEnd;
            if (needResetSortMode) {
                setSortMode(sortMode);
                hasReachedEnd = false;
            }
            // Reports the current selection with each refresh; buildFilterParam gives " " for an
            // empty part.
            HashMap<String, String> params = new HashMap<>();
            params.put("language", "" + buildFilterParam(0));
            params.put("tag", "" + buildFilterParam(1));
            params.put("label", buildFilterParam(2));
            DataTrackerManager.getInstance().onEvent("sys/show/alllive_filter", params);
        } else {
            // Load-more sends the comma-separated ids of every item loaded since the last refresh.
            homePageReq.setAuids(selectedAuids.toString());
            homePageFilterReq.setAuids(selectedAuids.toString());
        }
    }

    /**
     * 判断上次刷新是否已超过10分钟阈值
     */
    public boolean isRefreshExpired() {
        // Returns false before the first fetch (lastRefreshTime is 0). Example: fetched at 100000
        // ms and now 700000 ms gives a difference of 600000, which equals the threshold, so the
        // result is true.
        return lastRefreshTime > 0 &&
                SystemClock.elapsedRealtime() - lastRefreshTime >= REFRESH_INTERVAL_MS;
    }

    /**
     * 获取当前语言ID，解析失败时返回DEFAULT_LANGUAGE_ID
     */
    public int getLanguageId() {
        try {
            // Also caches the parsed value in the languageId field. A non-numeric or null string
            // from the region throws NumberFormatException, so the result is 1000.
            int languageId = Integer.parseInt(RegionHelper.getInstance().getCurrentRegion().getFinalLan());
            this.languageId = languageId;
        } catch (NumberFormatException e) {
            this.languageId = DEFAULT_LANGUAGE_ID;
        }
        return languageId;
    }

    /**
     * 解析字符串为语言ID，转换失败时返回默认值DEFAULT_LANGUAGE_ID
     */
    public int parseLanguageId(String languageCode) {
        try {
            // Overwrites the same languageId field that getLanguageId writes. Example: "1081"
            // gives 1081 and "abc" gives 1000.
            languageId = Integer.parseInt(languageCode);
        } catch (NumberFormatException e) {
            languageId = DEFAULT_LANGUAGE_ID;
        }
        return languageId;
    }

    /**
     * 标签列表不超过22项时，从服务端拉取标签并插入列表前部
     */
    public synchronized void loadLabels() {
        // The list starts with 18 language tags, so a call only fetches while earlier label
        // inserts have not pushed the size above 22.
        boolean shouldLoad = liveTags.size() <= 22;
        if (shouldLoad) {
            String appLanguageLcId = LanguageUtil.getAppSettingLanguageLCID();
            // An empty app-setting LCID is replaced with the app language id before building the
            // request.
            if (appLanguageLcId.equals("")) {
                appLanguageLcId = LanguageUtil.getAppLanguageId();
            }
            LabelReq labelReq = new LabelReq(appLanguageLcId);
            LogManager.i("Zed.LabelReq", labelReq.toString());
            try {
                NS.get(HomePage.class).labellist(labelReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResultRsp>() {
                            @Override public void onSubscribe(Disposable d) { disposables.add(d); }
                            @Override
                            public void onNext(ResultRsp response) {
                                handleLabels(response);
                            }
                            public void handleLabels(ResultRsp response) {
                                String jsonResult = response.getResult();
                                LogManager.i("Zed.getResult", jsonResult);
                                try {
                                    // fastjson yields a map of label display name to request name.
                                    // Any parse or cast failure is caught below, and
                                    // labelsLoadedLiveData is still set to true.
                                    Map<String, String> labelMap = (Map<String, String>) JSONObject.parse(jsonResult);
                                    ArrayList<Map.Entry<String, String>> entryList = new ArrayList<>(labelMap.entrySet());
                                    // Walking backwards and inserting each entry at the same index
                                    // keeps the map's order. Example: for A, B, C, inserting C,
                                    // then B, then A at index 1 gives A, B, C.
                                    ListIterator<Map.Entry<String, String>> iterator = entryList.listIterator(entryList.size());
                                    while (iterator.hasPrevious()) {
                                        Map.Entry<String, String> entry = iterator.previous();
                                        LiveTagBean tagBean = new LiveTagBean(entry.getKey(), entry.getValue());
                                        // 1：服务端下发的标签项
                                        tagBean.setViewType(1);
                                        // With a non-default current language, index 1 keeps the
                                        // tag at position 0 (the pinned current language) first;
                                        // otherwise labels go to the very front.
                                        if (getLanguageId() != DEFAULT_LANGUAGE_ID) {
                                            liveTags.add(1, tagBean);
                                        } else {
                                            liveTags.add(0, tagBean);
                                        }
                                    }
                                } catch (Exception e) {
                                    LogManager.wi(logTag, e.getStackTrace().toString());
                                }
                                // Published even when parsing failed, so the UI refreshes the tag
                                // row either way.
                                labelsLoadedLiveData.setData(true);
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogManager.i("Zed.onError", e.getMessage());
                                // false is published only when Lock.tryLock returns true.
                                boolean isLocked = Lock.tryLock();
                                if (isLocked) {
                                    labelsLoadedLiveData.setData(false);
                                }
                            }

                            @Override
                            public void onComplete() {}
                        });
            } catch (Exception e) {
                LogManager.wi(logTag, e.getStackTrace().toString());
            }
        }
    }

    /**
     * 切换标签选中状态，更新选中的语言ID或标签名，并上报点击打点。
     * 返回点击前的标签副本。
     */
    public LiveTagBean onTagClick(View view, LiveTagBean tagBean, String position) {
        // The copy is taken before any change, so the caller gets the tag as it was before the
        // click.
        LiveTagBean copyTagBean = new LiveTagBean(tagBean);
        int viewType = tagBean.getViewType();
        HashMap<String, String> trackingParams = new HashMap<>();
        // A selected view means this click deselects the tag.
        if (view.isSelected()) {
            if (viewType == VIEW_TYPE_LANGUAGE) {
                // Integer.valueOf makes remove act on the value; passing an int would call
                // List.remove(int index).
                selectedLanguageIds.remove(Integer.valueOf(parseLanguageId(tagBean.getReqName())));
                // Keeps the language selection from being empty: deselecting the last language,
                // e.g. [1081] to [], leaves [1000].
                if (selectedLanguageIds.size() == 0) {
                    selectedLanguageIds.add(DEFAULT_LANGUAGE_ID);
                }
            } else {
                selectedTagNames.remove(tagBean.getReqName());
            }
            trackingParams.put("action", "0");
        } else {
            if (viewType == VIEW_TYPE_LANGUAGE) {
                int clickedLanguageId = parseLanguageId(tagBean.getReqName());
                selectedLanguageIds.add(clickedLanguageId);
                // Selecting a specific language drops the default. Example: [1000] plus 1081 gives
                // [1081]. Selecting 1000 itself keeps the others, e.g. [1081] becomes [1081,
                // 1000].
                if (clickedLanguageId != DEFAULT_LANGUAGE_ID
                        && selectedLanguageIds.contains(DEFAULT_LANGUAGE_ID)) {
                    selectedLanguageIds.remove(Integer.valueOf(DEFAULT_LANGUAGE_ID));
                }
            } else {
                selectedTagNames.add(tagBean.getReqName());
            }
            trackingParams.put("action", "1");
        }
        // Computed from the view before it flips, so the tag stores its new checked state.
        tagBean.setCheck(!view.isSelected());
        view.setSelected(!view.isSelected());
        if (tagBean.getViewType() == VIEW_TYPE_LANGUAGE) {
            // The field for the other kind of tag is filled with a single space.
            trackingParams.put("language", tagBean.getReqName());
            trackingParams.put("tag", " ");
        } else {
            trackingParams.put("language", " ");
            trackingParams.put("tag", tagBean.getReqName());
        }
        trackingParams.put("position", "" + position);
        DataTrackerManager.getInstance().onEvent("usr/alllive_filter/click_tag", trackingParams);
        return copyTagBean;
    }

    /**
     * 构建打点用的筛选参数字符串：0=语言ID，1=标签名，2=语言ID;标签名；为空时返回一个空格
     */
    public String buildFilterParam(int tagNameCount) {
        StringBuilder paramBuilder = new StringBuilder();
        // 0 gives language ids, 1 gives tag names, 2 gives both joined by ";". Example: languages
        // [1081, 1057] with tags ["a"] and argument 2 give "1081,1057;a". Any other argument gives
        // " ".
        switch (tagNameCount) {
            case 0:
                appendLanguageIds(paramBuilder);
                break;
            case 1:
                appendTagNames(paramBuilder);
                break;
            case 2:
                appendLanguageIds(paramBuilder);
                if (selectedTagNames.size() != 0) {
                    paramBuilder.append(";");
                    appendTagNames(paramBuilder);
                }
                break;
        }
        // An empty result becomes a single space.
        if (paramBuilder.length() < 1) {
            paramBuilder.append(" ");
        }
        return paramBuilder.toString();
    }

    /**
     * 将选中的标签名称追加到StringBuilder，使用逗号分隔
     */
    private void appendTagNames(StringBuilder builder) {
        for (String tagName : selectedTagNames) {
            // No comma is added at the start or right after the ";" separator, so with mode 2 the
            // first tag follows ";" directly.
            if (!CommonUtil.isEmpty(builder.toString()) && builder.length() != 0
                    && builder.charAt(builder.length() - 1) != ';') {
                builder.append(",");
            }
            builder.append(tagName);
        }
    }

    /**
     * 将选中的语言ID追加到StringBuilder，使用逗号分隔
     */
    private void appendLanguageIds(StringBuilder builder) {
        for (Integer languageId : selectedLanguageIds) {
            // A comma goes before every id except the first.
            if (!CommonUtil.isEmpty(builder.toString())) {
                builder.append(",");
            }
            builder.append(languageId);
        }
    }

    /**
     * 通过LiveData发布请求类型
     */
    public void postRequestType(int newRequestType) {
        // Only publishes the value; it does not change requestType.
        requestTypeLiveData.setData(newRequestType);
    }

    /**
     * 根据请求类型创建对应的接口请求
     */
    private Observable<ResultRsp> createHomePageObservable() {
        switch (getRequestType()) {
            // The v2 filter sends the filter request with its current selections and auids.
            case REQUEST_FILTER_V2:
                LogManager.d("Zed.getStatus", getRequestType() + " " + hasReachedEnd);
                return NS.get(HomePage.class).homepageFilterV2(homePageFilterReq);
            case REQUEST_HOMEPAGE_V2:
                // The v2 homepage always asks for language 1000, while the v1 homepage uses the
                // current region language.
                homePageReq.setLcId(DEFAULT_LANGUAGE_ID);
                LogManager.d("Zed.getStatus", getRequestType() + " " + hasReachedEnd);
                return NS.get(HomePage.class).homepageV2(homePageReq);
            case REQUEST_HOMEPAGE_V1:
                homePageReq.setLcId(getLanguageId());
                LogManager.d("Zed.getStatus", getRequestType() + " " + hasReachedEnd);
                return NS.get(HomePage.class).homepageV1(homePageReq);
            // Covers type 1 (the v1 filter) and any other value, and clears hasReachedEnd before
            // the request.
            default:
                hasReachedEnd = false;
                LogManager.d("Zed.getStatus", getRequestType() + " " + hasReachedEnd);
                return NS.get(HomePage.class).homepageFilterV1(homePageFilterReq);
        }
    }

    /**
     * 更新筛选状态：LiveData已有值时发布true，否则发布false
     */
    public void updateFilterSelected() {
        // Publishes true if the LiveData already holds any value (even false); otherwise it
        // publishes false.
        if (filterSelectedLiveData.getData() != null) {
            filterSelectedLiveData.setData(true);
        } else {
            filterSelectedLiveData.setData(false);
        }
    }

    /**
     * 构建设备信息JSON字符串，作为请求参数使用
     */
    private String buildDeviceInfo(int platformCode) {
        org.json.JSONObject deviceJson = new org.json.JSONObject();
        try {
            // Every caller in this class passes 1. A JSONException is printed, and the JSON is
            // returned with whatever fields were set.
            deviceJson.put("deviceType", platformCode);
            deviceJson.put("appVersion", CommonViewUtil.getScreenMasterVersionName());
            deviceJson.put("channel", BuildChannel.getChannelName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return deviceJson.toString();
    }


    @Override
    protected void onCleared() {
        // Cancels pending label and page requests so their callbacks no longer update this model
        // after it is cleared.
        disposables.dispose();
        super.onCleared();
    }

    /**
     * 获取当前排序模式
     */
    public int getSortMode() {
        return sortMode;
    }

    /**
     * 设置排序模式，同步更新全局排序常量和请求类型
     */
    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
        // Audience sort uses the v2 filter; every other value, SORT_NONE included, selects the v1
        // filter (type 1). Both paths write the static DiscoveryConstant.AUDIENCE_SIZE_SORT, which
        // is visible outside this model.
        if (sortMode == SORT_BY_AUDIENCE) {
            DiscoveryConstant.AUDIENCE_SIZE_SORT = "Audience size";
            setRequestType(REQUEST_FILTER_V2);
        } else {
            DiscoveryConstant.AUDIENCE_SIZE_SORT = "AI recommend";
            // 1：v1筛选接口
            setRequestType(1);
        }
        // A new sort mode starts paging from the beginning, so any earlier end state is dropped.
        hasReachedEnd = false;
    }

    /**
     * 同步当前用户ID到请求参数
     */
    public void updateUdbUserId() {
        long udbUserId = UserMgr.getInstance().getUdbUserId();
        if (udbUserId == -1) {
            udbUserId = 1;
        }
        // Keeps both request objects on the same user id, e.g. after the signed-in user changes.
        homePageReq.setUdbUserId(udbUserId);
        homePageFilterReq.setUdbUserId(udbUserId);
    }

    /**
     * 获取当前请求类型
     */
    public int getRequestType() {
        return requestType;
    }

    /**
     * 设置当前请求类型
     */
    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    /**
     * 根据语言代码获取本地化的语言名称（用于标签上的展示）。
     */
    private String getLanguageName(String languageCode) {
        Context context = NiMoApplication.getContext();
        // Any code not listed falls to the English string, and without a Context the raw code is
        // shown as the name.
        if (context != null) {
            switch (languageCode) {
                case "1028": return context.getString(R.string.nm_livelanguage_chinese);
                case "1081": return context.getString(R.string.nm_livelanguage_hindi);
                case "1057": return context.getString(R.string.nm_livelanguage_indonesian);
                case "1025": return context.getString(R.string.nm_livelanguage_arabic);
                case "1049": return context.getString(R.string.nm_livelanguage_russian);
                case "1036": return context.getString(R.string.nm_livelanguage_french);
                case "1041": return context.getString(R.string.nm_livelanguage_japanese);
                case "1046": return context.getString(R.string.nm_livelanguage_portuguese);
                case "1031": return context.getString(R.string.nm_livelanguage_german);
                case "1040": return context.getString(R.string.nm_livelanguage_italian);
                case "1042": return context.getString(R.string.nm_livelanguage_korean);
                case "1034": return context.getString(R.string.nm_livelanguage_spanish);
                case "1054": return context.getString(R.string.nm_livelanguage_thai);
                case "1055": return context.getString(R.string.nm_livelanguage_turkish);
                case "1066": return context.getString(R.string.nm_livelanguage_vietnamese);
                case "1086": return context.getString(R.string.nm_livelanguage_malay);
                case "1124": return context.getString(R.string.nm_livelanguage_filipino);
                default: return context.getString(R.string.nm_livelanguage_english);
            }
        }
        return languageCode;
    }

    /**
     * 内部辅助类：集中处理服务器返回的JSON结果，根据不同状态设置对应的数据。
     */
    private class LiveModelHelper {
        /**
         * Holds the raw JSON and the refresh flag of one response. The predicates below read the
         * outer model's state at the time they are called.
         */
        String resultJson;
        boolean isRefresh;

        private LiveModelHelper(String resultJson, boolean isRefresh) {
            this.resultJson = resultJson;
            this.isRefresh = isRefresh;
        }

        /**
         * 判断刷新时v2筛选结果为空（需要切换到v2首页）
         */
        private boolean isRefreshFilterV2Empty() {
            // Every emptiness test here checks whether the raw text contains the literal
            // "FindRecommendedInfoList" anywhere.
            return !resultJson.contains("FindRecommendedInfoList") && isRefresh &&
                    getRequestType() == REQUEST_FILTER_V2 && !hasReachedEnd;
        }

        /**
         * 判断加载更多时v2筛选结果为空（需要切换到v2首页）
         */
        private boolean isLoadMoreFilterV2Empty() {
            return !resultJson.contains("FindRecommendedInfoList") && !isRefresh &&
                    getRequestType() == REQUEST_FILTER_V2 && !hasReachedEnd;
        }

        /**
         * 判断加载更多时v1筛选结果为空，且未选中当前语言或默认语言（需要切换到v1首页）
         */
        private boolean isLoadMoreFilterV1Empty() {
            // Falls back to the v1 homepage only when neither the current language nor 1000 is
            // selected; otherwise isLoadMoreAllEmpty ends the list.
            return !resultJson.contains("FindRecommendedInfoList") && !isRefresh &&
                    !isV1FallbackDone && getRequestType() == 1 && !hasReachedEnd &&
                    !selectedLanguageIds.contains(getLanguageId()) &&
                    !selectedLanguageIds.contains(DEFAULT_LANGUAGE_ID);
        }

        /**
         * 判断加载更多时非v2筛选的结果为空（标记hasReachedEnd）
         */
        private boolean isLoadMoreAllEmpty() {
            // Applies to types 1, 10 and 20 on load-more, and to the v1 filter only after the
            // narrower v1 case above has not matched.
            return !resultJson.contains("FindRecommendedInfoList") &&
                    getRequestType() != REQUEST_FILTER_V2 && !isRefresh;
        }

        /**
         * 判断刷新时v1筛选结果为空且isV1FallbackDone为true（显示空数据）
         */
        private boolean isRefreshFilterV1Empty() {
            return !resultJson.contains("FindRecommendedInfoList") &&
                    getRequestType() == 1 && isRefresh && isV1FallbackDone;
        }

        /**
         * 判断刷新时v1筛选结果为空且isV1FallbackDone为false（需要切换到v1首页）
         */
        private boolean isRefreshFilterV1EmptyNeedHomepage() {
            return !resultJson.contains("FindRecommendedInfoList") &&
                    getRequestType() == 1 && isRefresh && !isV1FallbackDone;
        }

        /**
         * 判断v2筛选已到最后一页（isLastDate为true且请求类型为v2筛选）
         */
        private boolean isLastPageV2() {
            // Reads the already parsed discoveryResponse, so it is valid only after handleSuccess
            // has parsed the JSON.
            return discoveryResponse.isIsLastDate() && getRequestType() == REQUEST_FILTER_V2 &&
                    !hasReachedEnd;
        }

        /**
         * 判断v1筛选已到最后一页（isLastDate为true且请求类型为v1筛选）
         */
        private boolean isLastPageV1() {
            // Example: with selection [1081], current language 1081 and no tags, the third clause
            // is false and paging stops. Adding any tag name makes it true, and the v1 homepage
            // fallback follows.
            return discoveryResponse.isIsLastDate() && getRequestType() == 1 &&
                    !hasReachedEnd && !isV1FallbackDone &&
                    (!selectedLanguageIds.contains(getLanguageId()) || selectedTagNames.size() != 0) &&
                    (!selectedLanguageIds.contains(DEFAULT_LANGUAGE_ID) || selectedTagNames.size() != 0);
        }

        /**
         * 判断当前为首页接口（v1或v2）且尚未到达末尾
         */
        private boolean isHomepageFallback() {
            // True for the first page served by a homepage endpoint; handleSuccess then sets
            // hasReachedEnd, so later pages skip the header and footer.
            return (getRequestType() == REQUEST_HOMEPAGE_V2 || getRequestType() == REQUEST_HOMEPAGE_V1) &&
                    !hasReachedEnd;
        }

        /**
         * 向推荐列表开头插入HeaderView标记（ViewType为2）
         */
        private void addRecommendHeader() {
            FindRecommendedInfoList header = new FindRecommendedInfoList();
            header.setViewType(2);
            header.setSpanSize(2);
            // Creates the list when the bean has none, which happens for the bare bean used on an
            // empty v1 refresh.
            if (discoveryResponse.getFindRecommendedInfoList() == null) {
                discoveryResponse.setFindRecommendedInfoList(new ArrayList<FindRecommendedInfoList>());
            }
            discoveryResponse.getFindRecommendedInfoList().add(0, header);
        }

        /**
         * 向推荐列表开头插入FooterView标记（ViewType为3）
         */
        private void addRecommendFooter() {
            FindRecommendedInfoList footer = new FindRecommendedInfoList();
            footer.setSpanSize(2);
            footer.setViewType(3);
            // Also inserted at index 0. handleSuccess adds the footer first and the header second,
            // so the header ends up at 0 and the footer at 1.
            discoveryResponse.getFindRecommendedInfoList().add(0, footer);
        }

        /**
         * 解析失败后发布新的空数据，刷新时标记为错误
         */
        public void postEmptyResponse() {
            // A failed parse on load-more publishes a plain empty bean without the error flag;
            // only a refresh is marked as an error.
            discoveryResponse = new NewDiscoveryResponseBean();
            if (isRefresh) {
                discoveryResponse.setError(true);
            }
            discoveryLiveData.setData(discoveryResponse);
        }

        /**
         * 解析JSON结果为数据对象，校验isLastDate字段后标记ViewType，补充语言信息。
         */
        public void handleSuccess() {
            // Gson returns null for empty input or a literal "null", which is handled next.
            discoveryResponse = new Gson().fromJson(resultJson, NewDiscoveryResponseBean.class);
            if (discoveryResponse == null) {
                postEmptyResponse();
                return;
            }
            discoveryResponse.setRefresh(isRefresh);
            if (isLastPageV2()) {
                // Items must be marked first, because this collects their ids into selectedAuids,
                // which the following fetchDiscovery(false) sends as auids.
                markLanguageItems(discoveryResponse);
                setRequestType(REQUEST_HOMEPAGE_V2);
                fetchDiscovery(false);
                // This page is published by handleResult after this method returns, so clearing
                // the flag keeps the list loading while the homepage page is fetched.
                discoveryResponse.setIsLastDate(false);
                LogManager.d("Zed.setValueToV2", "");
            } else if (isLastPageV1()) {
                markLanguageItems(discoveryResponse);
                setRequestType(REQUEST_HOMEPAGE_V1);
                fetchDiscovery(false);
                discoveryResponse.setIsLastDate(false);
                LogManager.d("Zed.setValueToV2", "");
            } else {
                if (isHomepageFallback()) {
                    addRecommendFooter();
                    if (isRefresh) {
                        addRecommendHeader();
                    }
                    // After the homepage block is decorated once, later empty load-more results
                    // end the list through isLoadMoreAllEmpty.
                    hasReachedEnd = true;
                }
                markLanguageItems(discoveryResponse);
            }
        }

        /**
         * 遍历推荐列表将直播条目的ViewType标记为4，收集已加载条目的ID用于Auids过滤，并补充语言名称。
         */
        private void markLanguageItems(NewDiscoveryResponseBean responseBean) {
            List<FindRecommendedInfoList> items = responseBean.getFindRecommendedInfoList();
            for (int i = 0; i < items.size(); i++) {
                FindRecommendedInfoList listItem = items.get(i);
                // Header (2) and footer (3) markers are skipped; every other item becomes viewType
                // 4 and adds one id to selectedAuids.
                if (listItem != null && listItem.getViewType() != 2 && listItem.getViewType() != 3) {
                    listItem.setViewType(4);
                    if (!CommonUtil.isEmpty(selectedAuids.toString())) {
                        selectedAuids.append(",");
                    }
                    // Audience sort collects item ids and clears the recommend reason; any other
                    // sort mode collects anchor ids.
                    if (sortMode == SORT_BY_AUDIENCE) {
                        selectedAuids.append(listItem.getId());
                        listItem.setRecommendReasonId(0);
                    } else {
                        selectedAuids.append(listItem.getAnchorId());
                    }

                    listItem.setLanguage(LanguageUtil.getLanguageNameByLCID(listItem.getLcid() + ""));
                    // get(0) is unboxed, so the comparison is by value. Example: [1081] hides the
                    // language tag, while [1000] or [1081, 1057] shows it.
                    if (selectedLanguageIds.size() == 1 && selectedLanguageIds.get(0) != DEFAULT_LANGUAGE_ID) {
                        listItem.setNeedShowTag(false);
                    } else {
                        listItem.setNeedShowTag(true);
                    }
                }
            }
        }
    }
}
