/*
 * Lays out a team page as one list: position 0 is a header with the team's banner image, logo and
 * collapsible description, and each later position p shows members[p - 1]. Member rows show an
 * avatar, background image, live badge, name, description and follow button. setTeamAndMembers or
 * setTeamView load the data. Follow taps go out through an OnItemViewClickListener, and follow
 * results come back through setMemberFollow or refreshMemberFollow. Tapping a live member's
 * background opens that member's living room.
 */
package com.dallevex.nimo.star_wall.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.widget.StarWallFollowAnimButton;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.repository.home.bean.StarWallDetailBean;
import com.dallevex.nimo.star_wall.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.List;

public class StarWallDetailViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Must differ from 0, the default type getItemViewType gives member rows; it marks only the
     * header row.
     */
    public static final int VIEW_TYPE_TEAM = 10087;
    public static String TAG = StarWallDetailViewAdapter.class.getSimpleName();
    public static String moduleName = "starWall";
    /**
     * Read on every header bind; it starts as an empty bean rather than null.
     */
    private StarWallDetailBean.DataBean.TeamViewBean teamView;
    /**
     * Row p holds members[p - 1]; the list is owned here and is refilled by setTeamAndMembers.
     */
    private List<StarWallDetailBean.DataBean.MemberListBean> members;

    private OnItemViewClickListener itemClickListener;
    private final LayoutInflater inflater;

    /**
     * Called with the adapter position, the member and the tapped follow button.
     */
    public interface OnItemViewClickListener {
        void onItemClick(int position, StarWallDetailBean.DataBean.MemberListBean anchor, View v);
    }

    public StarWallDetailViewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.members = new ArrayList<>();
        this.teamView = new StarWallDetailBean.DataBean.TeamViewBean();
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return VIEW_TYPE_TEAM;
        }
        return super.getItemViewType(position);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Updates the first member with a matching item id but does not notify, so rows show the
     * change only on their next bind.
     */
    public void setMemberFollow(int memberId, boolean follow) {
        if (members != null && members.size() > 0) {
            for (StarWallDetailBean.DataBean.MemberListBean members : members) {
                if (members.getItemId() == memberId) {
                    members.setFollow(follow);
                    return;
                }
            }
        }
    }

    /**
     * Makes the same update as setMemberFollow, then redraws every row whenever the list is
     * non-empty, even if no id matched.
     */
    public void refreshMemberFollow(int memberId, boolean follow) {
        if (members != null && members.size() > 0) {
            for (StarWallDetailBean.DataBean.MemberListBean members : members) {
                if (members.getItemId() == memberId) {
                    members.setFollow(follow);
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Maps an adapter position back to a member id, e.g. with 3 members position 3 gives
     * members[2]. Position 0 (the header) and anything past the list give -1.
     */
    public int getMemberIdAt(int pos) {
        if (pos > 0 && pos <= members.size() && getItemViewType(pos) != VIEW_TYPE_TEAM) {
            return members.get(pos - 1 < 0 ? 0 : pos - 1).getItemId();
        }
        return -1;
    }

    /**
     * members must not be null, since it is copied with addAll; the header then reads team on its
     * next bind.
     */
    public void setTeamAndMembers(List<StarWallDetailBean.DataBean.MemberListBean> members, StarWallDetailBean.DataBean.TeamViewBean team) {
        this.members.clear();
        this.members.addAll(members);
        teamView = team;
        notifyDataSetChanged();
    }

    public void setTeamView(StarWallDetailBean.DataBean.TeamViewBean team) {
        teamView = team;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header rows use the team layout, and every other type gets a member row.
        if(viewType == VIEW_TYPE_TEAM){
            return new starWallTeamAvterViewHolder(
                    inflater.inflate(R.layout.star_wall_team_avater, parent, false));
        }else {
            return new starWallMemberViewHolder(
                    inflater.inflate(R.layout.star_wall_item_member, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position check and the holder type must agree; if they do not, nothing is bound.
        if (position == 0 && holder instanceof starWallTeamAvterViewHolder) {
            final starWallTeamAvterViewHolder teamHolder = (starWallTeamAvterViewHolder) holder;
            // The banner always loads, falling back to the team avatar placeholder while loading
            // and on error.
            ImageLoadManager.getInstance().with(context).url(teamView.getHorizontalImage())
                    .placeHolder(com.dallevex.nimo.R.drawable.imv_team_detail_avater)
                    .error(com.dallevex.nimo.R.drawable.imv_team_detail_avater)
                    .into(teamHolder.avatarImage);
            // An empty logo hides the image but keeps its space, because it uses INVISIBLE.
            if (!CommonUtil.isEmpty(teamView.getLogo())) {
                ImageLoadManager.getInstance().with(context).url(teamView.getLogo())
                        .into(teamHolder.logoImage);
                teamHolder.logoImage.setVisibility(View.VISIBLE);
            } else {
                teamHolder.logoImage.setVisibility(View.INVISIBLE);
            }
            // An empty description clears the text. The toggle listener and the post-layout check
            // are only set up when there is text.
            if (CommonUtil.isEmpty(teamView.getTeamDescription())) {
                teamHolder.introText.setText("");
            } else {
                teamHolder.introText.setText(""+teamView.getTeamDescription());
                // Checked expands to up to 100 lines and shows the shrink icon; unchecked clamps
                // to 3 lines with an ellipsis and shows the open-more icon. Each toggle logs
                // app_teampage_more.
                teamHolder.moreCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked){
                            teamHolder.introText.setMaxLines(100);
                            teamHolder.introText.setText(""+teamView.getTeamDescription());
                            teamHolder.moreCheckBox.setBackground(context.getResources().getDrawable(com.dallevex.nimo.R.drawable.ic_shrink));
                        }else {
                            teamHolder.introText.setMaxLines(3);
                            teamHolder.introText.setEllipsize(TextUtils.TruncateAt.END);
                            teamHolder.introText.setText(""+teamView.getTeamDescription());
                            teamHolder.moreCheckBox.setBackground(context.getResources().getDrawable(com.dallevex.nimo.R.drawable.ic_openmore));
                        }
                        //数据上报
                        DataTrackerManager.getInstance().onEvent("app_teampage_more",null);
                    }
                });

                // The line count is known only after layout, hence the posted check. Past 3 lines
                // the text is clamped unless the toggle is checked, padded 24dp at the bottom for
                // the toggle, and the toggle is shown; otherwise the toggle is hidden.
                teamHolder.introText.post(new Runnable() {
                    @Override
                    public void run() {
                        if(teamHolder.introText == null){
                            return;
                        }
                        // 13dp is used for the left, top and right padding, and the larger bottom
                        // padding is kept whether the text is expanded or clamped.
                        int margin = DensityUtil.dip2px(context, 13.0F);
                        int paddingBotom = DensityUtil.dip2px(context, 24.0F);
                        if(teamHolder.introText.getLineCount() > 3){
                            // An expanded description is left unclamped, so a later rebind does
                            // not collapse it while the toggle stays checked.
                            if(!teamHolder.moreCheckBox.isChecked()){
                                teamHolder.introText.setMaxLines(3);
                                teamHolder.introText.setEllipsize(TextUtils.TruncateAt.END);
                            }
                            teamHolder.introText.setPadding(margin,margin,margin,paddingBotom);
                            teamHolder.moreCheckBox.setVisibility(View.VISIBLE);
                        }else {
                            teamHolder.moreCheckBox.setVisibility(View.GONE);
                        }
                    }
                });

            }
        } else if (position > 0 && holder instanceof starWallMemberViewHolder) {
            // Shifted by one to skip the header, and the guard keeps the index at 0 or above.
            final StarWallDetailBean.DataBean.MemberListBean member = members.get(position - 1 < 0 ? 0 : position - 1);
            // Without an app logo the placeholder is set directly, so a reused row drops the
            // previous member's avatar.
            if (!CommonUtil.isEmpty(member.getAppLogo())) {
                ImageLoadManager.getInstance().with(context).url(member.getAppLogo())
                        .placeHolder(com.dallevex.nimo.R.drawable.imv_team_member_avater)
                        .error(com.dallevex.nimo.R.drawable.imv_team_member_avater)
                        .into(((starWallMemberViewHolder) holder).avatarImage);
            } else{
                ((starWallMemberViewHolder) holder).avatarImage.setImageResource(com.dallevex.nimo.R.drawable.imv_team_member_avater);
            }

            //是否在播放
            if(!member.isOnLive()){
                //不在播放隐藏
                ((starWallMemberViewHolder) holder).liveStatus.setVisibility(View.INVISIBLE);
                ((starWallMemberViewHolder) holder).backgroundImage.setOnClickListener(null);
            }else {
                //在播设置监听播放直播
                ((starWallMemberViewHolder) holder).liveStatus.setVisibility(View.VISIBLE);
                ((starWallMemberViewHolder) holder).backgroundImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Offline members have this listener removed above because rows are
                        // recycled, so only live members open a room.
                        openLivingRoom(member);
                    }
                });
            }
            //设置大图
            if (!CommonUtil.isEmpty(member.getHeadImage())) {
                // Without a head image the background is cleared, so a recycled row does not keep
                // the last member's picture.
                ImageLoadManager.getInstance().with(context).url(member.getHeadImage())
                        .into(((starWallMemberViewHolder) holder).backgroundImage);
            } else {
                ((starWallMemberViewHolder) holder).backgroundImage.setImageDrawable(null);
            }

            //设置主播名字和描述
            ((starWallMemberViewHolder) holder).nameText.setText(""+member.getMemberName());
            ((starWallMemberViewHolder) holder).descText.setText(""+member.getMemberDesc());

            // The follow button shows only for unfollowed members. A tap is only forwarded; the
            // adapter changes no state itself and waits for setMemberFollow or
            // refreshMemberFollow.
            if (!member.isFollow()) {
                ((starWallMemberViewHolder) holder).followButton.setVisibility(View.VISIBLE);
                ((starWallMemberViewHolder) holder).followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(position, member, v);
                        }
                    }
                });
            } else {
                ((starWallMemberViewHolder) holder).followButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty member list still shows the team.
        return members.size()+1;
    }


    /**
     * Header views: banner image, logo, description text and the expand toggle.
     */
    public static class starWallTeamAvterViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImage;
        ImageView logoImage;
        TextView introText;
        CheckBox moreCheckBox;

        public starWallTeamAvterViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.imv_team_detail_avater);
            logoImage = (ImageView) itemView.findViewById(R.id.imv_team_logo);
            introText = (TextView) itemView.findViewById(R.id.tv_team_indroduce);
            moreCheckBox = (CheckBox) itemView.findViewById(R.id.cb_more);
        }
    }

    /**
     * Views for one member row; backgroundImage is also the tap target that opens a live room.
     */
    public static class starWallMemberViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImage;
        TextView nameText;
        TextView descText;
        TextView liveStatus;
        ImageView backgroundImage;
        StarWallFollowAnimButton followButton;

        public starWallMemberViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.imv_member_avater);
            liveStatus = (TextView) itemView.findViewById(R.id.live_status);
            nameText = (TextView) itemView.findViewById(R.id.team_member_name);
            descText = (TextView) itemView.findViewById(R.id.team_member_desc);
            followButton = (StarWallFollowAnimButton) itemView.findViewById(R.id.tv_star_wall_follow);
            backgroundImage = (ImageView)itemView.findViewById(R.id.imv_member_bg);
        }
    }

    /**
     * Skips members without a room id. A room id that does not parse as a long is caught and
     * nothing opens. Otherwise it opens the living room by class name with from, roomId and
     * anchorId extras.
     */
    private void openLivingRoom(StarWallDetailBean.DataBean.MemberListBean item){
        if (CommonUtil.isEmpty(item.getRoomId())){
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
            Bundle bundle = new Bundle();
            bundle.putString("from", "star_wall");
            bundle.putLong("roomId", Long.parseLong(item.getRoomId()));
            bundle.putLong("anchorId", item.getUdbUserId());
            intent.putExtras(bundle);
            LivingFloatingVideoUtil.gotoLivingRoom(context, intent);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
