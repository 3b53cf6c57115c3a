/*
 * Builds the rows of the "mine" profile screen as a RecyclerView adapter. getItemViewType reads
 * each ItemDataBean's type, onCreateViewHolder turns that type into one of seven holder classes,
 * and onBindViewHolder fills the holder from login state in UserMgr, balances in BalanceManager,
 * and switches and seen flags in MineSpConfig and AnchorInviteSwitchManager. A row that should not
 * show is not removed from dataList. It is bound as GONE with zero height, so positions and click
 * indexes stay stable. Taps go to the inherited onItemClickListener, to btnClickListener for the
 * logged-out header, or straight to a web page for the invite-friend and task rows, which also
 * write their flags to SharedPreferences.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.widget.ItemCellView;
import com.dallevex.nimo.mine.ui.widget.NotificationTextView;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.usersystem.util.MineSpConfig;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.Constant;

import java.util.HashMap;

/**
 * BaseRcvAdapter supplies dataList and onItemClickListener, which are used throughout. The int
 * constants must match the values ItemDataBean.getType returns. Any other type, for example 5 or
 * 0, falls into the last branch of onCreateViewHolder and gets the invite-friend layout.
 */
public class MineAdapter extends BaseRcvAdapter<ItemDataBean, RecyclerView.ViewHolder> {
    public static final int AVATAR = 1;    // 个人信息
    public static final int ATTACH = 2;    // 我的钱包区域
    public static final int MESSAGE = 3;    // 消息中心
    public static final int COMMON = 4;     // 其余栏目
    public static final int STREAMER = 6;    // 我是主播
    public static final int INVITED_ENTER_CODE = 7;    // 主播邀请码
    public static final int INVITED_FRAGMENT = 8;    // 碎片任务
    /**
     * Only the logged-out avatar row uses this listener. While it is null, tapping that row does
     * nothing.
     */
    private OnBtnClickListener btnClickListener;
    /**
     * Stays false until enableStreamerInvite is called, and nothing resets it. It is one of the
     * conditions in applySuperDawState for showing the "streamer_invite_superdaw" row.
     */
    private boolean streamerInviteEnabled;

    /**
     * Holds the arrow animation from the most recent invite-friend bind. Each bind that finds the
     * invite unseen replaces it, and a tap on that row cancels it and sets it to null.
     */
    private RotateAnimation rotateAnimation;
    /**
     * Rebuilt from the login state on every invite-friend tap, just before it is formatted and
     * opened.
     */
    private String inviteRewardUrl;
    /**
     * Used only to launch WebBrowserActivity from row taps. Inflation and image loading use the
     * parent's or the item view's own context instead.
     */
    private final Context context;


    /**
     * Keeps the caller's context for the life of the adapter.
     */
    public MineAdapter(Context ctx) {
        context = ctx;
    }

    /**
     * Replaces any earlier listener. Passing null turns off the logged-out header tap.
     */
    public void setOnBtnClickListener(OnBtnClickListener listener) {
        btnClickListener = listener;
    }

