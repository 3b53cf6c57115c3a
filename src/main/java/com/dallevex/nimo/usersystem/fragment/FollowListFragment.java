/*
 * Shows either the signed-in user's followed anchors in a two-column grid, or a list of
 * recommended anchors with login and follow controls, and switches between six view states through
 * switchState. Requests go out through a FollowListPresenterImpl (refresh, load more,
 * recommendations, follow actions), and results come back through the IFollowListView methods this
 * fragment implements. mRecommendItems, mCurrentState and the login-batch counters link those
 * callbacks. A guest can tick recommended anchors and tap login; when the login event arrives,
 * each ticked anchor gets a follow request, and once every result is counted the fragment moves to
 * the follow list and refreshes. Lifecycle calls, message-bus channels, event-bus events and
 * network reconnection all trigger reloads.
 */
package com.dallevex.nimo.usersystem.fragment;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.homepage.data.bean.AnchorLabelBean;
import com.dallevex.nimo.homepage.data.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.homepage.ui.activity.CategoriesListActivity;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.bean.FollowResult;
import com.dallevex.nimo.livingroom.event.LivingFollowStatusEvent;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.adapter.FollowListAdapter;
import com.dallevex.nimo.usersystem.adapter.RecommendAnchorListAdapter;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean;
import com.dallevex.nimo.usersystem.bean.RecommendAnchorDataBean;
import com.dallevex.nimo.usersystem.bean.RecommendAnchorItem;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.impl.FollowListPresenterImpl;
import com.dallevex.nimo.usersystem.serviceapi.request.LoadMoreFollowListRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.RecommendAnchorRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.RefreshFollowListRequest;
import com.dallevex.nimo.usersystem.util.ABTestUtil;
import com.dallevex.nimo.usersystem.view.IFollowListView;
import com.dallevex.nimo.usersystem.widget.FollowListItemDecoration;
import com.dallevex.nimo.usersystem.widget.NormalItemDecoration;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.network.NetworkManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for the recommend adapter, the view for the presenter, and the
 * refresh and load-more listener for mRcvFollow. Each role is registered in initViewsAndEvents.
 */
public class FollowListFragment extends BaseFragment implements BaseRcvAdapter.OnItemClickListener<RecommendAnchorItem>, IFollowListView, OnLoadMoreListener, OnRefreshListener {

    private static final String TAG = "FollowListFragment";

    /**
     * Passed to LoginActivity.startFromFragment in loginClick and matched in onActivityResult to
     * detect a cancelled or failed login.
     */
    private static final int REQUEST_CODE_LOGIN = 1;

    /**
     * The six STATE_ values are the only values mCurrentState takes. After construction,
     * switchState is the only method that changes it, and each callback reads it to decide the
     * next transition.
     */
    private static final int STATE_GUEST_INITIAL = 0;                         // 关注列表页:未登陆 未关注：显示默认推荐
    private static final int STATE_GUEST_RECOMMEND = 1;                       // 未登陆 主播推荐 使用
    private static final int STATE_LOGGED_IN_NO_FOLLOW = 2;                   // 关注列表页:已登录 已关注部分推荐主播
    private static final int STATE_LOGGED_IN_NO_FOLLOW_RECOMMEND = 3;         // 登陆未关注 显示有推荐
    private static final int STATE_EMPTY = 4;                                 // 已登录或者未登陆,推荐列表为空
    private static final int STATE_FOLLOW_LIST = 5;                           // 关注列表页:已登录 有关注

    /**
     * Both adapters are created in initViewsAndEvents. The message-bus observers check them for
     * null because they can fire before or after that.
     */
    private FollowListAdapter mFollowAdapter;
    private RecommendAnchorListAdapter mRecommendAdapter;

    /**
     * The load-more footer of mRcvFollow, cast in initViewsAndEvents. setLoadMoreStatus uses it,
     * so it must be assigned before any load-more callback runs.
     */
    private CommonLoaderMoreView mLoadMoreView;

