/*
 * Shows a fan ranking in a RecyclerView, one row per PKFanData in list order, with rank, nickname,
 * gift count and avatar. The first three positions get rank images instead of numbers, and the
 * first row also gets its own background. Tapping an avatar builds a PresenterInfo from that fan
 * and opens LinkUserInfoDialog through DialogBuild. setFans replaces the whole list and redraws
 * it.
 */
package com.dallevex.nimogameassist.adapter.openlive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.NimoStreamer.PKFanData;
import com.duowan.NimoStreamer.PKUserDisplay;
import com.duowan.NimoStreamer.PresenterInfo;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.LinkUserInfoDialog;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

public class UserLinkRankingAdapter extends RecyclerView.Adapter {

    private List<PKFanData> fans = new ArrayList<>();
    /**
     * currentUser and currentFan are overwritten on each bind and only describe the row bound
     * last. The tap handler gets its fan as a parameter instead of reading them.
     */
    private PKUserDisplay currentUser;
    private PKFanData currentFan;
    private Context context;


    public UserLinkRankingAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list passed in must not be null, because addAll reads it. Each shown rank is the
     * position plus one, so the order of this list is the ranking order.
     */
    public void setFans(List<PKFanData> fans) {
        this.fans.clear();
        this.fans.addAll(fans);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((UserLinkRankingViewHolder) holder, position);
    }


    public UserLinkRankingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.br_open_live_ranking_item, parent, false);
        UserLinkRankingViewHolder holder = new UserLinkRankingViewHolder(view);
        return holder;
    }

    public void bindItem(UserLinkRankingViewHolder holder, int position) {
        currentFan = fans.get(position);
        // Rows whose entry, fan or user is null are skipped and keep what the recycled view showed
        // before, including its tap handler.
        if (currentFan != null && currentFan.getFan() != null) {
            currentUser = fans.get(position).getFan().getUser();
            if (currentUser != null) {
                // Each branch sets both the row background and the rank view, so a recycled row
                // never keeps the look of another rank.
                if (position == 0) {
                    holder.layout.setBackground(context.getResources().getDrawable(R.drawable.br_rank_bg_one));
                    holder.orderView.setBackgroundResource(R.drawable.br_rank_one);
                    // The rank image takes the place of a number, and clearing the text stops a
                    // recycled row from showing an old number over it.
                    holder.orderView.setText("");
                } else if (position == 1) {
                    holder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));
                    holder.orderView.setBackgroundResource(R.drawable.br_rank_two);
                    holder.orderView.setText("");
                } else if (position == 2) {
                    holder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));
                    holder.orderView.setBackgroundResource(R.drawable.br_rank_three);
                    holder.orderView.setText("");
                } else {

                    holder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));
                    holder.orderView.setBackgroundColor(context.getResources().getColor(R.color.white));
                    // Example: position 3 shows "04" and position 8 shows "09", while position 9
                    // shows "10". Ranks from 1 to 99 therefore always take two characters.
                    String rank = position < 9 ? "0" + (position + 1) : String.valueOf(position + 1);
                    holder.orderView.setText(rank);
                }

                holder.nameView.setText(currentUser.getSNickName());
                // Appending an empty string turns the gift count into its text form.
                holder.dimonView.setText(currentFan.getIGift() + "");
                PicassoUtils.loadCircleAvatar(currentUser.getSAvatarUrl(), holder.headView, false);
                bindProfileClick(holder, position, currentFan);
            }

        }

    }

    private void bindProfileClick(UserLinkRankingViewHolder holder, int position, PKFanData fan) {
        holder.headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies sex, id, avatar URL and name from the fan's user into a new
                // PresenterInfo, which is the only argument passed to LinkUserInfoDialog. The
                // fan's fields are read when the tap happens.
                PresenterInfo info = new PresenterInfo();
                info.setISex(fan.getFan().getUser().getISex());
                info.setLPresenterId(fan.getFan().getLUid());
                info.setSImageUrl(fan.getFan().getUser().getSAvatarUrl());
                info.setSName(fan.getFan().getUser().getSNickName());

                DialogBuild.with(context).setDialog(LinkUserInfoDialog.class, new Object[]{info}).show();
            }
        });
    }


    @Override
    public int getItemCount() {
        return fans != null ? fans.size() : 0;
    }

    /**
     * Row views found once by id in the br_open_live_ranking_item layout.
     */
    public class UserLinkRankingViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout layout;
        private TextView orderView;
        private ImageView headView;
        private TextView nameView;
        private TextView dimonView;


        public UserLinkRankingViewHolder(@NonNull View itemView) {
            super(itemView);

            layout = (RelativeLayout) itemView.findViewById(R.id.open_live_ranking_item_layout);
            orderView = (TextView) itemView.findViewById(R.id.open_live_ranking_order);
            headView = (ImageView) itemView.findViewById(R.id.open_live_ranking_head);
            nameView = (TextView) itemView.findViewById(R.id.open_live_ranking_name);
            dimonView = (TextView) itemView.findViewById(R.id.open_live_ranking_dimon);
        }
    }
}