    /**
     * Every inflated layout uses attachToRoot false, because RecyclerView attaches the view
     * itself. INVITED_ENTER_CODE and the default branch inflate the same layout resource but wrap
     * it in different holder classes, which expose different child views.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == AVATAR) {
            //个人信息,用户头像,昵称等信息区域
            holder = new AvatarViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mine_item_avatar, viewGroup, false));
        } else if (viewType == ATTACH) {
            // The wallet-area layout. Its icon, text and bonus badge are filled in by the
            // mineAttachViewHolder branch of onBindViewHolder.
            holder = new mineAttachViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mine_attach_item, viewGroup, false));
        } else if (viewType == MESSAGE) {
            //消息中心
            holder = new mineMessageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mine_item_message, viewGroup, false));
        } else if (viewType == COMMON) {
            //其余栏目
            ItemCellView view = new ItemCellView(viewGroup.getContext());
            // The cell is created with LinearLayout params because the bind code later swaps
            // params of the same kind, toggling the height between WRAP_CONTENT and 0.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The ItemCellView itself is the holder's root view, so cellView and itemView are the
            // same object.
            holder = new ItemViewHolder(view);
        } else if (viewType == STREAMER) {
            // Streamer-center layout, whose diamond and commission figures are filled in only for
            // a logged-in anchor.
            holder = new streamerCenterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mine_item_streamer_center, viewGroup, false));
        } else if (viewType == INVITED_ENTER_CODE) {
            // Same layout as the invite-friend row. The entercode holder additionally looks up the
            // left and right icons.
            holder = new mineAnchorEnterCodeHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mine_item_invitedfriend, viewGroup, false));
        } else if (viewType == INVITED_FRAGMENT) {
            // Fragment-task layout, bound by the mineFragmentTaskHolder branch.
            holder = new mineFragmentTaskHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mine_item_fragment_task, viewGroup, false));
        } else {
            //邀请好友
            holder = new mineInvitedFriendHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mine_item_invitedfriend, viewGroup, false));
        }
        // Each branch assigns holder, so a non-null holder is always returned.
        return holder;
    }

    /**
     * The first branch that matches wins: position 0 plus AvatarViewHolder, then the attach,
     * message and streamer classes at any position, then the generic and special rows, which all
     * require position > 3. A COMMON item at position 2, for example, passes every test and gets
     * only the tag set at the end.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guard for an index past the list. When it triggers, the method returns before any
        // binding and the holder keeps whatever an earlier bind left on it.
        ItemDataBean itemDataBean = null;
        if (position < dataList.size()) {
            itemDataBean = dataList.get(position);
            // Every bound bean starts with a divider. The hide paths further down switch it back
            // to false.
            itemDataBean.setDivider(true);
        }

        if (null == itemDataBean) {
            return;
        }

        // The header is bound only at position 0, even if an AVATAR-typed bean sits somewhere else
        // in the list.
        if (position == 0 && holder instanceof AvatarViewHolder) {
            final AvatarViewHolder avatarViewHolder = ((AvatarViewHolder) holder);
            TextView loginTips = avatarViewHolder.loginTips;
            TextView nickName = avatarViewHolder.nickName;
            TextView nickId = avatarViewHolder.nickId;
            ImageView itemImage = avatarViewHolder.avatar;

            // Logged-in path: shows the avatar, nickname and ID, clears the login prompt, and
            // routes taps to onItemClickListener.
            if (UserMgr.getInstance().isLogin()) {
                loginTips.setText("");
                UserInfo userInfo = UserMgr.getInstance().getUserInfo();

                // The remote avatar is loaded as a circle, with the same placeholder used while
                // loading and on error. An empty URL sets a static drawable instead of starting a
                // load.
                String nickImageUrl = userInfo.avatarUrl;
                if (!CommonUtil.isEmpty(nickImageUrl)) {
                    ImageLoadManager.getInstance().with(holder.itemView.getContext())
                            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                            .url(nickImageUrl)
                            .asCircle()
                            .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle_new)
                            .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle_new)
                            .into(itemImage);
                } else {
                    itemImage.setImageResource(com.dallevex.nimo.R.drawable.place_holder_avatar_circle);
                }

                // An empty nickname leaves the TextView's current text unchanged instead of
                // clearing it.
                String nickNameText = userInfo.nickName;
                if (!CommonUtil.isEmpty(nickNameText)) {
                    nickName.setText(nickNameText);
                }

                // A personalized ID takes precedence over the numeric ID and is drawn in a
                // highlight color. The string gets an "s " prefix, and buildImageSpan receives the
                // ic_super_num drawable at dp14 by dp14 with range 0 to 1, which covers that first
                // character.
                if (!TextUtils.isEmpty(userInfo.personalizedId)) {
                    String newPersonalizedId = "s " + userInfo.personalizedId;
                    nickId.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_FF6D66));
                    nickId.setText(TextHelper.buildImageSpan(newPersonalizedId, com.dallevex.nimo.R.drawable.ic_super_num, com.dallevex.nimo.R.dimen.dp14, com.dallevex.nimo.R.dimen.dp14, 0, 1));
                } else {
                    // The numeric ID is shown as "ID:" plus userId in the level-3 text color. A
                    // null userId leaves the view as it was.
                    if (userInfo.userId != null) {
                        String nickIdText = "ID:" + userInfo.userId;
                        nickId.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.common_text_level3));
                        nickId.setText(nickIdText);
                    }
                }

                // The lambda captures the bind-time position and forwards it through onItemClick,
                // which looks the bean up again when tapped.
                holder.itemView.setOnClickListener(view -> onItemClick(position, view));
            } else {
                nickName.setText("");
                nickId.setText("");
                loginTips.setText(com.dallevex.nimo.R.string.me_login_button);
                itemImage.setImageResource(com.dallevex.nimo.R.drawable.place_holder_avatar_circle_new);
                holder.itemView.setOnClickListener(view -> dispatchButtonClick(view));
            }

        } else if (holder instanceof mineAttachViewHolder) {
            mineAttachViewHolder mineAttachViewHolder = (mineAttachViewHolder) holder;
            mineAttachViewHolder.icon.setImageResource(dataList.get(position).getIconResId());
            mineAttachViewHolder.body.setText(dataList.get(position).getShowContent());
            ItemDataBean ibean = dataList.get(position);
            if ("mine_wallet".equals(ibean.getContent())) {
                if (ibean.isNeedNotify()) {
                    mineAttachViewHolder.notifyIcon.setVisibility(View.VISIBLE);
                    mineAttachViewHolder.notifyIcon.setImageResource(com.dallevex.nimo.R.drawable.ic_mine_bonus);
                } else {
                    mineAttachViewHolder.notifyIcon.setVisibility(View.GONE);
                }
            } else {
                mineAttachViewHolder.notifyIcon.setVisibility(View.GONE);
            }

            // dataList.get(position) runs when the row is tapped, using the position captured at
            // bind time, not at holder creation.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onItemClick(v, dataList.get(position), position);
                    }
                }
            });
        } else if (holder instanceof mineMessageViewHolder) {
            mineMessageViewHolder mineMessageViewHolder = (mineMessageViewHolder) holder;
            mineMessageViewHolder.icon.setImageResource(dataList.get(position).getIconResId());
            mineMessageViewHolder.body.setText(dataList.get(position).getShowContent());
            if (MsgCenterNotifyManager.getInstance().msgCenterRedHot.getPropertiesValue()) {
                mineMessageViewHolder.hotText.setVisibility(View.VISIBLE);
            } else {
                mineMessageViewHolder.hotText.setVisibility(View.INVISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onItemClick(v, dataList.get(position), position);
                    }
                }
            });
        } else if (holder instanceof streamerCenterHolder) {
            if (UserMgr.getInstance().isAnchor() && UserMgr.getInstance().isLogin() == true) {
                ((streamerCenterHolder) holder).rightText.setVisibility(View.GONE);
                ((streamerCenterHolder) holder).diamondIcon.setVisibility(View.VISIBLE);
                ((streamerCenterHolder) holder).diamondText.setVisibility(View.VISIBLE);
                String diamond = NumberConvertUtil.formatNumber(BalanceManager.getInstance().getGemStore());
                ((streamerCenterHolder) holder).diamondText.setText(diamond);
                ((streamerCenterHolder) holder).commissionIcon.setVisibility(View.VISIBLE);
                ((streamerCenterHolder) holder).commissionText.setVisibility(View.VISIBLE);
                String commission = NumberConvertUtil.formatNumber(BalanceManager.getInstance().getmOperativeBalance());
                ((streamerCenterHolder) holder).commissionText.setText(commission);
            } else {
                ((streamerCenterHolder) holder).diamondIcon.setVisibility(View.GONE);
                ((streamerCenterHolder) holder).diamondText.setVisibility(View.GONE);
                ((streamerCenterHolder) holder).commissionIcon.setVisibility(View.GONE);
                ((streamerCenterHolder) holder).commissionText.setVisibility(View.GONE);
                // Within this else branch the user is either logged out or not an anchor, so this
                // condition holds and the start-live text is shown.
                if (!UserMgr.getInstance().isLogin() || (UserMgr.getInstance().isLogin() && !UserMgr.getInstance().isAnchor())) {
                    ((streamerCenterHolder) holder).rightText.setVisibility(View.VISIBLE);
                    ((streamerCenterHolder) holder).rightText.setText(CommonApplication.getContext().getResources().
                            getString(com.dallevex.nimo.R.string.streamer_center_start_live_button2));
                }
            }

            // The tap goes to onItemClickListener whether or not the balances are visible.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onItemClick(v, dataList.get(position), position);
                    }
                }
            });

        } else if (position > 3 && holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            ItemCellView cellView = itemViewHolder.cellView;
            boolean enableVisibility = dataList.get(position).isEnable();
            if (enableVisibility) {
                itemDataBean.setDivider(true);
                holder.itemView.setVisibility(View.VISIBLE);
                // Restoring WRAP_CONTENT matters because a recycled cell may still carry the zero
                // height from an earlier hidden bind.
                cellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                itemDataBean.setDivider(false);
                holder.itemView.setVisibility(View.GONE);
                // GONE plus a zero height collapses the row while its position stays in dataList.
                cellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }

            // The cell is reset on every bind, because each field may hold values from whatever
            // item the holder showed before.
            cellView.setShowType(1);
            cellView.setLeftText(dataList.get(position).getShowContent());
            cellView.setLeftTextColor(com.dallevex.nimo.R.color.common_text_level1);
            cellView.setRightTextColor(com.dallevex.nimo.R.color.common_text_level3);
            cellView.setLeftDrawable(dataList.get(position).getIconResId());
            // The right text is cleared on each bind. Only the entercode block and
            // applyAnchorInviteState set it again.
            cellView.setRightText("");
            boolean notifyVisibility = dataList.get(position).isNeedNotify();
            // This dot value from the bean can be replaced later by applyLeaderboardState or
            // applyAnchorInviteState.
            cellView.setHasNotification(notifyVisibility);

            // getContent() is dereferenced here, so a bean with null content throws a
            // NullPointerException during binding.
            if ((dataList.get(position).getContent()).equals("me_invite_entercode")) {
                // The entercode row also needs MineSpConfig's invite-code switch.
                // "invite_code_show" is logged on every visible bind, including rebinds caused by
                // scrolling or notifyDataSetChanged.
                if (dataList.get(position).isEnable() && MineSpConfig.isInviteCodeEnabled()) {
                    DataTrackerManager.getInstance().onEvent("invite_code_show", null);
                    itemDataBean.setDivider(true);
                    holder.itemView.setVisibility(View.VISIBLE);
                    cellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    itemDataBean.setDivider(false);
                    holder.itemView.setVisibility(View.GONE);
                    cellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                }
                // The right text is set whether or not the row ended up visible.
                cellView.setRightText(CommonApplication.getContext().getResources().getString(com.dallevex.nimo.R.string.app_invitein_me));
            } else if ((dataList.get(position).getContent()).equals("me_mygift_medalwall")) {
                // Everyone except a logged-in anchor sees the medal-wall label instead of the
                // bean's own text.
                boolean initLogin = UserMgr.getInstance().isLogin() && UserMgr.getInstance().isAnchor();
                if (!initLogin) {
                    cellView.setLeftText(ResourceUtils.getString(com.dallevex.nimo.R.string.me_mymedalwall));
                }
            }

            // The helpers run in this fixed order. Each checks one content key, so for a given
            // bean at most one of them changes anything.
            applyLeaderboardState(holder, position, cellView);
            applyAnchorInviteState(holder, itemDataBean, cellView);
            applySuperDawState(holder, itemDataBean, cellView);
            applyListEnterState(holder, itemDataBean, cellView);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onItemClick(v, dataList.get(position), position);
                    }
                }
            });
        } else if (position > 3 && holder instanceof mineInvitedFriendHolder) {
            //邀请好友
            boolean invitedFriendShow = dataList.get(position).isEnable() && MineSpConfig.isInviteFriendEnabled();
            // The visible branch restores WRAP_CONTENT because a recycled holder may still carry
            // the zero height from an earlier hidden bind.
            if (invitedFriendShow) {
                ((mineInvitedFriendHolder) holder).rootLayout.setVisibility(View.VISIBLE);
                ((mineInvitedFriendHolder) holder).rootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                ((mineInvitedFriendHolder) holder).rootLayout.setVisibility(View.GONE);
                ((mineInvitedFriendHolder) holder).rootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }

            // A recycled holder may still carry an earlier bind's badge, dot and animation.
            ((mineInvitedFriendHolder) holder).invitedLayout.setVisibility(View.GONE);
            ((mineInvitedFriendHolder) holder).arrowIcon.clearAnimation();
            ((mineInvitedFriendHolder) holder).notificationText.setHasNotification(false);
            // Only the "me_invite_invitefriends" item gets the badge and dot. Any other item bound
            // to this holder keeps the reset state set just above.
            if ((dataList.get(position).getContent()).equals("me_invite_invitefriends")) {
                // While the invite is unseen, the badge shows and the arrow rocks.
                if (isInviteFriendsUnseen()) {
                    ((mineInvitedFriendHolder) holder).invitedLayout.setVisibility(View.VISIBLE);

                    // The arrow rotates around its own center between -30° and +30°. Each sweep
                    // takes 300 ms, REVERSE swings it back, and a repeat count of -1 repeats it
                    // indefinitely, so one full back-and-forth takes 600 ms. Fill-after keeps the
                    // final angle whenever the animation stops.
                    rotateAnimation = new RotateAnimation(-30,
                            30, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(300);
                    rotateAnimation.setFillAfter(true);
                    rotateAnimation.setRepeatMode(Animation.REVERSE);
                    rotateAnimation.setRepeatCount(-1);

                    ((mineInvitedFriendHolder) holder).arrowIcon.startAnimation(rotateAnimation);
                }
                // The reward dot depends on its own seen flag, independent of the badge above.
                if (isInviteRewardUnseen()) {
                    ((mineInvitedFriendHolder) holder).notificationText.setHasNotification(true);
                }
            }

            // This handler does not call onItemClickListener. It clears the row's markers and
            // opens the reward page directly.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Two flags are written, each under its own literal file name and key.
                    // Renaming either string cuts this row off from whatever reads that flag.
                    SharedPreferenceManager.writeBoolean("mine_invite_friend_record", "mine_invite_friend", true);
                    SharedPreferenceManager.writeBoolean("mine_invite_friend_right_record", "mine_invite_friend_right", true);
                    // Cancels only the animation held in the field, which comes from the most
                    // recent invite bind, and drops the reference.
                    if (rotateAnimation != null) {
                        rotateAnimation.cancel();
                        rotateAnimation = null;
                    }
                    // The badge and dot are hidden right away, so the row updates without waiting
                    // for a rebind.
                    if (((mineInvitedFriendHolder) holder).invitedLayout.getVisibility() == View.VISIBLE) {
                        ((mineInvitedFriendHolder) holder).invitedLayout.setVisibility(View.GONE);
                    }
                    ((mineInvitedFriendHolder) holder).notificationText.setHasNotification(false);


                    // Example: a logged-out user opens Constant.INVITED_REWARD_URL plus
                    // "?tab=1&isLogin=0&from=me". UrlUtil.formatUrl processes the URL before
                    // launch, and the page opens with an empty title.
                    if (UserMgr.getInstance().isLogin()) {
                        inviteRewardUrl = Constant.INVITED_REWARD_URL + "?tab=1&isLogin=1&from=me";
                    } else {
                        inviteRewardUrl = Constant.INVITED_REWARD_URL + "?tab=1&isLogin=0&from=me";
                    }
                    String url = UrlUtil.formatUrl(inviteRewardUrl);

                    WebBrowserActivity.launch(context, url, "");
                    // The click is tracked after the page launch has been requested.
                    DataTrackerManager.getInstance().onEvent("invite_me_click", null);

                }
            });

        } else if (position > 3 && holder instanceof mineAnchorEnterCodeHolder) {
            //主播邀请码
            boolean invitedEntercodeShow = AnchorInviteSwitchManager.isEnterCodeEnabled();
            // The entercode row needs both the bean's enable flag and the
            // AnchorInviteSwitchManager switch. The tap listener is attached only in this visible
            // branch. This branch sets layout params on itemView, where the invite and task
            // branches use rootLayout.
            if (dataList.get(position).isEnable() && invitedEntercodeShow) {
                itemDataBean.setDivider(true);
                holder.itemView.setVisibility(View.VISIBLE);
                holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ((mineAnchorEnterCodeHolder) holder).notificationText.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.me_invite_entercode));
                ((mineAnchorEnterCodeHolder) holder).leftIcon.setBackgroundResource(com.dallevex.nimo.R.drawable.ic_mine_invite_entercode);

                // The tap is routed to onItemClickListener, so the screen that owns the adapter
                // decides what the entercode row does.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != onItemClickListener) {
                            onItemClickListener.onItemClick(v, dataList.get(position), position);
                        }
                    }
                });

                // When the switch reports a notification, the row shows a dot and rocks the right
                // icon. The animation uses the same -30° to +30°, 300 ms reversing loop as the
                // invite arrow, but it is local and not kept in the field. The other path stops
                // the rocking and hides the badge layout.
                if (AnchorInviteSwitchManager.isEnterCodeNotify()) {
                    ((mineAnchorEnterCodeHolder) holder).notificationText.setHasNotification(true);
                    RotateAnimation animation = new RotateAnimation(-30,
                            30, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(300);
                    animation.setFillAfter(true);
                    animation.setRepeatMode(Animation.REVERSE);
                    animation.setRepeatCount(-1);

                    ((mineAnchorEnterCodeHolder) holder).rightIcon.startAnimation(animation);
                } else {
                    ((mineAnchorEnterCodeHolder) holder).notificationText.setHasNotification(false);
                    ((mineAnchorEnterCodeHolder) holder).rightIcon.clearAnimation();
                    ((mineAnchorEnterCodeHolder) holder).invitedLayout.setVisibility(View.GONE);
                }

                // Logged on every visible bind of this row.
                DataTrackerManager.getInstance().onEvent("streamer_invite_code_show", null);
                
            } else {
                // Hidden rows keep their list position and collapse to zero height.
                itemDataBean.setDivider(false);
                holder.itemView.setVisibility(View.GONE);
                holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
        } else if (position > 3 && holder instanceof mineFragmentTaskHolder) {
            //任务

            itemDataBean.setDivider(true);
            // The show event is sent with an empty map on every bind of this holder, whether the
            // row ends up visible or hidden.
            HashMap<String, String> stringStringHashMap = new HashMap<>();
            DataTrackerManager.getInstance().onEvent("sys/show/shard_me_entrance", stringStringHashMap);
            // Unlike the invite rows, visibility here depends only on the bean's enable flag.
            boolean invitedFragmentShow = dataList.get(position).isEnable();
            if (invitedFragmentShow) {
                ((mineFragmentTaskHolder) holder).rootLayout.setVisibility(View.VISIBLE);
                ((mineFragmentTaskHolder) holder).rootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                ((mineFragmentTaskHolder) holder).rootLayout.setVisibility(View.GONE);
                ((mineFragmentTaskHolder) holder).rootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }

            // The badge shows only for "segments_task" while the fragment-task flag is unseen. The
            // dot below uses a separate flag, so each can appear without the other.
            if ((dataList.get(position).getContent()).equals("segments_task") && isFragmentTaskUnseen()) {
                ((mineFragmentTaskHolder) holder).invitedLayout.setVisibility(View.VISIBLE);
            } else {
                ((mineFragmentTaskHolder) holder).invitedLayout.setVisibility(View.GONE);
            }
            // This is the second, independent seen flag, and it drives only the dot.
            if ((dataList.get(position).getContent()).equals("segments_task") && isSegmentsTaskUnseen()) {
                ((mineFragmentTaskHolder) holder).notificationText.setHasNotification(true);
            } else {
                ((mineFragmentTaskHolder) holder).notificationText.setHasNotification(false);
            }

            // Tapping tracks the click, persists two flags under literal names, hides the badge
            // and dot immediately, and opens Constant.WEB_TASK_UEL. onItemClickListener is never
            // called.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> stringStringHashMap = new HashMap<>();
                    DataTrackerManager.getInstance().onEvent("usr/click/shard_me_entrance", stringStringHashMap);
                    SharedPreferenceManager.writeBoolean("mine_fragment_task_record", "mine_fragment_task", true);
                    SharedPreferenceManager.writeBoolean("mine_frament_taks_right_record", "mine_frament_task_right", true);
                    if (((mineFragmentTaskHolder) holder).invitedLayout.getVisibility() == View.VISIBLE) {
                        ((mineFragmentTaskHolder) holder).invitedLayout.setVisibility(View.GONE);
                    }

                    ((mineFragmentTaskHolder) holder).notificationText.setHasNotification(false);

                    WebBrowserActivity.launch(context, Constant.WEB_TASK_UEL, "");
                }
            });

        }
        // Every holder that got past the null guard is tagged with its bean, including rows that
        // matched no branch.
        holder.itemView.setTag(itemDataBean);
    }

    /**
     * Looks the bean up at tap time from the position captured at bind.
     */
    private void onItemClick(int pos, View view) {
        if (null != onItemClickListener) {
            onItemClickListener.onItemClick(view, dataList.get(pos), pos);
        }
    }