    @BindView(R.id.fl_header_not_login)
    FrameLayout mFlHeaderNotLoginPanel;
    @BindView(R.id.iv_no_recommend)
    ImageView mIvNoRecommend;
    @BindView(R.id.ln_empty_panel)
    LinearLayout mLnEmptyPanel;
    @BindView(R.id.ln_header_no_follow)
    LinearLayout mLnHeaderNoFollowPanel;
    @BindView(R.id.ln_login_panel)
    LinearLayout mLnLoginPanel;
    @BindView(R.id.ln_recommend_panel)
    LinearLayout mLnRecommendPanel;
    @BindView(R.id.rcv_follow_list)
    SnapPlayRecyclerView mRcvFollow;
    @BindView(R.id.rcv_recommend)
    RecyclerView mRcvRecommend;
    @BindView(R.id.rl_root_view)
    RelativeLayout mRootView;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.btn_login)
    TextView mTvLogin;
    @BindView(R.id.tv_login_tips_bottom)
    TextView mTvLoginTipsBottom;
    @BindView(R.id.tv_login_tips_top)
    TextView mTvLoginTipsTop;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    /**
     * Read from the "from" argument set by newInstance.
     */
    private String mFromSource;
    /**
     * Holds the recommended anchors shown by mRecommendAdapter. Follow and selection flags are
     * changed on these items, and then the adapter is told to redraw. Anchors are matched by
     * anchor id in the follow and unfollow callbacks.
     */
    private List<RecommendAnchorItem> mRecommendItems = new ArrayList<>();
    /**
     * Counters for the follow batch after login. mSelectedCount grows once per ticked item when
     * the login event is handled, mProcessedCount once per result for a ticked item, and
     * mSuccessCount once per successful result. Example: 3 ticked and 2 succeed gives result "2"
     * once processed reaches 3, and then all three return to 0.
     */
    private int mSelectedCount = 0;
    private int mProcessedCount = 0;
    private int mSuccessCount = 0;
    /**
     * Starts as the guest state until initViewsAndEvents picks the real state from the login
     * status.
     */
    private int mCurrentState = STATE_GUEST_INITIAL;
    /**
     * Set by loginClick. Cleared when the login activity returns without RESULT_OK, or when the
     * batch completes in showFollowResult. While it is true, the login event sends follow requests
     * for the ticked anchors.
     */
    private boolean mAwaitingLogin = false;
    /**
     * Stops startRefreshing from starting a second refresh. It is cleared by showFollowedAnchors,
     * showNoData, showEmpty, showError and showNetError.
     */
    private boolean mRefreshing = false;
    /**
     * True only for the "h5" and "push" sources. It stops onResume from doing the first load, and
     * onStop clears it, so the first resume after a stop still loads because mInitialLoadDone is
     * still false.
     */
    private boolean mFromExternal = false;
    /**
     * Makes the load in onResume happen at most once per fragment instance.
     */
    private boolean mInitialLoadDone = false;

    @Override
    public AbsBasePresenter createPresenter() {
        // Goes through the public factory so every presenter cast in this class finds a
        // FollowListPresenterImpl.
        return createFollowListPresenter();
    }

    /**
     * The source string is stored under "from" and read back in initViewsAndEvents to set
     * mFromSource and mFromExternal.
     */
    public static FollowListFragment newInstance(String from) {
        FollowListFragment f = new FollowListFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        f.setArguments(args);
        return f;
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading, error and network-error views from the base class are placed over the root
        // layout.
        return mRootView;
    }

    @Override
    public void onFirstPositionTop(int position) {

    }

    @Override
    public void onScroll(int state, int visibleItemCount, boolean smoothScroll) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_follow_list;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * Binds the two lists and their listeners, picks the first state from the login status, and
     * then subscribes to message-bus channels. The order matters: the observers and switchState
     * touch the adapters and bound views, so those must exist first.
     */
    @Override
    protected void initViewsAndEvents() {
        Bundle args = getArguments();
        if (args != null) {
            mFromSource = args.getString("from");
            // Only these two sources count as external. Any other value, including null, leaves
            // mFromExternal false.
            if ("h5".equals(mFromSource) || "push".equals(mFromSource)) {
                mFromExternal = true;
            }
        }

        mFollowAdapter = new FollowListAdapter(getActivity());

        // Two columns in the grid. The span lookup below decides whether an item takes one column
        // or the whole row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The view type comes from whatever adapter is currently set on mRcvFollow. Types
                // 1 and 2 take one column each, so two of them share a row. Every other type, such
                // as a section header or the footer, takes the full width of 2.
                int type = mRcvFollow.getAdapter().getItemViewType(position);
                switch (type) {
                    case 1:
                    case 2:
                        return 1;
                    default:
                        return 2;
                }
            }
        });

        mRcvFollow.setLayoutManager(layoutManager);

        // 5 dp is converted to pixels once and used for both spacing arguments of the decoration.
        int space = DensityUtil.dip2px(getContext(), 5);
        mRcvFollow.addItemDecoration(new FollowListItemDecoration(space, space));
        mRcvFollow.setRecycleViewAdapter(mFollowAdapter);
        // A null animator turns off RecyclerView item animations, so notifyDataSetChanged redraws
        // without fade or move effects.
        mRcvFollow.setItemAnimator(null);

        mRecommendAdapter = new RecommendAnchorListAdapter();
        mRecommendAdapter.setOnItemClickListener(this);

        mRcvRecommend.addItemDecoration(new NormalItemDecoration());
        mRcvRecommend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRcvRecommend.setAdapter(mRecommendAdapter);

        mRcvFollow.setOnRefreshListener(this);
        mRcvFollow.setOnLoadMoreListener(this);
        // Opening an anchor builds a LivingRoomActivity intent from the clicked AnchorInfoBean and
        // hands it to LivingFloatingVideoUtil.
        mFollowAdapter.setOnItemViewClickListener(new FollowListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, final AnchorInfoBean item) {
                if (CommonViewUtil.isValidActivity(getActivity())) {
                    return;
                }

                Intent intent = new Intent(getActivity(), LivingRoomActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from", "follow_lists");
                bundle.putLong("roomId", item.getRoomID());
                bundle.putLong("anchorId", item.getAnchorID());

                if (!CommonUtil.isEmpty(String.valueOf(item.getRoomType()))) {
                    bundle.putLong("room_type_list", Integer.parseInt(String.valueOf(item.getRoomType())));
                }

                // The first screenshot with key 2 is the only one used for loading_pic_url; the
                // break ignores any later match.
                bundle.putInt("bussiness_type", item.getBusinessType());

                if (item.getRoomImage() != null) {
                    for (HomeRoomScreenShotBean bean : item.getRoomImage()) {
                        if (bean.getKey() == 2) {
                            bundle.putString("loading_pic_url", bean.getUrl());
                            break;
                        }
                    }
                }

                // A RoomBean and the serialized line info are added only when the anchor has at
                // least one VCodeLines2 entry. That choice decides between startLivingRoomWithLine
                // and the plain startLivingRoom below.
                RoomBean roomBean = null;
                if (item.getRoomLineInfo() != null
                        && item.getRoomLineInfo().getVCodeLines2() != null
                        && item.getRoomLineInfo().getVCodeLines2().size() > 0) {
                    roomBean = new RoomBean();
                    roomBean.setAnchorId(item.getAnchorID());
                    roomBean.setId(item.getRoomID());
                    roomBean.setBusinessType(item.getBusinessType());
                    roomBean.setRoomLineInfo(item.getRoomLineInfo());
                    roomBean.setmStreamPkg(item.getmStreamPkg());
                    roomBean.setRoomType(item.getRoomType());
                    bundle.putSerializable("room_line_info", item.getRoomLineInfo());
                }

                intent.putExtras(bundle);

                if (roomBean != null) {
                    LivingFloatingVideoUtil.startLivingRoomWithLine(getActivity(), intent, roomBean);
                } else {
                    LivingFloatingVideoUtil.startLivingRoom(getActivity(), intent);
                }
            }
        });

        // A tag click opens the category list, passing the anchor's room type as a string, its
        // type label, its business type, the constant 5 and the clicked label.
        mFollowAdapter.setOnTagItemViewClickListener(new FollowListAdapter.OnTagItemViewClickListener() {
            @Override
            public void onTagItemViewClick(AnchorInfoBean item, AnchorLabelBean label) {
                CategoriesListActivity.startWithAnchorLabel(getActivity(), String.valueOf(item.getRoomType()),
                        item.getTypeLabel(), item.getBusinessType(), 5, label);
            }
        });

        mLoadMoreView = (CommonLoaderMoreView) mRcvFollow.getLoadMoreFooterView();

        // The first state depends only on the login status. The data that fills it is requested
        // later, in onResume or from events.
        if (UserMgr.getInstance().isLoggedIn()) {
            switchState(STATE_FOLLOW_LIST);
        } else {
            switchState(STATE_GUEST_INITIAL);
        }

        registerMessageBusEvents();
    }

    /**
     * Both observers are tied to this fragment as lifecycle owner. Day/night changes redraw both
     * adapters so the items pick up the new theme. On the follow-list channel, only update type 1
     * starts a refresh; any other value is ignored.
     */
    private void registerMessageBusEvents() {
        NiMoMessageBus.getInstance().with("dayNightChange", Boolean.class).observe(this, new Observer() {
            //日夜间模式切换
            @Override
            public void onChanged(@Nullable Object o) {
                onDayNightChanged((Boolean) o);
            }

            public void onDayNightChanged(@Nullable Boolean isNightMode) {
                if (mRecommendAdapter != null) {
                    mRecommendAdapter.notifyDataSetChanged();
                }

                if (mFollowAdapter != null) {
                    mFollowAdapter.notifyDataSetChanged();
                }
            }
        });

        NiMoMessageBus.getInstance().with("updateFollowList", Integer.class).observe(this, new Observer() {
            //更新关注列表
            @Override
            public void onChanged(@Nullable Object o) {
                onUpdateFollowListChanged((Integer) o);
            }

            public void onUpdateFollowListChanged(@Nullable Integer updateType) {
                if (updateType == 1) {
                    startRefreshing();
                }
            }
        });
    }

    /**
     * On the first resume of a non-external launch, signed-in users get a refresh and guests get
     * recommendations. The login panel visibility is set on every resume, because the login status
     * may have changed while the fragment was in the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean loggedIn = UserMgr.getInstance().isLoggedIn();

        if (!mInitialLoadDone && !mFromExternal) {
            if (loggedIn) {
                startRefreshing();
            } else {
                loadRecommendAnchors();
            }

            mInitialLoadDone = true;
        }

        if (mLnLoginPanel != null) {
            mLnLoginPanel.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the flag here lets the next onResume do the first load that an external launch
        // skipped.
        mFromExternal = false;
    }

    @Override
    protected void onFirstUserVisible() {
    }

    /**
     * Public factory used by createPresenter. Every presenter cast in this class relies on it
     * returning a FollowListPresenterImpl.
     */
    public FollowListPresenterImpl createFollowListPresenter() {
        return new FollowListPresenterImpl();
    }

    /**
     * isNeedRefresh is set by showNetError. A reconnection refreshes the follow list only in the
     * follow-list state. In the guest-initial or empty states, it reloads recommendations only
     * when none are held yet, so existing recommendations are not fetched again.
     */
    @Override
    protected void onNetworkConnected(int type) {
        if (isNeedRefresh && mCurrentState == STATE_FOLLOW_LIST) {
            hideNetWorkError();
            isNeedRefresh = false;
            startRefreshing();
        } else if ((mCurrentState == STATE_GUEST_INITIAL || mCurrentState == STATE_EMPTY) && mRecommendItems.size() == 0) {
            //未登陆或列表为空且尚无推荐时,网络重连后重新加载推荐
            hideNetWorkError();
            loadRecommendAnchors();
        }
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    /**
     * Rebuilds mRecommendItems from the response, with every item marked as not followed. Only in
     * the guest-initial state are the first two items ticked in advance, and the button then reads
     * as the follow action. Example: 5 anchors in that state gives items 0 and 1 ticked and items
     * 2 to 4 unticked. The adapter is given the list only when the response is not empty.
     */
    @Override
    public void showRecommendAnchors(List<RecommendAnchorDataBean> data) {
        mRecommendItems.clear();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                RecommendAnchorItem item = new RecommendAnchorItem();
                item.setAnchorData(data.get(i));

                if (mCurrentState != STATE_GUEST_INITIAL || i >= 2) {
                    item.setHasSelected(false);
                } else {
                    mTvLogin.setText(R.string.recommend_follow_button);
                    item.setHasSelected(true);
                }

                item.setHasFollow(false);
                mRecommendItems.add(item);
            }

            mRecommendAdapter.setItems(mRecommendItems);
        }

        // A guest with recommendations moves to the recommend state. With none, the guest stays
        // and the button goes back to the plain login text. The empty state moves to the logged-in
        // recommend state only when anchors came back. Each branch logs its own show event
        // whatever the size.
        if (mCurrentState == STATE_GUEST_INITIAL) {
            if (data.size() == 0) {
                mTvLogin.setText(R.string.login_btn);
            } else {
                switchState(STATE_GUEST_RECOMMEND);
            }

            DataTrackerManager.getInstance().onEvent("follow_nologin_recommend_show", null);
        } else if (mCurrentState == STATE_EMPTY) {
            if (data.size() > 0) {
                switchState(STATE_LOGGED_IN_NO_FOLLOW_RECOMMEND);
            }

            DataTrackerManager.getInstance().onEvent("follow_login_recommend_show", null);
        }
    }

    /**
     * Matches the result to a recommended anchor by id and stores its follow flag. While a login
     * batch is pending, ticked anchors are counted as processed and, if successful, as succeeded.
     * Each pass also counts how many items are now followed.
     */
    @Override
    public void showFollowResult(FollowResult value) {
        int count = 0;
        if (value != null) {
            for (int i = 0; i < mRecommendItems.size(); i++) {
                if (mRecommendItems.get(i).getAnchorData().getAnchorId() == value.getAnchorId()) {
                    mRecommendItems.get(i).setHasFollow(value.isSuccess());

                    if (mAwaitingLogin && mRecommendItems.get(i).isHasSelected()) {
                        mProcessedCount++;
                        if (value.isSuccess()) {
                            mSuccessCount++;
                        }
                    }

                    // The first successful follow moves the logged-in recommend state to the
                    // logged-in no-follow state.
                    if (value.isSuccess()) {
                        if (mCurrentState == STATE_LOGGED_IN_NO_FOLLOW_RECOMMEND) {
                            switchState(STATE_LOGGED_IN_NO_FOLLOW);
                        }
                    }
                }

                if (mRecommendItems.get(i).isHasFollow()) {
                    count++;
                }
            }

            // When every recommended item is followed in the no-follow state, the view gives way
            // to the real follow list. Example: 3 recommendations and the third follow succeeds,
            // so count is 3, which equals the size.
            if (count == mRecommendItems.size() && mCurrentState == STATE_LOGGED_IN_NO_FOLLOW) {
                switchState(STATE_FOLLOW_LIST);
                startRefreshing();
            }

            // In the two logged-in recommend states, only the item buttons are redrawn. Otherwise,
            // during a login batch, the onEventComing code 1 branch has already switched to the
            // follow list, so this branch runs. When processed equals selected, it logs the
            // success count, refreshes, and resets the flag and all three counters for the next
            // batch.
            if (mCurrentState == STATE_LOGGED_IN_NO_FOLLOW_RECOMMEND || mCurrentState == STATE_LOGGED_IN_NO_FOLLOW) {
                mRecommendAdapter.notifyDataSetChanged();
            } else if (mAwaitingLogin && mSelectedCount == mProcessedCount) {
                Map<String, String> param = new HashMap<>();
                param.put("result", "" + mSuccessCount);

                DataTrackerManager.getInstance().onEvent("follow_login_click", param);

                switchState(STATE_FOLLOW_LIST);
                startRefreshing();

                mAwaitingLogin = false;

                mSelectedCount = 0;
                mSuccessCount = 0;
                mProcessedCount = 0;
            }
        }
    }

    /**
     * Counts the items that are still followed; a successful unfollow of the matching anchor
     * clears its flag and removes it from the count. Example: 2 followed and one is unfollowed, so
     * count ends at 1 and the state stays. When the count reaches 0 in the no-follow state, the
     * view goes back to the logged-in recommend state.
     */
    @Override
    public void showUnfollowResult(FollowResult value) {
        int count = 0;
        for (int i = 0; i < mRecommendItems.size(); i++) {
            if (mRecommendItems.get(i).isHasFollow()) {
                count++;
                if (mRecommendItems.get(i).getAnchorData().getAnchorId() == value.getAnchorId()) {
                    if (value.isSuccess()) {
                        mRecommendItems.get(i).setHasFollow(false);
                        count--;
                    }

                }
            }
        }

        if (count == 0 && mCurrentState == STATE_LOGGED_IN_NO_FOLLOW) {
            switchState(STATE_LOGGED_IN_NO_FOLLOW_RECOMMEND);

            if (!value.isSuccess()) {
                ToastUtil.showShort(R.string.unfollow_failed);
            }

        }

        if (mCurrentState == STATE_LOGGED_IN_NO_FOLLOW_RECOMMEND || mCurrentState == STATE_LOGGED_IN_NO_FOLLOW) {
            mRecommendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ignored once the fragment is detached. It ends the refresh guard, and followCount chooses
     * between the empty and follow-list states. The online and offline counts are set first, and
     * then clearAll followed by addAnchors replaces the list instead of appending to it.
     */
    @Override
    public void showFollowedAnchors(int onlineCount, int offlineCount, final int followCount, List<AnchorInfoBean> list) {
        if (!isAdded()) {
            return;
        }

        mRefreshing = false;
        if (followCount == 0) {
            switchState(STATE_EMPTY);
        } else {
            switchState(STATE_FOLLOW_LIST);
        }

        // Two or more follows trigger both ad tracking calls on every successful refresh, not only
        // the first.
        if (followCount >= 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("fb_success", 1);
            DataTrackerManager.getInstance().onEventFacebookAd("fb_mobile_search", bundle);
            DataTrackerManager.getInstance().onEventAd("market_follow_two_anchor", null);
        }

        mFollowAdapter.setOnlineCount(onlineCount);
        mFollowAdapter.setOfflineCount(offlineCount);
        mFollowAdapter.clearAll();
        mFollowAdapter.addAnchors(list);
    }

    @Override
    public void hideEmpty4() {

    }

    @Override
    public void appendAnchors(List<AnchorInfoBean> data) {
        if (isAdded()) {
            mFollowAdapter.addAnchors(data);
        }
    }

    /**
     * Shows the message in both text views, ends the refresh guard, and asks for recommendations.
     * showRecommendAnchors may then move the empty state to the logged-in recommend state.
     */
    @Override
    public void showNoData(String msg) {
        switchState(STATE_EMPTY);
        mTvNoData.setText(msg);
        mTvEmpty.setText(msg);
        mRefreshing = false;
        loadRecommendAnchors();
    }

    /**
     * The retry tap does nothing while the network is unavailable; otherwise it hides the error
     * and starts a follow-list refresh.
     */
    @Override
    public void showError(String msg) {
        toggleShowError(true, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
                    hideException();

                    startRefreshing();
                }
            }
        });
        mRefreshing = false;
    }

    /**
     * The retry tap reloads recommendations instead of the follow list. Setting isNeedRefresh lets
     * onNetworkConnected restart the follow-list refresh when the follow-list state is current.
     */
    @Override
    public void showNetError() {
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
                    hideNetWorkError();

                    loadRecommendAnchors();
                }
            }
        });
        mRefreshing = false;
        isNeedRefresh = true;
    }

    /**
     * Handles three event codes, and each needs the fragment to be attached. For code 1, both
     * lists are emptied and the state is rebuilt from the login status. Signed out, it reloads
     * recommendations. Signed in, it shows the follow list and either sends the pending batch of
     * follows or refreshes.
     */
    @Override
    protected void onEventComing(EventCenter eve) {
        if (isAdded() && eve.getEventCode() == 1) {
            if (!UserMgr.getInstance().isLoggedIn()) {
                mRecommendAdapter.clearItems();
                mFollowAdapter.clearAll();
                switchState(STATE_GUEST_INITIAL);
                loadRecommendAnchors();
            } else {
                mRecommendAdapter.clearItems();
                mFollowAdapter.clearAll();
                switchState(STATE_FOLLOW_LIST);
                if (mAwaitingLogin) {
                    // mRecommendItems itself is not cleared by clearItems above, because that was
                    // called on the adapter, so the ticked items are still available here. Each
                    // ticked anchor gets one follow request, and its result is counted in
                    // showFollowResult.
                    for (int i = 0; i < mRecommendItems.size(); i++) {
                        if (mRecommendItems.get(i).isHasSelected()) {
                            mSelectedCount++;
                            NotificationsUtils.checkNotificationsEnabled(getActivity());
                            ((FollowListPresenterImpl) presenter).loadFollowListPage(mRecommendItems.get(i).getAnchorData().getAnchorId(),
                                    UserMgr.getInstance().getUdbUserId(), 0L);
                            trackFollowButtonClick();
                        }
                    }

                    // With nothing ticked, no follow result will arrive to finish the batch, so
                    // the list is refreshed directly.
                    if (mSelectedCount == 0) {
                        startRefreshing();
                    }
                } else {
                    startRefreshing();
                }
            }
        } else if (isAdded() && eve.getEventCode() == 9) {
            if (mCurrentState == STATE_LOGGED_IN_NO_FOLLOW) {
                switchState(STATE_FOLLOW_LIST);
                startRefreshing();
            }

            Map<String, String> param = new HashMap<>();

            String type = "";
            String range = "";

            if (!UserMgr.getInstance().isLoggedIn()) {
                type = "nologin";
                range = "no_login";
            } else if (mFollowAdapter == null) {
                type = "logined";
                range = "none";
            } else {
                type = "logined";
                int count = mFollowAdapter.getItemCount();
                if (count == 0) {
                    range = "none";
                } else if (count <= 20) {
                    range = "" + count;
                } else {
                    range = "20more";
                }
            }

            param.put("type", type);
            param.put("range", range);

            DataTrackerManager.getInstance().onEvent("follow_enter", param);
        } else if (isAdded() && eve.getEventCode() == 4000) {
            if (mCurrentState == STATE_FOLLOW_LIST) {
                return;
            }

            if (mCurrentState == STATE_GUEST_RECOMMEND) {
                //未登陆的情况下,切换的状态
                switchState(STATE_GUEST_INITIAL);
            } else if (mCurrentState == STATE_LOGGED_IN_NO_FOLLOW || mCurrentState == STATE_LOGGED_IN_NO_FOLLOW_RECOMMEND) {
                switchState(STATE_EMPTY);
            }

            loadRecommendAnchors();
        }
    }

    /**
     * Called on the main thread. A follow-status change starts a refresh only while this fragment
     * is not resumed; while it is resumed, the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(LivingFollowStatusEvent result) {
        if (!isResumed()) {
            startRefreshing();
        }
    }

    /**
     * The flag is set before LoginActivity starts, so that the login event handled in
     * onEventComing knows to send follows for the ticked anchors.
     */
    @OnClick(R.id.btn_login)
    void loginClick() {
        mAwaitingLogin = true;

        Bundle bundle = new Bundle();
        bundle.putString("from", "follow_tab");

        DataTrackerManager.getInstance().onEvent("follow_login_click", null);

        LoginActivity.startFromFragment(this, REQUEST_CODE_LOGIN, bundle);
    }

    /**
     * Guests send no request on a pull to refresh. For signed-in users, the refresh request
     * carries only the user id.
     */
    @Override
    public void onRefresh() {
        if (UserMgr.getInstance().isLoggedIn()) {
            //埋点
            DataTrackerManager.getInstance().onEvent("follow_loadmore_click", null);
            RefreshFollowListRequest request = new RefreshFollowListRequest();
            request.udbUserId = UserMgr.getInstance().getUdbUserId();
            ((FollowListPresenterImpl) presenter).refreshFollowList(request);
        }

    }

    /**
     * Clears the guard and stops the refresh indicator without changing the state or the list
     * contents.
     */
    @Override
    public void showEmpty() {
        mRefreshing = false;
        mRcvFollow.setRefreshing(false);
    }

    @Override
    public void setLoadMoreStatus(CommonLoaderMoreView.Status status) {
        mLoadMoreView.setStatus(status);
    }

    @Override
    public void onLoadMore() {
        // The footer shows the loading status before the request is built, and the presenter later
        // sets the final status through setLoadMoreStatus.
        setLoadMoreStatus(CommonLoaderMoreView.Status.LOADING);

        loadMoreFollowList();

    }

    /**
     * Only switches on the refresh display of mRcvFollow and sets the guard. It does not build a
     * request itself.
     */
    private void startRefreshing() {
        if (!mRefreshing) {
            mRcvFollow.setRefreshing(true);
            mRefreshing = true;
        }
    }

    private void loadMoreFollowList() {
        DataTrackerManager.getInstance().onEvent("follow_loadmore2_click", null);
        // The load-more request is sent with no fields set here.
        LoadMoreFollowListRequest request = new LoadMoreFollowListRequest();
        ((FollowListPresenterImpl) presenter).loadMoreFollows(request);
    }

    /**
     * Recommendations are requested only for test group "a" (compared case-insensitively, so "A"
     * also matches). In any other group, nothing is sent and the current state stays as it is.
     */
    private void loadRecommendAnchors() {
        if (ABTestUtil.getRecommendTestGroup().equalsIgnoreCase("a")) {
            RecommendAnchorRequest request = new RecommendAnchorRequest();
            ((FollowListPresenterImpl) presenter).loadRecommendAnchors(request);
        }
    }

    /**
     * Handles the two clickable parts of a recommendation row. Clicks on any other view id do
     * nothing.
     */
    @Override
    public void onItemClick(View v, RecommendAnchorItem item, int position) {
        switch (v.getId()) {
            case R.id.ln_follow_follow:
                //埋点
                Map<String, String> param = new HashMap<>();
                param.put("position", "" + position);

                DataTrackerManager.getInstance().onEvent("follow_login_recommend_followclick", param);

                // Guests only get the tracking event from the follow button. Signed-in users call
                // loadFollowList for an anchor they already follow, or call loadFollowListPage
                // with 0 after tracking and the notification check. The outcome arrives later in
                // the follow or unfollow callback.
                if (UserMgr.getInstance().isLoggedIn()) {
                    if (item.isHasFollow()) {
                        ((FollowListPresenterImpl) presenter).loadFollowList(item.getAnchorData().getAnchorId(), UserMgr.getInstance().getUdbUserId());
                    } else {
                        trackFollowButtonClick();
                        NotificationsUtils.checkNotificationsEnabled(getActivity());
                        ((FollowListPresenterImpl) presenter).loadFollowListPage(item.getAnchorData().getAnchorId(), UserMgr.getInstance().getUdbUserId(), 0L);
                    }
                }

                break;

            case R.id.ln_follow_select:
                // Ticking flips the selection flag and then recounts all items to set the button
                // text. Example: with 2 ticked, unticking one leaves 1 and the follow text;
                // unticking the second leaves 0 and the login text.
                item.setHasSelected(!item.isHasSelected());

                mRecommendAdapter.notifyDataSetChanged();

                int count = 0;
                for (int i = 0; i < mRecommendItems.size(); i++) {
                    if (mRecommendItems.get(i).isHasSelected()) {
                        count++;
                    }
                }

                if (count == 0) {
                    mTvLogin.setText(R.string.login_btn);
                } else {
                    mTvLogin.setText(R.string.recommend_follow_button);
                }

                // 添加埋点
                if (item.isHasSelected()) {
                    Map<String, String> param3 = new HashMap<>();
                    param3.put("position", "" + position);
                    DataTrackerManager.getInstance().onEvent("follow_nologin_recommend_click", param3);

                }
                break;

            default:
        }
    }

    /**
     * Shared by the single follow click and the post-login batch, so both log the same event with
     * position "follow_tab".
     */
    private void trackFollowButtonClick() {
        Map<String, String> param = new HashMap<>();
        param.put("position", "follow_tab");
        DataTrackerManager.getInstance().onEvent("follow_button_click", param);
    }

    /**
     * Only a login result other than RESULT_OK is handled here: it cancels the pending batch and
     * logs "login_fail". After a successful result, mAwaitingLogin stays true for the batch in
     * onEventComing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_LOGIN && resultCode != Activity.RESULT_OK) {
            mAwaitingLogin = false;

            Map<String, String> param = new HashMap<>();
            param.put("result", "login_fail");

            DataTrackerManager.getInstance().onEvent("follow_login_click", param);
        }
    }

    /**
     * Records the new state and sets the visibility of each panel for it; unknown values change
     * nothing. The two logged-in recommend states show identical panels and differ only in the
     * stored state, which decides the transitions in the follow and unfollow callbacks. Only the
     * two guest states touch the bottom tip and the no-recommend image, so other states keep
     * whatever those last showed.
     */
    private void switchState(int state) {
        switch (state) {
            case STATE_GUEST_INITIAL:
                mCurrentState = STATE_GUEST_INITIAL;

                mRcvFollow.setVisibility(View.GONE);
                mLnHeaderNoFollowPanel.setVisibility(View.GONE);
                mLnRecommendPanel.setVisibility(View.VISIBLE);
                mLnLoginPanel.setVisibility(View.VISIBLE);
                mLnEmptyPanel.setVisibility(View.GONE);

                // Entering the guest state always resets the button to the login text;
                // showRecommendAnchors may switch it back to the follow text when it ticks items
                // in advance.
                mTvLogin.setText(R.string.login_btn);
                mTvLoginTipsBottom.setVisibility(View.VISIBLE);

                mRcvRecommend.setVisibility(View.GONE);
                mFlHeaderNotLoginPanel.setVisibility(View.GONE);
                mIvNoRecommend.setVisibility(View.VISIBLE);
                break;
            case STATE_GUEST_RECOMMEND:
                mCurrentState = STATE_GUEST_RECOMMEND;

                mRcvFollow.setVisibility(View.GONE);
                mLnHeaderNoFollowPanel.setVisibility(View.GONE);
                mLnRecommendPanel.setVisibility(View.VISIBLE);
                mLnLoginPanel.setVisibility(View.VISIBLE);
                mLnEmptyPanel.setVisibility(View.GONE);

                mTvLoginTipsBottom.setVisibility(View.GONE);

                mRcvRecommend.setVisibility(View.VISIBLE);
                mFlHeaderNotLoginPanel.setVisibility(View.VISIBLE);
                mIvNoRecommend.setVisibility(View.GONE);
                break;
            case STATE_LOGGED_IN_NO_FOLLOW:
                mCurrentState = STATE_LOGGED_IN_NO_FOLLOW;

                mLnHeaderNoFollowPanel.setVisibility(View.VISIBLE);
                mRcvFollow.setVisibility(View.GONE);
                mLnRecommendPanel.setVisibility(View.VISIBLE);
                mFlHeaderNotLoginPanel.setVisibility(View.GONE);
                mRcvRecommend.setVisibility(View.VISIBLE);
                mLnLoginPanel.setVisibility(View.GONE);
                mLnEmptyPanel.setVisibility(View.GONE);
                break;
            case STATE_LOGGED_IN_NO_FOLLOW_RECOMMEND:
                mCurrentState = STATE_LOGGED_IN_NO_FOLLOW_RECOMMEND;

                mRcvFollow.setVisibility(View.GONE);
                mLnHeaderNoFollowPanel.setVisibility(View.VISIBLE);
                mLnRecommendPanel.setVisibility(View.VISIBLE);
                mFlHeaderNotLoginPanel.setVisibility(View.GONE);
                mRcvRecommend.setVisibility(View.VISIBLE);
                mLnLoginPanel.setVisibility(View.GONE);
                mLnEmptyPanel.setVisibility(View.GONE);
                break;
            case STATE_EMPTY:
                mCurrentState = STATE_EMPTY;

                mLnHeaderNoFollowPanel.setVisibility(View.GONE);
                mRcvFollow.setVisibility(View.GONE);
                mLnRecommendPanel.setVisibility(View.GONE);
                mFlHeaderNotLoginPanel.setVisibility(View.GONE);
                mLnLoginPanel.setVisibility(View.GONE);
                mRcvRecommend.setVisibility(View.GONE);
                mLnEmptyPanel.setVisibility(View.VISIBLE);
                break;
            case STATE_FOLLOW_LIST:
                mCurrentState = STATE_FOLLOW_LIST;

                mRcvFollow.setVisibility(View.VISIBLE);
                mLnHeaderNoFollowPanel.setVisibility(View.GONE);
                mLnRecommendPanel.setVisibility(View.GONE);
                mFlHeaderNotLoginPanel.setVisibility(View.GONE);
                mLnLoginPanel.setVisibility(View.GONE);
                mLnEmptyPanel.setVisibility(View.GONE);
                mRcvRecommend.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
