/*
 * Shows lottery winners as avatar and nickname rows and highlights the signed-in user's own row
 * with a different text color. setItems replaces the list by reference and redraws every row. A
 * null list gives zero rows.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.duowan.NimoStreamer.WinnerData;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

import java.util.List;

public class LotteryAwardUserAdapter extends RecyclerView.Adapter<LotteryAwardUserAdapter.AwardUserViewHolder> {
    private List items;

    public static class AwardUserViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nicknameText;

        public AwardUserViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatarView);
            nicknameText = itemView.findViewById(R.id.userNameText);
        }
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(AwardUserViewHolder holder, int position) {
        // Null entries are skipped, so their recycled row keeps the content it showed before.
        if (this.items != null && this.items.get(position) != null) {
            WinnerData data = (WinnerData) this.items.get(position);
            if (!CommonUtil.isEmptyString(data.sAvatarUrl)) {
                // Loads the avatar with the application context from CommonApplication rather than
                // the view's context.
                ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(data.sAvatarUrl).into(holder.avatarView);
            } else {
                // Clearing the drawable stops a recycled row from showing the previous winner's
                // avatar.
                holder.avatarView.setImageDrawable(null);
            }
            holder.nicknameText.setText(data.sNickName);
            // The highlight color is used only when user info is present and the winner's lUid
            // equals the signed-in id. Both branches set a color, so recycled rows are always
            // reset.
            if (UserMgr.getInstance().hasUserInfo() && data.lUid == UserMgr.getInstance().getUdbUserId()) {
                holder.nicknameText.setTextColor(ResourceUtils.getColor2(R.color.color_a400ce));
            } else {
                holder.nicknameText.setTextColor(ResourceUtils.getColor2(R.color.color_333333));
            }
        }
    }

    @Override
    public AwardUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AwardUserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_lottery_award_user_item, parent, false));
    }

    /**
     * Stores the caller's list itself, so later changes to it show up only after another notify.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
