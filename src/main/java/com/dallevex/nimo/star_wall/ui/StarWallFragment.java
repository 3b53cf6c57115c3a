/*
 * Shows one country's star wall as a vertical SnapPlayRecyclerView. Its rows come from a
 * StarWallTeamAdapter, and its header is a StarWallHeaderView carousel built from the first
 * successful load. newInstance stores the country code and page position as arguments, and
 * initViews reads them back. Loads go through StarWallPresenter.loadStarWall, which answers
 * through showContent or showError. Page 0 loads in loadData, page 1 through loadInitialData, and
 * any other page waits for trackCountryShow. hasLoaded is set only by a successful showContent and
 * decides between a full first build and a carousel-only refresh. Follow clicks on carousel cards
 * go to the presenter, and follow-status events from the event bus update those cards.
 */
package com.dallevex.nimo.star_wall.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.event.LoadStarWallDataEvent;
import com.dallevex.nimo.event.StarWallBgEvent;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.StarAnchorBean;
import com.dallevex.nimo.repository.home.bean.StarTeamBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.star_wall.R;
import com.dallevex.nimo.star_wall.ui.adapter.StarWallCardAdapter;
import com.dallevex.nimo.star_wall.ui.adapter.StarWallTeamAdapter;
import com.dallevex.nimo.star_wall.ui.presenter.StarWallPresenter;
import com.dallevex.nimo.star_wall.ui.view.StarWallView;
import com.dallevex.nimo.star_wall.ui.widget.StarWallHeaderView;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 明星墙页面
 */
public class StarWallFragment extends BaseFragment<StarWallView, StarWallPresenter> implements StarWallView {

    /**
     * Argument key for the country whose star wall this page shows. The value is read back in
     * initViews.
     */
    private static final String KEY_COUNTRY_CODE = "key_country_code";
    /**
     * Argument key for the page index. initViews reads it with -1 as the default, loadData
     * branches on 0 and 1, and only page 0 posts LoadStarWallDataEvent.
     */
    private static final String KEY_POSITION = "key_position";

    public static final String TAG = "StarWallFragment";


    @BindView(R.id.rcv_star_wall)
    SnapPlayRecyclerView rcv_star_wall;

    @BindView(R.id.llt_root_container)
    LinearLayout llt_root_container;

    private String countryCode;
    private Context context;
    /**
     * Stays -1 when the fragment has no arguments, and then loadData starts no load at all.
     */
    private int position = -1;
    /**
     * Set only by a successful showContent, so after showError both trackCountryShow and
     * loadInitialData will try loading again.
     */
    private boolean hasLoaded = false;

    private StarWallHeaderView headerView;
    private StarWallTeamAdapter teamAdapter;
    /**
     * Passed into the StarWallHeaderView constructor, so it matters only for the load that builds
     * the header. It is true when that load came from page 0's loadData or trackCountryShow, and
     * false when it came from loadInitialData or reloadData.
     */
    private boolean isFirstPage = true;

    public static StarWallFragment newInstance(String countryCode, int position) {
        StarWallFragment fragment = new StarWallFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COUNTRY_CODE, countryCode);
        bundle.putInt(KEY_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept here because initViews and setupHeader both build views with it.
        context = getContext();
    }

    @Override
    public StarWallPresenter createPresenter() {
        return newPresenter();
    }

    public StarWallPresenter newPresenter() {
        return new StarWallPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_star_wall_layout;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return llt_root_container;
    }


