/*
 * Shows one star-wall team: a toolbar title with the team name, member rows from
 * StarWallDetailViewAdapter, and a follow-all button that is visible while any member is
 * unfollowed. The team id and source arrive as extras from start. initView2 loads the detail
 * through StarWallDetailPresenter, and showDetail fills members, teamView and the list. Follows go
 * out through LivingRoomUtil.followAnchor, either for one tapped member or for every unfollowed
 * member. Successful results update the row's button and the adapter, and updateFollowState
 * updates the members list. A logged-out user is sent to login with a request code;
 * onActivityResult then sets a pending flag and reloads, and showDetail replays the pending follow
 * 1000 ms later on mainHandler.
 */
package com.dallevex.nimo.star_wall.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.homepage.widget.StarWallFollowAnimButton;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.StarWallDetailBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.star_wall.R;
import com.dallevex.nimo.star_wall.ui.adapter.StarWallDetailViewAdapter;
import com.dallevex.nimo.star_wall.ui.presenter.StarWallDetailPresenter;
import com.dallevex.nimo.star_wall.ui.view.StarWallDetailView;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StarWallTeamDetailActivity extends BaseActivity<StarWallDetailView, StarWallDetailPresenter> implements View.OnClickListener, StarWallDetailViewAdapter.OnItemViewClickListener, StarWallDetailView {
    /**
     * Source label passed with every follow request sent from this page.
     */
    public static String SOURCE_TAG = "starWall";
    /**
     * Request codes tell onActivityResult which follow to resume after login: 1 resumes a single
     * member's follow, 2 resumes follow-all.
     */
    public static final int REQUEST_LOGIN_SINGLE = 1;
    public static final int REQUEST_LOGIN_ALL = 2;

    @BindView(R.id.rcv_star_wall_detail)
    RecyclerView mRcv_star_wall_detail;

    @BindView(R.id.rlt_root_star_wall)
    RelativeLayout rlt_root_star_wall;

    @BindView(R.id.btn_full_attention)
    TextView btn_full_attention;


    private StarWallDetailViewAdapter adapter;
    /**
     * Team id from the launch extras, used for every detail load; it is 0 when the extra is
     * absent.
     */
    private long extraTeamId;
    /**
     * Team id taken from the loaded team view. It is 0 until showDetail runs and is used only by
     * the follow-all tracking event.
     */
    private int teamId;
    private String from;

    /**
     * Copy of the last loaded member list. updateFollowState flips isFollow here on successful
     * follows, and followAllUnfollowed reads it to decide whom to follow.
     */
    private List<StarWallDetailBean.DataBean.MemberListBean> members = new ArrayList<>();
    private StarWallDetailBean.DataBean.TeamViewBean teamView = new StarWallDetailBean.DataBean.TeamViewBean();
    private String teamName;
    private TextView titleView;

    /**
     * The tapped member's item id, udbUserId and button are kept across the login round trip, so
     * showDetail can replay that follow after a successful REQUEST_LOGIN_SINGLE.
     */
    private int pendingItemId;
    private long pendingUdbUserId;
    /**
     * Set by onActivityResult after a successful login, and cleared when the delayed replay runs,
     * in onCreate and in onDestroy. When both flags are set, follow-all wins.
     */
    private boolean singleLoginPending = false;
    private boolean allLoginPending = false;
    /**
     * Runs the delayed replays on the main thread; onDestroy removes every queued callback so none
     * runs after the activity is gone.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private int currentItemId;
    private StarWallFollowAnimButton pendingFollowButton;
    private ConstraintLayout toolBarRoot;
    private int clickedPosition;
    // 追踪还在请求中的anchorId，防止重复请求
    private Set<Long> pendingAnchorIds = new HashSet<>();


    @Override
    public StarWallDetailPresenter createPresenter() {
        return newPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_star_wall_detail_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return rlt_root_star_wall;
    }

    @Override
    protected int getToolbarId() {
        return R.id.common_toolbar;
    }

    @Override
    protected int getToolbarLayoutId() {
        return com.dallevex.nimo.R.layout.common_app_toolbar_normal;
    }

    protected boolean isSwipeEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏颜色
        setStatusBarColor(com.dallevex.nimo.R.color.color_1d1d1d, false);
        singleLoginPending = false;
        allLoginPending = false;
    }

    /**
     * Applies the color with a fixed alpha of 45, then sets dark or light status bar icons;
     * onCreate passes false.
     */
    private void setStatusBarColor(int colorResId, boolean dark) {
        // 状态栏透明度
        int alpha = 45;
        huya.com.libcommon.utils.StatusBarUtil.setColor(this, ContextCompat.getColor(this, colorResId), alpha);
        StatusBarUtil.setStatusBarDarkMode(this, dark);
    }

    protected void onPreInit() {

    }

    public StarWallDetailPresenter newPresenter() {
        return new StarWallDetailPresenter();
    }

    /**
     * The extras keys "team_id" and "from" must match the ones readExtras reads.
     */
    public static void start(Context context, long teamId, String from) {
        Intent intent = new Intent(context, StarWallTeamDetailActivity.class);
        Bundle extras = new Bundle();
        extras.putLong("team_id", teamId);
        extras.putString("from", from);
        intent.putExtras(extras);
        context.startActivity(intent);

    }


    @Override
    protected void onDestroy() {
        singleLoginPending = false;
        allLoginPending = false;

        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    @Override
    protected void initData3(Bundle bundle) {
        super.initData3(bundle);
        readExtras(bundle);
    }

    /**
     * Missing extras default to team 0 and an empty source. With a null bundle, neither field is
     * set and no tracking event is sent.
     */
    private void readExtras(Bundle bundle) {
        if (bundle != null) {
            extraTeamId = bundle.getLong("team_id", 0);
            from = bundle.getString("from", "");

            // 打点统计：战队页展示
            trackTeamShow(from);
        }
    }

    /**
     * 战队页展示打点
     */
    private void trackTeamShow(String from) {
        // The show event is sent only when a non-empty source was given.
        if (!CommonUtil.isEmpty(from)) {
            Map<String, String> param = new HashMap<>();
            param.put("from", from);
            DataTrackerManager.getInstance().onEvent("app_teampage_show", param);
        }
    }

    /**
     * The full path needs a valid activity, at least one member, a team view and the adapter. It
     * replaces members, records teamId and teamName, fills the adapter and the title, and shows
     * follow-all only if someone is still unfollowed.
     */
    @Override
    public void showDetail(StarWallDetailBean detailInfo) {
        if (!CommonViewUtil.isActivityInvalid(this) && detailInfo.getData().getMemberList() != null && detailInfo.getData().getMemberList().size() > 0 && detailInfo.getData().getTeamView() != null && adapter != null) {
            LogUtil.info("onGetStarWallDetailDataSuccess", "allAttentionLoginState=%b,singleAttentionLoginState=%b", allLoginPending, singleLoginPending);
            members.clear();
            members.addAll(detailInfo.getData().getMemberList());
            teamView = detailInfo.getData().getTeamView();
            teamId = teamView.getTeamId();
            adapter.setTeamAndMembers(detailInfo.getData().getMemberList(), detailInfo.getData().getTeamView());
            teamName = detailInfo.getData().getTeamView().getName();
            updateTitle(detailInfo.getData().getTeamView().getName());

            if (hasUnfollowedMember(detailInfo.getData().getMemberList())) {
                btn_full_attention.setVisibility(View.VISIBLE);
            } else {
                btn_full_attention.setVisibility(View.GONE);
            }

            // Each replay waits 1000 ms and clears its flag before running, so it fires once per
            // reload. The replayed follow-all calls followAllUnfollowed directly, without the Lock
            // interval check in onClick.
            if (allLoginPending) {
                mainHandler.postDelayed(() -> {
                    allLoginPending = false;
                    followAllUnfollowed();
                }, 1000);
            } else if (singleLoginPending) {
                mainHandler.postDelayed(() -> {
                    singleLoginPending = false;
                    followWithLogin(pendingItemId, pendingUdbUserId, pendingFollowButton);
                }, 1000);
            }
        } else if ((detailInfo.getData().getMemberList() == null || detailInfo.getData().getMemberList().size() == 0) && detailInfo.getData().getTeamView() != null && adapter != null) {
            // When the member list is empty but a team view exists, only the team view is shown
            // and follow-all is hidden; members keeps its previous contents.
            teamView = detailInfo.getData().getTeamView();
            teamId = teamView.getTeamId();
            adapter.setTeamView(teamView);
            if (btn_full_attention != null) {
                btn_full_attention.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showError() {
        // Hides follow-all on a failed load and leaves the list as it was.
        if (btn_full_attention == null)
            return;
        else
            btn_full_attention.setVisibility(View.GONE);
    }

    /**
     * Returns true at the first member whose isFollow is false; an empty list gives false.
     */
    private boolean hasUnfollowedMember(List<StarWallDetailBean.DataBean.MemberListBean> members) {
        for (StarWallDetailBean.DataBean.MemberListBean member : members) {
            if (!member.isFollow()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs both toolbarView and the titleView found in initToolbar. The team name is inserted
     * into the app_teamhome_title format string, and an empty title leaves the current text.
     */
    private void updateTitle(String title) {
        if (toolbarView == null)
            return;
        if (!CommonUtil.isEmpty(title) && titleView != null) {
            String format = String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.app_teamhome_title), title);
            titleView.setText(format);
        }
    }


    /**
     * teamName is set only by showDetail, so the title is filled here only if a detail has already
     * arrived; otherwise updateTitle sets it later. The back button simply finishes the activity.
     */
    private void initToolbar() {
        if (toolbarView != null) {

            toolBarRoot = toolbarView.findViewById(com.dallevex.nimo.R.id.fft_common_toolBar_normal_root);
            toolBarRoot.setBackgroundColor(getResources().getColor(com.dallevex.nimo.R.color.color_1d1d1d));

            titleView = toolbarView.findViewById(com.dallevex.nimo.R.id.title_text_view);
            titleView.setTextColor(getResources().getColor(com.dallevex.nimo.R.color.common_color_ffffff));
            if (!CommonUtil.isEmpty(teamName)) {
                titleView.setText(teamName + "");
            }

            Drawable drawable = getResources().getDrawable(com.dallevex.nimo.R.drawable.common_ic_back_white_selector);
            setBackIcon(drawable);
            ImageView backButton = toolbarView.findViewById(com.dallevex.nimo.R.id.back_btn);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }


    protected void onLoadError(int errorCode) {

    }

    @Override
    protected void initView2() {
        String language = LanguageUtil.getCurrentLanguage();
        LogUtil.info("starWallTeamDetailActivity", "extra_teamId=%s", extraTeamId);
        mPresenter.loadDetail(extraTeamId, language);
    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkStateChanged(int netState) {
    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    /**
     * The follow-all button starts visible and clickable; showDetail or showError then decide its
     * visibility. Clicks go to this activity's onClick.
     */
    @Override
    protected void initView() {
        initToolbar();
        btn_full_attention.setVisibility(View.VISIBLE);
        btn_full_attention.setOnClickListener(this);
        adapter = new StarWallDetailViewAdapter(this);
        mRcv_star_wall_detail.setAdapter(adapter);
        mRcv_star_wall_detail.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter.setOnItemViewClickListener(this);
    }

    /**
     * Searches only the rows currently attached to the RecyclerView. For each member row it looks
     * up the member id at that row's adapter position, and when that id equals the argument it
     * returns the holder's adapter position. It returns -1 if no visible member row matches.
     */
    public int findAdapterPosition(int adapterPosition) {
        int childCount = mRcv_star_wall_detail.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = mRcv_star_wall_detail.getChildAt(i);
            RecyclerView.ViewHolder childViewHolder = mRcv_star_wall_detail.getChildViewHolder(childAt);
            if (childViewHolder instanceof StarWallDetailViewAdapter.starWallMemberViewHolder) {
                int currentItemId = adapter.getMemberIdAt(mRcv_star_wall_detail.getChildAdapterPosition(childAt));
                if (adapterPosition == currentItemId) {
                    return childViewHolder.getAdapterPosition();
                }
            }
        }
        return -1;
    }

    /**
     * Sends one request per unfollowed member, identified by item id and udbUserId, and
     * currentItemId ends up holding the last member's item id. sendFollowRequest drops duplicate
     * requests for an anchor still in flight.
     */
    private void followAllUnfollowed() {
        if (members != null && members.size() > 0) {
            for (StarWallDetailBean.DataBean.MemberListBean member : members) {
                long anchorId = member.getUdbUserId();
                currentItemId = member.getItemId();
                if (!member.isFollow()) {
                    sendFollowRequest(currentItemId, anchorId);
                }
            }
        }
    }

    /**
     * The tapped member's ids and button are stored first, so a login detour in followWithLogin
     * can be resumed from showDetail with the same values. The tracking event fires before the
     * login check.
     */
    @Override
    public void onItemClick(int position, StarWallDetailBean.DataBean.MemberListBean memberBean, View followButton) {
        pendingUdbUserId = memberBean.getUdbUserId();
        clickedPosition = position;
        pendingItemId = memberBean.getItemId();
        pendingFollowButton = (StarWallFollowAnimButton) followButton;
        // 打点统计：战队页关注主播
        trackFollowClick(pendingUdbUserId);
        followWithLogin(pendingItemId, pendingUdbUserId, pendingFollowButton);
    }

    /**
     * 战队页关注主播打点
     */
    private void trackFollowClick(long udbUserId) {
        Map<String, String> param = new HashMap<>();
        param.put("result", String.valueOf(udbUserId));
        DataTrackerManager.getInstance().onEvent("app_teampage_follow", param);
    }

    /**
     * The position parameter receives a member item id from both callers, and updateFollowState
     * and refreshMemberFollow use it as that. When followButton is null, a successful result
     * changes nothing on screen. When logged out, it starts login with REQUEST_LOGIN_SINGLE and
     * the source "star_wall_detail".
     */
    private void followWithLogin(int position, long anchorId, StarWallFollowAnimButton followButton) {
        if (UserMgr.getInstance().isLogin()) {
            long userId = UserMgr.getInstance().getUserUdbId();
            NotificationsUtils.checkNotificationPermission(this);
            LivingRoomUtil.followAnchor(anchorId, userId, LivingRoomUtil.ContentType.LIVE, SOURCE_TAG, new Consumer<FollowResult>() {
                @Override
                public void accept(FollowResult followResult) throws Exception {
                    if (followResult.isSuccess()) {
                        if (followButton != null) {
                            followButton.startFollowAnim();
                            // The button, the members list and the adapter are updated only after
                            // the follow animation ends.
                            followButton.setOnAnimFinishListener(new StarWallFollowAnimButton.OnAnimFinishListener() {
                                @Override
                                public void onAnimFinish() {
                                    followButton.showFollowed();
                                    updateFollowState(position, true);
                                    adapter.refreshMemberFollow(position, true);
                                }
                            });
                        }
                    }
                }
            });
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "star_wall_detail");
            LoginUtil.startLoginForResult(this, REQUEST_LOGIN_SINGLE, bundle);
        }
    }

    /**
     * The button is looked up among visible rows before the duplicate check, and an anchor already
     * in pendingAnchorIds returns without a request. Every result that reaches the consumer
     * removes the anchor from the set, whether it succeeded or not.
     */
    private void sendFollowRequest(int position, long anchorId) {
        long userId = UserMgr.getInstance().getUserUdbId();
        StarWallFollowAnimButton followButton = findFollowButton(position);
        // 防止重复请求
        if (pendingAnchorIds.contains(anchorId)) {
            return;
        }
        LogUtil.info("pzy", "anchorId=%s", anchorId);
        pendingAnchorIds.add(anchorId);

        NotificationsUtils.checkNotificationPermission(this);
        LivingRoomUtil.followAnchor(anchorId, userId, LivingRoomUtil.ContentType.LIVE, SOURCE_TAG, new Consumer<FollowResult>() {
            @Override
            public void accept(FollowResult followResult) throws Exception {
                // 请求完成后，从待处理列表移除
                pendingAnchorIds.remove(anchorId);
                if (followResult.isSuccess()) {
                    if (followButton != null) {
                        followButton.startFollowAnim();
                        followButton.setOnAnimFinishListener(new StarWallFollowAnimButton.OnAnimFinishListener() {
                            @Override
                            public void onAnimFinish() {
                                followButton.showFollowed();
                                adapter.refreshMemberFollow(position, true);
                                updateFollowState(position, true);
                            }
                        });
                    } else {
                        // The row is off screen, so the adapter's member state is set directly,
                        // without an animation.
                        adapter.setMemberFollow(position, true);
                        updateFollowState(position, true);
                    }
                }
            }
        });
    }

    /**
     * Returns the follow view of the attached member row whose member id equals itemId, or null
     * when that row is scrolled off or not present.
     */
    private StarWallFollowAnimButton findFollowButton(int itemId) {
        int childCount = mRcv_star_wall_detail.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = mRcv_star_wall_detail.getChildAt(i);
            int position = mRcv_star_wall_detail.getChildAdapterPosition(child);
            RecyclerView.ViewHolder holder = mRcv_star_wall_detail.getChildViewHolder(child);
            if (holder instanceof StarWallDetailViewAdapter.starWallMemberViewHolder) {
                int  id= adapter.getMemberIdAt(position);
                if (itemId == id) {
                    return child.findViewById(R.id.tv_star_wall_follow);
                }
            }
        }
        return null;
    }

    /**
     * Marks the first member with that item id, then recomputes follow-all visibility: shown while
     * anyone is unfollowed, hidden once all are followed. With no members loaded, nothing changes.
     */
    public void updateFollowState(int itemId, boolean isFollow) {
        if (members != null && members.size() > 0) {
            for (StarWallDetailBean.DataBean.MemberListBean member : members) {
                if (member.getItemId() == itemId) {
                    member.setFollow(isFollow);
                    break;
                }
            }
            if (hasUnfollowedMember(members) && btn_full_attention != null) {
                btn_full_attention.setVisibility(View.VISIBLE);
            } else {
                btn_full_attention.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 登录返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login resumes anything, and the reload's showDetail then performs the
        // pending follow. A cancelled login leaves both flags unset.
        if (requestCode == REQUEST_LOGIN_SINGLE && resultCode == RESULT_OK) {
            singleLoginPending = true;
            reloadTeamDetail();
        } else if (requestCode == REQUEST_LOGIN_ALL && resultCode == RESULT_OK) {
            allLoginPending = true;
            reloadTeamDetail();
        }
    }

    private void reloadTeamDetail() {
        mPresenter.loadDetail(extraTeamId, LanguageUtil.getCurrentLanguage());
    }


    @Override
    public void onClick(View v) {
        // The tracking event is sent on every tap, logged in or not.
        if (v.getId() == R.id.btn_full_attention) {
            trackFollowAllClick();
            if (UserMgr.getInstance().isLogin()) {
                // Follow-all runs only when Lock.tryAcquireWithInterval(2500) succeeds. Otherwise the tap still
                // sends the tracking event but nothing else.
                if (Lock.tryAcquireWithInterval(2500)) {
                    followAllUnfollowed();
                }
            } else {
                Bundle bd = new Bundle();
                bd.putString("from", "star_wall_detail");
                // REQUEST_LOGIN_ALL makes onActivityResult set allLoginPending, so follow-all runs
                // once the reloaded detail arrives.
                LoginUtil.startLoginForResult(this, REQUEST_LOGIN_ALL, bd);
            }
        }
    }

    /**
     * String.valueOf of an int is never empty, so the event is always sent; it carries teamId,
     * which is 0 if no detail has loaded.
     */
    private void trackFollowAllClick() {
        String teamID = String.valueOf(teamId);
        if (!CommonUtil.isEmpty(teamID)) {
            Map<String, String> param = new HashMap<>();
            param.put("result", teamID);
            DataTrackerManager.getInstance().onEvent("app_teampage_allfollow", param);
        }
    }
}
