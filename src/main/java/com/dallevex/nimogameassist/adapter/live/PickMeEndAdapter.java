/*
 * Lists the winners of a pick-me round, one row per winner with avatar, nickname and the message
 * from the winner's participant record. setWinners replaces the whole list and rebinds it. Rows
 * for winners without a participant record are blanked rather than filled.
 */
package com.dallevex.nimogameassist.adapter.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.Nimo.PickMePartic;
import com.duowan.NimoStreamer.PickMeWinner;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

public class PickMeEndAdapter extends RecyclerView.Adapter<PickMeEndAdapter.PickMeEndViewHolder> {
    private List<PickMeWinner> winners = new ArrayList<>();

    @Override
    public PickMeEndViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.br_pick_me_item, parent, false);
        PickMeEndViewHolder holder = new PickMeEndViewHolder(itemView);
        return holder;
    }

    /**
     * A null list is ignored, so the previous winners stay on screen. An empty list clears them.
     */
    public void setWinners(List<PickMeWinner> winners) {
        if (winners != null) {
            this.winners.clear();
            this.winners.addAll(winners);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(PickMeEndViewHolder holder, int position) {
        PickMeWinner winner = winners.get(position);
        // A winner without a participant record is shown as an empty row.
        if (winner == null || winner.tPickMePartic == null) {
            // All three views are reset because holders are recycled and would otherwise keep the
            // previous winner's avatar and text.
            holder.avatarImage.setImageDrawable(null);
            holder.nameText.setText("");
            holder.contentText.setText("");
            return;
        }
        PickMePartic pickMePartic = winner.tPickMePartic;
        // The avatar and nickname come from the winner itself and only the message comes from
        // tPickMePartic. A null message is shown as empty text.
        PicassoUtils.loadImage(winner.sAvatarUrl, holder.avatarImage, false);
        holder.nameText.setText(winner.sNickName);
        if (pickMePartic.sMessage != null) {
            holder.contentText.setText(pickMePartic.sMessage);
        } else {
            holder.contentText.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return winners != null ? winners.size() : 0;
    }

    /**
     * Caches the avatar, name and message views of br_pick_me_item, so binding a row does not
     * repeat the findViewById lookups.
     */
    class PickMeEndViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarImage;
        private TextView nameText;
        private TextView contentText;

        public PickMeEndViewHolder(View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.pick_img);
            nameText = itemView.findViewById(R.id.pick_name_text);
            contentText = itemView.findViewById(R.id.pick_content_text);
        }
    }
}
