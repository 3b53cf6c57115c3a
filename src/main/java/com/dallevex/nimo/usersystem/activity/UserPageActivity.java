/*
 * Shows a streamer's profile page: name, id, avatar, flag, follow and fan counts, game tags, top
 * fans, live status, and a tabbed pager. start() checks the caller's arguments and launches the
 * screen with ids and locale in the extras, getBundleExtras reads them back, initViewsAndEvents
 * builds the toolbar, pager and tag list, and loadData asks the presenter for the profile. The
 * presenter answers through the IUserPageView callbacks. showUserInfo fills the page and stores
 * userPageInfo. userPageInfo's follow relationship code (0, 1 or 2) is shared state that the
 * presenter callbacks and the EventBus follow event keep in step with the follow button's style.
 */
package com.dallevex.nimo.usersystem.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.OverlaysLayout;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.common.widget.shape.NiMoShapeView;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.homepage.widget.ItemSpacingDecoration;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.bean.FollowResult;
import com.dallevex.nimo.livingroom.bean.RankBean;
import com.dallevex.nimo.livingroom.event.LivingFollowStatusEvent;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.widget.AnchorLevelView;
import com.dallevex.nimo.livingroom.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.livingroom.widget.NiMoViewPager;
import com.dallevex.nimo.usersystem.adapter.UserPageGameTagAdapter;
import com.dallevex.nimo.usersystem.adapter.UserPageTabAdapter;
import com.dallevex.nimo.usersystem.bean.RelationOptionResponse;
import com.dallevex.nimo.usersystem.bean.UserPageInfoBean;
import com.dallevex.nimo.usersystem.fragment.UserPageDecsFragment;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.AbsUserPagePresenter;
import com.dallevex.nimo.usersystem.presenter.impl.UserPagePresenterImpl;
import com.dallevex.nimo.usersystem.serviceapi.response.UserPageUserInfoRsp;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.usersystem.view.IUserPageView;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseActivity;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserPageActivity extends BaseActivity implements View.OnClickListener, IUserPageView {
    /**
     * Request code for the login screen, which is opened from the follow and chat actions;
     * onActivityResult matches on it.
     */
    private static final int REQUEST_LOGIN = 1;
    /**
     * toolbarTitle and liveStatusLayout live in the custom toolbar layout. initViewsAndEvents
     * looks them up by hand, and only when mToolbar exists.
     */
    TextView toolbarTitle;
    @BindView(R.id.flt_level_data)
    AnchorLevelView anchorLevelView;
    LinearLayout liveStatusLayout;
    @BindView(R.id.bt_action)
    TextView btAction;
    String language;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    String countryCode;
    UserPageTabAdapter tabAdapter;
    UserPageGameTagAdapter gameTagAdapter;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.flt_root)
    RelativeLayout fltRoot;
    @BindView(R.id.following)
    TextView following;
    /**
     * Read from the extras; 0 when the key is missing. start() refuses 0, so a normal launch
     * always has a real id.
     */
    private long anchorId;
    @BindView(R.id.gama_tag_rec)
    SnapPlayRecyclerView gamaTagRec;
    private long roomId;
    /**
     * Null until showUserInfo runs. onViewClicked ignores every click while it is null, and its
     * follow option relationship mirrors the button state.
     */
    private UserPageInfoBean userPageInfo;
    @BindView(R.id.id)
    TextView id;
    @BindView(R.id.imv_country)
    ImageView imv_country;
    @BindView(R.id.imv_follow_both)
    ImageView imv_follow_both;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_avatar_certifation)
    ImageView iv_avatar_certifation;
    /**
     * Set only when the profile carries a non-empty avatar URL; passed on to the top-fans screen.
     */
    private String avatarUrl;
    /**
     * First entry of the profile's user view list. Chat uses it to get the user id to message.
     */
    private UserPageUserInfoRsp.DataBean.UserViewListBean userViewBean;
    @BindView(R.id.left)
    View left;
    @BindView(R.id.llt_info)
    LinearLayout lltInfo;
    @BindView(R.id.llt_follow_action)
    RelativeLayout llt_follow_action;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.oll_top_rank)
    OverlaysLayout ollTopRank;
    @BindView(R.id.pager)
    NiMoViewPager pager;
    @BindView(R.id.right)
    View right;
    @BindView(R.id.shake_vg_avatar)
    NiMoShapeView shakeVgAvatar;
    @BindView(R.id.shape)
    NiMoShapeView shape;
    @BindView(R.id.bt_chat)
    TextView tVChat;
    @BindView(R.id.tab)
    NiMoPagerSlidingTabStrip tab;

    /**
     * Delegates to createUserPagePresenter. Other methods cast presenter to AbsUserPagePresenter,
     * so any override must return that type.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return createUserPagePresenter();
    }


    /**
     * Validates the arguments, records where the visit came from, then starts the activity with
     * the ids and locale strings as extras.
     */
    public static void start(Activity activity, long roomId, long anchorId, String language, String countryCode, String from) {
        // Returns silently without launching when the activity is not valid, when either id is 0,
        // or when language or countryCode is null or empty. For example, countryCode "" stops the
        // launch even when every other argument is fine.
        if (!CommonViewUtil.isValidActivity(activity)
                || roomId == 0
                || anchorId == 0
                || language == null
                || (language != null && language.equals(""))
                || (countryCode != null && countryCode.equals(""))
                || countryCode == null) {
            return;
        }
        Intent intent = new Intent(activity, UserPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("anchorId", anchorId);
        bundle.putLong("roomId", roomId);
        bundle.putString("language", language);
        bundle.putString("country_code", countryCode);
        intent.putExtras(bundle);

        // The source is tracked only after validation passes, so rejected launches are not
        // counted.
        trackFromSource(from);

        activity.startActivity(intent);
    }

    /**
     * Sends the profile-enter event with the caller's source label under the key "from"; no check
     * is made on the label.
     */
    private static void trackFromSource(String from){
        HashMap<String,String> map = new HashMap<>();
        map.put("from",from);
        DataTrackerManager.getInstance().onEvent(LivingConstant.STREAMER_PROFILE_ENTER,map);
    }

    /**
     * Starts the profile request through the presenter and separately loads the anchor's level
     * view. showException's retry calls this again.
     */
    @Override
    protected void loadData() {
        ((AbsUserPagePresenter) presenter).reportUser(roomId, anchorId, language, countryCode);
        anchorLevelView.loadLevelData(anchorId);
    }

    public AbsUserPagePresenter createUserPagePresenter() {
        return new UserPagePresenterImpl();
    }


    /**
     * Pulls the values that start() stored; the keys must match those used there ("country_code",
     * not "countryCode").
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        anchorId = extras.getLong("anchorId", 0);
        roomId = extras.getLong("roomId", 0);
        language = extras.getString("language");
        countryCode = extras.getString("country_code");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_page;
    }


    @Override
    protected View getLoadingTargetView() {
        return fltRoot;
    }

    /**
     * Runs on the main thread because it restyles views. The event's count is treated as the
     * relationship code and copied into userPageInfo before the button is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(LivingFollowStatusEvent event) {
        if (event != null) {
            if (userPageInfo != null) {
                userPageInfo.getFollowOptionBean().relationship = event.count;
            }
            updateFollowState(event.count);
        }
    }


    @Override
    protected void initViewsAndEvents() {
        // The toolbar views and the live-status click are only wired when the base class created a
        // toolbar.
        if (mToolbar!=null){
            toolbarTitle = (TextView) mToolbar.findViewById(R.id.tv_bar);
            liveStatusLayout = (LinearLayout) mToolbar.findViewById(R.id.live_status);
            liveStatusLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 判断支持点击 也应包括 判断是否是自己直播
                if (userPageInfo != null
                        && userPageInfo.getRoomBean()!=null
                        && userPageInfo.getRoomBean().getLiveStreamStatus() == 1
                        && userPageInfo.getRoomBean().getAnchorId() != UserMgr.getInstance().getUdbUserId()) {
                    enterLivingRoom(roomId, anchorId, "streamerprofile_live");
                    }
                }
            });
        }

        // The video tab's page URL is the person-video base plus the room id with an embed label.
        String url = Constant.PERSON_VIDEO_URL + roomId + "?label=embed";
        tabAdapter = new UserPageTabAdapter(getSupportFragmentManager(), this, url);
        pager.setAdapter(tabAdapter);
        tab.setViewPager(pager);

        gameTagAdapter = new UserPageGameTagAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CommonApplication.getContext(), LinearLayoutManager.HORIZONTAL, false);
        gamaTagRec.setLayoutManager(layoutManager);
        gamaTagRec.addItemDecoration(new ItemSpacingDecoration(0, DensityUtil.dip2px(CommonApplication.getContext(), 3)));
        gamaTagRec.setAdapter(gameTagAdapter);

        // Opens on tab index 1 with no scroll animation. Tab 0 is the description fragment that
        // showUserInfo fills.
        pager.setCurrentItem(1, false);
    }

    /**
     * Presenter callback with the loaded profile. It shows the info block, stores the bean, then
     * fills each section whose sub-bean is present and skips the sections that are null.
     */
    @Override
    public void showUserInfo(UserPageInfoBean info) {
        lltInfo.setVisibility(View.VISIBLE);
        userPageInfo = info;

        // The follow and chat area stays hidden on one's own profile.
        if (anchorId != UserMgr.getInstance().getUdbUserId())
            llt_follow_action.setVisibility(View.VISIBLE);
        if (info.getUserPageUserInfoBean() != null) {
            userViewBean = (UserPageUserInfoRsp.DataBean.UserViewListBean) info.getUserPageUserInfoBean().getUserViewList().get(0);
            name.setText(userViewBean.getNickName());
            id.setText("Nimo ID:" + userViewBean.getUserId());
            // An empty avatar URL leaves the default image and leaves avatarUrl unchanged.
            if (!userViewBean.getAvatarUrl().equals("")) {
                ImageLoadManager.getInstance().with(this).url(userViewBean.getAvatarUrl()).into(ivAvatar);
                avatarUrl = userViewBean.getAvatarUrl();
            }

            // Sex value 2 gets the female icon and any other value gets the male icon, each with
            // 9dp padding beside the id text.
            if (userViewBean.getSex() == 2) {//女
                Drawable womenDrawable = getResources().getDrawable(R.drawable.ic_female);

                id.setCompoundDrawablesWithIntrinsicBounds(womenDrawable, null, null, null);
                id.setCompoundDrawablePadding(DensityUtil.dip2px(NiMoApplication.getContext(), 9));
            } else {  //男
                id.setCompoundDrawablePadding(DensityUtil.dip2px(NiMoApplication.getContext(), 9));
                Drawable menDrawable = getResources().getDrawable(R.drawable.ic_male);
                id.setCompoundDrawablesWithIntrinsicBounds(menDrawable, null, null, null);
            }

            // A flag resource id of 0 or less means no flag is known, and the image is left as it
            // was.
            int imvFlagRes = AreaCodeUtil.getFlagResId(userViewBean.getCountryCode());
            if(imvFlagRes > 0){
                imv_country.setImageDrawable(ResourceUtils.getDrawable(this, imvFlagRes));
            }

            // The verification badge shows only when the authenticated flag is exactly 1.
            if(userViewBean.getAuthenticatedAnchor()== 1){
                iv_avatar_certifation.setVisibility(View.VISIBLE);
            }else{
                iv_avatar_certifation.setVisibility(View.GONE);
            }
        }

        if (info.getFollowBean() != null) {
            following.setText(NumberConvertUtil.formatCount(info.getFollowBean().getFollowCount()));
        }

        tVChat.setOnClickListener(this);

        // The fan count and the follow button state both come from the follow option bean.
        if (info.getFollowOptionBean() != null) {
            fans.setText(NumberConvertUtil.formatCount(info.getFollowOptionBean().followCount));
            updateFollowState(info.getFollowOptionBean().relationship);
        }

        if (info.getGameTagListBean() != null && info.getGameTagListBean().getGameDetailList() != null) {
            gameTagAdapter.setData(info.getGameTagListBean().getGameDetailList());
        }

        // Collects at most three top-fan avatars in rank order. With five ranks, the loop breaks
        // after the third URL. The overlapping avatar row then replaces the placeholder avatar
        // view.
        if (info.getRankBean() != null && info.getRankBean().getRanks() != null && info.getRankBean().getRanks().size() > 0) {
            ArrayList<String> urls = new ArrayList<>();
            for (RankBean.Data.Rank rank : info.getRankBean().getRanks()) {
                urls.add(rank.getAvatarUrl());
                if (urls.size() == 3) {
                    break;
                }
            }
            ollTopRank.setUrls(urls);
            shakeVgAvatar.setVisibility(View.GONE);
            ollTopRank.setVisibility(View.VISIBLE);
        }

        //设置直播状态信息
        if (info.getRoomBean() != null) {
            // Status 0 switches the toolbar to offline backgrounds, and every other value keeps
            // the default. The shown event records "off" for 0 and "live" otherwise.
            int liveStreamStatus = info.getRoomBean().getLiveStreamStatus();
            if (liveStreamStatus == 0) {
                toolbarTitle.setBackgroundResource(R.drawable.ic_offline);
                liveStatusLayout.setBackgroundResource(R.drawable.btn_white_radius11);
            }
            HashMap<String,String> map = new HashMap<>();
            map.put("type",liveStreamStatus == 0 ? "off" : "live");
            DataTrackerManager.getInstance().onEvent("streamerprofile_shown",map);
        }

        ((UserPageDecsFragment) tabAdapter.getItem(0)).showUserPageInfo(info);
    }

    /**
     * Followed look: a grey rectangle with 22dp rounded corners, the "has follow" text, and the
     * mutual-follow icon hidden.
     */
    private void setFollowedStyle(RelativeLayout layout) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(DensityUtil.dip2px(NiMoApplication.getContext(), 22));
        gd.setColor(getResources().getColor(R.color.common_btn_color_grey));
        layout.setBackground(gd);
        imv_follow_both.setVisibility(View.GONE);
        btAction.setText(ResourceUtils.getString(R.string.has_follow));
    }

    /**
     * Unfollowed look: a purple background with "+" placed before the follow label, and the
     * mutual-follow icon hidden.
     */
    private void setUnfollowedStyle(RelativeLayout layout) {
        layout.setBackground(getResources().getDrawable(R.drawable.btn_purple_radius));
        btAction.setText("+" + ResourceUtils.getString(R.string.tab_fun_text));
        imv_follow_both.setVisibility(View.GONE);
    }

    /**
     * Style for relationship 2: the same grey rounded background as followed, but no text, with
     * the mutual-follow icon shown in its place.
     */
    private void setLoadingStyle(RelativeLayout layout) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(DensityUtil.dip2px(NiMoApplication.getContext(), 22));
        gd.setColor(getResources().getColor(R.color.common_btn_color_grey));
        layout.setBackground(gd);
        btAction.setText("");
        imv_follow_both.setVisibility(View.VISIBLE);
    }

    /**
     * Registers this activity with EventBus so onFollowStatusChanged receives follow changes made
     * on other screens.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


    /**
     * This layout supplies the tv_bar and live_status views that initViewsAndEvents looks up.
     */
    @Override
    protected int getCustomToolBar() {
        return R.layout.user_page_toolbar_layout;
    }

    @Override
    public int getStatusColor() {
        return R.color.bg_purple_to_light_grey;
    }

    @Override
    protected void onNetworkConnected(int netType) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }


    /**
     * 修改关注状态
     */
    private void updateFollowState(int count) {
        // The follow result is tracked on every call, even for codes that match none of the styles
        // below.
        trackFollowResult(count);

        // Maps the relationship code to a button style: 0 unfollowed, 1 followed, 2 the
        // mutual-follow look. Any other code leaves the button as it was.
        if (count == 0) {
            setUnfollowedStyle(llt_follow_action);
        } else if (count == 1) {
            setFollowedStyle(llt_follow_action);
        } else if (count == 2) {
            setLoadingStyle(llt_follow_action);
        }
    }

    /**
     * Only 0 is reported as "unfollow"; 1, 2 and any other code are reported as "follow".
     */
    private void trackFollowResult(int i){
        String statue = i == 0 ? "unfollow" : "follow";
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("result",statue);
        DataTrackerManager.getInstance().onEvent(LivingConstant.STREAMER_PROFILE_FOLLOW_RESULT,map);
    }

    /**
     * On success, applies the returned relationship, shows a toast, and syncs userPageInfo. A
     * failed result changes nothing and shows no message.
     */
    @Override
    public void showFollowResult(FollowResult result) {
        if (result.isSuccess()) {
            updateFollowState(result.getRelationShip());
            ToastUtil.show(R.string.streamer_profile_follow_success, 0);
            if (userPageInfo != null) {
                userPageInfo.getFollowOptionBean().relationship = result.getRelationShip();
            }
        }
    }

    /**
     * Takes the relationship from the presenter's answer, stores it, and restyles the button.
     */
    @Override
    public void showRelationOption(RelationOptionResponse.Data result) {
        if(userPageInfo != null){
            userPageInfo.getFollowOptionBean().relationship = result.relationship;
        }
        updateFollowState(result.relationship);
    }

    /**
     * On success, sets the relationship to 0 and applies the unfollowed style directly, so
     * trackFollowResult is not called on this path. On failure, shows a short toast.
     */
    @Override
    public void showUnfollowResult(FollowResult result) {
        if (result.isSuccess()) {
            userPageInfo.getFollowOptionBean().relationship = 0;
            setUnfollowedStyle(llt_follow_action);
            return;
        }
        ToastUtil.showShort(R.string.unfollow_failed);
    }

    /**
     * Handles the top-fans row and the follow button, and does nothing until the profile has
     * loaded.
     */
    @OnClick({R.id.llt_follow_action, R.id.rlt_rank})
    public void onViewClicked(View view) {
        if (userPageInfo == null) return;
        if (view.getId() == R.id.rlt_rank) {
            // Opens the top-fans screen. The rank bean and avatar URL are only added when a rank
            // bean exists; otherwise the screen starts with no extras.
            Intent intent = new Intent(this, ConsumerRankActivity.class);
            Bundle bundle = new Bundle();
            if (userPageInfo.getRankBean() != null) {
                bundle.putSerializable("rank", userPageInfo.getRankBean());
                bundle.putString("avatar_url", avatarUrl);
                intent.putExtras(bundle);
            }
            DataTrackerManager.getInstance().onEvent("streamerprofile_topfans_click",null);
            startActivity(intent);
            return;
        }

        if (view.getId() == R.id.llt_follow_action) {
            // Relationship 0 takes the follow path; 1 or 2 takes the unfollow path through a
            // confirm dialog. Both paths send a logged-out user to login first. When the follow
            // option bean is null, neither path runs.
            if (userPageInfo.getFollowOptionBean() != null && userPageInfo.getFollowOptionBean().relationship == 0) {
                if (!UserMgr.getInstance().isLoggedIn()) {
                    ToastUtil.showShort(R.string.login_first);
                    LoginActivity.startFromActivity(this, REQUEST_LOGIN, new Bundle());
                } else {
                    NotificationsUtils.checkNotificationPermission(this);
                    ((AbsUserPagePresenter) presenter).loadUserPageTab(anchorId, UserMgr.getInstance().getUdbUserId(), roomId);
                }
                // The follow-click event is sent whether or not the user was logged in.
                DataTrackerManager.getInstance().onEvent("streamerprofile_ follow_click",null);
            } else if (userPageInfo.getFollowOptionBean() != null && (userPageInfo.getFollowOptionBean().relationship == 1 || userPageInfo.getFollowOptionBean().relationship == 2)) {
                if (!UserMgr.getInstance().isLoggedIn()) {
                    ToastUtil.showShort(R.string.login_first);
                    LoginActivity.startFromActivity(this, REQUEST_LOGIN, new Bundle());
                } else {
                    showUnfollowDialog();
                }
            }
        }

    }

    /**
     * Builds the unfollow confirmation. Confirm dismisses it, tracks the cancel, and calls the
     * presenter with the anchor id and the current user's id. Cancel only dismisses. The
     * follow_cancel event is sent as soon as the dialog is shown.
     */
    private void showUnfollowDialog() {
        new CommonTextDialog(this)
                .setCancelText(ResourceUtils.getString(R.string.never_mind))
                .setConfirmText(ResourceUtils.getString(R.string.unfollow))
                .setContent(ResourceUtils.getString(R.string.unfollow_dialog))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onConfirmClick(BaseCommonDialog baseCommonDialog, View view) {
                        baseCommonDialog.dismissDialog();
                        DataTrackerManager.getInstance().onEvent("starshow_follow_cancel",null);
                        ((AbsUserPagePresenter) presenter).loadUserPage(anchorId, UserMgr.getInstance().getUserInfo().udbUserId.longValue());
                    }

                    @Override
                    public void onCancelClick(BaseCommonDialog baseCommonDialog, View view) {
                        baseCommonDialog.dismissDialog();
                    }
                }).show();

        DataTrackerManager.getInstance().onEvent("follow_cancel",null);
    }

    /**
     * Only a REQUEST_LOGIN result with RESULT_OK reaches the presenter, which then calls
     * unfollowUser with the room and anchor ids. Other results fall through with no effect.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_LOGIN:
                if (resultCode == RESULT_OK) {
                    ((AbsUserPagePresenter) presenter).unfollowUser(roomId, anchorId);
                    break;
                }
        }
    }


    /**
     * Opens the live room through the floating-video helper with the source label and ids, then
     * finishes this page, so back does not return to the profile.
     */
    private void enterLivingRoom(long roomId, long anchorId, String from) {
        DataTrackerManager.getInstance().onEvent(LivingConstant.STREAMER_PROFILE_LIVE_CLICK,null);
        Intent intent = new Intent(CommonApplication.getContext(), LivingRoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        intent.putExtras(bundle);
        LivingFloatingVideoUtil.startLivingRoomActivity(this, intent);
        finish();
    }

    /**
     * Shows the error view; its retry button calls loadData again.
     */
    @Override
    public void showException(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    /**
     * The chat button's listener is only set in showUserInfo, so this does not fire before the
     * profile arrives. Logged-out users are sent to login with REQUEST_LOGIN.
     */
    @Override
    public void onClick(View view) {
        if (view == tVChat) {
            DataTrackerManager.getInstance().onEvent(LivingConstant.STREAMER_PROFILE_CHAT_CLICK,null);
            if (UserMgr.getInstance().isLoggedIn()) {
                openMessageSession();
            } else {
                ToastUtil.showShort(R.string.login_first);
                LoginActivity.startFromActivity(this, REQUEST_LOGIN, new Bundle());
            }
        }
    }

    /**
     * Does nothing when the user view bean was absent from the profile. Otherwise it opens a
     * session with that user's id, a 0 second argument, and the "streamerpage" source.
     */
    private void openMessageSession() {
        if (userViewBean != null) {
            MessageSessionActivity.start(this, userViewBean.getUdbUserId(), 0, "streamerpage");
        }
    }


}
