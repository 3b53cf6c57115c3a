/*
 * Shows one country's star wall as a vertical list: its adapter renders teams, and a header view
 * of anchor cards sits on top. Data comes through StarWallPresenter, which answers with
 * showTeamsAndAnchors or showEmptyState. The country code and a page position arrive as arguments.
 * Position 0 loads when first visible and reports the outcome with LoadStarWallDataEvent, position
 * 1 loads through loadFirstPage, and any page loads from onCountryShown if nothing has loaded yet.
 * The dataLoaded flag separates the first load, which builds the header and team list, from later
 * reloads, which only swap the header's anchors. Follow taps on header cards and follow changes
 * from the event bus both end in the header adapter's follow state.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.home.bean.StarAnchorBean;
import com.dallevex.nimo.repository.home.bean.StarTeamBean;
import com.dallevex.nimo.homepage.data.event.LoadStarWallDataEvent;
import com.dallevex.nimo.homepage.data.event.StarWallBgEvent;
import com.dallevex.nimo.homepage.ui.adapter.StarWallCardAdapter;
import com.dallevex.nimo.homepage.ui.adapter.StarWallTeamAdapter;
import com.dallevex.nimo.homepage.ui.presenter.StarWallPresenter;
import com.dallevex.nimo.homepage.ui.view.StarWallView;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.homepage.widget.StarWallHeaderView;
import com.dallevex.nimo.livingroom.bean.FollowResult;
import com.dallevex.nimo.livingroom.event.LivingFollowStatusEvent;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 明星墙的recycleView实现
 */
public class StarWallFragment extends BaseFragment implements StarWallView {

    public static final String TAG = "StarWallFragment";
    private static final String KEY_COUNTRY_CODE = "key_country_code";
    private static final String KEY_POSITION = "key_position";
    /**
     * Created once in initViewsAndEvents with the country code; it is filled only on the load that
     * builds the views.
     */
    private StarWallTeamAdapter teamAdapter;

    /**
     * Built on the first load that returns anchors and added as the list header; it is null until
     * then, so every use checks it.
     */
    private StarWallHeaderView headerView;
    @BindView(R.id.llt_root_container)
    LinearLayout llt_root_container;
    @BindView(R.id.rcv_star_wall)
    SnapPlayRecyclerView rcv_star_wall;
    /**
     * Read from the arguments in initViewsAndEvents; used for every load, the tracking event and
     * the background event.
     */
    private String countryCode;
    /**
     * Captured in onCreate so the layout manager and header construction have a context.
     */
    private Context context;
    /**
     * Becomes true after the first showTeamsAndAnchors result and stays true. It decides whether a
     * result builds the views or only refreshes anchors, and it gates refreshData and
     * loadFirstPage.
     */
    private boolean dataLoaded = false;
    /**
     * Page index from the arguments, -1 when absent; only 0 and 1 get special handling in
     * onFirstUserVisible and the result callbacks.
     */
    private int position = -1;
    /**
     * Handed to the header view when it is built. Loads from onFirstUserVisible and onCountryShown
     * set it to true; refreshData and loadFirstPage set it to false.
     */
    private boolean isFirstLoad = true;

    @Override
    public AbsBasePresenter createPresenter() {
        return newStarWallPresenter();
    }