    /**
     * The arguments are read before the adapter is built because StarWallTeamAdapter takes
     * countryCode in its constructor. Without arguments, countryCode stays null and position stays
     * -1.
     */
    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            countryCode = arguments.getString(KEY_COUNTRY_CODE);
            position = arguments.getInt(KEY_POSITION, -1);

        }
        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcv_star_wall.setLayoutManager(llm);

        teamAdapter = new StarWallTeamAdapter(context, countryCode);
        rcv_star_wall.setRecycleViewAdapter(teamAdapter);
    }

    @Override
    protected void loadData() {
        // Page 0 loads right away with isFirstPage true. Page 1 goes through loadInitialData,
        // which sets it false and skips if data is already loaded.
        if (position == 0) {
            if (presenter != null) {
                isFirstPage = true;
                presenter.loadStarWall(countryCode);
            }
        } else if (position == 1) {
            loadInitialData();
        }
    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void showContent(List<StarTeamBean> teamList, List<StarAnchorBean> carouselList) {
        // Results that arrive after the activity is invalid or the fragment is detached are
        // dropped. On a repeat load with an existing header adapter, only the carousel list is
        // replaced: teamList is not applied and no LoadStarWallDataEvent is posted.
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded())
            return;

        // 复刷时更新数据
        if (hasLoaded && headerView != null && headerView.getmAdapter() != null) {
            headerView.getmAdapter().setAnchorList(carouselList);
            return;
        }

        // On the full path, a null carouselList leaves headerView null, so a later reload comes
        // down this path again and builds the header then.
        if (carouselList != null) {
            setupHeader(carouselList);
        }
        if (teamList != null) {
            updateTeamList(teamList);
        }
        hasLoaded = true;
        // Only page 0 reports load success on the event bus, just as only page 0 reports failure
        // in showError.
        if (position == 0) {
            EventBusManager.post(new LoadStarWallDataEvent(true));
        }
    }

    @Override
    public void showError() {
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded())
            return;
        if (position == 0) {
            EventBusManager.post(new LoadStarWallDataEvent(false));
        }
    }

    @Override
    public void showFollowResult(FollowResult result) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    /**
     * Delivered on the main thread. anchorUid becomes a string through + "" because
     * updateFollowState takes the id as a String, and any non-zero status counts as followed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(LivingFollowStatusEvent event) {
        updateFollowStatus(event.anchorUid + "", event.status != 0);
    }

    /**
     * 关注主播
     */
    private void followAnchor(long anchorId, long udbUserId) {
        // A logged-out user gets a toast and no request is sent. A logged-in user gets the
        // notification permission check first, then a follow request that carries the current
        // user's udbUserId and the source "star_wall".
        if (UserMgr.getInstance().isLogin()) {
            NotificationsUtils.checkNotificationPermission(getActivity());
            if (presenter != null) {
                presenter.follow(anchorId, UserMgr.getInstance().getUserInfo().udbUserId.longValue(), udbUserId, "star_wall");
            }
        } else {
            ToastUtil.showShort(com.dallevex.nimo.R.string.login_first);
        }
    }

    // ==================== 公开方法 ====================

    /**
     * 国家显示时调用
     */
    public void trackCountryShow() {
        // The country-show tracking event is sent on every call. If nothing has loaded yet and a
        // presenter exists, the first load starts with isFirstPage true. Otherwise StarWallBgEvent
        // is posted with the current carousel anchor's logo, or an empty logo when there is no
        // header or no current anchor.
        Map<String, String> param = new HashMap<>();
        param.put("type", countryCode);
        DataTrackerManager.getInstance().onEvent("app_starwall_countryshow", param);

        if (!hasLoaded && presenter != null) {
            isFirstPage = true;
            presenter.loadStarWall(countryCode);
        } else if (headerView != null && headerView.getCurrentAnchor() != null) {
            EventBusManager.post(new StarWallBgEvent(headerView.getCurrentAnchor().logo, countryCode));
        } else {
            EventBusManager.post(new StarWallBgEvent("", countryCode));
        }
    }

    /**
     * 强制刷新
     */
    public void reloadData() {
        // Does nothing before the first successful load. After that, the result usually takes the
        // carousel-only refresh path in showContent.
        if (hasLoaded && presenter != null) {
            isFirstPage = false;
            presenter.loadStarWall(countryCode);
        }
    }

    /**
     * 更新关注状态
     */
    public void updateFollowStatus(String udbUserId, boolean isFollow) {
        // Does nothing until the header and its adapter exist; the adapter matches cards by the
        // udbUserId string.
        if (headerView != null && headerView.getmAdapter() != null) {
            headerView.getmAdapter().updateFollowState(udbUserId, isFollow);
        }
    }

    /**
     * 加载初始化数据
     */
    public void loadInitialData() {
        // The hasLoaded guard stops repeated calls from reloading once data has arrived.
        if (!hasLoaded && presenter != null) {
            isFirstPage = false;
            presenter.loadStarWall(countryCode);
        }
    }

    /**
     * 获取国家代码
     */
    public String getCountryCode() {
        return countryCode;
    }

    // ==================== 私有方法 ====================

    /**
     * 初始化 HeaderView
     */
    private void setupHeader(List<StarAnchorBean> anchor) {
        // Each call creates a new header view and adds it to the list. The follow callback parses
        // the bean's udbUserId and roomId as longs; if either is not numeric, the
        // NumberFormatException is swallowed and no follow is sent.
        headerView = new StarWallHeaderView(context, anchor, isFirstPage, countryCode, new StarWallCardAdapter.OnFollowListener() {
            @Override
            public void onFollow(StarAnchorBean bean) {
                if (bean != null) {
                    try {
                        long udbUserId = Long.parseLong(bean.udbUserId);
                        long anchorId = Long.parseLong(bean.roomId);
                        followAnchor(udbUserId, anchorId);
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        });

        // Full width and wrap-content height, so the header spans the list and takes the
        // carousel's own height.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        headerView.setLayoutParams(params);
        if (rcv_star_wall != null) {
            rcv_star_wall.addHeaderView(headerView);
        }
    }

    /**
     * 更新团队列表
     */
    private void updateTeamList(List<StarTeamBean> teamList) {
        // Hands the whole team list to the adapter that initViews created.
        if (teamAdapter != null) {
            teamAdapter.setTeams(teamList);
        }
    }
}
