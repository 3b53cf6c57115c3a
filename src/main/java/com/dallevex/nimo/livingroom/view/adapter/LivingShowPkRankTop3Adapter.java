/*
 * Fills the top list of a PK fan ranking from PKFanData entries, each row showing a medal card,
 * nickname, circular avatar and gift amount, and passes taps to a listener. setFans stores a
 * non-empty list and redraws. onBindViewHolder picks the card style by position and reads the user
 * fields from the nested fan.user object. Every holder created here is a Top3ViewHolder, which the
 * bind step relies on when it casts.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.Nimo.PKFanData;
import com.dallevex.nimo.R;

import huya.com.image.manager.ImageLoadManager;

import java.text.NumberFormat;
import java.util.ArrayList;

public class LivingShowPkRankTop3Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * The list given to setFans, kept without copying, so clear() empties the caller's list too.
     */
    private ArrayList<PKFanData> fans;

    public LivingShowPkRankTop3Adapter(Context context) {
        this.context = context;
    }

    /**
     * A null or empty list is ignored and the previous fans stay on screen; clear() is the way to
     * empty the view.
     */
    public void setFans(ArrayList<PKFanData> lst) {
        if (lst != null && lst.size() > 0) {
            this.fans = lst;
            notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // The view is inflated with the list as parent, so the root's layout_ attributes apply.
        return new Top3ViewHolder(LayoutInflater.from(context).inflate(R.layout.pk_rank_top, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Binds nothing while there is no data.
        if (this.fans == null || this.fans.size() == 0) {
            return;
        }
        final PKFanData fan = this.fans.get(position);

        // Positions 0, 1 and 2 get the first, second and third card and medal; only position 0
        // shows the gold image.
        if (holder instanceof Top3ViewHolder && position == 0) {
            ((Top3ViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.board_bg1);
            ((Top3ViewHolder) holder).placeNumView.setBackgroundResource(R.drawable.medal1);
            ((Top3ViewHolder) holder).goldView.setVisibility(View.VISIBLE);
        } else if (holder instanceof Top3ViewHolder && position == 1) {
            ((Top3ViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.board_bg2);
            ((Top3ViewHolder) holder).placeNumView.setBackgroundResource(R.drawable.medal2);
            ((Top3ViewHolder) holder).goldView.setVisibility(View.GONE);
        } else if (holder instanceof Top3ViewHolder && position == 2) {
            ((Top3ViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.board_bg3);
            ((Top3ViewHolder) holder).placeNumView.setBackgroundResource(R.drawable.medal3);
            ((Top3ViewHolder) holder).goldView.setVisibility(View.GONE);
        }

        if (fan != null) {
            // Nickname and avatar are set only when both fan.fan and its user exist; an empty
            // avatar URL falls back to the circular placeholder.
            if (fan.fan != null && fan.fan.user != null) {
                ((Top3ViewHolder) holder).nicknameView.setText(fan.fan.user.sNickName);
                if (fan.fan.user.sAvatarUrl != null && !fan.fan.user.sAvatarUrl.equals("")) {
                    ImageLoadManager.getInstance().with(context).url(fan.fan.user.sAvatarUrl).asCircle().into(((Top3ViewHolder) holder).avatarView);
                } else {
                    ((Top3ViewHolder) holder).avatarView.setImageResource(R.drawable.place_holder_avatar_circle);
                }
            }
        }

        // The gift amount is grouped in the device's default locale, so 12345 may read 12,345 or
        // 12.345.
        if (fan != null)
            ((Top3ViewHolder) holder).diamondView.setText(NumberFormat.getIntegerInstance().format(fan.iGift));

        ((Top3ViewHolder) holder).rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on an entry without fan data are not reported.
                if (fan != null && fan.fan != null) {
                    if (clickListener != null) {
                        clickListener.onItemClick(fan, position);
                    }
                }
            }
        });

    }

    public void clear() {
        if (fans != null) {
            fans.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return fans != null ? fans.size() : 0;
    }

    OnItemViewClickListener clickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemViewClickListener {
        void onItemClick(PKFanData fan, int position);
    }

    /**
     * Views are looked up by id once; the root id is pk_root_top2 for every row.
     */
    public static class Top3ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        ImageView placeNumView;
        ImageView avatarView;
        TextView nicknameView;
        TextView diamondView;
        ImageView goldView;

        public Top3ViewHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.pk_root_top2);
            placeNumView = view.findViewById(R.id.place_num_iv);
            avatarView = view.findViewById(R.id.iv_avatar);
            nicknameView = view.findViewById(R.id.nickname_tv);
            diamondView = view.findViewById(R.id.rank_diamond);
            goldView = view.findViewById(R.id.imv_gold);
        }
    }
}
