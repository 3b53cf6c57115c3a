/*
 * Binds a RecyclerView of account-related entries. Each ItemDataBean's type picks a view holder,
 * and onBindViewHolder fills it from login state, balances, config switches and stored click
 * flags. A row that is switched off is hidden by making it GONE and giving it zero height; when it
 * is switched on again, its WRAP_CONTENT height is restored, because holders are recycled between
 * positions. Taps go to the inherited item click listener, to the OnBtnClickListener for the
 * logged-out header, or straight to a web page for the invite and task rows, which also write
 * click flags to shared preferences. enableStreamerInvite sets a flag and rebinds every row so the
 * streamer invite row can appear.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.ItemDataBean;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.util.MineSpConfig;
import com.dallevex.nimo.usersystem.widget.ItemCellView;
import com.dallevex.nimo.usersystem.widget.NotificationTextView;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.HashMap;

/**
 * rv 列表适配器
 */

public class MineAdapter extends BaseRcvAdapter<ItemDataBean, RecyclerView.ViewHolder> {
    /**
     * Context used by the click handlers to start web pages; views are inflated from the parent's
     * context instead.
     */
    private final Context context;

    /**
     * Reward page URL, rebuilt from the login state on each invite-friend tap just before the page
     * is opened.
     */
    private String invitedRewardUrl;

    public MineAdapter(Context context) {
        this.context = context;
    }

    /**
     * Callback for a header tap while logged out; onBindViewHolder routes that tap here instead of
     * to the item click listener.
     */
    public interface OnBtnClickListener {
        void onBtnClick(View view);
    }

