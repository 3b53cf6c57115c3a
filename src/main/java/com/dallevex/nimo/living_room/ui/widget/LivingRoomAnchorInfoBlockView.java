/*
 * Renders the streamer info block of a live room (avatar, nickname, category, title row,
 * certification mark, level, guild badge and follow button) and keeps the follow button's
 * notification state in step with the server. The constructor inflates and binds the layout,
 * setFragment binds the fragment-scoped view models and observes their results, and setRoomBean
 * fills the views and starts the level, guild and push-status loads. The fields following,
 * pushSwitchOpened and anchorPushOpened are shared by every handler, and the button shows the bell
 * as on only when both push flags are true. setFragment must run before setRoomBean for the guild
 * badge to load, because loadUnionInfo does nothing without its view model.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.FollowOptionDialog;
import com.dallevex.nimo.common.widget.UnionBadgeLevelView;
import com.dallevex.nimo.common.widget.UnionBadgeView;
import com.dallevex.nimo.common.widget.UnionDetailDialog;
import com.dallevex.nimo.commons.base.viewcache.ViewContextKt;
import com.dallevex.nimogameassist.view.MarqueeTextView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LivingAnchorFollowEvent;
import com.dallevex.nimo.event.NotificationOpenStatusEvent;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.ui.fragment.LivingRoomAnchorFragment;
import com.dallevex.nimo.living_room.ui.viewmodel.AnchorUnionViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingGameRoomFollowType;
import com.dallevex.nimo.livingroom.widget.dialog.UnionBadgeDetailDialog;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.ui.personal.module.PersonalPushStatusViewModel;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.livingroom.serviceapi.response.WarpResponse;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.guild.GuildInfo;
import com.calnorel.wup.nimo_buss.AnchorPushSwitchStatusView;
import com.calnorel.wup.nimobase.AnchorLevelUp;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the click listener for the guild level badge. Global event bus subscriptions are
 * active only while the view is attached to a window.
 */
public class LivingRoomAnchorInfoBlockView extends FrameLayout implements View.OnClickListener {

    /**
     * Room last passed to setRoomBean. It stays null until that call, and every push and dialog
     * path checks it before use.
     */
    private RoomBean mRoomBean;

    @BindView(R.id.iv_avatar)
    AvatarView mIvAvatar;

    @BindView(R.id.tv_nickname)
    TextView mTvNickname;

    @BindView(R.id.tv_game_type)
    TextView mTvGameType;

    @BindView(R.id.anchor_info_layout)
    RelativeLayout anchorInfoLayout;

    @BindView(R.id.iv_frame)
    FrameLayout avatarFrameLayout;

    @BindView(R.id.flt_level_data)
    AnchorLevelShowTopView anchorLevelView;

    @BindView(R.id.iv_avatar_certifation)
    ImageView iv_avatar_certifation;

    @BindView(R.id.follow_text_view)
    FollowText followText;

    @BindView(R.id.txt_anchor_title)
    MarqueeTextView txt_anchor_title;

    @BindView(R.id.imv_anchor_title)
    ImageView imv_anchor_title;

    @BindView(R.id.llt_anchor_title)
    LinearLayout llt_anchor_title;

    @BindView(R.id.flt_anchor_union)
    UnionBadgeView anchorUnionView;

    @BindView(R.id.union_badge_view)
    UnionBadgeLevelView unionBadgeLevelView;

    /**
     * Most recently created follow options dialog, kept so that later push-status results can
     * update its selection while it is added.
     */
    private FollowOptionDialog followOptionDialog;
    /**
     * Follow state as last set through setFollowStatus. Push status is requested only while this
     * is true.
     */
    private boolean following = false;
    /**
     * Per-streamer push flag. It starts as true and is overwritten by each push-status or switch
     * result.
     */
    private boolean anchorPushOpened = true;
    /**
     * Account-wide push flag. It is first seeded from the system notification permission and then
     * replaced by the server's switchStatus whenever a status result arrives.
     */
    private boolean pushSwitchOpened = NotificationManagerCompat.from(AppProvider.getContext()).areNotificationsEnabled();
    private LivingRoomAnchorFragment anchorFragment;
    private AnchorUnionViewModel unionViewModel;
    protected PersonalPushStatusViewModel pushStatusViewModel;
    /**
     * Identifies this instance's guild requests. The view models are shared by everything bound to
     * the same fragment, so guild responses carrying any other uuid only hide the badges.
     */
    String requestUuid;

