/*
 * Lists lottery winners with each winner's avatar and nickname, and highlights the signed-in
 * user's own entry. setWinners stores the list and redraws, and every row uses the same layout and
 * is bound through bindAwardUserViewHolder.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.manager.ImageLoadManager;
import com.duowan.NimoStreamer.WinnerData;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.List;

public class LotteryAwardUserAdapter extends RecyclerView.Adapter{

    private List<WinnerData> winners;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindAwardUserViewHolder((AwardUserViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,  int viewType) {
        return createAwardUserViewHolder(viewGroup, viewType);
    }

    public AwardUserViewHolder createAwardUserViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lottery_award_item, parent, false);
        return new AwardUserViewHolder(view);
    }

    /**
     * A null list or a null entry binds nothing.
     */
    public void bindAwardUserViewHolder(AwardUserViewHolder holder,  int position) {
        if(winners == null)
            return;

        if(winners.get(position) == null)
            return;

        WinnerData data = winners.get(position);
        // An empty avatar URL clears the image so a reused row does not keep another winner's
        // picture; loading uses the application context.
        if (!CommonUtil.isEmpty(data.sAvatarUrl))
            ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(data.sAvatarUrl).into(holder.avatarView);
        else
            holder.avatarView.setImageDrawable(null);

        holder.nicknameView.setText(data.sNickName);

        // The highlight needs a signed-in user whose id equals the winner's uid; otherwise the
        // nickname is set back to the default colour, which resets reused rows.
        if (UserMgr.getInstance().isLoggedIn() && data.lUid == UserMgr.getInstance().getUdbUserId()) {
            holder.nicknameView.setTextColor(ResourceUtils.getColor(R.color.color_a400ce));
        } else {
            holder.nicknameView.setTextColor(ResourceUtils.getColor(R.color.color_333333));
        }

    }

    @Override
    public int getItemCount() {
        if(winners != null)
            return winners.size();
        else return 0;
    }

    /**
     * Stored by reference; null shows an empty list.
     */
    public void setWinners(List<WinnerData> winners) {
        this.winners = winners;
        notifyDataSetChanged();
    }

    public static class AwardUserViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nicknameView;

        public AwardUserViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView)itemView.findViewById(R.id.iv_avatar);
            nicknameView = (TextView)itemView.findViewById(R.id.tv_nickname);
        }
    }
}
