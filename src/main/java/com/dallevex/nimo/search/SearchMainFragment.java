/*
 * Runs the search landing screen: a history of past queries as wrapping tags, a two-column
 * hot-word grid that can hold up to two ad entries, an optional banner ad, and either a hot video
 * list or recommended live rooms. The view is bound by ButterKnife. initViews wires the adapters
 * and listeners, starts the loads and registers ad observers before the ad requests go out.
 * MainPresenter fetches the data and calls back into the show* methods. The list ads (firstListAd,
 * secondListAd) and bannerAd are cached in fields between an ad callback and the later re-render
 * or click that reads them.
 */
package com.dallevex.nimo.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayout;
import com.dallevex.adbusiness.IHyAdCallBack;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.app_main.SearchHotWordTimer;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.widget.MaxLinesFlexBoxLayout;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.decoration.NewStugAdapterItemDecoration;
import com.dallevex.nimo.entity.common.SearchAdBean;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.exposure.HomeLiveItemClickReport;
import com.dallevex.nimo.homepage.exposure.HomeLiveItemExposure;
import com.dallevex.nimo.homepage.listener.BaseLiveItemClickListener;
import com.dallevex.nimo.homepage.splash.SplashAdHelper;
import com.dallevex.nimo.homepage.splash.model.AdFunction;
import com.dallevex.nimo.homepage.splash.model.AdHyReport;
import com.dallevex.nimo.homepage.splash.model.AdViewModel;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.request.AdRequest;
import com.dallevex.nimo.repository.search.manager.SearchManager;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.search.adapter.FlowTagAdapter;
import com.dallevex.nimo.search.adapter.NewSearchRecommendAdapter;
import com.dallevex.nimo.search.presenter.MainPresenter;
import com.dallevex.nimo.search.utils.SearchDataReporter;
import com.dallevex.nimo.search.view.MainView;
import com.dallevex.nimo.search.widget.FlowLayoutManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.videos.adapter.HotVideoListAdapter;
import com.calnorel.wup.adxserver.Ad;
import com.calnorel.wup.adxserver.AdRspV2;
import com.calnorel.wup.adxserver.Content;
import com.calnorel.wup.adxserver.Imp;
import com.calnorel.wup.adxserver.Presenter;
import com.calnorel.wup.adxserver.SlotAd;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wupbean.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.calnorel.wup.tafsearchuimodel.SearchHotRsp;
import com.calnorel.wup.tafsearchuimodel.SearchHotVo;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;
import huya.com.libdatabase.bean.SearchHistoryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Implements MainView so that MainPresenter can push hot words, history, videos and live rooms
 * back through the show* callbacks.
 */
public class SearchMainFragment extends BaseFragment<MainView, MainPresenter> implements MainView {

    /**
     * Holds one TextView per history word, built by addHistoryTag. Its visible line limit switches
     * between 3 (expanded) and 1 (collapsed).
     */
    @BindView(R2.id.fblt_search_history)
    MaxLinesFlexBoxLayout fblt_search_history;
    @BindView(R2.id.rlv_recommend_living)
    RecyclerView rlv_recommend_living;
    @BindView(R2.id.lly_recommend)
    LinearLayout lly_recommend;
    @BindView(R2.id.llyHistory)
    LinearLayout llyHistory;
    @BindView(R2.id.llyHot)
    LinearLayout llyHot;
    @BindView(R2.id.imv_more_tag)
    ImageView imv_more_tag;
    /**
     * A two-column grid fed by tagAdapter with a mixed list of SearchHotVo words and SearchAdBean
     * ads.
     */
    @BindView(R2.id.searchHot)
    SnapPlayRecyclerView searchHot;
    @BindView(R2.id.imv_history_clear)
    ImageView imv_history_clear;
    @BindView(R2.id.rcv_hot_videos)
    RecyclerView rcv_hot_videos;
    /**
     * Hidden whenever the banner response has no usable ad. When an ad is shown, its height is
     * derived from the parent's width in the banner observer.
     */
    @BindView(R2.id.adBannerLayout)
    FrameLayout adBannerLayout;
    /**
     * Made visible only when adTipsEnabled was true at construction.
     */
    @BindView(R2.id.adBannerTipsLayout)
    FrameLayout adBannerTipsLayout;
    @BindView(R2.id.adBannerImage)
    ImageView adBannerImage;
    @BindView(R2.id.adBannerClose)
    ImageView adBannerClose;
    /**
     * Its scroll listener is used only to signal the keyboard status when the user scrolls down.
     */
    @BindView(R2.id.srv_root)
    NestedScrollView srv_root;
    @BindView(R2.id.lly_hot_videos)
    LinearLayout lly_hot_videos;
    @BindView(R2.id.txt_video_more)
    TextView txt_video_more;