    public LivingRoomAnchorInfoBlockView(@NonNull Context context) {
        this(context, null);
    }

    public LivingRoomAnchorInfoBlockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with this view as root attaches the layout to it and returns it, so the
     * ButterKnife bind fills this view's fields. Only the level badge gets this view as click
     * listener, and the guild badge gets its own listener once guild data arrives.
     */
    public LivingRoomAnchorInfoBlockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View v = LayoutInflater.from(context).inflate(R.layout.living_room_anchor_info_block_layout, this);
        ButterKnife.bind(v);
        requestUuid = CommonViewUtil.createUuid();
        unionBadgeLevelView.setOnClickListener(this);
    }

    /**
     * The room must not be null, since it is read at once. Each call rebinds every view and
     * replaces the follow button listener.
     */
    public void setRoomBean(final RoomBean roomBean){
        mRoomBean = roomBean;
        String urlInfo = roomBean.getDynamicAvatarBoxUrl();
        // The cast assumes the avatar sits in a FrameLayout. When there is a dynamic frame URL,
        // the avatar is pulled 5dp toward the start, and otherwise the margin is reset to 0 so
        // that a reused view does not keep the offset.
        ViewGroup.MarginLayoutParams params = (FrameLayout.LayoutParams) mIvAvatar.getLayoutParams();
        if (!TextUtils.isEmpty(urlInfo)){
            params.setMarginStart(DensityUtil.dip2px(getContext(),-5.0F));
        }else {
            params.setMarginStart(0);
        }

        mIvAvatar.setAvatarAndCrown(roomBean.getAnchorAvatarUrl(),urlInfo);
        mTvNickname.setText(roomBean.getAnchorName());
        // An empty or null category name removes the category label from the layout entirely.
        if(!TextUtils.isEmpty(roomBean.getRoomTypeName())) {
            mTvGameType.setVisibility(View.VISIBLE);
            mTvGameType.setText(roomBean.getRoomTypeName());
        }else {
            mTvGameType.setVisibility(View.GONE);
        }

        // The title row needs a title owned by this anchor and a non-empty icon. Otherwise the row
        // is hidden.
        if(roomBean.userTitleData != null && roomBean.userTitleData.lUid == (roomBean.getAnchorId()) && !TextUtils.isEmpty(roomBean.userTitleData.sIcon) ){
            txt_anchor_title.setText(roomBean.userTitleData.sTitleDesc);
            ImageLoadManager.getInstance().with(getContext()).url(roomBean.userTitleData.sIcon).into(imv_anchor_title);
            // mutate() gives this view its own copy of the drawable state, so changing the colour
            // does not recolour other users of the same resource.
            GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(2131231444).mutate();
            String iBgColor = roomBean.userTitleData.iBgColor;
            // Only values that start with '#' and are longer than one character are parsed. For
            // example, "FF8800" is skipped and the row keeps its layout background, while
            // "#FF8800" sets the background.
            if(iBgColor != null && iBgColor.length() > 1 && roomBean.userTitleData.iBgColor.charAt(0) == '#'){
                try{
                    // parseColor throws IllegalArgumentException for unparseable input such as
                    // "#12". The exception is only logged, and the row is still shown, with its
                    // default background.
                    drawable.setColor(Color.parseColor(roomBean.userTitleData.iBgColor));
                    llt_anchor_title.setBackground(drawable);
                }catch (IllegalArgumentException e){
                    LogUtil.debugWithTag("LivingRoomAnchorInfoBlockView" ,"server userTitleData iBgColor error");
                }
            }
            LogUtil.debugWithTag("LivingRoomAnchorInfoBlockView" ,"server userTitleData iBgColor :" + roomBean.userTitleData.iBgColor);
            llt_anchor_title.setVisibility(View.VISIBLE);
        } else {
            llt_anchor_title.setVisibility(View.GONE);
        }

        // Only the value 1 shows the certification mark. Any other value hides it.
        if (roomBean.getAuthenticatedAnchor() == 1){
            iv_avatar_certifation.setVisibility(View.VISIBLE);
        }else {
            iv_avatar_certifation.setVisibility(GONE);
        }

        // Starts the level, guild and push-status loads for this anchor. The guild and push loads
        // only take effect once setFragment has bound the view models.
        anchorLevelView.requestLevelData(roomBean.getAnchorId());
        loadUnionInfo(roomBean.getAnchorId());
        refreshPushStatus();
        followText.setListener(new FollowText.IFollowListener() {
            @Override
            public void onFollowClick() {
                LivingGameRoomFollowType.setFollowType("streamer_tab");
                trackFollowClick(false);
                EventBusManager.post(new LivingAnchorFollowEvent(false, "streamer_tab"));
            }

            @Override
            public void onUnfollowClick() {
                showFollowOptionDialog();
            }
        });

        // Deferred until after the next layout pass, so that the width calculation reads measured
        // sizes of the newly set texts rather than zeros.
        mTvNickname.post(new Runnable() {
            @Override
            public void run() {
                adjustNicknameMaxWidth(roomBean);
            }
        });

    }

    /**
     * Caps the nickname width so that the nickname, the fixed badges and an optional title fit
     * beside the avatar. It only ever lowers the maximum width: when the nickname already fits,
     * the previous cap stays. A null room with a live nickname view, or any exception, falls back
     * to a cap of 80dp.
     */
    private void adjustNicknameMaxWidth(RoomBean roomBean) {
        if (roomBean == null || mTvNickname == null || anchorInfoLayout == null || avatarFrameLayout == null || anchorLevelView == null) {
            if (roomBean == null && mTvNickname != null) {
                mTvNickname.setMaxWidth(ResourceUtils.getDimensionPixelSize(R.dimen.dp80));
            }
            return;
        }
        try {
            int nicknameWidth = mTvNickname.getMeasuredWidth();
            int layoutWidth = anchorInfoLayout.getMeasuredWidth();
            ViewGroup.MarginLayoutParams nicknameParams = (ViewGroup.MarginLayoutParams) mTvNickname.getLayoutParams();
            // Space to the right of the avatar, in pixels. For example, layout 600 − margin 20 −
            // avatar frame 120 − padding 30 gives 430.
            int diff = layoutWidth - (nicknameParams != null ? nicknameParams.getMarginStart() : 0) - avatarFrameLayout.getMeasuredWidth() - anchorInfoLayout.getPaddingStart();
            LogUtil.debugWithTag("LivingRoomAnchorInfoBlockView", "huehn LivingRoomAnchorInfoBlockView : updateAnchorNickName diff : " + diff);
            int lessOtherWidth = ResourceUtils.getDimensionPixelSize(R.dimen.dp41);
            int titleWidth = ResourceUtils.getDimensionPixelSize(R.dimen.dp50);
            // 41dp is reserved for the other row content, plus 50dp when the title belongs to this
            // anchor. Unlike setRoomBean, this check does not require a title icon. At a density
            // of 3 with a title, the reserve is 123 + 150 = 273, so the free space is 430 − 273 =
            // 157.
            int lessOtherWidth2 = lessOtherWidth + (roomBean.userTitleData != null && roomBean.userTitleData.lUid == (roomBean.getAnchorId())? titleWidth : 0);
            int minus = diff - lessOtherWidth2;
            LogUtil.debugWithTag("LivingRoomAnchorInfoBlockView", "huehn LivingRoomAnchorInfoBlockView : updateAnchorNickName hasTitle : " + (roomBean.userTitleData != null && roomBean.userTitleData.lUid == (roomBean.getAnchorId())) + "     diff : " + diff + "     lessOtherWidth : " + lessOtherWidth2 + "     space : " + minus);
            // Continuing the example, a nickname measured at 200px is at least 157, so the cap
            // becomes 157 − 15 = 142px. A result of zero or less falls back to 80dp.
            if (nicknameWidth >= minus) {
                int anchorNickWantWidth = minus - ResourceUtils.getDimensionPixelSize(R.dimen.dp5);
                mTvNickname.setMaxWidth(anchorNickWantWidth > 0 ? anchorNickWantWidth : ResourceUtils.getDimensionPixelSize(R.dimen.dp80));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mTvNickname != null) {
                mTvNickname.setMaxWidth(ResourceUtils.getDimensionPixelSize(R.dimen.dp80));
            }
        }
    }
    public AvatarView getmIvAvatar() {
        return mIvAvatar;
    }

    /**
     * Logged when the user opens the notification options from the follow button. The anchor id
     * and room type are sent as decimal strings.
     */
    public void trackNotificationEntranceClick(long anchorId) {
        Map<String, String> map = new HashMap<>();
        map.put("from", "live_message");//进入入口
        map.put("udbid",  anchorId + "");//游戏主播id
        map.put("category_id",  LivingRoomManager.getInstance().getRoomType() + "");
        DataTrackerManager.getInstance().trackEvent("click/live_notification_entrance", map);
    }

    /**
     * Exposure event for the notification entry. It records the account-wide and per-streamer push
     * flags as "1" or "0".
     */
    public void trackNotificationEntranceShow(long anchorId, boolean phoneOpen, boolean anchorOpen) {
        Map<String, String> map = new HashMap<>();
        map.put("from", "live_message");//进入入口
        map.put("udbid",  anchorId + "");//游戏主播id
        map.put("category_id",  LivingRoomManager.getInstance().getRoomType() + "");
        //手机推送开关
        map.put("is_push", phoneOpen ? "1" : "0");
        //游戏主播推送开关
        map.put("is_anchor", anchorOpen ? "1" : "0");
        DataTrackerManager.getInstance().trackEvent("show/live_notification_entrance", map);
    }

    /**
     * Records which dialog action was chosen. The option string is passed through unchanged.
     */
    public void trackNotificationOption(long anchorId, String option) {
        Map<String, String> map = new HashMap<>();
        map.put("from", "live_message");//进入入口
        map.put("udbid",  anchorId + "");//游戏主播id
        map.put("category_id",  LivingRoomManager.getInstance().getRoomType() + "");
        //弹窗操作
        //允许应用通知: enable_notification
        //取消关注该主播: unfollow
        //禁止手机推送: disable_notification
        map.put("option", option);
        DataTrackerManager.getInstance().trackEvent("click/live_notification_popup_option", map);
    }

    public boolean isFollowing(){
        return following;
    }

    /**
     * Pushes the combined push flag to the button before the follow state, so the button renders
     * with the current bell state. An exposure event is logged on every call, whether or not the
     * state changed.
     */
    public void setFollowStatus(boolean b){
        following = b;
        if (followText != null) {
            followText.setPushOpened(pushSwitchOpened && anchorPushOpened);
            followText.setStatus(b);
        }

        Map<String, String> map = new HashMap<>();
        map.put("state", b ? "following" : "follow");
        map.put("position", "streamer_tab");
        DataTrackerManager.getInstance().trackEvent("sys/show/follow_button", map);
    }

    /**
     * Failures while building or sending the event are caught and printed, so tracking never
     * interrupts the follow or unfollow flow.
     */
    private void trackFollowClick(boolean isAlreadyFollowed) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("type", UserMgr.getInstance().isLogin() ? "logined" : "nologin");
            map.put("screen", "non_full");
            map.put("result", "unfollow");
            map.put("way", "game");
            map.put("state", isAlreadyFollowed ? "following" : "follow");
            map.put("position", "streamer_tab");
            map.put("from", LivingRoomManager.getInstance().getPageSource());
            DataTrackerManager.getInstance().trackEvent("live_follow_click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the shared result first and then requests guild info tagged with this instance's
     * uuid. Before setFragment has run, this does nothing.
     */
    private void loadUnionInfo(long anchorId) {
        if(unionViewModel != null) {
            unionViewModel.clearResult();
            unionViewModel.loadGuildInfo(anchorId, requestUuid);
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with the unregister in onDetachedFromWindow, so the bus holds
        // this view only while it is attached.
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent event){
        // The data is cast according to messageType, so any other message type is ignored here.
        switch (event.messageType){
            // anchor level up message
            case 20:
                AnchorLevelUp anchorLevelUp = (AnchorLevelUp) event.getData();
                // Only a level-up for the anchor of the current room reloads the level data, so
                // level-ups for other users change nothing.
                if(anchorLevelUp.lUid == LivingRoomManager.getInstance().getAnchorUid() && anchorLevelView != null){
                    anchorLevelView.requestLevelData(anchorLevelUp.lUid);
                }
                break;
        }
    }

    /**
     * Must be called for the guild badge and the push features to work. Each call adds new
     * observers tied to this fragment's lifecycle.
     */
    public void setFragment(LivingRoomAnchorFragment fragment) {
        anchorFragment = fragment;
        bindViewModels();
    }

    private void bindViewModels() {
        if (anchorFragment != null){
            // Both view models are scoped to the fragment, so any other views bound to it share
            // the same LiveData.
            unionViewModel = ViewModelProviders.of(anchorFragment).get(AnchorUnionViewModel.class);
            pushStatusViewModel = ViewModelProviders.of(anchorFragment).get(PersonalPushStatusViewModel.class);

            unionViewModel.guildResult.observe(anchorFragment, new Observer<WarpResponse<GuildInfo>>() {
                @Override
                public void onChanged(WarpResponse<GuildInfo> response) {
                    // Responses that are null or carry another instance's uuid hide both guild
                    // badges instead of showing foreign data.
                    if(response == null || response.uuid == null || !response.uuid.equals(requestUuid)){
                        anchorUnionView.setVisibility(View.GONE);
                        unionBadgeLevelView.setVisibility(View.GONE);
                    } else if (response.data == null || TextUtils.isEmpty(response.data.guildName)) {
                        anchorUnionView.setVisibility(View.GONE);
                        unionBadgeLevelView.setVisibility(View.GONE);
                    } else {
                        anchorUnionView.setVisibility(View.VISIBLE);
                        anchorUnionView.setClanName(response.data.guildName);
                        anchorUnionView.setBadgeIcon(response.data.guildBadgeIcon);
                        anchorUnionView.setBadgeBackground(response.data.guildBadgeColor);

                        // The click handler captures this response's data, so the details dialog
                        // shows the guild as it was when the response arrived.
                        anchorUnionView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showUnionDetail(response.data);
                            }
                        });

                        // The level badge needs both a positive decoration rank and an icon URL.
                        // For example, rank 0 with a valid icon still hides it.
                        if(response.data.getIClanDecorationRank() > 0 && !TextUtils.isEmpty(response.data.getSClanDecorationIconUrl())) {
                            unionBadgeLevelView.setVisibility(View.VISIBLE);
                            unionBadgeLevelView.setBadgeLevel(response.data.getIClanDecorationRank(), response.data.getSClanDecorationLevelName(), response.data.getSClanDecorationIconUrl());
                        } else {
                            unionBadgeLevelView.setVisibility(GONE);
                        }
                    }
                }
            });
            // Each push LiveData has its own handler. The status and close-all results update both
            // flags, while the switch result updates only the per-streamer flag.
            pushStatusViewModel.getAnchorPushStatus().observe(anchorFragment,
                    anchorPushStatus -> applyPushSwitchStatus(anchorPushStatus));
            // These two results are observed with the fragment's lifecycle, like the other two.
            pushStatusViewModel.getSwitchResult().observe(anchorFragment, aBoolean -> applyNotificationSwitch(aBoolean));
            pushStatusViewModel.getCloseAllResult().observe(anchorFragment,
                    anchorPushStatus -> applyPushSwitchStatusWithToast(anchorPushStatus));

            // Covers the case where setRoomBean ran before the view models existed. It still only
            // loads when the user is following.
            refreshPushStatus();
        }
        // This exposure event is logged on every call, whether or not a fragment was supplied.
        Map<String, String> map = new HashMap<>();
        map.put("show", "1");
        DataTrackerManager.getInstance().trackEvent("usr/show/clan2_biaoqiandetail", map);
    }

    /**
     * Works from the last guild result held by the view model, without a new request. It needs a
     * valid activity, a non-zero guild id, a positive decoration rank and an icon URL, and if any
     * of these is missing it returns before showing a dialog. The context is cast to
     * FragmentActivity for the dialog.
     */
    private void showUnionBadgeDetail() {
        if (!CommonViewUtil.isActivityInvalid(ViewContextKt.contextToActivity(getContext()))){
            if (unionViewModel == null){
                return;
            }
            WarpResponse<GuildInfo> response = (WarpResponse<GuildInfo>) unionViewModel.guildResult.getValue();
            if (response != null && response.data != null && response.data.getGuildId() != 0){
                if(response.data.getIClanDecorationRank() > 0 && !TextUtils.isEmpty(response.data.getSClanDecorationIconUrl())) {
                    unionBadgeLevelView.setVisibility(View.VISIBLE);
                    unionBadgeLevelView.setBadgeLevel(response.data.getIClanDecorationRank(), response.data.getSClanDecorationLevelName(), response.data.getSClanDecorationIconUrl());
                }else {
                    return;
                }
                UnionBadgeDetailDialog detailDialog;
                detailDialog = UnionBadgeDetailDialog.newInstance(response.data.getSClanDecorationIconUrl(),
                        response.data.getSClanDecorationLevelName(), response.data.getSClanDecorationName());
                if (detailDialog.canShowDialog((FragmentActivity) getContext())) {
                    detailDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), UnionBadgeDetailDialog.class.getName());
                }
            }
        }

    }

    /**
     * Only the guild level badge is registered with this listener, so other ids fall through
     * without effect.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.union_badge_view) {
            showUnionBadgeDetail();
        }
    }

    /**
     * The context must be a FragmentActivity, because the cast happens before the validity check.
     */
    private void showUnionDetail(GuildInfo data) {
        FragmentActivity fragmentActivity = (FragmentActivity) getContext();

        if(CommonViewUtil.isActivityInvalid(fragmentActivity)) {
            return;
        }

        UnionDetailDialog dialog;
        dialog = UnionDetailDialog.newInstance(data);
        if (dialog.canShowDialog(fragmentActivity)) {
            dialog.show(fragmentActivity.getSupportFragmentManager(), UnionDetailDialog.class.getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationStatusChange(NotificationOpenStatusEvent event) {
        refreshPushStatus();
    }

    /**
     * Requests the anchor's push status only when system notifications are enabled and the user is
     * following. Otherwise nothing is requested, and both flags keep their last values.
     */
    public void refreshPushStatus() {
        if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled() && following) {
            if (mRoomBean != null && pushStatusViewModel != null) {
                pushStatusViewModel.loadAnchorPushStatus(mRoomBean.anchorId);
            }
        }
    }

    /**
     * A value of 1 means on, and any other value means off. For example, switchStatus 1 with
     * anchorPushSwitchStatus 0 sets the bell to off. An open options dialog is updated so that its
     * selection matches.
     */
    private void applyPushSwitchStatus(AnchorPushSwitchStatusView anchorPushStatus) {
        if (anchorPushStatus != null) {
            pushSwitchOpened = anchorPushStatus.switchStatus == 1;
            anchorPushOpened = anchorPushStatus.anchorPushSwitchStatus == 1;
            if (followText != null) {
                followText.setPushOpened(pushSwitchOpened && anchorPushOpened);
                followText.setStatus(following);
                if (following && mRoomBean != null) {
                    trackNotificationEntranceShow(mRoomBean.getAnchorId(), pushSwitchOpened, anchorPushOpened);
                }
            }
            if (followOptionDialog != null && followOptionDialog.isAdded()) {
                followOptionDialog.updateSelectedState(pushSwitchOpened, anchorPushOpened);
            }
        }
    }

    /**
     * Updates only the per-streamer flag, but the toast reflects both flags. For example, if the
     * account-wide flag is false, a true result still shows the "closed" toast. A null result is
     * ignored entirely, with no toast.
     */
    private void applyNotificationSwitch(Boolean aBoolean) {
        if (aBoolean != null) {
            anchorPushOpened = aBoolean;
            if (followText != null) {
                followText.setPushOpened(pushSwitchOpened && anchorPushOpened);
                followText.setStatus(following);

                if (following) {
                    if(mRoomBean != null) {
                        trackNotificationEntranceShow(mRoomBean.getAnchorId(), pushSwitchOpened, anchorPushOpened);
                    }
                }
            }
            if (pushSwitchOpened && anchorPushOpened) {
                ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.open_notification_success_toast_tips));
            } else {
                ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.close_notification_success_toast_tips));
            }
        }
    }

    /**
     * Same flag and dialog update as applyPushSwitchStatus, followed by an open or closed toast
     * chosen from both flags.
     */
    private void applyPushSwitchStatusWithToast(AnchorPushSwitchStatusView anchorPushSwitchStatusView) {
        if (anchorPushSwitchStatusView != null) {
            pushSwitchOpened = anchorPushSwitchStatusView.switchStatus == 1;
            anchorPushOpened = anchorPushSwitchStatusView.anchorPushSwitchStatus == 1;
            if (followText != null) {
                followText.setPushOpened(pushSwitchOpened && anchorPushOpened);
                followText.setStatus(following);
                if (following && mRoomBean != null) {
                    trackNotificationEntranceShow(mRoomBean.getAnchorId(), pushSwitchOpened, anchorPushOpened);
                }
            }
            if (followOptionDialog != null && followOptionDialog.isAdded()) {
                followOptionDialog.updateSelectedState(pushSwitchOpened, anchorPushOpened);
            }
            if (pushSwitchOpened && anchorPushOpened) {
                ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.open_notification_success_toast_tips));
            } else {
                ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.close_notification_success_toast_tips));
            }
        }
    }

    /**
     * Builds a new dialog on every tap and stores it in followOptionDialog, so later push results
     * update the dialog that is showing. The dialog's initial selection is the combined push flag.
     * Nothing is shown if the activity is invalid or no room is set.
     */
    private void showFollowOptionDialog() {
        if (CommonViewUtil.isActivityInvalid((FragmentActivity) getContext())) {
            return;
        }
        if (mRoomBean != null) {
            trackNotificationEntranceClick(mRoomBean.anchorId);
            followOptionDialog = FollowOptionDialog.newInstance(mRoomBean.anchorName, mRoomBean.getAnchorAvatarUrl(),pushSwitchOpened && anchorPushOpened);
            followOptionDialog.setActionListener(new FollowOptionDialog.OnActionListener() {
                @Override
                public void onUnfollow() {
                    // Posts an unfollow event marked as already followed and closes the dialog.
                    // The follow state itself changes only when setFollowStatus is called.
                    trackFollowClick(true);
                    trackNotificationOption(mRoomBean.anchorId, "unfollow");
                    EventBusManager.post(new LivingAnchorFollowEvent(true, "streamer_tab"));
                    followOptionDialog.dismissAllowingStateLoss();
                }

                @Override
                public void onEnable() {
                    trackNotificationOption(mRoomBean.anchorId, "enable_notification");
                    onEnableNotificationClicked();
                }

                @Override
                public void onDisable() {
                    trackNotificationOption(mRoomBean.anchorId, "disable_notification");
                    disableNotificationPush();
                }
            });
            followOptionDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "FollowOptionDialog");
        }
    }

    /**
     * Only reached from the dialog callback, so followOptionDialog is set. When system
     * notifications are blocked, it opens the push settings screen and leaves the dialog open.
     * Otherwise it either turns this anchor's push on, if the account-wide flag is on, or calls
     * closeAllPushSwitchExcept for this anchor, and then closes the dialog.
     */
    private void onEnableNotificationClicked() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getContext());
        boolean canSendNotification = notificationManagerCompat.areNotificationsEnabled();
        if (canSendNotification) {
            if (pushSwitchOpened) {
                updateAnchorPush(true);
            } else {
                disableAnchorPush();
            }
            followOptionDialog.dismissAllowingStateLoss();
        } else {
            PageFly.startPage(getContext(), "com.dallevex.nimo.features.push.ui.PushSettingActivity");
        }
    }

    /**
     * Skipped when no room is set or setFragment has not bound the view model.
     */
    private void disableAnchorPush() {
        if (mRoomBean != null && pushStatusViewModel != null) {
            pushStatusViewModel.closeAllPushSwitchExcept(mRoomBean.anchorId);
        }
    }

    /**
     * Sends the new per-streamer switch value for the current room's anchor. It is skipped without
     * a room or a bound view model.
     */
    private void updateAnchorPush(boolean anchorPushSwitchStatus) {
        if (mRoomBean != null && pushStatusViewModel != null) {
            pushStatusViewModel.setPushSwitch(mRoomBean.anchorId, anchorPushSwitchStatus);
        }
    }

    /**
     * A disable request is sent only when system notifications are enabled and this anchor's push
     * is currently on. The dialog is closed in every case.
     */
    private void disableNotificationPush() {
        if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled() && anchorPushOpened) {
            updateAnchorPush(false);
        }
        followOptionDialog.dismissAllowingStateLoss();
    }
}