    /**
     * Set through setOnBtnClickListener and may stay null, in which case a logged-out header tap
     * does nothing.
     */
    private OnBtnClickListener listener;

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type codes map to holders: 1 header, 2 attach row, 3 message row, 4 generic cell, 6
        // streamer centre, 7 anchor invite code, 8 task entry. Any other code falls through to the
        // invite-friend holder, for example 5, or the 0 that getItemViewType returns when items is
        // null.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {//头像区域
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_avatar, parent, false);
            holder = new AvatarViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_attach_item, parent, false);
            holder = new mineAttachViewHolder(view);
        } else if (viewType == 3) {//消息中心
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_message, parent, false);
            holder = new mineMessageViewHolder(view);
        } else if (viewType == 4) {//列表数据
            // The generic cell is built in code rather than inflated, with full width and wrapped
            // height, so that hidden rows can later shrink it to zero.
            ItemCellView view = new ItemCellView(parent.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            holder = new ItemViewHolder(view);
        } else if (viewType == 6) {//主播中心入口
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_streamer_center, parent, false);
            holder = new streamerCenterHolder(view);
        } else if (viewType == 7) {//主播邀请codeview
            // Type 7 reuses the invite-friend layout, so both holders look up the same view ids.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_invitedfriend, parent, false);
            holder = new mineAnchorEnterCodeHolder(view);
        } else if (viewType == 8) {//任务入口
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_fragment_task, parent, false);
            holder = new mineFragmentTaskHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_invitedfriend, parent, false);
            holder = new mineInvitedFriendHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A position at or past the end of items leaves itemBean null, and the method returns
        // without touching the holder, not even its tag.
        ItemDataBean itemBean = null;
        if (position < items.size()) {
            itemBean = items.get(position);
            // Every bound row starts with a divider, and branches that hide a row turn it off
            // again.
            itemBean.setDivider(true);
        }
        if (itemBean == null) {
            return;
        }
        // The header is bound only at position 0; an AvatarViewHolder at any other position
        // matches no branch below and gets only its tag.
        if (position == 0 && holder instanceof AvatarViewHolder) {

            AvatarViewHolder avatarViewHolder = (AvatarViewHolder) holder;

            final TextView loginTips = avatarViewHolder.loginTips;
            final TextView nickName = avatarViewHolder.nickName;
            final TextView nickId = avatarViewHolder.nickId;
            final ImageView avatar = avatarViewHolder.avatar;
            if (UserMgr.getInstance().isLoggedIn()) {//登录
                loginTips.setText("");
                UserInfo userInfo = UserMgr.getInstance().getUserInfo();

                // An empty avatar URL shows the plain circle placeholder; a set URL loads as a
                // circle with the newer placeholder on load and on error.
                String avatarUrl = userInfo.avatarUrl;
                if (!CommonUtil.isEmpty(avatarUrl)) {
                    ImageLoadManager.getInstance().with(holder.itemView.getContext()).url(avatarUrl).asCircle()
                            .placeHolder(R.drawable.place_holder_avatar_circle_new).error(R.drawable.place_holder_avatar_circle_new).into(avatar);
                } else {
                    avatar.setImageResource(R.drawable.place_holder_avatar_circle);
                }

                // An empty nickname or a null userId skips the setText call, leaving the view's
                // current text in place.
                String niceName = userInfo.nickName;
                if (!CommonUtil.isEmpty(niceName)) {
                    nickName.setText(niceName);
                }

                if (null != userInfo.userId) {
                    nickId.setText("ID:" + userInfo.userId);
                }

                // Logged in, a header tap goes to the item click listener with this position's
                // bean; logged out, it goes to the button listener instead.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dispatchItemClick(position, v);
                    }
                });
            } else {//未登录
                nickName.setText("");
                nickId.setText("");
                loginTips.setText(R.string.me_login_button);
                avatar.setImageResource(R.drawable.place_holder_avatar_circle_new);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dispatchButtonClick(v);
                    }
                });
            }
        } else if (holder instanceof mineAttachViewHolder) {
            mineAttachViewHolder mineAttachViewHolder = (mineAttachViewHolder) holder;
            mineAttachViewHolder.titleIcon.setImageResource(items.get(position).getIconResId());
            mineAttachViewHolder.body.setText(items.get(position).getShowContent());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRcvItemClick(v, items.get(position), position);
                    }
                }
            });

        } else if (holder instanceof mineMessageViewHolder) {
            mineMessageViewHolder mineMessageViewHolder = (mineMessageViewHolder) holder;
            mineMessageViewHolder.icon.setImageResource(items.get(position).getIconResId());
            mineMessageViewHolder.body.setText(items.get(position).getShowContent());
            // The hot tag uses INVISIBLE rather than GONE, so the row keeps the same layout
            // whether or not there are new messages.
            if (MsgCenterNotifyManager.getInstance().newMessageProperty.getPropertiesValue()) {
                mineMessageViewHolder.hotTag.setVisibility(View.VISIBLE);
            } else {
                mineMessageViewHolder.hotTag.setVisibility(View.INVISIBLE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRcvItemClick(v, items.get(position), position);
                    }
                }
            });

        } else if (holder instanceof streamerCenterHolder) {//主播中心icon和文案
            // A logged-in anchor sees the gem store and operative balance, each formatted by
            // NumberConvertUtil, and the right text is hidden.
            if (UserMgr.getInstance().isAnchor() && UserMgr.getInstance().isLoggedIn()) {//是主播，展示钻石和分成
                streamerCenterHolder streamerCenterHolder = (streamerCenterHolder) holder;
                streamerCenterHolder.rightText.setVisibility(View.GONE);
                streamerCenterHolder.diamondIcon.setVisibility(View.VISIBLE);
                streamerCenterHolder.diamondText.setVisibility(View.VISIBLE);
                streamerCenterHolder.diamondText.setText(NumberConvertUtil.formatNumber(BalanceManager.getInstance().getGemStore()));
                streamerCenterHolder.commissionIcon.setVisibility(View.VISIBLE);
                streamerCenterHolder.commissionText.setVisibility(View.VISIBLE);
                streamerCenterHolder.commissionText.setText(NumberConvertUtil.formatNumber(BalanceManager.getInstance().getmOperativeBalance()));
            } else {
                // The inner test below is the negation of the outer one, so it holds whenever this
                // branch runs, and the start-live text shows whenever the balances are hidden.
                streamerCenterHolder streamerCenterHolder = (streamerCenterHolder) holder;
                streamerCenterHolder.diamondIcon.setVisibility(View.GONE);
                streamerCenterHolder.diamondText.setVisibility(View.GONE);
                streamerCenterHolder.commissionIcon.setVisibility(View.GONE);
                streamerCenterHolder.commissionText.setVisibility(View.GONE);
                /**
                 * 未登录或者不是主播展示开始直播
                 */
                if (!UserMgr.getInstance().isLoggedIn() || (UserMgr.getInstance().isLoggedIn() && !UserMgr.getInstance().isAnchor())) {
                    streamerCenterHolder.rightText.setVisibility(View.VISIBLE);
                    streamerCenterHolder.rightText.setText(CommonApplication.getContext().getResources().getString(R.string.streamer_center_start_live_button2));
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRcvItemClick(v, items.get(position), position);
                    }
                }
            });

        } else if (position > 3 && holder instanceof ItemViewHolder) {
            // This branch and the invite, anchor-code and task branches run only past position 3.
            // For example, an ItemViewHolder bound at position 2 gets no binding beyond its tag.
            ItemCellView cellView = ((ItemViewHolder) holder).cellView;
            // isEnable sets the base visibility and height; the invite-code block and the bind
            // helpers below may override it for their own content keys. WRAP_CONTENT must be
            // restored when enabled, since this cell may have been zeroed while bound to another
            // position.
            if (items.get(position).isEnable()) {
                itemBean.setDivider(true);
                holder.itemView.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                cellView.setLayoutParams(params);
            } else {
                itemBean.setDivider(false);
                holder.itemView.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                cellView.setLayoutParams(params);
            }
            // Show type, colours and the cleared right text are reset on every bind so a recycled
            // cell drops another row's label; keyed blocks below may set the right text again.
            cellView.setShowType(1);
            cellView.setLeftText(items.get(position).getShowContent());
            cellView.setLeftTextColor(R.color.common_text_level1);
            cellView.setRightTextColor(R.color.common_text_level3);
            cellView.setLeftDrawable(items.get(position).getIconResId());
            cellView.setRightText("");
            /**邀请码入口**/
            cellView.setHasNotification(items.get(position).isNeedNotify());
            // getContent must be non-null for every row that reaches here, since equals is called
            // on it. The invite-code row needs both isEnable and the stored switch, and logs a
            // show event on each bind while visible.
            if (items.get(position).getContent().equals("me_invite_entercode")) {
                if (items.get(position).isEnable() && MineSpConfig.isInviteEnterCodeEnabled()) {
                    DataTrackerManager.getInstance().onEvent("invite_code_show", null);
                    itemBean.setDivider(true);
                    holder.itemView.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    cellView.setLayoutParams(params);
                } else {
                    itemBean.setDivider(false);
                    holder.itemView.setVisibility(View.GONE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                    cellView.setLayoutParams(params);
                }
                // The right-hand label is set even when the row is hidden.
                cellView.setRightText(CommonApplication.getContext().getResources().getString(R.string.app_invitein_me));
            }
            //排行榜小红点
            bindLeaderboard(holder, position, cellView);
            //邀请主播活动
            bindAnchorInvite(holder, itemBean, cellView);
            //主播达到SuperDaw条件邀请普通主播的入口
            bindStreamerInvite(holder, itemBean, cellView);
            //列表入口逻辑
            bindListEnter(holder, itemBean, cellView);

            // Each helper above acts only when the content equals its own key, so at most one of
            // them changes a given row. They run after the base visibility step, so their result
            // wins. A tap then goes to the item click listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRcvItemClick(v, items.get(position), position);
                    }
                }
            });

        } else if (position > 3 && holder instanceof mineInvitedFriendHolder) {//邀请好友活动
            // When disabled, the root is hidden and given zero height. When enabled, visibility
            // and WRAP_CONTENT height are restored, as a recycled holder may carry the zero height.
            if (items.get(position).isEnable() && MineSpConfig.isInviteFriendEnabled()) {
                ((mineInvitedFriendHolder) holder).inviteRoot.setVisibility(View.VISIBLE);
                ((mineInvitedFriendHolder) holder).inviteRoot.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            } else {
                ((mineInvitedFriendHolder) holder).inviteRoot.setVisibility(View.GONE);
                ((mineInvitedFriendHolder) holder).inviteRoot.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
            }
            // Two stored flags drive this row. isInviteFriendsUnseen shows the side layout and the
            // swinging icon, and isInviteMeUnseen shows the badge on the left text. Both also
            // require the content "me_invite_invitefriends".
            if (items.get(position).getContent().equals("me_invite_invitefriends") && isInviteFriendsUnseen()) {
                ((mineInvitedFriendHolder) holder).invitedFriendLayout.setVisibility(View.VISIBLE);
                // Rotates from -30 to 30 degrees about the icon's centre, 300 ms each way; REVERSE
                // with INFINITE repeats makes it swing back and forth until cleared. The single
                // field keeps only the animation started most recently, which the tap handler
                // cancels.
                inviteAnimation = new RotateAnimation(-30, 30, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                inviteAnimation.setDuration(300);
                inviteAnimation.setFillAfter(true);
                inviteAnimation.setRepeatMode(Animation.REVERSE);
                inviteAnimation.setRepeatCount(Animation.INFINITE);
                ((mineInvitedFriendHolder) holder).rightIcon.startAnimation(inviteAnimation);
            } else {
                ((mineInvitedFriendHolder) holder).invitedFriendLayout.setVisibility(View.GONE);
                ((mineInvitedFriendHolder) holder).rightIcon.clearAnimation();
            }

            if (items.get(position).getContent().equals("me_invite_invitefriends") && isInviteMeUnseen()) {
                ((mineInvitedFriendHolder) holder).leftText.setHasNotification(true);
            } else {
                ((mineInvitedFriendHolder) holder).leftText.setHasNotification(false);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap writes both click-record flags and then hides the side layout and
                    // badge on this holder at once, without waiting for the next bind.
                    SharedPreferenceManager.WriteBooleanPreferences("mine_invite_friend_record", "mine_invite_friend", true);
                    SharedPreferenceManager.WriteBooleanPreferences("mine_invite_friend_right_record", "mine_invite_friend_right", true);
                    if (inviteAnimation != null) {
                        inviteAnimation.cancel();
                        inviteAnimation = null;
                    }
                    if (((mineInvitedFriendHolder) holder).invitedFriendLayout.getVisibility() == View.VISIBLE) {
                        ((mineInvitedFriendHolder) holder).invitedFriendLayout.setVisibility(View.GONE);
                    }
                    ((mineInvitedFriendHolder) holder).leftText.setHasNotification(false);
                    // The query tells the page the login state. Logged in, the URL becomes
                    // INVITED_REWARD_URL + "?tab=1&isLogin=1&from=me"; otherwise it ends in
                    // isLogin=0.
                    if (UserMgr.getInstance().isLoggedIn()) {
                        invitedRewardUrl = Constant.INVITED_REWARD_URL + "?tab=1&isLogin=1&from=me";
                    } else {
                        invitedRewardUrl = Constant.INVITED_REWARD_URL + "?tab=1&isLogin=0&from=me";
                    }
                    // User fields are appended to the URL before it opens with the adapter's
                    // context, and the click is logged afterwards.
                    String mUrlWithUserInfo = UrlUtil.appendUserInfo(invitedRewardUrl);
                    WebBrowserActivity.start(context, mUrlWithUserInfo, "");
                    DataTrackerManager.getInstance().onEvent("invite_me_click", null);
                }
            });
        } else if (position > 3 && holder instanceof mineAnchorEnterCodeHolder) {//主播邀请code
            // Both the item and the streamer invite-code switch must be enabled, or the whole row
            // is hidden and zeroed. This branch sizes itemView itself, while the invite-friend and
            // task branches size an inner root.
            boolean enableStreamerInivte = AnchorInviteSwitchManager.isStreamerInviteCodeEnabled();
            if (items.get(position).isEnable() && enableStreamerInivte) {
                itemBean.setDivider(true);
                holder.itemView.setVisibility(View.VISIBLE);
                holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                mineAnchorEnterCodeHolder anchorEnterCodeHolder = (mineAnchorEnterCodeHolder) holder;
                anchorEnterCodeHolder.leftText.setText(ResourceUtils.getString(R.string.me_invite_entercode));
                anchorEnterCodeHolder.leftIcon.setBackgroundResource(R.drawable.ic_mine_invite_entercode);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onRcvItemClick(v, items.get(position), position);
                        }
                    }
                });
                // When a notice is pending, the left text gets a badge and the right icon swings
                // with the same rotation as the invite-friend row. This animation is local to the
                // bind, so only a later bind with no notice clears it.
                if (AnchorInviteSwitchManager.isInviteCodeNotify()) {//小红点
                    anchorEnterCodeHolder.leftText.setHasNotification(true);
                    RotateAnimation animation = new RotateAnimation(-30, 30, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(300);
                    animation.setFillAfter(true);
                    animation.setRepeatMode(Animation.REVERSE);
                    animation.setRepeatCount(Animation.INFINITE);
                    anchorEnterCodeHolder.rightIcon.startAnimation(animation);
                } else {
                    anchorEnterCodeHolder.leftText.setHasNotification(false);
                    anchorEnterCodeHolder.rightIcon.clearAnimation();
                    anchorEnterCodeHolder.invitedFriendLayout.setVisibility(View.GONE);
                }
                // The show event fires on every bind while the row is enabled.
                DataTrackerManager.getInstance().onEvent("streamer_invite_code_show", null);
            } else {
                itemBean.setDivider(false);
                holder.itemView.setVisibility(View.GONE);
                holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
            }
        } else if (position > 3 && holder instanceof mineFragmentTaskHolder) {//碎片任务入口
            final mineFragmentTaskHolder mineFragmentTaskHolder = (mineFragmentTaskHolder) holder;
            // The divider is set on the same bean as itemBean. The show event below is logged on
            // every bind, even when the row is disabled.
            items.get(position).setDivider(true);
            HashMap<String,String> params = new HashMap<>();
            DataTrackerManager.getInstance().onEvent("sys/show/shard_me_entrance",params);
            if (items.get(position).isEnable()) {
                mineFragmentTaskHolder.inviteRoot.setVisibility(View.VISIBLE);
                mineFragmentTaskHolder.inviteRoot.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            } else {
                mineFragmentTaskHolder.inviteRoot.setVisibility(View.GONE);
                mineFragmentTaskHolder.inviteRoot.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
            }
            // The entry flag shows the side layout and the right flag shows the badge; both also
            // need the content "segments_task".
            if (items.get(position).getContent().equals("segments_task") && isTaskEntryUnseen()) {
                mineFragmentTaskHolder.invitedFriendLayout.setVisibility(View.VISIBLE);
            } else {
                mineFragmentTaskHolder.invitedFriendLayout.setVisibility(View.GONE);
            }

            if (items.get(position).getContent().equals("segments_task") && isTaskRightUnseen()) {
                mineFragmentTaskHolder.leftText.setHasNotification(true);
            } else {
                mineFragmentTaskHolder.leftText.setHasNotification(false);
            }
            mineFragmentTaskHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String,String> params = new HashMap<>();
                    DataTrackerManager.getInstance().onEvent("usr/click/shard_me_entrance",params);
                    // A tap writes two click flags under file and key names of their own, separate
                    // from the invite-friend keys. It then clears this holder's marks at once.
                    SharedPreferenceManager.WriteBooleanPreferences("mine_fragment_task_record",
                            "mine_fragment_task", true);
                    SharedPreferenceManager.WriteBooleanPreferences("mine_frament_taks_right_record",
                            "mine_frament_task_right", true);
                    if (mineFragmentTaskHolder.invitedFriendLayout.getVisibility() == View.VISIBLE) {
                        mineFragmentTaskHolder.invitedFriendLayout.setVisibility(View.GONE);
                    }
                    mineFragmentTaskHolder.leftText.setHasNotification(false);
                    // The task page opens with the plain constant URL; no user info is appended,
                    // unlike on the invite page.
                    WebBrowserActivity.start(context, Constant.WEB_TASK_UEL, "");
                }
            });
        }
        // Every bound holder, of any type, carries its bean as the tag, so code that has only the
        // view can find its item.
        holder.itemView.setTag(itemBean);
    }

    /**
     * Forwards a tap to the inherited item click listener with the bean at this position; nothing
     * happens when no listener is set.
     */
    private void dispatchItemClick(int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onRcvItemClick(v, items.get(position), position);
        }
    }

    /**
     * Forwards a tap to the OnBtnClickListener; nothing happens when none is set.
     */
    private void dispatchButtonClick(View v) {
        if (listener != null) {
            listener.onBtnClick(v);
        }
    }

    /**
     * 开启入口
     */
    private void bindListEnter(RecyclerView.ViewHolder holder, ItemDataBean itemBean, ItemCellView cellView) {
        // Acts only on the "list_enter" row, which shows when both the item and the stored switch
        // are enabled. The hidden case sets GONE on cellView, which for an ItemViewHolder is the
        // item view itself.
        if (itemBean.getContent().equals("list_enter")) {
            if (itemBean.isEnable() && MineSpConfig.isListEnterEnabled()) {
                itemBean.setDivider(true);
                holder.itemView.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                cellView.setLayoutParams(params);
            } else {
                itemBean.setDivider(false);
                cellView.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                cellView.setLayoutParams(params);
            }
        }
    }

    /**
     * 排行榜小红点
     */
    private void bindLeaderboard(RecyclerView.ViewHolder holder, final int position, ItemCellView cellView) {
        // The leaderboard badge follows shouldNotifyLeaderboard and replaces the isNeedNotify
        // badge set earlier in the bind.
        if (items.get(position).getContent().equals("leaderboard")) {
            if (MineSpConfig.shouldNotifyLeaderboard()) {
                cellView.setHasNotification(true);
            } else {
                cellView.setHasNotification(false);
            }
        }
    }

    /**
     * 主播达到SuperDaw条件邀请普通主播的入口
     */
    private void bindStreamerInvite(RecyclerView.ViewHolder holder, ItemDataBean itemBean, ItemCellView cellView) {
        // Showing needs the item enabled, enableStreamerInvite already called, user info present,
        // anchorAwardStage of at least 1 and anchorUniqueUser equal to 1. For example, a stage of
        // 0 or an anchorUniqueUser of 2 hides the row even when the item is enabled.
        if (itemBean.getContent().equals("streamer_invite_superdaw")) {
            if (itemBean.isEnable() && streamerInviteReady && UserMgr.getInstance().getUserInfo() != null
                    && UserMgr.getInstance().getUserInfo().anchorAwardStage >= 1 && UserMgr.getInstance().getUserInfo().anchorUniqueUser == 1) {
                itemBean.setDivider(true);
                holder.itemView.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                cellView.setLayoutParams(params);
            } else {
                itemBean.setDivider(false);
                cellView.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                cellView.setLayoutParams(params);
            }
        }
    }

    /**
     * 主播邀请活动
     */
    private void bindAnchorInvite(RecyclerView.ViewHolder holder, ItemDataBean itemBean, ItemCellView itemView) {
        // With the switch on, the left text is replaced, and the badge and right prompt follow
        // isAnchorInviteNew; visibility stays as isEnable set it earlier. With the switch off, the
        // row is hidden whatever isEnable says.
        if (itemBean.getContent().equals("me_anchor_invite_friends")) {
            if (AnchorInviteSwitchManager.isAnchorInviteEnabled()) {
                itemBean.setDivider(true);
                itemView.setLeftText(ResourceUtils.getString(R.string.home_invite_rewardbutton2));
                if (AnchorInviteSwitchManager.isAnchorInviteNew()) {//文字标记New
                    itemView.setHasNotification(true);
                    itemView.setRightText(ResourceUtils.getString(R.string.streamer_invite_me_prompt));
                } else {
                    itemView.setRightText("");
                    itemView.setHasNotification(false);
                }
            } else {
                itemBean.setDivider(false);
                holder.itemView.setVisibility(View.GONE);
                holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
            }
        }
    }

    /**
     * 邀请好友活动是否未点击
     */
    public boolean isInviteFriendsUnseen() {
        // True until the stored click flag for the invite-friend entry is set; it drives the side
        // layout and the icon animation.
        return !MineSpConfig.isInviteFriendClicked();
    }

    /**
     * inviteme活动是否未点击
     */
    public boolean isInviteMeUnseen() {
        // True until the stored invite-me click flag is set; it drives the left-text badge on the
        // invite-friend row.
        return !MineSpConfig.isInviteMeClicked();
    }

    /**
     * task入口是否未点击
     */
    public boolean isTaskEntryUnseen() {
        // True until the stored task-entry click flag is set; it drives the task row's side
        // layout.
        return !MineSpConfig.isFragmentTaskClicked();
    }

    /**
     * task右侧标记是否未点击
     */
    public boolean isTaskRightUnseen() {
        // True until the stored task right-mark click flag is set; it drives the task row's
        // left-text badge.
        return !MineSpConfig.isFragmentTaskRightClicked();
    }

    @Override
    public int getItemCount() {
        // Counts every bean, including disabled ones, which stay in the list as zero-height rows.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own type chooses the holder. A null items falls back to 0, which
        // onCreateViewHolder maps to the invite-friend holder.
        if (items != null) {
            return items.get(position).getType();
        }

        return 0;
    }

    /**
     * Looks up the header views once by id, when the holder is created.
     */
    public static class AvatarViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView nickName;
        ImageView avatarArrow;
        TextView nickId;
        LinearLayout nickNameIdLayout;
        TextView loginTips;

        public AvatarViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.iv_avatar);
            nickName = (TextView) view.findViewById(R.id.tv_nick_name);
            avatarArrow = (ImageView) view.findViewById(R.id.iv_avatar_arrow);
            nickId = (TextView) view.findViewById(R.id.tv_nick_id);
            nickNameIdLayout = (LinearLayout) view.findViewById(R.id.llt_nickname_id);
            loginTips = (TextView) view.findViewById(R.id.tv_login_tips);
        }
    }

    /**
     * Holds the icon and body text of an attach row, which are filled from the bean's icon and
     * content on each bind.
     */
    public static class mineAttachViewHolder extends RecyclerView.ViewHolder {
        ImageView titleIcon;
        TextView body;

        public mineAttachViewHolder(View view) {
            super(view);
            titleIcon = (ImageView) view.findViewById(R.id.imv_title);
            body = (TextView) view.findViewById(R.id.tv_body);
        }
    }

    /**
     * Holds the message row's icon, body and hot tag; the tag's visibility follows the new-message
     * property.
     */
    public static class mineMessageViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView body;
        TextView hotTag;

        public mineMessageViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.imv_message_center);
            body = (TextView) view.findViewById(R.id.tv_body);
            hotTag = (TextView) view.findViewById(R.id.tv_message_hot);
        }
    }

    /**
     * The cell is the item view itself, so hiding either one hides the same view.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemCellView cellView;

        public ItemViewHolder(View view) {
            super(view);
            cellView = (ItemCellView) view;
        }
    }

    /**
     * Holds the balance icons and texts and the start-live text, which the bind shows or hides as
     * a group depending on the login and anchor state.
     */
    public static class streamerCenterHolder extends RecyclerView.ViewHolder {
        ImageView diamondIcon;
        TextView diamondText;
        ImageView commissionIcon;
        TextView commissionText;
        TextView rightText;

        public streamerCenterHolder(View view) {
            super(view);
            this.diamondIcon = (ImageView) view.findViewById(R.id.iv_diamond);
            this.diamondText = (TextView) view.findViewById(R.id.tv_diamond);
            this.commissionIcon = (ImageView) view.findViewById(R.id.iv_commission);
            this.commissionText = (TextView) view.findViewById(R.id.tv_commission);
            this.rightText = (TextView) view.findViewById(R.id.tv_right_text);
        }
    }

    /**
     * The bind hides and sizes inviteRoot rather than itemView, and toggles invitedFriendLayout
     * and the right icon's animation.
     */
    public static class mineInvitedFriendHolder extends RecyclerView.ViewHolder {
        NotificationTextView leftText;
        ImageView rightIcon;
        LinearLayout inviteRoot;
        RelativeLayout invitedFriendLayout;

        public mineInvitedFriendHolder(View view) {
            super(view);
            leftText = (NotificationTextView) view.findViewById(R.id.tv_left_text);
            rightIcon = (ImageView) view.findViewById(R.id.iv_right_iphone);
            inviteRoot = (LinearLayout) view.findViewById(R.id.llt_mine_invite_root);
            invitedFriendLayout = (RelativeLayout) view.findViewById(R.id.rlt_mine_invited_friend);
        }
    }

    /**
     * Shares the invite-friend layout and its ids, and adds the left icon that the bind sets to
     * the enter-code drawable.
     */
    public static class mineAnchorEnterCodeHolder extends RecyclerView.ViewHolder {
        NotificationTextView leftText;
        ImageView rightIcon;
        LinearLayout inviteRoot;
        RelativeLayout invitedFriendLayout;
        ImageView leftIcon;

        public mineAnchorEnterCodeHolder(View view) {
            super(view);
            leftText = (NotificationTextView) view.findViewById(R.id.tv_left_text);
            leftIcon = (ImageView) view.findViewById(R.id.iv_drawable_left);
            rightIcon = (ImageView) view.findViewById(R.id.iv_right_iphone);
            inviteRoot = (LinearLayout) view.findViewById(R.id.llt_mine_invite_root);
            invitedFriendLayout = (RelativeLayout) view.findViewById(R.id.rlt_mine_invited_friend);
        }
    }

    /**
     * The bind sizes inviteRoot and toggles invitedFriendLayout and the left-text badge from the
     * two task flags.
     */
    public static class mineFragmentTaskHolder extends RecyclerView.ViewHolder {
        NotificationTextView leftText;
        TextView text;
        LinearLayout inviteRoot;
        RelativeLayout invitedFriendLayout;

        public mineFragmentTaskHolder(View view) {
            super(view);
            leftText = (NotificationTextView) view.findViewById(R.id.tv_left_text);
            text = (TextView) view.findViewById(R.id.text);
            inviteRoot = (LinearLayout) view.findViewById(R.id.llt_mine_invite_root);
            invitedFriendLayout = (RelativeLayout) view.findViewById(R.id.rlt_mine_invited_friend);
        }
    }

    /**
     * Shared by all invite-friend rows; it is replaced on each bind that starts the animation and
     * set to null by a tap.
     */
    private RotateAnimation inviteAnimation;

    /**
     * Setting the flag alone changes nothing on screen; notifyDataSetChanged rebinds every row so
     * bindStreamerInvite can read the new value.
     */
    public void enableStreamerInvite() {
        streamerInviteReady = true;
        notifyDataSetChanged();
    }

    /**
     * Only enableStreamerInvite assigns it, and only to true, so once set it stays set for the
     * adapter's life.
     */
    private boolean streamerInviteReady;


}
