/*
 * Shows the options of a live-room vote as rows, each with an index label, option text, a progress
 * bar and a percent label. Each bind scans the whole list for the highest count. It then reads the
 * vote data held by LivingRoomManager to pick styles. The top option gets its own bar drawable,
 * and when the vote status flag is set it also gets accent colors and both marker icons. A compact
 * flag chosen at construction shrinks the bar height and the index margins in every holder.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.VoteBroadData;

import huya.com.libcommon.CommonApplication;

public class VoteAdapter extends BaseRcvAdapter<VoteAdapter.VoteItemData, VoteAdapter.OptionViewHolder> {

    private long voteId;
    /**
     * Set once in the constructor and passed to each new holder in onCreateViewHolder.
     */
    boolean compact;

    public VoteAdapter(boolean compact) {
        this.compact = compact;
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {

        TextView indexText;
        TextView optionText;
        ProgressBar progressBar;
        TextView percentText;
        ImageView leftIcon;
        ImageView rightIcon;

        public OptionViewHolder(View itemView, boolean compact) {
            super(itemView);

            indexText = itemView.findViewById(R.id.tv_option_index);
            optionText = itemView.findViewById(R.id.tv_option_content);
            progressBar = itemView.findViewById(R.id.pb);
            percentText = itemView.findViewById(R.id.tv_percent);
            leftIcon = itemView.findViewById(R.id.iv_option_selected_left);
            rightIcon = itemView.findViewById(R.id.iv_option_selected_right);

            if (compact) {
                // The same dp28 dimension serves as the bar's height and the index label's side
                // margins; the cast to int drops any fraction.
                int margin = (int) CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp28);
                ViewGroup.LayoutParams lp = progressBar.getLayoutParams();
                if (lp != null) {
                    lp.height = margin;
                }

                // The cast requires the index label's parent to be a ConstraintLayout.
                ConstraintLayout.LayoutParams cp = (ConstraintLayout.LayoutParams) indexText.getLayoutParams();
                if (cp != null) {
                    cp.setMargins(margin, 0, margin, 0);
                }
                indexText.setTextSize(12);
            }

            if (CommonUtil.isRtlLocale()) {
                // Only the left marker icon is mirrored in right-to-left locales.
                leftIcon.setRotationY(180f);
            }
        }
    }

    private String formatOptionTitle(int position) {
        // The index is 1-based and wrapped in double quotes before formatting, e.g. position 0
        // inserts 1 in quote marks.
        return String.format(ResourceUtils.getString2(R.string.vote_optiontitle), "\"" + (position + 1) + "\"");
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, final int position) {
        VoteItemData data;
        // A null list or null entry leaves the holder showing whatever it held before.
        if (dataList != null && (data = dataList.get(position)) != null) {
            // Recomputed on every bind; e.g. counts 3, 7, 7 give maxCount 7, and both rows with 7
            // count as highest.
            int maxCount = 0;
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getCount() > maxCount) {
                    maxCount = dataList.get(i).getCount();
                }
            }

            // The count is shown directly as the percent and used as the secondary progress, e.g.
            // a count of 40 shows "40%".
            holder.percentText.setText(VoteItemData.countOf(data) + "%");
            holder.progressBar.setSecondaryProgress(VoteItemData.countOf(data));

            // Without vote data the style is not updated, so a reused holder keeps its previous
            // style.
            VoteBroadData voteBroadData = (VoteBroadData) LivingRoomManager.getInstance().getVoteBroadProperty().getPropertiesValue();
            if (voteBroadData != null && voteBroadData.votedata != null) {
                boolean isVoted = voteBroadData.votedata.bVoteStatus;
                // A maxCount of 0 means every count is zero, so no option is marked highest.
                boolean highest = maxCount > 0 && data.getCount() == maxCount;
                updateOptionStyle(holder, isVoted, highest);
            }

            holder.optionText.setText(VoteItemData.getText(data));
            holder.indexText.setText(formatOptionTitle(position));
        }
    }

    /**
     * Both branches set every styled view, so a recycled holder does not keep a stale style.
     */
    private void updateOptionStyle(@NonNull OptionViewHolder holder, boolean votedStatus, boolean highest) {
        if (highest) {
            Drawable drawable = CommonApplication.getContext().getResources().getDrawable(votedStatus ? R.drawable.progressbar_vote_selected_parallelogram_tail : R.drawable.progressbar_vote_highball_parallelogram_tail);
            holder.progressBar.setProgressDrawable(drawable);
            holder.optionText.setTextColor(ResourceUtils.getColor2(votedStatus ? huya.com.libcommon.R.color.color_622df7 : huya.com.libcommon.R.color.color_1a1a1a));
            holder.leftIcon.setVisibility(votedStatus ? View.VISIBLE : View.INVISIBLE);
            holder.rightIcon.setVisibility(votedStatus ? View.VISIBLE : View.INVISIBLE);
            holder.percentText.setTextColor(ResourceUtils.getColor2(votedStatus ? huya.com.libcommon.R.color.color_622df7 : huya.com.libcommon.R.color.color_1a1a1a));
        } else {
            // Options that are not highest get the plain drawable and dark text whatever the vote
            // status.
            holder.progressBar.setProgressDrawable(CommonApplication.getContext().getResources().getDrawable(R.drawable.progressbar_vote_highlight_parallelogram_tail));
            holder.optionText.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_1a1a1a));
            holder.leftIcon.setVisibility(View.INVISIBLE);
            holder.rightIcon.setVisibility(View.INVISIBLE);
            holder.percentText.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_1a1a1a));
        }

    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nb_item_vote_option, parent, false);
        return new OptionViewHolder(v, compact);
    }

    public void setVoteId(long voteId) {
        this.voteId = voteId;
    }

    /**
     * One option row holding its text, its count and a vote id; the static countOf and the
     * instance getCount both return the same count field.
     */
    public static class VoteItemData {

        private String text;
        private int count;
        private long voteId;

        static String getText(VoteItemData data) {
            return data.text;
        }

        static int countOf(VoteItemData data) {
            return data.count;
        }

        public int getCount() {
            return count;
        }

        public void setVoteId(long voteId) {
            this.voteId = voteId;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setCount(int count) {
            this.count = count;
        }

    }
}
