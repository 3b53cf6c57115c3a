/*
 * Lists the winners of a pick-me round, each row showing avatar, nickname, the participant's
 * message and, when an award is set, the award gift's icon and count. setWinners replaces the
 * winners and the award together, and every row shows the same award. onCreateViewHolder delegates
 * to createWinnerViewHolder, which records the parent's context and inflates the row;
 * onBindViewHolder casts to PickMeEndViewHolder and calls bindWinner. The gift icon is looked up
 * by the award's gift id through the GiftDataManager singleton.
 */
package com.dallevex.nimogameassist.adapter.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.nimobase.GiftItem;
import com.duowan.NimoStreamer.PMEncourageAward;
import com.duowan.Nimo.PickMePartic;
import com.duowan.NimoStreamer.PickMeWinner;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.gift.manager.GiftDataManager;

import java.util.ArrayList;
import java.util.List;

public class PickMeRewardAdapter extends RecyclerView.Adapter {

    private List<PickMeWinner> winners = new ArrayList<>();
    private Context context;
    /**
     * One award shared by all rows; while null, the gift area of every row is hidden.
     */
    private PMEncourageAward award;

    /**
     * A null list changes nothing, not even the award; any non-null list, even an empty one,
     * replaces both winners and award and redraws.
     */
    public void setWinners(List<PickMeWinner> winners,PMEncourageAward award) {
        if (winners != null){
            this.winners.clear();
            this.winners.addAll(winners);
            this.award = award;
            notifyDataSetChanged();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWinnerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createWinnerViewHolder.
        bindWinner((PickMeEndViewHolder) holder,position);
    }

    @Override
    public int getItemCount() {
        return null == winners ? 0 : winners.size();
    }

    public PickMeEndViewHolder createWinnerViewHolder(ViewGroup parent, int viewType){
        // Overwritten on each holder creation with the context of the list being filled.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.br_nm_room_pick_me_winner_item_layout,parent,false);
        return new PickMeEndViewHolder(view);
    }

    public void bindWinner(PickMeEndViewHolder holder,int position){
        PickMeWinner winner = winners.get(position);
        // A row with no winner binds nothing. A winner without participant data gets an empty
        // message.
        if (null == winner){
            return;
        }

        PickMePartic partic = winner.tPickMePartic;

        PicassoUtils.loadCircleAvatar(winner.sAvatarUrl, holder.avatar, false);
        holder.nameText.setText(winner.sNickName);

        if (partic != null && partic.sMessage != null) {
            holder.contentText.setText(partic.sMessage);
        } else {
            holder.contentText.setText("");
        }

        // The gift icon URL falls back to an empty string when the gift id is unknown to
        // GiftDataManager or the gift has no resource.
        if (award != null){
            holder.giftWrap.setVisibility(View.VISIBLE);
            GiftItem giftItem = GiftDataManager.getInstance().getGift(award.getIGiftId());
            String logo = giftItem != null &&  giftItem.getTGiftResource() != null ?  giftItem.getTGiftResource().sIcon : "";
            PicassoUtils.loadAvatarOrDefault(logo,holder.giftIcon);
            // The count is prefixed with "x", for example 3 shows "x3".
            holder.giftNumText.setText("x"+award.iGiftNum);
        } else {
            // Set explicitly because a recycled row may have been bound while an award was
            // present.
            holder.giftWrap.setVisibility(View.GONE);
        }

    }

    /**
     * Static, so it holds only view references; bindWinner reads its private fields directly from
     * the enclosing class.
     */
    static class PickMeEndViewHolder extends RecyclerView.ViewHolder{

        private ImageView avatar;
        private TextView nameText;
        private TextView contentText;

        private View giftWrap;
        private ImageView giftIcon;
        private TextView giftNumText;

        public PickMeEndViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.pick_img);
            nameText = itemView.findViewById(R.id.pick_name_text);
            contentText = itemView.findViewById(R.id.pick_content_text);
            giftWrap = itemView.findViewById(R.id.wrap_pm_failed_gift);
            giftIcon = itemView.findViewById(R.id.iv_pm_failed_gift);
            giftNumText = itemView.findViewById(R.id.tv_pm_failed_gift_num);
        }
    }
}
