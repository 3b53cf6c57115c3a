/*
 * Lays out a team detail page as a RecyclerView list in which position 0 is always a team header
 * and positions 1..n show members, so member i sits at adapter position i + 1. setData replaces
 * the members and the team together and redraws, and the follow setters change one member's flag
 * by item id. Binding the header loads the wide image and the logo and folds a long description to
 * three lines behind a check box. Binding a member loads avatar and background, lets the card open
 * the live room only while the member is on air, and shows a follow button that reports to
 * OnItemViewClickListener.
 */
package com.dallevex.nimo.homepage.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.home.bean.StarWallDetailBean;
import com.dallevex.nimo.homepage.widget.StarWallFollowAnimButton;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 明星墙详情页适配器
 */
public class StarWallDetailViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static String TAG = "StarWallDetailViewAdapter";
    private final LayoutInflater inflater;
    /**
     * Header view type; every other position uses the default type from super.getItemViewType.
     */
    public static final int VIEW_TYPE_TEAM = 10087;
    private List<StarWallDetailBean.DataBean.MemberListBean> members;
    private Context context;
    /**
     * Team data for the header; starts as an empty bean so the header has a non-null bean before
     * setData supplies one.
     */
    private StarWallDetailBean.DataBean.TeamViewBean teamView;
    //从哪个模块进入的
    public static String fromName = "starWall";
    /**
     * 关注按钮点击监听器
     */
    private StarWallDetailViewAdapter.OnItemViewClickListener itemClickListener;

    public StarWallDetailViewAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        members = new ArrayList<>();
        teamView = new StarWallDetailBean.DataBean.TeamViewBean();
    }

    public void setOnItemViewClickListener(StarWallDetailViewAdapter.OnItemViewClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 设置单个ItemDataView成员的关注与否
     *
     * @param mId
     * @param isFollow
     */
    public void setMemberFollow(int mId, boolean isFollow) {
        // Changes the flag only, with no notifyDataSetChanged, so rows already on screen keep
        // their old follow button until they are rebound; setFollowByItemId does the same and also
        // redraws.
        if (members == null || members.size() <= 0) return;
        for (StarWallDetailBean.DataBean.MemberListBean memberItem : members) {
            if (memberItem.getItemId() == mId) {
                memberItem.setFollow(isFollow);
                break;
            }
        }
    }

    /**
     * 根据 Item Id 设置关注与非关注状态
     *
     * @param itemId
     * @param isFollow
     */
    public void setFollowByItemId(int itemId, boolean isFollow) {
        // Only the first member with that item id is changed, but the redraw runs whether or not
        // any member matched.
        if (members == null || members.size() <= 0) return;
        for (StarWallDetailBean.DataBean.MemberListBean item : members) {
            if (item.getItemId() == itemId) {
                item.setFollow(isFollow);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 根据position返回item_id
     *
     * @param postion
     */
    public int getMemberItemId(int postion) {
        // Turns an adapter position into a member's item id, skipping the header: position 0 and
        // positions past the last member give -1. With 4 members, position 4 maps to
        // members.get(3) and position 5 gives -1.
        if (postion <= 0 || postion > members.size() || getItemViewType(postion) == VIEW_TYPE_TEAM)
            return -1;
        return members.get((postion - 1) < 0 ? 0 : postion - 1).getItemId();
    }

    /**
     * memberList must not be null, since addAll is called on it; the old members are cleared
     * first, so the call replaces the list rather than appending to it.
     */
    public void setData(List<StarWallDetailBean.DataBean.MemberListBean> memberList, StarWallDetailBean.DataBean.TeamViewBean teamBean) {
        members.clear();
        members.addAll(memberList);
        this.teamView = teamBean;
        notifyDataSetChanged();
    }

    public void setTeamView(StarWallDetailBean.DataBean.TeamViewBean view) {
        this.teamView = view;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TEAM) {
            return new starWallTeamAvterViewHolder(inflater.inflate(R.layout.star_wall_team_avater, parent, false));
        } else {
            return new starWallMemberViewHolder(inflater.inflate(R.layout.star_wall_item_member, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder type is checked as well as the position; a mismatched holder at position 0
        // falls to the member branch, which returns without binding.
        if (position == 0 && holder instanceof starWallTeamAvterViewHolder) {
            final starWallTeamAvterViewHolder teamHolder = (starWallTeamAvterViewHolder) holder;
            // 战队展示大图
            ImageLoadManager.getInstance().with(context)
                    .url(teamView.getHorizontalImage())
                    .placeHolder(R.drawable.imv_team_detail_avater)
                    .error(R.drawable.imv_team_detail_avater)
                    .into(teamHolder.avatar);
            // logo
            if (!CommonUtil.isEmpty(teamView.getLogo())) {
                ImageLoadManager.getInstance().with(context)
                        .url(teamView.getLogo())
                        .into(teamHolder.logo);
                teamHolder.logo.setVisibility(View.VISIBLE);
            } else {
                //防止复用的情况有logo图片，只是隐藏起来
                teamHolder.logo.setVisibility(View.INVISIBLE);
            }
            // 战队描述，长则自动折叠
            if (!CommonUtil.isEmpty(teamView.getTeamDescription())) {
                teamHolder.introduce.setText(teamView.getTeamDescription() + "");
                // Expanding raises the limit to 100 lines and shows the shrink icon, while
                // collapsing restores 3 lines with an end ellipsis and the open-more icon. Each
                // toggle in either direction is tracked as an event.
                teamHolder.moreCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            teamHolder.introduce.setMaxLines(100);
                            teamHolder.introduce.setText("" + teamView.getTeamDescription());
                            teamHolder.moreCheck.setBackground(context.getResources().getDrawable(R.drawable.ic_shrink));
                        } else {
                            teamHolder.introduce.setMaxLines(3);
                            teamHolder.introduce.setEllipsize(TextUtils.TruncateAt.END);
                            teamHolder.introduce.setText("" + teamView.getTeamDescription());
                            teamHolder.moreCheck.setBackground(context.getResources().getDrawable(R.drawable.ic_openmore));
                        }
                        DataTrackerManager.getInstance().onEvent("app_teampage_more", null);
                    }

                });
                // The line count is only known after the text has been laid out, so the check is
                // posted. Text longer than 3 lines is folded with an ellipsis unless the toggle
                // is checked, and the toggle is shown.
                teamHolder.introduce.post(new Runnable() {
                    @Override
                    public void run() {
                        if (teamHolder.introduce == null) return;
                        // Paddings are converted from dp to pixels: 13dp for left, top and right,
                        // and 24dp at the bottom.
                        int paddingTop = DensityUtil.dip2px(context, 13.0F);
                        int paddingBottom = DensityUtil.dip2px(context, 24.0F);
                        if (teamHolder.introduce.getLineCount() > 3) {
                            // A checked toggle means the text is expanded, so the fold is not
                            // applied again.
                            if (!teamHolder.moreCheck.isChecked()) {
                                teamHolder.introduce.setMaxLines(3);
                                teamHolder.introduce.setEllipsize(TextUtils.TruncateAt.END);
                            }
                            teamHolder.introduce.setPadding(paddingTop, paddingTop, paddingTop, paddingBottom);
                            teamHolder.moreCheck.setVisibility(View.VISIBLE);
                        } else {
                            teamHolder.moreCheck.setVisibility(View.GONE);
                        }
                    }
                });
            } else teamHolder.introduce.setText("");
        } else {
            // Keeps the header slot, or a header holder, out of member binding.
            if (position <= 0 || !(holder instanceof starWallMemberViewHolder)) return;
            // Member at position - 1 because position 0 is the header; the guard above already
            // ensures position - 1 is at least 0.
            final StarWallDetailBean.DataBean.MemberListBean member = this.members.get((position - 1) < 0 ? 0 : (position - 1));
            starWallMemberViewHolder memberHolder = (starWallMemberViewHolder) holder;
            // 头像
            if (!CommonUtil.isEmpty(member.getAppLogo())) {
                ImageLoadManager.getInstance().with(context)
                        .url(member.getAppLogo())
                        .placeHolder(R.drawable.imv_team_member_avater)
                        .error(R.drawable.imv_team_member_avater)
                        .into(((starWallMemberViewHolder) holder).avatar);
            } else {
                ((starWallMemberViewHolder) holder).avatar.setImageResource(R.drawable.imv_team_member_avater);
            }
            // 是否在播
            if (!member.isOnLive()) {
                ((starWallMemberViewHolder) holder).liveStatus.setVisibility(View.INVISIBLE);
                // 复用的 holder 可能还带着别的成员的直播间点击事件
                memberHolder.background.setOnClickListener(null);
            } else {
                memberHolder.liveStatus.setVisibility(View.VISIBLE);
                // ===== 设置直播间打开事件 ====== START =====
                memberHolder.background.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openRoom(member);
                    }
                });
                // ===== 设置直播间打开事件 ====== END =====
            }
            // 背景大图
            if (!CommonUtil.isEmpty(member.getHeadImage())) {
                ImageLoadManager.getInstance().with(context)
                        .url(member.getHeadImage()).into(((starWallMemberViewHolder) holder).background);
            } else {
                // Cleared so a recycled holder does not keep another member's background image.
                memberHolder.background.setImageDrawable(null);
            }
            // 名称
            memberHolder.name.setText(member.getMemberName() + "");
            // 描述
            memberHolder.desc.setText(member.getMemberDesc() + "");
            //是否关注了
            if (!member.isFollow()) {
                memberHolder.followButton.setVisibility(View.VISIBLE);
                // Reports the position captured at bind time together with the member and the
                // tapped view; what a follow does is left to the listener.
                memberHolder.followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemViewClick(position, member, view);
                        }
                    }
                });
            } else {
                memberHolder.followButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One more than the member count for the header, so an empty member list still shows the
        // team.
        return members.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return VIEW_TYPE_TEAM;
        return super.getItemViewType(position);
    }

    public static class starWallMemberViewHolder extends RecyclerView.ViewHolder {
        /**
         * 头像
         */
        ImageView avatar;

        /**
         * 在不在播
         */
        TextView liveStatus;

        /**
         * 名称
         */
        TextView name;

        /**
         * 描述
         */
        TextView desc;

        /**
         * 关注按钮
         */
        StarWallFollowAnimButton followButton;

        /**
         * 背景大图
         */
        ImageView background;

        public starWallMemberViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.imv_member_avater);
            liveStatus = itemView.findViewById(R.id.live_status);
            name = itemView.findViewById(R.id.team_member_name);
            desc = itemView.findViewById(R.id.team_member_desc);
            followButton = itemView.findViewById(R.id.tv_star_wall_follow);
            background = itemView.findViewById(R.id.imv_member_bg);
        }
    }

    public static class starWallTeamAvterViewHolder extends RecyclerView.ViewHolder {
        /**
         * 头像
         */
        ImageView avatar;
        /**
         * 战队介绍
         */
        TextView introduce;

        /**
         * Logo
         */
        ImageView logo;

        /**
         * 显示更多的控件
         */
        CheckBox moreCheck;

        public starWallTeamAvterViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.imv_team_detail_avater);
            logo = itemView.findViewById(R.id.imv_team_logo);
            introduce = itemView.findViewById(R.id.tv_team_indroduce);
            moreCheck = itemView.findViewById(R.id.cb_more);
        }
    }

    /**
     * 打开直播间
     *
     * @param anchor
     */
    private void openRoom(StarWallDetailBean.DataBean.MemberListBean anchor) {
        // An empty room id opens nothing; a non-numeric one makes Long.parseLong throw, which is
        // caught below, so no room opens in that case either.
        if (CommonUtil.isEmpty(anchor.getRoomId())) return;
        try {
            Intent intent = new Intent(context, LivingRoomActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("from", "star_wall");
            bundle.putLong("roomId", Long.parseLong(anchor.getRoomId()));
            bundle.putLong("anchorId", anchor.getUdbUserId());
            intent.putExtras(bundle);
            LivingFloatingVideoUtil.startLivingRoom(context , intent);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * item view 里面点击事件
     */
    public interface OnItemViewClickListener {
        public void onItemViewClick(int position, StarWallDetailBean.DataBean.MemberListBean member, View v);
    }
}