    /**
     * Used only by the logged-out header. A null listener makes the tap a no-op.
     */
    private void dispatchButtonClick(View view) {
        if (null != btnClickListener) {
            btnClickListener.onButtonClick(view);
        }
    }

    /**
     * Shows "list_enter" only when the bean is enabled and MineSpConfig's switch is on. The hide
     * path sets GONE on cellView and the show path sets VISIBLE on itemView, and for an
     * ItemViewHolder these are the same view.
     */
    private void applyListEnterState(RecyclerView.ViewHolder holder, ItemDataBean itemDataBean, ItemCellView cellView) {
        if ((itemDataBean.getContent()).equals("list_enter")) {
            boolean isEnterMemberList = itemDataBean.isEnable() && MineSpConfig.isListEnterEnabled();
            if (isEnterMemberList) {
                itemDataBean.setDivider(true);
                holder.itemView.setVisibility(View.VISIBLE);
                cellView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

            } else {
                itemDataBean.setDivider(false);
                cellView.setVisibility(View.GONE);
                cellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
        }
    }

    /**
     * Overrides the bean's isNeedNotify dot for "leaderboard" with MineSpConfig's leaderboard
     * flag, in both directions.
     */
    private void applyLeaderboardState(RecyclerView.ViewHolder holder, int position, ItemCellView cellView) {
        if ((dataList.get(position).getContent()).equals("leaderboard")) {
            boolean leaderboardNotify = MineSpConfig.isLeaderboardNotify();
            if (leaderboardNotify) {
                cellView.setHasNotification(true);
            } else {
                cellView.setHasNotification(false);
            }

        }

    }

    /**
     * The row shows only when all five conditions hold. Example: a user with anchorAwardStage 0,
     * or anchorUniqueUser 2, gets a zero-height row. A null UserInfo stops the check before either
     * field is read.
     */
    private void applySuperDawState(RecyclerView.ViewHolder holder, ItemDataBean itemDataBean, ItemCellView cellView) {
        if ((itemDataBean.getContent()).equals("streamer_invite_superdaw")) {
            if (itemDataBean.isEnable() &&
                streamerInviteEnabled &&
                UserMgr.getInstance().getUserInfo() != null &&
                UserMgr.getInstance().getUserInfo().anchorAwardStage >= 1 &&
                UserMgr.getInstance().getUserInfo().anchorUniqueUser == 1) {
                itemDataBean.setDivider(true);
                holder.itemView.setVisibility(View.VISIBLE);
                cellView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                itemDataBean.setDivider(false);
                cellView.setVisibility(View.GONE);
                cellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
        }
    }

    /**
     * When the anchor-invite switch is on, the label is replaced and the prompt and dot follow the
     * notify flag. That path leaves visibility as set earlier in the bind. When the switch is off,
     * the row collapses.
     */
    private void applyAnchorInviteState(RecyclerView.ViewHolder holder, ItemDataBean itemDataBean, ItemCellView cellView) {
        if ((itemDataBean.getContent()).equals("me_anchor_invite_friends")) {
            if (AnchorInviteSwitchManager.isAnchorInviteEnabled()) {
                itemDataBean.setDivider(true);
                cellView.setLeftText(ResourceUtils.getString(com.dallevex.nimo.R.string.home_invite_rewardbutton2));
                boolean inviteEnabled = AnchorInviteSwitchManager.isAnchorInviteNotify();
                if (inviteEnabled) {
                    cellView.setHasNotification(true);
                    cellView.setRightText(ResourceUtils.getString(com.dallevex.nimo.R.string.streamer_invite_me_prompt));
                } else {
                    cellView.setRightText("");
                    cellView.setHasNotification(false);
                }

            } else {
                itemDataBean.setDivider(false);
                holder.itemView.setVisibility(View.GONE);
                holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
        }

    }

    /**
     * Public negations of MineSpConfig's seen flags. The bind code uses them to decide whether
     * badges and dots appear.
     */
    public boolean isInviteFriendsUnseen() {
        return !MineSpConfig.isInviteFriendsSeen();
    }

    public boolean isInviteRewardUnseen() {
        return !MineSpConfig.isInviteRewardSeen();
    }

    public boolean isFragmentTaskUnseen() {
        return !MineSpConfig.isFragmentTaskSeen();
    }

    public boolean isSegmentsTaskUnseen() {
        return !MineSpConfig.isSegmentsTaskSeen();
    }

    /**
     * Assumes dataList is non-null. Every row, hidden or not, is counted, which keeps positions
     * stable.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When dataList is null this returns 0, which onCreateViewHolder maps to the invite-friend
        // layout.
        return dataList != null ? dataList.get(position).getType() : 0;
    }

    /**
     * One-way switch that rebinds every row, so applySuperDawState re-evaluates the superdaw row.
     */
    public void enableStreamerInvite() {
        streamerInviteEnabled = true;
        notifyDataSetChanged();
    }

    /**
     * Views of the profile header, looked up once from mine_item_avatar.
     */
    public static class AvatarViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar, arrow;
        TextView nickName, nickId, loginTips;
        LinearLayout nickIdLayout;

        public AvatarViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.iv_avatar);
            nickName = view.findViewById(R.id.tv_nick_name);
            arrow = view.findViewById(R.id.iv_avatar_arrow);
            nickId = view.findViewById(R.id.tv_nick_id);
            nickIdLayout=view.findViewById(R.id.llt_nickname_id);
            loginTips = view.findViewById(R.id.tv_login_tips);
        }
    }

