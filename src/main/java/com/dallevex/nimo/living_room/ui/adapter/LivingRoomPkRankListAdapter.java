/*
 * Renders one team's side of a PK fan ranking from a list of PKFanData entries supplied through
 * setFans. An entry whose fan is null becomes an empty placeholder row showing a red or blue
 * picture, with separate pictures in team mode. Any other entry becomes a normal row with avatar,
 * nickname, gift count and value icon. That row gets an MVP border, a highlight colour and a bold
 * nickname when it matches the fan set through setCurrentUserFan and the anchor link manager's
 * mode and role compare in favour of this adapter's team. Row clicks go to the listener set
 * through setItemClickListener, along with the entry and its position.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.pkbase.PKFanData;
import com.duowan.Nimo.PKUserDisplay;

import huya.com.image.manager.ImageLoadManager;

import java.text.NumberFormat;
import java.util.ArrayList;

public class LivingRoomPkRankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private boolean isRedTeam;  // Red team / blue team
    /**
     * Holds the caller's list itself rather than a copy, so clearFans empties that same list;
     * every element must be a PKFanData.
     */
    private ArrayList fans;
    private int rankType;  // Value icon type: 0 - heart, otherwise value
    /**
     * Matched by fan uid in onBindViewHolder; the setter does not notify, so a change shows only
     * after the next bind.
     */
    private PKFanData currentUserFan;
    /**
     * View type for placeholder entries whose fan is null; typeNormal below is used for every
     * other entry.
     */
    private int typeEmpty = 0;

    private int typeNormal = 1;
    private boolean isTeamMode;

    public LivingRoomPkRankListAdapter(Context context, boolean isRedTeam, int rankType, boolean isTeamMode) {
        this.context = context;
        this.isRedTeam = isRedTeam;
        this.rankType = rankType;
        this.isTeamMode = isTeamMode;
    }

    @Override
    public int getItemCount() {
        // fans stays null until setFans runs, and that case counts as an empty list.
        return fans != null ? fans.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        PKFanData pkFanData = (PKFanData) fans.get(position);
        return pkFanData.fan == null ? typeEmpty : typeNormal;
    }

    public void clearFans() {
        // Before setFans there is nothing to clear or refresh.
        if (fans != null) {
            fans.clear();
            notifyDataSetChanged();
        }
    }

    public void setFans(ArrayList fans) {
        this.fans = fans;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            // Team mode picks the team-specific placeholder pictures; otherwise the plain red or
            // blue ones are used.
            if(isTeamMode){
                emptyHolder.icon.setImageResource(isRedTeam ? R.drawable.pk_empty_red_team : R.drawable.pk_empty_blue_team);
            }else{
                emptyHolder.icon.setImageResource(isRedTeam ? R.drawable.pk_empty_red : R.drawable.pk_empty_blue);
            }

        } else if (holder instanceof NormalViewHolder) {
            PKFanData fanData = (PKFanData) fans.get(position);
            if (fanData == null)
                return;
            PKUserDisplay user = fanData.fan.user;
            NormalViewHolder normalHolder = (NormalViewHolder) holder;

            // The red side highlights the current user's fan only when link mode is greater than
            // link role, and the blue side (next branch) only when it is less, so equal values
            // highlight on neither side. currentUserFan.fan must be non-null whenever
            // currentUserFan is set, because its uid is read directly.
            if (AnchorLinkManager.getInstance().getLinkMode() > AnchorLinkManager.getInstance().getLinkRole()
                    && isRedTeam && currentUserFan != null
                    && currentUserFan.fan.lUid == fanData.fan.lUid) {
                normalHolder.mvpBorder.setImageResource(R.drawable.pk_mvp_border_small);
                normalHolder.mvpBorder.setVisibility(View.VISIBLE);
                normalHolder.nickname.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_ff9770));
                normalHolder.nickname.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if (AnchorLinkManager.getInstance().getLinkMode() < AnchorLinkManager.getInstance().getLinkRole()
                    && !isRedTeam && currentUserFan != null
                    && currentUserFan.fan.lUid == fanData.fan.lUid) {
                normalHolder.mvpBorder.setImageResource(R.drawable.pk_mvp_border_small);
                normalHolder.mvpBorder.setVisibility(View.VISIBLE);
                normalHolder.nickname.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_ff9770));
                normalHolder.nickname.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                // Every style the highlight branches change is reset here, because a recycled
                // holder may still carry the previous row's MVP border, colour and bold face.
                normalHolder.mvpBorder.setImageBitmap(null);
                normalHolder.mvpBorder.setVisibility(View.GONE);
                normalHolder.nickname.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.common_text_level1));
                normalHolder.nickname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            normalHolder.nickname.setText(user.sNickName);
            // Uses the default locale's integer format, e.g. 12345 becomes "12,345" in an English
            // locale.
            normalHolder.giftCount.setText(NumberFormat.getIntegerInstance().format(fanData.iGift));
            normalHolder.valueIcon.setImageResource(rankType == 0 ? R.drawable.ic_pk_heart : R.drawable.ic_pk_value);
            // With an empty or null URL the image is cleared, so a recycled holder does not keep
            // the previous fan's avatar; otherwise the avatar loads as a circle through the URL
            // replacement hook.
            if (!TextUtils.isEmpty(user.sAvatarUrl))
                ImageLoadManager.getInstance().with(context)
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                        .url(user.sAvatarUrl)
                        .asCircle()
                        .into(normalHolder.avatar);
            else
                normalHolder.avatar.setImageBitmap(null);
            // A new listener is made on each bind and captures this entry and the bind-time
            // position; itemClickListener is read at click time, so setting it later still takes
            // effect.
            normalHolder.clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.onItemViewClick(fanData, position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Any view type other than typeEmpty gets the normal row layout.
        if (viewType == typeEmpty) {
            View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pk_rank_list_empty_layout, null);
            return new EmptyViewHolder(emptyView);
        } else {
            View normalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pk_rank_list_normal_layout, null);
            return new NormalViewHolder(normalView);
        }
    }

    public void setCurrentUserFan(PKFanData currentUserFan) {
        this.currentUserFan = currentUserFan;
    }

    /**
     * Package-private and null by default; clicks are ignored until it is set.
     */
    OnItemViewClickListener itemClickListener;

    public interface OnItemViewClickListener {
        /**
         * Called when a rank list item is clicked
         *
         * @param view     rank item data
         * @param position item position
         */
        void onItemViewClick(PKFanData view, int position);
    }

    public void setItemClickListener(OnItemViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holder for placeholder rows; onBindViewHolder chooses the picture shown in icon.
     */
    public static class EmptyViewHolder extends AbsViewHolder {
        RelativeLayout container;
        ImageView icon;
        TextView label;

        public EmptyViewHolder(View root) {
            super(root);
            container = root.findViewById(R.id.rl_item);
            icon = root.findViewById(R.id.icon);
            label = root.findViewById(R.id.label);
        }
    }

    /**
     * Holder for ranked fan rows; clickArea is the rl_item container, and it receives the row
     * click.
     */
    public static class NormalViewHolder extends AbsViewHolder {
        RelativeLayout clickArea;
        ImageView avatar;
        TextView nickname;
        TextView giftCount;
        RelativeLayout mvpContainer;
        ImageView mvpBorder;
        ImageView valueIcon;

        public NormalViewHolder(View view) {
            super(view);
            clickArea = view.findViewById(R.id.rl_item);
            avatar = view.findViewById(R.id.iv_avatar);
            nickname = view.findViewById(R.id.tv_nickname);
            giftCount = view.findViewById(R.id.tv_gift_count);
            mvpContainer = view.findViewById(R.id.rl_avatar_container);
            mvpBorder = view.findViewById(R.id.iv_mvp_border);
            valueIcon = view.findViewById(R.id.iv_value_icon);
        }
    }
}
