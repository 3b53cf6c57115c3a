/*
 * Shows the vote options as rows, each with a numbered, colored label, a percentage text and a
 * progress bar. Items must be VoteItemData instances. The bar drawable depends on the vote state
 * shared through LivingRoomManager: when that state's bVoteStatus is false, every option gets its
 * cycling color. Otherwise, options with fewer votes than voteThreshold turn gray. The caller sets
 * voteThreshold before binding.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;

import com.calnorel.wup.nimobase.VoteBroadData;
import huya.com.libcommon.utils.ResourceUtils;

public class VoteAdapter extends BaseRcvAdapter {

    /**
     * Indexed with position % 3 and paired with progressColors, so option colors repeat every
     * three rows. For example, position 4 uses index 1 of both arrays.
     */
    private int[] progressDrawables = {R.drawable.progress_vote_blue, R.drawable.progress_vote_purple, R.drawable.progress_vote_pink};

    private int[] progressColors = {R.color.color_7eb3ef, R.color.color_7762f7, R.color.color_ee72ad};
    /**
     * Defaults to 0, so until it is set only a negative vote count would be drawn gray.
     */
    private long voteThreshold;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOption((OptionViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOptionViewHolder(parent, viewType);
    }

    @NonNull
    public OptionViewHolder createOptionViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vote_dialog_option_item, parent, false);
        return new OptionViewHolder(view);
    }

    public void bindOption(OptionViewHolder holder, int position) {
        if (items != null) {
            if (items.get(position) != null) {
                // percent is both the text and the bar value, so 42 shows "42%" and fills the bar
                // to 42 of its maximum.
                holder.progressText.setText(((VoteItemData)items.get(position)).percent + "%");
                holder.progressBar.setProgress(((VoteItemData)items.get(position)).percent);
                // Read on every bind, so a rebind after the shared vote state changes switches the
                // bar style.
                VoteBroadData voteBroadData = (VoteBroadData) LivingRoomManager.getInstance().getVoteDataProperty().getPropertiesValue();
                if (voteBroadData != null && voteBroadData.votedata != null && !voteBroadData.votedata.bVoteStatus) {
                    holder.progressBar.setProgressDrawable(NiMoApplication.getContext().getResources().getDrawable(progressDrawables[position % 3]));
                } else {
                    if (((VoteItemData) items.get(position)).getVotes() < voteThreshold) {
                        holder.progressBar.setProgressDrawable(NiMoApplication.getContext().getResources().getDrawable(R.drawable.progress_vote_gray));
                    } else {
                        holder.progressBar.setProgressDrawable(NiMoApplication.getContext().getResources().getDrawable(progressDrawables[position % 3]));
                    }
                }
                // The option name text uses the row's cycling color. The span added in
                // buildOptionLabel then overrides that color for the label part.
                holder.optionName.setTextColor(ResourceUtils.getColor(progressColors[position % 3]));
                holder.optionName.setText(buildOptionLabel(position,((VoteItemData)items.get(position)).name));
            }
        }
    }

    private SpannableString buildOptionLabel(int position,String name){
        String label = " "+ResourceUtils.getString(R.string.liveroom_votetalk_stand)+" ";
        // The text is the one-based index, the label, then the name. For position 0 it reads "1",
        // then the space-padded label, then the name; the span from 1 to 1 + label.length() covers
        // exactly the padded label after the digit.
        SpannableString spannableString = new SpannableString((position+1) +label+name);
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.common_color_ffffff)),1,1+label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        if (items != null)
            return items.size();
        else
            return 0;
    }

    public long getVoteThreshold() {
        return voteThreshold;
    }

    public void setVoteThreshold(long voteThreshold) {
        this.voteThreshold = voteThreshold;
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {

        TextView optionName;

        ProgressBar progressBar;

        TextView progressText;


        public OptionViewHolder(View itemView) {
            super(itemView);
            optionName = (TextView) itemView.findViewById(R.id.tv_option_name);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            progressText = (TextView) itemView.findViewById(R.id.tv_progress);
        }
    }

    /**
     * Holds one option's display data. bindOption reads percent and name directly and reads votes
     * through getVotes() for the threshold check.
     */
    public static class VoteItemData {
        private String name;
        private long votes;
        private int percent;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPercent() {
            return percent;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public long getVotes() {
            return votes;
        }

        public void setVotes(long votes) {
            this.votes = votes;
        }
    }
}