    /**
     * Packs the country code and position into the argument bundle, which the framework keeps
     * across fragment re-creation; initViewsAndEvents reads them back.
     */
    public static StarWallFragment newInstance(String countryCode, int position) {

        StarWallFragment fragment = new StarWallFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COUNTRY_CODE, countryCode);
        bundle.putInt(KEY_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_star_wall_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    protected View getLoadingTargetView() {
        return llt_root_container;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }


    public StarWallPresenter newStarWallPresenter() {
        return new StarWallPresenter();
    }

    @Override
    protected void initViewsAndEvents() {
        // Without a bundle the country code stays null and position stays -1.
        Bundle bundle = getArguments();
        if (bundle != null) {
            countryCode = bundle.getString(KEY_COUNTRY_CODE);
            position = bundle.getInt(KEY_POSITION, -1);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        rcv_star_wall.setLayoutManager(layoutManager);
        // 团队adapter
        teamAdapter = new StarWallTeamAdapter(context, countryCode);
        rcv_star_wall.setRecycleViewAdapter(teamAdapter);
    }

    @Override
    protected void onFirstUserVisible() {
        // Position 0 loads as soon as it is first visible, as a first load. Position 1 goes
        // through loadFirstPage, which skips the load if data is already present. Other positions
        // wait for onCountryShown.
        boolean b = position == 0 && presenter != null;
        if (b) {
            isFirstLoad = true;
            ((StarWallPresenter)presenter).loadStarWall(countryCode);
        } else if (position == 1) {
            loadFirstPage();
        }
    }

    /**
     * Called each time this country's page is shown. It always records a country-show event, then
     * either loads once if nothing has loaded, or posts the background for the header's current
     * anchor. With no header or no current anchor, the background event carries an empty logo.
     */
    public void onCountryShown() {
        // 统计countryCode
        Map<String, String> params = new HashMap<>();
        params.put("type", countryCode);
        DataTrackerManager.getInstance().onEvent("app_starwall_countryshow", params);

        // 加载数据
        if (!dataLoaded && presenter != null) {
            isFirstLoad = true;
            ((StarWallPresenter)presenter).loadStarWall(countryCode);
        } else if (headerView != null && headerView.getCurrentAnchor() != null){
            EventBusManager.post(new StarWallBgEvent(headerView.getCurrentAnchor().logo, countryCode));
        } else {
            EventBusManager.post(new StarWallBgEvent("", countryCode));
        }

    }

    /**
     * Reloads only after a first result arrived. The reply then takes the dataLoaded branch of
     * showTeamsAndAnchors, which updates header anchors and ignores teams.
     */
    public void refreshData() {
        if (dataLoaded && presenter != null) {
            isFirstLoad = false;
            ((StarWallPresenter)presenter).loadStarWall(countryCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Forwards a follow change to the header's card adapter; it does nothing before the header
     * exists.
     */
    public void updateFollowStatus(String anchorId, boolean follow) {
        if (headerView != null && headerView.getmAdapter() != null) {
            headerView.getmAdapter().updateFollowState(anchorId, follow);
        }
    }

    @Override
    public void showEmptyState() {
        // Under the same guard as showTeamsAndAnchors, only the position-0 page reports that no
        // data came back.
        if (!CommonViewUtil.isValidActivity(getActivity()) && isAdded()) {
            if (position == 0) {
                EventBusManager.post(new LoadStarWallDataEvent(false));
            }
        }
    }

    @Override
    public void showTeamsAndAnchors(List<StarTeamBean> teams, List<StarAnchorBean> anchors) {
        if (!CommonViewUtil.isValidActivity(getActivity()) && isAdded()) {
            // With data loaded and a header present, only the anchor list is replaced. Otherwise
            // the header and team list are built from whichever lists are non-null, dataLoaded is
            // set even if both were null, and position 0 reports success. If the first result had
            // no anchors, headerView stays null, so a later reload takes the build branch again.
            if (dataLoaded && headerView != null && headerView.getmAdapter() != null) {
                headerView.getmAdapter().setAnchors(anchors);
            } else {
                if (anchors != null) {
                    setupHeaderView(anchors);
                }
                if (teams != null) {
                    updateTeamList(teams);
                }
                dataLoaded = true;
                if (position == 0) {
                    EventBusManager.post(new LoadStarWallDataEvent(true));
                }
            }
        }
    }

    public void loadFirstPage() {
        if (!dataLoaded && presenter != null) {
            isFirstLoad = false;
            ((StarWallPresenter)presenter).loadStarWall(countryCode);
        }
    }

    public String getCountryCode() {
        return countryCode;
    }


    /**
     * Builds the header with the current isFirstLoad value and a follow callback, sizes it full
     * width and content height, and adds it as the list header.
     */
    private void setupHeaderView(List<StarAnchorBean> galleryBeanList) {
        headerView = new StarWallHeaderView(context,
                galleryBeanList, isFirstLoad, countryCode,
                new StarWallCardAdapter.OnFollowListener() {
                    @Override
                    public void onFollow(StarAnchorBean starAnchorBean) {
                        if (starAnchorBean != null) {
                            try {
                                // Both ids must parse as longs; a non-numeric udbUserId or roomId
                                // drops the tap without any message.
                                long userId = Long.parseLong(starAnchorBean.udbUserId);
                                long roomId = Long.parseLong(starAnchorBean.roomId);
                                followAnchor(userId, roomId);
                            } catch (NumberFormatException e) {
                            }
                        }
                    }
                });
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(layoutParams);
        if (rcv_star_wall != null) {
            rcv_star_wall.addHeaderView(headerView);
        }
    }

    /**
     * Replaces the adapter's data with the whole team list.
     */
    private void updateTeamList(List<StarTeamBean> allTeamsList) {
        if (teamAdapter != null) {
            teamAdapter.setData(allTeamsList);
        }
    }

    @Override
    public void showFollowResult(FollowResult result) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(LivingFollowStatusEvent event) {
        // The numeric user id is turned into a string because the header adapter's
        // updateFollowState takes a string id.
        updateFollowStatus(event.userId+"", event.followed);
    }

    /**
     * Guests get a login toast. Logged-in users get the notification-permission check, then a
     * presenter follow request tagged with the star_wall source.
     */
    private void followAnchor(long anchorId, long roomId) {
        if (UserMgr.getInstance().isLoggedIn()) {
            NotificationsUtils.checkNotificationPermission(getActivity());
            if (presenter != null) {
                ((StarWallPresenter)presenter).followAnchor(anchorId, UserMgr.getInstance().getUserInfo().udbUserId, roomId, "star_wall");
            }
        } else {
            ToastUtil.showShort(R.string.login_first);
        }
    }

}