    NewSearchRecommendAdapter recommendAdapter;
    /**
     * Refreshed only through showHotWords, which merges hot words with any cached list ads.
     */
    FlowTagAdapter tagAdapter;
    FlowLayoutManager flowLayoutManager;
    /**
     * Starts with an empty list and receives items only from showLiveVideoList.
     */
    HotVideoListAdapter hotVideoAdapter;

    /**
     * 用于标记历史记录是否被展开
     */
    boolean hasExpandedTags;
    /**
     * Pixel sizes read once from dimen resources in initViews. They must be set before
     * addHistoryTag runs, because every tag uses them.
     */
    int tagPaddingV;
    int tagMarginTop;
    int tagMarginEnd;
    int tagPaddingH;

    /**
     * Only records the word through the presenter. Each caller then calls loadSearchHistory so the
     * new entry appears.
     */
    private void doSearch(String text) {
        ((MainPresenter) presenter).addHistory(text);
    }

    /**
     * Builds one history tag and appends it to the flex box. Line counting in showKeywordList
     * depends on how these tags wrap.
     */
    private void addHistoryTag(final String text) {
        final TextView tagView = new TextView(getContext());

        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = tagMarginTop;
        // The end margin is twice the dp6 resource, so tags sit 12dp apart.
        lp.setMarginEnd(tagMarginEnd * 2);
        // A shrink of 0 keeps a long tag at full width, so it wraps to a new flex line instead of
        // squeezing its neighbours.
        lp.setFlexShrink(0f);

        tagView.setLayoutParams(lp);
        tagView.setGravity(Gravity.CENTER);
        tagView.setPadding(tagPaddingH, tagPaddingV, tagPaddingH, tagPaddingV);
        tagView.setTextColor(getResources().getColor(R.color.text_color_black_to_white));
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tagView.setLines(1);
        tagView.setBackgroundResource(R.drawable.rounded_rectangle_white5_to_black5);
        tagView.setText(text);

        // Reads the text from the view at click time. It sets the keyword with search type 2 and
        // sends two tracking events. History itself is added only in the keyword observers in
        // initViews.
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchManager.getInstance().setKeyword(tagView.getText().toString());
                SearchManager.getInstance().setSearchType(2);

                Map<String, String> params = new HashMap<>();
                params.put("query", tagView.getText().toString());
                DataTrackerManager.getInstance().track("search_history_click", params);

                // 加上新的 usr/click/home/search 事件
                SearchDataReporter.reportSearchMethod("history", tagView.getText().toString());
                Map<String, String> trackerParams = new HashMap<>();
                trackerParams.put("type", "history");
                trackerParams.put("apptype", "1");
                trackerParams.put("applang", LanguageUtil.getCurrentLanguage());
                trackerParams.put("contentlang", RegionProvider.getRegionCode());
                trackerParams.put("searchword", tagView.getText().toString());
                trackerParams.put("source", "0");
                trackerParams.put("deviceid", CommonUtil.getAndroidId(CommonApplication.getContext()));
                // Sends "0" as the uid when no user info is loaded.
                trackerParams.put("uid", UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId + "" : "0");
                DataTrackerManager.getInstance().track("usr/click/home/search", trackerParams);
            }
        });

        fblt_search_history.addView(tagView);
    }

    /**
     * Order matters here: the adapters exist before the history and hot-word loads, and both ad
     * observers are registered before requestSearchAds, so neither response is missed.
     */
    @Override
    protected void initViews() {
        // The dimen resources convert to pixels for the current density, then are truncated to
        // int.
        tagPaddingV = (int) getResources().getDimension(R.dimen.dp5);
        tagMarginEnd = (int) getResources().getDimension(R.dimen.dp6);
        tagPaddingH = (int) getResources().getDimension(R.dimen.dp10);
        tagMarginTop = (int) getResources().getDimension(R.dimen.dp8);
        flowLayoutManager = new FlowLayoutManager(3, getContext());
        flowLayoutManager.setReverseLayout(true);

        // Hot words and list ads share a two-column grid with 7dp item spacing.
        searchHot.setLayoutManager(new GridLayoutManager(getContext(), 2));
        tagAdapter = new FlowTagAdapter(getActivity(), 2);
        int space = DensityUtil.dip2px(getContext(), 7);
        searchHot.addItemDecoration(new ItemSpacingDecoration(space, 0));
        searchHot.setAdapter(tagAdapter);

        rlv_recommend_living.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rlv_recommend_living.setNestedScrollingEnabled(false);
        // The adapter receives the same recent-install flag that is later sent as user_type on a
        // room click.
        recommendAdapter = new NewSearchRecommendAdapter(getContext(), ScoreUtils.isFirstInstallRecent());
        recommendAdapter.setExposure(new HomeLiveItemExposure("search_home_recommand"));
        recommendAdapter.setItemClickListener(new BaseLiveItemClickListener("search_home_recommand") {
            @Override
            public void onLiveRoomReport(View view, int position, LiveRoomView recordsBean) {
                // Opens the live room activity by class name. The room id, anchor id, template and
                // business type travel as extras.
                Intent intent = new Intent();
                intent.setClassName(SearchMainFragment.this.getContext(),  "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                Bundle extras = new Bundle();
                extras.putString("from", "search_home_recommand");
                extras.putLong("roomId", recordsBean.getId());
                extras.putLong("anchorId", recordsBean.getAnchorId());
                extras.putInt("templateType", recordsBean.getTemplateType());
                extras.putInt("businessType", recordsBean.getBusinessType());
                if (!CommonUtil.isEmptyString(String.valueOf(recordsBean.getRoomType()))) {
                    long room_type_list = Integer.parseInt(String.valueOf(recordsBean.getRoomType()));
                    extras.putLong("room_type_list", room_type_list);
                }
                // The first screenshot whose key is 2 supplies loading_pic_url. The loop stops at
                // that match, and a null list adds no picture.
                if (recordsBean.getRoomScreenshots() != null) {
                    for (RoomScreenshotsView screenShots : recordsBean.getRoomScreenshots()) {
                        if (screenShots.getScreenshotKey() == 2) {
                            extras.putString("loading_pic_url", screenShots.getUrl());
                            break;
                        }
                    }
                }
                intent.putExtras(extras);


                RoomBean builder = new RoomBean();
                builder.setRoomType(recordsBean.getRoomType());
                builder.setTemplateType(recordsBean.getTemplateType());
                builder.setBusinessType(recordsBean.getBusinessType());
                builder.setId(recordsBean.getId());
                builder.setAnchorId(recordsBean.getAnchorId());
                builder.setmStreamPkg(recordsBean.getMStreamPkg());
                // The room is opened through LivingFloatingVideoUtil rather than startActivity.
                LivingFloatingVideoUtil.gotoLivingRoom(SearchMainFragment.this.getContext(), intent);

                Map<String, String> map = new HashMap<>();
                map.put("uid", String.valueOf(recordsBean.getAnchorId()));
                map.put("position", String.valueOf(position));
                // user_type is "new" when ScoreUtils reports a recent first install, and "old"
                // otherwise.
                map.put("user_type", ScoreUtils.isFirstInstallRecent() ? "new" : "old");
                DataTrackerManager.getInstance().track("usr/click/search/home_recommand", map);

                new HomeLiveItemClickReport(getFrom()).reportClick(recordsBean, position);

            }

            // Gives the listener this fragment's host activity.
            @Override
            public Activity getActivity() {
                return SearchMainFragment.this.getActivity();
            }
        });
        rlv_recommend_living.setAdapter(recommendAdapter);
        // Adds 10dp spacing, converted to pixels, in both directions between recommended rooms.
        rlv_recommend_living.addItemDecoration(new NewStugAdapterItemDecoration(DensityUtil.dip2px(getContext(), 10F), DensityUtil.dip2px(getContext(), 10F)));

        hotVideoAdapter = new HotVideoListAdapter(new ArrayList<>(), "trending_video_search");
        rcv_hot_videos.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_hot_videos.setAdapter(hotVideoAdapter);

        // Hot words render here from the cached list before any ad arrives. They render again in
        // onSearchAdLoaded once the list ads are known.
        loadSearchHistory();// 加载本地搜索历史记录
        loadHotWords();// 加载热搜词
        // The ViewModel is scoped to the activity, so ad responses are held at activity level. The
        // observers follow this fragment's lifecycle.
        adViewModel = ViewModelProviders.of(getActivity()).get(AdViewModel.class);
        adViewModel.searchQueryAd.observe(this, new Observer<AdRspV2>() {
            @Override
            public void onChanged(AdRspV2 rsp) {
                LogUtil.info("SearchContentFragment", "SearchMainFragment : onChanged searchAdHotKeyRsp");
                onSearchAdLoaded(rsp);
            }
        });

        adViewModel.searchBannerAd.observe(this, new Observer<AdRspV2>() {
            @Override
            public void onChanged(AdRspV2 rsp) {
                LogUtil.info("SearchContentFragment", "SearchMainFragment : onChanged searchBannerAdRsp");
                // The bound view can be null once the views are unbound, so the callback is
                // dropped then.
                if (null == adBannerLayout)
                    return;
                // The banner is hidden at the first missing level: no response or slot list, no
                // ads in the first slot, or a null first ad.
                if (null == rsp || null == rsp.data || rsp.data.size() <= 0) {
                    LogUtil.info("SearchContentFragment", "SearchMainFragment : onChanged searchBannerAdRsp 3 has not ad");
                    adBannerLayout.setVisibility(View.GONE);
                    return;
                }
                SlotAd slotAd = rsp.data.get(0);
                if (null == slotAd || null == slotAd.ads || slotAd.ads.size() <= 0) {
                    LogUtil.info("SearchContentFragment", "SearchMainFragment : onChanged searchBannerAdRsp 2 has not ad");
                    adBannerLayout.setVisibility(View.GONE);
                    return;
                }
                Ad ad = slotAd.ads.get(0);
                if (null == ad) {
                    LogUtil.info("SearchContentFragment", "SearchMainFragment : onChanged searchBannerAdRsp 1 has not ad");
                    adBannerLayout.setVisibility(View.GONE);
                    return;
                }
                // Cached for the image click and close handlers, which ignore clicks until it is
                // set.
                bannerAd = ad;
                LogUtil.info("SearchContentFragment", "SearchMainFragment : onChanged searchBannerAdRsp has ad");
                adBannerLayout.setVisibility(View.VISIBLE);
                if (adBannerLayout.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) adBannerLayout.getParent();
                    // The banner keeps a 353:48 ratio inside the parent minus 11dp on each side.
                    // For example, a 1080px parent at density 3 leaves 1080 - 66 = 1014, and 1014
                    // * 48 / 353 = 137px. A parent not yet laid out gives width <= 0, and the
                    // height is left unchanged.
                    int width = parent.getWidth() - DensityUtil.dip2px(getContext(), 11) * 2;
                    if (width > 0 && adBannerLayout.getLayoutParams() != null) {
                        int height = width * 48 / 353;
                        if (height > 0) {
                            adBannerLayout.getLayoutParams().height = height;
                        }
                    }
                }
                CommonExtensionsKt.setRoundCorners(adBannerLayout, DensityUtil.dip2px(getContext(), 8));
                ImageLoadManager.getInstance().with(getContext()).url(ad.imageUrl).into(adBannerImage);
                // The ad label depends only on the flag read at construction, not on the ad.
                if (adTipsEnabled) {
                    adBannerTipsLayout.setVisibility(View.VISIBLE);
                } else {
                    adBannerTipsLayout.setVisibility(View.GONE);
                }
                // Exposure is reported each time this observer binds a banner ad.
                reportAdShow("searchbanner", ad, adBannerLayout);
            }
        });
        // Returns at once when the ad switch is off. Without any response, the banner layout keeps
        // whatever visibility the layout resource gives it.
        requestSearchAds();

        adBannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bannerAd != null) {
                    loadBannerAd(0, bannerAd);
                }
            }
        });

        adBannerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the banner and then tells SplashAdHelper that the cached ad was
                // skipped.
                if (null != adBannerLayout)
                    adBannerLayout.setVisibility(View.GONE);
                if (bannerAd != null) {
                    SplashAdHelper.getInstance().skipAd2(bannerAd.sdkConf);
                }
            }
        });

        // When the current country is in the hot_video_show config list, the hot video list loads.
        // Otherwise recommended rooms load, passing the deep-link room id, whether the user is
        // non-organic, and the recent-install flag.
        if (ABTestManager.getInstance().isValueInConfigList("hot_video_show", RegionProvider.getCountryCode())) {
            ((MainPresenter) presenter).loadLiveVideos();//视频列表
        } else {
            ((MainPresenter) presenter).searchLiveRooms(AppFlyerSdk.getInstance().getDpRoomId(), !AppFlyerSdk.getInstance().isOrganicUser(), ScoreUtils.isFirstInstallRecent());
        }


        // Keyword changes from SearchManager and from the association bus message below are
        // handled alike: the word is saved to history and the history view is reloaded.
        SearchManager.getInstance().getKeywordLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String keyword) {
                // The isAdded check skips events once the fragment is detached, and empty keywords
                // are never stored.
                if (isAdded() && !TextUtils.isEmpty(keyword)) {
                    doSearch(keyword);
                    loadSearchHistory();
                }
            }
        });

        NiMoMessageBus.getInstance().getOrCreateObservable("search_association_gotoliving", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (isAdded() && !TextUtils.isEmpty(s)) {
                    doSearch(s);
                    loadSearchHistory();
                }
            }
        });

        srv_root.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only a downward scroll of more than 10px in one callback posts true. For
                // example, oldScrollY 100 to scrollY 115 posts, while 100 to 108 or any upward
                // scroll does not.
                if (scrollY > oldScrollY) {
                    if ((scrollY - oldScrollY) > 10) {
                        NiMoMessageBus.getInstance().getOrCreateObservable("search_keyboard_status", Boolean.class).post(true);
                    }
                }
            }
        });

        DataTrackerManager.getInstance().track("sys/show/search/home", null);
    }

    /**
     * Assigned in initViews. requestSearchAds returns early while it is null.
     */
    private AdViewModel adViewModel;
    /**
     * Set by onSearchAdLoaded and read by showHotWords. A later response without a matching ad
     * leaves the previous value in place.
     */
    private Ad firstListAd;
    private Ad secondListAd;
    private Ad bannerAd;
    /**
     * Holds the callback created for the latest banner click.
     */
    private IHyAdCallBack bannerAdCallBack;
    /**
     * Both ad switches are read once, when the fragment is constructed, so config changes take
     * effect only for a new instance.
     */
    private boolean adRequestEnabled = ABTestManager.getInstance().isAdSearchShow();
    private boolean adTipsEnabled = ABTestManager.getInstance().isAdSearchBannerLabelShow();

    /**
     * Merges words and list ads into one list of at most 10. With 8 words, the first ad goes in at
     * index 3 (9 items) and the second at index 6 (10 items). With 3 words, both ads are appended
     * at the end (5 items). Null or empty words yield a list of ads only.
     */
    private void showHotWords(ArrayList<SearchHotVo> hotWords) {
        ArrayList<Object> hotList = new ArrayList<>();
        if (null != hotWords && hotWords.size() > 0) {
            hotList.addAll(hotWords);
        }
        if (firstListAd != null) {
            if (hotList.size() > 4) {
                hotList.add(3, new SearchAdBean(firstListAd));
            } else {
                hotList.add(new SearchAdBean(firstListAd));
            }
            // Exposure is reported on each render that includes the ad, not just the first.
            reportAdShow("searchquery", firstListAd, searchHot);
        }

        if (secondListAd != null) {
            if (hotList.size() > 7) {
                hotList.add(6, new SearchAdBean(secondListAd));
            } else {
                hotList.add(new SearchAdBean(secondListAd));
            }
            reportAdShow("searchquery", secondListAd, searchHot);
        }

        // Items beyond 10 are dropped, including an ad that landed past index 9.
        if (hotList.size() > 10) {
            ArrayList<Object> limitList = new ArrayList<>(hotList.subList(0, 10));
            hotList.clear();
            hotList.addAll(limitList);
        }

        // The hot section is shown only when the merged list is non-empty, so ads alone keep it
        // visible.
        if (!hotList.isEmpty()) {
            if (null != llyHot) {
                llyHot.setVisibility(View.VISIBLE);
            }
            if (tagAdapter != null)
                tagAdapter.updateHotList(hotList);
        } else {
            if (null != llyHot) {
                llyHot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends two separate ad requests, one for hot-keyword slots and one for the banner. Each
     * response arrives through the matching observer registered in initViews.
     */
    private void requestSearchAds() {
        if (adViewModel == null || !adRequestEnabled) {
            return;
        }

        Imp hotKeyImp = SplashAdHelper.getInstance().createSearchKeyImp();
        ArrayList<Imp> hotkeyImps = new ArrayList<>();
        hotkeyImps.add(hotKeyImp);
        Imp imp = SplashAdHelper.getInstance().createSearchBannerImp();
        ArrayList<Imp> bannerImps = new ArrayList<>();
        bannerImps.add(imp);

        Presenter presenter = new Presenter();
        try {
            // The uid and nickname are attached only when a user is logged in. Any exception here
            // is printed and swallowed, so the requests still go out without user fields.
            if (UserMgr.getInstance().hasUserInfo() && null != UserMgr.getInstance().getUserInfo()) {
                presenter.setUid(String.valueOf(UserMgr.getInstance().getCurrentUid()));
                presenter.setNick(UserMgr.getInstance().getUserInfo().nickName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Content content = new Content();

        // Each request gets a fresh random UUID as its rid. Both share the same presenter and
        // empty content.
        AdRequest hotKeyAdRequest = new AdRequest.Builder(SplashAdHelper.getInstance().getQueryParams(1))
                .withRid(UUID.randomUUID().toString())
                .withPresenter(presenter)
                .withContent(content)
                .withImps(hotkeyImps)
                .build();
        // The request is followed by a request-begin report for the searchquery scene. The banner
        // below is reported under searchbanner.
        adViewModel.queryAd(hotKeyAdRequest, 7, System.currentTimeMillis(), 0);
        AdHyReport.INSTANCE.reportRequestBegin("searchquery", "game", "huya");

        AdRequest bannerRequest = new AdRequest.Builder(SplashAdHelper.getInstance().getQueryParams(1))
                .withRid(UUID.randomUUID().toString())
                .withPresenter(presenter)
                .withContent(content)
                .withImps(bannerImps)
                .build();
        adViewModel.queryAd(bannerRequest, 8, System.currentTimeMillis(), 0);
        AdHyReport.INSTANCE.reportRequestBegin("searchbanner", "game", "huya");
    }

    /**
     * Scans every ad of the first slot and caches it by template id: 164 fills firstListAd and 166
     * fills secondListAd. The last match for each id wins, and other ids are ignored.
     */
    private void onSearchAdLoaded(AdRspV2 rsp) {
        if (null != rsp && null != rsp.data && rsp.data.size() > 0) {
            SlotAd slotAd = rsp.data.get(0);
            if (null != slotAd && null != slotAd.ads && slotAd.ads.size() > 0) {
                for (int i = 0; i < slotAd.ads.size(); i++) {
                    Ad ad = slotAd.ads.get(i);
                    if (ad != null) {
                        if (ad.templateId == 164) {
                            firstListAd = ad;
                        } else if (ad.templateId == 166) {
                            secondListAd = ad;
                        }
                    }
                }
            }
        }
        // Re-renders the hot words even when the response is empty, so the cached words still
        // appear.
        loadHotWords();
    }


    /**
     * Creates the fragment with an empty argument bundle. Nothing here reads arguments.
     */
    public static SearchMainFragment newInstance() {
        SearchMainFragment fragment = new SearchMainFragment();
        Bundle arg = new Bundle();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * The click is handed to SplashAdHelper together with the banner view and a callback tagged
     * with the searchbanner scene.
     */
    private void loadBannerAd(int clickSpan, Ad ad) {
        bannerAdCallBack = AdFunction.INSTANCE.createCallback("search banner",
                ad,
                "searchbanner",
                getContext(),
                "",
                "");
        SplashAdHelper.getInstance().clickAd2(ad.sdkConf, adBannerLayout, null, null, bannerAdCallBack);
    }

    /**
     * Does nothing when the ad or the view is null. Otherwise it sends both the SDK exposure and
     * the internal show report, keyed by ad.id.
     */
    private void reportAdShow(String scene, Ad ad, View view) {
        if (ad != null && view != null) {
            String tag = ad.id;
            SplashAdHelper.getInstance().exposureAd2(ad.sdkConf, view);
            AdHyReport.INSTANCE.reportShow(tag, scene, "0", "huya", "", "", null);

        }
    }


    /**
     * ButterKnife routes the three clickable views here.
     */
    @OnClick({R2.id.imv_history_clear, R2.id.imv_more_tag, R2.id.txt_video_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R2.id.imv_history_clear:
                // Reloading after clearing returns an empty list, and showKeywordList then hides
                // the history section.
                clearSearchHistory();
                loadSearchHistory();
                break;
            case R2.id.imv_more_tag:
                // Expanding hides the more button and lets the tags use 3 lines.
                imv_more_tag.setVisibility(View.GONE);
                setSearchHistoryMaxLine(3);
                break;
            case R2.id.txt_video_more:
                Bundle bundle = new Bundle();
                bundle.putString("from", "search");
                // Opens the hot videos page with from=search.
                PageFly.startPageWithExtras(getContext(), "com.dallevex.nimo.videos.HotVideosActivity",bundle);
                break;
            default:

        }
    }

    /**
     * Renders the cached hot words at once. Only when that cache is null or empty does it ask the
     * presenter to fetch them, and the result returns through showHotSearch.
     */
    public void loadHotWords() {
        ArrayList<SearchHotVo> hotWords = SearchHotWordTimer.getHotWords();
        showHotWords(hotWords);
        if (null == hotWords || hotWords.isEmpty()) {
            if (null != presenter) {
                //看up热搜接口 dp参数，不是自然量
                long uid = ScoreUtils.isNonOrganicNewUser() ? AppFlyerSdk.getInstance().getDpAnchorId() : 0;
                ((MainPresenter) presenter).loadHotSearch(uid);
            }
        }
    }

    /**
     * Expects a non-null response.
     */
    @Override
    public void showHotSearch(SearchHotRsp rsp) {
        showHotWords(rsp.searchHots);

        ArrayList<SearchHotVo> searchHots = rsp.searchHots;
        if (searchHots != null && searchHots.size() > 0) {
            // The words are stored in SearchManager only when non-empty, so an empty response does
            // not replace an earlier list.
            SearchManager.getInstance().setWordList(rsp.searchHots);
        }
    }

    @Override
    public void showLiveVideoList(LiveVideoListView view) {
        // Expects a non-null view. An empty or null list hides the whole hot video block.
        if (view.liveVideoViewList != null && view.liveVideoViewList.size() > 0) {
            lly_hot_videos.setVisibility(View.VISIBLE);
            hotVideoAdapter.updateData(view.liveVideoViewList, true);
        } else {
            lly_hot_videos.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the history tags from scratch. The line limit is reset to 3 and the cached flex
     * lines are cleared, so the posted count sees only the new tags.
     */
    @Override
    public void showKeywordList(List list) {
        fblt_search_history.setMaxLine(3);
        fblt_search_history.removeAllViews();
        fblt_search_history.getFlexLinesInternal().clear();
        if (null != list && list.size() > 0) {
            llyHistory.setVisibility(View.VISIBLE);
            // Every item is cast to SearchHistoryBean, so any other element type throws a
            // ClassCastException.
            for (Object obj : list) {
                SearchHistoryBean bean = (SearchHistoryBean) obj;
                addHistoryTag(bean.getWord());
            }
            // The count is deferred with post so it runs after the flex box has laid out the new
            // tags into lines.
            fblt_search_history.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = fblt_search_history.getFlexLinesInternal().size();
                    if (lineCount > 0) {
                        int subCount = 0;
                        for (FlexLine line : fblt_search_history.getFlexLinesInternal()) {
                            // subCount is the sum of getItemCount() over every flex line. It is used as the
                            // number of leading history entries to report, so it must not exceed
                            // list.size().
                            subCount += line.getItemCount();
                        }

                        // The first subCount entries are tracked as shown, one event per word.
                        for (int i = 0; i < subCount; i++) {
                            SearchHistoryBean bean = (SearchHistoryBean) list.get(i);

                            Map<String, String> param = new HashMap<>();
                            param.put("query", bean.getWord());
                            DataTrackerManager.getInstance().track("sys/show/search/history", param);
                        }
                    }


                    // Collapses to a single line with the more button when the tags fill more than
                    // one line. Once set, the flag keeps collapsing on later reloads until the
                    // history is empty. For example, tags on 3 lines become 1 line plus the
                    // button.
                    if (lineCount > 1 || hasExpandedTags) {
                        hasExpandedTags = true;
                        setSearchHistoryMaxLine(1);
                        imv_more_tag.setVisibility(View.VISIBLE);
                    } else {
                        imv_more_tag.setVisibility(View.GONE);
                    }
                }
            });

        } else {
            // An empty history clears the flag, so the next non-empty list starts uncollapsed.
            hasExpandedTags = false;
            llyHistory.setVisibility(View.GONE);
        }

    }

    @Override
    public void showLiveRoomList(LiveRoomListView view) {
        // Expects a non-null view. An empty room list hides the recommend block.
        if (view.liveRoomViewList != null && view.liveRoomViewList.size() > 0) {
            lly_recommend.setVisibility(View.VISIBLE);
            recommendAdapter.setData(view.liveRoomViewList);
        } else {
            lly_recommend.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the presenter that drives the MainView callbacks.
     */
    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_main;
    }

    /**
     * Returns null, so no loading target view is handed to the base class.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Left empty; initViews starts every load.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Returns false, so this fragment does not opt in to the event bus.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * requestLayout is needed so the flex box re-measures with the new line limit.
     */
    private void setSearchHistoryMaxLine(int max) {
        fblt_search_history.setMaxLine(max);
        fblt_search_history.requestLayout();
    }

    /**
     * 加载历史记录
     */
    public void loadSearchHistory() {
        ((MainPresenter) presenter).loadHistory();
    }

    /**
     * 清除历史记录
     */
    private void clearSearchHistory() {
        ((MainPresenter) presenter).clearHistory();
    }

    /**
     * No action when the network becomes available; nothing is refetched.
     */
    @Override
    protected void onNetworkAvailable() {

    }

    /**
     * Network state changes are ignored.
     */
    @Override
    protected void onNetworkStateChanged(int netMobile) {

    }
}