    /**
     * Views of the wallet-area row, from mine_attach_item.
     */
    public static class mineAttachViewHolder extends RecyclerView.ViewHolder {
        ImageView icon, notifyIcon;
        TextView body;

        public mineAttachViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.imv_title);
            body = view.findViewById(R.id.tv_body);
            notifyIcon = view.findViewById(R.id.iv_bottom_notify);
        }
    }

    /**
     * Views of the message-center row, including its red-dot text.
     */
    public static class mineMessageViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView body;
        TextView hotText;

        public mineMessageViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.imv_message_center);
            body = view.findViewById(R.id.tv_body);
            hotText = view.findViewById(R.id.tv_message_hot);
        }
    }

    /**
     * Needs the root view to be an ItemCellView, which onCreateViewHolder guarantees for COMMON
     * rows.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemCellView cellView;

        public ItemViewHolder(View view) {
            super(view);
            cellView = (ItemCellView) view;
        }
    }

    /**
     * The invite-friend, entercode and fragment-task holders look up views by the same IDs,
     * because their layouts share them.
     */
    public static class mineInvitedFriendHolder extends RecyclerView.ViewHolder {
        NotificationTextView notificationText;
        ImageView arrowIcon;
        LinearLayout rootLayout;
        RelativeLayout invitedLayout;

        public mineInvitedFriendHolder(View view) {
            super(view);
            notificationText = view.findViewById(R.id.tv_left_text);
            arrowIcon = view.findViewById(R.id.iv_right_iphone);
            rootLayout = view.findViewById(R.id.llt_mine_invite_root);
            invitedLayout = view.findViewById(R.id.rlt_mine_invited_friend);
        }
    }

    /**
     * Wraps mine_item_invitedfriend, the same layout as the invite-friend holder, and also looks
     * up its left and right icons.
     */
    public static class mineAnchorEnterCodeHolder extends RecyclerView.ViewHolder {
        NotificationTextView notificationText;
        ImageView leftIcon;
        ImageView rightIcon;
        LinearLayout rootLayout;
        RelativeLayout invitedLayout;

        public mineAnchorEnterCodeHolder(View view) {
            super(view);
            notificationText = view.findViewById(R.id.tv_left_text);
            leftIcon = view.findViewById(R.id.iv_drawable_left);
            rightIcon = view.findViewById(R.id.iv_right_iphone);
            rootLayout = view.findViewById(R.id.llt_mine_invite_root);
            invitedLayout = view.findViewById(R.id.rlt_mine_invited_friend);
        }
    }

    /**
     * Wraps mine_item_fragment_task. rootLayout is the part that collapses when the row is hidden.
     */
    public static class mineFragmentTaskHolder extends RecyclerView.ViewHolder {
        NotificationTextView notificationText;
        TextView text;
        LinearLayout rootLayout;
        RelativeLayout invitedLayout;

        public mineFragmentTaskHolder(View view) {
            super(view);
            notificationText = view.findViewById(R.id.tv_left_text);
            text = view.findViewById(R.id.text);
            rootLayout = view.findViewById(R.id.llt_mine_invite_root);
            invitedLayout = view.findViewById(R.id.rlt_mine_invited_friend);
        }
    }

    /**
     * Balance views of the streamer-center row, plus the start-live text shown to users who are
     * not anchors.
     */
    public static class streamerCenterHolder extends RecyclerView.ViewHolder {
        ImageView diamondIcon, commissionIcon;
        TextView diamondText, commissionText, rightText;

        public streamerCenterHolder(View view) {
            super(view);
            diamondIcon = view.findViewById(R.id.iv_diamond);
            diamondText = view.findViewById(R.id.tv_diamond);
            commissionIcon = view.findViewById(R.id.iv_commission);
            commissionText = view.findViewById(R.id.tv_commission);
            rightText = view.findViewById(R.id.tv_right_text);
        }
    }

    /**
     * Callback for the logged-out header tap. It receives the tapped item view.
     */
    public interface OnBtnClickListener {
        void onButtonClick(View view);
    }
}
